/*
 * Describes one detector device element type and holds the data of each instance, building on
 * DeviceP2DetectorElem. The first time it is needed, a single static ElementTypeDescription is
 * built from the father type's description: three father property entries are replaced, eleven
 * property entries and three child groups are added, and seven commands are attached. Each
 * instance keeps its values in the inherited featureArray, whose typed arrays are sized by the
 * count constants here and filled with defaults before a map or a decoded buffer writes over them.
 * Getters read slots by the index constants, and setters lock the element, write only on change,
 * persist some config values and notify watches.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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

public class DeviceP2DetectorOOH740ExElem
    extends DeviceP2DetectorElem
    implements ExternalAiInterface
             , SintesoVersionInterface
             , AutoConfigurationInterface
             , LimitSwitchInterface
             , DiagnosticDetectorSoilingInterface
             , MaxCurrentCapabilityInterface
{

    /**
     * The *_COUNT constants size the per-instance arrays in initArrays and must exceed every slot
     * index in use, the father's and the ones declared here. For example, INT_PROPERTIES_COUNT of
     * 22 leaves room for the new int slots 20 and 21.
     */
    private static final int INT_PROPERTIES_COUNT = 22;
    protected static final int INT_compensationValue = 20;
    protected static final int INT_operatingYears = 21;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 8;
    /**
     * The new boolean slots 4 to 7 come after the father's slots, so BOOLEAN_PROPERTIES_COUNT of 8
     * ends right after slot 7.
     */
    protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;
    protected static final int BOOLEAN_fd20mp1_sp1 = 5;
    protected static final int BOOLEAN_fd20mp2_0 = 6;
    protected static final int BOOLEAN_is1500mASupported = 7;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 15;
    protected static final int OBJECT_compensationLevel = 13;
    protected static final int OBJECT_externalAiDirectActivation = 14;
    /**
     * Child group slots 4 to 6 follow the father's groups, and CHILD_GROUPS_COUNT of 7 sizes each
     * instance's child group list to reach slot 6.
     */
    private static final int CHILD_GROUPS_COUNT = 7;
    protected static final int childGroup_externalAi = 4;
    protected static final int childGroup_inputP2LimitSwitch = 5;
    protected static final int childGroup_sensor = 6;
    /**
     * No references are declared by this type (its local reference list is empty); this count only
     * sizes the instance's reference list.
     */
    private static final int REFERENCES_COUNT = 1;





    /**
     * The public constructors all end up here: the superclass sets up the element, then the shared
     * description is built if no earlier call has built it, so getElementTypeDescription returns a
     * value afterwards.
     */
    protected DeviceP2DetectorOOH740ExElem( final DsElementInitializerObject init )
    {
        super( init );
        if ( elementTypeDescription == null )
        {
            createElementTypeDescription();
        }
    }


    /**
     * The arrays must exist and hold defaults before setFields runs, because setFields writes the
     * map's values into those same slots.
     */
    public DeviceP2DetectorOOH740ExElem( final Map propertiesAndReferences )
        throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        setFields( propertiesAndReferences );
    }


   
    /**
     * Same order as the map constructor: arrays and defaults first, then decode fills the slots
     * from the encoded buffer.
     */
    public DeviceP2DetectorOOH740ExElem( final DecodeData buffer )
        throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        decode( buffer );
    }


    
    /**
     * Builds an element that holds only the default values set by initArrays.
     */
    public DeviceP2DetectorOOH740ExElem()
    throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
    }

    //the super  element types
    private static final String[] superElements = new String[]{"DeviceP2DetectorOOH740ExElem",
    "ApplicationObjectInterface",
    "AutoConfigurationInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "DeviceElem",
    "DeviceInterface",
    "DeviceP2DetectorElem",
    "DeviceP2Elem",
    "DiagnosticDetectorSoilingInterface",
    "EposElement",
    "ExchangeDateInterface",
    "ExternalAiBaseInterface",
    "ExternalAiInterface",
    "FC20Element",
    "LimitSwitchInterface",
    "MaxCurrentCapabilityInterface",
    "PairedDeviceInterface",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferenceableInterface",
    "SintesoVersionInterface"
    };

    /**
     * Shared by all instances. It stays null until createElementTypeDescription finishes, which
     * happens in the protected constructor or in elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;



    //add references to enum classes


    static Class compensationLevelEnumClass;
    /**
     * Filled lazily by the ternaries in createElementTypeDescription. The first use loads the
     * class by name through loadClass and stores it here, and later uses take the stored value
     * without loading again.
     */
    static Class channelDirectActivationEnumClass;

    //static childgroups
    static Class dsElementClass;

    /**
     * creates the element type description from the father's description
     * and the features of this element.
     */
    private static void createElementTypeDescription()
    {
        // Positions in the father's property list that are replaced by entries of propertyList.
        // Their count is subtracted from the merged size below, so a father list of N entries plus
        // these 11 becomes N + 8.
        final int[] overwrittenPropertyIndexList = {6, 7, 8};
        // Holds the eleven new or replacing properties. Entries 6 to 8 are the hw* descriptions
        // that use the inherited int slots 15, 16 and 7.
        final PropertyDescription propertyList[] = new PropertyDescription[11];
        final ReferenceDescription referenceList[] = new ReferenceDescription[0];
        // Holds the three child groups, which are appended after the father's groups in the merged
        // list.
        final ChildGroupDescription childGroupList[] = new ChildGroupDescription[3];



        // Only the property creation is guarded here. Because elementTypeDescription is assigned
        // only at the very end, a failure leaves it null, and the next caller of
        // elementTypeDescription() tries the whole build again.
        try
        {
            // Enum property kept in object slot 13, with NORMAL as the description default.
            // initDerivedPropertiesArrays sets the same default on each instance.
            propertyList[0] = elementServices.createPropertyDescription
                 ("compensationLevel",   //compensationLevel
                  ElementPropertyType.ENUM,
                  FeatureCategory.PROCESS,
                  false,
                  true,
                  1,
                  1,
                  false,
                  //OBJECT_compensationLevel
                  DeviceP2DetectorOOH740ExElem.OBJECT_compensationLevel,
                  41,
                  //either primitiv type or modelled class, e.g. int.class
                  compensationLevelEnumClass == null ?
                     compensationLevelEnumClass = loadClass(
                        "com.siemens.fsp.f20.mdgen.CompensationLevelEnum") :
                     compensationLevelEnumClass
                   ,
                  elementServices.getFeatureCodecEnum(),
                  CompensationLevelEnum.NORMAL);

           // Int property in slot 20. The description gives no default, so the instance default of
           // 65535 comes only from initDerivedPropertiesArrays.
           propertyList[1] = elementServices.createPropertyDescription
                 ("compensationValue",   //compensationValue
                  ElementPropertyType.INT,
                  FeatureCategory.PROCESS,
                  false,
                  true,
                  1,
                  1,
                  false,
                  //INT_compensationValue
                  DeviceP2DetectorOOH740ExElem.INT_compensationValue,
                  42,
                  //either primitiv type or modelled class, e.g. int.class
                  int.class
                   ,
                  elementServices.getFeatureCodecInt(),
                  null);

           // Enum property kept in object slot 14, with NO_ACTIVATION as the description default.
           // Unlike its neighbours it passes false as the fifth argument, and this class offers no
           // setter for it.
           propertyList[2] = elementServices.createPropertyDescription
                 ("externalAiDirectActivation",   //externalAiDirectActivation
                  ElementPropertyType.ENUM,
                  FeatureCategory.CONFIG,
                  false,
                  false,
                  1,
                  1,
                  false,
                  //	OBJECT_externalAiDirectActivation
                 	DeviceP2DetectorOOH740ExElem.OBJECT_externalAiDirectActivation,
                  43,
                  //either primitiv type or modelled class, e.g. int.class
                  channelDirectActivationEnumClass == null ?
                        channelDirectActivationEnumClass = loadClass(                    
                            "com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum") :
                     channelDirectActivationEnumClass
                   ,
                  elementServices.getFeatureCodecEnum(),
                  ChannelDirectActivationEnum.NO_ACTIVATION);

           // The three boolean config properties in slots 4, 5 and 6 have setters below that write
           // each change through storePersistentValue.
           propertyList[3] = elementServices.createPropertyDescription
                 ("externalAiOnDetectorOrWalkTest",   //externalAiOnDetectorOrWalkTest
                  ElementPropertyType.BOOLEAN,
                  FeatureCategory.CONFIG,
                  false,
                  true,
                  1,
                  1,
                  false,
                  //	BOOLEAN_externalAiOnDetectorOrWalkTest
                   DeviceP2DetectorOOH740ExElem.BOOLEAN_externalAiOnDetectorOrWalkTest,
                  44,
                  //either primitiv type or modelled class, e.g. int.class
                  boolean.class
                   ,
                  elementServices.getFeatureCodecBoolean(),
                  null);

           propertyList[4] = elementServices.createPropertyDescription
                 ("fd20mp1_sp1",   //fd20mp1_sp1
                  ElementPropertyType.BOOLEAN,
                  FeatureCategory.CONFIG,
                  false,
                  true,
                  1,
                  1,
                  false,
                  //	BOOLEAN_fd20mp1_sp1
                   DeviceP2DetectorOOH740ExElem.BOOLEAN_fd20mp1_sp1,
                  45,
                  //either primitiv type or modelled class, e.g. int.class
                  boolean.class
                   ,
                  elementServices.getFeatureCodecBoolean(),
                  null);

           propertyList[5] = elementServices.createPropertyDescription
                 ("fd20mp2_0",   //fd20mp2_0
                  ElementPropertyType.BOOLEAN,
                  FeatureCategory.CONFIG,
                  false,
                  true,
                  1,
                  1,
                  false,
                  //	BOOLEAN_fd20mp2_0
                   DeviceP2DetectorOOH740ExElem.BOOLEAN_fd20mp2_0,
                  46,
                  //either primitiv type or modelled class, e.g. int.class
                  boolean.class
                   ,
                  elementServices.getFeatureCodecBoolean(),
                  null);

           // Uses the literal inherited slot 15 because no local constant exists for it.
           // initDerivedPropertiesArrays writes 2 into the same slot, so the two places must stay
           // in step.
           propertyList[6] = elementServices.createPropertyDescription
                 ("hwSalesChannel",   //hwSalesChannel
                  ElementPropertyType.INT,
                  FeatureCategory.CONFIG,
                  false,
                  true,
                  1,
                  1,
                  false,
                  //INT_hwSalesChannel
                  15,
                  47,
                  //either primitiv type or modelled class, e.g. int.class
                  int.class
                   ,
                  elementServices.getFeatureCodecInt(),
                  null);

           // Inherited int slot 16, which initDerivedPropertiesArrays sets to 14 for this type.
           propertyList[7] = elementServices.createPropertyDescription
                 ("hwSubType",   //hwSubType
                  ElementPropertyType.INT,
                  FeatureCategory.CONFIG,
                  false,
                  true,
                  1,
                  1,
                  false,
                  //INT_hwSubType
                  16,
                  48,
                  //either primitiv type or modelled class, e.g. int.class
                  int.class
                   ,
                  elementServices.getFeatureCodecInt(),
                  null);

           // Inherited int slot 7, which initDerivedPropertiesArrays sets to 18 for this type.
           propertyList[8] = elementServices.createPropertyDescription
                 ("hwType",   //hwType
                  ElementPropertyType.INT,
                  FeatureCategory.CONFIG,
                  false,
                  true,
                  1,
                  1,
                  false,
                  //	INT_hwType
                   7,
                  49,
                  //either primitiv type or modelled class, e.g. int.class
                  int.class
                   ,
                  elementServices.getFeatureCodecInt(),
                  null);

           // Boolean slot 7, which each instance starts as true.
           propertyList[9] = elementServices.createPropertyDescription
                 ("is1500mASupported",   //is1500mASupported
                  ElementPropertyType.BOOLEAN,
                  FeatureCategory.CONFIG,
                  false,
                  true,
                  1,
                  1,
                  false,
                  //	BOOLEAN_is1500mASupported
                   DeviceP2DetectorOOH740ExElem.BOOLEAN_is1500mASupported,
                  50,
                  //either primitiv type or modelled class, e.g. int.class
                  boolean.class
                   ,
                  elementServices.getFeatureCodecBoolean(),
                  null);

           // Process value kept as a plain int in slot 21 under the FLOATTHREEDECIMALPLACESASINT
           // property type. setOperatingYears and getOperatingYears pass that int through
           // unchanged.
           propertyList[10] = elementServices.createPropertyDescription
                 ("operatingYears",   //operatingYears
                  ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
                  FeatureCategory.PROCESS,
                  false,
                  true,
                  1,
                  1,
                  false,
                  //INT_operatingYears
                  DeviceP2DetectorOOH740ExElem.INT_operatingYears,
                  51,
                  //either primitiv type or modelled class, e.g. int.class
                  int.class
                   ,
                  elementServices.getFeatureCodecInt(),
                  null);


        }
        catch (final RuntimeException e)
        {
            // The message combines the static-init error constant, this element's name and the
            // caught exception.
            final String msg = getErrorMessage(
                              ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                              (new String[] {"DeviceP2DetectorOOH740ExElem"} ),
                              e);
            // The failure is logged before it is rethrown, so it is recorded even when the build
            // was triggered from a constructor.
            log.logp(Level.ERROR,
                "DeviceP2DetectorOOH740ExElem",
                "static()",
                msg.toString());
            // The new exception carries only the composed message text; the caught exception is
            // used only to build that text.
            throw new RuntimeException(msg);
        }


        // Optional referenced group of 0 to 1 ChannelPhysOutputExternalAiP2Elem children, and the
        // only group here marked multiComposition. It is stored at child group slot 4.
        childGroupList
            [0] = elementServices.createChildGroupDescription
            ("externalAi", //ChildGroupName
             FeatureCategory.CONFIG,
             "ChannelPhysOutputExternalAiP2Elem", //ChildGroupKeyName
             //external
             true, //referenced
             //min
             0,
             //max
             1,
             //multiComposition
             true,
             DeviceP2DetectorOOH740ExElem.childGroup_externalAi,
             57,
             //DsElement.class
             dsElementClass == null ?
                     dsElementClass = loadClass(
                    "com.siemens.fsp.epos.ds.DsElement") :
                 dsElementClass,
             elementServices.getFeatureCodecChildGroup());

        // Mandatory group holding exactly one limit switch input (min and max both 1), read
        // through getSingle.
        childGroupList
            [1] = elementServices.createChildGroupDescription
            ("inputP2LimitSwitch", //ChildGroupName
             FeatureCategory.CONFIG,
             "ChannelPhysInputP2LimitSwitchWithoutCOElem", //ChildGroupKeyName
             //external
             true, //referenced
             //min
             1,
             //max
             1,
             //multiComposition
             false,
             DeviceP2DetectorOOH740ExElem.childGroup_inputP2LimitSwitch,
             58,
             //DsElement.class
             dsElementClass == null ?
                     dsElementClass = loadClass(
                    "com.siemens.fsp.epos.ds.DsElement") :
                 dsElementClass,
             elementServices.getFeatureCodecChildGroup());

        // Mandatory group holding exactly one sensor (min and max both 1), read through getSingle.
        childGroupList
            [2] = elementServices.createChildGroupDescription
            ("sensor", //ChildGroupName
             FeatureCategory.CONFIG,
             "ChannelPhysSensorP2AutomaticSLineWiredElem", //ChildGroupKeyName
             //external
             true, //referenced
             //min
             1,
             //max
             1,
             //multiComposition
             false,
             DeviceP2DetectorOOH740ExElem.childGroup_sensor,
             59,
             //DsElement.class
             dsElementClass == null ?
                     dsElementClass = loadClass(
                    "com.siemens.fsp.epos.ds.DsElement") :
                 dsElementClass,
             elementServices.getFeatureCodecChildGroup());


         //create Command IDs
        final CommandInfo[] commandInfos = new CommandInfo[]{
            CommandPoolImpl.rqDisableRawDataLogging
                , CommandPoolImpl.rqEnableRawDataSet1Logging
                , CommandPoolImpl.rqEnableRawDataSet2Logging
                , CommandPoolImpl.rqEnableRawDataSet3Logging
                , CommandPoolImpl.rqRemoveDevice
                , CommandPoolImpl.rqReportSoiling
                , CommandPoolImpl.rqSetCustomerText
                        };


        //modify properties
        final PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
        // Merges the father's properties with the eleven here, letting the entries replace the
        // father positions 6, 7 and 8. The size passed is the expected merged length.
        final List newPropertys = copyFeatureList
                (fatherProperties, propertyList, overwrittenPropertyIndexList,
                        (fatherProperties.length + propertyList.length -
                                overwrittenPropertyIndexList.length));
        // The target array is sized to the same merged length, so the result has exactly the
        // expected number of entries.
        final PropertyDescription[] newPropertyList =
            (PropertyDescription[])newPropertys.toArray(new PropertyDescription[
                         fatherProperties.length + propertyList.length -
                         overwrittenPropertyIndexList.length]);

     // The father's references come first, followed by this type's, of which there are none. The
     // result therefore holds the father's entries.
     final ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
      final ReferenceDescription[] newReferenceList = new ReferenceDescription
                [fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                    referenceList.length);

      // The three new groups land after the father's groups, giving a list of the father's count
      // plus 3.
      final ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
      final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription
               [fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
                    childGroupList.length);


      // Assigning the shared field last means the description is published only when every part
      // was built without an exception.
      elementTypeDescription = elementServices.createElementTypeDescription
      (newPropertyList, newReferenceList, newChildGroupList, commandInfos,
              							Discipline.FIRE,
              							ElementCategory.DEVICE_P2_EN,
              							"DeviceP2DetectorOOH740ExElem",
              							false,
              							67);


    }
    
    /**
     * create all needed arrays and set default values for derived properties.
     */
    private void initArrays()
    {

        // Fresh arrays sized for this type. Numeric slots start at 0, booleans at false and object
        // slots at null, until initDerivedPropertiesArrays applies the defaults.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Defaults must come after allocation because they are written into these arrays.
        initDerivedPropertiesArrays();
    }


    /**
     *  init all derived property arrays with the default values of this element.
     */
    protected void initDerivedPropertiesArrays()
    {
        // The father's defaults are applied first, so the assignments below win in any slot the
        // father also sets, such as 7, 15 and 16.
        super.initDerivedPropertiesArrays();

        featureArray.objectProperties[OBJECT_compensationLevel] = CompensationLevelEnum.NORMAL;
        featureArray.intProperties[INT_compensationValue] = 65535;
        featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = true;
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
        // Operating years start at zero on a new element.
        featureArray.intProperties[INT_operatingYears] = 00000;
        
        // hwSalesChannel, hwSubType, hwType
        featureArray.intProperties[15] = 2;
        // Slots 16 and 7 (next line) are the same literal indices as the replacing hwSubType and
        // hwType descriptions, so changing a slot here requires the same change there.
        featureArray.intProperties[16] = 14;
        featureArray.intProperties[7] = 18;

    }


    /**
     * get the element type description of this element.
     * @return the ElementtypeDescription of this element.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns the shared static description. The protected constructor has already built it
        // for any existing instance.
        return elementTypeDescription;
    }


    /**
     * get the static element type description of this element.
     * @return the static ElementtypeDescription of this element.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Only the first call builds the description; later calls return the stored object
        // unchanged.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        
        return elementTypeDescription;
    }






    /**
     * get the identifiers of super elements
     * @return the identifiers of super elements
     */
    public String[] getSuperElements()
    {
        // Returns a new array each time, so a caller that changes it cannot alter the shared
        // superElements list.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
        return arrayToReturn;
    }

  /* access to features - Properties and ChildGroups */
    
    public CompensationLevelEnum getCompensationLevel()
    {
        // Casts object slot 13. It holds NORMAL until a setter, setFields or decode stores another
        // enum value.
        return (CompensationLevelEnum)featureArray.objectProperties[OBJECT_compensationLevel];
        
    }

    public int getCompensationValue()
    {
        // Raw int slot 20, which starts at 65535 on a new element.
        return featureArray.intProperties[INT_compensationValue];
    }

    public ChannelDirectActivationEnum getExternalAiDirectActivation()
    {
        // This type's initDerivedPropertiesArrays leaves slot 14 untouched, so the value is
        // whatever the father's defaults, setFields or decode put there, or null.
        return (ChannelDirectActivationEnum)featureArray.objectProperties
        [OBJECT_externalAiDirectActivation];
    }   
    
    public boolean getExternalAiOnDetectorOrWalkTest()
    {
        return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
    }

    public boolean getFd20mp1_sp1()
    {
        return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
    }

    public boolean getFd20mp2_0()
    {
        return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
    }
    
    public boolean getIs1500mASupported()
    {
        return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }

    public int getOperatingYears()
    {
        // Returns the stored int as is; see the property type note in the description above.
        return featureArray.intProperties[INT_operatingYears];
    }





    /**
     * Locks the element so the compare and write happen together. A null value throws
     * NullPointerException from equals. Watches are notified only on a real change, nothing is
     * persisted, and the result is true in every case that returns.
     */
    public final boolean setCompensationLevel( final CompensationLevelEnum value)
    {

        synchronized (this)    // lock the element
        {

            if (!value.equals(featureArray.objectProperties[OBJECT_compensationLevel]))
            {
                featureArray.objectProperties[OBJECT_compensationLevel] = value;
                notifyElementWatches();
            }
        }
        return true;
    }
    
    /**
     * Same pattern as setCompensationLevel for int slot 20: no persistence, a notification only on
     * change, and always true. For example, setting 65535 on a new element changes nothing and
     * sends no notification.
     */
    public final boolean setCompensationValue( final int value)
    {

        synchronized (this)    // lock the element
        {

            if (value != featureArray.intProperties[INT_compensationValue])
            {
                featureArray.intProperties[INT_compensationValue] = value;
                notifyElementWatches();
            }
        }
        return true;
    }
    
    /**
     * Writes the slot first and then persists it, using entry 44 of this type's merged property
     * list together with the number 44. If storing fails the method returns false at once, the new
     * value stays in the slot and watches are not notified. On success, watches are notified and
     * the result is true.
     */
    public final boolean setExternalAiOnDetectorOrWalkTest( final boolean value)
    {

        synchronized (this)    // lock the element
        {

            if (value != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest])
            {
                featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44],44))
                {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return true;
    }    

    /**
     * Same write-then-persist pattern with position 45. A failed store returns false, leaving the
     * new value in the slot without a notification.
     */
    public final boolean setFd20mp1_sp1( final boolean value)
    {

        synchronized (this)    // lock the element
        {

            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1])
            {
                featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45],45))
                {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return true;
    }
    
    /**
     * Same write-then-persist pattern with position 46.
     */
    public final boolean setFd20mp2_0( final boolean value)
    {

        synchronized (this)    // lock the element
        {

            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0])
            {
                featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46],46))
                {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
     * Same write-then-persist pattern, using the fixed position 47 both as the list index and as
     * the number passed to storePersistentValue.
     */
    public final boolean setIs1500mASupported( final boolean value)
    {

        synchronized (this)    // lock the element
        {

            if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported])
            {
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[47],47))
                {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return true;
    } 
    
    /**
     * Process value like compensationValue: it is written under the lock and watches are notified
     * on change, but it is not persisted.
     */
    public final boolean setOperatingYears( final int value)
    {

        synchronized (this)    // lock the element
        {

            if (value != featureArray.intProperties[INT_operatingYears])
            {
                featureArray.intProperties[INT_operatingYears] = value;
                notifyElementWatches();
            }
        }
        return true;
    }



    /**
     * get the current state for all child group relations of this element.
     *
     * @return  an array containing all the child group instances of this element.
     */
    public ChannelPhysOutputExternalAiP2Elem[] getExternalAi()
    {
        // Returns the externalAi children of slot 4 as a typed array. Under the group description
        // it holds at most one element.
        return (ChannelPhysOutputExternalAiP2Elem[])featureArray.childGroupList.
        toArray(new ChannelPhysOutputExternalAiP2Elem[0], DeviceP2DetectorOOH740ExElem.childGroup_externalAi);
    }
    public ChannelPhysInputP2LimitSwitchWithoutCOElem getInputP2LimitSwitch()
    {
        // getSingle fits this group because its description allows exactly one child.
        return (ChannelPhysInputP2LimitSwitchWithoutCOElem)featureArray.childGroupList.getSingle
        (DeviceP2DetectorOOH740ExElem.childGroup_inputP2LimitSwitch);
    }
    public ChannelPhysSensorP2AutomaticSLineWiredElem getSensor()
    {
        return (ChannelPhysSensorP2AutomaticSLineWiredElem)featureArray.childGroupList.getSingle
        (DeviceP2DetectorOOH740ExElem.childGroup_sensor);
    }

    /**
     * add a child to an element.
     * @param child the child to add
     * @return number the new number of children
     * @throws ClassCastException if the child is not type compatible.
     * @throws IllegalArgumentException if the max number of children of that group would be exceeded.
     * @throws NotInConfigurationModeException if the element is not in configuration mode.
     */
    public int addToExternalAi(final ChannelPhysOutputExternalAiP2Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
      
      // The child is checked against the static description of group slot 4, whose maximum is 1,
      // so adding a second child exceeds that limit.
      return addChild(child, elementTypeDescription().
			getChildGroupDescription(DeviceP2DetectorOOH740ExElem.childGroup_externalAi));
    }


    public int removeFromExternalAi(final ChannelPhysOutputExternalAiP2Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // The group minimum of 0 allows the only externalAi child to be removed.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(DeviceP2DetectorOOH740ExElem.childGroup_externalAi));
    }

    public int addToInputP2LimitSwitch(final ChannelPhysInputP2LimitSwitchWithoutCOElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
      
      // Checked against group slot 5, whose minimum and maximum are both 1.
      return addChild(child, elementTypeDescription().
			getChildGroupDescription(DeviceP2DetectorOOH740ExElem.childGroup_inputP2LimitSwitch));
    }


    public int removeFromInputP2LimitSwitch(final ChannelPhysInputP2LimitSwitchWithoutCOElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Uses the same group description as addToInputP2LimitSwitch, so both apply the same min
        // and max of 1.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(DeviceP2DetectorOOH740ExElem.childGroup_inputP2LimitSwitch));
    }
    public int addToSensor(final ChannelPhysSensorP2AutomaticSLineWiredElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
      
      // Checked against group slot 6, whose minimum and maximum are both 1.
      return addChild(child, elementTypeDescription().
			getChildGroupDescription(DeviceP2DetectorOOH740ExElem.childGroup_sensor));
    }


    public int removeFromSensor(final ChannelPhysSensorP2AutomaticSLineWiredElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Mirrors addToSensor with the same group description for slot 6.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(DeviceP2DetectorOOH740ExElem.childGroup_sensor));
    }

    //-------------------Command Interfaces ------------------------------


             /**
     * the command interface of this element. The user
     * can 'cast' an instance of this element to element command interface
     * to ensure, that only commands can be programmed.
     */
    public interface Commands
    					extends AutoConfigurationInterface.Commands,
    					DeviceP2DetectorElem.Commands,
    					DiagnosticDetectorSoilingInterface.Commands,
    					ExternalAiInterface.Commands,
    					LimitSwitchInterface.Commands,
    					MaxCurrentCapabilityInterface.Commands,
    					SintesoVersionInterface.Commands
    					{;
    }  
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the ternary
     * expressions need no throws clause. Being an Error rather than a RuntimeException, it is not
     * caught by the RuntimeException handler in createElementTypeDescription.
     */
    static Class loadClass(String className) {
        try {
            // Class.forName loads and initializes the named class using the class loader of this
            // class.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    

 
    
}
