package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.epos.ds.FeatureArray;
import com.siemens.fsp.epos.ds.FeatureDescription;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.lang.reflect.Array;

/**
 * This codec is used for all data-types which are derived from a long.
 */
public class FeatureCodecLong extends FeatureCodecProperty {

	/**
	 * Encodes a feature which is not an array.
	 * 
	 * @param buffer
	 *            the buffer to be encoded
	 * @param featureArray
	 *            the FeatureArray to retrieve the value from
	 * @param featureDescription
	 *            the FeatureDescription which describes the data-type of the
	 *            feature
	 * @throws EncodeDataException
	 *             if the feature can not be encoded
	 */
	protected void encodeFeatureValue(final EncodeData buffer, final FeatureArray featureArray, final FeatureDescription featureDescription) throws EncodeDataException {
		// Single longs live in longProperties, while arrays are stored as long[] in
		// objectProperties.
		encodeValue(buffer, featureDescription.getFeatureTag(), featureArray.longProperties[featureDescription.getArrayIndex()]);
	}

	/**
	 * Encodes a feature which is an array.
	 * 
	 * @param buffer
	 *            the buffer to be encoded
	 * @param featureArray
	 *            the FeatureArray to retrieve the value from
	 * @param featureDescription
	 *            the FeatureDescription which describes the data-type of the
	 *            feature
	 * @throws EncodeDataException
	 *             if the feature can not be encoded
	 */
	protected void encodeFeatureArray(final EncodeData buffer, final FeatureArray featureArray, final FeatureDescription featureDescription) throws EncodeDataException {
		// Elements use tag 0; only the single value carries the feature tag.
		for (int i = 0; i < ((long[]) featureArray.objectProperties[featureDescription.getArrayIndex()]).length; i++) {
			encodeValue(buffer, 0, ((long[]) featureArray.objectProperties[featureDescription.getArrayIndex()])[i]);
		}
	}

	/**
	 * Decodes a feature which is not an array.
	 * 
	 * @param buffer
	 *            the buffer to decode
	 * @param featureArray
	 *            the FeatureArray to store the decoded value
	 * @param featureDescription
	 *            the FeatureDescription which describes the data-type of the
	 *            feature
	 * @throws DecodeDataException
	 *             if the feature can not be decoded
	 */
	protected void decodeFeatureValue(final DecodeData buffer, final FeatureArray featureArray, final FeatureDescription featureDescription) throws DecodeDataException {
		featureArray.longProperties[featureDescription.getArrayIndex()] = decodeValue(buffer);
	}

	/**
	 * Decodes a feature which is an array.
	 * 
	 * @param buffer
	 *            the buffer to decode
	 * @param featureArray
	 *            the FeatureArray to store the decoded value
	 * @param featureDescription
	 *            the FeatureDescription which describes the data-type of the
	 *            feature
	 * @throws DecodeDataException
	 *             if the feature can not be decoded
	 */
	protected void decodeFeatureArray(final DecodeData buffer, final FeatureArray featureArray, final FeatureDescription featureDescription) throws DecodeDataException {
		// Elements are collected in a buffer sized to the upper bound and trimmed to the real
		// count afterwards.
		int i = 0;
		final int arrayLength = featureDescription.getUpperBound();
		final long[] tempArray = new long[arrayLength];

		int len = 0;

		int value;
		// Reading stops only when peekTag returns -1, so surplus elements are still consumed.
		while (buffer.peekTag() != -1) {
			if (i < arrayLength) {
				tempArray[i++] = decodeValue(buffer);
				len = i;
			} else {
				// more elements than allowed, the resulting length is given by decodeTooLongArray
				value = decodeTooLongArray(i, arrayLength, buffer, featureArray,
						getErrorMessage(ERR_MSG_PROPERTY_DECODE_UPPERBOUND, new String[] { featureDescription.getName(), "" + arrayLength, "" + i }));
				// i keeps counting past the bound so the error message reports the position of the
				// surplus element.
				i++;
				// Past the bound the result length is whatever decodeTooLongArray returns; a value
				// above the upper bound would make the arraycopy below fail.
				len = value;
			}
		}

		// An empty input yields a zero-length long[], never null.
		featureArray.objectProperties[featureDescription.getArrayIndex()] = new long[len];
		System.arraycopy(tempArray, 0, featureArray.objectProperties[featureDescription.getArrayIndex()], 0, len);
	}

