/*
 * Shows the Episode objects as one-line text rows, each row showing the episode's title, and
 * callers replace the whole list through setItems.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import model.Episode;

/**
 * The episodes of one season, by title.
 */
public class EpisodeAdapter extends ArrayAdapter<Episode> {

    public EpisodeAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    public void setItems(List<Episode> episodes) {
        clear();
        addAll(episodes);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The built-in row layout is a single TextView, so the cast holds; its default text, the
        // item's toString, is then replaced by the title.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getTitle());
        return view;
    }
}
