/*
 * Defines a device element type whose static type description is built lazily on first use, by
 * merging the parent DeviceP2Elem description with four own property descriptions, no own
 * references, two own single-child groups and a fixed command list. Each instance stores its
 * values in the inherited featureArray. initArrays sizes those arrays and fills the derived
 * defaults before any map or decoded values are applied. Typed getters and setters read and write
 * fixed slots of the boolean array. Setters lock on the instance, persist the changed value and
 * then notify element watches. The channel and incompatible-firmware child groups are reached
 * through child-group indexes 4 and 5.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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
 * The superElements list names this type itself, its ancestors and every interface it takes part
 * in. getSuperElements hands callers a copy of that list.
 */
public class DeviceP2FT2001Elem extends DeviceP2Elem implements FixPointP2Interface, SintesoVersionInterface, MaxCurrentCapabilityInterface {
	// constants
	/* INTEGER_FIELDS_COUNT */
	private static final int INT_PROPERTIES_COUNT = 20;


	/* LONG_FIELDS_COUNT */
	private static final int LONG_PROPERTIES_COUNT = 5;


	/* BOOLEAN_FIELDS_COUNT */
	private static final int BOOLEAN_PROPERTIES_COUNT = 7;


	/* BOOLEAN_FIELDS */


	/* Property : fd20mp1_sp1 */
	protected static final int BOOLEAN_fd20mp1_sp1 = 4;
	
	/* Property : fd20mp2_0 */
	protected static final int BOOLEAN_fd20mp2_0 = 5;
	
	/* Property : is1500mASupported */
	protected static final int BOOLEAN_is1500mASupported = 6;
	
	
	/* BYTE_FIELDS_COUNT */
	private static final int BYTE_PROPERTIES_COUNT = 1;


	/* OBJECT_FIELDS_COUNT */
	private static final int OBJECT_PROPERTIES_COUNT = 13;


	/* CHILDGROUP_COUNT */
	private static final int CHILD_GROUPS_COUNT = 6;

	/* CHILDS */
	/* Child-Group-Nr: 4 */
	protected static final int childGroup_channel = 4;
	
	/* Child-Group-Nr: 5 */
	protected static final int childGroup_incidentIncompatibleFirmware = 5;
	

	/* REFERENCES_COUNT */
	private static final int REFERENCES_COUNT = 1;


	/* SUPER ELEMENTS */
	private static final String[] superElements = new String[] { 
		"DeviceP2FT2001Elem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"DeviceElem",
		"DeviceInterface",
		"DeviceP2Elem",
		"EposElement",
		"ExchangeDateInterface",
		"FC20Element",
		"FixPointP2Interface",
		"MaxCurrentCapabilityInterface",
		"PairedDeviceInterface",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferenceableInterface",
		"SintesoVersionInterface"
	};


	
	// static fields
	/**
	 * This member holds static information about this DSEelement
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	// cached DsElement class used as field class of the child groups
	static Class dsElementClass;


	// methods
	/**
	 * The protected constructor
	 */
	protected DeviceP2FT2001Elem(DsElementInitializerObject dsElementInitializerObject)
	{
		// The parent constructor runs before this type's static description is checked, so the
		// parent's own description setup happens first.
		super(dsElementInitializerObject);
		
		// Builds the shared static description once, on the first constructed instance; later
		// instances reuse it.
		if (elementTypeDescription == null)
			createElementTypeDescription();
	} //DeviceP2FT2001Elem


	/**
	 * Public constructor for creating a new element.
	 * @param propertiesAndReferences
	 */
	public DeviceP2FT2001Elem(Map propertiesAndReferences) throws QuickletException
	{
		// Chaining to the protected constructor makes sure the static description exists before
		// the arrays are sized and values are set.
		this (AbstractDsElement.dsElementInitializerObject);

		// The arrays and their derived defaults must exist before setFields writes the supplied
		// properties and references into them.
		initArrays();

		setFields(propertiesAndReferences);		
	} //DeviceP2FT2001Elem


