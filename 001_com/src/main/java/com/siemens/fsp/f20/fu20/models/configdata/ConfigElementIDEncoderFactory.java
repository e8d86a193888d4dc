package com.siemens.fsp.f20.fu20.models.configdata;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;

/**
 * Util functionality for creating or encoding a {@link ConfigElementIDEncoder}.
 * 
 */
public final class ConfigElementIDEncoderFactory {


    /**
     * Encoder for the metadata version 40.0.0.
     */
    public static final class MD_40_0_0_Encoder implements ConfigElementIDEncoder {

        /**
         * The position of the panelID inside the 64bit long of the encoded CEID.
         */
        public static final byte PANEL_ID_POS = 48, HOST_ID_POS = 56;

        /** This is the mask that has to be applied to identify the panelID value. */
        public static final long PANEL_ID_MASK = 0xFF000000000000L, HOST_ID_MASK = 0x7F00000000000000L;

        /**
         * The position of the sequence number inside the 64bit long of the encoded CEID.
         */
        public static final byte SEQUENCE_NUMBER_POS = 24;

        /** This is the mask that has to be applied to identify the sequence number value. */
        public static final long SEQUENCE_NUMBER_MASK = 0xFFFFFF000000L;

        /**
         * the position of the <code>useAlternative</code> flag inside the 64bit long of the encoded CEID.
         */
        public static final byte COPY_FLAG_POS = 23;

        /** This is the mask that has to be applied to identify the <code>useAlternative</code> flag. */
        public static final int COPY_FLAG_MASK = 0x800000;

        /**
         * The position of the uid cache inside the 64 bit long of the encoded CEID.
         */
        public static final byte UID_CACHE_POS = 0;

        /**
         * The element ID field starts at the same bit as the sequence number field, so the two
         * masks overlap; the element ID mask covers bits 24 to 62, leaving the sign bit clear.
         */
        public static final byte ELEMENT_ID_POS = 24;

        public static final long ELEMENT_ID_MASK = 0x7FFFFFFFFF000000L;

        /**
         * This is the mask that has to be applied to identify the uid cache.
         */
        public static final int UID_CACHE_MASK = 0x7FFFFF;

        /**
         * Encodes the given ceid into host, panel and sequence number of the parental element ID plus the cache
         * sequence number (or the parental UID if no cache sequence number is set).
         * 
         * @param ceid
         *            The ceid to encode, may be <code>null</code>.
         * @return The encoded value or 0 if the ceid is <code>null</code>.
         */

        @Override
        public long encode(final ConfigElementID ceid) {

            // A null ceid encodes to 0, so 0 cannot be told apart from an all-empty ceid.
            if (ceid != null) {
                long result = 0;
                final ElementId tempID = ceid.getParentalElementId();
                if (tempID != null) {
                    // Host at bit 56, panel at bit 48, sequence number at bit 24. Shifting as long
                    // before adding keeps the high bits; an int shift of 56 would wrap. Example:
                    // host 1, panel 2, sequence 3, UID 5 gives 0x0102000003000005.
                    result += (long) tempID.getHostId() << 56;
                    result += (long) tempID.getPanelId() << 48;
                    result += (long) tempID.getSequenceNbr() << 24;
                }
                // The low part holds either the cache sequence number or the parental UID, never
                // both; a value of 0 or less falls back to the UID.
                if (ceid.getCacheSequenceNumber() > 0) {
                    result += ceid.getCacheSequenceNumber();
                }
                else {
                    result += ceid.getParentalUID();
                }
                return result;
            }
            else {
                return 0;
            }

        }

        @Override
        public boolean shouldWriteCeid(final CeidSupported element) {
            // From metadata 40.0.0 on, only PanelElem instances get a CEID written.
            return element.isInstanceOf("PanelElem");
        }
    }

    /**
     * The metadata version 40.0.0.
     */
    public static final Version MD_40_0_0 = new Version(40, 0, 0);

    /**
     * The ceid encoder instance for md versions <b>>=</b> {@link #MD_40_0_0}.
     */
    public static final MD_40_0_0_Encoder MD_40_0_0_ENCODER = new MD_40_0_0_Encoder();

    /**
     * The ceid encoder instance for md versions older than (<b><</b>) {@link #MD_40_0_0}.
     */
    private static final ConfigElementIDEncoder PRE_MD_40_0_0_ENCODER = new ConfigElementIDEncoder() {

        @Override
        public long encode(final ConfigElementID ceid) {
            if (ceid != null) {
                long result = 0;
                final ElementId elementId = ceid.getParentalElementId();
                // Unlike the newer encoder, this one has no null check on the parental element ID.
                int panelId = elementId.getPanelId();
                int seqNo = elementId.getSequenceNbr();
                int uid = ceid.getParentalUID();
                // Layout: UID in bits 0 to 30, sequence number in bits 31 to 54, panel in bits 55
                // to 62. There is no host field. Example: panel 1, sequence 2, UID 3 gives
                // 0x0080000100000003.
                result = (uid & 0x7F_FF_FF_FFL) + ((0xFFL & panelId) << 55L) + ((0xFF_FF_FFL & seqNo) << 31L);
                return result;

            }
            else {
                return 0;
            }
        }

        @Override
        public boolean shouldWriteCeid(final CeidSupported elt) {
            return true;
        }
    };

    /**
     * Returns the corresponding {@link ConfigElementIDEncoder} for the given metadata.
     * 
     * @param metadata
     *            The metadata to find the encoder for.
     * @return The encoder instance. 
     * @see #getConfigElementIDEncoder(Version)
     */
    public static ConfigElementIDEncoder getConfigElementIDEncoder(final ConfigMetadata metadata) {
        return metadata == null ? getConfigElementIDEncoder((Version) null) : getConfigElementIDEncoder(metadata.getMetadataVersion());
    }

    /**
     * Returns the corresponding {@link ConfigElementIDEncoder} for the given metadata version.
     * 
     * @param metadataVersion
     *            The metadata version to find the encoder for.
     * @return The encoder instance.
     */
    public static ConfigElementIDEncoder getConfigElementIDEncoder(final Version metadataVersion) {
        // A missing version is treated as current, so it gets the newer encoder.
        if (metadataVersion == null) {
            return MD_40_0_0_ENCODER;
        }
        // Only versions strictly below 40.0.0 use the older layout; 40.0.0 itself uses the newer
        // one.
        if (MD_40_0_0.isGreaterThan(metadataVersion)) {
            return PRE_MD_40_0_0_ENCODER;
        }
        return MD_40_0_0_ENCODER;
    }

    /**
     * Hidden constructor.
     */
    private ConfigElementIDEncoderFactory() {
        // nothing to do
    }
}
