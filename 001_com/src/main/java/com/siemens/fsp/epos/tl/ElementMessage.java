package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * Message text that belongs to an element
 * <p>
 * A ElementMessage encapsulates: 
 * <ul> 
 * <li>  - element identifier </li>
 * <li>  - message text </li>
 * </ul> 
 * 
 */
public interface ElementMessage extends Encodable{
    /**
     * Sets which element the message text belongs to.
     */
    public void setElementInfo(final EposElementInfo elementInfo);

	/**
	 * Sets the text attached to that element.
	 */
	public void setMessage(final MessageText message);

    /**
     * get the element identifier
     * 
     */
    public EposElementInfo getElementInfo();

	/**
	 * Get the message text 
	 * 
	 */
	public MessageText getMessage();

    /**
     * Writes element and text into encodeData.
     */
    public void encode(EncodeData encodeData) throws EncodeDataException;
}
