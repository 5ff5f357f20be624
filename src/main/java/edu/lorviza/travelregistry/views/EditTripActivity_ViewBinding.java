/*
 * Connects the activity's view fields and click handlers to its layout. The constructor looks up
 * each required view under a source view, assigns the twelve fields and attaches to each of nine
 * clickable views a debouncing listener that calls the matching activity method. It keeps those
 * nine views so unbind can remove their listeners and null every field, after which a second
 * unbind throws.
 */
package edu.lorviza.travelregistry.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import edu.lorviza.travelregistry.R;

public class EditTripActivity_ViewBinding implements Unbinder
{
  /**
   * Set to null by unbind, which uses that to refuse a second call.
   */
  private EditTripActivity target;

  /**
   * Each of these holds one clickable view so unbind can detach the listener set on it.
   */
  private View view2131231048;

  private View view2131231091;

  private View view2131231053;

  private View view2131231058;

  private View view2131231088;

  private View view2131231044;

  private View view2131231041;

  private View view2131230780;

  private View view2131230798;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must exist somewhere in the
   * activity's window.
   */
  @UiThread
  public EditTripActivity_ViewBinding(EditTripActivity target)
  {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The activity binds with its content view as the source, which reaches this constructor
   * directly.
   */
  @UiThread
  public EditTripActivity_ViewBinding(final EditTripActivity target, View source)
  {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing under the source or has another type, and
    // the quoted field name goes into that error message. contentEditTrip is found even though it
    // is the source view itself.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.contentEditTrip, "field 'mScrollView'", NestedScrollView.class);
    target.mDestinationsView = Utils.findRequiredViewAsType(source, R.id.linearContainerTripDestinations, "field 'mDestinationsView'", LinearLayout.class);
    target.mTravelersView = Utils.findRequiredViewAsType(source, R.id.linearContainerTravelers, "field 'mTravelersView'", LinearLayout.class);
    target.mEditorsView = Utils.findRequiredViewAsType(source, R.id.linearContainerEditors, "field 'mEditorsView'", LinearLayout.class);
    target.mFundingSourceView = Utils.findRequiredViewAsType(source, R.id.textViewFundingSource, "field 'mFundingSourceView'", TextView.class);
    target.mNoDestinationView = Utils.findRequiredViewAsType(source, R.id.textViewNoDestination, "field 'mNoDestinationView'", TextView.class);
    target.mNoTravelersView = Utils.findRequiredViewAsType(source, R.id.textViewNoTravelers, "field 'mNoTravelersView'", TextView.class);
    target.mNoTravelReasons = Utils.findRequiredViewAsType(source, R.id.textViewNoTravelReasons, "field 'mNoTravelReasons'", TextView.class);
    target.mTravelReasonsView = Utils.findRequiredViewAsType(source, R.id.linearContainerTravelReasons, "field 'mTravelReasonsView'", LinearLayout.class);
    target.mContactInfo = Utils.findRequiredViewAsType(source, R.id.textViewContactInfo, "field 'mContactInfo'", TextView.class);
    target.mAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.textViewComments, "field 'mAdditionalInfo'", TextView.class);
    target.mCheckboxConfirm = Utils.findRequiredViewAsType(source, R.id.checkboxConfirm, "field 'mCheckboxConfirm'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.textViewDestinationsLabel, "method 'onEditDestinationClick'");
    view2131231048 = view;
    // A debouncing listener drops a click that comes before the main thread has run the reset
    // posted after the previous click, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onEditDestinationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewTravelersLabel, "method 'onEditTravelersClick'");
    view2131231091 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onEditTravelersClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewEditorsLabel, "method 'onEditorsClick'");
    view2131231053 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onEditorsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewFundingSourceLabel, "method 'onEditFundingSourceClick'");
    view2131231058 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onEditFundingSourceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewTravelReasonsLabel, "method 'onEditTravelReasonsClick'");
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onEditTravelReasonsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewContactInfoLabel, "method 'onEditContactInfoClick'");
    view2131231044 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onEditContactInfoClick();
      }
    });
    // The comments label and the contact-info label both lead to onEditContactInfoClick, but each
    // needs its own field so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.textViewCommentsLabel, "method 'onEditContactInfoClick'");
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onEditContactInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSubmitTrip, "method 'onButtonSubmitTrip'");
    view2131230780 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        // Debouncing keeps a fast double tap from calling onButtonSubmitTrip twice.
        target.onButtonSubmitTrip();
      }
    });
    view = Utils.findRequiredView(source, R.id.containerConfirmation, "method 'onUniversityTravelClick'");
    view2131230798 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onUniversityTravelClick();
      }
    });
  }

  /**
   * Nulls target first so a repeated call fails at once, then clears every field and listener.
   * Removing the listeners also drops the anonymous classes' references to the activity.
   */
  @Override
  @CallSuper
  public void unbind()
  {
    EditTripActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mDestinationsView = null;
    target.mTravelersView = null;
    target.mEditorsView = null;
    target.mFundingSourceView = null;
    target.mNoDestinationView = null;
    target.mNoTravelersView = null;
    target.mNoTravelReasons = null;
    target.mTravelReasonsView = null;
    target.mContactInfo = null;
    target.mAdditionalInfo = null;
    target.mCheckboxConfirm = null;

    view2131231048.setOnClickListener(null);
    view2131231048 = null;
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
    view2131231058.setOnClickListener(null);
    view2131231058 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
  }
}
