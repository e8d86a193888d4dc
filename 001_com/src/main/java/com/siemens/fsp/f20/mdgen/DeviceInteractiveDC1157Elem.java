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

/**
 * This class is used for managing the DC1157 interactive device with its
 * input channels.
 */
public class DeviceInteractiveDC1157Elem extends DeviceInteractiveElem {
  /**
   * Sizes of the per-type feature arrays allocated in initArrays. Every index this class writes
   * into those arrays, such as intProperties[7], must stay below the matching count.
   */
  private static final int INT_PROPERTIES_COUNT = 21;
  private static final int LONG_PROPERTIES_COUNT = 5;
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 13+1;
  /**
   * Three child groups: the two taken over from DeviceInteractiveElem, followed by inputChannel.
   */
  private static final int CHILD_GROUPS_COUNT = 3;
  

 /**
  * Index of inputChannel in the combined child group list. It equals the father's group count, so
  * it is 2 only while DeviceInteractiveElem keeps exactly two child groups.
  */
 protected static final int childGroup_inputChannel = 2;
  
  /**
   * Stores the super Elements as string array.
   * 
   */
  private static final String[] superElements = new String[] { "DeviceInteractiveDC1157Elem",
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
                                                               "FC20Element",
                                                               "PhysicalElemInterface",
                                                               "QbusInterface",
                                                               "ReferenceableInterface"
  };

  /**
   * Built lazily and then shared by every instance. It stays null until the first constructor call
   * or elementTypeDescription() call.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * cached DsElement class used for the child group description
   */
  static Class dsElementClass;
  /**
   * initializes once the elementtypedescription of current Element
   * 
   * @param dsElementInitializerObject
   *          Object used by AbstractDSElement for initializing
   */

