/*
 * Shows the user from mUserService with emergency contacts and travel documents, and saves edits
 * to the phone and contact information. load chains three fetches through their callbacks: the
 * user, then emergency contacts for non-guest users, then travel documents. The first failure
 * stops the chain and switches the refresh indicator off. The fetched user is cached in mUser,
 * which the edit methods read and the update methods change before sending. The update methods
 * dereference mUser without a check, so they need a load that has already succeeded.
 */
package edu.lorviza.travelregistry.presenters;

import android.util.Log;

import edu.lorviza.travelregistry.api.Callbacks;
import edu.lorviza.travelregistry.api.EmergencyContactService;
import edu.lorviza.travelregistry.api.TravelDocumentService;
import edu.lorviza.travelregistry.api.UserService;
import edu.lorviza.travelregistry.contracts.ProfileContract;
import edu.lorviza.travelregistry.models.EmergencyContact;
import edu.lorviza.travelregistry.models.TravelDocument;
import edu.lorviza.travelregistry.models.User;
import edu.lorviza.travelregistry.models.UserProfile;

import java.util.ArrayList;

public class ProfilePresenter implements ProfileContract.Presenter {

    private UserService mUserService;
    private EmergencyContactService mEmergencyContactService;
    private TravelDocumentService mTravelDocumentService;

    private ProfileContract.View mProfileView;

    /**
     * Set only when the user fetch succeeds; editPhone and editContactInfo do nothing while it is
     * null.
     */
    private User mUser;

    private static final String TAG = "ProfilePresenter";

    public ProfilePresenter(EmergencyContactService emergencyContactService,
                            UserService userService,
                            TravelDocumentService travelDocumentService) {
        mEmergencyContactService = emergencyContactService;
        mUserService = userService;
        mTravelDocumentService = travelDocumentService;
    }

    @Override
    public void setView(ProfileContract.View view) {
        mProfileView = view;
    }

    @Override
    public void load() {
        mProfileView.showRefreshing(true);
        loadUser();
    }

    /*
    First, get user information; if not a guest user, load emergency contacts next.
    If a guest user, will bypass emergency contacts
     */
    private void loadUser() {
        mUserService.getUser(new Callbacks.GetCallback<User>() {
            @Override
            public void onSuccess(User result) {
                // The user is shown before being cached, and the indicator stays on while the
                // later fetches run.
                mProfileView.showUser(result);
                mUser = result;
                if (!mUser.isGuest()) {
                    loadEmergencyContacts();
                } else {
                    // Guests skip the emergency contacts request and go straight to the travel
                    // documents.
                    loadTravelDocuments();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProfileView.showRefreshing(false);
                Log.e(TAG, "ERROR: ", t);
            }
        });
    }

    private void loadEmergencyContacts() {
        mEmergencyContactService.getEmergencyContacts(new Callbacks.GetCallback<ArrayList<EmergencyContact>>() {
            @Override
            public void onSuccess(ArrayList<EmergencyContact> result) {
                mProfileView.showEmergencyContacts(result);
                // Travel documents are requested only after the contacts arrive, so a failed
                // contacts fetch leaves them unloaded.
                loadTravelDocuments();
            }

            @Override
            public void onFailure(Throwable t) {
                mProfileView.showRefreshing(false);
                Log.e(TAG, "ERROR: ", t);
            }
        });
    }

    private void loadTravelDocuments() {
        mTravelDocumentService.getTravelDocuments(new Callbacks.GetCallback<ArrayList<TravelDocument>>() {
            @Override
            public void onSuccess(ArrayList<TravelDocument> result) {
                mProfileView.showTravelDocuments(result);
                // The indicator goes off here at the end of a fully successful chain.
                mProfileView.showRefreshing(false);
            }

            @Override
            public void onFailure(Throwable t) {
                mProfileView.showRefreshing(false);
                Log.e(TAG, "ERROR: ", t);
            }
        });
    }

    @Override
    public void editPhone() {
        // The second argument is false here; only an onError in updatePhone reopens the editor
        // with true.
        if (mUser != null) { mProfileView.editPhone(mUser.getUserProfile().getPhoneNumber(), false); }
    }

    @Override
    public void updatePhone(final String phone) {
        // The local profile is changed before the push. On error or failure it gets the saved
        // value back.
        final String savedPhone = mUser.getUserProfile().getPhoneNumber();
        mUser.getUserProfile().setPhoneNumber(phone);
        mUserService.putUserProfile(mUser, new Callbacks.PushCallback<UserProfile>() {
            @Override
            public void onSuccess(UserProfile userProfile) {
                // The profile returned by the server replaces the local one, so the view shows
                // what was saved rather than what was typed.
                mUser.setUserProfile(userProfile);
                mProfileView.showUser(mUser);
            }

            @Override
            public void onError() {
                mUser.getUserProfile().setPhoneNumber(savedPhone);
                // The editor reopens with the rejected number and the flag set to true.
                mProfileView.editPhone(phone, true);
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e(TAG, "ERROR: ", t);
                // Not saved: the editor reopens with the entered value, so it can be sent again.
                mUser.getUserProfile().setPhoneNumber(savedPhone);
                mProfileView.editPhone(phone, false);
            }
        });
    }

    @Override
    public void editContactInfo() {
        if (mUser != null) { mProfileView.editContactInfo(mUser.getUserProfile().getContactInformation()); }
    }

    @Override
    public void updateContactInfo(final String contactInfo) {
        // As with the phone, the saved value comes back on error or failure.
        final String savedContactInfo = mUser.getUserProfile().getContactInformation();
        mUser.getUserProfile().setContactInformation(contactInfo);
        mUserService.putUserProfile(mUser, new Callbacks.PushCallback<UserProfile>() {
            @Override
            public void onSuccess(UserProfile userProfile) {
                mUser.setUserProfile(userProfile);
                mProfileView.showUser(mUser);
            }

            @Override
            public void onError() {
                mUser.getUserProfile().setContactInformation(savedContactInfo);
                // On onError the editor reopens with an empty string, unlike onFailure, which
                // keeps the entered text.
                mProfileView.editContactInfo("");
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e(TAG, "ERROR: ", t);
                mUser.getUserProfile().setContactInformation(savedContactInfo);
                mProfileView.editContactInfo(contactInfo);
            }
        });
    }

    @Override
    public void editTravelDocument(int index) {
        // Only the index is forwarded; the view does the navigation.
        mProfileView.navigateToEditTravelDocument(index);
    }

}
