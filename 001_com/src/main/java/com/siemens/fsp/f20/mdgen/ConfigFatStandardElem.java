/*
 * Describes a configuration element that adds one local child group, visibilityFat, to
 * ConfigFatElem and keeps the parent's references unchanged. The type description is static and
 * shared. It is built lazily on first construction or on the first call to
 * elementTypeDescription() by appending the local group to the parent's description; the
 * visibilityFat add and remove methods look up their group description through it. Each public
 * constructor runs the protected constructor first, which ensures the description exists, then
 * allocates the feature arrays, and then fills them from a map, decodes them from a buffer, or
 * leaves them unset.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class ConfigFatStandardElem extends ConfigFatElem {

    /**
     * These counts match ConfigFatElem's except for child groups, which rise from 4 to 5. The new
     * group takes the fifth slot, index 4.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    private static final int CHILD_GROUPS_COUNT = 5;
    // Child group indexes
    protected static final int childGroup_visibilityFat = 4;
    /**
     * The count of 1 keeps room for the reference inherited from ConfigFatElem, since no local
     * reference is declared.
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * Holds this class name first, then its ancestors and interfaces in alphabetical order,
     * ConfigFatElem and ConfigUfpElem included.
     */
    private static final String superElements[] = {"ConfigFatStandardElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigComElem", "ConfigElem", "ConfigFatElem", "ConfigUfpElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};
    /**
     * Separate from ConfigFatElem's field of the same name, so each class caches its own
     * description. There is no synchronisation on the lazy build.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Creates a new instance from the given initializer object.
     * The feature arrays are not initialised here.
     *
     * @param dsElementInitializerObject passed on to the super class.
     */
    protected ConfigFatStandardElem(DsElementInitializerObject dsElementInitializerObject) {
            super(dsElementInitializerObject);
            // Prevents rebuilding the shared description on every later construction.
            if (elementTypeDescription == null) {
                    // ensure that the ElementTypeDescription is available
                    createElementTypeDescription();
            }
    }

    /** Constructor used to create a new instance programmatically. All parameters needed
     * have to be contained in the map propertiesAndReferences.
     *
     * @param propertiesAndReferences a map containing the local properties and references
     *      for this element.
     * @throws QuickletException if the fields cannot be set.
     */
    public ConfigFatStandardElem(Map propertiesAndReferences) throws QuickletException {
        // Arrays are allocated before setFields so that the map values have storage to go into.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /** Creates a new instance by decoding the given buffer.
     * @param buffer contains the encoded element.
     * @throws QuickletException if the buffer cannot be decoded.
     */
    public ConfigFatStandardElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /** Creates a new instance with initialised but unset feature arrays. */
    public ConfigFatStandardElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the ElementTypeDescription of this class from the description of
     * the super class plus the local child groups and commands.
     *
     * This method is <em>not</em> thread safe!
     */
    private static void createElementTypeDescription() {

        PropertyDescription[] propertyList = {};

        // No local reference is declared, so nothing of the parent's is overwritten. The parent
        // list is copied unchanged and no copyFeatureList merge is needed.
        ReferenceDescription[] referenceList = {};
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        // The 4 passed here must match childGroup_visibilityFat. DsElement is loaded once and
        // cached in dsElementClass.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("visibilityFat", FeatureCategory.CONFIG, "VisibilityUnitPmiElem", true, 0, 1024, true, 4, 35, ConfigFatStandardElem.dsElementClass == null ? (ConfigFatStandardElem.dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : ConfigFatStandardElem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Only the set-customer-text command is attached, the same as in ConfigFatElem.
        CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};

        // The parent accessor builds ConfigFatElem's description if it is still missing, so the
        // parent is always complete before it is extended.
        PropertyDescription[] fatherProperties = ConfigFatElem.elementTypeDescription().getPropertyList();
        PropertyDescription newPropertyList[] = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = ConfigFatElem.elementTypeDescription().getReferenceList();
        // Plain concatenation: with an empty local list the result has the same length and
        // contents as the parent's references.
        ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = ConfigFatElem.elementTypeDescription().getChildGroupList();
        // The local group is appended after the parent's groups. With the parent's 4 slots, it
        // lands at index 4.
        ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The field is assigned only after every list is built, so it stays null until the
        // description is complete.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.FATFBF, "ConfigFatStandardElem", false, 38);
    }

    /**
     * Allocates fresh per-instance storage, with child group room for the new fifth group.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the static field directly; it is already set once any constructor has run.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Builds the description on first use. The visibilityFat add and remove methods go through
     * here.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy so callers cannot change the shared array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Reads child group slot 4 of this instance as a typed array.
     */
    public VisibilityUnitPmiElem[] getVisibilityFat() {
        return (VisibilityUnitPmiElem[]) featureArray.childGroupList.toArray(new VisibilityUnitPmiElem[0], childGroup_visibilityFat);
    }

    /**
     * Passes the visibilityFat group description to addChild, which supplies the result and the
     * exceptions. removeFromVisibilityFat mirrors this with removeChild.
     */
    public int addToVisibilityFat(VisibilityUnitPmiElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibilityFat));
    }

    public int removeFromVisibilityFat(VisibilityUnitPmiElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibilityFat));
    }

    /**
     * Cache for the DsElement class, filled on the first description build.
     */
    static Class dsElementClass;

    /**
     * Wraps the checked exception in NoClassDefFoundError so the lookup can be used inside an
     * expression.
     */
    static Class classForName(final String className) {
        try {
            return (Class.forName(className));
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Adds no commands and only extends ConfigFatElem.Commands.
     */
    public interface Commands extends ConfigFatElem.Commands {
    }
}
