package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.CommandDestination;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

/**
 * Implementation for class representing the destination of a command.
 * 
 * <pre>
 * elementId: EposObjectId
 *            The elementId identifies the device for which the command is intended.
 * elementType: String
 *              specifies the element type, empty if not used.
 * </pre>
 */
public class CommandDestinationImpl implements CommandDestination {

	private EposObjectId elementId;

	private String elementType = "";

	static final int TAG_ELEMENTID = 0;
	static final int TAG_ELEMENTTYPE = 1;
	
	/**
	 *  Create Command Destination from EposObjectId and a type String
	 */
	public CommandDestinationImpl(final EposObjectId elementId, final String elementType) {
		// A null elementId is replaced with object id (0, 0). This keeps toString, equals and the
		// getters free of null checks.
		this.elementId = (elementId != null) ? elementId : TypeLibrary.createEposObjectId(0, 0);
		this.elementType = (elementType != null) ? elementType : "";
	}
	
	/**
	 *  Create Command Destination from a String in the format <elementId>:<elementType>
	 */
	public CommandDestinationImpl(final String string) {
		try {
			// The split is at the first colon only. Everything after it, including any further
			// colons, becomes elementType.
			final int colonPosition = string.indexOf(':');
			if(colonPosition != -1) {
				this.elementId = TypeLibrary.createEposObjectId(string.substring(0, colonPosition));
				this.elementType = string.substring(colonPosition + 1);
			} else {
				this.elementId = TypeLibrary.createEposObjectId(string);
				this.elementType = ""; 
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new NumberFormatException("Wrong format for an CommandDestination: " + string);
		}
	}

	/**
	 * Create Command Destination from a serialized Command Destination
	 */
	public CommandDestinationImpl(final DecodeData buffer) throws DecodeDataException {
		decode(buffer);
	}
	
	public String toString() {
		if((elementType != null) && (!elementType.equals(""))) {
			return elementId.toString() + ":" + elementType;
		} else {
			return elementId.toString();
		}
	}
	
	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.tl.CommandDestination#getElementId()
	 */
	public EposObjectId getElementId() {
		return elementId;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.tl.CommandDestination#getElementType()
	 */
	public String getElementType() {
		return elementType;
	}

	/*  (non-Javadoc)
	 * @see com.siemens.fsp.epos.tl.CommandDestination#getHostId() 
	 */
	public int getHostId() {
		return elementId.getHostId();
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.tl.CommandDestination#getPanelId()
	 */
	public int getPanelId() {
		return elementId.getPanelId();
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.tl.CommandDestination#getSequenceNbr()
	 */
	public int getSequenceNbr() {
		return elementId.getSequenceNbr();
	}
	
	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.tl.CommandDestination#encodeAsLong()
	 */
	public long encodeAsLong() {
		return elementId.encodeAsLong();
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.tl.CommandDestination#encodePanelIdAndSequenceNbrAsInt()
	 */
	public int encodePanelIdAndSequenceNbrAsInt() {
		return elementId.encodePanelIdAndSequenceNbrAsInt();
	}
	
	/* (non-Javadoc)
	 * @see com.siemens.fsp.quickstep.codec.Codable#encode(com.siemens.fsp.quickstep.codec.EncodeData)
	 */
	public void encode(final EncodeData buffer) throws EncodeDataException {
		// elementId is written inside a construct under TAG_ELEMENTID and elementType follows it.
		// decode reads them in this same order without checking tags, so the two must stay
		// aligned.
		buffer.beginConstruct(TAG_ELEMENTID);
		elementId.encode(buffer);
		buffer.endConstruct();
		// elementType is always encoded, even when it is empty.
		buffer.encodeUTF8String(TAG_ELEMENTTYPE, elementType);
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.quickstep.codec.Codable#decode(com.siemens.fsp.quickstep.codec.DecodeData)
	 */
	public void decode(final DecodeData buffer) throws DecodeDataException {
		buffer.beginConstruct();
		elementId = TypeLibrary.createEposObjectId(buffer);
		buffer.endConstruct();
		elementType = buffer.decodeUTF8String();
	}
	
	
	/* (non-Javadoc)
	 * @see com.siemens.fsp.quickstep.types.Equality#equals(java.lang.Object)
	 */
	public boolean equals(final Object obj) {
        if(obj instanceof CommandDestinationImpl) {
        	CommandDestinationImpl c = (CommandDestinationImpl)obj;
    		return (elementId.equals(c.elementId) && Util.compare(elementType, c.elementType));
        } else {
            return false;
        }
	}
	
	/* (non-Javadoc)
	 * @see com.siemens.fsp.quickstep.types.HashCode#hashCode()
	 */
	public int hashCode() {
        // The hash uses the same two fields that equals checks.
        int hash = 23;
        hash = HashCodeUtil.hash(hash, elementId);
        hash = HashCodeUtil.hash(hash, elementType);
        return hash;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.quickstep.types.Comparability#compareTo(java.lang.Object)
	 */
	public int compareTo(final Object another) {
		 // Only elementId is compared, against the other destination's
		 // elementId. So the result does not take elementType into account, unlike equals.
		 if (another instanceof CommandDestination) {
			 return elementId.compareTo(((CommandDestination) another).getElementId());
		 }
		 return elementId.compareTo(another);
	}



}
