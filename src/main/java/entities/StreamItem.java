/*
 * Holds one live category as Gson reads it from the panel and as it is stored, with the snake_case
 * JSON keys mapped onto the fields by SerializedName.
 */
package entities;

import com.google.gson.annotations.SerializedName;

/** A live category (row of liveCat_table; an entry of get_live_categories). */
public class StreamItem {
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("category_name")
    private String categoryName;
    private String icon;
    @SerializedName("parent_id")
    private int parentId;
    /**
     * This field has no SerializedName, so Gson reads a key named isLocked; when the JSON lacks
     * that key the field stays false.
     */
    private boolean isLocked;

    public StreamItem(String categoryId, String categoryName, String icon, int parentId, boolean isLocked) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.icon = icon;
        this.parentId = parentId;
        this.isLocked = isLocked;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getIcon() {
        return icon;
    }

    public int getParentId() {
        return parentId;
    }

    public boolean isLocked() {
        return isLocked;
    }
}
