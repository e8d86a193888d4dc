/*
 * Defines the metadata and per-instance storage layout for a channel element type that extends
 * ChannelPhysMultiUsagePAD5Elem and redefines the inherited channelUsagePAD5 and hwAddress
 * properties. A single class-wide ElementTypeDescription is created lazily by the protected
 * constructor or the static elementTypeDescription(). It is created by combining the parent's
 * properties, references and child groups with this class's own. Construction always follows the
 * same path: the protected constructor, then initArrays to allocate storage and apply derived
 * presets, then setFields or decode to fill it.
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

public class ChannelPhysMultiUsagePAD5Loop2Elem extends ChannelPhysMultiUsagePAD5Elem {

  
  /**
   * Wagt die Anzahl der vom Element ben&ouml;tigten int-Properties aus. *
   */
  private static final int INT_PROPERTIES_COUNT = 14;

  /**
   * Wagt die Anzahl der vom Element ben&ouml;tigten long-Properties aus. *
   */
  private static final int LONG_PROPERTIES_COUNT = 4;

  /**
   * Wagt die Anzahl der vom Element ben&ouml;tigten boolean-Properties aus. *
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 5;

  /**
   * Wagt die Anzahl der vom Element ben&ouml;tigten byte-Properties aus. *
   */
  private static final int BYTE_PROPERTIES_COUNT = 1;

  /**
   * Wagt die Anzahl der vom Element ben&ouml;tigten object-Properties aus. *
   */
  private static final int OBJECT_PROPERTIES_COUNT = 16;

  /**
   * Wagt die Anzahl der vom Element ben&ouml;tigten ChildGroups aus. *
   */
  private static final int CHILD_GROUPS_COUNT = 12;

  /**
   * Wagt die Anzahl der vom Element ben&ouml;tigten References aus. *
   */
  private static final int REFERENCES_COUNT = 1;

  
  /**
   * Copied out by getSuperElements; this class's own name comes first, and the remaining names are
   * sorted alphabetically.
   */
  private static final String[] superElements = { "ChannelPhysMultiUsagePAD5Loop2Elem", "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface", "ChannelPhysElem", "ChannelPhysMultiUsagePAD5Elem",
    "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface",
    "EposElement", "FC20Element", "LogZoneInterface", "PhysicalElemInterface", "QbusInterface",
    "ReferencablePhysicalChannelInterface", "ReferenceableInterface" };

  /**
   * One description for all instances; it remains null until createElementTypeDescription
   * completes its final assignment.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Reached from every public constructor, guaranteeing the description is built before storage is
   * allocated; a failed build leaves the field null, so the following construction retries it.
   */
  protected ChannelPhysMultiUsagePAD5Loop2Elem(DsElementInitializerObject dsElementInitializerObject) {

    super(dsElementInitializerObject);

    if (elementTypeDescription == null) {
 
      createElementTypeDescription();
 
    }
  }

  public ChannelPhysMultiUsagePAD5Loop2Elem(java.util.Map propertiesAndReferences) throws QuickletException {

    // An explicit this() call may reference only static members, which is why the static
    // dsElementInitializerObject is passed here.
    this(dsElementInitializerObject);

    initArrays();
    // setFields fills arrays that initArrays creates, so reversing these calls would write into
    // storage not yet sized for this class; the decode constructor below relies on the same order.
    setFields(propertiesAndReferences);
  }

  public ChannelPhysMultiUsagePAD5Loop2Elem(DecodeData buffer) throws QuickletException {

    this(dsElementInitializerObject);

    initArrays();
    decode(buffer);

  }

  public ChannelPhysMultiUsagePAD5Loop2Elem() throws QuickletException {

    this(dsElementInitializerObject);

    initArrays();

  }

  /**
   * copyFeatureList merges the properties, letting this class's entries replace inherited ones.
   * References and child groups are formed by appending this class's own lists to the parent's;
   * both own lists are empty, so the results equal the parent's lists.
   */
  private static void createElementTypeDescription() {

    /** F20 specific */
    PropertyDescription[] propertyList;
    ReferenceDescription[] referenceList;
    ChildGroupDescription[] childGroupList;

    /** overwrittenPropertyIndexList
        position in Array contains the quicklet access key of the attribute
        value in this array contains the feature index of the attribute to be
        overwritten
        For new attributes (not overwritten ones) a -1 is used in this list.
    **/
    int[] overwrittenPropertyIndexList;

    // No entry is -1, so both descriptions below are overrides and the merged property count
    // equals the parent's: with N parent entries, N + 2 - 2 = N.
    overwrittenPropertyIndexList = new int[]{0, 1};
    propertyList = new PropertyDescription[2];
    referenceList = new ReferenceDescription[0];
    childGroupList = new ChildGroupDescription[0];
    PropertyDescription[] newPropertyList, fatherProperties;
    ReferenceDescription[] newReferenceList, fatherReferences;
    ChildGroupDescription[] newChildGroupList, fatherChildGroups;
    java.util.List newPropertys;

    try {

      // The conditional assigns channelUsagePAD5EnumClass on its first evaluation, so the enum
      // class is loaded only once and reused on later builds.
      propertyList[0] = elementServices.createPropertyDescription("channelUsagePAD5", ElementPropertyType.ENUM,
                                                                        FeatureCategory.CONFIG, false, false, 1, 1,
                                                                        false, 12, 37, channelUsagePAD5EnumClass == null
                                                                                       ? channelUsagePAD5EnumClass =
                                                                                           loadClass("com.siemens.fsp.f20.mdgen.ChannelUsagePAD5Enum")
                                                                                       : channelUsagePAD5EnumClass,
                                                                        elementServices.getFeatureCodecEnum(),
                                                                        ChannelUsagePAD5Enum
                                                                        .ASSIGNED_LOGICAL_CHANNEL);

      propertyList[1] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT,
                                                                        FeatureCategory.CONFIG, false, true, 1, 1, false,
                                                                        10, 38, int.class,
                                                                        elementServices.getFeatureCodecInt(), null);
    } catch (RuntimeException e) {

      /**
       * The exception will be logged as an error and a RuntimeException will be thrown.
       */
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ChannelPhysMultiUsagePAD5Loop2Elem" }, e);
      // Only RuntimeExceptions from building the two property descriptions reach this handler; the
      // logged message is reused for the new exception, and the static field is never assigned.
      log.logp(Level.ERROR, "ChannelPhysMultiUsagePAD5Loop2Elem", "static()", msg.toString());

      throw new RuntimeException(msg.toString()); // NOSONAR
    }

    CommandInfo[] commandInfos = new CommandInfo[] {

        CommandPoolImpl.rqSetCustomerText
    };
    fatherProperties = ChannelPhysMultiUsagePAD5Elem.elementTypeDescription().getPropertyList();
    // copyFeatureList and the array given to toArray share one size expression, so toArray fills
    // that array when the list holds exactly that many entries.
    newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                                        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    newPropertyList =
            (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    fatherReferences = ChannelPhysMultiUsagePAD5Elem.elementTypeDescription().getReferenceList();
    newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    // Own references are placed after the parent's, so inherited positions do not move; an empty
    // referenceList copies nothing, and child groups are combined the same way.
    System.arraycopy(referenceList, 0, newReferenceList, 0 + fatherReferences.length, referenceList.length);
    fatherChildGroups = ChannelPhysMultiUsagePAD5Elem.elementTypeDescription().getChildGroupList();
    newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, 0 + fatherChildGroups.length, childGroupList.length);

    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
                                                                                ElementCategory.CHANNEL_PHYS, "ChannelPhysMultiUsagePAD5Loop2Elem", false, 59);
  }

  /**
   * Array lengths must exceed every index written by initDerivedPropertiesArrays: slot 10 below
   * requires at least 11 int slots, and INT_PROPERTIES_COUNT provides 14.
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
   * Initializes propertyInfo for inherited attributes, which are not handled by the constructor.
   * a) Not the properties themselves (therefor this method is called at the end of the constructor)
   * b) not the references
   * c) not the childGroups
   */
  protected void initDerivedPropertiesArrays(){
    // Parent presets are applied first, so any slot also written here keeps this class's value.
    super.initDerivedPropertiesArrays();

    int index = 10; /** index of intProperties Array */
    // Slot 10 is preset to 48, where the Loop1 element in this package stores 46.
    featureArray.intProperties[index] = 48;
  }

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Gives access to this type's metadata without an instance, creating it on the first call
   * exactly as the constructor does.
   */
  public static ElementTypeDescription elementTypeDescription() {

    if (elementTypeDescription == null) {

      createElementTypeDescription();

    }

    return elementTypeDescription;
  }

  /**
   * Each call returns a new copy, so changes by a caller never reach superElements.
   */
  public String[] getSuperElements() {

    String[] arrayToReturn = new String[superElements.length];

    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

    return arrayToReturn;
  }

  /**
   * Empty, so it exposes exactly the members of the parent's Commands under this type's name.
   */
  public interface Commands extends ChannelPhysMultiUsagePAD5Elem.Commands {
  }

  /** Cached class of ChannelUsagePAD5Enum */
  static Class channelUsagePAD5EnumClass;

  /**
   * Wraps the checked ClassNotFoundException in NoClassDefFoundError with the same message, so the
   * call can sit inside an expression; as an Error it is not caught by the RuntimeException
   * handler in createElementTypeDescription.
   */
  static Class loadClass(java.lang.String className) {

    try {

      return Class.forName(className);

    } catch (java.lang.ClassNotFoundException e) {

      throw new NoClassDefFoundError(e.getMessage());
    }

  }
}
