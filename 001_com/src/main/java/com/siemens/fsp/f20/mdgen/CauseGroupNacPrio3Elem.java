package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * generated class of CauseGroupNacPrio3Elem.
 */
public class CauseGroupNacPrio3Elem extends CauseGroupNacElem {
    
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
    private static final String[] superElements = new String[]{"CauseGroupNacPrio3Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "CauseGroupElem", "CauseGroupNacElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};
    /**
     * definition of the current FSP element.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * initializer constructor (protected / generated).
     */
    protected CauseGroupNacPrio3Elem(
        DsElementInitializerObject dsElementInitializerObject) {
        // The superclass constructor builds CauseGroupNacElem's description before this class
        // builds its own.
        super(dsElementInitializerObject);
        // Each subclass has its own static description field, separate from the parent's, built
        // once and shared by all instances.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    /**
     * constructor setting the given properties and references.
     */
    public CauseGroupNacPrio3Elem(Map propertiesAndReferences)
        throws QuickletException {
        // The description is built before the arrays are created and filled from the map.
        this(AbstractDsElement.dsElementInitializerObject);
        // Replaces the arrays the parent may have made, using this class's sizes.
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * constructor for decoding.
     */
    public CauseGroupNacPrio3Elem(
        DecodeData buffer)
        throws QuickletException {
        // Arrays are created before decoding writes into them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }/**
     * simple constructor.
     */
    public CauseGroupNacPrio3Elem()
        throws QuickletException {
        // Gives an element with default-valued arrays and nothing set.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    /**
     * creates the element type description.
     */
    private static void createElementTypeDescription() {
        // No features are added, so the merged lists below are copies of the parent's.
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // With no own child groups, causeIncidentNac keeps index 2 from the parent.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        
        // The commands are given whole here and are not merged with the parent's.
        CommandInfo[] commandInfos = new CommandInfo[]{
            CommandPoolImpl.rqSetCustomerText,
        };
        
        // The parent's static accessor builds its description first if needed.
        PropertyDescription[] fatherProperties = CauseGroupNacElem.
            elementTypeDescription().getPropertyList();
        // Parent entries come first, so inherited indices stay the same.
        PropertyDescription[] newPropertyList = new PropertyDescription[
            fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
            fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList,
            fatherProperties.length, propertyList.length);
        
        ReferenceDescription[] fatherReferences = CauseGroupNacElem.
            elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[
            fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
            fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
            fatherReferences.length, referenceList.length);
        
        ChildGroupDescription[] fatherChildGroups = CauseGroupNacElem.
            elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[
            fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
            fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
            fatherChildGroups.length, childGroupList.length);
        
        // The field is set only once the merge has finished.
        elementTypeDescription = AbstractDsElement.elementServices.
            createElementTypeDescription(newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.CAUSE_GROUP_OTHER,
                "CauseGroupNacPrio3Elem",
                false, 30);
    }
    
    /**
     * create internal arrays for feature, property and reference lists plus
     * specialized methods create the instance specific arrays for single-valued
     * Java elements like Property, Reference and simple ChildGroup.
     */
    private void initArrays() {
        // The sizes must match the merged feature indices and match the parent's counts.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }
    
    /**
     * gets the element type description.
     * 
     * @return the generated element type description.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns this class's description, not the parent's.
        return elementTypeDescription;
    }
    
    /**
     * gets the element type description (static FSP methode).
     * 
     * @return the generated element type description.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Builds the description on demand without needing an instance.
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
        // A copy keeps the static list from being changed by callers.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,
            superElements.length);
        return arrayToReturn;
    }
    
    // ============================================================================
    // Feature Commands
    // ============================================================================
    
    /**
     * override interface of feature commands.
     */
    public interface Commands
        extends CauseGroupNacElem.Commands {
    }
    
}// end class
