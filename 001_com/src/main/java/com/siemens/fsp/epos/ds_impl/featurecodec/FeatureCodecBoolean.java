/*
 * Stores single boolean features in booleanProperties and boolean lists as boolean[] in
 * objectProperties, both at the feature's array index. Encoding and decoding work on these
 * primitives directly, while the get and set methods box to and from Boolean so the base class can
 * offer an Object and Object[] view.
 */
package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.epos.ds.FeatureArray;
import com.siemens.fsp.epos.ds.FeatureDescription;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.lang.reflect.Array;

public class FeatureCodecBoolean extends FeatureCodecProperty {
	

	protected void encodeFeatureValue(EncodeData buffer,
			FeatureArray featureArray, FeatureDescription featureDescription)
			throws EncodeDataException {
		buffer.encodeBoolean(featureDescription.getFeatureTag(),
				featureArray.booleanProperties[featureDescription.getArrayIndex()]);
	}

	protected void encodeFeatureArray(EncodeData buffer,
			FeatureArray featureArray, FeatureDescription featureDescription)
			throws EncodeDataException {
		// Elements carry tag 0; the surrounding construct with the feature's own tag is opened by
		// the base encodeFeature.
		for(int i=0;i<((boolean[])featureArray.objectProperties[featureDescription.getArrayIndex()]).length;i++) {
				buffer.encodeBoolean(0, ((boolean[])featureArray.objectProperties[featureDescription.getArrayIndex()])[i]);
		}
	}

	protected void decodeFeatureValue(DecodeData buffer,
			FeatureArray featureArray, FeatureDescription featureDescription)
			throws DecodeDataException {
		featureArray.booleanProperties[featureDescription.getArrayIndex()] = buffer.decodeBoolean();
	}

	protected void decodeFeatureArray(DecodeData buffer,
			FeatureArray featureArray, FeatureDescription featureDescription)
			throws DecodeDataException {
		// The temporary buffer is sized by MAX_ARRAY_ELEMENTS, not the feature's upper bound, so
		// the else branch is first reached at i = 1000, where decodeTooLongArray throws
		// DecodeDataException; a list of 1001 values fails rather than being truncated.
		int arrayLength = MAX_ARRAY_ELEMENTS;
		int len = 0;
		int i = 0;
		boolean[] elementBooleanArrayTemp = new boolean[arrayLength];
		while (buffer.peekTag() != -1) {
			if (i < arrayLength) {
				elementBooleanArrayTemp[i]=buffer.decodeBoolean();
			}
			else {
				len = -1 + decodeTooLongArray(i, arrayLength, buffer, featureArray, getErrorMessage(ERR_MSG_PROPERTY_DECODE_UPPERBOUND, new String[]{featureDescription.getName(),(new StringBuffer()).append("").append(arrayLength).toString(),(new StringBuffer()).append("").append(i).toString()}));
			}
			i++;
			len++;
		}
		// Trims to the count actually read: three values give a boolean[3], an empty construct a
		// boolean[0].
		featureArray.objectProperties[featureDescription.getArrayIndex()] = new boolean[len];
		System.arraycopy(elementBooleanArrayTemp, 0, featureArray.objectProperties[featureDescription.getArrayIndex()], 0, len);
	}

	protected Object[] getArrayRefArray(FeatureArray featureArray,
			FeatureDescription featureDescription) {
		int arrayLength = Array.getLength(featureArray.objectProperties[featureDescription.getArrayIndex()]);
		Boolean[] newArray = new Boolean[arrayLength];
		for (int i=0;i<arrayLength;i++) {
			// Boxes each element into a new array, so callers cannot change the stored boolean[].
			newArray[i] = new Boolean(((boolean[])featureArray.objectProperties[featureDescription.getArrayIndex()])[i]);
		}
		return newArray;
	}

	protected Object getValue(FeatureArray featureArray,
			FeatureDescription featureDescription) {
		return new Boolean(featureArray.booleanProperties[featureDescription.getArrayIndex()]);
	}

	protected Object[] getValueRefArray(FeatureArray featureArray,
			FeatureDescription featureDescription) {
		return new Boolean[]{new Boolean(featureArray.booleanProperties[featureDescription.getArrayIndex()])};
	}

	protected void setValue(Object value, FeatureArray featureArray,
			FeatureDescription featureDescription) {
		// The value must be a Boolean; the null passed by setValueRefArray for an empty array
		// throws NullPointerException here.
		featureArray.booleanProperties[featureDescription.getArrayIndex()] = ((Boolean)value).booleanValue();
	}

	protected void setArrayRefArray(Object[] value, FeatureArray featureArray,
			FeatureDescription featureDescription) {
		// Unboxes into a fresh array so later changes to the caller's array do not reach the
		// stored one; any null element throws NullPointerException.
		boolean[] newArray = new boolean[value.length];
		for (int i=0;i<newArray.length;i++) {
			newArray[i] = ((Boolean)value[i]).booleanValue();
		}
		featureArray.objectProperties[featureDescription.getArrayIndex()] = newArray;
	}

}
