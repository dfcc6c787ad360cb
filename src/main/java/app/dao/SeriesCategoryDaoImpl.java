package app.dao;

import android.database.Cursor;

import androidx.room.f0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import model.SeriesCategory;
import q0.k_2;
import q0.o_2;
import q0.p_2;
import q0.q_2;
import s0.b_2;
import s0.c_2;

public final class SeriesCategoryDaoImpl implements SeriesCategoryDao {
  private final f0_2 database;

  private final k_2<SeriesCategory> insertAdapter;

  private final q_2 deleteAllStatement;

  public SeriesCategoryDaoImpl(f0_2 db) {
    this.database = db;
    this.insertAdapter = new k_2<SeriesCategory>(db) {
      @Override
      public String d() {
        // INSERT OR REPLACE deletes any row with the same key before inserting. The later entry
        // wins on duplicates, including duplicates within one list.
        return "INSERT OR REPLACE INTO `seriesCat_table` (`categoryId`,`categoryName`,`icon`,`parentId`,`isLocked`,`streamCount`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void g(u0.f_2 statement, SeriesCategory entity) {
        if (entity.getCategoryId() == null) {
          statement.Q(1);
        } else {
          statement.i(1,entity.getCategoryId());
        }
        if (entity.getCategoryName() == null) {
          statement.Q(2);
        } else {
          statement.i(2,entity.getCategoryName());
        }
        if (entity.icon == null) {
          statement.Q(3);
        } else {
          statement.i(3,entity.icon);
        }
        if (entity.getParentId() == null) {
          statement.Q(4);
        } else {
          statement.z(4,entity.getParentId());
        }
        // isLocked keeps three states: null stays null, true becomes 1, false becomes 0.
        final Integer _tmp;
        if (entity.getIsLocked() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getIsLocked() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.Q(5);
        } else {
          statement.z(5,_tmp);
        }
        // streamCount is bound with no null branch, unlike the other columns.
        statement.z(6,entity.streamCount);
      }
    };
    this.deleteAllStatement = new q_2(db) {
      @Override
      public String d() {
        // Removes every row, favorites or not, unlike the movie deleteAll.
        final String _query = "DELETE from seriesCat_table";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertCategories(List<SeriesCategory> categories) {
    // d() and e() run before the try. y() is reached only if h() returns normally, and i() runs in
    // finally either way.
    this.database.d();
    this.database.e();
    try {
      this.insertAdapter.h(categories);
      this.database.y();
    } finally {
      this.database.i();
    }
  }

  @Override
  public void clearCategories() {
    this.database.d();
    // f(_stmt) sits in finally after i(), so it runs even when l() throws.
    final u0.f_2 _stmt = this.deleteAllStatement.a();
    this.database.e();
    try {
      _stmt.l();
      this.database.y();
    } finally {
      this.database.i();
      this.deleteAllStatement.f(_stmt);
    }
  }

  @Override
  public s8.f_2<List<SeriesCategory>> getCategories() {
    // The stored isLocked column is never read. The value comes from item_settings_table, set when
    // a row has the same entityId, origin=4 and isLocked 1. EXISTS yields 0 or 1, so isLocked is
    // never null in these results.
    final String _sql = "SELECT categoryId, categoryName, icon, parentId, (SELECT EXISTS( SELECT 2 from item_settings_table WHERE entityId = LC_table.categoryId AND origin=4 AND isLocked == 1)) as isLocked, streamCount  FROM  seriesCat_table as LC_table";
    final o_2 _statement = o_2.j(_sql, 0);
    return p_2.a(new Callable<List<SeriesCategory>>() {
      @Override
      public List<SeriesCategory> call() throws Exception {
        final Cursor _cursor = c_2.b(SeriesCategoryDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = b_2.e(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = b_2.e(_cursor, "categoryName");
          final int _cursorIndexOfIcon = b_2.e(_cursor, "icon");
          final int _cursorIndexOfParentId = b_2.e(_cursor, "parentId");
          final int _cursorIndexOfIsLocked = b_2.e(_cursor, "isLocked");
          final int _cursorIndexOfStreamCount = b_2.e(_cursor, "streamCount");
          // An empty table gives an empty list, never null.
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
        _statement.v();
      }
    });
  }
}
