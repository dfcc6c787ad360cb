/*
 * Checks the series detail screen and the players it opens: details and season order, which player
 * an episode opens for the saved player_type, the favorite button across reopenings, the trailer
 * button, and the player activity on its own. openSeries builds the activity with an id extra and
 * waits for the name, since details load asynchronously. playEpisode saves player_type before
 * clicking an episode, so the click reads the new choice. In the server's data, series 201 has
 * seasons and a trailer and 202 has neither; most tests call login() first because episode links
 * carry the saved credentials.
 */
package com.britetro.iptvxperts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.britetro.iptvxperts.ui.series_info.SeriesInfoActivity;
import com.britetro.iptvxperts.ui.vod_exo.VodActivity;
import com.britetro.iptvxperts.ui.vod_vlc.VodVlcActivity;
import com.britetro.iptvxperts.ui.youtube.YouTubePlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivitySeriesInfoBinding;

public class SeriesInfoTest extends AppTest {

    private static SeriesInfoActivity openSeries(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesInfoActivity.class).putExtra("id", id);
        SeriesInfoActivity series = Robolectric.buildActivity(SeriesInfoActivity.class, intent).setup().get();
        TextView name = series.findViewById(R.id.name);
        idleUntil(() -> name.getText().length() > 0);
        return series;
    }

    /**
     * Reads the text each row actually shows by building its view through the adapter; each row
     * view must be a TextView, or the cast fails.
     */
    private static List<String> texts(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            texts.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return texts;
    }

    private static Intent playEpisode(SeriesInfoActivity series, int playerType, int episode) {
        RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE).edit()
                .putInt("player_type", playerType).apply();
        series.getViewDataBinding().episodesList.performItemClick(null, episode, 0);
        return shadowOf(series).getNextStartedActivity();
    }

    @Test
    public void seriesShowsInfoAndSeasonsInNumericOrder() {
        login();
        SeriesInfoActivity series = openSeries(201);
        ActivitySeriesInfoBinding binding = series.getViewDataBinding();
        assertEquals("Coastline", ((TextView) series.findViewById(R.id.name)).getText().toString());
        assertEquals("Lighthouse keepers through the seasons.", ((TextView) series.findViewById(R.id.plot)).getText().toString());
        // Seasons sort as numbers, so 10 comes after 2, where a text sort would give 1, 10, 2; the
        // first season's episodes show by default.
        assertEquals(List.of("1", "2", "10"), texts(binding.seasonsList));
        assertEquals(List.of("Coastline S01E01", "Coastline S01E02"), texts(binding.episodesList));
        // Position 2 is season 10, whose single episode replaces the list.
        binding.seasonsList.performItemClick(null, 2, 0);
        assertEquals(List.of("Coastline S10E01"), texts(binding.episodesList));
        // With no seasons, both lists are hidden rather than shown empty.
        ActivitySeriesInfoBinding empty = openSeries(202).getViewDataBinding();
        assertEquals(View.GONE, empty.seasonsList.getVisibility());
        assertEquals(View.GONE, empty.episodesList.getVisibility());
    }

    @Test
    public void episodesOpenThePlayerChosenInSettings() {
        login();
        SeriesInfoActivity series = openSeries(201);
        // player_type 0 opens VodVlcActivity with the episode title and a server link of the form
        // /series/user/password/episode id.mkv.
        Intent vlc = playEpisode(series, 0, 0);
        assertEquals(VodVlcActivity.class.getName(), vlc.getComponent().getClassName());
        assertEquals("Coastline S01E01", vlc.getStringExtra("stream_name"));
        assertEquals("http://127.0.0.1:" + server.port() + "/series/demo/demo123/3001.mkv", vlc.getStringExtra("stream_link"));
        Intent exo = playEpisode(series, 1, 1);
        // Episode 1 carries its own full URL, which is passed on as given instead of a
        // server-built link.
        assertEquals(VodActivity.class.getName(), exo.getComponent().getClassName());
        assertEquals("http://example.com/series/coastline/s01e02.mkv?appname=sampleapp", exo.getStringExtra("stream_link"));
        // Types 2 and 3 target external apps; while an app is missing, the episode opens that
        // app's store page by package name instead.
        assertEquals("market://details?id=com.mxtech.videoplayer.ad", playEpisode(series, 2, 0).getDataString());
        assertEquals("market://details?id=org.videolan.vlc", playEpisode(series, 3, 0).getDataString());
        PackageInfo vlcApp = new PackageInfo();
        vlcApp.packageName = "org.videolan.vlc";
        // Registering the package with Robolectric's package manager makes the app count as
        // installed, so type 3 now sends the server link straight to it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(vlcApp);
        Intent external = playEpisode(series, 3, 0);
        assertEquals("org.videolan.vlc", external.getPackage());
        assertEquals("http://127.0.0.1:" + server.port() + "/series/demo/demo123/3001.mkv", external.getDataString());
    }

    @Test
    public void favoriteButtonTogglesAndHolds() {
        login();
        ActivitySeriesInfoBinding binding = openSeries(201).getViewDataBinding();
        assertEquals("Add to favorites", binding.favoriteButton.getText().toString());
        // Each openSeries builds a new activity, so the label after reopening shows that the
        // favorite state is saved, not only held by the button.
        binding.favoriteButton.performClick();
        assertEquals("Remove from favorites", binding.favoriteButton.getText().toString());
        ActivitySeriesInfoBinding again = openSeries(201).getViewDataBinding();
        assertEquals("Remove from favorites", again.favoriteButton.getText().toString());
        again.favoriteButton.performClick();
        assertEquals("Add to favorites", openSeries(201).getViewDataBinding().favoriteButton.getText().toString());
    }

    @Test
    public void trailerShowsOnlyWithOneAndOpensItsPlayer() {
        login();
        assertEquals(View.GONE, openSeries(202).getViewDataBinding().trailerButton.getVisibility());
        SeriesInfoActivity series = openSeries(201);
        assertEquals(View.VISIBLE, series.getViewDataBinding().trailerButton.getVisibility());
        series.getViewDataBinding().trailerButton.performClick();
        YouTubePlayerActivity trailer = next(series, YouTubePlayerActivity.class);
        // The trailer activity's first content child is a WebView, and the check reads the last
        // URL Robolectric recorded it loading: the embed address for the trailer's video id.
        WebView web = (WebView) ((ViewGroup) trailer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.youtube.com/embed/dQw4w9WgXcQ", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void playersPlayTheirLinkWithItsTitle() {
        // The player is built straight from an intent, with no login. The title becomes the
        // activity title and the link goes to a VideoView, which must already be playing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodVlcActivity.class)
                .putExtra("stream_name", "Episode").putExtra("stream_link", "http://127.0.0.1:1/series/a/b/1.mkv");
        VodVlcActivity player = Robolectric.buildActivity(VodVlcActivity.class, intent).setup().get();
        VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Episode", player.getTitle().toString());
        assertEquals("http://127.0.0.1:1/series/a/b/1.mkv", shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
    }
}
