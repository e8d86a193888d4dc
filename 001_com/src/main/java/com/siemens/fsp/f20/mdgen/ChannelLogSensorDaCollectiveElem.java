/*
 * Builds an element type beneath ChannelLogSensorDaCollectiveBaseElem. One description object is
 * shared by every instance of the type and is built lazily by merging the parent type's property,
 * reference and child group lists with this type's own entries. Each instance gets feature arrays
 * sized by fixed counts. Every public constructor first runs the protected one, which makes sure
 * the shared description exists, then allocates the arrays, and only then applies a map or a
 * decode buffer. This type adds no properties or child groups of its own; it contributes one
 * "physicalChannel" reference and a command list.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public class ChannelLogSensorDaCollectiveElem extends ChannelLogSensorDaCollectiveBaseElem {
	
	//-------------------------------------------------------------
	// Elements Per-Instance Features Counters
	//-------------------------------------------------------------
	
	private static final int INT_PROPERTIES_COUNT = 11;
	private static final int LONG_PROPERTIES_COUNT = 6;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 14;
	private static final int CHILD_GROUPS_COUNT = 25;
	private static final int REFERENCES_COUNT = 1;
	
	/**
	 * getSuperElements returns these names, starting with the type's own name, and only ever hands
	 * out a copy of them.
	 */
	private static final String[] superElements = {
		"ChannelLogSensorDaCollectiveElem", 
		"ApplicationObjectInterface", 
		"BACnetIntrinsicReportingInterface", 
		"BACnetLifeSafetyInterface", 
		"BACnetLifeSafetyPointInterface", 
		"BACnetStructuredViewInterface", 
		"ChannelLogElem", 
		"ChannelLogInterface", 
		"ChannelLogSensorDaCollectiveBaseElem", 
		"ChannelLogSensorDaElem", 
		"ChannelLogSensorElem", 
		"ConfigurationAppendixableInterface", 
		"CustomerTextDerivableInterface", 
		"DangerLevelDualCpuSyncInterface", 
		"EposElement", 
		"FC20Element", 
		"ReferencableLogicalChannelInterface", 
		"ReferenceableInterface", 
		"TestReportInterface"
	};

	//-------------------------------------------------------------
	// Elements Per-Type Properties
	//-------------------------------------------------------------

	private static ElementTypeDescription elementTypeDescription = null;
	
	//-------------------------------------------------------------
	// Constructors 
	//-------------------------------------------------------------

	protected ChannelLogSensorDaCollectiveElem(final DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		
		// The description is built on the first construction only; later instances reuse the same
		// static object.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	/**
	 * initArrays runs before setFields, so fresh default arrays are in place when the given
	 * properties and references are applied.
	 */
	public ChannelLogSensorDaCollectiveElem(final Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	/**
	 * This follows the same order as the map constructor: default arrays first, then the buffer is
	 * decoded.
	 */
	public ChannelLogSensorDaCollectiveElem(final DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	
	public ChannelLogSensorDaCollectiveElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}
	
	//-------------------------------------------------------------
	// Feature Description Creation
	//-------------------------------------------------------------

	private static void createElementTypeDescription() {
		// Parent reference index 0 is listed as overwritten by referenceList[0]; the combined size
		// below subtracts one for each entry here.
		int[] overwrittenReferenceIndexList = {0};
		
		// This type declares no properties or child groups of its own, so the merges below
		// reproduce the parent lists.
		PropertyDescription[] propertyList = new PropertyDescription[0];

		ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		
		// reference for "physicalChannel"
		referenceList[0] = 
			elementServices.createReferenceDescription(
				"physicalChannel", 
				FeatureCategory.CONFIG, 
				"ReferencablePhysicalChannelInterface", 
				true, 
				true, 
				false, 
				"PanelElem", 
				"logicalChannel", 
				true, 
				false, 
				0, 
				1, 
				true, 
				0, 
				35, 
				elementServices.getFeatureCodecReference());

		// These commands are attached to the type description; the trailing comma is legal in a
		// Java array initializer and adds no element.
		CommandInfo[] commandInfos = new CommandInfo[] { 
			CommandPoolImpl.rqActivateAi, 
			CommandPoolImpl.rqDeactivateAi, 
			CommandPoolImpl.rqDetectorTestEndChannel, 
			CommandPoolImpl.rqGetOffTime, 
			CommandPoolImpl.rqOff, 
			CommandPoolImpl.rqOffLimitedDuration, 
			CommandPoolImpl.rqOn, 
			CommandPoolImpl.rqRemoveDevice, 
			CommandPoolImpl.rqReplaceAndTestDeviceOffStationary, 
			CommandPoolImpl.rqReplaceAndTestDeviceOnStationary, 
			CommandPoolImpl.rqSetCustomerText, 
		};

		// combine the feature list with the one of the father elements
		PropertyDescription[] fatherProperties = ChannelLogSensorDaCollectiveBaseElem.elementTypeDescription().getPropertyList();
		// Parent entries come first and own entries follow; with 20 parent properties and 0 own,
		// the result holds the same 20 in the same order. The parent's elementTypeDescription()
		// call above also builds the parent description if needed.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = ChannelLogSensorDaCollectiveBaseElem.elementTypeDescription().getReferenceList();
		// The size is parent count plus own count minus overwritten count; with 4 parent
		// references that is 4 + 1 - 1 = 4, so the list does not grow to 5.
		List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
		// Passing a typed array gives a ReferenceDescription[] the cast accepts, whereas toArray()
		// with no argument returns Object[] and the cast would fail.
		ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(
				new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

		// combine the feature list with the one of the father element
		ChildGroupDescription[] fatherChildGroups = ChannelLogSensorDaCollectiveBaseElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// This assignment is what makes the later null checks skip rebuilding.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList, 
			newReferenceList, 
			newChildGroupList, 
			commandInfos, 
			Discipline.FIRE, 
			ElementCategory.SENSOR_AUTOMATIC, 
			"ChannelLogSensorDaCollectiveElem", 
			false, 
			66);
	}

	//-------------------------------------------------------------
	// DsElement Implementation
	//-------------------------------------------------------------

	private void initArrays() {

	    // initializes all features to default values

	    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
	    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
	    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
	    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
	    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
	    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
	    featureArray.referenceList = createList(REFERENCES_COUNT);

	    initDerivedPropertiesArrays();
	}

	//-------------------------------------------------------------
	// AbstractEposElement Implementation
	//-------------------------------------------------------------

	public ElementTypeDescription getElementTypeDescription() {
		// No null check is needed here, since the protected constructor has already built the
		// description.
		return elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription() {
		// Static access can come before any instance exists, so the description is built on
		// demand.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		
		return elementTypeDescription;
	}
	
	public String[] getSuperElements() {
		// The names are copied into a new array so that a caller changing the result cannot alter
		// the shared static list.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	
	// -----------------------------------------------------------------------
	// Public Interfaces
	// -----------------------------------------------------------------------
	
	public interface Commands extends ChannelLogSensorDaCollectiveBaseElem.Commands {
		// only inherited Commands
	}
	
}
