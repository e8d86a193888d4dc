/*
 * Describes a configuration element type that inherits everything from
 * ChannelLogInputExtinguishingBaseElem except its physicalChannel reference, which it redefines. A
 * static ElementTypeDescription is built lazily on first construction or first call to
 * elementTypeDescription(), by reading the parent's description and merging this class's small
 * lists into it. Each public constructor runs the protected constructor chain, allocates feature
 * arrays for this type, and then fills them from a map or a decode buffer, or leaves them at their
 * defaults. Instances report the merged description and a copy of the name list held in
 * superElements.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public abstract class ChannelLogInputExtinguishingElem extends com.siemens.fsp.f20.mdgen.ChannelLogInputExtinguishingBaseElem  {
    // --- Literals -----------------------------------------------------------
    private final static int INT_PROPERTIES_COUNT = 11;
    private final static int LONG_PROPERTIES_COUNT = 7;
    private final static int BOOLEAN_PROPERTIES_COUNT = 3;
    private final static int BYTE_PROPERTIES_COUNT = 1;
    private final static int OBJECT_PROPERTIES_COUNT = 11;
    /**
     * The 17 child-group slots match the parent's groups, whose highest index is 16, because this
     * type adds no groups of its own.
     */
    private final static int CHILD_GROUPS_COUNT = 17;
    private final static int REFERENCES_COUNT = 1;
    /**
     * The type's own name comes first, followed by its parent names, including
     * ChannelLogInputExtinguishingBaseElem.
     */
    private final static String[] superElements = {
    		"ChannelLogInputExtinguishingElem" ,"ApplicationObjectInterface" ,"BACnetIntrinsicReportingInterface" ,"BACnetLifeSafetyInterface" ,"BACnetLifeSafetyPointInterface" ,"BACnetStructuredViewInterface" ,"ChannelLogElem" ,"ChannelLogInputElem" ,"ChannelLogInputExtinguishingBaseElem" ,"ChannelLogInterface" ,"ConfigurationAppendixableInterface" ,"CustomerTextDerivableInterface" ,"EposElement" ,"FC20Element" ,"ReferencableLogicalChannelInterface" ,"ReferenceableInterface" 
                                                           };

    // --- Static Reflection Information ---------------------------------------
    private static ElementTypeDescription elementTypeDescription = null;


    // --- Constructors ---------------------------------------------------------
    protected ChannelLogInputExtinguishingElem(DsElementInitializerObject dsElementInitializerObject) {
        // Only the parent's protected constructor is reached, so the parent's initArrays never
        // runs; only this class's version allocates the arrays.
        super(dsElementInitializerObject);

        // This static field is separate from the parent's private field of the same name, so it
        // needs its own lazy build.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Create an element via constructor. Does set the fields.
     * @param propertiesAndReferences contains Properties or References in a Map
     */
    public ChannelLogInputExtinguishingElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays are allocated before setFields, so values land in arrays sized for this type.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Create an element via decoding.
     * @param buffer buffer contains encoded Data. To be decoded in this constructor.
     */
    public ChannelLogInputExtinguishingElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // As with the map constructor, the arrays must exist before decode fills them.
        initArrays();
        decode(buffer);
    }

    public ChannelLogInputExtinguishingElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

     // --- Methods to create the type description ---------------------------------------------------------
    private static void createElementTypeDescription(){
        // Only reference index 0 is replaced; no property index is overwritten, so properties are
        // joined by plain copying below.
        final int[] overwrittenReferenceIndexList = {0};
        
        final PropertyDescription[] propertyList = new PropertyDescription[0];
        final ReferenceDescription[] referenceList = new ReferenceDescription[1];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // Matches the parent's physicalChannel description except that the second-to-last number
        // is 33, where the parent passes 34.
        referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription(
                                    "physicalChannel",
                                    FeatureCategory.CONFIG,
                                    "ReferencablePhysicalChannelInterface",
                                    true,
                                    true,
                                    false,
                                    "PanelElem",
                                    "logicalChannel",
                                    true,
                                    false,
                                    0,
                                    1,
                                    true,
                                    0,
                                    33,
                                    AbstractDsElement.elementServices.getFeatureCodecReference());
        final CommandInfo[] commandInfos = new CommandInfo[]{
                                    CommandPoolImpl.rqRemoveDevice,
                                    CommandPoolImpl.rqSetCustomerText,
                                    };

            // --- Nun File-spezifische Änderungen an den Arrays ------------------------------
        final PropertyDescription[] fatherProperties = ChannelLogInputExtinguishingBaseElem.elementTypeDescription().getPropertyList();
        // With no new properties, the father's entries keep their positions, so the inherited
        // setters' fixed indices 30 and 31 resolve to the same descriptions through
        // getElementTypeDescription().
        final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
        System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
        System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);
        final ReferenceDescription[] fatherReferences = ChannelLogInputExtinguishingBaseElem.elementTypeDescription().getReferenceList();
        // The target size is fatherReferences.length + 1 - 1. With N father references the result
        // still holds N entries, and the slot named in overwrittenReferenceIndexList is passed to
        // copyFeatureList along with the new description.
        final List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length+referenceList.length-overwrittenReferenceIndexList.length);
        final ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length+referenceList.length-overwrittenReferenceIndexList.length]);
        final ChildGroupDescription[] fatherChildGroups = ChannelLogInputExtinguishingBaseElem.elementTypeDescription().getChildGroupList();
        // Zero new child groups, so the merged array equals the father's, and the parent's group
        // indices 12 to 16 stay valid.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

        // Same discipline and category as the parent; only the name and the final number (55)
        // differ.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                                                                newReferenceList,
                                                                newChildGroupList,
                                                                commandInfos,
                                                                Discipline.FIRE,
                                                                ElementCategory.INPUT_EXTINGUISHING,
                                                                "ChannelLogInputExtinguishingElem",
                                                                false,
                                                                55);
    }

    private void initArrays(){
        // Sizes match the counts above: 11 ints, 7 longs, 3 booleans, 1 byte, 11 objects, 17 child
        // groups and 1 reference.
        featureArray.intProperties = new int[11];
        // Seven longs cover the parent's indices 5 and 6, which hold extinguishingEvalDelay and
        // incorrectStateDelay.
        featureArray.longProperties = new long[7];
        featureArray.booleanProperties = new boolean[3];
        featureArray.byteProperties = new byte[1];
        featureArray.objectProperties = new Object[11];
        featureArray.childGroupList = createList(17);
        featureArray.referenceList = createList(1);
        // Dispatches to the parent's override, which zeroes those two long slots after its own
        // super call.
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the ElementTypeDescription of this instance.
     * @return the ElementTypeDescription of this instance.
     */
    public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription() {
        // Returns this class's description rather than the parent's, so inherited code that calls
        // this method sees the merged lists.
        return elementTypeDescription;
    }

    /**
     * Returns the ElementTypeDescription for this type.
     * @return the ElementTypeDescription for this type.
     */
    public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription() {
        // Called from the constructor and by any subclass that merges its own description from
        // this one.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns all externally relevant element names of this instance.
     * @return names of all super element names.
     */
    public String[] getSuperElements() {
        // A copy is returned so callers cannot change the static array shared by all instances.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

     /**
      * Adds no command constants to those the parent interface defines.
      */
     public interface Commands extends ChannelLogInputExtinguishingBaseElem.Commands {
    }
}
