/*
 * Models an incident element type and creates its instances. A single type description is built
 * lazily into a static field. It merges the IncidentElem description with two local property
 * descriptions, eventCategory and eventText, and copies the parent's references and child groups
 * unchanged. Public constructors chain to the protected one, which ensures the description exists,
 * then allocate the per-instance property arrays, then fill them from an attribute map or decoded
 * data, or leave them at their defaults. Both accessors return the same shared description.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class IncidentIsolExtinguishingSectorElem extends IncidentElem {
    /**
     * Shared across all instances; remains null until createElementTypeDescription completes,
     * called from the protected constructor or the static accessor.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * number of boolean properties (incl. inherited ones)
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * number of object properties (incl. inherited ones)
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Base constructor, used by the other constructors and by subclasses.
     * Creates the element type description on first use.
     */
    protected IncidentIsolExtinguishingSectorElem(
            DsElementInitializerObject initObj) {
        super(initObj);
        // The first construction builds the description; every later instance reuses it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor to create a new element with the given attributes.
     *
     * @param attrMap map of property and reference values
     */
    public IncidentIsolExtinguishingSectorElem(Map attrMap)
            throws QuickletException {
        this(dsElementInitializerObject);
        // set the properties and references
        initArrays();
        // Comes after initArrays so the fresh boolean and object arrays exist when setFields
        // applies the map.
        setFields(attrMap);
    }

    public IncidentIsolExtinguishingSectorElem(DecodeData buf)
            throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buf);
    }

    /**
     * No values are set, so booleans stay false and objects stay null.
     */
    public IncidentIsolExtinguishingSectorElem()
            throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Create the element type description for this element type
     */
    private static void createElementTypeDescription() {
        // Given to copyFeatureList as the overwritten ids; its length of 2 is subtracted when
        // sizing the merged list.
        int[] overwrittenFeatureIds =  { 0, 1 };
        PropertyDescription[] propertyList = new PropertyDescription[2];
        // Empty local lists, so the reference and child group merges below take only the parent's
        // entries.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try { // Property eventCategory
            // classForName is called only while eventCategoryClass is null; the ternary stores the
            // result so later builds reuse it.
            propertyList[0] = 
                    elementServices.createPropertyDescription(
                        "eventCategory",
                        ElementPropertyType.EVENTCATEGORY,
                        FeatureCategory.CONFIG, false,
                        false,
                        1,
                        1,
                        false,
                        2,
                        6,
                        eventCategoryClass == null
                        ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory"))
                        : eventCategoryClass, elementServices
                        .getFeatureCodecEventCategory(),
                        EventCategory.ISOL_OTHER);
            // A TEXTID property whose last argument is the key
            // "incidents.IsolExtinguishingSector"; stringClass is cached the same way.
            propertyList[1] =
                elementServices.createPropertyDescription(
                    "eventText",
                    ElementPropertyType.TEXTID,
                    FeatureCategory.CONFIG, false, true,
                    1, 1, false, 3, 7, stringClass == null
                    ? (stringClass = classForName("java.lang.String")) : stringClass, 
                    elementServices.getFeatureCodecString(),
                    "incidents.IsolExtinguishingSector");
        } catch (RuntimeException e) {
            // A RuntimeException from either property build is logged at ERROR under "static()"
            // and rethrown, so the closing assignment never runs. NoClassDefFoundError from
            // classForName is an Error and skips this catch.
            String msg =
        getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
            new String[]{ "IncidentIsolExtinguishingSectorElem" }, e);
            log.logp(Level.ERROR, "IncidentIsolExtinguishingSectorElem",
                     "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        CommandInfo [] commandInfoList = new CommandInfo[0];
        // The parent's static accessor builds the IncidentElem description first if needed, since
        // its lists feed the merge.
        PropertyDescription[] propsTemp = IncidentElem
                .elementTypeDescription().getPropertyList();
        // Merged size is parent count + 2 − 2; with 5 inherited properties that gives 5 + 2 − 2 =
        // 5.
        List helpFeatureList =
                copyFeatureList(propsTemp, propertyList,
                    overwrittenFeatureIds,
                    propsTemp.length + propertyList.length
                    - overwrittenFeatureIds.length);
        PropertyDescription[] propertyList1 = (
                PropertyDescription[])helpFeatureList.toArray
                    (new PropertyDescription[
                    propsTemp.length+ propertyList.length
                    - overwrittenFeatureIds.length]);
        ReferenceDescription[] refTemp = IncidentElem
                .elementTypeDescription().getReferenceList();
        // Parent references first, then local ones; 3 parent plus 0 local gives length 3.
        ReferenceDescription[] referenceList1 =
                new ReferenceDescription[refTemp.length + referenceList.length];
        System.arraycopy(refTemp, // source array
                            0, // source position
                            referenceList1, // destination
                            0, // destination position
                            refTemp.length // count
                );
        System.arraycopy(referenceList, 0, referenceList1, refTemp.length,
                         referenceList.length);
        ChildGroupDescription[] childTemp = IncidentElem
                .elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] childGroupList1 =
                new ChildGroupDescription[childTemp.length
                            + childGroupList.length];
        System.arraycopy(childTemp,// source array
                   0, // source position
                   childGroupList1, // destination
                   0, // destination position
                   childTemp.length // count
                );
        System.arraycopy(childGroupList,
                 0, childGroupList1, childTemp.length,
                 childGroupList.length);
        // Assigned last, so if anything above fails the field stays null and the next constructor
        // or static call retries.
        elementTypeDescription =
        elementServices.createElementTypeDescription(propertyList1,
            referenceList1, childGroupList1, commandInfoList,
                Discipline.FIRE, ElementCategory.UNDEFINED,
                "IncidentIsolExtinguishingSectorElem", true, 8);
    }

    /**
     * initializes the arrays for the property types
     */
    private void initArrays() {
        // Counts include inherited properties; every call discards the arrays featureArray held
        // before.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the ElementTypeDescription for this ElementType.
     *
     * @return ElementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Safe to return without a null check: each constructor has run the protected one, which
        // builds it.
        return elementTypeDescription;
    }

    /**
     * Returns the ElementTypeDescription for this ElementType. This method
     * can be invoked without creating an instance of this class.
     *
     * @return ElementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Determines if this Feature is shareable or not.
     */
    public boolean isShareable() {
        return true;
    }

    /*  Commands  */
    public interface Commands
               extends com.siemens.fsp.f20.mdgen.IncidentElem.Commands{
    }
    /**
     * Wraps ClassNotFoundException as NoClassDefFoundError with the same message, so callers need
     * no checked-exception handling.
     */
    static Class classForName(String name) {
        try {
            return java.lang.Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
   /**
    * Cached class arguments for the two property descriptions; null until the first build sets
    * them.
    */
   static Class eventCategoryClass;
   static Class stringClass;
}
