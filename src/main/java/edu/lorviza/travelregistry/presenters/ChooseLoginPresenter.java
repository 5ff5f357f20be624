/*
 * Gates the login-choice screen on a stored count of failed login attempts. load either tells the
 * view to fail or initializes it and counts one more attempt, and pressing back resets the store.
 * setView must run before load because load calls the view.
 */
package edu.lorviza.travelregistry.presenters;

import edu.lorviza.travelregistry.contracts.ChooseLoginContract;
import edu.lorviza.travelregistry.utils.JwtStore;

public class ChooseLoginPresenter implements ChooseLoginContract.Presenter {

    private ChooseLoginContract.View mChooseLoginView;
    private JwtStore mJwtStore;

    public ChooseLoginPresenter(JwtStore jwtStore) {
        mJwtStore = jwtStore;
    }

    @Override
    public void setView(ChooseLoginContract.View view) {
        mChooseLoginView = view;
    }

    @Override
    public void onBackPressed() {
        mJwtStore.reset();
    }

    @Override
    public void load() {
        if(mJwtStore.tooManyFailedLoginAttempts()) {
            mChooseLoginView.fail();
        }
        else {
            mChooseLoginView.init();
            // The count rises each time the screen is shown, after init.
            mJwtStore.incrementLoginAttemptCount();
        }
    }
}
