package app.dao;

import android.database.Cursor;

import androidx.room.f0_2;

import java.util.concurrent.Callable;

import entities.ChannelItem;
import q0.j_2;
import q0.k_2;
import q0.o_2;
import q0.p_2;
import s0.b_2;
import s0.c_2;

/**
 * Data access for ChannelItem rows in item_settings_table, keyed by entityId and origin.
 */
public final class ChannelItemDaoImpl implements ChannelItemDao {
    private final f0_2 db;

    private final k_2<ChannelItem> insertionAdapter;

    private final j_2<ChannelItem> updateAdapter;

    public ChannelItemDaoImpl(final f0_2 __db) {
        this.db = __db;
        this.insertionAdapter = new k_2<ChannelItem>(__db) {
            @Override
            public String d() {
                // nullif turns an id of 0 into NULL, so a new row gets a fresh id. OR REPLACE
                // replaces a row with the same entityId and origin.
                return "INSERT OR REPLACE INTO `item_settings_table` (`id`,`entityId`,`isFavorite`,`isLocked`,`origin`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void g(final u0.f_2 statement, final ChannelItem entity) {
                statement.z(1, entity.getId());
                if (entity.getEntityId() == null) {
                    statement.Q(2);
                } else {
                    statement.i(2, entity.getEntityId());
                }
                statement.z(3, entity.isFavorite() ? 1 : 0);
                statement.z(4, entity.isLocked() ? 1 : 0);
                statement.z(5, entity.getOrigin());
            }
        };
        this.updateAdapter = new j_2<ChannelItem>(__db) {
            @Override
            public String d() {
                return "UPDATE `item_settings_table` SET `isFavorite` = ?,`isLocked` = ? WHERE `entityId` = ? AND `origin` = ?";
            }

            @Override
            public void g(final u0.f_2 statement, final ChannelItem entity) {
                statement.z(1, entity.isFavorite() ? 1 : 0);
                statement.z(2, entity.isLocked() ? 1 : 0);
                if (entity.getEntityId() == null) {
                    statement.Q(3);
                } else {
                    statement.i(3, entity.getEntityId());
                }
                statement.z(4, entity.getOrigin());
            }
        };
    }

    private static o_2 query(final String sql, final String entityId, final int origin) {
        final o_2 statement = o_2.j(sql, 2);
        if (entityId == null) {
            statement.Q(1);
        } else {
            statement.i(1, entityId);
        }
        statement.bindLong(2, origin);
        return statement;
    }

    @Override
    public boolean exists(final String entityId, final int origin) {
        final o_2 _statement = query("SELECT EXISTS( SELECT 1 from item_settings_table WHERE entityId = ? AND origin = ?)", entityId, origin);
        this.db.d();
        final Cursor _cursor = c_2.b(this.db, _statement, false, null);
        try {
            return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
        } finally {
            _cursor.close();
            _statement.v();
        }
    }

    @Override
    public s8.f_2<ChannelItem> get(final String entityId, final int origin) {
        // With no such row the callable returns null, and the Single then fails.
        final o_2 _statement = query("SELECT * from item_settings_table WHERE entityId = ? AND origin = ? LIMIT 1", entityId, origin);
        return p_2.a(new Callable<ChannelItem>() {
            @Override
            public ChannelItem call() throws Exception {
                final Cursor _cursor = c_2.b(db, _statement, false, null);
                try {
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    return new ChannelItem(_cursor.getString(b_2.e(_cursor, "entityId")), _cursor.getInt(b_2.e(_cursor, "id")), _cursor.getInt(b_2.e(_cursor, "isFavorite")) != 0, _cursor.getInt(b_2.e(_cursor, "isLocked")) != 0, _cursor.getInt(b_2.e(_cursor, "origin")));
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.v();
            }
        });
    }

    @Override
    public void insert(final ChannelItem item) {
        this.db.d();
        this.db.e();
        try {
            this.insertionAdapter.insert(item);
            this.db.y();
        } finally {
            this.db.i();
        }
    }

    @Override
    public void update(final ChannelItem item) {
        this.db.d();
        this.db.e();
        try {
            this.updateAdapter.handle(item);
            this.db.y();
        } finally {
            this.db.i();
        }
    }
}
