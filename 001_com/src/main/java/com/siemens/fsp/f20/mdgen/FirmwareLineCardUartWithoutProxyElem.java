/*
 * Defines a firmware element type that extends the UART line-card base with one extra int
 * property, hwType. A single static type description is built the first time an instance is made
 * or elementTypeDescription() is called: the parent's property, reference and child-group lists
 * are copied, this type's one property is appended, and two commands are attached. Each public
 * constructor first runs the protected constructor, then creates the feature arrays and resets
 * property defaults, and then either fills fields from a map, decodes a buffer, or keeps the
 * defaults. setHwType updates the hwType slot in the int array, persists it, and notifies
 * watchers.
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

import java.util.Map;

public class FirmwareLineCardUartWithoutProxyElem extends FirmwareLineCardUartBaseElem {

	/**
	 * Size of the int array created in initArrays; it must be greater than INT_hwType, so index 12
	 * is the last valid slot.
	 */
	private static final int INT_PROPERTIES_COUNT = 13;

	/**
	 * Index for 'hwType' in the int properties array.
	 */
	protected static final int INT_hwType = 12;

	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 12;
	private static final int CHILD_GROUPS_COUNT = 3;

	/**
	 * Names of this type and the types it derives from; getSuperElements hands out a copy so this
	 * shared array is never exposed.
	 */
	private static final String[] superElements = new String[] {
		"FirmwareLineCardUartWithoutProxyElem", "ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface", "EposElement", "FC20Element",
		"FirmwareElem", "FirmwareLineCardUartBaseElem",
		"FirmwareUpdateInterface", "FirmwareVersionInterface",
		"ReferenceableInterface"
	 };

	/**
	 * Shared by all instances and null until the first constructor call or
	 * elementTypeDescription() call builds it.
	 */
	private static ElementTypeDescription elementTypeDescription=null;

	protected FirmwareLineCardUartWithoutProxyElem (DsElementInitializerObject dsElementInitializerObject) {

		super (dsElementInitializerObject);

		// Only the first construction builds the description; later instances reuse the stored
		// one.
		if (FirmwareLineCardUartWithoutProxyElem.elementTypeDescription == null) {
		 	createElementTypeDescription();
		}
	 }

	/**
	 * Generic constructor implementation.
	 */
	public FirmwareLineCardUartWithoutProxyElem(Map propertiesAndReferences) throws QuickletException {

		// Runs the protected constructor with the static initializer object, so the type
		// description exists before the arrays are created.
		this(FirmwareLineCardUartWithoutProxyElem.dsElementInitializerObject);

		// Create and set up arrays
		initArrays();

		// initArrays replaces the feature arrays with fresh ones, so filling them from the map
		// must come afterwards or the values would be lost.
		setFields(propertiesAndReferences);
	}

	/**
	 * Generic constructor implementation.
	 */
	public FirmwareLineCardUartWithoutProxyElem(DecodeData buffer) throws QuickletException {

		this(FirmwareLineCardUartWithoutProxyElem.dsElementInitializerObject);

		// Create and set up arrays
		initArrays();

		// Decoding follows initArrays for the same reason: the decoded values go into the new
		// arrays rather than being overwritten by them.
		decode(buffer);
	}

	public FirmwareLineCardUartWithoutProxyElem() throws QuickletException {

		this(FirmwareLineCardUartWithoutProxyElem.dsElementInitializerObject);

		// Create and set up arrays
		initArrays();
	}

	private static void createElementTypeDescription() {

		PropertyDescription[] propertyList;
		ReferenceDescription[] referenceList;
		ChildGroupDescription[] childGroupList;
		CommandInfo[] commandInfos;

		// Only one new property is added here; the empty reference and child-group arrays mean the
		// parent's lists carry over unchanged.
		propertyList = new PropertyDescription[1];
		referenceList = new ReferenceDescription[0];
		childGroupList = new ChildGroupDescription[0];


		try {
			// The description is tied to array slot INT_hwType, and 30 is the same number
			// setHwType uses to look up this description in the merged property list.
			propertyList[0] = FirmwareLineCardUartWithoutProxyElem.elementServices.createPropertyDescription(
				"hwType"
				, ElementPropertyType.INT
				, FeatureCategory.CONFIG
				, false
				, true
				, 1
				, 1
				, false
				, INT_hwType
				, 30
				, int.class
				, FirmwareLineCardUartWithoutProxyElem.elementServices.getFeatureCodecInt()
				, null
			);

		} catch (RuntimeException e) {
			// A failure is logged and rethrown, so the calling constructor or accessor fails, the
			// description stays null, and the next call tries to build it again.
			String msg = FirmwareLineCardUartWithoutProxyElem.getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"FirmwareLineCardUartWithoutProxyElem"}, e);
			FirmwareLineCardUartWithoutProxyElem.log.logp(Level.ERROR, "FirmwareLineCardUartWithoutProxyElem", "static()", msg.toString() );
			throw new RuntimeException(msg);
		}

		commandInfos = new CommandInfo[2];

		commandInfos[0] = CommandPoolImpl.rqSetCustomerText;
		commandInfos[1] = CommandPoolImpl.rqUpdateIncompatibleFirmware;

		// Parent properties come first and this class's one is appended after them; if the parent
		// has n entries, hwType sits at index n. setHwType reads index 30, which therefore assumes
		// the parent contributes exactly 30 entries.
		PropertyDescription[] fatherProperties = FirmwareLineCardUartBaseElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = FirmwareLineCardUartBaseElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = FirmwareLineCardUartBaseElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		FirmwareLineCardUartWithoutProxyElem.elementTypeDescription =
			FirmwareLineCardUartWithoutProxyElem.elementServices.createElementTypeDescription(
				newPropertyList
				, newReferenceList
				, newChildGroupList
				, commandInfos
				, Discipline.FIRE
				, ElementCategory.FIRMWARE
				, "FirmwareLineCardUartWithoutProxyElem"
				, false
				, 36
			);
	}

	private void initArrays() {

		// Create arithmetic arrays
		featureArray.intProperties = new int[FirmwareLineCardUartWithoutProxyElem.INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[FirmwareLineCardUartWithoutProxyElem.LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[FirmwareLineCardUartWithoutProxyElem.BOOLEAN_PROPERTIES_COUNT];
		// Create object array
		featureArray.objectProperties = new Object[FirmwareLineCardUartWithoutProxyElem.OBJECT_PROPERTIES_COUNT];
		// Create the list of child groups. We do not know the children here yet.
		featureArray.childGroupList = super.createList(CHILD_GROUPS_COUNT);

		// Sets default values through the chain of overrides after every array has been allocated.
		initDerivedPropertiesArrays();
	}

	/**
	 * Initialize the properties defined in this class and the derived properties
	 * from the super classes.
	 */
	protected void initDerivedPropertiesArrays() {
		// Parent defaults are set first; this class then sets only its own slot, hwType, to 0.
		super.initDerivedPropertiesArrays();
		featureArray.intProperties[INT_hwType] = 0;
	}

	@Override
	public ElementTypeDescription getElementTypeDescription() {
		return FirmwareLineCardUartWithoutProxyElem.elementTypeDescription;
	}

	/**
	 * Get the ElementTypeDescription.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (FirmwareLineCardUartWithoutProxyElem.elementTypeDescription == null) {
			FirmwareLineCardUartWithoutProxyElem.createElementTypeDescription();
		}

		return FirmwareLineCardUartWithoutProxyElem.elementTypeDescription;
	}

	@Override
	public String[] getSuperElements() {

		// Returns a copy, so callers cannot alter the shared list of names.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

		return arrayToReturn;
	}

	public int getHwType() {
		return featureArray.intProperties[INT_hwType];
	}

	public final boolean setHwType(int value) {
		// Compares and updates under the instance lock, so the check and the write happen as one
		// step.
		synchronized(this) {
			if (value != featureArray.intProperties[INT_hwType]) {

				featureArray.intProperties[INT_hwType] = value;

				// If persisting fails, the method returns false. The new value has already been
				// written to memory, and watchers are not notified.
				if (!storePersistentValue (getElementTypeDescription().getPropertyList()[30],30))
					return false;

				notifyElementWatches();
			}
		}
		// Also returns true when the value is unchanged; in that case nothing is stored and no
		// watcher is notified.
		return true;
	}

	/**
	 * Interface containing all allowed commands for this element.
	 */
	public interface Commands extends FirmwareLineCardUartBaseElem.Commands {
	}
}
