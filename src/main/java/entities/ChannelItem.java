package entities;

/**
 * Favorite and lock flags of one entity (row of item_settings_table), keyed by entityId and
 * origin: 1 live stream, 3 movie category, 4 series category.
 */
public class ChannelItem {
    private final String entityId;
    private final int id;
    private boolean isFavorite;
    private boolean isLocked;
    private final int origin;

    public ChannelItem(String entityId, int id, boolean isFavorite, boolean isLocked, int origin) {
        this.entityId = entityId;
        this.id = id;
        this.isFavorite = isFavorite;
        this.isLocked = isLocked;
        this.origin = origin;
    }

    public String getEntityId() {
        return entityId;
    }

    public int getId() {
        return id;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public int getOrigin() {
        return origin;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }
}
