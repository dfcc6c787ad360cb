/*
 * Lists the time zone ids available to the runtime and saves the one the user picks through
 * ConfigSource.
 */
package usersettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import base.BaseFragment;
import utils.ConfigSource;

/**
 * The time zone live catch-up times are written in.
 */
public class UserSettingsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConfigSource config = getViewModel().getDataManager();
        List<String> zones = Arrays.asList(TimeZone.getAvailableIDs());
        // indexOf gives -1 when the saved zone is not among the available ids; the same list maps
        // a chosen position back to its id, so both steps must use it.
        return inflateChoices(inflater, container, zones, zones.indexOf(config.getTimeZone()),
                position -> config.setTimeZone(zones.get(position)));
    }
}
