/*
 * Stores and reads Movie rows in movie_table through the RoomDatabase passed to the constructor.
 * The write statements are set up once in the constructor and reused on every call. They are a
 * batch insert that skips conflicting rows, a delete of every row whose favorite is 0, and a
 * favorite update keyed by streamId, and each write method runs inside its own transaction. The
 * list queries acquire a pooled query on each call and return a Single that runs it on
 * subscription, rebuilding a Movie from each cursor row; isFavorite runs at once on the calling
 * thread. The insert writes favorite as 1 or 0, and the queries filter on favorite ==1 or ==0.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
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

import app.model.Movie;
import io.reactivex.Single;

/**
 * Every method goes through the one database field. The statement objects held below are shared by
 * all callers of this instance, so each method that acquires one releases it again in a finally
 * block.
 */
public final class MovieDaoImpl implements MovieDao {
  /**
   * Opens transactions for the write methods and isFavorite, and is the target of every cursor
   * query.
   */
  private final RoomDatabase database;

  /**
   * Batch inserter for Movie. It binds one entity at a time into the INSERT OR IGNORE statement
   * built in the constructor.
   */
  private final EntityInsertionAdapter<Movie> insertAdapter;

  /**
   * Binds a whole Movie into an UPDATE whose WHERE clause matches the same id. On a constraint
   * conflict, the conflicting row is replaced instead of the update failing.
   */
  private final EntityDeletionOrUpdateAdapter<Movie> updateAdapter;

  /**
   * Reusable DELETE that removes only rows with favorite 0. Acquired and released by deleteAll.
   */
  private final SharedSQLiteStatement deleteNonFavoritesStatement;

  /**
   * Reusable UPDATE with two placeholders, the new favorite value and a streamId. Acquired and
   * released by setFavoriteStatus.
   */
  private final SharedSQLiteStatement updateFavoriteStatement;

