/*
 * Sets the live activity's package-private view model factory field from outside the activity.
 */
package com.britetro.iptvxperts.ui.live;

import di.ViewModelFactory;

public final class LiveActivityInjector {
    public static void injectViewModelFactory(LiveActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
