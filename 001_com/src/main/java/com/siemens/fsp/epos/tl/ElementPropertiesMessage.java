package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * Message text that belongs to an element properties list definition
 * <p>
 * A <code>ElementPropertiesMessage</code> encapsulates: 
 * <ul> 
 * <li>  - detail description identifier </li>
 * <li>  - message text </li>
 * </ul> 
 * 
 */
public interface ElementPropertiesMessage extends Encodable{
    /**
     * Sets the detail description this message text belongs to.
     */
    public void setDeviceDetailDataId(final DeviceDetailDataId deviceDetailDataId);

	/**
	 * Sets the text attached to that detail description.
	 */
	public void setMessage(final MessageText messageText);

    /**
     * get the detail description identifier
     * 
     */
    public DeviceDetailDataId getDeviceDetailDataId();

    /**
     * get the message text 
     * 
     */
    public MessageText getMessage();

    /**
     * Writes the identifier and text into encodeData; failures surface as EncodeDataException.
     */
    public void encode(EncodeData encodeData) throws EncodeDataException;
}
