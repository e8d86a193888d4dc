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
 * Element: ChannelLogInputXC10Elem
 *
 */
public abstract class ChannelLogInputXC10Elem extends ChannelLogInputElem implements TestReportInterface {
  
  /**
   * The counts are the same as the sibling element types; the new indices 5 and 11 must stay below
   * the long and object counts.
   */
  private static final int INT_PROPERTIES_COUNT = 11;
  private static final int LONG_PROPERTIES_COUNT = 6;
  /** index for long property "lastTestTimeStampUtc" */
  protected static final int LONG_lastTestTimeStampUtc = 5;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 12;
  /** index for object property "lastActivationType" */
  protected static final int OBJECT_lastActivationType = 11;

  /**
   * The 13 slots must leave room for index 12 of incidentActive, placed after the parent's child
   * groups.
   */
  private static final int CHILD_GROUPS_COUNT = 13;
  /** index for child group "incidentActive" */
  protected static final int childGroup_incidentActive = 12;

  private static final int REFERENCES_COUNT = 1;

  // list of super elements of this element
  private static final String[] superElements = new String[] {
      "ChannelLogInputXC10Elem", 
      "ApplicationObjectInterface", 
      "BACnetIntrinsicReportingInterface", 
      "BACnetLifeSafetyInterface", 
      "BACnetLifeSafetyPointInterface", 
      "BACnetStructuredViewInterface", 
      "ChannelLogElem", 
      "ChannelLogInputElem", 
      "ChannelLogInterface", 
      "ConfigurationAppendixableInterface", 
      "CustomerTextDerivableInterface", 
      "EposElement", 
      "FC20Element", 
      "ReferencableLogicalChannelInterface", 
      "ReferenceableInterface", 
      "TestReportInterface"
  };

  private static ElementTypeDescription elementTypeDescription = null;
  
  /**
   * Constructor for StaticElement.
   * 
   * @param dsElementInitializerObject
   */
  protected ChannelLogInputXC10Elem(final DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Constructor.
   * @param propertiesAndReferences
   */
  public ChannelLogInputXC10Elem(final Map propertiesAndReferences)
      throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  /**
   * Constructor.
   * @param buffer
   */
  public ChannelLogInputXC10Elem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Constructor.
   */
  public ChannelLogInputXC10Elem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * Create ElementTypeDescription.
   * 
   */
  private static void createElementTypeDescription() {

    // Index 0 of the parent's reference list is replaced by the physicalChannel reference below
    // and is not kept as well.
    int[] overwrittenReferenceIndexList = new int[] {0};

    PropertyDescription[] propertyList;
    ReferenceDescription[] referenceList;
    ChildGroupDescription[] childGroupList;

    propertyList = new PropertyDescription[2];
    referenceList = new ReferenceDescription[1];
    childGroupList = new ChildGroupDescription[1];
    // A failure while building the property descriptions is logged and rethrown, so the class is
    // never left with a half-built description.
    try {
      // The value 11 matches OBJECT_lastActivationType and the value 30 matches the list index
      // used by setLastActivationType; all of them must change together.
      propertyList[0] = elementServices.createPropertyDescription(
              "lastActivationType", ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false, 11,
              30,
              activationTypeEnumClass == null ? (activationTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.ActivationTypeEnum")) : activationTypeEnumClass,
              elementServices.getFeatureCodecEnum(), ActivationTypeEnum.UNDEFINED);
      // The value 5 matches LONG_lastTestTimeStampUtc and the value 31 matches the index used by
      // setLastTestTimeStampUtc.
      propertyList[1] = elementServices.createPropertyDescription(
              "lastTestTimeStampUtc", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, true, true, 1, 1, false, 5,
              31, long.class, elementServices.getFeatureCodecDateTime(), null);
    }
    catch (RuntimeException e) {
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelLogInputXC10Elem"}, e);
      log.logp(Level.ERROR, "ChannelLogInputXC10Elem", "static()", msg.toString());
        throw new RuntimeException(msg);
        
    }
    referenceList[0] = elementServices.createReferenceDescription(
            "physicalChannel", FeatureCategory.CONFIG, 
            "ReferencablePhysicalChannelInterface", true, true, false, "PanelElem", "logicalChannel", 
            true, false, 0, 1, true, 0, 33, elementServices.getFeatureCodecReference());
    childGroupList[0] = elementServices.createChildGroupDescription(
            "incidentActive", FeatureCategory.CONFIG, 
            "IncidentActiveElem", true, 1, 1, false, childGroup_incidentActive, 46,
            dsElementClass == null  ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            elementServices.getFeatureCodecChildGroup());

    CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqRemoveDevice, 
            CommandPoolImpl.rqSetCustomerText
    };

    PropertyDescription[] pArray = null;
    PropertyDescription[] pArrayFather = ChannelLogInputElem.elementTypeDescription().getPropertyList();
    pArray = new PropertyDescription[pArrayFather.length + propertyList.length];
    System.arraycopy(pArrayFather, 0, pArray, 0, pArrayFather.length);
    System.arraycopy(propertyList, 0, pArray, pArrayFather.length, propertyList.length);

    ReferenceDescription[] rArray = null;
    ReferenceDescription[] rArrayFather = ChannelLogInputElem.elementTypeDescription().getReferenceList();
    // The target size excludes replaced entries: with a parent holding 1 reference, 1 + 1 - 1 = 1
    // reference remains, matching REFERENCES_COUNT.
    List rList = copyFeatureList(rArrayFather, referenceList, overwrittenReferenceIndexList,
            (rArrayFather.length + referenceList.length - overwrittenReferenceIndexList.length));
    // Passing an array of the exact size makes toArray fill and return that array typed as
    // ReferenceDescription[].
    rArray = (ReferenceDescription[]) rList.toArray(new ReferenceDescription[rArrayFather.length + referenceList.length -
                overwrittenReferenceIndexList.length]);
    ChildGroupDescription[] cArray = null;
    ChildGroupDescription[] cArrayFather = ChannelLogInputElem.elementTypeDescription().getChildGroupList();
    // The child groups are a plain append with no overrides, so incidentActive follows every
    // inherited group.
    cArray = new ChildGroupDescription[cArrayFather.length + childGroupList.length];
    System.arraycopy(cArrayFather, 0, cArray, 0, cArrayFather.length);
    System.arraycopy(childGroupList, 0, cArray, cArrayFather.length, childGroupList.length);
    elementTypeDescription = elementServices.createElementTypeDescription(pArray, rArray, cArray, commandInfos,
            Discipline.FIRE, ElementCategory.INPUT_EXT, "ChannelLogInputXC10Elem",
            false, 49);
  }

  /**
   * initializes all arrays for properties, references, and child groups.
   *
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    
    initDerivedPropertiesArrays();
  } 
  
  /**
   * set default values for derived elements to initialize the arrays.
   */
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
    // These defaults match the defaults in the property descriptions, UNDEFINED and no time, so a
    // new element agrees with its description.
    featureArray.objectProperties[OBJECT_lastActivationType] = ActivationTypeEnum.UNDEFINED;
    featureArray.longProperties[LONG_lastTestTimeStampUtc] = 0;
  }

