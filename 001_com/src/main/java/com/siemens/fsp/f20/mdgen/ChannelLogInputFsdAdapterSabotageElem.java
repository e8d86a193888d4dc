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

/**
 * Sabotage input type: the same shape as ChannelLogInputElem, plus its own physicalChannel
 * reference and one incidentActive group. It has only the remove and customer-text commands.
 */
public class ChannelLogInputFsdAdapterSabotageElem extends ChannelLogInputElem {
    
    /** The number of int properties that are declared by this type. */
    private static final int INT_PROPERTIES_COUNT = 11;
    
    /** The number of long properties that are declared by this type. */
    private static final int LONG_PROPERTIES_COUNT = 5;
    
    /** The number of boolean properties that are declared by this type. */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    
    /** The number of byte properties that are declared by this type. */
    private static final int BYTE_PROPERTIES_COUNT = 1;
    
    /** The number of object properties that are declared by this type. */
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    
    /** The number of child groups that are declared by this type. */
    private static final int CHILD_GROUPS_COUNT = 13;
    
    /* IncidentActives */
    protected static final int childGroup_incidentActive = 12;

    /** The number of reference that are declared by this type. */
    private static final int REFERENCES_COUNT = 1;
    
    /*Array for all super elements*/
    private static final String[] superElements = {
    "ChannelLogInputFsdAdapterSabotageElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyPointInterface",
    "BACnetStructuredViewInterface",
    "ChannelLogElem",
    "ChannelLogInputElem",
    "ChannelLogInterface",
    "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "EposElement",
    "FC20Element",
    "ReferencableLogicalChannelInterface",
    "ReferenceableInterface"
    };

    /**
     * The type desciptions, lazy initialized
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /** The DsElement class, resolved lazily. */
    static Class dsElementClass;

    /**
     * Constructs a not configured ChannelLogInputFsdAdapterSabotageElem instance using the elementinitializerobject.
     * The properties contain at this state only the derived values.
     * 
     * @see DsElementInitializerObject
     * @param elementInitializerObject used by super class to initialize itself
     */
    protected ChannelLogInputFsdAdapterSabotageElem(final DsElementInitializerObject elementInitializerObject) {
        super(elementInitializerObject);
        // The description is built lazily on the first construction and cached in a static field.
        // There is no synchronization, so concurrent first calls may each build one.
        if (elementTypeDescription == null)
            createElementTypeDescription();        
    }
    
    /**
     * Constructs a ChannelLogInputFsdAdapterSabotageElem instance with properties and references.
     * 
     * @param propertiesAndReferences properties are used to initialize the element
     * @throws QuickletException when init fails
     */
    public ChannelLogInputFsdAdapterSabotageElem(final Map propertiesAndReferences) throws QuickletException {
        // Chaining to the protected constructor makes sure the type description exists before the
        // arrays are sized and the fields are set.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        this.setFields(propertiesAndReferences);
    }
    
