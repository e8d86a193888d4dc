package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * EposObjectId - EPOS object identification
 * <p>
 * The element-id itself is a structure and contains following values:
 * <ul>
 * <li> uint8/host type/source id (messages/commands: 1 = fsp, 2 = dkc, 3 = ewp)
 * <li> uint8/panel type \ panel id or system id
 * <li> uint32/sequence number of the element in this panel or system
 * </ul>
 * An object id is unique in the scope of panel type and panel id.
 * <p>
 * Note: <b>EposObjectId are immutable! </b><br>
 * Note: Accessor methods are possible but not configurable for special Enum Use cases!<br>
 * The TL does <b>NOT</b> make assumptions what those values mean! The one of the above
 * is the minimum layout. They may have additional meanings depending on the key presented
 * and the known source (e.g. panel type 0x03 means PSI panel, but for systems it is the
 * 0x03 extension of the Visu systems)
 * 
 */
public interface EposObjectId extends Encodable, Comparable {
    /**
     * Because ids are immutable, the encoded form for a given id never changes.
     */
    public void encode(EncodeData encodeData) throws EncodeDataException;

    /**
     * Ids are compared by value, so two separate instances with the same host, panel and sequence
     * can be equal. Implementations should override hashCode to match.
     */
    public boolean equals(Object obj);

    /**
     * Returns object id as a String. This function is required for serialization!
     * Returned String cannot be decoded because it loses information about tags!
     * 
     */
    public String toString();
    
    /**
     * Return the host identifier and panel identifier as a single long
     * value.  The 2 bytes which contain the host id is right shifted by 32 bits
     * and the element id is the left most 4 bytes.
     * @return long's value is the EposObjectID encoded as a long value
     */
    public long encodeAsLong();
    
    /**
     * encode the panel ID and Seq Nbr. as an int
     * @return int's value is the EposObjectID encoded as an int value
     */
    public int encodePanelIdAndSequenceNbrAsInt();
    
    /**
     * The sequence number is unique only within one panel type and panel id.
     */
    public int getSequenceNbr();
    /**
     * Returns the panel type or panel id, or the system id for systems.
     */
    public int getPanelId();
    /**
     * Returns the host type or source id; the meaning depends on the source.
     */
    public int getHostId();
}
