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
* Phys. Sounder on P2 loop
* <p>
* Inherits from {@link ChannelPhysSounderP2Elem}.
*/
@SuppressWarnings({"unchecked","unused"})
public abstract class ChannelPhysSounderP2LoopElem extends 
ChannelPhysSounderP2Elem{

  //
  // Description and properties of this element.
  //

  /** Number of properties of type int */
  private static final int INT_PROPERTIES_COUNT = 13;
  /** Number of properties of type long */
  private static final int LONG_PROPERTIES_COUNT = 4;
  /** Number of properties of type boolean */
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;
  /** Number of properties of type byte */
  private static final int BYTE_PROPERTIES_COUNT = 1;
  /** Number of properties of type Object (e.g. Object, List, Map) */
  private static final int OBJECT_PROPERTIES_COUNT = 14;

  /** alertSound */
  protected static final int OBJECT_alertSound = 12;
  /** evacSound */
  protected static final int OBJECT_evacSound = 13;

  /** Number of child groups */
  private static final int CHILD_GROUPS_COUNT = 2;

  /** Number of references */
  private static final int REFERENCES_COUNT = 1;

  /** This element and its super elements by name. */
  private static final String[] superElements = 
        {"ChannelPhysSounderP2LoopElem",
         "ApplicationObjectInterface",
         "BACnetIntrinsicReportingInterface",
         "BACnetLifeSafetyInterface",
         "BACnetLifeSafetyZoneInterface",
         "BACnetStructuredViewInterface",
         "ChannelPhysElem",
         "ChannelPhysSounderElem",
         "ChannelPhysSounderP2Elem",
         "ChannelPhysWithProxyElem",
         "ConfigurationAppendixableInterface",
         "CustomerTextDerivableInterface",
         "EposElement",
         "FC20Element",
         "PhysicalElemInterface",
         "QbusInterface",
         "ReferencablePhysicalChannelInterface",
         "ReferenceableInterface"};

   /** A ElementTypeDescription instance which describes this element type. */
  private static ElementTypeDescription elementTypeDescription = null;

  /** Cached class object of TonalitySounderP2Enum. */
  static Class tonalitySounderP2EnumClass;

  /**
     * Constructor for initializing a new instance. 
     * @param dsElementInitializerObject the initialization object.
     */
  protected ChannelPhysSounderP2LoopElem(DsElementInitializerObject dsElementInitializerObject){
    // The shared type description is built once, on first construction, so every instance returns
    // the same object from getElementTypeDescription().
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Constructor which initializes the element with the given properties and references.
   *
   * @param propertiesAndReferences a map with the properties and the references.
   * @throws QuickletException is thrown if the fields cannot be set.
   */
  public ChannelPhysSounderP2LoopElem(Map propertiesAndReferences) throws QuickletException {
    // The feature arrays must exist before setFields writes into them, so initArrays runs first.
    this(dsElementInitializerObject);
    // Sizes every value array and fills defaults. Any values from the map then override those
    // defaults.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Constructor which decodes a stored element.
   *
   * @param buffer The decode data object.
   * @throws QuickletException is thrown if decoding fails.
   */
  public ChannelPhysSounderP2LoopElem(DecodeData buffer) throws QuickletException {
    // Arrays are sized and defaulted before decoding, so decode overwrites defaults instead of
    // writing into missing arrays.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Default constructor.
   *
   * @throws QuickletException is thrown on the unexpected errors.
   */
  public ChannelPhysSounderP2LoopElem() throws QuickletException {
    // Leaves the element holding only the defaults set in initDerivedPropertiesArrays.
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * Initializes the ElementTypeDescription
   */
  private static void createElementTypeDescription() {

    /* list of features, which will be overwritten */
    int[] overwrittenPropertyIndexList = {2, 3, 4};
    
    /* list of new features, which will be added */
    PropertyDescription[] propertyList = new PropertyDescription[5];
    /* list of new reference descriptions, which will be added */
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    /* list of new child descriptions, which will be added */
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    // Any RuntimeException while building descriptions is logged and rethrown.
    // elementTypeDescription then stays null, so the next construction or call to
    // elementTypeDescription() tries again.
    try {
      // create features and add them into the list
      propertyList[0] = elementServices.createPropertyDescription(
                        "alertSound",
                        ElementPropertyType.ENUM, 
                        FeatureCategory.CONFIG, 
                        false, 
                        true, 
                        1, 
                        1, 
                        false, 
                        OBJECT_alertSound, 
                        32, 
                        (tonalitySounderP2EnumClass != null 
                          ? tonalitySounderP2EnumClass 
                          : (tonalitySounderP2EnumClass = loadClass("com.siemens.fsp.f20.mdgen.TonalitySounderP2Enum"))),
                        elementServices.getFeatureCodecEnum(),
                        TonalitySounderP2Enum.INTERMITTENT_950);

      // Feature index 33 is what setEvacSound passes to storePersistentValue. Keep these two
      // numbers in step.
      propertyList[1] = elementServices.createPropertyDescription(
                        "evacSound",
                        ElementPropertyType.ENUM, 
                        FeatureCategory.CONFIG, 
                        false, 
                        true, 
                        1, 
                        1, 
                        false, 
                        OBJECT_evacSound, 
                        33, 
                        (tonalitySounderP2EnumClass != null 
                          ? tonalitySounderP2EnumClass 
                          : (tonalitySounderP2EnumClass = loadClass("com.siemens.fsp.f20.mdgen.TonalitySounderP2Enum"))),
                        elementServices.getFeatureCodecEnum(),
                        TonalitySounderP2Enum.CONTINUOUS_970);

      // The hwAddress, hwCategory and hwType descriptions replace the parent's entries at indices
      // 2, 3 and 4 of overwrittenPropertyIndexList, rather than adding new ones. They keep int
      // slots 10 to 12, which initDerivedPropertiesArrays fills.
      propertyList[2] = elementServices.createPropertyDescription(
                        "hwAddress",
                        ElementPropertyType.INT, 
                        FeatureCategory.CONFIG, 
                        false, 
                        true, 
                        1, 
                        1, 
                        false, 
                        10, 
                        34, 
                        int.class,
                        elementServices.getFeatureCodecInt(),
                        null);

      // The int slot 11 must match the index written in initDerivedPropertiesArrays.
      propertyList[3] = elementServices.createPropertyDescription(
                        "hwCategory",
                        ElementPropertyType.INT, 
                        FeatureCategory.CONFIG, 
                        false, 
                        true, 
                        1, 
                        1, 
                        false, 
                        11, 
                        35, 
                        int.class,
                        elementServices.getFeatureCodecInt(),
                        null);

      // This is the last of the three overrides. Five new descriptions minus three replaced means
      // the merged list is two entries longer than the parent's.
      propertyList[4] = elementServices.createPropertyDescription(
                        "hwType",
                        ElementPropertyType.INT, 
                        FeatureCategory.CONFIG, 
                        false, 
                        true, 
                        1, 
                        1, 
                        false, 
                        12, 
                        36, 
                        int.class,
                        elementServices.getFeatureCodecInt(),
                        null);

    } catch (RuntimeException e) {
      // The element name is passed as the message argument, so the log shows which element type
      // failed its static setup.
      final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                                    new String[] {"ChannelPhysSounderP2LoopElem"}, e);
      log.logp(Level.ERROR, "ChannelPhysSounderP2LoopElem", "static()", msg.toString()/*NON-NLS*/);
      throw new RuntimeException(msg);
    }

    /* command list implemented by own element */
    CommandInfo[] commandInfos = {
        CommandPoolImpl.rqSetCustomerText,
    };
    

    // fetch father element's property list for building the concatenated new property list
    PropertyDescription[] fatherProperties = ChannelPhysSounderP2Elem.elementTypeDescription().getPropertyList();

    // concatenate the features
    List newPropertys = copyFeatureList(fatherProperties, 
                                                           propertyList,
                                                           overwrittenPropertyIndexList, 
                                                           fatherProperties.length + 
                                                           propertyList.length - 
                                                           overwrittenPropertyIndexList.length);
    // The array length must equal the size given to copyFeatureList, father + 5 - 3. For example,
    // a father list of 32 entries gives 34.
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
                                                                      new PropertyDescription[fatherProperties.length + 
                                                                                              propertyList.length -
                                                                                              overwrittenPropertyIndexList.length]);
    

    // fetch references and childgroups from father element
    final ReferenceDescription[] fatherReferences = ChannelPhysSounderP2Elem.elementTypeDescription().getReferenceList();
    // No references of its own are added (referenceList is empty), so this copy equals the
    // father's reference list.
    final ReferenceDescription[] newReferenceList = new ReferenceDescription [fatherReferences.length + 
                                                                                         referenceList.length];
    // Father entries come first, so inherited reference indices stay the same in this element.
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    
    
    // This element adds no child groups either; the merged list keeps the father's order and
    // length.
    final ChildGroupDescription[] fatherChildGroups = ChannelPhysSounderP2Elem.elementTypeDescription().getChildGroupList();
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription [fatherChildGroups.length + 
                                                                                               childGroupList.length];
    // Father groups are copied first, so inherited child group indices are kept.
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    
    // creating the elementTypeDescription
    elementTypeDescription = elementServices.createElementTypeDescription(
                                         newPropertyList, 
                                         newReferenceList, 
                                         newChildGroupList,
                                         commandInfos,
                                         Discipline.FIRE, 
                                         ElementCategory.CHANNEL_PHYS,
                                         "ChannelPhysSounderP2LoopElem", 
                                         false, 
                                         42);

  }

   /**
   * This internal method initializes the arrays for the specific properties.
   */
  private void initArrays() {

    // Each count must cover the highest slot index used by this class and its parents. For
    // example, int slots reach 12, so 13 are allocated, and object slots reach 13 (evacSound), so
    // 14 are allocated.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    // lists - empty lists
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // This is sized to REFERENCES_COUNT and stays separate from the description's reference list.
    featureArray.referenceList = createList(REFERENCES_COUNT);
    
    // Defaults are written only after all arrays exist, since the parent and this class index into
    // them.
    initDerivedPropertiesArrays();  
    
  }
  
  /**
   * initialize Arrays of derived Properties
   */
  protected void initDerivedPropertiesArrays() {
    // Parent defaults are set first; then the three hardware slots are overwritten with this
    // element's own values.
    super.initDerivedPropertiesArrays();

    // own property values: hwAddress, hwCategory, hwType
    featureArray.intProperties[10] = 5;
    // Slot 11 holds hwCategory, matching the overriding description above.
    featureArray.intProperties[11] = 30;
    // Slot 12 holds hwType.
    featureArray.intProperties[12] = 405;
    
}

  /**
   * Get the description which specify the element type of
   * <i>this</i> instance.
   *
   * @return the element type description.
   * @see #elementTypeDescription
   */
  public ElementTypeDescription getElementTypeDescription() {
    // This returns the static description shared by all instances. It is not null once any
    // constructor has finished.
    return elementTypeDescription;
  }

  /**
   * Get the description which specify the element type of
   * this elements class.
   *
   * @return the element type description.
   * @see #elementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Lazy creation lets the description be read without an instance. Subclasses and the framework
    // may call this before constructing one.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * provides a copy of the list of this element and its super elements
   * @return list of this element and its super elements
   */
  public String[] getSuperElements(){

     // A copy is returned, so callers cannot change the static array that all instances share.
     final String[] arrayToReturn = new String[superElements.length];
     System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
     return arrayToReturn;
  } // END superElements

  //
  // Interface
  //
  
  /**
   * Get the value of the alertSound property
   */
  // Property 12 getAlertSound()
  public TonalitySounderP2Enum getAlertSound() {
    // This is null until set by setFields, decode or setAlertSound, because initArrays does not
    // default object slot 12.
    return (TonalitySounderP2Enum)featureArray.objectProperties[OBJECT_alertSound];
  }

  /**
   * Get the value of the evacSound property
   */
  // Property 13 getEvacSound()
  public TonalitySounderP2Enum getEvacSound() {
    return (TonalitySounderP2Enum)featureArray.objectProperties[OBJECT_evacSound];
  }

  /**
   * Set the value of the alertSound property
   * @param value the new TonalitySounderP2Enum
   */
  // Property alertSound (12) setAlertSound(...)
  public final boolean setAlertSound(final TonalitySounderP2Enum value) {
    // Locking the instance makes the compare, write and persist steps atomic with respect to the
    // other synchronized setters.
    synchronized (this) {
      // value must not be null, because equals is called on it. An unchanged value returns true
      // without persisting or notifying watchers.
      if (!value.equals(featureArray.objectProperties[OBJECT_alertSound])) {
        featureArray.objectProperties[OBJECT_alertSound] = value;
        // Feature index 32 is the alertSound description. On a failed store, false is returned
        // after the in-memory value has already changed, and watchers are not told.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
          return false;
        }
        // Watchers are notified only after a successful store.
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Set the value of the evacSound property
   * @param value the new TonalitySounderP2Enum
   */
  // Property evacSound (13) setEvacSound(...)
  public final boolean setEvacSound(final TonalitySounderP2Enum value) {
    synchronized (this) {
      // value must not be null. Setting the same value is a no-op that returns true.
      if (!value.equals(featureArray.objectProperties[OBJECT_evacSound])) {
        featureArray.objectProperties[OBJECT_evacSound] = value;
        // Index 33 is the evacSound feature. On failure the new value stays in memory, false is
        // returned and no notification is sent.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33)) {
          return false;
        }
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

 /**
   * Loads the class with the given name.
   *
   * @param <T> generic type to load the class
   * @param className String containing the classname
   * @return Class object of type T
   */
  static Class loadClass(String className) {
   @SuppressWarnings({"unchecked"})
    final Class loadedClass;
    
    try
    {
      // This uses the loading class's class loader. The result is cached in
      // tonalitySounderP2EnumClass by the callers above.
      loadedClass = Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      // The checked exception becomes an Error. Only its message is carried over, not the original
      // exception as a cause.
      throw new NoClassDefFoundError(e.getMessage());
    }

    return loadedClass;
   }

   /**
    * Commands of this element.
    */
   public interface Commands extends ChannelPhysSounderP2Elem.Commands
   { 
   } 

}
