/*
 * Holds the live TV category and stream lists for the screen and refreshes the local cache against
 * a stored 24-hour next-update time. Building the presenter runs checkDailyRefresh, which clears
 * the cached lists once that time has passed and then asks checkLiveUpdate whether a reload is
 * needed. A true answer runs loadAll, which fetches both lists together, saves them and tells the
 * view to show categories. Load and search results go into LiveData fields, null lists are
 * ignored, and every error handler either does nothing or only clears the loading flag. It also
 * builds EPG URLs for a 20-hour window and sets favorite or lock flags on channel rows.
 */
package com.britetro.iptvxperts.ui.live;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.AbstractHandler;
import data.AppComponent;

import app.model.CategoryItem;
import entities.ChannelItem;
import entities.LiveDataBundle;
import entities.StreamItem;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import utils.ConfigSource;
import utils.FavoriteType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Presenter for the live TV screen.
 */
public class LivePresenter extends AbstractHandler<LiveView> {

    /**
     * Written only by onStreamsLoaded.
     */
    private final MutableLiveData<List<StreamItem>> streams = new MutableLiveData<>();
    /**
     * Shared by the category load and both search methods, so whichever result arrives last wins.
     */
    private final MutableLiveData<List<CategoryItem>> categories = new MutableLiveData<>();
    private final MutableLiveData<Object> updateEvent = new MutableLiveData<>();


    public LivePresenter(AppComponent appComponent, ConfigSource interactor) {
        super(appComponent, interactor);
        // Runs during construction, so the daily check and a possible server refresh start before
        // the view calls anything.
        checkDailyRefresh(); // Check if daily refresh is needed
    }

    public LiveData<List<StreamItem>> getStreams() {return streams;}

    public LiveData<List<CategoryItem>> getCategories() {return categories;}

    public void loadCategories() {

        // Leaves the loading flag alone and drops errors, so a failure keeps the previous
        // categories.
        Disposable disposable = getDataManager().getAllCategoryItems()
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().ui())
                .subscribe(this::setCategories, LivePresenter::ignoreLoadError);

