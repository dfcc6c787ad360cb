/*
 * Holds one movie, filled by Gson from JSON or through the constructor, whose parameters follow
 * movie_table's column order; getters return the stored values unchanged.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/** A movie (row of movie_table). */
public class Movie {
    /**
     * Row key of movie_table; it has no SerializedName, so Gson fills it only from a key named id.
     */
    private int id;
    private Integer num;
    private String name;
    /**
     * Boxed like the other nullable columns; a null streamId is not held back by the UNIQUE
     * constraint, since SQLite treats NULLs as distinct.
     */
    @SerializedName("stream_id")
    private Integer streamId;
    @SerializedName("stream_icon")
    private String streamIcon;
    /**
     * rating is kept as text and rating5based as a nullable Double, matching the TEXT and REAL
     * columns.
     */
    private String rating;
    @SerializedName("rating_5based")
    private Double rating5based;
    private String added;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("container_extension")
    private String containerExtension;
    @SerializedName("custom_sid")
    private String customSid;
    @SerializedName("direct_source")
    private String directSource;
    /**
     * Primitive for the NOT NULL favorite column, so it is false when Gson finds no favorite key.
     */
    private boolean favorite;

    public Movie(int id, Integer num, String name, Integer streamId, String streamIcon, String rating, Double rating5based, String added, String categoryId, String containerExtension, String customSid, String directSource, boolean favorite) {
        this.id = id;
        this.num = num;
        this.name = name;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.rating = rating;
        this.rating5based = rating5based;
        this.added = added;
        this.categoryId = categoryId;
        this.containerExtension = containerExtension;
        this.customSid = customSid;
        this.directSource = directSource;
        this.favorite = favorite;
    }

    public int getId() {
        return id;
    }

    public Integer getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public Integer getStreamId() {
        return streamId;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public String getRating() {
        return rating;
    }

    public Double getRating5based() {
        return rating5based;
    }

    public String getAdded() {
        return added;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public String getCustomSid() {
        return customSid;
    }

    public String getDirectSource() {
        return directSource;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
