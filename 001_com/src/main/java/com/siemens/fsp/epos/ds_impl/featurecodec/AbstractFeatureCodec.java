package com.siemens.fsp.epos.ds_impl.featurecodec;

import com.siemens.fsp.epos.ds.FeatureArray;
import com.siemens.fsp.epos.ds.FeatureCodec;
import com.siemens.fsp.epos.ds.FeatureDescription;
import com.siemens.fsp.epos.ds.IllegalValueDecodeException;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.lang.reflect.Array;

/**
 * Base for feature codecs. It routes every call to an array or a single-value variant, based on
 * FeatureDescription.isList(). It also holds the message templates and the shared logger used by
 * the subclasses.
 */
public abstract class AbstractFeatureCodec implements FeatureCodec {

	/**
	 * Templates for getErrorMessage. The trailing parenthesised names list, in order, the details
	 * a caller is expected to append.
	 */
	protected static final StringBuffer ERR_MSG_ELEM_DECODE = new StringBuffer("Problem decoding feature 'FeatureName' of type 'FeatureType' while creating an instance of type 'ElementType' with id 'ElementId' ( FeatureName / ElementType / ElementId )");
	protected static final StringBuffer ERR_MSG_ELEM_DECODE_CHILDGROUP = new StringBuffer("Problem decoding feature 'FeatureName' while adding as child of type 'ChildType' in 'ElementType' with id 'ElementId'( FeatureName / ElementType / ElementId )");
	protected static final StringBuffer ERR_MSG_ELEM_SET_PERSISTENT = new StringBuffer("Problem decoding feature while reading from persistent storage! Creating an instance of type 'ElementType' in element with id 'ElementId ( ElementType / ElementId )");
	protected static final StringBuffer ERR_MSG_ELEM_CONSTRUCTOR_DECODEBUFFER = new StringBuffer("DecodeDataException in Constructor: Problem decoding features while creating element 'ElementType' ( ElementType )!)");
	protected static final StringBuffer ERR_MSG_ELEM_SET_DEFAULT_DATE_EXCEPTION = new StringBuffer("Problem decoding time/date in property 'PropertyName' of element 'ElementId'( PropertyNamen / ElementID )!)");
	protected static final StringBuffer ERR_MSG_ELEM_ADDCHILD_CLASSCAST = new StringBuffer("ClassCastException while adding child of type 'ChildType' and id = 'ChildId' to ChildGroup 'ChildGroup'!\"( ChildType / ChildID / ChildGroup )!)");
	protected static final StringBuffer ERR_MSG_ELEM_ADDCHILD_NOT_IN_CONFIGMODE = new StringBuffer("DataStoreServer not in configuration mode while adding child of type 'ChildType' and id = 'ChildID' to ChildGroup 'ChildGroup' ( ChildType / ChildID / ChildGroup )!)");
	protected static final StringBuffer ERR_MSG_ELEM_REMOVECHILD_CLASSCAST = new StringBuffer("ClassCastException while removing child of type 'ChildType' and id = 'ChildId' to ChildGroup 'ChildGroup'!\"( ChildType / ChildID )!)");
	protected static final StringBuffer ERR_MSG_ELEM_REMOVECHILD_NOT_IN_CONFIGMODE = new StringBuffer("DataStoreServer not in configuration mode while removing child of type 'ChildType' and id = 'ChildID' to ChildGroup 'ChildGroup' ( ChildType / ChildID )!)");
	protected static final StringBuffer ERR_MSG_ELEM_STATIC_PROPERTYINIT = new StringBuffer("Problem initialising property in static block of class 'ElementClass' ( ElementClass )!)");
	protected static final StringBuffer ERR_MSG_ELEM_STATIC_PROPERTY_TIMEEXCEPTION = new StringBuffer("TimeFormatException occured while initialising property in static block of class 'ElementClass' ( ElementClass )!)");
	protected static final StringBuffer ERR_MSG_CHILDGROUP_NOTREMOVEDCHILD = new StringBuffer("Could not remove child from DataStoreServer! Child not removed from DataStoreServer but from ChildGroup ( ChildType / ChildID / ChildGroup)!");
	protected static final StringBuffer ERR_MSG_CHILDGROUP_UPPERBOUND = new StringBuffer("ChildGroup full! UpperBound reached. Child not added to ChildGroup ( UpperBound / ChildType / ChildID / ChildGroupName)!");
	protected static final StringBuffer ERR_MSG_CHILDGROUP_DECODE_UPPERBOUND = new StringBuffer("Missing endTag while decoding childGroup. There are too many values for this array (ChildGroupName / UpperBound / Index )!)");
	public static final StringBuffer ERR_MSG_PROPERTY_DECODE_UPPERBOUND = new StringBuffer("Missing endTag while decoding property. There are too many values for this array (PropertyName / UpperBound / Index )!)");
	protected static final StringBuffer ERR_MSG_PROPERTY_SETTER = new StringBuffer("Could not write property to persistent storage! (PropertyName / ElementID)");
	protected static final StringBuffer ERR_MSG_REFERENCE_DECODE_UPPERBOUND = new StringBuffer("Missing endTag while decoding reference. There are too many values for this array (ReferenceName / UpperBound / Index )!)");
	protected static final StringBuffer ERR_MSG_REFERENCE_SETTER = new StringBuffer("Could not write reference to persistent storage! (ReferenceName / ElementID)");
	protected static final StringBuffer ERR_MSG_REFERENCE_UPPERBOUND = new StringBuffer("Reference full! UpperBound reached. Reference not added to ReferenceLIst ( UpperBound / ReferenceType / ReferenceID / ReferenceName)!");
	
