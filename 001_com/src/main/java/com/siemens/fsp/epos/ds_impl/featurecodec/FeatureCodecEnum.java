package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.epos.ds.FeatureArray;
import com.siemens.fsp.epos.ds.FeatureDescription;
import com.siemens.fsp.epos.ds.IllegalValueDecodeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.types.Enum;

import java.lang.reflect.Array;

/**
 * This codec is used for all data-types which are derived from enums.
 */
public class FeatureCodecEnum extends FeatureCodecProperty {

	/**
	 * Encodes a feature which is not an array.
	 * 
	 * @param buffer
	 *            the buffer to be encoded to
	 * @param featureArray
	 *            the FeatureArray to retrieve the value from
	 * @param featureDescription
	 *            the FeatureDescription which describes the data-type of the
	 *            feature
	 * @throws EncodeDataException
	 *             if the feature can not be encoded
	 */
	protected void encodeFeatureValue(final EncodeData buffer, final FeatureArray featureArray, final FeatureDescription featureDescription) throws EncodeDataException {
		// The stored object must be an Enum; a null entry throws NullPointerException here, so a
		// null single enum cannot be encoded.
		encodeValue(buffer, featureDescription.getFeatureTag(), ((Enum) featureArray.objectProperties[featureDescription.getArrayIndex()]).toInt());
	}

