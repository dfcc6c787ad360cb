package app.dao;

import android.database.Cursor;

import androidx.room.f0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.Series;
import q0.k_2;
import q0.o_2;
import q0.p_2;
import q0.q_2;
import s0.b_2;
import s0.c_2;

/**
 * Data access for Series rows in series_table. favorite is stored as 1 or 0.
 */
public final class SeriesDaoImpl implements SeriesDao {
    private final f0_2 db;

    private final k_2<Series> insertionAdapter;

    private final q_2 deleteNonFavoritesStatement;

    private final q_2 updateFavoriteStatement;

    public SeriesDaoImpl(final f0_2 __db) {
        this.db = __db;
        this.insertionAdapter = new k_2<Series>(__db) {
            @Override
            public String d() {
                // OR IGNORE keeps an existing row with the same seriesId, and so its favorite flag.
                return "INSERT OR IGNORE INTO `series_table` (`seriesId`,`name`,`categoryId`,`favorite`,`cover`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void g(final u0.f_2 statement, final Series entity) {
                bindString(statement, 1, entity.getSeriesId());
                bindString(statement, 2, entity.getName());
                bindString(statement, 3, entity.getCategoryId());
                statement.z(4, entity.isFavorite() ? 1 : 0);
                bindString(statement, 5, entity.getCover());
            }
        };
        this.deleteNonFavoritesStatement = new q_2(__db) {
            @Override
            public String d() {
                return "DELETE from series_table where favorite==0";
            }
        };
        this.updateFavoriteStatement = new q_2(__db) {
            @Override
            public String d() {
                return "UPDATE series_table SET favorite=? WHERE seriesId=?";
            }
        };
    }

    private static void bindString(final u0.f_2 statement, final int index, final String value) {
        if (value == null) {
            statement.Q(index);
        } else {
            statement.i(index, value);
        }
    }

    private static o_2 query(final String sql, final String arg) {
        final o_2 statement = o_2.j(sql, 1);
        if (arg == null) {
            statement.Q(1);
        } else {
            statement.i(1, arg);
        }
        return statement;
    }

    @Override
    public void insertSeries(final List<Series> seriesList) {
        this.db.d();
        this.db.e();
        try {
            this.insertionAdapter.h(seriesList);
            this.db.y();
        } finally {
            this.db.i();
        }
    }

    @Override
    public s8.f_2<List<Series>> getSeriesByCategory(final String categoryId) {
        return list(query("SELECT * from series_table where categoryId=?", categoryId));
    }

    @Override
    public s8.f_2<List<Series>> getNonFavoriteSeriesByCategory(final String category_id) {
        return list(query("SELECT * from series_table where categoryId=? and favorite==0", category_id));
    }

    @Override
    public void deleteNonFavorites() {
        this.db.d();
        final u0.f_2 _stmt = this.deleteNonFavoritesStatement.a();
        this.db.e();
        try {
            _stmt.l();
            this.db.y();
        } finally {
            this.db.i();
            this.deleteNonFavoritesStatement.f(_stmt);
        }
    }

    @Override
    public s8.f_2<List<Series>> searchSeriesByName(final String searchQuery) {
        // A null query makes the pattern NULL, so no row matches.
        return list(query("SELECT * from series_table where name LIKE '%'|| ? || '%'", searchQuery));
    }

    @Override
    public s8.f_2<List<Series>> getFavoriteSeries() {
        return list(o_2.j("SELECT * from series_table where favorite==1", 0));
    }

    @Override
    public Boolean isFavorite(final String seriesId) {
        // No row for the series gives null.
        final o_2 _statement = query("SELECT favorite from series_table WHERE seriesId=?", seriesId);
        this.db.d();
        final Cursor _cursor = c_2.b(this.db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) != 0 : null;
        } finally {
            _cursor.close();
            _statement.v();
        }
    }

    @Override
    public void updateFavorite(final int favorite, final String seriesId) {
        this.db.d();
        final u0.f_2 _stmt = this.updateFavoriteStatement.a();
        _stmt.z(1, favorite);
        bindString(_stmt, 2, seriesId);
        this.db.e();
        try {
            _stmt.l();
            this.db.y();
        } finally {
            this.db.i();
            this.updateFavoriteStatement.f(_stmt);
        }
    }

    private s8.f_2<List<Series>> list(final o_2 _statement) {
        return p_2.a(new Callable<List<Series>>() {
            @Override
            public List<Series> call() throws Exception {
                final Cursor _cursor = c_2.b(db, _statement, false, null);
                try {
                    final int _cursorIndexOfSeriesId = b_2.e(_cursor, "seriesId");
                    final int _cursorIndexOfName = b_2.e(_cursor, "name");
                    final int _cursorIndexOfCategoryId = b_2.e(_cursor, "categoryId");
                    final int _cursorIndexOfFavorite = b_2.e(_cursor, "favorite");
                    final int _cursorIndexOfCover = b_2.e(_cursor, "cover");
                    final List<Series> _result = new ArrayList<Series>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new Series(_cursor.getString(_cursorIndexOfSeriesId), _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfCategoryId), _cursor.getInt(_cursorIndexOfFavorite) != 0, _cursor.getString(_cursorIndexOfCover)));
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
