/*
 * Carries reference features, EposObjectId values held in featureArray.referenceList at the
 * description's array index, to and from the buffer as UTF-8 strings. encodeValue writes a value's
 * toString() text, and decodeValue rebuilds an id from that text through TypeLibrary. A list is
 * kept as entries in referenceList and a single reference in its single slot. The getters and
 * setters here move values between those forms and Object arrays. encodeFeatureInfo wraps the same
 * data in an ElementReferenceInfo record.
 */
package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.epos.ds.FeatureArray;
import com.siemens.fsp.epos.ds.FeatureDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.ElementReferenceInfo;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * A feature codec is responsible for encoding and decoding of various data types
 * of features. Each codec takes care of one datatype (e.g. String).
 */
public class FeatureCodecReference extends AbstractFeatureCodec {
	/**
	 * Reused across encodeFeatureInfo calls on this instance; every field is set again before each
	 * encode.
	 */
	private ElementReferenceInfo featureInfo = TypeLibrary.createElementReferenceInfo(); 


	public void encodeFeature(EncodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription) throws EncodeDataException {
		ReferenceDescription referenceDescription = (ReferenceDescription) featureDescription;
		// Only primary references are written; for a non-primary reference this method writes
		// nothing at all.
		if(referenceDescription.isPrimary()) {
			if(featureDescription.isList()) {
				boolean isEmpty = false;
				// An empty list writes no construct and no tag, so on the wire it cannot be told
				// apart from an absent feature.
				isEmpty = (featureArray.referenceList.size(featureDescription.getArrayIndex()) == 0);
				if(!isEmpty) {
					buffer.beginConstruct(featureDescription.getFeatureTag());
					encodeFeatureArray(buffer, featureArray, featureDescription);
					buffer.endConstruct();
				}
			}
			else {
				encodeFeatureValue(buffer, featureArray, featureDescription);
			}
		}
	}


	public void encodeFeatureInfo(EncodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription) throws EncodeDataException {
		featureInfo.setType( ((ReferenceDescription)featureDescription).getType() );
		featureInfo.setFeatureCategory( featureDescription.getCategory() );
		featureInfo.setName( featureDescription.getName() );
		featureInfo.setRepeatable( featureDescription.isList() );
		// The cast needs the returned array to be EposObjectId[] at runtime, otherwise it throws
		// ClassCastException; getArrayRefArray and getValueRefArray below both build arrays of
		// that type.
		featureInfo.setValue( (EposObjectId[])getFeatureRefArray(featureArray, featureDescription) );
		featureInfo.encode(buffer);
	}


	protected void encodeFeatureArray(EncodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription) throws EncodeDataException {
		for (int i = 0; i < featureArray.referenceList.size(featureDescription.getArrayIndex()); i++) {
			// Elements inside the construct are written with tag 0; the feature tag was already
			// used to open the construct.
			encodeValue(buffer, 0, featureArray.referenceList.get(i, featureDescription.getArrayIndex()));
		}
	}


	protected void encodeFeatureValue(EncodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription) throws EncodeDataException {
		// encodeValue skips null, so an unset single reference writes nothing.
		encodeValue(buffer, featureDescription.getFeatureTag(), (EposObjectId)featureArray.referenceList.getSingle(featureDescription.getArrayIndex()));
	}


	protected void decodeFeatureArray(DecodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription) throws DecodeDataException {
		int count = 0;
		int arrayLength = 1000; // upper limit on the number of decoded references
		// Clears old entries first, so the decoded list replaces the stored one rather than adding
		// to it.
		featureArray.referenceList.clear(featureDescription.getArrayIndex());
		// Reads until peekTag reports -1, which ends the elements of the current construct.
		while (buffer.peekTag() != -1) {
			// With the limit at 1000, elements at counts 0 to 999 are added. From count 1000 on,
			// decodeTooLongArray is called instead with an error message naming, for example,
			// "references[2]/owner", the limit and the current count.
			if(count < arrayLength) { 
				featureArray.referenceList.add(decodeValue(buffer), featureDescription.getArrayIndex());
			}
			else {
				decodeTooLongArray(count, arrayLength, buffer, featureArray,
    							   getErrorMessage(ERR_MSG_REFERENCE_DECODE_UPPERBOUND,
    									           new String[]{ "references["+featureDescription.getArrayIndex()+"]/"+featureDescription.getName(), ""+arrayLength, ""+count })
				);
			}
			count++;
		}
	}


	protected void decodeFeatureValue(DecodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription) throws DecodeDataException {
        featureArray.referenceList.setSingle(decodeValue(buffer), featureDescription.getArrayIndex()); 
	}


	protected Object decodeValue(DecodeData buffer) throws DecodeDataException {
		// Inverse of encodeValue: the UTF-8 text written from toString() is parsed back into an
		// EposObjectId.
		return TypeLibrary.createEposObjectId(buffer.decodeUTF8String());
	}


	protected void encodeValue(EncodeData buffer, int tag, Object value) throws EncodeDataException {
        if( value != null ) {
        	buffer.encodeUTF8String( tag, value.toString() );
	    }
	}


	protected Object getArray(FeatureArray featureArray, FeatureDescription featureDescription) {
		return getArrayRefArray(featureArray, featureDescription);
	}


	protected Object[] getArrayRefArray(FeatureArray featureArray, FeatureDescription featureDescription) {
		// Passing a zero-length EposObjectId[] gives the returned array that runtime type.
		return featureArray.referenceList.toArray( new EposObjectId[0], featureDescription.getArrayIndex() );
	}


	protected Object getValue(FeatureArray featureArray, FeatureDescription featureDescription) {
        return featureArray.referenceList.getSingle(featureDescription.getArrayIndex());
	}


	protected Object[] getValueRefArray(FeatureArray featureArray, FeatureDescription featureDescription) {
		EposObjectId reference = (EposObjectId)featureArray.referenceList.getSingle(featureDescription.getArrayIndex());
		// An unset reference becomes an empty array, not a one-element array holding null.
		if (reference == null) return new EposObjectId[0];
		return new EposObjectId[]{ reference };
	}


	protected void setArray(Object value, FeatureArray featureArray, FeatureDescription featureDescription) {
		featureArray.referenceList.clear(featureDescription.getArrayIndex());
		// Clears, then adds every element of value, which must be an Object[]; the stored list
		// then holds exactly those elements.
		featureArray.referenceList.addAll((Object[])value, featureDescription.getArrayIndex());
	}


	protected void setValue(Object value, FeatureArray featureArray, FeatureDescription featureDescription) {
		// A list feature expects value to be an Object[] and replaces all entries; a single
		// feature stores value as it is in the single slot.
		if( featureDescription.isList() ) {
			featureArray.referenceList.clear(featureDescription.getArrayIndex());
			featureArray.referenceList.addAll((Object[])value, featureDescription.getArrayIndex());
		}
		else {
            featureArray.referenceList.setSingle(value, featureDescription.getArrayIndex());
		}
	}


	protected void setArrayRefArray(Object[] value, FeatureArray featureArray, FeatureDescription featureDescription) {
		featureArray.referenceList.clear(featureDescription.getArrayIndex());
		featureArray.referenceList.addAll( value, featureDescription.getArrayIndex() );
	}

}
