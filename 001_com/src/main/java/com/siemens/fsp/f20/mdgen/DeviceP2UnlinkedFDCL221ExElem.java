/*
 * Describes an extended variant of the same device element: lazily built shared type metadata,
 * per-instance feature arrays and accessors for three extra boolean flags. Its static description
 * merges the parent type's properties with five local ones. Two of those (hwSubType and hwType)
 * are counted against inherited entries. It adds no references or child groups. Every public
 * constructor first ensures the description exists, then allocates and defaults the arrays, and
 * only then applies map or buffer input. Setters change a flag only when its value differs,
 * persist it and then notify element watches.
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

public class DeviceP2UnlinkedFDCL221ExElem extends DeviceP2UnlinkedElem
		implements FixPointP2Interface, SintesoVersionInterface, MaxCurrentCapabilityInterface {

	/**
	 * Array sizes allocated by initArrays; every slot constant and hard-coded slot index used in
	 * this class (up to int slot 16) must stay below these.
	 */
	private static final int INT_PROPERTIES_COUNT = 20;
	private static final int LONG_PROPERTIES_COUNT = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT = 7;
	/**
	 * These three flags occupy boolean slots 4, 5 and 6 of the seven; the lower four slots are not
	 * touched here.
	 */
	protected static final int BOOLEAN_fd20mp1_sp1 = BOOLEAN_PROPERTIES_COUNT - 3;
	protected static final int BOOLEAN_fd20mp2_0 = BOOLEAN_PROPERTIES_COUNT - 2;
	protected static final int BOOLEAN_is1500mASupported = BOOLEAN_PROPERTIES_COUNT - 1;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 13;
	private static final int CHILD_GROUPS_COUNT = 10;
	private static final int REFERENCES_COUNT = 1;

	/**
	 * This type's own name comes first, followed by the other supertypes in alphabetical order,
	 * and getSuperElements returns a copy of it.
	 */
	private static final String superElements[] =	{
												"DeviceP2UnlinkedFDCL221ExElem",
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
	 * A single description shared by all instances; it remains null until it is built
	 * successfully, so a failed build is retried on the next request.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

		/**
		 * The public constructors all chain here, which guarantees the description is built before
		 * the arrays are filled.
		 */
		protected DeviceP2UnlinkedFDCL221ExElem(DsElementInitializerObject dsElementInitializerObject) {
			super(dsElementInitializerObject);
		if(elementTypeDescription == null){
				createElementTypeDescription();
			}
	}
	
	/**
	 * Allocation and defaults must come before setFields so that the map values land in arrays
	 * that exist and overwrite the defaults.
	 */
	public DeviceP2UnlinkedFDCL221ExElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	/**
	 * Defaults are set before decoding, so values in the buffer take precedence and anything not
	 * decoded keeps its default.
	 */
	public DeviceP2UnlinkedFDCL221ExElem(DecodeData buffer) throws QuickletException{
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	
	public DeviceP2UnlinkedFDCL221ExElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}
	
	/**
	 * Builds this type's metadata on top of the parent's, obtaining the parent's description
	 * through its static accessor so that it is built first.
	 */
	private static void createElementTypeDescription()  {

		// Two local entries here are counted once against the parent's list, so the merged size
		// subtracts two.
		int[] overwrittenPropertyIndexList = {
				2, 
				3
				};
		// With 40 parent properties, for example, the merge yields 40 + 5 − 2 = 43 descriptions.
		PropertyDescription[] propertyList = new PropertyDescription[5];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try {
			propertyList[0] = elementServices.createPropertyDescription("fd20mp1_sp1", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_fd20mp1_sp1, 41, boolean.class, elementServices.getFeatureCodecBoolean(), null);
			propertyList[1] = elementServices.createPropertyDescription("fd20mp2_0", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_fd20mp2_0, 42, boolean.class, elementServices.getFeatureCodecBoolean(), null);
			// hwSubType lives in int slot 16 and hwType in slot 7, matching the defaults 14 and
			// 176 set in initDerivedPropertiesArrays.
			propertyList[2] = elementServices.createPropertyDescription("hwSubType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 16, 43, int.class,elementServices.getFeatureCodecInt(),null );
			propertyList[3] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 44, int.class,elementServices.getFeatureCodecInt(),null );
			propertyList[4] = elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_is1500mASupported, 45, boolean.class, elementServices.getFeatureCodecBoolean(), null);

		} catch (RuntimeException e) {
			// A failure while building the descriptions is logged under this class name and
			// rethrown unchecked, which aborts construction.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2UnlinkedFDCL221ExElem"}, e);
			log.logp(Level.ERROR, "DeviceP2UnlinkedFDCL221ExElem", "static()", msg.toString());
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

		
		// Merges the parent and local property lists using the overwritten indexes; the array
		// passed to toArray is already sized to the expected total.
		PropertyDescription[] fatherProperties = DeviceP2UnlinkedElem.elementTypeDescription().getPropertyList();
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
			fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		
		// The local reference and child group lists are empty, so the merged arrays hold copies of
		// the parent's entries and nothing more.
		ReferenceDescription[] fatherReferences = DeviceP2UnlinkedElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		ChildGroupDescription[] fatherChildGroups = DeviceP2UnlinkedElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// The field is set only at the end, so the null check in the constructor and the accessor
		// still sees null if any step above threw.
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList, 
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.DEVICE_P2_EN,
				"DeviceP2UnlinkedFDCL221ExElem",
				false,
				63
			);
	}

		
	/**
	 * Allocates fresh storage for every feature kind and then fills in the defaults; calling it
	 * again would discard any values set so far.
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
	 * The parent's defaults are applied first, so the assignments below win for any slot they
	 * share.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
		featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
		// is1500mASupported defaults to true, while both fd20 flags default to false.
		featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
		featureArray.intProperties[16] = 14; // hwSubType
		featureArray.intProperties[7] = 176; // hwType
	}
	
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * Lets callers without an instance obtain the shared description, building it on the first
	 * call.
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
		// Copies into a new array so that callers cannot change the shared name list.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	public boolean getFd20mp1_sp1() {return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];}
	public boolean getFd20mp2_0() {return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];}
	public boolean getIs1500mASupported() {return featureArray.booleanProperties[BOOLEAN_is1500mASupported];}


	/**
	 * Synchronizes on the instance, so the flag write, the persist step and the notification
	 * happen as one unit relative to other setters.
	 */
	public final boolean setFd20mp1_sp1(boolean value) {
		synchronized (this) {
			// Setting the current value again returns true at once, with no persist step and no
			// notification.
			if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
				featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
				// A failed persist returns false and skips the notification, but the new value
				// remains in the array.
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


	/**
	 * Follows the same compare, write, persist and notify sequence as the other two setters.
	 */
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
	 * One type that gathers the commands of the parent element and the three implemented
	 * interfaces.
	 */
	public interface Commands 
		extends DeviceP2UnlinkedElem.Commands, 
			FixPointP2Interface.Commands,
			MaxCurrentCapabilityInterface.Commands,
			SintesoVersionInterface.Commands {
	}

}
