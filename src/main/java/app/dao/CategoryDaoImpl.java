/*
 * Stores and reads Category rows in movie_Cat_table through a Room database. The constructor
 * builds two reusable statement holders on that database: an insert-or-replace adapter used by
 * insertAll and a shared DELETE used by deleteAll. Both writes run inside a transaction that
 * commits only after the statement finishes. getAllCategories prepares its query once and wraps it
 * in an RxJava Single, so the SQL runs on each subscription rather than when the method is called.
 * The lock flag it returns is computed from item_settings_table, not read from the stored column.
 */
package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.Category;
import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDaoImpl implements CategoryDao {
    // Database that owns the transactions and supplies the statements for every write and read
    // below.
    private final RoomDatabase db;

    // Compiles the INSERT OR REPLACE and binds one Category per execution; insertAll hands it the
    // whole list at once.
    private final EntityInsertionAdapter<Category> insertionAdapter;

    // Holds one compiled DELETE that deleteAll borrows with acquire and hands back with release,
    // so repeated calls reuse it.
    private final SharedSQLiteStatement deleteAdapter;

    // Only builds the statement holders; no SQL runs here.
    public CategoryDaoImpl(@NonNull final RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<Category>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE means a row that clashes with an existing one on a unique or primary
                // key replaces that row, so inserting the same categories again overwrites them
                // instead of raising a constraint error.
                return "INSERT OR REPLACE INTO `movie_Cat_table` (`categoryId`,`categoryName`,`icon`,`parentId`,`isLocked`,`streamCount`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final Category entity) {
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
                if (entity.icon == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.icon);
                }
                if (entity.getParentId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getParentId());
                }
                // The nullable Boolean maps to three states: null stays NULL, true becomes 1 and
                // false becomes 0, so Boolean.FALSE binds the long 0 at position 5.
                final Integer _tmp;
                if (entity.isLocked() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.isLocked() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                // streamCount has no null branch, so it is always bound as a number.
                statement.bindLong(6, entity.streamCount);
            }
        }
        ;
        this.deleteAdapter = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // This statement has no WHERE clause and touches only movie_Cat_table;
                // getAllCategories looks up item_settings_table by categoryId on every read.
                return "DELETE from movie_Cat_table";
            }
        }
        ;
    }

    // Reports no type converters, since every field is bound and read with plain string, long and
    // int calls.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(final List<Category> categories) {
        // The endTransaction call in finally runs even when the batch throws;
        // setTransactionSuccessful runs only after the batch succeeds.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(categories);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // Fails fast if a suspending transaction is active, before any statement is borrowed.
        this.db.assertNotSuspendingTransaction();
        // Borrowed before the transaction and returned in finally after it ends, so the compiled
        // statement is back in its holder for the next deleteAll even when the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteAdapter.acquire();
        this.db.beginTransaction();
        try {
            // Removes all rows; on an empty table it succeeds with nothing deleted.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteAdapter.release(_stmt);
        }
    }

    @NonNull
    @Override
    public Single<List<Category>> getAllCategories() {
        // isLocked is not read from movie_Cat_table: the subquery looks for an item_settings_table
        // row with entityId equal to this category's id, origin 3 and isLocked 1. EXISTS yields 1
        // or 0, never NULL, and the constant 2 it selects does not matter because only the
        // existence of a row is tested. Example: category "12" with such a settings row reads back
        // locked; without one, unlocked.
        final String _sql = "SELECT categoryId, categoryName, icon, parentId, (SELECT EXISTS( SELECT 2 from item_settings_table WHERE entityId = LC_table.categoryId AND origin=3 AND isLocked == 1)) as isLocked, streamCount  from movie_Cat_table as LC_table";
        // Taken from Room's query pool with zero arguments to bind; finalize below gives it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Nothing runs yet: the Callable executes on each subscription, so two subscribers run the
        // query twice and each sees the table as it stands at that moment.
        return RxRoom.createSingle(new Callable<List<Category>>() {
            @Override
            @NonNull
            public List<Category> call() throws Exception {
                // Queries the database directly, without copying the cursor and without a
                // cancellation signal; any exception reaches the Single's subscriber.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Indexes are resolved by name before the loop, so a missing column throws
                    // here instead of values being read from the wrong position.
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
                    final int _cursorIndexOfStreamCount = CursorUtil.getColumnIndexOrThrow(_cursor, "streamCount");
                    // Presized to the cursor's row count; an empty table yields an empty list, not
                    // an error.
                    final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Category _item;
                        final String _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        final String _tmpCategoryName;
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        }
                        final String _tmpIcon;
                        if (_cursor.isNull(_cursorIndexOfIcon)) {
                            _tmpIcon = null;
                        } else {
                            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                        }
                        final Integer _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                        }
                        final Boolean _tmpIsLocked;
                        // Because the EXISTS subquery always yields 0 or 1, the null branch does
                        // not arise for this query; 1 maps to true and 0 to false.
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsLocked)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
                        }
                        if (_tmp == null) {
                            _tmpIsLocked = null;
                        } else {
                            _tmpIsLocked = _tmp != 0;
                        }
                        final int _tmpStreamCount;
                        _tmpStreamCount = _cursor.getInt(_cursorIndexOfStreamCount);
                        // Arguments follow the order categoryId, name, icon, parentId, isLocked,
                        // streamCount; swapping two String arguments would still compile but mix
                        // up fields.
                        _item = new Category(_tmpCategoryId, _tmpCategoryName, _tmpIcon, _tmpParentId, _tmpIsLocked, _tmpStreamCount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed on both the success and exception paths; the pooled query itself is
                    // held until finalize.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query goes back to Room's pool only when the Callable is garbage-collected,
                // because every subscription re-runs the same statement.
                _statement.release();
            }
        });
    }
}
