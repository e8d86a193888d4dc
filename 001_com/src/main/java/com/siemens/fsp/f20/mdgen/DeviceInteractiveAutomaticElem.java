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

import java.util.Map;

/**
 * Abstract base adding the external AI configuration properties and the genericChannel and
 * sensorAutomatic child groups to DeviceInteractiveElem.
 */
public abstract class DeviceInteractiveAutomaticElem extends com.siemens.fsp.f20.mdgen.DeviceInteractiveElem implements ExternalAiOrAcousticBaseInterface{

  //**************************************************************************
  // Total Property Counters
  //**************************************************************************
  private static final int INT_PROPERTIES_COUNT = 21;
  private static final int LONG_PROPERTIES_COUNT = 5;
  private static final int BOOLEAN_PROPERTIES_COUNT = 5;
  /**
   * Storage slot indexes. They must match the index arguments given in
   * createElementTypeDescription: boolean 4, object 14, child groups 2 and 3.
   */
  protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 15;
  protected static final int OBJECT_externalAiDirectActivationInteractive = 14;
  private static final int CHILD_GROUPS_COUNT = 4;
  protected static final int childGroup_genericChannel = 2;
  protected static final int childGroup_sensorAutomatic = 3;



  /**
   * The closure of inherited names, with this class's own name first. Subclasses repeat it with
   * their own additions.
   */
  private static final String[] superElements = {
      "DeviceInteractiveAutomaticElem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface",
      "DeviceElem",
      "DeviceInteractiveElem",
      "DeviceInterface",
      "EposElement",
      "ExchangeDateInterface",
      "ExternalAiOrAcousticBaseInterface",
      "FC20Element",
      "PhysicalElemInterface",
      "QbusInterface",
      "ReferenceableInterface"
      };


  /**
   * Shared, lazily built description for this type. Subclasses keep their own separate static
   * field.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
  * Constructs an empty Element which can be loaded from data later.
  * <BR>Does create ElementTypeDescription only if it does not exist.
  * @param e A valid ElementInitializerObject to initialize the ds element
  */
    protected DeviceInteractiveAutomaticElem(
                                          DsElementInitializerObject e)
  {
    super(e);

    // This runs before the subclass constructor body, so the parent description exists when the
    // subclass merges it.
    if ( elementTypeDescription == null ){createElementTypeDescription();}
  }

  /**
  * Constructs a new Element from a map with property- and reference values.
  * @param propertiesAndReferences A map with elementnames as keys and the
  * related values as values.
  * @exception QuickletException Is thrown if the Element could not be created
  */
    public DeviceInteractiveAutomaticElem(Map propertiesAndReferences)
                            throws QuickletException
  {
    // The arrays must be sized before setFields writes values into them.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();

    setFields(propertiesAndReferences);
  }

  /**
  * A Constructor to construct a new element from a decodebuffer.
  * @param buffer The decodebuffer to read data from
  * @exception QuickletException Is thrown if the Element could not be created
  */
    public DeviceInteractiveAutomaticElem(DecodeData buffer)
                                    throws QuickletException
  {
    // Storage is allocated before decode fills it by index.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();

    decode(buffer);
  }


  /**
  * A Constructor to construct a new element without any data.
  * @exception QuickletException Is thrown if the Element could not be created
  */
  public DeviceInteractiveAutomaticElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  //**************************************************************************
  /**
  * Creates all information about the element together which will be set to
  * element type description.
  */
  private static void createElementTypeDescription()
  {
    // The two properties are appended after the father's properties. Their storage slots are given
    // by the index argument, not by their list position.
    PropertyDescription[] propertyList  =
                                 new PropertyDescription[2];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];


