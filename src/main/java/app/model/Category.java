/*
 * Carries one movie category as parsed by Gson and as stored in movie_Cat_table; the annotated
 * fields map snake_case JSON keys, while icon, isLocked and streamCount map by field name.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/** A movie category (row of movie_Cat_table). */
public class Category {
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("category_name")
    private String categoryName;
    public String icon;
    @SerializedName("parent_id")
    private Integer parentId;
    /**
     * Boxed, so it can hold null, and isLocked() returns it unchanged, null included.
     */
    private Boolean isLocked;
    public int streamCount;

    public Category(String categoryId, String categoryName, String icon, Integer parentId, Boolean isLocked, int streamCount) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.icon = icon;
        this.parentId = parentId;
        this.isLocked = isLocked;
        this.streamCount = streamCount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getParentId() {
        return parentId;
    }

    public Boolean isLocked() {
        return isLocked;
    }
}
