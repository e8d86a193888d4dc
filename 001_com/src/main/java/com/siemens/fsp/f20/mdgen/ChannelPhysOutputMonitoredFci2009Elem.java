/*
 * Defines an element type for a physical output channel that adds calibrationResistance,
 * failsafePosition, isMonitored, isOutputActivatedOnDegradedSignal, outputMode, outputPulseLength
 * and useOutputPulse to the parent output channel and overrides its hwAddress, hwCategory and
 * hwType. Values live in typed arrays of the inherited featureArray, addressed by the index
 * constants below. The public constructors size those arrays, apply defaults, then fill them from
 * a property map or a decode buffer. All instances share one static type description, built lazily
 * by merging this class's property descriptions into the parent's. Setters lock the instance,
 * persist a changed value and then notify element watches.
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
* <b><font color="blue">ChannelPhysOutputMonitoredFci2009Elem Element</font></b><br>
* Basis für monitored Output Modules. Enthält einen Parameter für den Kalibrierwert.<br>
*/
public class ChannelPhysOutputMonitoredFci2009Elem extends 
	ChannelPhysOutputElem implements ChannelPhysMonitoredInterface, ResistanceCalibrationInterface{

	/**
	 * Each count sizes a typed array in initArrays and is one more than the highest index used: 14
	 * int slots cover calibrationResistance at 13, and slots 10 to 12 hold the inherited
	 * hwAddress, hwCategory and hwType.
	 */
	private static final int INT_PROPERTIES_COUNT       = 14;
	protected static final int INT_calibrationResistance = 13;
	
	/**
	 * Five long slots cover index 4, where outputPulseLength is stored as a duration.
	 */
	private static final int LONG_PROPERTIES_COUNT      = 5;
	protected static final int LONG_outputPulseLength          = 4;
	
	/**
	 * Seven boolean slots cover indices 4 to 6 used by the three boolean properties below.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT   = 7;
	protected static final int BOOLEAN_isMonitored             = 4;
	protected static final int BOOLEAN_isOutputActivatedOnDegradedSignal = 5;
	protected static final int BOOLEAN_useOutputPulse               = 6;
	
	private static final int BYTE_PROPERTIES_COUNT      = 1;
	
	/**
	 * Thirteen object slots cover the two enum properties at 11 and 12.
	 */
	private static final int OBJECT_PROPERTIES_COUNT    = 13;
	protected static final int OBJECT_failsafePosition         = 11;
	protected static final int OBJECT_outputMode               = 12;
	
	/**
	 * These counts only size the child group and reference lists built in initArrays.
	 */
	private static final int CHILD_GROUPS_COUNT         = 2;
	
	private static final int REFERENCES_COUNT           = 1;
	
	/**
	 * This type's own name comes first, then the supertype names in alphabetical order;
	 * getSuperElements hands out copies, so this shared array is not exposed.
	 */
	private static final String[] superElements = {
		"ChannelPhysOutputMonitoredFci2009Elem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ChannelPhysElem",
		"ChannelPhysMonitoredInterface",
		"ChannelPhysOutputElem",
		"ChannelPhysWithProxyElem",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"EposElement",
		"FC20Element",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferencablePhysicalChannelInterface",
		"ReferenceableInterface",
		"ResistanceCalibrationInterface" };
	
	/**
	 * Shared by every instance; it stays null until the first constructor call or the first call
	 * to the static accessor.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	/** 
	* Creates a new ChannelPhysOutputMonitoredFci2009Elem element.
	*/
	protected ChannelPhysOutputMonitoredFci2009Elem(DsElementInitializerObject init) {
		super(init);
		// Building happens only once per class; later instances reuse the description.
		if (elementTypeDescription == null) {
			createElementTypeDescription();			
		}
	}
 
	public ChannelPhysOutputMonitoredFci2009Elem(Map propertiesAndReferences) throws QuickletException {
		// initArrays must run before setFields, because setFields writes into the arrays it
		// creates and relies on the defaults it sets.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
 
	public ChannelPhysOutputMonitoredFci2009Elem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// Decoding likewise needs the sized and defaulted arrays, so the order of these two calls
		// matters.
		decode(buffer);
	}
 
	public ChannelPhysOutputMonitoredFci2009Elem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Leaves the element with only the default values from initDerivedPropertiesArrays.
		initArrays();
	}

	/** 
	* Creates a new ElementTypeDescription instance for ChannelPhysOutputMonitoredFci2009Elem element.
	*/
	private static void createElementTypeDescription() {

		// Positions 2, 3 and 4 of propertyList hold hwAddress, hwCategory and hwType, which
		// replace parent entries rather than add to them.
		int[] overwrittenPropertyIndexList = {  2, 3, 4 };

		// Exactly ten own descriptions, each filled in the try block below.
		PropertyDescription[] propertyList  = new PropertyDescription[10];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try {
			// The int slot index ties this description to the array slot that
			// getCalibrationResistance and setCalibrationResistance use.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("calibrationResistance", ElementPropertyType.INT, FeatureCategory.PROCESS, true, true,  1,  1, false, INT_calibrationResistance, 31, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

			// The enum class is loaded once and cached in a static field, and FREEZE is given as
			// the default value.
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("failsafePosition",     ElementPropertyType.ENUM, FeatureCategory.CONFIG, false,  true,                     1, 1, false, OBJECT_failsafePosition, 32, failsafePositionEnumClass == null ? (failsafePositionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.FailsafePositionEnum")) : failsafePositionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), FailsafePositionEnum.FREEZE);

			// Slots 10, 11 and 12 are passed directly because the hw properties belong to the
			// parent, and this class has no constants for them.
			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress",           ElementPropertyType.INT, FeatureCategory.CONFIG, false,  true,                     1, 1, false,  10, 33, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory",          ElementPropertyType.INT, FeatureCategory.CONFIG, false,  true,                     1, 1, false,  11, 34, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

			propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("hwType",              ElementPropertyType.INT, FeatureCategory.CONFIG, false,  true,                     1, 1, false,  12, 35, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

			propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("isMonitored",          ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true,  1, 1,  false, BOOLEAN_isMonitored, 36, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);

			propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("isOutputActivatedOnDegradedSignal", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true,  1, 1,  false, BOOLEAN_isOutputActivatedOnDegradedSignal, 37, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);

			propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("outputMode",           ElementPropertyType.ENUM, FeatureCategory.CONFIG, false,  true,                 1, 1, false, OBJECT_outputMode, 38, outputModePeripheryModuleEnumClass == null ? (outputModePeripheryModuleEnumClass = loadClass("com.siemens.fsp.f20.mdgen.OutputModePeripheryModuleEnum")) : outputModePeripheryModuleEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), OutputModePeripheryModuleEnum.OFF_ON);

			// The duration type is stored in a long slot and uses the duration codec.
			propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("outputPulseLength", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false,  true,                 1, 1, false, LONG_outputPulseLength, 39, long.class, AbstractDsElement.elementServices.getFeatureCodecDuration(), null);

			propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("useOutputPulse", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false,  true,                1, 1, false, BOOLEAN_useOutputPulse, 40, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);

		}
		catch (RuntimeException e) {

			// Any runtime failure while building descriptions is logged at ERROR level and
			// rethrown with a message that names this type.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ChannelPhysOutputMonitoredFci2009Elem" }, e);

			AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysOutputMonitoredFci2009Elem", "static()", msg.toString());

			// Because the rethrow skips the assignment at the end of this method, the description
			// stays null and the next constructor or accessor call tries again.
			throw new RuntimeException(msg);

		}

		// rqSetCustomerText is the only command listed for this type.
		CommandInfo[] commandInfos = {
			CommandPoolImpl.rqSetCustomerText,
		};

		PropertyDescription[] fatherProperties = ChannelPhysOutputElem.elementTypeDescription().getPropertyList();

		// The merged length is parent count plus 10 minus 3. For example, a parent with 30
		// properties yields 37, because three own entries overwrite parent entries.
		List newPropertys = AbstractDsElement.copyFeatureList(
			fatherProperties,
			propertyList,
			overwrittenPropertyIndexList,
			fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

		// The target array is given the same computed length, so toArray fills it in place.
		PropertyDescription[] newPropertyList = (PropertyDescription[])
			newPropertys.toArray(
				new PropertyDescription[
					fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		ReferenceDescription[] fatherReferences = ChannelPhysOutputElem.elementTypeDescription().getReferenceList();
		// The own reference and child group arrays are empty, so both merged lists are plain
		// copies of the parent's lists in new arrays.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList,    0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList,    0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Publishing the description last means it stays null if any earlier step throws.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysOutputMonitoredFci2009Elem", false, 46);
	}

	/** 
	* Creates and initializes all arrays for the features (properties, references and child groups) stored in this element.
	*/
	private void initArrays() {
		// Each instance gets fresh arrays; only the type description is shared.
		featureArray.intProperties           = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties          = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties       = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties          = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties        = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList          = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList				= createList(REFERENCES_COUNT);
		// Defaults are applied right after sizing, so every constructor path starts from them.
		initDerivedPropertiesArrays();
	}

	/**
	* Calls super.initDerivedPropertiesArrays() and sets default values for all
	* properties with default values.
	*/
	protected void initDerivedPropertiesArrays() {
		// The parent sets its defaults first, so the assignments below win for any slot both
		// classes write, such as slots 10 to 12.
		super.initDerivedPropertiesArrays();
		featureArray.intProperties[INT_calibrationResistance]                = 0;
		featureArray.booleanProperties[BOOLEAN_isMonitored]                  = true;
		featureArray.booleanProperties[BOOLEAN_isOutputActivatedOnDegradedSignal] = true;
		// outputPulseLength defaults to 20000 in the duration's long slot.
		featureArray.longProperties[LONG_outputPulseLength]                 = 20000;
		featureArray.booleanProperties[BOOLEAN_useOutputPulse]                      = false;
		// inherited hwAddress, hwCategory and hwType
		featureArray.intProperties[10]                   = 1;
		featureArray.intProperties[11]                       = 65;
		featureArray.intProperties[12]                           = 400;
	}
            		
	/** 
	* Gets the element type description for this ChannelPhysOutputMonitoredFci2009Elem element.
	*/
	public ElementTypeDescription getElementTypeDescription() {
 		// Returns the shared static description. It is non-null once any constructor has
 		// completed, because every constructor path builds it.
 		return elementTypeDescription;
	}
 
	/** 
	* Gets the element type description for ChannelPhysOutputMonitoredFci2009Elem element.
	*/
	public static ElementTypeDescription elementTypeDescription() {
		// Builds the description on demand, so type information is available without creating an
		// instance.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	* Gets a copy of the super elements of the element hierarchy.
	*/
	public String[] getSuperElements() {
		// A fresh copy is returned on every call, so callers cannot change the shared list.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	* Gets property 'calibrationResistance'
	*/
	public int getCalibrationResistance() {
		return featureArray.intProperties[INT_calibrationResistance];
	}

	/**
	* Gets property 'failsafePosition'
	*/
	public FailsafePositionEnum getFailsafePosition() {
		return (FailsafePositionEnum)featureArray.objectProperties[OBJECT_failsafePosition];
	}

	/**
	* Gets property 'isMonitored'
	*/
	public boolean getIsMonitored() {
		return featureArray.booleanProperties[BOOLEAN_isMonitored];
	}

	/**
	* Gets property 'isOutputActivatedOnDegradedSignal'
	*/
	public boolean getIsOutputActivatedOnDegradedSignal() {
		return featureArray.booleanProperties[BOOLEAN_isOutputActivatedOnDegradedSignal];
	}

	/**
	* Gets property 'outputMode'
	*/
	public OutputModePeripheryModuleEnum getOutputMode() {
		return (OutputModePeripheryModuleEnum)featureArray.objectProperties[OBJECT_outputMode];
	}

	/**
	* Gets property 'outputPulseLength'
	*/
	public long getOutputPulseLength() {
		return featureArray.longProperties[LONG_outputPulseLength];
	}

	/**
	* Gets property 'useOutputPulse'
	*/
	public boolean getUseOutputPulse() {
		return featureArray.booleanProperties[BOOLEAN_useOutputPulse];
	}

	/**
	* Sets property 'calibrationResistance'
	*/
	public final boolean setCalibrationResistance(int value) {
		// Every setter follows this pattern: under the instance lock, an equal value returns true
		// without persisting or notifying. A different value is written, persisted, and only then
		// announced to the watches.
		synchronized (this) {
			if (value != featureArray.intProperties[INT_calibrationResistance]) {
				featureArray.intProperties[INT_calibrationResistance] = value;
				// If persisting fails, the method returns false while the new value stays in the
				// array, and no watch is notified.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31 )) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
		}
		return true;
	}

	/**
	* Sets property 'failsafePosition'
	*/
	public final boolean setFailsafePosition(FailsafePositionEnum value) {
		synchronized (this) {
			// value must be non-null, since equals is called on it; the current slot value may be
			// null.
			if (!value.equals(featureArray.objectProperties[OBJECT_failsafePosition])) {
				featureArray.objectProperties[OBJECT_failsafePosition] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32 )) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
		}
		return true;
	}

	/**
	* Sets property 'isMonitored'
	*/
	public final boolean setIsMonitored(boolean value) {
		synchronized (this) {
			// Primitive properties are compared with !=, so setting the current value again is a
			// no-op that returns true.
			if (value != featureArray.booleanProperties[BOOLEAN_isMonitored]) {
				featureArray.booleanProperties[BOOLEAN_isMonitored] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33 )) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
		}
		return true;
	}

	/**
	* Sets property 'isOutputActivatedOnDegradedSignal'
	*/
	public final boolean setIsOutputActivatedOnDegradedSignal(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_isOutputActivatedOnDegradedSignal]) {
				featureArray.booleanProperties[BOOLEAN_isOutputActivatedOnDegradedSignal] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34)) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
		}
		return true;
	}

	/**
	* Sets property 'outputMode'
	*/
	public final boolean setOutputMode(OutputModePeripheryModuleEnum value) {
		synchronized (this) {
			// As with failsafePosition, a null value throws NullPointerException before anything
			// is written.
			if (!value.equals(featureArray.objectProperties[OBJECT_outputMode])) {
				featureArray.objectProperties[OBJECT_outputMode] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35)) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
		}
		return true;
	}

	/**
	* Sets property 'outputPulseLength'
	*/
	public final boolean setOutputPulseLength(long value) {
		synchronized (this) {
			// The duration is compared and stored as a raw long.
			if (value != featureArray.longProperties[LONG_outputPulseLength]) {
				featureArray.longProperties[LONG_outputPulseLength] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[36], 36 )) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
		}
		return true;
	}

	/**
	* Sets property 'useOutputPulse'
	*/
	public final boolean setUseOutputPulse(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_useOutputPulse]) {
				featureArray.booleanProperties[BOOLEAN_useOutputPulse] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[37], 37 )) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
		}
		return true;
	}

	static Class loadClass( String className ) {
		try {
			// Wraps Class.forName so that the enum-class caching in the description builder can
			// run inside an expression.
			return Class.forName( className );
		}
		catch (ClassNotFoundException e) {
			// A missing class is rethrown as NoClassDefFoundError, an Error, so the
			// RuntimeException handler in createElementTypeDescription does not catch it.
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}

	/**
	 * Lazily filled caches for the two enum classes loaded while building the type description.
	 */
	static Class failsafePositionEnumClass;
	static Class outputModePeripheryModuleEnumClass;

	/**
	* 	Service interface for ChannelPhysOutputMonitoredFci2009Elem commands.
	*/
	public interface Commands extends
		ChannelPhysMonitoredInterface.Commands,
		ChannelPhysOutputElem.Commands,
		ResistanceCalibrationInterface.Commands {
	}

}
