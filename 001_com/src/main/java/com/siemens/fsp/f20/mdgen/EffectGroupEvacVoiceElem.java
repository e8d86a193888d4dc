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
 * Element type for evacuation voice effect groups. It inherits every property and reference of
 * EffectGroupElem and adds one child group, sounders, at child group index 2.
 */
public class EffectGroupEvacVoiceElem extends EffectGroupElem {

    // the following constants define the count of every property
    // and child group type. They are only declared for intern use
    // and should not be used outside of this class

    /** Number of properties with intrinsic type int. */
    private static final int INT_PROPERTIES_COUNT = 10;
    /** Number of properties with intrinsic type long. */
    private static final int LONG_PROPERTIES_COUNT = 4;
    /** Number of properties with intrinsic type boolean. */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    /** Number of properties with object type. */
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    /** Number of child groups. */
    private static final int CHILD_GROUPS_COUNT = 3;
    /** Index of sounders child group (child group #2). */
    protected static final int childGroup_sounders = 2;
    
    /**
     * Array of all super elements of this element type.
     * @see DsElement#getSuperElements()
     */
    private static final String[] superElements = { 
        "EffectGroupEvacVoiceElem",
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
    
    /** The element type description. */
    private static ElementTypeDescription elementTypeDescription = null;

    /** 
     * Constructs this DsElement.
     * @param dsElementInitializerObject object holding references to objects
     *  initialized by the ElementServices class.
     */
    protected EffectGroupEvacVoiceElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first, so EffectGroupElem sets up its part of the element
        // before this class touches its own static type description.
        super(dsElementInitializerObject);
        
        // Every element is built through this constructor, so the static description exists before
        // any instance is used. The null check is not synchronized, so two threads constructing
        // the first instance at once can each build a description; the one assigned last is kept.
        if ( elementTypeDescription == null ) {
            createElementTypeDescription();
        }
    } 

    /** Constructs EffectGroupEvacVoiceElem from a Map of named properties 
     * and references. 
     * @category QuickstepOnly
     * @param propertiesAndReferences  Map of the named properties and references. 
     *        Abbreviated property and reference names must be used as keys. 
     * @throws QuickletException General QS exception.
     */
    public EffectGroupEvacVoiceElem(Map propertiesAndReferences) throws QuickletException {
        // Routes through the protected constructor with the shared initializer, so the type
        // description is in place before the arrays are sized and the fields are set.
        this(AbstractDsElement.dsElementInitializerObject);

        // The feature arrays must exist before setFields writes into them, so this call has to
        // come before it.
        initArrays();

        // Keys must be abbreviated property and reference names, as listed in the type
        // description.
        this.setFields(propertiesAndReferences);
    }

    /** Constructs EffectGroupEvacVoiceElem from an encoded buffer, 
     *  implementation for the QS internal usage only.
     * @param buffer  encoded buffer. 
     * @throws QuickletException General QS exception.
     */
    public EffectGroupEvacVoiceElem(DecodeData buffer) throws QuickletException 
    {
        // Same chain as the Map constructor: type description first, then arrays, then decoding.
        this(AbstractDsElement.dsElementInitializerObject);

        // decode fills the arrays by index, so they must be sized to this type's counts before
        // decoding starts.
        initArrays();

        this.decode(buffer);
    }

    /** Constructs EffectGroupEvacVoiceElem. Normally you construct
     *  a class with properties and references by passing a Map to
     *  the constructor. Alternatively, you can construct an emtpy
     *  object and use the set and add methods to initialize the
     *  object.
     * 
     * @throws QuickletException General QS exception.
     */
    public EffectGroupEvacVoiceElem() throws QuickletException { // alt. constructor
        // Leaves an empty element with zeroed primitive arrays and null object slots, to be filled
        // through the set and add methods.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();     
    } // end custom constructor

