/*
 * Declares how one travel document is edited. The presenter fills the document-type and country
 * choices, loads a document by id into the view together with the Bootstrap, and saves or deletes
 * it. It reports the outcome through the field error toggles, a delete error message or backward
 * navigation.
 */
package edu.lorviza.travelregistry.contracts;

import edu.lorviza.travelregistry.models.Bootstrap;
import edu.lorviza.travelregistry.models.DocumentType;
import edu.lorviza.travelregistry.models.TravelDocument;
import edu.lorviza.travelregistry.presenters.BasePresenter;
import edu.lorviza.travelregistry.views.BaseView;

import java.util.ArrayList;

/**
 * Contract for editing a travel document.
 */
public interface EditTravelDocumentContract {

    interface View extends BaseView{
        void populateDocumentTypes(ArrayList<DocumentType> types);
        void populateCountries(ArrayList<String> countries);
        void showDocument(TravelDocument document, Bootstrap bootstrap);
        /**
         * Each field error setter takes a visibility flag, so a single call can show or hide that
         * field's error.
         */
        void showNameError(boolean visible);
        void showIdentifierError(boolean visible);
        void showCountryError(boolean visible);
        void showDateError(boolean visible);
        void showDeleteErrorMessage();
        void navigateBack();
    }

    interface Presenter extends BasePresenter<View> {
        void load();
        void loadDocument(int documentId);
        void pushDocument(TravelDocument document);
        void deleteDocument(int documentId);
    }

}
