/*
 * Builds and serves the type metadata for one incident element that extends IncidentElem. On first
 * demand, from a construction or from elementTypeDescription, it creates a single shared static
 * ElementTypeDescription. That description merges the parent's properties with two replacements at
 * indexes 0 and 1: an event category of INFO_SYSTEM and an event text id. It adds no references,
 * child groups or commands. Each public constructor chains to the protected one, sizes the
 * instance's boolean and object arrays, and then fills them from a map or a decode buffer, or
 * leaves them empty.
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
 * Data structure description class for IncidentInfoSystemPrinterConnectedElem.
 */
public class IncidentInfoSystemPrinterConnectedElem extends IncidentElem {

    /**
     * Size of the per-instance boolean property array created in initArrays.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Size of the per-instance object property array created in initArrays.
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
     * Filled lazily by the conditional assignments in createElementTypeDescription, so later
     * builds reuse the loaded Class objects instead of calling Class.forName again.
     */
    static Class stringClass;

    protected IncidentInfoSystemPrinterConnectedElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The shared static description is built only while it is still null; a build that threw
        // leaves it null, so the next construction tries again.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public IncidentInfoSystemPrinterConnectedElem(Map propertiesAndReferences) throws
        QuickletException {
        // Chaining first makes sure the static description exists before any per-instance work.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays are created before setFields, so the storage is ready when the map's entries
        // are applied.
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    public IncidentInfoSystemPrinterConnectedElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // decode runs after allocation; a QuickletException it throws propagates out of the
        // constructor.
        decode(buffer);
    }

    /**
     * Constructs an empty IncidentInfoSystemPrinterConnectedElem.
     */
    public IncidentInfoSystemPrinterConnectedElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Leaves the arrays at Java defaults, false and null, with nothing filled in.
        initArrays();
    }

    /**
     * Description method for element IncidentInfoSystemPrinterConnectedElem
     */
    private static void createElementTypeDescription() {
        // Index 0 and index 1 are passed to copyFeatureList as overwritten by propertyList's two
        // entries. The expected size is parent count + 2 - 2, so a parent with 6 properties yields
        // 6.
        int[] overwrittenPropertyIndexList = {0, 1};
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try {

            // The first build loads EventCategory into eventCategoryClass and later builds reuse
            // it. The last argument here is INFO_SYSTEM.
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

            // The text property works the same way with String, and its last argument is the text
            // id incidents.InfoSystemPrinterConnected.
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
                    "incidents.InfoSystemPrinterConnected"
                     );

        } catch (RuntimeException e) {
            // Only RuntimeException is handled; a NoClassDefFoundError from classForName is an
            // Error and escapes without this log entry.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentInfoSystemPrinterConnectedElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "IncidentInfoSystemPrinterConnectedElem", "static()", msg.toString());
            // The new exception carries the message text but not the original as its cause.
            throw new RuntimeException(msg);
        }
        // This type declares no commands of its own.
        CommandInfo[] commandInfos = new CommandInfo[0];

        // The parent's static description provides the base properties, so IncidentElem's
        // description must be available before this one can exist.
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The typed array of the computed length lets toArray return a PropertyDescription[] that
        // the cast accepts.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // References are the parent's followed by zero own ones, so the list equals the parent's
        // in the same order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups are combined the same way, so 4 parent groups plus 0 own give 4.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The field is set only at the very end, so it stays null whenever an earlier step throws.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "IncidentInfoSystemPrinterConnectedElem",
                true,
                8
        );
    }

    /**
     * Initializes the boolean and object properties array
     */
    private void initArrays() {
        // Every public constructor calls this right after chaining, so each instance gets its own
        // arrays.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Runs only once both arrays are in place.
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the ElementType description of IncidentInfoSystemPrinterConnectedElem
     *
     * @return ElementTypeDescription of IncidentInfoSystemPrinterConnectedElem
     */
    public ElementTypeDescription getElementTypeDescription() {
        // There is no null check because the protected constructor, which every constructor passes
        // through, has already set the field.
        return elementTypeDescription;
    }

    /**
     * Returns (static) the ElementType description of IncidentInfoSystemPrinterConnectedElem
     *
     * @return ElementTypeDescription of IncidentInfoSystemPrinterConnectedElem
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Gives instance-free access to the description, building it on the first call just as the
        // protected constructor does.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Determines whether this IncidentInfoSystemPrinterConnectedElem is shareable or not.
     *
     * @return true - because this IncidentInfoSystemPrinterConnectedElem is shareable.
     */
    public boolean isShareable() {
        // The value is constant for every instance and reads no state.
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
            // Wraps the checked ClassNotFoundException in an unchecked Error so the call fits
            // inside an argument expression; only the message is kept.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Commands for this element, as inherited from IncidentElem.
     */
    public interface Commands extends IncidentElem.Commands {
    }


}
