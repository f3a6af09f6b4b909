/*
 * Parses a dotted version string into numeric parts, a pre-release label, a stability level and a
 * pre-release number, all fixed in the constructor. Versions are ordered by these fields: the
 * shorter part list is padded with zeros, then stability decides in Stability's declaration order,
 * then the pre-release number. equals and hashCode use the same fields. The label text and the
 * original string play no part in comparison.
 */
package app.version;

import java.util.ArrayList;

import versioning.VersionUtil.Stability;
import versioning.VersionUtil;

public final class Version implements Comparable<Version> {
	
	
	public final String original;

	public final ArrayList<Long> numericParts;
	/**
	 * numericParts with trailing zeros removed, so 1.0 and 1 compare equal.
	 */
	public final ArrayList<Long> significantParts;
	public final Stability stability;
	public final String preReleaseLabel;
	public final long preReleaseNumber;
	public Version(final String version) {
		numericParts = new ArrayList<>();
		significantParts = new ArrayList<>();
		original = version;
		StringBuilder _prereleaseTagBuf = null;
		// Only input whose trimmed form starts with a digit is parsed. Null, blank or text like
		// v1.2 leaves both lists empty, an empty label and STABLE.
		if (version != null && version.trim().length() > 0 && Character.isDigit(version.trim().charAt(0))) {
			// All whitespace is removed before splitting, so "1 . 2" parses as 1.2.
			String[] parts = version.replaceAll("\\s", "").split("\\.");

			boolean isPrereleaseTagFound = false;

			for (String part : parts) {
				// Once a tag has started, every later segment, numeric or not, is added to the
				// label with its dot.
				if (isPrereleaseTagFound)// add into prerelease
				{
					_prereleaseTagBuf.append(".").append(part);
				} else {
					int length = part.length();
					if (length > 0) {
						// simple case for numeric value segment
						boolean isNumber = true;
						for (int i = 0; i < length; i++) {
							if (!Character.isDigit(part.charAt(i))) {
								isNumber = false;
								break;
							}
						}

						if (isNumber) {
							long versionNumber = VersionUtil.parseNumber(part);
							numericParts.add(versionNumber);
						} else {
							// lookup for the start of the prerelease tag and separate value part
							for (int pos = 0; pos < part.length(); pos++) {
								if (!Character.isDigit(part.charAt(pos))) {
									isPrereleaseTagFound = true;
									_prereleaseTagBuf = new StringBuilder();
									// Example: segment 0-beta3 adds 0 to numericParts and starts
									// the label with -beta3. A segment with no leading digits
									// becomes the label whole.
									if (pos > 0) {
										String numberPart = part.substring(0, pos);
										long versionNumber = VersionUtil.parseNumber(numberPart);
										numericParts.add(versionNumber);
										_prereleaseTagBuf.append(part.substring(pos));
									} else // the tag is the first part. put into prerelease
									{
										_prereleaseTagBuf.append(part);
									}

									break;
								}
							}
						}
					}
				}
			}

			preReleaseLabel = _prereleaseTagBuf != null ? _prereleaseTagBuf.toString() : "";
			significantParts.addAll(numericParts);

			// drop trailing zero parts
			if (!significantParts.isEmpty()) {
				// Each pass removes the last element while it is zero, so [1, 0, 0] becomes [1]
				// and [0] becomes empty.
				for (int i = significantParts.lastIndexOf(0L); !significantParts.isEmpty() && i == (significantParts.size() - 1); i =
																									 significantParts.lastIndexOf(0L))
					significantParts.remove(i);
			}
		} else {
			preReleaseLabel = "";
		}

		// 提前读取Stability后用于查找prerelease version

		String _prereleaseTag = preReleaseLabel;  // initialize prerelease tag for different usages
		Stability stability;
		// Keywords are tested in the order rc, beta, alpha, snapshot, and the first match wins. A
		// label matching none, such as -foo, stays STABLE.
		if (_prereleaseTag.length() > 0) {
			String tagLower = _prereleaseTag.toLowerCase();
			if (tagLower.contains("rc")) {
				stability = Stability.RC;
			} else if (tagLower.contains("beta")) {
				stability = Stability.BETA;
			} else if (tagLower.contains("alpha")) {
				// The text pre anywhere before alpha, as in pre-alpha, marks PRE_ALPHA.
				stability = tagLower.substring(0, tagLower.indexOf("alpha")).contains("pre") ? Stability.PRE_ALPHA : Stability.ALPHA;
			} else if (tagLower.contains("snapshot")) {
				stability = Stability.SNAPSHOT;
			} else {
				stability = Stability.STABLE;
			}
		} else {
			stability = Stability.STABLE;
		}
		this.stability = stability;
		// 读取prereleaseVersion
		long prereleaseVersion = 0;
		if (stability != Stability.STABLE && stability != Stability.SNAPSHOT) {
			String prereleaseLower = preReleaseLabel.toLowerCase();
			int releaseVersionStartPos = 0;
			switch (stability) {
				case ALPHA:
				case PRE_ALPHA:
					releaseVersionStartPos = prereleaseLower.indexOf("alpha") + 5;
					break;
				case BETA:
					releaseVersionStartPos = prereleaseLower.indexOf("beta") + 4;
					break;
				case RC:
					releaseVersionStartPos = prereleaseLower.indexOf("rc") + 2;
					break;
			}

			// A number is read only if a digit appears within the two characters after the
			// keyword, and one leading separator is then skipped. Example: 2.0rc.1 gives label
			// rc.1, start 2 and window .1, so the dot is skipped and 1 is read. 1.2.0-beta3 gives
			// label -beta3, start 5, and reads 3.
			if (releaseVersionStartPos < preReleaseLabel.length()) {
				int maxCount = 2;
				String prereleaseMaxLenTag = preReleaseLabel.substring(releaseVersionStartPos,
																		Math.min(releaseVersionStartPos + maxCount,
																					 preReleaseLabel.length()));
				for (int i = 0, length = prereleaseMaxLenTag.length(); i < length; i++) {
					if (Character.isDigit(prereleaseMaxLenTag.charAt(i))) // we find at leat one digit
					{
						StringBuilder releaseVerBuf = new StringBuilder();
						for (int pos = releaseVersionStartPos; pos < preReleaseLabel.length(); pos++) {
							char symNum = preReleaseLabel.charAt(pos);
							if (Character.isDigit(symNum)) {
								releaseVerBuf.append(symNum);
							} else if (pos == releaseVersionStartPos) // skip one char
							{
								continue;
							} else {
								break;
							}
						}

						prereleaseVersion = VersionUtil.parseNumber(releaseVerBuf.toString());
						break;
					}
				}
			}
		}
		// Stays 0 for STABLE and SNAPSHOT, or when no digit follows the keyword.
		preReleaseNumber = prereleaseVersion;
	}

