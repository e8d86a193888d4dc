/*
 * Describes an element type derived from IncidentLegacyElem whose eventCategory property defaults
 * to EventCategory.FAULT_BATTERY. The type description is static and built lazily, on the first
 * protected-constructor call or the first elementTypeDescription() call. It merges the parent's
 * properties, references and child groups with this class's single property, and every instance
 * returns that shared object. Each public constructor first runs the protected one with the
 * inherited initializer object, then sizes the feature arrays, and only then fills them from a map
 * or a decode buffer.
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
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class IncidentLegacyFaultBatteryElem extends IncidentLegacyElem {
  /**
   * Shared by all instances and null until createElementTypeDescription finishes; the null checks
   * in the constructor and in elementTypeDescription() keep it from being rebuilt afterwards.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Sizes of the boolean and object slots that initArrays allocates for each instance before
   * setFields or decode is called.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  private static final int OBJECT_PROPERTIES_COUNT = 4;
  /**
   * EventCategory class, loaded by loadClass on the first description build and reused after that.
   */
  static Class eventCategoryClass;

  /**
   * Every public constructor chains here, so the shared type description exists before any array
   * is allocated or any value is set.
   */
  protected IncidentLegacyFaultBatteryElem(
      final DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  public interface Commands extends IncidentLegacyElem.Commands {

  }

  /**
   * The arrays must be allocated before setFields runs, which is why initArrays comes first.
   */
  public IncidentLegacyFaultBatteryElem(Map propertiesAndReferences) throws QuickletException {
    this (dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Decoding likewise runs only after initArrays has allocated this instance's arrays.
   */
  public IncidentLegacyFaultBatteryElem(final DecodeData buffer) throws QuickletException {
    this (dsElementInitializerObject);
    initArrays();
    decode (buffer);
  }

  public IncidentLegacyFaultBatteryElem() throws QuickletException {
    this (dsElementInitializerObject);
    initArrays();
  }

  /**
   * Builds one own property, with no own references, child groups or commands, and appends these
   * lists to the parent's.
   */
  private static void createElementTypeDescription() {
    int[] overwrittenPropertyIndexList= {0};
    PropertyDescription[] propertyList= new PropertyDescription[1];
    ReferenceDescription[] referenceList= new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList= new ChildGroupDescription[0];

    // Any RuntimeException while building the property is logged at ERROR under this class name
    // and rethrown carrying the formatted message.
    try {
      propertyList[0]= elementServices.createPropertyDescription (
          "eventCategory", //feature name
          ElementPropertyType.EVENTCATEGORY, // feature type
          FeatureCategory.CONFIG,
          false, // encode storestamp
          false, // simulate storestamp
          1, // numOfValues
          1, // validOfValues
          false, // isWritable
          2, // length
          6, // scale
          eventCategoryClass == null ? (eventCategoryClass= loadClass ("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, // type class
          elementServices.getFeatureCodecEventCategory(), // codec
          EventCategory.FAULT_BATTERY //default value
        );
    } catch (final RuntimeException RuntimeException) {
      final String msg= AbstractDsElement.getErrorMessage (AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentLegacyFaultBatteryElem"}, RuntimeException);
      AbstractDsElement.log.logp (Level.ERROR, "IncidentLegacyFaultBatteryElem", "static()", msg.toString());
      throw new RuntimeException (msg);
    }
    CommandInfo[] commandInfos= new CommandInfo[0];

    final PropertyDescription[] fatherProperties= IncidentLegacyElem.elementTypeDescription().getPropertyList();
    // The index list {0} counts the own property as overwriting one parent entry, so the merged
    // size is parent + 1 - 1; with 5 parent properties the array holds 5.
    final List newPropertys = copyFeatureList (fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    final PropertyDescription[] newPropertyList= (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    final ReferenceDescription[] fatherReferences= IncidentLegacyElem.elementTypeDescription().getReferenceList();
    // The own reference list is empty, so this is a copy of the parent's references in order; for
    // example, 3 parent references give 3 + 0 = 3.
    final ReferenceDescription[] newReferenceList= new ReferenceDescription[fatherReferences.length + referenceList.length];

    System.arraycopy (fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy (referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    final ChildGroupDescription[] fatherChildGroups= IncidentLegacyElem.elementTypeDescription().getChildGroupList();
    // Child groups are merged the same way, and since the own list is empty the result has the
    // parent's length.
    final ChildGroupDescription[] newChildGroupList= new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

    System.arraycopy (fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy (childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The field is assigned last, so if any earlier step throws it stays null and the next
    // constructor or accessor call tries again.
    elementTypeDescription= elementServices.createElementTypeDescription (newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentLegacyFaultBatteryElem", true, 10);
  }

  /**
   * Gives each instance its own arrays; initDerivedPropertiesArrays runs only after the base
   * arrays are set.
   */
  private void initArrays() {
    featureArray.booleanProperties= new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties= new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Unlike getElementTypeDescription, this can be called without an instance and builds the
   * description on first use.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null)
      createElementTypeDescription();
    return elementTypeDescription;
  }

  @Override
  public boolean isShareable() {
    return true;
  }
  /**
   * A missing class becomes NoClassDefFoundError, an Error that the RuntimeException catch in
   * createElementTypeDescription does not intercept.
   */
  static Class loadClass (String className) {
    try {
      return Class.forName (className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError (e.getMessage());
    }
  }
}
