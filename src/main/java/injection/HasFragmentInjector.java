package injection;

/**
 * Injects a fragment when it attaches.
 */
public interface HasFragmentInjector<T> {
    void inject(T fragment);
}
