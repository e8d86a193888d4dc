/*
 * Encodes short properties as signed integers. A single value lives in
 * featureArray.shortProperties, and a list lives as a short[] in featureArray.objectProperties,
 * each at the description's array index. List elements are written with tag 0. Decoding collects
 * them into a buffer sized by the description's upper bound and trims it to the count read. The
 * RefArray methods box to Short[] and unbox from it for the generic layer in FeatureCodecProperty.
 */
package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.epos.ds.FeatureArray;
import com.siemens.fsp.epos.ds.FeatureDescription;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.lang.reflect.Array;

public class FeatureCodecShort extends FeatureCodecProperty {

	protected void encodeFeatureValue(EncodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription) throws EncodeDataException {
		buffer.encodeSigned( featureDescription.getFeatureTag(), featureArray.shortProperties[featureDescription.getArrayIndex()] );
	}


	protected void encodeFeatureArray(EncodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription) throws EncodeDataException {
		for (int i = 0; i < ((short[])featureArray.objectProperties[featureDescription.getArrayIndex()]).length; i++) {
			buffer.encodeSigned( 0, ((short[])featureArray.objectProperties[featureDescription.getArrayIndex()])[i] );
		}
	}


	protected void decodeFeatureValue(DecodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription) throws DecodeDataException {
		// The cast keeps only the low 16 bits, so a decoded 70000 is stored as 4464 (70000 -
		// 65536).
		featureArray.shortProperties[featureDescription.getArrayIndex()] = (short)buffer.decodeSigned();
	}


	protected void decodeFeatureArray(DecodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription) throws DecodeDataException {
		// The upper bound sizes the temporary buffer, so at most that many elements are stored.
		int arrayLength = featureDescription.getUpperBound();
		short[] tempArray = new short[arrayLength];
		int len = 0;
		int count = 0;
		while( buffer.peekTag() != -1) {
			if( count < arrayLength ) {
				tempArray[count] = (short)buffer.decodeSigned();
			}
			else {
				// Past the bound, len takes the value returned by decodeTooLongArray; the
				// decrement cancels the len++ below, so len ends that pass equal to the returned
				// value.
				len = decodeTooLongArray(count, arrayLength, buffer, featureArray,
												 getErrorMessage(ERR_MSG_PROPERTY_DECODE_UPPERBOUND,
														 		 new String[]{ featureDescription.getName(), ""+arrayLength, ""+count })
				);
				len -= 1;
			}
			count++;
			len++;
		}
		// With an upper bound of 4 and three elements read, len is 3, and a new short[3] replaces
		// the stored array.
		featureArray.objectProperties[featureDescription.getArrayIndex()] = new short[len];
		System.arraycopy(tempArray, 0, featureArray.objectProperties[featureDescription.getArrayIndex()], 0, len);
	}


	protected Object[] getArrayRefArray(FeatureArray featureArray, FeatureDescription featureDescription) {
		int length = Array.getLength(featureArray.objectProperties[featureDescription.getArrayIndex()] );
		Short[] newArray = new Short[length];
		for (int i = 0; i < length; i++) {
			// Each element is boxed, so the result is a Short[] of the same length as the stored
			// short[].
			newArray[i] = new Short( ((short[])featureArray.objectProperties[featureDescription.getArrayIndex()])[i] );
		}
		return newArray;
	}
	

	protected Object getValue(FeatureArray featureArray, FeatureDescription featureDescription) {
		return new Short( featureArray.shortProperties[featureDescription.getArrayIndex()] );
	}


	protected Object[] getValueRefArray(FeatureArray featureArray, FeatureDescription featureDescription) {
		// Always one element: a primitive short has no unset state, unlike a null single
		// reference.
		return new Short[]{ new Short(featureArray.shortProperties[featureDescription.getArrayIndex()]) };
	}


	protected void setValue( Object value,  FeatureArray featureArray, FeatureDescription featureDescription ) {
		// value must be a non-null Short, otherwise the cast or the unboxing throws.
		featureArray.shortProperties[featureDescription.getArrayIndex()] = ((Short)value).shortValue();
	}


	protected void setArrayRefArray( Object[] value, FeatureArray featureArray, FeatureDescription featureDescription ) {
		// Every element must be a non-null Short; the result replaces the stored array rather than
		// being merged into it.
		short[] newArray = new short[value.length];
		for (int i = 0; i < newArray.length; i++) {
			newArray[i] = ((Short)value[i]).shortValue();
		}
		featureArray.objectProperties[featureDescription.getArrayIndex()] = newArray;
	}
	
}
