package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;

/**
 * implements the encoding of one single element id. The element id consists of the device's host id, the device's
 * sequence number; in case of panels an especially panel id additionally.
 */
public class EposObjectIdImpl implements EposObjectId {

    static final int TAG_HOST_ID = 0;
    static final int TAG_SEQUENCE_NR = 1;
    static final int TAG_PANEL_ID = 2;
    /**
     * The panel id is optional on the wire, so only host id and sequence number are always
     * present.
     */
    static final int NUM_OF_ATTR = 2;

    // the bit length of the host id is 8 bits = 256 values
    private short hostId = 0;
    // the bit length of the panel id is 8 bits = 256 values
    private short panelId = 0;
    // the bit length of the sequence number is 24 bits = 16.777.216 values
    private int sequenceNbr = 0;

    private static final int MAX_HOSTID = 0x000000FF;
    private static final int MAX_PANELID = 0x000000FF;
    private static final int MAX_SEQUENCENBR = 0x00FFFFFF;

    private static final int BITSIZE_MAX_HOSTID = 8;
    private static final int BITSIZE_MAX_PANELID = 8;
    private static final int BITSIZE_MAX_SEQUENCENBR = 24;

    private int hashCode;

    /* constructors -------------------------------------------------------------------------------------------------- */

    EposObjectIdImpl(int hostId, int sequenceNbr) {
        // The casts to short are not range checked; checkRanges is never called by any
        // constructor.
        this.hostId = (short) hostId;
        this.sequenceNbr = sequenceNbr;
        instanceCreated();
    }

    EposObjectIdImpl(int hostId, int panelId, int sequenceNbr) {
        this.hostId = (short) hostId;
        this.panelId = (short) panelId;
        this.sequenceNbr = sequenceNbr;
        instanceCreated();
    }

    /**
     * decodes an eposObjectId coded as a string of the format "host id/panel id/sequence nbr" or "host id/sequence nbr"
     *
     * @param text translates an eposObjectId coded as a string to an EposObjectId-instance
     * @exception NumberFormatException the string does not have the expected format
     */
    EposObjectIdImpl(String text) throws NumberFormatException {
        try {
            int slashPosition = text.indexOf('/');
            // A text without a slash gives indexOf -1 and substring throws; the catch below turns
            // that into a NumberFormatException.
            hostId = Short.parseShort(text.substring(0, slashPosition));
            // string has host id embedded plus sequence number
            String theRest = text.substring(slashPosition + 1);
            slashPosition = theRest.indexOf('/');
            if (slashPosition != (-1)) {
                // we have also a panel id available
                panelId = Short.parseShort(theRest.substring(0, slashPosition));
                sequenceNbr = Integer.parseInt(theRest.substring(slashPosition + 1));
            } else {
                // no panel Id available, the string is only the sequence number
                sequenceNbr = Integer.parseInt(theRest);
            }
            instanceCreated();

        } catch (Exception e) {
            // Any parse failure, including a null text, becomes a NumberFormatException that names
            // the input.
            throw new NumberFormatException("Wrong format for an EposObjectId: " + text);
        }
    }

    /**
     * constructor for eposobjectid provided as long
     *
     * @param eposObjectIdAsLong translates an EposObjectId-instance coded as a long to an EposObjectId-instance. This method may be useful for co-operations
     *                           with other platforms.
     */
    EposObjectIdImpl(long eposObjectIdAsLong) {
        /*
         * The long value consists of 64 bit. The upper 32bit contain the host id, of which only the lowest 8 bits are taken. In the lower 32bit, the upper
         * 8 bits have the panel id, and the lower 24bit the sequence number.
         */
        this.hostId = (short) ((eposObjectIdAsLong >>> 32) & (long) 0x000000ff);
        // Example: 0x0000000203000064 gives host id 2, panel id 3, sequence number 100.
        this.panelId = (short) ((eposObjectIdAsLong >>> 24) & (long) 0x000000ff);
        this.sequenceNbr = (int) (eposObjectIdAsLong & (long) 0x00ffffff);
        instanceCreated();
    }

    EposObjectIdImpl() {
    }

    /**
     * Every creation path must end here so the cached hash matches the final field values.
     */
    private void instanceCreated() {
        setHashCode();
    }

