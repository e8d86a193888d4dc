/*
 * Defines a fire-discipline physical output channel element that replaces three of its parent's
 * int property descriptions and adds a boolean isInverted property. A static type description,
 * shared by every instance, is built lazily by merging the parent's description with these four
 * own entries. Each public constructor makes sure that description exists, then allocates fresh
 * feature arrays and presets defaults. Only then does it load values from a map or a decode
 * buffer. isInverted has a getter and a synchronized setter. The setter writes the array, asks for
 * the value to be stored persistently and, on success, notifies element watches.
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
 * Brings one new boolean property; the other three own property entries replace parent
 * descriptions, and it adds no references or child groups.
 */
@SuppressWarnings("rawtypes")
public class ChannelPhysOutputAPlusElem extends ChannelPhysOutputElem {
  
  // Counts for Fields:
  private final static int INT_PROPERTIES_COUNT = 13;
  /**
   * initArrays repeats these sizes as literals (13 int, 4 long, 5 boolean, 1 byte, 11 object, 2
   * child groups, 1 reference), so both have to change together; BOOLEAN_isInverted is derived
   * from the boolean count.
   */
  private final static int LONG_PROPERTIES_COUNT = 4;
  private final static int BOOLEAN_PROPERTIES_COUNT = 5;
  private final static int BYTE_PROPERTIES_COUNT = 1;
  private final static int OBJECT_PROPERTIES_COUNT = 11;
  private final static int CHILD_GROUPS_COUNT = 2;
  private final static int REFERENCES_COUNT = 1;

  // Listen-Index der eigenen Properties
  protected static final int BOOLEAN_isInverted             = BOOLEAN_PROPERTIES_COUNT - 1; // 4

  // All supertypes of this element type
  private final static String[] superElements = new String[]{
    "ChannelPhysOutputAPlusElem" 
    ,"ApplicationObjectInterface" 
    ,"BACnetIntrinsicReportingInterface" 
    ,"BACnetLifeSafetyInterface" 
    ,"BACnetLifeSafetyZoneInterface" 
    ,"BACnetStructuredViewInterface" 
    ,"ChannelPhysElem" 
    ,"ChannelPhysOutputElem" 
    ,"ChannelPhysWithProxyElem" 
    ,"ConfigurationAppendixableInterface" 
    ,"CustomerTextDerivableInterface" 
    ,"EposElement" 
    ,"FC20Element" 
    ,"PhysicalElemInterface" 
    ,"QbusInterface" 
    ,"ReferencablePhysicalChannelInterface" 
    ,"ReferenceableInterface" 
  };

  // Description of this element type
  private static ElementTypeDescription elementTypeDescription = null;

