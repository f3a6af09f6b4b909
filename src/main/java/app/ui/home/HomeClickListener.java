/*
 * Handles two home-screen taps chosen by type: 0 opens the latest-anime catalog, and any other
 * value shows notifications. The notifications path reuses the genre dialog layout as a
 * full-screen dialog anchored to the bottom, backed by the fragment's navHeaderState adapter. It
 * wires the clear-all and close buttons and sets the item click handler. When the adapter has no
 * items, it shows a toast instead.
 */
package app.ui.home;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.DialogClickListener;
import app.ui.handlers2.DismissClickListener;
import app.util2.AppUtils;

import com.elsator.R;

public final class HomeClickListener implements View.OnClickListener {
    public final int type;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                AppUtils.openCatalog(fragment.requireActivity(), "latestanimes", fragment.requireActivity().getString(R.string.latest_animes), fragment.dataSource, fragment.apiService);
                break;
            default:
                // With zero notifications no dialog is built at all; only the toast appears.
                if (fragment.navHeaderState.getItemCount() == 0) {
                    Toast.makeText(fragment.requireActivity(), R.string.there_is_no_notifications_to_show, Toast.LENGTH_SHORT).show();
                } else {
                    androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                    Dialog dialog = new Dialog(activity);
                    WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();
                            dialogs.DialogFactory.inflate(dialog, 1, R.layout.dialog_movies_by_genres, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                    windows.WindowUtils.copyAttributes(dialog, params);
                    // 80 is Gravity.BOTTOM, and -1 is MATCH_PARENT for both width and height, so
                    // the dialog fills the screen anchored at the bottom.
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    RecyclerView recycler = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                    TextView title = (TextView) dialog.findViewById(R.id.movietitle);
                    LinearLayout btnClearAll = (LinearLayout) dialog.findViewById(R.id.btn_clearAll);
                    // For the notifications use of this layout, the clear-all button is made
                    // visible and the title is set.
                    btnClearAll.setVisibility(android.view.View.VISIBLE);
                    title.setText(R.string.notifications);
                    fragment.requireActivity();
                    recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), LinearLayoutManager.VERTICAL, false));
                    recycler.setAdapter(fragment.navHeaderState);
                    btnClearAll.setOnClickListener(new DialogClickListener(2, fragment, dialog));
                    // The click handler is assigned on the shared navHeaderState adapter each time
                    // the dialog opens, replacing any handler set earlier.
                    fragment.navHeaderState.onItemClickListener = new NotificationClickListener(fragment);
                    dialog.show();
                    // The attributes are set after show(), on the window of the dialog that is now
                    // on screen.
                    dialog.getWindow().setAttributes(params);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 2));
                }break;
        }
    }
}
