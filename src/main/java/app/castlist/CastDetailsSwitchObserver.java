/*
 * Reacts to LiveData values according to the type fixed at construction. For type 0 it takes a
 * CreditsResponse, wires the activity's Twitter, pro and social buttons to it, then hides the
 * loading view and shows the content view.
 */
package app.castlist;

import androidx.lifecycle.Observer;

import app.browse.ContentHolder;
import app.model.credits.CreditsResponse;
import app.ui.callbacks.GoProClickListener;
import app.ui.callbacks.SocialClickListener;

import com.elsator.ui.casts.CastDetailsActivity;

import androidx.paging.PagedList;

public final class CastDetailsSwitchObserver implements Observer {
    public final int type;
    public final Object target;

    public CastDetailsSwitchObserver(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // The type decides how target and the value are cast, so target must be a
        // CastDetailsActivity whenever type is 0.
        switch (this.type) {
            case 0:
                CastDetailsActivity castDetailsActivity = (CastDetailsActivity) this.target;
                CreditsResponse creditsResponse = (CreditsResponse) obj;
                castDetailsActivity.binding.twitterButton.setOnClickListener(new TwitterClickListener(castDetailsActivity, creditsResponse));
                castDetailsActivity.binding.proButton.setOnClickListener(new GoProClickListener(4, castDetailsActivity, creditsResponse));
                castDetailsActivity.binding.socialButton.setOnClickListener(new SocialClickListener(1, castDetailsActivity, creditsResponse));
                // The buttons are wired before the content is shown (8 hides a view, 0 shows it),
                // so they never appear without listeners; each new response replaces all three
                // listeners.
                castDetailsActivity.binding.loadingView.setVisibility(8);
                castDetailsActivity.binding.contentView.setVisibility(0);
                return;
            default:
                ContentHolder contentHolder = (ContentHolder) this.target;
                PagedList contentItem = (PagedList) obj;
                contentHolder.owner.getClass();
                throw null;
        }
    }
}
