/*
 * Defines an abstract fire-discipline DS element of category CAUSE_SOUNDER on top of
 * CauseIncidentElem. It contributes two local properties, eventCategory and indications, plus an
 * incidentSource reference, and one parent property position and one parent reference position
 * count as replaced. The merged type description is built once, by the first constructor call or
 * elementTypeDescription() call, and is kept in a static field shared by all instances.
 * Constructors chain to the protected one, which makes sure the description exists, then size the
 * feature arrays and optionally fill them from a map or a buffer. The indications array is copied
 * on every read and write, so callers never hold the stored array.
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
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public abstract class CauseIncidentNacBaseElem extends CauseIncidentElem {

/**************************************************
 * DS-element features.
 **************************************************/

    public static interface Commands extends CauseIncidentElem.Commands {
    }

    // -------------------------------------------------------------------------------
    // Constants

    /** Number of int properties. */
    private static final int INT_PROPERTIES_COUNT   =  3;

    /** Number of long properties. */
    private static final int LONG_PROPERTIES_COUNT  =  1;

    /** Number of properties that are of object type. */
    private static final int OBJECT_PROPERTIES_COUNT =  8;

    /** Indices of the Object properties. */
    protected static final int OBJECT_IRIndicationArray_indications =  7;

    /** Number of ChildGroups. */
    private static final int CHILD_GROUPS_COUNT = 2;

    /** Number of references. */
    private static final int REFERENCES_COUNT = 1;

    /** The super elements of this element. */
    private static final String[] superElements = {
        "CauseIncidentNacBaseElem",
        "ApplicationObjectInterface",
        "CauseIncidentElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface",
    };

    /**
     * Stays null until the first constructor call or elementTypeDescription() call builds it, and
     * stays null if building throws, so a later call retries.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /** Lazily loaded classes of the property value types. */
    static Class eventCategoryClass;
    /**
     * Each class field is filled on first need through classForName and reused by later builds.
     */
    static Class irIndicationClass;


    // -------------------------------------------------------------------------------
    // Methods

    protected CauseIncidentNacBaseElem (DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Create type description if missing.
        if (elementTypeDescription == null) {
            // Building the description here guarantees that getElementTypeDescription on any
            // constructed instance returns the shared description rather than null.
            createElementTypeDescription();
        }
    }

    /**
     * Constructor from a map of properties and references.
     * @param propertiesAndReferences
     * @throws QuickletException
     */
    public CauseIncidentNacBaseElem (Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // initArrays assigns fresh arrays, so it must run before setFields; reversed, it would
        // replace anything setFields had stored in featureArray.
        this.initArrays();
        this.setFields(propertiesAndReferences);
    }

    /**
     * Constructor decoding the element from a buffer.
     * @param buffer
     * @throws QuickletException
     */
    public CauseIncidentNacBaseElem (DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
        // decode reads into the arrays that initArrays has just sized.
        this.decode(buffer);
    }

    /**
     * Constructor creating an element with empty feature arrays.
     * @throws QuickletException
     */
    public CauseIncidentNacBaseElem () throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Leaves the arrays as initArrays sized them, with no values applied.
        this.initArrays();
    }

    /**
     * Create the ElementTypeDescription of this DS-element.
     */
    private static void createElementTypeDescription() {
        // Parent property index 0 and parent reference index 0 count as replaced, so each merged
        // list is one shorter than the sum of its two inputs.
        int[] overwrittenPropertyIndexList = {
          0,
        };

        int[] overwrittenReferenceIndexList = {
          0,
        };

        PropertyDescription[] propertyList = new PropertyDescription[2];     // If 0 dont use this array!
        // Because there is one local reference, references are merged through copyFeatureList here
        // rather than by plain array copying.
        ReferenceDescription[] referenceList = new ReferenceDescription[1];  // If 0 dont use this array!
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];// If 0 dont use this array!

        try {
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                  "eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG,
                  false, true, 1, 1, false, 6, 10,
                  CauseIncidentNacBaseElem.eventCategoryClass == null ? (CauseIncidentNacBaseElem.eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : CauseIncidentNacBaseElem.eventCategoryClass,
                  AbstractDsElement.elementServices.getFeatureCodecEventCategory(), EventCategory.ALARM);
            // A multi-valued ENUM property kept as an IRIndication array in object slot 7,
            // described with a one-element array holding LOCAL_ALARMING.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                  "indications", ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                  false, true, 0, 2, true, OBJECT_IRIndicationArray_indications, 11,
                  CauseIncidentNacBaseElem.irIndicationClass == null ? (CauseIncidentNacBaseElem.irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")) : CauseIncidentNacBaseElem.irIndicationClass,
                  AbstractDsElement.elementServices.getFeatureCodecEnum(), new IRIndication [] { IRIndication.LOCAL_ALARMING });
        } catch (RuntimeException e) {
            // Any RuntimeException from the property descriptions is logged at ERROR and rethrown
            // with the formatted message, leaving the static field null.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"CauseIncidentNacBaseElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "CauseIncidentNacBaseElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // This call sits outside the try, so a RuntimeException here skips the logging above and
        // propagates unchanged.
        referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription (
                "incidentSource", FeatureCategory.CONFIG, "ReferenceableInterface", true, true, false, "SiteElem", "incidentCauses", true, false, 1, 1, false, 0, 13,
                AbstractDsElement.elementServices.getFeatureCodecReference());

        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText
        };

        /**
         * Append the description's lists with the description's lists of the superElements.
         */

        // properties:
        PropertyDescription[] fatherProperties = CauseIncidentElem.elementTypeDescription().getPropertyList();
        // Worked example: if CauseIncidentElem had 10 properties, the merged list would hold 10 +
        // 2 - 1 = 11 entries.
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
        ReferenceDescription[] fatherReferences = CauseIncidentElem.elementTypeDescription().getReferenceList();
        // Worked example: with 2 parent references the merged list holds 2 + 1 - 1 = 2, because
        // the parent's reference at index 0 counts as replaced.
        List newReferences = AbstractDsElement.copyFeatureList(
            fatherReferences,
            referenceList,
            overwrittenReferenceIndexList,
            fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length
        );
        ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(
                new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]
        );

        // childGroups:
        ChildGroupDescription[] fatherChildGroups = CauseIncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups are only appended; with none local, the result copies the parent's list.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The static field is assigned only after every list has been merged, so a failure above
        // leaves it null for a retry.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.CAUSE_SOUNDER,
            "CauseIncidentNacBaseElem",     // The name of the DS-element.
            false,
            17
        );

    }

    /**
     * Initialize the feature arrays with the right size.
     */
    private void initArrays(){
        // No boolean array is allocated here. objectProperties has 8 slots, so slot 7 for
        // indications is the last one.
        this.featureArray.intProperties     = new int[INT_PROPERTIES_COUNT];
        this.featureArray.longProperties    = new long[LONG_PROPERTIES_COUNT];
        this.featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];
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
            // Lets callers read the description without an instance; the first call also obtains
            // CauseIncidentElem's description.
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }


    public String[] getSuperElements() {
        // Returns a copy so the shared static array cannot be altered by callers.
        String [] arrayToReturn = new String[this.superElements.length];
        System.arraycopy(this.superElements, 0, arrayToReturn, 0, this.superElements.length);
        return arrayToReturn;
    }


