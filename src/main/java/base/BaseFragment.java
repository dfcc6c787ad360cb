package base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.britetro.iptvxperts.R;

import java.util.List;
import java.util.function.IntConsumer;

import app.handler.ContextHandler;
import di.ViewModelFactory;
import support.SettingsNavigator;

/**
 * Base of the settings pages: injected on attach through the activity's fragment injector, and
 * sharing the activity's view model.
 */
public abstract class BaseFragment extends Fragment {

    private ViewModelFactory viewModelFactory;

    public void setViewModelFactory(ViewModelFactory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        ((SettingsNavigator) context).supportFragmentInjector().inject(this);
        super.onAttach(context);
    }

    protected ContextHandler getViewModel() {
        return ViewModelProviders.of(requireActivity(), viewModelFactory).get(ContextHandler.class);
    }

    /**
     * A single-choice list of the items with one checked; a tap passes on the chosen position.
     */
    protected ListView inflateChoices(LayoutInflater inflater, ViewGroup container, List<String> items,
                                      int checked, IntConsumer onChosen) {
        ListView list = (ListView) inflater.inflate(R.layout.fragment_choices, container, false);
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_single_choice, items));
        list.setItemChecked(checked, true);
        list.setSelection(checked);
        list.setOnItemClickListener((parent, view, position, id) -> onChosen.accept(position));
        return list;
    }
}