    //**********************************
    // create property list entries
    //**********************************
 try{
    // The enum class is resolved by name once and cached in channelDirectActivationEnumClass. A
    // missing class surfaces as NoClassDefFoundError. The initial value is NO_ACTIVATION, stored
    // in object slot 14.
    propertyList[ 0]  = 
        elementServices.createPropertyDescription(
             "externalAiDirectActivationInteractive",    // name of property
             ElementPropertyType.ENUM,     // type of element property behavior
             FeatureCategory.CONFIG,
             false,       // true if readByAll access defined
             false,      // true if readByRI access defined
             1, // inclusive min value
             1, // inclusive max value
             false,
             14, // index
             43, // defId
             channelDirectActivationEnumClass == null ?
                 channelDirectActivationEnumClass = 
                     findClass("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum"):
                 channelDirectActivationEnumClass, // Class of property, primitive or Object
             elementServices.getFeatureCodecEnum(),
             ChannelDirectActivationEnum.NO_ACTIVATION // Object of initial value, null if primitive
    );
    
    // Boolean stored in slot 4. A null initial value means the primitive default applies, and
    // initDerivedPropertiesArrays sets that slot to false.
    propertyList[ 1]  = 
        elementServices.createPropertyDescription(
             "externalAiOnDetectorOrWalkTest",    // name of property
             ElementPropertyType.BOOLEAN,     // type of element property behavior
             FeatureCategory.CONFIG,
             false,       // true if readByAll access defined
             true,      // true if readByRI access defined
             1, // inclusive min value
             1, // inclusive max value
             false,
             4, // index
             44, // defId
             boolean.class, // Class of property, primitive or Object
             elementServices.getFeatureCodecBoolean(),
             null // Object of initial value, null if primitive
    );
    
} catch (RuntimeException e){
// The property build failure is logged and rethrown unchecked. The description stays null, so a
// later call retries the build.
String msg = getErrorMessage(
                    ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"DeviceInteractiveAutomaticElem"},
                 e);
log.logp(Level.ERROR,"DeviceInteractiveAutomaticElem","static()",msg.toString());
throw new RuntimeException(msg);
}


    //**********************************
    // create child group list entries
    //**********************************
    childGroupList[ 0]  = 
         elementServices.createChildGroupDescription(
                   "genericChannel",    // name of group
                   FeatureCategory.CONFIG,
                   "ChannelPhysElem",    // Type of member elements
                   true,
                   0, // inclusive min value
                   1, // inclusive max value
                   true,
                   2, // index
                   47, // defId
                   dsElementClass == null ?
                       dsElementClass = 
                           findClass("com.siemens.fsp.epos.ds.DsElement"):
                       dsElementClass, // class of group elements
                   elementServices.getFeatureCodecChildGroup()
    );

    // A required single child: min and max are both 1. It sits in slot 3, which getSensorAutomatic
    // reads with getSingle.
    childGroupList[ 1]  = 
         elementServices.createChildGroupDescription(
                   "sensorAutomatic",    // name of group
                   FeatureCategory.CONFIG,
                   "ChannelPhysSensorInteractiveElem",    // Type of member elements
                   true,
                   1, // inclusive min value
                   1, // inclusive max value
                   false,
                   3, // index
                   48, // defId
                   dsElementClass == null ?
                       dsElementClass = 
                           findClass("com.siemens.fsp.epos.ds.DsElement"):
                       dsElementClass, // class of group elements
                   elementServices.getFeatureCodecChildGroup()
    );

    //**********************************
    // interactive commands of this element
    //**********************************
    CommandInfo[] commandInfos = 
        new CommandInfo[] {
          CommandPoolImpl.rqRemoveDevice,
          CommandPoolImpl.rqSetCustomerText
    };


    //**********************************
    //  inherit base class information
    //**********************************
    PropertyDescription[] fatherProperties = 
        DeviceInteractiveElem.elementTypeDescription().getPropertyList();
    // Unlike the subclass, nothing is overwritten here. The new property list is father + own, so
    // the two new properties come last.
    PropertyDescription[] newPropertyList = 
        new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList,
                     fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = 
        DeviceInteractiveElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList =
     new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
                     fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = 
        DeviceInteractiveElem.elementTypeDescription().getChildGroupList();
    // The father's groups come first, then genericChannel and sensorAutomatic in that order.
    ChildGroupDescription[] newChildGroupList =
     new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
                     fatherChildGroups.length, childGroupList.length);
    //**********************************
    //  Register created Information in ETD
    //**********************************
    elementTypeDescription =  
        elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.DEVICE_OTHER,
            "DeviceInteractiveAutomaticElem",
            false,
            53); // mdId
  }


  /**
   * The counts must exceed the largest storage index used: boolean 4 needs at least 5 and object
   * 14 needs at least 15, which the constants provide.
   */
  private void initArrays()
  {
    //**********************************
    // init the Objects to store parameters
    //**********************************
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    //**********************************
    // init the storage for the child references
    //**********************************
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // init derived property defaults
    initDerivedPropertiesArrays();
  }

  //**************************************************************************
  /**
  * Sets the derived properties to their stated values.
  * Must be invoked after the other arrays have been set.
  */
  protected void initDerivedPropertiesArrays()
  {
    // Parent defaults first. This class then sets only its own boolean slot.
    super.initDerivedPropertiesArrays();
    
    
  // Explicit default for externalAiOnDetectorOrWalkTest, matching the null primitive initial value
  // in its description.
  featureArray.booleanProperties[4] = false;
  }


  /**
   * Virtual access to this class's static description. Subclasses hide the field and provide their
   * own getter.
   */
  public ElementTypeDescription getElementTypeDescription() { return elementTypeDescription;}
  public static ElementTypeDescription  elementTypeDescription() 
  {
    if ( elementTypeDescription == null ) createElementTypeDescription();
    return elementTypeDescription;
  }


  //**************************************************************************
  /**
  * Get the transitive closure of elements, this element inherits from. This
  * Array includes all inherited elements and all interfaces, these
  * interfaces and elements inherit from.
  */
  public String[] getSuperElements()
  {
    // Defensive copy of the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  //**************************************************************************
  // Property access
  //**************************************************************************
 
 /**
 * Description of the Property "externalAiDirectActivationInteractive".
 */
public ChannelDirectActivationEnum getExternalAiDirectActivationInteractive() { return  (ChannelDirectActivationEnum)  (featureArray.objectProperties[OBJECT_externalAiDirectActivationInteractive]); }
 /**
 * Description of the Property "externalAiOnDetectorOrWalkTest".
 */
public boolean getExternalAiOnDetectorOrWalkTest() { return  featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]; }
/**
 * Final so that no subclass can bypass the store and notify sequence.
 */
