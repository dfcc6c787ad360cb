/*
 * Holds one live stream, filled either by Gson from a JSON entry or through the constructor, whose
 * parameters follow live_table's column order. Getters return the stored values unchanged;
 * isFavorite and isLocked are public fields instead.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/** A live stream (row of live_table; an entry of get_live_streams). */
public class CategoryItem {
    /**
     * Row key of live_table; item settings of origin 1 use it for the lock flag, while the
     * favorite flag is keyed by streamId.
     */
    private int id;
    /**
     * Boxed fields can be null, matching the nullable columns of live_table; fields without
     * SerializedName, such as num, name and added, take JSON keys equal to their names.
     */
    private Integer num;
    private String name;
    @SerializedName("stream_type")
    private String streamType;
    @SerializedName("stream_id")
    private Integer streamId;
    @SerializedName("stream_icon")
    private String streamIcon;
    @SerializedName("epg_channel_id")
    private String epgChannelId;
    private String added;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("custom_sid")
    private String customSid;
    @SerializedName("tv_archive")
    private Integer tvArchive;
    @SerializedName("direct_source")
    private String directSource;
    @SerializedName("tv_archive_duration")
    private Integer tvArchiveDuration;
    /**
     * Plain ints for the two NOT NULL columns, so they stay 0 when Gson finds no such key.
     */
    public int isFavorite;
    public int isLocked;

    public CategoryItem(int id, Integer num, String name, String streamType, Integer streamId, String streamIcon, String epgChannelId, String added, String categoryId, String customSid, Integer tvArchive, String directSource, Integer tvArchiveDuration, int isFavorite, int isLocked) {
        this.id = id;
        this.num = num;
        this.name = name;
        this.streamType = streamType;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.epgChannelId = epgChannelId;
        this.added = added;
        this.categoryId = categoryId;
        this.customSid = customSid;
        this.tvArchive = tvArchive;
        this.directSource = directSource;
        this.tvArchiveDuration = tvArchiveDuration;
        this.isFavorite = isFavorite;
        this.isLocked = isLocked;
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

    public String getStreamType() {
        return streamType;
    }

    public Integer getStreamId() {
        return streamId;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public String getEpgChannelId() {
        return epgChannelId;
    }

    public String getAdded() {
        return added;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCustomSid() {
        return customSid;
    }

    public Integer getTvArchive() {
        return tvArchive;
    }

    public String getDirectSource() {
        return directSource;
    }

    public Integer getTvArchiveDuration() {
        return tvArchiveDuration;
    }
}
