/*
 * Runs the intro screen's activation flow as a chain. ensureDeviceId creates an ID if one is
 * missing and starts loadCodeInfo, whose result is transformed and stored before checkSavedCode
 * decides whether to log in. Login sends the data manager's login code; on an "Active" status it
 * saves the returned account and server details and tells the view to go home. Each request
 * subscribes on the io scheduler, delivers on the ui scheduler and is added to the composite
 * disposable, and failures become fixed error messages on the view.
 */
package com.britetro.iptvxperts.ui.intro;

import android.text.TextUtils;

import base.AbstractHandler;
import data.AppComponent;
import io.reactivex.disposables.Disposable;
import response.CodeResponse;
import response.LoginResponse;
import utils.ConfigSource;
import utils.DeviceIdGenerator;
import utils.SessionStore;

public class IntroPresenter extends AbstractHandler<IntroView> {

    public IntroPresenter(AppComponent appComponent, ConfigSource interactor) {
        super(appComponent, interactor);
    }

    public void ensureDeviceId() {
        // Generate device ID only if it doesn't exist
        if (getDataManager().getDeviceId() == null) {
            String deviceId = DeviceIdGenerator.generate();
            getDataManager().setDeviceId(deviceId);
            getDataManager().setDeviceKey(deviceId);

        }
           // Runs whether or not an ID was just created.
           loadCodeInfo();
    }

    public void loadCodeInfo() {
        setLoading(true);

        Disposable disposable = getDataManager().getCodeInfo()
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().ui())
                .subscribe(this::onCodeLoaded, this::onCodeError);
        getCompositeDisposable().add(disposable);
    }

    private void onCodeLoaded(CodeResponse response) throws Exception {
        setLoading(false);

        // The raw code is passed through SessionStore.transform before it is saved.
        String encodedCode = SessionStore.transform(response.getCode());
        getDataManager().setCodeInfo(encodedCode);

        checkSavedCode();
    }

    private void onCodeError(Throwable throwable) throws Exception {
        setLoading(false);
        // Any failure of the code-info request shows this message and ends the chain, so no
        // saved-code login is tried.
        getNavigator().showError("Maintenance in progress");
    }

    public void checkSavedCode() {
        // Only a stored active code triggers automatic login; otherwise the loading flag is simply
        // cleared.
        if (getDataManager().getActiveCode() != null) {
            login();
        }else {
            setLoading(false);
        }
    }

    public void login() {
        setLoading(true);
        // The request sends getLoginCode, not the active code directly.
        Disposable disposable = getDataManager().login(getDataManager().getLoginCode()).subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().ui())
                .subscribe(this::onLoginResponse, this::onLoginError);
        getCompositeDisposable().add(disposable);
    }

    private void onLoginResponse(LoginResponse loginResponse) throws Exception {
        // Only the exact status string "Active" counts; any other status keeps the user on this
        // screen with an error.
        if (loginResponse.getUserInfo().getStatus().equals("Active")) {
             getDataManager().saveLoginInfo(
                    loginResponse.getUserInfo().getUsername(),
                    loginResponse.getUserInfo().getPassword(),
                    loginResponse.getUserInfo().getExpDate(),
                    loginResponse.getUserInfo().getMessage(),
                     loginResponse.getServerInfo().getUrl(),
                     loginResponse.getServerInfo().getPort(),
                    loginResponse.getUserInfo().getMessage());
             getNavigator().navigateToHome();
        } else {
            setLoading(false);
            getNavigator().showError("Invalid activation code");
        }
    }

    private void onLoginError(Throwable throwable) throws Exception {
        setLoading(false);
        getNavigator().showError("Could not reach the server");
    }

    public boolean isValidCode(String code) {
        // null or empty fails through TextUtils.isEmpty; otherwise length decides, so 11
        // characters fail and 12 pass.
        return !TextUtils.isEmpty(code) && code.length() >= 12 ;
    }

    public void activate(String code) {
        // Stored before login so that checkSavedCode finds it on a later pass.
        getDataManager().setActiveCode(code);
        login();
    }

    public void onActivateClicked() {
        getNavigator().onActivateClick();
    }
}
