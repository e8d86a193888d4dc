/*
 * Describes and stores a mimic-driver output channel element with two connectors, each having an
 * output mode and an LED-test suppression flag, plus three hardware integers that replace
 * inherited entries. A lazily built static ElementTypeDescription merges the parent's property,
 * reference and child-group lists with the seven properties declared here. Every constructor first
 * ensures that description exists, then sizes the per-instance feature arrays, fills defaults, and
 * finally loads values from a map or a decode buffer. Setters change one featureArray slot under
 * the instance lock, persist it through the merged property list, and notify element watches.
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

public class ChannelPhysOutputMimicDriverP2Elem extends ChannelPhysOutputMimicDriverElem {

	/**
	 * Size of featureArray.intProperties; slots 10 to 12 hold hwAddress, hwCategory and hwType, so
	 * the count must stay above 12.
	 */
	private static final int INT_PROPERTIES_COUNT = 13;

	private static final int LONG_PROPERTIES_COUNT = 4;

	/**
	 * Boolean slots 4 and 5 hold the two LED-test flags, hence six entries.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 6;


	/**
	 * Suppress led test on connector 1.
	 */
	protected static final int BOOLEAN_connector1SuppressLedTest = 4;


	/**
	 * Suppress led test on connector 2.
	 */
	protected static final int BOOLEAN_connector2SuppressLedTest = 5;


	private static final int BYTE_PROPERTIES_COUNT = 1;

	/**
	 * Object slots 11 and 12 hold the two connector output modes, hence thirteen entries.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 13;


	/**
	 * Output mode for connector 1.
	 */
	protected static final int OBJECT_connector1OutputMode = 11;


	/**
	 * Output mode for connector 2.
	 */
	protected static final int OBJECT_connector2OutputMode = 12;


	private static final int CHILD_GROUPS_COUNT = 2;

	private static final int REFERENCES_COUNT = 2;



	/**
	 * Type names this element counts as, itself first; getSuperElements hands out copies.
	 */
	private static final String[] superElements = {
			"ChannelPhysOutputMimicDriverP2Elem"
			,"ApplicationObjectInterface"
			,"BACnetIntrinsicReportingInterface"
			,"BACnetLifeSafetyInterface"
			,"BACnetLifeSafetyZoneInterface"
			,"BACnetStructuredViewInterface"
			,"ChannelPhysElem"
			,"ChannelPhysOutputElem"
			,"ChannelPhysOutputMimicDriverElem"
			,"ChannelPhysWithProxyElem"
			,"ConfigurationAppendixableInterface"
			,"CustomerTextDerivableInterface"
			,"EposElement"
			,"FC20Element"
			,"PhysicalElemInterface"
			,"QbusInterface"
			,"ReferencablePhysicalChannelInterface"
			,"ReferenceableInterface"
	};

	/**
	 * Null until createElementTypeDescription first runs, then shared by all instances.
	 */
	private static ElementTypeDescription elementTypeDescription = null;





	/**
	 * It is the initialisation of the ElementTypeDescription
	 */
	private static void createElementTypeDescription() {

		// indexes of the new properties that overwrite inherited ones
		int[] overwrittenPropertyIndexList =
			{ 4 , 5 , 6  };
		// Entries 4 to 6 below are hwAddress, hwCategory and hwType, the overriding ones; entries
		// 0 to 3 are the new connector properties.
		PropertyDescription[] propertyList = new PropertyDescription[7];
		// No references or child groups are added, so the merges below copy only the parent's
		// lists.
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try {
			// The enum class is loaded once through classForName and cached by the assignment
			// inside the conditional, so the second output-mode property reuses it. This property
			// reads object slot 11 and defaults to LED_BRIGHT; 31 is the same index
			// setConnector1OutputMode later uses into the merged property list.
			propertyList[0] = elementServices.createPropertyDescription(
				"connector1OutputMode", ElementPropertyType.ENUM, FeatureCategory.CONFIG
			     , false, true, 1, 1, false, OBJECT_connector1OutputMode, 31
			     , outputModeMimicDriverEnumClass == null
			     ?
			     outputModeMimicDriverEnumClass = classForName("com.siemens.fsp.f20.mdgen.OutputModeMimicDriverEnum")
			     :
			     outputModeMimicDriverEnumClass
			     , elementServices.getFeatureCodecEnum()
				, OutputModeMimicDriverEnum.LED_BRIGHT
				);

			propertyList[1] = elementServices.createPropertyDescription(
				"connector1SuppressLedTest", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG
			     , false, true, 1, 1, false, BOOLEAN_connector1SuppressLedTest, 32
			     , boolean.class
			     , elementServices.getFeatureCodecBoolean()
				, null
				);

			propertyList[2] = elementServices.createPropertyDescription(
				"connector2OutputMode", ElementPropertyType.ENUM, FeatureCategory.CONFIG
			     , false, true, 1, 1, false, OBJECT_connector2OutputMode, 33
			     , outputModeMimicDriverEnumClass == null
			     ?
			     outputModeMimicDriverEnumClass = classForName("com.siemens.fsp.f20.mdgen.OutputModeMimicDriverEnum")
			     :
			     outputModeMimicDriverEnumClass
			     , elementServices.getFeatureCodecEnum()
				, OutputModeMimicDriverEnum.LED_BRIGHT
				);

			propertyList[3] = elementServices.createPropertyDescription(
				"connector2SuppressLedTest", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG
			     , false, true, 1, 1, false, BOOLEAN_connector2SuppressLedTest, 34
			     , boolean.class
			     , elementServices.getFeatureCodecBoolean()
				, null
				);

			// Replaces the inherited hwAddress description; it reads int slot 10, whose default of
			// 7 is set in initDerivedPropertiesArrays.
			propertyList[4] = elementServices.createPropertyDescription(
				"hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG
			     , false, true, 1, 1, false, 10, 35
			     , int.class
			     , elementServices.getFeatureCodecInt()
				, null
				);

			propertyList[5] = elementServices.createPropertyDescription(
				"hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG
			     , false, true, 1, 1, false, 11, 36
			     , int.class
			     , elementServices.getFeatureCodecInt()
				, null
				);

			propertyList[6] = elementServices.createPropertyDescription(
				"hwType", ElementPropertyType.INT, FeatureCategory.CONFIG
			     , false, true, 1, 1, false, 12, 37
			     , int.class
			     , elementServices.getFeatureCodecInt()
				, null
				);

		} catch (RuntimeException e) {
			// A runtime failure is logged and rethrown carrying only the formatted message;
			// elementTypeDescription stays null, so the next call builds again.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT
			 ,new String[] {"ChannelPhysOutputMimicDriverP2Elem"}
			 ,e);
            log.logp(Level.ERROR,"ChannelPhysOutputMimicDriverP2Elem","static()",msg.toString());
            throw new RuntimeException(msg);
        }

		CommandInfo[] commandInfos = {
			CommandPoolImpl.rqSetCustomerText
		};


		//add the superclass ElementPropertyDescription to the new Elements property array
		PropertyDescription[] fatherProperties = ChannelPhysOutputMimicDriverElem.elementTypeDescription().getPropertyList();
		// The parent's description is built first if needed. Each override removes one entry from
		// the merged size: seven properties with three overrides give the parent's count plus
		// four, which copyFeatureList receives with the override positions.
		List newPropertys =
			copyFeatureList( fatherProperties
				, propertyList
				, overwrittenPropertyIndexList
				, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);


		// Sized with the same formula so toArray fills this array rather than allocating another.
		PropertyDescription[] newPropertyList =
			(PropertyDescription[])newPropertys.toArray( new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length] );


		//add the superclass ElementReferenceDescription to the new Elements reference array
		ReferenceDescription[] fatherReferences = ChannelPhysOutputMimicDriverElem.elementTypeDescription().getReferenceList();
		// Parent references keep their indices; the empty referenceList appends nothing.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
		System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

		//add the superclass ElementChildGroupDescription to the new Elements child groups array
		ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputMimicDriverElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
		System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

		// Assigning the finished description here is what makes later null checks skip rebuilding.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList
		 , newReferenceList
		 , newChildGroupList
		 , commandInfos
		 , Discipline.FIRE
		 , ElementCategory.CHANNEL_PHYS, "ChannelPhysOutputMimicDriverP2Elem", false
		 , 45
		 );


	}


	public interface Commands extends ChannelPhysOutputMimicDriverElem.Commands {

	}


	/**
	 * Every public constructor chains here, so the type description exists before arrays are sized
	 * or values loaded.
	 */
	protected ChannelPhysOutputMimicDriverP2Elem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		// Make sure the elementTypeDescription is not null
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * initArrays must run before setFields, which writes into the arrays it creates.
	 */
	public ChannelPhysOutputMimicDriverP2Elem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Same order as the map constructor, but values come from decoding the buffer into the freshly
	 * defaulted arrays.
	 */
	public ChannelPhysOutputMimicDriverP2Elem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Leaves every feature at the defaults from initDerivedPropertiesArrays.
	 */
	public ChannelPhysOutputMimicDriverP2Elem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Allocates the feature arrays at this type's sizes, including two child-group and two
	 * reference lists, then applies defaults; the counts must cover every slot index used here.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}


	/**
	 * The parent runs first so inherited slots get their defaults; then both LED-test flags become
	 * false and int slots 10, 11 and 12 become 7, 30 and 407, written as long literals narrowed to
	 * int.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		featureArray.booleanProperties[4] = false;
		featureArray.booleanProperties[5] = false;

		featureArray.intProperties[10] = (int)7l;
		featureArray.intProperties[11] = (int)30l;
		featureArray.intProperties[12] = (int)407l;
	}



	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription() {
		// Check if elementTypeDescription is null
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}

		return elementTypeDescription;
	}

	/**
	 * Returns a String[] with all the Elements this Element is extending
	 */
	public String[] getSuperElements() {
		// A fresh copy, so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);

		return arrayToReturn;
	}

	public  OutputModeMimicDriverEnum getConnector1OutputMode() {

		return (OutputModeMimicDriverEnum)featureArray.objectProperties[OBJECT_connector1OutputMode];
	}


	public  boolean getConnector1SuppressLedTest() {

		return featureArray.booleanProperties[BOOLEAN_connector1SuppressLedTest];
	}


	public  OutputModeMimicDriverEnum getConnector2OutputMode() {

		return (OutputModeMimicDriverEnum)featureArray.objectProperties[OBJECT_connector2OutputMode];
	}


	public  boolean getConnector2SuppressLedTest() {

		return featureArray.booleanProperties[BOOLEAN_connector2SuppressLedTest];
	}



	/**
	 * value must not be null, since equals is called on it. An equal value returns true with no
	 * store or notification. Otherwise the slot is updated, then persisted through entry 31 of the
	 * merged property list; if storing fails, false is returned without notifying watches and the
	 * new value remains in the slot.
	 */
	public final boolean setConnector1OutputMode(OutputModeMimicDriverEnum value) {
		synchronized (this) {
			if (!value.equals(featureArray.objectProperties[OBJECT_connector1OutputMode])) {
				featureArray.objectProperties[OBJECT_connector1OutputMode] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31],31)) {
					return false;
				}


				// notify watches
				notifyElementWatches();
				return true;
			}
		}

		return true;
	}


	/**
	 * Same flow as setConnector1OutputMode, comparing the primitive directly and persisting
	 * through entry 32.
	 */
	public final boolean setConnector1SuppressLedTest(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_connector1SuppressLedTest]) {
				featureArray.booleanProperties[BOOLEAN_connector1SuppressLedTest] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32],32)) {
					return false;
				}


				// notify watches
				notifyElementWatches();
				return true;
			}
		}

		return true;
	}


	/**
	 * Same flow as setConnector1OutputMode for object slot 12 and property entry 33.
	 */
	public final boolean setConnector2OutputMode(OutputModeMimicDriverEnum value) {
		synchronized (this) {
			if (!value.equals(featureArray.objectProperties[OBJECT_connector2OutputMode])) {
				featureArray.objectProperties[OBJECT_connector2OutputMode] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33],33)) {
					return false;
				}


				// notify watches
				notifyElementWatches();
				return true;
			}
		}

		return true;
	}


	/**
	 * Boolean slot 5, persisted through entry 34; return rules as in setConnector1OutputMode.
	 */
	public final boolean setConnector2SuppressLedTest(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_connector2SuppressLedTest]) {
				featureArray.booleanProperties[BOOLEAN_connector2SuppressLedTest] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[34],34)) {
					return false;
				}


				// notify watches
				notifyElementWatches();
				return true;
			}
		}

		return true;
	}


	/**
	 * Cached enum class, filled on first use inside createElementTypeDescription.
	 */
	static Class outputModeMimicDriverEnumClass;
	/**
	 * Turns a missing class into NoClassDefFoundError, so callers need not handle a checked
	 * exception.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
