/*
 * Defines the metadata and per-instance storage layout for a channel element type that extends
 * ChannelPhysWithProxyElem and redefines the inherited hwAddress and hwType properties. The
 * class-wide ElementTypeDescription is built lazily by the protected constructor or the static
 * elementTypeDescription(). It merges the parent's property, reference and child-group lists with
 * this class's own. Every public constructor runs the protected constructor, then initArrays to
 * allocate storage and preset two int slots, and only then setFields or decode to fill that
 * storage.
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

public class ChannelPhysMultiUsagePAD5LoopSecondaryElem extends ChannelPhysWithProxyElem {

  
  /**
   * Wagt die Anzahl der vom Element ben&ouml;tigten int-Properties aus. *
   */
  private static final int INT_PROPERTIES_COUNT = 13;

  /**
   * Wagt die Anzahl der vom Element ben&ouml;tigten long-Properties aus. *
   */
  private static final int LONG_PROPERTIES_COUNT = 4;

  /**
   * Wagt die Anzahl der vom Element ben&ouml;tigten boolean-Properties aus. *
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;

  /**
   * Wagt die Anzahl der vom Element ben&ouml;tigten byte-Properties aus. *
   */
  private static final int BYTE_PROPERTIES_COUNT = 1;

  /**
   * Wagt die Anzahl der vom Element ben&ouml;tigten object-Properties aus. *
   */
  private static final int OBJECT_PROPERTIES_COUNT = 11;

  /**
   * Wagt die Anzahl der vom Element ben&ouml;tigten ChildGroups aus. *
   */
  private static final int CHILD_GROUPS_COUNT = 2;

  /**
   * Wagt die Anzahl der vom Element ben&ouml;tigten References aus. *
   */
  private static final int REFERENCES_COUNT = 1;

  
  /**
   * Returned as a copy by getSuperElements; this class's name comes first, then 15 further type
   * names in alphabetical order.
   */
  private static final String[] superElements = { "ChannelPhysMultiUsagePAD5LoopSecondaryElem", "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface", "ChannelPhysElem", "ChannelPhysWithProxyElem",
    "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element",
    "PhysicalElemInterface", "QbusInterface", "ReferencablePhysicalChannelInterface", "ReferenceableInterface" };

  /**
   * Shared by all instances; null until createElementTypeDescription reaches its final assignment.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * All public constructors come through here, so the description is built before storage is
   * allocated; if building throws, the field stays null and is retried on the next construction.
   */
  protected ChannelPhysMultiUsagePAD5LoopSecondaryElem(DsElementInitializerObject dsElementInitializerObject) {

    super(dsElementInitializerObject);

    if (elementTypeDescription == null) {
 
      createElementTypeDescription();
 
    }
  }

  public ChannelPhysMultiUsagePAD5LoopSecondaryElem(java.util.Map propertiesAndReferences) throws QuickletException {

    // Only static members may be named in an explicit this() call, hence the static
    // dsElementInitializerObject.
    this(dsElementInitializerObject);

    initArrays();
    // setFields writes into the arrays that initArrays has just created, so the order matters; the
    // decode constructor below depends on it too.
    setFields(propertiesAndReferences);
  }

  public ChannelPhysMultiUsagePAD5LoopSecondaryElem(DecodeData buffer) throws QuickletException {

    this(dsElementInitializerObject);

    initArrays();
    decode(buffer);

  }

  public ChannelPhysMultiUsagePAD5LoopSecondaryElem() throws QuickletException {

    this(dsElementInitializerObject);

    initArrays();

  }

  /**
   * Properties are merged through copyFeatureList, which lets this class's entries replace
   * inherited ones. References and child groups are the parent's followed by this class's own,
   * which are empty here, so both results equal the parent's lists.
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

    // Both entries are overrides rather than -1, so the merged property count stays at the
    // parent's: N + 2 - 2 = N.
    overwrittenPropertyIndexList = new int[]{0, 1};
    propertyList = new PropertyDescription[2];
    referenceList = new ReferenceDescription[0];
    childGroupList = new ChildGroupDescription[0];
    PropertyDescription[] newPropertyList, fatherProperties;
    ReferenceDescription[] newReferenceList, fatherReferences;
    ChildGroupDescription[] newChildGroupList, fatherChildGroups;
    java.util.List newPropertys;

    try {

      // Both redefined properties, hwAddress and hwType, are plain int properties using the int
      // codec; the two Loop elements instead redefine channelUsagePAD5 and hwAddress.
      propertyList[0] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT,
                                                                        FeatureCategory.CONFIG, false, true, 1, 1, false,
                                                                        10, 31, int.class,
                                                                        elementServices.getFeatureCodecInt(), null);

      propertyList[1] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT,
                                                                        FeatureCategory.CONFIG, false, true, 1, 1, false,
                                                                        12, 32, int.class,
                                                                        elementServices.getFeatureCodecInt(), null);
    } catch (RuntimeException e) {

      /**
       * The exception will be logged as an error and a RuntimeException will be thrown.
       */
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ChannelPhysMultiUsagePAD5LoopSecondaryElem" }, e);
      // Only RuntimeExceptions from building the two property descriptions are caught; the logged
      // text is reused as the message of the new exception, and the static field stays null.
      log.logp(Level.ERROR, "ChannelPhysMultiUsagePAD5LoopSecondaryElem", "static()", msg.toString());

      throw new RuntimeException(msg.toString()); // NOSONAR
    }

    CommandInfo[] commandInfos = new CommandInfo[] {

        CommandPoolImpl.rqSetCustomerText
    };
    fatherProperties = ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();
    // One size expression is shared by copyFeatureList and the array given to toArray, so toArray
    // fills that array when the list size matches.
    newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                                        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    newPropertyList =
            (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    fatherReferences = ChannelPhysWithProxyElem.elementTypeDescription().getReferenceList();
    newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    // Appending after the parent's references leaves inherited positions unchanged; an empty
    // referenceList copies nothing, and child groups are merged the same way.
    System.arraycopy(referenceList, 0, newReferenceList, 0 + fatherReferences.length, referenceList.length);
    fatherChildGroups = ChannelPhysWithProxyElem.elementTypeDescription().getChildGroupList();
    newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, 0 + fatherChildGroups.length, childGroupList.length);

    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
                                                                                ElementCategory.CHANNEL_PHYS,
                                                                                "ChannelPhysMultiUsagePAD5LoopSecondaryElem", false, 38);
  }

  /**
   * Each array length must exceed the indexes written by initDerivedPropertiesArrays: the highest
   * int slot written is 12, which INT_PROPERTIES_COUNT of 13 just covers.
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
    // Runs the parent's presets first, so this class's writes below take precedence on shared
    // slots.
    super.initDerivedPropertiesArrays();

    int index = 10; /** index of intProperties Array */
    // Slot 10 is preset to 47 and slot 12, the last of the 13 int slots, to 447; with fewer than
    // 13 slots the second write would throw ArrayIndexOutOfBoundsException.
    featureArray.intProperties[index] = 47;
    index = 12;
    featureArray.intProperties[index] = 447;
  }

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Makes this type's metadata available without an instance, building it on the first call the
   * same way the constructor does.
   */
  public static ElementTypeDescription elementTypeDescription() {

    if (elementTypeDescription == null) {

      createElementTypeDescription();

    }

    return elementTypeDescription;
  }

  /**
   * A new copy is returned every time, so callers cannot change superElements through the result.
   */
  public String[] getSuperElements() {

    String[] arrayToReturn = new String[superElements.length];

    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

    return arrayToReturn;
  }

  /**
   * Declares nothing, so it offers exactly the members of ChannelPhysWithProxyElem.Commands under
   * this type's name.
   */
  public interface Commands extends ChannelPhysWithProxyElem.Commands {
  }

}
