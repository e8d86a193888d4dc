/*
 * Defines an IncidentLegacyElem subtype whose eventCategory property defaults to
 * EventCategory.FAULT_EARTH. Its type description is a static object, created lazily by the
 * protected constructor or by elementTypeDescription(). It is formed by joining the parent's
 * property, reference and child-group lists with one own property, and every instance returns it.
 * Public constructors pass the inherited initializer object to the protected one, allocate the
 * feature arrays, then optionally fill them from a map or a decode buffer.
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

public class IncidentLegacyFaultEarthElem extends IncidentLegacyElem {
  /**
   * One description for all instances; it remains null until createElementTypeDescription
   * completes, and both null checks stop later rebuilds.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Boolean and object slot counts for the per-instance arrays, which initArrays allocates before
   * setFields or decode is called.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  private static final int OBJECT_PROPERTIES_COUNT = 4;
  /**
   * Holds the EventCategory class after the first loadClass call so later builds reuse it.
   */
  static Class eventCategoryClass;

  /**
   * The public constructors all pass through here, guaranteeing the type description exists before
   * any instance data is touched.
   */
  protected IncidentLegacyFaultEarthElem(
      final DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  public interface Commands extends IncidentLegacyElem.Commands {

  }

  /**
   * initArrays has to precede setFields so the values have arrays to go into.
   */
  public IncidentLegacyFaultEarthElem(Map propertiesAndReferences) throws QuickletException {
    this (dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * The buffer is decoded only once the arrays exist.
   */
  public IncidentLegacyFaultEarthElem(final DecodeData buffer) throws QuickletException {
    this (dsElementInitializerObject);
    initArrays();
    decode (buffer);
  }

  public IncidentLegacyFaultEarthElem() throws QuickletException {
    this (dsElementInitializerObject);
    initArrays();
  }

  /**
   * Creates one own property and no own references, child groups or commands, then appends these
   * lists to the parent's.
   */
  private static void createElementTypeDescription() {
    int[] overwrittenPropertyIndexList= {0};
    PropertyDescription[] propertyList= new PropertyDescription[1];
    ReferenceDescription[] referenceList= new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList= new ChildGroupDescription[0];

    // A RuntimeException from creating the property is logged at ERROR with this class name and
    // thrown again with the built message.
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
          EventCategory.FAULT_EARTH //default value
        );
    } catch (final RuntimeException RuntimeException) {
      final String msg= AbstractDsElement.getErrorMessage (AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentLegacyFaultEarthElem"}, RuntimeException);
      AbstractDsElement.log.logp (Level.ERROR, "IncidentLegacyFaultEarthElem", "static()", msg.toString());
      throw new RuntimeException (msg);
    }
    CommandInfo[] commandInfos= new CommandInfo[0];

    final PropertyDescription[] fatherProperties= IncidentLegacyElem.elementTypeDescription().getPropertyList();
    // With {0} as the overwritten index list, the own property is counted as replacing one parent
    // entry, so the target size is parent + 1 - 1; 4 parent properties yield 4.
    final List newPropertys = copyFeatureList (fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    final PropertyDescription[] newPropertyList= (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    final ReferenceDescription[] fatherReferences= IncidentLegacyElem.elementTypeDescription().getReferenceList();
    // No own references exist, so the new array equals the parent's references in order; 2 parent
    // references give 2 + 0 = 2.
    final ReferenceDescription[] newReferenceList= new ReferenceDescription[fatherReferences.length + referenceList.length];

    System.arraycopy (fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy (referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    final ChildGroupDescription[] fatherChildGroups= IncidentLegacyElem.elementTypeDescription().getChildGroupList();
    // Child groups follow the same pattern and end up with exactly the parent's entries.
    final ChildGroupDescription[] newChildGroupList= new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

    System.arraycopy (fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy (childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Assigned only at the end, so a failure before this point leaves the field null and a later
    // call repeats the build.
    elementTypeDescription= elementServices.createElementTypeDescription (newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentLegacyFaultEarthElem", true, 10);
  }

  /**
   * Each instance gets fresh arrays, and the derived-property arrays are set up after the base
   * ones.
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
   * Static entry point that needs no instance and triggers the build on first call.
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
   * Converts ClassNotFoundException into NoClassDefFoundError, which escapes the RuntimeException
   * catch in createElementTypeDescription.
   */
  static Class loadClass (String className) {
    try {
      return Class.forName (className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError (e.getMessage());
    }
  }
}
