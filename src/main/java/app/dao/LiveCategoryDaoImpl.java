package app.dao;

import android.database.Cursor;

import androidx.room.f0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import entities.StreamItem;
import q0.k_2;
import q0.o_2;
import q0.p_2;
import q0.q_2;
import s0.b_2;
import s0.c_2;

/**
 * Data access for live categories (StreamItem rows) in liveCat_table.
 */
public final class LiveCategoryDaoImpl implements LiveCategoryDao {
    private final f0_2 db;

    private final k_2<StreamItem> insertionAdapter;

    private final q_2 deleteAdapter;

    public LiveCategoryDaoImpl(final f0_2 __db) {
        this.db = __db;
        this.insertionAdapter = new k_2<StreamItem>(__db) {
            @Override
            public String d() {
                // OR REPLACE replaces a row with the same categoryId.
                return "INSERT OR REPLACE INTO `liveCat_table` (`categoryId`,`categoryName`,`icon`,`parentId`,`isLocked`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void g(final u0.f_2 statement, final StreamItem entity) {
                if (entity.getCategoryId() == null) {
                    statement.Q(1);
                } else {
                    statement.i(1, entity.getCategoryId());
                }
                if (entity.getCategoryName() == null) {
                    statement.Q(2);
                } else {
                    statement.i(2, entity.getCategoryName());
                }
                if (entity.getIcon() == null) {
                    statement.Q(3);
                } else {
                    statement.i(3, entity.getIcon());
                }
                statement.z(4, entity.getParentId());
                statement.z(5, entity.isLocked() ? 1 : 0);
            }
        };
        this.deleteAdapter = new q_2(__db) {
            @Override
            public String d() {
                return "DELETE from liveCat_table";
            }
        };
    }

    @Override
    public void insertAll(final List<StreamItem> categories) {
        this.db.d();
        this.db.e();
        try {
            this.insertionAdapter.h(categories);
            this.db.y();
        } finally {
            this.db.i();
        }
    }

    @Override
    public void deleteAll() {
        this.db.d();
        final u0.f_2 _stmt = this.deleteAdapter.a();
        this.db.e();
        try {
            _stmt.l();
            this.db.y();
        } finally {
            this.db.i();
            this.deleteAdapter.f(_stmt);
        }
    }

    @Override
    public s8.f_2<List<StreamItem>> getAll() {
        // In insertion order.
        final o_2 _statement = o_2.j("SELECT * from liveCat_table ORDER BY rowid", 0);
        return p_2.a(new Callable<List<StreamItem>>() {
            @Override
            public List<StreamItem> call() throws Exception {
                final Cursor _cursor = c_2.b(db, _statement, false, null);
                try {
                    final int _cursorIndexOfCategoryId = b_2.e(_cursor, "categoryId");
                    final int _cursorIndexOfCategoryName = b_2.e(_cursor, "categoryName");
                    final int _cursorIndexOfIcon = b_2.e(_cursor, "icon");
                    final int _cursorIndexOfParentId = b_2.e(_cursor, "parentId");
                    final int _cursorIndexOfIsLocked = b_2.e(_cursor, "isLocked");
                    final List<StreamItem> _result = new ArrayList<StreamItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new StreamItem(_cursor.getString(_cursorIndexOfCategoryId), _cursor.getString(_cursorIndexOfCategoryName), _cursor.getString(_cursorIndexOfIcon), _cursor.getInt(_cursorIndexOfParentId), _cursor.getInt(_cursorIndexOfIsLocked) != 0));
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