	/**
	 * Public constructor for a element that can be created by the manager.
	 */
	public DeviceP2FT2001Elem(DecodeData decodeData) throws QuickletException
	{
		// Same order as the map constructor: ensure the description, allocate the arrays, then
		// fill them from the decoded data.
		this (AbstractDsElement.dsElementInitializerObject);

		initArrays();

		decode(decodeData);		
	} //DeviceP2FT2001Elem


	/**
	 * Constructor without initial values
	 */
	public DeviceP2FT2001Elem() throws QuickletException
	{
		// Leaves every field at the defaults set by initArrays and initDerivedPropertiesArrays.
		this (AbstractDsElement.dsElementInitializerObject);
		initArrays();
	} //DeviceP2FT2001Elem
	


	
	/**
	 * Creates the combined type description and stores it in the static elementTypeDescription
	 * field. Callers invoke it only while that field is still null.
	 */
	private static void createElementTypeDescription()
	{
		
		// property setting

		// indices of the own properties that overwrite inherited ones
		int[] overwrittenPropertyIndexList = new int[] {
			2
		};
		
		// Four own properties: three booleans in typeIndex slots 4 to 6 and the int hwType in slot
		// 7 of the int array. Their bitIndex values run from 41 to 44.
		PropertyDescription propertyList[] = new PropertyDescription[4];
		
		// create the ReferenceDescriptions
		ReferenceDescription referenceList[] = new ReferenceDescription[0];
		
		// create the ChildGroupDescriptions
		ChildGroupDescription childGroupList[] = new ChildGroupDescription[2];
		
		// Only the property descriptions are wrapped. A RuntimeException here is logged and
		// rethrown with a formatted message, while failures in the child-group descriptions below
		// propagate unchanged.
		try {
		// create the own property descriptions
			 
	    
		// create Property fd20mp1_sp1
	    propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
	       /* propertyName     */   "fd20mp1_sp1",
	       /* propertyType     */   ElementPropertyType.BOOLEAN,
	       /* propertyCategory */   FeatureCategory.CONFIG,
	       /* containsElementRef */ false,
	       /* isDerived        */   true,
	       /* maxArrayAttribute  */ 1,
	       /* fixArrayAttribute  */ 1,
	       /* isNonVolatile	*/ false,
	       /* typeIndex */   BOOLEAN_fd20mp1_sp1,
		   /* bitIndex */ 41,
	       /* fieldClass */   Boolean.TYPE,
	       /* codec */   AbstractDsElement.elementServices.getFeatureCodecBoolean(),
	       /* ReferencedElementSubcategory */ null
	    );
	    
			 
	    
		// create Property fd20mp2_0
	    propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
	       /* propertyName     */   "fd20mp2_0",
	       /* propertyType     */   ElementPropertyType.BOOLEAN,
	       /* propertyCategory */   FeatureCategory.CONFIG,
	       /* containsElementRef */ false,
	       /* isDerived        */   true,
	       /* maxArrayAttribute  */ 1,
	       /* fixArrayAttribute  */ 1,
	       /* isNonVolatile	*/ false,
	       /* typeIndex */   BOOLEAN_fd20mp2_0,
		   /* bitIndex */ 42,
	       /* fieldClass */   Boolean.TYPE,
	       /* codec */   AbstractDsElement.elementServices.getFeatureCodecBoolean(),
	       /* ReferencedElementSubcategory */ null
	    );
	    
			 
	    
