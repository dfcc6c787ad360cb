/*
 * Screen callbacks LivePresenter invokes for loading, refreshing, categories, empty state and list
 * updates.
 */
package com.britetro.iptvxperts.ui.live;

interface LiveView {
    void showLoading();

    void showRefreshing();

    void showCategories();


    void showEmptyState();


    void onListUpdated();
}
