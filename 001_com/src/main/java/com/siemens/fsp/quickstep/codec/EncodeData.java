package com.siemens.fsp.quickstep.codec;

/**
 * EncodeData interface that is common to all encode buffers. 
 */
public interface EncodeData {
	/**
	 * Encode the boolean value <code>aBoolean</code> into the buffer. 
	 * @param tag the integer representation of the tag
	 * @param aBoolean the boolean value to encode
	 * @throws EncodeDataException 
	 * if after encoding the value the byte buffer does not have enough free bytes for a remaining BACnet type 
	 * to be encoded
	 * or if the buffer has been fixated at the beginning of a construct and an element of the construct is attempted 
	 * to be encoded
	 * or if the tag marks an opening tag, a closing tag or a context tag.
	 */
	public void encodeBoolean(int tag, boolean aBoolean) throws EncodeDataException;
	/**
	 * Encode the long value <code>aLong</code> as unsigned into the buffer. 
	 * @param tag the integer representation of the tag
	 * @param aLong the value to encode
	 * @throws EncodeDataException 
	 * if after encoding the value the byte buffer does not have enough free bytes for a remaining BACnet type 
	 * to be encoded
	 * or if the buffer has been fixated at the beginning of a construct and an element of the construct is attempted 
	 * to be encoded
	 * or if the tag marks an opening tag, a closing tag or a context tag.
	 */
	public void encodeUnsigned(int tag, long aLong) throws EncodeDataException;
	/**
	 * Encode the long value <code>aLong</code> as signed into the buffer. 
	 * @param tag the integer representation of the tag
	 * @param aLong the value to encode
	 * @throws EncodeDataException 
	 * if after encoding the value the byte buffer does not have enough free bytes for a remaining BACnet type 
	 * to be encoded
	 * or if the buffer has been fixated at the beginning of a construct and an element of the construct is attempted 
	 * to be encoded
	 * or if the tag marks an opening tag, a closing tag or a context tag.
	 */
	public void encodeSigned(int tag, long aLong) throws EncodeDataException;
	/**
	 * Encode the string value <code>aString</code> into the buffer. 
	 * @param tag the integer representation of the tag
	 * @param aString the string to encode
	 * @throws EncodeDataException 
	 * if after encoding the value the byte buffer does not have enough free bytes for a remaining BACnet type 
	 * to be encoded
	 * or if the buffer has been fixated at the beginning of a construct and an element of the construct is attempted 
	 * to be encoded
	 * or if the tag marks an opening tag, a closing tag or a context tag.
	 */
	public void encodeUTF8String(int tag, String aString) throws EncodeDataException;
	/**
	 * Encode an array of bytes <code>byteArray</code> into the buffer. 
	 * @param tag the integer representation of the tag
	 * @param byteArray the bytes to encode
	 * @throws EncodeDataException 
	 * if after encoding the value the byte buffer does not have enough free bytes for a remaining BACnet type 
	 * to be encoded
	 * or if the buffer has been fixated at the beginning of a construct and an element of the construct is attempted 
	 * to be encoded
	 * or if the tag marks an opening tag, a closing tag or a context tag.
	 */
	public void encodeOctetString(int tag, byte[] byteArray) throws EncodeDataException;
	/**
	 * Begin a construct. 
	 * @param tag the integer representation of the tag
	 * @throws EncodeDataException 
	 * if after encoding the value the byte buffer does not have enough free bytes for a remaining BACnet type 
	 * to be encoded
	 * or if the buffer has been fixated at the beginning of a construct and an element of the construct is attempted 
	 * to be encoded
	 * or if the tag marks an opening tag, a closing tag or a context tag.
	 */
	public void beginConstruct(int tag) throws EncodeDataException;
	/**
	 * End a construct. 
	 * @throws EncodeDataException if the buffer has been currently fixated at the beginning of a construct.
	 */
	public void endConstruct() throws EncodeDataException;
	
}
