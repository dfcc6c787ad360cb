/*
 * Builds the Room database with hand-written SQL: on a new file the open helper creates each table
 * listed in TABLES, and clearAllTables empties the same tables inside one transaction. Each DAO is
 * created once with this database and returned by its getter, so every caller shares the same DAO
 * object and its pooled statements. The open callback hands the opened SQLite handle to Room and
 * then initializes the invalidation tracker on that handle.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The AppDatabase that Room's builder instantiates: creates every table the DAOs name when the
 * file is new, and hands out one instance of each DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each entry is a table name, a space, then the column list: onCreate prefixes it with CREATE
     * TABLE IF NOT EXISTS, and clearAllTables takes the text before the first space as the name,
     * so a table name here must never contain a space.
     */
    private static final String[] TABLES = {
        "movie_Cat_table (categoryId TEXT PRIMARY KEY, categoryName TEXT, icon TEXT, parentId INTEGER, isLocked INTEGER, streamCount INTEGER NOT NULL)",
        "seriesCat_table (categoryId TEXT PRIMARY KEY, categoryName TEXT, icon TEXT, parentId INTEGER, isLocked INTEGER, streamCount INTEGER NOT NULL)",
        // streamId is unique, so INSERT OR IGNORE keeps a stored movie and its favorite flag.
        "movie_table (id INTEGER PRIMARY KEY, num INTEGER, name TEXT, streamId INTEGER UNIQUE, streamIcon TEXT, rating TEXT, rating5based REAL, added TEXT, categoryId TEXT, containerExtension TEXT, customSid TEXT, directSource TEXT, favorite INTEGER NOT NULL)",
        // A plain rowid alias (no AUTOINCREMENT), so ids start again at 1 after a clear.
        "live_table (id INTEGER PRIMARY KEY, num INTEGER, name TEXT, streamType TEXT, streamId INTEGER, streamIcon TEXT, epgChannelId TEXT, added TEXT, categoryId TEXT, customSid TEXT, tvArchive INTEGER, directSource TEXT, tvArchiveDuration INTEGER, isFavorite INTEGER NOT NULL, isLocked INTEGER NOT NULL)",
        "item_settings_table (id INTEGER PRIMARY KEY, entityId TEXT, isFavorite INTEGER NOT NULL, isLocked INTEGER NOT NULL, origin INTEGER NOT NULL, UNIQUE(entityId, origin))",
        "series_table (seriesId TEXT PRIMARY KEY, name TEXT, categoryId TEXT, favorite INTEGER NOT NULL, cover TEXT)",
        "liveCat_table (categoryId TEXT PRIMARY KEY, categoryName TEXT, icon TEXT, parentId INTEGER NOT NULL, isLocked INTEGER NOT NULL)"
    };

    /**
     * Built along with the database instance, so each DAO exists exactly once per database and the
     * getters below only return these fields.
     */
    private final CategoryDao categoryDao = new CategoryDaoImpl(this);
    private final SeriesCategoryDao seriesCategoryDao = new SeriesCategoryDaoImpl(this);
    private final MovieDao movieDao = new MovieDaoImpl(this);
    private final LiveStreamDao liveStreamDao = new LiveStreamDaoImpl(this);
    private final SeriesDao seriesDao = new SeriesDaoImpl(this);
    private final LiveCategoryDao liveCategoryDao = new LiveCategoryDaoImpl(this);
    private final ChannelItemDao channelItemDao = new ChannelItemDaoImpl(this);

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        for (String table : TABLES) {
                            // IF NOT EXISTS leaves an existing table and its rows untouched.
                            db.execSQL("CREATE TABLE IF NOT EXISTS " + table);
                        }
                    }

                    @Override
                    public void onUpgrade(@NonNull SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }

                    @Override
                    public void onOpen(@NonNull SupportSQLiteDatabase db) {
                        // Stores the open handle in Room's field before the tracker is initialized
                        // on the same handle.
                        mDatabase = db;
                        internalInitInvalidationTracker(db);
                    }
                })
                .build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this);
    }

    @Override
    public void clearAllTables() {
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // One transaction over all the deletes: if any DELETE throws, endTransaction runs without
        // the success mark and every table keeps its rows.
        beginTransaction();
        try {
            for (String table : TABLES) {
                // For example, "item_settings_table (id INTEGER ..." has its first space at index
                // 19, so the statement becomes DELETE FROM item_settings_table.
                db.execSQL("DELETE FROM " + table.substring(0, table.indexOf(' ')));
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public CategoryDao categoryDao() {
        return categoryDao;
    }

    @Override
    public SeriesCategoryDao seriesCategoryDao() {
        return seriesCategoryDao;
    }

    @Override
    public MovieDao movieDao() {
        return movieDao;
    }

    @Override
    public LiveStreamDao liveStreamDao() {
        return liveStreamDao;
    }

    @Override
    public SeriesDao seriesDao() {
        return seriesDao;
    }

    @Override
    public LiveCategoryDao liveCategoryDao() {
        return liveCategoryDao;
    }

    @Override
    public ChannelItemDao channelItemDao() {
        return channelItemDao;
    }
}
