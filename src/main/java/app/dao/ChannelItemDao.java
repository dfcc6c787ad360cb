package app.dao;

import entities.ChannelItem;
import io.reactivex.Single;

/**
 * Favorite and lock settings (ChannelItem rows of item_settings_table), keyed by entityId and
 * origin.
 */
public interface ChannelItemDao {
    boolean exists(String entityId, int origin);

    Single<ChannelItem> get(String entityId, int origin);

    void insert(ChannelItem item);

    void update(ChannelItem item);
}
