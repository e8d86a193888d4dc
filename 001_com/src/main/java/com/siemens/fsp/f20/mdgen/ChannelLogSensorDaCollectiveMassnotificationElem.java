/*
 * Defines a second element type under ChannelLogSensorDaCollectiveBaseElem, with the same shape as
 * its sibling but registered under its own type name. A static description, created once on first
 * need, merges the parent's property, reference and child group lists with this type's single
 * "physicalChannel" reference and its command list. Construction always passes through the
 * protected constructor, which ensures the description exists. It then allocates per-instance
 * feature arrays from fixed counts, and finally loads values from a map or a decode buffer, or
 * keeps the defaults.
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

public class ChannelLogSensorDaCollectiveMassnotificationElem extends ChannelLogSensorDaCollectiveBaseElem {
	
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
	 * The first entry is this type's own name, and the other names are reported as supertypes
	 * through getSuperElements, which returns only a copy.
	 */
	private static final String[] superElements = {
		"ChannelLogSensorDaCollectiveMassnotificationElem", 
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

	protected ChannelLogSensorDaCollectiveMassnotificationElem(final DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		
		// Only the first construction builds the shared description; every later instance sees it
		// as non-null and skips the rebuild.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	/**
	 * Arrays are allocated before setFields so the given properties and references are applied to
	 * fresh default storage.
	 */
	public ChannelLogSensorDaCollectiveMassnotificationElem(final Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	/**
	 * Default arrays come first here as well, then the buffer is decoded.
	 */
	public ChannelLogSensorDaCollectiveMassnotificationElem(final DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	
	/**
	 * Every feature keeps the Java array defaults set by initArrays: 0, false or null.
	 */
	public ChannelLogSensorDaCollectiveMassnotificationElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}
	
	//-------------------------------------------------------------
	// Feature Description Creation
	//-------------------------------------------------------------

	private static void createElementTypeDescription() {
		// Index 0 of the parent reference list is listed as overwritten by this type's
		// referenceList[0], which lowers the combined reference count by one.
		int[] overwrittenReferenceIndexList = {0};
		
		// The empty arrays mean that no own properties or child groups are added, so those merged
		// lists equal the parent's.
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

		// This command list is stored in the description; the final trailing comma adds no
		// element.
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
		// The merged array holds parent properties followed by own ones; with 15 parent entries
		// and 0 own, it has length 15 + 0 = 15. The parent's elementTypeDescription() call above
		// builds the parent's description first if it is still missing.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = ChannelLogSensorDaCollectiveBaseElem.elementTypeDescription().getReferenceList();
		// The target size is parent + own - overwritten, so 3 parent references give 3 + 1 - 1 = 3
		// entries rather than 4.
		List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
		// The typed argument array lets the result be cast to ReferenceDescription[]; a raw
		// toArray() would yield Object[] and fail the cast.
		ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(
				new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

		// combine the feature list with the one of the father element
		ChildGroupDescription[] fatherChildGroups = ChannelLogSensorDaCollectiveBaseElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// Once assigned, this field makes every null check in the constructor and the static
		// accessor skip the build.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList, 
			newReferenceList, 
			newChildGroupList, 
			commandInfos, 
			Discipline.FIRE, 
			ElementCategory.SENSOR_AUTOMATIC, 
			"ChannelLogSensorDaCollectiveMassnotificationElem", 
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

	    // This is called last, once the main feature arrays have been replaced.
	    initDerivedPropertiesArrays();
	}

	//-------------------------------------------------------------
	// AbstractEposElement Implementation
	//-------------------------------------------------------------

	public ElementTypeDescription getElementTypeDescription() {
		// The protected constructor has already ensured this field is set for any existing
		// instance.
		return elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription() {
		// Callers may ask for the description statically before creating an instance, so it is
		// built here on demand.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		
		return elementTypeDescription;
	}
	
	public String[] getSuperElements() {
		// A fresh array is returned so that edits by the caller never reach the static
		// superElements list.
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
