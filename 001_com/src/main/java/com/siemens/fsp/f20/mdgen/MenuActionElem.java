/*
 * Describes a menu element that names one menu action and the access level it requires, adding two
 * enum-valued configuration properties to those inherited from MenuElem. One static
 * ElementTypeDescription is built lazily, on first construction or on the first call to
 * elementTypeDescription(). The build appends this class's two property descriptions to copies of
 * MenuElem's property, reference and child-group lists. Each public constructor first ensures the
 * description exists and then allocates the instance's property arrays. Depending on the
 * constructor, it then fills them from a map or from encoded data, and the getters read the values
 * back from object slots 6 and 7.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Menu element describing a menu action with its access level.
 */
public class MenuActionElem extends MenuElem {

    /** Number of integer properties of this element */
    private static final int INT_PROPERTIES_COUNT = 4;

    /** Number of long properties of this element */
    private static final int LONG_PROPERTIES_COUNT = 1;

    /**
     * These slot indices in featureArray.objectProperties are also passed as the index of the
     * matching property description, so a getter and its description always refer to the same
     * slot; both indices lie below OBJECT_PROPERTIES_COUNT.
     */
    protected static final int OBJECT_menuAccessLevel = 6;
    protected static final int OBJECT_menuActionName = 7;

    /** Number of object properties of this element */
    private static final int OBJECT_PROPERTIES_COUNT = 8;

    /** Number of child groups of this element */
    private static final int CHILD_GROUPS_COUNT = 2;

    /** All super elements of this element */
    private static final String[] superElements = {"MenuActionElem",
            "ApplicationObjectInterface",
            "ConfigurationAppendixableInterface",
            "EposElement",
            "FC20Element",
            "MenuElem",
            "ReferenceableInterface"
    };

    /** describes this element completely */
    private static ElementTypeDescription elementTypeDescription = null;

    /** class elements */
    static Class accessLevelClass;
    /**
     * Together with accessLevelClass, this field caches a Class object for an enum value type. It
     * is filled on first use through classForName inside createElementTypeDescription and reused
     * afterwards.
     */
    static Class menuActionEnumClass;
    
