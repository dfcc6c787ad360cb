package playersettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.britetro.iptvxperts.R;

import java.util.Arrays;

import base.BaseFragment;
import utils.ConfigSource;

/**
 * The player series episodes open in: 0 VLC in the app, 1 Exo in the app, 2 MX Player, 3 the VLC app.
 */
public class PlayerSettingsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConfigSource config = getViewModel().getDataManager();
        return inflateChoices(inflater, container, Arrays.asList(getResources().getStringArray(R.array.player_types)),
                config.getPlayerType(), config::setPlayerType);
    }
}
