package app.dao;

import java.util.List;

import entities.StreamItem;

/**
 * Storage for live categories (StreamItem rows). The implementation writes liveCat_table.
 */
public interface LiveCategoryDao {
    void insertAll(List<StreamItem> categories);

    void deleteAll();

    s8.f_2<List<StreamItem>> getAll();
}
