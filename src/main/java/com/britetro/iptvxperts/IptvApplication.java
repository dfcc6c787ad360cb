/*
 * Builds the app-wide objects once at startup and hands them to screens on request. onCreate opens
 * the database file iptv.db and wraps it in the data source. It then creates one view model
 * factory and one fragment injector that share that data source. inject gives each known screen
 * type that factory, and gives the settings screen the fragment injector as well. BaseActivity
 * calls inject before it creates its view model, so the factory is already set by then.
 */
package com.britetro.iptvxperts;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import com.britetro.iptvxperts.ui.intro.IntroActivity;
import com.britetro.iptvxperts.ui.intro.IntroActivityInjector;
import com.britetro.iptvxperts.ui.live.LiveActivity;
import com.britetro.iptvxperts.ui.live.LiveActivityInjector;
import com.britetro.iptvxperts.ui.movie_info.MovieInfoActivity;
import com.britetro.iptvxperts.ui.movie_info.MovieInfoInjector;
import com.britetro.iptvxperts.ui.series_info.SeriesInfoActivity;
import com.britetro.iptvxperts.ui.series_info.SeriesInfoInjector;
import com.britetro.iptvxperts.ui.settings.SettingsActivity;
import com.britetro.iptvxperts.ui.settings.SettingsInjector;
import com.britetro.iptvxperts.ui.trends.TrendsActivity;
import com.britetro.iptvxperts.ui.trends.TrendsInjector;

import app.dao.AppDatabase;
import data.AppComponent;
import di.ViewModelFactory;
import injection.DispatchingFragmentInjector;
import utils.ConfigSource;

/**
 * Creates the database, data manager, schedulers, view model factory and fragment injector once,
 * and injects each screen before its onCreate needs them.
 */
public class IptvApplication extends Application {

    private ViewModelFactory viewModelFactory;
    private DispatchingFragmentInjector<Fragment> fragmentInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        ConfigSource configSource = new ConfigSource(this, AppDatabase.open(this, "iptv.db"));
        // This single factory goes to every screen, so all their view models share one data source
        // and database handle.
        viewModelFactory = new ViewModelFactory(new AppComponent(), configSource);
        fragmentInjector = new DispatchingFragmentInjector<>(viewModelFactory);
    }

    /**
     * Picks the screen's injector by its runtime type with an instanceof chain; an activity that
     * matches none of the branches is left untouched.
     */
    public void inject(Activity activity) {
        if (activity instanceof IntroActivity) {
            IntroActivityInjector.injectViewModelFactory((IntroActivity) activity, viewModelFactory);
        } else if (activity instanceof LiveActivity) {
            LiveActivityInjector.injectViewModelFactory((LiveActivity) activity, viewModelFactory);
        } else if (activity instanceof TrendsActivity) {
            TrendsInjector.injectViewModelFactory((TrendsActivity) activity, viewModelFactory);
        } else if (activity instanceof MovieInfoActivity) {
            MovieInfoInjector.injectViewModelFactory((MovieInfoActivity) activity, viewModelFactory);
        } else if (activity instanceof SeriesInfoActivity) {
            SeriesInfoInjector.injectViewModelFactory((SeriesInfoActivity) activity, viewModelFactory);
        } else if (activity instanceof SettingsActivity) {
            SettingsInjector.injectViewModelFactory((SettingsActivity) activity, viewModelFactory);
            // Only the settings screen gets the fragment injector; BaseFragment looks it up
            // through its host activity on attach, so settings pages depend on this line.
            SettingsInjector.injectFragmentInjector((SettingsActivity) activity, fragmentInjector);
        }
    }
}
