/*
 * Binds the profile-editor layout to final view fields without observing any data. The constructor
 * fills a 13-slot array with mapBindings (slot 0 is the root, slots 1 to 12 come from the id
 * table), reads each field from its slot and points a few alias fields at the same view objects.
 * With no variables or dirty flags, a rebind request leads to an executeBindings that changes
 * nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsator.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of the profile editor (activity_edit_profile): the picture and its upload button, the
 * name, email and password fields and the update button. Some views stand under two names, as the
 * screen and its observers read them. No variables or expressions.
 */
public final class EditProfileBinding extends ViewDataBinding {
    /**
     * Keys are view resource ids and values are slots in the array that mapBindings fills; slot 0
     * is left for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.splash_image, 1);
        sViewsWithIds.put(R.id.bt_close, 2);
        sViewsWithIds.put(R.id.userProfileImage, 3);
        sViewsWithIds.put(R.id.btn_upload_avatar, 4);
        sViewsWithIds.put(R.id.form_container, 5);
        sViewsWithIds.put(R.id.til_name, 6);
        sViewsWithIds.put(R.id.edit_name, 7);
        sViewsWithIds.put(R.id.til_email, 8);
        sViewsWithIds.put(R.id.edit_email, 9);
        sViewsWithIds.put(R.id.til_password, 10);
        sViewsWithIds.put(R.id.btn_update, 11);
        sViewsWithIds.put(R.id.loader, 12);
    }

    public final LinearLayout rootLayout;
    public final ImageView splashImage;
    public final ImageButton closeButton;
    public final ImageView userAvatar;
    public final ImageView avatar;
    public final Button btnUploadAvatar;
    public final LinearLayout formLayout;
    public final TextInputLayout firstNameInput;
    public final EditText userName;
    public final TextInputLayout lastNameInput;
    public final EditText userEmail;
    public final TextInputLayout passwordInput;
    public final Button btnUpdate;
    /**
     * What a refused update shows again for another try (ProfileUpdateObserver, ActionObserver): the form
     * that holds the update button and the fields, which the update button's listener hides while it sends.
     */
    public final View updateButton;
    public final ProgressBar loader;
    public final ProgressBar progressBar;

    public EditProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the highest slot (12) plus one, so every mapped view has room; null means the
        // layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local field ids, since this binding observes no fields.
        super(bindingComponent, root, 0);
        // Each cast assumes the slot holds the widget type the layout declares there; a different
        // type throws ClassCastException at construction.
        rootLayout = (LinearLayout) bindings[0];
        splashImage = (ImageView) bindings[1];
        closeButton = (ImageButton) bindings[2];
        userAvatar = (ImageView) bindings[3];
        // avatar and userAvatar refer to one view object, so any change made through one shows
        // through the other.
        avatar = userAvatar;
        btnUploadAvatar = (Button) bindings[4];
        formLayout = (LinearLayout) bindings[5];
        firstNameInput = (TextInputLayout) bindings[6];
        userName = (EditText) bindings[7];
        lastNameInput = (TextInputLayout) bindings[8];
        userEmail = (EditText) bindings[9];
        passwordInput = (TextInputLayout) bindings[10];
        btnUpdate = (Button) bindings[11];
        updateButton = formLayout;
        loader = (ProgressBar) bindings[12];
        progressBar = loader;
        // Clears the root's tag that mapBindings read while it matched views.
        rootLayout.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding(root) can find
        // it.
        setRootTag(root);
        // Schedules a first pass; because executeBindings is empty, that pass changes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // No flags are kept, so this only schedules the pass and hasPendingBindings stays false.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for any input, since no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since the layout declares no variables.
        return false;
    }
}
