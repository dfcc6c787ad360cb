/*
 * Loads one series on the io scheduler and receives the result on the ui scheduler, where it is
 * stored in an observable field and posted to LiveData for the activity to observe. The loading
 * flag is raised when a request starts and lowered on both success and error. Click handlers
 * forward to the navigator, and favorite updates write straight through the data manager.
 */
package com.britetro.iptvxperts.ui.series_info;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.AbstractHandler;
import data.AppComponent;
import model.SeriesInfo;
import utils.ConfigSource;

public class SeriesInfoViewModel extends AbstractHandler<SeriesInfoNavigator> {

    private final ObservableField<SeriesInfo> seriesInfoObservable = new ObservableField<>();

    private final MutableLiveData<SeriesInfo> seriesInfoLiveData = new MutableLiveData<>();

    public SeriesInfoViewModel(AppComponent component, ConfigSource configSource) { super(component, configSource); }

    public ObservableField<SeriesInfo> getSeriesInfoObservable() {
        return seriesInfoObservable;
    }

    public LiveData<SeriesInfo> getSeriesInfoLiveData() {
        return seriesInfoLiveData;
    }

    public void loadSeriesInfo(String id) {
        setLoading(true);
        // The subscription joins the composite disposable, so it can be disposed together with the
        // handler's other subscriptions.
        getCompositeDisposable().add(
                getDataManager().fetchSeriesInfo(getDataManager().createSeriesInfoRequest(id))
                        .subscribeOn(getSchedulers().io())
                        .observeOn(getSchedulers().ui())
                        .subscribe(this::onSeriesLoaded, this::onSeriesError)
        );
    }

    private void onSeriesLoaded(SeriesInfo info) throws Exception {
        // A null result leaves both holders unchanged but still clears the loading flag below.
        if (info != null) {
            seriesInfoObservable.set(info);
            postSeriesInfo(info);

        }
        setLoading(false);
    }

    /**
     * An error only clears the loading flag; nothing is posted, so observers keep the previous
     * value, or none at all.
     */
    private void onSeriesError(Throwable throwable) throws Exception {
        setLoading(false);
    }

    public void onFavoriteClicked() { getNavigator().onFavoriteClick(); }
    public void onTrailerClicked() { getNavigator().onTrailerClick(); }

    public void updateFavorite(int favorite, String seriesId) {
        getDataManager().setFavorite(favorite, seriesId);
    }

    public void postSeriesInfo(SeriesInfo info) {
        // postValue hands the update to the main thread, so this may be called from any thread; if
        // several posts arrive before it runs, observers see only the last one.
        seriesInfoLiveData.postValue(info);
    }
}
