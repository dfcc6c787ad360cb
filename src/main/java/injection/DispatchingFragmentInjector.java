package injection;

import base.BaseFragment;
import di.ViewModelFactory;

/**
 * Hands each attaching fragment what it needs: the view model factory, for the pages built on
 * BaseFragment.
 */
public class DispatchingFragmentInjector<T> implements HasFragmentInjector<T> {

    private final ViewModelFactory viewModelFactory;

    public DispatchingFragmentInjector(ViewModelFactory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public void inject(T fragment) {
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).setViewModelFactory(viewModelFactory);
        }
    }
}
