// Stand-in for Room's RxRoom under the obfuscated name the DAOs call.
package q0;

import java.util.concurrent.Callable;

public final class p_2 {
    private p_2() {
    }

    /** A Single that runs the callable on each subscription. */
    public static <T> s8.f_2<T> a(Callable<T> callable) {
        return new s8.f_2<>(callable);
    }
}
