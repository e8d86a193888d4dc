/*
 * Defines an HVAC input logical-channel element type whose features are BACnet multistate-value
 * event input properties plus one physical-channel reference, layered on ChannelLogHvacElem. A
 * single static ElementTypeDescription is built lazily on first construction or first call to
 * elementTypeDescription(), by appending this type's property, reference and child-group
 * descriptions to the parent type's lists. Each instance keeps its values in the shared
 * featureArray, split into int, long, boolean, byte and object arrays and addressed through the
 * index constants. Constructors first size those arrays and write defaults, then optionally fill
 * them from a map or a decode buffer. Setters exist here only for the PROCESS-category properties
 * and notify element watches only when a value actually changes.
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

public class ChannelLogInputHvacInactiveElem extends ChannelLogHvacElem implements BACnetMultistateValueEventInputInterface 
{

	// count of elementary Int Values of property list
	private static final int INT_PROPERTIES_COUNT = 7;
	/**
	 * Each index must stay below its array's count constant, because initArrays sizes the arrays
	 * from those counts; for example eventState to reliability use int slots 3 to 6, which fit in
	 * an array of 7.
	 */
	protected static final int INT_eventState = 3;
	protected static final int INT_numberOfStates = 4;
	protected static final int INT_presentValue = 5;
	protected static final int INT_reliability = 6;

	// count of elementary Long Values of property list
	private static final int LONG_PROPERTIES_COUNT = 4;
	/**
	 * Long slots 1 to 3 hold the three event timestamps and fit in the array of 4 that initArrays
	 * creates.
	 */
	protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
	protected static final int LONG_eventTimeStamp2ToFault = 2;
	protected static final int LONG_eventTimeStamp3ToNormal = 3;

	// count of elementary boolean Values of property list
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	protected static final int BOOLEAN_statusFlag1InAlarm = 1;
	protected static final int BOOLEAN_statusFlag2Fault = 2;

	// count of Elementary byte or String property list
	private static final int BYTE_PROPERTIES_COUNT = 1;

	// count of other property list
	private static final int OBJECT_PROPERTIES_COUNT = 12;
	/**
	 * Object slots 7 to 11 hold the enum and string values; getters cast them back to their
	 * declared types, so storing any other type here makes those getters throw ClassCastException.
	 */
	protected static final int OBJECT_ackedTransition1ToOffNormal = 7;
	protected static final int OBJECT_ackedTransition2ToFault = 8;
	protected static final int OBJECT_ackedTransition3ToNormal = 9;
	protected static final int OBJECT_bacnetObjectName = 10;
	protected static final int OBJECT_presentValueMVInput = 11;

	/**
	 * Used only as the size passed to createList for the child group list.
	 */
	private static final int CHILD_GROUPS_COUNT = 10;

	// count of references or children in reference list or ChildGroup
	private static final int REFERENCES_COUNT = 1;

	/**
	 * Type names this element counts as, including its own; getSuperElements hands out copies of
	 * it.
	 */
	private static final String[] superElements = new String[] {
		"ChannelLogInputHvacInactiveElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface", 
		"BACnetMultistateValueEventInputInterface",
		"BACnetMultistateValueEventInterface",
		"BACnetMultistateValueInterface",
		"BACnetStructuredViewInterface", 
		"ChannelLogElem",
		"ChannelLogHvacElem",
		"ChannelLogInterface",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"EposElement",
		"FC20Element",
		"ReferencableLogicalChannelInterface",
		"ReferenceableInterface"
		};
		
	/**
	 * Shared by every instance, created once by createElementTypeDescription and then returned by
	 * both description accessors.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Every other constructor chains here, so the static type description exists before any array
	 * setup or decoding runs.
	 */
	protected ChannelLogInputHvacInactiveElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// ensure if class element type description is available
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}

	/**
	 * Arrays must exist before setFields runs, since the values from the map are written into
	 * them.
	 */
	public ChannelLogInputHvacInactiveElem(Map propertiesAndReferences) throws QuickletException {
		this (dsElementInitializerObject);
		// this is a top level element: construct the featureArrays
		initArrays();
		setFields(propertiesAndReferences);
	}


	/**
	 * Defaults are written first, so any feature the buffer does not carry keeps its default value
	 * after decode.
	 */
	public ChannelLogInputHvacInactiveElem(DecodeData buffer) throws QuickletException {
		this (dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Produces an element that holds only the defaults set by initDerivedPropertiesArrays.
	 */
	public ChannelLogInputHvacInactiveElem() throws QuickletException {
		this (dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds the description from four parts in order: own property descriptions, own reference,
	 * the parent's lists merged with them, and finally the commands, discipline and category. The
	 * parent's static description is fetched three times, so ChannelLogHvacElem must be able to
	 * build its own description first.
	 */
	private static void createElementTypeDescription() {

	    // One entry, so the merged reference list is one shorter than parent plus own references.
	    int referenceListOverwriting[] = {0};

		// new properties
		PropertyDescription properties[] = new PropertyDescription[14];

		// new references
		ReferenceDescription references[] = new ReferenceDescription[REFERENCES_COUNT];

		// No child groups of its own, so the merged child group list ends up a copy of the
		// parent's.
		ChildGroupDescription childGroups[] = new ChildGroupDescription[0];

		// Any RuntimeException raised while describing a property is logged and rethrown as a new
		// RuntimeException that carries only the formatted message text.
		try {
			// The ternary loads the enum class on first use and caches it in the static field, so
			// the next two descriptions reuse the same Class object; the last argument is the
			// default value, ACKED.
			properties[0] = elementServices.createPropertyDescription("ackedTransition1ToOffNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_ackedTransition1ToOffNormal, 12
							, (ackedTransitionEnumClass == null) ? (ackedTransitionEnumClass = loadClass( "com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : ackedTransitionEnumClass
							, elementServices.getFeatureCodecEnum()
							, BACnetAckedTransitionEnum.ACKED);
			properties[1] = elementServices.createPropertyDescription("ackedTransition2ToFault", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_ackedTransition2ToFault, 13
							, (ackedTransitionEnumClass == null) ? (ackedTransitionEnumClass = loadClass( "com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : ackedTransitionEnumClass
							, elementServices.getFeatureCodecEnum()
							, BACnetAckedTransitionEnum.ACKED);
			properties[2] = elementServices.createPropertyDescription("ackedTransition3ToNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_ackedTransition3ToNormal, 14
							, (ackedTransitionEnumClass == null) ? (ackedTransitionEnumClass = loadClass( "com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : ackedTransitionEnumClass
							, elementServices.getFeatureCodecEnum()
							, BACnetAckedTransitionEnum.ACKED);
			// A CONFIG property with an empty string as its default value, unlike the PROCESS
			// properties beside it.
			properties[3] = elementServices.createPropertyDescription("bacnetObjectName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_bacnetObjectName, 15
							, (stringClass == null) ? (stringClass = loadClass( "java.lang.String")) : stringClass
							, elementServices.getFeatureCodecString()
							, "");
			// Primitive properties pass int.class, long.class or boolean.class directly with a
			// null default; their defaults are written into the arrays by
			// initDerivedPropertiesArrays.
			properties[4] = elementServices.createPropertyDescription("eventState", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_eventState, 16
							, int.class
							, elementServices.getFeatureCodecInt()
							, null);
			properties[5] = elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, LONG_eventTimeStamp1ToOffNormal, 17
							, long.class
							, elementServices.getFeatureCodecDateTime()
							, null);
			properties[6] = elementServices.createPropertyDescription("eventTimeStamp2ToFault", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, LONG_eventTimeStamp2ToFault, 18
							, long.class
							, elementServices.getFeatureCodecDateTime()
							, null);
			properties[7] = elementServices.createPropertyDescription("eventTimeStamp3ToNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, LONG_eventTimeStamp3ToNormal, 19
							, long.class
							, elementServices.getFeatureCodecDateTime()
							, null);
			properties[8] = elementServices.createPropertyDescription("numberOfStates", ElementPropertyType.INT, FeatureCategory.CONFIG, false, false, 1, 1, false, INT_numberOfStates, 20
							, int.class
							, elementServices.getFeatureCodecInt()
							, null);
			properties[9] = elementServices.createPropertyDescription("presentValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_presentValue, 21
							, int.class
							, elementServices.getFeatureCodecInt()
							, null);
			// Described with INACTIVE as its default and stored in object slot 11; no setter for
			// it exists in this class.
			properties[10] = elementServices.createPropertyDescription("presentValueMVInput", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_presentValueMVInput, 22
							, (mvInputStateEnumClass == null) ? (mvInputStateEnumClass = loadClass( "com.siemens.fsp.f20.mdgen.MVInputStateEnum")) : mvInputStateEnumClass
							, elementServices.getFeatureCodecEnum()
							, MVInputStateEnum.INACTIVE);
			properties[11] = elementServices.createPropertyDescription("reliability", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_reliability, 23
							, int.class
							, elementServices.getFeatureCodecInt()
							, null);
			properties[12] = elementServices.createPropertyDescription("statusFlag1InAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_statusFlag1InAlarm, 24
							, boolean.class
							, elementServices.getFeatureCodecBoolean()
							, null);
			properties[13] = elementServices.createPropertyDescription("statusFlag2Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_statusFlag2Fault, 25
							, boolean.class
							, elementServices.getFeatureCodecBoolean()
							, null);
		} catch (RuntimeException ex) {
			// The original exception goes to getErrorMessage for the text, and the element id
			// fills the message parameter.
			String message = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{ "ChannelLogInputHvacInactiveElem" }, ex);
			log.logp(Level.ERROR, "ChannelLogInputHvacInactiveElem", "static()", message.toString());
			throw new RuntimeException(message);
		}

		// References
		references[0] = elementServices.createReferenceDescription("physicalChannel", FeatureCategory.CONFIG, "ReferencablePhysicalChannelInterface", true, true, false, "PanelElem", "logicalChannel", true, false, 0, 1, true, 0, 27
							, elementServices.getFeatureCodecReference());

		// Only these two commands are passed to the new description; the parent's command list is
		// not merged in here.
		CommandInfo[] commands = new CommandInfo[] {
				CommandPoolImpl.rqRemoveDevice,
				CommandPoolImpl.rqSetCustomerText
		};
		// Parent properties come first and this type's 14 follow, so with, say, 10 parent
		// properties the own descriptions land at positions 10 to 23.
		PropertyDescription[] fatherProperties  = ChannelLogHvacElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newProperties		= new PropertyDescription[fatherProperties.length + properties.length];
		int fatherIndex = 0;
		System.arraycopy(fatherProperties, 0, newProperties, fatherIndex, fatherProperties.length);
		fatherIndex += fatherProperties.length;
		System.arraycopy(properties, 0, newProperties, fatherIndex, properties.length);
		
		// With the single overwriting entry, the target size is parent plus 1 minus 1: a parent
		// holding 3 references yields a merged list of exactly 3.
		ReferenceDescription[] fatherReferences = ChannelLogHvacElem.elementTypeDescription().getReferenceList();
		// method instead of System.arraycopy because of refernce overwriting! 
		List referenceList = copyFeatureList(fatherReferences, references, referenceListOverwriting, fatherReferences.length + references.length - referenceListOverwriting.length);
		// toArray receives an array of the computed size, so when the list from copyFeatureList
		// has that size its contents fill the supplied array.
		ReferenceDescription[] newReferences = (ReferenceDescription [])referenceList.toArray(new ReferenceDescription[fatherReferences.length + references.length - referenceListOverwriting.length]);
	
		
		// Merged like the properties, parent first; with no own groups the copy only duplicates
		// the parent array.
		ChildGroupDescription[] fatherChildGroups   = ChannelLogHvacElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroups		= new ChildGroupDescription[fatherChildGroups.length + childGroups.length];
		fatherIndex = 0; 
		System.arraycopy(fatherChildGroups, 0, newChildGroups, fatherIndex , fatherChildGroups.length);
		fatherIndex += fatherChildGroups.length ;
		System.arraycopy(childGroups, 0, newChildGroups, fatherIndex, childGroups.length);
	
		String elementId = "ChannelLogInputHvacInactiveElem";
		boolean isMessageElement = false;
		int defaultRecyclePeriod = 39;
		// The merged arrays, commands and fixed metadata (FIRE discipline, INPUT_HVAC category,
		// recycle period 39, not a message element) become the single shared description.
		elementTypeDescription = elementServices.createElementTypeDescription (newProperties
				, newReferences
				, newChildGroups
				, commands
				, Discipline.FIRE
				, ElementCategory.INPUT_HVAC
				, elementId
				, isMessageElement
				, defaultRecyclePeriod
				);
	}


	/**
	 * Replaces every feature array in featureArray with fresh ones sized by the count constants,
	 * then writes defaults; any values held before are lost.
	 */
	private void initArrays() {
		// this is a top level element: construct the featureArrays
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// Both lists are created with capacities from the count constants rather than grown from
		// the merged descriptions.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		
		// Must run after the arrays are allocated, since it writes into them by index.
		initDerivedPropertiesArrays();
	}

	/**
	 * Calls the parent first so the parent's defaults are in place, then writes this type's
	 * defaults into its own slots; a subclass overriding this should call super the same way.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
		featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
		featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
		featureArray.intProperties[INT_eventState] = 0;
		featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0L;
		featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0L;
		featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0L;
		// Defaults differ from the zero values Java gives new arrays: three states and present
		// value 1.
		featureArray.intProperties[INT_numberOfStates] = 3;
		featureArray.intProperties[INT_presentValue] = 1;
		featureArray.intProperties[INT_reliability] = 0;
		featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
		featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
	}

	/**
	 * Returns the static description, which the constructor has already created for any instance.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Static entry point that builds the description if no instance has been created yet;
	 * subclasses rely on it to get this type's merged lists.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null)
			// ensure if class element type description is available
			createElementTypeDescription();		
		return elementTypeDescription;
	}
	/**
	 * Returns a fresh array each call, so callers can change the result without altering the
	 * shared static list.
	 */
	public String[] getSuperElements() {	
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn; 
	}

	/**
	 * Merges the command constants of the event input interface and the parent element into one
	 * interface.
	 */
	public interface Commands extends BACnetMultistateValueEventInputInterface.Commands,
								  ChannelLogHvacElem.Commands{}
	
	/**
	 * Plain reads of featureArray without locking; object getters cast the stored entry, so a null
	 * slot comes back as null.
	 */
	public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
	}

	public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
	}

	public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
	}

	/**
	 * Stored in an object slot; no setter for it exists in this class.
	 */
	public String getBacnetObjectName() {
		return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
	}

	/**
	 * Primitive getters read the array directly and return the default written by
	 * initDerivedPropertiesArrays until a setter or decode changes it.
	 */
	public int getEventState() {
		return featureArray.intProperties[INT_eventState];
	}

	public long getEventTimeStamp1ToOffNormal() {
		return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
	}

	public long getEventTimeStamp2ToFault() {
		return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
	}

	public long getEventTimeStamp3ToNormal() {
		return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
	}

	public int getNumberOfStates() {
		return featureArray.intProperties[INT_numberOfStates];
	}

	public int getPresentValue() {
		return featureArray.intProperties[INT_presentValue];
	}

	public MVInputStateEnum getPresentValueMVInput() {
		return (MVInputStateEnum)featureArray.objectProperties[OBJECT_presentValueMVInput];
	}

	public int getReliability() {
		return featureArray.intProperties[INT_reliability];
	}

	public boolean getStatusFlag1InAlarm() {
		return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
	}

	public boolean getStatusFlag2Fault() {
		return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
	}


	/**
	 * Every branch returns true; the lock on this keeps the compare and the write together against
	 * other synchronized setters of the same element.
	 */
	public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
		synchronized(this) {
		// Calling equals on the argument means a null value throws NullPointerException before
		// anything is stored.
		if (value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]))
			return true;
		featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
		// Watches are notified while the lock is still held, after the new value is already
		// stored.
		notifyElementWatches();
		return true;
	}}

	public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
		synchronized(this) {
		if (value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault]))
			return true;
		featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
		notifyElementWatches();
		return true;
	}}

	public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
		synchronized(this) {
		if (value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]))
			return true;
		featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
		notifyElementWatches();
		return true;
	}}

	/**
	 * Same compare, store and notify pattern as the enum setters, using == for the primitive
	 * value.
	 */
	public final boolean setEventState(int value) {
		synchronized(this) {
		if (value == featureArray.intProperties[INT_eventState])
			return true;
		featureArray.intProperties[INT_eventState] = value;
		notifyElementWatches();
		return true;
	}}

	public final boolean setEventTimeStamp1ToOffNormal(long value) {
		synchronized(this) {
		if (value == featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal])
			return true;
		featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
		notifyElementWatches();
		return true;
	}}

	public final boolean setEventTimeStamp2ToFault(long value) {
		synchronized(this) {
		if (value == featureArray.longProperties[LONG_eventTimeStamp2ToFault])
			return true;
		featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
		notifyElementWatches();
		return true;
	}}

	public final boolean setEventTimeStamp3ToNormal(long value) {
		synchronized(this) {
		if (value == featureArray.longProperties[LONG_eventTimeStamp3ToNormal])
			return true;
		featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
		notifyElementWatches();
		return true;
	}}

	/**
	 * Changes only the int present value; the presentValueMVInput object slot is left as it is.
	 */
	public final boolean setPresentValue(int value) {
		synchronized(this) {
		if (value == featureArray.intProperties[INT_presentValue])
			return true;
		featureArray.intProperties[INT_presentValue] = value;
		notifyElementWatches();
		return true;
	}}

	public final boolean setReliability(int value) {
		synchronized(this) {
		if (value == featureArray.intProperties[INT_reliability])
			return true;
		featureArray.intProperties[INT_reliability] = value;
		notifyElementWatches();
		return true;
	}}

	/**
	 * Boolean flags follow the same pattern: setting the current value again neither writes nor
	 * notifies.
	 */
	public final boolean setStatusFlag1InAlarm(boolean value) {
		synchronized(this) {
		if (value == featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm])
			return true;
		featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
		notifyElementWatches();
		return true;
	}}

	public final boolean setStatusFlag2Fault(boolean value) {
		synchronized(this) {
		if (value == featureArray.booleanProperties[BOOLEAN_statusFlag2Fault])
			return true;
		featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
		notifyElementWatches();
		return true;
	}}

	/**
	 * Class objects cached by the ternaries in createElementTypeDescription so each class is
	 * looked up once.
	 */
	static Class ackedTransitionEnumClass = null;
	static Class stringClass = null;
	static Class mvInputStateEnumClass = null;

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the static
	 * description code needs no checked exception handling and the RuntimeException handler there
	 * does not catch it.
	 */
	static Class loadClass(String classname) {
		try {
			return Class.forName(classname);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


}
