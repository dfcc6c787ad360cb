/*
 * Hand-written binding for activity_series_info. The constructor finds the views by id.
 * setVariable connects them to the series view model: it sends button clicks to the view model and
 * copies the name and plot from its series observable on each change.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.britetro.iptvxperts.R;
import com.britetro.iptvxperts.ui.series_info.SeriesInfoViewModel;

import model.SeriesInfo;

/**
 * Views of activity_series_info: name and plot follow the loaded series, the buttons go to the
 * view model.
 */
public class ActivitySeriesInfoBinding extends BaseBinding {

    public final ListView seasonsList;
    public final ListView episodesList;
    public final Button favoriteButton;
    public final Button trailerButton;
    private final TextView name;
    private final TextView plot;

    public ActivitySeriesInfoBinding(View root) {
        seasonsList = root.findViewById(R.id.seasons_list);
        episodesList = root.findViewById(R.id.episodes_list);
        favoriteButton = root.findViewById(R.id.favorite_button);
        trailerButton = root.findViewById(R.id.trailer_button);
        name = root.findViewById(R.id.name);
        plot = root.findViewById(R.id.plot);
    }

    @Override
    public void setVariable(int variableId, Object variable) {
        // The id is ignored, and the object must be a SeriesInfoViewModel or the cast throws.
        SeriesInfoViewModel viewModel = (SeriesInfoViewModel) variable;
        favoriteButton.setOnClickListener(view -> viewModel.onFavoriteClicked());
        trailerButton.setOnClickListener(view -> viewModel.onTrailerClicked());
        // The texts update only on later changes, not from the value present when the callback is
        // registered.
        viewModel.getSeriesInfoObservable().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                SeriesInfo.Info info = viewModel.getSeriesInfoObservable().get().getInfo();
                // A series without info leaves the previous texts in place.
                if (info != null) {
                    name.setText(info.getName());
                    plot.setText(info.getPlot());
                }
            }
        });
    }
}