  /**
   * {@inheritDoc}
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Gets the element type description.
   *
   * @return the element type description
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  /**
   * Getter for super elements.
   * @return a list of direct and indirect super element type names.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  
  // methods for properties
  
  //generic property implementation for lastActivationType
  public ActivationTypeEnum getLastActivationType() {
    // Never null after construction because initDerivedPropertiesArrays puts UNDEFINED into this
    // slot.
    return (ActivationTypeEnum) featureArray.objectProperties[OBJECT_lastActivationType];
  }
  
  //generic property implementation for lastTestTimeStampUtc
  public long getLastTestTimeStampUtc() {
    return featureArray.longProperties[LONG_lastTestTimeStampUtc];
  }
  
  //generic property implementation for lastActivationType
  public final boolean setLastActivationType(ActivationTypeEnum value) {
    synchronized (this) {
      // A null value throws a NullPointerException here; an equal value neither stores nor
      // notifies, and returns true.
      if (!value.equals(featureArray.objectProperties[OBJECT_lastActivationType])) {
        featureArray.objectProperties[OBJECT_lastActivationType] = value;
        // The field is already changed before the store; if the store fails, the new value stays
        // in memory, watchers are not notified, and the method returns false.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30)) {
          return false;
        }
        notifyElementWatches();
      }
    }
    return true;
  }
  
  //generic property implementation for lastTestTimeStampUtc
  public final boolean setLastTestTimeStampUtc(long value) {
    synchronized (this) {
      // An unchanged value skips persistence and notification, so repeated writes of the same time
      // do not trigger watchers.
      if (value != featureArray.longProperties[LONG_lastTestTimeStampUtc]) {
        featureArray.longProperties[LONG_lastTestTimeStampUtc] = value;
        // Index 31 is the position in the combined property list, parent properties first, not the
        // slot in the long array.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) {
          return false;
        }
        notifyElementWatches();
      }
    }
    return true;
  }
  
  //methods for child group "incidentActive"
  /**
  * @return the only existing child element for child group incidentActive
  */
  public IncidentActiveElem getIncidentActive() {
    // Single-child group (cardinality 1 to 1), so getSingle returns its only element.
    return (IncidentActiveElem) featureArray.childGroupList.getSingle(childGroup_incidentActive);
  }
  /**
  * Adds a new child to child group incidentActive of this element.
  *
  * @param child
  *            instance of IncidentActiveElem to be added to childGroup incidentActive.
  * @throws ClassCastException
  *             is thrown if child is not the correct element.
  * @throws IllegalArgumentException
  *             is thrown if child is null.
  * @throws NotInConfigurationModeException
  *             is thrown if parent element is not in configuration mode
  */
  public int addToIncidentActive(IncidentActiveElem child) 
          throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Calls the static accessor so the description exists even if the field has not yet been
    // built.
    return (addChild(child, 
            elementTypeDescription().getChildGroupDescription(childGroup_incidentActive)));
  }
  /**
     * Commands-Interface for enrolle purpose.
     *
     */
    public interface Commands extends ChannelLogInputElem.Commands, TestReportInterface.Commands {
    }
  /**
  * Removes a child from child group incidentActive of this element.
  *
  * @param child
  *            instance of IncidentActiveElem to be removed from childGroup incidentActive.
  * @throws ClassCastException
  *             is thrown if child is not the correct element.
  * @throws IllegalArgumentException
  *             is thrown if child is null.
  * @throws NotInConfigurationModeException
  *             is thrown if parent element is not in configuration mode
  */
    public int removeFromIncidentActive(IncidentActiveElem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return (removeChild(child, 
                elementTypeDescription().getChildGroupDescription(childGroup_incidentActive)));
    }
    static Class dsElementClass;
    static Class activationTypeEnumClass;
    /**
     * Class<?> for name.
     * @param classname
     * @return Class<?>
     */
    static Class<?> classForName(String classname) {
        try {
            return Class.forName(classname);
        } catch (ClassNotFoundException e) {
            // this exception should never happen, because we are querying for a class
            // which should be present in the class path!
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
