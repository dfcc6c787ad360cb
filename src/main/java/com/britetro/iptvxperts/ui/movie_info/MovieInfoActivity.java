/*
 * Detail screen for one movie. On create it asks the data source for the movie's info by id on the
 * io scheduler. Back on the main thread, it fills in the name and plot and wires Play to the built
 * stream URL. The subscription goes into the view model's disposable bag, so it is dropped when
 * the view model is cleared.
 */
package com.britetro.iptvxperts.ui.movie_info;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.iptvxperts.R;
import com.britetro.iptvxperts.ui.vod_exo.VodActivity;

import app.handler.ContextHandler;
import base.BaseActivity;
import databinding.ActivityMovieInfoBinding;
import di.ViewModelFactory;
import model.VodInfo;

/**
 * Detail screen for one movie, opened with an int extra "id": name and plot from the panel, and
 * Play opens the in-app player on the movie's stream.
 */
public class MovieInfoActivity extends BaseActivity<ActivityMovieInfoBinding, ContextHandler> {
    ViewModelFactory viewModelFactory;
    private ContextHandler viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no id extra the default 0 is used, so the request asks for id "0".
        String id = String.valueOf(getIntent().getIntExtra("id", 0));
        viewModel.getCompositeDisposable().add(viewModel.getDataManager().fetchVodInfo(id)
                .subscribeOn(viewModel.getSchedulers().io())
                .observeOn(viewModel.getSchedulers().ui())
                .subscribe(info -> showMovie(id, info), throwable -> { }));
    }

    private void showMovie(String id, VodInfo info) {
        ActivityMovieInfoBinding binding = getViewDataBinding();
        binding.name.setText(info.getName());
        binding.plot.setText(info.getPlot());
        // The extension gets a leading dot, so a container of mkv gives .mkv. The URL is built
        // anew on each tap.
        binding.play.setOnClickListener(view -> startActivity(new Intent(this, VodActivity.class)
                .putExtra("stream_name", info.getName())
                .putExtra("stream_link", viewModel.getDataManager()
                        .buildStreamUrl("movie", id, "." + info.getContainerExtension()))));
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_movie_info;
    }

    @Override
    public ContextHandler createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ContextHandler.class);
        return viewModel;
    }
}
