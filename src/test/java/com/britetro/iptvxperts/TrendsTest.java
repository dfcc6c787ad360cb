/*
 * Checks the trends grid and the screens it opens: titles in a two-column grid, taps routed to
 * movie or series details with the item's id, and the movie page's play button. openTrends opens
 * the grid through AppTest's open and waits until four item views are attached. title reads from
 * those attached children, so its position is a child index rather than an adapter position.
 */
package com.britetro.iptvxperts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.iptvxperts.ui.movie_info.MovieInfoActivity;
import com.britetro.iptvxperts.ui.series_info.SeriesInfoActivity;
import com.britetro.iptvxperts.ui.trends.TrendsActivity;
import com.britetro.iptvxperts.ui.vod_exo.VodActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import databinding.ActivityMovieInfoBinding;

public class TrendsTest extends AppTest {

    private static RecyclerView openTrends() {
        RecyclerView grid = open(R.id.trends, TrendsActivity.class).getViewDataBinding().trendsList;
        idleUntil(() -> grid.getChildCount() == 4);
        return grid;
    }

    private static String title(RecyclerView grid, int position) {
        return ((TextView) grid.getChildAt(position).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void gridShowsTrendingTitles() {
        RecyclerView grid = openTrends();
        assertEquals("The Long Road", title(grid, 0));
        assertEquals("Quiet Town", title(grid, 3));
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void tapOpensMovieOrSeriesWithItsId() {
        RecyclerView grid = openTrends();
        grid.getChildAt(1).performClick();
        // The grid's context is the TrendsActivity, cast to reach its Robolectric shadow; item 1
        // is a movie with id 102 and item 2 a series with id 201.
        Intent movie = shadowOf((TrendsActivity) grid.getContext()).getNextStartedActivity();
        assertEquals(MovieInfoActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals(102, movie.getIntExtra("id", 0));
        grid.getChildAt(2).performClick();
        Intent series = shadowOf((TrendsActivity) grid.getContext()).getNextStartedActivity();
        assertEquals(SeriesInfoActivity.class.getName(), series.getComponent().getClassName());
        assertEquals(201, series.getIntExtra("id", 0));
    }

    @Test
    public void movieShowsInfoAndPlays() {
        RecyclerView grid = openTrends();
        grid.getChildAt(0).performClick();
        Intent intent = shadowOf((TrendsActivity) grid.getContext()).getNextStartedActivity();
        // Replaying the started intent into a real MovieInfoActivity lets the same id extra drive
        // its load; the name appears once the details arrive.
        MovieInfoActivity movie = Robolectric.buildActivity(MovieInfoActivity.class, intent).setup().get();
        ActivityMovieInfoBinding binding = movie.getViewDataBinding();
        idleUntil(() -> binding.name.getText().length() > 0);
        assertEquals("The Long Road", binding.name.getText().toString());
        binding.play.performClick();
        Intent play = shadowOf(movie).getNextStartedActivity();
        assertEquals(VodActivity.class.getName(), play.getComponent().getClassName());
        // Play sends VodActivity a server link of the form /movie/user/password/movie id.mp4, here
        // id 101.
        assertEquals("http://127.0.0.1:" + server.port() + "/movie/demo/demo123/101.mp4", play.getStringExtra("stream_link"));
    }
}
