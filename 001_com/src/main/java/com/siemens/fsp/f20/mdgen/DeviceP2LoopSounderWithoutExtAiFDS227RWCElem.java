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

public class DeviceP2LoopSounderWithoutExtAiFDS227RWCElem extends DeviceP2LoopSounderWithoutExtAiElem
    implements DiagnosticLoadDeviceInterface, CustomAudioLibraryIdInterface, FixPointP2Interface, MaxCurrentCapabilityInterface
{


  public interface Commands extends CustomAudioLibraryIdInterface.Commands, DeviceP2LoopSounderWithoutExtAiElem.Commands, DiagnosticLoadDeviceInterface.Commands, FixPointP2Interface.Commands, MaxCurrentCapabilityInterface.Commands
  {
  }

  
  /**
   * Number of properties with primitive type int.
   */
  private static final int INT_PROPERTIES_COUNT = 22;

  /**
   * Index of the int property customAudioLibraryId.
   * <p>
   * Type: int<br>
   * FeatureCategory: CONFIG<br>
   */
  protected static final int INT_customAudioLibraryId = 20;
  /**
   * Index of the int property voltageLineMinimal.
   * <p>
   * Type: int<br>
   * FeatureCategory: PROCESS<br>
   */
  protected static final int INT_voltageLineMinimal = 21;
    /**
   * Number of properties with primitive type long.
   */
  private static final int LONG_PROPERTIES_COUNT = 5;

  /**
   * Number of properties with primitive type boolean.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 7;

  /**
   * Index of the boolean property is1500mASupported.
   * <p>
   * Type: boolean<br>
   * FeatureCategory: CONFIG<br>
   */
  protected static final int BOOLEAN_is1500mASupported = 6;
    /**
   * Number of properties with primitive type byte.
   */
  private static final int BYTE_PROPERTIES_COUNT = 1;

  /**
   * Number of properties with primitive type Object.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 13;

  /**
   * Number of child groups.
   */
  private static final int CHILD_GROUPS_COUNT = 5;

  /**
   * The childgroup beaconvoice is of type ChannelPhysSounderP2LoopAd18BeaconVoiceElem.
   */
  protected static final int childGroup_beaconvoice = 4;

  /**
   * Number of reference properties.
   */
  private static final int REFERENCES_COUNT = 1;

  /**
   * The superElements contain the class names of the super elements.
   */
  private static final String [] superElements = {
    "DeviceP2LoopSounderWithoutExtAiFDS227RWCElem",
    "ApplicationObjectInterface",
    "AudioLibraryIdInterface",
    "AutoConfigurationInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ConfigurationAppendixableInterface",
    "CustomAudioLibraryIdInterface",
    "CustomerTextDerivableInterface",
    "DeviceElem",
    "DeviceInterface",
    "DeviceP2Elem",
    "DeviceP2LoopSounderElem",
    "DeviceP2LoopSounderWithoutExtAiElem",
    "DiagnosticLoadDeviceInterface",
    "EposElement",
    "ExchangeDateInterface",
    "FC20Element",
    "FixPointP2Interface",
    "MaxCurrentCapabilityInterface",
    "PairedDeviceInterface",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferenceableInterface",
    "SintesoVersionInterface"
    };


  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * This var holds the class for Class.forName.
   */
  static java.lang.Class dsElementClass;

  /** 
   * The constructor of this class.
   */
  protected DeviceP2LoopSounderWithoutExtAiFDS227RWCElem(DsElementInitializerObject dsElementInitializerObject)
  {
     super(dsElementInitializerObject);
     // The description is built lazily by the first instance, and is shared by all instances
     // through the static field. The null check is not synchronized, so two threads constructing
     // the first instances at once may both build it.
     if( elementTypeDescription == null)
        createElementTypeDescription();
  } // DeviceP2LoopSounderWithoutExtAiFDS227RWCElem(DsElementInitializerObject)

  /**
   * The constructor of this class for the copy operation.
   * Initializes all properties of this instance with values from the propertiesAndReferences parameter.
   *
   * @param propertiesAndReferences a map containing values for the properties of this element
   *        (including super properties).
   * @throws QuickletException if setting the values fails.
   */
  public DeviceP2LoopSounderWithoutExtAiFDS227RWCElem(Map propertiesAndReferences) throws QuickletException
  {
    // The chained constructor builds the shared type description. The arrays must then exist
    // before setFields writes values into them.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  } // DeviceP2LoopSounderWithoutExtAiFDS227RWCElem(PropertiesAndReferences)

  /**
   * The constructor of this class for the decoding operation.
   * Initializes its properties with values decoded from the buffer.
   * @param buffer the encoded data for the properties of this element (including super properties).
   * @throws QuickletException if the creation fails.
   */
  public DeviceP2LoopSounderWithoutExtAiFDS227RWCElem( DecodeData buffer) throws QuickletException
  {
    // initArrays must come before decode, because decoding fills the slots the arrays provide.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  } // DeviceP2LoopSounderWithoutExtAiFDS227RWCElem

  /**
   * The default constructor of this class.
   * @throws QuickletException if the creation fails.
   */
  public DeviceP2LoopSounderWithoutExtAiFDS227RWCElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Method to create an ElementTypeDescription for this ElementType.
   * The ElementTypeDescription holds all relevant informations for this type.
   */
  private static void createElementTypeDescription()
  {
    // Positions 1 and 2 of propertyList (hwSubType, hwType) replace entries already defined by the
    // parent type. They are not appended, so the merged list has father + 5 - 2 entries. For
    // example, 45 parent properties would give 48.
    int[] overwrittenPropertyIndexList = new int[] { 1, 2 };

    PropertyDescription propertyList[] = new PropertyDescription[5];

    ReferenceDescription referenceList[] = new ReferenceDescription[0];

    ChildGroupDescription childGroupList[] = new ChildGroupDescription[1];
    try
    {


      propertyList[0] =
              AbstractDsElement.elementServices.createPropertyDescription(

                      
                        "customAudioLibraryId",

                        
                        ElementPropertyType.INT,
                        
                        FeatureCategory.CONFIG,

                        false,
                        true,
                        1,
                        1,
                        false,
                        INT_customAudioLibraryId,
                        43,
                        int.class,
                        AbstractDsElement.elementServices.getFeatureCodecInt(),
                        null
                        
                        );

      propertyList[1] =
              AbstractDsElement.elementServices.createPropertyDescription(

                      
                        "hwSubType",

                        
                        ElementPropertyType.INT,
                        
                        FeatureCategory.CONFIG,

                        false,
                        true,
                        1,
                        1,
                        false,
                        16,
                        44,
                        int.class,
                        AbstractDsElement.elementServices.getFeatureCodecInt(),
                        null
                        
                        );

      propertyList[2] =
              AbstractDsElement.elementServices.createPropertyDescription(

                      
                        "hwType",

                        
                        ElementPropertyType.INT,
                        
                        FeatureCategory.CONFIG,

                        false,
                        true,
                        1,
                        1,
                        false,
                        7,
                        45,
                        int.class,
                        AbstractDsElement.elementServices.getFeatureCodecInt(),
                        null
                        
                        );

      propertyList[3] =
              AbstractDsElement.elementServices.createPropertyDescription(

                      
                        "is1500mASupported",

                        
                        ElementPropertyType.BOOLEAN,
                        
                        FeatureCategory.CONFIG,

                        false,
                        true,
                        1,
                        1,
                        false,
                        BOOLEAN_is1500mASupported,
                        46,
                        boolean.class,
                        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                        null
                        
                        );

      propertyList[4] =
              AbstractDsElement.elementServices.createPropertyDescription(

                      
                        "voltageLineMinimal",

                        
                        ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
                        
                        FeatureCategory.PROCESS,

                        true,
                        true,
                        1,
                        1,
                        false,
                        INT_voltageLineMinimal,
                        47,
                        int.class,
                        AbstractDsElement.elementServices.getFeatureCodecInt(),
                        null
                        
                        );

    }
    catch( RuntimeException e)
    {
       // A failure while describing the properties is logged, then rethrown as a RuntimeException.
       // A constructor or static accessor that triggered the build therefore fails as well.
       String msg = AbstractDsElement.getErrorMessage( AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
           new String[]{"DeviceP2LoopSounderWithoutExtAiFDS227RWCElem"}, e);
       AbstractDsElement.log.logp( Level.ERROR, "DeviceP2LoopSounderWithoutExtAiFDS227RWCElem", "static()", msg.toString());
       throw new RuntimeException( msg);
    }

    childGroupList[0] =
      AbstractDsElement.elementServices.createChildGroupDescription(
                    "beaconvoice",
                    FeatureCategory.CONFIG,
                    "ChannelPhysSounderP2LoopAd18BeaconVoiceElem",
                    true,
                    1,
                    1,
                    false,
                    childGroup_beaconvoice,
                    53,
                    (dsElementClass==null) ? (dsElementClass = DeviceP2LoopSounderWithoutExtAiFDS227RWCElem.loadClass( "com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    CommandInfo commandInfos[] = 
          {  
        		  CommandPoolImpl.rqDisableRawDataLogging,
        		  CommandPoolImpl.rqEnableRawDataSet1Logging,
        		  CommandPoolImpl.rqEnableRawDataSet2Logging,
        		  CommandPoolImpl.rqEnableRawDataSet3Logging,
        		  CommandPoolImpl.rqRemoveDevice,
        		  CommandPoolImpl.rqSetCustomerText
          };
 
    // Building this description forces the parent description to be built first, through its own
    // static accessor.
    PropertyDescription[] fatherProperties = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getPropertyList();

    // The parent properties come first, so inherited indices keep their positions and the new
    // properties take the numbers given in their descriptions (43 to 47). The list size is fixed
    // by the formula in the last argument.
    List newPropertys = copyFeatureList( fatherProperties,
                                         propertyList,
                                         overwrittenPropertyIndexList,
                                         fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

   // The array length must match the capacity handed to copyFeatureList, or toArray would return a
   // different array.
   PropertyDescription newPropertyList[] = (PropertyDescription[])newPropertys.toArray( new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getReferenceList();

    // References and child groups are only appended after the parent's. This type adds no
    // references, and beaconvoice is added after all inherited child groups.
    ReferenceDescription[] newReferenceList  = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getChildGroupList();

    ChildGroupDescription[] newChildGroupList  = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription( newPropertyList,
                                                                                             newReferenceList,
                                                                                             newChildGroupList,
                                                                                             commandInfos, 
                                                                                             Discipline.FIRE,
                                                                                             ElementCategory.DEVICE_P2_EN,
                                                                                             "DeviceP2LoopSounderWithoutExtAiFDS227RWCElem", 
                                                                                             false,
                                                                                             60);


  }

  /**
   *  Initializes the arrays containing the properties.
   */
  private void initArrays()
  {
    // Array sizes cover all inherited slots plus this type's own. For example, int slot 21
    // (voltageLineMinimal) needs INT_PROPERTIES_COUNT of at least 22, and boolean slot 6 needs at
    // least 7.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = AbstractDsElement.createList( CHILD_GROUPS_COUNT);
    featureArray.referenceList = AbstractDsElement.createList( REFERENCES_COUNT);

    this.initDerivedPropertiesArrays();
  }


  /**
   * Initializes the default values of the properties of this element,
   * including the overwritten hwSubType (index 16) and hwType (index 7).
   */
  protected void initDerivedPropertiesArrays()
  {
    // The parent must initialise first, so that the subclass defaults written below win over any
    // inherited values in shared slots.
    super.initDerivedPropertiesArrays();
    featureArray.intProperties[INT_customAudioLibraryId] = 0;
    featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
    featureArray.intProperties[INT_voltageLineMinimal] = 0;

      // The overwritten hwSubType (int slot 16) and hwType (int slot 7) get this type's own
      // defaults. This runs after super.initDerivedPropertiesArrays(), so these values replace the
      // parent's.
      featureArray.intProperties[16] = 6;
      featureArray.intProperties[7] = 116;
    
  }

  /**
   * Returns the ElementTypeDescription of this element.
   *
   * @return the ElementTypeDescription of this element.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  //
  //  Static methods
  //

  /** 
   * Returns the ElementTypeDescription of this element.  
   *  
   * @return the ElementTypeDescription of this element.  
   */ 
  public static ElementTypeDescription elementTypeDescription()
  {
    // The static accessor lets callers obtain the description without an instance, and builds it
    // on first use just as the constructor does.
    if( elementTypeDescription == null)
      createElementTypeDescription();
    return elementTypeDescription;
  }

  /** 
   * Returns the super elements of this element.  
   *  
   * @return the super elements of this element.  
   */ 
  public String[] getSuperElements()
  {
    // A copy is returned, so callers cannot alter the shared superElements array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Gets the property customAudioLibraryId.                                          
   * <p>                                                      
   * @return the property customAudioLibraryId
   * @see CustomAudioLibraryIdInterface#getCustomAudioLibraryId
   */
  public int getCustomAudioLibraryId()
  {
    return featureArray.intProperties[INT_customAudioLibraryId];
  }

  /**
   * Gets the property is1500mASupported.                                          
   * <p>                                                      
   * @return the property is1500mASupported
   */
  public boolean getIs1500mASupported()
  {
    return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
  }
  /**
   * Gets the property voltageLineMinimal.                                          
   * <p>                                                      
   * @return the property voltageLineMinimal
   * @see FixPointP2Interface#getVoltageLineMinimal
   */
  public int getVoltageLineMinimal()
  {
    return featureArray.intProperties[INT_voltageLineMinimal];
  }

  /**
   * Sets the property customAudioLibraryId.
   * @param value new value of property customAudioLibraryId
   * @see CustomAudioLibraryIdInterface#setCustomAudioLibraryId(int)
   * @return true if the update was successful.
   */
  public final boolean setCustomAudioLibraryId( int value)
  {
    // Locking on the instance makes the compare, write, store and notify steps one unit against
    // other setters on this element.
    synchronized( this)
    {
      // An unchanged value returns true at once, with no store and no watch notification. Callers
      // cannot tell a no-op apart from a real update.
      if( value != featureArray.intProperties[INT_customAudioLibraryId])
      {
        featureArray.intProperties[INT_customAudioLibraryId] = value;
        // Index 43 must equal the position given to customAudioLibraryId in
        // createElementTypeDescription (the 43 after INT_customAudioLibraryId). The same number
        // picks the description from the merged list and identifies the stored value.
        if( !storePersistentValue( getElementTypeDescription().getPropertyList()[43], 43))
          return false;
        notifyElementWatches();
      }
      return true;
    }
  }

  /**
   * Sets the property is1500mASupported.
   * @param value new value of property is1500mASupported
   * @return true if the update was successful.
   */
  public final boolean setIs1500mASupported( boolean value)
  {
    synchronized( this)
    {
      if( value != featureArray.booleanProperties[BOOLEAN_is1500mASupported])
      {
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
        // Index 44 is the position used for persisting this value. In
        // createElementTypeDescription, position 44 is given to hwSubType, while is1500mASupported
        // is declared with position 46. Any change to the property order must keep these literal
        // indices in step.
        if( !storePersistentValue( getElementTypeDescription().getPropertyList()[44], 44))
          return false;
        notifyElementWatches();
      }
      return true;
    }
  }
  /**
   * Sets the property voltageLineMinimal.
   * @param value new value of property voltageLineMinimal
   * @see FixPointP2Interface#setVoltageLineMinimal(int)
   * @return true if the update was successful.
   */
  public final boolean setVoltageLineMinimal( int value)
  {
    synchronized( this)
    {
      if( value != featureArray.intProperties[INT_voltageLineMinimal])
      {
        featureArray.intProperties[INT_voltageLineMinimal] = value;
        // Index 45 is used here as the property-list position and as the persistent store index.
        // In the list built by createElementTypeDescription, position 45 holds hwType, while
        // voltageLineMinimal sits at position 47. Keep the index in step with the value passed at
        // position 16 of its PropertyDescription.
        if( !storePersistentValue( getElementTypeDescription().getPropertyList()[45], 45))
          return false;
        notifyElementWatches();
      }
      return true;
    }
  }

  /**
   * Returns the childgroup beaconvoice.
   * @return the child ChannelPhysSounderP2LoopAd18BeaconVoiceElem.
   */
  public ChannelPhysSounderP2LoopAd18BeaconVoiceElem getBeaconvoice()
  {
    // A ClassCastException is raised if the stored single child is of another type.
    return (ChannelPhysSounderP2LoopAd18BeaconVoiceElem)featureArray.childGroupList.getSingle( childGroup_beaconvoice);
  }

  /** 
   * Adds a child to the child group beaconvoice of this Element.  
   * @param child the child which will be added.
   * @return the result of adding the child to the group.
   * @exception ClassCastException if the child is not of type ChannelPhysSounderP2LoopAd18BeaconVoiceElem 
   * @exception IllegalArgumentException if the child cannot be added.
   *  
   */ 
  public int addToBeaconvoice( ChannelPhysSounderP2LoopAd18BeaconVoiceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // The static description is used here, so adding a child works even when called before
    // getElementTypeDescription would be set by an instance.
    return addChild( child, elementTypeDescription().getChildGroupDescription( childGroup_beaconvoice));
  }
  /** 
   * Removes a child from the child group beaconvoice of this Element.
   * @param child the child which will be removed.
   * @return the result of removing the child from the group.
   * @exception ClassCastException if the child is not of type ChannelPhysSounderP2LoopAd18BeaconVoiceElem 
   * @exception IllegalArgumentException if the child cannot be removed.
   */ 
  public int removeFromBeaconvoice( ChannelPhysSounderP2LoopAd18BeaconVoiceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild( child, elementTypeDescription().getChildGroupDescription( childGroup_beaconvoice));
  }

  /**
   * Loads a class via Class.forName.
   * @param className the name of the class to load.
   * @return the class object of the class to load.
   * @exception java.lang.NoClassDefFoundError will be created if class loading fails.
   */
  static java.lang.Class loadClass(String className)
  {
    try
    {
      return java.lang.Class.forName(className);
    }
    catch(java.lang.ClassNotFoundException ex)
    {
      throw new java.lang.NoClassDefFoundError(ex.getMessage());
    }
  } //loadClass(String)
}
