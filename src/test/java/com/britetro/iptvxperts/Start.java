package com.britetro.iptvxperts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.britetro.iptvxperts.ui.intro.IntroActivity;

import org.junit.Test;

/**
 * Starts the app with Robolectric as its host, against the stub server: the launcher screen with
 * its permissions granted, then prints the texts on screen. Run with mvn -B test -Dtest=Start.
 */
public class Start extends AppTest {

    @Test
    public void start() {
        IntroActivity intro = launchIntro(true);
        TextView deviceId = intro.findViewById(R.id.device_id_text);
        idleUntil(() -> deviceId.getText().length() > 0);
        print(intro.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
