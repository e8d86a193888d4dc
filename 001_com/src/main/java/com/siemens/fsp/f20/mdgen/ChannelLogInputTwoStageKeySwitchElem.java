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
 * Element: ChannelLogInputTwoStageKeySwitchElem
 *
 */
public class ChannelLogInputTwoStageKeySwitchElem extends ChannelLogInputTwoStageElem {

    /**
     * The counts size the per-instance arrays in initArrays, so each must cover every index used
     * here and by the inherited element types.
     */
    private static final int INT_PROPERTIES_COUNT = 11;
    private static final int LONG_PROPERTIES_COUNT = 6;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 12;

    /**
     * Index 21 for incidentFaultKeySwitch must stay below this count; it is the last slot after
     * the inherited child groups.
     */
    private static final int CHILD_GROUPS_COUNT = 22;
    /** index for child group "incidentFaultKeySwitch" */
    protected static final int childGroup_incidentFaultKeySwitch = 21;

    private static final int REFERENCES_COUNT = 1;

    // list of super elements of this element
    private static final String[] superElements = new String[] {
        "ChannelLogInputTwoStageKeySwitchElem", 
        "ApplicationObjectInterface", 
        "BACnetIntrinsicReportingInterface", 
        "BACnetLifeSafetyInterface", 
        "BACnetLifeSafetyPointInterface", 
        "BACnetStructuredViewInterface", 
        "ChannelLogElem", 
        "ChannelLogInputAlarmElem", 
        "ChannelLogInputElem", 
        "ChannelLogInputTwoStageElem", 
        "ChannelLogInterface", 
        "ConfigurationAppendixableInterface", 
        "CustomerTextDerivableInterface", 
        "EposElement", 
        "FC20Element", 
        "ReferencableLogicalChannelInterface", 
        "ReferenceableInterface", 
    };

    /**
     * Built lazily on first use and shared by all instances; the null check is not synchronized,
     * so concurrent first use may build it twice.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Constructor for StaticElement.
     * 
     * @param dsElementInitializerObject
     */
    protected ChannelLogInputTwoStageKeySwitchElem(
            final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The static description is built here so getElementTypeDescription never returns null
        // once any instance exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    /**
     * Constructor.
     * @param propertiesAndReferences
     */
    
    public ChannelLogInputTwoStageKeySwitchElem(
            final Map propertiesAndReferences) throws QuickletException {
        // The initializer constructor runs first so the type description exists before the arrays
        // are sized and the fields are filled.
        this(dsElementInitializerObject);
        initArrays();
        // Fields are set only after initArrays, because setFields writes into the arrays it
        // allocates.
        setFields(propertiesAndReferences);
    }
    /**
     * Constructor.
     * @param buffer
     */
    public ChannelLogInputTwoStageKeySwitchElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // The buffer is decoded into freshly allocated arrays, so the arrays must be created
        // before decode runs.
        decode(buffer);
    }
    /**
     * Constructor.
     */
    public ChannelLogInputTwoStageKeySwitchElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Create ElementTypeDescription.
     * 
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList;
        ReferenceDescription[] referenceList;
        ChildGroupDescription[] childGroupList;
        
        // This type adds no properties or references of its own; only one child group and its
        // command list extend the parent description.
        propertyList = new PropertyDescription[0];
        referenceList = new ReferenceDescription[0];
        childGroupList = new ChildGroupDescription[1];
        
