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
 * Element type whose event category is fixed to ACTIVE_RELEASING_ABORT and whose event text
 * defaults to "incidents.ActiveReleasingAbort". It derives directly from IncidentElem and replaces
 * inherited properties 0 and 1.
 */
public class IncidentActiveReleasingAbortElem extends IncidentElem {

    /** Constant is only used for initializing arrays */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /** Constant is only used for initializing arrays */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Shared lazy cache filled on first construction or static access. It is unsynchronized, so
     * concurrent first use can build the description more than once.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Constructor.
     */
    protected IncidentActiveReleasingAbortElem(DsElementInitializerObject dsElementInitializerObject) {
        // The description is guaranteed to exist before any public constructor allocates arrays or
        // reads input.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor used by Quicklet for creating new instances out of propertyValues and
     * referenceIdentifiers.
     *
     * @param propertiesAndReferences properties, references, childGroups
     * @throws QuickletException in case of error.
     */
    public IncidentActiveReleasingAbortElem(Map propertiesAndReferences) throws QuickletException {
        // The arrays are allocated first, because setFields stores values into them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor used by Quicklet to decode primary data of this element out of given <code>DecodeData</code>-object.
     * @throws QuickletException in case of error.
     */
    public IncidentActiveReleasingAbortElem(DecodeData buffer) throws QuickletException {
        // decode needs the arrays already allocated to hold the values it reads.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Constructor used by Quicklet for creating new instances.
     * @throws QuickletException in case of error.
     */
    public IncidentActiveReleasingAbortElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * creates description for this element and all its properties.
     */
    private static void createElementTypeDescription() {

        // indexes of overwritten (and deleted) properties from base type
        final int[] overwrittenPropertyIndexList = new int[] {
                0, 1 };
        // description of properties (including overwritten properties)
        PropertyDescription[] propertyList = new PropertyDescription[2];
        // description of references
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];

        // description of child groups
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // create optimizable static description objects using quicklet service
        try {
            // Fixes this subtype's category. The class reference is cached in eventCategoryClass
            // after the first lookup.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG,
                    false, false, 1, 1, false, 2, 6, (eventCategoryClass == null
                    ? eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")
                            : eventCategoryClass),
                    AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                    EventCategory.ACTIVE_RELEASING_ABORT);
            // Replaces the inherited eventText with this subtype's default text id.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1,
                    1, false, 3, 7, (stringClass == null ? stringClass =
                            classForName("java.lang.String") : stringClass),
                            AbstractDsElement.elementServices.getFeatureCodecString(),
                    "incidents.ActiveReleasingAbort");
        }
        catch (final RuntimeException e) {
            // On failure the error is logged under this class name and rethrown, leaving the
            // description null so a later call retries the build.
            final String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "IncidentActiveReleasingAbortElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "IncidentActiveReleasingAbortElem", "static()",
                    msg.toString());
            throw new RuntimeException(msg);
        }
        // list of modified commands
        final CommandInfo[] commandInfos = new CommandInfo[0];
        // combine properties with properties of base class, taking care of overwritten properties
        final PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // Resulting length equals father count plus 2 minus 2, which is the parent's property
        // count, since both own entries overwrite slots 0 and 1.
        final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
                overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length));
        // This array size must match the size passed to copyFeatureList just above.
        final PropertyDescription[] newPropertyList = (PropertyDescription[])
                newPropertys.toArray(new PropertyDescription[
                        fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length]);
        // combine references with references of base class
        final ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        final ReferenceDescription[] newReferenceList =
                new ReferenceDescription[fatherReferences.length + referenceList.length];
        // The parent's references keep their positions at the front, and own references would
        // follow; the own list is empty here.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                referenceList.length);
        // combine child groups with child groups of base class
        final ChildGroupDescription[] fatherChildGroups =
                IncidentElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList =
                new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
                childGroupList.length);
        // Assigned only after every merged list is built, so readers never see a partial
        // description.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList, commandInfos,
                Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentActiveReleasingAbortElem",
                true, 8);
    }

// BEGIN Generated Code
    /**
     * Gives access to the access methods for reading and writing properties.
     *
     */
    public interface Commands extends IncidentElem.Commands {
    }

// END Generated Code

// BEGIN Generated Code
    /**
     * Initializes arrays for property values.
     */
    private void initArrays() {
        // Slot counts of 2 booleans and 4 objects must agree with the merged property layout used
        // by setFields and decode.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

// END Generated Code

// BEGIN Generated Code
    /**
     * Returns the description of this element type.
     *
     * @return element type description.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
// END Generated Code

// BEGIN Generated Code
    /**
     * Returns the description of this element type.
     *
     * @return element type description.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Subclasses call this to obtain the parent layout; it builds the description on first
        // use.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
// END Generated Code

// BEGIN Generated Code
    /**
     * Should always return true.
     *
     * @return true
     */
    public boolean isShareable() {
        return true;
    }
// END Generated Code

// BEGIN Generated Code
    static Class eventCategoryClass;
    static Class stringClass;
    /**
     * Turns the checked exception into an error so it can be used inside the conditional
     * expressions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
// END Generated Code
}
