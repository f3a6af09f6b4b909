/*
 * Binding for a movie item layout with no variables or observables. The constructor only forwards
 * 18 views to the superclass, and a binding pass only clears dirtyFlags. Because the constructor
 * does not call invalidateAll, the flags stay 0 and hasPendingBindings returns false until
 * invalidateAll sets bit 1 and requests a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsator.util.GridItemImageView;

import androidx.databinding.DataBindingComponent;

public final class MovieItemBinding3 extends ItemDetailBinding {
    /**
     * Pairs 18 layout ids with slots 1 to 18.
     */
    public static final SparseIntArray ID_MAP = new SparseIntArray();
    public long dirtyFlags;

    static {
        ID_MAP.put(com.elsator.R.id.item_movie_image, 1);
        ID_MAP.put(com.elsator.R.id.custom_ad_featured, 2);
        ID_MAP.put(com.elsator.R.id.selected_genre, 3);
        ID_MAP.put(com.elsator.R.id.miniPoster, 4);
        ID_MAP.put(com.elsator.R.id.view_islive, 5);
        ID_MAP.put(com.elsator.R.id.btn_premuim, 6);
        ID_MAP.put(com.elsator.R.id.movietitle, 7);
        ID_MAP.put(com.elsator.R.id.qualities, 8);
        ID_MAP.put(com.elsator.R.id.featuted_main_info, 9);
        ID_MAP.put(com.elsator.R.id.view_movie_rating, 10);
        ID_MAP.put(com.elsator.R.id.textMovieRelease, 11);
        ID_MAP.put(com.elsator.R.id.mgenres, 12);
        ID_MAP.put(com.elsator.R.id.movie_premuim, 13);
        ID_MAP.put(com.elsator.R.id.PlayButtonIconLinear, 14);
        ID_MAP.put(com.elsator.R.id.PlayButtonIcon, 15);
        ID_MAP.put(com.elsator.R.id.linearAddFavorite, 16);
        ID_MAP.put(com.elsator.R.id.addToFavorite, 17);
        ID_MAP.put(com.elsator.R.id.addToFavoriteText, 18);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Setting bit 1 makes hasPendingBindings report true until the requested pass runs
     * executeBindings, which resets the flags to 0.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns false for every slot, since nothing registers observables here.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public MovieItemBinding3(DataBindingComponent dataBindingComponent, View view2, TextView textView, LinearLayout linearLayout, ImageView imageView, TextView textView2, Button button, RelativeLayout relativeLayout, LinearLayout linearLayout2, GridItemImageView gridItemImageView, LinearLayout linearLayout3, TextView textView3, GridItemImageView gridItemImageView2, TextView textView4, TextView textView5, TextView textView6, FrameLayout frameLayout, TextView textView7, TextView textView8, TextView textView9) {
        super(dataBindingComponent, view2, textView, linearLayout, imageView, textView2, button, relativeLayout, linearLayout2, gridItemImageView, linearLayout3, textView3, gridItemImageView2, textView4, textView5, textView6, frameLayout, textView7, textView8, textView9);
    }
    /**
     * Takes no variable id and returns false.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
