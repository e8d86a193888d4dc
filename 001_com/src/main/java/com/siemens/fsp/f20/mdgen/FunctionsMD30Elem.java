/*
 * Describes a configuration element that adds four int hardware properties and an in-memory proxy
 * object to the properties it inherits from FC20Element. A single static ElementTypeDescription,
 * merged from the parent's descriptions and this class's own, is built lazily on first
 * construction or first static lookup and shared by all instances. Each public constructor first
 * runs the protected constructor, then allocates and defaults the feature arrays, then fills them
 * from a map or decode buffer. Setters for hwAddress, hwCategory and hwType change the array slot
 * under the instance lock, persist through the merged property description, and notify watches
 * only when persistence succeeds.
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

public class FunctionsMD30Elem extends FC20Element implements QbusInterface {

    /**
     * Sizes of the per-instance feature arrays allocated in initArrays; an index constant must
     * stay below its array's count.
     */
    private static final int INT_PROPERTIES_COUNT = 7;

    /**
     * Slots 3 to 6 of the int array hold this class's own properties; the same constants are
     * passed to the property descriptions, so a renumbering must be made in both places.
     */
    protected static final int INT_hwAddress = 3;
    protected static final int INT_hwCategory = 4;
    protected static final int INT_hwType = 5;
    protected static final int INT_hwTypeChildren = 6;

    private static final int LONG_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 7;

    /**
     * Slot 6 of the object array holds the proxy, which has no property description and is never
     * persisted.
     */
    protected static final int OBJECT_proxy = 6;

    /**
     * Number of child group lists created per instance by createList.
     */
    private static final int CHILD_GROUPS_COUNT = 2;

    /**
     * Names returned by getSuperElements, with this class's own name first.
     */
    private static final String[] superElements = new String[] {
        "FunctionsMD30Elem",
        "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "QbusInterface",
        "ReferenceableInterface"
    };

    /**
     * Shared by all instances; null until createElementTypeDescription has run once.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /*================================================================*/
    /* Constructors                                                   */
    /*================================================================*/

    protected FunctionsMD30Elem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Builds the shared description on the first construction; later constructions reuse it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public FunctionsMD30Elem(Map propertiesAndReferences) throws QuickletException {
        // Delegates to the protected constructor so the superclass and the shared description are
        // ready before the arrays are allocated.
        this(dsElementInitializerObject);
        initArrays();
        // Runs after initArrays, so the defaults are already in place when the map's values are
        // applied.
        setFields(propertiesAndReferences);
    }

    public FunctionsMD30Elem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // Decoding also runs after initArrays, so the buffer is read into arrays of the sizes
        // declared above.
        decode(buffer);
    }

    public FunctionsMD30Elem() throws QuickletException {
        this(dsElementInitializerObject);
        // Leaves the instance with only the defaults written by initDerivedPropertiesArrays.
        initArrays();
    }

    /* ================================================================ */
    /*  Begin static code                                               */
    /* ================================================================ */

    private static void createElementTypeDescription() {
        // Holds only this class's four property descriptions; the inherited ones are prepended
        // further down.
        PropertyDescription[] propertyList = new PropertyDescription[4]; // AllPropsLength

        // This class adds no references or child groups of its own, so the merged lists equal the
        // inherited ones.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // Statische Properties-Beschreibungen erzeugen
        try {
            // instance data
            int pos = 0;

            // hwAddress is a historized INT config property read from int slot 3, registered at
            // position 9, which is also the index setHwAddress uses to find this description in
            // the merged list.
            propertyList[pos++] = elementServices.createPropertyDescription("hwAddress",
                    ElementPropertyType.INT, FeatureCategory.CONFIG,
                    false, // isMapped
                    true, // isHistorized
                    1,    // numberOfFieldsInThisElement
                    1,    // previousFieldsCount
                    false, // isStatic
                    INT_hwAddress, // property array position
                    9, // property array position
                    int.class, // java.lang.Class type of array. process one
                               // entry only
                    elementServices.getFeatureCodecInt(), null);
            propertyList[pos++] = elementServices.createPropertyDescription("hwCategory",
                    ElementPropertyType.INT, FeatureCategory.CONFIG,
                    false, // isMapped
                    true, // isHistorized
                    1,    // numberOfFieldsInThisElement
                    1,    // previousFieldsCount
                    false, // isStatic
                    INT_hwCategory, // property array position
                    10, // property array position
                    int.class, // java.lang.Class type of array. process one
                               // entry only
                    elementServices.getFeatureCodecInt(), null);
            propertyList[pos++] = elementServices.createPropertyDescription("hwType",
                    ElementPropertyType.INT, FeatureCategory.CONFIG,
                    false, // isMapped
                    true, // isHistorized
                    1,    // numberOfFieldsInThisElement
                    1,    // previousFieldsCount
                    false, // isStatic
                    INT_hwType, // property array position
                    11, // property array position
                    int.class, // java.lang.Class type of array. process one
                               // entry only
                    elementServices.getFeatureCodecInt(), null);
            // Unlike the other three, hwTypeChildren is not historized, and the class offers no
            // setter for it.
            propertyList[pos++] = elementServices.createPropertyDescription("hwTypeChildren",
                    ElementPropertyType.INT, FeatureCategory.CONFIG,
                    false, // isMapped
                    false, // isHistorized
                    1,    // numberOfFieldsInThisElement
                    1,    // previousFieldsCount
                    false, // isStatic
                    INT_hwTypeChildren, // property array position
                    12, // property array position
                    int.class, // java.lang.Class type of array. process one
                               // entry only
                    elementServices.getFeatureCodecInt(), null);

        }
        catch (RuntimeException e) {
            // A runtime failure while creating any description is logged under this class name and
            // rethrown as a new RuntimeException carrying only the message, so the element cannot
            // be built without a complete description.
            String msg =
                    getErrorMessage(
                            ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                            new String[] { "FunctionsMD30Elem" },
                            e);
            log.logp(Level.ERROR, "FunctionsMD30Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // The only command this element type declares itself.
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText
        };

        // Gemischte Element-Beschreibung erzeugen

        // eigene und geerbte PropertyDescriptions kopieren
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // Inherited descriptions come first and this class's four follow, so each own entry's
        // index in the merged list is the parent list's length plus its order here, for example
        // the parent's length plus 0 for hwAddress.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // eigene und geerbte ReferenceDescriptions kopieren
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        // Same concatenation for references; with an empty own list this is a copy of the parent's
        // list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // eigene und geerbte ChildGroupDescriptions kopieren
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        // Same concatenation for child groups; the three merged lists and the single command then
        // go into the shared description stored in the static field.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // beschreibung
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "FunctionsMD30Elem",
                false,
                17);
    }

    /* ================================================================ */
    /*  End of static code                                              */
    /* ================================================================ */

    private void initArrays() {
        // Replaces any arrays the superclass may have set with ones sized for this class, so the
        // slot constants above are in range.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Must follow the allocation, because it writes straight into the new int array.
        initDerivedPropertiesArrays();
    }

    protected void initDerivedPropertiesArrays() {
        // The superclass defaults are applied first; this override then writes only slots 3 to 6.
        super.initDerivedPropertiesArrays();
        // Fixed starting values for each new instance; a map or buffer applied afterwards in the
        // constructor can overwrite them.
        featureArray.intProperties[INT_hwAddress] = 15;
        featureArray.intProperties[INT_hwCategory] = 95;
        featureArray.intProperties[INT_hwType] = 390;
        featureArray.intProperties[INT_hwTypeChildren] = 391;
    }

    /*================================================================*/
    /* Interface methods                                              */
    /*================================================================*/

    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description rather than a per-instance one, so all instances
        // see the same merged lists.
        return elementTypeDescription;
    }

    /**
     * Lets callers obtain the description without an instance, building it on first use in the
     * same way as the constructor.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // Returns a copy so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /*================================================================*/
    /* Methods for direct access by commands and application code     */
    /*================================================================*/

    public int getHwAddress() {
        // Returns the current slot value, which is the default until a setter, a map or a decoded
        // buffer changes it.
        return featureArray.intProperties[INT_hwAddress];
    }

    public int getHwCategory() {
        return featureArray.intProperties[INT_hwCategory];
    }

    public int getHwType() {
        return featureArray.intProperties[INT_hwType];
    }

    public int getHwTypeChildren() {
        return featureArray.intProperties[INT_hwTypeChildren];
    }

    public Object getProxy() {
        return featureArray.objectProperties[OBJECT_proxy];
    }

    public final boolean setHwAddress(int value) {
        synchronized (this) {
            // An equal value skips both persistence and watch notification.
            if (value != featureArray.intProperties[INT_hwAddress]) {

                // set the field locally first
                featureArray.intProperties[INT_hwAddress] = value;

                // ask persistence
                PropertyDescription pd = getElementTypeDescription().getPropertyList()[9];
                // Position 9 is the merged-list index registered for hwAddress; if storing fails
                // the method returns false and the watches are not notified.
                if (!storePersistentValue(pd, 9)) return false;
                // Watches hear about the change only after persistence has accepted it.
                notifyElementWatches();
            }
            // True both when the value was stored and when it was already equal.
            return true;
        }
    }

    /**
     * Same pattern as setHwAddress, using int slot 4 and merged-list position 10.
     */
    public final boolean setHwCategory(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_hwCategory]) {

                // set the field locally first
                featureArray.intProperties[INT_hwCategory] = value;

                // ask persistence
                PropertyDescription pd = getElementTypeDescription().getPropertyList()[10];
                if (!storePersistentValue(pd, 10)) return false;
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Same pattern as setHwAddress, using int slot 5 and merged-list position 11.
     */
    public final boolean setHwType(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_hwType]) {

                // set the field locally first
                featureArray.intProperties[INT_hwType] = value;

                // ask persistence
                PropertyDescription pd = getElementTypeDescription().getPropertyList()[11];
                if (!storePersistentValue(pd, 11)) return false;
                notifyElementWatches();
            }
            return true;
        }
    }

    public final boolean setProxy(Object value) {
        synchronized (this) {
            // Compares by reference, so an equal but distinct object still counts as a change and
            // triggers notification.
            if (value != featureArray.objectProperties[OBJECT_proxy]) {
                // the proxy is kept in memory only, it is not stored persistently
                featureArray.objectProperties[OBJECT_proxy] = value;
                notifyElementWatches();
            }
            // Always true, since no persistence step can fail here.
            return true;
        }
    }

    /**
     * Combines the command sets of FC20Element and QbusInterface without adding any of its own.
     */
    public interface Commands extends FC20Element.Commands, QbusInterface.Commands {
    }
}
