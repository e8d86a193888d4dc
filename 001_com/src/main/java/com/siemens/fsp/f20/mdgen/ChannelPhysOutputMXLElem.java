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
 * <p><b>Description: </b><br>
 * <em>ChannelPhysOutputMXLElem</em> instances
 * represent physical MXL output channels.</p>
 */
public class ChannelPhysOutputMXLElem extends ChannelPhysOutputElem {

  /**
   * Count of INT properties of this element type.
   */
  private static final int INT_PROPERTIES_COUNT = 13;

  /**
   * Count of LONG properties of this element type.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;

  /**
   * Count of BOOLEAN properties of this element type.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;

  /**
   * Count of BYTE properties of this element type.
   */
  private static final int BYTE_PROPERTIES_COUNT = 1;

  /**
   * Count of OBJECT properties of this element type.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 12;

  /**
   * Index for object property degradeModeActivation.
   */
  protected static final int OBJECT_degradeModeActivation = 11;

  /**
   * Count of child groups of this element type.
   */
  private static final int CHILD_GROUPS_COUNT = 2;

  /**
   * Count of references of this element type.
   */
  private static final int REFERENCES_COUNT = 1;

  /**
   * The Constant superElements.
   */
  private static final String[] superElements = {"ChannelPhysOutputMXLElem", "ApplicationObjectInterface",
                                                 "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
                                                 "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
                                                 "ChannelPhysElem", "ChannelPhysOutputElem",
                                                 "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface",
                                                 "CustomerTextDerivableInterface", "EposElement", "FC20Element",
                                                 "PhysicalElemInterface", "QbusInterface",
                                                 "ReferencablePhysicalChannelInterface", "ReferenceableInterface"};

  /**
   * The element type description.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Cached class object of DegradeModeActivationEnum, loaded on first use.
   */
  static Class degradeModeActivationEnumClass;

  /**
   * Instantiates a new channel phys output mxl elem.
   *
   * @param dsElementInitializerObject the ds element initializer object
   */
  protected ChannelPhysOutputMXLElem(DsElementInitializerObject dsElementInitializerObject) {
    // The type description is shared by all instances and built once, lazily, on the first
    // construction; the null check is unsynchronized, so concurrent first constructions may each
    // build it and the last assignment wins.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Instantiates a new channel phys output mxl elem.
   *
   * @param propertiesAndReferences the properties and references
   * @throws QuickletException the quicklet exception
   */
  public ChannelPhysOutputMXLElem(Map propertiesAndReferences) throws QuickletException {
    // Every public constructor funnels through the protected one so that the static type
    // description exists before the feature arrays are sized and filled.
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must be allocated before setFields writes into them; the superclass constructor
    // ran first, so these arrays replace whatever the parent allocated.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Instantiates a new channel phys output mxl elem.
   *
   * @param buffer the buffer
   * @throws QuickletException the quicklet exception
   */
  public ChannelPhysOutputMXLElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Decoding fills the arrays allocated just above, so initArrays has to run before decode.
    decode(buffer);
  }

  /**
   * Instantiates a new channel phys output mxl elem.
   *
   * @throws QuickletException the quicklet exception
   */
  public ChannelPhysOutputMXLElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Creates the element type description.
   */
  private static void createElementTypeDescription() {
    // Indices 1, 2 and 3 of the parent property list are replaced by the redefined entries below
    // rather than appended, so the merged list grows by only one property.
    int[] overwrittenPropertyIndexList = new int[] {1, 2, 3};
    PropertyDescription[] propertyList = new PropertyDescription[4];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    // ----- Initializing of element properties and their description
    try {
      // degradeModeActivation is the one new property; its enum class is resolved once through
      // classForName and cached in the static field for later calls.
      propertyList[0] =
        AbstractDsElement.elementServices.createPropertyDescription("degradeModeActivation", ElementPropertyType.ENUM,
          FeatureCategory.CONFIG, false, false, 1, 1, false, 11, 31,
          degradeModeActivationEnumClass == null
            ? (degradeModeActivationEnumClass =
              classForName("com.siemens.fsp.f20.mdgen.DegradeModeActivationEnum"))
            : degradeModeActivationEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(),
          DegradeModeActivationEnum.NONE);
      propertyList[1] =
        AbstractDsElement.elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT,
          FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 32, int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[2] =
        AbstractDsElement.elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT,
          FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 33, int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[3] =
        AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT,
          FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 34, int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(), null);
    } catch (RuntimeException e) {
      // A failure while building the static descriptions is logged and rethrown unchecked, so
      // construction of this element type fails instead of running with a partial description.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
        new String[] {"ChannelPhysOutputMXLElem"}, e);
      AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysOutputMXLElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // ----- Initializing of element descriptions
    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText
    };
    // ----- Initializing of father descriptions
    PropertyDescription[] fatherProperties = ChannelPhysOutputElem.elementTypeDescription().getPropertyList();
    // Expected merged size is parent count plus 4 own entries minus 3 overwritten; for example, a
    // parent with 31 properties gives 31 + 4 - 3 = 32.
    List newPropertys =
      AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList =
      (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length
          + propertyList.length - overwrittenPropertyIndexList.length]);
    ReferenceDescription[] fatherReferences = ChannelPhysOutputElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList =
      new ReferenceDescription[fatherReferences.length + referenceList.length];
    // References and child groups are not redefined here, so the parent entries are copied first
    // and the own (empty) lists appended unchanged.
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList =
      new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // ----- Initializing of element type description
    elementTypeDescription =
      AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
        newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysOutputMXLElem",
        false, 40);
  }

  /**
   * Inits the arrays.
   */
  private void initArrays() {
    // The array sizes must cover every index used by this type and its parents, e.g.
    // OBJECT_degradeModeActivation = 11 needs an object array of length 12.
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
   * Inits the derived properties arrays.
   */
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
    // The last three int slots hold fixed per-type values; they are written after the superclass
    // defaults so these values win.
    featureArray.intProperties[INT_PROPERTIES_COUNT - 3] = 21;
    featureArray.intProperties[INT_PROPERTIES_COUNT - 2] = 90;
    featureArray.intProperties[INT_PROPERTIES_COUNT - 1] = 404;
  }

  /**
   * Gets the element type description.
   *
   * @return the element type description
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Element type description.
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
   * Gets the super elements.
   *
   * @return the super elements
   */
  public String[] getSuperElements() {
    // A copy is returned so callers cannot alter the shared static list.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  // ----- Getters and setters for element properties

  /**
   * <p><b>Description: </b><br>
   * Degrade mode activation for the output channel.</p>
   * @return DegradeModeActivationEnum
   */
  public DegradeModeActivationEnum getDegradeModeActivation() {
    return (DegradeModeActivationEnum) featureArray.objectProperties[OBJECT_degradeModeActivation];
  }

  /**
   * A missing class is turned into NoClassDefFoundError, an Error, so it escapes the
   * RuntimeException handler in createElementTypeDescription.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * <p><b>Description: </b><br>
   * Internal command interface of <em>ChannelPhysOutputMXLElem</em> elements.</p>
   */
  public interface Commands extends ChannelPhysOutputElem.Commands {

  }
}
