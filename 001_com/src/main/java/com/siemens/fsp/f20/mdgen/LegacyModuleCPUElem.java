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

/**
 * Concrete module type. It inherits LegacyModuleBaseElem's five child groups (local 0 to 4) and
 * adds four more at local indices 5 to 8.
 */
public class LegacyModuleCPUElem
    extends LegacyModuleBaseElem
{
    // constants with counts of different type of properties / children / references

    /** type int property count */
    private static final int INT_PROPERTIES_COUNT     = 2;

    /** type short property count */
    private static final int SHORT_PROPERTIES_COUNT     = 1;

    /** type long property count */
    private static final int LONG_PROPERTIES_COUNT     = 1;

    /** type Object property count */
    private static final int OBJECT_PROPERTIES_COUNT  = 5;

    /** number of child groups */
    private static final int CHILD_GROUPS_COUNT       = 9;

    // constants with effective position of property, child group or reference in the featureArray

    /** local index for IncidentLegacyFaultOtherElem child group */
    protected static final int childGroup_incidentFault = 5;

    /** local index for IncidentLegacyFaultBatteryElem child group */
    protected static final int childGroup_incidentFaultBattery = 6;

    /** local index for IncidentLegacyFaultSystemConnectionPanelElem child group */
    protected static final int childGroup_incidentFaultConnection = 7;

    /** local index for IncidentLegacyEmergencyPowerElem child group */
    protected static final int childGroup_incidentFaultEmergencyPower = 8;

    /** internal array representation of super elements */
    private final static String[] superElements = new String[]
    {
        "LegacyModuleCPUElem",
        "ApplicationObjectInterface",
        "EposElement",
        "HostedElement",
        "LegacyElement",
        "LegacyModuleBaseElem",
        "ModuleInterface",
        "ReferenceableInterface"
                                            /* DsElement ommitted */
    };

    /** description of this element type */
    private static ElementTypeDescription   elementTypeDescription = null;

    /** cached class object of DsElement */
    static Class dsElementClass;
     
    /** protected constructor used by the public constructors and by subclasses */
    protected LegacyModuleCPUElem(DsElementInitializerObject init)
    {
        // Runs the base's protected constructor, which builds the base description but allocates
        // no arrays. This class's initArrays() covers that.
        super(init);

        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /** creates new LegacyModuleCPUElem and sets its properties and references 
        according to the given map; implicitly calls initArrays() */
    public LegacyModuleCPUElem(Map propertiesAndReferences)
        throws QuickletException
    {
        // Only this class's initArrays() runs, because the base version is private and is not
        // called on this path. It must therefore size the arrays for the inherited groups as well.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /** creates new LegacyModuleCPUElem and decodes its content from buffer; 
        implicitly calls initArrays() */
    public LegacyModuleCPUElem(DecodeData buffer)
        throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /** creates new LegacyModuleCPUElem; implicitly calls initArrays() */
    public LegacyModuleCPUElem()
        throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /** creates a new ElementTypeDescription; the result is stored in
        a private static class variable elementTypeDescription
    */
    private static void createElementTypeDescription()
    {
        // No properties or references of its own; the merge below carries the inherited ones
        // forward.
        PropertyDescription[] propertyList = new PropertyDescription[]
            {
            };
        ReferenceDescription[] referenceList = new ReferenceDescription[]
            {
            };
        // All four groups here are writable, with exactly one child each. Their effective indices
        // 13 to 16 continue after the base's 8 to 12.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[]
            {
                elementServices.createChildGroupDescription(  
                    "incidentFault",
                    FeatureCategory.CONFIG,
                    "IncidentLegacyFaultOtherElem",                                              /* elementTypeName */
                    true,                                              /* compoundMember */
                    1,              /* minimum number of elements */
                    1,                       /* maximum number of elements */
                    false,                     /* readonly */
                    childGroup_incidentFault,          /* local index */
                    13, /* effective index for adapter */
                    dsElementClass == null ? ( dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") ) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()
                        ),
                
                elementServices.createChildGroupDescription(  
                    "incidentFaultBattery",
                    FeatureCategory.CONFIG,
                    "IncidentLegacyFaultBatteryElem",                                              /* elementTypeName */
                    true,                                              /* compoundMember */
                    1,              /* minimum number of elements */
                    1,                       /* maximum number of elements */
                    false,                     /* readonly */
                    childGroup_incidentFaultBattery,          /* local index */
                    14, /* effective index for adapter */
                    dsElementClass == null ? ( dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") ) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()
                        ),
                
                elementServices.createChildGroupDescription(  
                    "incidentFaultConnection",
                    FeatureCategory.CONFIG,
                    "IncidentLegacyFaultSystemConnectionPanelElem",                                              /* elementTypeName */
                    true,                                              /* compoundMember */
                    1,              /* minimum number of elements */
                    1,                       /* maximum number of elements */
                    false,                     /* readonly */
                    childGroup_incidentFaultConnection,          /* local index */
                    15, /* effective index for adapter */
                    dsElementClass == null ? ( dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") ) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()
                        ),
                
                elementServices.createChildGroupDescription(  
                    "incidentFaultEmergencyPower",
                    FeatureCategory.CONFIG,
                    "IncidentLegacyEmergencyPowerElem",                                              /* elementTypeName */
                    true,                                              /* compoundMember */
                    1,              /* minimum number of elements */
                    1,                       /* maximum number of elements */
                    false,                     /* readonly */
                    childGroup_incidentFaultEmergencyPower,          /* local index */
                    16, /* effective index for adapter */
                    dsElementClass == null ? ( dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") ) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()
                        )
            };
        // Only N_RUECKSTELLEN is listed, the same command the base declares.
        CommandInfo[] commandInfos = new CommandInfo[]
            {
                CommandPoolImpl.N_RUECKSTELLEN
            };
        // Fetching the base description first guarantees it exists and fixes its entries at the
        // front. This class's groups are appended after the base's five.
        PropertyDescription[] fatherProperties = LegacyModuleBaseElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = LegacyModuleBaseElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = LegacyModuleBaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Unlike the abstract base (NONE/UNDEFINED), this concrete type is described with the
        // SYSTEM discipline and the MODULE category.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.SYSTEM,
            ElementCategory.MODULE,
            "LegacyModuleCPUElem",         /* type name */
            false,                      /* influenced by bus inversion */
            18);
    }

    /** initializes internal child group and property arrays of FeatureArray of this element 
        !!! has to be executed within constructors/decoder ONLY */
    private void initArrays()
    {
        // Replaces whatever arrays exist, so this may run only during construction or decoding.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // initialize the featureArray.childGroupList
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /** returns DsElement type specification */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns this class's description, which includes the merged base entries, rather than
        // the base-only one.
        return elementTypeDescription;
    }

    /** returns DsElement type specification for use without object instance */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Creating this description also creates the base description, through the call in
        // createElementTypeDescription().
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /** returns array of names of directly and indirectly supertyped DsElements (not DsElement itself) */
    public String[] getSuperElements()
    {
        // Returns a copy, so callers cannot alter the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /** returns content of child group incidentFault */
    public IncidentLegacyFaultOtherElem getIncidentFault()
    {
        // The group holds at most one child, so getSingle is used and the result is cast to the
        // group's declared type.
        return (IncidentLegacyFaultOtherElem)featureArray.childGroupList.getSingle(childGroup_incidentFault);
    }

    /** returns content of child group incidentFaultBattery */
    public IncidentLegacyFaultBatteryElem getIncidentFaultBattery()
    {
        return (IncidentLegacyFaultBatteryElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultBattery);
    }

    /** returns content of child group incidentFaultConnection */
    public IncidentLegacyFaultSystemConnectionPanelElem getIncidentFaultConnection()
    {
        return (IncidentLegacyFaultSystemConnectionPanelElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultConnection);
    }

    /** returns content of child group incidentFaultEmergencyPower */
    public IncidentLegacyEmergencyPowerElem getIncidentFaultEmergencyPower()
    {
        return (IncidentLegacyEmergencyPowerElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultEmergencyPower);
    }

    /** adds a new child to the child group incidentFault */
    public int addToIncidentFault(IncidentLegacyFaultOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Indexes into the merged description, in which local index 5 comes after the five
        // inherited groups.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }

    /** removes the specified child from the child group incidentFault */
    public int removeFromIncidentFault(IncidentLegacyFaultOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }

    /** adds a new child to the child group incidentFaultBattery */
    public int addToIncidentFaultBattery(IncidentLegacyFaultBatteryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultBattery));
    }

    /** removes the specified child from the child group incidentFaultBattery */
    public int removeFromIncidentFaultBattery(IncidentLegacyFaultBatteryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultBattery));
    }

    /** adds a new child to the child group incidentFaultConnection */
    public int addToIncidentFaultConnection(IncidentLegacyFaultSystemConnectionPanelElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultConnection));
    }

    /** removes the specified child from the child group incidentFaultConnection */
    public int removeFromIncidentFaultConnection(IncidentLegacyFaultSystemConnectionPanelElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultConnection));
    }

    /** adds a new child to the child group incidentFaultEmergencyPower */
    public int addToIncidentFaultEmergencyPower(IncidentLegacyEmergencyPowerElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEmergencyPower));
    }

    /** removes the specified child from the child group incidentFaultEmergencyPower */
    public int removeFromIncidentFaultEmergencyPower(IncidentLegacyEmergencyPowerElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEmergencyPower));
    }

    /**
     * Same conversion as in the base: a missing class becomes NoClassDefFoundError so it can be
     * thrown from expressions without a throws clause.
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
     * Adds no commands; it exists so this type exposes the inherited command constants under its
     * own name.
     */
    public interface Commands extends LegacyModuleBaseElem.Commands
    {
    }
}
