/*
 * Groups unrelated helpers that share no state: splitting a delimited string into EpisodeGroup
 * objects, checking whether Google Play services are usable, serializing any list to JSON, and
 * reading or adjusting a CardView's background and elevation. Each Gson-using method creates its
 * own Gson instance per call.
 */
package com.elsator.data.local.converters;

import androidx.cardview.widget.CardView;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.FragmentActivity;

import seasons.EpisodeGroup;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public final class ListConverter {


    public static ArrayList<EpisodeGroup> fromJsonSeparated(String json) {
        final String DELIMITER = "__,__";
        // The delimiter holds no regex metacharacters, so split matches it literally. For example,
        // "{a}__,__{b}__,__x" yields three segments, and the loop parses the first two. Empty
        // input yields one segment and an empty result, while a null argument throws
        // NullPointerException here.
        String[] jsonArray = json.split(DELIMITER);
        ArrayList<EpisodeGroup> episodeList = new ArrayList<>();
        Gson gson = new Gson();

        // The last segment of the split string is not parsed.
        for (int i = 0; i < jsonArray.length - 1; i++) {
            EpisodeGroup episode = gson.fromJson(jsonArray[i], TypeToken.get(EpisodeGroup.class));
            episodeList.add(episode);
        }

        return episodeList;
    }

    public static boolean isGooglePlayServicesAvailable(FragmentActivity activity) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        // Availability is checked against the client library's own version code. Any status other
        // than SUCCESS is logged with its number and reported as false.
        int status = googleApiAvailability.isGooglePlayServicesAvailable(activity, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        if (status != ConnectionResult.SUCCESS) {
            timber.log.Timber.w("Google Api services not available: status code: %s", status);
            return false;
        }
        return true;
    }


    /**
     * Gson writes a null list as the text "null".
     */
    public static String toJsonString(List<?> list) {
       String jsonString = new Gson().toJson(list);
       return jsonString;
    }

    /**
     * The card's background: the rounded-rect drawable it draws (its padding is the max elevation).
     */
    public static Drawable getCardBackground(CardView delegate) {
        return delegate.getBackground();
    }

    /**
     * Stores radius as the card's maximum elevation only when it differs. It then re-applies the
     * compat-padding and corner-overlap flags read beforehand and invalidates the outline and
     * background so they redraw.
     */
    public void updateCardRadius(CardView delegate, float radius) {
        Drawable background = this.getCardBackground(delegate);
        CardView cardDelegate = delegate;
        boolean useCompatPadding = cardDelegate.getUseCompatPadding();
        boolean preventCornerOverlap = cardDelegate.getPreventCornerOverlap();
        if (radius != cardDelegate.getMaxCardElevation()) {
            cardDelegate.setMaxCardElevation(radius);
            cardDelegate.setUseCompatPadding(useCompatPadding);
            cardDelegate.setPreventCornerOverlap(preventCornerOverlap);
            cardDelegate.invalidateOutline();
            background.invalidateSelf();
        }
        // Without compat padding, the current content padding is set again unchanged and the
        // method returns.
        if (!cardDelegate.getUseCompatPadding()) {
            cardDelegate.setContentPadding(cardDelegate.getContentPaddingLeft(), cardDelegate.getContentPaddingTop(), cardDelegate.getContentPaddingRight(), cardDelegate.getContentPaddingBottom());
            return;
        }
        radius = cardDelegate.getMaxCardElevation();
        float cornerRadius = cardDelegate.getRadius();
        CardView cardView = cardDelegate;
        // The horizontal value is the elevation, plus (1 - cos 45°) times the corner radius when
        // corner overlap is prevented, rounded up. For example, elevation 4 and radius 10 give 4 +
        // 0.2929 × 10 = 6.93, so 7. The vertical value uses 1.5 × elevation, giving 6 + 2.93, so
        // 9.
        int horizontalPadding = (int) Math.ceil(cardView.getPreventCornerOverlap() ? radius + (1 - Math.cos(Math.toRadians(45))) * cornerRadius : radius);
        int verticalPadding = (int) Math.ceil(cardView.getPreventCornerOverlap() ? radius * 1.5f + (1 - Math.cos(Math.toRadians(45))) * cornerRadius : radius * 1.5f);
        cardDelegate.setContentPadding(cardDelegate.getContentPaddingLeft(), cardDelegate.getContentPaddingTop(), cardDelegate.getContentPaddingRight(), cardDelegate.getContentPaddingBottom());
    }
}
