/*
 * RecyclerView adapter whose rows inflate the certification row layout through a binding inflater
 * and wrap the binding's root view in a plain holder. Its e() override returns 0.
 */
package app.ui.certification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;

import app.binding.BindingInflater;
import app.binding.BoundView;
import app.databinding.RowCertificationBinding;

public final class CertificationAdapter extends RecyclerView.Adapter {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CertificationHolder certificationHolder = (CertificationHolder) holder;
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int bindingId = RowCertificationBinding.BINDING_ID;
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed, so the row root's layout params apply.
        BoundView binding = (RowCertificationBinding) BindingInflater.inflate(inflater, R.layout.row_certification, parent, false, null);
        return new CertificationHolder(binding.root);
    }

    @Override
    public final int e() {
        return 0;
    }

    /**
     * Holds only the row view and keeps no reference to the binding.
     */
    public final class CertificationHolder extends RecyclerView.ViewHolder {
        public CertificationHolder(View itemView) {
            super(itemView);
        }
    }
}
