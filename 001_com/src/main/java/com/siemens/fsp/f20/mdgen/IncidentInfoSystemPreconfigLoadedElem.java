/*
 * Builds and serves the type metadata for one incident element derived from IncidentElem. A single
 * static ElementTypeDescription is created on first demand, either by a construction or by
 * elementTypeDescription. The build combines the parent's description with two own property
 * descriptions, an event category of FAULT_SYSTEM_OTHER and an event text id, which are flagged to
 * copyFeatureList as overwriting indexes 0 and 1. It adds no references, child groups or commands.
 * The public constructors all chain to the protected one, allocate per-instance property arrays,
 * and then populate them from a map or a decode buffer.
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
 * Data structure description class for IncidentInfoSystemPreconfigLoadedElem.
 */
public class IncidentInfoSystemPreconfigLoadedElem extends IncidentElem {

    /**
     * Number of boolean property slots that initArrays allocates for each instance.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Number of object property slots that initArrays allocates for each instance.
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
     * Both Class references start null and are set on the first build by the conditional
     * assignments in the property descriptions; later builds reuse them.
     */
    static Class stringClass;

    protected IncidentInfoSystemPreconfigLoadedElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The build is skipped once the shared static description exists; a build that threw
        // leaves it null, so the next construction retries.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public IncidentInfoSystemPreconfigLoadedElem(Map propertiesAndReferences) throws
        QuickletException {
        // Chaining guarantees the static description is present before the arrays are allocated
        // and the map is applied.
        this(AbstractDsElement.dsElementInitializerObject);
        // Allocation precedes setFields, so the property storage exists when the map's entries are
        // applied.
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    public IncidentInfoSystemPreconfigLoadedElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // decode comes after the arrays are allocated; a QuickletException it throws ends
        // construction.
        decode(buffer);
    }

    /**
     * Constructs an empty IncidentInfoSystemPreconfigLoadedElem.
     */
    public IncidentInfoSystemPreconfigLoadedElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Produces an instance whose arrays hold only Java defaults: false for booleans and null
        // for objects.
        initArrays();
    }

    /**
     * Description method for element IncidentInfoSystemPreconfigLoadedElem
     */
    private static void createElementTypeDescription() {
        // The two indexes mark the parent properties that propertyList's two entries overwrite.
        // The expected size is parent count + 2 - 2, so a parent with 7 properties gives 7.
        int[] overwrittenPropertyIndexList = {0, 1};
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try {

            // EventCategory is loaded and cached on first use through the assign-on-null
            // expression. The final argument here is FAULT_SYSTEM_OTHER.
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
                    EventCategory.FAULT_SYSTEM_OTHER
                     );

            // The event text property uses the cached String class, and its last argument is the
            // text id incidents.FaultSystemOtherPreconfigLoaded.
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
                    "incidents.FaultSystemOtherPreconfigLoaded"
                     );

        } catch (RuntimeException e) {
            // Only runtime exceptions reach this handler; the NoClassDefFoundError that
            // classForName can throw is an Error and is not logged here.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentInfoSystemPreconfigLoadedElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "IncidentInfoSystemPreconfigLoadedElem", "static()", msg.toString());
            // The rethrown exception holds only the message text and not the original cause.
            throw new RuntimeException(msg);
        }
        // No commands are added beyond what the parent declares.
        CommandInfo[] commandInfos = new CommandInfo[0];

        // The base property list comes from IncidentElem's static description, so that description
        // must be obtainable before this one is built.
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The typed target array of the computed length makes toArray return
        // PropertyDescription[], as the cast requires.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // Parent references come first, followed by this type's zero own references, so the result
        // matches the parent's list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups are joined the same way, so 2 parent groups plus 0 own give 2.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The static field is assigned only after all earlier steps have succeeded.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "IncidentInfoSystemPreconfigLoadedElem",
                true,
                8
        );
    }

    /**
     * Initializes the boolean and object properties array
     */
    private void initArrays() {
        // Every public constructor calls this immediately after chaining, giving each instance its
        // own arrays.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Runs only after both arrays have been assigned.
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the ElementType description of IncidentInfoSystemPreconfigLoadedElem
     *
     * @return ElementTypeDescription of IncidentInfoSystemPreconfigLoadedElem
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Reads the static field directly, because any successful construction has already set it
        // through the protected constructor.
        return elementTypeDescription;
    }

    /**
     * Returns (static) the ElementType description of IncidentInfoSystemPreconfigLoadedElem
     *
     * @return ElementTypeDescription of IncidentInfoSystemPreconfigLoadedElem
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets callers obtain the description without an instance, building it on the first call
        // just as the protected constructor does.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Determines whether this IncidentInfoSystemPreconfigLoadedElem is shareable or not.
     *
     * @return true - because this IncidentInfoSystemPreconfigLoadedElem is shareable.
     */
    public boolean isShareable() {
        // The value is constant for all instances and depends on no field.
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
            // Converts the checked ClassNotFoundException into an unchecked Error so the call fits
            // inside an argument expression; only the message survives.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Commands for this element, as inherited from IncidentElem.
     */
    public interface Commands extends IncidentElem.Commands {
    }


}
