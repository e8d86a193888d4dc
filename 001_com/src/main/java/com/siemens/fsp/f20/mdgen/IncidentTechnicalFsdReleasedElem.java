/*
 * Defines an incident element type based on IncidentElem. Its type description replaces the
 * parent's eventCategory and eventText properties with config properties that default to
 * EventCategory.TECHNICAL_OTHER and the text id incidents.TechnicalFsdReleased. It keeps the
 * parent's references and child groups as they are. The description is built lazily, once, into a
 * static field that all instances share, either by the first construction or by the static
 * elementTypeDescription() accessor. Each public constructor chains to the protected one, which
 * makes sure that description exists, then allocates the per-instance feature arrays, then may
 * apply a property map or decode a buffer.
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
 * This is the generated IncidentTechnicalFsdReleasedElem class, generated from the DS file.
 */
public class IncidentTechnicalFsdReleasedElem extends IncidentElem {
    /**
     * Length of the boolean feature array that initArrays allocates for each instance.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * Length of the object feature array that initArrays allocates for each instance.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Shared by every instance and assigned only at the end of createElementTypeDescription. It
     * stays null until a construction or a call to elementTypeDescription() triggers that method,
     * and it also stays null if that method throws.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor routes through here. The dsElementInitializerObject they pass must
     * be a static member of the hierarchy, because an argument to this(...) cannot read instance
     * state.
     */
    protected IncidentTechnicalFsdReleasedElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Builds the shared type description on the first construction; later constructions skip
        // it through this null check.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * constructor
     *
     * @param propertiesAndReferences    The propertiesAndReferences.
     * @throws QuickletException QuickletException
     */
    public IncidentTechnicalFsdReleasedElem(Map propertiesAndReferences)
        throws QuickletException {
        // Order matters here. The chained constructor guarantees the type description, initArrays
        // then allocates fresh feature arrays, and only after that are the map's properties and
        // references applied through setFields.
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
    public IncidentTechnicalFsdReleasedElem(DecodeData buffer)
        throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // Decoding runs only after initArrays has put a fresh set of feature arrays in place.
        decode(buffer);
    }

    /**
     * Constructor
     *
     * @throws QuickletException QuickletException
     */
    public IncidentTechnicalFsdReleasedElem()
        throws QuickletException {
        // Leaves the instance with freshly allocated feature arrays and no values applied.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * creates the {@link ElementTypeDescription} for this element type.
     */
    private static void createElementTypeDescription() {
        // Parent property indices passed to copyFeatureList as overwritten. There are two indices
        // for the two new descriptions, so the merged list keeps the parent's length.
        int[] overwrittenPropertyIndexList = new int[]{0, 1};
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try
        {
          // Overrides eventCategory with a config property whose default value is
          // EventCategory.TECHNICAL_OTHER.
          propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, EventCategory.class, elementServices.getFeatureCodecEventCategory(), EventCategory.TECHNICAL_OTHER);
          // Overrides eventText with a text-id property whose default is the key
          // incidents.TechnicalFsdReleased.
          propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, String.class, elementServices.getFeatureCodecString(), "incidents.TechnicalFsdReleased");
        }
        catch (RuntimeException e) {
            // A failure while building either description is logged at ERROR and rethrown as a
            // RuntimeException carrying the formatted message. The static field is not assigned,
            // so the next construction or accessor call tries the whole build again.
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentTechnicalFsdReleasedElem" }, e);
            log.logp(Level.ERROR, "IncidentTechnicalFsdReleasedElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // This type contributes no commands.
        CommandInfo[] commandInfos = new CommandInfo[0];
        // Reads the parent type's properties through its static accessor; references and child
        // groups below are read the same way.
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // Expected size is parent length + 2 new - 2 overwritten. For example, a parent with 10
        // properties yields 10 + 2 - 2 = 10 entries.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // Places the parent's references first and appends this type's. Because the local list is
        // empty, the new array holds exactly the parent's references in the same order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups are merged the same way, parent's first. The local list is empty, so the
        // result matches the parent's list.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Publishes the merged description in the static field. This line is reached only when
        // every earlier step has succeeded.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
            newChildGroupList, commandInfos,
            Discipline.FIRE, ElementCategory.UNDEFINED,
            "IncidentTechnicalFsdReleasedElem", true, 8);
    }

    /**
     * Initializes the array used to store the feature values.
     */
    private void initArrays() {
        // init the boolean array
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        // init the object array
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // Last step of per-instance setup, run after both plain feature arrays have been replaced.
        initDerivedPropertiesArrays();
    }

    /**
     * @return the {@link com.siemens.fsp.epos.ds.ElementTypeDescription} of this element.
     */
    public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription() {
        // Any instance has already passed the protected constructor, which creates the
        // description, so this only returns the shared static one.
        return elementTypeDescription;
    }

    /**
     * Creates instance of {@link com.siemens.fsp.epos.ds.ElementTypeDescription} in the static method, not earlier!
     *
     * @return the {@link com.siemens.fsp.epos.ds.ElementTypeDescription} of this element.
     */
    public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription() {
        // Lets callers get the type description without creating an instance, using the same lazy
        // build as the constructor.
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
        // Constant for this type and independent of instance state.
        return true;
    }

    /**
     * Inherits IncidentElem.Commands unchanged, which matches the empty commandInfos array in the
     * type description.
     */
    public interface Commands extends IncidentElem.Commands {
    }
}
