package com.siemens.fsp.f20.fu20.modelmanager.storage;

/**
 * A special Taggable that exports <i>version</i> information of the tagged store or other elements The version
 * information is <i>not</i> hierarchical meaning that you do not need to store/load hierachy of Taggable elements.
 */
public class TaggableVersion implements Taggable {
    private static final int MASK_2_DECIMAL_POSITIONS = 100;
    private static final int SHIFT_3_DECIMAL_POSITIONS = 1000;
    private static final int SHIFT_5_DECIMAL_POSITIONS = 100000;

    private int _version = -1;

    public TaggableVersion() {
    }

    /**
     * Constructor for a version. A version is stored as a single integer:
     * <ul>
     * <li>The lowest three digits define the "patch level" of the file format that is only increased when changes at the
     * level of the data format occur (e.g. a new data tags, changed semantics of existing tags,...)
     * <li>The next two digits define the "functional enhancement" of the file format that is only increased when new
     * models get added or their contents has significantly be changed
     * <li>The highest digit (or multiplication with 100000) stands for startup of a totally new format
     * </ul>
     *
     * @param ver
     */
    public TaggableVersion(final int ver) {
        _version = ver;
    }

    public int getVersion() {
        return _version;
    }

    @Override
    public String getTagSignature() {
        return VERSION_TAG;
    }

    @Override
    public void loadFromTaggedStream(final TaggedInputStream stream) throws TagException {
        _version = stream.readInt();
    }

    @Override
    public void saveToTaggedStream(final TaggedOutputStream stream) throws TagException {
        // Zero and negative values mean an unset version, so they are refused rather than written.
        if (_version <= 0) {
            throw new TagException("Attempt to store undefined tag version");
        }
        stream.writeInt(_version);
    }

    @Override
    public String toString() {
        return versionToString(_version);
    }

    public static String versionToString(final int ver) {
        // Example: 102003 gives 1.02.003 (102003 / 100000 = 1, 102 % 100 = 2, 102003 % 1000 = 3).
        if (ver <= 0) {
            return "<Undefined>";
        } else {
            return String.format("%d.%02d.%03d",
                    ver / SHIFT_5_DECIMAL_POSITIONS,
                    (ver / SHIFT_3_DECIMAL_POSITIONS) % MASK_2_DECIMAL_POSITIONS,
                    (ver % SHIFT_3_DECIMAL_POSITIONS));
        }
    }
}
