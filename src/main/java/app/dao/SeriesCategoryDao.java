package app.dao;

import java.util.List;

import model.SeriesCategory;

/**
 * Reads and writes SeriesCategory rows; clearCategories removes them all.
 */
public interface SeriesCategoryDao {
    void insertCategories(List<SeriesCategory> categories);

    s8.f_2<List<SeriesCategory>> getCategories();

    void clearCategories();
}
