/*
 * Defines a fire-discipline physical channel element that keeps its parent's feature layout,
 * replaces the parent's hwAddress property description and presets one int slot. One element type
 * description is built lazily and kept in a static field shared by all instances. It is derived
 * from the parent's description, so the parent's description is built first. Each public
 * constructor runs the protected one, which makes sure the description exists. It then allocates
 * the per-instance feature arrays and fills in defaults, and only after that loads values from a
 * map or a decode buffer.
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
 * Adds no references and no child groups of its own; its only own property entry is a replacement
 * hwAddress description.
 */
@SuppressWarnings("rawtypes")
public class ChannelPhysNacStub1Elem extends ChannelPhysNacElem {
  
  // Counts for Fields:
  private final static int INT_PROPERTIES_COUNT = 13;
  /**
   * The literal sizes in initArrays are the same as these counts (13 int, 4 long, 5 boolean, 1
   * byte, 13 object, 7 child groups, 1 reference), so a change to one needs the same change to the
   * other.
   */
  private final static int LONG_PROPERTIES_COUNT = 4;
  private final static int BOOLEAN_PROPERTIES_COUNT = 5;
  private final static int BYTE_PROPERTIES_COUNT = 1;
  private final static int OBJECT_PROPERTIES_COUNT = 13;
  private final static int CHILD_GROUPS_COUNT = 7;
  private final static int REFERENCES_COUNT = 1;

  // All supertypes of this element type
  private final static String[] superElements = new String[]{
    "ChannelPhysNacStub1Elem" 
    ,"ApplicationObjectInterface" 
    ,"BACnetIntrinsicReportingInterface" 
    ,"BACnetLifeSafetyInterface" 
    ,"BACnetLifeSafetyZoneInterface" 
    ,"BACnetStructuredViewInterface" 
    ,"ChannelPhysElem" 
    ,"ChannelPhysNacElem" 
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
  protected ChannelPhysNacStub1Elem(DsElementInitializerObject dsElementInitializerObject) {
    // The parent constructor runs first, then the null check builds the shared type description
    // once, on the first instance, before any instance arrays exist.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  /**
   * Arrays and defaults come before setFields so the map's values overwrite the defaults;
   * reversed, initArrays would replace the arrays and discard the loaded values.
   */
  public ChannelPhysNacStub1Elem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Same order as the map constructor: fresh arrays with defaults first, then decode fills them
   * from the buffer.
   */
  public ChannelPhysNacStub1Elem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
   }
  /**
   * Leaves the instance holding only the defaults set by initDerivedPropertiesArrays.
   */
  public ChannelPhysNacStub1Elem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
   }

  private static void createElementTypeDescription() {
    // The one index here is subtracted from the merged size, so the own hwAddress entry replaces a
    // parent entry rather than adding one: a parent with 30 entries gives 30 + 1 - 1 = 30.
    int[] overwrittenPropertyIndexList = {0};
    PropertyDescription[] propertyList = new PropertyDescription[1];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    try {
      // The 10 passed here matches the intProperties index that initDerivedPropertiesArrays
      // presets.
      propertyList[0] = elementServices.createPropertyDescription(
        "hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG,
        false,
        true, 1, 1, false, 10, 34, int.class, elementServices.getFeatureCodecInt(),
        null
      );
    } catch (RuntimeException e) {
      // A runtime failure while creating the property is logged at ERROR and rethrown before the
      // static field is assigned, so the field stays null and the next constructor or accessor
      // call tries the whole build again.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysNacStub1Elem"}, e);
      log.logp(Level.ERROR,"ChannelPhysNacStub1Elem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    CommandInfo[] commandInfos = {
      CommandPoolImpl.rqSetCustomerText
    };

    // The parent's static accessor builds the parent description on demand, so its lists are
    // available here even if no parent instance was ever created.
    PropertyDescription[] fatherProperties = ChannelPhysNacElem.elementTypeDescription().getPropertyList();
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                                        fatherProperties.length + propertyList.length -
                                        overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
      new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    // References and child groups are the parent's followed by this type's own, which are empty,
    // so both arrays match the parent's in length and order.
    ReferenceDescription[] fatherReferences = ChannelPhysNacElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = ChannelPhysNacElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The static field is assigned only at the end, so it becomes non-null only once the whole
    // description is complete.
    ChannelPhysNacStub1Elem.elementTypeDescription = elementServices.createElementTypeDescription(
      newPropertyList, newReferenceList, newChildGroupList, commandInfos,
      Discipline.FIRE,
      ElementCategory.CHANNEL_PHYS,
      "ChannelPhysNacStub1Elem",
      false,
      48
    );
  }

  // Feldgrößen initialisieren
  private void initArrays() {
    // Each construction path allocates all seven feature arrays anew for this instance;
    // initDerivedPropertiesArrays runs last so its defaults land in these new arrays.
    featureArray.intProperties = new int[13];
    featureArray.longProperties = new long[4];
    featureArray.booleanProperties = new boolean[5];
    featureArray.byteProperties = new byte[1];
    featureArray.objectProperties = new Object[13];
    featureArray.childGroupList = createList(7);
    featureArray.referenceList = createList(1);
    initDerivedPropertiesArrays();
  }

  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
    // Runs after the parent's defaults, so this value replaces whatever the parent put at index
    // 10.
    featureArray.intProperties[10] = 1;
  }

  /**
   * Needs no null check, because any instance has passed through the protected constructor, which
   * built the description.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return ChannelPhysNacStub1Elem.elementTypeDescription;
  }

  /**
   * Static entry point for callers without an instance, such as a subtype building its own
   * description; builds the description on first use.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (ChannelPhysNacStub1Elem.elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return ChannelPhysNacStub1Elem.elementTypeDescription;
  }

  public String[] getSuperElements() {
    // Returns a copy, so callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Adds no commands to the parent's set; this type's command list holds only rqSetCustomerText.
   */
  public interface Commands extends ChannelPhysNacElem.Commands {
  }
}
