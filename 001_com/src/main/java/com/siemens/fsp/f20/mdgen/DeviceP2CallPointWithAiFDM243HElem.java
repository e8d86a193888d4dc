/*
 * Defines an element type that extends the parent call-point-with-Ai element with two boolean
 * properties, is1500mASupported and isExternalAiOperationDisabled, and with its own defaults for
 * hwType and hwSubType. One static ElementTypeDescription is built lazily, on the first
 * construction or the first call to elementTypeDescription(). The build merges four own property
 * descriptions into the parent's list, copies the parent's references and child groups, and
 * attaches a fixed command list. Every constructor chains through the protected constructor and
 * then initArrays, which allocates the typed arrays and applies parent and own defaults. Only
 * after that does a constructor apply map or decoded values. The two final setters share one
 * pattern: they compare, write and persist under the instance lock, then notify element watches.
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
 *
 * <p>
 * An element extending a DeviceP2CallPointWithAiElem. <br>
 * Has Properties:<br>
 * - is1500mASupported<br>
 *
 * - isExternalAiOperationDisabled<br>
 *<br>
 */
public class DeviceP2CallPointWithAiFDM243HElem extends DeviceP2CallPointWithAiElem implements ExternalAiOperationModeInterface, AutoConfigurationInterface, MaxCurrentCapabilityInterface {
  
  
  /** used for the array initialization */
  private static final int INT_PROPERTIES_COUNT = 20;
  
  
  /** used for the array initialization */
  private static final int LONG_PROPERTIES_COUNT = 5;
  
  
  /** used for the array initialization */
  private static final int BOOLEAN_PROPERTIES_COUNT = 9;
  
  
  /** index for the property {@link #getIs1500mASupported()} */
  protected static final int BOOLEAN_is1500mASupported = 7;
  
  
  /** index for the property {@link #getIsExternalAiOperationDisabled()} */
  protected static final int BOOLEAN_isExternalAiOperationDisabled = 8;
  
  
  /** used for the array initialization*/
  private static final int BYTE_PROPERTIES_COUNT = 1;
  
  
  /** used for the array initialization*/
  private static final int OBJECT_PROPERTIES_COUNT = 14;
  
  
  /** used for the array initialization */
  private static final int CHILD_GROUPS_COUNT  = 6;
  
  
  /** used for the array initialization */
  private static final int REFERENCES_COUNT = 1;
  
  
  /** super elements */
  private static final String[] superElements = { 
    "DeviceP2CallPointWithAiFDM243HElem",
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
    "DeviceP2CallPointElem",
    "DeviceP2CallPointWithAiElem",
    "DeviceP2Elem",
    "EposElement",
    "ExchangeDateInterface",
    "ExternalAiBaseInterface",
    "ExternalAiInterface",
    "ExternalAiOperationModeInterface",
    "FC20Element",
    "FixPointP2Interface",
    "MaxCurrentCapabilityInterface",
    "PairedDeviceInterface",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferenceableInterface",
    "SintesoVersionInterface",
  };
  
  
  
  /** 
   * definition of DeviceP2CallPointWithAiFDM243HElem
  */
  private static ElementTypeDescription elementTypeDescription = null;
  
  
  