  // to protect we create only one elementTypeDescription
  protected ChannelPhysOutputAPlusElem(DsElementInitializerObject dsElementInitializerObject) {
    // The parent constructor runs first, then the shared description is built once if nothing has
    // built it yet.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  /**
   * setFields runs after initArrays, so map values overwrite the defaults rather than being lost
   * when the arrays are replaced.
   */
  public ChannelPhysOutputAPlusElem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Fresh arrays and defaults first, then decode fills them from the buffer.
   */
  public ChannelPhysOutputAPlusElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
   }
  /**
   * Yields an instance that holds only the defaults, including isInverted false.
   */
  public ChannelPhysOutputAPlusElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
   }

  private static void createElementTypeDescription() {
    // Three parent indices are marked overwritten and four entries are supplied, so the merged
    // list grows by one: a parent of 30 entries gives 30 + 4 - 3 = 31.
    int[] overwrittenPropertyIndexList = {0, 1, 2};
    PropertyDescription[] propertyList = new PropertyDescription[4];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    try {
      // The third-from-last numeric arguments (10, 11, 12 here and 4 for isInverted) match the
      // array indices preset in initDerivedPropertiesArrays and BOOLEAN_isInverted.
      propertyList[0] = elementServices.createPropertyDescription(
        "hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG,
        false,
        true, 1, 1, false, 10, 31, int.class, elementServices.getFeatureCodecInt(),
        null
      );
      propertyList[1] = elementServices.createPropertyDescription(
        "hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG,
        false,
        true, 1, 1, false, 11, 32, int.class, elementServices.getFeatureCodecInt(),
        null
      );
      propertyList[2] = elementServices.createPropertyDescription(
        "hwType", ElementPropertyType.INT, FeatureCategory.CONFIG,
        false,
        true, 1, 1, false, 12, 33, int.class, elementServices.getFeatureCodecInt(),
        null
      );
      propertyList[3] = elementServices.createPropertyDescription(
        "isInverted", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
        false,
        true, 1, 1, false, 4, 34, boolean.class, elementServices.getFeatureCodecBoolean(),
        null
      );
    } catch (RuntimeException e) {
      // Any runtime failure among the four property creations is logged at ERROR and rethrown
      // before the static field is set, so the field stays null and the next call retries the
      // whole build.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysOutputAPlusElem"}, e);
      log.logp(Level.ERROR,"ChannelPhysOutputAPlusElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    CommandInfo[] commandInfos = {
      CommandPoolImpl.rqSetCustomerText
    };

    // The parent's static accessor builds the parent description when needed, so its property list
    // is ready for the merge.
    PropertyDescription[] fatherProperties = ChannelPhysOutputElem.elementTypeDescription().getPropertyList();
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                                        fatherProperties.length + propertyList.length -
                                        overwrittenPropertyIndexList.length);
    // The target array is sized with the same formula as the merge, so it already fits the merged
    // list.
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
      new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    // Own references and child groups are empty, so both merged arrays equal the parent's in
    // length and order.
    ReferenceDescription[] fatherReferences = ChannelPhysOutputElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Assigned only after every part is built, so a non-null field always means a complete
    // description.
    ChannelPhysOutputAPlusElem.elementTypeDescription = elementServices.createElementTypeDescription(
      newPropertyList, newReferenceList, newChildGroupList, commandInfos,
      Discipline.FIRE,
      ElementCategory.CHANNEL_PHYS,
      "ChannelPhysOutputAPlusElem",
      false,
      40
    );
  }

  // Feldgrößen initialisieren
  private void initArrays() {
    // Each instance gets newly allocated arrays; the object and child-group sizes here differ from
    // the NAC stub elements.
    featureArray.intProperties = new int[13];
    featureArray.longProperties = new long[4];
    featureArray.booleanProperties = new boolean[5];
    featureArray.byteProperties = new byte[1];
    featureArray.objectProperties = new Object[11];
    featureArray.childGroupList = createList(2);
    featureArray.referenceList = createList(1);
    // Runs last, so the presets go into the arrays just allocated.
    initDerivedPropertiesArrays();
  }

  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
    // Boolean slot 4 is the last of five (BOOLEAN_PROPERTIES_COUNT 5 - 1), so the parent's four
    // boolean slots stay untouched.
    featureArray.booleanProperties[BOOLEAN_isInverted] = false;
    // These three presets run after the parent's defaults and so replace any values the parent
    // wrote at indices 10 to 12.
    featureArray.intProperties[10] = 21;
    featureArray.intProperties[11] = 55;
    featureArray.intProperties[12] = 408;
  }

  /**
   * No null check is needed, because every instance has passed through the protected constructor,
   * which built the description.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return ChannelPhysOutputAPlusElem.elementTypeDescription;
  }

  /**
   * Builds on first use for callers without an instance, such as subtypes that derive their own
   * description.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (ChannelPhysOutputAPlusElem.elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return ChannelPhysOutputAPlusElem.elementTypeDescription;
  }

  public String[] getSuperElements() {
    // Returns a copy so the shared static array cannot be altered through the result.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /* ============================================================= */
  /* GET-/READMETHODEN FÜR DIE EIGENEN  E L E M E N T - P R O P E R T Y */
  /* ============================================================= */

  // Get isInverted
  public boolean getIsInverted() {
    // Reads boolean slot 4 directly from the instance arrays, without taking the lock that the
    // setter uses.
    return featureArray.booleanProperties[BOOLEAN_isInverted];
  }

  /* ============================================================= */
  /* SET-/WRITEMETHODEN FÜR DIE EIGENEN  E L E M E N T - P R O P E R T Y */
  /* ============================================================= */

  // Set isInverted; stores and notifies watchers only when the value changes
  public final boolean setIsInverted(boolean value) {
    // Locking on the instance makes the compare, write and store one step with respect to other
    // setIsInverted calls on the same element.
    synchronized (this) {
      // Comparing first means that setting the current value again does no store and no
      // notification.
      if (value != featureArray.booleanProperties[BOOLEAN_isInverted]) {
        featureArray.booleanProperties[BOOLEAN_isInverted] = value;
        // The new value is already in the array before the store call, so a false return still
        // leaves it there and skips the notification.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) {
          return false;
        }
        // Watches are notified only after the store reported success.
        notifyElementWatches();
        return true;
      } else {
        // An unchanged value counts as success.
        return true;
      }
    }
  }

  /**
   * Adds no commands beyond the parent's; the type's command list holds only rqSetCustomerText.
   */
  public interface Commands extends ChannelPhysOutputElem.Commands {
  }
}
