/*
 * Describes an FC20Element type that owns a child group, lock, holding LockElem children that
 * callers list, add and remove. A single type description per class is built on first use and
 * shared. It appends the lock group after the parent's child groups, and the same index 2 is used
 * both for the instance's child-group slot and to look up the group's description. The public
 * constructors run the protected constructor to make sure that description exists. They then
 * allocate the feature arrays before filling them from a map or a buffer.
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

public class LockGroupElem extends FC20Element {
    /**
     * Counts used by initArrays to size featureArray. CHILD_GROUPS_COUNT is 3, but this type
     * declares only one group, which sits at the last slot.
     */
    private static final int  INT_PROPERTIES_COUNT = 3;
    private static final int  LONG_PROPERTIES_COUNT = 1;
    private static final int  OBJECT_PROPERTIES_COUNT = 6;
    private static final int  CHILD_GROUPS_COUNT = 3;
    /**
     * Used both as the slot in featureArray.childGroupList and as the index into the merged
     * child-group list of the type description.
     */
    protected static final int  childGroup_lock = 2;
    private static final String[] superElements = {
                    "LockGroupElem",
                    "ApplicationObjectInterface",
                    "ConfigurationAppendixableInterface",
                    "EposElement",
                    "FC20Element",
                    "ReferenceableInterface",
                };
    /**
     * Null until first needed, then shared by all instances.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected LockGroupElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public LockGroupElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays are created before setFields so the map has slots, including the lock slot, to be
        // applied to.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public LockGroupElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public LockGroupElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[0];
        // No references of its own here, which is why initArrays allocates no reference list.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        // Declares the lock group of LockElem children. The DsElement class is loaded with
        // loadClass, and the other arguments go unchanged to elementServices.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("lock", FeatureCategory.CONFIG, "LockElem", true, 0, 100, true, 2, 11, loadClass("com.siemens.fsp.epos.ds.DsElement"), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText,
        };

        // The parent's lists come first and this type's entries follow. If the parent has 2 child
        // groups, the merged child-group list has 3 entries and lock lands at index 2, the value
        // of childGroup_lock.
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Stores the merged lists as the shared description, with discipline FIRE and category
        // UNDEFINED.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "LockGroupElem", false, 13);
    }

    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Allocates three child-group slots and no reference list.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
     	initDerivedPropertiesArrays();               
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
         // Returns a copy, so the shared static array stays unchanged.
         System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
         return arrayToReturn;
    }


    public LockElem[] getLock() {
        // The empty LockElem array fixes the result type that the cast relies on.
        return (LockElem[])featureArray.childGroupList.toArray(new LockElem[]{}, childGroup_lock);
    }

    public int addToLock(LockElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Goes through elementTypeDescription(), which builds the description if needed, to get
        // the lock group's description. The int returned comes straight from addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_lock));
    }
    
    public int removeFromLock(LockElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Mirrors addToLock, passing the same group description to removeChild and returning its
        // result.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_lock));
    }

    /**
     * Loads the class with the given name, turning a missing class into a NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        // Wraps the checked ClassNotFoundException in an Error, so a static builder can call this
        // without declaring the exception.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * No commands beyond the inherited ones. The description lists rqSetCustomerText.
     */
    public interface Commands extends FC20Element.Commands {
     }
}