  /**
   * Only builds the adapter and statement objects around db. No SQL is executed here; each
   * statement's text is supplied through createQuery when it is first used.
   */
  public MovieDaoImpl(RoomDatabase db) {
    this.database = db;
    this.insertAdapter = new EntityInsertionAdapter<Movie>(db) {
      @Override
      public String createQuery() {
        // The 13 placeholders follow the column list in order. nullif(?, 0) turns an id of 0 into
        // NULL before it is stored, while any other id, such as 7, is stored as given. Because of
        // OR IGNORE, a row that breaks a constraint is skipped without an error, and the rest of
        // the batch continues.
        return "INSERT OR IGNORE INTO `movie_table` (`id`,`num`,`name`,`streamId`,`streamIcon`,`rating`,`rating5based`,`added`,`categoryId`,`containerExtension`,`customSid`,`directSource`,`favorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Movie entity) {
        statement.bindLong(1,entity.getId());
        if (entity.getNum() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2,entity.getNum());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3,entity.getName());
        }
        if (entity.getStreamId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4,entity.getStreamId());
        }
        if (entity.getStreamIcon() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5,entity.getStreamIcon());
        }
        if (entity.getRating() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6,entity.getRating());
        }
        if (entity.getRating5based() == null) {
          statement.bindNull(7);
        } else {
          // rating5based is the only floating-point column, so it is bound with bindDouble. NULL
          // is kept distinct from 0.0.
          statement.bindDouble(7,entity.getRating5based());
        }
        if (entity.getAdded() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8,entity.getAdded());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9,entity.getCategoryId());
        }
        if (entity.getContainerExtension() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10,entity.getContainerExtension());
        }
        if (entity.getCustomSid() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11,entity.getCustomSid());
        }
        if (entity.getDirectSource() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12,entity.getDirectSource());
        }
        final int _tmp;
        // The boolean becomes 1 for true and 0 for false. The favorite filters elsewhere (==1,
        // ==0) depend on exactly these two values.
        _tmp = entity.isFavorite() ? 1 : 0;
        statement.bindLong(13,_tmp);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Movie>(db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 13 set every column, and placeholder 14 selects the row by id. With OR
        // REPLACE, a unique conflict caused by the new values deletes the other row instead of
        // aborting.
        return "UPDATE OR REPLACE `movie_table` SET `id` = ?,`num` = ?,`name` = ?,`streamId` = ?,`streamIcon` = ?,`rating` = ?,`rating5based` = ?,`added` = ?,`categoryId` = ?,`containerExtension` = ?,`customSid` = ?,`directSource` = ?,`favorite` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Movie entity) {
        statement.bindLong(1,entity.getId());
        if (entity.getNum() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2,entity.getNum());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3,entity.getName());
        }
        if (entity.getStreamId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4,entity.getStreamId());
        }
        if (entity.getStreamIcon() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5,entity.getStreamIcon());
        }
        if (entity.getRating() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6,entity.getRating());
        }
        if (entity.getRating5based() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7,entity.getRating5based());
        }
        if (entity.getAdded() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8,entity.getAdded());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9,entity.getCategoryId());
        }
        if (entity.getContainerExtension() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10,entity.getContainerExtension());
        }
        if (entity.getCustomSid() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11,entity.getCustomSid());
        }
        if (entity.getDirectSource() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12,entity.getDirectSource());
        }
        final int _tmp;
        _tmp = entity.isFavorite() ? 1 : 0;
        statement.bindLong(13,_tmp);
        // id is bound a second time for the WHERE clause. The row is therefore located by the
        // entity's own id and keeps that id.
        statement.bindLong(14,entity.getId());
      }
    };
    this.deleteNonFavoritesStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Rows with favorite 1, or any nonzero value, survive this delete.
        final String _query = "DELETE from movie_table where favorite==0";
        return _query;
      }
    };
    this.updateFavoriteStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Every row whose streamId equals the bound value is updated, not just the first one. If
        // no row matches, nothing changes and no error is raised.
        final String _query = "Update movie_table SET favorite=? where streamId=?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every Movie field is bound and read as a plain SQLite type, so
   * no type converter classes are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts the whole list as one unit: if insert throws partway through, endTransaction runs
   * without the success mark and none of the rows is kept. Rows skipped by OR IGNORE do not cause
   * a failure. An empty list commits an empty transaction.
   */
  @Override
  public void insertAll(List<Movie> movies) {
    // assertNotSuspendingTransaction() and beginTransaction() run before the try.
    // setTransactionSuccessful() is the last step inside it, so it is reached only when insert()
    // returns normally. endTransaction() sits in finally and runs either way.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Executes the insert statement once per element, in list order.
      this.insertAdapter.insert(movies);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Despite the method's name, only rows with favorite 0 are removed. For example, with 10 rows of
   * which 3 have favorite 1, the 3 favorite rows remain.
   */
  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // acquire() is taken before beginTransaction(). release(_stmt) sits in finally after
    // endTransaction(), so it runs for every acquire(), even when executeUpdateDelete() throws.
    final SupportSQLiteStatement _stmt = this.deleteNonFavoritesStatement.acquire();
    this.database.beginTransaction();
    try {
      // The count of deleted rows is returned by executeUpdateDelete and discarded.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteNonFavoritesStatement.release(_stmt);
    }
  }

  /**
   * The parameter is bound now, but the SELECT runs only when the returned Single is subscribed,
   * and it runs again on each further subscription.
   */
  @Override
  public Single<List<Movie>> searchMoviesByName(final String searchQuery) {
    // Filters on name containing searchQuery anywhere. SQLite LIKE ignores ASCII case, and % or _
    // inside searchQuery act as wildcards. A null searchQuery makes the pattern NULL, so no row
    // matches.
    final String _sql = "SELECT * from movie_table where name LIKE '%'|| ? || '%'";
    // Takes a query object with one argument slot from Room's shared pool. It is given back only
    // in finalize below, because every subscription reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    // The Callable is the work the Single performs. A thrown exception reaches subscribers as an
    // error, and an empty table yields an empty list, not an error.
    return RxRoom.createSingle(new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
        // Opens a cursor on the current thread of the subscription, passing no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(MovieDaoImpl.this.database, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // fails immediately if the table lacks any of the 13 columns, so the table must keep
          // these names.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
          final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          // getCount sizes the list up front, so adding one Movie per row does not resize it.
          final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Movie _item;
            final int _tmpId;
            // id is read with no null check because Movie takes a primitive int for it.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpNum;
            // Each nullable column is tested with isNull before it is read, so a NULL in the row
            // becomes a null field instead of a number.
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
              // A NULL rating5based stays null, while a stored 0.0 becomes Double 0.0.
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
            // Any nonzero value counts as a favorite: 1 maps to true, 0 to false, and a stored 2
            // also maps to true.
            _tmpFavorite = _tmp != 0;
            // The arguments follow the Movie constructor's order, which is the same as the column
            // order used by the insert.
            _item = new Movie(_tmpId,_tmpNum,_tmpName,_tmpStreamId,_tmpStreamIcon,_tmpRating,_tmpRating5based,_tmpAdded,_tmpCategoryId,_tmpContainerExtension,_tmpCustomSid,_tmpDirectSource,_tmpFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when a column lookup or row mapping
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Writes favoriteStatus exactly as given to every row with this streamId. Reads treat any
   * nonzero value as true, but getFavoriteMovies matches only 1 and deleteAll removes only 0. A
   * status of 2 would therefore mark a movie as a favorite and keep it on delete, yet leave it out
   * of the favorites list.
   */
  @Override
  public void setFavoriteStatus(int favoriteStatus, String streamId) {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired and both arguments are bound before the transaction begins.
    // Arguments bound here replace whatever values an earlier call left in the shared statement.
    final SupportSQLiteStatement _stmt = this.updateFavoriteStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, favoriteStatus);
    _argIndex = 2;
    if (streamId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, streamId);
    }
    this.database.beginTransaction();
    try {
      // The number of updated rows is discarded, so a streamId that matches nothing is not
      // reported to the caller.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // The release comes after endTransaction in the same finally block, so the shared statement
      // is given back on both normal return and exception.
      this.updateFavoriteStatement.release(_stmt);
    }
  }

  /**
   * Uses the same per-row mapping as searchMoviesByName. Only the WHERE clause and its bound
   * argument differ.
   */
  @Override
  public Single<List<Movie>> getMoviesByCategory(final String categoryId) {
    // Filters on exact categoryId equality. A null categoryId matches nothing, because = NULL is
    // never true.
    final String _sql = "SELECT * from movie_table where categoryId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    return RxRoom.createSingle(new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
        // Runs each time the Single is subscribed, with the categoryId that was bound when the
        // method was called.
        final Cursor _cursor = DBUtil.query(MovieDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
          final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          // For a category with no rows, the loop never runs and the list stays empty.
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
        _statement.release();
      }
    });
  }

  /**
   * Matches favorite exactly equal to 1. Rows given any other nonzero value through
   * setFavoriteStatus are left out, even though the mapping below would read them as true.
   */
  @Override
  public Single<List<Movie>> getFavoriteMovies() {
    final String _sql = "SELECT * from movie_table Where favorite ==1";
    // There are no placeholders, so the pooled query is acquired with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
        // The cursor mapping matches the other list queries, but favorite is 1 for every row
        // returned here.
        final Cursor _cursor = DBUtil.query(MovieDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
          final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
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

      // Gives the argument-free query back to the pool once the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Movie>> getNonFavoriteMoviesByCategory(final String categoryId) {
    // Same categoryId filter as getMoviesByCategory, but favorites are left out.
    final String _sql = "SELECT * from movie_table where categoryId=? and favorite ==0";
    // Binds categoryId into slot 1. The favorite ==0 condition is a literal in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    return RxRoom.createSingle(new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
        // The cursor holds only rows with favorite 0, so every Movie built here has isFavorite
        // false.
        final Cursor _cursor = DBUtil.query(MovieDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
          final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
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
        _statement.release();
      }
    });
  }

  /**
   * Unlike the list queries, this runs synchronously on the calling thread and blocks until the
   * result is read. EXISTS yields one row holding 1 if some row with this streamId has favorite
   * exactly 1, and 0 otherwise, which maps to true or false.
   */
  @Override
  public Boolean isFavorite(final String streamId) {
    final String _sql = "SELECT EXISTS( SELECT 1 from movie_table WHERE streamId = ? AND favorite == 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (streamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, streamId);
    }
    this.database.assertNotSuspendingTransaction();
    // Same order as insertAll: setTransactionSuccessful() runs only after the result is read, and
    // endTransaction() runs in the outer finally.
    this.database.beginTransaction();
    try {
      final Boolean _result;
      // The query runs inside the transaction opened just above.
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
        // If the cursor has no first row, the result is null rather than false.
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
            // A value of 1 from EXISTS maps to true, and 0 maps to false.
            _result = _tmp != 0;
          }
        } else {
          _result = null;
        }
        this.database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // _statement serves one query here, so release() follows close() directly instead of waiting for
        // finalize.
        _statement.release();
      }
    } finally {
      this.database.endTransaction();
    }
  }
}
