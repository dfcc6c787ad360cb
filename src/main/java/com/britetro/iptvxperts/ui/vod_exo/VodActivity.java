package com.britetro.iptvxperts.ui.vod_exo;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * In-app player: plays the extra stream_link, titled stream_name, in the platform VideoView (the
 * Exo engine is a player this host cannot run).
 */
public class VodActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        setTitle(getIntent().getStringExtra("stream_name"));
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("stream_link")));
        videoView.start();
    }
}
