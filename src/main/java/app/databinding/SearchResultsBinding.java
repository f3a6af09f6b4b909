package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;

public final class SearchResultsBinding extends ConstraintRecyclerBinding
{

	public final static SparseIntArray VIEW_IDS = new SparseIntArray();

	static
	{
		VIEW_IDS.put(R.id.recyclerView, 1);
		VIEW_IDS.put(R.id.noMoviesFound, 2);
		VIEW_IDS.put(R.id.noResults, 3);
	}

	/**
	 * Nonzero means a binding is pending. It is read and written only under the instance lock, so
	 * invalidateAll(), hasPendingBindings() and executeBindings() never see a torn value.
	 */
	public long dirtyFlags;

	public SearchResultsBinding(androidx.databinding.DataBindingComponent component, View root, ConstraintLayout layout, RecyclerView recyclerView)
	{
		super(component, root, layout, recyclerView);
	}

	// Marks the bindings dirty and requests a rebind.
	@Override
	public final void invalidateAll()
	{
		synchronized (this)
		{
			dirtyFlags = 1;
		}
		// Called after the lock is released, so requestRebind() never runs while this binding's monitor is
		// held.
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
