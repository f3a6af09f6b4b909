/*
 * Builds a new about dialog on every tap. The dialog uses the dialog_about layout with no title
 * bar and a transparent background, and shows the version label and the app's icon as its logo.
 * Its three buttons close the dialog, open the website, or open the developer page. Both links are
 * read from the remote settings when the dialog opens. The wrap-content size goes on the window
 * only after show().
 */
package app.ui.widgets;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsator.R;

import app.ui.home.HomeFragment;
import app.util2.AppUtils;

/**
 * The about entry of Home: the about dialog (logo, app version), as the settings screen shows it; its
 * links open the same pages as there (UrlClickListener: the panel's website; handlers2 ClickDispatcher
 * kind 1: the developer page, the fixed one when the settings give none).
 */
public final class GenreClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public GenreClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(fragment.requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_about);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView version = dialog.findViewById(R.id.app_version);
        // The label is the localized version text followed directly by the settings' latest
        // version, with no separator added here.
        version.setText(fragment.getString(R.string.version) + fragment.remoteConfig.getSettings().getLatestVersion());
        AppUtils.loadLogo((ImageView) dialog.findViewById(R.id.logo_aboutus), fragment.requireContext());
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        // Both links are read once, here, so the buttons keep the values the settings held when
        // the dialog opened.
        String website = fragment.remoteConfig.getSettings().getWebsiteUrl(), developer = fragment.remoteConfig.getSettings().getDeveloperUrl();
        dialog.findViewById(R.id.app_url).setOnClickListener(v -> {
            // A null or empty website makes the tap do nothing.
            if (!TextUtils.isEmpty(website)) fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(website)));
        });
        // Unlike the website, an empty developer link does not disable the button: the fixed page
        // opens instead.
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(v -> fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(developer.isEmpty() ? "https://developer.example/apps" : developer))));
        dialog.show();
        // Applied after show(), so the wrap-content width and height are set on the window the
        // dialog now shows.
        dialog.getWindow().setAttributes(layoutParams);
    }
}
