package com.siemens.fsp.quickstep.codec;

/**
 * DecodeData interface that is common to all decode buffers. 
 */
public interface DecodeData {
	/**
	 * Returns the tag value of the current pointed to element of the encoded data
	 * @return the tag value
	 * @throws DecodeDataException if the current pointed to element of the encoded data 
	 * is exceeding the remaining bytes of the encoded data
	 */
	public int peekTag() throws DecodeDataException;
	/**
	 * Checks whether the current pointed to element of the encoded data is an opening tag
	 * @return true if the current pointed to element of the encoded data is an opening tag
	 * @throws DecodeDataException if the current pointed to element of the encoded data 
	 * is exceeding the remaining bytes of the encoded data
	 */
	public boolean isOpeningTag() throws DecodeDataException;
	
	/**
	 * Decode a value of type <code>boolean</code>. 
	 * @return the decoded boolean value
	 * @throws DecodeDataException if the current pointed to element of the encoded data 
	 * is not a boolean or if the remaining encoded data does not contain enough bytes for the remaining data to be decoded 
	 * or if the buffer has been fixated at the beginning of a construct and an element of the construct is attempted 
	 * to be decoded.
	 */
	public boolean decodeBoolean() throws DecodeDataException;
	/**
	 * Decode a value of type <code>unsigned</code>. 
	 * @return the decoded unsigned value
	 * @throws DecodeDataException if the current pointed to element of the encoded data 
	 * is not an unsigned or if the remaining encoded data does not contain enough bytes for the remaining data to be decoded 
	 * or if the buffer has been fixated at the beginning of a construct and an element of the construct is attempted 
	 * to be decoded.
	 */
	public long decodeUnsigned() throws DecodeDataException;
	/**
	 * Decode a value of type <code>integer</code>. 
	 * @return the decoded integer value
	 * @throws DecodeDataException if the current pointed to element of the encoded data 
	 * is not an integer or if the remaining encoded data does not contain enough bytes for the remaining data to be decoded 
	 * or if the buffer has been fixated at the beginning of a construct and an element of the construct is attempted 
	 * to be decoded.
	 */
	public long decodeSigned() throws DecodeDataException;
	/**
	 * Decode a value of type <code>utf-8 string</code>. 
	 * @return the decoded utf-8 string
	 * @throws DecodeDataException if the current pointed to element of the encoded data 
	 * is not a utf-8 string or if the remaining encoded data does not contain enough bytes for the remaining data to be decoded 
	 * or if the buffer has been fixated at the beginning of a construct and an element of the construct is attempted 
	 * to be decoded.
	 */
	public String decodeUTF8String() throws DecodeDataException;
	
	/**
	 * Decode a value of type <code>octet string</code>. 
	 * @return the byte array containing the decoded octet string
	 * @throws DecodeDataException if the current pointed to element of the encoded data 
	 * is not an octet string or if the remaining encoded data does not contain enough bytes for the remaining data to be decoded 
	 * or if the buffer has been fixated at the beginning of a construct and an element of the construct is attempted 
	 * to be decoded.
	 */
	public byte[] decodeOctetString() throws DecodeDataException;

	/**
	 * Decode an octet string. Use this method only in the special case where you know the 
	 * number of bytes. Note that actually everything is encoded as an octet string in the end, but
	 * since all methods except this one handle this internally the functionality is really limited to
	 * use cases, where encoding was not performed with by any other
	 * method than <code>encodeOctetString</code>.
	 * @param count the number of octet bytes that is expected to be decoded 
	 * @return the byte array containing the decoded octet string
	 * @throws DecodeDataException if the remaining encoded data does not contain <code>count</code> bytes
	 * or if the buffer has been fixated at the beginning of a construct and an element of the construct is attempted 
	 * to be decoded.
	 */
	public byte[] decodeOctetString(int count) throws DecodeDataException;
	/**
	 * Skip the current pointed to element of the encoded data.
	 * @throws DecodeDataException if the remaining encoded data does not contain enough bytes
	 * or if the buffer has been fixated at the beginning of a construct and an element of the construct is attempted 
	 * to be skipped.
	 */
	public void skip() throws DecodeDataException;
	/**
	 * Begin a construct.
	 * @throws DecodeDataException if the current pointed to element of the encoded data 
	 * is not an opening tag or if the remaining encoded data does not contain enough bytes for the remaining data to be decoded 
	 * or if the buffer is already fixated at the beginning of a construct
	 */
	public void beginConstruct() throws DecodeDataException;
	/**
	 * End a construct.
	 * @throws DecodeDataException if the current pointed to element of the encoded data 
	 * is not a closing tag or if the remaining encoded data does not contain enough bytes for the remaining data to be decoded 
	 * or if the buffer has been currently fixated at the beginning of a construct. 
	 */
	public void endConstruct() throws DecodeDataException;
	
	/**
	 * Skip a construct.
	 * @throws DecodeDataException if the current pointed to element of the encoded data 
	 * is not an opening tag or if the remaining encoded data does not contain enough bytes for the remaining data to be decoded
	 * or if the possible closing tag is not found.
	 */
	public void skipConstruct() throws DecodeDataException;

}