	/**
	 * Shared by all instances. It is set by the first constructor call and reused after that.
	 */
	static Logger log;
	/**
	 * Hard limit on the decode index. decodeTooLongArray throws once the index reaches this value
	 * instead of skipping. It is also the temporary buffer size for boolean arrays.
	 */
	protected static final int MAX_ARRAY_ELEMENTS = 1000;
	
	/**
	 * Cached result of classForName. Once loaded, the class is not looked up again.
	 */
	static Class dataStoreClass;

	/**
	 * The logger is named after the DataStore class rather than the codec subclass, so all codecs
	 * log under one name. The null checks make this lazy, but nothing guards against two threads
	 * running it at once.
	 */
	public AbstractFeatureCodec() {
		if (log == null) {
			log = Logging.getLogger((dataStoreClass == null
					? (dataStoreClass = classForName("com.siemens.fsp.epos.ds.DataStore"))
							: dataStoreClass).getName());
		}

	}

	/**
	 * Calls encodeFeatureArray or encodeFeatureValue for a feature
	 * 
	 * @param buffer
	 *            The buffer where the feature is encoded into
	 * @param featureArray
	 *            A FeatureArray Object
	 * @throws EncodeDataException
	 */
	public void encodeFeature(EncodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription) throws EncodeDataException {
		// List features are wrapped in a construct carrying the feature tag. encodeFeatureArray
		// then writes its elements with tag 0. Single values carry the feature tag themselves.
		if (featureDescription.isList()) {
			buffer.beginConstruct(featureDescription.getFeatureTag());
			encodeFeatureArray(buffer, featureArray, featureDescription);
			buffer.endConstruct();

		} else {
			encodeFeatureValue(buffer, featureArray, featureDescription);
		}

	}


	/**
	 * Calls decodeFeatureArray or decodeFeatureValue for a feature
	 * 
	 * @param buffer
	 *            The buffer where the feature is decoded from
	 * @param featureArray
	 *            A FeatureArray Object
	 * @throws DecodeDataException
	 * @throws IllegalValueDecodeException
	 */
	public void decodeFeature(DecodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription) throws DecodeDataException, IllegalValueDecodeException {
		if (featureDescription.isList()) {
			// Must mirror encodeFeature: a list is read inside its own construct, so endConstruct
			// has to follow the element loop.
			buffer.beginConstruct();
			decodeFeatureArray(buffer, featureArray, featureDescription);
			buffer.endConstruct();
		} else {
			decodeFeatureValue(buffer, featureArray, featureDescription);
		}
	}


