/*
 * ButterKnife binding for the login choice screen. The constructor looks up each bound view under
 * the source view, stores it in the activity's fields, and wires the two buttons to the activity's
 * click methods. It keeps the button views so unbind can remove their listeners, then nulls every
 * field it set.
 */
package edu.lorviza.travelregistry.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import edu.lorviza.travelregistry.R;

public class ChooseLoginActivity_ViewBinding implements Unbinder {
  private ChooseLoginActivity target;

  private View loginButtonView;
  private View guestButtonView;

  @UiThread
  public ChooseLoginActivity_ViewBinding(ChooseLoginActivity target) {
    // With no source given, lookups start at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLoginActivity_ViewBinding(final ChooseLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTextViewSignIn = Utils.findRequiredViewAsType(source, R.id.textViewSignIn, "field 'mTextViewSignIn'", TextView.class);
    // A missing view, or one of the wrong type, throws an IllegalStateException naming the field
    // and method given in this description.
    view = Utils.findRequiredView(source, R.id.buttonLogin, "field 'mButtonLogin' and method 'onLoginClicked'");
    target.mButtonLogin = Utils.castView(view, R.id.buttonLogin, "field 'mButtonLogin'", Button.class);
    loginButtonView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonGuest, "field 'mButtonGuest' and method 'onGuestLoginClicked'");
    target.mButtonGuest = Utils.castView(view, R.id.buttonGuest, "field 'mButtonGuest'", Button.class);
    guestButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuestLoginClicked();
      }
    });
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.backgroundOverlay, "field 'mBackground'", FrameLayout.class);
    target.mModal = Utils.findRequiredViewAsType(source, R.id.constraintLayoutModalSignIn, "field 'mModal'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLoginActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewSignIn = null;
    target.mButtonLogin = null;
    target.mButtonGuest = null;
    target.mBackground = null;
    target.mModal = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    guestButtonView.setOnClickListener(null);
    guestButtonView = null;
  }
}
