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
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Base class for element ChannelLogSounderAaElem.
 * Extends ChannelLogSounderElem with the mode and previousMode properties
 * and the incidentActive, incidentIsol and incidentTest child groups.
 */
public abstract class ChannelLogSounderAaElem extends ChannelLogSounderElem {

    /** number of int type properties */
    private static final int INT_PROPERTIES_COUNT = 11;

    /** number of long type properties */
    private static final int LONG_PROPERTIES_COUNT = 7;

    /** number of boolean type properties */
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;

    /** number of byte type properties */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    /** number of object type properties */
    private static final int OBJECT_PROPERTIES_COUNT = 16;

    /**
     * OBJECT property mode
     */
    protected static final int OBJECT_mode = 14;

    /**
     * OBJECT property previousMode
     */
    protected static final int OBJECT_previousMode = 15;

    /** number of child groups */
    private static final int CHILD_GROUPS_COUNT = 16;

    /**
     * ChildGroup incidentActive in ChannelLogSounderAaElem
     */
    protected static final int childGroup_incidentActive = 13;

    /**
     * ChildGroup incidentIsol in ChannelLogSounderAaElem
     */
    protected static final int childGroup_incidentIsol = 14;

    /**
     * ChildGroup incidentTest in ChannelLogSounderAaElem
     */
    protected static final int childGroup_incidentTest = 15;

    /** number of simple references */
    private static final int REFERENCES_COUNT = 1;

    /** array of super element types */
    private static final String[] superElements = new String[] {
        "ChannelLogSounderAaElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyPointInterface",
        "BACnetStructuredViewInterface",
        "ChannelLogElem",
        "ChannelLogInterface",
        "ChannelLogSounderElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "ReferencableLogicalChannelInterface",
        "ReferenceableInterface",
        "ReportControlEffectActivationInterface"
    };

    /** the element type description */
    private static ElementTypeDescription elementTypeDescription = null;

