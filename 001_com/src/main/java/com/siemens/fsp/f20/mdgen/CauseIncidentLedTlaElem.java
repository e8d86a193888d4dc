/*
 * Defines a fire-discipline DS element of category CAUSE_LED. It extends the features of
 * CauseIncidentLedBaseElem with acknowledge status, blink mode, cause priority, color mode and an
 * event category. Its type description is built once, on the first constructor call or the first
 * elementTypeDescription() call, and is shared by all instances through a static field. Building
 * it merges the parent's property, reference and child-group lists with this element's own lists.
 * Each public constructor first runs the protected one, which makes sure the description exists,
 * then sizes the feature arrays with initArrays, and then optionally fills them from a map or a
 * decode buffer.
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
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class CauseIncidentLedTlaElem extends CauseIncidentLedBaseElem implements LedTlaCauseInterface {

/**************************************************
 * DS-element features.
 **************************************************/

    public static interface Commands extends CauseIncidentLedBaseElem.Commands, LedTlaCauseInterface.Commands {
    }

    // -------------------------------------------------------------------------------
    // Constants

    /** Number of int properties. */
    private static final int INT_PROPERTIES_COUNT   =  3;

    /** Number of long properties. */
    private static final int LONG_PROPERTIES_COUNT  =  1;

    /** Number of Boolean properties. */
    private static final int BOOLEAN_PROPERTIES_COUNT = 1;

    /** Number of properties that are of object type. */
    private static final int OBJECT_PROPERTIES_COUNT = 11;

    /** Indices of the Object properties. */
    protected static final int OBJECT_acknowledgeStatus     =  7;
    /**
     * These slot indices must stay below OBJECT_PROPERTIES_COUNT (11), because initArrays sizes
     * objectProperties with that count, so slot 10 is the last usable one.
     */
    protected static final int OBJECT_blinkMode             =  8;
    protected static final int OBJECT_causePriority         =  9;
    protected static final int OBJECT_colorMode             = 10;

    /** Number of ChildGroups. */
    private static final int CHILD_GROUPS_COUNT = 2;

    /** Number of references. */
    private static final int REFERENCES_COUNT = 1;

    /** The super elements of this element. */
    private static final String[] superElements = {
        "CauseIncidentLedTlaElem",
        "ApplicationObjectInterface",
        "CauseIncidentElem",
        "CauseIncidentLedBaseElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "LedCauseInterface",
        "LedTlaCauseInterface",
        "ReferenceableInterface",
    };

    /**
     * Stays null until the first constructor call or elementTypeDescription() call builds it, and
     * stays null if building throws, so a later call tries again.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /** Lazily loaded classes of the property value types. */
    static Class acknowledgeStatusEnumClass;
    /**
     * Each of these class fields is filled the first time createElementTypeDescription needs it,
     * through classForName, and is reused on every later build.
     */
    static Class ledBlinkEnumClass;
    static Class priorityEnumClass;
    static Class ledColorEnumClass;
    static Class eventCategoryClass;


    // -------------------------------------------------------------------------------
    // Methods

    protected CauseIncidentLedTlaElem (DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Create type description if missing.
        if (elementTypeDescription == null) {
            // Building the description here, before any public constructor sizes the arrays, means
            // getElementTypeDescription on a constructed instance returns the shared description
            // rather than null.
            createElementTypeDescription();
        }
    }

    /**
     * Constructor from a map of properties and references.
     * @param propertiesAndReferences
     * @throws QuickletException
     */
    public CauseIncidentLedTlaElem (Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // initArrays assigns brand-new arrays, so it has to come before setFields; in the reverse
        // order it would replace anything setFields had put into featureArray.
        this.initArrays();
        this.setFields(propertiesAndReferences);
    }

    /**
     * Constructor decoding the element from a buffer.
     * @param buffer
     * @throws QuickletException
     */
    public CauseIncidentLedTlaElem (DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
        // decode reads into the arrays that initArrays has just sized.
        this.decode(buffer);
    }

    /**
     * Constructor creating an element with empty feature arrays.
     * @throws QuickletException
     */
    public CauseIncidentLedTlaElem () throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Leaves the arrays as initArrays sized them, with no values applied from a map or a
        // buffer.
        this.initArrays();
    }

    /**
     * Create the ElementTypeDescription of this DS-element.
     */
    private static void createElementTypeDescription() {
        // One parent property position (index 4) counts as replaced rather than added, so every
        // merged length below subtracts one.
        int[] overwrittenPropertyIndexList = {
          4,
        };

        // Five local property descriptions, no local references and no local child groups; the
        // empty arrays still take part in the merge below.
        PropertyDescription[] propertyList = new PropertyDescription[5];     // If 0 dont use this array!
        ReferenceDescription[] referenceList = new ReferenceDescription[0];  // If 0 dont use this array!
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];// If 0 dont use this array!

        try {
            // Each class argument uses the cached static field when it is set; otherwise the same
            // expression loads the class through classForName and stores it in that field.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                  "acknowledgeStatus", ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                  false, false, 1, 1, false, OBJECT_acknowledgeStatus, 11,
                  CauseIncidentLedTlaElem.acknowledgeStatusEnumClass == null ? (CauseIncidentLedTlaElem.acknowledgeStatusEnumClass = classForName("com.siemens.fsp.f20.mdgen.AcknowledgeStatusEnum")) : CauseIncidentLedTlaElem.acknowledgeStatusEnumClass,
                  AbstractDsElement.elementServices.getFeatureCodecEnum(), AcknowledgeStatusEnum.ANY_ACKNOWLEDGED_OR_UNACKNOWLEDGED);
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                  "blinkMode", ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                  false, false, 1, 1, false, OBJECT_blinkMode, 12,
                  CauseIncidentLedTlaElem.ledBlinkEnumClass == null ? (CauseIncidentLedTlaElem.ledBlinkEnumClass = classForName("com.siemens.fsp.f20.mdgen.LedBlinkEnum")) : CauseIncidentLedTlaElem.ledBlinkEnumClass,
                  AbstractDsElement.elementServices.getFeatureCodecEnum(), LedBlinkEnum.OFF);
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                  "causePriority", ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                  false, false, 1, 1, false, OBJECT_causePriority, 13,
                  CauseIncidentLedTlaElem.priorityEnumClass == null ? (CauseIncidentLedTlaElem.priorityEnumClass = classForName("com.siemens.fsp.f20.mdgen.PriorityEnum")) : CauseIncidentLedTlaElem.priorityEnumClass,
                  AbstractDsElement.elementServices.getFeatureCodecEnum(), PriorityEnum.PRIO_1_HIGHEST);
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
                  "colorMode", ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                  false, true, 1, 1, false, OBJECT_colorMode, 14,
                  CauseIncidentLedTlaElem.ledColorEnumClass == null ? (CauseIncidentLedTlaElem.ledColorEnumClass = classForName("com.siemens.fsp.f20.mdgen.LedColorEnum")) : CauseIncidentLedTlaElem.ledColorEnumClass,
                  AbstractDsElement.elementServices.getFeatureCodecEnum(), LedColorEnum.COLOR_RED);
            // Unlike the four enum properties, eventCategory names its slot with the literal 6
            // rather than an OBJECT_ constant, and it uses the event-category codec.
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
                  "eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG,
                  false, true, 1, 1, false, 6, 15,
                  CauseIncidentLedTlaElem.eventCategoryClass == null ? (CauseIncidentLedTlaElem.eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : CauseIncidentLedTlaElem.eventCategoryClass,
                  AbstractDsElement.elementServices.getFeatureCodecEventCategory(), EventCategory.ISOL);
        } catch (RuntimeException e) {
            // Any RuntimeException while building the descriptions is logged at ERROR and thrown
            // again as a new RuntimeException with the formatted message. The static field then
            // stays null, and the calling constructor or elementTypeDescription() fails.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"CauseIncidentLedTlaElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "CauseIncidentLedTlaElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText
        };

        /**
         * Append the description's lists with the description's lists of the superElements.
         */

        // properties:
        PropertyDescription[] fatherProperties = CauseIncidentLedBaseElem.elementTypeDescription().getPropertyList();
        // Worked example: if the parent list held 15 entries, the merged list would hold 15 + 5 -
        // 1 = 19, the same count passed to both copyFeatureList and toArray.
        List newPropertys = AbstractDsElement.copyFeatureList(
            fatherProperties,
            propertyList,
            overwrittenPropertyIndexList,
            fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length
        );
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(
                new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]
        );

        // references:
        ReferenceDescription[] fatherReferences = CauseIncidentLedBaseElem.elementTypeDescription().getReferenceList();
        // References are only appended, with no overriding; with zero local references the result
        // is a plain copy of the parent's list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // childGroups:
        ChildGroupDescription[] fatherChildGroups = CauseIncidentLedBaseElem.elementTypeDescription().getChildGroupList();
        // Child groups follow the same append rule, and with no local child groups the result
        // copies the parent's list.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The static field is assigned only here, after every list has been merged, so a failure
        // anywhere above leaves it null.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.CAUSE_LED,
            "CauseIncidentLedTlaElem",     // The name of the DS-element.
            false,
            20
        );

    }

    /**
     * Initialize the feature arrays with the right size.
     */
    private void initArrays(){
        // Array sizes come from the count constants, and the OBJECT_ indices plus the literal slot
        // 6 must fit inside the object array.
        this.featureArray.intProperties     = new int[INT_PROPERTIES_COUNT];
        this.featureArray.longProperties    = new long[LONG_PROPERTIES_COUNT];
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];
        // The child-group list is created for 2 entries and the reference list for 1.
        this.featureArray.childGroupList    = this.createList(CHILD_GROUPS_COUNT);
        this.featureArray.referenceList     = this.createList(REFERENCES_COUNT);
        this.initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription() {
        // This is non-null for any successfully constructed instance, since the protected
        // constructor builds the description first.
        return elementTypeDescription;
    }

    /**
     * Return full information about the element.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // If element description is missing, generate it.
        if (elementTypeDescription == null) {
            // Lets callers read the description without creating an instance. The first such call
            // also obtains the parent's description through
            // CauseIncidentLedBaseElem.elementTypeDescription().
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }


    public String[] getSuperElements() {
        // Returns a copy, so callers cannot change the shared static array. The first entry is
        // this element's own name, followed by the names of its supertypes.
        String [] arrayToReturn = new String[this.superElements.length];
        System.arraycopy(this.superElements, 0, arrayToReturn, 0, this.superElements.length);
        return arrayToReturn;
    }


/********************************
 * Methods for Properties.
 ********************************/

    /**
     * @return Returns the acknowledgeStatus.
     */
    public AcknowledgeStatusEnum getAcknowledgeStatus() {
        // A null slot returns null; a slot holding any type other than AcknowledgeStatusEnum
        // throws ClassCastException.
        return (AcknowledgeStatusEnum)this.featureArray.objectProperties[OBJECT_acknowledgeStatus];
    }

    /**
     * @return Returns the blinkMode.
     */
    public LedBlinkEnum getBlinkMode() {
        return (LedBlinkEnum)this.featureArray.objectProperties[OBJECT_blinkMode];
    }

    /**
     * @return Returns the causePriority.
     */
    public PriorityEnum getCausePriority() {
        return (PriorityEnum)this.featureArray.objectProperties[OBJECT_causePriority];
    }

    /**
     * @return Returns the colorMode.
     */
    public LedColorEnum getColorMode() {
        return (LedColorEnum)this.featureArray.objectProperties[OBJECT_colorMode];
    }

    /**
     *
     * @param newColorMode the new colorMode
     * @return true if the colorMode value is written successfully
     */
    public final boolean setColorMode(LedColorEnum newColorMode) {
        // Check if the new value is different than the current one.
        synchronized (this) {
            // equals is called on the argument, so newColorMode must not be null. An equal value
            // skips both the store and the notification.
            if (! newColorMode.equals(this.featureArray.objectProperties[OBJECT_colorMode])) {
                // Set the values and store.
                this.featureArray.objectProperties[OBJECT_colorMode] = newColorMode;
                // Index 14 is the same number passed for colorMode when its description was
                // created. If the store fails, false is returned, the new value stays in the slot,
                // and no watch is notified.
                if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[14], 14)) { return false;}

                // Watches are notified.
                this.notifyElementWatches();

                return true; // Feature value is changed
            }

            // A write that changes nothing counts as success; setting the same color twice stores
            // and notifies only on the first call.
            return true; // Value was the same. So no store is done.
        } // synchronized on the DsElement...

    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that carries
     * only the message, so it can be used inside the description expressions. Being an Error, it
     * passes through the RuntimeException handler there without being logged.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
