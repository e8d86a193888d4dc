package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Element type for the test-mode calibration incident. It reuses IncidentElem's properties,
 * references and child groups, and replaces only event category and event text.
 */
public class IncidentTestModeCalibrationElem extends IncidentElem {

  // the number of boolean properties
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    // the number of properties whose type is other than TEXTID, TERMINAL OR INTERVAL
    // (which are therefore of type Object within FeatureArray)
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    // The elementTypeDescription
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * This constructor creates the elements of this type that originate in md level.
     * @param dsElementInitializerObject The DsElementInitializerObject used for
     * creation of all elements.
     */
    protected IncidentTestModeCalibrationElem(
    DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The description is built once per class, at the first construction, and reused
        // afterwards.
        if (this.elementTypeDescription == null)
            createElementTypeDescription();
    }

    /**
     *
     * This constructor initializes the element by the properties and references stored in the Map.
     * @param features The hashmap containing the property descriptions of this
     *                 element.
     * @throws QuickletException
     */
    public
    IncidentTestModeCalibrationElem(Map features)
    throws QuickletException
    {
        // Going through the protected constructor guarantees the description exists before
        // setFields runs.
        this(dsElementInitializerObject);
        // The arrays are allocated first, because setFields writes into them.
        initArrays();
        this.setFields(features);
    }

    /**
     *
     * This constructor decodes the element from the DecodeData object.
     * @param buffer DecodeData object from which the properties and references
     *               of this element should be decoded.
     * @throws QuickletException
     */
    public IncidentTestModeCalibrationElem(DecodeData buffer)
    throws QuickletException {
        this(dsElementInitializerObject);
        // The arrays are allocated first, because decode writes into them.
        initArrays();
        this.decode(buffer);
    }

    /**
     *
     * This constructor creates an uninitialized instance of this service element.
     * @throws QuickletException
     */
    public IncidentTestModeCalibrationElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * This method creates the element type description for this element
     */
    private static void createElementTypeDescription() {

        // Parent indexes overwritten by propertyList, matched by position. The two arrays must
        // stay aligned in length and order.
        int overwrittenPropertyIndexList[] = {
        0
        , 1
        };

        // The try block assigns both entries. A null left here would reach the merged list.
        PropertyDescription[] propertyList = new PropertyDescription[] {
        null
        , null
        };

        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // Initialize the static data defining the properties. If one of these
        // initializations fails we can't do anything but throw a RuntimeException.
        try {
            // Overrides parent property 0 with the default category TEST_MODE_CALIBRATION, which
            // sets this type apart from the test-activation types.
            propertyList[0] = elementServices.createPropertyDescription(
                "eventCategory",
                ElementPropertyType.EVENTCATEGORY,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                2,
                6,
                com.siemens.fsp.epos.tl.EventCategory.class,
                elementServices.getFeatureCodecEventCategory(),
                com.siemens.fsp.epos.tl.EventCategory.TEST_MODE_CALIBRATION);
            // Overrides parent property 1. Its default text key names the calibration incident.
            propertyList[1] = elementServices.createPropertyDescription(
                "eventText",
                ElementPropertyType.TEXTID,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                3,
                7,
                java.lang.String.class,
                elementServices.getFeatureCodecString(),
                "incidents.TestModeCalibration");
        }

        catch(RuntimeException rex) {
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
            new String[] {"IncidentTestModeCalibrationElem"},
            rex);
            log.logp(Level.ERROR, "IncidentTestModeCalibrationElem", "static()",
            msg.toString());
            // When this throw happens, the description remains null, and any later access attempts
            // the build again.
            throw new RuntimeException(msg);
        }

        CommandInfo[] commandInfos = new CommandInfo[] {
        };

        // take over properties from super type
        PropertyDescription[] father_properties = (IncidentElem.elementTypeDescription()).getPropertyList();

        // The expected size is parent + own - overwritten. Because both own entries overwrite, it
        // is the parent count, for example 4 + 2 - 2 = 4.
        List newPropertys = copyFeatureList(father_properties, propertyList,
        overwrittenPropertyIndexList,
        father_properties.length + propertyList.length - overwrittenPropertyIndexList.length);
        propertyList = (PropertyDescription[]) newPropertys.
                        toArray(new PropertyDescription[father_properties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // copy received references onto own ones
        ReferenceDescription[] father_references = (IncidentElem.elementTypeDescription()).
        getReferenceList();

        // Parent references occupy the leading positions. This type's own list is empty, so the
        // result matches the parent's list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[father_references.length +
        referenceList.length];

        System.arraycopy(father_references, 0, newReferenceList, 0, father_references.length);

        System.arraycopy(referenceList, 0, newReferenceList, father_references.length,
        referenceList.length);

        referenceList = newReferenceList;

        // copy received childGroups onto own ones
        ChildGroupDescription[] father_childGroups = (IncidentElem.elementTypeDescription()).
        getChildGroupList();

        // Child groups are merged in the same parent-first order, with no own entries.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[father_childGroups.length
        + childGroupList.length];

        System.arraycopy(father_childGroups, 0, newChildGroupList, 0, father_childGroups.length);

        System.arraycopy(childGroupList, 0, newChildGroupList, father_childGroups.length,
        childGroupList.length);

        childGroupList = newChildGroupList;

        elementTypeDescription = elementServices.createElementTypeDescription(
                    propertyList,
                    referenceList,
                    childGroupList,
                    commandInfos,
                    Discipline.FIRE,
                    ElementCategory.UNDEFINED,
                    "IncidentTestModeCalibrationElem",
                    true,
                    8
        );
    }

    /**
     * This method initializes the boolean and object property arrays of the
     * FeatureArray, which are used via its getBooleanData and getObjectData methods.
     */

    private void initArrays() {
        // The counts must match the merged property list's boolean and object properties. Changing
        // the properties means changing these constants.
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /**
     * This method returns the element type description associated to this class.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * This method returns the elementTypeDescription associated to this class.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazy build, so static callers get a description without an instance.
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }

    /**
     * This method returns the information, if the element is shared. Elements
     * of this type are always shared.
     */
    public boolean isShareable() {
        // Always true for this type.
        return true;
    }

    // DS element commands
   public interface Commands extends IncidentElem.Commands
    {}

}
