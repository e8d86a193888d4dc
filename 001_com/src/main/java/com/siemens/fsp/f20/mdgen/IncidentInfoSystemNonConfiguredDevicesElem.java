/*
 * Builds and serves the type metadata for one incident element that extends IncidentElem. The
 * first construction, or the first call to elementTypeDescription, creates a single static
 * ElementTypeDescription from the parent's description. That build passes the parent's properties
 * to copyFeatureList together with two of its own, marked as overwriting indexes 0 and 1: an event
 * category of INFO_SYSTEM and an event text id. It then appends no references, child groups or
 * commands of its own. Each public constructor chains to the protected one, allocates this
 * instance's property arrays, and then fills them from a map or a decode buffer.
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
 * Data structure description class for IncidentInfoSystemNonConfiguredDevicesElem.
 */
public class IncidentInfoSystemNonConfiguredDevicesElem extends IncidentElem {

    /**
     * Length of featureArray.booleanProperties, which initArrays allocates anew for each instance.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Length of featureArray.objectProperties, also allocated per instance by initArrays.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Static element type description
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Cached class objects for the property descriptions
     */
    static Class eventCategoryClass;
    /**
     * Both Class fields start null and are filled by the assign-on-null expressions in
     * createElementTypeDescription, so later builds reuse the stored Class instead of calling
     * Class.forName again.
     */
    static Class stringClass;

    protected IncidentInfoSystemNonConfiguredDevicesElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Once the static description is set, later constructions skip the build; if the build
        // throws, the field stays null and the next construction tries again.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public IncidentInfoSystemNonConfiguredDevicesElem(Map propertiesAndReferences) throws
        QuickletException {
        // Chaining first ensures the static description exists before initArrays and setFields
        // run.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays are allocated before setFields, so the property storage is in place when the
        // map's entries are applied.
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    public IncidentInfoSystemNonConfiguredDevicesElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // decode runs last, after the arrays exist; a QuickletException it throws propagates out
        // of the constructor.
        decode(buffer);
    }

    /**
     * Constructs an empty IncidentInfoSystemNonConfiguredDevicesElem.
     */
    public IncidentInfoSystemNonConfiguredDevicesElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Leaves the instance with fresh arrays holding Java defaults (false and null), with
        // nothing filled in.
        initArrays();
    }

    /**
     * Description method for element IncidentInfoSystemNonConfiguredDevicesElem
     */
    private static void createElementTypeDescription() {
        // Indexes 0 and 1 are handed to copyFeatureList as overwritten, one per entry of
        // propertyList. The expected size is parent count + 2 - 2, so a parent with 5 properties
        // gives a list of 5.
        int[] overwrittenPropertyIndexList = {0, 1};
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try {

            // The Class argument uses assign-on-null: the first build loads EventCategory into
            // eventCategoryClass and later builds reuse it. The last argument is INFO_SYSTEM.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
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
                    eventCategoryClass == null ?
                    eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory") :
                    eventCategoryClass,
                    AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                    EventCategory.INFO_SYSTEM
                     );

            // The text property follows the same pattern with String, and its last argument is the
            // text id incidents.InfoSystemNonConfiguredDevices.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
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
                    stringClass == null ?
                    stringClass = classForName("java.lang.String") :
                    stringClass,
                    AbstractDsElement.elementServices.getFeatureCodecString(),
                    "incidents.InfoSystemNonConfiguredDevices"
                     );

        } catch (RuntimeException e) {
            // Only RuntimeException is caught here; a NoClassDefFoundError from classForName is an
            // Error and passes through without this log entry.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentInfoSystemNonConfiguredDevicesElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "IncidentInfoSystemNonConfiguredDevicesElem", "static()", msg.toString());
            // The new exception carries only the message text, not the original as its cause.
            throw new RuntimeException(msg);
        }
        // This element declares no commands of its own.
        CommandInfo[] commandInfos = new CommandInfo[0];

        // The parent's static description supplies the base property list, so IncidentElem's
        // description must be obtainable before this one can be built.
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // Passing a typed array of the computed size makes toArray return a PropertyDescription[],
        // which the cast needs.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // References are the parent's first, then this type's own; with zero of its own, the
        // result is the parent's list in the same order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups are joined the same way, so 3 parent groups plus 0 own give a list of 3.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigned last, so the field becomes non-null only when every step above has succeeded.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "IncidentInfoSystemNonConfiguredDevicesElem",
                true,
                8
        );
    }

    /**
     * Initializes the boolean and object properties array
     */
    private void initArrays() {
        // Each instance gets its own arrays; every public constructor calls this right after
        // chaining.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Runs only after both arrays have been assigned.
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the ElementType description of IncidentInfoSystemNonConfiguredDevicesElem
     *
     * @return ElementTypeDescription of IncidentInfoSystemNonConfiguredDevicesElem
     */
    public ElementTypeDescription getElementTypeDescription() {
        // There is no null check here because every constructor passes through the protected one,
        // which sets the field unless its build threw.
        return elementTypeDescription;
    }

    /**
     * Returns (static) the ElementType description of IncidentInfoSystemNonConfiguredDevicesElem
     *
     * @return ElementTypeDescription of IncidentInfoSystemNonConfiguredDevicesElem
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Gives callers without an instance the description, building it on the first call exactly
        // as the protected constructor does.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Determines whether this IncidentInfoSystemNonConfiguredDevicesElem is shareable or not.
     *
     * @return true - because this IncidentInfoSystemNonConfiguredDevicesElem is shareable.
     */
    public boolean isShareable() {
        // The result is constant for every instance and reads no field.
        return true;
    }

    /**
     * Returns class with given className.
     * A missing class is rethrown as NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns the checked ClassNotFoundException into an unchecked Error so the call fits
            // inside the description arguments; only the exception's message is kept.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Commands for this element, as inherited from IncidentElem.
     */
    public interface Commands extends IncidentElem.Commands {
    }


}
