/*
 * Defines a data-model element type that takes everything from LegacyControlEvacElem and adds one
 * configuration child group, incidentOffSounder, which holds a single
 * IncidentLegacyIsolSounderRelatedElem. The type's metadata is one static ElementTypeDescription
 * shared by all instances. It is built lazily by appending this class's own lists to copies of the
 * parent's lists. Each public constructor first runs the protected one, which makes sure that
 * description exists, then allocates the feature arrays, then fills them from a map or a decode
 * buffer. The child-group accessors reach the group through a fixed slot index, which must match
 * both the array size and the group's position in the description.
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

public class BmsControlEvacUniFireElem extends LegacyControlEvacElem {
    private static final int INT_PROPERTIES_COUNT = 2;
    private static final int SHORT_PROPERTIES_COUNT = 1;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 5;
    /**
     * A child group count of 8 gives slots 0 to 7, so index 7 used for incidentOffSounder is the
     * last slot in childGroupList.
     */
    private static final int CHILD_GROUPS_COUNT = 8;

    /**
     * Index of the incidentOffSounder group in featureArray.childGroupList and in the merged
     * description list; it equals the 7 passed when the group description is created.
     */
    protected static final int childGroup_incidentOffSounder = 7;

    private final static String[] superElements =
    {
        "BmsControlEvacUniFireElem",
        "ApplicationObjectInterface",
        "ControlInterface",
        "EposElement",
        "HostedElement",
        "LegacyControlElem",
        "LegacyControlEvacElem",
        "LegacyElement",
        "ReferenceableInterface",
    };

    /**
     * Shared by every instance and by the static elementTypeDescription(); it stays null until the
     * first constructor call or static lookup builds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor chains here, so the description exists before initArrays, setFields
     * or decode runs.
     */
    protected BmsControlEvacUniFireElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    public BmsControlEvacUniFireElem(Map propertiesAndReferences)
            throws QuickletException
    {
        // setFields writes into featureArray, so initArrays must come before it.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public BmsControlEvacUniFireElem(DecodeData buffer)
            throws QuickletException
    {
        // decode also fills featureArray, so the arrays are allocated first.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public BmsControlEvacUniFireElem() throws QuickletException
    {
        this(dsElementInitializerObject);
        // The typed property arrays keep Java defaults, 0 or null, until something sets them.
        initArrays();

    }

    /**
     * Concatenates parent and local lists so parent entries keep their positions and local entries
     * follow; indices inherited from LegacyControlEvacElem therefore stay valid in this type.
     */
    private static void createElementTypeDescription()
    {
        PropertyDescription[] propertyList =
                {
                };

        ReferenceDescription[] referenceList =
                {
                };

        // The 7 argument matches childGroup_incidentOffSounder. The DsElement class is resolved on
        // first use and cached in dsElementClass by the assignment inside the conditional.
        ChildGroupDescription[] childGroupList =
                {
                       //============================================================================================================
                       // incidentOffSounder
                       //============================================================================================================
                       elementServices.createChildGroupDescription("incidentOffSounder",
                                                                   FeatureCategory.CONFIG,
                                                                   "IncidentLegacyIsolSounderRelatedElem",
                                                                   true,
                                                                   1,
                                                                   1,
                                                                   false,
                                                                   7,
                                                                   15,
                                                                   dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")
                                                                                          : dsElementClass,
                                                                   elementServices.getFeatureCodecChildGroup())
                };

        CommandInfo[] commandInfos =
                {
                };

        // The local propertyList is empty, so the merged array is a same-length copy of the
        // parent's; a parent list of N entries gives N + 0.
        PropertyDescription[] fatherProperties = LegacyControlEvacElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = LegacyControlEvacElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // The one local group is appended after the parent's groups, so its position in the merged
        // list follows all inherited groups.
        ChildGroupDescription[] fatherChildGroups = LegacyControlEvacElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Registers the merged lists under the FIRE discipline and CTRL_EVAC_UNI category; storing
        // the result in the static field stops later null checks from rebuilding it.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.CTRL_EVAC_UNI,
                "BmsControlEvacUniFireElem",
                false,
                17);
    }

    /**
     * Initializes the internal feature arrays. Those arrays contain the property values.
     */
    private void initArrays()
    {
        // Each call assigns fresh arrays, so any earlier contents of featureArray are dropped.
        featureArray.intProperties  = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties  = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties  = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the static field without a null check; it is non-null for any constructed instance
     * because the protected constructor builds it.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Hands out a copy so callers cannot change the shared static array.
     */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];

        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

    public IncidentLegacyIsolSounderRelatedElem getIncidentOffSounder()
    {
        // The cast relies on slot 7 holding an IncidentLegacyIsolSounderRelatedElem;
        // addToIncidentOffSounder accepts only that type.
        return (IncidentLegacyIsolSounderRelatedElem) featureArray.childGroupList.getSingle(childGroup_incidentOffSounder);
    }

    public int addToIncidentOffSounder(IncidentLegacyIsolSounderRelatedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Goes through the static lookup rather than the field, so the description is built if
        // still missing, then passes the group description at index 7 to addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffSounder));
    }

    public int removeFromIncidentOffSounder(IncidentLegacyIsolSounderRelatedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
       return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffSounder));
    }

    //===================================================================================================
    // Commands
    //===================================================================================================
    public interface Commands extends LegacyControlEvacElem.Commands
    {
    }

    //----------------------------------------------------------------------------------------------
    // classForName
    //----------------------------------------------------------------------------------------------
    static Class dsElementClass;
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
     * method can be called inside the array initializer in createElementTypeDescription.
     */
    static Class classForName(String className)
    {
        try
        {
           return Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException e)
        {
           throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
