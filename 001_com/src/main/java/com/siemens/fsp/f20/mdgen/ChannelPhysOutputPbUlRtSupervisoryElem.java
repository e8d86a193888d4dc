/*
 * Defines one channel element type that reuses its parent's layout but replaces the parent's first
 * property description with its own "hwAddress" description. The type metadata is built once into
 * a static description that all instances share. It is created lazily by the static accessor or by
 * the first constructor call, starting from the parent's description. Each public constructor
 * passes through the protected one, sizes the per-instance feature arrays, presets int slot 10,
 * and only then fills values from a map or a decode buffer.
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
public class ChannelPhysOutputPbUlRtSupervisoryElem extends ChannelPhysOutputPbUlElem {

  /**
   * These counts size the per-instance feature arrays in initArrays; the int count of 13 must stay
   * above 10 because initDerivedPropertiesArrays writes int slot 10.
   */
  private static final int INT_PROPERTIES_COUNT = 13;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;

  /**
   * Builds the shared type description if no earlier call has, but allocates no feature arrays;
   * the public constructors call initArrays themselves after chaining here.
   */
  protected ChannelPhysOutputPbUlRtSupervisoryElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription ();
    }
  }

  /**
   * initArrays must run before setFields, because setFields stores values into the arrays it
   * allocates.
   */
  public ChannelPhysOutputPbUlRtSupervisoryElem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * The arrays are allocated and slot 10 is preset before decoding, so decode writes into arrays
   * of the right size.
   */
  public ChannelPhysOutputPbUlRtSupervisoryElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode (buffer);
  }

  /**
   * Leaves every feature at its array default except the preset int slot 10.
   */
  public ChannelPhysOutputPbUlRtSupervisoryElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * This type's own name comes first, followed by its ancestor and interface names; callers only
   * ever receive copies from getSuperElements.
   */
  private static final String[] superElements = new String[] {"ChannelPhysOutputPbUlRtSupervisoryElem",
                                                                            "ApplicationObjectInterface",
                                                                            "BACnetIntrinsicReportingInterface",
                                                                            "BACnetLifeSafetyInterface",
                                                                            "BACnetLifeSafetyZoneInterface",
                                                                            "BACnetStructuredViewInterface",
                                                                            "ChannelPhysElem",
                                                                            "ChannelPhysOutputElem",
                                                                            "ChannelPhysOutputPbUlElem",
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
   * Shared by every instance of this type; it stays null if creation throws, so the next call to
   * the accessor or the protected constructor tries again.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  private static void createElementTypeDescription () {
    // Each entry marks a parent property index replaced by the matching entry of propertyList;
    // here parent entry 0 is replaced by "hwAddress".
    final int[] overwrittenPropertyIndexList = new int[] {0};
    //create the property description array for all new properties
    final PropertyDescription[] propertyList = new PropertyDescription[1];
    //create the reference description array for all new references
    final ReferenceDescription[] referenceList = new ReferenceDescription[] {};
    //create the childgroup description array for all new childgroups
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {};
    // add the values into the information arrays
    try {
      // The 10 passed here is the same int slot that initDerivedPropertiesArrays presets to 3; the
      // other flags and numbers are passed to the factory as they stand.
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
           31, 
           int.class,
           elementServices.getFeatureCodecInt(), 
           null);
    } catch (RuntimeException e) {
      // The element name is passed as the message argument, so the log shows which type's static
      // setup failed.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ChannelPhysOutputPbUlRtSupervisoryElem"}, e);
      log.logp(Level.ERROR, "ChannelPhysOutputPbUlRtSupervisoryElem", "static()", msg.toString());
      // Rethrowing aborts the build before elementTypeDescription is assigned, so the field keeps
      // its null value.
      throw new RuntimeException (msg);
    }

    // Only the set-customer-text command is listed for this type.
    final CommandInfo[] commandInfos = new CommandInfo[] {CommandPoolImpl.rqSetCustomerText,
                                                          };
    //get the originProperty description array for all father properties
    final PropertyDescription[] fatherProperties = ChannelPhysOutputPbUlElem.elementTypeDescription().getPropertyList();
    // Size is parent count plus new minus overwritten; with 20 parent properties that is 20 + 1 -
    // 1 = 20, so hwAddress takes the place of parent entry 0 and nothing is appended.
    final List newPropertys = copyFeatureList
        (fatherProperties, 
         propertyList, 
         overwrittenPropertyIndexList,
         fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
    final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

    //get the originReference description array for all father references
    final ReferenceDescription[] fatherReferences = ChannelPhysOutputPbUlElem.elementTypeDescription().getReferenceList();
    // With referenceList empty, the result holds the parent's references in the parent's order.
    final ReferenceDescription[] newReferenceList =
      new ReferenceDescription[fatherReferences.length+referenceList.length];
    // normal copy (without overwritten Objects) (no redefined references possible)
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    //get the originChildGroup description array for all father childgroups
    final ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputPbUlElem.elementTypeDescription().getChildGroupList();
    // Child groups are built the same way and also end up equal to the parent's list, since no new
    // child groups are declared.
    final ChildGroupDescription[] newChildGroupList =
      new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    // normal copy (without overwritten Objects) (no redefined childgroup possible)
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Combines the merged lists and the command list under the FIRE discipline and the
    // CHANNEL_PHYS category; the trailing false and 39 are passed as they stand.
    elementTypeDescription =
        elementServices.createElementTypeDescription(
           newPropertyList, newReferenceList, newChildGroupList,
           commandInfos, Discipline.FIRE,
           ElementCategory.CHANNEL_PHYS, "ChannelPhysOutputPbUlRtSupervisoryElem", false,39);
  }

  /**
   * Replaces any arrays left by the parent's construction with fresh arrays sized for this type,
   * then applies the derived presets.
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

  protected void initDerivedPropertiesArrays () {
    super.initDerivedPropertiesArrays();
    // The super call comes first, so this write to slot 10 replaces any value the parent put
    // there.
    this.featureArray.intProperties[10] = 3;
  }

  /**
   * Safe to use as a non-null value only after construction, since the constructor path creates
   * the shared description.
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
   * Returns a copy, so changing the returned array does not alter the shared list.
   */
  public String[] getSuperElements () {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy (superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Declares no commands beyond those it inherits.
   */
  public interface Commands extends ChannelPhysOutputPbUlElem.Commands{

  }
}
