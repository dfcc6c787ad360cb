/*
 * Drives the live TV screen: categories fetched once and then read from local storage, channels
 * per category, search, the long-press menu, playback and refresh. The helpers build on each
 * other. openLive opens the screen through AppTest's open and waits for four categories, choose
 * clicks a category position and waits for the exact channel titles, and menu long-presses a
 * channel and picks a dialog item. Lists fill asynchronously, so every check polls the adapter
 * with idleUntil instead of asserting right after a click.
 */
package com.britetro.iptvxperts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.britetro.iptvxperts.ui.live.LiveActivity;
import com.britetro.iptvxperts.ui.vod_exo.VodActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.dao.AppDatabase;
import databinding.ActivityLiveBinding;

public class LiveTest extends AppTest {

    /**
     * A missing adapter reads as an empty list, so polls can start before the list is wired; items
     * compare by toString, which includes any marks after the title.
     */
    private static List<String> items(ListView list) {
        List<String> items = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i).toString());
        }
        return items;
    }

    private static LiveActivity openLive() {
        LiveActivity live = open(R.id.live, LiveActivity.class);
        // There are four entries, FAVORITE first and then News, Sports and Movies, so positions 0
        // to 3 in choose follow that order.
        idleUntil(() -> items(live.getViewDataBinding().categoriesList).size() == 4);
        return live;
    }

    private static void shows(ListView list, String... expected) {
        idleUntil(() -> items(list).equals(List.of(expected)));
    }

    private static ActivityLiveBinding choose(LiveActivity live, int category, String... channels) {
        ActivityLiveBinding binding = live.getViewDataBinding();
        binding.categoriesList.performItemClick(null, category, 0);
        shows(binding.channelsList, channels);
        return binding;
    }

    /**
     * action indexes the dialog's items as these tests use them: 0 toggles favorite, 1 toggles
     * lock and 2 opens catch-up. The listener is called directly with a null view, and idling the
     * main looper lets the choice's work finish before the next step.
     */
    private static void menu(LiveActivity live, int channel, int action) {
        ListView list = live.getViewDataBinding().channelsList;
        list.getOnItemLongClickListener().onItemLongClick(list, null, channel, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstOpenFetchesAndLaterOpensShowWhatIsStored() {
        LiveActivity live = openLive();
        assertEquals(List.of("FAVORITE", "News", "Sports", "Movies"), items(live.getViewDataBinding().categoriesList));
        SharedPreferences session = RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE);
        // A wrong password makes the server refuse panel requests, so the second open's four
        // categories must come from what the first open stored.
        session.edit().putString("password", "wrong").apply();
        LiveActivity again = Robolectric.buildActivity(LiveActivity.class).setup().get();
        idleUntil(() -> items(again.getViewDataBinding().categoriesList).size() == 4);
        // Zeroing next_update_time makes the next open update instead of reusing stored data;
        // right after it, with the password still wrong, no live categories remain stored.
        session.edit().putLong("next_update_time", 0).apply();
        Robolectric.buildActivity(LiveActivity.class).setup();
        assertTrue(AppDatabase.open(RuntimeEnvironment.getApplication(), "iptv.db").liveCategoryDao().getAll().blockingGet().isEmpty());
    }

    @Test
    public void categoriesFavoritesAndSearchListChannels() {
        LiveActivity live = openLive();
        ActivityLiveBinding binding = choose(live, 2, "Sport One", "Sport Two");
        // Favoring Sport Two makes it the only channel under FAVORITE. An empty search lists all
        // five channels across categories, and "news" matches titles regardless of case.
        menu(live, 1, 0);
        binding.search.setText("news");
        shows(binding.channelsList, "World News", "City News 24");
        binding.search.setText("");
        idleUntil(() -> items(binding.channelsList).size() == 5);
        choose(live, 0, "Sport Two");
    }

    @Test
    public void longPressStoresFavoriteAndLockAndOpensCatchUp() {
        LiveActivity live = openLive();
        ActivityLiveBinding binding = choose(live, 1, "World News", "City News 24");
        menu(live, 0, 0);
        menu(live, 0, 1);
        choose(live, 2, "Sport One", "Sport Two");
        // Leaving and returning rebuilds the list: action 0 added the first mark and action 1 the
        // second, and toggling lock again drops only the second.
        choose(live, 1, "World News \u2605 \uD83D\uDD12", "City News 24");
        menu(live, 0, 1);
        choose(live, 2, "Sport One", "Sport Two");
        choose(live, 1, "World News \u2605", "City News 24");
        menu(live, 0, 2);
        Intent intent = shadowOf(live).getNextStartedActivity();
        // The catch-up link holds the host, port, credentials, a fixed segment, a start stamp as
        // date:hour-minute, and stream id 1001; on failure the message shows the actual link.
        assertTrue(intent.getStringExtra("stream_link"),
                intent.getStringExtra("stream_link").matches("http://127\\.0\\.0\\.1:\\d+/timeshift/demo/demo123/1200/"
                        + "\\d{4}-\\d\\d-\\d\\d:\\d\\d-\\d\\d/1001\\.ts"));
        // City News 24's menu holds two items instead of three, so catch-up is offered per
        // channel.
        binding.channelsList.getOnItemLongClickListener().onItemLongClick(binding.channelsList, null, 1, 0);
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
    }

    @Test
    public void tapPlaysRefreshFetchesAndEmptyStateFollows() {
        LiveActivity live = openLive();
        ActivityLiveBinding binding = live.getViewDataBinding();
        // The empty state is visible before a category with channels is chosen, and picking Movies
        // hides it.
        assertEquals(View.VISIBLE, binding.emptyState.getVisibility());
        choose(live, 3, "Cinema Classic");
        assertEquals(View.GONE, binding.emptyState.getVisibility());
        binding.channelsList.performItemClick(null, 0, 0);
        Intent intent = shadowOf(live).getNextStartedActivity();
        assertEquals(VodActivity.class.getName(), intent.getComponent().getClassName());
        // A tap plays through VodActivity, with the link built on the server as
        // /live/user/password/stream id.ts.
        assertEquals("http://127.0.0.1:" + server.port() + "/live/demo/demo123/1005.ts", intent.getStringExtra("stream_link"));
        // Refresh starts a new fetch, and the wait succeeds once the four categories are listed
        // again.
        binding.refresh.performClick();
        idleUntil(() -> items(binding.categoriesList).size() == 4);
    }
}
