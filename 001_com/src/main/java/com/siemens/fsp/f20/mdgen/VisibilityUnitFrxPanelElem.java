/*
 * Declares an element type that takes its feature layout from VisibilityUnitFrxElem and adds one
 * reference of its own, named "visible". createElementTypeDescription builds a single static
 * ElementTypeDescription the first time it is needed, by merging the parent's lists with this
 * type's own. Every instance shares that description. Each public constructor first chains to the
 * protected constructor, which makes sure the description exists. It then sizes the per-instance
 * feature arrays in initArrays, and only after that passes the map to setFields or the buffer to
 * decode.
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

public class VisibilityUnitFrxPanelElem extends VisibilityUnitFrxElem {

    /**
     * Slot counts for the per-instance storage that initArrays allocates; changing one changes how
     * many slots of that kind every instance gets.
     */
    private static final int INT_PROPERTIES_COUNT     = 3;
    private static final int LONG_PROPERTIES_COUNT    = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT  = 7;
    private static final int CHILD_GROUPS_COUNT       = 2;
    private static final int REFERENCES_COUNT         = 1;

    /**
     * Exposed only as a copy through getSuperElements; the type's own name comes first, then eight
     * ancestor and interface names in alphabetical order.
     */
    private static final String[] superElements = new String[] {"VisibilityUnitFrxPanelElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "VisibilityElem", "VisibilityUnitElem", "VisibilityUnitFrxElem"};

    /**
     * Shared by all instances; stays null until the first constructor call or the first
     * elementTypeDescription() call builds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Builds the shared description on first use but allocates no feature arrays; only the public
     * constructors add initArrays after chaining here.
     */
    protected VisibilityUnitFrxPanelElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    @SuppressWarnings("unchecked")
    public VisibilityUnitFrxPanelElem(Map propertiesAndReferences) throws QuickletException{
        // An argument to this() may only refer to static members, so dsElementInitializerObject
        // must be a static member reachable from this class.
        this(dsElementInitializerObject);
        // initArrays has to come before setFields so the sized arrays exist when the map is
        // applied.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public VisibilityUnitFrxPanelElem(DecodeData buffer) throws QuickletException{
        this(dsElementInitializerObject);
        // The arrays are allocated before decode reads from the buffer.
        initArrays();
        decode(buffer);
    }

    public VisibilityUnitFrxPanelElem() throws QuickletException{
        this(dsElementInitializerObject);
        // The int, long, boolean and Object slots keep Java's defaults of 0, 0L, false and null.
        initArrays();
    }

    private static void createElementTypeDescription() {
        // Index 0 is listed as overwritten, so the single own reference adds no slot: the merged
        // length is fatherReferences.length + 1 - 1, the parent's own count.
        int[] overwrittenReferenceIndexList                  = new int[]{0};
        // With no own properties or child groups, the two merges below yield new arrays that hold
        // only the parent's entries, in the same order.
        PropertyDescription[] propertyList                   = {};
        ReferenceDescription[] referenceList                 = new ReferenceDescription[REFERENCES_COUNT];
        ChildGroupDescription[] childGroupList               = {};
        // The one reference this type declares; its flags and numbers go to elementServices
        // unchanged.
        referenceList[0]                                     = elementServices.createReferenceDescription("visible", FeatureCategory.CONFIG, "ReferenceableInterface", true, true, false, "SiteElem", "visibility", true, false, 1, 1, true, 0, 12, elementServices.getFeatureCodecReference());
        final CommandInfo[] commandInfos                     = {CommandPoolImpl.rqSetCustomerText};
        // Parent entries are copied first and own entries appended after them, so every parent
        // index keeps its position.
        PropertyDescription[] fatherProperties               = VisibilityUnitFrxElem.elementTypeDescription().getPropertyList();
        final PropertyDescription[] newPropertyList          = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences              = VisibilityUnitFrxElem.elementTypeDescription().getReferenceList();
        // Example: a parent with 2 references gives an expected size of 2 + 1 - 1 = 2.
        List newReferences                                   = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, (fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length));
        // List.toArray(T[]) fills the presized array when the list fits and allocates a larger one
        // if the list holds more entries.
        final ReferenceDescription[] newReferenceList        = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[(fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length)]);
        ChildGroupDescription[] fatherChildGroups            = VisibilityUnitFrxElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList      = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Assigned last, so the field stays null until all merged lists are complete.
        elementTypeDescription                               = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "VisibilityUnitFrxPanelElem", false, 18);
    }

    /**
     * initDerivedPropertiesArrays runs after the base arrays are in place.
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
     * Not null on any constructed instance, because every constructor passes through the protected
     * one, which builds the description.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Gives callers the type description without needing an instance, building it on the first
     * call.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    @Override
    public String[] getSuperElements() {
        // Returns a fresh copy, so callers cannot change the shared static array; its String
        // entries are immutable.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Declares no commands beyond those of the parent's Commands interface.
     */
    public interface Commands extends VisibilityUnitFrxElem.Commands {
    }
}
