/*
 * Describes an incident element type whose event category is fixed to INFO_SERVICE_REQUEST and
 * whose event text uses this type's own text key, and creates instances of it. The static
 * ElementTypeDescription is built on first need by taking the parent IncidentElem description and
 * replacing two inherited properties with this type's two. Every instance then shares that one
 * description. Each public constructor goes through the protected constructor, which makes sure
 * the description exists, then allocates the property arrays. Finally it either fills them from a
 * map, decodes them from a buffer, or leaves them as allocated.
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

public class IncidentInfoServiceRequestMaintenanceReminderElem extends IncidentElem {

    /**
     * These give the lengths of the boolean and object arrays that initArrays creates, so each
     * instance gets boolean[2] and Object[4].
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Holds the shared description, which is null until the first constructor or static accessor
     * call builds it. If a build throws, it stays null, so the following call rebuilds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;



    // used class instances for static methods
    static Class eventCategoryClass;


    /**
     * Like eventCategoryClass, this is loaded by name through loadClass the first time
     * createElementTypeDescription needs it, then kept for reuse.
     */
    static Class stringClass;

    /**
     * Protected Constructor of IncidentInfoServiceRequestMaintenanceReminderElem
     * 
     * @param dsElementInitializerObject
     */
    protected IncidentInfoServiceRequestMaintenanceReminderElem(DsElementInitializerObject dsElementInitializerObject) {
        // super constructor is called first
        super(dsElementInitializerObject);

        // The description is built only while the field is still null. This guarantees
        // getElementTypeDescription has a value for every instance that finished construction.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * The init values will be set by a hashmap.
     */
    public IncidentInfoServiceRequestMaintenanceReminderElem(Map propertiesAndReferences)
            throws QuickletException {
        // Going through the protected constructor with the shared initializer object builds the
        // type description before any field work starts.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before setFields runs. Calling initArrays afterwards would replace
        // the arrays and drop the values just set.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor decoding the element from a buffer
     * 
     * @param buffer
     *            DecodeData
     */
    public IncidentInfoServiceRequestMaintenanceReminderElem(DecodeData buffer) throws QuickletException {
        // Arrays are allocated before decode reads from the buffer, the same order as in the map
        // constructor.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Constructor creating the element with default data
     * 
     * @throws QuickletException
     */
    public IncidentInfoServiceRequestMaintenanceReminderElem() throws QuickletException {
        // No values are set, so the instance keeps the arrays just as initArrays and
        // initDerivedPropertiesArrays prepared them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /****************************************************************************************************
     * createElementTypeDescription(): This method creates the static ElementTypeDescription.
     ****************************************************************************************************/
    private static void createElementTypeDescription() {
        // These are indices in the parent's property list that this type's two descriptions
        // replace. Their count is subtracted when the merged size is computed.
        int[] overwrittenPropertyIndexList = { 0, 1 };

        PropertyDescription[] propertyList = new PropertyDescription[2];
        // With no references and no child groups of its own, this type's merged lists below end up
        // with the parent's entries only, in the parent's order.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];


        // The handler covers only RuntimeException. A NoClassDefFoundError thrown by loadClass is
        // an Error and leaves this method without the log entry below.
        try {
            // eventCategory uses the EventCategory class, the EventCategory codec from
            // elementServices, and INFO_SERVICE_REQUEST as its value. The ternary caches the
            // loaded class in eventCategoryClass.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                "eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG,
                false, false, 1, 1, false, 2, 6, (eventCategoryClass == null? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")): eventCategoryClass), AbstractDsElement.elementServices.getFeatureCodecEventCategory(), EventCategory.INFO_SERVICE_REQUEST);
            // eventText is a String-typed TEXTID property whose value is the incidents key
            // belonging to this element type.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                "eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false,
                true, 1, 1, false, 3, 7, (stringClass == null? (stringClass = loadClass("java.lang.String")): stringClass), AbstractDsElement.elementServices.getFeatureCodecString(), "incidents.InfoServiceRequestMaintenanceReminder");
        } catch (RuntimeException e) {
            // The message names this class. It is logged at ERROR with static() as the method
            // label and thrown again, so the description field is never set on this path.
            String msg = AbstractDsElement.getErrorMessage(
                AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
                    "IncidentInfoServiceRequestMaintenanceReminderElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "IncidentInfoServiceRequestMaintenanceReminderElem",
                "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // This type contributes no commands.
        CommandInfo[] commandInfos = new CommandInfo[0];

        // copy the feature list of the father element
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // Merged size is parent count plus new count minus replaced count. A parent with N
        // properties gives N + 2 - 2 = N entries, because the two new descriptions take the place
        // of two existing ones.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
            overwrittenPropertyIndexList, fatherProperties.length + propertyList.length
                    - overwrittenPropertyIndexList.length);

        // The array passed to toArray has exactly that size, so the list is copied into it when
        // the counts agree.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys
                .toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription()
                .getReferenceList();

        // Parent references are copied first and this type's own follow. Having none, the result
        // has the parent's length: R + 0 = R.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription()
                .getChildGroupList();

        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        // Child groups follow the same pattern, with parent entries before this type's.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // The static field is assigned only at the very end, so any exception thrown above leaves
        // it null for a later retry.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
            ElementCategory.UNDEFINED, "IncidentInfoServiceRequestMaintenanceReminderElem", true, 8);
    }

    /****************************************************************************************************
     * initArrays(): Initialize the arrays for the properties
     ****************************************************************************************************/
    private void initArrays() {

        // Fresh arrays of the fixed sizes replace whatever featureArray held before.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // initialize all arrays which are used while runtime
        initDerivedPropertiesArrays();

    }

    /**
     * Returns the field without a null check. It is already set for any instance that finished its
     * constructor.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Builds the description on demand and returns it, so it works even before any instance
     * exists.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public boolean isShareable() {
        return true;
    }







    /**
     * Adds nothing to IncidentElem.Commands.
     */
    public interface Commands extends IncidentElem.Commands {

    }

    /**
     * Looks up a class by fully qualified name and rethrows a missing class as
     * NoClassDefFoundError. Being an Error, it needs no throws clause and is not caught by the
     * RuntimeException handler in createElementTypeDescription.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
