package core;

import android.view.View;

/** A tap on a bottom sheet's drag handle; true when it moved the sheet (the tap is consumed). */
public interface ViewCommand {
    boolean onDragHandleClick(View view);
}
