/*
 * Shows trending items in a vertical grid whose column count comes from a helper, and refills it
 * whenever the view model's LiveData emits a list. Tapping a tile opens the movie or series detail
 * screen with the item's id, using a shared-element transition on the tile's poster.
 */
package com.britetro.iptvxperts.ui.trends;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import adapters.TrendsAdapter;
import base.BaseActivity;
import databinding.ActivityTrendsBinding;
import di.ViewModelFactory;
import entity.TrendItem;
import trending.TrendsViewModel;
import util.GridUtils;

import com.britetro.iptvxperts.R;
import com.britetro.iptvxperts.ui.movie_info.MovieInfoActivity;
import com.britetro.iptvxperts.ui.series_info.SeriesInfoActivity;
import com.britetro.iptvxperts.utils.GridLayoutManager;

import java.util.List;

public class TrendsActivity extends BaseActivity<ActivityTrendsBinding, TrendsViewModel> implements TrendsAdapter.OnItemClickListener {
    ViewModelFactory viewModelFactory;
    ActivityTrendsBinding binding;
    TrendsViewModel viewModel;
    private TrendsAdapter adapter;

    private void showTrends(List<TrendItem> trends) {
        adapter.setItems(trends);
    }
    private void setupRecyclerView() {
        // The activity serves as both the context and the click listener for the adapter.
        adapter = new TrendsAdapter(this, this);
        int span = GridUtils.getSpanCount(this);
        binding.trendsList.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, span, GridLayoutManager.VERTICAL, false);
        binding.trendsList.setLayoutManager(layoutManager);
        binding.trendsList.setHasFixedSize(true);
        // Observation starts only after the adapter exists, because showTrends writes into it.
        observeTrends();
    }

    private void observeTrends() {
        viewModel.getTrendsLiveData().observe(this, trends -> showTrends(trends));
    }

    @Override
    public void onItemClick(View view, int pos) {
        TrendItem item = adapter.getItem(pos);
        Intent intent;
        // Only the exact type "movie" opens the movie screen; any other value, including other
        // spellings or casing, opens the series screen.
        if (item.getType().equals("movie")){
            intent = new Intent(TrendsActivity.this, MovieInfoActivity.class);
        } else {
            intent = new Intent(TrendsActivity.this, SeriesInfoActivity.class);
        }
        // SeriesInfoActivity reads this key with getIntExtra and falls back to 0 when no int is
        // found under it.
        intent.putExtra("id",item.getId());
        // The tapped tile's poster view and the shared transition name let the detail screen
        // animate the same image into place.
        startActivity(intent,
                ActivityOptions.makeSceneTransitionAnimation(
                        TrendsActivity.this,
                        view.findViewById(R.id.iv_poster),
                        getString(R.string.transition_poster)).toBundle());
    }

    @Override public int getBindingVariable() { return 1; }
    @Override public int getLayoutId() {
        return R.layout.activity_trends;
    }
    @Override public TrendsViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TrendsViewModel.class);
        return viewModel;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        viewModel.setNavigator(this);
        setupRecyclerView();
    }
}