    /** 
     * Constructor 
     * @param p_initializers initializer object 
     */
    protected MenuActionElem(DsElementInitializerObject p_initializers) {
        super(p_initializers);
        // All instances share one description; later constructions find it non-null and skip the
        // build.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor - MenuActionElem
     * @param properties map 
     * @exception QuickletException exception
     */
    public MenuActionElem(Map properties) throws QuickletException {
        // Chaining to the protected constructor guarantees the type description exists, and
        // initArrays must run before setFields so that the property arrays are already allocated.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(properties);
    }

    /**
     * Constructor - MenuActionElem
     * @param rawData raw data
     * @exception QuickletException exception
     */
    public MenuActionElem(DecodeData rawData) throws QuickletException {
        // Same order as the map constructor, except that decode fills the values from raw encoded
        // data.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(rawData);
    }

    /**
     * Constructor - MenuActionElem
     * @throws QuickletException exception
     */
    public MenuActionElem() throws QuickletException {
        // Yields an element with allocated property arrays; this constructor itself stores no
        // values.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the element type description of MenuActionElem
     */
    private static void createElementTypeDescription() {
        // Only the two own properties are described here. The reference and child-group lists
        // start empty, so after the merge below they hold exactly MenuElem's entries.
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try {
            // menuAccessLevel is an enum at slot 6 with id 10, encoded with the enum feature codec
            // and defaulting to AccessLevel.NO_ACCESS. Its value class is resolved once and then
            // taken from accessLevelClass.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "menuAccessLevel", 					// name
                    ElementPropertyType.ENUM, 			// type
                    FeatureCategory.CONFIG, 			// category
                    false,
                    false,
                    1,
                    1,
                    false,
                    OBJECT_menuAccessLevel, 			// index
                    10, 								// id
                    (MenuActionElem.accessLevelClass != null ?
                        MenuActionElem.accessLevelClass :
                            (MenuActionElem.accessLevelClass = classForName("com.siemens.fsp.epos.tl.AccessLevel"))), 	// valueClass
                    AbstractDsElement.elementServices.getFeatureCodecEnum(), 						// codec
                    AccessLevel.NO_ACCESS 							// defaultObject
            );

            // menuActionName follows the same pattern at slot 7 with id 11, with value class
            // MenuActionEnum and default MenuActionEnum.UNDEFINED (code 0).
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                    "menuActionName", 					// name
                    ElementPropertyType.ENUM, 			// type
                    FeatureCategory.CONFIG, 			// category
                    false,
                    false,
                    1,
                    1,
                    false,
                    OBJECT_menuActionName, 				// index
                    11, 								// id
                    (MenuActionElem.menuActionEnumClass != null ?
                        MenuActionElem.menuActionEnumClass :
                            (MenuActionElem.menuActionEnumClass = classForName("com.siemens.fsp.f20.mdgen.MenuActionEnum"))), 	// valueClass
                    AbstractDsElement.elementServices.getFeatureCodecEnum(), 						// codec
                    MenuActionEnum.UNDEFINED 			// defaultObject
            );

        } catch (final RuntimeException e) {
            // A RuntimeException while building either description is logged at ERROR under the
            // class name and then rethrown with that message. Because elementTypeDescription is
            // assigned only at the end, it stays null and the next construction retries the build.
            // A NoClassDefFoundError from classForName is an Error, so it passes this catch
            // unlogged.
            final String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String []{ "MenuActionElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "MenuActionElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // The element accepts a single command, rqSetCustomerText; the trailing comma does not add
        // an entry.
        final CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText, 
        };

        //add father properties
        PropertyDescription[] fatherProperties = MenuElem.elementTypeDescription().getPropertyList();
        // Parent entries come first and own entries follow. With, say, 5 MenuElem properties the
        // merged array has 7 entries, and menuAccessLevel and menuActionName sit at positions 5
        // and 6.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        propertyList = newPropertyList;
        //add father references
        ReferenceDescription[] fatherReferences = MenuElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        referenceList = newReferenceList;
        //add father child groups
        ChildGroupDescription[] fatherChildGroups = MenuElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        childGroupList = newChildGroupList;

        // The merged lists, the command list, discipline FIRE, category UNDEFINED and the type
        // name together form the single description that both getElementTypeDescription and
        // elementTypeDescription() return.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                propertyList,
                referenceList,
                childGroupList,
                commandInfos,
                Discipline.FIRE, 					// discipline
                ElementCategory.UNDEFINED, 		// category
                "MenuActionElem", 				// name
                false,
                15
        );
    }

    /**
     * initialize the arrays of property values
     */
    private void initArrays() {
        // The sizes cover every slot of the instance, not only this class's own, since 4 int and 1
        // long slots exist although this class describes neither type. Object slots 0 to 7 must
        // exist for the getters' indices 6 and 7, so adding an object property means raising
        // OBJECT_PROPERTIES_COUNT.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * returns {@link ElementTypeDescription} of the class
     * @return ElementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * returns the {@link ElementTypeDescription} of the class
     * @return ElementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets callers get the description without constructing an element, building it on demand.
        // createElementTypeDescription relies on MenuElem's version of this method in the same way
        // to obtain the parent lists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy of the super elements of this element.
     * @return String[]
     */
    public String[] getSuperElements() {
        // Returns a fresh copy so that callers cannot change the shared static list; the first
        // entry is this class's own name.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Returns AccessLevel of menuAccessLevel
     * @return AccessLevel 
     */
    public AccessLevel getMenuAccessLevel() {
        // The cast passes a null slot through as null instead of failing.
        return (AccessLevel) featureArray.objectProperties[OBJECT_menuAccessLevel];
    }

    /**
     * Returns menu action name
     * @return MenuActionEnum
     */
    public MenuActionEnum getMenuActionName() {
        // Reads slot 7 the same way, as a MenuActionEnum.
        return (MenuActionEnum) featureArray.objectProperties[OBJECT_menuActionName];
    }

    /**
     * Resolves a class by name for the property descriptions. The checked ClassNotFoundException
     * becomes an unchecked NoClassDefFoundError with the same message, so the static description
     * code needs no throws clause.
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Interface for class MenuActionElem.Commands
     */
    public static interface Commands extends MenuElem.Commands 
    {
    }

}
