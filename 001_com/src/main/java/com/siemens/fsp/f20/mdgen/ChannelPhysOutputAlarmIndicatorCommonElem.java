/*
 * Defines an abstract physical output channel element in the fire discipline that adds two
 * enumerated configuration settings, failsafePositionExtAi and outputModeP2, to its parent type.
 * Each public constructor chains to the protected one. That constructor lazily builds the
 * class-wide ElementTypeDescription by appending two new property descriptions to the parent's
 * list. The public constructor then allocates the per-instance feature arrays and fills them from
 * a map or a decode buffer, or leaves them as allocated. The two values live in
 * featureArray.objectProperties slots 11 and 12: getters read them by cast, and setters write them
 * under the instance lock, persist them and notify element watches.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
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
 * Implementation framework for ChannelPhysOutputAlarmIndicatorCommonElem.
 */ 
public abstract class ChannelPhysOutputAlarmIndicatorCommonElem extends ChannelPhysOutputAlarmIndicatorElem {
    /**
     * Sizes of the per-instance arrays allocated by initArrays. All match the parent's sizes
     * except the object count, which grows from 11 to 13 to hold the two enum slots below.
     */
    private static final int INT_PROPERTIES_COUNT = 13;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 13;

    /**
     * Slot in objectProperties for failsafePositionExtAi. It is also passed as the storage index
     * of its property description, so the getter, the setter and the description address the same
     * element.
     */
    protected static final int OBJECT_failsafePositionExtAi = 11;

    protected static final int OBJECT_outputModeP2 = 12;

    private static final int CHILD_GROUPS_COUNT = 2;

    private static final int REFERENCES_COUNT = 1;

    /**
     * Type names reported by getSuperElements, starting with this class's own name.
     */
    private static final String[] superElements = new String[] {
        "ChannelPhysOutputAlarmIndicatorCommonElem", "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
        "ChannelPhysElem", "ChannelPhysOutputAlarmIndicatorElem",
        "ChannelPhysOutputElem", "ChannelPhysWithProxyElem",
        "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface",
        "EposElement", "FC20Element", "PhysicalElemInterface", "QbusInterface",
        "ReferencablePhysicalChannelInterface", "ReferenceableInterface"};

    /**
     * Built by createElementTypeDescription on first construction or on the first call to
     * elementTypeDescription(), then shared by every instance.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Caches for the enum Class objects, so classForName runs only while a cache is still null.
     */
    static private java.lang.Class failsafePositionExternalAiEnumClass;

    static private java.lang.Class outputModeP2EnumClass;

