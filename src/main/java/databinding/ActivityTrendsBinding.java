/*
 * Finds the trends RecyclerView by id, once, and wires nothing to the view model.
 */
package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.britetro.iptvxperts.R;

/**
 * Views of activity_trends.
 */
public class ActivityTrendsBinding extends BaseBinding {

    public final RecyclerView trendsList;

    public ActivityTrendsBinding(View root) {
        trendsList = root.findViewById(R.id.trends_list);
    }
}
