/*
 * Finds the settings navigation view by id, once; setVariable keeps the base no-op, so no view
 * model wiring happens here.
 */
package databinding;

import android.view.View;

import com.britetro.iptvxperts.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Views of activity_settings.
 */
public class ActivitySettingsBinding extends BaseBinding {

    public final NavigationView navigationView;

    public ActivitySettingsBinding(View root) {
        navigationView = root.findViewById(R.id.navigation_view);
    }
}
