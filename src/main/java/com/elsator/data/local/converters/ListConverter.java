package com.elsator.data.local.converters;

import androidx.cardview.widget.CardView;
import androidx.cardview.widget.CardView$a;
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


    /**
     * Splits on "__,__" and parses each piece as one EpisodeGroup. A null json throws
     * NullPointerException.
     */
    public static ArrayList<EpisodeGroup> fromJsonSeparated(String json) {
        final String DELIMITER = "__,__";
        // The delimiter has no regex metacharacters, so split matches it literally.
        String[] jsonArray = json.split(DELIMITER);
        ArrayList<EpisodeGroup> episodeList = new ArrayList<>();
        Gson gson = new Gson();

        // The last segment of the split string is not parsed.
        for (int i = 0; i < jsonArray.length - 1; i++) {
            // Gson returns null for an empty segment, and that null is added to the list as an
            // element.
            EpisodeGroup episode = gson.fromJson(jsonArray[i], TypeToken.get(EpisodeGroup.class));
            episodeList.add(episode);
        }

        return episodeList;
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS against the version this client library
     * requires. Any other status is passed to bk.a_2.a.c and gives false.
     */
    public static boolean isGooglePlayServicesAvailable(FragmentActivity activity) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(activity, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        if (status != ConnectionResult.SUCCESS) {
            timber.log.Timber.w("Google Api services not available: status code: %s", status);
            return false;
        }
        return true;
    }


    /**
     * Serializes using each element's runtime type. A null list becomes the text "null".
     */
    public static String toJsonString(List<?> list) {
       String jsonString = new Gson().toJson(list);
       return jsonString;
    }

    /**
     * The delegate must be a CardView$a, or the cast throws ClassCastException.
     */
    public static u.b_2 getCardBackground(u.a_2 delegate) {
        return (u.b_2) ((CardView$a) delegate).a;
    }

    public void updateCardRadius(u.a_2 delegate, float radius) {
        u.b_2 background = this.getCardBackground(delegate);
        CardView$a cardDelegate = (CardView$a) delegate;
        boolean useCompatPadding = cardDelegate.this$0.getUseCompatPadding();
        boolean preventCornerOverlap = cardDelegate.this$0.getPreventCornerOverlap();
        // Updates the stored values only when the radius or either flag changed, so repeated calls
        // with the same values skip invalidateSelf.
        if (radius != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = radius;
            background.f = useCompatPadding;
            background.g = preventCornerOverlap;
            background.b(null);
            background.invalidateSelf();
        }
        // Without compat padding, padding is zero on all four sides.
        if (!cardDelegate.this$0.getUseCompatPadding()) {
            cardDelegate.a(0, 0, 0, 0);
            return;
        }
        // Rereads the stored values after the update. Math.ceil rounds each padding up, for
        // example 4.1 to 5. Left and right share one value, and top and bottom share the other.
        radius = this.getCardBackground(delegate).e;
        float cornerRadius = this.getCardBackground(delegate).a;
        CardView cardView = cardDelegate.this$0;
        int horizontalPadding = (int) Math.ceil(u.c_2.a(radius, cornerRadius, cardView.getPreventCornerOverlap()));
        int verticalPadding = (int) Math.ceil(u.c_2.b(radius, cornerRadius, cardView.getPreventCornerOverlap()));
        cardDelegate.a(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }
}
