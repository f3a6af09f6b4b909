/*
 * RecyclerView adapter that shows a list of PaymentData plans, one card each. onCreateViewHolder
 * inflates the item_plans binding. onBindViewHolder passes the item at the position to
 * PlanViewHolder.bind, which fills in price, description and name and sets the card's click
 * handler.
 */
package app.plans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PlanItemBindingBase;
import app.ui.listeners.ActionClickListener2;

import billing.PaymentData;

import com.elsator.R;

import androidx.databinding.DataBindingUtil;

import java.util.List;

public final class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanViewHolder> {

    /**
     * Set from outside. A null list shows as empty, and onBindViewHolder is reached only when
     * getItemCount is above zero.
     */
    public List<PaymentData> items;

    public PlanAdapter() {
    }


    @NonNull
    @Override
    public PlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself; the null last
        // argument means no binding component.
        PlanItemBindingBase binding
                = (PlanItemBindingBase) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_plans,
                parent,
                false,
                null
        );

        return new PlanViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanViewHolder holder, int position) {
        PaymentData item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    public final class PlanViewHolder extends RecyclerView.ViewHolder{

        public final PlanItemBindingBase binding;

        public PlanViewHolder(@NonNull PlanItemBindingBase itemView) {
            super(itemView.root);
            this.binding = itemView;

        }

        public void bind(PaymentData item) {
            Context context = binding.card.getContext();

            binding.planPrice.setText(item.getPrice());
            // Joins duration and unit with a space; for example, 3 and months give "3 months".
            binding.planDescription.setText(item.getDuration() + " " + item.getUnit());
            binding.planName.setText(item.getName());

            // A new listener is made on each bind, so a recycled row always points at its current
            // item and the card's context.
            binding.card.setOnClickListener(new ActionClickListener2(2, context, item));
        }

    }

}
