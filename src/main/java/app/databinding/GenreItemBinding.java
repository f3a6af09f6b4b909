package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.elsator.R;

public final class GenreItemBinding extends RowDiscoverStyleBinding
{

	/**
	 * Slot numbers 1 to 4 follow the order of the puts. A new view needs the next unused number.
	 */
	public final static SparseIntArray VIEW_IDS = new SparseIntArray();

	static
	{
		VIEW_IDS.put(R.id.lyt_parent, 1);
		VIEW_IDS.put(R.id.discoverCardView, 2);
		VIEW_IDS.put(R.id.imageBackground, 3);
		VIEW_IDS.put(R.id.genreName, 4);
	}

	/**
	 * Nonzero means a binding is pending. invalidateAll() sets it and executeBindings() clears it, both under the instance
	 * lock that hasPendingBindings() also takes.
	 */
	public long dirtyFlags;

	public GenreItemBinding(androidx.databinding.DataBindingComponent component, View root, CardView discoverCardView, TextView genreName, ImageView imageBackground)
	{
		super(component, root, discoverCardView, genreName, imageBackground);
	}

	// Marks the bindings dirty and requests a rebind.
	@Override
	public final void invalidateAll()
	{
		synchronized (this)
		{
			dirtyFlags = 1;
		}
		// Runs outside the synchronized block, so the monitor is never held while requestRebind() runs.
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
