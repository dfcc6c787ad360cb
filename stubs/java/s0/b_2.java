// Stand-in for Room's CursorUtil under the obfuscated name the DAOs call.
package s0;

import android.database.Cursor;

public final class b_2 {
    private b_2() {
    }

    /** The column's index; IllegalArgumentException when the cursor has no such column. */
    public static int e(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
