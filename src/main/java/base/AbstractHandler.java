/*
 * Base view model that holds the scheduler provider and data source given to its constructor, a
 * disposable bag for Rx subscriptions, an observable loading flag and a navigator of type N.
 * Subclasses add subscriptions to the bag, and the bag is cleared when the framework discards the
 * view model. Screens read the loading flag and set the navigator themselves.
 */
package base;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import data.AppComponent;
import io.reactivex.disposables.CompositeDisposable;
import utils.ConfigSource;

/**
 * Base of every view model: the data manager, the schedulers, the subscriptions cleared with the
 * view model, a loading flag and the navigator the screen sets.
 */
public abstract class AbstractHandler<N> extends ViewModel {

    private final AppComponent appComponent;
    private final ConfigSource configSource;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final ObservableBoolean isLoading = new ObservableBoolean();
    private N navigator;

    public AbstractHandler(AppComponent appComponent, ConfigSource configSource) {
        this.appComponent = appComponent;
        this.configSource = configSource;
    }

    @Override
    protected void onCleared() {
        // Clearing here disposes every pending subscription, so none can deliver a result after
        // the view model is gone.
        compositeDisposable.clear();
        super.onCleared();
    }

    public ConfigSource getDataManager() {
        return configSource;
    }

    public AppComponent getSchedulers() {
        return appComponent;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public ObservableBoolean getIsLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading.set(loading);
    }

    public N getNavigator() {
        return navigator;
    }

    public void setNavigator(N navigator) {
        this.navigator = navigator;
    }
}
