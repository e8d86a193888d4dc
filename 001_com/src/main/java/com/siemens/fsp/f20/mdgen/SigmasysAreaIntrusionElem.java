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

/**
 * Intrusion area element with the incident child groups alarm tamper, armed, disarmed and verification.
 * 
 */

public class SigmasysAreaIntrusionElem extends LegacyAreaElem
{

	/**
	 * Commands available on this element, on top of those inherited from LegacyAreaElem.Commands;
	 * each constant aliases the Command of the same name.
	 */
	public interface Commands extends LegacyAreaElem.Commands
	{
		public static final Command N_AUSK_BER_SCH = Command.N_AUSK_BER_SCH;
		public static final Command N_AUSK_BER_UNSCH = Command.N_AUSK_BER_UNSCH;
		public static final Command N_AUSK_ZSL = Command.N_AUSK_ZSL;
		/**
		 * Rückstellen
		 */
		public static final Command N_RUECKSTELLEN = Command.N_RUECKSTELLEN;
	}

	/**
	 * Slot counts for the typed feature arrays allocated by initArrays; decode and setFields store
	 * into these arrays, so each count has to cover every slot the parent and this class use.
	 */
	private static final int INT_PROPERTIES_COUNT = 2;
	private static final int SHORT_PROPERTIES_COUNT = 1;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int BOOLEAN_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 5;
	/**
	 * Five child-group slots are allocated while only indexes 1 to 4 are declared here, so the
	 * group list holds slot 0 as well.
	 */
	private static final int CHILD_GROUPS_COUNT = 5;

	/**
	 * Child-group indexes used with getSingle, addChild and removeChild; they also go to
	 * createChildGroupDescription and must stay unique within the combined list.
	 */
	protected static final int childGroup_incidentAlarmTamper = 1;
	protected static final int childGroup_incidentArmed = 2;
	protected static final int childGroup_incidentDisarmed = 3;
	protected static final int childGroup_incidentVerification = 4;

	/**
	 * Type names this element reports as its supertypes, starting with its own name;
	 * getSuperElements returns a copy of this array.
	 */
	private static final String[] superElements = { "SigmasysAreaIntrusionElem", "ApplicationObjectInterface",
		"AreaInterface", "EposElement", "HostedElement", "LegacyAreaBaseElem", "LegacyAreaElem", "LegacyElement",
		"ReferenceableInterface" };

