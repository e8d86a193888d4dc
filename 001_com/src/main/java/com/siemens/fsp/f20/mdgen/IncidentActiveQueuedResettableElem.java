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
 * Element type whose event category is fixed to ACTIVE_QUEUED_RESETTABLE and whose event text
 * defaults to "incidents.ActiveQueuedResettable"; it replaces the first two inherited property
 * descriptions and adds no references or child groups.
 */
public class IncidentActiveQueuedResettableElem extends IncidentActiveQueuedElem {

    /** Constant is only used for initializing arrays */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /** Constant is only used for initializing arrays */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Built lazily and shared by all instances of this class. The null check and the assignment
     * are not synchronized, so two threads reaching it together may each build a description, and
     * the last one written wins.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Constructor.
     */
    protected IncidentActiveQueuedResettableElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Every public constructor passes through here, so the type description always exists
        // before initArrays or decode runs.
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
    public IncidentActiveQueuedResettableElem(Map propertiesAndReferences) throws QuickletException {
        // The shared initializer object from AbstractDsElement is used; the properties map is
        // applied only after the value arrays exist, because setFields writes into them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor used by Quicklet to decode primary data of this element out of given <code>DecodeData</code>-object.
     * @throws QuickletException in case of error.
     */
    public IncidentActiveQueuedResettableElem(DecodeData buffer) throws QuickletException {
        // The arrays must be allocated before decode fills them from the buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Constructor used by Quicklet for creating new instances.
     * @throws QuickletException in case of error.
     */
    public IncidentActiveQueuedResettableElem() throws QuickletException {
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
            // The trailing value is the fixed category this subtype stands for. The class
            // reference is loaded once and cached in eventCategoryClass, so later builds skip the
            // lookup.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG,
                    false, false, 1, 1, false, 2, 6, (eventCategoryClass == null
                    ? eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")
                            : eventCategoryClass),
                    AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                    EventCategory.ACTIVE_QUEUED_RESETTABLE);
            // Overrides the inherited eventText with this subtype's own default text id.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true,
                    1, 1, false, 3, 7, (stringClass == null
                    ? stringClass = classForName("java.lang.String")
                            : stringClass),
                    AbstractDsElement.elementServices.getFeatureCodecString(),
                    "incidents.ActiveQueuedResettable");
        }
        catch (final RuntimeException e) {
            // Any runtime failure while building the property descriptions is logged with the
            // class name and then rethrown as a RuntimeException, so the description stays null
            // and the next constructor call tries again.
            final String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "IncidentActiveQueuedResettableElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "IncidentActiveQueuedResettableElem", "static()",
                    msg.toString());
            throw new RuntimeException(msg);
        }
        // list of modified commands
        final CommandInfo[] commandInfos = new CommandInfo[0];
        // combine properties with properties of base class, taking care of overwritten properties
        final PropertyDescription[] fatherProperties =
                IncidentActiveQueuedElem.elementTypeDescription().getPropertyList();
        // Expected size is father count plus own count minus overwritten count. For example, with
        // 5 inherited properties: 5 + 2 - 2 = 5, because indexes 0 and 1 are replaced rather than
        // appended.
        final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
                overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length));
        // The same size formula is repeated here. If either list of indexes or descriptions
        // changes, both places must stay consistent.
        final PropertyDescription[] newPropertyList = (PropertyDescription[])
                newPropertys.toArray(new PropertyDescription[
                        fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length]);
        // combine references with references of base class
        final ReferenceDescription[] fatherReferences =
                IncidentActiveQueuedElem.elementTypeDescription().getReferenceList();
        final ReferenceDescription[] newReferenceList =
                new ReferenceDescription[fatherReferences.length + referenceList.length];
        // Inherited references come first, followed by this type's own; here the own list is
        // empty, so the result is a copy of the parent's.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                referenceList.length);
        // combine child groups with child groups of base class
        final ChildGroupDescription[] fatherChildGroups =
                IncidentActiveQueuedElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList =
                new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
                childGroupList.length);
        // The description is published only after all three merged lists are complete.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList, commandInfos,
                Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentActiveQueuedResettableElem",
                true, 8);
    }

// BEGIN Generated Code
    /**
     * Gives access to the access methods for reading and writing properties.
     *
     */
    public interface Commands extends IncidentActiveQueuedElem.Commands {
    }

// END Generated Code

// BEGIN Generated Code
    /**
     * Initializes arrays for property values.
     */
    private void initArrays() {
        // The sizes 2 and 4 must match the property slots expected by the merged description; a
        // mismatch would break setFields and decode.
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
        // Static access path used by subclasses when they merge their own descriptions; it builds
        // the description on first use.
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
     * Wraps the checked ClassNotFoundException as a NoClassDefFoundError so it can be called
     * inside an expression.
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
