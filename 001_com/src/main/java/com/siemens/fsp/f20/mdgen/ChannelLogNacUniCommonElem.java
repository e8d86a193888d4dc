/*
 * Describes a sounder channel element type and holds one instance's feature values. A lazily built
 * static ElementTypeDescription adds one enum property, previousMode, and two child groups to
 * copies of ChannelLogSounderEaElem's lists, and it lists nine commands. Each public constructor
 * first runs the internal constructor, which makes sure the description exists. It then sizes the
 * feature arrays in initArrays before filling them from a map or a decode buffer. Accessors read
 * fixed slots of those arrays; setPreviousMode stores a change and notifies watchers, and the
 * add/remove methods pass children to the generic addChild and removeChild with the matching group
 * description.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public abstract class ChannelLogNacUniCommonElem extends ChannelLogSounderEaElem {

	// Properties count for categories
	private final static int INT_PROPERTIES_COUNT = 11;
	private final static int LONG_PROPERTIES_COUNT = 7;
	private final static int BOOLEAN_PROPERTIES_COUNT = 5;
	private final static int BYTE_PROPERTIES_COUNT = 1;
	/**
	 * Sized to hold OBJECT_previousMode at index 15, the highest object slot used here: 15 + 1 =
	 * 16.
	 */
	private final static int OBJECT_PROPERTIES_COUNT = 16;

	// Property indices
	protected final static int OBJECT_previousMode= 15;

	// ChildGroup counts
	private final static int CHILD_GROUPS_COUNT = 17;

	// Child group indices
	protected final static int childGroup_incidentActive = 15;
	/**
	 * Indices 15 and 16 must equal the group numbers passed to createChildGroupDescription and
	 * stay below CHILD_GROUPS_COUNT, which is 16 + 1 = 17.
	 */
	protected final static int childGroup_incidentTest = 16;


	private final static int REFERENCES_COUNT = 1;

	/**
	 * Names of this type and the types it derives from; getSuperElements hands out copies, so
	 * callers cannot change this shared array.
	 */
	private final static String[] superElements = {
		"ChannelLogNacUniCommonElem", "ApplicationObjectInterface", 
		"BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", 
		"BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", 
		"ChannelLogElem", "ChannelLogInterface", 
		"ChannelLogSounderEaElem", "ChannelLogSounderElem", 
		"ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", 
		"EposElement", "FC20Element", 
		"ReferencableLogicalChannelInterface", "ReferenceableInterface", 
		"ReportControlEffectActivationInterface"
	};

	/**
	 * Shared by all instances and built once on first need, either by the internal constructor or
	 * by elementTypeDescription(); subclasses declare their own field of the same name.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	// cached class objects, loaded lazily by loadClass
	static Class modeEnumClass;
	/**
	 * Filled on first use by the ternaries in createElementTypeDescription, so the Class.forName
	 * lookup runs only while the field is still null.
	 */
	static Class dsElementClass;

	// DsElement internal constructor. To instantiate FeatureArray and ElementTypeDescription
	protected ChannelLogNacUniCommonElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		// Builds the shared description before any instance code needs it; the static
		// elementTypeDescription() accessor performs the same null check.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	public ChannelLogNacUniCommonElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		// initArrays must run before setFields, which writes into the freshly sized and defaulted
		// arrays.
		initArrays();
		setFields(propertiesAndReferences);
	}

	public ChannelLogNacUniCommonElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		// decode writes into the arrays that initArrays has just allocated.
		decode(buffer);
	}

	public ChannelLogNacUniCommonElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();

	}

	/**
	 * Builds this type's description by appending its own features to copies of the parent's
	 * lists, so parent entries keep their positions and the new ones follow them. Only the
	 * property creation is wrapped: a RuntimeException there is logged and rethrown with a message
	 * naming this class.
	 */
	private static void createElementTypeDescription() {
		int l = 0;

		PropertyDescription[] propertyList = new PropertyDescription[1];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

		try {
			// previousMode is an enum in object slot 15 with default ModeEnum.ON; the 38 here is
			// the same number setPreviousMode uses to index the property list and to store the
			// value.
			propertyList[l++]= elementServices.createPropertyDescription(
				"previousMode", 
				ElementPropertyType.ENUM, 
				FeatureCategory.PROCESS, 
				true, 
				true, 
				1, 
				1, 
				false, 
				15, 
				38, 
				(modeEnumClass != null)?modeEnumClass:(modeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ModeEnum")), 
				elementServices.getFeatureCodecEnum(), 
				ModeEnum.ON );
		}

		catch (RuntimeException e) {
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelLogNacUniCommonElem"}, e);
      log.logp(Level.ERROR, "ChannelLogNacUniCommonElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		// Resets the shared cursor so the child groups fill childGroupList from slot 0.
		l = 0;

		// The 15 and 16 in these two descriptions are childGroup_incidentActive and
		// childGroup_incidentTest; both groups share the DsElement class cached in dsElementClass.
		childGroupList[l++]= elementServices.createChildGroupDescription(
			"incidentActive", 
			FeatureCategory.CONFIG, 
			"IncidentActiveElem", 
			true, 
			1, 
			1, 
			false, 
			15, 
			55, 
			(dsElementClass != null)?dsElementClass:(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")), 
			elementServices.getFeatureCodecChildGroup());

		childGroupList[l++]= elementServices.createChildGroupDescription(
			"incidentTest", 
			FeatureCategory.CONFIG, 
			"IncidentTestActivationElem", 
			true, 
			1, 
			1, 
			false, 
			16, 
			56, 
			(dsElementClass != null)?dsElementClass:(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")), 
			elementServices.getFeatureCodecChildGroup());

		// Commands accepted by this element type, taken from the shared command pool.
		CommandInfo[] commandInfos=  {
			CommandPoolImpl.rqActivatePrio1,
			CommandPoolImpl.rqActivatePrio2,
			CommandPoolImpl.rqActivatePrio3,
			CommandPoolImpl.rqActivatePrio321,
			CommandPoolImpl.rqDeactivate,
			CommandPoolImpl.rqOff,
			CommandPoolImpl.rqOn,
			CommandPoolImpl.rqRemoveDevice,
			CommandPoolImpl.rqSetCustomerText
		};

		// merge lists with the fathers lists
		PropertyDescription[] fatherProperties = ChannelLogSounderEaElem.elementTypeDescription().getPropertyList();
		// The parent accessor builds the parent description if needed, so the parent is complete
		// before merging. With N parent properties the merged list has N + 1 entries and
		// previousMode lands at index N.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];

		// copy the data of the list to the new list
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = ChannelLogSounderEaElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

		// copy the data of the list to the new list
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = ChannelLogSounderEaElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

		// copy the data of the list to the new list
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


		// The merged lists become the single shared description for this class; later calls to
		// elementTypeDescription() return it without rebuilding.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
			commandInfos, Discipline.FIRE, ElementCategory.SOUNDER_NAC, "ChannelLogNacUniCommonElem", false, 59);
	}

	/**
	 * Assigns new feature arrays sized for this class, replacing any arrays the instance held,
	 * then applies defaults.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		// Called last so the defaults go into the new arrays; it is an overridable method, so
		// subclass overrides also run here.
		initDerivedPropertiesArrays();

	}

	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		// Parent defaults are set first, then previousMode starts as ModeEnum.ON, the same default
		// given in its description.
		featureArray.objectProperties[OBJECT_previousMode] = ModeEnum.ON;

	}

	/**
	 * Get the type description of the instance.
	 * @return ElementTypeDescription the type description
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Overridable, so a subclass returns its own description; setPreviousMode reads the
		// property list through this method.
		return elementTypeDescription;
	}

	/**
	 * Get the type description of the instance.
	 * @return ElementTypeDescription the type description
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Lazy creation lets other classes, such as subclasses merging their lists, ask for this
		// description before any instance exists.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Get a list of all super Elements.
	 * @return array String[] the array of string representations of the super elements
	 */
	public String[] getSuperElements() {
		// Returns a copy so callers cannot alter the shared array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * previousMode
	 */
	public ModeEnum getPreviousMode() {
		return (ModeEnum)featureArray.objectProperties[OBJECT_previousMode];
	}

	public final boolean setPreviousMode(ModeEnum value ) {
		synchronized (this) {
			// value must not be null, since equals is called on it; an equal value changes nothing
			// and the method returns true without storing or notifying.
			if (!value.equals(featureArray.objectProperties[OBJECT_previousMode])) {
				featureArray.objectProperties[OBJECT_previousMode]=(value);
				// Index 38 must select previousMode's description in the list from
				// getElementTypeDescription(). If storing fails the method returns false, the new
				// value stays in the array and no watcher is notified.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[38], 38)) {
					return false;
				}
				// Watchers are told only after a successful store, while the lock on this instance
				// is still held.
				notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * incidentActive
	 */
	public IncidentActiveElem getIncidentActive() {
		return (IncidentActiveElem)featureArray.childGroupList.getSingle(ChannelLogNacUniCommonElem.childGroup_incidentActive);
	}

	public IncidentTestActivationElem getIncidentTest() {
		return (IncidentTestActivationElem)featureArray.childGroupList.getSingle(ChannelLogNacUniCommonElem.childGroup_incidentTest);
	}

	/**
	 * @param child non DS child
	 * @return int change index 
	 * @throws ClassCastException 
	 * @throws IllegalArgumentException 
	 * @throws NotInConfigurationModeException 
	 */
	public int addToIncidentActive(IncidentActiveElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Uses this class's static description rather than getElementTypeDescription(), so the
		// group description comes from ChannelLogNacUniCommonElem even on a subclass instance.
		return addChild(child, elementTypeDescription().getChildGroupDescription(ChannelLogNacUniCommonElem.childGroup_incidentActive));
	}

	/**
	 * @param child DS child
	 * @return int change index 
	 * @throws ClassCastException 
	 * @throws IllegalArgumentException 
	 * @throws NotInConfigurationModeException 
	 */
	public int removeFromIncidentActive(IncidentActiveElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(ChannelLogNacUniCommonElem.childGroup_incidentActive));
	}

	/**
	 * @param child non DS child
	 * @return int change index 
	 * @throws ClassCastException 
	 * @throws IllegalArgumentException 
	 * @throws NotInConfigurationModeException 
	 */
	public int addToIncidentTest(IncidentTestActivationElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(ChannelLogNacUniCommonElem.childGroup_incidentTest));
	}

	/**
	 * @param child DS child
	 * @return int change index 
	 * @throws ClassCastException 
	 * @throws IllegalArgumentException 
	 * @throws NotInConfigurationModeException 
	 */
	public int removeFromIncidentTest(IncidentTestActivationElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(ChannelLogNacUniCommonElem.childGroup_incidentTest));
	}

	/**
	 * Loads a class by name; a missing class becomes a NoClassDefFoundError.
	 */
	static Class loadClass(String className) {
		try {
			// A missing class becomes NoClassDefFoundError, an unchecked Error, so the static
			// description builders need no throws clause.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Adds the activation and deactivation commands to the parent's command constants; each
	 * constant aliases the Command of the same name.
	 */
	public static interface Commands extends ChannelLogSounderEaElem.Commands
	{
		/**
		 * Request activation. Priority is 1. 
		 */
		public static final Command RQACTIVATEPRIO1 = Command.RQACTIVATEPRIO1;

		/**
		 * Request activation. Priority is 2. 
		 */
		public static final Command RQACTIVATEPRIO2 = Command.RQACTIVATEPRIO2;

		/**
		 * Request activation. Priority is 3. 
		 */
		public static final Command RQACTIVATEPRIO3 = Command.RQACTIVATEPRIO3;

		/**
		 * Request activation. Priority is 321. 
		 */
		public static final Command RQACTIVATEPRIO321 = Command.RQACTIVATEPRIO321;

		/**
		 * Request deactivation. 
		 */
		public static final Command RQDEACTIVATE = Command.RQDEACTIVATE;

	}

}
