package com.siemens.fsp.quickstep.codec;

/**
 * The Encodable class allows to encode and decode the class type.
 */
public interface Encodable {
	/**
	 * Encode instances of the class type into the EncodeData.
	 * @param ed the EncodeData
	 */
	public void encode(EncodeData ed) throws EncodeDataException;

	/**
	 * Decode instances of the class type from the DecodeData.
	 * @param dd the DecodeData
	 */
	public void decode(DecodeData dd) throws DecodeDataException;
}
