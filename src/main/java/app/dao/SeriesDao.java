package app.dao;

import java.util.List;

import model.Series;

public interface SeriesDao {

    void insertSeries(List<Series> seriesList);

    s8.f_2<List<Series>> getSeriesByCategory(String categoryId);

    s8.f_2<List<Series>> getNonFavoriteSeriesByCategory(String category_id);

    void deleteNonFavorites();

    s8.f_2<List<Series>> searchSeriesByName(String searchQuery);

    s8.f_2<List<Series>> getFavoriteSeries();

    /**
     * Returns a boxed Boolean, so callers must handle a null result.
     */
    Boolean isFavorite(String seriesId);

    void updateFavorite(int favorite, String seriesId);
}
