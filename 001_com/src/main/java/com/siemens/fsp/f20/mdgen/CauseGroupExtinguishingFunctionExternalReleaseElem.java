/*
 * Defines a concrete element type that extends CauseGroupExtinguishingFunctionElem with one more
 * enum property and a causes child group. It also redefines the inherited
 * causeGroupFunctionExtinguishing property with a different default. Its static description is
 * built lazily by merging again onto the parent's already merged description, so each class level
 * adds its features on top. Constructors pass through the parent's protected constructor, which
 * builds the parent description, then build this one, size the arrays with the larger counts here,
 * and finally load values from a map or a buffer. The getters and the causes methods use index
 * constants that must match the numbers in the descriptions.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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

import java.util.List;
import java.util.Map;

public class CauseGroupExtinguishingFunctionExternalReleaseElem extends CauseGroupExtinguishingFunctionElem{

    /**
     * These counts cover this class and all ancestors. 13 object slots hold indexes 0 to 12, one
     * more than the parent's 12, to fit activationExtinguishingSectorState at 12; a count of 12
     * would make its getter throw ArrayIndexOutOfBoundsException.
     */
    private static final int INT_PROPERTIES_COUNT              = 10;
    private static final int LONG_PROPERTIES_COUNT             = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT          = 3;
    private static final int OBJECT_PROPERTIES_COUNT           = 13;


    /**
     * Same value as the slot number 12 given in the activationExtinguishingSectorState property
     * description.
     */
    protected final static int OBJECT_activationExtinguishingSectorState = 12; //Index activationExtinguishingSectorState in PropertiesArray

    /**
     * Four group slots, one more than the parent's three, so the new group can take index 3.
     */
    private static final int CHILD_GROUPS_COUNT         = 4;

    /**
     * The same 3 is passed to createChildGroupDescription for causes.
     */
    protected final static int childGroup_causes = 3;              // index causes in child groups array

    /**
     * Same names as the parent's list plus the parent's own name, again with this class first and
     * the rest in alphabetical order.
     */
    private final static String[] superElements = {
        "CauseGroupExtinguishingFunctionExternalReleaseElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "CauseGroupElem",
        "CauseGroupExtinguishingElem",
        "CauseGroupExtinguishingFunctionElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"
         };

    /**
     * Hides the parent's private field of the same name, so the accessors here return this class's
     * description and not the parent's.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * super(...) runs the parent's protected constructor, which builds the parent description
     * first if it is missing; this class's own description is built right after.
     */
    protected CauseGroupExtinguishingFunctionExternalReleaseElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null){
            createElementTypeDescription();
        }
    }

    /**
     * initArrays must run before setFields so the larger arrays of this class are in place when
     * map values are stored.
     */
    public CauseGroupExtinguishingFunctionExternalReleaseElem(Map propertiesAndReferences) throws QuickletException {
        this( dsElementInitializerObject );
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same ordering as the map constructor, with decode filling the freshly sized arrays from the
     * buffer.
     */
    public CauseGroupExtinguishingFunctionExternalReleaseElem(DecodeData buffer) throws QuickletException {
        this( dsElementInitializerObject );
        initArrays();
        decode(buffer);
    }

    /**
     * Allocates this class's arrays without setting any feature values from outside.
     */
    public CauseGroupExtinguishingFunctionExternalReleaseElem() throws QuickletException {
        this( dsElementInitializerObject );
        initArrays();
    }

    /**
     * Own entry 1 repeats the parent's causeGroupFunctionExtinguishing name and slot 11, so one
     * entry is counted as overwritten. With P parent properties the merged list holds P+2-1 = P+1,
     * the net gain being activationExtinguishingSectorState.
     */
    private static void createElementTypeDescription() {

        // ------------------------------------------------------
        // own properties
        // ------------------------------------------------------
        int[]                 overwrittenPropertyIndexList = new int[]{1};
        PropertyDescription[] propertyList                 = new PropertyDescription[2];     
        // ------------------------------------------------------
        // own references
        // ------------------------------------------------------
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // ------------------------------------------------------
        // own child groups
        // ------------------------------------------------------
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // ------------------------------------------------------
        // element description
        // ------------------------------------------------------
        try {
            // Slot 12 is the one new object slot this class adds; its enum class is loaded once
            // into this class's own cache field.
            propertyList[0] =  elementServices.createPropertyDescription( "activationExtinguishingSectorState", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 12, 28,
                    extinguishingSectorStateEnumClass == null ? extinguishingSectorStateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum") : extinguishingSectorStateEnumClass,
                            elementServices.getFeatureCodecEnum(), ExtinguishingSectorStateEnum.RELEASED );
            // Same name and slot as in the parent's description, but with default
            // EXTERNAL_RELEASE_ACTIVATE instead of UNDEFINED. The cache field here hides the
            // parent's, so the enum class is resolved again rather than taken from the parent's
            // cache.
            propertyList[1] =  elementServices.createPropertyDescription( "causeGroupFunctionExtinguishing", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 11, 29,
                    causeGroupFunctionExtinguishingEnumClass == null ? causeGroupFunctionExtinguishingEnumClass = loadClass("com.siemens.fsp.f20.mdgen.CauseGroupFunctionExtinguishingEnum") : causeGroupFunctionExtinguishingEnumClass,
                            elementServices.getFeatureCodecEnum(), CauseGroupFunctionExtinguishingEnum.EXTERNAL_RELEASE_ACTIVATE );
        } catch (RuntimeException e) {
            // Property creation failures are logged under this class name and rethrown as a new
            // RuntimeException with the formatted message.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"CauseGroupExtinguishingFunctionExternalReleaseElem"}, e);
            log.logp(Level.ERROR, "CauseGroupExtinguishingFunctionExternalReleaseElem", "static()" , msg.toString());
            throw new RuntimeException(msg);
        }
        // Like the parent's group, this one is created outside the try, so a failure here is
        // neither wrapped nor logged.
        childGroupList[0] =   elementServices.createChildGroupDescription( "causes", FeatureCategory.CONFIG,  "CauseControlExtinguishingExternalreleaseElem", true, 0, 8 ,true, 3, 33,
                    dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                    elementServices.getFeatureCodecChildGroup());

        // ------------------------------------------------------
        // adopt also features of the super class
        // ------------------------------------------------------
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText
        };
        // Merges against the parent's already merged description, so grandparent features arrive
        // through it.
        PropertyDescription[] fatherProperties = CauseGroupExtinguishingFunctionElem.elementTypeDescription().getPropertyList();
        List newPropertys = copyFeatureList( fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length );
        PropertyDescription[] newPropertyList =  (PropertyDescription[]) newPropertys.toArray( new PropertyDescription[(fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = CauseGroupExtinguishingFunctionElem.elementTypeDescription().getReferenceList();
        // Inherited references come first and own ones, none here, follow them.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );
        ChildGroupDescription[] fatherChildGroups = CauseGroupExtinguishingFunctionElem.elementTypeDescription().getChildGroupList();
        // causes is appended after every group taken from the parent's description.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );

        // ------------------------------------------------------
        // create the ElementTypeDescription
        // ------------------------------------------------------
        elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.CAUSE_GROUP_EXTINGUISHING,
                "CauseGroupExtinguishingFunctionExternalReleaseElem",
                false, 36);

    }


    /**
     * Only this class's public constructors call it, and it replaces the parent's smaller layout;
     * setFields and decode rely on it having run.
     */
    private void initArrays() {
        featureArray.intProperties =  new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties =  new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties =  new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties =  new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Returns this class's own static description, which any completed constructor has already
     * built.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Builds on demand, so the add and remove methods work even before the instance route has
     * touched the description.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null){
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * A fresh copy keeps the shared static array unchanged by callers.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    //------------------------------------------------------
    // Property getters
    //------------------------------------------------------

    public ExtinguishingSectorStateEnum getActivationExtinguishingSectorState() {
        // A value of another type in slot 12 would raise ClassCastException here.
        return (ExtinguishingSectorStateEnum) featureArray.objectProperties[OBJECT_activationExtinguishingSectorState];
    }


    //------------------------------------------------------
    // child group getters
    //------------------------------------------------------

    /**
     * Returns the childs of group causes
     */
    public CauseControlExtinguishingExternalreleaseElem[] getCauses() {
        // The zero-length array passed in fixes the component type of the array that the cast then
        // expects.
        return (CauseControlExtinguishingExternalreleaseElem[]) featureArray.childGroupList.toArray(new CauseControlExtinguishingExternalreleaseElem[0], childGroup_causes);
    }

    // Methods to handle child group causes
    /**
     * Adds a child to group causes
     * @param child   {@link CauseControlExtinguishingExternalreleaseElem}
     */
    public int addToCauses(CauseControlExtinguishingExternalreleaseElem child) throws ClassCastException, IllegalArgumentException,
                                                      NotInConfigurationModeException {
        // Looks up the causes description by index 3 and lets the inherited addChild apply it,
        // returning its int result.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causes));
    }

    /**
     * Removes a child from group causes
     * @param child   {@link CauseControlExtinguishingExternalreleaseElem}
     */
    public int removeFromCauses(CauseControlExtinguishingExternalreleaseElem child) throws ClassCastException, IllegalArgumentException,
                                                           NotInConfigurationModeException {
        // Mirrors addToCauses, handing the same group description to the inherited removeChild.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causes));
    }


    //------------------------------------------------------
    // interface for Create Commands
    //------------------------------------------------------
    public interface Commands extends CauseGroupExtinguishingFunctionElem.Commands {
    }


    /**
     * Separate copy of the parent's helper, used for this class's own cache fields; a missing
     * class again surfaces as NoClassDefFoundError.
     */
    static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

    //Loaded classes
    static Class extinguishingSectorStateEnumClass = null;

    /**
     * Own cache that hides the parent's field of the same name, so the class the parent loaded is
     * not reused here.
     */
    static Class causeGroupFunctionExtinguishingEnumClass = null;

    /**
     * Cache for the class handed to createChildGroupDescription, filled on first use by the
     * ternary.
     */
    static Class dsElementClass = null;

}
