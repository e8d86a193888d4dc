/*
 * Models one kind of extinguishing-signal trigger element that adds a single enum property, held
 * in object slot 6 of the feature array. All instances share one static ElementTypeDescription,
 * built lazily. It is built on the first construction or the first static lookup, whichever comes
 * first. The build asks ExtinguishingSignalTriggerElem for its description, appends this type's
 * property description after the parent's, and carries the parent's reference and child-group
 * lists over unchanged. Each public constructor runs three steps in order: it chains to the
 * protected constructor, which ensures the description exists; it allocates the feature arrays at
 * this type's sizes; and it then optionally fills them from a map or decodes them from a buffer.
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

public class ExtinguishingSignalTriggerActionElem extends ExtinguishingSignalTriggerElem {

    /** number of integer properties */
    private static final int INT_PROPERTIES_COUNT = 3;

    /** number of long properties */
    private static final int LONG_PROPERTIES_COUNT = 1;

    /** number of object properties */
    private static final int OBJECT_PROPERTIES_COUNT = 7;

    /**
     * Internal ID of FeatureArray value for the property ActionNameExtinguishing.
     */
    protected static final int OBJECT_actionNameExtinguishing = 6;

    /** number of child groups */
    private static final int CHILD_GROUPS_COUNT = 2;

    /** The names of the element type and of its super types */
    private static final String [] superElements = {"ExtinguishingSignalTriggerActionElem", "ApplicationObjectInterface",
                                                        "ConfigurationAppendixableInterface", "EposElement",
                                                        "ExtinguishingSignalTriggerElem", "FC20Element",
                                                        "ReferenceableInterface"};

    /**
     * Interface that should denote commands that may be exchanged with an element of type (or with children of type)
     * ExtinguishingSignalTriggerActionElem.
     */
    public interface Commands extends ExtinguishingSignalTriggerElem.Commands {}

    /**
     * The ElementTypeDescription, created lazily on first use.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * The super call runs first, so the parent's description already exists when
     * createElementTypeDescription reads it below. This constructor allocates no feature arrays,
     * so every caller must follow it with initArrays, as each public constructor here does.
     */
    protected ExtinguishingSignalTriggerActionElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates an element from a map of property and reference values. setFields runs only after
     * initArrays has replaced the arrays with ones sized for this type, which has seven object
     * slots, not the parent's six.
     */
    public ExtinguishingSignalTriggerActionElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates an element by decoding a buffer, again allocating this type's arrays before decode
     * runs.
     */
    public ExtinguishingSignalTriggerActionElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates an element with freshly allocated arrays; object slot 6 stays null until something
     * writes it.
     */
    public ExtinguishingSignalTriggerActionElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the description once: it creates the own property description, merges it after the
     * parent's lists, and only then stores the result in the static field.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try {
            // The enum Class is looked up by name only on the first call and is then cached in
            // actionNameExtinguishingEnumClass. The property is bound to object slot 6 through
            // OBJECT_actionNameExtinguishing.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                                                "actionNameExtinguishing", ElementPropertyType.ENUM,
                                                FeatureCategory.CONFIG, false, false, 1, 1, false,
                                                ExtinguishingSignalTriggerActionElem.OBJECT_actionNameExtinguishing,
                                                9, actionNameExtinguishingEnumClass == null ? (actionNameExtinguishingEnumClass =
                                                classForName("com.siemens.fsp.f20.mdgen.ActionNameExtinguishingEnum")) : actionNameExtinguishingEnumClass,
                                                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                                ActionNameExtinguishingEnum.UNDEFINED);
        } catch (RuntimeException e) {
            // A RuntimeException here is logged at ERROR and rethrown with the formatted message.
            // Because the throw comes before the static field is assigned, the field stays null
            // and the next construction retries. A NoClassDefFoundError from classForName is an
            // Error, so it passes this catch untouched.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                new String[] {"ExtinguishingSignalTriggerActionElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "ExtinguishingSignalTriggerActionElem", "static()",
                msg.toString());
            throw new RuntimeException(msg);
        }

        // The command list holds the single entry CommandPoolImpl.rqSetCustomerText, the same
        // entry the parent lists.
        CommandInfo[] commandInfos = new CommandInfo[] {
CommandPoolImpl.rqSetCustomerText,
};


        // join property descriptions of fathers with own property descriptions
        PropertyDescription[] fatherProperties = ExtinguishingSignalTriggerElem.elementTypeDescription().getPropertyList();
        // Parent entries come first and own entries follow. With N parent properties the merged
        // array has N + 1 entries, and actionNameExtinguishing sits at index N.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // join reference descriptions of fathers with own reference descriptions
        ReferenceDescription[] fatherReferences = ExtinguishingSignalTriggerElem.elementTypeDescription().getReferenceList();
        // referenceList is empty, so the merged list holds exactly the parent's references in
        // their order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // join child group description of fathers with own child group descriptions
        ChildGroupDescription[] fatherChildGroups = ExtinguishingSignalTriggerElem.elementTypeDescription().getChildGroupList();
        // childGroupList is also empty, so this yields the parent's child groups unchanged.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        // Assigning the static field as the last step means an exception anywhere above leaves it
        // null.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "ExtinguishingSignalTriggerActionElem",
                false,
                13
                );
    }
    
    /**
     * Replaces the feature arrays with 3 ints, 1 long, 7 objects and a child-group list of 2. That
     * is one object slot more than the parent, so index 6 is the last object slot.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the shared static description; it is non-null once any constructor has returned,
     * since the protected constructor builds it.
     */
    public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Gives access without an instance and builds the description on the first call.
     */
    public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a new copy of the seven type names, own name first, so callers cannot alter the
     * shared static array.
     */
    public String[] getSuperElements () {
        String[] arrayToReturn = new String[this.superElements.length];
        System.arraycopy(this.superElements, 0, arrayToReturn, 0, this.superElements.length);
        return arrayToReturn;
    }

    /**
     * Casts object slot 6 to the enum. The result is null if nothing was stored there, and a
     * ClassCastException is thrown if some other type was.
     */
    public ActionNameExtinguishingEnum getActionNameExtinguishing() {
        return (ActionNameExtinguishingEnum)this.featureArray.objectProperties[OBJECT_actionNameExtinguishing];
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
            // Converting the checked exception to an Error lets this lookup sit inside an argument
            // expression of createElementTypeDescription, which declares no checked exceptions.
            throw new NoClassDefFoundError (exception.getMessage ());
        }

        return retVal;
    }

    /**
     * Cache for the enum Class, filled on first use in createElementTypeDescription and shared by
     * every instance.
     */
    static Class actionNameExtinguishingEnumClass;
}
