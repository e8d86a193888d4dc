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
 *
 * ElementType ChannelPhysSensorP2AutomaticFDA221Fire2Elem
 *
 *
 */
public class ChannelPhysSensorP2AutomaticFDA221Fire2Elem extends ChannelPhysSensorP2AutomaticFDA221BaseElem {

    
    /** number of int properties stored by this element */
    private static final int INT_PROPERTIES_COUNT = 14;
    
    /** number of long properties stored by this element */
    private static final int LONG_PROPERTIES_COUNT = 4;

    /** number of boolean properties stored by this element */
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;    

    /** number of byte properties stored by this element */
    private static final int BYTE_PROPERTIES_COUNT = 1;    

    /** number of object properties stored by this element */
    private static final int OBJECT_PROPERTIES_COUNT = 11;

    /** number of described child groups */
    private static final int CHILD_GROUPS_COUNT = 2;

    /** number of described references */
    private static final int REFERENCES_COUNT = 1;

    /**
     * Same list as the Fire1 type, minus AutoConfigurableFDAChannelInterface, since this class
     * does not implement it. Its own name comes first, then the ancestors in alphabetical order.
     */
    private static final String[] superElements = { 
            "ChannelPhysSensorP2AutomaticFDA221Fire2Elem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ChannelPhysElem",
            "ChannelPhysSensorElem",
            "ChannelPhysSensorP2AutomaticElem",
            "ChannelPhysSensorP2AutomaticFDA221BaseElem",
            "ChannelPhysSensorP2AutomaticFDAElem",
            "ChannelPhysSensorP2AutomaticFDAWithPSBaseElem",
            "ChannelPhysSensorP2Elem",
            "ChannelPhysWithProxyElem",
            "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface",
            "EposElement",
            "FC20Element",
            "InternalAiActivationInterface",
            "PhysicalElemInterface",
            "QbusInterface",
            "ReferencablePhysicalChannelInterface",
            "ReferenceableInterface",
            "SingleParameterSetInterface",
            };

    /**
     * Shared lazily built description. The check and the assignment are not synchronized, so
     * concurrent first use may build it twice.
     */
    private static ElementTypeDescription elementTypeDescription = null;


    /**
     *
     * Constructor for this element.
     * <p>
     * Creates the element type description on first use.
     *
     * @param dsElementInitializerObject the initializer passed to the super class
     */
    protected ChannelPhysSensorP2AutomaticFDA221Fire2Elem(DsElementInitializerObject dsElementInitializerObject)  {
        super(dsElementInitializerObject);

        // Only the first construction builds the description, unless the static accessor already
        // has.
        if (elementTypeDescription==null) {
            ChannelPhysSensorP2AutomaticFDA221Fire2Elem.createElementTypeDescription();
        }
    }

    /**
     *
     * Constructor for creating an element corresponding to the properties of a record.
     *
     * @param propertiesAndReferences the map containing the properties and
     *                                feature initializers to create the element
     *
     * @throws QuickletException if an error occurs during initialization.
     */
    public ChannelPhysSensorP2AutomaticFDA221Fire2Elem(Map propertiesAndReferences) throws QuickletException  {
        // Chains so the description exists before the arrays are sized and the fields are set.
        this(AbstractDsElement.dsElementInitializerObject);
        // The storage must exist before setFields writes into it.
        this.initArrays();
        this.setFields(propertiesAndReferences);
    }


    /**
     *
     * Constructor for decoding
     * <p>
     * Creates the element from the encoded data in the buffer.
     *
     * @param buffer the data to decode
     *
     * @throws QuickletException  if the construction fails
     */
    public ChannelPhysSensorP2AutomaticFDA221Fire2Elem(DecodeData buffer) throws QuickletException  {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must be sized before decode fills them.
        this.initArrays();
        this.decode(buffer);
    }

