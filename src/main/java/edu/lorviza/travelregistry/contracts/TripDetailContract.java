/*
 * Declares a single trip's detail screen. The presenter loads a trip by id, shows it, and chooses
 * whether the action button offers edit, copy or is hidden.
 */
package edu.lorviza.travelregistry.contracts;

import edu.lorviza.travelregistry.models.Trip;
import edu.lorviza.travelregistry.presenters.BasePresenter;
import edu.lorviza.travelregistry.views.BaseView;

/**
 * Contract for viewing a single trip's details.
 */
public interface TripDetailContract {

    interface View extends BaseView {
        void showEditButton();
        void showCopyButton();
        void hideActionButton();
        void showTrip(Trip trip);
    }

    interface Presenter extends BasePresenter<View> {
        void loadTrip(int tripId);
    }
}
