/*
 * Defines an element type that inherits the feature layout of VisibilityUnitFrxElem and declares a
 * single reference of its own, "visible". One static ElementTypeDescription is built lazily by
 * createElementTypeDescription from the parent's description. All instances share it, and both the
 * instance getter and the static accessor return it. Construction always runs in the same order.
 * The protected constructor guarantees the description, initArrays sizes the feature storage, and
 * then setFields or decode receives the caller's map or buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public class VisibilityUnitFrxPanelWithoutAreasElem extends VisibilityUnitFrxElem {

    /**
     * Per-instance slot counts used only by initArrays; each sets the length of one feature array
     * or list.
     */
    private static final int INT_PROPERTIES_COUNT     = 3;
    private static final int LONG_PROPERTIES_COUNT    = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT  = 7;
    private static final int CHILD_GROUPS_COUNT       = 2;
    private static final int REFERENCES_COUNT         = 1;

    /**
     * Read only through getSuperElements; the type's own name sits first, and the eight inherited
     * names after it are in alphabetical order.
     */
    private static final String[] superElements = new String[] {"VisibilityUnitFrxPanelWithoutAreasElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "VisibilityElem", "VisibilityUnitElem", "VisibilityUnitFrxElem"};

    /**
     * One description for the whole class, null until built on the first construction or the first
     * static lookup.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Ensures the shared description exists; it does not allocate feature arrays, which the public
     * constructors do next.
     */
    protected VisibilityUnitFrxPanelWithoutAreasElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    @SuppressWarnings("unchecked")
    public VisibilityUnitFrxPanelWithoutAreasElem(Map propertiesAndReferences) throws QuickletException{
        // Arguments to this() cannot touch instance state, so dsElementInitializerObject is
        // necessarily a static member in scope here.
        this(dsElementInitializerObject);
        // The arrays are sized before setFields so the map's entries have storage to go into.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public VisibilityUnitFrxPanelWithoutAreasElem(DecodeData buffer) throws QuickletException{
        this(dsElementInitializerObject);
        // Allocation precedes decode so the buffer's contents land in freshly sized arrays.
        initArrays();
        decode(buffer);
    }

    public VisibilityUnitFrxPanelWithoutAreasElem() throws QuickletException{
        this(dsElementInitializerObject);
        // No further input; numeric slots start at 0, booleans at false and objects at null.
        initArrays();
    }

    private static void createElementTypeDescription() {
        // The one listed index marks a parent reference as overwritten, so it is subtracted from
        // the merged size and the own reference does not grow the list.
        int[] overwrittenReferenceIndexList                  = new int[]{0};
        // Empty own property and child-group lists make the merges below new arrays containing the
        // parent's entries unchanged.
        PropertyDescription[] propertyList                   = {};
        ReferenceDescription[] referenceList                 = new ReferenceDescription[REFERENCES_COUNT];
        ChildGroupDescription[] childGroupList               = {};
        // The type's sole own reference; its arguments are handed to elementServices as given.
        referenceList[0]                                     = elementServices.createReferenceDescription("visible", FeatureCategory.CONFIG, "ReferenceableInterface", true, true, false, "SiteElem", "visibility", true, false, 1, 1, true, 0, 12, elementServices.getFeatureCodecReference());
        final CommandInfo[] commandInfos                     = {CommandPoolImpl.rqSetCustomerText};
        // Parent entries go first and own entries are appended after them, so parent indices keep
        // their positions.
        PropertyDescription[] fatherProperties               = VisibilityUnitFrxElem.elementTypeDescription().getPropertyList();
        final PropertyDescription[] newPropertyList          = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences              = VisibilityUnitFrxElem.elementTypeDescription().getReferenceList();
        // Example: a parent with 3 references gives an expected size of 3 + 1 - 1 = 3.
        List newReferences                                   = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, (fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length));
        // Following List.toArray(T[]), the presized array is reused if the list fits, and a larger
        // array is allocated if the list holds more entries.
        final ReferenceDescription[] newReferenceList        = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[(fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length)]);
        ChildGroupDescription[] fatherChildGroups            = VisibilityUnitFrxElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList      = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Set only after every merged list is ready, so no caller sees a partially built
        // description.
        elementTypeDescription                               = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "VisibilityUnitFrxPanelWithoutAreasElem", false, 18);
    }

    /**
     * initDerivedPropertiesArrays is called last, once the primary arrays exist.
     */
    private void initArrays() {
        featureArray.intProperties     = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties    = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList    = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList     = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Non-null for any instance, since every constructor passes through the protected one that
     * builds the description.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static route to the type description for callers without an instance; it builds the
     * description if none exists yet.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    @Override
    public String[] getSuperElements() {
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Inherits the parent's command set and adds nothing.
     */
    public interface Commands extends VisibilityUnitFrxElem.Commands {
    }
}
