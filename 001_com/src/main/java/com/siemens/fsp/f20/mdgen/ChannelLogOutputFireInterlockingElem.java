/*
 * Defines an element type that extends ChannelLogOutputFireElem with six single-slot child groups
 * and a replacement for one inherited reference. It also builds a static ElementTypeDescription
 * once, on first need, by merging the parent's property, reference and child-group lists with its
 * own. Every public constructor first runs the protected initializer constructor, which builds
 * that description if it is missing. It then sizes the feature arrays and either fills fields from
 * a map, decodes from a buffer or keeps the defaults. Typed getters and add/remove methods reach
 * each child group through a fixed index from 15 to 20.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public class ChannelLogOutputFireInterlockingElem extends ChannelLogOutputFireElem {
  // Sizes of the feature arrays and indices of the child groups
  private static final int INT_PROPERTIES_COUNT = 11;
  private static final int LONG_PROPERTIES_COUNT = 5;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 15;
  /**
   * 21 slots cover indices 0 through 20, so the highest group index,
   * childGroup_incidentActiveUnexpected = 20, is the last valid slot.
   */
  private static final int CHILD_GROUPS_COUNT = 21;
  /**
   * These six indices are the same numbers passed as the index argument to each
   * createChildGroupDescription call below, so getters, which read featureArray slots, and
   * add/remove, which look up descriptions, address the same group only while both stay in step.
   */
  protected static final int childGroup_incidentActiveConfirmed = 15;
  protected static final int childGroup_incidentActiveConfirmedManual = 16;
  protected static final int childGroup_incidentActiveManual = 17;
  protected static final int childGroup_incidentActiveUnconfirmed = 18;
  protected static final int childGroup_incidentActiveUnconfirmedManual = 19;
  protected static final int childGroup_incidentActiveUnexpected = 20;
  /**
   * One reference slot, matching the single reference description defined in
   * createElementTypeDescription.
   */
  private static final int REFERENCES_COUNT = 1;
  /**
   * Type names this element answers to, with its own name first; getSuperElements hands out copies
   * so callers cannot change this shared array.
   */
  private static final String[] superElements = {
    "ChannelLogOutputFireInterlockingElem", "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface",
    "BACnetStructuredViewInterface", "ChannelLogElem", "ChannelLogInterface", "ChannelLogOutputElem",
    "ChannelLogOutputFireElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface",
    "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface",
    "ReportControlEffectActivationInterface"};
  /**
   * Shared by all instances and null until first built; both the protected constructor and
   * elementTypeDescription() build it only when it is still null.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * Cached Class object, set by classForName the first time a child-group description needs it and
   * reused by the later ones.
   */
  static Class dsElementClass;
  /**
   * Constructs the element from the given initializer object.
   *
   * @param  dsElementInitializerObject  The initializer object for the element
   */
  protected ChannelLogOutputFireInterlockingElem(
    DsElementInitializerObject dsElementInitializerObject
  ) {
    super( dsElementInitializerObject);
    // Create the element type description for this class - if it doesn't already exist
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  /**
   * Constructs the element and sets its fields from the given properties and references.
   *
   * @param  propertiesAndReferences the fields and references of the element
   */
  public ChannelLogOutputFireInterlockingElem(
    Map propertiesAndReferences)
    throws QuickletException {
    // Going through the protected constructor ensures the type description exists; initArrays runs
    // next so the feature arrays are allocated before setFields is given the map.
    this( AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields( propertiesAndReferences);
  }
  /**
   * Constructs the element by decoding it from the given buffer.
   *
   * @param  buffer   the decode buffer
   */
  public ChannelLogOutputFireInterlockingElem(
    DecodeData buffer)
    throws QuickletException {
    // Same order as the map constructor: description, then array allocation, then decode fills the
    // freshly sized arrays from the buffer.
    this( AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }
  /**
   * Leaves every feature array at Java defaults: zeros, false and null entries, and empty lists
   * from createList.
   */
  public ChannelLogOutputFireInterlockingElem()
    throws QuickletException {
    this( AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }
  /**
   * Builds the element type description from the parent's description
   * and the features of this element and stores it.
   */
  private static void createElementTypeDescription() {
    // Index 0 of the parent's reference list is replaced by the reference defined below, so the
    // merged list keeps the parent's length: parent count + 1 new - 1 overwritten.
    int[] overwrittenReferenceIndexList = {
      0};
    // No new properties, so the merged property list further down is just a copy of the parent's
    // list.
    PropertyDescription[] propertyList = {};
    // The single new reference, physicalChannel; its arguments are passed positionally to the
    // element services factory and take the place of the parent's reference at overwritten index
    // 0.
    ReferenceDescription[] referenceList = {
      // referenceDescription_physicalChannel
      AbstractDsElement.elementServices.createReferenceDescription( 
        "physicalChannel", 
        FeatureCategory.CONFIG, 
        "ReferencablePhysicalChannelInterface", 
        true, 
        true, 
        false, 
        "PanelElem", 
        "logicalChannel", 
        true, 
        false, 
        0, 
        1, 
        true, 
        0, 
        35, 
        AbstractDsElement.elementServices.getFeatureCodecReference())};
    // Six child-group descriptions, each given its group index (15 to 20) and a second number (51
    // to 56); the ternary resolves the DsElement class once through classForName and reuses the
    // cached dsElementClass after that.
    ChildGroupDescription[] childGroupList = {
      // childGroupDescription_incidentActiveConfirmed
      AbstractDsElement.elementServices.createChildGroupDescription( 
        "incidentActiveConfirmed", 
        FeatureCategory.CONFIG, 
        "IncidentActiveConfirmedElem", 
        true, 
        1, 
        1, 
        false, 
        15, 
        51, 
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()), 
      // childGroupDescription_incidentActiveConfirmedManual
      AbstractDsElement.elementServices.createChildGroupDescription( 
        "incidentActiveConfirmedManual", 
        FeatureCategory.CONFIG, 
        "IncidentActiveConfirmedManualElem", 
        true, 
        1, 
        1, 
        false, 
        16, 
        52, 
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()), 
      // childGroupDescription_incidentActiveManual
      AbstractDsElement.elementServices.createChildGroupDescription( 
        "incidentActiveManual", 
        FeatureCategory.CONFIG, 
        "IncidentActiveManualElem", 
        true, 
        1, 
        1, 
        false, 
        17, 
        53, 
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()), 
      // childGroupDescription_incidentActiveUnconfirmed
      AbstractDsElement.elementServices.createChildGroupDescription( 
        "incidentActiveUnconfirmed", 
        FeatureCategory.CONFIG, 
        "IncidentActiveUnconfirmedElem", 
        true, 
        1, 
        1, 
        false, 
        18, 
        54, 
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()), 
      // childGroupDescription_incidentActiveUnconfirmedManual
      AbstractDsElement.elementServices.createChildGroupDescription( 
        "incidentActiveUnconfirmedManual", 
        FeatureCategory.CONFIG, 
        "IncidentActiveUnconfirmedManualElem", 
        true, 
        1, 
        1, 
        false, 
        19, 
        55, 
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()), 
      // childGroupDescription_incidentActiveUnexpected
      AbstractDsElement.elementServices.createChildGroupDescription( 
        "incidentActiveUnexpected", 
        FeatureCategory.CONFIG, 
        "IncidentActiveUnexpectedElem", 
        true, 
        1, 
        1, 
        false, 
        20, 
        56, 
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
        AbstractDsElement.elementServices.getFeatureCodecChildGroup())};
    // Commands offered by this type, taken from the shared CommandPoolImpl instances and handed to
    // the description as they are.
    CommandInfo[] commandInfos = {
      // rqActivate
      CommandPoolImpl.rqActivate, 
      // rqDeactivate
      CommandPoolImpl.rqDeactivate, 
      // rqOff
      CommandPoolImpl.rqOff, 
      // rqOn
      CommandPoolImpl.rqOn, 
      // rqRemoveDevice
      CommandPoolImpl.rqRemoveDevice, 
      // rqSetCustomerText
      CommandPoolImpl.rqSetCustomerText};
    // Calling the parent's static accessor builds the parent description first if needed; parent
    // properties come first, own properties are appended, and with an empty own list the result
    // has exactly the parent's length.
    PropertyDescription[] fatherProperties = ChannelLogOutputFireElem.elementTypeDescription().getPropertyList();
    PropertyDescription[]newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length); 
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    // copyFeatureList merges the parent and own references, dropping the overwritten indices; the
    // expected size is computed as in the example above, for instance 3 parent references give 3 +
    // 1 - 1 = 3.
    ReferenceDescription[] fatherReferences = ChannelLogOutputFireElem.elementTypeDescription().getReferenceList();
    List newReferences = AbstractDsElement.copyFeatureList(
      fatherReferences,
      referenceList, 
      overwrittenReferenceIndexList,
      fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
    // The target array is presized to the same computed length, so toArray fills it in place and
    // the cast to ReferenceDescription[] holds.
    ReferenceDescription[] newReferenceList =
      (ReferenceDescription[]) newReferences.toArray( 
        new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
    // Parent groups keep their positions and the six own groups are appended behind them, at
    // positions parent length through parent length + 5; the constants 15 to 20 line up with these
    // positions when the parent defines 15 groups.
    ChildGroupDescription[] fatherChildGroups = ChannelLogOutputFireElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[]newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length); 
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // Stores the merged lists together with the commands, the FIRE discipline, the OUTPUT_FIRE
    // category and this type's name into the shared static field.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription( 
              newPropertyList, 
              newReferenceList, 
              newChildGroupList, 
              commandInfos,
              Discipline.FIRE, 
              ElementCategory.OUTPUT_FIRE, 
              "ChannelLogOutputFireInterlockingElem", 
              false, 
              59);
}
  /**
   * Initializes the arrays for the fields of this element.
   *
   * Used by the public constructors.
   */
  private void initArrays()
  {
    // Each array is sized by the counts above, so every property index the element uses must stay
    // below its count, for example int indices 0 to 10.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // createList gets 21 slots so the group indices 0 through 20, including the six own groups,
    // have a place.
    featureArray.childGroupList =
      createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList =
      createList(REFERENCES_COUNT);
    // Derived-property arrays are set up last, after the main feature arrays are in place.
    initDerivedPropertiesArrays();
  }
  /**
   * Returns the static field without building it; after any constructor has run it is non-null,
   * because the protected constructor builds it.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }
  /**
   * Static lazy accessor used by the add/remove methods, so it works even before any instance has
   * been constructed.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  /**
   * Copies the array so each caller gets its own array and the shared static list stays unchanged.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  /**
   * Reads the single child held in group slot 15 and casts it to the group's element type; the
   * other five getters do the same with slots 16 to 20.
   */
  public IncidentActiveConfirmedElem getIncidentActiveConfirmed() {
    return (IncidentActiveConfirmedElem)
      featureArray.childGroupList.getSingle(
                                    childGroup_incidentActiveConfirmed);}
  public IncidentActiveConfirmedManualElem getIncidentActiveConfirmedManual() {
    return (IncidentActiveConfirmedManualElem)
      featureArray.childGroupList.getSingle(
                                    childGroup_incidentActiveConfirmedManual);}
  public IncidentActiveManualElem getIncidentActiveManual() {
    return (IncidentActiveManualElem)
      featureArray.childGroupList.getSingle(
                                    childGroup_incidentActiveManual);}
  public IncidentActiveUnconfirmedElem getIncidentActiveUnconfirmed() {
    return (IncidentActiveUnconfirmedElem)
      featureArray.childGroupList.getSingle(
                                    childGroup_incidentActiveUnconfirmed);}
  public IncidentActiveUnconfirmedManualElem getIncidentActiveUnconfirmedManual() {
    return (IncidentActiveUnconfirmedManualElem)
      featureArray.childGroupList.getSingle(
                                    childGroup_incidentActiveUnconfirmedManual);}
  public IncidentActiveUnexpectedElem getIncidentActiveUnexpected() {
    return (IncidentActiveUnexpectedElem)
      featureArray.childGroupList.getSingle(
                                    childGroup_incidentActiveUnexpected);}
  /**
   * Looks up the group's description by index and hands it with the child to the inherited
   * addChild, returning its int result; the declared exceptions cover a wrong type, a bad argument
   * and calls made outside configuration mode.
   */
  public int addToIncidentActiveConfirmed(
    IncidentActiveConfirmedElem child
  )
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveConfirmed));}
  /**
   * Counterpart of the add method: the same description lookup, delegated to the inherited
   * removeChild.
   */
  public int removeFromIncidentActiveConfirmed(
    IncidentActiveConfirmedElem child
  )
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveConfirmed));}
  /**
   * Same add pattern for group index 16.
   */
  public int addToIncidentActiveConfirmedManual(
    IncidentActiveConfirmedManualElem child
  )
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveConfirmedManual));}
  public int removeFromIncidentActiveConfirmedManual(
    IncidentActiveConfirmedManualElem child
  )
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveConfirmedManual));}
  /**
   * Same add pattern for group index 17.
   */
  public int addToIncidentActiveManual(
    IncidentActiveManualElem child
  )
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveManual));}
  public int removeFromIncidentActiveManual(
    IncidentActiveManualElem child
  )
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveManual));}
  /**
   * Same add pattern for group index 18.
   */
  public int addToIncidentActiveUnconfirmed(
    IncidentActiveUnconfirmedElem child
  )
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveUnconfirmed));}
  public int removeFromIncidentActiveUnconfirmed(
    IncidentActiveUnconfirmedElem child
  )
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveUnconfirmed));}
  /**
   * Same add pattern for group index 19.
   */
  public int addToIncidentActiveUnconfirmedManual(
    IncidentActiveUnconfirmedManualElem child
  )
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveUnconfirmedManual));}
  public int removeFromIncidentActiveUnconfirmedManual(
    IncidentActiveUnconfirmedManualElem child
  )
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveUnconfirmedManual));}
  /**
   * Same add pattern for group index 20, the last child-group slot.
   */
  public int addToIncidentActiveUnexpected(
    IncidentActiveUnexpectedElem child
  )
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveUnexpected));}
  public int removeFromIncidentActiveUnexpected(
    IncidentActiveUnexpectedElem child
  )
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveUnexpected));}
  /**
   * Declares no commands of its own and only inherits those of the parent's Commands interface.
   */
  public interface Commands extends ChannelLogOutputFireElem.Commands {
  }
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so it can be
   * called inside the static array initializers without a try block.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
