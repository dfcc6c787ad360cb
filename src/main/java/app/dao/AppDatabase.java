package app.dao;

import android.content.Context;

import androidx.room.f0_2;

/**
 * The app's SQLite database: opens (or creates) the file, creates every table the DAOs name, and
 * hands out one instance of each DAO. item_settings_table origins: 1 live stream (favorite by
 * live_table.streamId, lock by live_table.id), 3 movie category, 4 series category.
 */
public final class AppDatabase extends f0_2 {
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

    private final CategoryDao categoryDao = new CategoryDaoImpl(this);
    private final SeriesCategoryDao seriesCategoryDao = new SeriesCategoryDaoImpl(this);
    private final MovieDao movieDao = new MovieDaoImpl(this);
    private final LiveStreamDao liveStreamDao = new LiveStreamDaoImpl(this);
    private final SeriesDao seriesDao = new SeriesDaoImpl(this);
    private final LiveCategoryDao liveCategoryDao = new LiveCategoryDaoImpl(this);
    private final ChannelItemDao channelItemDao = new ChannelItemDaoImpl(this);

    public AppDatabase(Context context, String name) {
        super(context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null));
        for (String table : TABLES) {
            database.execSQL("CREATE TABLE IF NOT EXISTS " + table);
        }
    }

    public CategoryDao categoryDao() {
        return categoryDao;
    }

    public SeriesCategoryDao seriesCategoryDao() {
        return seriesCategoryDao;
    }

    public MovieDao movieDao() {
        return movieDao;
    }

    public LiveStreamDao liveStreamDao() {
        return liveStreamDao;
    }

    public SeriesDao seriesDao() {
        return seriesDao;
    }

    public LiveCategoryDao liveCategoryDao() {
        return liveCategoryDao;
    }

    public ChannelItemDao channelItemDao() {
        return channelItemDao;
    }
}
