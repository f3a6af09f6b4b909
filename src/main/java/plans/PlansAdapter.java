package plans;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.plans.PlanAdapter;

/**
 * The plans dialog's list (Home's plans answer, DataObserver default kind) under the name it uses:
 * the rows are app.plans.PlanAdapter's plan cards; items are set from outside, then notifyDataSetChanged() redraws.
 */
public final class PlansAdapter extends RecyclerView.Adapter<PlanAdapter.PlanViewHolder> {

    public List items;
    private final PlanAdapter rows = new PlanAdapter();

    @NonNull
    @Override
    public PlanAdapter.PlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return rows.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull PlanAdapter.PlanViewHolder holder, int position) {
        rows.items = items;
        rows.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
