/*
 * Hand-written binding for activity_live. The constructor looks up the search box, refresh button,
 * empty-state view and the two lists by id, once. LiveActivity uses these fields directly.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.britetro.iptvxperts.R;

/**
 * Views of activity_live.
 */
public class ActivityLiveBinding extends BaseBinding {

    public final EditText search;
    public final View refresh;
    public final View emptyState;
    public final ListView categoriesList;
    public final ListView channelsList;

    public ActivityLiveBinding(View root) {
        search = root.findViewById(R.id.search);
        refresh = root.findViewById(R.id.refresh);
        emptyState = root.findViewById(R.id.empty_state);
        categoriesList = root.findViewById(R.id.categories_list);
        channelsList = root.findViewById(R.id.channels_list);
    }
}