	@Override
	public final int compareTo(final Version other) {
		final ArrayList<Long> arrayList1 = this.significantParts;
		final ArrayList<Long> arrayList2 = other.significantParts;
		final int size1 = arrayList1.size();
		final int size2 = arrayList2.size();
		final int max = java.lang.Math.max(size1, size2);

		int i = 0;
		// ['a' 'b' 'c']
		// ['a' 'b' 'd']
		int result = 0;
		// A missing position counts as 0. For 1.2 against 1.2.1, index 2 compares 0 with 1 and
		// returns -1.
		while (i < max) {
			long original1Value = i < size1 ? arrayList1.get(i) : 0;
			long compare1Value = i < size2 ? arrayList2.get(i) : 0;
			if (original1Value > compare1Value) {
				result = 1;
				break;
			}
			original1Value = i < size1 ? arrayList1.get(i) : 0;
			compare1Value = i < size2 ? arrayList2.get(i) : 0;
			if (original1Value < compare1Value) {
				result = -1;
				break;
			}
			++i;
		}
		if (result != 0) return result;
		else {
			// Equal part lists fall back to stability in Stability's declaration order, then to
			// the pre-release number.
			final int stabilityComparison = stability.compareTo(other.stability);
			if (stabilityComparison != 0) return stabilityComparison;
			return Long.compare(preReleaseNumber, other.preReleaseNumber);
		}
	}
	
	
	@Override
	public final boolean equals(final Object obj) {
		if (obj instanceof Version) {
			final Version vn = (Version) obj;
			if (compareTo(vn) == 0) {
				return true;
			}
		}
		// Versions that do not compare equal, and objects that are not Versions, fall back to
		// identity equality.
		return super.equals(obj);

	}

	@Override
	public final int hashCode() {
		// Trailing zeros are dropped, so versions that compare equal have equal significantParts,
		// stability and pre-release number, and their hashes agree.
		int result = significantParts.hashCode() * 31 + stability.hashCode();
		return result * 31 + (int)(preReleaseNumber ^ (preReleaseNumber >>> 32));
	}
	

	@Override
	public final String toString() {
		// A null input prints as the string null.
		return String.valueOf(original);
	}
}
