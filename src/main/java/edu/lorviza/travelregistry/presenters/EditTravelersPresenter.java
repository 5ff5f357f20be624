package edu.lorviza.travelregistry.presenters;

import android.util.Log;

import edu.lorviza.travelregistry.api.Callbacks;
import edu.lorviza.travelregistry.api.PeopleService;
import edu.lorviza.travelregistry.api.UserService;
import edu.lorviza.travelregistry.contracts.EditTravelersContract;
import edu.lorviza.travelregistry.models.Person;
import edu.lorviza.travelregistry.models.User;
import edu.lorviza.travelregistry.models.collections.TripPersonList;
import edu.lorviza.travelregistry.utils.TripStore;

import java.util.ArrayList;

public class EditTravelersPresenter implements EditTravelersContract.Presenter {

    private static final String TAG = "EditTravelersPres";

    private EditTravelersContract.View mEditTravelersView;
    private PeopleService mPeopleService;
    private UserService mUserService;
    private TripStore mTripStore;

    private TripPersonList mTripPersonList;
    /**
     * Set by loadPeople: 0 edits travelers and 1 edits editors. It decides which list
     * onDoneClicked saves to and whether non-MSU emails are accepted.
     */
    private int mType;

    public EditTravelersPresenter(PeopleService peopleService, UserService userService, TripStore tripStore) {
        mPeopleService = peopleService;
        mUserService = userService;
        mTripStore = tripStore;
    }

    @Override
    public void setView(EditTravelersContract.View view) {
        mEditTravelersView = view;
    }

    @Override
    public void loadPeople(int type) {
        mType = type;
        // If user clicked to edit travelers...
        if(type == 0) {
            mTripPersonList = mTripStore.getTrip().getTravelArrangements();
        }
        // Editors
        else if(type == 1) {
            mEditTravelersView.showArranger(mTripStore.getTrip().getArranger());
            mTripPersonList = mTripStore.getTrip().getTripEditors();
        }
        showPeople(mTripPersonList);
    }

    private void showPeople(TripPersonList people) {
        for(User person : people) {
            mEditTravelersView.showTraveler(person);
        }
    }

    @Override
    public void addTraveler(final String email) {
        // If the user is trying to register a Spartan...
        if(email.contains("@lorviza.edu")) {
            final String netid = email.substring(0, email.indexOf('@'));

            mPeopleService.getPerson(netid, new Callbacks.GetCallback<ArrayList<Person>>() {
                @Override
                public void onSuccess(ArrayList<Person> people) {
                    onReceiveTravelerInfo(email, people);
                }

                @Override
                public void onFailure(Throwable t) {
                    Log.e(TAG, "ERROR: ", t);
                }
            });
        }

        // Otherwise, we're adding a non-spartan
        else {
            if(mType == 0) {
                addNonMsuTraveler(email);
            } else {
                // Only travelers may be non-MSU; editors must have an msu.edu address.
                mEditTravelersView.showNonMsuNotAllowed();
            }
        }
    }

    @Override
    public void addTraveler(Person person) {
        // The address is built from the net ID so the duplicate check compares it the same way as
        // a typed msu.edu email.
        String email = person.getNetId() + "@lorviza.edu";
        addMsuTraveler(email, person);
    }

    @Override
    public void onDoneClicked() {
        ArrayList<User> travelers = mEditTravelersView.gatherTravelers();
        saveTravelers(travelers);
        mEditTravelersView.goBack();
    }

    @Override
    public void onNameInput(User user) {
        // Names entered in the dialog go through the same duplicate and arranger check as the
        // other additions.
        addTravelerToView(user);
    }


    //
    // AutoComplete person searching
    //

    @Override
    public void fetchAutocomplete(final String input) {
        mPeopleService.searchPeople(input, new Callbacks.GetCallback<ArrayList<Person>>() {
            @Override
            public void onSuccess(ArrayList<Person> people) {
                // Replies can arrive after the user has typed more. Results are shown only if the
                // input still equals the query they were fetched for.
                if(mEditTravelersView.getInput().equals(input)) {
                    mEditTravelersView.showAutocomplete(people);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e(TAG, "ERROR: ", t);
            }
        });
    }

    // This method gets called by the addTraveler() method AFTER a network request completes to check for the user
    private void onReceiveTravelerInfo(String email, ArrayList<Person> people) {
        if(!people.isEmpty()) {
            // Only the first matching person is used.
            addMsuTraveler(email, people.get(0));
        }
        // If no matching users were found, and the email was registered with @lorviza.edu, then it was an invalid ID
        else if(email.contains("@lorviza.edu")) {
            mEditTravelersView.showNotFound();
        }
    }

    private void addMsuTraveler(String email, Person person) {
        User user = new User();
        user.setEmail(email);
        user.setPreferredName(person.getPreferredName());
        user.setLastName(person.getLastName());
        addTravelerToView(user);
    }

    private void addNonMsuTraveler(final String email) {
        // Check if the non-MSU person exists in the database.
        mUserService.getUser(email, new Callbacks.GetCallback<User>() {
            @Override
            public void onSuccess(User user) {
                // If they do, then we can add them to the trip
                if(user != null) {
                    addTravelerToView(user);
                }
                // If they don't exist in the database, we need to ask for their preferred/last name
                else {
                    User userInfo = new User();
                    userInfo.setEmail(email);

                    // Prompt the user to enter the name and add the traveler
                    mEditTravelersView.showNameDialog(userInfo);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e(TAG, "ERROR: ", t);
            }
        });
    }

    private void addTravelerToView(User traveler) {
        // Only add the new traveler if we don't already have someone traveling with this email and if the traveler isn't the arranger
        if(!containsEmail(mEditTravelersView.gatherTravelers(), traveler.getEmail())
                && !mTripStore.getTrip().getArranger().getEmail().equals(traveler.getEmail())) {
            mEditTravelersView.showTraveler(traveler);
        }
        else {
            mEditTravelersView.showDuplicateTraveler();
        }
        // The input is cleared whether or not the traveler was added.
        mEditTravelersView.clearInput();
    }

    private boolean containsEmail(ArrayList<User> list, String email) {
        for(User traveler : list) {
            if(traveler.getEmail().equals(email)) {
                return true;
            }
        }
        return false;
    }

    private void saveTravelers(ArrayList<User> travelers) {
        // Travelers and editors are saved to separate trip lists, chosen by the type passed to
        // loadPeople. Any other type saves nothing.
        if(mType == 0) {
            mTripStore.getTrip().setTravelers(travelers);
        }
        else if(mType == 1) {
            mTripStore.getTrip().setEditors(travelers);
        }
    }

}