  protected DeviceInteractiveDC1157Elem(final DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // The description is built before any feature array is allocated, so every public constructor
    // can rely on it.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * initializes the whole element with the given properties and references
   * 
   */
  public DeviceInteractiveDC1157Elem(final Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    // The arrays must be allocated before setFields writes into them.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * decodes the whole element
   * 
   * @param buffer
   *          Input Buffer. The position determines actual decoding state.
   * @throws QuickletException
   */
  public DeviceInteractiveDC1157Elem(final DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    // Same order here: allocate the arrays, then decode fills them from the buffer's current
    // position.
    initArrays();
    decode(buffer);
  }

  /**
   * Yields an element with allocated arrays and derived defaults, but with no fields set.
   */
  public DeviceInteractiveDC1157Elem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * creates an element type description for internal use
   * 
   */
  private static void createElementTypeDescription() {
    final PropertyDescription[] propertyList;
    final ReferenceDescription[] referenceList;
    final ChildGroupDescription[] childGroupList;
     final CommandInfo[] commandInfos;
     List fatherProperties;

    // Parent property 0 is replaced by this class's hwType description rather than added next to
    // it.
    final int[] overwrittenPropertyIndexList = new int[] { 0 };

    propertyList = new PropertyDescription[1];
    referenceList = new ReferenceDescription[0];
    childGroupList = new ChildGroupDescription[1];

    // A failure here is logged and rethrown unchecked, so the element type cannot be described at
    // all.
    try {
      propertyList[0] = elementServices.createPropertyDescription("hwType",
                                                                  ElementPropertyType.INT,
                                                                  FeatureCategory.CONFIG,
                                                                  false,
                                                                  true,
                                                                  1,
                                                                  1,
                                                                  false,
                                                                  7,
                                                                  43,
                                                                  int.class,
                                                                  elementServices.getFeatureCodecInt(),
                                                                  null);

    } catch (RuntimeException e) {
      final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                         new String[] { "DeviceInteractiveDC1157Elem" },
                                         e);
      log.logp(Level.ERROR, "DeviceInteractiveDC1157Elem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    // This group comes after the father's groups, which is why childGroup_inputChannel is its
    // index. The DsElement class is looked up once and cached in dsElementClass.
    childGroupList[0] = elementServices.createChildGroupDescription("inputChannel",
                                                                    FeatureCategory.CONFIG,
                                                                    "ChannelPhysInputInteractiveElem",
                                                                    true,
                                                                    3,
                                                                    3,
                                                                    true,
                                                                    childGroup_inputChannel,
                                                                    46,
                                                                    (dsElementClass == null ? (dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                                                                    elementServices.getFeatureCodecChildGroup());

    commandInfos = new CommandInfo[] { CommandPoolImpl.rqRemoveDevice,
    				       CommandPoolImpl.rqSetCustomerText};

    // The merged list holds father count plus own count minus overwritten count. With 20 father
    // properties, that is 20 + 1 - 1 = 20 entries, because hwType takes the place of index 0.
    fatherProperties = copyFeatureList(DeviceInteractiveElem.elementTypeDescription().getPropertyList(),
                                       propertyList,
                                       overwrittenPropertyIndexList,
                                       DeviceInteractiveElem.elementTypeDescription().getPropertyList().length + propertyList.length
                                                                                                                 - overwrittenPropertyIndexList.length);
    final PropertyDescription[] newPropertyList = (PropertyDescription[])fatherProperties.toArray(new PropertyDescription[DeviceInteractiveElem.elementTypeDescription().getPropertyList().length
                                                                                                                         + propertyList.length
                                                                                                                         - overwrittenPropertyIndexList.length]);
    // copy the referenceDescriptions of super Elem
    final ReferenceDescription[] fatherReferences = DeviceInteractiveElem.elementTypeDescription().getReferenceList();
    // Father references come first so their indices stay unchanged. This element adds none, so the
    // list matches the father's.
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                                                                             + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    // copy the childDescriptions of super Elem
    final ChildGroupDescription[] fatherChildGroups = DeviceInteractiveElem.elementTypeDescription().getChildGroupList();
    // Father groups come first, then inputChannel, giving CHILD_GROUPS_COUNT entries when the
    // father has two.
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                                                                                + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
                                                                          newReferenceList,
                                                                          newChildGroupList,
                                                                          commandInfos,
                                                                          Discipline.FIRE,
                                                                          ElementCategory.DEVICE_OTHER,
                                                                          "DeviceInteractiveDC1157Elem",
                                                                          false,
                                                                          51);

  }

  /**
   * allocates the feature arrays of this element
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // Runs only after every array exists, because the override writes into intProperties.
    initDerivedPropertiesArrays();
  }

  /**
   * initializes the derived properties and sets the hardware type of this element
   *
   */
  protected void initDerivedPropertiesArrays() {
    // The super call runs first so that the hardware type set below replaces any value the parent
    // left at index 7.
    super.initDerivedPropertiesArrays();

    featureArray.intProperties[7] = 104;
  }
  
  /**
   * Method getElementTypeDescription 
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }
  
  /**
   * Method for getting an instance of the ElementTypeDescription without the need
   * de generate first an DeviceInteractiveDC1157Elem
   * 
   * @return instance of ElementTypeDescription for this type of Element.
   */ 
  public static ElementTypeDescription elementTypeDescription() {
    // Same lazy build as in the constructor, so callers can get the description without creating
    // an element.
    if (elementTypeDescription == null) {
        createElementTypeDescription();
          }
    return elementTypeDescription;
  }
  
  /**
   * 
   * Returns super elements of current element
   * @return String array of super Elements
   */
  public String[] getSuperElements() {
    // Returns a copy so callers cannot change the shared static array.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  
  /**
   * getter for childGroup inputChannel
   * 
   * @return childGroup inputChannel
   */
  public ChannelPhysInputInteractiveElem[] 
  getInputChannel() {  
    return (ChannelPhysInputInteractiveElem[]) featureArray.childGroupList.toArray(new ChannelPhysInputInteractiveElem[0],
                                                                                   childGroup_inputChannel);
  }

     /**
   * adder for group inputChannel
    * 
    * @param child child child Element
   * @return position of added child elem within childGroup
   * @throws ClassCastException
   *           if child does not implement type specified in childGroup
   * @throws IllegalArgumentException
   *           if childGroup does not exist
   * @throws NotInConfigurationModeException
   *           if Element is not in configuration mode
   */
  public int addToInputChannel(ChannelPhysInputInteractiveElem child)
                       throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // The group description is looked up through the static accessor by childGroup_inputChannel,
    // which builds the description first if needed.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputChannel));
  }


  /**
   * remover for group inputChannel
   * 
   * @param child child child Element to
   *          remove
   * @return position of removed child elem within childGroup
   * @throws ClassCastException
   *           if child does not implement type specified in childGroup
   * @throws IllegalArgumentException
   *           if childGroup does not exist
   * @throws NotInConfigurationModeException
   *           if Element is not in configuration mode
   */
  public int removeFromInputChannel(ChannelPhysInputInteractiveElem child)
                            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Looks up the same group by the same index as addToInputChannel, so adds and removes act on
    // one group.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputChannel));
  }

  /**
   * interface Commands specifies constants for accessing the commands
   * of this Element.
   */
  public interface Commands extends DeviceInteractiveElem.Commands {
    
  }
  
  
  /**
   * loads a class by name, failing with NoClassDefFoundError if it is missing
   */
  static Class class$(final String className) {
    try {
      // A missing class becomes NoClassDefFoundError, an Error, so callers need no
      // checked-exception handling.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
