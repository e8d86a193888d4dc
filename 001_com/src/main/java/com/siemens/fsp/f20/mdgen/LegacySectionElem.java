/*
 * Defines an abstract section element type whose class-wide ElementTypeDescription extends
 * LegacyElement's description with three child groups and no commands. Two groups hold a single
 * incident child each, and the third holds a list of zone elements. The description is built
 * lazily by the first constructor or static accessor call, and all instances share it. Each public
 * constructor chains to the protected one, which ensures the description exists, then sizes the
 * per-instance feature arrays before filling them from a map, from a decoded buffer, or not at
 * all. Children are read and changed through index constants that also select the slots when the
 * description is built.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public abstract class LegacySectionElem extends LegacyElement implements SectionInterface {

    /**
     * Lengths of the per-instance int, short, long and Object feature arrays that initArrays
     * allocates.
     */
    private static final int                INT_PROPERTIES_COUNT            = 2;
    private static final int                SHORT_PROPERTIES_COUNT          = 1;
    private static final int                LONG_PROPERTIES_COUNT           = 1;
    private static final int                OBJECT_PROPERTIES_COUNT         = 5;

    /**
     * Size of this type's own child group array; the three index constants below fill slots 0 to
     * 2.
     */
    private static final int                CHILD_GROUPS_COUNT              = 3;

    /**
     * Each constant is the array slot used when the description is built, the index given to that
     * group's description, and the key used to read or change its children.
     */
    protected static final int              childGroup_incidentOff        = 0;
    protected static final int              childGroup_incidentTest        = 1;
    /**
     * The zone group is read as an array through toArray, not through getSingle like the two
     * incident groups.
     */
    protected static final int              childGroup_legacyZones        = 2;

    /**
     * The type's own name comes first, then its supertypes, including SectionInterface; callers
     * only ever receive copies.
     */
    private static final String []  superElements = {
        "LegacySectionElem", "ApplicationObjectInterface", "EposElement", "HostedElement", "LegacyElement", "ReferenceableInterface", "SectionInterface"
    };
    /**
     * Shared by every instance of this type and of subtypes that use this class's accessors; null
     * until first built.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    // Cached DsElement class used as element class of the child groups
    static Class dsElementClass;

    /**
     * Instantiate a LegacySectionElem object
     * (run by derived elements)
     *
     * @param dsElementInitializerObject which initializes the element
     */ 
    protected LegacySectionElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Only the first construction, or an earlier static lookup, triggers the build.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Instantiate a LegacySectionElem object with a Map of properties and references
     * (run by derived elements)
     *
     * @exception QuickletException in case the creation of the element fails
     * @param propertiesAndReferences - the map of properties and references
     * for this element and its supertypes.
     */
    
    public LegacySectionElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject );
        // Arrays must exist before setFields writes the map's values into them.
        initArrays();
        setFields(propertiesAndReferences);
	}

    /**
     * Instantiate a LegacySectionElem object by decoding it from the buffer
     * (run by derived elements)
     *
     * @exception QuickletException in case the creation of the element fails
     * @param buffer - the encoded data
     * for this element and its supertypes.
     */
	public LegacySectionElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject );
		// Allocation comes before decode, which writes the buffer's values into these arrays.
		initArrays();
		decode(buffer);
	}

    /**
     * Instantiate a LegacySectionElem object with no properties
     * (run by derived elements)
     *
     * @exception QuickletException in case the creation of the element fails
     */
    public LegacySectionElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject );
        // With no source data, every feature keeps its array default value.
        initArrays();
    }

    private static void createElementTypeDescription() {
        // No own properties or references, so the merged lists below hold only LegacyElement's
        // entries.
        PropertyDescription[] propertyList = new PropertyDescription[]{};
        ReferenceDescription[] referenceList = new ReferenceDescription[]{};
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT];
        // The first group built loads DsElement through classForName and caches it in
        // dsElementClass, so the next two groups reuse the cached Class.
        childGroupList[childGroup_incidentOff] = elementServices.createChildGroupDescription(
                "incidentOff", FeatureCategory.CONFIG, "IncidentLegacyIsolOtherElem", true, 1, 1, false, childGroup_incidentOff
			,8, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
			, elementServices.getFeatureCodecChildGroup()
		);
    childGroupList[childGroup_incidentTest] = elementServices.createChildGroupDescription(
                "incidentTest", FeatureCategory.CONFIG, "IncidentLegacyTestModeDetectorElem", true, 1, 1, false, childGroup_incidentTest
			,9, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
			, elementServices.getFeatureCodecChildGroup()
		);
    // Unlike the two incident groups, this group is given the arguments 0 and 1024 and true, and
    // its element type is LegacyZoneElem.
    childGroupList[childGroup_legacyZones] = elementServices.createChildGroupDescription(
                "legacyZones", FeatureCategory.CONFIG, "LegacyZoneElem", true, 0, 1024, true, childGroup_legacyZones
			,10, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
			, elementServices.getFeatureCodecChildGroup()
		);
    // The empty array means this type registers no commands of its own.
    CommandInfo[] commandInfos = new CommandInfo[]{
    };

    // The parent's descriptions come first, followed by this element's own
    PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.LegacyElement.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.LegacyElement.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.LegacyElement.elementTypeDescription().getChildGroupList();
        // The parent's k groups keep positions 0 to k-1, and incidentOff, incidentTest and
        // legacyZones follow at k, k+1 and k+2. For example, with k = 2 they sit at 2, 3 and 4.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Registered with Discipline.NONE and ElementCategory.UNDEFINED, and passes false and 12
        // where the printer type passes false and 11.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList,
                commandInfos
                , Discipline.NONE,
                ElementCategory.UNDEFINED, "LegacySectionElem", false, 12
        );
    }

    /**
     * Sizes storage for this type, creates a child group list with three slots, and then sets up
     * the derived property arrays.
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
     * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static description that the constructor ensured was built.
        return elementTypeDescription;
    }


    /**
     * To get access to the element description even if no instance is created yet
     */
    public static ElementTypeDescription elementTypeDescription() {
       // Lazily builds the description, which lets the add and remove methods and subtypes reach
       // it before any instance exists.
       if (elementTypeDescription == null)
          createElementTypeDescription();
       return elementTypeDescription;
    }

    /**
     * Gets the supertype names of the type of this
     */
    public String[] getSuperElements() {
        // Returns a fresh copy on each call, so the shared supertype list cannot be changed
        // through the result.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

	public IncidentLegacyIsolOtherElem getIncidentOff() {
		// Reads the group's single child and casts it; any other element type in this slot causes
		// a ClassCastException.
		return (IncidentLegacyIsolOtherElem)featureArray.childGroupList.getSingle(childGroup_incidentOff); 

	}
    public IncidentLegacyTestModeDetectorElem getIncidentTest() {
		return (IncidentLegacyTestModeDetectorElem)featureArray.childGroupList.getSingle(childGroup_incidentTest); 

	}
    public LegacyZoneElem[] getLegacyZones() {
		// Passing a typed empty array makes toArray return a LegacyZoneElem array, which the cast
		// depends on; an empty zone group presumably yields an empty array.
		return (LegacyZoneElem[])featureArray.childGroupList.toArray(new LegacyZoneElem[] {}, childGroup_legacyZones); 
	}

    /**
     * Returns whatever int addChild produces for the incidentOff group's description; the declared
     * exceptions come from that call.
     */
    public int addToIncidentOff(IncidentLegacyIsolOtherElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
    }

    /**
     * Removal counterpart of addToIncidentOff, using the same group description.
     */
    public int removeFromIncidentOff(IncidentLegacyIsolOtherElem child)
        throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException   {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
    }

    /**
     * Adds to the incidentTest group through the same addChild path.
     */
    public int addToIncidentTest(IncidentLegacyTestModeDetectorElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTest));
    }

    public int removeFromIncidentTest(IncidentLegacyTestModeDetectorElem child)
        throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException   {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTest));
    }

    /**
     * Adds to the list-valued zone group; any limit on how many children the group accepts is
     * enforced inside addChild, not here.
     */
    public int addToLegacyZones(LegacyZoneElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_legacyZones));
    }

    /**
     * Removal counterpart of addToLegacyZones, delegating to removeChild with the zone group's
     * description.
     */
    public int removeFromLegacyZones(LegacyZoneElem child)
        throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException   {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_legacyZones));
    }

    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
     * ternaries in createElementTypeDescription can call it directly.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Merges the command constants of LegacyElement.Commands and SectionInterface.Commands and
     * adds none of its own.
     */
    public interface Commands
       extends com.siemens.fsp.f20.mdgen.LegacyElement.Commands, com.siemens.fsp.f20.mdgen.SectionInterface.Commands
     {
     }

}
