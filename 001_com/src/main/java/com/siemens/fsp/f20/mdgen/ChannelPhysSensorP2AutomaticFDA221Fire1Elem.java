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
 * ElementType ChannelPhysSensorP2AutomaticFDA221Fire1Elem
 *
 *
 */
public class ChannelPhysSensorP2AutomaticFDA221Fire1Elem extends ChannelPhysSensorP2AutomaticFDA221BaseElem implements AutoConfigurableFDAChannelInterface {

    
    /** number of int properties stored by this element */
    private static final int INT_PROPERTIES_COUNT = 14;
    
    /** number of long properties stored by this element */
    private static final int LONG_PROPERTIES_COUNT = 4;

    /** number of boolean properties stored by this element */
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;    

    /** number of byte properties stored by this element */
    private static final int BYTE_PROPERTIES_COUNT = 1;    

    /** number of object properties stored by this element */
    private static final int OBJECT_PROPERTIES_COUNT = 12;

    /** Property index of sensorOperatingModeFDA  */
    protected static final int OBJECT_sensorOperatingModeFDA = 11;    

    /** number of described child groups */
    private static final int CHILD_GROUPS_COUNT = 2;

    /** number of described references */
    private static final int REFERENCES_COUNT = 1;

    /**
     * Names this type answers to: its own name first, then every ancestor class and interface in
     * alphabetical order, AutoConfigurableFDAChannelInterface among them. It must match the
     * extends and implements clauses; callers only ever receive a copy.
     */
    private static final String[] superElements = { 
            "ChannelPhysSensorP2AutomaticFDA221Fire1Elem",
            "ApplicationObjectInterface",
            "AutoConfigurableFDAChannelInterface",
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
     * Built lazily by createElementTypeDescription and shared by all instances. The null check and
     * the assignment are not synchronized, so two threads starting at once may each build one, and
     * the last assignment wins.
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
    protected ChannelPhysSensorP2AutomaticFDA221Fire1Elem(DsElementInitializerObject dsElementInitializerObject)  {
        super(dsElementInitializerObject);

        // Only the first constructed instance builds the description, unless
        // elementTypeDescription() has already built it through the static path.
        if (elementTypeDescription==null) {
            ChannelPhysSensorP2AutomaticFDA221Fire1Elem.createElementTypeDescription();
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
    public ChannelPhysSensorP2AutomaticFDA221Fire1Elem(Map propertiesAndReferences) throws QuickletException  {
        // Chains to the protected constructor first, so the type description exists before the
        // storage arrays are sized and the record's fields are set.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before setFields writes into them; without this step setFields
        // would have no storage to fill.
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
    public ChannelPhysSensorP2AutomaticFDA221Fire1Elem(DecodeData buffer) throws QuickletException  {
        this(AbstractDsElement.dsElementInitializerObject);
        // Storage must be sized before decode reads values into it; the sizes come from the counts
        // above, not from the buffer.
        this.initArrays();
        this.decode(buffer);
    }

    /**
     *
     * Empty constructor
     *
     * @throws QuickletException  if the construction fails
     */
    public ChannelPhysSensorP2AutomaticFDA221Fire1Elem()  throws QuickletException {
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

        // Sized from the object count minus the ancestor's share: 12 - 10 = 2 slots, one for the
        // overwritten hwAddress and one for the new sensorOperatingModeFDA. If
        // OBJECT_PROPERTIES_COUNT changes, this size changes with it and no longer matches the two
        // entries filled below.
        propertyList = new PropertyDescription[OBJECT_PROPERTIES_COUNT - 10]; // this element has 2 new or overwritten properties
        // 1 - 1 = 0, so the empty array adds nothing when appended to the ancestor's references.
        referenceList = new ReferenceDescription[REFERENCES_COUNT - 1]; // this element has 0 new references
        // 2 - 2 = 0; the child groups are all inherited.
        childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT - 2]; // this element has 0 new child groups

        //******************************
        // Properties of this elementType

        try {
            // Replaces the ancestor's hwAddress at position 0 of its list, as
            // overwrittenPropertyIndexList states. Index 10 is the int slot that
            // initDerivedPropertiesArrays fills with 56.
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

            // Stored in object slot 11, the last one, which is why OBJECT_PROPERTIES_COUNT is 12
            // here. The enum Class is looked up once and cached in the static field. The default
            // value is SOM_AUTO.
            propertyList[1] = 
                elementServices.createPropertyDescription(
                    "sensorOperatingModeFDA",
                    ElementPropertyType.ENUM, // type 
                    FeatureCategory.CONFIG,   // fc
                    false,    // readonly
                    false,    // writeonly
                    1,        // minNOO
                    1,        // maxNOO
                    false,    // planningProposalBased
                    OBJECT_sensorOperatingModeFDA, 
                    34, 
                    sensorOperatingModeFDAEnumClass == null ? sensorOperatingModeFDAEnumClass = classForName("com.siemens.fsp.f20.mdgen.SensorOperatingModeFDAEnum") : sensorOperatingModeFDAEnumClass,
                    elementServices.getFeatureCodecEnum(),
                    SensorOperatingModeFDAEnum.SOM_AUTO);

        } catch (RuntimeException e) {
            // Any runtime failure while building a description is logged and rethrown, so the
            // class cannot be used with a description that is only partly built.
            String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ChannelPhysSensorP2AutomaticFDA221Fire1Elem"}, e); 
            AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysSensorP2AutomaticFDA221Fire1Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // Only the set-customer-text command is declared for this type.
        CommandInfo[] commandInfos = {
                CommandPoolImpl.rqSetCustomerText,
            };

        // ******************************
        // copy ancestor class properties

        PropertyDescription[] fatherProperties = ChannelPhysSensorP2AutomaticFDA221BaseElem.elementTypeDescription().getPropertyList();

        // Merges the ancestor properties with the new ones, with hwAddress replaced rather than
        // duplicated. The expected size works out to father + 2 - 1, one more entry than the
        // ancestor has.
        List newPropertys = AbstractDsElement.copyFeatureList(
                fatherProperties, 
                propertyList, 
                overwrittenPropertyIndexList, 
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

        // The typed array passed in already has the final length, so toArray fills it directly
        // rather than allocating a new one.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // ******************************
        // copy ancestor class references

        ReferenceDescription[] fatherReferences = ChannelPhysSensorP2AutomaticFDA221BaseElem.elementTypeDescription().getReferenceList();
        // References are only appended; since referenceList is empty, this is a plain copy of the
        // ancestor's.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // ******************************
        // copy ancestor class childGroups

        ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorP2AutomaticFDA221BaseElem.elementTypeDescription().getChildGroupList();

        // Child groups are appended in the same way; with no new groups this too is a copy of the
        // ancestor's.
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
                "ChannelPhysSensorP2AutomaticFDA221Fire1Elem",
                false,
                43);
    }

    /**
     *
     * initialize the property storage
     *
     */
    private void initArrays() {
        // These lengths must cover every index used by this class and its ancestors. Index 10 of
        // the int array and index 11 of the object array are written here.
        this.featureArray.intProperties     = new int   [INT_PROPERTIES_COUNT];
        this.featureArray.longProperties    = new long  [LONG_PROPERTIES_COUNT];
        this.featureArray.booleanProperties = new boolean [BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.byteProperties    = new byte [BYTE_PROPERTIES_COUNT];
        this.featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];

        // One slot for each described child group and reference, matching the counts above.
        this.featureArray.childGroupList    = this.createList(CHILD_GROUPS_COUNT);
        this.featureArray.referenceList     = this.createList(REFERENCES_COUNT);

        // Runs last, so derived values overwrite the freshly zeroed int array.
        this.initDerivedPropertiesArrays();
    }

    
    /**
     * Initializes the derived values in the integer array of this element.
     */
    protected void initDerivedPropertiesArrays() {
        // The ancestor fills its derived values first; this class then sets index 10 to its own
        // value.
        super.initDerivedPropertiesArrays();
        
        int[] derived = featureArray.intProperties;
        
        // derived int property at index 10
        derived[10] = 56;

    }
      

    /**
     *
     * Gets the ElementTypeDescription for this class.
     *
     * @return  the ElementTypeDescription for this class
     *
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Null until a constructor or elementTypeDescription() has run the lazy build.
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

        // Lets the description be built without creating an instance; the ancestor's description
        // is pulled in on the way.
        if (elementTypeDescription==null) {
            ChannelPhysSensorP2AutomaticFDA221Fire1Elem.createElementTypeDescription();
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
        // Returns a copy so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
        return arrayToReturn;
    }

    /**
     *
     * Gets the property <code>sensorOperatingModeFDA</code>
     *
     * @return the property value
     *
     */
    public SensorOperatingModeFDAEnum  getSensorOperatingModeFDA()  {
        // The cast assumes slot 11 holds a SensorOperatingModeFDAEnum or null. Before fields are
        // set or decoded, it is null.
        return (SensorOperatingModeFDAEnum ) this.featureArray.objectProperties[OBJECT_sensorOperatingModeFDA];

    }

    // cached Class object of the enum property type

    static Class sensorOperatingModeFDAEnumClass;

    /**
     * Turns a missing class into a linkage error, so a failed lookup stops class setup instead of
     * surfacing as a checked exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }


    /**
     * Command names of this element type.
     */
    public static interface Commands extends AutoConfigurableFDAChannelInterface.Commands,ChannelPhysSensorP2AutomaticFDA221BaseElem.Commands {
    }
}
