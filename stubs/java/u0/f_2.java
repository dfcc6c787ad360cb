// Stand-in for SupportSQLiteStatement under the obfuscated name the DAOs call; hands on to
// android.database.sqlite.SQLiteStatement.
package u0;

import android.database.sqlite.SQLiteStatement;

import java.io.Closeable;

public final class f_2 implements Closeable {
    private final SQLiteStatement statement;

    public f_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void Q(int index) {
        statement.bindNull(index);
    }

    public void i(int index, String value) {
        statement.bindString(index, value);
    }

    public void z(int index, long value) {
        statement.bindLong(index, value);
    }

    public void n(int index, double value) {
        statement.bindDouble(index, value);
    }

    /** executeUpdateDelete: the number of rows changed. */
    public int l() {
        return statement.executeUpdateDelete();
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public void close() {
        statement.close();
    }
}
