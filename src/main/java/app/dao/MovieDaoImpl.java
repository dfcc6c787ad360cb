package app.dao;

import android.database.Cursor;

import androidx.room.f0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.Movie;
import q0.j_2;
import q0.k_2;
import q0.o_2;
import q0.p_2;
import q0.q_2;
import s0.b_2;
import s0.c_2;

/**
 * Reads and writes movie_table. Rows with favorite 1 survive deleteAll, and each read method
 * builds a new list from a cursor every time its call() runs.
 */
public final class MovieDaoImpl implements MovieDao {
  private final f0_2 database;

  private final k_2<Movie> insertAdapter;

  private final j_2<Movie> updateAdapter;

  private final q_2 deleteNonFavoritesStatement;

  private final q_2 updateFavoriteStatement;

  public MovieDaoImpl(f0_2 db) {
    this.database = db;
    this.insertAdapter = new k_2<Movie>(db) {
      @Override
      public String d() {
        // INSERT OR IGNORE skips a row that clashes with an existing key or unique column, so the
        // stored row and its favorite flag are kept. nullif turns an id of 0 into NULL, so 0 is
        // never stored as an id value.
        return "INSERT OR IGNORE INTO `movie_table` (`id`,`num`,`name`,`streamId`,`streamIcon`,`rating`,`rating5based`,`added`,`categoryId`,`containerExtension`,`customSid`,`directSource`,`favorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(u0.f_2 statement, Movie entity) {
        statement.z(1,entity.getId());
        if (entity.getNum() == null) {
          statement.Q(2);
        } else {
          statement.z(2,entity.getNum());
        }
        if (entity.getName() == null) {
          statement.Q(3);
        } else {
          statement.i(3,entity.getName());
        }
        if (entity.getStreamId() == null) {
          statement.Q(4);
        } else {
          statement.z(4,entity.getStreamId());
        }
        if (entity.getStreamIcon() == null) {
          statement.Q(5);
        } else {
          statement.i(5,entity.getStreamIcon());
        }
        if (entity.getRating() == null) {
          statement.Q(6);
        } else {
          statement.i(6,entity.getRating());
        }
        if (entity.getRating5based() == null) {
          statement.Q(7);
        } else {
          statement.n(7,entity.getRating5based());
        }
        if (entity.getAdded() == null) {
          statement.Q(8);
        } else {
          statement.i(8,entity.getAdded());
        }
        if (entity.getCategoryId() == null) {
          statement.Q(9);
        } else {
          statement.i(9,entity.getCategoryId());
        }
        if (entity.getContainerExtension() == null) {
          statement.Q(10);
        } else {
          statement.i(10,entity.getContainerExtension());
        }
        if (entity.getCustomSid() == null) {
          statement.Q(11);
        } else {
          statement.i(11,entity.getCustomSid());
        }
        if (entity.getDirectSource() == null) {
          statement.Q(12);
        } else {
          statement.i(12,entity.getDirectSource());
        }
        // favorite is stored as exactly 1 or 0, which the favorite==1 and favorite==0 queries
        // below rely on.
        final int _tmp;
        _tmp = entity.isFavorite() ? 1 : 0;
        statement.z(13,_tmp);
      }
    };
    this.updateAdapter = new j_2<Movie>(db) {
      @Override
      public String d() {
        // UPDATE OR REPLACE deletes any other row whose unique column would clash with the new
        // values, rather than failing the update.
        return "UPDATE OR REPLACE `movie_table` SET `id` = ?,`num` = ?,`name` = ?,`streamId` = ?,`streamIcon` = ?,`rating` = ?,`rating5based` = ?,`added` = ?,`categoryId` = ?,`containerExtension` = ?,`customSid` = ?,`directSource` = ?,`favorite` = ? WHERE `id` = ?";
      }

      @Override
      public void g(u0.f_2 statement, Movie entity) {
        statement.z(1,entity.getId());
        if (entity.getNum() == null) {
          statement.Q(2);
        } else {
          statement.z(2,entity.getNum());
        }
        if (entity.getName() == null) {
          statement.Q(3);
        } else {
          statement.i(3,entity.getName());
        }
        if (entity.getStreamId() == null) {
          statement.Q(4);
        } else {
          statement.z(4,entity.getStreamId());
        }
        if (entity.getStreamIcon() == null) {
          statement.Q(5);
        } else {
          statement.i(5,entity.getStreamIcon());
        }
        if (entity.getRating() == null) {
          statement.Q(6);
        } else {
          statement.i(6,entity.getRating());
        }
        if (entity.getRating5based() == null) {
          statement.Q(7);
        } else {
          statement.n(7,entity.getRating5based());
        }
        if (entity.getAdded() == null) {
          statement.Q(8);
        } else {
          statement.i(8,entity.getAdded());
        }
        if (entity.getCategoryId() == null) {
          statement.Q(9);
        } else {
          statement.i(9,entity.getCategoryId());
        }
        if (entity.getContainerExtension() == null) {
          statement.Q(10);
        } else {
          statement.i(10,entity.getContainerExtension());
        }
        if (entity.getCustomSid() == null) {
          statement.Q(11);
        } else {
          statement.i(11,entity.getCustomSid());
        }
        if (entity.getDirectSource() == null) {
          statement.Q(12);
        } else {
          statement.i(12,entity.getDirectSource());
        }
        final int _tmp;
        _tmp = entity.isFavorite() ? 1 : 0;
        statement.z(13,_tmp);
        // Parameter 14 feeds WHERE id = ? with the same id as parameter 1. The id never changes,
        // and a Movie with no stored row updates nothing.
        statement.z(14,entity.getId());
      }
    };
    this.deleteNonFavoritesStatement = new q_2(db) {
      @Override
      public String d() {
        // Only rows with favorite 0 are deleted. Favorites stay, and so do rows whose favorite is
        // NULL, because NULL==0 is never true.
        final String _query = "DELETE from movie_table where favorite==0";
        return _query;
      }
    };
    this.updateFavoriteStatement = new q_2(db) {
      @Override
      public String d() {
        // Matches on streamId, not id, so every row sharing that streamId changes together.
        final String _query = "Update movie_table SET favorite=? where streamId=?";
        return _query;
      }
    };
  }

