/*
 * Defines the abstract MXL sensor level beneath ChannelPhysSensorElem. Its type description starts
 * from the parent's lists and puts a hwCategory int property in place of the inherited entry at
 * index 0, and its instances default int slot 11 to 90. The protected constructor builds the
 * static description once. The public constructors then size the feature arrays, apply defaults
 * through the overridable initDerivedPropertiesArrays chain, and load values from a map or a
 * decode buffer.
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
 * <p>Abstract base class for MXL sensor channels.</p>
 *
 */
public abstract class ChannelPhysSensorMXLElem extends ChannelPhysSensorElem {

  /**
   * These are slot counts for the feature arrays; int slot 11 holds hwCategory, so the int array
   * must keep at least 12 entries.
   */
  private static final int INT_PROPERTIES_COUNT = 13;

  private static final int LONG_PROPERTIES_COUNT = 4;

  private static final int BOOLEAN_PROPERTIES_COUNT = 4;

  private static final int BYTE_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 11;

  private static final int CHILD_GROUPS_COUNT = 2;

  private static final int REFERENCES_COUNT = 1;

  /**
   * The class's own name comes first, then the ancestor and interface names in alphabetical order.
   */
  private static final String[] superElements = {
      "ChannelPhysSensorMXLElem", 
      "ApplicationObjectInterface", 
      "BACnetIntrinsicReportingInterface", 
      "BACnetLifeSafetyInterface", 
      "BACnetLifeSafetyZoneInterface", 
      "BACnetStructuredViewInterface", 
      "ChannelPhysElem", 
      "ChannelPhysSensorElem", 
      "ChannelPhysWithProxyElem", 
      "ConfigurationAppendixableInterface", 
      "CustomerTextDerivableInterface", 
      "EposElement", 
      "FC20Element", 
      "PhysicalElemInterface", 
      "QbusInterface", 
      "ReferencablePhysicalChannelInterface", 
      "ReferenceableInterface"
    };

  /**
   * Shared by every instance and null until createElementTypeDescription completes successfully.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  protected ChannelPhysSensorMXLElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if(elementTypeDescription ==null) {
      createElementTypeDescription();
    }
  }

  /**
   * create an element and set its fields from the given map
   * @param      propertiesAndReferences propertyValues list of all properties/references of this element
   * @throws     QuickletException if the fields cannot be set
   */
  public ChannelPhysSensorMXLElem(Map propertiesAndReferences) throws QuickletException{
    // Because the class is abstract, these public constructors run only through a subclass's super
    // call; initArrays precedes setFields so the loaded values are not replaced by fresh default
    // arrays.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * create an element by decoding it from byte stream
   * @param      buffer the data to decode the element from
   */
  public ChannelPhysSensorMXLElem(DecodeData buffer) throws QuickletException{
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * create an element with default content values of each property
   */
  public ChannelPhysSensorMXLElem() throws QuickletException{
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  private static void createElementTypeDescription() {
    
    // hwCategory replaces the inherited property at index 0
    final int[] overwrittenPropertyIndexList = {0};
    // There is one local property, and it overrides an inherited entry rather than extending the
    // list, so the merged list keeps the parent's length.
    final PropertyDescription[] propertyList = new PropertyDescription[1];
    final ReferenceDescription[] referenceList = new ReferenceDescription[0];
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    try {
      // The 11 among these arguments is the int slot that initDerivedPropertiesArrays fills with
      // 90; the two values must change together.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
        "hwCategory",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,
        true,
        1, 
        1, 
        false, 
        11, 
        31,
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null
      );
    } catch(RuntimeException ex){
      // On any RuntimeException the message is logged at ERROR and rethrown;
      // elementTypeDescription stays null, so the next constructor call or
      // elementTypeDescription() call tries again.
      String msg =AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                    new String[]{"ChannelPhysSensorMXLElem"}, ex);
      AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysSensorMXLElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    final CommandInfo[] commandInfos = {
CommandPoolImpl.rqSetCustomerText
    };

    // Fetches the parent's description through its static accessor; its lists are the base for all
    // three merges below.
    final PropertyDescription[] fatherProperties = ChannelPhysSensorElem.elementTypeDescription().getPropertyList();
    // The size is parent + local − overwritten: with n inherited properties, n + 1 − 1 = n
    // entries.
    final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
    // The raw List is turned back into a typed array presized to that same count, so toArray fills
    // the given array in place.
    final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
    final ReferenceDescription[] fatherReferences = ChannelPhysSensorElem.elementTypeDescription().getReferenceList();
    // References and child groups have no overrides, so they use a plain append: parent entries
    // keep their indices and the zero local entries add nothing.
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    final ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorElem.elementTypeDescription().getChildGroupList();
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // The field is assigned last, so a half-built description is never stored in the static field.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.CHANNEL_PHYS,
      "ChannelPhysSensorMXLElem",
      false,
      37
    );
  }

  private void initArrays() {
    // These fresh arrays replace any earlier ones on featureArray, and the defaults are then
    // written into them.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties= new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }

  /* sets the default value of the hwCategory property */
  protected void initDerivedPropertiesArrays() {
    // The super call runs first, so the 90 written next overrides whatever default the parent
    // placed in int slot 11.
    super.initDerivedPropertiesArrays();
    featureArray.intProperties[11] = 90;
  }

  /** elementTypeDescription of the current element
   * @return the elementTypeDescription
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /** static access to the elementTypeDescription for only this element class,
   * created on first use
   * @return the elementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription() {
    if(elementTypeDescription ==null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /** array of names of super-elements in the inheritance tree
   * @return a copy of the superElements array
   */
  public String[] getSuperElements(){
    // A fresh copy on each call keeps callers from altering the shared static array.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }


  /**
   * Adds no commands beyond the parent channel's; the type description itself lists only the
   * customer-text command.
   */
  public interface Commands extends ChannelPhysSensorElem.Commands{
  }
}