	/**
	 * Built lazily once and shared by all instances of this class; null until the first
	 * constructor call or elementTypeDescription().
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
    /**
     * All public constructors chain here, so the type description exists before initArrays,
     * setFields or decode run.
     */
    protected SigmasysAreaIntrusionElem(DsElementInitializerObject dsElementInitializerObject)
    {
		super(dsElementInitializerObject);
		// The null check followed by the assignment has no synchronization, so two threads
		// starting at once may each build a description, and the last one written is kept.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	/**
	 * Builds an element from a map of property and reference values; the arrays are allocated
	 * first because setFields writes into them.
	 */
	public SigmasysAreaIntrusionElem(Map propertiesAndReferences) throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Builds an element by decoding a buffer; initArrays must run before decode, which fills the
	 * arrays.
	 */
	public SigmasysAreaIntrusionElem(DecodeData buffer) throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Builds an empty element with all feature arrays allocated at their default values.
	 */
	public SigmasysAreaIntrusionElem() throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds this type's description by appending its own properties, references and child groups
	 * after those of LegacyAreaElem. Parent entries keep their positions, and this class's entries
	 * come after them.
	 */
	private static void createElementTypeDescription()
	{
		PropertyDescription[] propertyList = new PropertyDescription[0];

		ReferenceDescription[] referenceList = new ReferenceDescription[0];

		// Each group is CONFIG, bounded 1 to 1, and holds DsElement children of the named incident
		// type; the fourth-from-last argument is the group index, and the one after it (10 to 13)
		// is a further number per group.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];
		// dsElementClass is resolved on first use and cached for the following calls.
		childGroupList[0] = elementServices.createChildGroupDescription("incidentAlarmTamper",
			FeatureCategory.CONFIG, "IncidentLegacyAlarmIntrusionTamperElem", true, 1, 1, false,
			childGroup_incidentAlarmTamper, 10, dsElementClass == null ? (dsElementClass =
				classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices
				.getFeatureCodecChildGroup());
		childGroupList[1] = elementServices.createChildGroupDescription("incidentArmed", FeatureCategory.CONFIG,
			"IncidentLegacyInfoOpmodeArmedElem", true, 1, 1, false, childGroup_incidentArmed, 11,
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
				: dsElementClass, elementServices.getFeatureCodecChildGroup());
		childGroupList[2] = elementServices.createChildGroupDescription("incidentDisarmed", FeatureCategory.CONFIG,
			"IncidentLegacyInfoOpmodeDisarmedElem", true, 1, 1, false, childGroup_incidentDisarmed, 12,
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
				: dsElementClass, elementServices.getFeatureCodecChildGroup());
		childGroupList[3] = elementServices.createChildGroupDescription("incidentVerification",
			FeatureCategory.CONFIG, "IncidentLegacyVerificationAlarmIntrusionElem", true, 1, 1, false,
			childGroup_incidentVerification, 13, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
				: dsElementClass, elementServices.getFeatureCodecChildGroup());

		// Commands accepted by this element type; they are listed here instead of being inherited
		// from the parent description.
		CommandInfo[] commandInfos =
		{ CommandPoolImpl.N_AUSK_BER_SCH, CommandPoolImpl.N_AUSK_BER_UNSCH, CommandPoolImpl.N_AUSK_ZSL,
			CommandPoolImpl.N_RUECKSTELLEN };

		// lets now combine Father properties with this one

		PropertyDescription[] fatherProperties = LegacyAreaElem.elementTypeDescription().getPropertyList();
		// The merged length is parent plus own; this class adds no properties, so the merged list
		// has the parent's length.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
			+ propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		// lets now combine Father references with this one

		ReferenceDescription[] fatherReferences = LegacyAreaElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
			+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// lets now combine Father childGroups with this one

		ChildGroupDescription[] fatherChildGroups = LegacyAreaElem.elementTypeDescription().getChildGroupList();
		// For example, if the parent has one child group, the merged list holds five: the parent's
		// at position 0 and these four at positions 1 to 4.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
			+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The type is registered under the discipline INTRUSION and the category
		// AREA_INTRUSION_DETECTION; the meaning of the last argument, 15, is not given in this
		// code.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
			newReferenceList, newChildGroupList, commandInfos, Discipline.INTRUSION,
			ElementCategory.AREA_INTRUSION_DETECTION, "SigmasysAreaIntrusionElem", false, 15);

	}

	/**
	 * Allocates fresh storage for the feature values; calling it again discards every value
	 * already stored.
	 */
	private void initArrays()
	{

		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}

	public ElementTypeDescription getElementTypeDescription() // Must be
                                                            // implemented by
                                                            // each element
	{
		return elementTypeDescription;
	}

	/**
	 * Static access that builds the description when needed; the add and remove methods use it so
	 * that they also work before any instance exists.
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Returns a copy so that callers cannot change the shared array.
	 */
	public String[] getSuperElements() // Must be implemented by each element
	{
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * getter for child
	 */
	public IncidentLegacyAlarmIntrusionTamperElem getIncidentAlarmTamper()
	{
		return (IncidentLegacyAlarmIntrusionTamperElem) featureArray.childGroupList
			.getSingle(childGroup_incidentAlarmTamper);
	}

	/**
	 * getter for child
	 */
	public IncidentLegacyInfoOpmodeArmedElem getIncidentArmed()
	{
		return (IncidentLegacyInfoOpmodeArmedElem) featureArray.childGroupList
			.getSingle(childGroup_incidentArmed);
	}

	/**
	 * getter for child
	 */
	public IncidentLegacyInfoOpmodeDisarmedElem getIncidentDisarmed()
	{
		return (IncidentLegacyInfoOpmodeDisarmedElem) featureArray.childGroupList
			.getSingle(childGroup_incidentDisarmed);
	}

	/**
	 * getter for child
	 */
	public IncidentLegacyVerificationAlarmIntrusionElem getIncidentVerification()
	{
		return (IncidentLegacyVerificationAlarmIntrusionElem) featureArray.childGroupList
			.getSingle(childGroup_incidentVerification);
	}

	/**
	 * Method to add child into group, defined as association. This method works only on UNCONFIGURATED
	 * branch.
	 * 
	 * @param child
	 *            IncidentLegacyAlarmIntrusionTamperElem
	 * @return int index of new child
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int addToIncidentAlarmTamper(IncidentLegacyAlarmIntrusionTamperElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// The child must fit the group description; the listed exceptions cover a wrong type, an
		// invalid argument, and a call made outside configuration mode.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarmTamper));
	}

	/**
	 * Method to remove child from group, defined as association. This method works only on UNCONFIGURATED
	 * branch.
	 * 
	 * @param child
	 *            IncidentLegacyAlarmIntrusionTamperElem
	 * @return int index of removed child
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int removeFromIncidentAlarmTamper(IncidentLegacyAlarmIntrusionTamperElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child,
			elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarmTamper));
	}

	/**
	 * Method to add child into group, defined as association. This method works only on UNCONFIGURATED
	 * branch.
	 * 
	 * @param child
	 *            IncidentLegacyInfoOpmodeArmedElem
	 * @return int index of new child
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int addToIncidentArmed(IncidentLegacyInfoOpmodeArmedElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentArmed));
	}

	/**
	 * Method to remove child from group, defined as association. This method works only on UNCONFIGURATED
	 * branch.
	 * 
	 * @param child
	 *            IncidentLegacyInfoOpmodeArmedElem
	 * @return int index of removed child
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int removeFromIncidentArmed(IncidentLegacyInfoOpmodeArmedElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child,
			elementTypeDescription().getChildGroupDescription(childGroup_incidentArmed));
	}

	/**
	 * Method to add child into group, defined as association. This method works only on UNCONFIGURATED
	 * branch.
	 * 
	 * @param child
	 *            IncidentLegacyInfoOpmodeDisarmedElem
	 * @return int index of new child
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int addToIncidentDisarmed(IncidentLegacyInfoOpmodeDisarmedElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDisarmed));
	}

	/**
	 * Method to remove child from group, defined as association. This method works only on UNCONFIGURATED
	 * branch.
	 * 
	 * @param child
	 *            IncidentLegacyInfoOpmodeDisarmedElem
	 * @return int index of removed child
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int removeFromIncidentDisarmed(IncidentLegacyInfoOpmodeDisarmedElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child,
			elementTypeDescription().getChildGroupDescription(childGroup_incidentDisarmed));
	}

	/**
	 * Method to add child into group, defined as association. This method works only on UNCONFIGURATED
	 * branch.
	 * 
	 * @param child
	 *            IncidentLegacyVerificationAlarmIntrusionElem
	 * @return int index of new child
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int addToIncidentVerification(IncidentLegacyVerificationAlarmIntrusionElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child,
			elementTypeDescription().getChildGroupDescription(childGroup_incidentVerification));
	}

	/**
	 * Method to remove child from group, defined as association. This method works only on UNCONFIGURATED
	 * branch.
	 * 
	 * @param child
	 *            IncidentLegacyVerificationAlarmIntrusionElem
	 * @return int index of removed child
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int removeFromIncidentVerification(IncidentLegacyVerificationAlarmIntrusionElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child,
			elementTypeDescription().getChildGroupDescription(childGroup_incidentVerification));
	}

	static Class dsElementClass;

	/**
	 * Loads a class by name and turns a ClassNotFoundException into a NoClassDefFoundError, so
	 * that the unchecked error can pass through static initialization code.
	 */
	static Class classForName(String type)
	{
		try
		{
			return Class.forName(type);
		}
		catch (java.lang.ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
