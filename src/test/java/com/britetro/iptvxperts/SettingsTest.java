/*
 * Checks the settings screen: the account page it opens on, switching pages from the drawer, and
 * that the player and time-zone choices are saved and then used by series episodes and catch-up
 * links. page() fires a drawer menu action and idles the main looper so the fragment change
 * commits. It then returns the new fragment's root view cast to ListView, so it suits only list
 * pages.
 */
package com.britetro.iptvxperts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.britetro.iptvxperts.ui.live.LiveActivity;
import com.britetro.iptvxperts.ui.series_info.SeriesInfoActivity;
import com.britetro.iptvxperts.ui.settings.SettingsActivity;
import com.britetro.iptvxperts.ui.vod_exo.VodActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import userinfo.UserInfoFragment;

public class SettingsTest extends AppTest {

    private static ListView page(SettingsActivity settings, int menuItem) {
        settings.getViewDataBinding().navigationView.getMenu().performIdentifierAction(menuItem, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    @Test
    public void opensOnTheSavedAccount() {
        SettingsActivity settings = open(R.id.settings, SettingsActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        TextView info = (TextView) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        // The lines come from the saved account: Expires shows the server's raw exp_date value,
        // and Server joins the saved url and port.
        assertEquals("Username: demo\nStatus: Welcome to the demo panel\nExpires: 1893456000\nServer: 127.0.0.1:"
                + server.port(), info.getText().toString());
    }

    @Test
    public void drawerSwitchesPages() {
        SettingsActivity settings = open(R.id.settings, SettingsActivity.class);
        // The four player entries match player_type 0 to 3 in the episode tests. The time-zone
        // page lists every zone id the JVM reports, in that order, so its positions match indexes
        // in getAvailableIDs.
        assertEquals(4, page(settings, R.id.menu_player).getCount());
        assertEquals(TimeZone.getAvailableIDs().length, page(settings, R.id.menu_user_settings).getCount());
        settings.getViewDataBinding().navigationView.getMenu().performIdentifierAction(R.id.menu_user_info, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof UserInfoFragment);
    }

    @Test
    public void playerChoiceIsStoredAndUsedByEpisodes() {
        SettingsActivity settings = open(R.id.settings, SettingsActivity.class);
        ListView players = page(settings, R.id.menu_player);
        assertEquals(0, players.getCheckedItemPosition());
        // Reopening the page and finding 1 checked shows the choice was saved; an episode then
        // opens VodActivity, the player for type 1.
        players.performItemClick(null, 1, 0);
        assertEquals(1, page(settings, R.id.menu_player).getCheckedItemPosition());
        Intent intent = new Intent(settings, SeriesInfoActivity.class).putExtra("id", 201);
        SeriesInfoActivity series = Robolectric.buildActivity(SeriesInfoActivity.class, intent).setup().get();
        idleUntil(() -> series.getViewDataBinding().episodesList.getCount() == 2);
        series.getViewDataBinding().episodesList.performItemClick(null, 0, 0);
        assertEquals(VodActivity.class.getName(), shadowOf(series).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void timeZoneIsStoredAndUsedByCatchUp() {
        SettingsActivity settings = open(R.id.settings, SettingsActivity.class);
        ListView zones = page(settings, R.id.menu_user_settings);
        // Pacific/Kiritimati sits at UTC+14, so a link formatted in almost any other zone would
        // differ in date or hour.
        int kiritimati = Arrays.asList(TimeZone.getAvailableIDs()).indexOf("Pacific/Kiritimati");
        zones.performItemClick(null, kiritimati, 0);
        assertEquals(kiritimati, page(settings, R.id.menu_user_settings).getCheckedItemPosition());
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        idleUntil(() -> live.getViewDataBinding().categoriesList.getCount() == 4);
        live.getViewDataBinding().categoriesList.performItemClick(null, 1, 0);
        idleUntil(() -> live.getViewDataBinding().channelsList.getCount() == 2);
        ListView channels = live.getViewDataBinding().channelsList;
        // Long-pressing World News and choosing item 2 opens catch-up, as in the live tests.
        channels.getOnItemLongClickListener().onItemLongClick(channels, null, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        String link = shadowOf(live).getNextStartedActivity().getStringExtra("stream_link");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd:kk", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("Pacific/Kiritimati"));
        // The start is twenty hours before now, in the chosen zone, written as date:hour, where kk
        // gives hours 1 to 24. If local time there is 15:30, the expected text is the previous day
        // followed by :19; minutes are not compared.
        String start = format.format(new Date(System.currentTimeMillis() - 20 * 3600_000L));
        assertTrue(link, link.contains("/1200/" + start));
    }
}
