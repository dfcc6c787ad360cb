/*
 * Checks the intro screen under Robolectric: permission handling, the device id, the login form's
 * two modes, fetching the activation code, refused codes, and the home screen's buttons. Tests
 * read and seed app state through the "session" preferences that session() returns. form()
 * launches with permissions granted and waits until code_info is present, so the asynchronous code
 * request has been stored before any assertion runs. The server field from AppTest is shared
 * across tests; the maintenance test stops it and restarts it in finally, so later tests still
 * reach a server.
 */
package com.britetro.iptvxperts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;

import com.britetro.iptvxperts.ui.home.HomeActivity;
import com.britetro.iptvxperts.ui.intro.IntroActivity;
import com.britetro.iptvxperts.ui.live.LiveActivity;
import com.britetro.iptvxperts.ui.settings.SettingsActivity;
import com.britetro.iptvxperts.ui.trends.TrendsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import databinding.IntroBinding;

public class IntroTest extends AppTest {

    private static SharedPreferences session() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    private static IntroBinding form() {
        IntroBinding binding = launchIntro(true).getViewDataBinding();
        // Waiting on the stored code_info, rather than on a view, marks that the code fetch has
        // finished; asserting earlier would race it.
        idleUntil(() -> session().contains("code_info"));
        return binding;
    }

    @Test
    public void grantedPermissionsWireTheFormAndDeniedOnesCloseTheScreen() {
        assertTrue(form().deviceIdText.getText().length() > 0);
        // Per the test name, false launches with permissions denied, so the screen must finish at
        // once and never fill the device id.
        IntroActivity denied = launchIntro(false);
        assertTrue(denied.isFinishing());
        assertEquals("", denied.getViewDataBinding().deviceIdText.getText().toString());
    }

    @Test
    public void deviceIdIsGeneratedOnceAndKept() {
        String first = form().deviceIdText.getText().toString();
        assertEquals(first, session().getString("device_key", null));
        // The second form() builds a new activity, so matching text shows that the id stored under
        // device_key is reused rather than generated again.
        assertEquals(first, form().deviceIdText.getText().toString());
    }

    @Test
    public void formTogglesPasswordAndLoginMode() {
        // These values are seeded before launch, so the form must restore username-and-password
        // mode and both saved fields.
        session().edit().putBoolean("use_active_code", false).putString("username", "demo")
                .putString("password", "demo123").apply();
        IntroBinding binding = form();
        assertEquals("demo", binding.loginInput.getText().toString());
        assertEquals("demo123", binding.password.getText().toString());
        // Unchecking switches to username mode, which shows the password and changes the hint;
        // showPassword then turns the password transformation off and back on.
        binding.useActiveCode.setChecked(false);
        assertEquals(View.VISIBLE, binding.password.getVisibility());
        assertEquals("Username", binding.loginInput.getHint().toString());
        binding.showPassword.setChecked(true);
        assertFalse(binding.password.getTransformationMethod() instanceof PasswordTransformationMethod);
        binding.showPassword.setChecked(false);
        assertTrue(binding.password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Checking again is written to session at once, hides the password and restores the code
        // hint.
        binding.useActiveCode.setChecked(true);
        assertTrue(session().getBoolean("use_active_code", false));
        assertEquals(View.GONE, binding.password.getVisibility());
        assertEquals("Active code", binding.loginInput.getHint().toString());
    }

    @Test
    public void codeInfoIsStoredOrMaintenanceShown() {
        form();
        // code_info holds the code Base64-encoded; decoded, it is the 12-character code the server
        // issued.
        String code = new String(Base64.decode(session().getString("code_info", ""), Base64.DEFAULT));
        assertEquals(12, code.length());
        // With the server down the code request fails, and the screen must show the maintenance
        // message instead.
        server.stop();
        try {
            IntroBinding binding = launchIntro(true).getViewDataBinding();
            idleUntil(() -> binding.errorText.getVisibility() == View.VISIBLE);
            assertEquals("Maintenance in progress", binding.errorText.getText().toString());
        } finally {
            startServer();
        }
    }

    @Test
    public void activationLogsInAndSavedCodeLogsInAgain() {
        login();
        assertEquals("demo", session().getString("username", null));
        assertEquals("127.0.0.1", session().getString("url", null));
        assertEquals(String.valueOf(server.port()), session().getString("port", null));
        // With a saved code, a new launch logs in on its own, finishes and starts HomeActivity.
        IntroActivity again = launchIntro(true);
        idleUntil(again::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongOrShortCodesAreRefused() {
        IntroActivity intro = launchIntro(true);
        IntroBinding binding = intro.getViewDataBinding();
        idleUntil(() -> session().contains("code_info"));
        // Eleven characters is one short, so the code is refused at once by toast, with no
        // waiting, and no active_code is saved.
        binding.loginInput.setText("ABCD1234567");
        intro.findViewById(R.id.activate).performClick();
        assertEquals("Invalid activation code", ShadowToast.getTextOfLatestToast());
        assertNull(session().getString("active_code", null));
        // A well-formed twelve-character code goes to the server; its refusal shows in errorText,
        // the screen stays open and no username is saved.
        binding.loginInput.setText("EXPD87654321");
        intro.findViewById(R.id.activate).performClick();
        idleUntil(() -> binding.errorText.getVisibility() == View.VISIBLE);
        assertEquals("Invalid activation code", binding.errorText.getText().toString());
        assertFalse(intro.isFinishing());
        assertNull(session().getString("username", null));
    }

    @Test
    public void homeOpensLiveTrendsAndSettings() {
        HomeActivity home = login();
        // getNextStartedActivity takes the latest started intent off Robolectric's queue, so each
        // check sees only the tile just clicked.
        home.findViewById(R.id.live).performClick();
        assertEquals(LiveActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.trends).performClick();
        assertEquals(TrendsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.settings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
