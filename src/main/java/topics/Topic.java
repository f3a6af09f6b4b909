package topics;

import strings.StringBuilders;
import util.MarketLinkOpener;

/**
 * A topic is identified by all three fields together, and two topics are equal only when every
 * field matches.
 */
public final class Topic {
    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicCode;

    /**
     * Constructor for Topic.
     *
     * @param taxonomyVersion Taxonomy version
     * @param modelVersion Model version
     * @param topicCode Topic code
     */
    public Topic(long taxonomyVersion, long modelVersion, int topicCode) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     *
     * @param o the reference object with which to compare.
     * @return {@code true} if this object is the same as the o argument; {@code false} otherwise.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Topic)) return false;
        Topic topic = (Topic) o;
        return taxonomyVersion == topic.taxonomyVersion
            && modelVersion == topic.modelVersion
            && topicCode == topic.topicCode;
    }

    /** Returns a hash code value for the object. */
    @Override
    public final int hashCode() {
        // Each long is folded to an int by XOR of its high and low halves, then combined with the
        // usual multiplier 31.
        int result = (int) (taxonomyVersion ^ (taxonomyVersion >>> 32));
        result = 31 * result + (int) (modelVersion ^ (modelVersion >>> 32));
        result = 31 * result + topicCode;
        return result;
    }

    /** Returns a string representation of the object. */
    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        result.append("TaxonomyVersion=").append(taxonomyVersion).append(", ");
        result.append("ModelVersion=").append(modelVersion).append(", ");
        result.append("TopicCode=");
        // The topic code and the closing brace are appended last, so the output ends with
        // "TopicCode=<code> }".
        return MarketLinkOpener.concat("Topic { ", StringBuilders.appendAndFinish(topicCode, " }", result));
    }
}
