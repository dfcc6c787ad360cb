/*
 * Runs the login and activation screen. On Android 6.0 and later it first asks for runtime
 * permissions, then fetches Firebase Remote Config, and it wires the form and hands control to
 * IntroPresenter only after that fetch succeeds. The presenter is created in createViewModel with
 * an injected factory, and the activity registers itself as the presenter's navigator so presenter
 * callbacks can show errors or move to the home screen. The active-code toggle, saved code,
 * username, password and device ID are read from or written to the presenter's data manager. A
 * permission denial closes the screen, and a failed config fetch shows an error without setting up
 * the form.
 */
package com.britetro.iptvxperts.ui.intro;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.britetro.iptvxperts.R;
import com.britetro.iptvxperts.remote.AppApiHelper;
import com.britetro.iptvxperts.ui.home.HomeActivity;

import java.util.Objects;

import base.BaseActivity;
import databinding.IntroBinding;
import utils.SessionStore;
import di.ViewModelFactory;

public class IntroActivity extends BaseActivity<IntroBinding, IntroPresenter> implements IntroView {

    /**
     * Package-private so IntroActivityInjector can assign it; createViewModel passes it to
     * ViewModelProviders, so it must be set before that runs.
     */
    ViewModelFactory viewModelFactory;
    private IntroBinding binding;
    private IntroPresenter presenter;
    /**
     * These are requested together under request code 1, and the result handler reacts only to
     * that code.
     */
    private final String[] permissions = {
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.RECEIVE_BOOT_COMPLETED,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_WIFI_STATE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // presenter is assigned only in createViewModel; that must have run before setNavigator
        // below, or this line throws.
        super.onCreate(savedInstanceState);

        binding = getViewDataBinding();
        presenter.setNavigator(this);

        // Runtime permission prompts exist from API 23 (M). On those versions the config fetch
        // waits for onRequestPermissionsResult; below that it starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions();
        } else {
            fetchRemoteConfig();
        }
    }

    private void setupViews() {
        // Checked shows the password as plain text; unchecked masks it again.
        binding.showPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.password.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() :
                    PasswordTransformationMethod.getInstance());
        });

        // Switches between active-code login and username/password login
        binding.useActiveCode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The choice is saved to the data manager right away, so isUseActiveCode reflects the
            // last toggle when the form is prefilled.
            presenter.getDataManager().setUseActiveCode(isChecked);
            if (isChecked) {
                binding.password.setVisibility(View.GONE);
                binding.showPassword.setVisibility(View.GONE);
                binding.loginInput.setHint(getResources().getString(R.string.active_code));
            } else {
                binding.password.setVisibility(View.VISIBLE);
                binding.showPassword.setVisibility(View.VISIBLE);
                binding.loginInput.setHint(getResources().getString(R.string.username));
            }
        });

        // Setting a listener does not fire it for the current state, so the initial checkbox state
        // is applied by hand with the same visibility and hint rules.
        if (binding.useActiveCode.isChecked()) {
            binding.password.setVisibility(View.GONE);
            binding.showPassword.setVisibility(View.GONE);
            binding.loginInput.setHint(getResources().getString(R.string.active_code));
        } else {
            binding.password.setVisibility(View.VISIBLE);
            binding.showPassword.setVisibility(View.VISIBLE);
            binding.loginInput.setHint(getResources().getString(R.string.username));
        }

        // Prefill follows the stored flag rather than the checkbox, and a null stored value leaves
        // its field untouched.
        if (presenter.getDataManager().isUseActiveCode()) {
            if (presenter.getDataManager().getActiveCode() != null) {
                binding.loginInput.setText(presenter.getDataManager().getActiveCode());
            }
        } else {
            if (presenter.getDataManager().getUsername() != null) {
                binding.loginInput.setText(presenter.getDataManager().getUsername());
            }
            if (presenter.getDataManager().getPassword() != null) {
                binding.password.setText(presenter.getDataManager().getPassword());
            }
        }
        // Besides creating a missing device ID, this starts the presenter's code-info request,
        // which can log in automatically when an active code is already saved.
        presenter.ensureDeviceId();

        // Read after ensureDeviceId so that a freshly generated ID is shown instead of null.
        binding.deviceIdText.setText(presenter.getDataManager().getDeviceId());
    }

    private void requestPermissions() {
        // Request code 1 must match the check in onRequestPermissionsResult, which ignores results
        // for any other code.
        ActivityCompat.requestPermissions(this, permissions, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            // Only the first result is checked
            boolean allPermissionsGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            // A denial, or an empty result array from an interrupted request, closes the activity
            // instead of fetching config.
            if (allPermissionsGranted) {
                fetchRemoteConfig();
            } else {
                finish();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intro;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public IntroPresenter createViewModel() {
        // ViewModelProviders keeps returning the same IntroPresenter for this activity across
        // configuration changes. Assigning the field here is the side effect that onCreate depends
        // on.
        presenter = ViewModelProviders.of(this, viewModelFactory).get(IntroPresenter.class);
        return presenter;
    }

    public void fetchRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // With a 60-second minimum interval, Remote Config serves cached values instead of
        // contacting the server when the last fetch is more recent than that.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);

        // Fetch and activate the remote configuration
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                // On failure setupViews never runs, so no device ID is ensured and no automatic
                // login starts; the user sees only the error.
                if (task.isSuccessful()) {
                    // Retrieve specific values from the remote configuration
                    if (!remoteConfig.getString("activity").isEmpty()) {
                        AppApiHelper.setActivityConfig(remoteConfig.getString("activity"));
                    }
                    if (!remoteConfig.getString("activity2").isEmpty()) {
                        SessionStore.setSecondaryActivityConfig(remoteConfig.getString("activity2"));
                    }
                    // The form is wired only after the config values are stored, because
                    // setupViews starts the presenter's network requests.
                    setupViews();
                } else {
                    showError(getString(R.string.app_error));
                }
            }
        });
    }

    @Override
    public void showError(String message) {
        // Presenter callbacks reach this through the navigator; binding is assigned in onCreate
        // before any request is started.
        binding.errorText.setText(message);
        binding.errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivateClick() {
        // requireNonNull throws if the input has no text object, rather than passing a blank code
        // on.
        String code = Objects.requireNonNull(binding.loginInput.getText()).toString();
        // A code shorter than 12 characters only produces a toast. A valid one shows loading, is
        // stored as the active code and is sent to login.
        if (presenter.isValidCode(code)) {
            showLoading();
            presenter.activate(code);
        } else {
            Toast.makeText(this, getString(R.string.invalid_active_code), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void navigateToHome() {
        startActivity(HomeActivity.newIntent(IntroActivity.this));
        // Finishing removes the intro screen from the back stack, so pressing Back on the home
        // screen does not return here.
        finish();
    }
}