    /**
     * Constructs an configured ChannelLogInputFsdAdapterSabotageElem instance using a data buffer.
     * 
     * @param buffer buffer to read the properties from
     * @throws QuickletException when decode fails
     */
    public ChannelLogInputFsdAdapterSabotageElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before decode writes the buffer contents into them.
        initArrays();
        this.decode(buffer);
    }
    
    /**
     * Default constructor, all fields are set to default values
     * including the derived ones.
     * @throws QuickletException 
     */
    public ChannelLogInputFsdAdapterSabotageElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates a type description instance.  
     */
    private static void createElementTypeDescription() {
        // Parent reference 0 is overridden by the physicalChannel description below instead of
        // being added. The count stays at parent size + 1 - 1.
        final int[]    overwrittenReferenceIndexList = {0};
        final PropertyDescription[] propertyList = new PropertyDescription[] {
        };
        final ReferenceDescription[] referenceList = new ReferenceDescription[1];
        // The single group is appended after the inherited groups, so index 12 assumes exactly 12
        // parent groups. Together this gives 13, which matches CHILD_GROUPS_COUNT.
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        /* physicalChannel */
        referenceList[0] =    
            AbstractDsElement.elementServices.createReferenceDescription(
                "physicalChannel",
                FeatureCategory.CONFIG,
                "ReferencablePhysicalChannelInterface",
                true,
                true,
                false,
                "PanelElem",
                "logicalChannel",
                true,
                false,
                0,
                1,
                true,
                0,
                0x1f,
                AbstractDsElement.elementServices.getFeatureCodecReference()
            );
        /* IncidentActives */
        childGroupList[0] = 
            AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentActive",
                FeatureCategory.CONFIG,
                /* elementTypeNames */ "IncidentActiveElem",
                true,
                1,
                1,
                false,
                childGroup_incidentActive,
                44,
                dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );
        final CommandInfo commandInfos[] = new CommandInfo[] {
                /* rqRemoveDevice */
                CommandPoolImpl.rqRemoveDevice,
                /* rqSetCustomerText */
                CommandPoolImpl.rqSetCustomerText,
        };
        // This type adds no properties, so the merged property list is just a copy of the
        // parent's.
        final PropertyDescription[] fatherProperties = ChannelLogInputElem.elementTypeDescription().getPropertyList();
        
        final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        
        final ReferenceDescription[] fatherReferences = ChannelLogInputElem.elementTypeDescription().getReferenceList();
        // A parent list of one reference with index 0 overridden gives 1 + 1 - 1 = 1 entry,
        // consistent with REFERENCES_COUNT.
        List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        final ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

        final ChildGroupDescription[] fatherChildGroups = ChannelLogInputElem.elementTypeDescription().getChildGroupList();
        
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        
        // Published only after the merged lists are complete.
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.INPUT_FIRE,
                /* elementTypeName */ "ChannelLogInputFsdAdapterSabotageElem",
                false,
                0x2f
            );
    }

    /**
     * Helper function to initialize the arrays in the featureArray with the
     * standard size of the current type. This must be called in all constructes 
     * before the properties are processed      
     */
    private void initArrays() {
        // The array sizes cover inherited and own features, because access is by feature index.
        // Changing a declared feature requires updating these counts.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Answers the type description.
     *
     * @return the type description for the ChannelLogInputFsdAdapterSabotageElem
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Answers the type description.
     *
     * @return the type description for the ChannelLogInputFsdAdapterSabotageElem
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static callers can obtain the description before any instance has been created.
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }
    
    /**
     * Returns a array of all super elements for this element.
     * @return array of element names
     */
    public String[] getSuperElements() {
        // A defensive copy keeps the shared static array unchanged.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /*
     * Commands of this element type
     */
    public interface Commands extends ChannelLogInputElem.Commands {
    }
    
    /**
     * Answers the currently assigned IncidentActive
     * @return the IncidentActive
     */
    public IncidentActiveElem getIncidentActive() {
        // Returns the single child at group index 12, or null if none has been assigned.
        return (IncidentActiveElem) featureArray.childGroupList.getSingle(childGroup_incidentActive);
    }
    
    /**
     * Adds a new IncidentActive within the childgroup incidentActive 
     * @param newChild the IncidentActive
     * @return position the IncidentActive was added
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentActive(final IncidentActiveElem newChild)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(newChild, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }
    
    /**
     * Removes a IncidentActive within the childgroup incidentActive 
     * @param child the IncidentActive
     * @return the result of the removal
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentActive(final IncidentActiveElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }
    
    /**
     * Internal helper function. 
     * @param className name of the class to find
     * @return the class found otherwise the Class.forname can throws a ClassNotFoundexception that 
     * translated into a NoClassDefFoundError
     */
    static Class classForName(String className) {
        // Converts the checked exception into NoClassDefFoundError so it can be used in the
        // initializer expressions.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}
