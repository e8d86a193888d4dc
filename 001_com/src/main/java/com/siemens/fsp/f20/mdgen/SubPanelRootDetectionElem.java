/*
 * Defines a fire-discipline element type that keeps everything inherited from SubPanelRootElem and
 * adds two configuration child groups, "area" and "areaOther". One static type description is
 * shared by all instances and built on first need. It is built by appending the two group
 * descriptions after the parent's lists, and instances read and change each group by its index in
 * that combined list. Each public constructor first chains to the protected one, which makes sure
 * the description exists. It then sizes the per-instance feature arrays, and finally fills them
 * from a map or a decode buffer or leaves them empty.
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

public class SubPanelRootDetectionElem extends SubPanelRootElem
{
    /**
     * Slot counts for the per-instance feature arrays. The int, long and object counts equal
     * SubPanelRootElem's, because this type's own property list below is empty.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    /**
     * Four child-group slots: two for the inherited groups at indices 0 and 1, then area and
     * areaOther.
     */
    private static final int CHILD_GROUPS_COUNT = 4;
    /**
     * Position of the area group in the combined child-group list. It must equal the index
     * argument given to createChildGroupDescription for that group and the place the group takes
     * after the inherited groups are copied in front of it.
     */
    protected static final int childGroup_area = 2;
    protected static final int childGroup_areaOther = 3;
    /**
     * The type's own name followed by the names of the types it derives from. It is handed out
     * only as copies by getSuperElements.
     */
    private static final String[] superElements =
    {
        "SubPanelRootDetectionElem", "ApplicationObjectInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "SubPanelRootElem"
    };
    /**
     * Shared by all instances of this class and separate from SubPanelRootElem's hidden field of
     * the same name. Null means not yet built.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Runs the SubPanelRootElem protected constructor first. The shared description is built only
     * once, by whichever constructor or static accessor first finds it null.
     */
    protected SubPanelRootDetectionElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

        return;
    }

    public SubPanelRootDetectionElem(Map propertiesAndReferences) throws QuickletException
    {
        // The argument must be a static field, because Java allows no instance field inside an
        // explicit constructor call. The protected constructor it reaches sets up the description
        // but allocates no feature arrays.
        this(dsElementInitializerObject);
        // The feature arrays are sized for this type before setFields fills them from the map.
        initArrays();
        setFields(propertiesAndReferences);
        return;
    }

    public SubPanelRootDetectionElem(DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        // Same order as the map constructor, but the values come from the decode buffer.
        decode(buffer);
        return;
    }

    public SubPanelRootDetectionElem() throws QuickletException
    {
        // Leaves the feature arrays allocated but unfilled, so numbers stay zero and objects stay
        // null.
        this(dsElementInitializerObject);
        initArrays();
        return;
    }

    private static void createElementTypeDescription()
    {
        // No own properties or references, so the combined lists hold exactly the inherited
        // entries.
        PropertyDescription[] l_propertyList = new PropertyDescription[0];
        ReferenceDescription[] l_referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] l_childGroupList = new ChildGroupDescription[2];
        // The "area" group; its index argument 2 equals childGroup_area. The DsElement class is
        // loaded once and cached in dsElementClass, and later evaluations reuse the cache.
        l_childGroupList[0] =
            elementServices.createChildGroupDescription("area", FeatureCategory.CONFIG, "AreaElem", true, 0, 0, false, 2, 11, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        l_childGroupList[1] =
            elementServices.createChildGroupDescription("areaOther", FeatureCategory.CONFIG, "AreaOtherElem", true, 0, 0, false, 3, 12, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        // Only this command goes into the description. The parent's command list is not merged in,
        // unlike the property, reference and child-group lists.
        CommandInfo[] l_commandInfos =
            new CommandInfo[]
        {
            CommandPoolImpl.rqSetCustomerText
        };
        // The parent's static accessor builds its description if it is still null, so the copy
        // never reads a missing list.
        PropertyDescription[] l_tmpElementTypeDescriptionPropertyDescriptionList = SubPanelRootElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] l_ArrayConcatElementTypeDescriptionPropertyDescriptionList =
            new PropertyDescription
        [l_tmpElementTypeDescriptionPropertyDescriptionList.length + l_propertyList.length];
        // Inherited entries are copied first and own entries after them, and this order fixes the
        // group indices. Example: two inherited groups plus two own groups give four entries, with
        // area at 2 and areaOther at 3.
        System.arraycopy(l_tmpElementTypeDescriptionPropertyDescriptionList, 0, l_ArrayConcatElementTypeDescriptionPropertyDescriptionList, 0, l_tmpElementTypeDescriptionPropertyDescriptionList.length);
        System.arraycopy(l_propertyList, 0, l_ArrayConcatElementTypeDescriptionPropertyDescriptionList, l_tmpElementTypeDescriptionPropertyDescriptionList.length, l_propertyList.length);
        ReferenceDescription[] l_tmpElementTypeDescriptionReferenceDescriptionList = SubPanelRootElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] l_ArrayConcatElementTypeDescriptionReferenceDescriptionList =
            new ReferenceDescription
        [l_tmpElementTypeDescriptionReferenceDescriptionList.length + l_referenceList.length];
        System.arraycopy(l_tmpElementTypeDescriptionReferenceDescriptionList, 0, l_ArrayConcatElementTypeDescriptionReferenceDescriptionList, 0, l_tmpElementTypeDescriptionReferenceDescriptionList.length);
        System.arraycopy(l_referenceList, 0, l_ArrayConcatElementTypeDescriptionReferenceDescriptionList, l_tmpElementTypeDescriptionReferenceDescriptionList.length, l_referenceList.length);
        ChildGroupDescription[] l_tmpElementTypeDescriptionChildGroupDescriptionList = SubPanelRootElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] l_ArrayConcatElementTypeDescriptionChildGroupDescriptionList =
            new ChildGroupDescription
        [l_tmpElementTypeDescriptionChildGroupDescriptionList.length + l_childGroupList.length];
        System.arraycopy(l_tmpElementTypeDescriptionChildGroupDescriptionList, 0, l_ArrayConcatElementTypeDescriptionChildGroupDescriptionList, 0, l_tmpElementTypeDescriptionChildGroupDescriptionList.length);
        System.arraycopy(l_childGroupList, 0, l_ArrayConcatElementTypeDescriptionChildGroupDescriptionList, l_tmpElementTypeDescriptionChildGroupDescriptionList.length, l_childGroupList.length);
        // Stores the finished description, after which later null checks skip the rebuild.
        elementTypeDescription =
            elementServices.createElementTypeDescription(l_ArrayConcatElementTypeDescriptionPropertyDescriptionList, l_ArrayConcatElementTypeDescriptionReferenceDescriptionList, l_ArrayConcatElementTypeDescriptionChildGroupDescriptionList, l_commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "SubPanelRootDetectionElem", false, 14);
        return;
    }

    /**
     * Allocates fresh per-instance storage sized by this class's counts. It runs before any
     * feature is set or decoded.
     */
    private void initArrays()
    {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the shared description with no null check, relying on the constructor having built
     * it.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Builds the description on demand, so it works before any instance exists.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    public String[] getSuperElements()
    {
        // Returns a new array on each call, so a caller's changes never reach the shared static
        // array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    public AreaElem getArea()
    {
        // Reads slot 2 and casts it to AreaElem without checking the type first.
        return (AreaElem) featureArray.childGroupList.getSingle(childGroup_area);
    }

    public AreaOtherElem getAreaOther()
    {
        return (AreaOtherElem) featureArray.childGroupList.getSingle(childGroup_areaOther);
    }

    public int addToArea(AreaElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Fetches the group description by the same index used for storage, so an added child
        // lands in the slot that getArea reads. The int result is whatever addChild returns.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_area));
    }

    public int removeFromArea(AreaElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Counterpart of addToArea, using the same group description.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_area));
    }

    public int addToAreaOther(AreaOtherElem child) throws ClassCastException, IllegalArgumentException,
                                                          NotInConfigurationModeException
    {
        // Same pattern as addToArea, applied to slot 3.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_areaOther));
    }

    public int removeFromAreaOther(AreaOtherElem child) throws ClassCastException,
                                                               IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_areaOther));
    }


    // Lazily resolved DsElement class used as the child type of the child groups
    static Class dsElementClass;    static Class loadClass(String className) {
        // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that
        // keeps its message. This lets the static description builder call this method without a
        // throws clause.
        try {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Adds no commands of its own and only re-exports SubPanelRootElem.Commands.
     */
    public static interface Commands extends SubPanelRootElem.Commands
    {
    }
}
