/*
 * Looks up the movie detail views by id, once; MovieInfoActivity fills in the texts and sets
 * Play's listener after the info loads.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import com.britetro.iptvxperts.R;

/**
 * Views of activity_movie_info.
 */
public class ActivityMovieInfoBinding extends BaseBinding {

    public final TextView name;
    public final TextView plot;
    public final View play;

    public ActivityMovieInfoBinding(View root) {
        name = root.findViewById(R.id.name);
        plot = root.findViewById(R.id.plot);
        play = root.findViewById(R.id.play);
    }
}
