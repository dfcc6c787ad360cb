/*
 * Keeps series rows in series_table while protecting favorites: inserts never overwrite an
 * existing seriesId, deleteNonFavorites clears only rows whose favorite is 0, and updateFavorite
 * changes the flag on one series. All list reads go through list, which maps each row to a Series
 * inside an RxJava Single, while isFavorite and the writes block on the caller's thread. Every
 * string argument is bound through bindString or query, so a null becomes SQL NULL.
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

import io.reactivex.Single;
import model.Series;

/**
 * Data access for Series rows in series_table. favorite is stored as 1 or 0.
 */
public final class SeriesDaoImpl implements SeriesDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<Series> insertionAdapter;

    /**
     * Shared pooled statements; each use acquires one and releases it in a finally block.
     */
    private final SharedSQLiteStatement deleteNonFavoritesStatement;

    private final SharedSQLiteStatement updateFavoriteStatement;

    public SeriesDaoImpl(final RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<Series>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE keeps an existing row with the same seriesId, and so its favorite flag.
                return "INSERT OR IGNORE INTO `series_table` (`seriesId`,`name`,`categoryId`,`favorite`,`cover`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Series entity) {
                bindString(statement, 1, entity.getSeriesId());
                bindString(statement, 2, entity.getName());
                bindString(statement, 3, entity.getCategoryId());
                // favorite is written as 1 or 0, so a fresh insert lands in exactly one of the
                // favorite==1 and favorite==0 queries.
                statement.bindLong(4, entity.isFavorite() ? 1 : 0);
                bindString(statement, 5, entity.getCover());
            }
        };
        this.deleteNonFavoritesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE from series_table where favorite==0";
            }
        };
        this.updateFavoriteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE series_table SET favorite=? WHERE seriesId=?";
            }
        };
    }

    /**
     * Binds a string, or SQL NULL for a null value, at the given one-based index.
     */
    private static void bindString(final SupportSQLiteStatement statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Pooled query with one argument that list or the caller must release. A null argument binds
     * NULL, which matches no row in an = comparison.
     */
    private static RoomSQLiteQuery query(final String sql, final String arg) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        if (arg == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, arg);
        }
        return statement;
    }

    @Override
    public void insertSeries(final List<Series> seriesList) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The whole list goes in one transaction; rows whose seriesId is already stored are
            // skipped without error, keeping their stored name, cover and favorite.
            this.insertionAdapter.insert(seriesList);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public Single<List<Series>> getSeriesByCategory(final String categoryId) {
        return list(query("SELECT * from series_table where categoryId=?", categoryId));
    }

    @Override
    public Single<List<Series>> getNonFavoriteSeriesByCategory(final String category_id) {
        // Same rows as getSeriesByCategory minus favorites: a category with three series, one of
        // them a favorite, yields two.
        return list(query("SELECT * from series_table where categoryId=? and favorite==0", category_id));
    }

    @Override
    public void deleteNonFavorites() {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteNonFavoritesStatement.acquire();
        this.db.beginTransaction();
        try {
            // Favorites survive, so a later insertSeries with the same seriesId is ignored for
            // them and they keep favorite 1.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteNonFavoritesStatement.release(_stmt);
        }
    }

    /**
     * SQLite's LIKE ignores ASCII case by default, so "man" finds "Batman", and a % or _ in the
     * query acts as a wildcard.
     */
    @Override
    public Single<List<Series>> searchSeriesByName(final String searchQuery) {
        // A null query makes the pattern NULL, so no row matches.
        return list(query("SELECT * from series_table where name LIKE '%'|| ? || '%'", searchQuery));
    }

    @Override
    public Single<List<Series>> getFavoriteSeries() {
        // Matches favorite exactly 1, while isFavorite treats any nonzero value as true; when
        // updateFavorite is given 1 or 0, the two agree.
        return list(RoomSQLiteQuery.acquire("SELECT * from series_table where favorite==1", 0));
    }

    @Override
    public Boolean isFavorite(final String seriesId) {
        // No row for the series gives null.
        final RoomSQLiteQuery _statement = query("SELECT favorite from series_table WHERE seriesId=?", seriesId);
        this.db.assertNotSuspendingTransaction();
        // Only the first row is read; seriesId is the primary key, so there is at most one.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) != 0 : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateFavorite(final int favorite, final String seriesId) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateFavoriteStatement.acquire();
        // favorite is stored as given: 1 marks the series and 0 unmarks it, and a seriesId with no
        // row updates nothing.
        _stmt.bindLong(1, favorite);
        bindString(_stmt, 2, seriesId);
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.updateFavoriteStatement.release(_stmt);
        }
    }

    /**
     * Shared by every list read: the query runs on each subscription, and the statement is
     * released only in finalize, when the callable is garbage-collected.
     */
    private Single<List<Series>> list(final RoomSQLiteQuery _statement) {
        return RxRoom.createSingle(new Callable<List<Series>>() {
            @Override
            public List<Series> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final List<Series> _result = new ArrayList<Series>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Series takes seriesId, name, categoryId, favorite, then cover, and any
                        // nonzero favorite reads as true.
                        _result.add(new Series(_cursor.getString(_cursorIndexOfSeriesId), _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfCategoryId), _cursor.getInt(_cursorIndexOfFavorite) != 0, _cursor.getString(_cursorIndexOfCover)));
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
