// Stand-in for Room's DBUtil under the obfuscated name the DAOs call: runs a query on
// android.database.sqlite with its typed arguments.
package s0;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;

import androidx.room.f0_2;

import q0.o_2;

public final class c_2 {
    private c_2() {
    }

    public static Cursor b(f0_2 db, o_2 query, boolean maybeCopy, Object cancellationSignal) {
        return db.getDatabase().rawQueryWithFactory((database, driver, editTable, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, editTable, program);
        }, query.getSql(), null, null);
    }
}
