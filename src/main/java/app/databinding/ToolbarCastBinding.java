package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * The cast toolbar included in the live TV details layout (id toolbar_cast); its menu holds the
 * cast button that the cast introduction points at.
 */
public final class ToolbarCastBinding {
    public final Toolbar toolbarCast;

    public ToolbarCastBinding(View root) {
        this.toolbarCast = root.findViewById(com.elsator.R.id.toolbar_cast);
    }
}