	/**
	 * Calls getArray or getValue for this feature which is inside the
	 * FeatureArray featureArray
	 * 
	 * @param featureArray
	 * @return Object
	 */
	public Object getFeature(FeatureArray featureArray, FeatureDescription featureDescription) {
		// The list case goes through getArray, which returns a copy. Callers cannot change the
		// stored array through the returned object.
		if (featureDescription.isList()) {
			return getArray(featureArray, featureDescription);
		} else {
			return getValue(featureArray, featureDescription);
		}
	}

	/**
	 * Calls getArrayRefArray or getValueRefArray for this feature which is in
	 * this element
	 * 
	 * @param featureArray
	 * @return Object[]
	 */
	public Object[] getFeatureRefArray(FeatureArray featureArray,
			FeatureDescription featureDescription) {
		if (featureDescription.isList()) {
			return getArrayRefArray(featureArray, featureDescription);
		} else {
			return getValueRefArray(featureArray, featureDescription);
		}
	}

	/**
	 * Calls setArray or setValue for this feature which is in this element
	 * 
	 * @param value
	 *            The new value
	 */
	public void setFeature(Object value, FeatureArray featureArray,
			FeatureDescription featureDescription) {
		if (featureDescription.isList()) {
			setArray(value, featureArray, featureDescription);
		} else {
			setValue(value, featureArray, featureDescription);
		}
	}

	/**
	 * Calls setArrayRefArray or setValueRefArray for this feature which is in
	 * this element
	 * 
	 * @param value
	 *            The new value
	 */
	public void setFeatureRefArray(Object[] value, FeatureArray featureArray,
			FeatureDescription featureDescription) {
		if (featureDescription.isList()) {
			setArrayRefArray(value, featureArray, featureDescription);
		} else {
			setValueRefArray(value, featureArray, featureDescription);
		}
	}

	/**
	 * Encodes the feature if array.
	 * 
	 * @param buffer
	 *            The buffer where the feature is to be encoded into
	 * @throws EncodeDataException
	 */
	protected abstract void encodeFeatureArray(EncodeData buffer,
			FeatureArray featureArray, FeatureDescription featureDescription)
			throws EncodeDataException;

	/**
	 * Encodes the feature if not array.
	 * 
	 * @param buffer
	 *            The buffer where the feature is to be encoded into
	 * @throws EncodeDataException
	 */
	protected abstract void encodeFeatureValue(EncodeData buffer,
			FeatureArray featureArray, FeatureDescription featureDescription)
			throws EncodeDataException;

	/**
	 * Decodes the feature if array.
	 * 
	 * @param buffer
	 *            The buffer where the feature is decoded from
	 * @throws DecodeDataException
	 */
	protected abstract void decodeFeatureArray(DecodeData buffer,
			FeatureArray featureArray, FeatureDescription featureDescription)
			throws DecodeDataException;

	/**
	 * Decodes the feature if not array.
	 * 
	 * @param buffer
	 *            The buffer where the feature is decoded from
	 * @throws DecodeDataException
	 * @throws IllegalValueDecodeException
	 */
	protected abstract void decodeFeatureValue(DecodeData buffer,
			FeatureArray featureArray, FeatureDescription featureDescription)
			throws DecodeDataException, IllegalValueDecodeException;

	/**
	 * Returns the array out of the FeatureArray as Object[].
	 */
	protected abstract Object[] getArrayRefArray(FeatureArray featureArray,
			FeatureDescription featureDescription);

	/**
	 * Returns the value out of the FeatureArray as Object[].
	 */
	protected abstract Object[] getValueRefArray(FeatureArray featureArray,
			FeatureDescription featureDescription);

	/**
	 * Sets the array attribute of the FeatureArray to the new value.
	 */
	protected abstract void setArrayRefArray(Object[] value, FeatureArray featureArray, 
			FeatureDescription featureDescription);

	/**
	 * Sets the value attribute of the FeatureArray to the first element of the
	 * new value, or to null if it is empty.
	 */
	protected void setValueRefArray(Object[] value, FeatureArray featureArray,
			FeatureDescription featureDescription) {
		// An empty array clears a single-valued feature by passing null. Extra elements past the
		// first are ignored. A null array throws NullPointerException.
		if (value.length == 0) {
			setValue(null, featureArray, featureDescription);
		} else {
			setValue(value[0], featureArray, featureDescription);
		}
	}

