/*
 * Describes a line element of the legacy system model: a static, lazily built type description
 * joins the inherited property, reference and child group lists with five own child groups and six
 * commands, while each instance keeps its feature values in featureArray. Every public constructor
 * first runs the protected constructor, which makes sure the type description exists, then
 * allocates the feature arrays, and only then fills them from a property map or a decode buffer.
 * The typed getters, adders and removers all address child groups through the index constants. The
 * adders and removers look up the matching group description before delegating to the inherited
 * addChild and removeChild.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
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

public class LegacyLineElem extends LegacyElement implements LineInterface
{
	/**
	 * Slot counts that initArrays uses when it allocates the int, short, long and object property
	 * arrays of each instance.
	 */
	private final static int INT_PROPERTIES_COUNT		= 2;

	private final static int SHORT_PROPERTIES_COUNT		= 1;

	private final static int LONG_PROPERTIES_COUNT		= 1;

	private final static int OBJECT_PROPERTIES_COUNT	= 5;

    /**
     * Must match the number of child group index constants below, because
     * createList(CHILD_GROUPS_COUNT) sizes the list that indices 0 to 4 address; adding a group
     * means raising this count.
     */
    private final static int CHILD_GROUPS_COUNT         = 5;

	/**
	 * Index of each own child group, passed both to createChildGroupDescription and to the
	 * childGroupList accessors, so a group's description and its storage slot share one number.
	 */
	protected final static int childGroup_incidentFault     = 0;

	protected final static int childGroup_incidentFaultEarth     = 1;

	protected final static int childGroup_incidentInfo     = 2;

	protected final static int childGroup_incidentOff     = 3;

	protected final static int childGroup_legacyDevices     = 4;

	/**
	 * Type names reported by getSuperElements, beginning with this class's own name; only copies
	 * of this array leave the class.
	 */
	private final static String[] superElements = {
		"LegacyLineElem",
		"ApplicationObjectInterface",
		"EposElement",
		"HostedElement",
		"LegacyElement",
		"LineInterface",
		"ReferenceableInterface"
	};
	/**
	 * Built once per class by createElementTypeDescription and shared by all instances; it stays
	 * null until the first constructor call or the first static elementTypeDescription() lookup.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * Every public constructor delegates here first, so the static description exists before
	 * initArrays, setFields or decode run.
	 */
	protected LegacyLineElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);

		// create the element type description on first instantiation
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}

	}

	/**
	 * Builds an element from a map of feature values; initArrays must come first because setFields
	 * writes into the arrays it allocates.
	 */
	public LegacyLineElem(Map propertiesAndReferences) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Same order as the map constructor, but the values are read by decode(buffer) instead of
	 * setFields.
	 */
	public LegacyLineElem(DecodeData buffer) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Nothing fills the arrays here, so the property slots keep Java defaults (zero for the
	 * primitive arrays, null for the object array).
	 */
	public LegacyLineElem() throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	// builds the element type description by appending the own features to those of the super class
	private static void createElementTypeDescription()
	{
		// This class adds no properties or references of its own, so the merged lists below end up
		// as plain copies of the inherited ones.
		final PropertyDescription[] propertyList = new PropertyDescription[]
		{
		};

		final ReferenceDescription[] referenceList = new ReferenceDescription[]
		{
		};

        // ====== Child Group Code ============================

		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[]
		{
		    AbstractDsElement.elementServices.createChildGroupDescription("incidentFault",
			    FeatureCategory.CONFIG,
				"IncidentLegacyFaultOtherElem",
				true,	// contained
				1,	// lowerMultiplicity
				1,	// upperMultiplicity
				false,	// sorted
				childGroup_incidentFault,
				8,
				DsElement.class,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
		    AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultEarth",
			    FeatureCategory.CONFIG,
				"IncidentLegacyFaultEarthElem",
				true,	// contained
				1,	// lowerMultiplicity
				1,	// upperMultiplicity
				false,	// sorted
				childGroup_incidentFaultEarth,
				9,
				DsElement.class,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
		    AbstractDsElement.elementServices.createChildGroupDescription("incidentInfo",
			    FeatureCategory.CONFIG,
				"IncidentLegacyInfoSystemElem",
				true,	// contained
				1,	// lowerMultiplicity
				1,	// upperMultiplicity
				false,	// sorted
				childGroup_incidentInfo,
				10,
				DsElement.class,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
		    AbstractDsElement.elementServices.createChildGroupDescription("incidentOff",
			    FeatureCategory.CONFIG,
				"IncidentLegacyIsolOtherElem",
				true,	// contained
				1,	// lowerMultiplicity
				1,	// upperMultiplicity
				false,	// sorted
				childGroup_incidentOff,
				11,
				DsElement.class,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
		    AbstractDsElement.elementServices.createChildGroupDescription("legacyDevices",
			    FeatureCategory.CONFIG,
				"LegacyDeviceElem",
				true,	// contained
				0,	// lowerMultiplicity
				1024,	// upperMultiplicity
				true,	// sorted
				childGroup_legacyDevices,
				12,
				DsElement.class,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup())
		};

		// Six commands are registered for this line type; the nested Commands interface exposes
		// the same six names.
		final CommandInfo[] commandInfos = new CommandInfo[]
		{
			CommandPoolImpl.N_ABSCHALTEN,
			CommandPoolImpl.N_AUSK_MPL,
			CommandPoolImpl.N_MPL_INIT,
			CommandPoolImpl.N_RUECKSTELLEN,
			CommandPoolImpl.N_ZUSCHALTEN,
			CommandPoolImpl.N_ZU_INIT
		};

		// Each merge allocates an array of super length plus own length and copies the inherited
		// entries first; with an empty own list, 7 inherited entries, for example, give a 7-entry
		// copy.
		final PropertyDescription[] superPropertyList = LegacyElement.elementTypeDescription().getPropertyList();
		final PropertyDescription[] newPropertyList = new PropertyDescription[superPropertyList.length + propertyList.length];
		System.arraycopy(superPropertyList, 0, newPropertyList, 0, superPropertyList.length);
		System.arraycopy(propertyList, 0, newPropertyList, superPropertyList.length, propertyList.length);

		final ReferenceDescription[] superReferenceList = LegacyElement.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[superReferenceList.length + referenceList.length];
		System.arraycopy(superReferenceList, 0, newReferenceList, 0, superReferenceList.length);
		System.arraycopy(referenceList, 0, newReferenceList, superReferenceList.length, referenceList.length);

		// The five own child groups go after the inherited ones; each of the four incident groups
		// needs exactly one child (lower and upper multiplicity 1), while legacyDevices allows 0
		// to 1024 children kept sorted.
		final ChildGroupDescription[] superChildGroupList = LegacyElement.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[superChildGroupList.length + childGroupList.length];
		System.arraycopy(superChildGroupList, 0, newChildGroupList, 0, superChildGroupList.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, superChildGroupList.length, childGroupList.length);

		// Stores the merged lists together with the command table under the system discipline, the
		// line category and the type name LegacyLineElem.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.SYSTEM,
			ElementCategory.LINE,
			"LegacyLineElem",
			false,
			14
		);

	}

	// allocates the feature arrays of this element
	private void initArrays()
	{
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		// One list holds all five own child groups, addressed by the childGroup_ constants.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

	  	initDerivedPropertiesArrays();
	}

	// returns the Element Type description of this class.
	public ElementTypeDescription getElementTypeDescription()
	{
		// Reads the field without a null check, because every instance has passed through the
		// protected constructor, which already created it.
		return elementTypeDescription;
	}

	// returns the Element Type description of this class, creating it if needed.
	public static ElementTypeDescription elementTypeDescription()
	{
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	public String[] getSuperElements()
	{
		// Returns a fresh copy so that callers can change the result without altering the shared
		// static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

    // (-------------- ChildGroup-Interface ----------------------------------------------------------------------------------------)

    public IncidentLegacyFaultOtherElem getIncidentFault()
    {
        // Single-valued groups are read with getSingle and cast to the child's concrete type.
        return (IncidentLegacyFaultOtherElem) featureArray.childGroupList.getSingle(childGroup_incidentFault);
    }


    public IncidentLegacyFaultEarthElem getIncidentFaultEarth()
    {
        return (IncidentLegacyFaultEarthElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultEarth);
    }


    public IncidentLegacyInfoSystemElem getIncidentInfo()
    {
        return (IncidentLegacyInfoSystemElem) featureArray.childGroupList.getSingle(childGroup_incidentInfo);
    }


    public IncidentLegacyIsolOtherElem getIncidentOff()
    {
        return (IncidentLegacyIsolOtherElem) featureArray.childGroupList.getSingle(childGroup_incidentOff);
    }


    /**
     * The multi-valued group is read through toArray with a zero-length LegacyDeviceElem array and
     * the group index, and the result is cast to LegacyDeviceElem[].
     */
    public LegacyDeviceElem[] getLegacyDevices()
    {
        return (LegacyDeviceElem[]) featureArray.childGroupList.toArray(new LegacyDeviceElem[0],childGroup_legacyDevices);
    }


    /**
     * Each adder and remover fetches the group's description through the static
     * elementTypeDescription() and lets addChild or removeChild apply it; their int result and the
     * declared exceptions go straight back to the caller.
     */
    public int addToIncidentFault(IncidentLegacyFaultOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault) );
    }


    public int removeFromIncidentFault(IncidentLegacyFaultOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault) );
    }


    public int addToIncidentFaultEarth(IncidentLegacyFaultEarthElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth) );
    }


    public int removeFromIncidentFaultEarth(IncidentLegacyFaultEarthElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth) );
    }


    public int addToIncidentInfo(IncidentLegacyInfoSystemElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfo) );
    }


    public int removeFromIncidentInfo(IncidentLegacyInfoSystemElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfo) );
    }


    public int addToIncidentOff(IncidentLegacyIsolOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff) );
    }


    public int removeFromIncidentOff(IncidentLegacyIsolOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff) );
    }


    /**
     * Adds to the sorted legacyDevices group, whose description caps it at 1024 children.
     */
    public int addToLegacyDevices(LegacyDeviceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_legacyDevices) );
    }


    public int removeFromLegacyDevices(LegacyDeviceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_legacyDevices) );
    }

    // commands supported by this element
	public static interface Commands
	     extends LegacyElement.Commands, LineInterface.Commands
	{

		/**
		 * Aliases of the Command constants, so callers can reach them through
		 * LegacyLineElem.Commands next to the command names it inherits.
		 */
		public static final Command N_ABSCHALTEN = Command.N_ABSCHALTEN;
		public static final Command N_AUSK_MPL = Command.N_AUSK_MPL;
		public static final Command N_MPL_INIT = Command.N_MPL_INIT;
		public static final Command N_RUECKSTELLEN = Command.N_RUECKSTELLEN;
		public static final Command N_ZUSCHALTEN = Command.N_ZUSCHALTEN;
		public static final Command N_ZU_INIT = Command.N_ZU_INIT;
	}

}