	/**
	 * Decodes the Long-value from the given buffer
	 * 
	 * @param buffer
	 *            the buffer to decode
	 * @throws DecodeDataException
	 *             if an error occurred while decoding the value
	 * @return the decoded value
	 */
	protected long decodeValue(final DecodeData buffer) throws DecodeDataException {
		// The full 64-bit value is kept, unlike the int codec which truncates.
		return buffer.decodeSigned();
	}

	/**
	 * Encodes an Long-Value into the given buffer
	 * 
	 * @param buffer
	 *            the buffer to encode
	 * @param tag
	 *            the TAG for the item
	 * @param value
	 *            the value to encode
	 * @throws EncodeDataException
	 *             if the buffer can not be encoded
	 */
	protected void encodeValue(final EncodeData buffer, final int tag, final long value) throws EncodeDataException {
		buffer.encodeSigned(tag, value);
	}

	/**
	 * Generates an array of object references on the currently stored value.
	 * This may return a array of length=0.
	 * 
	 * @param featureArray
	 *            the array to handle with
	 * @param featureDescription
	 *            the FeatureDescription which describes the feature
	 * @return an array of object references to currently stored value
	 */
	protected Object[] getArrayRefArray(final FeatureArray featureArray, final FeatureDescription featureDescription) {
		final int arrayLength = Array.getLength(featureArray.objectProperties[featureDescription.getArrayIndex()]);
		final Long[] newArray = new Long[arrayLength];

		// recreate the array given
		for (int i = 0; i < arrayLength; i++) {
			// Each element gets a new Long, so the result shares nothing with the stored primitive
			// array.
			newArray[i] = new Long(((long[]) featureArray.objectProperties[featureDescription.getArrayIndex()])[i]);
		}

		return newArray;
	}

	/**
	 * Get the stored value as Long.
	 * 
	 * @param featureArray
	 *            the array to handle with
	 * @param featureDescription
	 *            the FeatureDescription which describes the feature
	 * @return an value
	 */
	protected Object getValue(final FeatureArray featureArray, final FeatureDescription featureDescription) {
		return new Long(featureArray.longProperties[featureDescription.getArrayIndex()]);
	}

	/**
	 * Generates an array holding the currently stored single value.
	 * 
	 * @param featureArray
	 *            the array to handle with
	 * @param featureDescription
	 *            the FeatureDescription which describes the feature
	 * @return an array of object references to currently stored value
	 */
	protected Object[] getValueRefArray(final FeatureArray featureArray, final FeatureDescription featureDescription) {
		final Long[] newArray = new Long[1];
		// A long can never be null, so the array always holds exactly one non-null Long.
		newArray[0] = new Long(featureArray.longProperties[featureDescription.getArrayIndex()]);
		return newArray;
	}

	/**
	 * Set the value.
	 * 
	 * @param value
	 *            new value to set
	 * @param featureArray
	 *            the array to handle with
	 * @param featureDescription
	 *            the FeatureDescription which describes the feature
	 */
	protected void setValue(final Object value, final FeatureArray featureArray, final FeatureDescription featureDescription) {
		// Anything other than a Long throws ClassCastException, and null throws
		// NullPointerException.
		featureArray.longProperties[featureDescription.getArrayIndex()] = ((Long) value).longValue();
	}

	/**
	 * Replace this array with the one given.
	 * 
	 * @param newArray
	 *            the array with which the internal data should be replaced
	 * @param featureArray
	 *            the array to handle with
	 * @param featureDescription
	 *            the FeatureDescription which describes the feature
	 */
	protected void setArrayRefArray(final Object[] newArray, final FeatureArray featureArray, final FeatureDescription featureDescription) {
		// Every element must be a non-null Long; on failure the stored array is unchanged because
		// it is assigned only at the end.
		final long[] array = new long[newArray.length];
		for (int i = 0; i < array.length; i++) {
			array[i] = ((Long) newArray[i]).longValue();
		}
		featureArray.objectProperties[featureDescription.getArrayIndex()] = array;
	}
}
