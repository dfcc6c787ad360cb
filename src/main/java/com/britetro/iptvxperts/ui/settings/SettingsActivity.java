/*
 * Hosts a settings screen in which a navigation drawer chooses one of three settings pages, and
 * each choice replaces the page in a single fragment container. On first creation the user-info
 * page is placed in the container, and after recreation the restored page is kept. The activity
 * also exposes a fragment injector, which is set from outside along with the view model factory.
 */
package com.britetro.iptvxperts.ui.settings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import base.BaseActivity;
import base.BaseFragment;
import databinding.ActivitySettingsBinding;
import di.ViewModelFactory;
import app.handler.ContextHandler;
import injection.DispatchingFragmentInjector;
import injection.HasFragmentInjector;
import playersettings.PlayerSettingsFragment;
import support.SettingsNavigator;
import userinfo.UserInfoFragment;
import usersettings.UserSettingsFragment;

import com.britetro.iptvxperts.R;

public class SettingsActivity extends BaseActivity<ActivitySettingsBinding, ContextHandler>
        implements SettingsNavigator {
    ViewModelFactory viewModelFactory;
    /**
     * Set by SettingsInjector and returned to callers of supportFragmentInjector.
     */
    DispatchingFragmentInjector<Fragment> fragmentInjector;
    ContextHandler viewModel;
    ActivitySettingsBinding binding;

    /**
     * Replaces the current page without adding it to the back stack, so Back does not step through
     * earlier pages; a null fragment does nothing and returns false.
     */
    private boolean switchFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
            return true;
        }
        return false;
    }

    /**
     * An unknown item id leaves the fragment null, so false is returned and the drawer does not
     * mark that item as selected.
     */
    private boolean onNavigationItemSelected(MenuItem item) {
        BaseFragment fragment = null;
        int itemId = item.getItemId();
        if (itemId == R.id.menu_user_settings) {
            fragment = new UserSettingsFragment();
        } else if (itemId == R.id.menu_player) {
            fragment = new PlayerSettingsFragment();
        } else if (itemId == R.id.menu_user_info) {
            fragment = new UserInfoFragment();
        }
        return switchFragment(fragment);
    }

    /**
     * The user-info page is shown first, before any drawer item is chosen. On recreation the
     * restored page stays.
     */
    private void setupNavigation() {
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            switchFragment(new UserInfoFragment());
        }
        binding.navigationView.setNavigationItemSelectedListener(this::onNavigationItemSelected);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // Needs the binding first, because setupNavigation reaches the navigation view through it.
        setupNavigation();
    }

    @Override
    public HasFragmentInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override public int getBindingVariable() {
        return 1;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override public ContextHandler createViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ContextHandler.class);
        return viewModel;
    }
}
