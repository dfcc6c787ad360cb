/*
 * Binds a list of TrendItem objects to grid cells inflated from item_trend, writing each item's
 * name into the cell's title view and passing taps to the listener given at construction. Callers
 * swap the whole list through setItems and read an entry back by position with getItem.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.iptvxperts.R;

import java.util.ArrayList;
import java.util.List;

import entity.TrendItem;

/**
 * Cells of the trends grid: a poster and the title; a tap goes to the listener.
 */
public class TrendsAdapter extends RecyclerView.Adapter<TrendsAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final LayoutInflater inflater;
    private final OnItemClickListener listener;
    /**
     * Starts empty, so the grid shows no cells until setItems is called.
     */
    private List<TrendItem> items = new ArrayList<>();

    public TrendsAdapter(Context context, OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setItems(List<TrendItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public TrendItem getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_trend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(items.get(position).getName());
        // The position is read when the tap happens, not captured at bind time, so it stays right
        // after items move; it can be RecyclerView.NO_POSITION while the cell is being removed.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(view, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
