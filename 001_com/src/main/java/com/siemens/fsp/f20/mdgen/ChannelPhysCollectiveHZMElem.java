package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Element type whose description is built once from the father's description plus four own
 * duration and flag settings; instances hold their values in typed feature arrays indexed by the
 * LONG_ and BOOLEAN_ constants.
 */
public class ChannelPhysCollectiveHZMElem extends ChannelPhysCollectiveElem implements DACTEventTypeCollectiveLineInterface  { 

	private final static int INT_PROPERTIES_COUNT = 13;
	private final static int LONG_PROPERTIES_COUNT = 7;
	protected final static int LONG_inrushTime = 4;
	protected final static int LONG_justifyTimeout = 5;
	protected final static int LONG_resetTime = 6;
	private final static int BOOLEAN_PROPERTIES_COUNT = 5;
	protected final static int BOOLEAN_isDetectorVerificationEnabled = 4;
	private final static int BYTE_PROPERTIES_COUNT = 1;
	private final static int OBJECT_PROPERTIES_COUNT = 11;
	private final static int CHILD_GROUPS_COUNT = 2;
	private final static int REFERENCES_COUNT = 1;

	private final static String[] superElements = {
		"ChannelPhysCollectiveHZMElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ChannelPhysCollectiveElem",
		"ChannelPhysElem",
		"ChannelPhysWithProxyElem",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"DACTEventTypeCollectiveLineInterface",
		"EposElement",
		"FC20Element",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferencablePhysicalChannelInterface",
		"ReferenceableInterface"
	};

	private static ElementTypeDescription elementTypeDescription = null;