	/**
	 * Encodes a feature which is an array.
	 * 
	 * @param buffer
	 *            the buffer to be encoded to
	 * @param featureArray
	 *            the FeatureArray to retrieve the value from
	 * @param featureDescription
	 *            the FeatureDescription which describes the data-type of the
	 *            feature
	 * @throws EncodeDataException
	 *             if the feature can not be encoded
	 */
	protected void encodeFeatureArray(final EncodeData buffer, final FeatureArray featureArray, final FeatureDescription featureDescription) throws EncodeDataException {
		// Array elements are written with tag 0, unlike the single value which carries the feature
		// tag; the decoder reads elements until peekTag returns -1.
		for (int i = 0; i < ((Enum[]) featureArray.objectProperties[featureDescription.getArrayIndex()]).length; i++) {
			// This bypasses encodeValue and calls encodeSigned directly, so an override of
			// encodeValue does not affect array elements. A null element throws
			// NullPointerException.
			buffer.encodeSigned(0, ((Enum[]) featureArray.objectProperties[featureDescription.getArrayIndex()])[i].toInt());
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
	 * @throws IllegalValueDecodeException
	 *             if an encoded value is illegal (e.g. out of range of an
	 *             enumeration)
	 */
	protected void decodeFeatureValue(final DecodeData buffer, final FeatureArray featureArray, final FeatureDescription featureDescription) throws DecodeDataException, IllegalValueDecodeException {
		try {
			// Enum.valueOf rejects an int with no matching constant by throwing
			// IllegalArgumentException, which is turned into IllegalValueDecodeException so the
			// caller sees it as a decode error.
			featureArray.objectProperties[featureDescription.getArrayIndex()] = Enum.valueOf(featureDescription.getFeatureClass(), decodeValue(buffer));
		} catch (final IllegalArgumentException e) {
			// The incoming Enum does not fit into our current Enum definition
			throw new IllegalValueDecodeException(e);
		}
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

		// Elements are collected in a buffer sized to the upper bound and copied into an exactly
		// sized array at the end.
		int i = 0;
		final int arrayLength = featureDescription.getUpperBound();
		// The buffer is created with the feature class as component type so the final copy can
		// store into an array of that enum type without an ArrayStoreException.
		final Object[] tempArray = (Object[]) Array.newInstance(featureDescription.getFeatureClass(), arrayLength);

		int len = 0;

		int value;
		// Decoding continues until peekTag returns -1, so each array is read to its end even after
		// the upper bound is reached.
		while (buffer.peekTag() != -1) {
			if (i < arrayLength) {
				try {
					// i is incremented only when valueOf succeeds, since an exception skips the
					// assignment; the catch block increments it instead for the default value.
					tempArray[i] = Enum.valueOf(featureDescription.getFeatureClass(), decodeValue(buffer));
					i++;
				} catch (final IllegalArgumentException e) {
					// unknown enum value: fall back to the default value
					log.logp(Level.WARN, this.getClass().getName(), "decodeFeatureArray", "type=" + featureArray.dsElement.getElementTypeDescription().getElementType() + " id="
							+ featureArray.dsElement.getEposObjectId() + ": Wrong Enum-value enum=" + featureDescription.getName());
					// An unknown value does not abort the array; the slot keeps its position and
					// gets the property default, so a 3-element input with one bad value still
					// yields 3 elements.
					tempArray[i++] = ((PropertyDescription) featureDescription).getDefaultValue();
				}
				len = i;
			} else {
				// more elements than allowed, the resulting length is given by decodeTooLongArray
				value = decodeTooLongArray(i, arrayLength, buffer, featureArray,
						getErrorMessage(ERR_MSG_PROPERTY_DECODE_UPPERBOUND, new String[] { featureDescription.getName(), "" + arrayLength, "" + i }));
				i++;
				len = value;
			}
		}

		// len is never larger than the upper bound unless decodeTooLongArray returns more, in
		// which case the copy below fails. An empty input gives a zero-length array, not null.
		featureArray.objectProperties[featureDescription.getArrayIndex()] = Array.newInstance(featureDescription.getFeatureClass(), len);
		System.arraycopy(tempArray, 0, featureArray.objectProperties[featureDescription.getArrayIndex()], 0, len);
	}

	/**
	 * Decodes the enum as int.
	 * 
	 * @param buffer
	 *            the buffer to decode
	 * @return the decoded int value
	 * @throws DecodeDataException
	 *             if the buffer can not be decoded
	 */
	protected int decodeValue(final DecodeData buffer) throws DecodeDataException {
		return (int) buffer.decodeSigned();
	}

	/**
	 * Encodes an Integer-Value into the given buffer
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
	protected void encodeValue(final EncodeData buffer, final int tag, final int value) throws EncodeDataException {
		buffer.encodeSigned(tag, value);
	}

	/**
	 * Generates an array of object references on the currently stored value.
	 * <code>null</code> values are kept. This may return a array of length=0.
	 * 
	 * @param featureArray
	 *            the array to handle with
	 * @param featureDescription
	 *            the FeatureDescription which describes the feature
	 * @return an array of object references to currently stored value
	 */
	protected Object[] getArrayRefArray(final FeatureArray featureArray, final FeatureDescription featureDescription) {
		final int arrayLength = Array.getLength(featureArray.objectProperties[featureDescription.getArrayIndex()]);
		// The component type comes from the stored array, not from the feature description, so the
		// copy has the same runtime type as the stored one.
		final Object[] newArray = (Object[]) Array.newInstance(featureArray.objectProperties[featureDescription.getArrayIndex()].getClass().getComponentType(), new int[] { arrayLength });
		// This is a shallow copy: the enum references are shared, but replacing entries in the
		// result does not change the stored array.
		System.arraycopy(featureArray.objectProperties[featureDescription.getArrayIndex()], 0, newArray, 0, arrayLength);
		return newArray;
	}

	/**
	 * Get the value referenced by the object property. This may return a value
	 * which is null.
	 * 
	 * @param featureArray
	 *            the array to handle with
	 * @param featureDescription
	 *            the FeatureDescription which describes the feature
	 * @return an value
	 */
	protected Object getValue(final FeatureArray featureArray, final FeatureDescription featureDescription) {
		return featureArray.objectProperties[featureDescription.getArrayIndex()];
	}

	/**
	 * Generates an array holding a reference on the currently stored single
	 * value. <code>null</code> values are kept.
	 * 
	 * @param featureArray
	 *            the array to handle with
	 * @param featureDescription
	 *            the FeatureDescription which describes the feature
	 * @return an array of object references to currently stored value
	 */
	protected Object[] getValueRefArray(final FeatureArray featureArray, final FeatureDescription featureDescription) {
		final Enum[] result = new Enum[1];
		// A null stored value gives a one-element array holding null, never an empty array.
		result[0] = (Enum) featureArray.objectProperties[featureDescription.getArrayIndex()];
		return result;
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
		featureArray.objectProperties[featureDescription.getArrayIndex()] = value;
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
		// Both branches build a new array of the feature class, so the stored array never aliases
		// the caller's array; elements of another type throw ArrayStoreException.
		if (newArray.length == 0) {
			featureArray.objectProperties[featureDescription.getArrayIndex()] = Array.newInstance(featureDescription.getFeatureClass(), 0);
		} else {
			featureArray.objectProperties[featureDescription.getArrayIndex()] = Array.newInstance(featureDescription.getFeatureClass(), newArray.length);
			System.arraycopy(newArray, 0, featureArray.objectProperties[featureDescription.getArrayIndex()], 0, newArray.length);
		}
	}

	/**
	 * Sets the first of the given values as new value, or null if none is
	 * given.
	 * 
	 * @param newValues
	 *            array of values which are set as new value
	 * @param featureArray
	 *            the array to handle with
	 * @param featureDescription
	 *            the FeatureDescription which describes the feature
	 */
	protected void setValueRefArray(final Object[] newValues, final FeatureArray featureArray, final FeatureDescription featureDescription) {
		// An empty input clears the value to null; only the first element is used when several are
		// given.
		if (newValues.length == 0) {
			setValue(null, featureArray, featureDescription);
		} else {
			setValue(newValues[0], featureArray, featureDescription);
		}
	}
}