    /**
     * Instantiation with an internal initialization object (only for internal use).
     */
    protected ChannelPhysOutputAlarmIndicatorCommonElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Only ensures the type description exists and allocates no arrays, so each public
        // constructor must call initArrays itself.
        if (ChannelPhysOutputAlarmIndicatorCommonElem.elementTypeDescription == null) {
            ChannelPhysOutputAlarmIndicatorCommonElem.createElementTypeDescription();
        }
    }

    /**
     * Instantiation with an external built initialization object (only for internal use).
     */
    public ChannelPhysOutputAlarmIndicatorCommonElem(
        final Map propertiesAndReferences)
        throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must be allocated before setFields writes the supplied values into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public ChannelPhysOutputAlarmIndicatorCommonElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // decode fills the freshly allocated arrays from the buffer, so initArrays has to run
        // first.
        decode(buffer);
    }

    public ChannelPhysOutputAlarmIndicatorCommonElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Appends two new enum property descriptions after the parent's. The parent's references and
     * child groups carry over unchanged because this class adds none.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    
        try {
            // Passes the storage slot and the number 31, which setFailsafePositionExtAi reuses to
            // pick this description from the list; the default is OFF.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "failsafePositionExtAi",
                    ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    OBJECT_failsafePositionExtAi,
                    31,
                    (ChannelPhysOutputAlarmIndicatorCommonElem.failsafePositionExternalAiEnumClass == null ? (ChannelPhysOutputAlarmIndicatorCommonElem.failsafePositionExternalAiEnumClass = ChannelPhysOutputAlarmIndicatorCommonElem.classForName("com.siemens.fsp.f20.mdgen.FailsafePositionExternalAiEnum")) : ChannelPhysOutputAlarmIndicatorCommonElem.failsafePositionExternalAiEnumClass),
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    FailsafePositionExternalAiEnum.OFF);
            // Same layout for outputModeP2, with the number 32 and the default OFF_ON.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                    "outputModeP2",
                    ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    OBJECT_outputModeP2,
                    32,
                    (ChannelPhysOutputAlarmIndicatorCommonElem.outputModeP2EnumClass == null ? (ChannelPhysOutputAlarmIndicatorCommonElem.outputModeP2EnumClass = ChannelPhysOutputAlarmIndicatorCommonElem.classForName("com.siemens.fsp.f20.mdgen.OutputModeP2Enum")) : ChannelPhysOutputAlarmIndicatorCommonElem.outputModeP2EnumClass),
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    OutputModeP2Enum.OFF_ON);
        } catch (RuntimeException e) {
            // A RuntimeException is logged at ERROR and rethrown carrying only the message. The
            // NoClassDefFoundError from classForName is an Error, so it passes through this catch.
            String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"ChannelPhysOutputAlarmIndicatorCommonElem"},
                    e);
    
            AbstractDsElement.log.logp(
                    Level.ERROR,
                    "ChannelPhysOutputAlarmIndicatorCommonElem",
                    "static()",
                    msg.toString());
    
            throw new RuntimeException(msg);
        }
    
        CommandInfo[] commandInfos = new CommandInfo[1];
    
        commandInfos[0] = CommandPoolImpl.rqSetCustomerText;
    
        // Calling the parent's accessor builds its description first if needed. With N parent
        // properties the result has N + 2 entries: failsafePositionExtAi at N and outputModeP2 at
        // N + 1.
        final PropertyDescription[] fatherProperties = ChannelPhysOutputAlarmIndicatorElem.elementTypeDescription().getPropertyList();
        final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    
        final ReferenceDescription[] fatherReferences = ChannelPhysOutputAlarmIndicatorElem.elementTypeDescription().getReferenceList();
        // referenceList is empty, so this copy simply reproduces the parent's references; the
        // child-group copy below works the same way.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    
        final ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputAlarmIndicatorElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
        // Assigned last, so a failure in any earlier step leaves the field null and the next
        // construction retries the build.
        ChannelPhysOutputAlarmIndicatorCommonElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.CHANNEL_PHYS,
                "ChannelPhysOutputAlarmIndicatorCommonElem",
                false,
                41);
    }

    /**
     * Allocates storage sized for this type, then calls initDerivedPropertiesArrays. This class
     * does not override that method, so the parent's version fills int slots 10 to 12.
     */
    private void initArrays() {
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
     * {@inheritDoc} 
     */
    public ElementTypeDescription getElementTypeDescription() {
        return ChannelPhysOutputAlarmIndicatorCommonElem.elementTypeDescription;
    }


    /**
     * Returns the element type description for the basic interfaces implementation (only for internal use).
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (ChannelPhysOutputAlarmIndicatorCommonElem.elementTypeDescription == null) {
            ChannelPhysOutputAlarmIndicatorCommonElem.createElementTypeDescription();
        }
        return ChannelPhysOutputAlarmIndicatorCommonElem.elementTypeDescription;
    }

    /**
     * {@inheritDoc} 
     */
    public String[] getSuperElements() {
        // Returns a copy, so a caller that changes the result cannot alter the static array shared
        // by all instances.
        final String[] arrayToReturn = new String[superElements.length];    
    
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    
        return arrayToReturn;
    }
    

    /**
     * {@inheritDoc} 
     */
    public FailsafePositionExternalAiEnum getFailsafePositionExtAi() {
        return (FailsafePositionExternalAiEnum)featureArray.objectProperties[OBJECT_failsafePositionExtAi];
    }

    /**
     * {@inheritDoc} 
     */
    public OutputModeP2Enum getOutputModeP2() {
        return (OutputModeP2Enum)featureArray.objectProperties[OBJECT_outputModeP2];
    }

    /**
     * Sets failsafePositionExtAi value.
     */
    public final boolean setFailsafePositionExtAi(final FailsafePositionExternalAiEnum value) {

        // Locks the instance so that compare, store and persist happen as one step. A null value
        // throws NullPointerException at equals. An equal value returns true without persisting or
        // notifying.
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_failsafePositionExtAi])) {
                featureArray.objectProperties[OBJECT_failsafePositionExtAi] = value;

                // If storing fails, the method returns false, with the new value already in the
                // array and the watches not notified.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) {
                    return (false);
                }
                notifyElementWatches();
            }
            return (true);
        }
    }

    /**
     * Sets outputModeP2 value.
     */
    public final boolean setOutputModeP2(final OutputModeP2Enum value) {

        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_outputModeP2])) {
                featureArray.objectProperties[OBJECT_outputModeP2] = value;

                // Same flow as setFailsafePositionExtAi, using slot 12 and the number 32.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
                    return (false);
                }
                notifyElementWatches();
            }
            return (true);
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message, so the call can sit inside the caching expressions above.
     */
    static private java.lang.Class classForName(final String className) {
        try {
            return (Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw (new NoClassDefFoundError(e.getMessage()));
        } 
    }    
    /**
     * Command interface of the element.
     */
    public interface Commands extends ChannelPhysOutputAlarmIndicatorElem.Commands {
    }
}