        getCompositeDisposable().add(disposable);

    }

    private void setCategories(List<CategoryItem> list) throws Exception {
        if (list != null) {
            categories.setValue(list);
        }
    }

    public void loadStreams() {
        // Cleared by both the success callback and the error callback.
        setLoading(true);

        Disposable disposable = getDataManager().getAllStreamItems()
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().ui())
                .subscribe(this::onStreamsLoaded, this::onStreamsError);

        getCompositeDisposable().add(disposable);
    }

    private void onStreamsLoaded(List<StreamItem> list) throws Exception {
        if (list != null) {
            streams.setValue(list);
            // The view is told about a change only when a non-null list arrives.
            getNavigator().onListUpdated();
        }
        setLoading(false);
    }

    private void onStreamsError(Throwable throwable) throws Exception {
        setLoading(false);
    }

    public void searchCategories(String term) {

        // Results replace categories, and a failed search keeps the previous list.
        Disposable disposable = getDataManager().searchCategoryItems(term)
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().ui())
                .subscribe(this::onCategoryResults, LivePresenter::ignoreSearchError);

        getCompositeDisposable().add(disposable);
    }

    private void onCategoryResults(List<CategoryItem> list) throws Exception {
        if (list != null) {
            categories.setValue(list);
        }
    }

    private static void ignoreSearchError(Throwable throwable) throws Exception {
    }

    public void searchStreams(String term) {

        // Results come from findCategoryItems and replace categories, leaving streams unchanged.
        Disposable disposable = getDataManager().findCategoryItems(term)
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().ui())
                .subscribe(this::onStreamResults, LivePresenter::ignoreStreamError);

        getCompositeDisposable().add(disposable);
    }

    private void onStreamResults(List<CategoryItem> list) throws Exception {
        if (list != null) {
            categories.setValue(list);
        }
    }

    private static void ignoreStreamError(Throwable throwable) throws Exception {
    }

    public void checkDailyRefresh() {
        long currentTime = new Date().getTime();
        // For example, with a stored time of 1,000 ms and a current time of 2,000 ms, the next
        // update becomes 2,000 + 86,400,000 = 86,402,000 ms and both caches are cleared. The
        // 24-hour product fits in an int, and the sum is computed as a long.
        if (currentTime > getDataManager().getNextUpdateTime()) {
            // Set next refresh 24 hours from now
            getDataManager().setNextUpdateTime(currentTime + 24 * 60 * 60 * 1000);
            getDataManager().clearLiveCategories();
            getDataManager().clearLiveStreams();
        }
        // Runs even when the window has not expired; checkLiveUpdate decides whether anything
        // reloads.
        refreshDailyData();
    }
    public void refreshDailyData() {

        Disposable disposable = getDataManager().checkLiveUpdate()
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().ui())
                .subscribe(this::onRefreshResult, this::onRefreshError);

        getCompositeDisposable().add(disposable);
    }

    private void onRefreshResult(Boolean result) throws Exception {
        // true reloads from the server; false shows the categories already cached.
        if (result) {
            loadAll();
        }else {
            getNavigator().showCategories();

        }
    }

    private void onRefreshError(Throwable throwable) throws Exception {
    }

    public void loadAll() {
        setLoading(true);

        // Each fetch gets its endpoint URL from buildApiUrl with the given name.
        Single<List<StreamItem>> catSingle = getDataManager().fetchLiveCategories(getDataManager().buildApiUrl("get_live_categories"));

        Single<List<CategoryItem>> streamSingle = getDataManager().fetchLiveStreams(getDataManager().buildApiUrl("get_live_streams"));

        // zip waits for both requests and fails as a whole if either fails, ending in onDataError.
        // LiveDataBundle::new receives the results in argument order, with the get_live_streams
        // result first.
        Disposable disposable = Single.zip(
                streamSingle,
                catSingle,
                LiveDataBundle::new
        )
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().ui())
                .subscribe(this::onInitialDataLoaded, this::onDataError);

        getCompositeDisposable().add(disposable);
    }

    private void onInitialDataLoaded(LiveDataBundle data) throws Exception {
        // A FAVORITE entry with id "-1" is inserted at position 0 before saving, so it comes first
        // in the saved categories. The list returned by getCategories must therefore accept
        // additions.
        data.getCategories().add(0, new StreamItem("-1", "FAVORITE", " ", 0, false));
        // Save categories
        getDataManager().saveLiveCategories(data.getCategories());

        // Save streams
        getDataManager().saveLiveStreams(data.getStreams());

        setLoading(false);
        getNavigator().showCategories();

    }

    private void onDataError(Throwable throwable) throws Exception {
        setLoading(false);
    }

    /**
     * Unlike checkDailyRefresh, this clears the caches and restarts the window without checking
     * the stored time; whether data actually reloads still depends on checkLiveUpdate.
     */
    public void forceRefresh() {
        long currentTime = new Date().getTime();
        // Set next refresh 24 hours from now
        getDataManager().setNextUpdateTime(currentTime + 24 * 60 * 60 * 1000);
        getDataManager().clearLiveCategories();
        getDataManager().clearLiveStreams();
        refreshDailyData();
    }

    public void showLoadedState() {
        getNavigator().showEmptyState();
    }

    public void showLoadingState() {
        getNavigator().showLoading();
    }

    public void showRefreshingState() {
        getNavigator().showRefreshing();
    }

    private static void ignoreLoadError(Throwable throwable) throws Exception {
    }


    /**
     * Builds the EPG URL for a period of 20 hours starting 20 hours ago.
     */
    public String buildEpgUrl(String streamId, String extension) {

        // Length of the period in minutes
        String minutes = String.valueOf(TimeUnit.HOURS.toMinutes(20));
        // minutes is "1200", and the start is the time 20 hours back, so the window ends at the
        // current time.
        return getDataManager().getEpgUrl(streamId, getSelectedFormattedDate(), minutes, extension);
    }

    private String getTimeZone() {
        return getDataManager().getTimeZone();
    }

    /**
     * Returns the time 20 hours ago, formatted as "yyyy-MM-dd:kk-mm".
     */
    private String getSelectedFormattedDate() {
        // kk counts hours from 1 to 24, so the midnight hour prints as 24. For example, 14:05
        // local time becomes the previous day's 18-05 after the 20-hour step back.
        String format = "yyyy-MM-dd:kk-mm";
        // An ID that getTimeZone does not recognise falls back to GMT.
        TimeZone currentTimeZone = TimeZone.getTimeZone(getTimeZone());
        Calendar calendar = Calendar.getInstance(currentTimeZone, Locale.ENGLISH);
        // This value is epoch milliseconds, which do not depend on the zone; the zone matters only
        // when formatting below.
        Long localTime = calendar.getTime().getTime();
        // Go back 20 hours
        Date startDate = new Date(localTime - TimeUnit.HOURS.toMillis(20));
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        dateFormat.setTimeZone(currentTimeZone);
        // Format the date-time string
        return dateFormat.format(startDate);
    }

    /**
     * Fetch or initialize channel info, then update favorite or lock.
     */
    public void setFavoriteOrLock(FavoriteType type, boolean value, String id, int origin) {
            // Existing rows are updated asynchronously, while a new row is inserted right away on
            // the calling thread. A row is identified by id together with origin.
            if (getDataManager().isChannelSaved(id, origin)) {
                // isChannelSaved runs on the calling thread, while the fetched row is changed and
                // saved in applyFavoriteOrLock on the ui scheduler.
                Disposable disposable = getDataManager().getChannel(id, origin)
                        .subscribeOn(getSchedulers().io())
                        .observeOn(getSchedulers().ui())
                        .subscribe(item -> applyFavoriteOrLock(type, value, item), LivePresenter::ignoreFavoriteError);

                getCompositeDisposable().add(disposable);
            } else {
                // A new row starts with 0 and both flags false, and only the requested flag is
                // then set.
                ChannelItem item = new ChannelItem(id, 0, false, false, origin);
                switch (type) {
                    case FAVORITE:
                        item.setFavorite(value);
                        break;
                    case LOCK:
                        item.setLocked(value);
                        break;
                    default:
                        // Any other type returns before inserting, so no row is created.
                        return;
                }
                getDataManager().insertChannel(item);
            }
    }

    private static void ignoreFavoriteError(Throwable throwable) throws Exception {
    }

    private void applyFavoriteOrLock(FavoriteType type, boolean value, ChannelItem item) throws Exception {
        // Only the requested flag changes; the row's other flag keeps its stored value.
        switch (type) {
            case FAVORITE:
                item.setFavorite(value);
                break;
            case LOCK:
                item.setLocked(value);
                break;
            default:
                return;
        }
        getDataManager().updateChannel(item);
    }
}