  /**
   * Constructor
   * @param dsElementInitializerObject
   */
  protected DeviceP2CallPointWithAiFDM243HElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // The shared description is built only while the static field is null, so later instances
    // reuse it. A build that threw leaves the field null, and the next construction retries.
    if (elementTypeDescription == null) {createElementTypeDescription();};
  }
  
  
  
  /**
   * Constructor of DeviceP2CallPointWithAiFDM243HElem
   * @param propertiesAndReferences 
   * @throws QuickletException 
   */
  public DeviceP2CallPointWithAiFDM243HElem(Map propertiesAndReferences) throws QuickletException {
    // Delegates to the protected constructor with the inherited dsElementInitializerObject, so the
    // static description exists before the arrays are created.
    this(dsElementInitializerObject);
    
    // Must come before setFields, which needs allocated arrays and whose values land after the
    // defaults.
    initArrays();
    setFields(propertiesAndReferences);
  }



  /**
   * Constructor that decodes the element from a buffer.
   *
   * @param buffer
   * @throws QuickletException
   */
  public DeviceP2CallPointWithAiFDM243HElem(DecodeData buffer) throws QuickletException {
    // Follows the same chain as the map constructor, with the buffer as the source of values.
    this(dsElementInitializerObject);
    // Allocating and defaulting first gives decode arrays of the right sizes to write into.
    initArrays();
    decode(buffer);
  }
  
  
  
  /**
   * Constructor of DeviceP2CallPointWithAiFDM243HElem
   * @throws QuickletException 
   */
  public DeviceP2CallPointWithAiFDM243HElem() throws QuickletException {
    // With no input, the element keeps the defaults from initDerivedPropertiesArrays and its
    // parent.
    this(dsElementInitializerObject);
    initArrays();
  }
  
  
  
  /** static creation of all internal data structures */
  private static void createElementTypeDescription() {
    // Two indices are counted as overwritten. With four own descriptions, the merged list ends up
    // two entries longer than the parent's: parent length plus 4 minus 2.
    int[] overwrittenPropertyIndexList = new int[]{0, 1};
    // Holds four own descriptions: hwSubType, hwType and the two boolean flags. The try block
    // fills every slot.
    PropertyDescription[] propertyList = new PropertyDescription[4];
    ReferenceDescription[] referenceList = new ReferenceDescription[] {};
    // No own references or child groups, so the merged arrays below equal the parent's arrays.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {};
    

    try
    {
      // Int slot 16 is the one initDerivedPropertiesArrays uses for hwSubType. Changing it here
      // means changing the default assignment as well.
      propertyList[0] 
          =elementServices.createPropertyDescription("hwSubType",
                                                         ElementPropertyType.INT, 
                                                         FeatureCategory.CONFIG,
                                                         false, 
                                                         true, 
                                                         1, 
                                                         1, 
                                                         false, 
                                                         16, 
                                                         45, 
                                                         int.class,
                                                         elementServices.getFeatureCodecInt(),
                                                         null);
      // hwType sits in int slot 7. That is a different typed array from the boolean slot 7 used by
      // is1500mASupported.
      propertyList[1] 
          =elementServices.createPropertyDescription("hwType",
                                                         ElementPropertyType.INT, 
                                                         FeatureCategory.CONFIG,
                                                         false, 
                                                         true, 
                                                         1, 
                                                         1, 
                                                         false, 
                                                         7, 
                                                         46, 
                                                         int.class,
                                                         elementServices.getFeatureCodecInt(),
                                                         null);
      // Boolean slot 7 for is1500mASupported is the same slot the getter, setter and default use
      // through the constant.
      propertyList[2] 
          =elementServices.createPropertyDescription("is1500mASupported",
                                                         ElementPropertyType.BOOLEAN, 
                                                         FeatureCategory.CONFIG,
                                                         false, 
                                                         true, 
                                                         1, 
                                                         1, 
                                                         false, 
                                                         BOOLEAN_is1500mASupported, 
                                                         47, 
                                                         boolean.class,
                                                         elementServices.getFeatureCodecBoolean(),
                                                         null);
      // Boolean slot 8, BOOLEAN_isExternalAiOperationDisabled, is the highest index. This is why
      // BOOLEAN_PROPERTIES_COUNT is 9 here rather than 8.
      propertyList[3] 
          =elementServices.createPropertyDescription("isExternalAiOperationDisabled",
                                                         ElementPropertyType.BOOLEAN, 
                                                         FeatureCategory.CONFIG,
                                                         false, 
                                                         true, 
                                                         1, 
                                                         1, 
                                                         false, 
                                                         BOOLEAN_isExternalAiOperationDisabled, 
                                                         48, 
                                                         boolean.class,
                                                         elementServices.getFeatureCodecBoolean(),
                                                         null);
    } catch (RuntimeException e) {
      // Any RuntimeException from the description calls becomes a formatted message naming this
      // element type.
      String msg = getErrorMessage(
                                   ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                   new String[]{"DeviceP2CallPointWithAiFDM243HElem"},
                                   e
                                   );
      log.logp(Level.ERROR, "DeviceP2CallPointWithAiFDM243HElem", "static()", msg.toString());
      // The static field stays null after this throw, so the triggering constructor fails and the
      // whole build runs again on the next attempt.
      throw new RuntimeException(msg);
    }
    
    // Six commands are fixed here and passed unchanged into the new description.
    final CommandInfo[] commandInfos = new CommandInfo[]{
                                                CommandPoolImpl.rqDisableRawDataLogging,
                                                CommandPoolImpl.rqEnableRawDataSet1Logging,
                                                CommandPoolImpl.rqEnableRawDataSet2Logging,
                                                CommandPoolImpl.rqEnableRawDataSet3Logging,
                                                CommandPoolImpl.rqRemoveDevice,
                                                CommandPoolImpl.rqSetCustomerText,
                                              };
                                              
    // The parent's static description supplies the base property list for the merge.
    PropertyDescription[] fatherProperties = DeviceP2CallPointWithAiElem.elementTypeDescription().getPropertyList();
    
    // The expected size passed in is the parent length plus 4 minus 2. For example, a parent list
    // of 45 entries would give 47.
    List newPropertys = copyFeatureList(fatherProperties,
                                        propertyList,
                                        overwrittenPropertyIndexList,
                                        fatherProperties.length
                                          +propertyList.length
                                          -overwrittenPropertyIndexList.length
                                        );
    // The array given to toArray has that same size, so it is filled in place, and the cast to
    // PropertyDescription[] matches its runtime type.
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(
                                                                                   new PropertyDescription[fatherProperties.length
                                                                                                            +propertyList.length
                                                                                                            -overwrittenPropertyIndexList.length
                                                                                                              ]
                                                                                         );
    

    // Because referenceList is empty, the second copy moves nothing and the result equals the
    // parent list.
    ReferenceDescription[] fatherReferences = DeviceP2CallPointWithAiElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList 
    = new ReferenceDescription[fatherReferences.length
                                + referenceList.length];
    // add father references
    System.arraycopy(fatherReferences,
                     0,
                     newReferenceList,
                     0,
                     fatherReferences.length
                     );
    // add own references
    System.arraycopy(referenceList,
                     0,
                     newReferenceList,
                     fatherReferences.length,
                     referenceList.length
                     );
    
                    
    // Child groups are merged the same way: the parent's groups first, then the empty own list.
    ChildGroupDescription[] fatherChildGroups = DeviceP2CallPointWithAiElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList 
      =new ChildGroupDescription[fatherChildGroups.length 
                                   + childGroupList.length];
    // add father child group's
    System.arraycopy(fatherChildGroups,
                     0,
                     newChildGroupList,
                     0,
                     fatherChildGroups.length
                     );
    // add own child groups
    System.arraycopy(childGroupList,
                     0,
                     newChildGroupList,
                     fatherChildGroups.length,
                     childGroupList.length
                     );

    // Stored statically, so all instances share one description, tagged with the FIRE discipline
    // and the DEVICE_P2_EN category.
    elementTypeDescription =  elementServices.createElementTypeDescription(
                                                                       newPropertyList,
                                                                       newReferenceList, 
                                                                       newChildGroupList,  
                                                                       commandInfos, 
                                                                       Discipline.FIRE,
                                                                       ElementCategory.DEVICE_P2_EN,
                                                                       "DeviceP2CallPointWithAiFDM243HElem",
                                                                       false,
                                                                       62);
  }

  
  
  /**
   * Creates the buffers for the properties
   */
  private void initArrays() { 
    // Fresh per-instance arrays. The 20 int slots hold the slots 7 and 16 written below.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      
    // Nine booleans allow indices 0 to 8, covering both own flags at 7 and 8. A count of 8 would
    // make the isExternalAiOperationDisabled default throw ArrayIndexOutOfBoundsException.
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    
    
    // Creates six child-group entries and one reference entry through createList.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      
    featureArray.referenceList = createList(REFERENCES_COUNT);
    
    
    // Called only after all arrays exist, because the defaults are written by index into them.
    initDerivedPropertiesArrays();
  }
  
  
  
  /**
   * Sets the default values of the properties (may be overridden by derived elements)
   */
  protected void initDerivedPropertiesArrays() {
    // Parent defaults come first, and the assignments below override any shared slots. The result
    // for this type is hwType 82 and hwSubType 2.
    super.initDerivedPropertiesArrays();
      
    
    // is1500mASupported defaults to true, matching the sibling element types built on the same
    // parent.
    featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
      
    
    // The external Ai operation flag starts false and changes only through input values or its
    // setter.
    featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled] = false;
      
    // hwSubType
    featureArray.intProperties[16] = 2;
      
    // hwType
    featureArray.intProperties[7] = 82;
  }
  
    
  
  /**
     * @return the element type description of this element
     */
  public ElementTypeDescription getElementTypeDescription() {
    // Returns the shared static description, which is non-null once any constructor has completed
    // without an exception.
    return elementTypeDescription;
  }
  
  
  
  /**
     * @see #createElementTypeDescription()
     */
  public static ElementTypeDescription elementTypeDescription() {
    // Gives access without an instance, building the description on the first call.
    if (elementTypeDescription == null) {createElementTypeDescription();};
    return elementTypeDescription;
  }
  
  
  
  /**
   * Determines the list of super elements
   *
   * @return  the super elements
   */
  @Override
  public String[] getSuperElements() {
    // safety copy!
    String[] arrayToReturn = new String[superElements.length];
    // Returns a copy so callers cannot alter the static array. This list, unlike the parent's,
    // also names ExternalAiOperationModeInterface.
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  
  
  /**
   * Returns the property is1500mASupported
   */
  public boolean getIs1500mASupported() {
    // Unsynchronized read of boolean slot 7.
    return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
  }
  
  
  /**
   * Returns the property isExternalAiOperationDisabled
   */
  public boolean getIsExternalAiOperationDisabled() {
    // Unsynchronized read of boolean slot 8, the flag added by this type.
    return featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled];
  }
  
  
  /** sets a new value at property is1500mASupported */
  public final boolean setIs1500mASupported(boolean value) {
    // Holds the instance lock, so this setter and the other flag setter run one at a time on the
    // same element.
    synchronized (this) {
      // No change means an immediate true, with no store and no notification.
      if (value==featureArray.booleanProperties[BOOLEAN_is1500mASupported]) return true;
      // The flag is written before it is stored, so a false return still leaves the new value in
      // memory.
      featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
      // A failed store returns false, skipping the watch notification.
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45],45)) return false;
      
      // Notification happens only after a changed value was stored.
      notifyElementWatches();
      
      return true;
    }
  }
  
  /** sets a new value at property isExternalAiOperationDisabled */
  public final boolean setIsExternalAiOperationDisabled(boolean value) {
    // Follows the same lock, compare, write, store and notify sequence as the other setter,
    // applied to boolean slot 8.
    synchronized (this) {
      // Setting the current value returns true without storing or notifying.
      if (value==featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled]) return true;
      // The in-memory value changes before it is stored, so it stays changed even when the store
      // below fails.
      featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled] = value;
      // On a failed store the method returns false and watches are not told.
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46],46)) return false;
      
      // Watches hear only about changes that were stored.
      notifyElementWatches();
      
      return true;
    }
  }

  /**
   * Unites the command interfaces of the parent element and of all three implemented interfaces.
   */
  public interface Commands extends AutoConfigurationInterface.Commands,
                                   DeviceP2CallPointWithAiElem.Commands,
                                   ExternalAiOperationModeInterface.Commands,
                                   MaxCurrentCapabilityInterface.Commands
                                   {}
  

}
