/*
 * Defines a data-model element type that extends LegacyControlAlarmRtElem with one configuration
 * child group, incidentOff, holding a single IncidentLegacyIsolOtherElem. One static
 * ElementTypeDescription serves every instance. It is created on first need from copies of the
 * parent's property, reference and child-group lists, with this class's entries appended. Public
 * constructors chain to the protected one, which ensures the description, then allocate the
 * feature arrays and load them from a map or a decode buffer. Access to the group uses a fixed
 * slot index tied to both the array size and the description order.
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

public class BmsControlRTFireElem extends LegacyControlAlarmRtElem {
    private static final int INT_PROPERTIES_COUNT = 2;
    private static final int SHORT_PROPERTIES_COUNT = 1;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 5;
    /**
     * Seven child-group slots give indices 0 to 6, so childGroup_incidentOff at 6 is the final
     * slot.
     */
    private static final int CHILD_GROUPS_COUNT = 7;

    /**
     * Slot of incidentOff in featureArray.childGroupList and in the merged description list; it
     * equals the 6 passed to createChildGroupDescription.
     */
    protected static final int childGroup_incidentOff = 6;

    private final static String[] superElements =
    {
        "BmsControlRTFireElem",
        "ApplicationObjectInterface",
        "ControlInterface",
        "EposElement",
        "HostedElement",
        "LegacyControlAlarmRtElem",
        "LegacyElement",
        "ReferenceableInterface",
    };

    /**
     * Static, so all instances and the static elementTypeDescription() see the same object; null
     * until first built.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Ensures the shared description before any public constructor allocates or fills arrays.
     */
    protected BmsControlRTFireElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    public BmsControlRTFireElem(Map propertiesAndReferences)
            throws QuickletException
    {
        // Arrays are allocated before setFields, which stores values into them.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public BmsControlRTFireElem(DecodeData buffer)
            throws QuickletException
    {
        // decode writes into featureArray, so initArrays runs first.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public BmsControlRTFireElem() throws QuickletException
    {
        this(dsElementInitializerObject);
        // Property arrays hold Java defaults, 0 or null, after this constructor.
        initArrays();

    }

    /**
     * Parent entries are copied first and local entries after them, so inherited indices from
     * LegacyControlAlarmRtElem keep their meaning in the merged lists.
     */
    private static void createElementTypeDescription()
    {
        PropertyDescription[] propertyList =
                {
                };

        ReferenceDescription[] referenceList =
                {
                };

        // The 6 argument matches childGroup_incidentOff. The DsElement class is looked up once and
        // kept in dsElementClass for later calls.
        ChildGroupDescription[] childGroupList =
                {
                       //============================================================================================================
                       // incidentOff
                       //============================================================================================================
                       elementServices.createChildGroupDescription("incidentOff",
                                                                   FeatureCategory.CONFIG,
                                                                   "IncidentLegacyIsolOtherElem",
                                                                   true,
                                                                   1,
                                                                   1,
                                                                   false,
                                                                   6,
                                                                   14,
                                                                   dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")
                                                                                          : dsElementClass,
                                                                   elementServices.getFeatureCodecChildGroup())
                };

        CommandInfo[] commandInfos =
                {
                };

        // With no local properties the merged list is a same-length copy of the parent's, N parent
        // entries giving N + 0.
        PropertyDescription[] fatherProperties = LegacyControlAlarmRtElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = LegacyControlAlarmRtElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // The incidentOff group is appended after every inherited group, fixing its position in
        // the merged list.
        ChildGroupDescription[] fatherChildGroups = LegacyControlAlarmRtElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Builds the description under the FIRE discipline and CTRL_RTFIRE category and keeps it
        // in the static field, so the null checks skip rebuilding.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.CTRL_RTFIRE,
                "BmsControlRTFireElem",
                false,
                16);
    }

    /**
     * Initializes the internal feature arrays. Those arrays contain the property values.
     */
    private void initArrays()
    {
        // New arrays replace whatever featureArray held before.
        featureArray.intProperties  = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties  = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties  = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * No null check is needed for an instance, since its protected constructor already built the
     * description.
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
     * Returns a copy so the shared static array cannot be altered by callers.
     */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];

        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

    public IncidentLegacyIsolOtherElem getIncidentOff()
    {
        // The cast assumes slot 6 holds an IncidentLegacyIsolOtherElem; addToIncidentOff accepts
        // only that type.
        return (IncidentLegacyIsolOtherElem) featureArray.childGroupList.getSingle(childGroup_incidentOff);
    }

    public int addToIncidentOff(IncidentLegacyIsolOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // The static lookup builds the description if needed, then supplies the group description
        // at index 6 to addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
    }

    public int removeFromIncidentOff(IncidentLegacyIsolOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
       return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
    }

    //===================================================================================================
    // Commands
    //===================================================================================================
    public interface Commands extends LegacyControlAlarmRtElem.Commands
    {
    }

    //----------------------------------------------------------------------------------------------
    // classForName
    //----------------------------------------------------------------------------------------------
    static Class dsElementClass;
    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, so no checked exception escapes
     * the array initializer in createElementTypeDescription.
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
