package com.britetro.iptvxperts.ui.intro;

import di.ViewModelFactory;

public final class IntroActivityInjector {

    /**
     * Sets the package-private factory; this must run before createViewModel reads it.
     */
    public static void injectViewModelFactory(IntroActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
