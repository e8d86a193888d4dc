package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.epos.ds.FeatureArray;
import com.siemens.fsp.epos.ds.FeatureDescription;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.lang.reflect.Array;

/**
 * AbstractFeatureCodecObject : Abstract Class for Object features.
 * 
 */
public abstract class AbstractFeatureCodecObject extends FeatureCodecProperty {
	
	/**
	 * Calls encodeValue for the stored Object with the feature's tag.
	 */
	protected void encodeFeatureValue(EncodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription)
			throws EncodeDataException {
		encodeValue(buffer, featureDescription.getFeatureTag(),
				featureArray.objectProperties[featureDescription
						.getArrayIndex()]);
	}

	/**
	 * Calls encodeValue for every value of the stored Object (as array)
	 */
	protected void encodeFeatureArray(EncodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription)
			throws EncodeDataException {
		// The stored value must be an Object[] here. Elements are written with tag 0 because the
		// surrounding construct already carries the feature tag.
		for (int i = 0; i < ((Object[]) featureArray.objectProperties[featureDescription
				.getArrayIndex()]).length; i++) {
			encodeValue(buffer, 0, ((Object[]) featureArray.objectProperties[featureDescription
					.getArrayIndex()])[i]);
		}
	}

	/**
	 * Encodes the object as UTF8String.
	 */
	protected void encodeValue(EncodeData buffer, int tag, Object value)
			throws EncodeDataException {
		// A null value throws NullPointerException here. Subclasses may override this method to
		// skip such values.
		buffer.encodeUTF8String(tag, value.toString());
	}

	/**
	 * Decodes the Object and stores it in the feature with the given index as
	 * Object
	 */
	protected void decodeFeatureValue(DecodeData buffer,
			FeatureArray featureArray, FeatureDescription featureDescription)
			throws DecodeDataException {
		featureArray.objectProperties[featureDescription.getArrayIndex()] = decodeValue(buffer);
	}

	/**
	 * Decodes the features array as Object arrays. If there are more
	 * elements in the encoded array than the upper bound allows (instead of
	 * only the closing tag) then the superfluous values are skipped and logged,
	 * and only the first elements are stored in the object array.
	 */
	protected void decodeFeatureArray(DecodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription)
	throws DecodeDataException {
		// The upper bound from the description limits how many values are stored. Values beyond it
		// are handed to decodeTooLongArray.
		int arrayLength = featureDescription.getUpperBound();
		int len = 0;
		int i = 0;
		Object[] tempArray = newArray(featureDescription,arrayLength);
		// A peekTag result of -1 marks the end of the construct. Decoding stops there, and the
		// caller closes the construct.
		while (buffer.peekTag() != -1) { // peekTag returns -1 when endTAG is reached
			if (i < arrayLength) {
				tempArray[i] = decodeValue(buffer);
			}
			else {
				// len is pinned to arrayLength. Only the first arrayLength decoded values survive,
				// while i keeps counting for the error message and the hard limit.
				len = -1 + decodeTooLongArray(i, arrayLength, buffer, featureArray, getErrorMessage(ERR_MSG_PROPERTY_DECODE_UPPERBOUND, new String[]{featureDescription.getName(),(new StringBuffer()).append("").append(arrayLength).toString(),(new StringBuffer()).append("").append(i).toString()}));
			}
			i++;
			len++;
		}
		// The result is trimmed to the number of values actually stored. With no values, this
		// gives an empty array, not null.
		featureArray.objectProperties[featureDescription.getArrayIndex()] = newArray(featureDescription,len);
		System.arraycopy(tempArray, 0,	featureArray.objectProperties[featureDescription.getArrayIndex()], 0, len);
	}

	/**
	 * Decodes the next Object value from the specified DecodeData buffer.
	 */
	protected abstract Object decodeValue(DecodeData buffer) throws DecodeDataException; 

	/**
	 * Returns a copy of the array of features as Object[].
	 */
	protected Object[] getArrayRefArray(FeatureArray featureArray,
			FeatureDescription featureDescription) {
		int arrayLength = Array.getLength(featureArray.objectProperties[featureDescription.getArrayIndex()]);
		Object[] newArray = newArray(featureDescription,arrayLength);
		System.arraycopy( featureArray.objectProperties[featureDescription.getArrayIndex()],0,newArray,0,arrayLength);
		return newArray;
	}

	/**
	 * Returns the single feature at the given index as Object.
	 */
	protected Object getValue(FeatureArray featureArray, FeatureDescription featureDescription) {
		return featureArray.objectProperties[featureDescription.getArrayIndex()];
	}

	/**
	 * Returns the single feature at the given index as Object[].
	 * 
	 * @return Array containing the feature at the given index.
	 */
	protected Object[] getValueRefArray(FeatureArray featureArray, FeatureDescription featureDescription) {
		// Wraps the single value in a one-element array, even when that value is null.
		Object[] newArray = newArray(featureDescription,1);
		newArray[0] = featureArray.objectProperties[featureDescription.getArrayIndex()];
		return newArray;
	}

	/**
	 * Stores the value as Object to the feature at the given index.
	 */
	protected void setValue(Object value, FeatureArray featureArray, FeatureDescription featureDescription) {
		featureArray.objectProperties[featureDescription.getArrayIndex()] = value;
	}

	/**
	 * Stores a copy of the values as array to the feature at the given index.
	 */
	protected void setArrayRefArray(Object[] value, FeatureArray featureArray, FeatureDescription featureDescription) {
		// Stores a copy, so later changes to the caller's array do not reach the feature.
		Object[] newArray = newArray(featureDescription,value.length);
		System.arraycopy(value, 0, newArray, 0, value.length);
		featureArray.objectProperties[featureDescription.getArrayIndex()] = newArray;
	}
}
