/*
 * Binds TripsFragment's views from a root View: the constructor looks up the pager, tabs and
 * add-trip button by id, assigns them to the fragment's fields, and routes button clicks to
 * onAddTripClick through a debouncing listener. unbind undoes this by clearing the fields and the
 * listener, and works only once.
 */
package edu.lorviza.travelregistry.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import edu.lorviza.travelregistry.R;

public class TripsFragment_ViewBinding implements Unbinder {
  private TripsFragment target;

  private View fabAddTripView;

  @UiThread
  public TripsFragment_ViewBinding(final TripsFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.fabAddTrip, "field 'mAddTrip' and method 'onAddTripClick'");
    target.mAddTrip = Utils.castView(view, R.id.fabAddTrip, "field 'mAddTrip'", FloatingActionButton.class);
    // Kept here so unbind can still detach the listener after the fragment's own field has been
    // cleared.
    fabAddTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTripClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TripsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind call hits the check above and throws instead of clearing
    // the views again.
    this.target = null;

    target.mViewPager = null;
    target.mTabs = null;
    target.mAddTrip = null;

    fabAddTripView.setOnClickListener(null);
    fabAddTripView = null;
  }
}
