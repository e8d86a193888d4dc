package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * generated abstract base class of CauseGroupNacElem.
 */
public abstract class CauseGroupNacElem extends CauseGroupElem {
    
    /**
     * number of properties with integer based values (int, short, byte, phon, dBA, char).
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    
    /**
     * number of properties with long based values (long, Volt, Current, micro Volt).
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    
    /**
     * number of properties with boolean based values.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    
    /**
     * number of properties with object values (String, Enum, Date...).
     */
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    
    /**
     * number of child groups.
     */
    private static final int CHILD_GROUPS_COUNT = 3;
    
    /**
     * all "flat" super elements as a String array.
     */
    private static final String[] superElements = new String[]{"CauseGroupNacElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "CauseGroupElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};
    /**
     * definition of the current FSP element.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * child group index definition: causeIncidentNac, type: CauseIncidentNacBaseElem,
     * config.
     */
    protected static final int childGroup_causeIncidentNac = 2;
    
    /**
     * cached class object of DsElement.
     */
    static Class dsElementClass;
    
    /**
     * initializer constructor (protected / generated).
     */
    protected CauseGroupNacElem(
        DsElementInitializerObject dsElementInitializerObject) {
        // The superclass constructor runs first, so CauseGroupElem's own setup is done before this
        // class builds its description.
        super(dsElementInitializerObject);
        // The description is built lazily once per class and then shared by every instance; the
        // null check keeps later constructions from rebuilding it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    /**
     * constructor setting the given properties and references.
     */
    public CauseGroupNacElem(Map propertiesAndReferences)
        throws QuickletException {
        // Every public constructor goes through the initializer constructor first, so the type
        // description exists before the feature arrays are created or filled.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before setFields writes into them; this call replaces any arrays
        // an ancestor constructor may have set.
        initArrays();
        // Runs last, after the arrays are sized for this class.
        setFields(propertiesAndReferences);
    }
    
    /**
     * constructor for decoding.
     */
    public CauseGroupNacElem(DecodeData buffer)
        throws QuickletException {
        // Same order as the map constructor: description first, then arrays, then the decoded
        // content.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding fills the arrays just created, so initArrays must come before it.
        decode(buffer);
    }/**
     * simple constructor.
     */
    public CauseGroupNacElem()
        throws QuickletException {
        // Builds an element with empty, default-valued arrays and no fields set.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    /**
     * creates the element type description.
     */
    private static void createElementTypeDescription() {
        // This class adds no properties or references of its own; the empty arrays keep the merge
        // code below uniform.
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // The new child group is appended after the inherited ones, which is why its index
        // constant is 2 and not 0.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                "causeIncidentNac",
                FeatureCategory.CONFIG,
                "CauseIncidentNacBaseElem",
                true, 0, 100, true, 2, 28,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        
        // The command list is given whole here; it is not merged with the parent's commands.
        CommandInfo[] commandInfos = new CommandInfo[]{
            CommandPoolImpl.rqSetCustomerText,
        };
        
        // Calling the parent's static accessor makes sure the parent description is built before
        // it is read.
        PropertyDescription[] fatherProperties = CauseGroupElem.
            elementTypeDescription().getPropertyList();
        // Inherited properties come first, then this class's, so an inherited property keeps the
        // same index in every subclass.
        PropertyDescription[] newPropertyList = new PropertyDescription[
            fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
            fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList,
            fatherProperties.length, propertyList.length);
        
        // References are merged in the same parent-first order as properties.
        ReferenceDescription[] fatherReferences = CauseGroupElem.
            elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[
            fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
            fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
            fatherReferences.length, referenceList.length);
        
        // Parent child groups keep their positions; with an empty own list the result is a copy of
        // the parent's groups.
        ChildGroupDescription[] fatherChildGroups = CauseGroupElem.
            elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[
            fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
            fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
            fatherChildGroups.length, childGroupList.length);
        
        // Assigned only after every list has been merged, so the field never holds a partly built
        // description.
        elementTypeDescription = AbstractDsElement.elementServices.
            createElementTypeDescription(newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.CAUSE_GROUP_OTHER,
                "CauseGroupNacElem",
                false, 30);
    }
    
    /**
     * create internal arrays for feature, property and reference lists plus
     * specialized methods create the instance specific arrays for single-valued
     * Java elements like Property, Reference and simple ChildGroup.
     */
    private void initArrays() {
        // Array sizes come from this class's constants and must cover every merged feature index,
        // inherited ones included.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Sized for three child groups, which covers index 2 used by causeIncidentNac.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Runs after the base arrays exist, so the derived arrays can be built on top of them.
        initDerivedPropertiesArrays();
    }
    
    /**
     * gets the element type description.
     * 
     * @return the generated element type description.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Reads the field directly; it was filled by the constructor that created this instance.
        return elementTypeDescription;
    }
    
    /**
     * gets the element type description (static FSP methode).
     * 
     * @return the generated element type description.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets callers get the description without an instance, building it on first use.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    // ============================================================================
    // super elements
    // ============================================================================
    
    /**
     * gets the "flat" super element list.
     * 
     * @return the super element list.
     */
    public String[] getSuperElements() {
        // Returns a copy so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,
            superElements.length);
        return arrayToReturn;
    }
    
    // ============================================================================
    // childGroup methods
    // ============================================================================
    
    /**
     * get/read method of Element's config child group causeIncidentNac (index 2).
     * 
     * @return data of this element's set "childGroup" if existing else return
     * <code>no elements</code>.
     */
    public CauseIncidentNacBaseElem[] getCauseIncidentNac() {
        // Returns only the children stored at index 2; an empty group gives an empty array, never
        // null.
        return (CauseIncidentNacBaseElem[])featureArray.childGroupList.toArray(
            new CauseIncidentNacBaseElem[0], childGroup_causeIncidentNac);
    }
    
    /**
     * add a child element to config child group causeIncidentNac.
     * 
     * @param child
     * child to add
     * 
     * @return the index of the added child
     * 
     * @throws ClassCastException
     * if the combination of child and child group is invalid
     * @throws IllegalArgumentException
     * if upper limit of class definition is reached
     */
    public int addToCauseIncidentNac(CauseIncidentNacBaseElem child)
        throws ClassCastException,
        IllegalArgumentException,
        NotInConfigurationModeException {
        // Goes through the static accessor so the description exists even if this is the first
        // use.
        ChildGroupDescription desc = elementTypeDescription().
            getChildGroupDescription(childGroup_causeIncidentNac);
        // The description carries the limits, so addChild can reject a child of the wrong type or
        // one past the upper bound.
        return addChild(child, desc);
    }
    
    /**
     * Remove a child from the child group causeIncidentNac.
     * 
     * @param child
     * the child to be removed
     * 
     * @throws NotInConfigurationModeException
     * if this element is not in configuration mode
     * 
     * @return position of removed child
     */
    public int removeFromCauseIncidentNac(CauseIncidentNacBaseElem child)
        throws ClassCastException,
        IllegalArgumentException,
        NotInConfigurationModeException {
        // The same group description that was used to add the child is used to remove it.
        ChildGroupDescription desc = elementTypeDescription().
            getChildGroupDescription(childGroup_causeIncidentNac);
        return removeChild(child, desc);
    }
    
    /**
     * loads the class with the given name.
     * 
     * @param name
     * name of the class
     * 
     * @return Class
     */
    static Class classForName(String name) {
        try {
            // Turns a missing class into an Error, so callers need no checked-exception handling.
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
    
    // ============================================================================
    // Feature Commands
    // ============================================================================
    
    /**
     * override interface of feature commands.
     */
    public interface Commands
        extends CauseGroupElem.Commands {
    }
    
}// end class
