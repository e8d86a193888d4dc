/*
 * Describes one fire-discipline element type and builds its instances. A single static
 * ElementTypeDescription is built lazily from the parent type's description. The parent's
 * property, reference and child-group lists are copied, this class's own lists (all empty here)
 * are appended, and the result is registered with the shared element services together with the
 * command list. Every public constructor first passes through the protected one, which ensures the
 * description exists, then sizes the feature arrays before filling them from a map or a decode
 * buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class EffectGroupExtinguishingPrioritizedStatesGenericElem extends EffectGroupExtinguishingPrioritizedStatesBaseElem
{

// Array sizes of the feature arrays of this element
  private final static int INT_PROPERTIES_COUNT = 10;
  /**
   * These counts fix the lengths of the arrays that initArrays allocates for every instance of
   * this type.
   */
  private final static int LONG_PROPERTIES_COUNT = 4;
  private final static int BOOLEAN_PROPERTIES_COUNT = 3;
  private final static int OBJECT_PROPERTIES_COUNT = 46;
  private final static int CHILD_GROUPS_COUNT = 5;

  /**
   * Holds this type's own name first, followed by the types and interfaces it counts as;
   * getSuperElements hands out copies of it.
   */
  private final static String[] superElements = new String[] {
    "EffectGroupExtinguishingPrioritizedStatesGenericElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EffectGroupElem", "EffectGroupExtinguishingElem", "EffectGroupExtinguishingPrioritizedStatesBaseElem", "EposElement", "FC20Element", "ReferenceableInterface"
  };
  
  /**
   * Shared by all instances and built at most once per successful build; it stays null until the
   * protected constructor or the static elementTypeDescription() first runs
   * createElementTypeDescription.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  protected EffectGroupExtinguishingPrioritizedStatesGenericElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    
    // The check runs on every construction, but the build happens only when neither an earlier
    // instance nor the static accessor has already produced the description.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  public EffectGroupExtinguishingPrioritizedStatesGenericElem(Map propertiesAndReferences)
                                      throws QuickletException
  {
    // Delegating here runs the parent constructor and ensures the type description before any
    // feature array of this type is allocated.
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays are allocated before setFields, so the map is applied to an instance whose
    // feature arrays already have this type's sizes.
    initArrays();
    setFields(propertiesAndReferences);
  }

  public EffectGroupExtinguishingPrioritizedStatesGenericElem(DecodeData buffer)
                                      throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Follows the same order as the map constructor, with the contents read from the buffer; a
    // QuickletException from decoding reaches the caller.
    decode(buffer);
  }
  
  public EffectGroupExtinguishingPrioritizedStatesGenericElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    // With no source of values, the new arrays keep Java defaults: zeros, false and null.
    initArrays();
  }

  private static void createElementTypeDescription()
  {
    // All three own lists are empty, so the merged lists below hold the parent's entries in the
    // same order.
    PropertyDescription[] propertyList = new PropertyDescription[] { 
    };
    ReferenceDescription[] referenceList = new ReferenceDescription[] { 
    };

    ChildGroupDescription[] childGroupList = new ChildGroupDescription[] { 
    };

    // Only the customer-text request is listed as a command for this type.
    CommandInfo[] commandInfos = new CommandInfo[] 
      {
        CommandPoolImpl.rqSetCustomerText
      };
    // Calling the parent's static accessor builds the parent description first if needed, so the
    // parent lists are complete before they are copied.
    PropertyDescription[] fatherProperties = EffectGroupExtinguishingPrioritizedStatesBaseElem.elementTypeDescription().getPropertyList();
    // Parent entries go first and own entries after them; with 7 parent properties and 0 own ones
    // the new array has 7 + 0 = 7 slots, filled from index 0 and then from index 7.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];

    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = EffectGroupExtinguishingPrioritizedStatesBaseElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = EffectGroupExtinguishingPrioritizedStatesBaseElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Stores the merged description in the static field, after which the null checks skip any
    // rebuild.
    elementTypeDescription =
      AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                                                      newChildGroupList, commandInfos,
                                                      Discipline.FIRE, 
                                                      ElementCategory.EFFECT_GROUP_EXTINGUISHING, "EffectGroupExtinguishingPrioritizedStatesGenericElem", false, 68);

  }
  
  private void initArrays()
  { 
    // Replaces each feature array in featureArray with a new one sized by this class's counts;
    // createList receives CHILD_GROUPS_COUNT, which is 5 here.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);    
    initDerivedPropertiesArrays();
  }

/** @inheritDoc */
  public ElementTypeDescription getElementTypeDescription()
  {
    // Returns the static field directly; every construction path runs the protected constructor's
    // check, so an instance sees a built description.
    return elementTypeDescription;
  }

/** @return ElementTypeDescription for this class */
  public static ElementTypeDescription elementTypeDescription()
  {
    // Builds on demand, so the description can be read without creating an instance.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

/** @inheritDoc 
@return names of super elements */
  public String[] getSuperElements()
  {
    // A fresh copy is returned so a caller that changes the array cannot alter the shared static
    // list.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0 , arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

/**
 * Adds no commands of its own and only carries the parent's Commands over to this type.
 */
public interface Commands 
            extends EffectGroupExtinguishingPrioritizedStatesBaseElem.Commands {

  }

}
