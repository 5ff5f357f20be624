/*
 * Links a ProfileFragment to its inflated layout. The constructor looks up each required view by
 * id, assigns the fragment's widget fields, and attaches debounced click listeners that call
 * onAddDocument, onEditPhone and onEditContactInfo. The clicked views are kept in fields so unbind
 * can detach their listeners. unbind clears the fragment's fields and can succeed only once per
 * binding.
 */
package edu.lorviza.travelregistry.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import edu.lorviza.travelregistry.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  private View view2131230765;

  private View view2131230891;

  private View view2131230890;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent from the layout, and the quoted field name
    // identifies which binding broke.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayoutProfile, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mTextViewProfileName = Utils.findRequiredViewAsType(source, R.id.textViewProfileName, "field 'mTextViewProfileName'", TextView.class);
    target.mTextViewProfileEmail = Utils.findRequiredViewAsType(source, R.id.textViewProfileEmail, "field 'mTextViewProfileEmail'", TextView.class);
    target.mTextViewProfilePhone = Utils.findRequiredViewAsType(source, R.id.textViewProfilePhone, "field 'mTextViewProfilePhone'", TextView.class);
    target.mTextViewProfileContactInfo = Utils.findRequiredViewAsType(source, R.id.textViewProfileContactInfo, "field 'mTextViewProfileContactInfo'", TextView.class);
    target.mEmergencyContactsView = Utils.findRequiredViewAsType(source, R.id.linearContainerProfileEmergencyContacts, "field 'mEmergencyContactsView'", LinearLayout.class);
    target.mTravelDocumentsView = Utils.findRequiredViewAsType(source, R.id.linearContainerProfileTravelDocuments, "field 'mTravelDocumentsView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonAddDocument, "method 'onAddDocument'");
    view2131230765 = view;
    // The debouncing listener ignores a click that follows right after one it has just handled, so
    // a quick double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddDocument();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutProfilePhone, "method 'onEditPhone'");
    view2131230891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutProfileContactInfoOther, "method 'onEditContactInfo'");
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditContactInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mTextViewProfileName = null;
    target.mTextViewProfileEmail = null;
    target.mTextViewProfilePhone = null;
    target.mTextViewProfileContactInfo = null;
    target.mEmergencyContactsView = null;
    target.mTravelDocumentsView = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbinding.
    view2131230765.setOnClickListener(null);
    view2131230765 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
  }
}
