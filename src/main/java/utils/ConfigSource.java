/*
 * Joins three sources behind one object: a private preferences file for session values and
 * settings, the app database through its DAOs, and an HTTP helper for the activation API and the
 * panel. The login values saved in preferences feed every panel URL, so saveLoginInfo must run
 * before buildApiUrl, buildStreamUrl or getEpgUrl can give usable addresses. Preference and DAO
 * calls run at once, while the methods returning Single do their work only when subscribed.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.britetro.iptvxperts.remote.AppApiHelper;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import app.dao.AppDatabase;
import app.model.CategoryItem;
import entities.ChannelItem;
import entities.StreamItem;
import entity.TrendItem;
import io.reactivex.Single;
import model.Series;
import model.SeriesInfo;
import model.VodInfo;
import response.CodeResponse;
import response.LoginResponse;

/**
 * The data manager every view model reaches: the saved session and settings, the database, and
 * the activation API and panel over HTTP.
 */
public class ConfigSource {

    private final SharedPreferences preferences;
    private final AppDatabase database;
    private final AppApiHelper api = new AppApiHelper();

    public ConfigSource(Context context, AppDatabase database) {
        // All keys live in the private preferences file named session.
        this.preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
        this.database = database;
    }

    /**
     * apply writes in the background, but the new value can be read from this object at once.
     */
    private void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Returns null for a key that was never saved, so the getters below return null until their
     * setters have run.
     */
    private String get(String key) {
        return preferences.getString(key, null);
    }

    public String getDeviceId() {
        return get("device_id");
    }

    public void setDeviceId(String deviceId) {
        put("device_id", deviceId);
    }

    public void setDeviceKey(String deviceKey) {
        put("device_key", deviceKey);
    }

    public void setCodeInfo(String codeInfo) {
        put("code_info", codeInfo);
    }

    public String getActiveCode() {
        return get("active_code");
    }

    public void setActiveCode(String code) {
        put("active_code", code);
    }

    /**
     * Same value as getActiveCode, since both read active_code.
     */
    public String getLoginCode() {
        return getActiveCode();
    }

    /**
     * Stays true until setUseActiveCode stores otherwise.
     */
    public boolean isUseActiveCode() {
        return preferences.getBoolean("use_active_code", true);
    }

    public void setUseActiveCode(boolean useActiveCode) {
        preferences.edit().putBoolean("use_active_code", useActiveCode).apply();
    }

    public String getUsername() {
        return get("username");
    }

    public String getPassword() {
        return get("password");
    }

    public String getExpDate() {
        return get("exp_date");
    }

    public String getMessage() {
        return get("message");
    }

    public String getUrl() {
        return get("url");
    }

    public String getPort() {
        return get("port");
    }

    public void saveLoginInfo(String username, String password, String expDate, String message, String url,
                              String port, String status) {
        // All seven values go into one edit and one apply, so they are stored together.
        preferences.edit().putString("username", username).putString("password", password)
                .putString("exp_date", expDate).putString("message", message).putString("url", url)
                .putString("port", port).putString("status", status).apply();
    }

    public Single<CodeResponse> getCodeInfo() {
        // Sends the stored device id, which is null if setDeviceId never ran.
        return api.getCode(getDeviceId());
    }

    public Single<LoginResponse> login(String code) {
        return api.login(code, getDeviceId());
    }

    public Single<List<TrendItem>> getTrends() {
        return api.getTrends();
    }

    private String server() {
        return "http://" + getUrl() + ":" + getPort();
    }

    public String buildApiUrl(String action) {
        // Username and password are URL-encoded but action is appended raw; for example, action
        // get_vod_info ends the URL with &action=get_vod_info.
        return server() + "/player_api.php?username=" + Uri.encode(getUsername()) + "&password="
                + Uri.encode(getPassword()) + "&action=" + action;
    }

    public String buildStreamUrl(String type, String id, String extension) {
        // Nothing here is encoded and extension is appended directly, so it must carry its own
        // dot: type movie, id 42 and extension .mp4 end the URL with /42.mp4.
        return server() + "/" + type + "/" + getUsername() + "/" + getPassword() + "/" + id + extension;
    }

    /**
     * The panel's timeshift URL: minutes of archive from start on, for one stream.
     */
    public String getEpgUrl(String streamId, String start, String minutes, String extension) {
        // Minutes comes before start in the path, and the dot is added here, so extension is
        // passed without it.
        return server() + "/timeshift/" + getUsername() + "/" + getPassword() + "/" + minutes + "/" + start + "/"
                + streamId + "." + extension;
    }

