/*
 * Shows each season string as it is, in a one-line text row backed by the list passed in.
 */
package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The season numbers of a series.
 */
public class SeasonAdapter extends ArrayAdapter<String> {

    public SeasonAdapter(Context context, List<String> seasons) {
        super(context, android.R.layout.simple_list_item_1, seasons);
    }
}
