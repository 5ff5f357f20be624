package edu.lorviza.travelregistry.contracts;

import edu.lorviza.travelregistry.presenters.BasePresenter;
import edu.lorviza.travelregistry.views.BaseView;

/**
 * Contract for choosing the which sign-in option to use in the log-in process.
 */
public interface ChooseLoginContract {

    interface View extends BaseView {
        void init();
        void fail();
    }

    /**
     * Drives the sign-in choice screen; the view reports back only through init or fail.
     */
    interface Presenter extends BasePresenter<View> {
        void load();
        void onBackPressed();
    }

}
