/*
 * Defines an abstract physical output channel element in the fire discipline whose hardware
 * address, category and type are fixed for the type rather than configured per instance. Its
 * lazily built ElementTypeDescription merges three new int descriptions (hwAddress, hwCategory,
 * hwType) into the parent's property list through copyFeatureList, using three overwritten
 * indices. The merged list is sized at the parent's length. Each public constructor allocates the
 * feature arrays through initArrays, whose last step writes the fixed values 3, 30 and 402 into
 * int slots 10 to 12, the slots those descriptions point to.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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

/**
 * Implementation framework for ChannelPhysOutputAlarmIndicatorElem.
 */ 
public abstract class ChannelPhysOutputAlarmIndicatorElem extends ChannelPhysOutputElem {
    /**
     * Per-instance array sizes used by initArrays. The 13 ints cover slots 0 to 12, including the
     * three fixed hardware slots.
     */
    private static final int INT_PROPERTIES_COUNT = 13;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * 11 object slots; ChannelPhysOutputAlarmIndicatorCommonElem raises this to 13 for its two
     * enum values.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 11;

    private static final int CHILD_GROUPS_COUNT = 2;

    private static final int REFERENCES_COUNT = 1;

    /**
     * Supertype names reported by getSuperElements, own name first.
     */
    private static final String[] superElements = new String[] {
        "ChannelPhysOutputAlarmIndicatorElem", "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
        "ChannelPhysElem", "ChannelPhysOutputElem",
        "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface", "EposElement", "FC20Element",
        "PhysicalElemInterface", "QbusInterface",
        "ReferencablePhysicalChannelInterface", "ReferenceableInterface"};

    /**
     * Class-wide description, shared by all instances and separate from the subclass's field of
     * the same name.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    

    /**
     * Instantiation with an internal initialization object (only for internal use).
     */
    protected ChannelPhysOutputAlarmIndicatorElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Only builds the type description; array allocation is left to initArrays in the public
        // constructors.
        if (ChannelPhysOutputAlarmIndicatorElem.elementTypeDescription == null) {
            ChannelPhysOutputAlarmIndicatorElem.createElementTypeDescription();
        }
    }

    /**
     * Instantiation with an external built initialization object (only for internal use).
     */
    public ChannelPhysOutputAlarmIndicatorElem(
        final Map propertiesAndReferences)
        throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before setFields or decode stores values in them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public ChannelPhysOutputAlarmIndicatorElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public ChannelPhysOutputAlarmIndicatorElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the description from the parent's, merging in three int property descriptions for the
     * entries marked as overwritten.
     */
    private static void createElementTypeDescription() {
        int[] overwrittenPropertyIndexList;
        overwrittenPropertyIndexList = new int[3];
    
        // Marks three entries as overwritten; their count is subtracted when sizing the merged
        // list.
        overwrittenPropertyIndexList[0] = 0;
        overwrittenPropertyIndexList[1] = 1;
        overwrittenPropertyIndexList[2] = 2;
        
        PropertyDescription[] propertyList = new PropertyDescription[3];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    
        try {
            // hwAddress uses int slot 10 and the number 31. Its default is null because the value
            // comes from initDerivedPropertiesArrays.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "hwAddress",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    10,
                    31,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            // hwCategory: int slot 11, number 32.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                    "hwCategory",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    11,
                    32,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            // hwType: int slot 12, number 33.
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                    "hwType",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    12,
                    33,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
        } catch (RuntimeException e) {
            // Logged at ERROR and rethrown with only the message, so the constructor or accessor
            // that triggered the build fails.
            String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"ChannelPhysOutputAlarmIndicatorElem"},
                    e);
    
            AbstractDsElement.log.logp(
                    Level.ERROR,
                    "ChannelPhysOutputAlarmIndicatorElem",
                    "static()",
                    msg.toString());
    
            throw new RuntimeException(msg);
        }
    
        CommandInfo[] commandInfos = new CommandInfo[1];
    
        commandInfos[0] = CommandPoolImpl.rqSetCustomerText;
    
        final PropertyDescription[] fatherProperties = ChannelPhysOutputElem.elementTypeDescription().getPropertyList();
        final List newPropertys;
        final PropertyDescription[] newPropertyList;
    
        // With N parent properties the size is N + 3 − 3 = N, so the three new descriptions take
        // existing places instead of lengthening the list. The toArray target uses the same size.
        newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
                                                propertyList,
                                                overwrittenPropertyIndexList,
                                                (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
        newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                                                                             - overwrittenPropertyIndexList.length]);
    
    
        // No references or child groups are added, so these copies reproduce the parent's lists.
        final ReferenceDescription[] fatherReferences = ChannelPhysOutputElem.elementTypeDescription().getReferenceList();
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    
        final ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
        // Assigned only after every step succeeds, so a failed build leaves the field null and is
        // retried on the next call.
        ChannelPhysOutputAlarmIndicatorElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.CHANNEL_PHYS,
                "ChannelPhysOutputAlarmIndicatorElem",
                false,
                39);
    }

    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        featureArray.referenceList = createList(REFERENCES_COUNT);

        // Runs after allocation, so the overridable method can write into arrays that already
        // exist.
        initDerivedPropertiesArrays();
    }

    
    /**
     * Initializes in featureArray the fixed hardware address, category and type values.
     */    
    protected void initDerivedPropertiesArrays() {
        
        // The parent writes its values first, so the assignments below win if it touches the same
        // slots.
        super.initDerivedPropertiesArrays();
    
        // Fixed values for slots 10, 11 and 12, the storage slots of hwAddress, hwCategory and
        // hwType. The CommonElem subclass does not override this method, so its instances get the
        // same values.
        featureArray.intProperties[10] = 3;
        featureArray.intProperties[11] = 30;
        featureArray.intProperties[12] = 402;
    }
    
    
    /**
     * {@inheritDoc} 
     */
    public ElementTypeDescription getElementTypeDescription() {
        return ChannelPhysOutputAlarmIndicatorElem.elementTypeDescription;
    }


    /**
     * Returns the element type description for the basic interfaces implementation (only for internal use).
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets the description be obtained without an instance, as the subclass does when building
        // its own.
        if (ChannelPhysOutputAlarmIndicatorElem.elementTypeDescription == null) {
            ChannelPhysOutputAlarmIndicatorElem.createElementTypeDescription();
        }
        return ChannelPhysOutputAlarmIndicatorElem.elementTypeDescription;
    }

    /**
     * {@inheritDoc} 
     */
    public String[] getSuperElements() {
        // Returns a copy, so callers cannot change the static array shared by every instance.
        final String[] arrayToReturn = new String[superElements.length];    
    
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    
        return arrayToReturn;
    }
    

    

    /**
     * Command interface of the element.
     */
    public interface Commands extends ChannelPhysOutputElem.Commands {
    }
}
