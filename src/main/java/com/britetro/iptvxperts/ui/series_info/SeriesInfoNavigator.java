/*
 * Callbacks the view model uses to hand favorite and trailer clicks to the activity.
 */
package com.britetro.iptvxperts.ui.series_info;

interface SeriesInfoNavigator {
    void onFavoriteClick();
    void onTrailerClick();
}
