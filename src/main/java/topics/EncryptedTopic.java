package topics;

import java.util.Arrays;
import java.util.Objects;

import text.CharsetHolder;
import util.MarketLinkOpener;

/**
 * Holds the three parts of an encrypted topic. The arrays are stored as given, so later changes by
 * the caller show through here.
 */
public final class EncryptedTopic {
    public final byte[] encryptedTopic;
    public final String keyIdentifier;
    public final byte[] encapsulatedKey;

    /**
     * Constructor for EncryptedTopic.
     *
     * @param encryptedTopic Encrypted topic bytes
     * @param keyIdentifier Key identifier
     * @param encapsulatedKey Encapsulated key bytes
     */
    public EncryptedTopic(
        String keyIdentifier, byte[] encryptedTopic, byte[] encapsulatedKey) {
        this.encryptedTopic = encryptedTopic;
        this.keyIdentifier = keyIdentifier;
        this.encapsulatedKey = encapsulatedKey;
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
        if (!(o instanceof EncryptedTopic)) return false;
        EncryptedTopic other = (EncryptedTopic) o;
        // Arrays are compared by content. A null keyIdentifier on this side throws here instead of
        // returning false.
        return Arrays.equals(encryptedTopic, other.encryptedTopic)
            && keyIdentifier.contentEquals(other.keyIdentifier)
            && Arrays.equals(encapsulatedKey, other.encapsulatedKey);
    }

    /** Returns a hash code value for the object. */
    @Override
    public final int hashCode() {
        // Array hashes are taken first so that equal contents give equal hashes, which keeps
        // hashCode consistent with equals.
        Integer hash1 = Arrays.hashCode(encryptedTopic);
        Integer hash3 = Arrays.hashCode(encapsulatedKey);
        return Objects.hash(hash1, keyIdentifier, hash3);
    }

    /**
     * Returns a string representation of the object.
     */
    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        // The raw bytes are decoded with a fixed charset for display only, and may not read as
        // text.
        result.append("EncryptedTopic=")
            .append(new String(encryptedTopic, CharsetHolder.charset))
            .append(", ");
        result
            .append("KeyIdentifier=")
            .append(keyIdentifier)
            .append(", ");
        result.append("EncapsulatedKey=")
            .append(new String(encapsulatedKey, CharsetHolder.charset))
            .append(" }");
        return MarketLinkOpener.concat("EncryptedTopic { ", result.toString());
    }
}
