package support;

import androidx.fragment.app.Fragment;

import injection.HasFragmentInjector;

/**
 * The settings screen as its pages see it: the injector they take on attach.
 */
public interface SettingsNavigator {
    HasFragmentInjector<Fragment> supportFragmentInjector();
}
