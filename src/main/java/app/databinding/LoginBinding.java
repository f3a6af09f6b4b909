/*
 * Binds the password-reset login layout by collecting its views once and passing them to the base
 * binding; no data is bound. The public constructor has mapBindings walk the root view into a
 * 22-slot array. The private constructor casts those slots into typed views and then calls
 * invalidateAll() to flag a rebind. The dirtyFlags field is guarded by the instance lock:
 * invalidateAll() sets it, executeBindings() clears it and hasPendingBindings() reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputLayout;

public final class LoginBinding extends ActivityPasswordForgetBinding
{

	/**
	 * Maps each view id to its slot in the array that mapBindings fills. Slot 0 has no entry here,
	 * and the constructor reads it as the root ConstraintLayout. The entries run from 1 to 21, so
	 * the array needs 22 places.
	 */
	public final static SparseIntArray VIEW_IDS = new SparseIntArray();

	static
	{
		VIEW_IDS.put(com.elsator.R.id.splash_image, 1);
		VIEW_IDS.put(com.elsator.R.id.close, 2);
		VIEW_IDS.put(com.elsator.R.id.loader, 3);
		VIEW_IDS.put(com.elsator.R.id.logo_image_top, 4);
		VIEW_IDS.put(com.elsator.R.id.form_container, 5);
		VIEW_IDS.put(com.elsator.R.id.emailForget, 6);
		VIEW_IDS.put(com.elsator.R.id.text_movie_title, 7);
		VIEW_IDS.put(com.elsator.R.id.til_email, 8);
		VIEW_IDS.put(com.elsator.R.id.btn_login, 9);
		VIEW_IDS.put(com.elsator.R.id.tokenEnter, 10);
		VIEW_IDS.put(com.elsator.R.id.token_user, 11);
		VIEW_IDS.put(com.elsator.R.id.token_user_email, 12);
		VIEW_IDS.put(com.elsator.R.id.token_user_password, 13);
		VIEW_IDS.put(com.elsator.R.id.token_user_password_confirmation, 14);
		VIEW_IDS.put(com.elsator.R.id.btn_update_password, 15);
		VIEW_IDS.put(com.elsator.R.id.tubi_tv_controller_guideline_top, 16);
		VIEW_IDS.put(com.elsator.R.id.tubi_tv_controller_guideline_left, 17);
		VIEW_IDS.put(com.elsator.R.id.tubi_tv_controller_guideline_right, 18);
		VIEW_IDS.put(com.elsator.R.id.tubi_tv_controller_guideline_bottom, 19);
		VIEW_IDS.put(com.elsator.R.id.tubi_tv_controller_guideline_seek_left, 20);
		VIEW_IDS.put(com.elsator.R.id.tubi_tv_controller_guideline_seek_right, 21);
	}

	/**
	 * Starts at -1, with all bits set, so hasPendingBindings() already reports pending work before the
	 * constructor's invalidateAll() runs. invalidateAll() then replaces it with 1.
	 */
	public long dirtyFlags = -1;
	public LoginBinding(androidx.databinding.DataBindingComponent component, View root)
	{
		// The count 22 must be one more than the largest slot in VIEW_IDS. A count of 21 would
		// leave slot 21 (tubi_tv_controller_guideline_seek_right) out of range.
		this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 22, null, VIEW_IDS));
	}
	private LoginBinding(androidx.databinding.DataBindingComponent component, View root, Object[] views)
	{
		// Each index here must match VIEW_IDS. For example, views[10] is the tokenEnter view and
		// views[8] is til_email. Changing one side without the other hands the base class the
		// wrong views or throws ClassCastException.
		super(component, root, (LinearLayout) views[9], (Button) views[15], (ImageView) views[2], (ConstraintLayout) views[0], (LinearLayout) views[6], (ProgressBar) views[3], (ImageView) views[4], (ImageView) views[1], (TextInputLayout) views[8], (LinearLayout) views[10], (TextInputLayout) views[11], (TextInputLayout) views[12], (TextInputLayout) views[13], (TextInputLayout) views[14]);
		// views with ids that are not kept by the base binding
		LinearLayout formContainer = (LinearLayout) views[5];
		TextView titleText = (TextView) views[7];
		// The title text view, from slot 7, is kept in the inherited registerButton field.
		registerButton = titleText;
		Guideline bottomBarrier = (Guideline) views[19];
		Guideline leftSide = (Guideline) views[17];
		Guideline rightSide = (Guideline) views[18];
		Guideline seekLeftSide = (Guideline) views[20];
		Guideline seekRightSide = (Guideline) views[21];
		Guideline topBarrier = (Guideline) views[16];
		// Clears the root layout's tag before setRootTag(root) tags the root view with this
		// binding.
		rootLayout.setTag(null);
		setRootTag(root);
		// Runs last, after every view is assigned, so the rebind it requests finds a fully built
		// binding.
		invalidateAll();
	}

	// Marks the bindings dirty and requests a rebind.
	@Override
	public final void invalidateAll()
	{
		synchronized (this)
		{
			dirtyFlags = 1;
		}
		requestRebind();
	}

	// Whether any binding is still pending.
	@Override
	public final boolean hasPendingBindings()
	{
		synchronized (this)
		{
			return dirtyFlags != 0;
		}
	}

	// No observable fields are bound in this layout.
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}

	// Nothing to bind; only clears the dirty flags.
	@Override
	public final void executeBindings()
	{
		synchronized (this)
		{
			dirtyFlags = 0;
		}
	}
	@Override public boolean setVariable(int variableId, Object variable) { return false; }
}
