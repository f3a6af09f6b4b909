package castlist;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a cast list; its context opens the cast details screen of the member (ActionClickListener2).
 */
public class CastItemHolder extends RecyclerView.ViewHolder {
    public final Context context;

    public CastItemHolder(View view) {
        super(view);
        this.context = view.getContext();
    }
}
