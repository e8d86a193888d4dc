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
 * Element type for the test-activation incident with supervisory transmission. It inherits
 * everything from IncidentElem, and only its event category and event text properties are
 * overwritten.
 */
public class IncidentTestActivationSupervisoryTransmissionElem extends IncidentElem {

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
    protected IncidentTestActivationSupervisoryTransmissionElem(
    DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Builds the class-wide description once, on first construction. After this line every
        // instance sees a non-null description.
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
    IncidentTestActivationSupervisoryTransmissionElem(Map features)
    throws QuickletException
    {
        // Chaining to the protected constructor ensures the type description exists before the
        // feature map is applied.
        this(dsElementInitializerObject);
        // Allocation must come before setFields, which stores values into these arrays.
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
    public IncidentTestActivationSupervisoryTransmissionElem(DecodeData buffer)
    throws QuickletException {
        this(dsElementInitializerObject);
        // Allocation must come before decode, which reads values into these arrays.
        initArrays();
        this.decode(buffer);
    }

    /**
     *
     * This constructor creates an uninitialized instance of this service element.
     * @throws QuickletException
     */
    public IncidentTestActivationSupervisoryTransmissionElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * This method creates the element type description for this element
     */
    private static void createElementTypeDescription() {

        // Parent property indexes replaced by this type. Position i here corresponds to
        // propertyList[i], so both arrays must keep the same length and order.
        int overwrittenPropertyIndexList[] = {
        0
        , 1
        };

        // Both slots are assigned in the try block. An unassigned slot would stay null in the
        // merged list.
        PropertyDescription[] propertyList = new PropertyDescription[] {
        null
        , null
        };

        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // Initialize the static data defining the properties. If one of these
        // initializations fails we can't do anything but throw a RuntimeException.
        try {
            // Overrides parent property 0. It keeps the same name, with the default category
            // TEST_ACTIVATION_OTHER.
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
                com.siemens.fsp.epos.tl.EventCategory.TEST_ACTIVATION_OTHER);
            // Overrides parent property 1. Its default is this incident's text key.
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
                "incidents.TestActivationSupervisoryTransmission");
        }

        catch(RuntimeException rex) {
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
            new String[] {"IncidentTestActivationSupervisoryTransmissionElem"},
            rex);
            log.logp(Level.ERROR, "IncidentTestActivationSupervisoryTransmissionElem", "static()",
            msg.toString());
            // The description stays null after this throw, so later calls will try to build it
            // again.
            throw new RuntimeException(msg);
        }

        CommandInfo[] commandInfos = new CommandInfo[] {
        };

        // take over properties from super type
        PropertyDescription[] father_properties = (IncidentElem.elementTypeDescription()).getPropertyList();

        // Merged size is parent + 2 - 2, which is the parent count. For example, 6 inherited
        // properties stay 6 with the first two replaced.
        List newPropertys = copyFeatureList(father_properties, propertyList,
        overwrittenPropertyIndexList,
        father_properties.length + propertyList.length - overwrittenPropertyIndexList.length);
        propertyList = (PropertyDescription[]) newPropertys.
                        toArray(new PropertyDescription[father_properties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // copy received references onto own ones
        ReferenceDescription[] father_references = (IncidentElem.elementTypeDescription()).
        getReferenceList();

        // Concatenation keeps parent references at their original indexes. Own references (none)
        // would be appended after them.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[father_references.length +
        referenceList.length];

        System.arraycopy(father_references, 0, newReferenceList, 0, father_references.length);

        System.arraycopy(referenceList, 0, newReferenceList, father_references.length,
        referenceList.length);

        referenceList = newReferenceList;

        // copy received childGroups onto own ones
        ChildGroupDescription[] father_childGroups = (IncidentElem.elementTypeDescription()).
        getChildGroupList();

        // Child groups are merged the same way as the references: parent first, then own (empty).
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
                    "IncidentTestActivationSupervisoryTransmissionElem",
                    true,
                    8
        );
    }

    /**
     * This method initializes the boolean and object property arrays of the
     * FeatureArray, which are used via its getBooleanData and getObjectData methods.
     */

    private void initArrays() {
        // The sizes must agree with the boolean and Object-typed properties of the merged list.
        // Adding a property requires updating the counts.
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
        // Builds the description lazily, so it is also available without creating an instance.
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }

    /**
     * This method returns the information, if the element is shared. Elements
     * of this type are always shared.
     */
    public boolean isShareable() {
        // The value is fixed, so all instances are shareable.
        return true;
    }

    // DS element commands
   public interface Commands extends IncidentElem.Commands
    {}

}
