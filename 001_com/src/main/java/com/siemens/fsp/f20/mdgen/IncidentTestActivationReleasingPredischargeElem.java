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
 * Element type for the test-activation incident with releasing predischarge. It takes over every
 * property, reference and child group of IncidentElem, and only replaces the first two properties
 * (event category and event text).
 */
public class IncidentTestActivationReleasingPredischargeElem extends IncidentElem {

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
    protected IncidentTestActivationReleasingPredischargeElem(
    DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The description is shared by all instances and built once, on first construction, so
        // getElementTypeDescription() never returns null on a constructed object.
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
    IncidentTestActivationReleasingPredischargeElem(Map features)
    throws QuickletException
    {
        // All public constructors go through the protected one so that the type description exists
        // before any feature is set or decoded.
        this(dsElementInitializerObject);
        // The feature arrays must be allocated before setFields, because setFields writes into
        // them.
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
    public IncidentTestActivationReleasingPredischargeElem(DecodeData buffer)
    throws QuickletException {
        this(dsElementInitializerObject);
        // The arrays must exist before decode fills them from the buffer.
        initArrays();
        this.decode(buffer);
    }

    /**
     *
     * This constructor creates an uninitialized instance of this service element.
     * @throws QuickletException
     */
    public IncidentTestActivationReleasingPredischargeElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * This method creates the element type description for this element
     */
    private static void createElementTypeDescription() {

        // Indexes in the parent property list that this type replaces. Each entry pairs by
        // position with propertyList, so both arrays must stay the same length and order.
        int overwrittenPropertyIndexList[] = {
        0
        , 1
        };

        // Filled in the try block below. A slot left null would be copied into the merged list.
        PropertyDescription[] propertyList = new PropertyDescription[] {
        null
        , null
        };

        // Empty, because this type adds no references of its own. The merged list below then
        // equals the parent's list.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // Initialize the static data defining the properties. If one of these
        // initializations fails we can't do anything but throw a RuntimeException.
        try {
            // Replaces parent property 0 with a fixed default event category,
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
            // Replaces parent property 1. Its default is the text key for this incident kind.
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
                "incidents.TestActivationReleasingPredischarge");
        }

        catch(RuntimeException rex) {
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
            new String[] {"IncidentTestActivationReleasingPredischargeElem"},
            rex);
            log.logp(Level.ERROR, "IncidentTestActivationReleasingPredischargeElem", "static()",
            msg.toString());
            // A failure here leaves the description null. The next construction or
            // elementTypeDescription() call will then try to build it again.
            throw new RuntimeException(msg);
        }

        CommandInfo[] commandInfos = new CommandInfo[] {
        };

        // take over properties from super type
        PropertyDescription[] father_properties = (IncidentElem.elementTypeDescription()).getPropertyList();

        // The result size is parent + own - overwritten. With two own properties that both
        // overwrite, it equals the parent's count, for example 5 + 2 - 2 = 5.
        List newPropertys = copyFeatureList(father_properties, propertyList,
        overwrittenPropertyIndexList,
        father_properties.length + propertyList.length - overwrittenPropertyIndexList.length);
        propertyList = (PropertyDescription[]) newPropertys.
                        toArray(new PropertyDescription[father_properties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // copy received references onto own ones
        ReferenceDescription[] father_references = (IncidentElem.elementTypeDescription()).
        getReferenceList();

        // Parent references come first, then the type's own, so parent indexes stay valid in the
        // subtype.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[father_references.length +
        referenceList.length];

        System.arraycopy(father_references, 0, newReferenceList, 0, father_references.length);

        System.arraycopy(referenceList, 0, newReferenceList, father_references.length,
        referenceList.length);

        referenceList = newReferenceList;

        // copy received childGroups onto own ones
        ChildGroupDescription[] father_childGroups = (IncidentElem.elementTypeDescription()).
        getChildGroupList();

        // Same ordering as the references: parent child groups first, then the type's own (none
        // here).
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
                    "IncidentTestActivationReleasingPredischargeElem",
                    true,
                    8);
    }

    /**
     * This method initializes the boolean and object property arrays of the
     * FeatureArray, which are used via its getBooleanData and getObjectData methods.
     */

    private void initArrays() {
        // The array sizes must match the boolean and object property counts of the merged property
        // list. If a property is added, these constants must change as well.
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
        // Lazy creation, so callers that never construct an instance still get the description.
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }

    /**
     * This method returns the information, if the element is shared. Elements
     * of this type are always shared.
     */
    public boolean isShareable() {
        // The result is constant, so every instance of this type reports itself as shared.
        return true;
    }

    // DS element commands
   public interface Commands extends IncidentElem.Commands
    {}

}
