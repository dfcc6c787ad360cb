/*
 * Stores and reads SeriesCategory rows in seriesCat_table. Inserts replace conflicting rows, and
 * clearing removes every row; each runs in its own transaction. getCategories returns a Single
 * that runs a SELECT on subscription, and that SELECT computes isLocked from item_settings_table
 * instead of reading the stored column.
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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import model.SeriesCategory;

/**
 * Every method goes through the database field, and the two statement objects below are shared by
 * all calls on this instance.
 */
public final class SeriesCategoryDaoImpl implements SeriesCategoryDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<SeriesCategory> insertAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public SeriesCategoryDaoImpl(RoomDatabase db) {
    this.database = db;
    this.insertAdapter = new EntityInsertionAdapter<SeriesCategory>(db) {
      @Override
      public String createQuery() {
        // The six placeholders follow the column order. With OR REPLACE, an incoming row that
        // conflicts with an existing one on a unique or primary key deletes the old row and stores
        // the new one.
        return "INSERT OR REPLACE INTO `seriesCat_table` (`categoryId`,`categoryName`,`icon`,`parentId`,`isLocked`,`streamCount`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SeriesCategory entity) {
        if (entity.getCategoryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1,entity.getCategoryId());
        }
        if (entity.getCategoryName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2,entity.getCategoryName());
        }
        // icon and streamCount are read as fields directly, while the other values come from
        // getters.
        if (entity.icon == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3,entity.icon);
        }
        if (entity.getParentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4,entity.getParentId());
        }
        // isLocked has three states: true is bound as 1, false as 0, and null as NULL.
        final Integer _tmp;
        if (entity.getIsLocked() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getIsLocked() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5,_tmp);
        }
        // streamCount is bound without a null check, so a category with no count stored is saved
        // as 0.
        statement.bindLong(6,entity.streamCount);
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Removes every row, with no condition.
        final String _query = "DELETE from seriesCat_table";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The whole list is stored in one transaction, so an exception during insert discards every row
   * of the batch.
   */
  @Override
  public void insertCategories(List<SeriesCategory> categories) {
    // assertNotSuspendingTransaction() and beginTransaction() run before the try.
    // setTransactionSuccessful() is reached only if insert() returns normally, and endTransaction()
    // runs in finally either way.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(categories);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * The number of deleted rows is discarded, and an already empty table still commits without
   * error.
   */
  @Override
  public void clearCategories() {
    this.database.assertNotSuspendingTransaction();
    // release(_stmt) sits in finally after endTransaction(), so it runs even when
    // executeUpdateDelete() throws.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public Single<List<SeriesCategory>> getCategories() {
    // For each category, isLocked is 1 when item_settings_table has a row whose entityId equals
    // the categoryId, whose origin is 4, and whose isLocked is 1; otherwise it is 0. The isLocked
    // value stored by insertCategories is not read here.
    final String _sql = "SELECT categoryId, categoryName, icon, parentId, (SELECT EXISTS( SELECT 2 from item_settings_table WHERE entityId = LC_table.categoryId AND origin=4 AND isLocked == 1)) as isLocked, streamCount  FROM  seriesCat_table as LC_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SeriesCategory>>() {
      @Override
      public List<SeriesCategory> call() throws Exception {
        // Runs on each subscription, against the rows present at that moment.
        final Cursor _cursor = DBUtil.query(SeriesCategoryDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfStreamCount = CursorUtil.getColumnIndexOrThrow(_cursor, "streamCount");
          final List<SeriesCategory> _result = new ArrayList<SeriesCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SeriesCategory _item;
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
            final Integer _tmp;
            // The subquery gives 0 or 1, so the value comes out as false or true. The null branch
            // applies only if the column is NULL.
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
            // Read as a primitive, so a NULL streamCount would become 0 here.
            _tmpStreamCount = _cursor.getInt(_cursorIndexOfStreamCount);
            _item = new SeriesCategory(_tmpCategoryId,_tmpCategoryName,_tmpIcon,_tmpParentId,_tmpIsLocked,_tmpStreamCount);
            _result.add(_item);
          }
          return _result;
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
}
