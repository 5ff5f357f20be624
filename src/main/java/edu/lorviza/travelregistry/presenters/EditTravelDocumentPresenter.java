/*
 * Loads, validates, saves and deletes one travel document through services, and shows it with
 * bootstrap data in the view. loadDocument either fetches an existing document by id or, for id
 * -1, builds a new one prefilled with the user's full name. Both paths then fetch the bootstrap
 * and show the document with it. load fetches the bootstrap on its own into mBootstrap, which
 * validate needs to turn a country name into a code before pushDocument sends the document. Load
 * failures are only logged.
 */
package edu.lorviza.travelregistry.presenters;

import android.util.Log;

import edu.lorviza.travelregistry.api.BootstrapService;
import edu.lorviza.travelregistry.api.Callbacks;
import edu.lorviza.travelregistry.api.TravelDocumentService;
import edu.lorviza.travelregistry.api.UserService;
import edu.lorviza.travelregistry.contracts.EditTravelDocumentContract;
import edu.lorviza.travelregistry.models.Bootstrap;
import edu.lorviza.travelregistry.models.Country;
import edu.lorviza.travelregistry.models.TravelDocument;
import edu.lorviza.travelregistry.models.User;

public class EditTravelDocumentPresenter implements EditTravelDocumentContract.Presenter {

    private static final String TAG = "EditTravelDocumentPres";

    private EditTravelDocumentContract.View mEditTravelDocumentView;
    private BootstrapService mBootstrapService;
    private TravelDocumentService mTravelDocumentService;
    private UserService mUserService;

    private Bootstrap mBootstrap;

    public EditTravelDocumentPresenter(BootstrapService bootstrapService, TravelDocumentService travelDocumentService, UserService userService) {
        mBootstrapService = bootstrapService;
        mTravelDocumentService = travelDocumentService;
        mUserService = userService;
    }

    @Override
    public void setView(EditTravelDocumentContract.View view) {
        mEditTravelDocumentView = view;
    }

    @Override
    public void loadDocument(int id) {
        // If the ID was -1, then we are adding a new travel document, so load a new one
        if(id == -1) {
            loadNewDocument();
        }
        else {
            // Two requests run in sequence, the document first and then the bootstrap, and the
            // view shows nothing until both succeed.
            mTravelDocumentService.getTravelDocument(id, new Callbacks.GetCallback<TravelDocument>() {
                @Override
                public void onSuccess(TravelDocument document) {
                   loadBootstrapForDocument(document);
                }

                @Override
                public void onFailure(Throwable t) {
                    Log.e(TAG, "ERROR:", t);
                }
            });
        }
    }

    @Override
    public void load() {
        // The bootstrap is stored without touching the view. pushDocument's validation relies on
        // mBootstrap being set here or in loadBootstrapForDocument.
        mBootstrapService.getBootstrap(new Callbacks.GetCallback<Bootstrap>() {
            @Override
            public void onSuccess(Bootstrap bootstrap) {
                mBootstrap = bootstrap;
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e(TAG, "ERROR:", t);
            }
        });
    }

    private void loadNewDocument() {
        mUserService.getUser(new Callbacks.GetCallback<User>() {
            @Override
            public void onSuccess(User user) {
                // A new document starts with only the official name filled, taken from the full
                // name of the user that getUser returns.
                TravelDocument document = new TravelDocument();
                document.setOfficialName(user.getFullName());
                loadBootstrapForDocument(document);
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e(TAG, "ERROR:", t);
            }
        });
    }

    private void loadBootstrapForDocument(final TravelDocument document) {
        mBootstrapService.getBootstrap(new Callbacks.GetCallback<Bootstrap>() {
            @Override
            public void onSuccess(Bootstrap bootstrap) {
                // The bootstrap is kept here too, so validation can use it once a document is
                // shown even if load was never called.
                mBootstrap = bootstrap;
                mEditTravelDocumentView.showDocument(document, bootstrap);
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e(TAG, "ERROR:", t);
            }
        });
    }

    @Override
    public void deleteDocument(int id) {
        mTravelDocumentService.deleteTravelDocument(id, new Callbacks.ResponseCallback() {
            @Override
            public void onSuccess() {
                mEditTravelDocumentView.navigateBack();
            }

            @Override
            public void onFailure(Throwable t) {
                // The screen closes after a failed delete as well, once the error message is
                // shown.
                mEditTravelDocumentView.showDeleteErrorMessage();
                mEditTravelDocumentView.navigateBack();
            }
        });
    }

    @Override
    public void pushDocument(TravelDocument document) {
        // An invalid document is not sent, because validate has already flagged each bad field in
        // the view.
        if(!validate(document)) {
            return;
        }

        mTravelDocumentService.pushTravelDocument(document, new Callbacks.PushCallback<TravelDocument>() {
            @Override
            public void onSuccess(TravelDocument createdDocument) {
                // The created document is not used, and success only closes the screen.
                mEditTravelDocumentView.navigateBack();
            }

            @Override
            public void onError() {
                // onError and onFailure only log, so the screen stays open and the user sees no
                // message.
                Log.e(TAG, "ERROR pushDocument() failed");
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e(TAG, "ERROR: ", t);
            }
        });
    }

    private boolean validate(TravelDocument document) {
        // Every check runs instead of stopping at the first failure, so all bad fields are flagged
        // at once.
        boolean valid = true;
        // The country field holds a display name on input. It is replaced by the matching
        // country's code only when a match is found, and that replacement happens even if later
        // checks fail. A name with no match stays unchanged and shows the country error.
        Country c = mBootstrap.getCountryByName(document.getCountry());
        if(c == null) {
            mEditTravelDocumentView.showCountryError(true);
            valid = false;
        }
        else {
            document.setCountry(c.getCode());
        }

        // isEmpty rejects only zero-length text, so an identifier or name made of spaces passes.
        if(document.getIdentifier().isEmpty()) {
            mEditTravelDocumentView.showIdentifierError(true);
            valid = false;
        }

        if(document.getOfficialName().isEmpty()) {
            mEditTravelDocumentView.showNameError(true);
            valid = false;
        }
        // The issue date must be strictly before the expiry date, so equal dates fail.
        if(!document.getIssuedOn().before(document.getExpiresOn())) {
            mEditTravelDocumentView.showDateError(true);
            valid = false;
        }

        return valid;
    }

}
