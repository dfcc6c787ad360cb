/*
 * Callbacks the intro presenter uses to show errors, handle activation and leave.
 */
package com.britetro.iptvxperts.ui.intro;

interface IntroView {
    void showError(String message);

    void onActivateClick();

    void navigateToHome();
}
