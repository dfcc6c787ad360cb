/*
 * Hand-written binding for the intro screen. It holds fields for the login inputs, toggles and
 * status texts, looked up by id once, plus a private activate button that only setVariable wires.
 */
package databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.britetro.iptvxperts.R;
import com.britetro.iptvxperts.ui.intro.IntroPresenter;

/**
 * Views of activity_intro; the activate button goes to the presenter.
 */
public class IntroBinding extends BaseBinding {

    public final CompoundButton useActiveCode;
    public final EditText loginInput;
    public final EditText password;
    public final CompoundButton showPassword;
    public final TextView deviceIdText;
    public final TextView errorText;
    private final View activate;

    public IntroBinding(View root) {
        useActiveCode = root.findViewById(R.id.use_active_code);
        loginInput = root.findViewById(R.id.login_input);
        password = root.findViewById(R.id.password);
        showPassword = root.findViewById(R.id.show_password);
        deviceIdText = root.findViewById(R.id.device_id_text);
        errorText = root.findViewById(R.id.error_text);
        activate = root.findViewById(R.id.activate);
    }

    @Override
    public void setVariable(int variableId, Object variable) {
        // The cast to IntroPresenter happens on each click, not here, so a wrong variable type
        // fails only when the button is pressed. The id is ignored.
        activate.setOnClickListener(view -> ((IntroPresenter) variable).onActivateClicked());
    }
}
