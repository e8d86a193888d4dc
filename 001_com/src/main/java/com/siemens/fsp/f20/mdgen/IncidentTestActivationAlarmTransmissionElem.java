/*
 * Defines an incident element type based on IncidentElem. Its type description swaps the parent's
 * eventCategory and eventText properties for config properties that default to
 * EventCategory.TEST_ACTIVATION_OTHER and the text id incidents.TestActivationAlarmTransmission.
 * It keeps the parent's references and child groups unchanged. One static description is built on
 * first need and shared by all instances, triggered either by the first construction or by the
 * static elementTypeDescription() accessor. Each public constructor first chains to the protected
 * one that ensures the description, then allocates feature arrays, and then may apply a property
 * map or decode a buffer.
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

/**
 * This is the generated IncidentTestActivationAlarmTransmissionElem class, generated from the DS file.
 */
public class IncidentTestActivationAlarmTransmissionElem extends IncidentElem {
    /**
     * Boolean feature array length that initArrays uses for each instance.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * Object feature array length that initArrays uses for each instance.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * One value shared by all instances, assigned only at the very end of
     * createElementTypeDescription. It is null before the first build and stays null if a build
     * throws.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * The single path that the public constructors chain into. Their argument to this(...) has to
     * be a static member, as instance fields are not readable there.
     */
    protected IncidentTestActivationAlarmTransmissionElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            // Triggers the lazy build on the first construction only; afterwards the field is
            // non-null and this call is skipped.
            createElementTypeDescription();
        }
    }

    /**
     * constructor
     *
     * @param propertiesAndReferences    The propertiesAndReferences.
     * @throws QuickletException QuickletException
     */
    public IncidentTestActivationAlarmTransmissionElem(Map propertiesAndReferences)
        throws QuickletException {
        // Sequence is significant. The description is ensured, fresh feature arrays are allocated,
        // and only then does setFields apply the map's properties and references.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * constructor
     *
     * @param buffer The buffer to decode the element from.
     * @throws QuickletException QuickletException
     */
    public IncidentTestActivationAlarmTransmissionElem(DecodeData buffer)
        throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // Decode runs only once initArrays has supplied new feature arrays.
        decode(buffer);
    }

    /**
     * Constructor
     *
     * @throws QuickletException QuickletException
     */
    public IncidentTestActivationAlarmTransmissionElem()
        throws QuickletException {
        this(dsElementInitializerObject);
        // Gives an instance with newly allocated, empty feature arrays.
        initArrays();
    }

    /**
     * creates the {@link ElementTypeDescription} for this element type.
     */
    private static void createElementTypeDescription() {
        // The two parent property indices handed to copyFeatureList as overwritten. Each has one
        // replacement below, so the merged list length equals the parent's.
        int[] overwrittenPropertyIndexList = new int[]{0, 1};
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try
        {
          // Replacement eventCategory property; its default is
          // EventCategory.TEST_ACTIVATION_OTHER.
          propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, EventCategory.class, elementServices.getFeatureCodecEventCategory(), EventCategory.TEST_ACTIVATION_OTHER);
          // Replacement eventText property of text-id type; its default is the key
          // incidents.TestActivationAlarmTransmission.
          propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, String.class, elementServices.getFeatureCodecString(), "incidents.TestActivationAlarmTransmission");
        }
        catch (RuntimeException e) {
            // Any RuntimeException while creating the descriptions is formatted, logged at ERROR
            // and rethrown as a new RuntimeException with that message. Because the static field
            // is left null, the next construction or accessor call runs the build again.
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentTestActivationAlarmTransmissionElem" }, e);
            log.logp(Level.ERROR, "IncidentTestActivationAlarmTransmissionElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // This type declares no commands.
        CommandInfo[] commandInfos = new CommandInfo[0];
        // Parent properties, and below parent references and child groups, come from
        // IncidentElem's static accessor.
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // Target size is parent length + 2 - 2. For example, a parent list of 10 yields 10 merged
        // properties.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // The new array takes the parent's references first and then this type's. The local list
        // is empty, so only the parent's remain, in order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Same concatenation for child groups. Since the local list is empty, the result mirrors
        // the parent's.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Stores the merged description in the static field. It is reached only when no earlier
        // step has thrown.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
            newChildGroupList, commandInfos,
            Discipline.FIRE, ElementCategory.UNDEFINED,
            "IncidentTestActivationAlarmTransmissionElem", true, 8);
    }

    /**
     * Initializes the array used to store the feature values.
     */
    private void initArrays() {
        // init the boolean array
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        // init the object array
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // Completes per-instance setup after both plain feature arrays have been allocated.
        initDerivedPropertiesArrays();
    }

    /**
     * @return the {@link com.siemens.fsp.epos.ds.ElementTypeDescription} of this element.
     */
    public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription() {
        // Construction always goes through the protected constructor, which builds the
        // description, so this returns the shared static value without building it.
        return elementTypeDescription;
    }

    /**
     * Creates instance of {@link com.siemens.fsp.epos.ds.ElementTypeDescription} in the static method, not earlier!
     *
     * @return the {@link com.siemens.fsp.epos.ds.ElementTypeDescription} of this element.
     */
    public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription() {
        // Gives access to the description without an instance, using the same lazy build as the
        // constructor.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * returns if this element is shareable or not.
     *
     * @return true if element is shareable.
     */
    public boolean isShareable() {
        // A constant answer for this type, independent of instance state.
        return true;
    }

    /**
     * Extends IncidentElem.Commands with nothing new, in line with the empty commandInfos in the
     * description.
     */
    public interface Commands extends IncidentElem.Commands {
    }
}
