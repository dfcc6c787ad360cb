/*
 * Declares the live_table operations: bulk insert, clearing the table, and reads of every stream,
 * matching streams, one category's streams, or favorites, each as an RxJava Single.
 */
package app.dao;

import java.util.List;

import app.model.CategoryItem;
import io.reactivex.Single;

/**
 * Storage for live streams (CategoryItem rows). The implementation writes live_table.
 */
public interface LiveStreamDao {
    void insertAll(List<CategoryItem> streams);

    void deleteAll();

    Single<List<CategoryItem>> getAllLiveStreams();

    Single<List<CategoryItem>> searchLiveStreams(String query);

    Single<List<CategoryItem>> getLiveStreamsByCategory(String categoryId);

    Single<List<CategoryItem>> getFavoriteLiveStreams();
}
