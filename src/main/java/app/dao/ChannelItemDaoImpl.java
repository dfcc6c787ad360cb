/*
 * Reads and writes the favorite and lock flags of item_settings_table rows. insert writes a whole
 * row, replacing any row with the same entityId and origin, while update, exists and get all match
 * rows on that pair. exists answers with a blocking query and get wraps a one-row query in an
 * RxJava Single. Each write runs in its own transaction, and both queries bind their arguments
 * through the shared query helper.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import entities.ChannelItem;
import io.reactivex.Single;

/**
 * Data access for ChannelItem rows in item_settings_table, keyed by entityId and origin.
 */
public final class ChannelItemDaoImpl implements ChannelItemDao {
    private final RoomDatabase db;

    /**
     * Prepared INSERT OR REPLACE statement, bound from one ChannelItem per insert call.
     */
    private final EntityInsertionAdapter<ChannelItem> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<ChannelItem> updateAdapter;

    public ChannelItemDaoImpl(final RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<ChannelItem>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a new row gets a fresh id. OR REPLACE
                // replaces a row with the same entityId and origin.
                return "INSERT OR REPLACE INTO `item_settings_table` (`id`,`entityId`,`isFavorite`,`isLocked`,`origin`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ChannelItem entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getEntityId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getEntityId());
                }
                // Flags are stored as 1 or 0; get maps any nonzero value back to true.
                statement.bindLong(3, entity.isFavorite() ? 1 : 0);
                statement.bindLong(4, entity.isLocked() ? 1 : 0);
                statement.bindLong(5, entity.getOrigin());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ChannelItem>(__db) {
            @Override
            public String createQuery() {
                // Only the two flags are written; a ChannelItem whose entityId and origin match no
                // row changes nothing, and its id is ignored.
                return "UPDATE `item_settings_table` SET `isFavorite` = ?,`isLocked` = ? WHERE `entityId` = ? AND `origin` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ChannelItem entity) {
                statement.bindLong(1, entity.isFavorite() ? 1 : 0);
                statement.bindLong(2, entity.isLocked() ? 1 : 0);
                if (entity.getEntityId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getEntityId());
                }
                statement.bindLong(4, entity.getOrigin());
            }
        };
    }

    /**
     * Takes a pooled RoomSQLiteQuery with two arguments. A null entityId binds NULL, and since
     * entityId = NULL is never true in SQL, such a lookup matches no row. The caller must release
     * the statement.
     */
    private static RoomSQLiteQuery query(final String sql, final String entityId, final int origin) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        if (entityId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entityId);
        }
        statement.bindLong(2, origin);
        return statement;
    }

    @Override
    public boolean exists(final String entityId, final int origin) {
        final RoomSQLiteQuery _statement = query("SELECT EXISTS( SELECT 1 from item_settings_table WHERE entityId = ? AND origin = ?)", entityId, origin);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // EXISTS always yields one row holding 1 or 0; for example, a stored pair ("42", 1)
            // gives 1 and so true.
            return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Single<ChannelItem> get(final String entityId, final int origin) {
        // With no such row the callable returns null, and the Single then fails.
        final RoomSQLiteQuery _statement = query("SELECT * from item_settings_table WHERE entityId = ? AND origin = ? LIMIT 1", entityId, origin);
        // The query runs on each subscription, not here; the statement stays acquired until the
        // callable is garbage-collected and finalize releases it.
        return RxRoom.createSingle(new Callable<ChannelItem>() {
            @Override
            public ChannelItem call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    // Columns are looked up by name, and the ChannelItem constructor takes
                    // entityId first and id second, unlike the table's column order.
                    return new ChannelItem(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "entityId")), _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")), _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite")) != 0, _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked")) != 0, _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "origin")));
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void insert(final ChannelItem item) {
        // Room's check that this blocking call is not made inside a suspending transaction; the
        // write then runs in its own transaction, committed only if insert returns without
        // throwing.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(item);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void update(final ChannelItem item) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.updateAdapter.handle(item);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
