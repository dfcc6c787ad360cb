package com.britetro.iptvxperts.ui.intro;

import viewmodel.ViewModelFactory;

public final class IntroActivityInjector {

    /**
     * Sets the package-private factory; this must run before createPresenter reads it.
     */
    public static void injectViewModelFactory(IntroActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
