// Stand-in for Room's EntityInsertionAdapter under the obfuscated name the DAOs call.
package q0;

import androidx.room.f0_2;

public abstract class k_2<T> extends q_2 {
    public k_2(f0_2 db) {
        super(db);
    }

    /** Binds the entity's values to the statement. */
    protected abstract void g(u0.f_2 statement, T entity);

    /** Inserts each entity. */
    public final void h(Iterable<? extends T> entities) {
        final u0.f_2 statement = a();
        try {
            for (T entity : entities) {
                g(statement, entity);
                statement.executeInsert();
            }
        } finally {
            f(statement);
        }
    }

    public final void insert(T entity) {
        final u0.f_2 statement = a();
        try {
            g(statement, entity);
            statement.executeInsert();
        } finally {
            f(statement);
        }
    }
}
