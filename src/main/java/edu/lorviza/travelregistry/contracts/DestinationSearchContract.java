/*
 * Declares the view and presenter roles for picking a trip destination. The presenter turns a
 * typed query into autocomplete predictions for the view, then resolves a chosen prediction, by
 * place id or description, into a GeocoderResult that the view returns.
 */
package edu.lorviza.travelregistry.contracts;

import com.google.android.gms.location.places.AutocompletePrediction;

import edu.lorviza.travelregistry.models.GeocoderResult;
import edu.lorviza.travelregistry.presenters.BasePresenter;
import edu.lorviza.travelregistry.views.BaseView;

import java.util.ArrayList;

/**
 * Contract for searching for locations to add as trip destinations.
 */
public interface DestinationSearchContract {

    interface View extends BaseView {
        void returnResult(GeocoderResult result);
        void showErrorToast();
        void showSearchResults(ArrayList<AutocompletePrediction> results);
    }

    interface Presenter extends BasePresenter<View> {
        void searchLocations(String query);
        void placeLookup(String placeId, String description);
        void geocode(String description);
    }
}
