/*
 * Wires three views of DestinationSearchActivity into its fields and clears them again, following
 * ButterKnife's Unbinder contract. A constructor looks up each view by id under a root view, which
 * defaults to the window's decor view. unbind nulls the same fields and may run only once per
 * binding.
 */
package edu.lorviza.travelregistry.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.lorviza.travelregistry.R;

public class DestinationSearchActivity_ViewBinding implements Unbinder {
    private DestinationSearchActivity target;

    @UiThread
    public DestinationSearchActivity_ViewBinding(DestinationSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DestinationSearchActivity_ViewBinding(DestinationSearchActivity target, View source) {
        this.target = target;

        target.mAutoCompleteResults = Utils.findRequiredViewAsType(source, R.id.listViewDestinations, "field 'mAutoCompleteResults'", ListView.class);
        target.mProgressSpinner = Utils.findRequiredViewAsType(source, R.id.place_autocomplete_spinner, "field 'mProgressSpinner'", ProgressBar.class);
        // Stored as a plain View, so no type cast is checked. As with the other lookups,
        // findRequiredView throws if the id is absent under source.
        target.mPlaceAutocompleteSeparator = Utils.findRequiredView(source, R.id.place_autocomplete_separator, "field 'mPlaceAutocompleteSeparator'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DestinationSearchActivity target = this.target;
        // A second unbind fails here, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAutoCompleteResults = null;
        target.mProgressSpinner = null;
        target.mPlaceAutocompleteSeparator = null;
    }
}
