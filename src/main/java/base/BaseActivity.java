package base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;

import com.britetro.iptvxperts.IptvApplication;

import java.lang.reflect.ParameterizedType;

import databinding.BaseBinding;

/**
 * Base of the screens: the application injects the activity, then the view model is created, the
 * layout shown and its binding handed the view model.
 */
public abstract class BaseActivity<B extends BaseBinding, V extends AbstractHandler> extends AppCompatActivity {

    private B viewDataBinding;
    private V viewModel;
    private ProgressBar progressBar;

    public abstract int getBindingVariable();

    public abstract int getLayoutId();

    public abstract V createViewModel();

    public B getViewDataBinding() {
        return viewDataBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((IptvApplication) getApplication()).inject(this);
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
        View root = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(root);
        viewDataBinding = bind(root);
        viewDataBinding.setVariable(getBindingVariable(), viewModel);
    }

    /**
     * Builds the binding class this screen names as its first type argument on the layout.
     */
    @SuppressWarnings("unchecked")
    private B bind(View root) {
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        try {
            return ((Class<B>) type.getActualTypeArguments()[0]).getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Shows a progress indicator that hides again when the view model's loading flag turns off.
     */
    public void showLoading() {
        if (progressBar == null) {
            progressBar = new ProgressBar(this);
            addContentView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            viewModel.getIsLoading().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    runOnUiThread(() -> progressBar.setVisibility(
                            viewModel.getIsLoading().get() ? View.VISIBLE : View.GONE));
                }
            });
        }
        progressBar.setVisibility(View.VISIBLE);
    }
}
