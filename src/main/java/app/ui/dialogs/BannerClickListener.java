/*
 * Click handler for Home's custom banner that reads the link from the remote settings at click
 * time and opens it with a view intent.
 */
package app.ui.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.home.HomeFragment;

/**
 * The custom banner of Home: opens its link (custom_banner_image_link) when one is set.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public BannerClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String link = fragment.remoteConfig.getSettings().getCustomBannerImageLink();
        // A null, empty or whitespace-only link, such as "  ", makes the click do nothing.
        if (link != null && !link.trim().isEmpty()) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }
}
