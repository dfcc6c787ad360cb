package app.dao;

import java.util.List;

import app.model.CategoryItem;

/**
 * Storage for live streams (CategoryItem rows). The implementation writes live_table.
 */
public interface LiveStreamDao {
    void insertAll(List<CategoryItem> streams);

    void deleteAll();

    s8.f_2<List<CategoryItem>> getAllLiveStreams();

    s8.f_2<List<CategoryItem>> searchLiveStreams(String query);

    s8.f_2<List<CategoryItem>> getLiveStreamsByCategory(String categoryId);

    s8.f_2<List<CategoryItem>> getFavoriteLiveStreams();
}
