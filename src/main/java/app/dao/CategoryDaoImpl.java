package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.f0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.Category;
import q0.o_2;
import q0.p_2;
import q0.q_2;
import s0.b_2;
import s0.c_2;

/**
 * Data access for Category rows in movie_Cat_table. The isLocked value returned by the query is
 * derived from item_settings_table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDaoImpl implements CategoryDao {
    private final f0_2 db;

    private final q0.k_2<Category> insertionAdapter;

    private final q_2 deleteAdapter;

    public CategoryDaoImpl(@NonNull final f0_2 __db) {
        this.db = __db;
        this.insertionAdapter = new q0.k_2<Category>(__db) {
            @Override
            @NonNull
            public String d() {
                // No nullif here, so categoryId is stored exactly as given. OR REPLACE replaces a
                // row that clashes on a unique key. The six placeholders follow the column list in
                // order.
                return "INSERT OR REPLACE INTO `movie_Cat_table` (`categoryId`,`categoryName`,`icon`,`parentId`,`isLocked`,`streamCount`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void g(@NonNull final u0.f_2 statement, final Category entity) {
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
                if (entity.icon == null) {
                    statement.Q(3);
                } else {
                    statement.i(3, entity.icon);
                }
                if (entity.getParentId() == null) {
                    statement.Q(4);
                } else {
                    statement.z(4, entity.getParentId());
                }
                // The Boolean is stored as 1 for true, 0 for false, and goes to the null branch
                // when it is null.
                final Integer _tmp;
                if (entity.isLocked() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.isLocked() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.Q(5);
                } else {
                    statement.z(5, _tmp);
                }
                // streamCount has no null branch and is bound directly.
                statement.z(6, entity.streamCount);
            }
        }
        ;
        this.deleteAdapter = new q_2(__db) {
            @Override
            @NonNull
            public String d() {
                // No WHERE clause, so every category row is removed.
                return "DELETE from movie_Cat_table";
            }
        }
        ;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(final List<Category> categories) {
        // The i call in finally runs even when the batch throws; y runs only after the batch
        // succeeds.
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
        // The statement is obtained before the try and handed back in finally on both paths.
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

    @NonNull
    @Override
    public s8.f_2<List<Category>> getAllCategories() {
        // isLocked comes from settings rows with origin 3 whose entityId equals the categoryId.
        // EXISTS yields 0 or 1, so the stored isLocked column is not what this returns. No ORDER
        // BY is given.
        final String _sql = "SELECT categoryId, categoryName, icon, parentId, (SELECT EXISTS( SELECT 2 from item_settings_table WHERE entityId = LC_table.categoryId AND origin=3 AND isLocked == 1)) as isLocked, streamCount  from movie_Cat_table as LC_table";
        final o_2 _statement = o_2.j(_sql, 0);
        return p_2.a(new Callable<List<Category>>() {
            @Override
            @NonNull
            public List<Category> call() throws Exception {
                final Cursor _cursor = c_2.b(db, _statement, false, null);
                try {
                    final int _cursorIndexOfCategoryId = b_2.e(_cursor, "categoryId");
                    final int _cursorIndexOfCategoryName = b_2.e(_cursor, "categoryName");
                    final int _cursorIndexOfIcon = b_2.e(_cursor, "icon");
                    final int _cursorIndexOfParentId = b_2.e(_cursor, "parentId");
                    final int _cursorIndexOfIsLocked = b_2.e(_cursor, "isLocked");
                    final int _cursorIndexOfStreamCount = b_2.e(_cursor, "streamCount");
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
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsLocked)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
                        }
                        if (_tmp == null) {
                            _tmpIsLocked = null;
                        } else {
                            // Any non-zero value reads as true. The EXISTS above yields exactly 0
                            // or 1.
                            _tmpIsLocked = _tmp != 0;
                        }
                        final int _tmpStreamCount;
                        // streamCount is read with no null check.
                        _tmpStreamCount = _cursor.getInt(_cursorIndexOfStreamCount);
                        _item = new Category(_tmpCategoryId, _tmpCategoryName, _tmpIcon, _tmpParentId, _tmpIsLocked, _tmpStreamCount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including when building a Category
                    // throws.
                    _cursor.close();
                }
            }

            // This runs only when the callable is garbage-collected, so the timing is not
            // predictable.
            @Override
            protected void finalize() {
                _statement.v();
            }
        });
    }
}
