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
 * Like EffectGroupAaRtElem, but with a second child group, channelLogOutputRtVds, for supervised
 * channel log outputs. The type description is built once and shared by all instances.
 */
public class EffectGroupAaRtFireElem extends EffectGroupElem {
    // PROPERTIES COUNT START
    private static final int INT_PROPERTIES_COUNT = 10;
    /**
     * These counts size the feature arrays in initArrays; they must match the slots the decode and
     * setFields paths write.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    /**
     * Four slots: 0 and 1 come from EffectGroupElem, 2 is channelLogOutputRt and 3 is
     * channelLogOutputRtVds.
     */
    private static final int CHILD_GROUPS_COUNT = 4;
    // PROPERTIES COUNT END
    protected static final int childGroup_channelLogOutputRt = 2;
    /**
     * This index must equal the group's position in the merged child group list, which is the
     * parent count plus 1.
     */
    protected static final int childGroup_channelLogOutputRtVds = 3;
    //FEATURE CONSTANTS START
    private static final String[] superElements = {
            "EffectGroupAaRtFireElem",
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
     * Every public constructor delegates here first, so the shared type description exists before
     * arrays are filled.
     */
    protected EffectGroupAaRtFireElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Not synchronized; on the first creation two threads may both build the description, and
        // the last assignment wins.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * setFields writes into the feature arrays, so initArrays must come before it.
     */
    public EffectGroupAaRtFireElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates new EffectGroupAaRtFireElem;
     * @param buffer       contains puffer with data to decode;
     * @throws QuickletException decode failure
     */
    public EffectGroupAaRtFireElem(DecodeData buffer) throws QuickletException {
        // decode fills arrays that initArrays creates, so the order of these two calls is fixed.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates new EffectGroupAaRtFireElem;
     */
    public EffectGroupAaRtFireElem() throws QuickletException {
        // Properties keep their array defaults: 0, false and null.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Appends the two own child groups after the groups of EffectGroupElem. The own property and
     * reference lists are empty, so those merged lists equal the parent's.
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
                        "channelLogOutputRt",
                        FeatureCategory.CONFIG,
                        "ChannelLogOutputRtNotVdsElem",
                        true,
                        0,
                        1,
                        true,
                        childGroup_channelLogOutputRt,
                        28,
                        DsElement.class,
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription(
                        "channelLogOutputRtVds",
                        FeatureCategory.CONFIG,
                        "ChannelLogOutputRtSupervisedVdsElem",
                        true,
                        0,
                        1,
                        true,
                        childGroup_channelLogOutputRtVds,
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
        // The size is the parent count plus 0; with 5 parent properties the result still holds 5.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList,
                fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = EffectGroupElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);
        // The order of the merged list decides which index each group has. Reordering
        // childGroupList would swap what slots 2 and 3 mean.
        ChildGroupDescription[] fatherChildGroups = EffectGroupElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);
        // The type name must equal the class name and the first entry of superElements.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.EFFECT_GROUP,
                //EFFECT GROUP NONEXPANDABLE START
                "EffectGroupAaRtFireElem",
                //EFFECT GROUP NONEXPANDABLE END
                false,
                31);
    }

    /**
     * Creates fresh zeroed arrays; calling it a second time wipes decoded or set values.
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
        // Not null once any instance exists, because the constructor creates the description.
        return elementTypeDescription;
    }
    
    /**
     * Returns the static type description of this element
     * @return Element type description 
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Creates the description on first static use, so the accessors below work before any
        // instance exists.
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
        // Returns a defensive copy of the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    
    // CHILD GROUP GETTERS AND SETTERS START
    /**
     * Returns channelLogOutputRt children
     *
     * @return the array of children
     */
    public ChannelLogOutputRtNotVdsElem[] getChannelLogOutputRt() {
        // The typed zero-length array sets the runtime component type the cast relies on.
        return (ChannelLogOutputRtNotVdsElem[])featureArray.childGroupList.toArray(new ChannelLogOutputRtNotVdsElem[0], childGroup_channelLogOutputRt);
    }
    
    /**
     * Add an element to channelLogOutputRt
     * @param child the element to add
     *
     * @exception ClassCastException if the element is not an instance of ChannelLogOutputRtNotVdsElem
     * @exception IllegalArgumentException if the element already is a child
     * @exception NotInConfigurationModeException the store is not in configuration mode
     *
     * @return the slot position were the the child was added
     */
    public int addToChannelLogOutputRt(ChannelLogOutputRtNotVdsElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The slot's group description enforces the 0..1 limit and the type check.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelLogOutputRt));
    }

    /**
     * Removes an element from channelLogOutputRt
     * @param child the element to remove
     * 
     * @exception ClassCastException if the element is not an instance of ChannelLogOutputRtNotVdsElem
     * @exception IllegalArgumentException if the element already is no child
     * @exception NotInConfigurationModeException the store is not in configuration mode
     *
     * @return the slot position (current) were the the child was removed last time
     */
    public int removeFromChannelLogOutputRt(ChannelLogOutputRtNotVdsElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Uses the same description as addToChannelLogOutputRt.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelLogOutputRt));
    }

    
    /**
     * Returns channelLogOutputRtVds children
     *
     * @return the array of children
     */
    public ChannelLogOutputRtSupervisedVdsElem[] getChannelLogOutputRtVds() {
        // Reads slot 3; the returned array is typed as ChannelLogOutputRtSupervisedVdsElem.
        return (ChannelLogOutputRtSupervisedVdsElem[])featureArray.childGroupList.toArray(new ChannelLogOutputRtSupervisedVdsElem[0], childGroup_channelLogOutputRtVds);
    }
    
    /**
     * Add an element to channelLogOutputRtVds
     * @param child the element to add
     *
     * @exception ClassCastException if the element is not an instance of ChannelLogOutputRtSupervisedVdsElem
     * @exception IllegalArgumentException if the element already is a child
     * @exception NotInConfigurationModeException the store is not in configuration mode
     *
     * @return the slot position were the the child was added
     */
    public int addToChannelLogOutputRtVds(ChannelLogOutputRtSupervisedVdsElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Adds to slot 3, which holds at most one child.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelLogOutputRtVds));
    }

    /**
     * Removes an element from channelLogOutputRtVds
     * @param child the element to remove
     * 
     * @exception ClassCastException if the element is not an instance of ChannelLogOutputRtSupervisedVdsElem
     * @exception IllegalArgumentException if the element already is no child
     * @exception NotInConfigurationModeException the store is not in configuration mode
     *
     * @return the slot position (current) were the the child was removed last time
     */
    public int removeFromChannelLogOutputRtVds(ChannelLogOutputRtSupervisedVdsElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removes from slot 3, using the same description as addToChannelLogOutputRtVds.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelLogOutputRtVds));
    }

    // CHILD GROUP GETTERS AND SETTERS END
    // COMMAND GETTERS AND SETTERS START
    /**
     * Interface for EffectGroupAaRtFireElem commands implementation.
     *
     */ 
    public interface Commands extends EffectGroupElem.Commands {
        // put a doGet***(int command) for each returning command you want to execute on this Element.
        // put a doSet***(int command) for each command you want to execute on this Element.


    }

    // COMMAND GETTERS AND SETTERS END
}
