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
 * Abstract element type that adds five child groups on top of LegacyElement. Each group has a
 * fixed local index (0 to 4) that subclasses must continue after, as LegacyModuleCPUElem does from
 * 5.
 */
public abstract class LegacyModuleBaseElem
    extends LegacyElement
    implements ModuleInterface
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
    private static final int CHILD_GROUPS_COUNT       = 5;

    // constants with effective position of property, child group or reference in the featureArray

    /** local index for IncidentLegacyFaultSystemModuleElem child group */
    protected static final int childGroup_incidentFaultSystemModule = 0;

    /** local index for IncidentLegacyFaultSystemOtherElem child group */
    protected static final int childGroup_incidentFaultSystemOther = 1;

    /** local index for IncidentLegacyInfoSystemElem child group */
    protected static final int childGroup_incidentInfo = 2;

    /** local index for IncidentLegacyTechnicalOtherElem child group */
    protected static final int childGroup_incidentTechnical = 3;

    /** local index for LegacyLineElem child group */
    protected static final int childGroup_legacyLines = 4;

    /** internal array representation of super elements */
    private final static String[] superElements = new String[]
    {
        "LegacyModuleBaseElem",
        "ApplicationObjectInterface",
        "EposElement",
        "HostedElement",
        "LegacyElement",
        "ModuleInterface",
        "ReferenceableInterface"
                                            /* DsElement ommitted */
    };

    /** description of this element type */
    private static ElementTypeDescription   elementTypeDescription = null;

    /** cached class object of DsElement */
    static Class dsElementClass;
     
    /** protected constructor: is not public because only subclasses are instantiable */
    protected LegacyModuleBaseElem(DsElementInitializerObject init)
    {
        // Only ensures the shared type description exists; it does not allocate the feature
        // arrays. Subclasses calling this constructor must run their own initArrays().
        super(init);

        // Checked on every construction, so the description exists before any add/remove or
        // getElementTypeDescription() call on an instance.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /** creates new LegacyModuleBaseElem and sets its properties and references 
        according to the given map; implicitly calls initArrays() */
    public LegacyModuleBaseElem(Map propertiesAndReferences)
        throws QuickletException
    {
        // The description is created before initArrays(), and the arrays are allocated before
        // setFields(). Setting fields earlier would have no arrays to write into.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /** creates new LegacyModuleBaseElem and decodes its content from buffer; 
        implicitly calls initArrays() */
    public LegacyModuleBaseElem(DecodeData buffer)
        throws QuickletException
    {
        // Same order as the map constructor: the arrays must exist before decode() fills them from
        // the buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /** creates new LegacyModuleBaseElem; implicitly calls initArrays() */
    public LegacyModuleBaseElem()
        throws QuickletException
    {
        // Leaves all features at their freshly allocated defaults.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /** creates a new ElementTypeDescription; the result is stored in
        a private static class variable elementTypeDescription
    */
    private static void createElementTypeDescription()
    {
        // Empty: this type adds no properties or references. The lists below are still merged with
        // the parent's so the result covers inherited features.
        PropertyDescription[] propertyList = new PropertyDescription[]
            {
            };
        ReferenceDescription[] referenceList = new ReferenceDescription[]
            {
            };
        // Four single groups have exactly one child each (min 1, max 1) and are writable.
        // legacyLines allows 0 to 0x400 (1024) children and is marked readonly.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[]
            {
                elementServices.createChildGroupDescription(  
                    "incidentFaultSystemModule",
                    FeatureCategory.CONFIG,
                    "IncidentLegacyFaultSystemModuleElem",                                              /* elementTypeName */
                    true,                                              /* compoundMember */
                    1,              /* minimum number of elements */
                    1,                       /* maximum number of elements */
                    false,                     /* readonly */
                    childGroup_incidentFaultSystemModule,          /* local index */
                    8, /* effective index for adapter */
                    dsElementClass == null ? ( dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") ) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()
                        ),
                
                elementServices.createChildGroupDescription(  
                    "incidentFaultSystemOther",
                    FeatureCategory.CONFIG,
                    "IncidentLegacyFaultSystemOtherElem",                                              /* elementTypeName */
                    true,                                              /* compoundMember */
                    1,              /* minimum number of elements */
                    1,                       /* maximum number of elements */
                    false,                     /* readonly */
                    childGroup_incidentFaultSystemOther,          /* local index */
                    9, /* effective index for adapter */
                    dsElementClass == null ? ( dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") ) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()
                        ),
                
                elementServices.createChildGroupDescription(  
                    "incidentInfo",
                    FeatureCategory.CONFIG,
                    "IncidentLegacyInfoSystemElem",                                              /* elementTypeName */
                    true,                                              /* compoundMember */
                    1,              /* minimum number of elements */
                    1,                       /* maximum number of elements */
                    false,                     /* readonly */
                    childGroup_incidentInfo,          /* local index */
                    10, /* effective index for adapter */
                    dsElementClass == null ? ( dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") ) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()
                        ),
                
                elementServices.createChildGroupDescription(  
                    "incidentTechnical",
                    FeatureCategory.CONFIG,
                    "IncidentLegacyTechnicalOtherElem",                                              /* elementTypeName */
                    true,                                              /* compoundMember */
                    1,              /* minimum number of elements */
                    1,                       /* maximum number of elements */
                    false,                     /* readonly */
                    childGroup_incidentTechnical,          /* local index */
                    11, /* effective index for adapter */
                    dsElementClass == null ? ( dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") ) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()
                        ),
                
                elementServices.createChildGroupDescription(  
                    "legacyLines",
                    FeatureCategory.CONFIG,
                    "LegacyLineElem",                                              /* elementTypeName */
                    true,                                              /* compoundMember */
                    0,              /* minimum number of elements */
                    0x400,                       /* maximum number of elements */
                    true,                     /* readonly */
                    childGroup_legacyLines,          /* local index */
                    12, /* effective index for adapter */
                    dsElementClass == null ? ( dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") ) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()
                        )
            };
        // The only command this type declares.
        CommandInfo[] commandInfos = new CommandInfo[]
            {
                CommandPoolImpl.N_RUECKSTELLEN
            };
        // The parent's description is fetched, and created if needed, before merging. The parent's
        // entries come first and this type's entries follow, so the inherited positions stay
        // unchanged.
        PropertyDescription[] fatherProperties = LegacyElement.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = LegacyElement.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = LegacyElement.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Replaces the static field in one assignment after all the lists are complete.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.NONE,
            ElementCategory.UNDEFINED,
            "LegacyModuleBaseElem",         /* type name */
            false,                      /* influenced by bus inversion */
            14);
    }

    /** initializes internal child group and property arrays of FeatureArray of this element 
        !!! has to be executed within constructors/decoder ONLY */
    private void initArrays()
    {
        // Allocated fresh, so any earlier contents are dropped. That is why this may run only
        // during construction or decoding.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // initialize the featureArray.childGroupList
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Called after the base arrays exist, since the derived arrays are set up on the same
        // featureArray.
        initDerivedPropertiesArrays();
    }

    /** returns DsElement type specification */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /** returns DsElement type specification for use without object instance */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lets callers read the type description without an instance. It is created on first
        // request, just as the constructor would create it.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /** returns array of names of directly and indirectly supertyped DsElements (not DsElement itself) */
    public String[] getSuperElements()
    {
        // Returns a copy, so changes made by the caller cannot alter the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /** returns content of child group incidentFaultSystemModule */
    public IncidentLegacyFaultSystemModuleElem getIncidentFaultSystemModule()
    {
        // Casts to the group's declared element type. Holds at most one child, because the group's
        // maximum is 1.
        return (IncidentLegacyFaultSystemModuleElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultSystemModule);
    }

    /** returns content of child group incidentFaultSystemOther */
    public IncidentLegacyFaultSystemOtherElem getIncidentFaultSystemOther()
    {
        return (IncidentLegacyFaultSystemOtherElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultSystemOther);
    }

    /** returns content of child group incidentInfo */
    public IncidentLegacyInfoSystemElem getIncidentInfo()
    {
        return (IncidentLegacyInfoSystemElem)featureArray.childGroupList.getSingle(childGroup_incidentInfo);
    }

    /** returns content of child group incidentTechnical */
    public IncidentLegacyTechnicalOtherElem getIncidentTechnical()
    {
        return (IncidentLegacyTechnicalOtherElem)featureArray.childGroupList.getSingle(childGroup_incidentTechnical);
    }

    /** returns content of child group legacyLines */
    public LegacyLineElem[] getLegacyLines()
    {
        // The zero-length typed array gives the result the runtime type LegacyLineElem[], which is
        // what makes the cast valid.
        return (LegacyLineElem[])featureArray.childGroupList.toArray(new LegacyLineElem[0], childGroup_legacyLines);
    }

    /** adds a new child to the child group incidentFaultSystemModule */
    public int addToIncidentFaultSystemModule(IncidentLegacyFaultSystemModuleElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Goes through elementTypeDescription() rather than the field, so the description is
        // present even if no constructor has run yet. The group's min/max/readonly rules come from
        // that description.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultSystemModule));
    }

    /** removes the specified child from the child group incidentFaultSystemModule */
    public int removeFromIncidentFaultSystemModule(IncidentLegacyFaultSystemModuleElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultSystemModule));
    }

    /** adds a new child to the child group incidentFaultSystemOther */
    public int addToIncidentFaultSystemOther(IncidentLegacyFaultSystemOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultSystemOther));
    }

    /** removes the specified child from the child group incidentFaultSystemOther */
    public int removeFromIncidentFaultSystemOther(IncidentLegacyFaultSystemOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultSystemOther));
    }

    /** adds a new child to the child group incidentInfo */
    public int addToIncidentInfo(IncidentLegacyInfoSystemElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfo));
    }

    /** removes the specified child from the child group incidentInfo */
    public int removeFromIncidentInfo(IncidentLegacyInfoSystemElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfo));
    }

    /** adds a new child to the child group incidentTechnical */
    public int addToIncidentTechnical(IncidentLegacyTechnicalOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTechnical));
    }

    /** removes the specified child from the child group incidentTechnical */
    public int removeFromIncidentTechnical(IncidentLegacyTechnicalOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTechnical));
    }

    /** adds a new child to the child group legacyLines */
    public int addToLegacyLines(LegacyLineElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // legacyLines is described as readonly with at most 0x400 children; addChild receives that
        // description along with the child.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_legacyLines));
    }

    /** removes the specified child from the child group legacyLines */
    public int removeFromLegacyLines(LegacyLineElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_legacyLines));
    }

    /**
     * Converts a missing class into an Error, so static lookups can run inside expressions that
     * declare no checked exceptions.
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
     * Re-exposes N_RUECKSTELLEN under this type's Commands, next to the inherited command sets.
     */
    public interface Commands extends LegacyElement.Commands, ModuleInterface.Commands
    {
        Command N_RUECKSTELLEN = Command.N_RUECKSTELLEN;
    }
}