public final boolean setExternalAiOnDetectorOrWalkTest(boolean value)
{
    // The compare, write and store steps run under the instance lock. Watchers are also notified
    // while the lock is held.
    synchronized(this)
    {
      // An unchanged value returns true without storing or notifying.
      if ( value != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]) 
      {
        // The in-memory value is updated before the store. If the store fails the method returns
        // false, but the new value stays in the array and watchers are not notified.
        featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value;
        // store the new value; false is returned if storing fails
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44],44))return false;
        // Watchers are told only after a successful store.
        notifyElementWatches();
        return true;
      } 
      else  return true; 
    }

}

  //**************************************************************************
  // Child element access
  //**************************************************************************
  public ChannelPhysElem[] getGenericChannel()
  {
    // The typed zero-length array sets the runtime type of the returned array.
    return (ChannelPhysElem[])
            featureArray.childGroupList.toArray(new ChannelPhysElem[0], childGroup_genericChannel);
  }
  public ChannelPhysSensorInteractiveElem getSensorAutomatic()
  {
    // Slot 3 holds at most one child, so the single member or whatever getSingle returns is cast
    // directly.
    return (ChannelPhysSensorInteractiveElem)
            featureArray.childGroupList.getSingle(childGroup_sensorAutomatic);
  }



  // Add methods

  public int addToGenericChannel (ChannelPhysElem child) 
                throws ClassCastException,
                       IllegalArgumentException,
                       NotInConfigurationModeException
  {
    // Group description index 2 matches genericChannel's storage index. The ETD lookup is static,
    // so a subclass instance still validates against this class's group description.
    return addChild(child,
                    elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
  }



  /**
   * Uses the same group description index 2 as the add method.
   */
  public int removeFromGenericChannel (ChannelPhysElem child) 
                throws ClassCastException,
                       IllegalArgumentException,
                       NotInConfigurationModeException
  {
    return removeChild(child,
                    elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
  }



  /**
   * Group index 3 applies the sensorAutomatic limit of exactly one member.
   */
  public int addToSensorAutomatic( ChannelPhysSensorInteractiveElem child) 
                throws ClassCastException,
                       IllegalArgumentException,
                       NotInConfigurationModeException
  {
    return addChild(child,
                    elementTypeDescription().getChildGroupDescription(childGroup_sensorAutomatic));
  }



  /**
   * Group index 3, whose description sets min 1.
   */
  public int removeFromSensorAutomatic(ChannelPhysSensorInteractiveElem child) 
                throws ClassCastException,
                       IllegalArgumentException,
                       NotInConfigurationModeException
  {
    return removeChild(child,
                    elementTypeDescription().getChildGroupDescription(childGroup_sensorAutomatic));
  }


  //**************************************************************************
  // Commands
  //**************************************************************************


  //**************************************************************************
  /**
  * Container for api request commands to send requests to an Element.
  */
  public interface Commands extends DeviceInteractiveElem.Commands, ExternalAiOrAcousticBaseInterface.Commands
  {
  }

    // lazily resolved class references
    static Class channelDirectActivationEnumClass;

    /**
     * Cache shared by both childGroupList entries, so the class is looked up at most once after
     * the first successful lookup.
     */
    static Class dsElementClass;
    /**
     * Converts the checked ClassNotFoundException into an Error so the lookup can be used inline
     * in the static description expressions.
     */
    static Class findClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
