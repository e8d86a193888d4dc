/*
 * Defines an incident element type based on IncidentElem. Its description overrides the parent's
 * eventCategory and eventText with config properties that default to EventCategory.TECHNICAL_OTHER
 * and the text id incidents.TechnicalZone. It takes the parent's references and child groups
 * without change. All instances share one lazily built static description, created by whichever
 * comes first: a construction or the static elementTypeDescription() accessor. Public constructors
 * chain to the protected constructor for that guarantee, then allocate the instance's feature
 * arrays, then may apply a property map or decode a buffer.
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
 * This is the generated IncidentTechnicalZoneElem class, generated from the DS file.
 */
public class IncidentTechnicalZoneElem extends IncidentElem {
    /**
     * Number of boolean feature slots that initArrays allocates for each instance.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * Number of object feature slots that initArrays allocates for each instance.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Static and shared across instances, and written only at the end of
     * createElementTypeDescription. It remains null until the first construction or accessor call,
     * and it also remains null after a failed build.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * All public constructors funnel through here. The argument they pass to this(...) must be a
     * static member, since instance state cannot be read in that call.
     */
    protected IncidentTechnicalZoneElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            // Only the first construction builds the description; afterwards the null check skips
            // this call.
            createElementTypeDescription();
        }
    }

    /**
     * constructor
     *
     * @param propertiesAndReferences    The propertiesAndReferences.
     * @throws QuickletException QuickletException
     */
    public IncidentTechnicalZoneElem(Map propertiesAndReferences)
        throws QuickletException {
        // The description is guaranteed first, then fresh arrays are allocated, and only then are
        // the map's properties and references applied by setFields.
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
    public IncidentTechnicalZoneElem(DecodeData buffer)
        throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // Decoding happens only after initArrays has replaced the feature arrays with new ones.
        decode(buffer);
    }

    /**
     * Constructor
     *
     * @throws QuickletException QuickletException
     */
    public IncidentTechnicalZoneElem()
        throws QuickletException {
        this(dsElementInitializerObject);
        // Produces an instance whose feature arrays are freshly allocated and carry no applied
        // values.
        initArrays();
    }

    /**
     * creates the {@link ElementTypeDescription} for this element type.
     */
    private static void createElementTypeDescription() {
        // Parent property indices that copyFeatureList treats as overwritten. Two indices match
        // the two new descriptions, so the merged size equals the parent's.
        int[] overwrittenPropertyIndexList = new int[]{0, 1};
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try
        {
          // Overrides eventCategory; its default value is EventCategory.TECHNICAL_OTHER.
          propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, EventCategory.class, elementServices.getFeatureCodecEventCategory(), EventCategory.TECHNICAL_OTHER);
          // Overrides eventText as a text-id property; its default is the key
          // incidents.TechnicalZone.
          propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, String.class, elementServices.getFeatureCodecString(), "incidents.TechnicalZone");
        }
        catch (RuntimeException e) {
            // If building either description throws, the message is formatted, logged at ERROR and
            // rethrown as a RuntimeException. The static field is never assigned, so a later
            // construction or accessor call repeats the build.
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentTechnicalZoneElem" }, e);
            log.logp(Level.ERROR, "IncidentTechnicalZoneElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // No commands are added for this type.
        CommandInfo[] commandInfos = new CommandInfo[0];
        // The parent's properties, references and child groups are each read through
        // IncidentElem's static accessor.
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // Size is parent length + 2 - 2. For example, 10 parent properties give a merged list of
        // 10.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // Copies the parent's references first and then this type's. This type has none, so the
        // new array holds the parent's references in order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups are merged in the same order. With an empty local list, the result equals
        // the parent's list.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Stores the merged description in the static field. This runs only if everything above
        // succeeded.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
            newChildGroupList, commandInfos,
            Discipline.FIRE, ElementCategory.UNDEFINED,
            "IncidentTechnicalZoneElem", true, 8);
    }

    /**
     * Initializes the array used to store the feature values.
     */
    private void initArrays() {
        // init the boolean array
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        // init the object array
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // Final step of instance setup, run after both plain feature arrays are in place.
        initDerivedPropertiesArrays();
    }

    /**
     * @return the {@link com.siemens.fsp.epos.ds.ElementTypeDescription} of this element.
     */
    public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription() {
        // Every instance has gone through the protected constructor, which creates the
        // description, so this just returns the shared static value.
        return elementTypeDescription;
    }

    /**
     * Creates instance of {@link com.siemens.fsp.epos.ds.ElementTypeDescription} in the static method, not earlier!
     *
     * @return the {@link com.siemens.fsp.epos.ds.ElementTypeDescription} of this element.
     */
    public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription() {
        // Same lazy build as in the constructor, so callers can get the description without an
        // instance.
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
        // Fixed for this type; no instance state affects it.
        return true;
    }

    /**
     * Adds nothing to IncidentElem.Commands, consistent with the empty commandInfos in the
     * description.
     */
    public interface Commands extends IncidentElem.Commands {
    }
}
