/*
 * Provides an element type derived from VisibilityUnitFrxElem that reuses the parent's properties
 * and child groups and declares one reference, "visible". A single ElementTypeDescription for the
 * class is created lazily and held in a static field. That description merges the parent's lists
 * with this type's own lists, and every instance and the static accessor return it. Object
 * creation runs in a fixed order: the protected constructor secures the description, initArrays
 * allocates the feature storage, and then setFields or decode consumes the input.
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

public class VisibilityUnitFrxSiteElem extends VisibilityUnitFrxElem {

    /**
     * Slot counts for the per-instance feature storage; initArrays uses each one to size one array
     * or list.
     */
    private static final int INT_PROPERTIES_COUNT     = 3;
    private static final int LONG_PROPERTIES_COUNT    = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT  = 7;
    private static final int CHILD_GROUPS_COUNT       = 2;
    private static final int REFERENCES_COUNT         = 1;

    /**
     * Only copies of this array leave the class; the own type name leads, and the eight inherited
     * names follow in alphabetical order.
     */
    private static final String[] superElements = new String[] {"VisibilityUnitFrxSiteElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "VisibilityElem", "VisibilityUnitElem", "VisibilityUnitFrxElem"};

    /**
     * Null until the first constructor call or static lookup creates it; after that, all instances
     * share it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Creates the description on demand but does not size feature arrays; the public constructors
     * do that right after chaining here.
     */
    protected VisibilityUnitFrxSiteElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    @SuppressWarnings("unchecked")
    public VisibilityUnitFrxSiteElem(Map propertiesAndReferences) throws QuickletException{
        // Because this() arguments are evaluated before the instance exists,
        // dsElementInitializerObject can only be a static member in scope.
        this(dsElementInitializerObject);
        // Allocating first gives setFields sized arrays for the map's values.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public VisibilityUnitFrxSiteElem(DecodeData buffer) throws QuickletException{
        this(dsElementInitializerObject);
        // The arrays exist before decode consumes the buffer.
        initArrays();
        decode(buffer);
    }

    public VisibilityUnitFrxSiteElem() throws QuickletException{
        this(dsElementInitializerObject);
        // With no input, every slot keeps its default of 0, 0L, false or null.
        initArrays();
    }

    private static void createElementTypeDescription() {
        // One overwritten index offsets the one own reference, so the merged reference list has
        // the parent's length.
        int[] overwrittenReferenceIndexList                  = new int[]{0};
        // Both of these lists are empty, so the merged property and child-group arrays contain
        // only the parent's entries, in their original order.
        PropertyDescription[] propertyList                   = {};
        ReferenceDescription[] referenceList                 = new ReferenceDescription[REFERENCES_COUNT];
        ChildGroupDescription[] childGroupList               = {};
        // The sole reference defined at this level; its values pass straight to elementServices.
        referenceList[0]                                     = elementServices.createReferenceDescription("visible", FeatureCategory.CONFIG, "ReferenceableInterface", true, true, false, "SiteElem", "visibility", true, false, 1, 1, true, 0, 12, elementServices.getFeatureCodecReference());
        final CommandInfo[] commandInfos                     = {CommandPoolImpl.rqSetCustomerText};
        // The parent's entries are placed first and own entries are appended, so parent positions
        // are preserved.
        PropertyDescription[] fatherProperties               = VisibilityUnitFrxElem.elementTypeDescription().getPropertyList();
        final PropertyDescription[] newPropertyList          = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences              = VisibilityUnitFrxElem.elementTypeDescription().getReferenceList();
        // Example: with 1 parent reference, the expected size is 1 + 1 - 1 = 1.
        List newReferences                                   = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, (fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length));
        // List.toArray(T[]) fills the given array if the list fits and otherwise returns a newly
        // allocated, larger one.
        final ReferenceDescription[] newReferenceList        = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[(fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length)]);
        ChildGroupDescription[] fatherChildGroups            = VisibilityUnitFrxElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList      = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Stored last, so the field becomes non-null only once the merged lists are complete.
        elementTypeDescription                               = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "VisibilityUnitFrxSiteElem", false, 18);
    }

    /**
     * initDerivedPropertiesArrays is called after the primary arrays are in place.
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
     * Never null for a constructed instance, since every constructor chains through the protected
     * one, which builds the description.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static access to the description for callers without an instance; the first call builds it.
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
     * Adds no commands to those inherited from the parent's Commands interface.
     */
    public interface Commands extends VisibilityUnitFrxElem.Commands {
    }
}
