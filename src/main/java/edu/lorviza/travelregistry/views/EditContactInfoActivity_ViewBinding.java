/*
 * Binds the layout, contact field and other-info field of EditContactInfoActivity, and routes text
 * changes in the contact field to onContactInfoChanged. The constructor resolves each view by id
 * under a root view, which defaults to the decor view. The contact view and its TextWatcher are
 * kept so unbind can detach that exact listener after nulling the fields. unbind works only once.
 */
package edu.lorviza.travelregistry.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.lorviza.travelregistry.R;

public class EditContactInfoActivity_ViewBinding implements Unbinder {
    private EditContactInfoActivity target;

    private View contactInfoView;
    private TextWatcher contactInfoTextWatcher;

    @UiThread
    public EditContactInfoActivity_ViewBinding(EditContactInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditContactInfoActivity_ViewBinding(final EditContactInfoActivity target, View source) {
        this.target = target;

        target.mContactInfoLayout = Utils.findRequiredViewAsType(source, R.id.inputLayoutContactInfo, "field 'mContactInfoLayout'", TextInputLayout.class);
        View view;
        // The description names both the field and the method tied to this id, and it appears in
        // the error raised if the view is missing.
        view = Utils.findRequiredView(source, R.id.editTextInTravelContactInfo, "field 'mContactInfo' and method 'onContactInfoChanged'");
        target.mContactInfo = Utils.castView(view, R.id.editTextInTravelContactInfo, "field 'mContactInfo'", EditText.class);
        contactInfoView = view;
        // Only onTextChanged forwards to the target. Programmatic setText, as in display, also
        // fires it and clears the field's error.
        contactInfoTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onContactInfoChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(contactInfoTextWatcher);
        target.mOtherInfo = Utils.findRequiredViewAsType(source, R.id.editTextOtherContactInfo, "field 'mOtherInfo'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditContactInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContactInfoLayout = null;
        target.mContactInfo = null;
        target.mOtherInfo = null;

        ((TextView) contactInfoView).removeTextChangedListener(contactInfoTextWatcher);
        contactInfoTextWatcher = null;
        contactInfoView = null;
    }
}
