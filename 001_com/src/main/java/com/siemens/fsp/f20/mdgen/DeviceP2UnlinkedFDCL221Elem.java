/*
 * Describes one kind of device element: its type metadata, its per-instance feature storage and
 * the defaults and accessors for its three extra boolean flags. A single static type description
 * is built lazily on first construction or on the first call to elementTypeDescription(). It
 * merges the parent type's properties, references and child groups with four local property
 * descriptions, and all instances share it. Each public constructor first runs the protected one,
 * which ensures the description exists. It then sizes the feature arrays and applies the defaults,
 * and only after that fills values from a map or a decode buffer. Setters write into featureArray,
 * persist the change and then notify watchers.
 */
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

public class DeviceP2UnlinkedFDCL221Elem extends DeviceP2UnlinkedElem
		implements FixPointP2Interface, SintesoVersionInterface, MaxCurrentCapabilityInterface {

	/**
	 * Sizes of the per-instance feature arrays that initArrays allocates; the property index
	 * constants below and the slot numbers used in initDerivedPropertiesArrays must stay within
	 * these bounds.
	 */
	private static final int INT_PROPERTIES_COUNT = 20;
	private static final int LONG_PROPERTIES_COUNT = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT = 7;
	/**
	 * With seven boolean slots, these three flags take slots 4, 5 and 6, the last three; slots 0
	 * to 3 are not assigned in this class.
	 */
	protected static final int BOOLEAN_fd20mp1_sp1 = BOOLEAN_PROPERTIES_COUNT - 3;
	protected static final int BOOLEAN_fd20mp2_0 = BOOLEAN_PROPERTIES_COUNT - 2;
	protected static final int BOOLEAN_is1500mASupported = BOOLEAN_PROPERTIES_COUNT - 1;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 13;
	private static final int CHILD_GROUPS_COUNT = 10;
	private static final int REFERENCES_COUNT = 1;

	/**
	 * Own type name first, then the names of the other supertypes in alphabetical order;
	 * getSuperElements hands out copies so this shared array cannot be changed through them.
	 */
	private static final String superElements[] =	{
												"DeviceP2UnlinkedFDCL221Elem",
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
												"DeviceP2UnlinkedElem",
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

	/**
	 * Shared by every instance and built once on demand; it stays null if building it fails, so a
	 * later call tries again.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

		/**
		 * Every public constructor chains here, so the type description exists before any feature
		 * array is filled or decoded.
		 */
		protected DeviceP2UnlinkedFDCL221Elem(DsElementInitializerObject dsElementInitializerObject) {
			super(dsElementInitializerObject);
		if(elementTypeDescription == null){
				createElementTypeDescription();
			}
	}
	
	/**
	 * The arrays must be allocated and defaulted before setFields runs, otherwise there would be
	 * nothing to write the map values into.
	 */
	public DeviceP2UnlinkedFDCL221Elem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	/**
	 * Defaults are applied first, so any feature the buffer does not carry keeps its default value
	 * after decode.
	 */
	public DeviceP2UnlinkedFDCL221Elem(DecodeData buffer) throws QuickletException{
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	
	public DeviceP2UnlinkedFDCL221Elem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}
	
	/**
	 * Merges the parent type's description with this type's additions; the parent's own
	 * description is forced into existence through its static accessor.
	 */
	private static void createElementTypeDescription()  {

		// Lists which local property entries are counted only once against the parent's list,
		// which is why the merged size below subtracts this list's length.
		int[] overwrittenPropertyIndexList = {
				2
				};
		PropertyDescription[] propertyList = new PropertyDescription[4];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try {
			// Each description gets the boolean slot constant as its storage index; the setters
			// later fetch the description by the same number (41, 42 …) passed here.
			propertyList[0] = elementServices.createPropertyDescription("fd20mp1_sp1", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_fd20mp1_sp1, 41, boolean.class, elementServices.getFeatureCodecBoolean(), null);
			propertyList[1] = elementServices.createPropertyDescription("fd20mp2_0", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_fd20mp2_0, 42, boolean.class, elementServices.getFeatureCodecBoolean(), null);
			// hwType is stored in int slot 7, the same slot that initDerivedPropertiesArrays sets
			// to 176.
			propertyList[2] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 43, int.class, elementServices.getFeatureCodecInt(),null);
			propertyList[3] = elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_is1500mASupported, 44, boolean.class, elementServices.getFeatureCodecBoolean(), null);

		} catch (RuntimeException e) {
			// Any failure while building the descriptions is logged and rethrown as an unchecked
			// exception, so construction of the class fails instead of going on with a partial
			// list.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2UnlinkedFDCL221Elem"}, e);
			log.logp(Level.ERROR, "DeviceP2UnlinkedFDCL221Elem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
				
		CommandInfo[] commandInfos = new CommandInfo[] {
				CommandPoolImpl.rqDisableRawDataLogging,
				CommandPoolImpl.rqEnableRawDataSet1Logging,
				CommandPoolImpl.rqEnableRawDataSet2Logging,
				CommandPoolImpl.rqEnableRawDataSet3Logging,
				CommandPoolImpl.rqRemoveDevice,
				CommandPoolImpl.rqSetCustomerText
				};

		
		// Merged size = parent count + 4 local − 1 overwritten; with 40 parent properties, for
		// example, the merged list holds 43 entries.
		PropertyDescription[] fatherProperties = DeviceP2UnlinkedElem.elementTypeDescription().getPropertyList();
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
			fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		
		// No local references or child groups are declared, so these two merges only copy the
		// parent's lists into new arrays of the same length.
		ReferenceDescription[] fatherReferences = DeviceP2UnlinkedElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		ChildGroupDescription[] fatherChildGroups = DeviceP2UnlinkedElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// Assigned only once every part has been built, so a failure in any earlier step leaves
		// the field null.
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList, 
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.DEVICE_P2_EN,
				"DeviceP2UnlinkedFDCL221Elem",
				false,
				62
			);
	}

		
	/**
	 * Each call replaces all of the instance's feature storage with fresh arrays and then
	 * re-applies the defaults.
	 */
	private void initArrays()	{
		featureArray.intProperties 		 = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties 	 = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties   = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties      = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties    = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList  = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}
	
	/**
	 * Calls super first, so the values set here override any default the parent puts in the same
	 * slots.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
		featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
		// The one flag of the three that defaults to true; the other two are set to false
		// explicitly.
		featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
		featureArray.intProperties[7] = 176; // hwType
	}
	
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * Static entry point for callers that have no instance; it builds the description the first
	 * time it is called.
	 */
	public static ElementTypeDescription elementTypeDescription(){
		if(elementTypeDescription == null){
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * @return
	 * A copy of the names of this element and all of its super elements,
	 * the name of this element first.
	 */
	
	public String[] getSuperElements() {
		// Returns a fresh array so that callers cannot change the shared list.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	public boolean getFd20mp1_sp1() {return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];}
	public boolean getFd20mp2_0() {return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];}
	public boolean getIs1500mASupported() {return featureArray.booleanProperties[BOOLEAN_is1500mASupported];}


	/**
	 * Locks the instance, so a concurrent setter cannot interleave between the write, the persist
	 * step and the notification.
	 */
	public final boolean setFd20mp1_sp1(boolean value) {
		synchronized (this) {
			// Setting the value it already has does nothing and returns true, with no persist step
			// and no notification.
			if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
				featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
				// If persisting fails the method returns false without notifying watchers, and the
				// new value stays in memory.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41)) {return false;}
				notifyElementWatches();
			}
			return true;
		}
	}


	public final boolean setFd20mp2_0(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
				featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42)) {return false;}
				notifyElementWatches();
			}
			return true;
		}
	}


	public final boolean setIs1500mASupported(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
				featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {return false;}
				notifyElementWatches();
			}
			return true;
		}
	}


	/**
	 * Combines the command sets of the parent element and the three implemented interfaces into
	 * one type.
	 */
	public interface Commands 
		extends DeviceP2UnlinkedElem.Commands, 
			FixPointP2Interface.Commands,
			MaxCurrentCapabilityInterface.Commands,
			SintesoVersionInterface.Commands {
	}

}
