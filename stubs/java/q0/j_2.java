// Stand-in for Room's EntityDeletionOrUpdateAdapter under the obfuscated name the DAOs call.
package q0;

import androidx.room.f0_2;

public abstract class j_2<T> extends q_2 {
    public j_2(f0_2 db) {
        super(db);
    }

    /** Binds the entity's values to the statement. */
    protected abstract void g(u0.f_2 statement, T entity);

    /** Runs the statement for the entity; returns the number of rows changed. */
    public final int handle(T entity) {
        final u0.f_2 statement = a();
        try {
            g(statement, entity);
            return statement.l();
        } finally {
            f(statement);
        }
    }
}
