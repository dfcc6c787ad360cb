/*
 * Static setters that fill the activity's package-visible view model factory and fragment
 * injector; both must be set before onCreate and createViewModel use them.
 */
package com.britetro.iptvxperts.ui.settings;

import androidx.fragment.app.Fragment;

import di.ViewModelFactory;
import injection.DispatchingFragmentInjector;

public final class SettingsInjector {

    public static void injectViewModelFactory(SettingsActivity target, ViewModelFactory factory) {
        target.viewModelFactory = factory;
    }
    public static void injectFragmentInjector(SettingsActivity target, DispatchingFragmentInjector<Fragment> injector) {
        target.fragmentInjector = injector;
    }
}