    /**
     * check the ranges value for the host id, the panel id and the sequence number.
     *
     * @exception IllegalArgumentException if one of the values is out of range
     */
    private void checkRanges() {
        if ((hostId < 0) || (hostId > MAX_HOSTID) || (panelId < 0) || (panelId > MAX_PANELID) || (sequenceNbr < 0) || (sequenceNbr > MAX_SEQUENCENBR)) {
            throw new IllegalArgumentException("Value out of range" + this.toString());
        }
    }

    /**
     * translates an EposObjectId-instance to a format of a long value. This method may be useful for co-operations with other platforms.
     *
     * @return EposObjectIdAsLong resulting unique value
     */
    public long encodeAsLong() {
        /*
         * The long value consists of 64 bit. The upper 32bit contain the host id. In the lower 32bit, the upper 8 bits have the panel id, and the lower
         * 24bit the sequence number.
         *
         * Note that the host id is expected to be between 0 .. FF, so that there cannot be an overflow for the long value.
         */
        return ((long) hostId << 32) | ((long) (getPanelId()) << 24) | sequenceNbr;
    }

    /**
     * in some special cases the panel id and the sequence number are required packed into an int less than an EposObjectId.
     *
     * @return PanelIdAndSequenceNbrAsInt resulting unique value
     */
    public int encodePanelIdAndSequenceNbrAsInt() {
        /*
         * The int value consists of 32 bit. The upper 8 bits have the panel id, and the lower 24bit the sequence number.
         *
         * Note that the panel id is expected to be between 0 .. FF, so that there cannot be an overflow for the int value.
         */
        return ((getPanelId()) << 24) | sequenceNbr;
    }

    /**
     * translates an EposObjectId-instance to a format of a string. The hostid/sequence number are separated by a slash (e.g. 2/100). If the panelId is not
     * set, it is omitted in the output string. Otherwise, the values are 3-separated (e.g. 2/1/100).
     *
     * @return eposObjectIdAsString resulting unique value as ordinary string
     */
    public String toString() {
        // Panel id 0 means no panel, so host 2 and sequence 100 print as "2/100"; host 2, panel 1
        // prints as "2/1/100".
        return (panelId == 0 ? hostId + "/" + sequenceNbr : hostId + "/" + panelId + "/" + sequenceNbr);
    }

    /**
     * Return the host id value. Note the methods getHostId() and getPanelId() may return the same value of the HostId for stand-alone components.
     *
     * @return int the hostId. Restrictions regarding the bitsize is defined at {@link com.siemens.fsp.epos.tl.EposObjectId}
     */
    public int getHostId() {
        return (int) hostId;
    }

    /**
     * Return the panel id value. Note the methods getHostId() and getPanelId() may return the same value of the HostId for stand-alone components.
     *
     * @return int the panelId. Restrictions regarding the bitsize is defined at {@link com.siemens.fsp.epos.tl.EposObjectId}
     */
    public int getPanelId() {
        // if not a panel set, we return the host id.
        return (panelId == 0 ? (int) hostId : (int) panelId);
    }

    /**
     * return the sequence number.
     *
     * @return int the sequence number. Restrictions regarding the bitsize is defined at {@link com.siemens.fsp.epos.tl.EposObjectId}
     */
    public int getSequenceNbr() {
        return sequenceNbr;
    }

    public boolean equals(Object object) {
        if (object == this) {

            return true;

        } else if ((object == null) || !(object instanceof EposObjectIdImpl)) {

            return false;

        } else if (hashCode() != object.hashCode()) {

            return false;

        } else {

            EposObjectIdImpl o = (EposObjectIdImpl) object;
            // The hash check before this only short-cuts; the field comparison decides.
            return ((hostId == o.hostId) && (getPanelId() == o.getPanelId()) && (sequenceNbr == o.sequenceNbr));
        }
    }

    public int hashCode() {
        return hashCode;
    }

    private void setHashCode() {
        hashCode = 23;
        hashCode = HashCodeUtil.hash(hashCode, hostId);
        // The hash uses getPanelId rather than panelId so it stays consistent with equals.
        hashCode = HashCodeUtil.hash(hashCode, getPanelId());
        hashCode = HashCodeUtil.hash(hashCode, sequenceNbr);
    }

    // static factory methods which delegate to constructors

