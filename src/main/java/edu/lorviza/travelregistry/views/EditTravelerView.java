package edu.lorviza.travelregistry.views;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import edu.lorviza.travelregistry.R;
import edu.lorviza.travelregistry.models.User;

/**
 * A custom view that represents either a regular User or a User who is only an editor.
 */
public class EditTravelerView extends ConstraintLayout {

    /**
     * The User to use for displaying information
     */
    private User mUser;

    /**
     * Determines whether the mDeleteButton is shown so the user can be removed
     */
    private boolean mRemovable;

    @BindView(R.id.textViewEditTravelerEmail)
    TextView mEmailView;

    @BindView(R.id.textViewEditTravelerName)
    TextView mNameView;

    @BindView(R.id.buttonDeleteTraveler)
    ImageButton mDeleteButton;

    /**
     * role 1 labels the delete button for an editor, role 0 for a traveler; any other value leaves
     * its content description unset.
     */
    public EditTravelerView(Context context, User user, boolean removable, int role) {
        super(context);

        // must inflate before binding to the views
        LayoutInflater.from(getContext()).inflate(R.layout.item_edit_traveler, this, true);
        // Binding only works after the layout is inflated with this view as the attached root.
        ButterKnife.bind(this);
        mUser = user;
        mRemovable = removable;
        if (role == 1) {
            mDeleteButton.setContentDescription(getContext().getString(R.string.remove_editor_description));
        } else if (role == 0) {
            mDeleteButton.setContentDescription(getContext().getString(R.string.remove_traveler_description));
        }
        refresh();
    }

    public User getUser() {
        return mUser;
    }

    public boolean isRemovable() {
        return mRemovable;
    }


    /**
     * Removes this view from its parent; mUser is untouched, so getUser still returns it
     * afterwards.
     */
    @OnClick(R.id.buttonDeleteTraveler)
    public void removeTraveler() {
        ((ViewGroup) getParent()).removeView(this);
    }

    private void refresh() {
        mEmailView.setText(mUser.getEmail());
        mNameView.setText(mUser.getFullName());
        // GONE rather than INVISIBLE, so a non-removable row keeps no space for the button.
        mDeleteButton.setVisibility(mRemovable ? View.VISIBLE : View.GONE);

    }
}
