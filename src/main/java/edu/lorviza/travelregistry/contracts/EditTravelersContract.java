/*
 * Declares how travelers are edited on a trip. The presenter loads people into the view as an
 * arranger and travelers, feeds autocomplete suggestions from partial input, and adds travelers
 * while the view reports duplicates, disallowed non-MSU people or names not found. On done, the
 * presenter gathers the final list from the view.
 */
package edu.lorviza.travelregistry.contracts;

import edu.lorviza.travelregistry.models.Person;
import edu.lorviza.travelregistry.models.User;
import edu.lorviza.travelregistry.presenters.BasePresenter;
import edu.lorviza.travelregistry.views.BaseView;

import java.util.ArrayList;

/**
 * Contract for editing travelers on a trip.
 */
public interface EditTravelersContract {

    interface View extends BaseView {
        void showArranger(User arranger);
        void showTraveler(User traveler);
        void showAutocomplete(ArrayList<Person> people);
        String getInput();
        void clearInput();
        void showDuplicateTraveler();
        void showNonMsuNotAllowed();
        void showNotFound();
        void showNameDialog(User traveler);
        void goBack();
        ArrayList<User> gatherTravelers();
    }

    interface Presenter extends BasePresenter<View> {
        void loadPeople(int type);
        void onNameInput(User traveler);
        /**
         * addTraveler is overloaded: this version takes typed text, and the one below takes a
         * Person such as those listed by showAutocomplete.
         */
        void addTraveler(String input);
        void addTraveler(Person person);
        void fetchAutocomplete(String input);
        void onDoneClicked();
    }

}
