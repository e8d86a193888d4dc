/*
 * Describes an FC20Element type that adds one configuration reference, listIncident, which callers
 * read as an array of object ids. Each class builds its type description once, lazily, and every
 * instance shares it. The description is the parent's property, reference and child-group lists,
 * with this type's own entries added after them. Each public constructor first runs the protected
 * constructor, which makes sure the description exists. It then allocates the instance's feature
 * arrays and fills them from a map or a decode buffer, or leaves them empty.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class ListSelectionBarElem extends FC20Element {
    /**
     * Slot counts for the per-instance storage in featureArray, and initArrays sizes each array or
     * list from them. Adding a property, reference or child group means raising the matching count
     * here too.
     */
    private static final int  INT_PROPERTIES_COUNT = 3;
    private static final int  LONG_PROPERTIES_COUNT = 1;
    private static final int  OBJECT_PROPERTIES_COUNT = 6;
    private static final int  CHILD_GROUPS_COUNT = 2;
    private static final int  REFERENCES_COUNT = 1;
    /**
     * Slot of listIncident in featureArray.referenceList, which getListIncident reads.
     */
    protected static final int  reference_listIncident = 0;
    /**
     * Names returned by getSuperElements, starting with this type's own name.
     */
    private static final String[] superElements = {
                    "ListSelectionBarElem",
                    "ApplicationObjectInterface",
                    "ConfigurationAppendixableInterface",
                    "EposElement",
                    "FC20Element",
                    "ReferenceableInterface",
                };
    /**
     * Shared by all instances and null until the first constructor or elementTypeDescription()
     * call builds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected ListSelectionBarElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public ListSelectionBarElem(Map propertiesAndReferences) throws QuickletException {
        // Chaining to the protected constructor makes sure the type description is built before
        // initArrays and setFields run.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays are allocated before the map is applied, so setFields works on fresh storage
        // sized for this type.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public ListSelectionBarElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public ListSelectionBarElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // The only feature this type declares. Its name, category, target type and the other
        // values are passed unchanged to elementServices.
        referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("listIncident", FeatureCategory.CONFIG, "ListIncidentElem", false, false, false, "ConfigPmiElem", "listSelectionBarId", true, false, 0, 18, true, 0, 9, AbstractDsElement.elementServices.getFeatureCodecReference());
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText,
        };

        // The parent's entries go first and this type's entries follow. For example, with N parent
        // references the new list has N + 1 entries and listIncident sits at index N. The local
        // property and child-group lists are empty here, so those two merged lists are plain
        // copies of the parent's.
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
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "ListSelectionBarElem", false, 13);
    }

    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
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
        // Returns a copy, so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
         System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
         return arrayToReturn;
    }


    public EposObjectId[] getListIncident() {
        // The empty typed array tells toArray the element type of the result, which the cast to
        // EposObjectId[] needs.
        return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[]{}, reference_listIncident);
    }

    /**
     * Declares no commands of its own. The type description's command list holds only
     * rqSetCustomerText.
     */
    public interface Commands extends FC20Element.Commands {
     }
}
