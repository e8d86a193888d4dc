/*
 * Defines one channel element type that reuses its parent's layout but replaces the parent's first
 * three property descriptions with "hwAddress", "hwCategory" and "hwType". All instances share one
 * static type description. It is built lazily from the parent's description, either by the static
 * accessor or on the first constructor call. Each public constructor goes through the protected
 * one, sizes the per-instance feature arrays, and presets int slots 10, 11 and 12. Only after that
 * does it load values from a map or a decode buffer.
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

//GENERATED SOURCE
public class ChannelPhysOutputRtFaultFci2007Elem extends ChannelPhysOutputFci2007Elem {

  /**
   * These counts size the per-instance feature arrays; the int count of 13 makes slot 12, the last
   * slot preset in initDerivedPropertiesArrays, the final valid index.
   */
  private static final int INT_PROPERTIES_COUNT = 13;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 5;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 12;
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;

  /**
   * Creates the shared type description on the first call but allocates no arrays; the public
   * constructors do that after chaining here.
   */
  protected ChannelPhysOutputRtFaultFci2007Elem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription ();
    }
  }

  /**
   * setFields needs the arrays from initArrays, so the order of these two calls must stay as it
   * is.
   */
  public ChannelPhysOutputRtFaultFci2007Elem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * The arrays and the preset slots 10 to 12 exist before decoding starts, so decode fills arrays
   * of this type's sizes.
   */
  public ChannelPhysOutputRtFaultFci2007Elem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode (buffer);
  }

  /**
   * Every feature keeps its array default except the three preset int slots.
   */
  public ChannelPhysOutputRtFaultFci2007Elem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * This type's own name comes first, then its ancestor and interface names; getSuperElements
   * hands out copies only.
   */
  private static final String[] superElements = new String[] {"ChannelPhysOutputRtFaultFci2007Elem",
                                                                            "ApplicationObjectInterface",
                                                                            "BACnetIntrinsicReportingInterface",
                                                                            "BACnetLifeSafetyInterface",
                                                                            "BACnetLifeSafetyZoneInterface",
                                                                            "BACnetStructuredViewInterface",
                                                                            "ChannelPhysElem",
                                                                            "ChannelPhysOutputElem",
                                                                            "ChannelPhysOutputFci2007Elem",
                                                                            "ChannelPhysWithProxyElem",
                                                                            "ConfigurationAppendixableInterface",
                                                                            "CustomerTextDerivableInterface",
                                                                            "EposElement",
                                                                            "FC20Element",
                                                                            "PhysicalElemInterface",
                                                                            "QbusInterface",
                                                                            "ReferencablePhysicalChannelInterface",
                                                                            "ReferenceableInterface"};
  /**
   * Shared by all instances; it stays null if building throws, so a later call retries the build.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  private static void createElementTypeDescription () {
    // Parent property entries 0, 1 and 2 are each replaced by the entry of propertyList at the
    // same position.
    final int[] overwrittenPropertyIndexList = new int[] {0,1,2};
    //create the property description array for all new properties
    final PropertyDescription[] propertyList = new PropertyDescription[3];
    //create the reference description array for all new references
    final ReferenceDescription[] referenceList = new ReferenceDescription[] {};
    //create the childgroup description array for all new childgroups
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {};
    // add the values into the information arrays
    try {
      // The 10 here matches the int slot that initDerivedPropertiesArrays presets to 7; the
      // remaining arguments are passed to the factory as they stand.
      propertyList[0] = elementServices.createPropertyDescription
          ("hwAddress", 
           ElementPropertyType.INT, 
           FeatureCategory.CONFIG, 
           false, 
           true, 
           1, 
           1,
           false, 
           10, 
           33, 
           int.class,
           elementServices.getFeatureCodecInt(), 
           null);
      // The 11 matches the int slot preset to 70.
      propertyList[1] = elementServices.createPropertyDescription
          ("hwCategory", 
           ElementPropertyType.INT, 
           FeatureCategory.CONFIG, 
           false, 
           true, 
           1, 
           1,
           false, 
           11, 
           34, 
           int.class,
           elementServices.getFeatureCodecInt(), 
           null);
      // The 12 matches the int slot preset to 401, the last index that the int count of 13 allows.
      propertyList[2] = elementServices.createPropertyDescription
          ("hwType", 
           ElementPropertyType.INT, 
           FeatureCategory.CONFIG, 
           false, 
           true, 
           1, 
           1,
           false, 
           12, 
           35, 
           int.class,
           elementServices.getFeatureCodecInt(), 
           null);
    } catch (RuntimeException e) {
      // The type name is passed as the message argument, so the log names the element whose static
      // setup failed.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ChannelPhysOutputRtFaultFci2007Elem"}, e);
      log.logp(Level.ERROR, "ChannelPhysOutputRtFaultFci2007Elem", "static()", msg.toString());
      // Throwing here stops the build before the static field is assigned, so it remains null.
      throw new RuntimeException (msg);
    }

    // Lists the set-customer-text command as the only command for this type.
    final CommandInfo[] commandInfos = new CommandInfo[] {CommandPoolImpl.rqSetCustomerText,
                                                          };
    //get the originProperty description array for all father properties
    final PropertyDescription[] fatherProperties = ChannelPhysOutputFci2007Elem.elementTypeDescription().getPropertyList();
    // With 25 parent properties the size is 25 + 3 - 3 = 25: the three new descriptions take the
    // places of parent entries 0 to 2, and nothing is appended.
    final List newPropertys = copyFeatureList
        (fatherProperties, 
         propertyList, 
         overwrittenPropertyIndexList,
         fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
    final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

    //get the originReference description array for all father references
    final ReferenceDescription[] fatherReferences = ChannelPhysOutputFci2007Elem.elementTypeDescription().getReferenceList();
    // Because referenceList is empty, the result holds exactly the parent's references in order.
    final ReferenceDescription[] newReferenceList =
      new ReferenceDescription[fatherReferences.length+referenceList.length];
    // normal copy (without overwritten Objects) (no redefined references possible)
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    //get the originChildGroup description array for all father childgroups
    final ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputFci2007Elem.elementTypeDescription().getChildGroupList();
    // Child groups follow the same pattern and match the parent's list, since none are added.
    final ChildGroupDescription[] newChildGroupList =
      new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    // normal copy (without overwritten Objects) (no redefined childgroup possible)
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Combines the merged lists and commands under the FIRE discipline and the CHANNEL_PHYS
    // category; the trailing false and 41 are passed as they stand.
    elementTypeDescription =
        elementServices.createElementTypeDescription(
           newPropertyList, newReferenceList, newChildGroupList,
           commandInfos, Discipline.FIRE,
           ElementCategory.CHANNEL_PHYS, "ChannelPhysOutputRtFaultFci2007Elem", false,41);
  }

  /**
   * Allocates fresh arrays sized for this type, including 5 booleans and 12 objects, then applies
   * the derived presets.
   */
  private void initArrays () {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList (CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList (REFERENCES_COUNT);
    initDerivedPropertiesArrays ();
  }

  /**
   * The parent's presets run first, so these three writes replace whatever the parent placed in
   * slots 10 to 12.
   */
  protected void initDerivedPropertiesArrays () {
    super.initDerivedPropertiesArrays();
    this.featureArray.intProperties[10] = 7;
    this.featureArray.intProperties[11] = 70;
    this.featureArray.intProperties[12] = 401;
  }

  /**
   * Returns the shared static description, which the constructor path has already created.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Builds the description on the first call.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription ();
    }
    return elementTypeDescription;
  }

  /**
   * Hands out a copy, so callers cannot change the shared array.
   */
  public String[] getSuperElements () {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy (superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Adds no commands to those it inherits.
   */
  public interface Commands extends ChannelPhysOutputFci2007Elem.Commands{

  }
}
