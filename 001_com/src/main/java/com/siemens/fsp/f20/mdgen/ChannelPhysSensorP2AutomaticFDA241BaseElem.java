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
 * Abstract element type that adds the manned and unmanned parameter set ids on top of the parent
 * type and overrides the parent's "hwType" description; subclasses merge this type description
 * into their own.
 */
public abstract class ChannelPhysSensorP2AutomaticFDA241BaseElem extends com.siemens.fsp.f20.mdgen.ChannelPhysSensorP2AutomaticFDAWithPSBaseElem implements com.siemens.fsp.f20.mdgen.DualParameterSetInterface {

	/**
	 * Array sizes cover the parent's slots plus this type's own; the int array must reach index
	 * 14, the highest index used here.
	 */
	private static final int INT_PROPERTIES_COUNT = 15;
	protected static final int INT_mannedParameterSetId = 13;
 	protected static final int INT_unmannedParameterSetId = 14;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 5;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	private static final int CHILD_GROUPS_COUNT = 2;

	private static final int REFERENCES_COUNT = 1;

	
	/**
	 * Returned by getSuperElements(); the first entry is this type itself, the rest are parent
	 * types and interfaces.
	 */
	private final static String[] superElements = {
		"ChannelPhysSensorP2AutomaticFDA241BaseElem"
		,"ApplicationObjectInterface"
		,"BACnetIntrinsicReportingInterface"
		,"BACnetLifeSafetyInterface"
		,"BACnetLifeSafetyZoneInterface"
		,"BACnetStructuredViewInterface"
		,"ChannelPhysElem"
		,"ChannelPhysSensorElem"
		,"ChannelPhysSensorP2AutomaticElem"
		,"ChannelPhysSensorP2AutomaticFDAElem"
		,"ChannelPhysSensorP2AutomaticFDAWithPSBaseElem"
		,"ChannelPhysSensorP2Elem"
		,"ChannelPhysWithProxyElem"
		,"ConfigurationAppendixableInterface"
		,"CustomerTextDerivableInterface"
		,"DualParameterSetInterface"
		,"EposElement"
		,"FC20Element"
		,"InternalAiActivationInterface"
		,"PhysicalElemInterface"
		,"QbusInterface"
		,"ReferencablePhysicalChannelInterface"
		,"ReferenceableInterface"  
	};

