/*
 * Declares series storage: a batch insert, reads by category, name, or favorite, deletion of
 * non-favorites, a synchronous favorite check, and a favorite update keyed by series id.
 */
package app.dao;

import java.util.List;

import io.reactivex.Single;
import model.Series;

public interface SeriesDao {

    void insertSeries(List<Series> seriesList);

    Single<List<Series>> getSeriesByCategory(String categoryId);

    Single<List<Series>> getNonFavoriteSeriesByCategory(String category_id);

    void deleteNonFavorites();

    Single<List<Series>> searchSeriesByName(String searchQuery);

    Single<List<Series>> getFavoriteSeries();

    Boolean isFavorite(String seriesId);

    void updateFavorite(int favorite, String seriesId);
}
