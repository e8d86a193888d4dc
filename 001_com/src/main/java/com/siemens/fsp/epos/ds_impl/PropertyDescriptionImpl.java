package com.siemens.fsp.epos.ds_impl;

import com.siemens.fsp.epos.ds.FeatureArray;
import com.siemens.fsp.epos.ds.FeatureCodec;
import com.siemens.fsp.epos.ds.MemoryAnalysis;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.FeatureType;

import java.lang.reflect.Array;

public class PropertyDescriptionImpl 
		extends AbstractFeatureDescription implements PropertyDescription, Comparable {

	/**
	 * The estimate adds 4 bytes per object reference, so 2 references give 8, plus a fixed 16, on
	 * top of the superclass total.
	 */
	public int getMemoryUsage() {
		int objectRefMembers = 2;
		int intMembers = 0;
		int booleanMembers = 0;
		return super.getMemoryUsage() 

				// local members
				+ objectRefMembers * 4
				+ intMembers * 4
				+ booleanMembers * 1
				+ 16;
	}
	
	/**
	 * Only the default value adds objects beyond the superclass count; the type field is not
	 * counted.
	 */
	public int getObjectCount() {
		return super.getObjectCount()
				+ MemoryAnalysis.getObjectCount( defaultValue );
	}
	
	/** Type */
	private final ElementPropertyType type;

	/** Default value */
	private final Object defaultValue;

	/**
	 * Creates an instance with the given parameters.
	 * 
	 * @param name the name of a property.
	 * @param type the type of a property.
	 * @param category the category of a property.
	 * @param isPersistent whether the property is marked as persistent.
	 * @param lowerBound the lowerBound of a property.
	 * @param upperBound the upperBound of a property.
	 * @param arrayIndex the index in the FeatureArray.
	 * @param featureTag the tag for identification of a feature during the
	 *          encoding and the decoding process.
	 * @param featureClass the Java class of the feature.
	 * @param featureCodec the codec which allows a feature or an Array of 
	 * 		  this feature to be encoded or decoded.
	 * @param defaultValue the default value of a property.
	 */
	PropertyDescriptionImpl(String name,
			ElementPropertyType type,
			FeatureCategory category,
			boolean isPersistent,
			boolean isWriteAccess,
			int lowerBound, 
			int upperBound, 
			boolean isList, 
			int arrayIndex, 
			int featureTag, 
			Class featureClass, 
			final FeatureCodec featureCodec,
			Object defaultValue) {
		
		// The superclass is built before validation, so invalid arguments throw only after it has
		// run.
		super( name, arrayIndex, featureTag, featureClass, featureCodec, category, lowerBound, upperBound, isList,
				isPersistent, isWriteAccess );
		// An upperBound of -1 means unbounded and disables the bound check, so (3, -1) is accepted
		// while (3, 2) throws.
		if (lowerBound > upperBound && upperBound != -1) {
			throw new IllegalArgumentException(
					"Wrong bound argument; lowerBound = " + lowerBound + "upperBound = "
							+ upperBound);
		} else if (name == null) {
			throw new IllegalArgumentException("Null name argument");
		} else if (type == null) {
			throw new IllegalArgumentException("Null type argument");
		} else if (category == null) {
			throw new IllegalArgumentException("Null category argument");
		} else {
			this.type = type;
			this.defaultValue = defaultValue;
		}
	}

	/**
	 * Whether the feature value in the given array equals the default value.
	 */
	public boolean isDefault(FeatureArray featureArray) {
		final Object value = getFeature( featureArray );
		final Object defVal = getDefaultValue();
		if (defVal == null || value == null)
			return false;
		if (isList()) {
			if (value.getClass().getComponentType() == null
					|| !value.getClass().getComponentType().equals(
							defVal.getClass().getComponentType()))
				return false;
			if (Array.getLength(value) != Array.getLength(defVal))
				return false;
			boolean isEquals = true;
			for (int i = 0; i < Array.getLength(defVal); i++) {
				if (Array.get(value, i) == null
						|| Array.get(defVal, i) == null
						|| !Array.get(value, i).equals(Array.get(defVal, i))) {
					isEquals = false;
					break;
				}
			}
			return isEquals;
		} else
			return value.equals(defVal);
	}

	public ElementPropertyType getDataType() {
		return type;
	}

	public Object getDefaultValue() {
		return defaultValue;
	}

	public FeatureType getFeatureType() {
		return FeatureType.PROPERTY;
	}

}
