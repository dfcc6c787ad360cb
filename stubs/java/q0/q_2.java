// Stand-in for Room's SharedSQLiteStatement under the obfuscated name the DAOs call: compiles its
// SQL into a fresh android.database.sqlite statement on each acquire and closes it on release.
package q0;

import androidx.room.f0_2;

public abstract class q_2 {
    protected final f0_2 db;

    public q_2(f0_2 db) {
        this.db = db;
    }

    /** The SQL of this statement. */
    protected abstract String d();

    /** Acquire: a compiled statement for d(). */
    public u0.f_2 a() {
        return new u0.f_2(db.getDatabase().compileStatement(d()));
    }

    /** Release: closes the statement a() handed out. */
    public void f(u0.f_2 statement) {
        statement.close();
    }
}
