/*
 * Shows the saved account in one TextView, filling the user_info string with values read from
 * ConfigSource's preferences.
 */
package userinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.britetro.iptvxperts.R;

import base.BaseFragment;
import utils.ConfigSource;

/**
 * The saved account: username, status message, expiry and server.
 */
public class UserInfoFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = (TextView) inflater.inflate(R.layout.fragment_user_info, container, false);
        ConfigSource config = getViewModel().getDataManager();
        // The server is passed as url:port; before any login both values are null, so this part
        // reads null:null.
        view.setText(getString(R.string.user_info, config.getUsername(), config.getMessage(), config.getExpDate(),
                config.getUrl() + ":" + config.getPort()));
        return view;
    }
}