    /**
     * Creates the element type description (and all used property, 
     * reference, child group and command descriptions).
     */
    private static void createElementTypeDescription() {
        // This type declares no properties of its own; the final property list is the parent's
        // list unchanged.
        PropertyDescription[] propertyList = new PropertyDescription[] { 
        };
        ReferenceDescription[] referenceList = new ReferenceDescription[] { 
        };

        // The index given here (2) must match childGroup_sounders. It must also equal the number
        // of parent child groups, because the merged list appends this group right after the
        // parent's entries. With two inherited groups, for example, sounders lands at position 2.
        ChildGroupDescription[]  childGroupList = new ChildGroupDescription[] {
            // ---------------------------------------------------------------------------------------------------------------
            // ------------ CG#2 sounders ------------
            AbstractDsElement.elementServices.createChildGroupDescription(
                    // feature name
                    "sounders",
                    // feature category
                    FeatureCategory.CONFIG,
                    // element type of the children
                    "ChannelLogSounderEvacVoiceBaseElem",
                    // isConfigurationRelevant
                    true,
                    // minimal number of occurences
                    0,
                    // maximal number of occurences
                    1024,
                    // deleteChildrenIfElementIsDeleted
                    true,
                    // index of childgroup (index in ChildGroup array)
                    2,
                    // position in codec order
                    28,
                    // java class of child objects
                    dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
                    // codec
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            )
        };

        // define all commands
        CommandInfo[] commandInfos = {
                 CommandPoolImpl.rqSetCustomerText ,
        };

        // add the properties of the father element at this point
        PropertyDescription[] father_categorizable768_properties = EffectGroupElem.elementTypeDescription().getPropertyList();
        // The parent's descriptions come first, so inherited property indices are unchanged in the
        // subtype. Own properties follow at the end; with the empty own list the merged length
        // equals the parent's.
        PropertyDescription[] properties_categorizable768_EffectGroupElem = new PropertyDescription[
                        father_categorizable768_properties.length + propertyList.length];
        System.arraycopy( father_categorizable768_properties, 0, properties_categorizable768_EffectGroupElem, 0, father_categorizable768_properties.length);
        System.arraycopy( propertyList              , 0, properties_categorizable768_EffectGroupElem, father_categorizable768_properties.length, propertyList              .length);
        // add the references of the father element at this point
        ReferenceDescription[] father__references_EffectGroupElem = EffectGroupElem.elementTypeDescription().getReferenceList();
        // The reference list is merged the same way: parent entries first, then own entries (none
        // here).
        ReferenceDescription[] references_categorizable768_EffectGroupElem = new ReferenceDescription[
                        father__references_EffectGroupElem.length + referenceList.length];
        System.arraycopy( father__references_EffectGroupElem, 0, references_categorizable768_EffectGroupElem, 0, father__references_EffectGroupElem.length);
        System.arraycopy( referenceList                     , 0, references_categorizable768_EffectGroupElem, father__references_EffectGroupElem.length, referenceList                     .length);
        // Child groups defined at this point
        ChildGroupDescription[] father__childGroups_EffectGroupElem = EffectGroupElem.elementTypeDescription().getChildGroupList();
        // The merged length is the parent's count plus one. CHILD_GROUPS_COUNT (3) is kept in line
        // with this total by hand, so adding a group means updating both.
        ChildGroupDescription[] childGroups_categorizable768_EffectGroupElem = new ChildGroupDescription[
                        father__childGroups_EffectGroupElem.length + childGroupList.length];
        System.arraycopy( father__childGroups_EffectGroupElem, 0, childGroups_categorizable768_EffectGroupElem, 0, father__childGroups_EffectGroupElem.length);
        System.arraycopy( childGroupList                     , 0, childGroups_categorizable768_EffectGroupElem, father__childGroups_EffectGroupElem.length, childGroupList                     .length);

        // The codec positions used here (30 for the element, 28 for sounders) fix where this type
        // and its features sit in the encoded stream. Changing them breaks decoding of buffers
        // written with the old order.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                        // properties
                        properties_categorizable768_EffectGroupElem,
                        // references
                        references_categorizable768_EffectGroupElem,
                        // child groups
                        childGroups_categorizable768_EffectGroupElem,
                        // commands
                        commandInfos,
                        // discipline
                        Discipline.FIRE,
                        // element category
                        ElementCategory.EFFECT_GROUP,
                        // element-/ feature name
                        "EffectGroupEvacVoiceElem",
                        // isCommandElement
                        false,
                        // position in codec order
                        30 );
    }

    /**
     * The sizes must cover every index used by inherited and own features. An object or child
     * group index at or above its count causes an ArrayIndexOutOfBoundsException when accessed.
     */
    private void initArrays() {
        featureArray.intProperties =  new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties =  new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties =  new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties =  new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Derived-property setup may depend on the arrays above, so it must stay the last step.
        initDerivedPropertiesArrays(); // called after all arrays are initialized
    }
    
    /** Gets the element type description.
     *  @return Element type description object.
     */
    public ElementTypeDescription getElementTypeDescription() { return elementTypeDescription; }
    /**
     * Builds the description lazily on first static access, so callers such as addToSounders work
     * before any instance exists. The check is not synchronized.
     */
    public static ElementTypeDescription elementTypeDescription() { 
        if ( elementTypeDescription == null ) {
            createElementTypeDescription();
        }
        
        return elementTypeDescription; 
    }

    /**
     * Get an array of all super elements of this element type.
     * @see DsElement#getSuperElements()
     */
    public String[] getSuperElements()
    { 
        // Returns a copy, so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;   
    } // end getSuperElements()

    // >>>>>>>>>>>>>>>>  Implementation of child groups methods    <<<<<<<<<<<<<<
    // ========================================================================

    // ------------------ child group #2 sounders (ChannelLogSounderEvacVoiceBaseElem) -----------------

    /**
     * Child access for childgroup sounders. Mandatory: false, minimal occurrence: 0.
     * Maximal number of occurrence: 1024.
     * @return all sounders as an array of ChannelLogSounderEvacVoiceBaseElem
     */
    public ChannelLogSounderEvacVoiceBaseElem[] getSounders()  {
        // Passing a zero-length typed array makes the result a
        // ChannelLogSounderEvacVoiceBaseElem[]. The cast relies on toArray returning that array
        // type. An empty group yields an empty array, not null.
        ChannelLogSounderEvacVoiceBaseElem[] ret = (ChannelLogSounderEvacVoiceBaseElem[])
                featureArray.childGroupList.toArray(new ChannelLogSounderEvacVoiceBaseElem[0], childGroup_sounders);
        return ret;
    }
    /**
     * Add a child element in the childs service of the childgroup sounders.
     * Mandatory: false, minimal cardinality: 0, maximal cardinality: 1024.
     * @param child the new sounders ChannelLogSounderEvacVoiceBaseElem element
     * @return the index of the element after adding
     * @throws ClassCastException if the type of the parameter <code>child</code>
     *  is invalid.
     * @throws IllegalArgumentException if maximal the number of children already reached.
     * @throws NotInConfigurationModeException if the system is not in configuration mode.
     *
     * @see #removeFromSounders
     */
    public int addToSounders(ChannelLogSounderEvacVoiceBaseElem child) 
         throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The child group description carries the limits (at most 1024) that addChild enforces.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sounders) );
    }
    /**
     * Remove a child element from the childs service of the childgroup sounders.
     * Mandatory: false, minimal cardinality: 0, maximal cardinality: 1024.
     *
     * @param child the sounders element which should be removed
     * @return the result of the removal
     * @throws ClassCastException if the type of the parameter <code>child</code>
     *  is invalid.
     * @throws IllegalArgumentException if the child cannot be removed.
     * @throws NotInConfigurationModeException if the system is not in configuration mode.
     *
     * @see #addToSounders
     */
    public int removeFromSounders(ChannelLogSounderEvacVoiceBaseElem child) 
         throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The minimum is 0, so removing the last sounder is within the declared cardinality.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sounders) );
    }

    /**
     * Filled lazily by the child group description, so the class lookup runs at most once per
     * successful resolution.
     */
    static Class dsElementClass;  // default null

    /**
     * Turns the checked ClassNotFoundException into an Error, because a missing element class
     * makes the type description unusable.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw(new NoClassDefFoundError(e.getMessage()));
        }
    }

    /**
     * Adds no commands beyond those inherited from EffectGroupElem.Commands.
     */
    public interface Commands extends EffectGroupElem.Commands {}
}
