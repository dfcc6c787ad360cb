/*
 * Menu screen shown after login: each of three buttons starts a new instance of its target screen,
 * with no extras.
 */
package com.britetro.iptvxperts.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.britetro.iptvxperts.R;
import com.britetro.iptvxperts.ui.live.LiveActivity;
import com.britetro.iptvxperts.ui.settings.SettingsActivity;
import com.britetro.iptvxperts.ui.trends.TrendsActivity;

/**
 * Home after login: opens live TV, trending titles and settings.
 */
public class HomeActivity extends AppCompatActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        open(R.id.live, LiveActivity.class);
        open(R.id.trends, TrendsActivity.class);
        open(R.id.settings, SettingsActivity.class);
    }

    /**
     * Wires one button. The id must exist in activity_home, because findViewById returns null
     * otherwise and setting the listener would throw.
     */
    private void open(int buttonId, Class<?> screen) {
        findViewById(buttonId).setOnClickListener(view -> startActivity(new Intent(this, screen)));
    }
}
