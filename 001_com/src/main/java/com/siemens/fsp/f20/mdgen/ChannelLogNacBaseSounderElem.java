/*
 * Describes a NAC sounder element type of the fire discipline. It extends ChannelLogNacCommonElem
 * with one extra child group, incidentFaultBaseSounderConfig, and gives its own description of the
 * physicalChannel reference. The shared static description is built lazily: properties are the
 * parent's list unchanged, and references go through copyFeatureList with index 0 marked as
 * overwritten. Child groups get the new group appended, and nine commands are listed explicitly.
 * Public constructors chain to the protected one to ensure the description, then size featureArray
 * and optionally fill it. Typed accessors read, add and remove the new group's child by its fixed
 * slot index.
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

import java.util.List;
import java.util.Map;

public class ChannelLogNacBaseSounderElem extends ChannelLogNacCommonElem
{
    private static final int INT_PROPERTIES_COUNT = 11;
    private static final int LONG_PROPERTIES_COUNT = 7;
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 16;

    /**
     * One more group than the parent's 16, because this type adds incidentFaultBaseSounderConfig.
     */
    private static final int CHILD_GROUPS_COUNT = 17;
    /**
     * Slot index of the added group, the last of the 17 slots numbered 0 to 16; both the accessors
     * and the child-group description pass it, which keeps them in step.
     */
    protected static final int childGroup_incidentFaultBaseSounderConfig = 16;
    private static final int REFERENCES_COUNT = 1;

    /**
     * The parent's list plus ChannelLogNacCommonElem itself, with this type's name first and the
     * others in alphabetical order.
     */
    private static final String superElements[] = {
        "ChannelLogNacBaseSounderElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyPointInterface",
        "BACnetStructuredViewInterface",
        "ChannelLogElem",
        "ChannelLogInterface",
        "ChannelLogNacCommonElem",
        "ChannelLogSounderAaElem",
        "ChannelLogSounderElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "ReferencableLogicalChannelInterface",
        "ReferenceableInterface",
        "ReportControlEffectActivationInterface",};

    /**
     * Separate from the parent's field of the same name, since each class declares its own private
     * static description.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * The superclass constructor runs first and ensures the parent's description; then this type's
     * is built if it is still null. featureArray is not sized here.
     */
    protected ChannelLogNacBaseSounderElem(
        final DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    public ChannelLogNacBaseSounderElem(final Map propertiesAndReferences)  throws QuickletException
    {
        // The this(...) argument must be a static member under Java's rules for explicit
        // constructor calls.
        this(dsElementInitializerObject);
        // Sizing comes before setFields, so the stored values are not replaced by fresh arrays
        // afterwards.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public ChannelLogNacBaseSounderElem(
        final DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        // decode writes into the arrays just sized for this type.
        decode(buffer);
    }

    public ChannelLogNacBaseSounderElem() throws QuickletException
    {
        this(dsElementInitializerObject);
        // Feature slots stay at Java defaults.
        initArrays();
    }

    private static void createElementTypeDescription()
    {
        // Indices into the parent's reference list that this type's own references take over; the
        // merged length subtracts one entry per index listed here.
        final int[] overwrittenReferenceIndexList = new int[]{0,};

        final PropertyDescription[] propertyList =
            new PropertyDescription[]{};

        final ReferenceDescription[] referenceList =
            new ReferenceDescription[]
            {
                elementServices.createReferenceDescription(
                    "physicalChannel",  // String
                    FeatureCategory.CONFIG, // FeatureCategory
                    "ReferencablePhysicalChannelInterface", // String
                    true, // boolean
                    true, // boolean
                    false, // boolean
                    "PanelElem", // String
                    "logicalChannel", // String
                    true, // boolean
                    false, // boolean
                    0, // int
                    1, // int
                    true, // boolean
                    0, // int
                    40, // int
                    elementServices.getFeatureCodecReference()
                ),

            };

        final ChildGroupDescription[] childGroupList =
            new ChildGroupDescription[]
            {
                elementServices.createChildGroupDescription(
                    "incidentFaultBaseSounderConfig",  // String
                    FeatureCategory.CONFIG, // FeatureCategory
                    "IncidentFaultBaseSounderConfigElem", // String
                    true, // boolean
                    1, // int
                    1, // int
                    false, // boolean
                    childGroup_incidentFaultBaseSounderConfig, // childgroup index
                    57, // int
                    (dsElementClass == null) ? // class
                        dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") :
                        dsElementClass,
                    elementServices.getFeatureCodecChildGroup()
                ),
            };
        // Listed in full rather than inherited; these are the same nine commands
        // ChannelLogNacCommonElem lists.
        final CommandInfo[] commandInfos =
            new CommandInfo[] {
               CommandPoolImpl.rqActivatePrio1,
               CommandPoolImpl.rqActivatePrio2,
               CommandPoolImpl.rqActivatePrio3,
               CommandPoolImpl.rqActivatePrio321,
               CommandPoolImpl.rqDeactivate,
               CommandPoolImpl.rqOff,
               CommandPoolImpl.rqOn,
               CommandPoolImpl.rqRemoveDevice,
               CommandPoolImpl.rqSetCustomerText,
            };
        // The own property list is empty, so this yields a fresh copy of the parent's properties.
        PropertyDescription[] newPropertyList =
            ChannelLogNacCommonElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] tmpPropertyList = new PropertyDescription[newPropertyList.length + propertyList.length];
        System.arraycopy(newPropertyList, 0, tmpPropertyList, 0, newPropertyList.length);
        System.arraycopy(propertyList, 0, tmpPropertyList, newPropertyList.length, propertyList.length);
        newPropertyList = tmpPropertyList;

        ReferenceDescription[] newReferenceList =
            ChannelLogNacCommonElem.elementTypeDescription().getReferenceList();
        // copyFeatureList gets the expected length: for example, a parent list of 1 reference with
        // 1 own reference and 1 overwritten index gives 1 + 1 - 1 = 1.
        List tmpReferenceList = copyFeatureList(newReferenceList, referenceList,
            overwrittenReferenceIndexList, newReferenceList.length + referenceList.length - overwrittenReferenceIndexList.length);
        // toArray fills the presized array when the list fits it exactly; a longer list would get
        // a newly allocated array instead.
        newReferenceList = (ReferenceDescription[]) tmpReferenceList.toArray(new ReferenceDescription[newReferenceList.length +
            referenceList.length - overwrittenReferenceIndexList.length]);

        ChildGroupDescription[] newChildGroupList =
            ChannelLogNacCommonElem.elementTypeDescription().getChildGroupList();
        // The added group is appended after the parent's groups; if the parent describes 16
        // groups, it lands at position 16, matching childGroup_incidentFaultBaseSounderConfig.
        ChildGroupDescription[] tmpChildGroupList = new ChildGroupDescription[newChildGroupList.length + childGroupList.length];
        System.arraycopy(newChildGroupList, 0, tmpChildGroupList, 0, newChildGroupList.length);
        System.arraycopy(childGroupList, 0, tmpChildGroupList, newChildGroupList.length, childGroupList.length);
        newChildGroupList = tmpChildGroupList;

        // Same discipline and category as the parent, with this type's own name.
        elementTypeDescription =
            elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.SOUNDER_NAC,
            "ChannelLogNacBaseSounderElem",
            false,
            60
        );
    }

    private void initArrays()
    {
        featureArray.intProperties           = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties          = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties       = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties          = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties        = new Object[OBJECT_PROPERTIES_COUNT];

        // 17 child-group slots, so slot 16 exists for the added group.
        featureArray.childGroupList          = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList           = createList(REFERENCES_COUNT);

        initDerivedPropertiesArrays();
    }

    /**
     * @return the ElementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // No null check is needed: every constructor passes through the protected one, which
        // builds the description.
        return elementTypeDescription;
    }

    /**
     * @return the ElementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lazy path for callers that have no instance.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements()
    {
        // The copy keeps callers from changing the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * getter for childGroup incidentFaultBaseSounderConfig
     */
    public IncidentFaultBaseSounderConfigElem getIncidentFaultBaseSounderConfig()
    {
        // Reads the single child held in the group's slot; the cast throws ClassCastException if
        // that slot holds another type.
        return (IncidentFaultBaseSounderConfigElem)featureArray.
            childGroupList.getSingle(childGroup_incidentFaultBaseSounderConfig);
    }

    /**
     * adds a child to childGroup incidentFaultBaseSounderConfig
     */
    public int addToIncidentFaultBaseSounderConfig(
        final IncidentFaultBaseSounderConfigElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Passes the description of the group at the same slot index to the inherited addChild and
        // returns its int result as is.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultBaseSounderConfig));
    }

    /**
     * remover for childGroup incidentFaultBaseSounderConfig
     */
    public int removeFromIncidentFaultBaseSounderConfig(
        final IncidentFaultBaseSounderConfigElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Mirrors the adder: the same group description goes to the inherited removeChild, and its
        // int result is returned unchanged.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultBaseSounderConfig));
    }

    /**
     * Cache for the DsElement Class used by the child-group description; it is null until the
     * first build.
     */
    static Class dsElementClass;
    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked Error carrying the original
     * message, so description building needs no throws clause.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * Declares no commands beyond those of the parent interface.
     */
    public static interface Commands extends ChannelLogNacCommonElem.Commands
    {}
}
