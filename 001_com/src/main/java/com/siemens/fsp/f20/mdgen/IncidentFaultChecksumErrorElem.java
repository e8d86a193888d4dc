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

/**
 * Class implementing the quicklet element IncidentFaultChecksumErrorElem.
 * 
 * 
 */
public class IncidentFaultChecksumErrorElem extends IncidentElem {

    /* Static attributes */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Two boolean slots and four object slots per instance; initArrays sizes the feature arrays
     * from these, so they must cover the inherited features too.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * instantiates a new IncidentFaultChecksumErrorElem for decoding.
     *
     * @param dsElementInitializerObject
     *            reference to properties and references in precedence order
     */
    protected IncidentFaultChecksumErrorElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * instantiates a new IncidentFaultChecksumErrorElem.
     *
     * @param propertiesAndReferences
     *            map containing the properties and references to be set
     * @throws QuickletException
     *             thrown if an error occurs during initialization
     */
    public IncidentFaultChecksumErrorElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * instantiates a new IncidentFaultChecksumErrorElem with setting fields from decoded data.
     *
     * @param buffer
     *            data used for decoding fields
     * @throws QuickletException
     *             thrown if an error occurs during initialization
     */
    public IncidentFaultChecksumErrorElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * instantiates a new IncidentFaultChecksumErrorElem.
     *
     * @throws QuickletException
     *             thrown if an error occurs during initialization
     */
    public IncidentFaultChecksumErrorElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the element type description.
     */
    private static void createElementTypeDescription() {
        /* ------- initialize Element Static Property vector ---------- */
        int[] overwrittenPropertyIndexList = new int[] {
            0, 1 };
        PropertyDescription[] propertyList = new PropertyDescription[2];
        /* ------- initialize Element Static Reference vector ---------- */
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        /* ------- initialize Element Static Childgroup vector ---------- */
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        /* ------- static initialization of properties --------------------- */
        try {
            // Index 0 overrides the inherited eventCategory with the default FAULT_OTHER, since
            // overwrittenPropertyIndexList names slots 0 and 1.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory",
                ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6,
                (eventCategoryClass == null)
                    ? eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory") :
                    eventCategoryClass,
                AbstractDsElement.elementServices.getFeatureCodecEventCategory(), EventCategory.FAULT_OTHER);
            // Index 1 overrides eventText with the text id "incidents.FaultChecksumError", which
            // is the only value that sets this type apart from its siblings.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("eventText",
                ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7,
                (stringClass == null)
                    ? stringClass = loadClass("java.lang.String") : stringClass,
                    AbstractDsElement.elementServices.getFeatureCodecString(),
                "incidents.FaultChecksumError");
        } catch (RuntimeException e) {
            // Any runtime failure while building the descriptions is logged and rethrown, so the
            // type description stays null and later access tries again.
            String msg =
                AbstractDsElement.getErrorMessage(
                AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[] { "IncidentFaultChecksumErrorElem" },
                e);
            AbstractDsElement.log
                .logp(Level.ERROR, "IncidentFaultChecksumErrorElem", "static()",
                msg.toString());
            throw new RuntimeException(msg);
        }
        CommandInfo[] commandInfos = new CommandInfo[0];
        /* ------- check inheritance of properties ---------- */
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // Merged size is parent count plus own count minus overrides; with, say, 6 parent
        // properties that gives 6 + 2 - 2 = 6 entries.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
            fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The array passed to toArray already has the merged size, so the list is copied straight
        // into it.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length
            + propertyList.length - overwrittenPropertyIndexList.length]);
        /* ------- check inheritance of references ---------- */
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // References are only appended, never overridden; with no own references this is a copy of
        // the parent list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
            + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        /* ------- check inheritance of childgroups ---------- */
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
            + childGroupList.length];
        // Child groups are inherited in the same way: parent entries first, then this type's own,
        // which here are none.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // The lazily built description is shared by all instances; the check-then-create is not
        // synchronized, so concurrent first use can build it twice.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
            newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentFaultChecksumErrorElem", true, 8);
    }

    /**
     * Initialize all arrays according to features of the element.
     * When inheritance is used the number of super class features must be added.
     * 
     */
    private void initArrays() {
        // Arrays are replaced after the superclass constructor, so they must be allocated before
        // setFields or decode writes into them.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /**
     * returns the element type description.
     *
     * @return the element type description
     */
    @Override
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * gives access to the static element type description.
     *
     * @return the static element type description
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static access builds the description on demand, even when no instance has been created
        // yet.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * returns the shareable information.
     *
     * @return true if the element type is shareable
     */
    @Override
    public boolean isShareable() {
        return true;
    }

    /* interface commands */
    public interface Commands extends IncidentElem.Commands {
    }

    /**
     * class loader
     * 
     */
    static Class loadClass(String className) {
        try {
            // A missing class is turned into NoClassDefFoundError, an Error that the
            // RuntimeException handler above does not catch.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /* Static attributes */
    static Class eventCategoryClass;
    static Class stringClass;
}