    /**
     *
     * Empty constructor
     *
     * @throws QuickletException  if the construction fails
     */
    public ChannelPhysSensorP2AutomaticFDA221Fire2Elem()  throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
    }


    /**
     * Builds the element type description from the ancestor's description
     * and the properties added or overwritten by this element type.
     */
    private static void createElementTypeDescription() {

        // new public properties
        PropertyDescription[] propertyList;

        // new references
        ReferenceDescription[] referenceList;

        // new child groups
        ChildGroupDescription[] childGroupList;

        //******************************
        // ElementCategory specific declaration

        int[] overwrittenPropertyIndexList = {
                0,  //hwAddress
        };

        // 11 - 10 = 1 slot, used only for the overwritten hwAddress. This type has no
        // sensorOperatingModeFDA, hence one object slot fewer than Fire1.
        propertyList = new PropertyDescription[OBJECT_PROPERTIES_COUNT - 10]; // this element has 1 overwritten property
        // 1 - 1 = 0: no references of its own.
        referenceList = new ReferenceDescription[REFERENCES_COUNT - 1]; // this element has 0 new references
        // 2 - 2 = 0: no child groups of its own.
        childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT - 2]; // this element has 0 new child groups

        //******************************
        // Properties of this elementType

        try {
            // Replaces the ancestor's hwAddress at list position 0; int slot 10 receives the
            // derived value 57.
            propertyList[0] = 
                elementServices.createPropertyDescription(
                    "hwAddress",
                    ElementPropertyType.INT, // type 
                    FeatureCategory.CONFIG,  // fc
                    false,    // readonly
                    true,     // writeonly
                    1,        // minNOO
                    1,        // maxNOO
                    false,    // planningProposalBased
                    10,       // property index
                    33, 
                    int.class, 
                    elementServices.getFeatureCodecInt(),
                    null);

        } catch (RuntimeException e) {
            // A failure during static setup is logged and rethrown, so no partly built description
            // is kept.
            String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ChannelPhysSensorP2AutomaticFDA221Fire2Elem"}, e); 
            AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysSensorP2AutomaticFDA221Fire2Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        CommandInfo[] commandInfos = {
                CommandPoolImpl.rqSetCustomerText,
            };

        // ******************************
        // copy ancestor class properties

        PropertyDescription[] fatherProperties = ChannelPhysSensorP2AutomaticFDA221BaseElem.elementTypeDescription().getPropertyList();

        // Expected size is father + 1 - 1, which equals the ancestor's count, since this type only
        // replaces an entry.
        List newPropertys = AbstractDsElement.copyFeatureList(
                fatherProperties, 
                propertyList, 
                overwrittenPropertyIndexList, 
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

        // The typed array has the exact length, so toArray fills it in place.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // ******************************
        // copy ancestor class references

        ReferenceDescription[] fatherReferences = ChannelPhysSensorP2AutomaticFDA221BaseElem.elementTypeDescription().getReferenceList();
        // Appending an empty list leaves a copy of the ancestor's references.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // ******************************
        // copy ancestor class childGroups

        ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorP2AutomaticFDA221BaseElem.elementTypeDescription().getChildGroupList();

        // Likewise a copy of the ancestor's child groups.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // ******************************

        elementTypeDescription =
            elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.CHANNEL_PHYS,
                "ChannelPhysSensorP2AutomaticFDA221Fire2Elem",
                false,
                42);
    }

    /**
     *
     * initialize the property storage
     *
     */
    private void initArrays() {
        // The lengths must cover every index used by this class and its ancestors, including int
        // index 10.
        this.featureArray.intProperties     = new int   [INT_PROPERTIES_COUNT];
        this.featureArray.longProperties    = new long  [LONG_PROPERTIES_COUNT];
        this.featureArray.booleanProperties = new boolean [BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.byteProperties    = new byte [BYTE_PROPERTIES_COUNT];
        this.featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];

        this.featureArray.childGroupList    = this.createList(CHILD_GROUPS_COUNT);
        this.featureArray.referenceList     = this.createList(REFERENCES_COUNT);

        // Called last, so the derived values are not wiped by the fresh arrays.
        this.initDerivedPropertiesArrays();
    }

    
    /**
     * Initializes the derived values in the integer array of this element.
     */
    protected void initDerivedPropertiesArrays() {
        // The ancestor sets its derived values first; index 10 is then set to this type's value,
        // which differs from Fire1's 56.
        super.initDerivedPropertiesArrays();
        
        int[] derived = featureArray.intProperties;
        
        // derived int property at index 10
        derived[10] = 57;

    }
      

    /**
     *
     * Gets the ElementTypeDescription for this class.
     *
     * @return  the ElementTypeDescription for this class
     *
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     *
     * Gets the ElementTypeDescription for this class. In contrast to the method
     * getElementTypeDescription this static method can be used without creating a 
     * Object of this class.
     *
     * @return  the ElementTypeDescription for this class
     *
     */
    public static ElementTypeDescription elementTypeDescription() {

        // The static path builds the description without creating an instance.
        if (elementTypeDescription==null) {
            ChannelPhysSensorP2AutomaticFDA221Fire2Elem.createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     *
     * Gets all the superelement names for this class.
     *
     * @return  a copy of the super elementNames for this class
     *
     */
    public String[] getSuperElements() {
        // Defensive copy of the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
        return arrayToReturn;
    }

    /**
     * Command names of this element type.
     */
    public static interface Commands extends ChannelPhysSensorP2AutomaticFDA221BaseElem.Commands {
    }
}
