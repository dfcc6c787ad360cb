/*
 * Writes the view model factory into the activity's field; this must happen before the view model
 * is created.
 */
package com.britetro.iptvxperts.ui.trends;

import di.ViewModelFactory;

public final class TrendsInjector {

    public static void injectViewModelFactory(TrendsActivity target, ViewModelFactory factory) {
        target.viewModelFactory = factory;
    }
}
