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
	 * Pending-binding marker. It is set to 1 by k() and reset to 0 by f(), always inside
	 * synchronized(this).
	 */
	public long dirtyFlags;

	public EpisodeLanguageBinding(f1.f_2 component, View root, TextView nameView, TextView titleView)
	{
		super(component, root, nameView, titleView);
	}

	// Marks the bindings dirty and requests a rebind.
	@Override
	public final void k()
	{
		synchronized (this)
		{
			dirtyFlags = 1;
		}
		// Invoked only after the lock is released, so p() runs without holding this monitor.
		p();
	}

	// Whether any binding is still pending.
	@Override
	public final boolean i()
	{
		synchronized (this)
		{
			return dirtyFlags != 0;
		}
	}

	// No observable fields are bound in this layout.
	@Override
	public final boolean n(int localFieldId, int fieldId, Object object)
	{
		return false;
	}

	// Nothing to bind; only clears the dirty flags.
	@Override
	public final void f()
	{
		synchronized (this)
		{
			dirtyFlags = 0;
		}
	}
}
