package topics;

import android.adservices.topics.TopicsManager;
import android.annotation.SuppressLint;

/**
 * This class implements {@link BaseTopicsManager} using the
 * {@link android.adservices.topics.TopicsManager} of the AdServices API.
 */
@SuppressLint({"NewApi", "ClassVerificationFailure"})
public final class AdServicesTopicsManager extends BaseTopicsManager {

    /**
     * @param topicsManager topicsManager instance
     */
    public AdServicesTopicsManager(TopicsManager topicsManager) {
        // All behaviour comes from the base class. This class only supplies the platform
        // TopicsManager.
        super(topicsManager);
    }
}
