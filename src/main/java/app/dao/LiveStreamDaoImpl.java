/*
 * Persists live stream rows of type CategoryItem in live_table and reads them back in several
 * filtered forms. The constructor prepares an insert-or-replace adapter for insertAll, an update
 * adapter keyed by id and a shared DELETE for deleteAll; writes run in a transaction that commits
 * only when the statement finishes. Each read binds its arguments at call time and returns a
 * Single whose Callable runs the SQL on subscription and maps each cursor row to a CategoryItem by
 * column name. Reads differ in whether the favorite and lock flags come from stored columns or
 * from item_settings_table lookups.
 */
package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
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

import app.model.CategoryItem;
import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveStreamDaoImpl implements LiveStreamDao {
    // Shared database handle; the adapters compile their statements against it and the reads query
    // it directly.
    private final RoomDatabase db;

    // Batch writer for insertAll: compiles the 15-column INSERT and binds one CategoryItem per
    // execution.
    private final EntityInsertionAdapter<CategoryItem> insertionAdapter;

    // Rewrites an existing row, matched by id, with every column of the given item.
    private final EntityDeletionOrUpdateAdapter<CategoryItem> updateAdapter;

    // One compiled DELETE reused across deleteAll calls through acquire and release.
    private final SharedSQLiteStatement deleteAdapter;

    // Only builds the three statement holders; no SQL runs here.
    public LiveStreamDaoImpl(@NonNull final RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<CategoryItem>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL before it reaches the id column, while
                // any other id is stored as given. With OR REPLACE, an item whose id or other
                // unique key already exists replaces that row instead of raising a constraint
                // error. Example: inserting an item with id 7 twice leaves one row holding the
                // second item's values.
                return "INSERT OR REPLACE INTO `live_table` (`id`,`num`,`name`,`streamType`,`streamId`,`streamIcon`,`epgChannelId`,`added`,`categoryId`,`customSid`,`tvArchive`,`directSource`,`tvArchiveDuration`,`isFavorite`,`isLocked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final CategoryItem entity) {
                // id has no null branch; the nullif in the SQL, not this call, decides whether a 0
                // is stored.
                statement.bindLong(1, entity.getId());
                // From here to position 13 each nullable field is bound as NULL when absent;
                // Integer values go through bindLong and Strings through bindString.
                if (entity.getNum() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getNum());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getStreamType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getStreamType());
                }
                if (entity.getStreamId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getStreamId());
                }
                if (entity.getStreamIcon() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getStreamIcon());
                }
                if (entity.getEpgChannelId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getEpgChannelId());
                }
                if (entity.getAdded() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getAdded());
                }
                if (entity.getCategoryId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCategoryId());
                }
                if (entity.getCustomSid() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getCustomSid());
                }
                // tvArchive and tvArchiveDuration are nullable integers, so an absent archive
                // setting is stored as NULL rather than 0.
                if (entity.getTvArchive() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getTvArchive());
                }
                if (entity.getDirectSource() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getDirectSource());
                }
                if (entity.getTvArchiveDuration() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getTvArchiveDuration());
                }
                // isFavorite and isLocked are bound directly as numbers with no null branch, so
                // the stored value is whatever the item holds.
                statement.bindLong(14, entity.isFavorite);
                statement.bindLong(15, entity.isLocked);
            }
        }
        ;
        // Built alongside the insert adapter, with the same column list plus a WHERE on id.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CategoryItem>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Binds 16 placeholders: the first 15 set every column and the 16th selects the
                // row by id. OR REPLACE lets the update overwrite another row that would otherwise
                // clash on a unique key. If no row has the given id, nothing changes.
                return "UPDATE OR REPLACE `live_table` SET `id` = ?,`num` = ?,`name` = ?,`streamType` = ?,`streamId` = ?,`streamIcon` = ?,`epgChannelId` = ?,`added` = ?,`categoryId` = ?,`customSid` = ?,`tvArchive` = ?,`directSource` = ?,`tvArchiveDuration` = ?,`isFavorite` = ?,`isLocked` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final CategoryItem entity) {
                // Position 1 writes the id back into the id column; with position 16 from the same
                // getter, the row keeps its key.
                statement.bindLong(1, entity.getId());
                // Positions 2 to 15 mirror the insert adapter's binding exactly, so a new column
                // has to be added to both adapters and both SQL strings.
                if (entity.getNum() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getNum());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getStreamType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getStreamType());
                }
                if (entity.getStreamId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getStreamId());
                }
                if (entity.getStreamIcon() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getStreamIcon());
                }
                if (entity.getEpgChannelId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getEpgChannelId());
                }
                if (entity.getAdded() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getAdded());
                }
                if (entity.getCategoryId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCategoryId());
                }
                if (entity.getCustomSid() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getCustomSid());
                }
                if (entity.getTvArchive() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getTvArchive());
                }
                if (entity.getDirectSource() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getDirectSource());
                }
                if (entity.getTvArchiveDuration() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getTvArchiveDuration());
                }
                statement.bindLong(14, entity.isFavorite);
                statement.bindLong(15, entity.isLocked);
                // The WHERE id comes from the same getId call as position 1, so the matched row
                // keeps its id.
                statement.bindLong(16, entity.getId());
            }
        }
        ;
        this.deleteAdapter = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Clears the whole table in one statement; this statement does not touch
                // item_settings_table, which the reads below consult by id or streamId.
                return "DELETE from live_table";
            }
        }
        ;
    }

    // No converters are needed, because every column maps directly to a string, a number or NULL.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // The setTransactionSuccessful call sits inside the try after the batch, so it is skipped when
    // the batch throws. The endTransaction call in finally runs on both paths.
    @Override
    public void insertAll(final List<CategoryItem> streams) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // An empty list writes nothing and still commits an empty transaction.
            this.insertionAdapter.insert(streams);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is obtained before the try and handed back in finally, after endTransaction, whether
        // the delete succeeds or throws.
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteAdapter.acquire();
        this.db.beginTransaction();
        try {
            // Removes every row; the affected-row count it returns is discarded.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteAdapter.release(_stmt);
        }
    }

    @NonNull
    @Override
    public Single<List<CategoryItem>> getAllLiveStreams() {
        // Reads every stored column as is, so isFavorite and isLocked here come from live_table
        // itself, not from item_settings_table. Without ORDER BY, SQLite guarantees no particular
        // row order.
        final String _sql = "SELECT * from live_table";
        // No arguments to bind; the same pooled query serves every subscription until finalize
        // releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query runs when the Single is subscribed, not when this method returns.
        return RxRoom.createSingle(new Callable<List<CategoryItem>>() {
            @Override
            @NonNull
            public List<CategoryItem> call() throws Exception {
                // Direct query on the database, with no cursor copy and no cancellation signal;
                // errors propagate to the Single's subscriber.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Resolving all 15 indexes by name before the loop makes the mapping
                    // independent of the table's column order and throws at once if a column is
                    // missing.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
                    final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
                    final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
                    final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
                    final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
                    final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
                    final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
                    final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
                    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
                    // Sized from the cursor's row count; no rows gives an empty list rather than
                    // an error.
                    final List<CategoryItem> _result = new ArrayList<CategoryItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CategoryItem _item;
                        final int _tmpId;
                        // id is read as a plain int with no null check, matching the way it is
                        // bound on insert.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final Integer _tmpNum;
                        // Nullable integers check isNull first, because getInt returns a primitive
                        // and cannot report NULL; a NULL num becomes a null Integer.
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
                        final String _tmpStreamType;
                        if (_cursor.isNull(_cursorIndexOfStreamType)) {
                            _tmpStreamType = null;
                        } else {
                            _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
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
                        final String _tmpEpgChannelId;
                        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                            _tmpEpgChannelId = null;
                        } else {
                            _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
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
                        final String _tmpCustomSid;
                        if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                            _tmpCustomSid = null;
                        } else {
                            _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
                        }
                        final Integer _tmpTvArchive;
                        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
                            _tmpTvArchive = null;
                        } else {
                            _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
                        }
                        final String _tmpDirectSource;
                        if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                            _tmpDirectSource = null;
                        } else {
                            _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
                        }
                        final Integer _tmpTvArchiveDuration;
                        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
                            _tmpTvArchiveDuration = null;
                        } else {
                            _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
                        }
                        final int _tmpIsFavorite;
                        // isFavorite and isLocked are read as plain ints without a null check,
                        // mirroring how insertAll binds them.
                        _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
                        final int _tmpIsLocked;
                        _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
                        // Because values were fetched by name, it is this argument order, not the
                        // table's column order, that must match the CategoryItem constructor.
                        _item = new CategoryItem(_tmpId, _tmpNum, _tmpName, _tmpStreamType, _tmpStreamId, _tmpStreamIcon, _tmpEpgChannelId, _tmpAdded, _tmpCategoryId, _tmpCustomSid, _tmpTvArchive, _tmpDirectSource, _tmpTvArchiveDuration, _tmpIsFavorite, _tmpIsLocked);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed even when mapping throws; the pooled query stays held until finalize.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the pooled query once the Callable is collected, since each
                // subscription reuses it.
                _statement.release();
            }
        });
    }

    @NonNull
    @Override
    public Single<List<CategoryItem>> searchLiveStreams(final String query) {
        // Substring match: the argument is wrapped in % on both sides, so "news" matches "Evening
        // News". SQLite's LIKE ignores ASCII case by default, a % or _ inside the argument acts as
        // a wildcard, and an empty string matches every non-NULL name.
        final String _sql = "SELECT * from live_table where name LIKE '%'|| ? || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null query concatenates to NULL, and name LIKE NULL is not true for any row, so the
        // Single then emits an empty list.
        if (query == null) {
            _statement.bindNull(1);
        } else {
            // Bound at call time, so the Single searches for the value passed here even if it is
            // subscribed much later.
            _statement.bindString(1, query);
        }
        return RxRoom.createSingle(new Callable<List<CategoryItem>>() {
            @Override
            @NonNull
            public List<CategoryItem> call() throws Exception {
                // Same cursor mapping as getAllLiveStreams; SELECT * returns the stored flag
                // columns, so favorite and lock values come from live_table.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
                    final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
                    final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
                    final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
                    final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
                    final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
                    final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
                    final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
                    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
                    // Holds only rows whose name matched; rows with a NULL name do not match any
                    // pattern.
                    final List<CategoryItem> _result = new ArrayList<CategoryItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CategoryItem _item;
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
                        final String _tmpStreamType;
                        if (_cursor.isNull(_cursorIndexOfStreamType)) {
                            _tmpStreamType = null;
                        } else {
                            _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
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
                        final String _tmpEpgChannelId;
                        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                            _tmpEpgChannelId = null;
                        } else {
                            _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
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
                        final String _tmpCustomSid;
                        if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                            _tmpCustomSid = null;
                        } else {
                            _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
                        }
                        final Integer _tmpTvArchive;
                        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
                            _tmpTvArchive = null;
                        } else {
                            _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
                        }
                        final String _tmpDirectSource;
                        if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                            _tmpDirectSource = null;
                        } else {
                            _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
                        }
                        final Integer _tmpTvArchiveDuration;
                        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
                            _tmpTvArchiveDuration = null;
                        } else {
                            _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
                        }
                        final int _tmpIsFavorite;
                        _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
                        final int _tmpIsLocked;
                        _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
                        // Same 15-argument order as the other reads; a change to the CategoryItem
                        // constructor needs the same edit in every read method.
                        _item = new CategoryItem(_tmpId, _tmpNum, _tmpName, _tmpStreamType, _tmpStreamId, _tmpStreamIcon, _tmpEpgChannelId, _tmpAdded, _tmpCategoryId, _tmpCustomSid, _tmpTvArchive, _tmpDirectSource, _tmpTvArchiveDuration, _tmpIsFavorite, _tmpIsLocked);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed on every path before the result or the exception leaves call.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The bound search string stays in the pooled query until this release.
                _statement.release();
            }
        });
    }

    @NonNull
    @Override
    public Single<List<CategoryItem>> getLiveStreamsByCategory(final String categoryId) {
        // Selects categoryId twice and computes both flags instead of reading the stored columns.
        // isFavorite is 1 when item_settings_table holds a row with origin 1, isFavorite 1 and
        // entityId equal to this row's streamId; isLocked uses the same test keyed by the row's id
        // instead. Example: a row with id 5 and streamId 900 is favorite through a settings row
        // for 900 and locked through one for 5.
        final String _sql = "SELECT id,num, name,streamType, streamId, categoryId, streamIcon,epgChannelId,added,categoryId,customSid, tvArchive,directSource,tvArchiveDuration,  (SELECT EXISTS( SELECT 1 from item_settings_table WHERE entityId = ctable.streamId AND origin=1 AND isFavorite == 1)) as isFavorite, (SELECT EXISTS( SELECT 1 from item_settings_table WHERE entityId = ctable.id AND origin=1 AND isLocked == 1)) as isLocked from live_table as ctable where categoryId =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null categoryId binds NULL, and categoryId = NULL matches no row, so the result is
        // empty; this method cannot select rows that have no category.
        if (categoryId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, categoryId);
        }
        // The bound value is fixed now; a later subscription still runs the query for this
        // categoryId.
        return RxRoom.createSingle(new Callable<List<CategoryItem>>() {
            @Override
            @NonNull
            public List<CategoryItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
                    final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
                    // categoryId comes before streamIcon in this SELECT, unlike the table order;
                    // looking up by name keeps the mapping correct.
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
                    final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
                    final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
                    // Both lookups use the same name and so resolve to the same index; the value
                    // passed to the constructor comes from the first.
                    final int _cursorIndexOfCategoryId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
                    final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
                    final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
                    final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
                    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
                    final List<CategoryItem> _result = new ArrayList<CategoryItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CategoryItem _item;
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
                        final String _tmpStreamType;
                        if (_cursor.isNull(_cursorIndexOfStreamType)) {
                            _tmpStreamType = null;
                        } else {
                            _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                        }
                        final Integer _tmpStreamId;
                        if (_cursor.isNull(_cursorIndexOfStreamId)) {
                            _tmpStreamId = null;
                        } else {
                            _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
                        }
                        final String _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        final String _tmpStreamIcon;
                        if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                            _tmpStreamIcon = null;
                        } else {
                            _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                        }
                        final String _tmpEpgChannelId;
                        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                            _tmpEpgChannelId = null;
                        } else {
                            _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
                        }
                        final String _tmpAdded;
                        if (_cursor.isNull(_cursorIndexOfAdded)) {
                            _tmpAdded = null;
                        } else {
                            _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                        }
                        // The second categoryId column is read but not used
                        if (!_cursor.isNull(_cursorIndexOfCategoryId_1)) {
                            _cursor.getString(_cursorIndexOfCategoryId_1);
                        }
                        final String _tmpCustomSid;
                        if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                            _tmpCustomSid = null;
                        } else {
                            _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
                        }
                        final Integer _tmpTvArchive;
                        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
                            _tmpTvArchive = null;
                        } else {
                            _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
                        }
                        final String _tmpDirectSource;
                        if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                            _tmpDirectSource = null;
                        } else {
                            _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
                        }
                        final Integer _tmpTvArchiveDuration;
                        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
                            _tmpTvArchiveDuration = null;
                        } else {
                            _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
                        }
                        // These two ints are the computed EXISTS results, so each is exactly 0 or
                        // 1 here.
                        final int _tmpIsFavorite;
                        _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
                        final int _tmpIsLocked;
                        _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
                        // categoryId goes in ninth position, after added, even though the query
                        // listed it sixth.
                        _item = new CategoryItem(_tmpId, _tmpNum, _tmpName, _tmpStreamType, _tmpStreamId, _tmpStreamIcon, _tmpEpgChannelId, _tmpAdded, _tmpCategoryId, _tmpCustomSid, _tmpTvArchive, _tmpDirectSource, _tmpTvArchiveDuration, _tmpIsFavorite, _tmpIsLocked);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed on every path, as in the other reads.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query, which still holds the bound categoryId, once the
                // Callable is collected.
                _statement.release();
            }
        });
    }

    @NonNull
    @Override
    public Single<List<CategoryItem>> getFavoriteLiveStreams() {
        // Keeps rows for which item_settings_table has at least one row with origin 1, entityId
        // equal to the streamId and isFavorite 1. count(id) > 0 acts like EXISTS, so duplicate
        // settings rows do not duplicate a stream. Results come back in ascending id order.
        final String _sql = "SELECT * from live_table Where (Select count(id) from item_settings_table where item_settings_table.origin=1 and item_settings_table.entityId= live_table.streamId AND item_settings_table.isFavorite==1)>0  ORDER BY id";
        // No arguments: the favorite test depends only on table contents.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<CategoryItem>>() {
            @Override
            @NonNull
            public List<CategoryItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
                    final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
                    final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
                    final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
                    final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
                    final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
                    final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
                    final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
                    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
                    // Rows already arrive in id order from the SQL, and the loop keeps that order.
                    final List<CategoryItem> _result = new ArrayList<CategoryItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CategoryItem _item;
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
                        final String _tmpStreamType;
                        if (_cursor.isNull(_cursorIndexOfStreamType)) {
                            _tmpStreamType = null;
                        } else {
                            _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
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
                        final String _tmpEpgChannelId;
                        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                            _tmpEpgChannelId = null;
                        } else {
                            _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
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
                        final String _tmpCustomSid;
                        if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                            _tmpCustomSid = null;
                        } else {
                            _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
                        }
                        final Integer _tmpTvArchive;
                        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
                            _tmpTvArchive = null;
                        } else {
                            _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
                        }
                        final String _tmpDirectSource;
                        if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                            _tmpDirectSource = null;
                        } else {
                            _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
                        }
                        final Integer _tmpTvArchiveDuration;
                        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
                            _tmpTvArchiveDuration = null;
                        } else {
                            _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
                        }
                        final int _tmpIsFavorite;
                        // Unlike getLiveStreamsByCategory, these flags come from live_table's
                        // stored columns through SELECT *, so a row selected here as favorite can
                        // still carry isFavorite 0.
                        _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
                        final int _tmpIsLocked;
                        _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
                        _item = new CategoryItem(_tmpId, _tmpNum, _tmpName, _tmpStreamType, _tmpStreamId, _tmpStreamIcon, _tmpEpgChannelId, _tmpAdded, _tmpCategoryId, _tmpCustomSid, _tmpTvArchive, _tmpDirectSource, _tmpTvArchiveDuration, _tmpIsFavorite, _tmpIsLocked);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Gives the argument-free query back to the pool once no subscription can reuse
                // it.
                _statement.release();
            }
        });
    }
}
