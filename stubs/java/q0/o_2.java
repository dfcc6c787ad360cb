// Stand-in for Room's RoomSQLiteQuery under the obfuscated name the DAOs call: SQL plus its
// typed arguments, bound by s0.c_2 when the query runs.
package q0;

import android.database.sqlite.SQLiteProgram;

public final class o_2 {
    private final String sql;
    private final Object[] args;

    private o_2(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static o_2 j(String sql, int argCount) {
        return new o_2(sql, argCount);
    }

    public String getSql() {
        return sql;
    }

    public void Q(int index) {
        args[index - 1] = null;
    }

    public void i(int index, String value) {
        args[index - 1] = value;
    }

    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    /** Release: nothing is pooled here. */
    public void v() {
    }

    /** Binds the arguments on the program; a null argument stays NULL. */
    public void bindTo(SQLiteProgram program) {
        for (int index = 1; index <= args.length; index++) {
            final Object arg = args[index - 1];
            if (arg == null) {
                program.bindNull(index);
            } else if (arg instanceof Long) {
                program.bindLong(index, (Long) arg);
            } else {
                program.bindString(index, (String) arg);
            }
        }
    }
}
