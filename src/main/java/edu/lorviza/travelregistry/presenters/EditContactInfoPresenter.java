/*
 * Lets the user edit the abroad contact details and comments of the trip held in TripStore.
 * loadInfo copies both values from that trip into the view. onDoneClicked writes the view's values
 * back and navigates back, but only when the contact info is non-empty.
 */
package edu.lorviza.travelregistry.presenters;

import edu.lorviza.travelregistry.contracts.EditContactInfoContract;
import edu.lorviza.travelregistry.utils.TripStore;

public class EditContactInfoPresenter implements EditContactInfoContract.Presenter {

    private EditContactInfoContract.View mEditContactInfoView;
    private TripStore mTripStore;

    public EditContactInfoPresenter(TripStore tripStore) {
        mTripStore = tripStore;
    }

    @Override
    public void setView(EditContactInfoContract.View view) {
        mEditContactInfoView = view;
    }

    @Override
    public void loadInfo() {
        String contactInfo = mTripStore.getTrip().getAbroadContactInformation();
        String otherInfo = mTripStore.getTrip().getComments();
        mEditContactInfoView.display(contactInfo, otherInfo);
    }

    @Override
    public void onDoneClicked() {
        // Only the contact field is required, and the other info may be empty. An empty contact
        // keeps the screen open with an error and saves nothing.
        if(mEditContactInfoView.getContactInfo().isEmpty()) {
            mEditContactInfoView.showError();
        }
        else {
            saveTrip();
            mEditContactInfoView.goBack();
        }
    }

    private void saveTrip() {
        // Changes go straight into the trip object held by TripStore. Nothing is sent to a service
        // here.
        mTripStore.getTrip().setAbroadContactInformation(mEditContactInfoView.getContactInfo());
        mTripStore.getTrip().setComments(mEditContactInfoView.getOtherInfo());
    }

}
