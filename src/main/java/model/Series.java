/*
 * Holds one series row as Gson reads it from the panel and as the series table stores it;
 * series_id and category_id map onto the fields by SerializedName.
 */
package model;

import com.google.gson.annotations.SerializedName;

/** A series (row of series_table). */
public class Series {
    @SerializedName("series_id")
    private String seriesId;
    private String name;
    @SerializedName("category_id")
    private String categoryId;
    /**
     * DataLayerTest shows that inserting a series that is already stored keeps its earlier
     * favorite mark and name, so this value only counts for new rows.
     */
    private boolean favorite;
    private String cover;

    public Series(String seriesId, String name, String categoryId, boolean favorite, String cover) {
        this.seriesId = seriesId;
        this.name = name;
        this.categoryId = categoryId;
        this.favorite = favorite;
        this.cover = cover;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getName() {
        return name;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public String getCover() {
        return cover;
    }
}
