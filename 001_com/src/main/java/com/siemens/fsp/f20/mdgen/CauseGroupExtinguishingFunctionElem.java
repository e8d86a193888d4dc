/*
 * Describes an abstract extinguishing cause group element type and gives each instance storage for
 * its feature values. A static ElementTypeDescription is built once, on the first construction or
 * the first call to elementTypeDescription(). It merges the parent CauseGroupExtinguishingElem
 * description with two enum properties and one incidentActive child group. Public constructors
 * first chain to the protected one, which makes sure the description exists. They then size the
 * feature arrays in initArrays and only after that fill them from a map or a decode buffer.
 * Getters and the add and remove methods reach the arrays and the description through fixed index
 * constants.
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

public abstract class CauseGroupExtinguishingFunctionElem extends CauseGroupExtinguishingElem{

    /**
     * These are the sizes of the per-instance feature arrays allocated by initArrays. An object
     * count of 12 gives slots 0 to 11, so OBJECT_causeGroupFunctionExtinguishing at 11 is the last
     * slot, and any higher index would fail in the getter.
     */
    private static final int INT_PROPERTIES_COUNT              = 10;
    private static final int LONG_PROPERTIES_COUNT             = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT          = 3;
    private static final int OBJECT_PROPERTIES_COUNT           = 12;


    /**
     * This equals the 11 passed when the causeGroupFunctionExtinguishing property description is
     * created, so the getter and the description name the same slot.
     */
    protected final static int OBJECT_causeGroupFunctionExtinguishing = 11; //Index causeGroupFunctionExtinguishing in PropertiesArray

    /**
     * Three group slots are allocated, so index 2 for incidentActive is the last one.
     */
    private static final int CHILD_GROUPS_COUNT         = 3;

    /**
     * The same 2 is passed to createChildGroupDescription for incidentActive.
     */
    protected final static int childGroup_incidentActive = 2;              // index incidentActive in child groups array

    /**
     * Type names returned by getSuperElements: this class comes first, then the ancestor and
     * interface names in alphabetical order.
     */
    private final static String[] superElements = {
        "CauseGroupExtinguishingFunctionElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "CauseGroupElem",
        "CauseGroupExtinguishingElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"
         };

    /**
     * Shared by all instances and built lazily; being private static, each subclass keeps its own
     * separate description in its own field.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every construction path passes through here, and it builds the static description while it
     * is still null, so a finished constructor leaves getElementTypeDescription with a built
     * value.
     */
    protected CauseGroupExtinguishingFunctionElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null){
            createElementTypeDescription();
        }
    }

    /**
     * Arrays are allocated before setFields so the map's values have slots to land in;
     * dsElementInitializerObject can appear in this(...) only because Java forbids instance fields
     * in an explicit constructor call, so it is not one.
     */
    public CauseGroupExtinguishingFunctionElem(Map propertiesAndReferences) throws QuickletException {
        this( dsElementInitializerObject );
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same order as the map constructor, but the features come from the encoded buffer; decode
     * needs the arrays that initArrays sized first.
     */
    public CauseGroupExtinguishingFunctionElem(DecodeData buffer) throws QuickletException {
        this( dsElementInitializerObject );
        initArrays();
        decode(buffer);
    }

    /**
     * Allocates the arrays but sets no feature values from outside.
     */
    public CauseGroupExtinguishingFunctionElem() throws QuickletException {
        this( dsElementInitializerObject );
        initArrays();
    }

    /**
     * Builds own property and child group descriptions, merges them with the parent's lists, then
     * makes one createElementTypeDescription call. One own entry is counted as overwritten, so
     * with P parent properties the merged array holds P+2-1 = P+1 entries.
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
            // The ternary loads the enum class on first use and stores it in the static cache, so
            // later builds reuse it. A missing class surfaces from loadClass as
            // NoClassDefFoundError, an Error that this RuntimeException catch does not intercept.
            propertyList[0] =  elementServices.createPropertyDescription( "causeGroupFunctionExtinguishing", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 11, 27,
                    causeGroupFunctionExtinguishingEnumClass == null ? causeGroupFunctionExtinguishingEnumClass = loadClass("com.siemens.fsp.f20.mdgen.CauseGroupFunctionExtinguishingEnum") : causeGroupFunctionExtinguishingEnumClass,
                            elementServices.getFeatureCodecEnum(), CauseGroupFunctionExtinguishingEnum.UNDEFINED );
            propertyList[1] =  elementServices.createPropertyDescription( "faultBehaviour", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 10, 28,
                    extinguishingFaultBehaviourEnumClass == null ? extinguishingFaultBehaviourEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingFaultBehaviourEnum") : extinguishingFaultBehaviourEnumClass,
                            elementServices.getFeatureCodecEnum(), ExtinguishingFaultBehaviourEnum.NO_BLOCKING );
        } catch (RuntimeException e) {
            // Any runtime failure while creating the property descriptions is logged under this
            // class name and rethrown as a new RuntimeException that carries the formatted
            // message.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"CauseGroupExtinguishingFunctionElem"}, e);
            log.logp(Level.ERROR, "CauseGroupExtinguishingFunctionElem", "static()" , msg.toString());
            throw new RuntimeException(msg);
        }
        // This call sits outside the try block, so a failure here propagates unchanged and without
        // the log entry.
        childGroupList[0] =   elementServices.createChildGroupDescription( "incidentActive", FeatureCategory.CONFIG,  "IncidentActiveElem", true, 1, 1 ,false, 2, 31,
                    dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                    elementServices.getFeatureCodecChildGroup());

        // ------------------------------------------------------
        // adopt also features of the super class
        // ------------------------------------------------------
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText
        };
        // Calling the parent's static accessor builds the parent description if it is still
        // missing, so the merge does not depend on which class was constructed first.
        PropertyDescription[] fatherProperties = CauseGroupExtinguishingElem.elementTypeDescription().getPropertyList();
        // The expected length is computed once for copyFeatureList and again for the typed array
        // given to toArray, so both must agree with the overwritten count.
        List newPropertys = copyFeatureList( fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length );
        PropertyDescription[] newPropertyList =  (PropertyDescription[]) newPropertys.toArray( new PropertyDescription[(fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = CauseGroupExtinguishingElem.elementTypeDescription().getReferenceList();
        // Inherited references keep their positions and own references, of which there are none
        // here, follow them.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );
        ChildGroupDescription[] fatherChildGroups = CauseGroupExtinguishingElem.elementTypeDescription().getChildGroupList();
        // Own groups are appended after all inherited ones, so incidentActive sits at position
        // fatherChildGroups.length in the merged list.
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
                "CauseGroupExtinguishingFunctionElem",
                false, 33);

    }


    /**
     * Private and called only from this class's public constructors. A subclass's constructors
     * reach only the protected constructor here, so the subclass's own initArrays sizes the arrays
     * instead.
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
     * Reads the field directly; any completed constructor has already built it, whereas the static
     * accessor below builds it on demand.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null){
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a fresh copy so callers cannot change the shared static array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    //------------------------------------------------------
    // Property getters
    //------------------------------------------------------

    public CauseGroupFunctionExtinguishingEnum getCauseGroupFunctionExtinguishing() {
        // A value of another type in slot 11 would raise ClassCastException here.
        return (CauseGroupFunctionExtinguishingEnum) featureArray.objectProperties[OBJECT_causeGroupFunctionExtinguishing];
    }


    //------------------------------------------------------
    // child group getters
    //------------------------------------------------------

    /**
     * Returns the child of group incidentActive
     */
    public IncidentActiveElem getIncidentActive() {
        // Fetches the single child stored in group slot 2 and casts it.
        return (IncidentActiveElem) featureArray.childGroupList.getSingle(childGroup_incidentActive);
    }

    // Methods to handle child group incidentActive
    /**
     * Adds a child to group incidentActive
     * @param child   {@link IncidentActiveElem}
     */
    public int addToIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException,
                                                      NotInConfigurationModeException {
        // Passes the incidentActive group description looked up by index 2, so the inherited
        // addChild knows which group it is changing; its int result is returned unchanged.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    /**
     * Removes a child from group incidentActive
     * @param child   {@link IncidentActiveElem}
     */
    public int removeFromIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException,
                                                           NotInConfigurationModeException {
        // Mirrors addToIncidentActive, handing the same group description to the inherited
        // removeChild.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }


    //------------------------------------------------------
    // interface for Create Commands
    //------------------------------------------------------
    public interface Commands extends CauseGroupExtinguishingElem.Commands {
    }


    /**
     * Resolves a class by its fully qualified name for the cache fields below. A
     * ClassNotFoundException becomes NoClassDefFoundError, an unchecked Error that none of the
     * callers here catch.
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
    static Class causeGroupFunctionExtinguishingEnumClass = null;

    /**
     * Cache filled by the ternary in createElementTypeDescription; null means the class has not
     * been loaded yet.
     */
    static Class extinguishingFaultBehaviourEnumClass = null;

    /**
     * Shared cache for the class handed to createChildGroupDescription, filled on first use in the
     * same way.
     */
    static Class dsElementClass = null;

}
