/*
 * Bridges one typed property feature between a FeatureArray slot and its encoded form, and also
 * encodes or decodes a self-describing info record for it. Subclasses supply the per-type value
 * access (getFeatureRefArray, setValue) that this class calls. encodeFeatureInfo copies the
 * description and current value into one ElementPropertyInfo and writes it. decodeFeatureInfo
 * reads that record back, rejects it unless it matches the description, and then stores the value.
 * newArray and setArray build and store list values in objectProperties at the description's array
 * index.
 */
package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.epos.ds.FeatureArray;
import com.siemens.fsp.epos.ds.FeatureDescription;
import com.siemens.fsp.epos.ds.IllegalValueDecodeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.tl.ElementPropertyInfo;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.lang.reflect.Array;

/**
 * A feature codec is responsible for encoding and decoding of various data types
 * of features. Each codec takes care of one datatype (e.g. String).
 */
public abstract class FeatureCodecProperty extends AbstractFeatureCodec {
	/**
	 * One info object per codec instance, reused by every encodeFeatureInfo and decodeFeatureInfo
	 * call on it; each call overwrites its fields before using them.
	 */
	private ElementPropertyInfo featureInfo = TypeLibrary.createElementPropertyInfo();


	/**
	 * Creates an array of the feature's element type with the given length.
	 */
	protected Object[] newArray(FeatureDescription featureDescription,int length) {
		// For an array feature class such as String[] the element type is String, so length 3
		// yields a new String[3]; for a non-array class the class itself is the element type.
		Class arrayType;
		if( featureDescription.getFeatureClass().getComponentType() != null ) {
			arrayType = featureDescription.getFeatureClass().getComponentType();
		}
		else {
			arrayType = featureDescription.getFeatureClass();
		}
		return (Object[])Array.newInstance( arrayType, length );
	}


	/**
	 * Stores the given array as the feature's value.
	 */
	protected void setArray(Object value, FeatureArray featureArray, FeatureDescription featureDescription) {
		Object newArray;
		// Only an array whose runtime element type is exactly Object is replaced, by a new array
		// of the same length and the feature's element type; its elements are not copied. Any
		// other value, including typed arrays, is stored as given. objectClass is looked up once
		// here and then cached.
		if( value.getClass().getComponentType() == (objectClass == null ? (objectClass = classForName( "java.lang.Object" )) : objectClass) ) { // if 'value' is an array of Object, we just 
			newArray = newArray(featureDescription, ((Object[])value).length );    // assume it is an empty array and create a
		}                                                               // new one of the correct element type.
		else {
			newArray = value;                                           // Otherwise, assume that we can use 'value' directly.
		}
		featureArray.objectProperties[ featureDescription.getArrayIndex() ] = newArray;
	}


	public void encodeFeatureInfo( EncodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription ) throws EncodeDataException {
		featureInfo.setDataType( ((PropertyDescription)featureDescription).getDataType() );
		if( ((PropertyDescription)featureDescription).getDataType() == ElementPropertyType.ENUM ) {
			String enumName = ((PropertyDescription)featureDescription).getFeatureClass().getName();
			// Keeps only the simple class name: "a.b.Color" becomes "Color"; a name without a dot
			// gives lastIndexOf -1, so substring(0) keeps the whole name.
			featureInfo.setEnum( enumName.substring( enumName.lastIndexOf('.')+1 ) );
		}
		featureInfo.setFeatureCategory( featureDescription.getCategory() );
		featureInfo.setName( featureDescription.getName() );
		featureInfo.setRepeatable( featureDescription.isList() );
		featureInfo.setValue( getFeatureRefArray(featureArray, featureDescription) );
		featureInfo.encode(buffer);
	}


	public void decodeFeatureInfo( DecodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription ) throws DecodeDataException, IllegalValueDecodeException {
		// Fills the shared info object from the buffer; the checks below then compare it with the
		// description in a fixed order, and the first mismatch throws before anything is stored.
		featureInfo.decode(buffer);
		if( !featureInfo.getDataType().equals( ((PropertyDescription)featureDescription).getDataType() ) ) {
			throw new IllegalValueDecodeException( "dataType does not match! exp: "+((PropertyDescription)featureDescription).getDataType()+", was "+featureInfo.getDataType() );
		}
		if( !featureInfo.getFeatureCategory().equals( featureDescription.getCategory() ) ) {
			throw new IllegalValueDecodeException( "category does not match! exp: "+featureDescription.getCategory()+", was "+featureInfo.getFeatureCategory() );
		}
		if( !featureInfo.getName().equals( featureDescription.getName() ) ) {
			throw new IllegalValueDecodeException( "dataType does not match! exp: "+featureDescription.getName()+", was "+featureInfo.getName() );
		}
		if( featureInfo.isRepeatable() != featureDescription.isList() ) {
			throw new IllegalValueDecodeException( "dataType does not match! exp: "+featureDescription.isList()+", was "+featureInfo.isRepeatable() );
		}
		// A list feature takes the whole decoded array. A single feature takes only the first
		// element, so {5, 7} stores 5, and a null or empty array stores null.
		Object[] value = featureInfo.getValue(); 
		if( featureDescription.isList() ) {
			setValue( value, featureArray, featureDescription );
		}
		else {
			if( value != null && value.length > 0 ) { 
				setValue( value[0], featureArray, featureDescription );
			}
			else {
				setValue( null, featureArray, featureDescription );
			}
		}
	}
	
	
	static Class objectClass;
	
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so callers
	 * need not declare or catch it.
	 */
	static Class classForName(String className) {
        try { 
            return Class.forName(className); 
        } catch (ClassNotFoundException e) { 
            throw new NoClassDefFoundError(e.getMessage());
        }
	}

}