    public Single<List<StreamItem>> fetchLiveCategories(String url) {
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds StreamItem
        // elements rather than untyped values.
        return api.get(url, new TypeToken<List<StreamItem>>() { }.getType());
    }

    public Single<List<CategoryItem>> fetchLiveStreams(String url) {
        return api.get(url, new TypeToken<List<CategoryItem>>() { }.getType());
    }

    public void saveLiveCategories(List<StreamItem> categories) {
        database.liveCategoryDao().insertAll(categories);
    }

    public void saveLiveStreams(List<CategoryItem> streams) {
        database.liveStreamDao().insertAll(streams);
    }

    public void clearLiveCategories() {
        database.liveCategoryDao().deleteAll();
    }

    public void clearLiveStreams() {
        database.liveStreamDao().deleteAll();
    }

    /**
     * Emits true when no live category is stored, so everything must be fetched.
     */
    public Single<Boolean> checkLiveUpdate() {
        // An empty stored list maps to true, and any stored category gives false.
        return database.liveCategoryDao().getAll().map(List::isEmpty);
    }

    public long getNextUpdateTime() {
        // Returns 0 when the value was never set.
        return preferences.getLong("next_update_time", 0);
    }

    public void setNextUpdateTime(long time) {
        preferences.edit().putLong("next_update_time", time).apply();
    }

    public Single<List<StreamItem>> getAllStreamItems() {
        return database.liveCategoryDao().getAll();
    }

    public Single<List<CategoryItem>> getAllCategoryItems() {
        return database.liveStreamDao().getAllLiveStreams();
    }

    public Single<List<CategoryItem>> searchCategoryItems(String term) {
        return database.liveStreamDao().searchLiveStreams(term);
    }

    /**
     * The streams of one category; "-1" is the FAVORITE category.
     */
    public Single<List<CategoryItem>> findCategoryItems(String categoryId) {
        // Putting the literal first also copes with a null id, which falls through to the
        // by-category query.
        return "-1".equals(categoryId) ? database.liveStreamDao().getFavoriteLiveStreams()
                : database.liveStreamDao().getLiveStreamsByCategory(categoryId);
    }

    public boolean isChannelSaved(String entityId, int origin) {
        // Runs the query at once on the calling thread, unlike the methods that return Single.
        return database.channelItemDao().exists(entityId, origin);
    }

    public Single<ChannelItem> getChannel(String entityId, int origin) {
        return database.channelItemDao().get(entityId, origin);
    }

    public void insertChannel(ChannelItem item) {
        database.channelItemDao().insert(item);
    }

    public void updateChannel(ChannelItem item) {
        database.channelItemDao().update(item);
    }

    public String createSeriesInfoRequest(String seriesId) {
        // seriesId is appended unencoded, and the result is the URL that fetchSeriesInfo expects.
        return buildApiUrl("get_series_info") + "&series_id=" + seriesId;
    }

    public Single<SeriesInfo> fetchSeriesInfo(String url) {
        return api.get(url, SeriesInfo.class);
    }

    public Single<VodInfo> fetchVodInfo(String vodId) {
        return api.get(buildApiUrl("get_vod_info") + "&vod_id=" + vodId, VodInfo.class);
    }

    public boolean isFavorite(String seriesId) {
        // The DAO gives null for a series with no row, as DataLayerTest shows, and
        // Boolean.TRUE.equals turns that null into false.
        return Boolean.TRUE.equals(database.seriesDao().isFavorite(seriesId));
    }

    /**
     * Marks the series, adding its row first when the series is not stored yet.
     */
    public void setFavorite(int favorite, String seriesId) {
        // Without this row the update would find nothing to change; DataLayerTest shows that
        // inserting a series already stored keeps its stored name and favorite, so this
        // placeholder full of nulls does not overwrite a real row.
        database.seriesDao().insertSeries(Collections.singletonList(new Series(seriesId, null, null, false, null)));
        database.seriesDao().updateFavorite(favorite, seriesId);
    }

    /**
     * 0 VLC in the app, 1 Exo in the app, 2 MX Player, 3 the VLC app.
     */
    public int getPlayerType() {
        // Returns 0 until a player is chosen.
        return preferences.getInt("player_type", 0);
    }

    public void setPlayerType(int playerType) {
        preferences.edit().putInt("player_type", playerType).apply();
    }

    /**
     * The zone catch-up times are written in: the one chosen in settings, else the device's.
     */
    public String getTimeZone() {
        // The device's zone id is the default until one is saved.
        return preferences.getString("time_zone", TimeZone.getDefault().getID());
    }

    public void setTimeZone(String timeZone) {
        put("time_zone", timeZone);
    }
}
