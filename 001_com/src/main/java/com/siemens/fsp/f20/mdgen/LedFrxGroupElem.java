/*
 * Describes a fire-discipline element type with one ledIdFrx enum property and a ledCause child
 * group of CauseLedFrxGroupElem entries. Its static type description is built lazily, on the first
 * construction or the first call to elementTypeDescription(), by placing this type's own
 * descriptions after those of FC20Element. Each public constructor goes through the protected one,
 * which makes sure the description exists, then allocates the feature arrays, then may fill them
 * from a map or a decode buffer. Accessors read and write fixed slots of the inherited
 * featureArray, and child changes are handed to the inherited addChild and removeChild.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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

public class LedFrxGroupElem
    extends FC20Element
{

    /**
     * Sizes of the typed slot arrays that initArrays allocates for each instance.
     */
    private static final int INT_PROPERTIES_COUNT = 3;

    private static final int LONG_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 7;

    /**
     * Slot of ledIdFrx in objectProperties; 6 is the last index of the 7-element array.
     */
    protected static final int OBJECT_ledIdFrx = 6;

    private static final int CHILD_GROUPS_COUNT = 3;

    /**
     * Slot of the ledCause list; 2 is the last of the 3 lists made by createList.
     */
    protected static final int childGroup_ledCause = 2;

    /**
     * Type names returned by getSuperElements, starting with this class itself.
     */
    private static final String[] superElements = {
        "LedFrxGroupElem",
        "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"
    };

    /**
     * Shared by all instances and null until createElementTypeDescription first runs.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor chains here, so the type description exists before any instance
     * work starts.
     */
    protected LedFrxGroupElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    @SuppressWarnings("unchecked")
    public LedFrxGroupElem(Map propertiesAndReferences)
        throws QuickletException
    {
        this(dsElementInitializerObject);
        // The arrays are allocated first so the instance has correctly sized slots before
        // setFields fills them from the map.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public LedFrxGroupElem(DecodeData buffer)
        throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public LedFrxGroupElem()
        throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
    }

    @SuppressWarnings("unused")
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[] {
        };
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        try {
            // The enum Class is looked up once and cached in ledIdFrxEnumClass, and
            // LedIdFrxEnum.UNDEFINED is passed as the final argument.
            propertyList[0] = elementServices.createPropertyDescription("ledIdFrx", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_ledIdFrx, 9, ledIdFrxEnumClass == null ? (ledIdFrxEnumClass = classForName("com.siemens.fsp.f20.mdgen.LedIdFrxEnum")) : ledIdFrxEnumClass, elementServices.getFeatureCodecEnum(), LedIdFrxEnum.UNDEFINED);
        } catch (java.lang.RuntimeException e) {
            // A failure while building the property is logged at ERROR and rethrown as a
            // RuntimeException carrying the formatted message, so the type setup stops there.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
                        "LedFrxGroupElem"
                    }, e);
            log.logp(Level.ERROR, "LedFrxGroupElem", "static()", msg.toString());
            throw new java.lang.RuntimeException(msg);
        }
        // Built outside the try block, so an exception here propagates without the logged message.
        childGroupList[0] = elementServices.createChildGroupDescription("ledCause", FeatureCategory.CONFIG, "CauseLedFrxGroupElem", true, 0, 1, true, childGroup_ledCause, 12, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText
        };
        {
            // Father entries are copied to the front, so inherited entries keep the same positions
            // in the merged list.
            PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
            PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
            System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
            System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
            propertyList = newPropertyList;
        }
        {
            ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
            ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
            System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
            System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
            referenceList = newReferenceList;
        }
        {
            ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
            ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
            System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
            System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
            childGroupList = newChildGroupList;
        }
        // Combines the merged lists with the single command rqSetCustomerText into the shared
        // description.
        elementTypeDescription = elementServices.createElementTypeDescription(propertyList, referenceList, childGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "LedFrxGroupElem", false, 14);
    }

    /**
     * Sizes every typed slot array for this type, then lets the derived-property hook set its
     * defaults.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Instance access to the shared description, which every constructor has already built.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static access that builds the description on demand, for callers without an instance.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }

    /**
     * Returns a copy, so a caller that changes the array does not alter the shared static list.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    public LedIdFrxEnum getLedIdFrx() {
        // Returns null while nothing has been stored in the slot.
        return ((LedIdFrxEnum)(featureArray.objectProperties[OBJECT_ledIdFrx]));
    }

    /**
     * Holds the instance lock so the compare, store and persist steps run together. A null value
     * throws NullPointerException from equals. An equal value returns true without persisting or
     * notifying. Otherwise the new value is stored first; if persisting the property-list entry at
     * position 9 fails, false is returned, watchers are not notified, and the slot keeps the new
     * value.
     */
    public final boolean setLedIdFrx(LedIdFrxEnum value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ledIdFrx])) {
                featureArray.objectProperties[OBJECT_ledIdFrx] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9))
                    return false;
                notifyElementWatches();
            }
            return true;
        }
    }

    public CauseLedFrxGroupElem[] getLedCause() {
        // The zero-length typed array lets toArray return a CauseLedFrxGroupElem array for the
        // ledCause slot.
        return ((CauseLedFrxGroupElem[]) featureArray.childGroupList.toArray(new CauseLedFrxGroupElem[0], childGroup_ledCause));
    }

    /**
     * Looks up the ledCause child group description through the static accessor, which builds it
     * if needed, and returns whatever addChild returns.
     */
    public int addToLedCause(CauseLedFrxGroupElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledCause));
    }

    /**
     * Same lookup as addToLedCause, but hands the child to removeChild and returns its result.
     */
    public int removeFromLedCause(CauseLedFrxGroupElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledCause));
    }

    /**
     * Turns a missing class into NoClassDefFoundError, which is unchecked, so the static
     * description code needs no checked-exception handling.
     */
    static Class classForName(String className) {
        try {
            return (Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Cache for the LedIdFrxEnum Class, filled on the first description build.
     */
    static Class ledIdFrxEnumClass;

    /**
     * Cache for the DsElement Class that is passed when the child group is described.
     */
    static Class dsElementClass;

    /**
     * Adds no commands beyond those of FC20Element.Commands.
     */
    public static interface Commands
        extends FC20Element.Commands
    {


    }

}
