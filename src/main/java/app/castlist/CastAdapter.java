/*
 * Pages CastMember items into rows inflated from item_popular_casters, showing each member's image
 * and name and attaching a click listener built from the adapter and the member. DIFF_CALLBACK
 * lets the paging base class match rows by member id and redraw them when equals differs. A row
 * plays its enter animation only when its position is above the highest position bound so far. A
 * scroll listener added on attach switches every later animation to position -1.
 */
package app.castlist;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.model.credits.CastMember;
import app.ui.callbacks.ActionClickListener2;
import app.util2.AppUtils;
import app.util2.ViewAnimations;

import com.elsator.R;

import androidx.paging.PagedListAdapter;

public final class CastAdapter extends PagedListAdapter {
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {

        @Override
        @SuppressLint("DiffUtilEquals")
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            // Contents match by CastMember.equals, so a change in any field that equals compares
            // makes the row rebind.
            return ((CastMember) obj).equals((CastMember) obj2);
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            CastMember castMember = (CastMember) obj;
            // Two rows are the same item when their ids print to the same text; id 42 on both
            // sides matches even if other fields changed.
            return String.valueOf(castMember.getId()).equals(String.valueOf(((CastMember) obj2).getId()));
        }
    };
    public final FragmentActivity fragment;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on the first bind.
     */
    public int lastPosition = -1;
    public final int placeholder;
    /**
     * Cleared on the first scroll-state change and never set back, so only rows bound before the
     * user scrolls pass their position to the animation.
     */
    public boolean shouldAnimate = true;

    public CastAdapter(int placeholder, FragmentActivity activity) {
        super(DIFF_CALLBACK);
        this.fragment = activity;
        this.placeholder = placeholder;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
                // Any state change, including the start of a drag, turns off position-based
                // animation for the rest of this adapter's life.
                CastAdapter.this.shouldAnimate = false;
            }
        });
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CastViewHolder castViewHolder = (CastViewHolder) viewHolder;
        CastMember castMember = (CastMember) getItem(position);
        // getItem returns null for a paging placeholder, and such a row keeps whatever it last
        // showed.
        if (castMember != null) {
            ImageView imageView = castViewHolder.image;
            AppUtils.loadImage(this.fragment, imageView, castMember.getProfilePath());
            View view = castViewHolder.itemView;
            int previous = this.lastPosition;
            // Only forward progress animates: after positions 0 to 5 are bound, scrolling back to
            // 3 skips the animation because 3 is not above 5.
            if (position > previous) {
                ViewAnimations.animateEnter(view, this.shouldAnimate ? position : -1, this.placeholder);
                this.lastPosition = position;
            }
            castViewHolder.name.setText(castMember.getName());
            castViewHolder.container.setOnClickListener(new ActionClickListener2(3, this, castMember));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the parent for layout params but does not attach, because RecyclerView
        // adds the row itself.
        return new CastViewHolder(LayoutInflater.from(this.fragment).inflate(R.layout.item_popular_casters, viewGroup, false));
    }

    public static final class CastViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final ImageView image;
        public final TextView name;

        public CastViewHolder(View view) {
            super(view);
            this.name = (TextView) view.findViewById(R.id.casttitle);
            this.image = (ImageView) view.findViewById(R.id.itemCastImage);
            this.container = (LinearLayout) view.findViewById(R.id.rootLayout);
        }
    }
}