	/** 
	 * Initializes the father element and creates the element type description
	 * of this element if not yet done.
	 */
	protected ChannelPhysCollectiveHZMElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		// Built lazily on the first construction and shared by all instances; the check is not
		// synchronized, so two first constructions may both build it.
		if(elementTypeDescription == null) createElementTypeDescription();
	}

	/**
	 * Initializes instance arrays and sets fields
	 * @param propertiesAndReferences the initialization data
	 */
	public ChannelPhysCollectiveHZMElem(Map propertiesAndReferences) throws QuickletException {

		// The protected constructor runs first so the type description exists before arrays are
		// sized and filled.
		this(dsElementInitializerObject);
		// Arrays must exist before setFields or decode writes into them, and initArrays also loads
		// the defaults that these then overwrite.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Initializes instance arrays and decodes fields
	 * @param buffer the encoded init data
	 */
	public ChannelPhysCollectiveHZMElem(DecodeData buffer) throws QuickletException {

		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}


	/**
	 * Initializes instance arrays
	 */
	public ChannelPhysCollectiveHZMElem() throws QuickletException {

		this(dsElementInitializerObject);
		initArrays();
	}


	private static void createElementTypeDescription() {

		// property indexes descriptive access
		final int PROP_hwAddress = 0;
		final int PROP_hwCategory = 1;
		final int PROP_hwType = 2;
		final int PROP_inrushTime = 3;
		final int PROP_isDetectorVerificationEnabled = 4;
		final int PROP_justifyTimeout = 5;
		final int PROP_resetTime = 6;

		// indexes of overwritten properties
		final int[] overwrittenPropertyIndexList = {0, 1, 2};

		// property List for the new MDGEN element
		final PropertyDescription[] propertyList = new PropertyDescription[7];

		// no own references
		final ReferenceDescription[] referenceList = new ReferenceDescription[0]; 

		// no own child groups
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		//
		//	Properties creation
		//		
		try {
			propertyList[PROP_hwAddress] = elementServices.createPropertyDescription
		      ("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 
		       10, 31, int.class, elementServices.getFeatureCodecInt(),
		       null);
			propertyList[PROP_hwCategory] = elementServices.createPropertyDescription
		      ("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 
		       11, 32, int.class, elementServices.getFeatureCodecInt(),
		       null);
			propertyList[PROP_hwType] = elementServices.createPropertyDescription
		      ("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 
		       12, 33, int.class, elementServices.getFeatureCodecInt(),
		       null);
			// The fourth number is the slot in the typed feature array (long slot 4 here) and must
			// match LONG_inrushTime; the next number is the description's own position, running on
			// from 31.
			propertyList[PROP_inrushTime] = elementServices.createPropertyDescription
		      ("inrushTime", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, 
		       4, 34, long.class, elementServices.getFeatureCodecDuration(),
		       null);
			propertyList[PROP_isDetectorVerificationEnabled] = elementServices.createPropertyDescription
		      ("isDetectorVerificationEnabled", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 
		       4, 35, boolean.class, elementServices.getFeatureCodecBoolean(),
		       null);
			propertyList[PROP_justifyTimeout] = elementServices.createPropertyDescription
		      ("justifyTimeout", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, 
		       5, 36, long.class, elementServices.getFeatureCodecDuration(),
		       null);
			propertyList[PROP_resetTime] = elementServices.createPropertyDescription
		      ("resetTime", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, 
		       6, 37, long.class, elementServices.getFeatureCodecDuration(),
		       null);
		}
		catch(RuntimeException ex) {
			final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
									     new String[] {"ChannelPhysCollectiveHZMElem"}, ex);
			log.logp(Level.ERROR,"ChannelPhysCollectiveHZMElem", "static()", msg.toString());
 			throw new RuntimeException(msg);
		}

		//
		//	Commands creation
		//		
	    final CommandInfo[] commandInfos = {
			// overwritten commands
			CommandPoolImpl.rqSetCustomerText,
		};

		// merge the father's features with the own ones
		final PropertyDescription[] fatherProperties = ChannelPhysCollectiveElem.elementTypeDescription().getPropertyList();
		// Merged length is father count plus own count minus the overwritten count; with a father
		// of 34 properties this gives 34 + 7 - 3 = 38, since the three hardware properties replace
		// father entries rather than add new ones.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
 				   fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length); 
		final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.
 	  				                                        toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

		final ReferenceDescription[] fatherReferences = ChannelPhysCollectiveElem.elementTypeDescription().
															getReferenceList();
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length); 
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length); 

		final ChildGroupDescription[] fatherChildGroups = ChannelPhysCollectiveElem.elementTypeDescription().
															getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length); 
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length); 

		elementTypeDescription = elementServices.createElementTypeDescription
	                 (newPropertyList, newReferenceList, newChildGroupList, commandInfos,Discipline.FIRE, ElementCategory.CHANNEL_PHYS,
			          "ChannelPhysCollectiveHZMElem", false, 43);
	}


	/**
	 * Initializes the arrays for properties
	 */
	private void initArrays() {

		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		initDerivedPropertiesArrays();
	}


	/**
	 * Initializes father property arrays and this property arrays.
	 */
	protected void initDerivedPropertiesArrays() {

		super.initDerivedPropertiesArrays();
		// Own long slots start at 4 and the own boolean slot is 4, so slots 0 to 3 stay with the
		// father; the count constants must cover these indexes or the writes here throw.
		featureArray.longProperties[LONG_inrushTime] = 44000;
		featureArray.booleanProperties[BOOLEAN_isDetectorVerificationEnabled] = false;
		featureArray.longProperties[LONG_justifyTimeout] = 60000;
		featureArray.longProperties[LONG_resetTime] = 6000;
		// hwAddress, hwCategory, hwType
		featureArray.intProperties[10] = 10;
		featureArray.intProperties[11] = 30;
		featureArray.intProperties[12] = 417;
	}


	/**
	 * Standard accessor for element type description
	 */
	public ElementTypeDescription getElementTypeDescription() {

		return elementTypeDescription;
	}


	/**
	 * Static accessor for element type description
	 */
	public static ElementTypeDescription elementTypeDescription() {

		// Lets other types merge with this description before any instance exists.
		if(elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}


	/**
	 * Returns a copy of the names of this element and its super elements
	 */
	public String[] getSuperElements() {

		// A fresh copy is returned so callers cannot change the shared name list.
		final String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

		return arrayToReturn;
	}


	/**
	 * Accessor method
	 */
	public long getInrushTime() {

		return featureArray.longProperties[LONG_inrushTime];
	}


	/**
	 * Accessor method
	 */
	public boolean getIsDetectorVerificationEnabled() {

		return featureArray.booleanProperties[BOOLEAN_isDetectorVerificationEnabled];
	}


	/**
	 * Accessor method
	 */
	public long getJustifyTimeout() {

		return featureArray.longProperties[LONG_justifyTimeout];
	}


	/**
	 * Accessor method
	 */
	public long getResetTime() {

		return featureArray.longProperties[LONG_resetTime];
	}



	/**
	 * This method sets the property inrushTime of this element.
	 * If the value differs from the current value, this method stores the
	 * persistent value and notifies the ElementWatch objects registered for this element.
	 * @param value the new value
	 * @return false if storing the value failed, otherwise true
	 */
	public final boolean setInrushTime(long value) {
		// Compare, store and notify run under the instance lock so concurrent setters cannot
		// interleave between the write and the persistence call.
		synchronized(this) {
			// Setting an equal value does nothing and returns true, so no storage write or
			// notification occurs.
			if (value != featureArray.longProperties[LONG_inrushTime]) {
				featureArray.longProperties[LONG_inrushTime] = value;
		
				// The value is already written to the array before storing; if storing fails the
				// new value stays in memory and watchers are not notified.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) return false;
		
				notifyElementWatches();
			}		
			return true;
		}
	}



	/**
	 * This method sets the property isDetectorVerificationEnabled of this element.
	 * If the value differs from the current value, this method stores the
	 * persistent value and notifies the ElementWatch objects registered for this element.
	 * @param value the new value
	 * @return false if storing the value failed, otherwise true
	 */
	public final boolean setIsDetectorVerificationEnabled(boolean value) {
		synchronized(this) {
			if (value != featureArray.booleanProperties[BOOLEAN_isDetectorVerificationEnabled]) {
				featureArray.booleanProperties[BOOLEAN_isDetectorVerificationEnabled] = value;
		
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) return false;
		
				notifyElementWatches();
			}		
			return true;
		}
	}



	/**
	 * This method sets the property justifyTimeout of this element.
	 * If the value differs from the current value, this method stores the
	 * persistent value and notifies the ElementWatch objects registered for this element.
	 * @param value the new value
	 * @return false if storing the value failed, otherwise true
	 */
	public final boolean setJustifyTimeout(long value) {
		synchronized(this) {
			if (value != featureArray.longProperties[LONG_justifyTimeout]) {
				featureArray.longProperties[LONG_justifyTimeout] = value;
		
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33)) return false;
		
				notifyElementWatches();
			}		
			return true;
		}
	}



	/**
	 * This method sets the property resetTime of this element.
	 * If the value differs from the current value, this method stores the
	 * persistent value and notifies the ElementWatch objects registered for this element.
	 * @param value the new value
	 * @return false if storing the value failed, otherwise true
	 */
	public final boolean setResetTime(long value) {
		synchronized(this) {
			if (value != featureArray.longProperties[LONG_resetTime]) {
				featureArray.longProperties[LONG_resetTime] = value;
		
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34)) return false;
		
				notifyElementWatches();
			}		
			return true;
		}
	}



	public interface Commands extends ChannelPhysCollectiveElem.Commands, DACTEventTypeCollectiveLineInterface.Commands {

	}
}
