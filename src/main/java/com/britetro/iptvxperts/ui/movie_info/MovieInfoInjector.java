/*
 * Sets the activity's package-visible factory field; the application calls this before the
 * activity creates its view model.
 */
package com.britetro.iptvxperts.ui.movie_info;

import di.ViewModelFactory;

public final class MovieInfoInjector {

    public static void injectViewModelFactory(MovieInfoActivity target, ViewModelFactory factory) {
        target.viewModelFactory = factory;
    }
}
