// Stand-in for Room's RoomDatabase under the obfuscated name the DAOs call; hands on to
// android.database.sqlite.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;

public abstract class f0_2 {
    protected final SQLiteDatabase database;

    protected f0_2(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Room's check against a suspended coroutine transaction; nothing to check here. */
    public void d() {
    }

    public void e() {
        database.beginTransaction();
    }

    public void y() {
        database.setTransactionSuccessful();
    }

    public void i() {
        database.endTransaction();
    }
}
