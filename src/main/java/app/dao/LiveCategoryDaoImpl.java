/*
 * Stores live categories in liveCat_table: insertAll writes a whole list in one transaction,
 * deleteAll empties the table through one shared statement, and getAll reads every row back as
 * StreamItem objects through an RxJava Single. The bound columns and the cursor columns follow the
 * same five fields, with isLocked kept as 1 or 0.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import entities.StreamItem;
import io.reactivex.Single;

/**
 * Data access for live categories (StreamItem rows) in liveCat_table.
 */
public final class LiveCategoryDaoImpl implements LiveCategoryDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<StreamItem> insertionAdapter;

    /**
     * Shared statement that Room pools; each use pairs acquire with release so the compiled DELETE
     * can be reused.
     */
    private final SharedSQLiteStatement deleteAdapter;

    public LiveCategoryDaoImpl(final RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<StreamItem>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE replaces a row with the same categoryId.
                return "INSERT OR REPLACE INTO `liveCat_table` (`categoryId`,`categoryName`,`icon`,`parentId`,`isLocked`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final StreamItem entity) {
                if (entity.getCategoryId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getCategoryId());
                }
                if (entity.getCategoryName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCategoryName());
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getIcon());
                }
                // Bound as numbers into the two NOT NULL columns, with isLocked written as 1 or 0.
                statement.bindLong(4, entity.getParentId());
                statement.bindLong(5, entity.isLocked() ? 1 : 0);
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE from liveCat_table";
            }
        };
    }

    @Override
    public void insertAll(final List<StreamItem> categories) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // All rows go in one transaction: if one insert throws, none are kept, and an empty
            // list commits nothing.
            this.insertionAdapter.insert(categories);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteAdapter.acquire();
        this.db.beginTransaction();
        try {
            // Deletes every row; the release in finally returns the statement to the pool even if
            // the delete throws.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteAdapter.release(_stmt);
        }
    }

    @Override
    public Single<List<StreamItem>> getAll() {
        // In insertion order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from liveCat_table ORDER BY rowid", 0);
        // The query runs on each subscription. Because OR REPLACE deletes the old row before
        // inserting, a re-inserted category takes a new rowid and moves to the end of the list.
        return RxRoom.createSingle(new Callable<List<StreamItem>>() {
            @Override
            public List<StreamItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
                    // Sized from the cursor's row count; an empty table gives an empty list, not
                    // an error.
                    final List<StreamItem> _result = new ArrayList<StreamItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // StreamItem takes categoryId, categoryName, icon, parentId, then
                        // isLocked, with any nonzero isLocked read as true.
                        _result.add(new StreamItem(_cursor.getString(_cursorIndexOfCategoryId), _cursor.getString(_cursorIndexOfCategoryName), _cursor.getString(_cursorIndexOfIcon), _cursor.getInt(_cursorIndexOfParentId), _cursor.getInt(_cursorIndexOfIsLocked) != 0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement is released only when the callable is garbage-collected, so
                // it stays usable for later subscriptions.
                _statement.release();
            }
        });
    }
}
