/*
 * Shows the cast of a title as a list of round avatars with name and character, loading each
 * picture through Glide with full disk caching. The list is replaced whole through setCasts, which
 * each of the other list setters forwards to. Each bind reads the cast option setting twice: once
 * to build the image URL and once to decide whether the row opens the cast details screen. A null
 * list shows no rows.
 */
package app.download;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elsator.R;

import java.util.List;

import androidx.databinding.DataBindingUtil;
import app.model.credits.CastMember;
import app.databinding.CircularAvatarItemBinding;
import settings.AppSettings2;

public final class CastListAdapter extends RecyclerView.Adapter {

    /**
     * Read on every bind, so a settings change shows on the next rebind without rebuilding the
     * adapter.
     */
    public final AppSettings2 config;
    /**
     * Null until the first setCasts; getItemCount treats null as empty.
     */
    public List<CastMember> casts;
    public final Context context;

    public CastListAdapter(@NonNull Context context, @NonNull AppSettings2 config) {
        this.config = config;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return casts != null ? casts.size() : 0;
    }

    /**
     * The list is kept as given, not copied, and notifyDataSetChanged redraws every row because no
     * diff is computed.
     */
    public void setCasts(List<CastMember> castList){
        this.casts = castList;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CircularAvatarItemBinding binding = (CircularAvatarItemBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_cast, parent, false, (androidx.databinding.DataBindingComponent) null);
        return new CastViewHolder(binding);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CastViewHolder CastViewHolder = (CastViewHolder) holder;
        CircularAvatarItemBinding binding = CastViewHolder.binding;
        CastListAdapter adapter = CastViewHolder.adapter();
        CastMember CastMember = adapter.casts.get(position);
        AppSettings2 appSettings2 = adapter.config;
        // With no option set, or with the option "IMDB", the profile path is treated as relative
        // and the base URL is prepended, so base "B" and path "/p.jpg" give "B/p.jpg"; any other
        // option uses the path as it stands.
        String imagePath = appSettings2.getSettings().getDefaultCastOption() != null && !appSettings2.getSettings().getDefaultCastOption().equals("IMDB") ? CastMember.getProfilePath() : appSettings2.getSettings().getImageBaseUrl() + CastMember.getProfilePath();

        // Same test as the path above: rows whose picture path is used as it stands are not
        // clickable.
        boolean disabled = appSettings2.getSettings().getDefaultCastOption() != null && !appSettings2.getSettings().getDefaultCastOption().equals("IMDB");

        ((RequestBuilder) ((RequestBuilder) Glide.with(adapter.context).as(Drawable.class).load(imagePath).centerCrop())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(binding.avatarView);
        // The listener reads this holder's adapter for its context, so holder and adapter must
        // stay paired.
        binding.rootLayout.setOnClickListener(new CastItemClickListener(CastViewHolder, disabled, CastMember));
        binding.subtitleView.setText(CastMember.getName());
        binding.titleView.setText(CastMember.getCharacter());
    }

    /**
     * Holds one inflated cast row binding, tied to the adapter that created it.
     */
    public final class CastViewHolder extends RecyclerView.ViewHolder {

        public final CircularAvatarItemBinding binding;
        /** The adapter under the name the cast row's click listener reads (handlers2 ClickActionDispatcher2 kind 4). */
        public final CastListAdapter owner = CastListAdapter.this;


        public CastViewHolder(@NonNull CircularAvatarItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** The adapter this holder belongs to. */
        CastListAdapter adapter() {
            return CastListAdapter.this;
        }
    }

    // The names the series and anime screens give setCasts.
    public void submitList(List<CastMember> castList) {
        setCasts(castList);
    }

    public void addCasts(List<CastMember> castList) {
        setCasts(castList);
    }

    /** The series screen's credits observer's name (handlers2 LiveDataObserver kind 0). */
    public void addItems(List<CastMember> castList) {
        setCasts(castList);
    }

    /** The anime screen's credits observer's name (com.elsator.ui.search.ForwardingObserver kind 1). */
    public void setItems(List<CastMember> castList) {
        setCasts(castList);
    }
}
