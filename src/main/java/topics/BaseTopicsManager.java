package topics;

import android.adservices.topics.TopicsManager;
import android.annotation.SuppressLint;

/**
 * The common part of the topics managers: holds the platform {@link TopicsManager} that the
 * subclass for an AdServices version supplies.
 */
@SuppressLint({"NewApi", "ClassVerificationFailure"})
public abstract class BaseTopicsManager {
    public final TopicsManager topicsManager;

    protected BaseTopicsManager(TopicsManager topicsManager) {
        this.topicsManager = topicsManager;
    }
}
