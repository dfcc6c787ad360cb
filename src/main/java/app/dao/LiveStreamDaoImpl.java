package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.f0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.CategoryItem;
import q0.o_2;
import q0.p_2;
import q0.q_2;
import s0.b_2;
import s0.c_2;

/**
 * Data access for CategoryItem rows in live_table. The by-category query derives isFavorite and
 * isLocked from item_settings_table. The other two queries return the values stored on the row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveStreamDaoImpl implements LiveStreamDao {
    private final f0_2 db;

    private final q0.k_2<CategoryItem> insertionAdapter;

    private final q0.j_2<CategoryItem> updateAdapter;

    private final q_2 deleteAdapter;

    // All three statement holders are built on the same database object that the query methods
    // use.
    public LiveStreamDaoImpl(@NonNull final f0_2 __db) {
        this.db = __db;
        this.insertionAdapter = new q0.k_2<CategoryItem>(__db) {
            @Override
            @NonNull
            public String d() {
                // nullif turns an id of 0 into NULL, so an entity whose id is 0 is inserted with a
                // NULL id rather than 0. Because of OR REPLACE, a row that clashes on a unique key
                // is replaced rather than rejected. The fifteen placeholders follow the column
                // list in order.
                return "INSERT OR REPLACE INTO `live_table` (`id`,`num`,`name`,`streamType`,`streamId`,`streamIcon`,`epgChannelId`,`added`,`categoryId`,`customSid`,`tvArchive`,`directSource`,`tvArchiveDuration`,`isFavorite`,`isLocked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(@NonNull final u0.f_2 statement, final CategoryItem entity) {
                // Placeholder positions start at 1 and must follow the column list in the SQL
                // above. Reordering either side without the other writes values into the wrong
                // columns.
                statement.z(1, entity.getId());
                // Each nullable getter gets its own null branch, so a null field never reaches the
                // value binding for its position.
                if (entity.getNum() == null) {
                    statement.Q(2);
                } else {
                    statement.z(2, entity.getNum());
                }
                if (entity.getName() == null) {
                    statement.Q(3);
                } else {
                    statement.i(3, entity.getName());
                }
                if (entity.getStreamType() == null) {
                    statement.Q(4);
                } else {
                    statement.i(4, entity.getStreamType());
                }
                if (entity.getStreamId() == null) {
                    statement.Q(5);
                } else {
                    statement.z(5, entity.getStreamId());
                }
                if (entity.getStreamIcon() == null) {
                    statement.Q(6);
                } else {
                    statement.i(6, entity.getStreamIcon());
                }
                if (entity.getEpgChannelId() == null) {
                    statement.Q(7);
                } else {
                    statement.i(7, entity.getEpgChannelId());
                }
                if (entity.getAdded() == null) {
                    statement.Q(8);
                } else {
                    statement.i(8, entity.getAdded());
                }
                if (entity.getCategoryId() == null) {
                    statement.Q(9);
                } else {
                    statement.i(9, entity.getCategoryId());
                }
                if (entity.getCustomSid() == null) {
                    statement.Q(10);
                } else {
                    statement.i(10, entity.getCustomSid());
                }
                if (entity.getTvArchive() == null) {
                    statement.Q(11);
                } else {
                    statement.z(11, entity.getTvArchive());
                }
                if (entity.getDirectSource() == null) {
                    statement.Q(12);
                } else {
                    statement.i(12, entity.getDirectSource());
                }
                if (entity.getTvArchiveDuration() == null) {
                    statement.Q(13);
                } else {
                    statement.z(13, entity.getTvArchiveDuration());
                }
                // These two fields have no null branch and are bound straight from the entity.
                statement.z(14, entity.isFavorite);
                statement.z(15, entity.isLocked);
            }
        }
        ;
        this.updateAdapter = new q0.j_2<CategoryItem>(__db) {
            @Override
            @NonNull
            public String d() {
                // Sixteen placeholders. Positions 1 to 15 set the columns in listed order, and
                // position 16 feeds the WHERE clause. OR REPLACE lets a clash on a unique key
                // replace the other row instead of aborting.
                return "UPDATE OR REPLACE `live_table` SET `id` = ?,`num` = ?,`name` = ?,`streamType` = ?,`streamId` = ?,`streamIcon` = ?,`epgChannelId` = ?,`added` = ?,`categoryId` = ?,`customSid` = ?,`tvArchive` = ?,`directSource` = ?,`tvArchiveDuration` = ?,`isFavorite` = ?,`isLocked` = ? WHERE `id` = ?";
            }

            @Override
            public void g(@NonNull final u0.f_2 statement, final CategoryItem entity) {
                statement.z(1, entity.getId());
                if (entity.getNum() == null) {
                    statement.Q(2);
                } else {
                    statement.z(2, entity.getNum());
                }
                if (entity.getName() == null) {
                    statement.Q(3);
                } else {
                    statement.i(3, entity.getName());
                }
                if (entity.getStreamType() == null) {
                    statement.Q(4);
                } else {
                    statement.i(4, entity.getStreamType());
                }
                if (entity.getStreamId() == null) {
                    statement.Q(5);
                } else {
                    statement.z(5, entity.getStreamId());
                }
                if (entity.getStreamIcon() == null) {
                    statement.Q(6);
                } else {
                    statement.i(6, entity.getStreamIcon());
                }
                if (entity.getEpgChannelId() == null) {
                    statement.Q(7);
                } else {
                    statement.i(7, entity.getEpgChannelId());
                }
                if (entity.getAdded() == null) {
                    statement.Q(8);
                } else {
                    statement.i(8, entity.getAdded());
                }
                if (entity.getCategoryId() == null) {
                    statement.Q(9);
                } else {
                    statement.i(9, entity.getCategoryId());
                }
                if (entity.getCustomSid() == null) {
                    statement.Q(10);
                } else {
                    statement.i(10, entity.getCustomSid());
                }
                if (entity.getTvArchive() == null) {
                    statement.Q(11);
                } else {
                    statement.z(11, entity.getTvArchive());
                }
                if (entity.getDirectSource() == null) {
                    statement.Q(12);
                } else {
                    statement.i(12, entity.getDirectSource());
                }
                if (entity.getTvArchiveDuration() == null) {
                    statement.Q(13);
                } else {
                    statement.z(13, entity.getTvArchiveDuration());
                }
                statement.z(14, entity.isFavorite);
                statement.z(15, entity.isLocked);
                // Position 16 repeats the entity's own id, as does position 1, so the row keeps
                // its key. For an entity with id 7 this runs SET id = 7 ... WHERE id = 7.
                statement.z(16, entity.getId());
            }
        }
        ;
        this.deleteAdapter = new q_2(__db) {
            @Override
            @NonNull
            public String d() {
                // No WHERE clause, so every row of live_table is removed.
                return "DELETE from live_table";
            }
        }
        ;
    }

    // Always an empty list. None of these queries need a type converter.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // The y call sits inside the try after the batch, so it is skipped when the batch throws. The
    // i call in finally runs on both paths.
    @Override
    public void insertAll(final List<CategoryItem> movies) {
        this.db.d();
        this.db.e();
        try {
            this.insertionAdapter.h(movies);
            this.db.y();
        } finally {
            this.db.i();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is obtained before the try and handed back in finally, after i, whether
        // the delete succeeds or throws.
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

    @NonNull
    @Override
    public s8.f_2<List<CategoryItem>> getAllLiveStreams() {
        // No ORDER BY, so callers must not rely on row order. isFavorite and isLocked come from
        // the stored columns, not from item_settings_table.
        final String _sql = "SELECT * from live_table";
        final o_2 _statement = o_2.j(_sql, 0);
        return p_2.a(new Callable<List<CategoryItem>>() {
            @Override
            @NonNull
            public List<CategoryItem> call() throws Exception {
                // The cursor is opened only when the callable runs, not when this method returns.
                final Cursor _cursor = c_2.b(db, _statement, false, null);
                try {
                    // Every name passed here must be a column produced by the SELECT above.
                    // Renaming a column in the table means changing these strings too.
                    final int _cursorIndexOfId = b_2.e(_cursor, "id");
                    final int _cursorIndexOfNum = b_2.e(_cursor, "num");
                    final int _cursorIndexOfName = b_2.e(_cursor, "name");
                    final int _cursorIndexOfStreamType = b_2.e(_cursor, "streamType");
                    final int _cursorIndexOfStreamId = b_2.e(_cursor, "streamId");
                    final int _cursorIndexOfStreamIcon = b_2.e(_cursor, "streamIcon");
                    final int _cursorIndexOfEpgChannelId = b_2.e(_cursor, "epgChannelId");
                    final int _cursorIndexOfAdded = b_2.e(_cursor, "added");
                    final int _cursorIndexOfCategoryId = b_2.e(_cursor, "categoryId");
                    final int _cursorIndexOfCustomSid = b_2.e(_cursor, "customSid");
                    final int _cursorIndexOfTvArchive = b_2.e(_cursor, "tvArchive");
                    final int _cursorIndexOfDirectSource = b_2.e(_cursor, "directSource");
                    final int _cursorIndexOfTvArchiveDuration = b_2.e(_cursor, "tvArchiveDuration");
                    final int _cursorIndexOfIsFavorite = b_2.e(_cursor, "isFavorite");
                    final int _cursorIndexOfIsLocked = b_2.e(_cursor, "isLocked");
                    // The list is presized to the row count, so it does not grow while rows are
                    // added.
                    final List<CategoryItem> _result = new ArrayList<CategoryItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CategoryItem _item;
                        final int _tmpId;
                        // id is read with no null check; the entity takes a primitive int here.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final Integer _tmpNum;
                        // Nullable columns are checked before reading, so a NULL cell becomes a
                        // null field rather than a 0 or empty value.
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
                        // isFavorite and isLocked are read with no null check, like id.
                        _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
                        final int _tmpIsLocked;
                        _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
                        // Constructor arguments follow the entity's order, not the cursor's column
                        // order.
                        _item = new CategoryItem(_tmpId, _tmpNum, _tmpName, _tmpStreamType, _tmpStreamId, _tmpStreamIcon, _tmpEpgChannelId, _tmpAdded, _tmpCategoryId, _tmpCustomSid, _tmpTvArchive, _tmpDirectSource, _tmpTvArchiveDuration, _tmpIsFavorite, _tmpIsLocked);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including when building an entity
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

    @NonNull
    @Override
    public s8.f_2<List<CategoryItem>> searchLiveStreams(final String query) {
        // The query is wrapped in % on both sides, so "news" matches any name containing news. A %
        // or _ inside the query acts as a wildcard. A NULL query makes the concatenation NULL, and
        // LIKE then matches no row.
        final String _sql = "SELECT * from live_table where name LIKE '%'|| ? || '%'";
        final o_2 _statement = o_2.j(_sql, 1);
        // A null query is bound as a null branch instead of text. With the SQL above, that returns
        // an empty list.
        if (query == null) {
            _statement.Q(1);
        } else {
            _statement.i(1, query);
        }
        return p_2.a(new Callable<List<CategoryItem>>() {
            @Override
            @NonNull
            public List<CategoryItem> call() throws Exception {
                final Cursor _cursor = c_2.b(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = b_2.e(_cursor, "id");
                    final int _cursorIndexOfNum = b_2.e(_cursor, "num");
                    final int _cursorIndexOfName = b_2.e(_cursor, "name");
                    final int _cursorIndexOfStreamType = b_2.e(_cursor, "streamType");
                    final int _cursorIndexOfStreamId = b_2.e(_cursor, "streamId");
                    final int _cursorIndexOfStreamIcon = b_2.e(_cursor, "streamIcon");
                    final int _cursorIndexOfEpgChannelId = b_2.e(_cursor, "epgChannelId");
                    final int _cursorIndexOfAdded = b_2.e(_cursor, "added");
                    final int _cursorIndexOfCategoryId = b_2.e(_cursor, "categoryId");
                    final int _cursorIndexOfCustomSid = b_2.e(_cursor, "customSid");
                    final int _cursorIndexOfTvArchive = b_2.e(_cursor, "tvArchive");
                    final int _cursorIndexOfDirectSource = b_2.e(_cursor, "directSource");
                    final int _cursorIndexOfTvArchiveDuration = b_2.e(_cursor, "tvArchiveDuration");
                    final int _cursorIndexOfIsFavorite = b_2.e(_cursor, "isFavorite");
                    final int _cursorIndexOfIsLocked = b_2.e(_cursor, "isLocked");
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
                _statement.v();
            }
        });
    }

    @NonNull
    @Override
    public s8.f_2<List<CategoryItem>> getLiveStreamsByCategory(final String categoryId) {
        // isFavorite is true when a settings row with origin 1 and isFavorite 1 has entityId equal
        // to this row's streamId. isLocked is matched against this row's id instead. EXISTS yields
        // 0 or 1, so both flags ignore the values stored in live_table. A row with a NULL streamId
        // is never a favorite here.
        final String _sql = "SELECT id,num, name,streamType, streamId, categoryId, streamIcon,epgChannelId,added,categoryId,customSid, tvArchive,directSource,tvArchiveDuration,  (SELECT EXISTS( SELECT 1 from item_settings_table WHERE entityId = ctable.streamId AND origin=1 AND isFavorite == 1)) as isFavorite, (SELECT EXISTS( SELECT 1 from item_settings_table WHERE entityId = ctable.id AND origin=1 AND isLocked == 1)) as isLocked from live_table as ctable where categoryId =?";
        final o_2 _statement = o_2.j(_sql, 1);
        // categoryId = NULL is never true in SQL, so a null argument returns an empty list.
        if (categoryId == null) {
            _statement.Q(1);
        } else {
            _statement.i(1, categoryId);
        }
        return p_2.a(new Callable<List<CategoryItem>>() {
            @Override
            @NonNull
            public List<CategoryItem> call() throws Exception {
                final Cursor _cursor = c_2.b(db, _statement, false, null);
                try {
                    // The SELECT lists categoryId twice and not in table order. Lookups are by
                    // name, so column order does not matter as long as the names stay.
                    final int _cursorIndexOfId = b_2.e(_cursor, "id");
                    final int _cursorIndexOfNum = b_2.e(_cursor, "num");
                    final int _cursorIndexOfName = b_2.e(_cursor, "name");
                    final int _cursorIndexOfStreamType = b_2.e(_cursor, "streamType");
                    final int _cursorIndexOfStreamId = b_2.e(_cursor, "streamId");
                    final int _cursorIndexOfCategoryId = b_2.e(_cursor, "categoryId");
                    final int _cursorIndexOfStreamIcon = b_2.e(_cursor, "streamIcon");
                    final int _cursorIndexOfEpgChannelId = b_2.e(_cursor, "epgChannelId");
                    final int _cursorIndexOfAdded = b_2.e(_cursor, "added");
                    final int _cursorIndexOfCategoryId_1 = b_2.e(_cursor, "categoryId");
                    final int _cursorIndexOfCustomSid = b_2.e(_cursor, "customSid");
                    final int _cursorIndexOfTvArchive = b_2.e(_cursor, "tvArchive");
                    final int _cursorIndexOfDirectSource = b_2.e(_cursor, "directSource");
                    final int _cursorIndexOfTvArchiveDuration = b_2.e(_cursor, "tvArchiveDuration");
                    // These two names refer to the aliases given to the EXISTS subqueries, not to
                    // the stored columns.
                    final int _cursorIndexOfIsFavorite = b_2.e(_cursor, "isFavorite");
                    final int _cursorIndexOfIsLocked = b_2.e(_cursor, "isLocked");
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
                        final int _tmpIsFavorite;
                        _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
                        final int _tmpIsLocked;
                        _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
                        // The category passed in comes from the first categoryId column only.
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
                _statement.v();
            }
        });
    }

    @NonNull
    @Override
    public s8.f_2<List<CategoryItem>> getFavoriteLiveStreams() {
        // Only rows with at least one settings row for origin 1, isFavorite 1 and entityId equal
        // to their streamId. Several matching settings rows still yield the row once. Results are
        // ordered by id ascending.
        final String _sql = "SELECT * from live_table Where (Select count(id) from item_settings_table where item_settings_table.origin=1 and item_settings_table.entityId= live_table.streamId AND item_settings_table.isFavorite==1)>0  ORDER BY id";
        final o_2 _statement = o_2.j(_sql, 0);
        return p_2.a(new Callable<List<CategoryItem>>() {
            @Override
            @NonNull
            public List<CategoryItem> call() throws Exception {
                final Cursor _cursor = c_2.b(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = b_2.e(_cursor, "id");
                    final int _cursorIndexOfNum = b_2.e(_cursor, "num");
                    final int _cursorIndexOfName = b_2.e(_cursor, "name");
                    final int _cursorIndexOfStreamType = b_2.e(_cursor, "streamType");
                    final int _cursorIndexOfStreamId = b_2.e(_cursor, "streamId");
                    final int _cursorIndexOfStreamIcon = b_2.e(_cursor, "streamIcon");
                    final int _cursorIndexOfEpgChannelId = b_2.e(_cursor, "epgChannelId");
                    final int _cursorIndexOfAdded = b_2.e(_cursor, "added");
                    final int _cursorIndexOfCategoryId = b_2.e(_cursor, "categoryId");
                    final int _cursorIndexOfCustomSid = b_2.e(_cursor, "customSid");
                    final int _cursorIndexOfTvArchive = b_2.e(_cursor, "tvArchive");
                    final int _cursorIndexOfDirectSource = b_2.e(_cursor, "directSource");
                    final int _cursorIndexOfTvArchiveDuration = b_2.e(_cursor, "tvArchiveDuration");
                    final int _cursorIndexOfIsFavorite = b_2.e(_cursor, "isFavorite");
                    final int _cursorIndexOfIsLocked = b_2.e(_cursor, "isLocked");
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
                        // This is the stored isFavorite column. The WHERE filter above does not
                        // change what is read here.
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
                _statement.v();
            }
        });
    }
}