/********************************
 * Methods for Properties.
 ********************************/

    /**
     * @return Returns a copy of the indications.
     */
    public IRIndication[] getIndications() {
        // Requires slot 7 to hold an array, because a null slot makes .length throw
        // NullPointerException. The returned copy keeps callers from changing the stored array.
        int arrayLength = ((IRIndication[])this.featureArray.objectProperties[OBJECT_IRIndicationArray_indications]).length;
        IRIndication[] newArray = new IRIndication[arrayLength];
        System.arraycopy(this.featureArray.objectProperties[OBJECT_IRIndicationArray_indications], 0, newArray, 0, arrayLength);
        return newArray;
    }

    /**
     * Change the array indications
     * @param newIndications the new indications array.
     * @return true if the indications value is written successfully
     */
    public final boolean setIndications(IRIndication[] newIndications) {
        // Check if the new value is different than the current one.
        synchronized (this) {
           // Arrays.equals compares the arrays element by element, so a different array with equal
           // contents counts as unchanged. newIndications must not be null, since a differing null
           // reaches newIndications.length.
           if (! Arrays.equals (newIndications, (IRIndication[])this.featureArray.objectProperties[OBJECT_IRIndicationArray_indications])) {
                // Set the values and store.
                int arrayLength = newIndications.length;
                IRIndication[] newArray = new IRIndication[arrayLength];
                // Storing a copy means later changes to the caller's array do not reach the
                // element.
                System.arraycopy(newIndications, 0, newArray, 0, arrayLength);
                this.featureArray.objectProperties[OBJECT_IRIndicationArray_indications] = newArray;
                // If the store fails, false is returned with the new array already in the slot and
                // no watch notified.
                if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[10], 10)) { return false;}
                // Watches are notified.
                this.notifyElementWatches();
                return true; // Feature value is changed
            }

            // Example: passing a fresh array holding only LOCAL_ALARMING while the stored array
            // holds the same single entry returns true without storing or notifying.
            return true; // Value was the same. So no store is done.
        } // synchronized on the DsElement...
    }

    /**
     * Converts ClassNotFoundException into an unchecked NoClassDefFoundError carrying only the
     * message. As an Error, it is not caught by the RuntimeException handler in
     * createElementTypeDescription.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
