/*
 * Describes the configuration element type that extends ConfigEvacElem, keeping its properties and
 * child groups and adding one command, rqSetCustomerText. It also replaces the parent's first
 * reference with a new one named physicalElement. The type description is built on first need by
 * merging the parent's description lists with this type's own lists, then cached in a static field
 * that all instances share. Each public constructor first chains to the protected constructor,
 * which makes sure the description exists, then sizes the per-instance feature arrays, then
 * optionally fills them from a map or a decode buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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

public class ConfigEvacSlaveElem extends ConfigEvacElem {

  /**
   * Lengths of the per-instance storage arrays that initArrays allocates.
   */
  private static final int INT_PROPERTIES_COUNT = 10;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 7;
  private static final int OBJECT_PROPERTIES_COUNT = 10;
  private static final int CHILD_GROUPS_COUNT = 7;
  private static final int REFERENCES_COUNT = 1;

  /**
   * This type's own name comes first, followed by its ancestors and interfaces in alphabetical
   * order.
   */
  private static final String[] superElements = {
    "ConfigEvacSlaveElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ConfigComElem",
    "ConfigElem",
    "ConfigEvacElem",
    "ConfigUfpElem",
    "ConfigUfpOrQbusElem",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface"};

  /**
   * Null until createElementTypeDescription assigns it; after that it is reused by every instance
   * and by the static accessor.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Every public constructor reaches this one through this(...), so the shared description is
   * created before any per-instance setup.
   */
  protected ConfigEvacSlaveElem(final DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null)
      createElementTypeDescription();
  } /*ConfigEvacSlaveElem*/

  public ConfigEvacSlaveElem(final Map propertiesAndReferences) throws QuickletException {
    // initArrays must run before setFields, because setFields writes into the arrays it allocates.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  } /*ConfigEvacSlaveElem*/

  public ConfigEvacSlaveElem(final DecodeData buffer) throws QuickletException {
    // decode fills the feature arrays, so they are allocated first.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  } /*ConfigEvacSlaveElem*/

  public ConfigEvacSlaveElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  } /*ConfigEvacSlaveElem*/

  /**
  * creates the elementTypeDescription and stores it in the static field
  */
  private static void createElementTypeDescription() {

    // Index 0 of the parent's reference list is replaced by this type's reference rather than
    // appended after it.
    final int[] overwrittenReferenceIndexList = {0};

    // define all new features
    // properties
    final PropertyDescription[] propertyList = new PropertyDescription[0];

    // references
    final ReferenceDescription[] referenceList = new ReferenceDescription[1];
    referenceList[0] = elementServices.createReferenceDescription(
      "physicalElement",
      FeatureCategory.CONFIG,
      "PhysicalInterface",
      false,
      false,
      false,
      "PanelElem",
      "logicalConfig",
      true,
      false,
      0,
      1,
      true,
      0,
      31,
      elementServices.getFeatureCodecReference());

    // child groups
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];


    // commands
    final CommandInfo[] commandInfos = 
    {
      CommandPoolImpl.rqSetCustomerText, 
    };

    // add all super and new features together
    final PropertyDescription[] fatherProperties = ConfigEvacElem.elementTypeDescription().getPropertyList
(     );

    // The parent's properties come first and the new ones follow; with zero new properties this is
    // just a copy of the parent list.
    final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];

    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);

    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);



    final ReferenceDescription[] fatherReferences = ConfigEvacElem.elementTypeDescription().getReferenceList
(     );

    // The merged length is parent + new − overwritten. For example, a parent with 1 reference
    // gives 1 + 1 − 1 = 1, which matches REFERENCES_COUNT.
    final List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length+referenceList.length-overwrittenReferenceIndexList.length
      );

    // The target array is presized to the same merged length that was passed to copyFeatureList.
    final ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length+referenceList.length-overwrittenReferenceIndexList.length]);



    final ChildGroupDescription[] fatherChildGroups = ConfigEvacElem.elementTypeDescription().getChildGroupList
(     );

    // Same append scheme as for properties, and this type adds no child groups.
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);

    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);




    // This is the only assignment of the static field. It tags the type with the FIRE discipline
    // and the EVACNL category.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,Discipline.FIRE,ElementCategory.EVACNL,"ConfigEvacSlaveElem",false,40);

  } /*createElementTypeDescription*/

  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT]; // 10
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT]; // 4
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT]; // 7
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT]; // 10
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT); // 7
    featureArray.referenceList = createList(REFERENCES_COUNT); // 1
    // Runs after the base arrays exist.
    initDerivedPropertiesArrays();
  } /*initArrays*/

  /**
   * Not null once any constructor has run, since the protected constructor creates the
   * description.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  } /*getElementTypeDescription*/

  /**
  * returns the elementTypeDescription, creating it on first use
  */
  public static ElementTypeDescription elementTypeDescription() {
    // Lets a subtype's builder read this type's lists before any instance exists, in the same way
    // this class reads ConfigEvacElem's.
    if (elementTypeDescription == null)
      createElementTypeDescription();
    return elementTypeDescription;
  } /*elementTypeDescription*/

  public String[] getSuperElements() {
    // Returns a copy, so callers cannot modify the shared static array.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  } /*getSuperElements*/

  /**
   * Declares nothing beyond the parent's command interface.
   */
  public interface Commands extends ConfigEvacElem.Commands {
  }

} /*class ConfigEvacSlaveElem*/
