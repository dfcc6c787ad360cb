package com.britetro.iptvxperts.ui.vod_vlc;

import com.britetro.iptvxperts.ui.vod_exo.VodActivity;

/**
 * The VLC in-app player; the VLC engine is a player this host cannot run, so it plays in the same
 * platform VideoView as VodActivity.
 */
public class VodVlcActivity extends VodActivity {
}