    /** 
     * Protected constructor called by derived classes. An additional parameter
     * is passed to distinguish the calls to this constructor from other
     * constructors.
     */
    protected ChannelLogSounderAaElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The type description is built once, on the first construction, and shared by all
        // instances because the field is static.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        
    }

    /** 
     * Constructor that sets the fields from the given properties and references.
     * 
     * @param propertiesAndReferences the initial values
     */
    public ChannelLogSounderAaElem(Map propertiesAndReferences) throws QuickletException {
        // Arrays are allocated before setFields runs, since setFields writes into featureArray.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /** 
     * Constructor that decodes the element from a buffer.
     * 
     * @param buffer the buffer to decode the element from.
     */
    public ChannelLogSounderAaElem(DecodeData buffer) throws QuickletException {
        // Arrays must exist before decode fills them from the buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /** 
     * Constructor with all properties set to default values.
     */
    public ChannelLogSounderAaElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /** create element type description */
    private static void createElementTypeDescription() {

        // create property descriptions
        
        PropertyDescription[] propertyList = new PropertyDescription[2];
        
        // create reference list:
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        
        // create child group descriptions
        
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];

        try {
            // The number passed after OBJECT_mode (37) is the same index that setMode uses to look
            // this description up in the combined property list, so the two must change together.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("mode", ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false, OBJECT_mode, 37, 
              (modeEnumClass == null ? (modeEnumClass = ChannelLogSounderAaElem.loadClass("com.siemens.fsp.f20.mdgen.ModeEnum")) : modeEnumClass), AbstractDsElement.elementServices.getFeatureCodecEnum(), ModeEnum.ON);   
            // previousMode pairs slot OBJECT_previousMode with index 38, which setPreviousMode
            // uses; it takes the same enum class and default (ON) as mode.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("previousMode", ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false, OBJECT_previousMode, 38, 
              (modeEnumClass == null ? (modeEnumClass = ChannelLogSounderAaElem.loadClass("com.siemens.fsp.f20.mdgen.ModeEnum")) : modeEnumClass), AbstractDsElement.elementServices.getFeatureCodecEnum(), ModeEnum.ON);  
        } catch (RuntimeException e) {
            // This failure stops type setup. The error is logged and then rethrown, so a broken
            // description never gets assigned to elementTypeDescription.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ChannelLogSounderAaElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "ChannelLogSounderAaElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // Child group descriptions sit outside the try block, so a RuntimeException here goes to
        // the caller without being logged.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActive", FeatureCategory.CONFIG, "IncidentActiveElem", true, 1, 1, false, childGroup_incidentActive, 53, dsElementClass == null ? (dsElementClass = ChannelLogSounderAaElem.loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentIsol", FeatureCategory.CONFIG, "IncidentIsolElem", true, 1, 1, false, childGroup_incidentIsol, 54, dsElementClass == null ? (dsElementClass = ChannelLogSounderAaElem.loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentTest", FeatureCategory.CONFIG, "IncidentTestActivationElem", true, 1, 1, false, childGroup_incidentTest, 55, dsElementClass == null ? (dsElementClass = ChannelLogSounderAaElem.loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // create command infos:
        CommandInfo[] commandInfos = new CommandInfo[] {
                CommandPoolImpl.rqDeactivate,
                CommandPoolImpl.rqOff,
                CommandPoolImpl.rqOn,
                CommandPoolImpl.rqRemoveDevice,
                CommandPoolImpl.rqSetCustomerText
            };
        
        // create combined property list:
        PropertyDescription[] fatherProperties = ChannelLogSounderElem.elementTypeDescription().getPropertyList();
        // The parent's properties come first and this class's two follow. With 37 parent entries,
        // for example, mode and previousMode land at 37 and 38, the indices the setters read.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
           
        
        // create combined reference list:
        ReferenceDescription[] fatherReferences = ChannelLogSounderElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
           
        
        // create combined child group list:
        ChildGroupDescription[] fatherChildGroups = ChannelLogSounderElem.elementTypeDescription().getChildGroupList();
        // The parent's child groups come first and the three new ones follow, in the order
        // incidentActive, incidentIsol, incidentTest.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
           
        
        // create element type description.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.SOUNDER, "ChannelLogSounderAaElem", false, 58
        );

    }

    /** initialize the value arrays used by this element */
    private void initArrays() {
        // Each array size is a count for this type. OBJECT_mode (14) and OBJECT_previousMode (15)
        // are the last two of the 16 object slots.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // CHILD_GROUPS_COUNT is 16, so indices 13 to 15 (the incident groups) are the last three
        // slots.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Defaults are applied only after all arrays exist, because the derived initialiser writes
        // into objectProperties.
        initDerivedPropertiesArrays();
    }

    /** initializes derived (complex) property values for this element */
    protected void initDerivedPropertiesArrays() {
        // The parent's defaults are set first. The two slots belonging to this class are filled
        // after that with ON, the same default the property descriptions declare.
        super.initDerivedPropertiesArrays();

        featureArray.objectProperties[OBJECT_mode] = ModeEnum.ON;
        featureArray.objectProperties[OBJECT_previousMode] = ModeEnum.ON;

    }
    
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /** retrieves the element type description */
    public static ElementTypeDescription elementTypeDescription() {
        // The description is built lazily, so this static accessor works even before any instance
        // exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Retrieves array of super element types.
     * 
     * @return an array of super element types described by the corresponding Strings.
     */
    public String[] getSuperElements() {
        // A copy is returned, so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    
    /**
     * Returns property value of matching property description.
     * 
     * @return The property value
     */
    public ModeEnum getMode() {
        // The cast relies on only ModeEnum values being stored in this slot.
        return (ModeEnum)(featureArray.objectProperties[OBJECT_mode]);
    }

    /**
     * Returns property value of matching property description.
     * 
     * @return The property value
     */
    public ModeEnum getPreviousMode() {
        return (ModeEnum)(featureArray.objectProperties[OBJECT_previousMode]);
    }


    
    /**
     * Sets property value.
     * 
     * @param value the new value
     * 
     * @return true on success, false otherwise
     */
    public final boolean setMode(ModeEnum value) {
        // Changes to mode happen under the element's own lock, so a concurrent setter cannot
        // interleave between the array write and the persist and notify steps.
        synchronized (this) {
            // An unchanged value returns true without persisting or notifying watches. A null
            // value throws NullPointerException here, before anything is written.
            if (value.equals(featureArray.objectProperties[OBJECT_mode])) {
                return true;
            }
            // The new value is written to the array before it is persisted. If
            // storePersistentValue fails, the method returns false, but the array already holds
            // the new value and watches are not notified.
            featureArray.objectProperties[OBJECT_mode] = value;

            // Index 37 must match the number given to the mode description in
            // createElementTypeDescription.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[37], 37)) {
                return false;
            }

            // Watches are told only after the value has been persisted.
            notifyElementWatches();

            return true;
        }
    }
    
    /**
     * Sets property value.
     * 
     * @param value the new value
     * 
     * @return true on success, false otherwise
     */
    public final boolean setPreviousMode(ModeEnum value) {
        synchronized (this) {
            // An unchanged value returns true without persisting or notifying. A null value throws
            // NullPointerException.
            if (value.equals(featureArray.objectProperties[OBJECT_previousMode])) {
                return true;
            }
            featureArray.objectProperties[OBJECT_previousMode] = value;

            // Index 38 must match the number given to the previousMode description.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[38], 38)) {
                return false;
            }

            notifyElementWatches();

            return true;
        }
    }

    public IncidentActiveElem getIncidentActive() {
        // getSingle reads the single-valued group, whose description declares 1 to 1.
        return (IncidentActiveElem) featureArray.childGroupList.getSingle(childGroup_incidentActive);
    }
    
    public IncidentIsolElem getIncidentIsol() {
        return (IncidentIsolElem) featureArray.childGroupList.getSingle(childGroup_incidentIsol);
    }
    
    public IncidentTestActivationElem getIncidentTest() {
        return (IncidentTestActivationElem) featureArray.childGroupList.getSingle(childGroup_incidentTest);
    }

    public int addToIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The group description comes from the static accessor, so it works even if no instance
        // has set up the type yet.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    public int removeFromIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    public int addToIncidentIsol(IncidentIsolElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }

    public int removeFromIncidentIsol(IncidentIsolElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }

    public int addToIncidentTest(IncidentTestActivationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTest));
    }

    public int removeFromIncidentTest(IncidentTestActivationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTest));
    }

    /** loads a class by name, turning a missing class into a NoClassDefFoundError */
    static Class loadClass(String className) {
        try {
            // Class.forName also initialises the class. A missing class becomes
            // NoClassDefFoundError, so callers need no checked handling.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Only the commands added at this level are declared here; the rest are inherited from
     * ChannelLogSounderElem.Commands.
     */
    public interface Commands extends ChannelLogSounderElem.Commands {
        /** type description command rqDeactivate */
        Command RQDEACTIVATE = Command.RQDEACTIVATE;
        /** type description command rqOff */
        Command RQOFF = Command.RQOFF;
        /** type description command rqOn */
        Command RQON = Command.RQON;
    }

    /**
     * These fields cache the loaded classes for the description setup, which fills them the first
     * time they are needed.
     */
    static Class modeEnumClass;
    static Class dsElementClass;
}