    /**
     * decodes an eposObjectId coded as a string of the format "host id/sequence nbr" or "host id/panel id/sequence nbr"
     *
     * @param text translates an eposObjectId coded as a string to an EposObjectId-instance
     */
    static EposObjectIdImpl create(String text) throws NumberFormatException {
        return new EposObjectIdImpl(text);
    }

    /**
     * creates an id from the host id and the sequence nbr
     *
     * @param hostId     the host id
     * @param sequenceNbr the sequence number
     */
    static EposObjectIdImpl create(int hostId, int sequenceNbr) {
        return new EposObjectIdImpl(hostId, sequenceNbr);
    }

    /**
     * creates an id from the host id, panel id and the sequence nbr
     *
     * @param hostId     the host id
     * @param panelId     the panel id
     * @param sequenceNbr the sequence number
     */
    static EposObjectIdImpl create(int hostId, int panelId, int sequenceNbr) {
        return new EposObjectIdImpl(hostId, panelId, sequenceNbr);
    }

    /**
     * in some special cases the panel id and the sequence number may be packed into an int less than an EposObjectId.
     *
     * @param hostId                     the host id
     * @param panelIdAndSequenceNbrAsInt the panel id in the upper 8 bits and the sequence number in the lower 24 bits
     */
    static EposObjectIdImpl createByPanelIdAndSequenceNbrAsInt(int hostId, int panelIdAndSequenceNbrAsInt) {
        // Example: 0x03000064 gives panel id 3 and sequence number 100.
        int tmpPanelId = ((panelIdAndSequenceNbrAsInt >>> 24) & (0x000000ff));
        int tmpSequenceNbr = (panelIdAndSequenceNbrAsInt & (0x00ffffff));
        return new EposObjectIdImpl(hostId, tmpPanelId, tmpSequenceNbr);
    }

    /**
     * decodes the host id and sequence nbr plus optionally the panel id
     *
     */
    static EposObjectIdImpl create(DecodeData buffer) throws DecodeDataException {
        EposObjectIdImpl elementId = new EposObjectIdImpl();
        elementId.decode(buffer);
        // notify this instance that is has been created
        elementId.instanceCreated();
        return elementId;
    }

    /**
     * decodes the host id and sequence nbr plus optionally the panel id
     *
     * @param eposObjectIdAsLong translates an EposObjectId-instance provided in the form of a long to an EposObjectId-instance. This method may be useful
     *                           for co-operations with other platforms.
     */
    static EposObjectIdImpl create(long eposObjectIdAsLong) {
        return new EposObjectIdImpl(eposObjectIdAsLong);
    }

    // methods for encode
    public void encode(EncodeData buffer) throws EncodeDataException {
        // Host id and sequence number are always written in this order; decode reads them back by
        // position, not by tag.
        buffer.encodeSigned(TAG_HOST_ID, hostId);
        buffer.encodeSigned(TAG_SEQUENCE_NR, sequenceNbr);
        // Panel id 0 is not written, so it decodes back to 0 and getPanelId falls back to the host
        // id.
        if (panelId != 0) {
            buffer.encodeSigned(TAG_PANEL_ID, panelId);
        }
    }

    public void decode(DecodeData buffer) throws DecodeDataException {
        hostId = (short) (buffer.decodeSigned());
        sequenceNbr = (int) (buffer.decodeSigned());
        // The panel id is read only if the next tag is TAG_PANEL_ID, since the encoder leaves it
        // out when it is 0.
        if (buffer.peekTag() == TAG_PANEL_ID) {
            panelId = (short) (buffer.decodeSigned());
        }
    }

    public int compareTo(Object another) {
        if (another instanceof EposObjectIdImpl) {
            EposObjectIdImpl anotherId = (EposObjectIdImpl) another;
            // Sorts by host id, then panel id as returned by getPanelId, then sequence number, so
            // two ids that are equal compare as 0.
            if (hostId > anotherId.getHostId()) {
                return 1;
            } else if (hostId < anotherId.hostId) {
                return -1;
            } else if (getPanelId() > anotherId.getPanelId()) {
                return 1;
            } else if (getPanelId() < anotherId.getPanelId()) {
                return -1;
            } else if (sequenceNbr > anotherId.sequenceNbr) {
                return 1;
            } else if (sequenceNbr < anotherId.sequenceNbr) {
                return -1;
            } else {
                return 0;
            }
        } else {
            // Objects of another type compare as 0, the same as an equal id.
            return 0;
        }
    }

}
