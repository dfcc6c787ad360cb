// Stand-in for RxJava's Single under the obfuscated name the DAOs return: a real RxJava 2 Single
// that runs its callable on subscribe.
package s8;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class f_2<T> extends Single<T> {
    private final Callable<? extends T> callable;

    public f_2(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.<T>fromCallable(callable).subscribe(observer);
    }
}
