/*
 * Finds the guest login screen's info text, email field and send button by id and stores them on
 * the activity. They are searched either in the window's decor view or in a given root view.
 * unbind clears those fields once and rejects a second call.
 */
package edu.lorviza.travelregistry.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.lorviza.travelregistry.R;

public class GuestLoginActivity_ViewBinding implements Unbinder {
  private GuestLoginActivity target;

  @UiThread
  public GuestLoginActivity_ViewBinding(GuestLoginActivity target) {
    // The decor view is the window's top view, so the ids are searched across whatever
    // setContentView installed. That must have run before this binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuestLoginActivity_ViewBinding(GuestLoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so a layout mismatch
    // shows up at bind time rather than as a null later.
    target.mTextViewInfo = Utils.findRequiredViewAsType(source, R.id.textViewGuestEmailInfo, "field 'mTextViewInfo'", TextView.class);
    target.mEditTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextGuestEmailLogin, "field 'mEditTextEmail'", EditText.class);
    target.mButtonSendMagicLink = Utils.findRequiredViewAsType(source, R.id.buttonSendMagicLink, "field 'mButtonSendMagicLink'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestLoginActivity target = this.target;
    // Because target is nulled just below, a repeated unbind fails fast here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewInfo = null;
    target.mEditTextEmail = null;
    target.mButtonSendMagicLink = null;
  }
}