	/**
	 * Returns the value object out of the FeatureArray at the same position
	 */
	protected abstract Object getValue(FeatureArray featureArray, FeatureDescription featureDescription);

	/**
	 * Returns a copy of the array object out of the FeatureArray at the same position
	 */
	protected Object getArray(FeatureArray featureArray,
			FeatureDescription featureDescription) {
		// The stored object must be a non-null array; otherwise Array.getLength throws. The copy
		// keeps the stored component type, so a boolean[] stays boolean[] instead of being boxed.
		int arrayLength = Array.getLength(featureArray.objectProperties[featureDescription
				.getArrayIndex()]);
		Object newArray = Array.newInstance(
				featureArray.objectProperties[featureDescription
						.getArrayIndex()].getClass().getComponentType(),
						new int[] { arrayLength });
		System.arraycopy(featureArray.objectProperties[featureDescription
				.getArrayIndex()], 0, newArray, 0, arrayLength);
		return newArray;
	}

	protected abstract void setValue(Object value, FeatureArray featureArray, FeatureDescription featureDescription);

	/**
	 * Replaces the old array object with the new one in the FeatureArray object
	 */
	protected abstract void setArray(Object value, FeatureArray featureArray, 
			FeatureDescription featureDescription);

	/**
	 * Is called while decoding arrays. If there are too many values in the
	 * array, an error message is printed to log and the superfluous value is
	 * skipped. If the DecodeDataException does not occur the decoding is
	 * continued.
	 * 
	 * @param index
	 *            The current index in the array
	 * @param arrayLength
	 *            The length of the array
	 * @param buffer
	 *            The buffer where the feature is decoded from
	 * @throws DecodeDataException
	 *             occurs if the index reaches 1000. Decoding is not
	 *             continued in this case.
	 */
	protected int decodeTooLongArray(int index, int arrayLength, DecodeData buffer, FeatureArray featureArray, String errormsg) throws DecodeDataException {
		// Below the hard limit, the extra value is skipped and logged, and decoding continues. At
		// or above it, nothing is skipped and a DecodeDataException with the same message ends the
		// decode.
		if (index < MAX_ARRAY_ELEMENTS) {
			buffer.skip();
			// Slot 0 of objectProperties is appended as the element id when present. An empty or
			// null slot 0 leaves the message unchanged.
			if (featureArray.objectProperties.length > 0 && featureArray.objectProperties[0] != null) {
				errormsg = errormsg + " ElementId: " + (featureArray.objectProperties[0]);
			}
			log.logp(Level.ERROR, this.getClass().getName(),"decodeTooLongArray",errormsg);
			// Callers compute len = -1 + returned value and then add 1. For an upper bound of 5
			// this keeps len at 5, however many extra values were skipped.
			return arrayLength;
		} else {
			throw new DecodeDataException(errormsg);
		}
	}

	protected static String getErrorMessage(StringBuffer message, String[] details) {
		return getErrorMessage(message, details, null);
	}

	/**
	 * Appends the details after the template. For example, details {"name","5","7"} with no
	 * throwable gives template + " ( name / 5 / 7 )!". An empty details array gives template + " (
	 * )!".
	 */
	protected static String getErrorMessage(StringBuffer message, String[] details, Throwable e) {
		StringBuffer temp = new StringBuffer(message.toString());
		temp.append(" ( ");
		for (int i = 0; i < details.length;i++) {
			if (i > 0) {
				temp.append(" / ");
			}
			temp.append(details[i]);
		}
		if (e != null) {
			temp.append(" )! e = " + e);
		} else {
			temp.append(" )!");
		}
		return temp.toString(); 
	}


	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class becomes an Error rather than a checked exception. The constructor
			// therefore fails hard if DataStore cannot be loaded.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	public abstract void encodeFeatureInfo(EncodeData buffer, FeatureArray featureArray, FeatureDescription featureDescription)  throws EncodeDataException;
	
}
