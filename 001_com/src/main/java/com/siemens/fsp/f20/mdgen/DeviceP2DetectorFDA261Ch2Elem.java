/*
 * Defines one device element type that extends DeviceP2DetectorFDAWithoutPSElem with a boolean
 * is1500mASupported property and its own hwSubType property description. All instances share one
 * static ElementTypeDescription, built lazily on the first constructor call or the first
 * elementTypeDescription() call. It is built by merging the parent type's property, reference and
 * child group lists with this type's entries and attaching a fixed command list. Each instance
 * keeps its values in featureArray. initArrays allocates and seeds that array before the public
 * constructors fill it from a map or a decode buffer. The setter writes into the same array,
 * persists the change and then notifies element watches.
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

/**
 * Implementation of element 'DeviceP2DetectorFDA261Ch2'.
 */
public class DeviceP2DetectorFDA261Ch2Elem extends DeviceP2DetectorFDAWithoutPSElem implements 
						                           MaxCurrentCapabilityInterface {

	/** Number of int-properties of this element. */
	private static final int INT_PROPERTIES_COUNT = 22;
	
	/** Number of long-properties of this element. */
	private static final int LONG_PROPERTIES_COUNT = 5;

	/** Number of boolean-properties of this element. */
	private static final int BOOLEAN_PROPERTIES_COUNT = 7;

	/** Number of Byte-properties of this element.  */
	private static final int BYTE_PROPERTIES_COUNT = 1;

	/** Number of object-properties of this element. */
	private static final int OBJECT_PROPERTIES_COUNT = 14;

	/**
	 * Capacity handed to createList for the per-instance child group list in initArrays.
	 */
	private static final int CHILD_GROUPS_COUNT = 6;
	
	private static final int REFERENCES_COUNT = 1;
	

	/** index of property is1500mASupported in private <code>booleanProperties</code> array */
	protected static final int BOOLEAN_is1500mASupported = 6;
	

	/** List of class, super class and interface names this element realizes. */
	private static final String[] superElements =
		{ "DeviceP2DetectorFDA261Ch2Elem", "ApplicationObjectInterface", "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2DetectorElem", "DeviceP2DetectorFDAWithoutPSElem", "DeviceP2Elem", "DiagnosticDetectorSoilingInterface", "EposElement", "ExchangeDateInterface", "FC20Element", "FixPointP2Interface", "MaxCurrentCapabilityInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SintesoVersionInterface" };

	/**
	 * Shared by all instances and filled once by createElementTypeDescription; it stays null until
	 * first needed, which is why the constructor and the static accessor both check it before use.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Base constructor reached through this(...) from the public ones: the parent sets up the
	 * instance, and the static type description is created if still missing; the feature arrays
	 * are not allocated here.
	 */
	protected DeviceP2DetectorFDA261Ch2Elem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	public DeviceP2DetectorFDA261Ch2Elem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays must be allocated and seeded before setFields writes the supplied values into
		// them.
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	public DeviceP2DetectorFDA261Ch2Elem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Allocate and seed first so decode has slots of the right sizes to read the buffer into.
		initArrays();
		decode(buffer);
	}
	
	public DeviceP2DetectorFDA261Ch2Elem() throws QuickletException {
		// Yields an instance that holds only the defaults written by initDerivedPropertiesArrays.
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Creates the two own property descriptions in a fixed order, then merges them with the
	 * parent's lists. Any RuntimeException during creation is logged under this class name and
	 * rethrown with the formatted message, so type setup fails at once instead of leaving a
	 * half-filled list.
	 */
	private static void createElementTypeDescription() {
		int[] overwrittenPropertyIndexList = new int[1];
		// One own entry is marked as overwriting, so the merged list is one shorter than parent
		// count plus own count.
		overwrittenPropertyIndexList[0]=0;
		
		PropertyDescription[] propertyList = new PropertyDescription[2];
		// No own references or child groups, so the merged lists below end up as copies of the
		// parent's.
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try {
			//------property------ 
			int propertyIdx = 0;

			// hwSubType lives in int slot 16, the same slot initDerivedPropertiesArrays seeds with
			// this type's default.
			propertyList[propertyIdx] = AbstractDsElement.elementServices.createPropertyDescription(
				"hwSubType",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				16, // int feature index
				46,
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null);

	
			// is1500mASupported uses boolean slot 6, the last of the seven boolean slots each
			// instance allocates.
			propertyIdx += 1;
			 // ----- property -----
			propertyList[propertyIdx] = AbstractDsElement.elementServices.createPropertyDescription(
			 	"is1500mASupported",
			 	ElementPropertyType.BOOLEAN,
			 	FeatureCategory.CONFIG,
			 	false,
			 	true,
	            1,
			 	1,
			 	false,
			 	BOOLEAN_is1500mASupported,
			 	47,
			 	boolean.class, AbstractDsElement.elementServices
			 	.getFeatureCodecBoolean(), null);
		}
		catch (RuntimeException e) {
			// rethrow all exceptions that occur in static init
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[] { "DeviceP2DetectorFDA261Ch2Elem" },e);
			log.logp(Level.ERROR, "DeviceP2DetectorFDA261Ch2Elem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// Commands this type accepts, passed unchanged into the type description.
		CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqDisableRawDataLogging
			,	CommandPoolImpl.rqEnableRawDataSet1Logging
			,	CommandPoolImpl.rqEnableRawDataSet2Logging
			,	CommandPoolImpl.rqEnableRawDataSet3Logging
			,	CommandPoolImpl.rqRemoveDevice
			,	CommandPoolImpl.rqReportSoiling
			,	CommandPoolImpl.rqSetCustomerText
		};
		PropertyDescription[] fatherProperties = DeviceP2DetectorFDAWithoutPSElem.elementTypeDescription().getPropertyList();
		// Both the size argument and the array size use parent + own − overwritten; with a parent
		// list of 10 entries that gives 10 + 2 − 1 = 11.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList =
		(PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
			
		ReferenceDescription[] fatherReferences = 
			DeviceP2DetectorFDAWithoutPSElem.elementTypeDescription().getReferenceList();
		// Parent entries are copied to the front at offset 0, so positions valid in the parent's
		// lists stay valid here.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = 
			DeviceP2DetectorFDAWithoutPSElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
				
		// Assigned only after all lists are complete, so the null checks elsewhere see either null
		// or a finished description.
		elementTypeDescription =
			AbstractDsElement.elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.DEVICE_P2_EN,
				"DeviceP2DetectorFDA261Ch2Elem",
				false,
				64);
	}
	
	
	
	/**
	 * Allocates the feature arrays of this element.
	 */
	private void initArrays() {
		// Every instance gets fresh arrays sized by this type's counts.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		
		// Writes into the arrays allocated just above, so it has to run after them.
		initDerivedPropertiesArrays();
	}
	
	

	/**
	 * Runs the parent's seeding first so this type's values win for any slot both set; here
	 * is1500mASupported starts true and int slot 16, the hwSubType slot, starts at 6.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
		featureArray.intProperties[16] = 6;
	}
	
	

	/* (non-Javadoc)
	 * Retrieve all element property descriptions
	 * @return the ElementTypeDescription of this element type
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the shared static description without building it, relying on construction
		// having done so.
		return elementTypeDescription;
	}

	/**
	 * Static access without an instance; builds the description on the first call.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	

	/* (non-Javadoc)
	 * Provide information about realized super elements and interfaces
	 * @return List of superelement names
	 */
	public String[] getSuperElements() {
		// Returns a fresh copy so callers cannot change the shared static superElements array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	
	

	// property IS1500mASupported

	/** access property 'Is1500mASupported' for this element.<br>
		The 1500 mA output is supported.
	*/
	public boolean getIs1500mASupported() {
		return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
	}


	/** update property 'Is1500mASupported' for this element.<br>
		The 1500 mA output is supported.
	*/
	public final boolean setIs1500mASupported(boolean value) {
		// Compare, write, persist and notify run under the instance lock, so concurrent setters on
		// one element do not interleave.
		synchronized (this) {
			// Setting the current value again reports success without persisting or notifying.
			if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
				featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
				// If storing fails, false is returned and watches are not notified, though the
				// array already holds the new value.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46],46)) {
					return false;
				}
				// Watches hear of the change only after it was stored.
				notifyElementWatches();
				return true;
			} else {
				return true;				
			}
		}
	}
	
	

	/**
	 * Combines the parent's command interface with MaxCurrentCapabilityInterface.Commands and
	 * declares nothing itself.
	 */
	public interface Commands extends DeviceP2DetectorFDAWithoutPSElem.Commands, MaxCurrentCapabilityInterface.Commands {
		// empty
	}
}
