/*
 * Starts the trends request as soon as the object is built, flags loading until an answer or an
 * error arrives, and exposes the list as LiveData.
 */
package trending;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import base.AbstractHandler;
import data.AppComponent;
import entity.TrendItem;
import utils.ConfigSource;

/**
 * Loads the trending titles from the activation API once, for the trends grid.
 */
public class TrendsViewModel extends AbstractHandler<Object> {

    private final MutableLiveData<List<TrendItem>> trendsLiveData = new MutableLiveData<>();

    public TrendsViewModel(AppComponent appComponent, ConfigSource configSource) {
        super(appComponent, configSource);
        setLoading(true);
        // Runs the request on the io scheduler and delivers on the ui one, so setValue runs on the
        // main thread; an error only clears loading and leaves the LiveData without a value.
        getCompositeDisposable().add(configSource.getTrends()
                .subscribeOn(appComponent.io())
                .observeOn(appComponent.ui())
                .subscribe(this::onTrendsLoaded, throwable -> setLoading(false)));
    }

    private void onTrendsLoaded(List<TrendItem> trends) {
        trendsLiveData.setValue(trends);
        setLoading(false);
    }

    public LiveData<List<TrendItem>> getTrendsLiveData() {
        return trendsLiveData;
    }
}
