/*
 * Builds a media row's views in code: a vertical root with the title above a horizontal progress
 * row that starts hidden. The public fields let the caller set the title, then show the progress
 * row and update it.
 */
package bindings;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A media row: its label and the download progress (bar and remaining size) under it. */
public class ItemMediaBinding {

    public final LinearLayout root;
    public final TextView title;
    public final LinearLayout progressContainer;
    public final ProgressBar progressBar;
    public final TextView progressText;

    public ItemMediaBinding(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        progressContainer = new LinearLayout(context);
        progressContainer.setOrientation(LinearLayout.HORIZONTAL);
        progressContainer.setVisibility(View.GONE);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // With a max of 100, a progress of 50 fills half the bar.
        progressBar.setMax(100);
        progressText = new TextView(context);
        // Width 0 with weight 1 lets the bar take all the width the text beside it leaves.
        progressContainer.addView(progressBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        progressContainer.addView(progressText);
        root.addView(title);
        root.addView(progressContainer);
    }
}
