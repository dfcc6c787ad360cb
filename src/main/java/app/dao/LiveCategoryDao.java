package app.dao;

import java.util.List;

import entities.StreamItem;
import io.reactivex.Single;

/**
 * Storage for live categories (StreamItem rows). The implementation writes liveCat_table.
 */
public interface LiveCategoryDao {
    void insertAll(List<StreamItem> categories);

    void deleteAll();

    Single<List<StreamItem>> getAll();
}
