/*
 * Connects the activity's annotated fields and handlers to the views in its layout. The
 * constructor looks up each required view by id and casts it to the field's type. It attaches
 * debounced click listeners or text watchers that forward to the activity's handler methods, and
 * keeps each listened view and watcher in fields. unbind reverses this: it clears the activity's
 * view fields, detaches each listener it added, and may run only once.
 */
package edu.lorviza.travelregistry.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import edu.lorviza.travelregistry.R;

public class EditTravelDocumentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private EditTravelDocumentActivity target;

  /**
   * The view fields each hold a view that received a listener. The matching TextWatcher fields
   * hold the watcher added to it, so unbind can remove exactly those listeners.
   */
  private View view2131230830;

  private View view2131230827;

  private View view2131231061;

  private View view2131230825;

  private TextWatcher view2131231061TextWatcher;

  private View view2131230826;

  private TextWatcher view2131230825TextWatcher;

  private View view2131230777;

  private TextWatcher view2131230826TextWatcher;

  @UiThread
  public EditTravelDocumentActivity_ViewBinding(EditTravelDocumentActivity target) {
    // Views are searched in the activity window's decor view, which holds the content set by
    // setContentView. The layout must therefore be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTravelDocumentActivity_ViewBinding(final EditTravelDocumentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The
    // description string names the field in that exception's message.
    target.mInputLayoutIssueDate = Utils.findRequiredViewAsType(source, R.id.inputLayoutIssueDate, "field 'mInputLayoutIssueDate'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.editTextIssueDate, "field 'mEditTextIssueDate' and method 'onIssueDateClick'");
    target.mEditTextIssueDate = Utils.castView(view, R.id.editTextIssueDate, "field 'mEditTextIssueDate'", EditText.class);
    view2131230830 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before its reset runs on the
    // main thread, so a quick double tap calls onIssueDateClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIssueDateClick();
      }
    });
    target.mInputLayoutExpirationDate = Utils.findRequiredViewAsType(source, R.id.inputLayoutExpirationDate, "field 'mInputLayoutExpirationDate'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.editTextExpirationDate, "field 'mEditTextExpirationDate' and method 'onExpirationDateClick'");
    target.mEditTextExpirationDate = Utils.castView(view, R.id.editTextExpirationDate, "field 'mEditTextExpirationDate'", EditText.class);
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpirationDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewIssuedBy, "field 'mTextViewCountry' and method 'onCountryChanged'");
    target.mTextViewCountry = Utils.castView(view, R.id.textViewIssuedBy, "field 'mTextViewCountry'", AutoCompleteTextView.class);
    view2131231061 = view;
    // Only onTextChanged forwards to the activity; the other two callbacks are empty. The watcher
    // is kept in a field so unbind can remove this same instance.
    view2131231061TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCountryChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231061TextWatcher);
    target.mInputLayoutCountry = Utils.findRequiredViewAsType(source, R.id.inputLayoutIssuedBy, "field 'mInputLayoutCountry'", TextInputLayout.class);
    // The identifier field gets its own watcher, forwarding to onDocumentIdChanged.
    view = Utils.findRequiredView(source, R.id.editTextDocumentId, "field 'mEditTextDocumentId' and method 'onDocumentIdChanged'");
    target.mEditTextDocumentId = Utils.castView(view, R.id.editTextDocumentId, "field 'mEditTextDocumentId'", EditText.class);
    view2131230825 = view;
    view2131230825TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onDocumentIdChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131230825TextWatcher);
    target.mInputLayoutDocumentId = Utils.findRequiredViewAsType(source, R.id.inputLayoutDocumentId, "field 'mInputLayoutDocumentId'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.editTextDocumentName, "field 'mEditTextDocumentName' and method 'onDocumentNameChanged'");
    target.mEditTextDocumentName = Utils.castView(view, R.id.editTextDocumentName, "field 'mEditTextDocumentName'", EditText.class);
    view2131230826 = view;
    view2131230826TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onDocumentNameChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131230826TextWatcher);
    target.mInputLayoutDocumentName = Utils.findRequiredViewAsType(source, R.id.inputLayoutDocumentName, "field 'mInputLayoutDocumentName'", TextInputLayout.class);
    target.mSpinnerDocumentType = Utils.findRequiredViewAsType(source, R.id.spinnerDocumentType, "field 'mSpinnerDocumentType'", Spinner.class);
    // The save button has no field in the activity; only its view is kept, so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.buttonSaveDocument, "method 'saveDocument'");
    view2131230777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveDocument();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTravelDocumentActivity target = this.target;
    // A second unbind throws instead of running again on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views.
    target.mInputLayoutIssueDate = null;
    target.mEditTextIssueDate = null;
    target.mInputLayoutExpirationDate = null;
    target.mEditTextExpirationDate = null;
    target.mTextViewCountry = null;
    target.mInputLayoutCountry = null;
    target.mEditTextDocumentId = null;
    target.mInputLayoutDocumentId = null;
    target.mEditTextDocumentName = null;
    target.mInputLayoutDocumentName = null;
    target.mSpinnerDocumentType = null;

    // Listeners are removed through the views stored in this binding, not through the activity
    // fields just nulled above.
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    ((TextView) view2131231061).removeTextChangedListener(view2131231061TextWatcher);
    view2131231061TextWatcher = null;
    view2131231061 = null;
    ((TextView) view2131230825).removeTextChangedListener(view2131230825TextWatcher);
    view2131230825TextWatcher = null;
    view2131230825 = null;
    ((TextView) view2131230826).removeTextChangedListener(view2131230826TextWatcher);
    view2131230826TextWatcher = null;
    view2131230826 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
  }
}
