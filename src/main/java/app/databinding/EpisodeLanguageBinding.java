package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.elsator.R;

public final class EpisodeLanguageBinding extends TextPairBinding
{

	public final static SparseIntArray VIEW_IDS = new SparseIntArray();

	static
	{
		VIEW_IDS.put(R.id.langName, 1);
		VIEW_IDS.put(R.id.eptitle, 2);
		VIEW_IDS.put(R.id.movie_premuim, 3);
	}

	/**
	 * Pending-binding marker. It is set to 1 by invalidateAll() and reset to 0 by executeBindings(), always inside
	 * synchronized(this).
	 */
	public long dirtyFlags;

	public EpisodeLanguageBinding(androidx.databinding.DataBindingComponent component, View root, TextView nameView, TextView titleView)
	{
		super(component, root, nameView, titleView);
	}

	// Marks the bindings dirty and requests a rebind.
	@Override
	public final void invalidateAll()
	{
		synchronized (this)
		{
			dirtyFlags = 1;
		}
		// Invoked only after the lock is released, so requestRebind() runs without holding this monitor.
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
