package app.dao;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's SQLite database, built by Room from AppDatabase_Impl: one instance of each DAO.
 * item_settings_table origins: 1 live stream (favorite by live_table.streamId, lock by
 * live_table.id), 3 movie category, 4 series category.
 */
public abstract class AppDatabase extends RoomDatabase {
    /** Opens (or creates) the named file. The DAOs are also called on the main thread. */
    public static AppDatabase open(Context context, String name) {
        return Room.databaseBuilder(context, AppDatabase.class, name).allowMainThreadQueries().build();
    }

    public abstract CategoryDao categoryDao();

    public abstract SeriesCategoryDao seriesCategoryDao();

    public abstract MovieDao movieDao();

    public abstract LiveStreamDao liveStreamDao();

    public abstract SeriesDao seriesDao();

    public abstract LiveCategoryDao liveCategoryDao();

    public abstract ChannelItemDao channelItemDao();
}