		// create Property hwType
	    propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
	       /* propertyName     */   "hwType",
	       /* propertyType     */   ElementPropertyType.INT,
	       /* propertyCategory */   FeatureCategory.CONFIG,
	       /* containsElementRef */ false,
	       /* isDerived        */   true,
	       /* maxArrayAttribute  */ 1,
	       /* fixArrayAttribute  */ 1,
	       /* isNonVolatile	*/ false,
	       /* typeIndex */   7,
		   /* bitIndex */ 43,
	       /* fieldClass */   Integer.TYPE,
	       /* codec */   AbstractDsElement.elementServices.getFeatureCodecInt(),
	       /* ReferencedElementSubcategory */ null
	    );
	    
			 
	    
		// create Property is1500mASupported
	    propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
	       /* propertyName     */   "is1500mASupported",
	       /* propertyType     */   ElementPropertyType.BOOLEAN,
	       /* propertyCategory */   FeatureCategory.CONFIG,
	       /* containsElementRef */ false,
	       /* isDerived        */   true,
	       /* maxArrayAttribute  */ 1,
	       /* fixArrayAttribute  */ 1,
	       /* isNonVolatile	*/ false,
	       /* typeIndex */   BOOLEAN_is1500mASupported,
		   /* bitIndex */ 44,
	       /* fieldClass */   Boolean.TYPE,
	       /* codec */   AbstractDsElement.elementServices.getFeatureCodecBoolean(),
	       /* ReferencedElementSubcategory */ null
	    );
	    
		    } catch (RuntimeException e) {
				final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "DeviceP2FT2001Elem" }, e);
				AbstractDsElement.log.logp(Level.ERROR, "DeviceP2FT2001Elem", "static()", msg.toString());
				// Rethrowing aborts the lazy initialisation, so elementTypeDescription stays null
				// and the next caller tries the build again.
				throw new RuntimeException(msg);
		    } // catch
		    
	     
	    
		// create ChildGroup DeviceP2FT2001Elem.channel
	    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
	       /* childGroupName   */   "channel",
	       /* childGroupCategory */ FeatureCategory.CONFIG,
	       /* childName        */   "ChannelPhysOutputMimicDriverP2Elem",
	       /* ownsChilds       */   true,
	       /* minCount         */   1,
	       /* maxCount         */   1,
	       /* isFixCount       */   false,
	       /* groupIndex */   childGroup_channel,
		   /* bitIndex */ 50,
	       /* fieldClass */   dsElementClass==null?(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
	       /* codec */   AbstractDsElement.elementServices.getFeatureCodecChildGroup()
	    );
	    
	    
	     
	    
		// create ChildGroup DeviceP2FT2001Elem.incidentIncompatibleFirmware
	    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
	       /* childGroupName   */   "incidentIncompatibleFirmware",
	       /* childGroupCategory */ FeatureCategory.CONFIG,
	       /* childName        */   "IncidentFaultFirmwareIncompatibleElem",
	       /* ownsChilds       */   true,
	       /* minCount         */   1,
	       /* maxCount         */   1,
	       /* isFixCount       */   false,
	       /* groupIndex */   childGroup_incidentIncompatibleFirmware,
		   /* bitIndex */ 51,
	       /* fieldClass */   dsElementClass==null?(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
	       /* codec */   AbstractDsElement.elementServices.getFeatureCodecChildGroup()
	    );
	    
	    
		
		// commands supported by this element
		CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqDisableRawDataLogging,
			CommandPoolImpl.rqEnableRawDataSet1Logging,
			CommandPoolImpl.rqEnableRawDataSet2Logging,
			CommandPoolImpl.rqEnableRawDataSet3Logging,
			CommandPoolImpl.rqRemoveDevice,
			CommandPoolImpl.rqSetCustomerText			
		};
		
		
		// The merged property list is sized from parent length plus own length minus overwritten
		// count. With P parent properties it holds P + 4 - 1 entries, because own entry 2 (hwType)
		// replaces an inherited one instead of being appended.
		List newPropertys;
		PropertyDescription newPropertyList[];
		PropertyDescription fatherProperties[] = DeviceP2Elem.elementTypeDescription().getPropertyList();
		newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
		// toArray receives an array of exactly the expected size, so the list's entries are
		// written into it.
		newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

		ReferenceDescription[] newReferenceList;
		// The own reference list is empty, so the merged reference array is just a copy of the
		// parent's references in the same order.
		ReferenceDescription fatherReferences[] = DeviceP2Elem.elementTypeDescription().getReferenceList();
		newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		ChildGroupDescription[] newChildGroupList;
		// Parent child groups come first and the two own groups are appended after them. With G
		// parent groups, channel sits at G and incidentIncompatibleFirmware at G+1 in this array.
		ChildGroupDescription fatherChildGroups[] = DeviceP2Elem.elementTypeDescription().getChildGroupList();
		newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// The final description combines the merged lists with the command list, the FIRE
		// discipline, the DEVICE_P2_EN filter category and the short name. The is-facet flag is
		// false.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			/*PropertyDescriptions*/ newPropertyList,
			/*ReferenceDescriptions*/  newReferenceList,
			/*ChildGroupDescriptions*/  newChildGroupList,
			/*CommandDescriptions*/      commandInfos,
			/*Discipline*/ 	Discipline.FIRE, 
			/*Filter element type*/	ElementCategory.DEVICE_P2_EN, 
			/*Short Name of Element*/ "DeviceP2FT2001Elem", 
			/*is Facet*/ false, 
			/*Sintexo Element Type*/ 58
			);
		
	}// static

	
	/**
	 * Initializes the field arrays
	 */
	
	private void initArrays()
	{
		// The sizes match the *_COUNT constants above: 20 ints, 5 longs, 7 booleans, 1 byte and 13
		// objects.
		featureArray.intProperties = new int[20];						
		featureArray.longProperties = new long[5];					
		featureArray.booleanProperties = new boolean[7];			
		featureArray.byteProperties = new byte[1];				
		featureArray.objectProperties = new Object[13];					

		// Six child-group slots, indexed by group number, so the own groups use slots 4 and 5.
		featureArray.childGroupList = createList(6);

		featureArray.referenceList = createList(1);

		// Derived defaults are filled only after every array exists, because the override below
		// writes into both the boolean and the int arrays.
		initDerivedPropertiesArrays();
	}
	
	/**
	 * Initializes the array elements of the fields.
	 */
	
	protected void initDerivedPropertiesArrays()
	{
		// The parent fills its derived slots first. This type then sets its own slots, so it keeps
		// the last word on any slot both touch.
		super.initDerivedPropertiesArrays();

		/* Property : fd20mp1_sp1 */
		featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
		
		/* Property : fd20mp2_0 */
		featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
		
		/* Property : is1500mASupported */
		featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
		
		/* Property : hwType */
		featureArray.intProperties[7] = 178;
		
		
	}

	/**
	 * @return The elementTypeDescription which describes this Element
	 */
	
	public ElementTypeDescription getElementTypeDescription() 
	{
		// Returns the static description shared by all instances. It is non-null here because
		// every constructor path creates it first.
		return elementTypeDescription;
	}

	/**
	 * @return The elementTypeDescription which describes this Element (static method)
	 */
	
	public static ElementTypeDescription elementTypeDescription() 
	{
		// Static entry point usable without an instance. It builds the description lazily, just
		// like the constructor.
		if (elementTypeDescription == null)
			createElementTypeDescription();
		return elementTypeDescription;
	}

	/**
	 * @return The String-Array with all SuperElements
	 */
	
	public String[] getSuperElements()
	{
		// Returning a fresh copy keeps callers from modifying the shared static superElements
		// array.
		String arrayToReturn[] = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}


	/* Get-Methods of local properties (3) */
	/* Property : fd20mp1_sp1 */
	public boolean getFd20mp1_sp1() { return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]; } 
	/* Property : fd20mp2_0 */
	public boolean getFd20mp2_0() { return featureArray.booleanProperties[BOOLEAN_fd20mp2_0]; } 
	/* Property : is1500mASupported */
	public boolean getIs1500mASupported() { return featureArray.booleanProperties[BOOLEAN_is1500mASupported]; } 


	/* Set-Methods of local properties (3) */
	public final boolean setFd20mp1_sp1(boolean aValue)
	{
		synchronized (this)
		{
			// Writing the value already stored returns true at once, with no persistence and no
			// watch notification.
			if (aValue == featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1])
				return true;

			// The new value is stored before persisting. If storePersistentValue then reports
			// failure, the method returns false and the field keeps the new value, but watches are
			// not notified.
			featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = aValue;

			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41)) {
				return false;
			}
		
			// Watches are notified only after the value has been written and persisted
			// successfully.
			notifyElementWatches();
		
			return true;
		}
	}
	
	/**
	 * Same sequence as setFd20mp1_sp1: an unchanged value returns true, otherwise store, persist
	 * and notify, under the instance lock.
	 */
	public final boolean setFd20mp2_0(boolean aValue)
	{
		synchronized (this)
		{
			if (aValue == featureArray.booleanProperties[BOOLEAN_fd20mp2_0])
				return true;

			featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = aValue;

			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42)) {
				return false;
			}
		
			notifyElementWatches();
		
			return true;
		}
	}
	
	/**
	 * Same locked store, persist and notify sequence for the is1500mASupported slot, which
	 * initDerivedPropertiesArrays sets to true by default.
	 */
	public final boolean setIs1500mASupported(boolean aValue)
	{
		synchronized (this)
		{
			if (aValue == featureArray.booleanProperties[BOOLEAN_is1500mASupported])
				return true;

			featureArray.booleanProperties[BOOLEAN_is1500mASupported] = aValue;

			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
				return false;
			}
		
			notifyElementWatches();
		
			return true;
		}
	}
	


	 /* Getter for ChildGroup (2) */
	public ChannelPhysOutputMimicDriverP2Elem getChannel() { return (ChannelPhysOutputMimicDriverP2Elem) featureArray.childGroupList.getSingle(childGroup_channel); }
	/**
	 * Each group holds at most one child (minCount and maxCount are 1), so getSingle returns that
	 * child cast to the group's declared child type.
	 */
	public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware() { return (IncidentFaultFirmwareIncompatibleElem) featureArray.childGroupList.getSingle(childGroup_incidentIncompatibleFirmware); }

	
	/* Single Adder for local ChildGroups with minCount=1 and maxCount=1 (2) */
		public int addToChannel(ChannelPhysOutputMimicDriverP2Elem objectToAdd) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
		{
			// The static elementTypeDescription() is used here, so the group description is found
			// even though the static field may be read before any instance finished construction.
			return addChild(objectToAdd, elementTypeDescription().getChildGroupDescription(childGroup_channel)); 
		}
		public int removeFromChannel(ChannelPhysOutputMimicDriverP2Elem objectToRemove) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
		{ 
			return removeChild(objectToRemove, elementTypeDescription().getChildGroupDescription(childGroup_channel));
		}
	
		public int addToIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem objectToAdd) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
		{
			return addChild(objectToAdd, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware)); 
		}
		public int removeFromIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem objectToRemove) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
		{ 
			return removeChild(objectToRemove, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
		}

	/**
	 * Collects the command constants of the parent element and the three implemented interfaces
	 * under one name for this type.
	 */
	public interface Commands extends DeviceP2Elem.Commands , FixPointP2Interface.Commands , MaxCurrentCapabilityInterface.Commands , SintesoVersionInterface.Commands	{
	}
	/**
	 * Used inside the field-class expressions of the child-group descriptions, which cannot handle
	 * a checked exception. A missing class therefore surfaces as NoClassDefFoundError, carrying
	 * the original exception's message.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		}
		catch(ClassNotFoundException cnf ) {
			throw new NoClassDefFoundError(cnf.getMessage());
		}
	}
}
