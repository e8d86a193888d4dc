package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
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
 * Effect group with two child groups, outputs and requests, each allowing 0 to 100 children, added
 * after the groups of EffectGroupElem.
 */
public class EffectGroupCaElem extends EffectGroupElem {
    // PROPERTIES COUNT START
    private static final int INT_PROPERTIES_COUNT = 10;
    /**
     * Array sizes used by initArrays; they must cover every index that decode and setFields write.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    /**
     * Four slots: the two inherited from EffectGroupElem, then outputs at 2 and requests at 3.
     */
    private static final int CHILD_GROUPS_COUNT = 4;
    // PROPERTIES COUNT END
    protected static final int childGroup_outputs = 2;
    /**
     * This index must match the position of the requests group in the merged child group list.
     */
    protected static final int childGroup_requests = 3;
    //FEATURE CONSTANTS START
    private static final String[] superElements = {
            "EffectGroupCaElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ConfigurationAppendixableInterface",
            "EffectGroupElem",
            "EposElement",
            "FC20Element",
            "ReferenceableInterface"
    };
//FEATURE CONSTANTS END
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * All public constructors go through here, so the shared description exists before any data is
     * loaded.
     */
    protected EffectGroupCaElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Unsynchronized lazy creation; concurrent first instances may each build the description.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Arrays are created first, because setFields stores into them.
     */
    public EffectGroupCaElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates new EffectGroupCaElem;
     * @param buffer       contains puffer with data to decode;
     * @throws QuickletException decode failure
     */
    public EffectGroupCaElem(DecodeData buffer) throws QuickletException {
        // initArrays must run before decode writes into the arrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates new EffectGroupCaElem;
     */
    public EffectGroupCaElem() throws QuickletException {
        // Properties start at their array defaults.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Puts the parent's properties, references and child groups first, then this class's own. Only
     * the child group list gains entries, outputs and requests, each limited to 0..100 children.
     */
    private static void createElementTypeDescription() {
        // PROPERTIES START
        PropertyDescription[] propertyList = new PropertyDescription[] {
        };
        // PROPERTIES END
        // REFERENCES START
        ReferenceDescription[] referenceList = new ReferenceDescription[] {
        };
        // REFERENCES END
        // CHILD GROUPS START
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
                AbstractDsElement.elementServices.createChildGroupDescription(
                        "outputs",
                        FeatureCategory.CONFIG,
                        "ChannelLogOutputFireElem",
                        true,
                        0,
                        100,
                        true,
                        childGroup_outputs,
                        28,
                        DsElement.class,
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription(
                        "requests",
                        FeatureCategory.CONFIG,
                        "EffectRequestFireElem",
                        true,
                        0,
                        100,
                        true,
                        childGroup_requests,
                        29,
                        DsElement.class,
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup())
        };
        // CHILD GROUPS END
        // COMMANDS START
        CommandInfo[] commandInfos = new CommandInfo[] {
                CommandPoolImpl.rqSetCustomerText,
        };
        // COMMANDS END
        // if feature inheritance, then add super class properties
        PropertyDescription[] fatherProperties = EffectGroupElem.elementTypeDescription().getPropertyList();
        // With an empty own list the merged list is just a copy of the parent list: for example, 5
        // parent properties give 5.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList,
                fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = EffectGroupElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);
        // Putting the parent groups first keeps inherited slots 0 and 1 stable and puts outputs at
        // 2 and requests at 3.
        ChildGroupDescription[] fatherChildGroups = EffectGroupElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);
        // The type name must stay equal to the class name and to the first entry of superElements.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.EFFECT_GROUP,
                //EFFECT GROUP NONEXPANDABLE START
                "EffectGroupCaElem",
                //EFFECT GROUP NONEXPANDABLE END
                false,
                31);
    }

    /**
     * Allocates new zeroed arrays and replaces any existing ones.
     */
    private void initArrays() {
        // PROPERTIES START
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // PROPERTIES END
        // CHILD GROUPS START
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // CHILD GROUPS END
        this.initDerivedPropertiesArrays();   
    }
    
    /**
     * Returns element type description
     * @return ElementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Set by the constructor, so not null on an instance.
        return elementTypeDescription;
    }
    
    /**
     * Returns the static type description of this element
     * @return Element type description 
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazy creation serves static callers that run before any instance exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns array with element names of all super Elements in succession.
     * 
     * @return array with element names of all super Elements
     */ 
    public String[] getSuperElements() {
        // Returns a copy so that the shared list cannot be changed by callers.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    
    // CHILD GROUP GETTERS AND SETTERS START
    /**
     * Returns outputs children
     *
     * @return the array of children
     */
    public ChannelLogOutputFireElem[] getOutputs() {
        // The typed zero-length array makes the returned array a ChannelLogOutputFireElem[], so
        // the cast holds.
        return (ChannelLogOutputFireElem[])featureArray.childGroupList.toArray(new ChannelLogOutputFireElem[0], childGroup_outputs);
    }
    
    /**
     * Add an element to outputs
     * @param child the element to add
     *
     * @exception ClassCastException if the element is not an instance of ChannelLogOutputFireElem
     * @exception IllegalArgumentException if the element already is a child
     * @exception NotInConfigurationModeException the store is not in configuration mode
     *
     * @return the slot position were the the child was added
     */
    public int addToOutputs(ChannelLogOutputFireElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The group description for slot 2 enforces the 100-child limit and the child type.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));
    }

    /**
     * Removes an element from outputs
     * @param child the element to remove
     * 
     * @exception ClassCastException if the element is not an instance of ChannelLogOutputFireElem
     * @exception IllegalArgumentException if the element already is no child
     * @exception NotInConfigurationModeException the store is not in configuration mode
     *
     * @return the slot position (current) were the the child was removed last time
     */
    public int removeFromOutputs(ChannelLogOutputFireElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Acts on the same slot-2 description as addToOutputs.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));
    }

    
    /**
     * Returns requests children
     *
     * @return the array of children
     */
    public EffectRequestFireElem[] getRequests() {
        // Reads slot 3; the result is typed as EffectRequestFireElem[].
        return (EffectRequestFireElem[])featureArray.childGroupList.toArray(new EffectRequestFireElem[0], childGroup_requests);
    }
    
    /**
     * Add an element to requests
     * @param child the element to add
     *
     * @exception ClassCastException if the element is not an instance of EffectRequestFireElem
     * @exception IllegalArgumentException if the element already is a child
     * @exception NotInConfigurationModeException the store is not in configuration mode
     *
     * @return the slot position were the the child was added
     */
    public int addToRequests(EffectRequestFireElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Slot 3 accepts up to 100 EffectRequestFireElem children.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_requests));
    }

    /**
     * Removes an element from requests
     * @param child the element to remove
     * 
     * @exception ClassCastException if the element is not an instance of EffectRequestFireElem
     * @exception IllegalArgumentException if the element already is no child
     * @exception NotInConfigurationModeException the store is not in configuration mode
     *
     * @return the slot position (current) were the the child was removed last time
     */
    public int removeFromRequests(EffectRequestFireElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Acts on the same slot-3 description as addToRequests.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_requests));
    }

    // CHILD GROUP GETTERS AND SETTERS END
    // COMMAND GETTERS AND SETTERS START
    /**
     * Interface for EffectGroupCaElem commands implementation.
     *
     */ 
    public interface Commands extends EffectGroupElem.Commands {
        // put a doGet***(int command) for each returning command you want to execute on this Element.
        // put a doSet***(int command) for each command you want to execute on this Element.


    }

    // COMMAND GETTERS AND SETTERS END
}
