package app.dao;

import java.util.List;

import app.model.Category;

/**
 * Storage for Category rows. The implementation writes movie_Cat_table.
 */
public interface CategoryDao {
    void insertAll(List<Category> categories);

    void deleteAll();

    s8.f_2<List<Category>> getAllCategories();
}
