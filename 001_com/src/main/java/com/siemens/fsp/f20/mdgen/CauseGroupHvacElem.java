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
import com.siemens.fsp.quickstep.logging.Level;

/**
<p>CauseGroupHvacElem is the pure class representation of FSP elements of type CauseGroupHvacElem.</p>
*/
public abstract class CauseGroupHvacElem extends com.siemens.fsp.f20.mdgen.FC20Element
			implements com.siemens.fsp.f20.mdgen.BACnetStructuredViewInterface
			, com.siemens.fsp.f20.mdgen.BACnetBinaryValueEventInterface
{
	/**
		Total amount of int properties of this element, including inherited ones.
	*/
	private static final int INT_PROPERTIES_COUNT = 5 ;
	/** Index for int property eventState */
	protected static final int INT_eventState = 3 ;
	/** Index for int property reliability */
	protected static final int INT_reliability = 4 ;
	/**
		Total amount of long properties of this element, including inherited ones.
	*/
	private static final int LONG_PROPERTIES_COUNT = 4 ;
	/** Index for long property eventTimeStamp1ToOffNormal */
	protected static final int LONG_eventTimeStamp1ToOffNormal = 1 ;
	/** Index for long property eventTimeStamp2ToFault */
	protected static final int LONG_eventTimeStamp2ToFault = 2 ;
	/** Index for long property eventTimeStamp3ToNormal */
	protected static final int LONG_eventTimeStamp3ToNormal = 3 ;
	/**
		Total amount of boolean properties of this element, including inherited ones.
	*/
	private static final int BOOLEAN_PROPERTIES_COUNT = 2 ;
	/** Index for boolean property statusFlag1InAlarm */
	protected static final int BOOLEAN_statusFlag1InAlarm = 0 ;
	/** Index for boolean property statusFlag2Fault */
	protected static final int BOOLEAN_statusFlag2Fault = 1 ;
	/**
		Total amount of object properties of this element, including inherited ones.
	*/
	private static final int OBJECT_PROPERTIES_COUNT = 11 ;
	/** Index for object property ackedTransition1ToOffNormal */
	protected static final int OBJECT_ackedTransition1ToOffNormal = 6 ;
	/** Index for object property ackedTransition2ToFault */
	protected static final int OBJECT_ackedTransition2ToFault = 7 ;
	/** Index for object property ackedTransition3ToNormal */
	protected static final int OBJECT_ackedTransition3ToNormal = 8 ;
	/** Index for object property bacnetObjectName */
	protected static final int OBJECT_bacnetObjectName = 9 ;
	/** Index for object property presentValueBinary */
	protected static final int OBJECT_presentValueBinary = 10 ;
	/**
		Amount of child groups of this element.
	*/
	private static final int CHILD_GROUPS_COUNT = 2 ;
	
	private static final String[] superElements = {
		"CauseGroupHvacElem",
		"ApplicationObjectInterface",
		"BACnetBinaryValueEventInterface",
		"BACnetBinaryValueInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface"};

	private static ElementTypeDescription elementTypeDescription = null;

	protected CauseGroupHvacElem( 
				DsElementInitializerObject init) {
		super(
				init);
		// The description is shared by all instances and is built by the first constructor that
		// finds it missing.
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}

	public CauseGroupHvacElem(
			java.util.Map pars)
			throws com.siemens.fsp.quickstep.loader.QuickletException {
		// Delegating to the initializer constructor runs the parent setup and the description
		// check before the arrays are sized.
		this(
				AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// The arrays and their defaults must exist before setFields writes the values from pars
		// into them.
		setFields(pars);
	}
	
	public CauseGroupHvacElem(
			com.siemens.fsp.quickstep.codec.DecodeData buffer)
			throws com.siemens.fsp.quickstep.loader.QuickletException {
		this(
				AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// Decoding writes into the freshly defaulted arrays. Any property the buffer does not
		// supply keeps its default.
		decode(
				buffer);
	}

	public CauseGroupHvacElem() throws com.siemens.fsp.quickstep.loader.QuickletException {
		this(
				AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds the type description once: this class's twelve properties are appended after
	 * everything FC20Element describes, so parent entries keep their positions. For example, a
	 * parent list of n properties gives a combined list of n + 12, with this class's entries at n
	 * through n + 11.
	 */
	private static void createElementTypeDescription() {
		PropertyDescription[] propertyList = new PropertyDescription[12];
    	ReferenceDescription[] referenceList = new ReferenceDescription[0];
    	ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		try { 
			// Each entry's objectIndex must match the slot that initArrays and the getters and
			// setters use for it. The bitVectorPosition values run 9 to 20 in this class,
			// continuing after the positions already used by the parent, so each property has its
			// own bit.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
				"ackedTransition1ToOffNormal", //name
				ElementPropertyType.ENUM, //datatype
				FeatureCategory.PROCESS, //fCat
				false, //setDuringAdmin
				true, //notifyWatchers
				1, //numElem
				1, //numIndices
				false, //xFeature
				OBJECT_ackedTransition1ToOffNormal, //objectIndex
				9, //bitVectorPosition
				ackedTransitionEnumClass == null ? ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ackedTransitionEnumClass, //dataTypeClass
				AbstractDsElement.elementServices.getFeatureCodecEnum(),
				BACnetAckedTransitionEnum.ACKED);
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
				"ackedTransition2ToFault", //name
				ElementPropertyType.ENUM, //datatype
				FeatureCategory.PROCESS, //fCat
				false, //setDuringAdmin
				true, //notifyWatchers
				1, //numElem
				1, //numIndices
				false, //xFeature
				OBJECT_ackedTransition2ToFault, //objectIndex
				10, //bitVectorPosition
				ackedTransitionEnumClass == null ? ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ackedTransitionEnumClass, //dataTypeClass
				AbstractDsElement.elementServices.getFeatureCodecEnum(),
				BACnetAckedTransitionEnum.ACKED);
			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
				"ackedTransition3ToNormal", //name
				ElementPropertyType.ENUM, //datatype
				FeatureCategory.PROCESS, //fCat
				false, //setDuringAdmin
				true, //notifyWatchers
				1, //numElem
				1, //numIndices
				false, //xFeature
				OBJECT_ackedTransition3ToNormal, //objectIndex
				11, //bitVectorPosition
				ackedTransitionEnumClass == null ? ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ackedTransitionEnumClass, //dataTypeClass
				AbstractDsElement.elementServices.getFeatureCodecEnum(),
				BACnetAckedTransitionEnum.ACKED);
			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
				"bacnetObjectName", //name
				ElementPropertyType.STRING, //datatype
				FeatureCategory.CONFIG, //fCat
				false, //setDuringAdmin
				false, //notifyWatchers
				1, //numElem
				1, //numIndices
				false, //xFeature
				OBJECT_bacnetObjectName, //objectIndex
				12, //bitVectorPosition
				stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass, //dataTypeClass
				AbstractDsElement.elementServices.getFeatureCodecString(),
				"");
			propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventState", //name
				ElementPropertyType.INT, //datatype
				FeatureCategory.PROCESS, //fCat
				false, //setDuringAdmin
				true, //notifyWatchers
				1, //numElem
				1, //numIndices
				false, //xFeature
				INT_eventState, //objectIndex
				13, //bitVectorPosition
				int.class, //dataTypeClass
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null);
			propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventTimeStamp1ToOffNormal", //name
				ElementPropertyType.DATETIME, //datatype
				FeatureCategory.PROCESS, //fCat
				false, //setDuringAdmin
				true, //notifyWatchers
				1, //numElem
				1, //numIndices
				false, //xFeature
				LONG_eventTimeStamp1ToOffNormal, //objectIndex
				14, //bitVectorPosition
				long.class, //dataTypeClass
				AbstractDsElement.elementServices.getFeatureCodecDateTime(),
				null);
			propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventTimeStamp2ToFault", //name
				ElementPropertyType.DATETIME, //datatype
				FeatureCategory.PROCESS, //fCat
				false, //setDuringAdmin
				true, //notifyWatchers
				1, //numElem
				1, //numIndices
				false, //xFeature
				LONG_eventTimeStamp2ToFault, //objectIndex
				15, //bitVectorPosition
				long.class, //dataTypeClass
				AbstractDsElement.elementServices.getFeatureCodecDateTime(),
				null);
			propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventTimeStamp3ToNormal", //name
				ElementPropertyType.DATETIME, //datatype
				FeatureCategory.PROCESS, //fCat
				false, //setDuringAdmin
				true, //notifyWatchers
				1, //numElem
				1, //numIndices
				false, //xFeature
				LONG_eventTimeStamp3ToNormal, //objectIndex
				16, //bitVectorPosition
				long.class, //dataTypeClass
				AbstractDsElement.elementServices.getFeatureCodecDateTime(),
				null);
			propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
				"presentValueBinary", //name
				ElementPropertyType.ENUM, //datatype
				FeatureCategory.PROCESS, //fCat
				false, //setDuringAdmin
				true, //notifyWatchers
				1, //numElem
				1, //numIndices
				false, //xFeature
				OBJECT_presentValueBinary, //objectIndex
				17, //bitVectorPosition
				binaryValueEnumClass == null ? binaryValueEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BinaryValueEnum") : binaryValueEnumClass, //dataTypeClass
				AbstractDsElement.elementServices.getFeatureCodecEnum(),
				BinaryValueEnum.INACTIVE);
			propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription(
				"reliability", //name
				ElementPropertyType.INT, //datatype
				FeatureCategory.PROCESS, //fCat
				false, //setDuringAdmin
				true, //notifyWatchers
				1, //numElem
				1, //numIndices
				false, //xFeature
				INT_reliability, //objectIndex
				18, //bitVectorPosition
				int.class, //dataTypeClass
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null);
			propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription(
				"statusFlag1InAlarm", //name
				ElementPropertyType.BOOLEAN, //datatype
				FeatureCategory.PROCESS, //fCat
				false, //setDuringAdmin
				true, //notifyWatchers
				1, //numElem
				1, //numIndices
				false, //xFeature
				BOOLEAN_statusFlag1InAlarm, //objectIndex
				19, //bitVectorPosition
				boolean.class, //dataTypeClass
				AbstractDsElement.elementServices.getFeatureCodecBoolean(),
				null);
			propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription(
				"statusFlag2Fault", //name
				ElementPropertyType.BOOLEAN, //datatype
				FeatureCategory.PROCESS, //fCat
				false, //setDuringAdmin
				true, //notifyWatchers
				1, //numElem
				1, //numIndices
				false, //xFeature
				BOOLEAN_statusFlag2Fault, //objectIndex
				20, //bitVectorPosition
				boolean.class, //dataTypeClass
				AbstractDsElement.elementServices.getFeatureCodecBoolean(),
				null);
		} catch (RuntimeException e) {
			// Any runtime failure while describing the properties is logged once and rethrown with
			// the composed message. The failure then surfaces to whoever first triggered creation:
			// a constructor or elementTypeDescription().
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
				new String[]{"CauseGroupHvacElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "CauseGroupHvacElem", "static()", msg.toString());
			throw new RuntimeException(msg.toString());
		}
		// The only command listed is rqSetCustomerText. The interfaces this class implements add
		// no further entries to this array.
		CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };
		// Calling the parent's static accessor makes sure the FC20Element description exists
		// before its lists are copied. The merge therefore depends on the parent being fully
		// initialised first.
		PropertyDescription[] fatherProperties = 
				FC20Element.elementTypeDescription().getPropertyList();
		// Copying into a new array leaves the parent's own property list unchanged.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		ReferenceDescription[] fatherReferences = 
				FC20Element.elementTypeDescription().getReferenceList();
		// This class adds no references of its own, so the merged list holds exactly the parent's
		// references.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = 
				FC20Element.elementTypeDescription().getChildGroupList();
		// The child group list here is empty, so the merged list holds only the parent's groups.
		// This is independent of CHILD_GROUPS_COUNT, which sizes the per-instance list.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// Once this is assigned, later constructions skip the rebuild because they check for null
		// first.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList, //propertyList
			newReferenceList, //referenceList
			newChildGroupList, //childGroupList
			commandInfos, //commandInfos
			Discipline.FIRE, //sourceDiscipline
			ElementCategory.CAUSE_GROUP_HVAC, //elementCategory
			"CauseGroupHvacElem", //elementName
			false, //isOuc
			24);
	}

	/**
	 * Sizes the per-instance storage from the totals, which include inherited slots. For the int
	 * array: a total of 5, with this class using indices 3 and 4, leaves 0 to 2 to superclasses.
	 * For the object array: 11 slots, with 6 to 10 here and 0 to 5 inherited. For the long array:
	 * 4 slots, with 1 to 3 here and 0 inherited. Both boolean slots belong to this class.
	 */
	private void initArrays() {
			// Any new property index must stay below the matching count, or the array access
			// throws ArrayIndexOutOfBoundsException.
			featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
			featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
			featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
			featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
			featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Defaults can only be written after the arrays exist, so this call must come last.
		initDerivedPropertiesArrays();
	}

	/**
		Init derived properties' arrays in this class and in superclasses.
	*/
	protected void initDerivedPropertiesArrays() {
		// Superclass defaults are written first. This class then fills only its own slots.
		super.initDerivedPropertiesArrays();
		featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = 
			BACnetAckedTransitionEnum.ACKED;
		featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = 
			BACnetAckedTransitionEnum.ACKED;
		featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = 
			BACnetAckedTransitionEnum.ACKED;
		featureArray.intProperties[INT_eventState] = 
			0;
		featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 
			0;
		featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 
			0;
		featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 
			0;
		featureArray.objectProperties[OBJECT_presentValueBinary] = 
			BinaryValueEnum.INACTIVE;
		featureArray.intProperties[INT_reliability] = 
			0;
		featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = 
			false;
		featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = 
			false;
	}

	/**
	 * Returns null if no constructor and no call to elementTypeDescription() has run yet. The
	 * static accessor builds the description on demand instead.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null)
			createElementTypeDescription();
		return elementTypeDescription;
	}
	
	public String[] getSuperElements() {
		// Returns a copy, so callers cannot change the shared superElements array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	};
	
	/**
		Supplies the value of property ackedTransition1ToOffNormal.
	*/
	public com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
		// A cast is needed because object slots hold Object. Storing anything other than a
		// BACnetAckedTransitionEnum in this slot makes this call throw ClassCastException.
		return (com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
	}
	
	/**
		Supplies the value of property ackedTransition2ToFault.
	*/
	public com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum getAckedTransition2ToFault() {
		return (com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
	}
	
	/**
		Supplies the value of property ackedTransition3ToNormal.
	*/
	public com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
		return (com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
	}
	
	/**
		Supplies the value of property bacnetObjectName.
	*/
	public java.lang.String getBacnetObjectName() {
		return (java.lang.String) featureArray.objectProperties[OBJECT_bacnetObjectName];
	}
	
	/**
		Supplies the value of property eventState.
	*/
	public int getEventState() {
		return featureArray.intProperties[INT_eventState];
	}
	
	/**
		Supplies the value of property eventTimeStamp1ToOffNormal.
	*/
	public long getEventTimeStamp1ToOffNormal() {
		return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
	}
	
	/**
		Supplies the value of property eventTimeStamp2ToFault.
	*/
	public long getEventTimeStamp2ToFault() {
		return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
	}
	
	/**
		Supplies the value of property eventTimeStamp3ToNormal.
	*/
	public long getEventTimeStamp3ToNormal() {
		return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
	}
	
	/**
		Supplies the value of property presentValueBinary.
	*/
	public com.siemens.fsp.f20.mdgen.BinaryValueEnum getPresentValueBinary() {
		return (com.siemens.fsp.f20.mdgen.BinaryValueEnum) featureArray.objectProperties[OBJECT_presentValueBinary];
	}
	
	/**
		Supplies the value of property reliability.
	*/
	public int getReliability() {
		return featureArray.intProperties[INT_reliability];
	}
	
	/**
		Supplies the value of property statusFlag1InAlarm.
	*/
	public boolean getStatusFlag1InAlarm() {
		return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
	}
	
	/**
		Supplies the value of property statusFlag2Fault.
	*/
	public boolean getStatusFlag2Fault() {
		return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
	}
	
	/**
		Stores the new value of property ackedTransition1ToOffNormal.
		@param ackedTransition1ToOffNormal the new value to store.
		@return always true.
	*/
	public final boolean setAckedTransition1ToOffNormal(
			com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum ackedTransition1ToOffNormal) {
		// All setters lock on the element, so the compare, store and notify steps happen as one
		// unit with respect to the other setters.
		synchronized (this) {
			// The new value's equals is called directly, so passing null throws
			// NullPointerException before anything is stored. An equal value changes nothing and
			// sends no notification.
			if (!ackedTransition1ToOffNormal.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
				featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = ackedTransition1ToOffNormal;
				notifyElementWatches();
			}
		return true;
		}
	}
	
	/**
		Stores the new value of property ackedTransition2ToFault.
		@param ackedTransition2ToFault the new value to store.
		@return always true.
	*/
	public final boolean setAckedTransition2ToFault(
			com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum ackedTransition2ToFault) {
		synchronized (this) {
			if (!ackedTransition2ToFault.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
				featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = ackedTransition2ToFault;
				notifyElementWatches();
			}
		return true;
		}
	}
	
	/**
		Stores the new value of property ackedTransition3ToNormal.
		@param ackedTransition3ToNormal the new value to store.
		@return always true.
	*/
	public final boolean setAckedTransition3ToNormal(
			com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum ackedTransition3ToNormal) {
		synchronized (this) {
			if (!ackedTransition3ToNormal.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
				featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = ackedTransition3ToNormal;
				notifyElementWatches();
			}
		return true;
		}
	}
	
	/**
		Stores the new value of property eventState.
		@param eventState the new value to store.
		@return always true.
	*/
	public final boolean setEventState(int eventState) {
		synchronized (this) {
			// Watchers are notified only when the value actually changes. Writing the same number
			// again is silent.
			if (!(eventState == featureArray.intProperties[INT_eventState])) {
				featureArray.intProperties[INT_eventState] = eventState;
				notifyElementWatches();
			}
		return true;
		}
	}
	
	/**
		Stores the new value of property eventTimeStamp1ToOffNormal.
		@param eventTimeStamp1ToOffNormal the new value to store.
		@return always true.
	*/
	public final boolean setEventTimeStamp1ToOffNormal(long eventTimeStamp1ToOffNormal) {
		synchronized (this) {
			if (!(eventTimeStamp1ToOffNormal == featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal])) {
				featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = eventTimeStamp1ToOffNormal;
				notifyElementWatches();
			}
		return true;
		}
	}
	
	/**
		Stores the new value of property eventTimeStamp2ToFault.
		@param eventTimeStamp2ToFault the new value to store.
		@return always true.
	*/
	public final boolean setEventTimeStamp2ToFault(long eventTimeStamp2ToFault) {
		synchronized (this) {
			if (!(eventTimeStamp2ToFault == featureArray.longProperties[LONG_eventTimeStamp2ToFault])) {
				featureArray.longProperties[LONG_eventTimeStamp2ToFault] = eventTimeStamp2ToFault;
				notifyElementWatches();
			}
		return true;
		}
	}
	
	/**
		Stores the new value of property eventTimeStamp3ToNormal.
		@param eventTimeStamp3ToNormal the new value to store.
		@return always true.
	*/
	public final boolean setEventTimeStamp3ToNormal(long eventTimeStamp3ToNormal) {
		synchronized (this) {
			if (!(eventTimeStamp3ToNormal == featureArray.longProperties[LONG_eventTimeStamp3ToNormal])) {
				featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = eventTimeStamp3ToNormal;
				notifyElementWatches();
			}
		return true;
		}
	}
	
	/**
		Stores the new value of property presentValueBinary.
		@param presentValueBinary the new value to store.
		@return always true.
	*/
	public final boolean setPresentValueBinary(
			com.siemens.fsp.f20.mdgen.BinaryValueEnum presentValueBinary) {
		synchronized (this) {
			// As with the other enum setters, a null argument throws NullPointerException before
			// anything is stored.
			if (!presentValueBinary.equals(featureArray.objectProperties[OBJECT_presentValueBinary])) {
				featureArray.objectProperties[OBJECT_presentValueBinary] = presentValueBinary;
				notifyElementWatches();
			}
		return true;
		}
	}
	
	/**
		Stores the new value of property reliability.
		@param reliability the new value to store.
		@return always true.
	*/
	public final boolean setReliability(int reliability) {
		synchronized (this) {
			if (!(reliability == featureArray.intProperties[INT_reliability])) {
				featureArray.intProperties[INT_reliability] = reliability;
				notifyElementWatches();
			}
		return true;
		}
	}
	
	/**
		Stores the new value of property statusFlag1InAlarm.
		@param statusFlag1InAlarm the new value to store.
		@return always true.
	*/
	public final boolean setStatusFlag1InAlarm(boolean statusFlag1InAlarm) {
		synchronized (this) {
			if (!(statusFlag1InAlarm == featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm])) {
				featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = statusFlag1InAlarm;
				notifyElementWatches();
			}
		return true;
		}
	}
	
	/**
		Stores the new value of property statusFlag2Fault.
		@param statusFlag2Fault the new value to store.
		@return always true.
	*/
	public final boolean setStatusFlag2Fault(boolean statusFlag2Fault) {
		synchronized (this) {
			if (!(statusFlag2Fault == featureArray.booleanProperties[BOOLEAN_statusFlag2Fault])) {
				featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = statusFlag2Fault;
				notifyElementWatches();
			}
		return true;
		}
	}
	
	/**
		Loads a class by name, reporting a missing class as NoClassDefFoundError.
	*/
	static Class loadClass(String className) {
		// Converting the checked exception to NoClassDefFoundError lets this be called inside the
		// field initialisers used by createElementTypeDescription. That error is not a
		// RuntimeException, so it passes the catch there and is not logged.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
		The interface of the external commands of CauseGroupHvacElem, 
		this includes all external commands of its super elements.
	*/
	public interface Commands extends 
			com.siemens.fsp.f20.mdgen.BACnetBinaryValueEventInterface.Commands
			, com.siemens.fsp.f20.mdgen.BACnetStructuredViewInterface.Commands
			, com.siemens.fsp.f20.mdgen.FC20Element.Commands
		{
	}
	
	// cached data type classes of the properties, loaded on first use
	static Class ackedTransitionEnumClass;
	/**
	 * Loaded only if the bacnetObjectName entry is built. It then holds the java.lang.String
	 * class.
	 */
	static Class stringClass;
	static Class binaryValueEnumClass;
}