        // Cardinality 1 to 1 makes this a single-child group, which is why
        // getIncidentFaultKeySwitch reads it with getSingle.
        childGroupList[0] = elementServices.createChildGroupDescription(
                "incidentFaultKeySwitch", FeatureCategory.CONFIG, "IncidentFaultKeySwitchElem",
                true, 1, 1, false, childGroup_incidentFaultKeySwitch, 54,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        
        // This command list is what the description carries for this type; inherited commands are
        // not merged in.
        CommandInfo[] commandInfos = new CommandInfo[] {CommandPoolImpl.rqDetectorTestEndChannel,
                CommandPoolImpl.rqGetOffTime, CommandPoolImpl.rqOff,
                CommandPoolImpl.rqOffLimitedDuration, CommandPoolImpl.rqOn,
                CommandPoolImpl.rqRemoveDevice,
                CommandPoolImpl.rqReplaceAndTestDeviceOffStationary,
                CommandPoolImpl.rqReplaceAndTestDeviceOnStationary, CommandPoolImpl.rqSetCustomerText};

        PropertyDescription[] pArray = null;
        // The parent description comes first, so inherited properties keep their indices and the
        // ones listed here are appended after them.
        PropertyDescription[] pArrayFather = ChannelLogInputTwoStageElem
                .elementTypeDescription().getPropertyList();
        // With an empty local list this yields a plain copy of the parent's properties, e.g. 0 + n
        // = n entries.
        pArray = new PropertyDescription[pArrayFather.length + propertyList.length];
        System.arraycopy(pArrayFather, 0, pArray, 0, pArrayFather.length);
        System.arraycopy(propertyList, 0, pArray, pArrayFather.length, propertyList.length);
        ReferenceDescription[] rArray = null;
        ReferenceDescription[] rArrayFather = ChannelLogInputTwoStageElem
                .elementTypeDescription().getReferenceList();
        rArray = new ReferenceDescription[rArrayFather.length + referenceList.length];
        System.arraycopy(rArrayFather, 0, rArray, 0, rArrayFather.length);
        System.arraycopy(referenceList, 0, rArray, rArrayFather.length, referenceList.length);
        ChildGroupDescription[] cArray = null;
        ChildGroupDescription[] cArrayFather = ChannelLogInputTwoStageElem
                .elementTypeDescription().getChildGroupList();
        // The local child group goes after the parent's groups, so
        // childGroup_incidentFaultKeySwitch must equal the parent's group count.
        cArray = new ChildGroupDescription[cArrayFather.length + childGroupList.length];
        System.arraycopy(cArrayFather, 0, cArray, 0, cArrayFather.length);
        System.arraycopy(childGroupList, 0, cArray, cArrayFather.length, childGroupList.length);
        elementTypeDescription = elementServices.createElementTypeDescription(pArray, rArray, cArray,
                commandInfos, Discipline.FIRE, ElementCategory.SENSOR_INPUT,
                "ChannelLogInputTwoStageKeySwitchElem", false, 59);
    }
    
    /**
     * initializes all arrays for properties, references, and child groups.
     *
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        
        // Runs after every array exists, so subclass overrides can write their default values
        // without a null array.
        initDerivedPropertiesArrays();
    } 
    
    /**
     * {@inheritDoc}
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    /**
     * Gets the element type description.
     *
     * @return the element type description
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    /**
     * Getter for super elements.
     * @return a list of direct and indirect super element type names.
     */
    public String[] getSuperElements() {
        // A copy is returned so callers cannot change the shared static list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    //methods for child group "incidentFaultKeySwitch"
    /**
    * @return the only existing child element for child group incidentFaultKeySwitch
    */
    public IncidentFaultKeySwitchElem getIncidentFaultKeySwitch() {
        // The cast assumes the group holds only IncidentFaultKeySwitchElem, which
        // addToIncidentFaultKeySwitch ensures through its parameter type.
        return (IncidentFaultKeySwitchElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultKeySwitch);
    }
    /**
    * Adds a new child to child group incidentFaultKeySwitch of this element.
    *
    * @param child
    *            instance of IncidentFaultKeySwitchElem to be added to childGroup incidentFaultKeySwitch.
    * @throws ClassCastException
    *             is thrown if child is not the correct element.
    * @throws IllegalArgumentException
    *             is thrown if child is null.
    * @throws NotInConfigurationModeException
    *             is thrown if parent element is not in configuration mode
    */
    public int addToIncidentFaultKeySwitch(IncidentFaultKeySwitchElem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Goes through elementTypeDescription() rather than the field so the description is
        // created if it is still null.
        return (addChild(child, 
                elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultKeySwitch)));
    }

    /**
     *  Cached class object of DsElement.
     */
    static Class dsElementClass;

    /**
    * Removes a child from child group incidentFaultKeySwitch of this element.
    *
    * @param child
    *            instance of IncidentFaultKeySwitchElem to be removed from childGroup incidentFaultKeySwitch.
    * @throws ClassCastException
    *             is thrown if child is not the correct element.
    * @throws IllegalArgumentException
    *             is thrown if child is null.
    * @throws NotInConfigurationModeException
    *             is thrown if parent element is not in configuration mode
    */
    public int removeFromIncidentFaultKeySwitch(IncidentFaultKeySwitchElem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return (removeChild(child, 
                elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultKeySwitch)));
    }

    /**
     * Commands-Interface for enrolle purpose.
     *
     */
    public interface Commands extends ChannelLogInputTwoStageElem.Commands {
    }
    
    /**
     * Class<?> for name.
     * @param classname
     * @return Class<?>
     */
    static Class<?> classForName(String classname) {
        try {
            // A missing class is rethrown as an Error, so callers need no checked-exception
            // handling when they cache the result.
            return Class.forName(classname);
        } catch (ClassNotFoundException e) {
            // this exception should never happen, because we are querying for a class
            // which should be present in the class path!
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
