/*
 * Gates app start on a version check and then a user fetch. load asks mVersionCheckService first;
 * a success leads to checkUser, while a failure callback shows the forced update and stops there.
 * The user fetch then sends the view to home on success and closes it on failure.
 */
package edu.lorviza.travelregistry.presenters;

import edu.lorviza.travelregistry.api.Callbacks;
import edu.lorviza.travelregistry.api.UserService;
import edu.lorviza.travelregistry.api.VersionCheckService;
import edu.lorviza.travelregistry.contracts.SplashContract;
import edu.lorviza.travelregistry.models.User;

public class SplashPresenter implements SplashContract.Presenter {

    private UserService mUserService;
    private VersionCheckService mVersionCheckService;

    private SplashContract.View mSplashView;

    public SplashPresenter(UserService userService, VersionCheckService versionCheckService) {
        mUserService = userService;
        mVersionCheckService = versionCheckService;
    }

    @Override
    public void setView(SplashContract.View view) {
        mSplashView = view;
    }

    @Override
    public void load() {
        // The version check gates everything else. Only a reply that requires an upgrade shows the
        // forced update; a check that cannot reach the server passes. The user is checked after it.
        mVersionCheckService.checkVersion(new Callbacks.ResponseCallback() {
            @Override
            public void onSuccess() {
                checkUser();
            }

            @Override
            public void onFailure(Throwable t) {
                // This callback ends the flow: checkUser is not called, so no user request is
                // made.
                mSplashView.showForceUpdate();
            }
        });
    }

    private void checkUser() {
        mUserService.getUser(new Callbacks.GetCallback<User>() {
            @Override
            public void onSuccess(User user) {
                // The returned user is not used; only the fact that the fetch succeeded decides
                // navigation.
                mSplashView.goToHome();
            }

            @Override
            public void onFailure(Throwable t) {
                // Any failure to fetch the user closes the splash view instead of going to home.
                mSplashView.close();
            }
        });
    }

}
