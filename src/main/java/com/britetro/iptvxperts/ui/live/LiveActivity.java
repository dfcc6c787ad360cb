/*
 * Live TV screen driven by LivePresenter, which holds two LiveData lists: getStreams feeds the
 * category list and getCategories feeds the channel list. onCreate observes both and sends taps,
 * search text and refresh to the presenter, which calls back through the LiveView methods.
 * onListUpdated then reloads the channels of the selected category. Long-press actions flip flags
 * on the tapped item, send the change to the presenter and redraw the channel list.
 */
package com.britetro.iptvxperts.ui.live;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.iptvxperts.R;
import com.britetro.iptvxperts.ui.vod_exo.VodActivity;

import java.util.ArrayList;
import java.util.List;

import app.model.CategoryItem;
import base.BaseActivity;
import databinding.ActivityLiveBinding;
import di.ViewModelFactory;
import entities.StreamItem;
import utils.FavoriteType;

/**
 * Live TV: the categories, the channels of the chosen one, a search box and a refresh button. A
 * tap plays a channel; a long press offers favorite, lock and, with tv archive, catch-up.
 */
public class LiveActivity extends BaseActivity<ActivityLiveBinding, LivePresenter> implements LiveView {
    /**
     * Set by LiveActivityInjector from the application before super.onCreate creates the view
     * model.
     */
    ViewModelFactory viewModelFactory;
    private ActivityLiveBinding binding;
    private LivePresenter presenter;
    /**
     * Id of the category whose channels are shown; it stays null until a category is tapped or the
     * first category list arrives.
     */
    private String selectedCategoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity's onCreate calls createViewModel, so presenter and the binding exist only
        // after this line.
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        presenter.setNavigator(this);
        presenter.showLoadingState();
        presenter.getStreams().observe(this, this::showCategoryList);
        presenter.getCategories().observe(this, this::showChannels);
        binding.categoriesList.setOnItemClickListener((parent, view, position, id) -> {
            // Positions line up because the category adapter is built from this same list, in the
            // same order.
            selectedCategoryId = presenter.getStreams().getValue().get(position).getCategoryId();
            presenter.searchStreams(selectedCategoryId);
        });
        binding.channelsList.setOnItemClickListener((parent, view, position, id) -> {
            CategoryItem item = presenter.getCategories().getValue().get(position);
            // Builds the URL from the type "live", the channel's stream id and the .ts extension,
            // then plays it in VodActivity.
            play(presenter.getDataManager().buildStreamUrl("live", String.valueOf(item.getStreamId()), ".ts"),
                    item.getName());
        });
        binding.channelsList.setOnItemLongClickListener((parent, view, position, id) -> {
            showChannelMenu(presenter.getCategories().getValue().get(position));
            return true;
        });
        binding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied box reloads the full list instead of searching for an empty string.
                if (s.length() == 0) {
                    presenter.loadCategories();
                } else {
                    presenter.searchCategories(s.toString());
                }
            }
        });
        binding.refresh.setOnClickListener(view -> {
            presenter.showRefreshingState();
            presenter.forceRefresh();
        });
    }

    private void showCategoryList(List<StreamItem> categories) {
        List<String> names = new ArrayList<>();
        for (StreamItem category : categories) {
            names.add(category.getCategoryName());
        }
        binding.categoriesList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    private void showChannels(List<CategoryItem> channels) {
        List<String> labels = new ArrayList<>();
        for (CategoryItem channel : channels) {
            // Star and lock symbols mark channels whose flags equal 1.
            labels.add(channel.getName() + (channel.isFavorite == 1 ? " \u2605" : "")
                    + (channel.isLocked == 1 ? " \uD83D\uDD12" : ""));
        }
        binding.channelsList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        // With no channels, the presenter's showLoadedState is called; otherwise the empty-state
        // view is hidden.
        if (channels.isEmpty()) {
            presenter.showLoadedState();
        } else {
            binding.emptyState.setVisibility(View.GONE);
        }
    }

    private void showChannelMenu(CategoryItem item) {
        List<String> actions = new ArrayList<>();
        actions.add(getString(item.isFavorite == 1 ? R.string.remove_fav : R.string.add_fav));
        actions.add(getString(item.isLocked == 1 ? R.string.unlock : R.string.lock));
        // Comparing against Integer 1 this way gives false rather than an exception when the
        // archive value is null, so catch-up is offered only when the value is exactly 1.
        if (Integer.valueOf(1).equals(item.getTvArchive())) {
            actions.add(getString(R.string.catch_up));
        }
        new AlertDialog.Builder(this).setTitle(item.getName())
                .setItems(actions.toArray(new String[0]), (dialog, which) -> {
                    if (which == 0) {
                        // Subtracting from 1 flips 0 and 1 before the new state is sent: a
                        // non-favorite (0) becomes 1 and is sent as true.
                        item.isFavorite = 1 - item.isFavorite;
                        presenter.setFavoriteOrLock(FavoriteType.FAVORITE, item.isFavorite == 1,
                                String.valueOf(item.getStreamId()), 1);
                    } else if (which == 1) {
                        item.isLocked = 1 - item.isLocked;
                        presenter.setFavoriteOrLock(FavoriteType.LOCK, item.isLocked == 1, String.valueOf(item.getId()), 1);
                    } else {
                        // Index 2 exists only when catch-up was added, so this branch runs only
                        // then.
                        play(presenter.buildEpgUrl(String.valueOf(item.getStreamId()), "ts"), item.getName());
                    }
                    showChannels(presenter.getCategories().getValue());
                }).show();
    }

    private void play(String url, String name) {
        startActivity(new Intent(this, VodActivity.class).putExtra("stream_link", url).putExtra("stream_name", name));
    }

    @Override
    public void showRefreshing() {
        showLoading();
    }

    @Override
    public void showCategories() {
        // The presenter asks for categories, and the screen answers by loading streams.
        presenter.loadStreams();
    }

    @Override
    public void showEmptyState() {
        binding.emptyState.setVisibility(View.VISIBLE);
    }

    /**
     * The category list changed: show the channels of the chosen category, the first one until
     * another is chosen.
     */
    @Override
    public void onListUpdated() {
        List<StreamItem> categories = presenter.getStreams().getValue();
        // Example: on the first load with categories [A, B], A's id is chosen, and later updates
        // keep whichever id is already chosen.
        if (selectedCategoryId == null && !categories.isEmpty()) {
            selectedCategoryId = categories.get(0).getCategoryId();
        }
        if (selectedCategoryId != null) {
            presenter.searchStreams(selectedCategoryId);
        }
    }

    @Override
    public int getBindingVariable() {
        // BaseActivity passes this id to the binding along with the presenter; ActivityLiveBinding
        // keeps the base no-op setVariable, so the id has no effect.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    public LivePresenter createViewModel() {
        // Uses the injected factory, so the factory must already be set. The provider returns the
        // same presenter across configuration changes of this activity.
        presenter = ViewModelProviders.of(this, viewModelFactory).get(LivePresenter.class);
        return presenter;
    }
}
