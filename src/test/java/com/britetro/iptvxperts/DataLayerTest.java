/*
 * Checks the DAOs against a database file opened for each test instance. The tests cover how
 * repeated inserts replace or keep rows, how favorites survive inserts and deletes, and how lock
 * and favorite flags come from channel settings rows keyed by entity id and origin. Each test
 * writes rows, reads them back through read and compares the joined text.
 */
package com.britetro.iptvxperts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Function;

import app.dao.AppDatabase;
import app.model.Category;
import app.model.CategoryItem;
import app.model.Movie;
import entities.ChannelItem;
import io.reactivex.Single;
import model.Series;
import model.SeriesCategory;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private final AppDatabase db = AppDatabase.open(RuntimeEnvironment.getApplication(), "test.db");

    /**
     * Blocks on the Single, joins the chosen field of each row with single spaces and trims the
     * result, so an empty list reads as "".
     */
    private static <T> String read(Single<List<T>> rows, Function<T, Object> field) {
        StringBuilder text = new StringBuilder();
        for (T row : rows.blockingGet()) {
            text.append(field.apply(row)).append(' ');
        }
        return text.toString().trim();
    }

    /**
     * Adds a settings row with favorite false and lock true, the only flag these tests need from
     * lock.
     */
    private void lock(String entityId, int origin) {
        db.channelItemDao().insert(new ChannelItem(entityId, 0, false, true, origin));
    }

    private static Movie movie(int streamId, String name, String categoryId, boolean favorite) {
        return new Movie(0, 1, name, streamId, null, null, 4.5, null, categoryId, "mp4", null, null, favorite);
    }

    private static CategoryItem stream(int id, int streamId, String name, String categoryId) {
        // An id of 0 lets the database assign ids: three such rows become 1, 2 and 3, as the live
        // test expects.
        return new CategoryItem(id, 1, name, "live", streamId, null, null, null, categoryId, null, 0, null, null, 0, 0);
    }

    @Test
    public void movieCategoriesReplaceClearAndReadLocks() {
        db.categoryDao().insertAll(List.of(new Category("1", "Old", null, 0, false, 3), new Category("2", "Drama", null, 0, false, 1)));
        // Action has the same id 1 as Old, so it replaces it; its streamCount of 5 marks the
        // replacing row in the read below.
        db.categoryDao().insertAll(List.of(new Category("1", "Action", null, 0, false, 5)));
        lock("2", 3);
        // Origin 4 belongs to series categories, so this lock must not reach movie category 1,
        // which reads false.
        lock("1", 4);
        // Drama reads true from the origin 3 lock on id 2; its streamCount is 1, so only Action
        // gets the :5 suffix.
        assertEquals("Drama:true Action:false:5", read(db.categoryDao().getAllCategories(),
                c -> c.getCategoryName() + ":" + c.isLocked() + (c.streamCount == 5 ? ":5" : "")));
        db.categoryDao().deleteAll();
        assertEquals("", read(db.categoryDao().getAllCategories(), Category::getCategoryName));
    }

    @Test
    public void seriesCategoriesReplaceClearAndReadLocks() {
        db.seriesCategoryDao().insertCategories(List.of(new SeriesCategory("7", "Old", null, null, null, 0)));
        // Crime has the same id 7, so it replaces Old, and its null lock flag reads back as false.
        db.seriesCategoryDao().insertCategories(List.of(new SeriesCategory("7", "Crime", null, null, null, 2)));
        assertEquals("Crime:false", read(db.seriesCategoryDao().getCategories(), c -> c.getCategoryName() + ":" + c.getIsLocked()));
        lock("7", 4);
        assertEquals("Crime:true:2", read(db.seriesCategoryDao().getCategories(),
                c -> c.getCategoryName() + ":" + c.getIsLocked() + ":" + c.streamCount));
        db.seriesCategoryDao().clearCategories();
        assertEquals("", read(db.seriesCategoryDao().getCategories(), SeriesCategory::getCategoryName));
    }

    @Test
    public void moviesKeepFavoritesAndFilter() {
        db.movieDao().insertAll(List.of(movie(10, "Red Sky", "1", false), movie(11, "Blue Sea", "1", false), movie(12, "Red Sea", "2", false)));
        db.movieDao().setFavoriteStatus(1, "11");
        // Re-inserting id 11 with favorite false must keep both its favorite mark and its old
        // name, so the favorite list still reads Blue Sea.
        db.movieDao().insertAll(List.of(movie(11, "Blue Sea again", "1", false)));
        assertEquals("Blue Sea", read(db.movieDao().getFavoriteMovies(), Movie::getName));
        // Lower-case red finds both Red titles, so the name search ignores case.
        assertEquals("Red Sky Red Sea", read(db.movieDao().searchMoviesByName("red"), Movie::getName));
        assertEquals("Red Sky Blue Sea", read(db.movieDao().getMoviesByCategory("1"), Movie::getName));
        assertEquals("Red Sky", read(db.movieDao().getNonFavoriteMoviesByCategory("1"), Movie::getName));
        assertTrue(db.movieDao().isFavorite("11"));
        assertFalse(db.movieDao().isFavorite("10"));
        // Here deleteAll removes only non-favorites: the empty search, which matches every name,
        // finds Blue Sea alone, with its extension and rating intact.
        db.movieDao().deleteAll();
        assertEquals("Blue Sea:mp4:4.5", read(db.movieDao().searchMoviesByName(""),
                m -> m.getName() + ":" + m.getContainerExtension() + ":" + m.getRating5based()));
    }

    @Test
    public void liveStreamsTakeFavoritesAndLocksFromSettings() {
        db.liveStreamDao().insertAll(List.of(stream(0, 500, "News 1", "1"), stream(0, 501, "News 2", "1"), stream(0, 502, "Golf", "2")));
        // The row with id 2 replaces News 2 with News Two, and the row count stays at three.
        db.liveStreamDao().insertAll(List.of(stream(2, 501, "News Two", "1")));
        assertEquals("1 2 3", read(db.liveStreamDao().getAllLiveStreams(), CategoryItem::getId));
        db.channelItemDao().insert(new ChannelItem("502", 0, true, false, 1));
        db.channelItemDao().insert(new ChannelItem("500", 0, true, false, 1));
        lock("2", 1);
        lock("501", 3);
        // Every flag read here comes from the settings rows added above, since the stream rows
        // were inserted without any: News 1 reads favorite only, and News Two reads locked only.
        assertEquals("News 1:1:0 News Two:0:1", read(db.liveStreamDao().getLiveStreamsByCategory("1"),
                s -> s.getName() + ":" + s.isFavorite + ":" + s.isLocked));
        // The favorite list crosses categories and takes Golf from category 2.
        assertEquals("News 1 Golf", read(db.liveStreamDao().getFavoriteLiveStreams(), CategoryItem::getName));
        assertEquals("News 1 News Two", read(db.liveStreamDao().searchLiveStreams("news"), CategoryItem::getName));
        // Unlike the movies, clearing the live streams leaves no rows at all, favorite or not.
        db.liveStreamDao().deleteAll();
        assertEquals("", read(db.liveStreamDao().getAllLiveStreams(), CategoryItem::getName));
    }

    @Test
    public void seriesKeepFavoritesAndFilter() {
        db.seriesDao().insertSeries(List.of(new Series("1", "Lost Coast", "5", false, null), new Series("2", "Lost Town", "5", false, null),
                new Series("3", "Found", "6", false, null)));
        db.seriesDao().updateFavorite(1, "2");
        // Re-inserting series 2 keeps its favorite mark and its name Lost Town.
        db.seriesDao().insertSeries(List.of(new Series("2", "Lost Town again", "5", false, null)));
        assertTrue(db.seriesDao().isFavorite("2"));
        assertFalse(db.seriesDao().isFavorite("1"));
        // A series with no row gives null rather than false.
        assertNull(db.seriesDao().isFavorite("9"));
        assertEquals("Lost Coast Lost Town", read(db.seriesDao().getSeriesByCategory("5"), Series::getName));
        assertEquals("Lost Coast", read(db.seriesDao().getNonFavoriteSeriesByCategory("5"), Series::getName));
        assertEquals("Lost Coast Lost Town", read(db.seriesDao().searchSeriesByName("lost"), Series::getName));
        // Only the favorite series 2 survives; the empty search below confirms it is the only row
        // left.
        db.seriesDao().deleteNonFavorites();
        assertEquals("Lost Town", read(db.seriesDao().getFavoriteSeries(), Series::getName));
        assertEquals("Lost Town", read(db.seriesDao().searchSeriesByName(""), Series::getName));
    }
}
