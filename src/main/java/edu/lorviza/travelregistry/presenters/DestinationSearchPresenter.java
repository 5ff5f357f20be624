/*
 * Turns destination input into results for the view through a geocoding service. Typed text is
 * geocoded directly, a chosen suggestion is resolved by place id, and each query produces
 * autocomplete suggestions. All three calls are asynchronous and report back to the view in
 * callbacks, so the view must be set before any of them is called. Geocoding and place-lookup
 * failures are logged and shown as an error toast, while autocomplete failures are only logged.
 */
package edu.lorviza.travelregistry.presenters;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.util.Log;

import com.google.android.gms.location.places.AutocompletePrediction;

import edu.lorviza.travelregistry.api.Callbacks;
import edu.lorviza.travelregistry.api.GeocodingService;
import edu.lorviza.travelregistry.contracts.DestinationSearchContract;
import edu.lorviza.travelregistry.models.GeocoderResult;

import java.util.ArrayList;
import java.util.List;

public class DestinationSearchPresenter implements DestinationSearchContract.Presenter {

    private static final String TAG = "DestinationSearch";

    private DestinationSearchContract.View mDestinationSearchView;
    private GeocodingService mGeocodingService;

    public DestinationSearchPresenter(GeocodingService geocodingService) {
        mGeocodingService = geocodingService;
    }

    @Override
    public void setView(DestinationSearchContract.View view) {
        mDestinationSearchView = view;
    }

    @Override
    public void geocode(String location) {
        mGeocodingService.getGeocode(location, new Callbacks.GetCallback<GeocoderResult>() {
            @Override
            public void onSuccess(GeocoderResult result) {
                mDestinationSearchView.returnResult(result);
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e(TAG, "ERROR: ", t);
                mDestinationSearchView.showErrorToast();
            }
        });
    }

    @Override
    public void placeLookup(String placeId, final String locationName) {
        // Here, it is possible that we get a null placeId if the user searched for a location and
        // that search didn't yield any results. What we do in this case is effectively treat the
        // input as though the user had hit the search button
        if(placeId == null) {
            geocode(locationName);
        } else {
            mGeocodingService.getPlaceDetails(placeId, new Callbacks.GetCallback<GeocoderResult>() {
                @Override
                public void onSuccess(GeocoderResult result) {
                    // The name the user picked is stamped onto the details result before it is
                    // returned, so the view gets the suggestion text rather than anything the
                    // service put there.
                    result.setLocation(locationName);
                    mDestinationSearchView.returnResult(result);
                }

                @Override
                public void onFailure(Throwable t) {
                    Log.e(TAG, "ERROR: ", t);
                    mDestinationSearchView.showErrorToast();
                }
            });
        }
    }

    @Override
    public void searchLocations(final String query) {
        mGeocodingService.getLocationAutocomplete(query, new Callbacks.GetCallback<ArrayList<AutocompletePrediction>>() {
            @Override
            public void onSuccess(ArrayList<AutocompletePrediction> predictions) {
                // When the service finds nothing for a non-empty query, one placeholder suggestion
                // that echoes the query is added. An empty query still gives an empty list. For
                // example, a query "Par" with no matches shows a single row reading "Par" with the
                // bold-italic hint below it.
                if(predictions.isEmpty() && query.length() > 0) {
                    // The placeholder's null place id matches the case placeLookup handles by
                    // geocoding the location name instead.
                    predictions.add(new AutocompletePrediction() {
                        @Override
                        public CharSequence getFullText(@Nullable CharacterStyle characterStyle) {
                            return query;
                        }

                        @Override
                        public CharSequence getPrimaryText(@Nullable CharacterStyle characterStyle) {
                            return query;
                        }

                        @Override
                        public CharSequence getSecondaryText(@Nullable CharacterStyle characterStyle) {
                            SpannableString text = new SpannableString("Please enter the entire address");
                            // The bold-italic span covers the whole hint, from index 0 to its
                            // length, with no span flags.
                            text.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, text.length(), 0);
                            return text;
                        }

                        @Override
                        public AutocompletePrediction freeze() {
                            // The placeholder cannot be frozen and reports its data as invalid,
                            // unlike a suggestion returned by the service.
                            return null;
                        }

                        @Override
                        public boolean isDataValid() {
                            return false;
                        }

                        @Nullable
                        @Override
                        public String getPlaceId() {
                            return null;
                        }

                        @Nullable
                        @Override
                        public List<Integer> getPlaceTypes() {
                            return null;
                        }
                    });
                }
                // The list reaches the view even when empty, which happens only for an empty query
                // with no matches.
                mDestinationSearchView.showSearchResults(predictions);
            }

            @Override
            public void onFailure(Throwable t) {
                // No view call is made here, so an autocomplete failure shows no toast.
                Log.e(TAG, "ERROR: ", t);
            }
        });
    }

}
