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
 * Element type whose event category is fixed to ACTIVE_RELEASING_DISCHARGED and whose event text
 * defaults to "incidents.ActiveReleasingDischarged". It derives from IncidentElem and overrides
 * inherited properties 0 and 1.
 */
public class IncidentActiveReleasingDischargedElem extends IncidentElem {

    /** Constant is only used for initializing arrays */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /** Constant is only used for initializing arrays */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Lazily built and shared across instances. Initialization is unsynchronized, so a race may
     * build it twice, with the last write kept.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Constructor.
     */
    protected IncidentActiveReleasingDischargedElem(DsElementInitializerObject dsElementInitializerObject) {
        // Runs for every public constructor, so the description is present before the arrays or
        // the input are handled.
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
    public IncidentActiveReleasingDischargedElem(Map propertiesAndReferences) throws QuickletException {
        // setFields depends on the arrays that initArrays allocates just before it.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor used by Quicklet to decode primary data of this element out of given <code>DecodeData</code>-object.
     * @throws QuickletException in case of error.
     */
    public IncidentActiveReleasingDischargedElem(DecodeData buffer) throws QuickletException {
        // Arrays must exist before decode fills them from the buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Constructor used by Quicklet for creating new instances.
     * @throws QuickletException in case of error.
     */
    public IncidentActiveReleasingDischargedElem() throws QuickletException {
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
            // This fixed category distinguishes the subtype. The EventCategory class reference is
            // cached after the first load.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG,
                    false, false, 1, 1, false, 2, 6, (eventCategoryClass == null
                    ? eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")
                            : eventCategoryClass),
                    AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                    EventCategory.ACTIVE_RELEASING_DISCHARGED);
            // Overrides the inherited eventText with this subtype's text id.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1,
                    1, false, 3, 7,
                    (stringClass == null ? stringClass = classForName("java.lang.String")
                            : stringClass), AbstractDsElement.elementServices.getFeatureCodecString(),
                    "incidents.ActiveReleasingDischarged");
        }
        catch (final RuntimeException e) {
            // Logs the failure and rethrows it. The static description stays null, and the next
            // construction attempts the build again.
            final String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "IncidentActiveReleasingDischargedElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "IncidentActiveReleasingDischargedElem",
                    "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // list of modified commands
        final CommandInfo[] commandInfos = new CommandInfo[0];
        // combine properties with properties of base class, taking care of overwritten properties
        final PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // Merged count is father count plus 2 minus 2; own entries take over indexes 0 and 1
        // instead of extending the list.
        final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
                overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length));
        // Same size expression as above; keep the two in step.
        final PropertyDescription[] newPropertyList = (PropertyDescription[])
                newPropertys.toArray(new PropertyDescription[
                        fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length]);
        // combine references with references of base class
        final ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        final ReferenceDescription[] newReferenceList =
                new ReferenceDescription[fatherReferences.length + referenceList.length];
        // Parent references come first; the empty own list adds nothing.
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
        // Published only once all merged lists are complete.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList, commandInfos,
                Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentActiveReleasingDischargedElem",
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
        // Sizes must correspond to the boolean and object slots of the merged property layout.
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
        // Used by subclasses to read this layout; creates the description on demand.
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
     * Converts ClassNotFoundException into NoClassDefFoundError so it can be used inline in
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
