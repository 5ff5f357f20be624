/*
 * Finds the fragment's swipe-refresh layout, expandable list and empty-state text view inside a
 * given root view and stores them in the fragment's fields. unbind later nulls those fields and
 * detaches the binding, and it may run only once.
 */
package edu.lorviza.travelregistry.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.lorviza.travelregistry.R;

public class GroupedTripListFragment_ViewBinding implements Unbinder {
  private GroupedTripListFragment target;

  @UiThread
  public GroupedTripListFragment_ViewBinding(GroupedTripListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the named class, and
    // the quoted field name goes into that error's message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshTripList, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.groupedList, "field 'mListView'", ExpandableListView.class);
    // android.R.id.empty is the platform's id, not one from the app's own R class.
    target.mEmptyView = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'mEmptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupedTripListFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, and the local copy is still used to null them below.
    this.target = null;

    target.mRefreshLayout = null;
    target.mListView = null;
    target.mEmptyView = null;
  }
}
