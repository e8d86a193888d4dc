/*
 * Implements an element type layered on VisibilityUnitFrxElem that keeps the parent's properties
 * and child groups and supplies one reference, "visible". Its ElementTypeDescription is static and
 * lazily created. createElementTypeDescription merges the parent's property, reference and
 * child-group lists with this type's lists, and every instance then shares the result. Each public
 * constructor goes through the protected constructor to obtain the description, calls initArrays
 * to size the feature storage, and then hands its map to setFields or its buffer to decode.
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

public class VisibilityUnitFrxSectionElem extends VisibilityUnitFrxElem {

    /**
     * Lengths of the feature arrays and lists that initArrays creates for each instance.
     */
    private static final int INT_PROPERTIES_COUNT     = 3;
    private static final int LONG_PROPERTIES_COUNT    = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT  = 7;
    private static final int CHILD_GROUPS_COUNT       = 2;
    private static final int REFERENCES_COUNT         = 1;

    /**
     * Handed out only as a copy by getSuperElements; the first entry is this type's own name,
     * followed by eight names in alphabetical order.
     */
    private static final String[] superElements = new String[] {"VisibilityUnitFrxSectionElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "VisibilityElem", "VisibilityUnitElem", "VisibilityUnitFrxElem"};

    /**
     * Class-wide and initially null; filled once by createElementTypeDescription.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Guarantees the shared description before anything else runs; feature arrays are left to the
     * public constructors.
     */
    protected VisibilityUnitFrxSectionElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    @SuppressWarnings("unchecked")
    public VisibilityUnitFrxSectionElem(Map propertiesAndReferences) throws QuickletException{
        // Only static members may appear in a this() argument, so dsElementInitializerObject is a
        // static member visible to this class.
        this(dsElementInitializerObject);
        // Sizing comes first so setFields has arrays to work with.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public VisibilityUnitFrxSectionElem(DecodeData buffer) throws QuickletException{
        this(dsElementInitializerObject);
        // decode runs only after the arrays exist.
        initArrays();
        decode(buffer);
    }

    public VisibilityUnitFrxSectionElem() throws QuickletException{
        this(dsElementInitializerObject);
        // Leaves the freshly allocated slots at 0, 0L, false and null.
        initArrays();
    }

    private static void createElementTypeDescription() {
        // Listing index 0 as overwritten keeps the merged reference count equal to the parent's:
        // the parent's length + 1 own - 1 overwritten.
        int[] overwrittenReferenceIndexList                  = new int[]{0};
        // Nothing of its own is added here, so the merged property and child-group arrays simply
        // repeat the parent's entries in order.
        PropertyDescription[] propertyList                   = {};
        ReferenceDescription[] referenceList                 = new ReferenceDescription[REFERENCES_COUNT];
        ChildGroupDescription[] childGroupList               = {};
        // The only reference declared at this level; its arguments are forwarded to
        // elementServices as they stand.
        referenceList[0]                                     = elementServices.createReferenceDescription("visible", FeatureCategory.CONFIG, "ReferenceableInterface", true, true, false, "SiteElem", "visibility", true, false, 1, 1, true, 0, 12, elementServices.getFeatureCodecReference());
        final CommandInfo[] commandInfos                     = {CommandPoolImpl.rqSetCustomerText};
        // Copying the parent's entries before the own entries keeps every parent index stable in
        // the merged array.
        PropertyDescription[] fatherProperties               = VisibilityUnitFrxElem.elementTypeDescription().getPropertyList();
        final PropertyDescription[] newPropertyList          = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences              = VisibilityUnitFrxElem.elementTypeDescription().getReferenceList();
        // Example: 4 parent references give an expected size of 4 + 1 - 1 = 4.
        List newReferences                                   = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, (fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length));
        // List.toArray(T[]) uses the presized array when the list fits and allocates a bigger one
        // when the list holds more entries.
        final ReferenceDescription[] newReferenceList        = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[(fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length)]);
        ChildGroupDescription[] fatherChildGroups            = VisibilityUnitFrxElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList      = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Written as the final step, so the static field never holds a description built from
        // incomplete lists.
        elementTypeDescription                               = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "VisibilityUnitFrxSectionElem", false, 18);
    }

    /**
     * The primary arrays are created before initDerivedPropertiesArrays, which runs last.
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
     * Returns the shared description, which is already built for any constructed instance because
     * every constructor goes through the protected one.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Lets callers obtain the description without an instance, creating it on the first call.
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
     * Contributes no commands beyond those of the parent's Commands interface.
     */
    public interface Commands extends VisibilityUnitFrxElem.Commands {
    }
}
