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
 * Element type for one effect group with a single child group, channelLogOutputRt, layered on the
 * groups, properties and references of EffectGroupElem. The type description is built once and
 * shared by all instances.
 */
public class EffectGroupAaRtElem extends EffectGroupElem {
    // PROPERTIES COUNT START
    private static final int INT_PROPERTIES_COUNT = 10;
    /**
     * These counts size the feature arrays in initArrays; they must match the slots the decode and
     * setFields paths write, or those writes fall outside the arrays.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    /**
     * Three child group slots: this class uses slot 2, so slots 0 and 1 are left to the child
     * groups inherited from EffectGroupElem.
     */
    private static final int CHILD_GROUPS_COUNT = 3;
    // PROPERTIES COUNT END
    protected static final int childGroup_channelLogOutputRt = 2;
    //FEATURE CONSTANTS START
    private static final String[] superElements = {
            "EffectGroupAaRtElem",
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
     * initArrays, decode or setFields run.
     */
    protected EffectGroupAaRtElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The check and assignment are not synchronized, so two threads creating the first
        // instance together may each build a description; the last one written wins.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Arrays are sized before setFields, because setFields stores values into them.
     */
    public EffectGroupAaRtElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates new EffectGroupAaRtElem;
     * @param buffer       contains puffer with data to decode;
     * @throws QuickletException decode failure
     */
    public EffectGroupAaRtElem(DecodeData buffer) throws QuickletException {
        // Arrays must exist before decode fills them from the buffer; a decode failure surfaces as
        // QuickletException.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates new EffectGroupAaRtElem;
     */
    public EffectGroupAaRtElem() throws QuickletException {
        // Leaves every property at its array default: 0, false or null.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the description by appending this class's own properties, references and child groups
     * after those of EffectGroupElem. The parent entries keep their indices and the new ones
     * follow. The property and reference lists here are empty, so only the child group list grows.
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
        // Example: if the parent had 5 properties, the new array has 5 + 0 = 5, and own entries
        // would start at index 5.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList,
                fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = EffectGroupElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);
        // The parent groups come first so that childGroup_channelLogOutputRt, value 2, lines up
        // with the slot that follows the inherited ones.
        ChildGroupDescription[] fatherChildGroups = EffectGroupElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);
        // The name passed here must equal the class name and the first entry of superElements.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.EFFECT_GROUP,
                //EFFECT GROUP NONEXPANDABLE START
                "EffectGroupAaRtElem",
                //EFFECT GROUP NONEXPANDABLE END
                false,
                30);
    }

    /**
     * Replaces every feature array with a new, zeroed one; calling it after data is loaded
     * discards that data.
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
        // Can return null only before any constructor or elementTypeDescription() has run, since
        // both create the description.
        return elementTypeDescription;
    }
    
    /**
     * Returns the static type description of this element
     * @return Element type description 
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazy creation lets static callers, such as subclass descriptions, get the description
        // before any instance exists.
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
        // Returns a copy, so callers cannot change the shared static array.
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
        // Passing a zero-length typed array lets the list return an array of the right runtime
        // type, so the cast succeeds.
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
        // The slot index selects the group description, which carries the 0..1 limit and the child
        // type check.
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
        // Uses the same group description as addToChannelLogOutputRt, so both methods always act
        // on the same slot.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelLogOutputRt));
    }
    // CHILD GROUP GETTERS AND SETTERS END
    // COMMAND GETTERS AND SETTERS START
    /**
     * Interface for EffectGroupAaRtElem commands implementation.
     *
     */ 
    public interface Commands extends EffectGroupElem.Commands {
        // put a doGet***(int command) for each returning command you want to execute on this Element.
        // put a doSet***(int command) for each command you want to execute on this Element.


    }

    // COMMAND GETTERS AND SETTERS END
}
