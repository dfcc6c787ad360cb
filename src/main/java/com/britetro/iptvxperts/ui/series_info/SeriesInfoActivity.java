/*
 * Shows one series. It reads an integer id from the launching intent, asks the view model to load
 * that series, and fills a season list and an episode list each time the LiveData delivers a
 * value. Picking a season swaps the episode list. Picking an episode builds a stream URL and hands
 * it to a player chosen by the stored player-type setting. The favorite and trailer buttons reach
 * this class through the navigator callbacks, and the favorite label is set from the stored flag
 * at creation and flipped on each toggle.
 */
package com.britetro.iptvxperts.ui.series_info;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.iptvxperts.R;
import com.britetro.iptvxperts.ui.vod_exo.VodActivity;
import com.britetro.iptvxperts.ui.vod_vlc.VodVlcActivity;
import com.britetro.iptvxperts.ui.youtube.YouTubePlayerActivity;

import adapters.EpisodeAdapter;
import adapters.SeasonAdapter;
import base.BaseActivity;
import databinding.ActivitySeriesInfoBinding;
import di.ViewModelFactory;
import model.Episode;
import model.SeriesInfo;
import util.PlayerLauncher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SeriesInfoActivity extends BaseActivity<ActivitySeriesInfoBinding, SeriesInfoViewModel>
        implements SeriesInfoNavigator {
    /**
     * Filled from outside by SeriesInfoInjector; it must be set before createViewModel runs,
     * because that method passes it to the provider.
     */
    ViewModelFactory viewModelFactory;
    ActivitySeriesInfoBinding binding;
    /**
     * Assigned in createViewModel; onCreate calls setNavigator on it right after super.onCreate,
     * so it must exist by then.
     */
    SeriesInfoViewModel viewModel;

    private EpisodeAdapter episodeAdapter;
    private SeasonAdapter seasonAdapter;
    /**
     * Kept from the last LiveData value so onTrailerClick can read the trailer link; it is null
     * until the first load arrives.
     */
    private SeriesInfo seriesInfo;
    /**
     * The intent id as a string, used by each favorite toggle.
     */
    private String seriesId;

    private boolean isFavorite(String seriesId) {
        return viewModel.getDataManager().isFavorite(seriesId);
    }

    /**
     * Replaces the adapter items, then clears and re-requests focus and selects row 0, so the
     * cursor lands on the first episode of the newly chosen season.
     */
    private void showEpisodes(List<Episode> episodes) {
        episodeAdapter.setItems(episodes);
        episodeAdapter.notifyDataSetChanged();
        binding.episodesList.clearFocus();
        binding.episodesList.requestFocus();
        binding.episodesList.requestFocusFromTouch();
        binding.episodesList.setSelection(0);
    }

    /**
     * Runs on every LiveData value; each call builds a new episode adapter and registers the click
     * listeners again, so the lists reflect only the latest info.
     */
    private void bindSeriesInfo(SeriesInfo info) {
        seriesInfo = info;
        // The trailer button is only ever made visible here and is never hidden, so with no info
        // block or an empty link it keeps its layout state.
        if (info.getInfo() != null && !info.getInfo().getTrailerLink().isEmpty()) binding.trailerButton.setVisibility(View.VISIBLE);
        episodeAdapter = new EpisodeAdapter(this);
        binding.episodesList.setAdapter(episodeAdapter);
        if (info.getEpisodes() != null && !info.getEpisodes().isEmpty()) {
            // Season keys are sorted as numbers, not as text: keys "10", "2", "1" come out as 1,
            // 2, 10 instead of "1", "10", "2"; every key must parse as an int or parseInt throws
            // NumberFormatException.
            final List<String> seasonKeys = new ArrayList<>(info.getEpisodes().keySet());
            Collections.sort(seasonKeys, new Comparator<String>() {
                @Override
                public int compare(String s1, String s2) {
                    return Integer.compare(Integer.parseInt(s1), Integer.parseInt(s2));
                }
            });
            seasonAdapter = new SeasonAdapter(this, seasonKeys);
            binding.seasonsList.setAdapter(seasonAdapter);
            // The listener captures the same sorted list that was handed to the adapter, so a row
            // position maps to the season key at that index.
            binding.seasonsList.setOnItemClickListener((parent, view, position, id) -> {
                String selectedSeason = seasonKeys.get(position);
                showEpisodes(info.getEpisodes().get(selectedSeason));
            });
            // The lowest-numbered season is shown first; the key list cannot be empty here because
            // the map was checked above.
            String firstKey = seasonKeys.get(0);
            showEpisodes(info.getEpisodes().get(firstKey));

        } else {

            // A missing or empty episodes map hides both lists instead of leaving them blank.
            binding.seasonsList.setVisibility(View.GONE);
            binding.episodesList.setVisibility(View.GONE);

        }

        // This listener is registered even when the lists were hidden above.
        binding.episodesList.setOnItemClickListener((parent, view, position, id) -> {
            Episode item = episodeAdapter.getItem(position);
            String urlLink = item.getUrl();
            String streamUrl;
            // A non-empty direct URL gets the parameter joined with "&" if it already has a query
            // and "?" otherwise: "e.mp4" becomes "e.mp4?appname=sampleapp", and "e.mp4?a=1"
            // becomes "e.mp4?a=1&appname=sampleapp".
            if (urlLink != null && !urlLink.isEmpty()) {
                // The app name parameter is appended only to a full URL.
                streamUrl = urlLink + (urlLink.contains("?") ? "&" : "?") + "appname=sampleapp";
            } else {
                // Without a direct URL, the data manager builds one from the category "series",
                // the episode id and the extension with a dot prefixed, so extension mkv is passed
                // as ".mkv".
                streamUrl = viewModel.getDataManager().buildStreamUrl(
                        "series", item.getId().toString(), "." + item.getExtension());
            }
            // The player type picks the target: 0 and 1 start in-app player activities with the
            // title and URL as extras; 2 and any other value pass only the parsed URI to an
            // external player app, or open the install flow when that package is missing.
            int playerType = viewModel.getDataManager().getPlayerType();
            Intent intent;
            switch (playerType) {
                case 0:
                    intent = new Intent(SeriesInfoActivity.this, VodVlcActivity.class);
                    intent.putExtra("stream_name", item.getTitle());
                    intent.putExtra("stream_link", streamUrl);
                    startActivity(intent);
                    break;
                case 1:
                    intent = new Intent(this, VodActivity.class);
                    intent.putExtra("stream_name", item.getTitle());
                    intent.putExtra("stream_link", streamUrl);
                    startActivity(intent);
                    break;
                case 2:
                    if (PlayerLauncher.isPackageInstalled(SeriesInfoActivity.this, "com.mxtech.videoplayer.ad")) {
                        Uri uri = Uri.parse(streamUrl);
                        PlayerLauncher.playWithMxPlayer(SeriesInfoActivity.this, uri);
                    } else {
                        PlayerLauncher.installPlayer(SeriesInfoActivity.this,"com.mxtech.videoplayer.ad");
                    }
                    break;
                // Any value not matched above, including negatives, ends up here.
                default:
                    if (PlayerLauncher.isPackageInstalled(SeriesInfoActivity.this, "org.videolan.vlc")) {
                        Uri uri = Uri.parse(streamUrl);
                        PlayerLauncher.playWithVlc(SeriesInfoActivity.this, uri);
                    } else {
                        PlayerLauncher.installPlayer(SeriesInfoActivity.this,"org.videolan.vlc");
                    }
                    break;
            }
        });

    }

    /**
     * If the series is already a favorite, this stores 0 and the label then offers "add".
     * Otherwise it stores 1 and the label offers "remove".
     */
    private void toggleFavorite(String seriesId) {
        // The stored flag is read again on every toggle rather than cached, so the label follows
        // what the data manager holds.
        if (isFavorite(seriesId)) {
            viewModel.updateFavorite(0, seriesId);
            binding.favoriteButton.setText(getResources().getString(R.string.add_fav));
        } else {
            viewModel.updateFavorite(1, seriesId);
            binding.favoriteButton.setText(getResources().getString(R.string.remove_fav));
        }
    }

    @Override public int getBindingVariable() {
        return 1;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_series_info;
    }

    @Override public SeriesInfoViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesInfoViewModel.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        viewModel.setNavigator(this);
        // A missing extra yields 0, so a load for "0" still runs rather than being skipped.
        String id = String.valueOf(getIntent().getIntExtra("id", 0));
        if (id != null) {
            seriesId = id;
            viewModel.loadSeriesInfo(id);
            // LiveData gives the latest value to a newly added observer, so starting the load
            // before observing does not lose the result.
            viewModel.getSeriesInfoLiveData().observe(this, this::bindSeriesInfo);
            // Sets the first label from the stored flag; toggleFavorite keeps it in step after
            // that.
            if (isFavorite(id)) {
                binding.favoriteButton.setText(getResources().getString(R.string.remove_fav));
            } else {
                binding.favoriteButton.setText(getResources().getString(R.string.add_fav));
            }
        }
    }

    @Override
    public void onFavoriteClick() { toggleFavorite(seriesId); }

    @Override
    public void onTrailerClick() {
        Intent intent = new Intent(SeriesInfoActivity.this, YouTubePlayerActivity.class);
        // Reads the link from the last loaded info; the button only becomes visible in
        // bindSeriesInfo after a non-empty link is seen.
        intent.putExtra("trailer_link", seriesInfo.getInfo().getTrailerLink());
        startActivity(intent);
    }

}
