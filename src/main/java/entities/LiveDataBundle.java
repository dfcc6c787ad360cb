/*
 * Pairs one fetch of live data so both lists travel together: the streams as CategoryItem rows and
 * the live categories as StreamItem rows, both stored as given without copying.
 */
package entities;

import java.util.List;

import app.model.CategoryItem;

/**
 * Live streams and live categories fetched together.
 */
public class LiveDataBundle {

    private final List<CategoryItem> streams;
    private final List<StreamItem> categories;

    public LiveDataBundle(List<CategoryItem> streams, List<StreamItem> categories) {
        this.streams = streams;
        this.categories = categories;
    }

    public List<CategoryItem> getStreams() {
        return streams;
    }

    public List<StreamItem> getCategories() {
        return categories;
    }
}
