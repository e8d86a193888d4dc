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

import java.util.List;
import java.util.Map;

/**
 * Type description for a fire input channel: it takes over the property, reference and child group
 * lists of ChannelLogInputElem, swaps in its own physicalChannel reference and appends three
 * single-child incident groups after the inherited ones.
 */
public class ChannelLogInputFireElem extends ChannelLogInputElem {
    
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
    private static final int CHILD_GROUPS_COUNT = 15;
    
    /* IncidentActives */
    protected static final int childGroup_incidentActive = 12;

    /* IncidentIsols */
    protected static final int childGroup_incidentIsol = 13;

    /* IncidentReplaceAndTestDeviceStationarys */
    protected static final int childGroup_incidentReplaceAndTestDeviceStationary = 14;
    
    /** The number of reference that are declared by this type. */
    private static final int REFERENCES_COUNT = 1;
    
    /*Array for all super elements*/
    private static final String[] superElements = {
    "ChannelLogInputFireElem",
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
     * Constructs a not configured ChannelLogInputFireElem instance using the elementinitializerobject.
     * The properties contain at this state only the derived values.
     * 
     * @see DsElementInitializerObject
     * @param elementInitializerObject used by super class to initialize itself
     */
    protected ChannelLogInputFireElem(final DsElementInitializerObject elementInitializerObject) {
        super(elementInitializerObject);
        // The description is static and built once, on the first construction. The check is not
        // synchronized, so two threads arriving together may both build it, and the last
        // assignment wins.
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }
    
    /**
     * Constructs a ChannelLogInputFireElem instance with properties and references.
     * 
     * @param propertiesAndReferences properties are used to initialize the element
     * @throws QuickletException when init fails
     */
    public ChannelLogInputFireElem(final Map propertiesAndReferences) throws QuickletException {
        // Every public constructor goes through the protected one first, so the type description
        // exists before initArrays and before any property is set or decoded.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must be sized before setFields writes into them; without this call setFields
        // would have no storage to fill.
        initArrays();
        this.setFields(propertiesAndReferences);
    }
    
    /**
     * Constructs an configured ChannelLogInputFireElem instance using a data buffer.
     * 
     * @param buffer buffer to read the properties from
     * @throws QuickletException when decode fails
     */
    public ChannelLogInputFireElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Sizing comes before decode because decode reads the buffer into these arrays.
        initArrays();
        this.decode(buffer);
    }
    
