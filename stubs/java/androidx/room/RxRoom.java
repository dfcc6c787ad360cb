// Stand-in for room-rxjava2's RxRoom, which is not served at the room-runtime version in use: the
// one member the DAOs call.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public final class RxRoom {
    private RxRoom() {
    }

    /** A Single that runs the callable on each subscription. */
    public static <T> Single<T> createSingle(Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }
}
