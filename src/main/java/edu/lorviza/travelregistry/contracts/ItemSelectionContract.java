/*
 * Declares a pick-several-of-many screen. The presenter loads TravelDetail items and the current
 * selection into the view, checks the selection against bounds, and on save lets the view go back.
 */
package edu.lorviza.travelregistry.contracts;

import edu.lorviza.travelregistry.models.TravelDetail;
import edu.lorviza.travelregistry.presenters.BasePresenter;
import edu.lorviza.travelregistry.views.BaseView;

import java.util.ArrayList;

/**
 * Contract for selecting a few of many items.
 */
public interface ItemSelectionContract {

    interface View extends BaseView {
        void setItems(ArrayList<TravelDetail> items);
        void setSelected(ArrayList<TravelDetail> selected);
        int getType();
        ArrayList<TravelDetail> getSelected();
        /**
         * The error passes the violated bound, max here and min below, so the view can show it.
         */
        void showErrorTooMany(int max);
        void showErrorTooFew(int min);
        void goBack();
    }

    interface Presenter extends BasePresenter<View> {
        void load();
        boolean validate();
        void onSave();
    }

}
