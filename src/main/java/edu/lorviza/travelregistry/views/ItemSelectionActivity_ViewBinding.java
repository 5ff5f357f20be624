/*
 * Finds the item picker's list view and header text by id, searching the window's decor view or a
 * given root, and stores them on the activity. unbind sets both fields back to null and throws if
 * the binding was already cleared.
 */
package edu.lorviza.travelregistry.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.lorviza.travelregistry.R;

public class ItemSelectionActivity_ViewBinding implements Unbinder {
  private ItemSelectionActivity target;

  @UiThread
  public ItemSelectionActivity_ViewBinding(ItemSelectionActivity target) {
    // The decor view holds the content view, so setContentView must run before this binding for
    // the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemSelectionActivity_ViewBinding(ItemSelectionActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listViewSelectable, "field 'mListView'", ListView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.textViewItemSelectionHeader, "field 'mHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemSelectionActivity target = this.target;
    // A repeated unbind throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mHeader = null;
  }
}
