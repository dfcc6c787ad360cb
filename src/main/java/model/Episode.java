/*
 * Holds one episode as Gson reads it from the series info JSON: id and title by field name,
 * container_extension into extension and direct_source into url, each null when absent.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * One episode of a series.
 */
public class Episode {

    private String id;
    private String title;
    @SerializedName("container_extension")
    private String extension;
    @SerializedName("direct_source")
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getExtension() {
        return extension;
    }

    public String getUrl() {
        return url;
    }
}
