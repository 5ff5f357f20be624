/*
 * Looks up nine views of a TripDetailActivity by resource id and writes them into its
 * package-visible fields, then nulls those fields again on unbind. findRequiredViewAsType throws
 * if an id is absent or the view has another type, and the quoted field name appears only in that
 * error message. The target reference doubles as the "still bound" flag, so unbind works once.
 */
package edu.lorviza.travelregistry.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.lorviza.travelregistry.R;

public class TripDetailActivity_ViewBinding implements Unbinder {
  private TripDetailActivity target;

  @UiThread
  public TripDetailActivity_ViewBinding(TripDetailActivity target) {
    // With no source given, lookups search the whole window's decor view, so the content view must
    // already be set. ButterKnife.bind(target, view), as used in TripDetailActivity.onCreate, goes
    // to the two-argument form instead.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripDetailActivity_ViewBinding(TripDetailActivity target, View source) {
    this.target = target;

    target.mDestinationsView = Utils.findRequiredViewAsType(source, R.id.linearContainerTripDestinations, "field 'mDestinationsView'", LinearLayout.class);
    target.mTravelersView = Utils.findRequiredViewAsType(source, R.id.linearContainerTravelers, "field 'mTravelersView'", LinearLayout.class);
    target.mEditorsView = Utils.findRequiredViewAsType(source, R.id.linearContainerEditors, "field 'mEditorsView'", LinearLayout.class);
    target.mTravelReasons = Utils.findRequiredViewAsType(source, R.id.linearContainerTravelReasons, "field 'mTravelReasons'", LinearLayout.class);
    target.mArrangerName = Utils.findRequiredViewAsType(source, R.id.textViewArrangerName, "field 'mArrangerName'", TextView.class);
    target.mArrangerEmail = Utils.findRequiredViewAsType(source, R.id.textViewArrangerEmail, "field 'mArrangerEmail'", TextView.class);
    target.mFundingSource = Utils.findRequiredViewAsType(source, R.id.textViewFundingSource, "field 'mFundingSource'", TextView.class);
    target.mContactInfo = Utils.findRequiredViewAsType(source, R.id.textViewContactInfo, "field 'mContactInfo'", TextView.class);
    target.mComments = Utils.findRequiredViewAsType(source, R.id.textViewComments, "field 'mComments'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripDetailActivity target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDestinationsView = null;
    target.mTravelersView = null;
    target.mEditorsView = null;
    target.mTravelReasons = null;
    target.mArrangerName = null;
    target.mArrangerEmail = null;
    target.mFundingSource = null;
    target.mContactInfo = null;
    target.mComments = null;
  }
}
