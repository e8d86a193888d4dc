/*
 * Provides an IncidentLegacyElem subtype whose eventCategory property defaults to
 * EventCategory.FAULT_OTHER. A single static type description is built on first need, from the
 * protected constructor or elementTypeDescription(). It combines the parent's properties,
 * references and child groups with this class's one property, and all instances share it. Public
 * constructors delegate to the protected constructor with the inherited initializer object,
 * allocate the feature arrays, then load values from a map or buffer if given.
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

public class IncidentLegacyFaultOtherElem extends IncidentLegacyElem {
  /**
   * Shared across instances and null until the build finishes; afterwards the null checks prevent
   * another build.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Slot counts for each instance's boolean and object arrays, which are allocated before
   * setFields or decode runs.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  private static final int OBJECT_PROPERTIES_COUNT = 4;
  /**
   * Cached EventCategory class, filled by loadClass the first time a description is built.
   */
  static Class eventCategoryClass;

  /**
   * Reached by every public constructor, so the type description is in place before arrays or
   * values are set up.
   */
  protected IncidentLegacyFaultOtherElem(
      final DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  public interface Commands extends IncidentLegacyElem.Commands {

  }

  /**
   * setFields is called only after initArrays, since the values are stored into the allocated
   * arrays.
   */
  public IncidentLegacyFaultOtherElem(Map propertiesAndReferences) throws QuickletException {
    this (dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Decoding waits for the freshly allocated arrays as well.
   */
  public IncidentLegacyFaultOtherElem(final DecodeData buffer) throws QuickletException {
    this (dsElementInitializerObject);
    initArrays();
    decode (buffer);
  }

  public IncidentLegacyFaultOtherElem() throws QuickletException {
    this (dsElementInitializerObject);
    initArrays();
  }

  /**
   * Produces one own property and empty own lists for references, child groups and commands,
   * appended to the parent's lists.
   */
  private static void createElementTypeDescription() {
    int[] overwrittenPropertyIndexList= {0};
    PropertyDescription[] propertyList= new PropertyDescription[1];
    ReferenceDescription[] referenceList= new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList= new ChildGroupDescription[0];

    // If creating the property throws a RuntimeException, the message is logged at ERROR for this
    // class and a new RuntimeException carrying it is thrown.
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
          EventCategory.FAULT_OTHER //default value
        );
    } catch (final RuntimeException RuntimeException) {
      final String msg= AbstractDsElement.getErrorMessage (AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentLegacyFaultOtherElem"}, RuntimeException);
      AbstractDsElement.log.logp (Level.ERROR, "IncidentLegacyFaultOtherElem", "static()", msg.toString());
      throw new RuntimeException (msg);
    }
    CommandInfo[] commandInfos= new CommandInfo[0];

    final PropertyDescription[] fatherProperties= IncidentLegacyElem.elementTypeDescription().getPropertyList();
    // Passing {0} as the overwritten indexes counts the own property as replacing one parent
    // entry, giving parent + 1 - 1 entries; 6 parent properties stay 6.
    final List newPropertys = copyFeatureList (fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    final PropertyDescription[] newPropertyList= (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    final ReferenceDescription[] fatherReferences= IncidentLegacyElem.elementTypeDescription().getReferenceList();
    // The empty own reference list makes this a plain copy of the parent's references; 3 parent
    // references give 3 + 0 = 3.
    final ReferenceDescription[] newReferenceList= new ReferenceDescription[fatherReferences.length + referenceList.length];

    System.arraycopy (fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy (referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    final ChildGroupDescription[] fatherChildGroups= IncidentLegacyElem.elementTypeDescription().getChildGroupList();
    // Child groups are combined the same way and keep the parent's count.
    final ChildGroupDescription[] newChildGroupList= new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

    System.arraycopy (fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy (childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Because this assignment is last, an exception before it leaves the field null and the next
    // caller retries the whole build.
    elementTypeDescription= elementServices.createElementTypeDescription (newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentLegacyFaultOtherElem", true, 10);
  }

  /**
   * Allocates arrays owned by this instance, followed by the derived-property arrays.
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
   * Can be used without an instance and builds the description on its first call.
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
   * Reports a missing class as NoClassDefFoundError, which is not caught by the RuntimeException
   * handler in createElementTypeDescription.
   */
  static Class loadClass (String className) {
    try {
      return Class.forName (className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError (e.getMessage());
    }
  }
}
