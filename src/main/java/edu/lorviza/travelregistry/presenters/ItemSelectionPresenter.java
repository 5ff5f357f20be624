/*
 * Lets the user pick bootstrap-defined details for the trip in the TripStore, with the view's type
 * choosing between funding source and travel reasons. load fetches the bootstrap, fills the view's
 * items and preselects the trip's current values that the bootstrap still knows. onSave checks the
 * selection count and writes the selection to the stored trip before going back. For any other
 * type nothing is loaded and validate returns false, so onSave does nothing.
 */
package edu.lorviza.travelregistry.presenters;

import edu.lorviza.travelregistry.api.BootstrapService;
import edu.lorviza.travelregistry.api.Callbacks;
import edu.lorviza.travelregistry.contracts.ItemSelectionContract;
import edu.lorviza.travelregistry.models.Bootstrap;
import edu.lorviza.travelregistry.models.TravelDetail;
import edu.lorviza.travelregistry.models.TripFundingSource;
import edu.lorviza.travelregistry.models.TripTravelReason;
import edu.lorviza.travelregistry.models.collections.TripTravelReasonCollection;
import edu.lorviza.travelregistry.utils.TripStore;

import java.util.ArrayList;

/*
View type 0 selects the funding source, type 1 selects the travel reasons
 */
public class ItemSelectionPresenter implements ItemSelectionContract.Presenter {

    private TripStore mTripStore;

    private BootstrapService mBootstrapService;

    private ItemSelectionContract.View mItemSelectionView;

    public ItemSelectionPresenter(BootstrapService bootstrapService, TripStore tripStore) {
        mBootstrapService = bootstrapService;
        mTripStore = tripStore;
    }

    @Override
    public void setView(ItemSelectionContract.View view) {
        mItemSelectionView = view;
    }

    /*
    Get definitions from bootstrap, and then load previously selected from local trip
     */
    @Override
    public void load() {
        mBootstrapService.getBootstrap(new Callbacks.GetCallback<Bootstrap>() {
            @Override
            public void onSuccess(Bootstrap bootstrap) {
                loadSelected(bootstrap);
            }

            // On failure nothing is logged or shown, so the view gets no items and no selection.
            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    @Override
    public boolean validate() {
        // A funding source needs exactly one pick and travel reasons one or two; any other type
        // fails without showing an error.
        if (mItemSelectionView.getType() == 0) {
            return validateMinMax(1, 1);
        } else if (mItemSelectionView.getType() == 1) {
            return validateMinMax(1, 2);
        }
        return false;
    }

    @Override
    public void onSave() {
        // An invalid count has already shown its error inside validate, so onSave just stops.
        if (!validate()) { return; }
        /*
        Set the selected values on the stored trip
         */
        ArrayList<TravelDetail> selectedList = mItemSelectionView.getSelected();
        if (mItemSelectionView.getType() == 0) {
            mTripStore.getTrip().setFundingSource(selectedList.get(0));  /* Validated earlier to only have one */
        } else if (mItemSelectionView.getType() == 1) {
            // The whole selected list replaces the trip's travel reasons.
            mTripStore.getTrip().setTravelReasons(selectedList);
        }
        mItemSelectionView.goBack();
    }

    private boolean validateMinMax(int min, int max) {
        int selectedCount = mItemSelectionView.getSelected().size();
        // The upper bound is checked first and each check returns, so at most one error appears
        // per call: with min and max both 1, three picks give showErrorTooMany(1) and zero picks
        // give showErrorTooFew(1).
        if (selectedCount > max) {
            mItemSelectionView.showErrorTooMany(max);
            return false;
        }
        if (selectedCount < min) {
            mItemSelectionView.showErrorTooFew(min);
            return false;
        }
        return true;
    }

    /*
    Set items based on the view type and then load selected from the stored trip
     */
    private void loadSelected(Bootstrap bootstrap) {
        if (mItemSelectionView.getType() == 0) {
            mItemSelectionView.setItems(bootstrap.getFundingSources());
            loadFundingSources(bootstrap);
        } else if (mItemSelectionView.getType() == 1) {
            mItemSelectionView.setItems(bootstrap.getTravelReasons());
            loadTravelReasons(bootstrap);
        }
    }

    private void loadFundingSources(Bootstrap bootstrap) {
        TripFundingSource fundingSource = mTripStore.getTrip().getFundingSource();
        // A funding source is preselected only when the trip has one set and its id is still in
        // the bootstrap; otherwise setSelected is not called.
        if (fundingSource.isSet() && bootstrap.getFundingSourceById(fundingSource.getDetailId()) != null) {
            ArrayList<TravelDetail> selectedSources = new ArrayList<>();
            selectedSources.add(bootstrap.getFundingSourceById(fundingSource.getDetailId()));
            mItemSelectionView.setSelected(selectedSources);
        }
    }


    private void loadTravelReasons(Bootstrap bootstrap) {
        TripTravelReasonCollection travelReasons = mTripStore.getTrip().getTravelReasons();
        // With no travel reasons on the trip, setSelected is not called at all.
        if (travelReasons == null) { return; }
        ArrayList<TravelDetail> reasons = new ArrayList<>();
        for (TripTravelReason tripTravelReason : travelReasons) {
            // Ids the bootstrap does not know are skipped here and left on the trip unchanged,
            // unlike EditTripPresenter, which marks them for destruction.
            if (bootstrap.getTravelReasonById(tripTravelReason.getDetailId()) != null) {
                reasons.add(bootstrap.getTravelReasonById(tripTravelReason.getDetailId()));
            }
        }
        mItemSelectionView.setSelected(reasons);
    }
}