	/**
	 * Describing object for this type of elements
	 * initialized on first construction or first call of elementTypeDescription()
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 *   Constructor with initializerObject of element services
	 * 
	 * @param dsElementInitializerObject
	 *          Initialisation info from DsElementServices;
	 */
	protected ChannelPhysSensorP2AutomaticFDA241BaseElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// Init static data if necessary
		if (elementTypeDescription == null) {
			// The static description is built lazily once per class; nothing here synchronizes
			// this check, so two first constructions at once can both build it.
			createElementTypeDescription();
		}
	}

	/**
	 *   Constructor for datapoint description
	 * 
	 * @param propertiesAndReferences Optional map with property/reference values
	 * @throws QuickletException
	 * @category dp description
	 */
	public ChannelPhysSensorP2AutomaticFDA241BaseElem(Map propertiesAndReferences)
			throws QuickletException {
		// call constructor with base class description object
		this(dsElementInitializerObject);

		// Create internal arrays for data storage
		initArrays();
		// Runs after initArrays() so the map values overwrite the defaults set in
		// initDerivedPropertiesArrays().
		setFields(propertiesAndReferences);
	}

	/**
	 *   Constructor for datapoint for instantiation out of a decode buffer
	 * 
	 * @param buffer            Buffer that contains all relevant data in the 
	 *                          right encoding
	 * @throws QuickletException
	 */
	public ChannelPhysSensorP2AutomaticFDA241BaseElem(DecodeData buffer)
			throws QuickletException {
		// call constructor with base class description object
		this(dsElementInitializerObject);

		// Create internal arrays for data storage
		initArrays();
		// Decoding also runs after initArrays(), so decoded values replace the defaults instead of
		// being reset by them.
		decode(buffer);
	}

	/**
	 *   Default constructor
	 * 
	 * @throws QuickletException
	 */
	public ChannelPhysSensorP2AutomaticFDA241BaseElem()
			throws QuickletException {
		// call constructor with base class description object
		this(dsElementInitializerObject);

		// Create internal arrays for data storage
		initArrays();
	}

	/**
	 * Builds this type's description by merging the parent's property, reference and child group
	 * lists with the few entries declared here.
	 */
	private static void createElementTypeDescription() {
		// store indexes of properties which will be overwritten
		int[] overwrittenPropertyIndexList = {
			0
		};

		// Create List of Propertys for this Type of Element
		PropertyDescription[] propertyList = new PropertyDescription[3];

		// This type adds no references or child groups; the empty arrays keep the merge code the
		// same shape as in other types.
		ReferenceDescription[] referenceList = new ReferenceDescription[0];

		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		try {
			// Replaces the parent's "hwType" description, listed in overwrittenPropertyIndexList,
			// and keeps storage slot 12, where initDerivedPropertiesArrays() sets its default.
			propertyList[0] = elementServices.createPropertyDescription(
					"hwType"
					, ElementPropertyType.INT
					, FeatureCategory.CONFIG
					, false, true, 1, 1, false
					, 12
					, 32
					, int.class
					, elementServices.getFeatureCodecInt()
					, null);
			// Storage slot 13 matches INT_mannedParameterSetId, so the getter, setter and this
			// description use the same slot.
			propertyList[1] = elementServices.createPropertyDescription(
					"mannedParameterSetId"
					, ElementPropertyType.PARAMETERSET
					, FeatureCategory.CONFIG
					, false, true, 1, 1, false
					, 13
					, 33
					, int.class
					, elementServices.getFeatureCodecInt()
					, null);
			// Storage slot 14 matches INT_unmannedParameterSetId.
			propertyList[2] = elementServices.createPropertyDescription(
					"unmannedParameterSetId"
					, ElementPropertyType.PARAMETERSET
					, FeatureCategory.CONFIG
					, false, true, 1, 1, false
					, 14
					, 34
					, int.class
					, elementServices.getFeatureCodecInt()
					, null);

		}
		catch(RuntimeException rte) {
			// A failed property description is logged and rethrown unchecked, so the type cannot
			// be used with a half-built description.
			String message = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT
					, new String[] {"ChannelPhysSensorP2AutomaticFDA241BaseElem"}
					, rte);;
			log.logp(Level.ERROR, "ChannelPhysSensorP2AutomaticFDA241BaseElem", "static()", message.toString());
			throw new RuntimeException(message);
		}


		CommandInfo[] commandInfos =  { 
			CommandPoolImpl.rqSetCustomerText         };

		// add propertys of superclasses to new arrays
		// init to array of properties of father
		PropertyDescription[] fatherProperties = ChannelPhysSensorP2AutomaticFDAWithPSBaseElem.elementTypeDescription().getPropertyList();
		// merge own properties into the father's list, replacing the overwritten ones
		List newPropertys = copyFeatureList(
				fatherProperties
				, propertyList
				, overwrittenPropertyIndexList
				, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length );
		// The merged length is the parent count plus own count minus the overwritten count; with 3
		// own entries and 1 overwritten, the list grows by 2.
		PropertyDescription[] newPropertyList = 
			(PropertyDescription[])newPropertys.toArray(
					new PropertyDescription[
					                        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length ]);

		// Calling the parent's static accessor builds the parent description first when it does
		// not exist yet.
		ReferenceDescription[] fatherReferences = ChannelPhysSensorP2AutomaticFDAWithPSBaseElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = 
			new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(
				fatherReferences
				, 0
				, newReferenceList
				, 0
				, fatherReferences.length );
		// Own references go after the parent's ones, so the parent's indexes stay valid in this
		// type.
		System.arraycopy(
				referenceList
				, 0
				, newReferenceList
				, fatherReferences.length
				, referenceList.length );

		ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorP2AutomaticFDAWithPSBaseElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = 
			new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(
				fatherChildGroups
				, 0
				, newChildGroupList
				, 0
				, fatherChildGroups.length );
		// Own child groups are appended after the parent's, keeping the parent's indexes.
		System.arraycopy(
				childGroupList
				, 0
				, newChildGroupList
				, fatherChildGroups.length
				, childGroupList.length );


		// Not constructable, which fits the abstract class; concrete subclasses register their own
		// descriptions.
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList
				, newReferenceList
				, newChildGroupList
				, commandInfos
				, Discipline.FIRE
				, ElementCategory.CHANNEL_PHYS
				, "ChannelPhysSensorP2AutomaticFDA241BaseElem"
				, false // constructable
				, 42 );

	
	} // createElementTypeDescription

	
	/**
	 * Creates internal arrays for properties, inits childGroupList and ReferenceList
	 */
	private void initArrays() {

		// Create internal arrays for data storage
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		initDerivedPropertiesArrays();
		
	}	// initArrays

	/**
	 *   Sets property-features that are derived from other
	 *   element types to correct values / property-ixcs
	 *   Will be called (and implemented) in derived classes
	 *   to initialize properties from super classes with correct values.
	 */
	protected void initDerivedPropertiesArrays() {

		// The parent's defaults go in first, so the values below override them.
		super.initDerivedPropertiesArrays();

	  //override properties of parameterSet at startup 
		featureArray.intProperties[INT_mannedParameterSetId] = 0;
		featureArray.intProperties[INT_unmannedParameterSetId] = 0;
		
		// default hardware type
		featureArray.intProperties[12] = 452;
	}


	/**
	 *  Access to the type descriptor
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Each class keeps its own static description, so this returns the one for the runtime
		// class.
		return elementTypeDescription;
	}

	/**
	 *   Elemntype descriptor, class object method
	 * 
	 * @return Element type description
	 * @category static
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Init static data if necessary
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}



	/**
	 * Returns a copy, so callers cannot change the shared static array.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

			
	

	/**
	 * Getter for 'mannedParameterSetId' value
	 * The manned parameter set id
	 */
	public int getMannedParameterSetId() {
		return featureArray.intProperties[INT_mannedParameterSetId];
	}

	/**
	 * Getter for 'unmannedParameterSetId' value
	 * The unmanned parameter set id
	 */
	public int getUnmannedParameterSetId() {
		return featureArray.intProperties[INT_unmannedParameterSetId];
	}

	/**
	 * Setter for 'mannedParameterSetId' property
	 * The manned parameter set id
	 */
	public final boolean setMannedParameterSetId(int value) {
		// The compare, write and persist steps happen under the element's lock, so concurrent
		// setters cannot interleave.
		synchronized (this) {
			// An unchanged value returns true without persisting or notifying watches.
			if (value != featureArray.intProperties[INT_mannedParameterSetId]) {
			
				// The new value stays in memory even when persisting fails and false is returned.
				featureArray.intProperties[INT_mannedParameterSetId] = value;
				// copy new value to persistent data
				if (!storePersistentValue(
						getElementTypeDescription().getPropertyList()[32]
						, 32)) {
					// On a failed store, watches are not notified.
					return false;
				}	
							// inform client if value has changed
			notifyElementWatches();
			return true;
		} else {
			return true;
		}
		}
	}

	/**
	 * Setter for 'unmannedParameterSetId' property
	 * The unmanned parameter set id
	 */
	public final boolean setUnmannedParameterSetId(int value) {
		// Same pattern as setMannedParameterSetId, but the description and persistence index used
		// here is 33.
		synchronized (this) {
			if (value != featureArray.intProperties[INT_unmannedParameterSetId]) {
			
				featureArray.intProperties[INT_unmannedParameterSetId] = value;
				// copy new value to persistent data
				if (!storePersistentValue(
						getElementTypeDescription().getPropertyList()[33]
						, 33)) {
					return false;
				}	
							// inform client if value has changed
			notifyElementWatches();
			return true;
		} else {
			return true;
		}
		}
	}







	/**
	 * Extends ChannelPhysSensorP2AutomaticFDAWithPSBaseElem.Commands and DualParameterSetInterface.Commands
	 */
	public interface Commands extends ChannelPhysSensorP2AutomaticFDAWithPSBaseElem.Commands, DualParameterSetInterface.Commands {
	}
 }
