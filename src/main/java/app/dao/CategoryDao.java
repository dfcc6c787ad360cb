/*
 * Declares bulk insert, full delete and an asynchronous full read of Category rows.
 */
package app.dao;

import java.util.List;

import app.model.Category;
import io.reactivex.Single;

public interface CategoryDao {
    void insertAll(List<Category> categories);

    void deleteAll();

    Single<List<Category>> getAllCategories();
}
