/*
 * Writes the given factory into the activity's package-visible field; call this before the view
 * model is created.
 */
package com.britetro.iptvxperts.ui.series_info;

import di.ViewModelFactory;

public final class SeriesInfoInjector {

    public static void injectViewModelFactory(SeriesInfoActivity target, ViewModelFactory factory) {
        target.viewModelFactory = factory;
    }
}
