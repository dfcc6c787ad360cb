package com.britetro.iptvxperts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.britetro.iptvxperts.ui.home.HomeActivity;
import com.britetro.iptvxperts.ui.intro.IntroActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

import databinding.IntroBinding;
import stub.StubServer;

/**
 * Shared by the tests and the start: the stub server with remote config pointed at it, launching
 * screens as the app does, and idling the main looper while other threads work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String CODE = "ABCD12345678";
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        System.setProperty("remote_config.activity", "http://127.0.0.1:" + server.port() + "/api/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds, waiting for other threads; fails after 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Launches the launcher screen and answers its permission request, as the host would. */
    public static IntroActivity launchIntro(boolean grant) {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(intro).getLastRequestedPermission();
        intro.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{grant ? 0 : -1});
        shadowOf(Looper.getMainLooper()).idle();
        return intro;
    }

    /** The screen the activity started last, launched. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in with the panel's active code through the intro screen; returns the home screen. */
    public static HomeActivity login() {
        IntroActivity intro = launchIntro(true);
        IntroBinding binding = intro.getViewDataBinding();
        idleUntil(() -> binding.deviceIdText.getText().length() > 0);
        binding.loginInput.setText(CODE);
        intro.findViewById(R.id.activate).performClick();
        idleUntil(intro::isFinishing);
        return next(intro, HomeActivity.class);
    }

    /** Clicks the home button and launches the screen it opens. */
    public static <T extends Activity> T open(int buttonId, Class<T> type) {
        HomeActivity home = login();
        home.findViewById(buttonId).performClick();
        return next(home, type);
    }
}