    /**
     * Default constructor, all fields are set to default values
     * including the derived ones.
     * @throws QuickletException 
     */
    public ChannelLogInputFireElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates a type description instance.  
     */
    private static void createElementTypeDescription() {
        // Index 0 of the inherited reference list is replaced, not added. With a parent list of n
        // references the result has n + 1 - 1 = n entries.
        final int[]    overwrittenReferenceIndexList = {0};
        final PropertyDescription[] propertyList = new PropertyDescription[] {
        };
        final ReferenceDescription[] referenceList = new ReferenceDescription[1];
        // The three groups declared here are appended after the inherited groups. Their indices
        // 12, 13 and 14 therefore assume the parent declares exactly 12 groups, 0 to 11.
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];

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
        /* IncidentIsols */
        childGroupList[1] = 
            AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentIsol",
                FeatureCategory.CONFIG,
                /* elementTypeNames */ "IncidentIsolElem",
                true,
                1,
                1,
                false,
                childGroup_incidentIsol,
                45,
                dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );
        /* IncidentReplaceAndTestDeviceStationarys */
        childGroupList[2] = 
            AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentReplaceAndTestDeviceStationary",
                FeatureCategory.CONFIG,
                /* elementTypeNames */ "IncidentReplaceAndTestDeviceStationaryElem",
                true,
                1,
                1,
                false,
                childGroup_incidentReplaceAndTestDeviceStationary,
                46,
                dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );
        final CommandInfo commandInfos[] = new CommandInfo[] {
                /* rqRemoveDevice */
                CommandPoolImpl.rqRemoveDevice,
                /* rqReplaceAndTestDeviceOffStationary */
                CommandPoolImpl.rqReplaceAndTestDeviceOffStationary,
                /* rqReplaceAndTestDeviceOnStationary */
                CommandPoolImpl.rqReplaceAndTestDeviceOnStationary,
                /* rqSetCustomerText */
                CommandPoolImpl.rqSetCustomerText,
        };
        // The parent description is built here if it does not exist yet. The order is parent
        // properties first, then this type's own, which is an empty list, so the copy equals the
        // parent list.
        final PropertyDescription[] fatherProperties = ChannelLogInputElem.elementTypeDescription().getPropertyList();
        
        final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        
        final ReferenceDescription[] fatherReferences = ChannelLogInputElem.elementTypeDescription().getReferenceList();
        // The target size is the parent count plus the own count minus the overridden count. With
        // one parent reference this is 1 + 1 - 1 = 1, which matches REFERENCES_COUNT.
        List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        final ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

        final ChildGroupDescription[] fatherChildGroups = ChannelLogInputElem.elementTypeDescription().getChildGroupList();
        
        // 12 inherited groups plus 3 own groups give 15, which matches CHILD_GROUPS_COUNT. Both
        // values must change together.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        
        // The static field is assigned only after all lists are complete, so a caller that reads a
        // non-null value sees a finished description.
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.INPUT_FIRE,
                /* elementTypeName */ "ChannelLogInputFireElem",
                false,
                0x31
            );
    }

    /**
     * Helper function to initialize the arrays in the featureArray with the
     * standard size of the current type. This must be called in all constructes 
     * before the properties are processed      
     */
    private void initArrays() {
        // These counts must match the full feature lists of the type, including the inherited
        // ones, because features are stored by index in these arrays.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Derived properties get their own arrays, sized after the base arrays.
        initDerivedPropertiesArrays();
    }

    /**
     * Answers the type description.
     *
     * @return the type description for the ChannelLogInputFireElem
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Relies on the constructor having built the description; every instance path guarantees
        // that.
        return elementTypeDescription;
    }

    /**
     * Answers the type description.
     *
     * @return the type description for the ChannelLogInputFireElem
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static access may happen before any instance exists, so the description is built here on
        // demand.
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }
    
    /**
     * Returns a array of all super elements for this element.
     * @return array of element names
     */
    public String[] getSuperElements() {
        // A copy is returned so that callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /*
     * Commands of this element type
     */
    public interface Commands extends ChannelLogInputElem.Commands {
        Command RQREPLACEANDTESTDEVICEOFFSTATIONARY = Command.RQREPLACEANDTESTDEVICEOFFSTATIONARY;
        
        Command RQREPLACEANDTESTDEVICEONSTATIONARY = Command.RQREPLACEANDTESTDEVICEONSTATIONARY;
    }
    
    /**
     * Answers the currently assigned IncidentActive
     * @return the IncidentActive
     */
    public IncidentActiveElem getIncidentActive() {
        // Returns whatever single child sits at index 12, possibly null if none is assigned. The
        // cast fails if that child has another type.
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
        // Uses the static accessor, so the group description is available even if it has not been
        // built yet.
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
     * Answers the currently assigned IncidentIsol
     * @return the IncidentIsol
     */
    public IncidentIsolElem getIncidentIsol() {
        return (IncidentIsolElem) featureArray.childGroupList.getSingle(childGroup_incidentIsol);
    }
    
    /**
     * Adds a new IncidentIsol within the childgroup incidentIsol 
     * @param newChild the IncidentIsol
     * @return position the IncidentIsol was added
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentIsol(final IncidentIsolElem newChild)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(newChild, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }
    
    /**
     * Removes a IncidentIsol within the childgroup incidentIsol 
     * @param child the IncidentIsol
     * @return the result of the removal
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentIsol(final IncidentIsolElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }
    
    /**
     * Answers the currently assigned IncidentReplaceAndTestDeviceStationary
     * @return the IncidentReplaceAndTestDeviceStationary
     */
    public IncidentReplaceAndTestDeviceStationaryElem getIncidentReplaceAndTestDeviceStationary() {
        return (IncidentReplaceAndTestDeviceStationaryElem) featureArray.childGroupList.getSingle(childGroup_incidentReplaceAndTestDeviceStationary);
    }
    
    /**
     * Adds a new IncidentReplaceAndTestDeviceStationary within the childgroup incidentReplaceAndTestDeviceStationary 
     * @param newChild the IncidentReplaceAndTestDeviceStationary
     * @return position the IncidentReplaceAndTestDeviceStationary was added
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentReplaceAndTestDeviceStationary(final IncidentReplaceAndTestDeviceStationaryElem newChild)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(newChild, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceAndTestDeviceStationary));
    }
    
    /**
     * Removes a IncidentReplaceAndTestDeviceStationary within the childgroup incidentReplaceAndTestDeviceStationary 
     * @param child the IncidentReplaceAndTestDeviceStationary
     * @return the result of the removal
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentReplaceAndTestDeviceStationary(final IncidentReplaceAndTestDeviceStationaryElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceAndTestDeviceStationary));
    }
    
    /**
     * Internal helper function. 
     * @param className name of the class to find
     * @return the class found otherwise the Class.forname can throws a ClassNotFoundexception that 
     * translated into a NoClassDefFoundError
     */
    static Class classForName(String className) {
        // Turns the checked ClassNotFoundException into an Error. This lets it be used inside the
        // static initializer expressions above without a throws clause.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}