  /**
   * Empty, because every Movie field is bound and read as a plain column type.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(List<Movie> liveStreamEntity) {
    // d() and e() run before the try. y() is the last step inside it, so it is reached only when
    // h() returns normally. i() sits in finally and runs either way.
    this.database.d();
    this.database.e();
    try {
      this.insertAdapter.h(liveStreamEntity);
      this.database.y();
    } finally {
      this.database.i();
    }
  }

  @Override
  public void deleteAll() {
    this.database.d();
    // a() is taken before e(). f(_stmt) sits in finally after i(), so it runs for every a(), even
    // when l() throws.
    final u0.f_2 _stmt = this.deleteNonFavoritesStatement.a();
    this.database.e();
    try {
      _stmt.l();
      this.database.y();
    } finally {
      this.database.i();
      this.deleteNonFavoritesStatement.f(_stmt);
    }
  }

  @Override
  public s8.f_2<List<Movie>> getLiveStreamsByCategory(final String searchQuery) {
    // Filters on name containing searchQuery anywhere; categoryId is not used. SQLite LIKE ignores
    // ASCII case, and % or _ inside searchQuery act as wildcards. A null searchQuery makes the
    // pattern NULL, so no row matches.
    final String _sql = "SELECT * from movie_table where name LIKE '%'|| ? || '%'";
    // The 1 equals the number of ? in _sql; change both together.
    final o_2 _statement = o_2.j(_sql, 1);
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.Q(_argIndex);
    } else {
      _statement.i(_argIndex, searchQuery);
    }
    return p_2.a(new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
        // Every call() reruns the query with the same bound _statement, so each result reflects
        // the table at that moment.
        final Cursor _cursor = c_2.b(MovieDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfNum = b_2.e(_cursor, "num");
          final int _cursorIndexOfName = b_2.e(_cursor, "name");
          final int _cursorIndexOfStreamId = b_2.e(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = b_2.e(_cursor, "streamIcon");
          final int _cursorIndexOfRating = b_2.e(_cursor, "rating");
          final int _cursorIndexOfRating5based = b_2.e(_cursor, "rating5based");
          final int _cursorIndexOfAdded = b_2.e(_cursor, "added");
          final int _cursorIndexOfCategoryId = b_2.e(_cursor, "categoryId");
          final int _cursorIndexOfContainerExtension = b_2.e(_cursor, "containerExtension");
          final int _cursorIndexOfCustomSid = b_2.e(_cursor, "customSid");
          final int _cursorIndexOfDirectSource = b_2.e(_cursor, "directSource");
          final int _cursorIndexOfFavorite = b_2.e(_cursor, "favorite");
          // With no matching rows the result is an empty list, never null.
          final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Movie _item;
            final int _tmpId;
            // id is read with no null check, unlike the nullable columns below.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final Double _tmpRating5based;
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
              _tmpRating5based = null;
            } else {
              _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
            }
            final String _tmpAdded;
            if (_cursor.isNull(_cursorIndexOfAdded)) {
              _tmpAdded = null;
            } else {
              _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpContainerExtension;
            if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
              _tmpContainerExtension = null;
            } else {
              _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
            }
            final String _tmpCustomSid;
            if (_cursor.isNull(_cursorIndexOfCustomSid)) {
              _tmpCustomSid = null;
            } else {
              _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
            }
            final String _tmpDirectSource;
            if (_cursor.isNull(_cursorIndexOfDirectSource)) {
              _tmpDirectSource = null;
            } else {
              _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
            }
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            // Any non-zero value reads as favorite. A value other than 1 would still be missed by
            // the favorite==1 query.
            _tmpFavorite = _tmp != 0;
            _item = new Movie(_tmpId,_tmpNum,_tmpName,_tmpStreamId,_tmpStreamIcon,_tmpRating,_tmpRating5based,_tmpAdded,_tmpCategoryId,_tmpContainerExtension,_tmpCustomSid,_tmpDirectSource,_tmpFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, even if building a Movie throws.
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
  public void setFavoriteStatus(int favoriteStatus, String id) {
    this.database.d();
    final u0.f_2 _stmt = this.updateFavoriteStatement.a();
    int _argIndex = 1;
    _stmt.z(_argIndex, favoriteStatus);
    _argIndex = 2;
    if (id == null) {
      _stmt.Q(_argIndex);
    } else {
      _stmt.i(_argIndex, id);
    }
    this.database.e();
    try {
      _stmt.l();
      this.database.y();
    } finally {
      this.database.i();
      this.updateFavoriteStatement.f(_stmt);
    }
  }

  @Override
  public s8.f_2<List<Movie>> getLiveStreamsByName(final String searchQuery) {
    // Filters on exact categoryId equality; name is not used. A null searchQuery matches nothing,
    // because = NULL is never true.
    final String _sql = "SELECT * from movie_table where categoryId=?";
    final o_2 _statement = o_2.j(_sql, 1);
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.Q(_argIndex);
    } else {
      _statement.i(_argIndex, searchQuery);
    }
    return p_2.a(new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
        final Cursor _cursor = c_2.b(MovieDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfNum = b_2.e(_cursor, "num");
          final int _cursorIndexOfName = b_2.e(_cursor, "name");
          final int _cursorIndexOfStreamId = b_2.e(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = b_2.e(_cursor, "streamIcon");
          final int _cursorIndexOfRating = b_2.e(_cursor, "rating");
          final int _cursorIndexOfRating5based = b_2.e(_cursor, "rating5based");
          final int _cursorIndexOfAdded = b_2.e(_cursor, "added");
          final int _cursorIndexOfCategoryId = b_2.e(_cursor, "categoryId");
          final int _cursorIndexOfContainerExtension = b_2.e(_cursor, "containerExtension");
          final int _cursorIndexOfCustomSid = b_2.e(_cursor, "customSid");
          final int _cursorIndexOfDirectSource = b_2.e(_cursor, "directSource");
          final int _cursorIndexOfFavorite = b_2.e(_cursor, "favorite");
          final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Movie _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final Double _tmpRating5based;
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
              _tmpRating5based = null;
            } else {
              _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
            }
            final String _tmpAdded;
            if (_cursor.isNull(_cursorIndexOfAdded)) {
              _tmpAdded = null;
            } else {
              _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpContainerExtension;
            if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
              _tmpContainerExtension = null;
            } else {
              _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
            }
            final String _tmpCustomSid;
            if (_cursor.isNull(_cursorIndexOfCustomSid)) {
              _tmpCustomSid = null;
            } else {
              _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
            }
            final String _tmpDirectSource;
            if (_cursor.isNull(_cursorIndexOfDirectSource)) {
              _tmpDirectSource = null;
            } else {
              _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
            }
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            _item = new Movie(_tmpId,_tmpNum,_tmpName,_tmpStreamId,_tmpStreamIcon,_tmpRating,_tmpRating5based,_tmpAdded,_tmpCategoryId,_tmpContainerExtension,_tmpCustomSid,_tmpDirectSource,_tmpFavorite);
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

  @Override
  public s8.f_2<List<Movie>> getFavoriteLiveStreams() {
    // Only rows with favorite exactly 1 are returned.
    final String _sql = "SELECT * from movie_table Where favorite ==1";
    // 0 because _sql has no placeholders.
    final o_2 _statement = o_2.j(_sql, 0);
    return p_2.a(new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
        final Cursor _cursor = c_2.b(MovieDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfNum = b_2.e(_cursor, "num");
          final int _cursorIndexOfName = b_2.e(_cursor, "name");
          final int _cursorIndexOfStreamId = b_2.e(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = b_2.e(_cursor, "streamIcon");
          final int _cursorIndexOfRating = b_2.e(_cursor, "rating");
          final int _cursorIndexOfRating5based = b_2.e(_cursor, "rating5based");
          final int _cursorIndexOfAdded = b_2.e(_cursor, "added");
          final int _cursorIndexOfCategoryId = b_2.e(_cursor, "categoryId");
          final int _cursorIndexOfContainerExtension = b_2.e(_cursor, "containerExtension");
          final int _cursorIndexOfCustomSid = b_2.e(_cursor, "customSid");
          final int _cursorIndexOfDirectSource = b_2.e(_cursor, "directSource");
          final int _cursorIndexOfFavorite = b_2.e(_cursor, "favorite");
          final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Movie _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final Double _tmpRating5based;
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
              _tmpRating5based = null;
            } else {
              _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
            }
            final String _tmpAdded;
            if (_cursor.isNull(_cursorIndexOfAdded)) {
              _tmpAdded = null;
            } else {
              _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpContainerExtension;
            if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
              _tmpContainerExtension = null;
            } else {
              _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
            }
            final String _tmpCustomSid;
            if (_cursor.isNull(_cursorIndexOfCustomSid)) {
              _tmpCustomSid = null;
            } else {
              _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
            }
            final String _tmpDirectSource;
            if (_cursor.isNull(_cursorIndexOfDirectSource)) {
              _tmpDirectSource = null;
            } else {
              _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
            }
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            _item = new Movie(_tmpId,_tmpNum,_tmpName,_tmpStreamId,_tmpStreamIcon,_tmpRating,_tmpRating5based,_tmpAdded,_tmpCategoryId,_tmpContainerExtension,_tmpCustomSid,_tmpDirectSource,_tmpFavorite);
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

  @Override
  public s8.f_2<List<Movie>> searchLiveStreams(final String searchQuery) {
    // Same categoryId filter as getLiveStreamsByName, but favorites are left out. Name is not
    // searched.
    final String _sql = "SELECT * from movie_table where categoryId=? and favorite ==0";
    final o_2 _statement = o_2.j(_sql, 1);
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.Q(_argIndex);
    } else {
      _statement.i(_argIndex, searchQuery);
    }
    return p_2.a(new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
        final Cursor _cursor = c_2.b(MovieDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfNum = b_2.e(_cursor, "num");
          final int _cursorIndexOfName = b_2.e(_cursor, "name");
          final int _cursorIndexOfStreamId = b_2.e(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = b_2.e(_cursor, "streamIcon");
          final int _cursorIndexOfRating = b_2.e(_cursor, "rating");
          final int _cursorIndexOfRating5based = b_2.e(_cursor, "rating5based");
          final int _cursorIndexOfAdded = b_2.e(_cursor, "added");
          final int _cursorIndexOfCategoryId = b_2.e(_cursor, "categoryId");
          final int _cursorIndexOfContainerExtension = b_2.e(_cursor, "containerExtension");
          final int _cursorIndexOfCustomSid = b_2.e(_cursor, "customSid");
          final int _cursorIndexOfDirectSource = b_2.e(_cursor, "directSource");
          final int _cursorIndexOfFavorite = b_2.e(_cursor, "favorite");
          final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Movie _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final Double _tmpRating5based;
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
              _tmpRating5based = null;
            } else {
              _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
            }
            final String _tmpAdded;
            if (_cursor.isNull(_cursorIndexOfAdded)) {
              _tmpAdded = null;
            } else {
              _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpContainerExtension;
            if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
              _tmpContainerExtension = null;
            } else {
              _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
            }
            final String _tmpCustomSid;
            if (_cursor.isNull(_cursorIndexOfCustomSid)) {
              _tmpCustomSid = null;
            } else {
              _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
            }
            final String _tmpDirectSource;
            if (_cursor.isNull(_cursorIndexOfDirectSource)) {
              _tmpDirectSource = null;
            } else {
              _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
            }
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            _item = new Movie(_tmpId,_tmpNum,_tmpName,_tmpStreamId,_tmpStreamIcon,_tmpRating,_tmpRating5based,_tmpAdded,_tmpCategoryId,_tmpContainerExtension,_tmpCustomSid,_tmpDirectSource,_tmpFavorite);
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

  @Override
  public Boolean isLiveStreamLocked(final String streamId) {
    // EXISTS always yields 0 or 1, so with this SQL the null branches below are not reached. The
    // result is true only when some row with that streamId has favorite exactly 1, and a null
    // streamId gives false.
    final String _sql = "SELECT EXISTS( SELECT 1 from movie_table WHERE streamId = ? AND favorite == 1)";
    final o_2 _statement = o_2.j(_sql, 1);
    int _argIndex = 1;
    if (streamId == null) {
      _statement.Q(_argIndex);
    } else {
      _statement.i(_argIndex, streamId);
    }
    this.database.d();
    // Same order as insertAll: y() runs only after the result is read, and i() runs in the outer
    // finally.
    this.database.e();
    try {
      final Boolean _result;
      final Cursor _cursor = c_2.b(this.database, _statement, false, null);
      try {
        if (_cursor.moveToFirst()) {
          final Integer _tmp;
          if (_cursor.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(0);
          }
          if (_tmp == null) {
            _result = null;
          } else {
            _result = _tmp != 0;
          }
        } else {
          _result = null;
        }
        this.database.y();
        return _result;
      } finally {
        _cursor.close();
        // _statement serves one query here, so v() follows close() directly instead of waiting for
        // finalize.
        _statement.v();
      }
    } finally {
      this.database.i();
    }
  }
}
