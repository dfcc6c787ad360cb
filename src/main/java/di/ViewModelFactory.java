/*
 * Creates view models by reflection, passing the shared scheduler provider and data source to each
 * one.
 */
package di;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import data.AppComponent;
import utils.ConfigSource;

/**
 * Builds every view model of the app with the one scheduler provider and data manager.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final AppComponent appComponent;
    private final ConfigSource configSource;

    public ViewModelFactory(AppComponent appComponent, ConfigSource configSource) {
        this.appComponent = appComponent;
        this.configSource = configSource;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // Needs a public constructor that takes exactly (AppComponent, ConfigSource). Any
            // reflection failure, including an exception thrown by the constructor itself, becomes
            // an IllegalArgumentException that names the class.
            return modelClass.getConstructor(AppComponent.class, ConfigSource.class).newInstance(appComponent, configSource);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + modelClass.getName(), e);
        }
    }
}
