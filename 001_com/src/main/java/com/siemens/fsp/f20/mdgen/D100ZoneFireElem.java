/*
 * Describes an abstract fire zone element type that extends LegacyZoneElem by five incident child
 * groups and a fixed command list. A class-wide ElementTypeDescription is built lazily by merging
 * the parent's property, reference and child group descriptions with this type's own. Constructors
 * make sure that description exists, then size the instance's featureArray and fill it from a map,
 * from a decode buffer, or not at all. Typed getters read child group slots by index. The
 * add/remove methods pass a child to addChild or removeChild together with that group's
 * description from the static description.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public abstract class D100ZoneFireElem extends LegacyZoneElem {
	/**
	 * Slot counts for the per-instance feature arrays allocated in initArrays; a
	 * CHILD_GROUPS_COUNT of 8 gives indices 0 to 7, so the highest group index used below, 7,
	 * fits.
	 */
	private static final int INT_PROPERTIES_COUNT = 4;
	private static final int SHORT_PROPERTIES_COUNT = 1;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 5;
	private static final int CHILD_GROUPS_COUNT = 8;

	/**
	 * Fixed positions used both by getSingle on the instance's child group list and by
	 * getChildGroupDescription; each is also passed into its own group's description when that
	 * description is created.
	 */
	protected static final int childGroup_incidentFault = 3;
	protected static final int childGroup_incidentInfo = 4;
	protected static final int childGroup_incidentInfoServiceRequest = 5;
	protected static final int childGroup_incidentTechnical = 6;
	protected static final int childGroup_incidentTestActivation = 7;

	/**
	 * The type's own name followed by the names of the types it counts as; only getSuperElements
	 * reads it, and it hands out copies.
	 */
	private static final String[] superElements = {"D100ZoneFireElem", "ApplicationObjectInterface", "EposElement", "HostedElement", "LegacyElement", "LegacyZoneElem", "ReferenceableInterface", "ZoneInterface"};

	/**
	 * One description shared by every instance of this class; being private, it is not overwritten
	 * by subclasses, which keep their own field of the same name.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Cached Class for DsElement, loaded while building the first child group description and
	 * reused for the others.
	 */
	static Class dsElementClass ;
	
	/**
	 * Builds the type description on first construction, after the parent constructor has run. It
	 * allocates no feature arrays, which lets a subclass chain here and then allocate arrays sized
	 * for its own, longer child group list.
	 */
	protected D100ZoneFireElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription() ;
		}
	}

	/**
	 * Chains to the protected constructor with the shared initializer object, then allocates fresh
	 * feature arrays and only afterwards applies the given properties and references.
	 */
	public D100ZoneFireElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Same order as the map constructor, except that the values are decoded from the buffer once
	 * the arrays exist.
	 */
	public D100ZoneFireElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Leaves the element with freshly allocated feature arrays and nothing applied to them.
	 */
	public D100ZoneFireElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds the merged description with parent entries first and this type's entries after them,
	 * so parent positions stay the same here. Calling LegacyZoneElem.elementTypeDescription()
	 * builds the parent's description first if needed, so each ancestor's description exists
	 * before a descendant merges from it.
	 */
	private static void createElementTypeDescription() {

		// this type adds no own property or reference descriptions to the inherited ones

		PropertyDescription[] propertyList = {
        };
		ReferenceDescription[] referenceList = {
        };
		// The ternary loads the DsElement class for the first entry only; the other four entries
		// find dsElementClass already set and reuse it.
		ChildGroupDescription[] childGroupList = {
				AbstractDsElement.elementServices.createChildGroupDescription("incidentFault", FeatureCategory.CONFIG, "IncidentLegacyFaultOtherElem", true, 1, 1, false, D100ZoneFireElem.childGroup_incidentFault, 13, dsElementClass == null ? (dsElementClass = D100ZoneFireElem.loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
				AbstractDsElement.elementServices.createChildGroupDescription("incidentInfo", FeatureCategory.CONFIG, "IncidentLegacyInfoSystemElem", true, 1, 1, false, D100ZoneFireElem.childGroup_incidentInfo, 14, dsElementClass == null ? (dsElementClass = D100ZoneFireElem.loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
				AbstractDsElement.elementServices.createChildGroupDescription("incidentInfoServiceRequest", FeatureCategory.CONFIG, "IncidentLegacyInfoServiceRequestElem", true, 1, 1, false, D100ZoneFireElem.childGroup_incidentInfoServiceRequest, 15, dsElementClass == null ? (dsElementClass = D100ZoneFireElem.loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
				AbstractDsElement.elementServices.createChildGroupDescription("incidentTechnical", FeatureCategory.CONFIG, "IncidentLegacyTechnicalOtherElem", true, 1, 1, false, D100ZoneFireElem.childGroup_incidentTechnical, 16, dsElementClass == null ? (dsElementClass = D100ZoneFireElem.loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
				AbstractDsElement.elementServices.createChildGroupDescription("incidentTestActivation", FeatureCategory.CONFIG, "IncidentLegacyTestActivationOtherElem", true, 1, 1, false, D100ZoneFireElem.childGroup_incidentTestActivation, 17, dsElementClass == null ? (dsElementClass = D100ZoneFireElem.loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup())
        };
		// This list is passed as is rather than merged with the parent's, so a subclass that keeps
		// these commands lists them again, as D100ZoneFireManualElem does.
		CommandInfo[] commandInfos = {
				CommandPoolImpl.N_ABSCHALTEN,
				CommandPoolImpl.N_ALARM_AB,
				CommandPoolImpl.N_AL_ENTNEHM,
				CommandPoolImpl.N_AL_PROJ,
				CommandPoolImpl.N_AL_ZUORD,
				CommandPoolImpl.N_AUSK_EO,
				CommandPoolImpl.N_ERKZEIT_ABBR,
				CommandPoolImpl.N_MAN_AUSLOESEN,
				CommandPoolImpl.N_OEAL_ENTNEHM,
				CommandPoolImpl.N_OEAL_PROJ,
				CommandPoolImpl.N_OEAL_ZUORD,
				CommandPoolImpl.N_PHYSIK_AUS,
				CommandPoolImpl.N_RAL_ENTNEHM,
				CommandPoolImpl.N_RAL_PROJ,
				CommandPoolImpl.N_RAL_ZUORD,
				CommandPoolImpl.N_REV_AUS,
				CommandPoolImpl.N_REV_EIN,
				CommandPoolImpl.N_REV_LOE,
				CommandPoolImpl.N_RUECKSTELLEN,
				CommandPoolImpl.N_STOERUNG_AB,
				CommandPoolImpl.N_UE_ENTNEHM,
				CommandPoolImpl.N_UE_PROJ,
				CommandPoolImpl.N_UE_ZUORD,
				CommandPoolImpl.N_ZUSCHALTEN,
				CommandPoolImpl.N_ZU_INIT,
				CommandPoolImpl.rqGetActiveChannels
        };
		// Because propertyList is empty, the new array has exactly as many slots as the parent's
		// list and the second arraycopy copies nothing; references below are handled the same way.
		PropertyDescription[] fatherProperties = LegacyZoneElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		ReferenceDescription[] fatherReferences = LegacyZoneElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		// For example, with 3 parent groups the merged array holds 3 + 5 = 8 entries, and these
		// five are copied to positions 3 to 7.
		ChildGroupDescription[] fatherChildGroups = LegacyZoneElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    		// Registers the merged lists and the commands as a FIRE-discipline ZONE type named
    		// D100ZoneFireElem.
    		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.ZONE, "D100ZoneFireElem", false, 19);
    }

	/**
	 * Gives this instance fresh arrays sized by this class's constants; the child group list gets
	 * 8 slots so getSingle can be called with indices up to 7.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the field directly, without the null check of the static accessor, relying on the
	 * constructor having built the description already.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return D100ZoneFireElem.elementTypeDescription;
	}

	/**
	 * Lazy static accessor, used by subclasses while merging and by the add/remove methods here;
	 * it works before any instance exists.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (D100ZoneFireElem.elementTypeDescription == null) {
			D100ZoneFireElem.createElementTypeDescription();
		}
		return D100ZoneFireElem.elementTypeDescription;
	}

	/**
	 * Returns a copy so callers cannot change the shared static array.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Casts whatever getSingle returns for slot 3; an element of another class in that slot would
	 * raise ClassCastException here.
	 */
	public IncidentLegacyFaultOtherElem getIncidentFault() {
		return (IncidentLegacyFaultOtherElem) featureArray.childGroupList.getSingle(childGroup_incidentFault);
	}

	public IncidentLegacyInfoSystemElem getIncidentInfo() {
		return (IncidentLegacyInfoSystemElem) featureArray.childGroupList.getSingle(childGroup_incidentInfo);
	}

	public IncidentLegacyInfoServiceRequestElem getIncidentInfoServiceRequest() {
		return (IncidentLegacyInfoServiceRequestElem) featureArray.childGroupList.getSingle(childGroup_incidentInfoServiceRequest);
	}

	public IncidentLegacyTechnicalOtherElem getIncidentTechnical() {
		return (IncidentLegacyTechnicalOtherElem) featureArray.childGroupList.getSingle(childGroup_incidentTechnical);
	}

	public IncidentLegacyTestActivationOtherElem getIncidentTestActivation() {
		return (IncidentLegacyTestActivationOtherElem) featureArray.childGroupList.getSingle(childGroup_incidentTestActivation);
	}

	/**
	 * Looks the group description up through the static accessor and returns addChild's result.
	 */
	public int addToIncidentFault(IncidentLegacyFaultOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
	}

	public int removeFromIncidentFault(IncidentLegacyFaultOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
	}

	/**
	 * The remaining add/remove pairs follow the same pattern as incidentFault, each with its own
	 * group index and child type.
	 */
	public int addToIncidentInfo(IncidentLegacyInfoSystemElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfo));
	}

	public int removeFromIncidentInfo(IncidentLegacyInfoSystemElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfo));
	}

	public int addToIncidentInfoServiceRequest(IncidentLegacyInfoServiceRequestElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoServiceRequest));
	}

	public int removeFromIncidentInfoServiceRequest(IncidentLegacyInfoServiceRequestElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoServiceRequest));
	}

	public int addToIncidentTechnical(IncidentLegacyTechnicalOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTechnical));
	}

	public int removeFromIncidentTechnical(IncidentLegacyTechnicalOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTechnical));
	}

	public int addToIncidentTestActivation(IncidentLegacyTestActivationOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
	}

	public int removeFromIncidentTestActivation(IncidentLegacyTestActivationOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
	}

	/**
	 * Converts the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so it
	 * can be called inside the array initializer in createElementTypeDescription without a try
	 * block or throws clause.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


	/**
	 * Exposes Command constants with the same names as the CommandInfo entries registered in
	 * createElementTypeDescription, in addition to those inherited from LegacyZoneElem.Commands.
	 */
	public interface Commands extends LegacyZoneElem.Commands {
		public static final Command N_ABSCHALTEN = Command.N_ABSCHALTEN;
		public static final Command N_ALARM_AB = Command.N_ALARM_AB;
		public static final Command N_AL_ENTNEHM = Command.N_AL_ENTNEHM;
		public static final Command N_AL_PROJ = Command.N_AL_PROJ;
		public static final Command N_AL_ZUORD = Command.N_AL_ZUORD;
		public static final Command N_AUSK_EO = Command.N_AUSK_EO;
		public static final Command N_ERKZEIT_ABBR = Command.N_ERKZEIT_ABBR;
		public static final Command N_MAN_AUSLOESEN = Command.N_MAN_AUSLOESEN;
		public static final Command N_OEAL_ENTNEHM = Command.N_OEAL_ENTNEHM;
		public static final Command N_OEAL_PROJ = Command.N_OEAL_PROJ;
		public static final Command N_OEAL_ZUORD = Command.N_OEAL_ZUORD;
		public static final Command N_PHYSIK_AUS = Command.N_PHYSIK_AUS;
		public static final Command N_RAL_ENTNEHM = Command.N_RAL_ENTNEHM;
		public static final Command N_RAL_PROJ = Command.N_RAL_PROJ;
		public static final Command N_RAL_ZUORD = Command.N_RAL_ZUORD;
		public static final Command N_REV_AUS = Command.N_REV_AUS;
		public static final Command N_REV_EIN = Command.N_REV_EIN;
		public static final Command N_REV_LOE = Command.N_REV_LOE;
		public static final Command N_RUECKSTELLEN = Command.N_RUECKSTELLEN;
		public static final Command N_STOERUNG_AB = Command.N_STOERUNG_AB;
		public static final Command N_UE_ENTNEHM = Command.N_UE_ENTNEHM;
		public static final Command N_UE_PROJ = Command.N_UE_PROJ;
		public static final Command N_UE_ZUORD = Command.N_UE_ZUORD;
		public static final Command N_ZUSCHALTEN = Command.N_ZUSCHALTEN;
		public static final Command N_ZU_INIT = Command.N_ZU_INIT;
		public static final Command RQGETACTIVECHANNELS = Command.RQGETACTIVECHANNELS;
	}

}
