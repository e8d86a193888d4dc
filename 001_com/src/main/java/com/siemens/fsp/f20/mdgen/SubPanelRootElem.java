/*
 * Abstract fire-discipline element type that is the parent of SubPanelRootDetectionElem and
 * SubPanelRootNetworkElem. It adds no properties, references or child groups to FC20Element. Like
 * its subclasses, it builds one shared static type description on first need. It does so by
 * copying the FC20Element lists and appending its own empty ones, then adding its name and a
 * single command. Its public constructors chain to the protected one, size the feature arrays,
 * then fill them. Because the class is abstract, they run only through a subclass's super call.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public abstract class SubPanelRootElem extends FC20Element implements BACnetStructuredViewInterface
{
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    /**
     * Two child-group slots. The shown subclasses place their own first group at index 2, right
     * after these.
     */
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final String[] superElements =
    {
        "SubPanelRootElem", "ApplicationObjectInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"
    };
    /**
     * Each class keeps its own private description field, so this one is hidden from the
     * same-named fields in the subclasses.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * The subclasses' protected constructors chain here rather than to the public constructors. As
     * a result, this class's initArrays does not run for a subclass instance, and the subclass
     * sizes the arrays only once.
     */
    protected SubPanelRootElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

        return;
    }

    public SubPanelRootElem(Map propertiesAndReferences) throws QuickletException
    {
        // Takes a static field, since no instance field may appear in an explicit constructor
        // call.
        this(dsElementInitializerObject);
        // The arrays are allocated before setFields fills them from the map.
        initArrays();
        setFields(propertiesAndReferences);
        return;
    }

    public SubPanelRootElem(DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        // Fills from the buffer only after the arrays exist.
        decode(buffer);
        return;
    }

    public SubPanelRootElem() throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        return;
    }

    private static void createElementTypeDescription()
    {
        // All three own lists are empty, so the combined lists hold FC20Element's entries in their
        // original order.
        PropertyDescription[] l_propertyList = new PropertyDescription[0];
        ReferenceDescription[] l_referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] l_childGroupList = new ChildGroupDescription[0];
        // The single command listed is the same one that both subclasses list.
        CommandInfo[] l_commandInfos =
            new CommandInfo[]
        {
            CommandPoolImpl.rqSetCustomerText
        };
        // Reads the parent's lists through its static accessor, since this method runs with no
        // instance.
        PropertyDescription[] l_tmpElementTypeDescriptionPropertyDescriptionList = FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription[] l_ArrayConcatElementTypeDescriptionPropertyDescriptionList =
            new PropertyDescription
        [l_tmpElementTypeDescriptionPropertyDescriptionList.length + l_propertyList.length];
        // The parent entries go first, keeping their indices unchanged for code that addresses
        // them by position.
        System.arraycopy(l_tmpElementTypeDescriptionPropertyDescriptionList, 0, l_ArrayConcatElementTypeDescriptionPropertyDescriptionList, 0, l_tmpElementTypeDescriptionPropertyDescriptionList.length);
        System.arraycopy(l_propertyList, 0, l_ArrayConcatElementTypeDescriptionPropertyDescriptionList, l_tmpElementTypeDescriptionPropertyDescriptionList.length, l_propertyList.length);
        ReferenceDescription[] l_tmpElementTypeDescriptionReferenceDescriptionList = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] l_ArrayConcatElementTypeDescriptionReferenceDescriptionList =
            new ReferenceDescription
        [l_tmpElementTypeDescriptionReferenceDescriptionList.length + l_referenceList.length];
        System.arraycopy(l_tmpElementTypeDescriptionReferenceDescriptionList, 0, l_ArrayConcatElementTypeDescriptionReferenceDescriptionList, 0, l_tmpElementTypeDescriptionReferenceDescriptionList.length);
        System.arraycopy(l_referenceList, 0, l_ArrayConcatElementTypeDescriptionReferenceDescriptionList, l_tmpElementTypeDescriptionReferenceDescriptionList.length, l_referenceList.length);
        ChildGroupDescription[] l_tmpElementTypeDescriptionChildGroupDescriptionList = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] l_ArrayConcatElementTypeDescriptionChildGroupDescriptionList =
            new ChildGroupDescription
        [l_tmpElementTypeDescriptionChildGroupDescriptionList.length + l_childGroupList.length];
        System.arraycopy(l_tmpElementTypeDescriptionChildGroupDescriptionList, 0, l_ArrayConcatElementTypeDescriptionChildGroupDescriptionList, 0, l_tmpElementTypeDescriptionChildGroupDescriptionList.length);
        System.arraycopy(l_childGroupList, 0, l_ArrayConcatElementTypeDescriptionChildGroupDescriptionList, l_tmpElementTypeDescriptionChildGroupDescriptionList.length, l_childGroupList.length);
        // Publishes the combined description. Until this assignment the field stays null, and any
        // call would build it again.
        elementTypeDescription =
            elementServices.createElementTypeDescription(l_ArrayConcatElementTypeDescriptionPropertyDescriptionList, l_ArrayConcatElementTypeDescriptionReferenceDescriptionList, l_ArrayConcatElementTypeDescriptionChildGroupDescriptionList, l_commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "SubPanelRootElem", false, 12);
        return;
    }

    /**
     * Allocates 3 int, 1 long and 6 object slots and a two-group child list. The subclasses use
     * the same scalar counts.
     */
    private void initArrays()
    {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * The subclasses' builders call this to fetch the lists they extend, so it must build the
     * description without needing an instance.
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
        // Returns a new array on each call, so the shared static array cannot be changed through
        // it.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Combines the command interfaces of both parents, and the shown subclasses' Commands extend
     * it.
     */
    public static interface Commands extends BACnetStructuredViewInterface.Commands, FC20Element.Commands
    {
    }
}
