/*
 * Declares series-category storage: a batch insert, an asynchronous read of all categories, and a
 * clear.
 */
package app.dao;

import java.util.List;

import io.reactivex.Single;
import model.SeriesCategory;

public interface SeriesCategoryDao {
    void insertCategories(List<SeriesCategory> categories);

    Single<List<SeriesCategory>> getCategories();

    void clearCategories();
}
