/*
 * Models an extinguishing-signal trigger element that adds two enum properties, held in object
 * slots 6 and 7 of the feature array. All instances share one static ElementTypeDescription, built
 * lazily on the first construction or static lookup. The build asks ExtinguishingSignalTriggerElem
 * for its description, then appends this type's two property descriptions after the parent's. It
 * copies the parent's reference and child-group lists unchanged. Each public constructor first
 * chains to the protected one, which ensures the description exists, then allocates arrays at this
 * type's sizes, then optionally fills them from a map or decodes them from a buffer.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class ExtinguishingSignalTriggerCauseGroupFunctionElem extends ExtinguishingSignalTriggerElem {

    /** number of integer properties */
    private static final int INT_PROPERTIES_COUNT = 3;

    /** number of long properties */
    private static final int LONG_PROPERTIES_COUNT = 1;

    /** number of object properties */
    private static final int OBJECT_PROPERTIES_COUNT = 8;

    /**
     * Internal ID of FeatureArray value for the property CauseGroupFunctionExtinguishing.
     */
    protected static final int OBJECT_causeGroupFunctionExtinguishing = 6;

    /**
     * Internal ID of FeatureArray value for the property CauseGroupTriggerChangeState.
     */
    protected static final int OBJECT_causeGroupTriggerChangeState = 7;

    /** number of child groups */
    private static final int CHILD_GROUPS_COUNT = 2;

    /** The names of the element type and of its super types */
    private static final String [] superElements = {"ExtinguishingSignalTriggerCauseGroupFunctionElem", "ApplicationObjectInterface",
                                                        "ConfigurationAppendixableInterface", "EposElement",
                                                        "ExtinguishingSignalTriggerElem", "FC20Element",
                                                        "ReferenceableInterface"};

    /**
     * Interface that should denote commands that may be exchanged with an element of type (or with children of type)
     * ExtinguishingSignalTriggerCauseGroupFunctionElem.
     */
    public interface Commands extends ExtinguishingSignalTriggerElem.Commands {}

    /**
     * The ElementTypeDescription, created lazily on first use.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * The super call runs first, so the parent's description is ready before this class merges
     * with it. No arrays are allocated here, so initArrays must follow, as it does in each public
     * constructor.
     */
    protected ExtinguishingSignalTriggerCauseGroupFunctionElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates an element from a map of property and reference values. setFields runs only after
     * initArrays has given the element eight object slots, enough for indices 6 and 7.
     */
    public ExtinguishingSignalTriggerCauseGroupFunctionElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates an element by decoding a buffer into arrays already sized for this type.
     */
    public ExtinguishingSignalTriggerCauseGroupFunctionElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates an element with allocated but unset arrays, so object slots 6 and 7 stay null until
     * written.
     */
    public ExtinguishingSignalTriggerCauseGroupFunctionElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the description once: it creates both own property descriptions, merges them after
     * the parent's lists, and then stores the result in the static field.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try {
            // Bound to object slot 6. The enum Class is resolved by name only while
            // causeGroupFunctionExtinguishingEnumClass is still null, and the cached value is
            // reused after that.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                                                "causeGroupFunctionExtinguishing", ElementPropertyType.ENUM,
                                                FeatureCategory.CONFIG, false, false, 1, 1, false,
                                                ExtinguishingSignalTriggerCauseGroupFunctionElem.OBJECT_causeGroupFunctionExtinguishing,
                                                9, causeGroupFunctionExtinguishingEnumClass == null ? (causeGroupFunctionExtinguishingEnumClass =
                                                classForName("com.siemens.fsp.f20.mdgen.CauseGroupFunctionExtinguishingEnum")) : causeGroupFunctionExtinguishingEnumClass,
                                                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                                CauseGroupFunctionExtinguishingEnum.UNDEFINED);
            // Bound to object slot 7. This entry has its own cache field, binaryValueEnumClass,
            // which is filled the first time this line runs.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                                                "causeGroupTriggerChangeState", ElementPropertyType.ENUM,
                                                FeatureCategory.CONFIG, false, false, 1, 1, false,
                                                ExtinguishingSignalTriggerCauseGroupFunctionElem.OBJECT_causeGroupTriggerChangeState,
                                                10, binaryValueEnumClass == null ? (binaryValueEnumClass =
                                                classForName("com.siemens.fsp.f20.mdgen.BinaryValueEnum")) : binaryValueEnumClass,
                                                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                                BinaryValueEnum.ACTIVE);
        } catch (RuntimeException e) {
            // If either description fails with a RuntimeException, the error is logged and
            // rethrown as a new RuntimeException. The static field is then still null, so a later
            // constructor or lookup starts the build over, including the first property. A
            // NoClassDefFoundError is not a RuntimeException and passes this catch unchanged.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                new String[] {"ExtinguishingSignalTriggerCauseGroupFunctionElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "ExtinguishingSignalTriggerCauseGroupFunctionElem", "static()",
                msg.toString());
            throw new RuntimeException(msg);
        }

        // The single command entry is the same one the parent lists.
        CommandInfo[] commandInfos = new CommandInfo[] {
CommandPoolImpl.rqSetCustomerText,
};


        // join property descriptions of fathers with own property descriptions
        PropertyDescription[] fatherProperties = ExtinguishingSignalTriggerElem.elementTypeDescription().getPropertyList();
        // Parent properties come first. With N of them the merged array has N + 2 entries:
        // causeGroupFunctionExtinguishing is at index N and causeGroupTriggerChangeState is at N +
        // 1, in the order of propertyList.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // join reference descriptions of fathers with own reference descriptions
        ReferenceDescription[] fatherReferences = ExtinguishingSignalTriggerElem.elementTypeDescription().getReferenceList();
        // With no own references, the merged list is the parent's references in the same order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // join child group description of fathers with own child group descriptions
        ChildGroupDescription[] fatherChildGroups = ExtinguishingSignalTriggerElem.elementTypeDescription().getChildGroupList();
        // No own child groups either, so this yields the parent's child groups unchanged.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        // Stored only after every step above has succeeded.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "ExtinguishingSignalTriggerCauseGroupFunctionElem",
                false,
                14
                );
    }
    
    /**
     * Allocates 3 ints, 1 long, 8 objects and a child-group list of 2. The two object slots past
     * the parent's six are indices 6 and 7, which match the OBJECT_ constants.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Non-null once any constructor has returned, because the protected constructor builds it.
     */
    public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Builds the description on the first call when no instance has done so yet.
     */
    public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a new copy of the seven type names with this type first, leaving the static array
     * unchanged.
     */
    public String[] getSuperElements () {
        String[] arrayToReturn = new String[this.superElements.length];
        System.arraycopy(this.superElements, 0, arrayToReturn, 0, this.superElements.length);
        return arrayToReturn;
    }

    /**
     * Casts object slot 6. It returns null while the slot is unset and throws ClassCastException
     * if the slot holds another type.
     */
    public CauseGroupFunctionExtinguishingEnum getCauseGroupFunctionExtinguishing() {
        return (CauseGroupFunctionExtinguishingEnum)this.featureArray.objectProperties[OBJECT_causeGroupFunctionExtinguishing];
    }

    /**
     * Casts object slot 7, with the same null and ClassCastException behaviour as the getter
     * above.
     */
    public BinaryValueEnum getCauseGroupTriggerChangeState() {
        return (BinaryValueEnum)this.featureArray.objectProperties[OBJECT_causeGroupTriggerChangeState];
    }

    /**
     * Returns the Class object associated with the class or interface with the given string name.
     *
     * @param className the fully qualified name of the desired class.
     * @return the Class object representing the class.
     * @throws NoClassDefFoundError if the class cannot be found.
     */
    static Class classForName (String className) {
        Class retVal;

        try {
            retVal = Class.forName (className);
        }
        catch (ClassNotFoundException exception) {
            // The checked ClassNotFoundException becomes an unchecked Error, so the call can
            // appear inside the createPropertyDescription argument lists.
            throw new NoClassDefFoundError (exception.getMessage ());
        }

        return retVal;
    }

    /**
     * Caches the Class for object slot 6, set on first use by createElementTypeDescription.
     */
    static Class causeGroupFunctionExtinguishingEnumClass;
    /**
     * Caches the Class for object slot 7, set on first use by createElementTypeDescription.
     */
    static Class binaryValueEnumClass;
}
