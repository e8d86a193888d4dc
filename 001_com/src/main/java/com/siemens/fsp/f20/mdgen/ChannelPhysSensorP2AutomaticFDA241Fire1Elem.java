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
 * Concrete element type that overrides the parent's "hwAddress" description and adds the
 * sensorOperatingModeFDA enum property.
 */
public class ChannelPhysSensorP2AutomaticFDA241Fire1Elem extends com.siemens.fsp.f20.mdgen.ChannelPhysSensorP2AutomaticFDA241BaseElem implements com.siemens.fsp.f20.mdgen.AutoConfigurableFDAChannelInterface {

	private static final int INT_PROPERTIES_COUNT = 15;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 5;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	/**
	 * One more object slot than the parent, for sensorOperatingModeFDA at index 11.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 12;
	protected static final int OBJECT_sensorOperatingModeFDA = 11;
	private static final int CHILD_GROUPS_COUNT = 2;

	private static final int REFERENCES_COUNT = 1;

	
	/**
	 * The same list as the parent's, plus this type and AutoConfigurableFDAChannelInterface.
	 */
	private final static String[] superElements = {
		"ChannelPhysSensorP2AutomaticFDA241Fire1Elem"
		,"ApplicationObjectInterface"
		,"AutoConfigurableFDAChannelInterface"
		,"BACnetIntrinsicReportingInterface"
		,"BACnetLifeSafetyInterface"
		,"BACnetLifeSafetyZoneInterface"
		,"BACnetStructuredViewInterface"
		,"ChannelPhysElem"
		,"ChannelPhysSensorElem"
		,"ChannelPhysSensorP2AutomaticElem"
		,"ChannelPhysSensorP2AutomaticFDA241BaseElem"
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
	protected ChannelPhysSensorP2AutomaticFDA241Fire1Elem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// Init static data if necessary
		if (elementTypeDescription == null) {
			// Lazy build of this class's own static description, separate from the parent's;
			// nothing here synchronizes this check.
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
	public ChannelPhysSensorP2AutomaticFDA241Fire1Elem(Map propertiesAndReferences)
			throws QuickletException {
		// call constructor with base class description object
		this(dsElementInitializerObject);

		// Create internal arrays for data storage
		initArrays();
		// The map values are applied after the defaults so they take precedence.
		setFields(propertiesAndReferences);
	}

	/**
	 *   Constructor for datapoint for instantiation out of a decode buffer
	 * 
	 * @param buffer            Buffer that contains all relevant data in the 
	 *                          right encoding
	 * @throws QuickletException
	 */
	public ChannelPhysSensorP2AutomaticFDA241Fire1Elem(DecodeData buffer)
			throws QuickletException {
		// call constructor with base class description object
		this(dsElementInitializerObject);

		// Create internal arrays for data storage
		initArrays();
		// Decoded values replace the defaults set by initArrays().
		decode(buffer);
	}

	/**
	 *   Default constructor
	 * 
	 * @throws QuickletException
	 */
	public ChannelPhysSensorP2AutomaticFDA241Fire1Elem()
			throws QuickletException {
		// call constructor with base class description object
		this(dsElementInitializerObject);

		// Create internal arrays for data storage
		initArrays();
	}

	/**
	 * Merges the parent's merged description with this type's two properties; one of them replaces
	 * the parent's entry listed in overwrittenPropertyIndexList.
	 */
	private static void createElementTypeDescription() {
		// store indexes of properties which will be overwritten
		int[] overwrittenPropertyIndexList = {
			0
		};

		// Create List of Propertys for this Type of Element
		PropertyDescription[] propertyList = new PropertyDescription[2];

		ReferenceDescription[] referenceList = new ReferenceDescription[0];

		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		try {
			// Replaces the parent's "hwAddress" description and keeps storage slot 10, where
			// initDerivedPropertiesArrays() sets its default.
			propertyList[0] = elementServices.createPropertyDescription(
					"hwAddress"
					, ElementPropertyType.INT
					, FeatureCategory.CONFIG
					, false, true, 1, 1, false
					, 10
					, 34
					, int.class
					, elementServices.getFeatureCodecInt()
					, null);
			// Stored in the object array at slot 11, matching OBJECT_sensorOperatingModeFDA, with
			// SOM_AUTO as the description's default.
			propertyList[1] = elementServices.createPropertyDescription(
					"sensorOperatingModeFDA"
					, ElementPropertyType.ENUM
					, FeatureCategory.CONFIG
					, false, false, 1, 1, false
					, 11
					, 35
					, sensorOperatingModeFDAEnumClass == null ? (sensorOperatingModeFDAEnumClass = classForName("com.siemens.fsp.f20.mdgen.SensorOperatingModeFDAEnum")) : sensorOperatingModeFDAEnumClass
					, elementServices.getFeatureCodecEnum()
					, SensorOperatingModeFDAEnum.SOM_AUTO);

		}
		catch(RuntimeException rte) {
			// A failed property description is logged and rethrown unchecked.
			String message = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT
					, new String[] {"ChannelPhysSensorP2AutomaticFDA241Fire1Elem"}
					, rte);;
			log.logp(Level.ERROR, "ChannelPhysSensorP2AutomaticFDA241Fire1Elem", "static()", message.toString());
			throw new RuntimeException(message);
		}


		CommandInfo[] commandInfos =  { 
			CommandPoolImpl.rqSetCustomerText         };

		// add propertys of superclasses to new arrays
		// init to array of properties of father
		PropertyDescription[] fatherProperties = ChannelPhysSensorP2AutomaticFDA241BaseElem.elementTypeDescription().getPropertyList();
		// merge own properties into the father's list, replacing the overwritten ones
		List newPropertys = copyFeatureList(
				fatherProperties
				, propertyList
				, overwrittenPropertyIndexList
				, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length );
		// With 2 own entries and 1 overwritten, the merged list is one longer than the parent's.
		PropertyDescription[] newPropertyList = 
			(PropertyDescription[])newPropertys.toArray(
					new PropertyDescription[
					                        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length ]);

		// Calling the parent's accessor makes sure the parent description, and in turn its own
		// parent's, is built first.
		ReferenceDescription[] fatherReferences = ChannelPhysSensorP2AutomaticFDA241BaseElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = 
			new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(
				fatherReferences
				, 0
				, newReferenceList
				, 0
				, fatherReferences.length );
		System.arraycopy(
				referenceList
				, 0
				, newReferenceList
				, fatherReferences.length
				, referenceList.length );

		ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorP2AutomaticFDA241BaseElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = 
			new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(
				fatherChildGroups
				, 0
				, newChildGroupList
				, 0
				, fatherChildGroups.length );
		System.arraycopy(
				childGroupList
				, 0
				, newChildGroupList
				, fatherChildGroups.length
				, childGroupList.length );


		// Registered under this class's own name, with a different trailing number than the
		// parent.
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList
				, newReferenceList
				, newChildGroupList
				, commandInfos
				, Discipline.FIRE
				, ElementCategory.CHANNEL_PHYS
				, "ChannelPhysSensorP2AutomaticFDA241Fire1Elem"
				, false // constructable
				, 44 );

	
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

		// The parent's defaults, including the hardware type and parameter set ids, are set first.
		super.initDerivedPropertiesArrays();

    // default hardware address
		featureArray.intProperties[10] = 58;
		
	}


	/**
	 *  Access to the type descriptor
	 */
	public ElementTypeDescription getElementTypeDescription() {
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



	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

			
	

	/**
	 * Getter for 'sensorOperatingModeFDA' value
	 * Enum SensorOperatingModeFDAEnum 
	 * 
	 */
	public SensorOperatingModeFDAEnum getSensorOperatingModeFDA() {
			// Returns whatever sits in the object slot cast to the enum; nothing is cached here.
			return (SensorOperatingModeFDAEnum)featureArray.objectProperties[OBJECT_sensorOperatingModeFDA];
	}





	// internal
	static Class sensorOperatingModeFDAEnumClass;
	/**
	 * Turns the checked ClassNotFoundException into an unchecked error, so it can be called from
	 * the property description expression.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		 }
	 }

		/**
	 * Extends ChannelPhysSensorP2AutomaticFDA241BaseElem.Commands
	 */
	public interface Commands extends com.siemens.fsp.f20.mdgen.AutoConfigurableFDAChannelInterface.Commands, ChannelPhysSensorP2AutomaticFDA241BaseElem.Commands {
	}
 }
