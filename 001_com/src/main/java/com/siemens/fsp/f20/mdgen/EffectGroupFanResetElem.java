/*
 * Describes the fan-reset effect group type and builds its instances. Its static description is
 * built once from the parent type's description. Properties and references are copied unchanged
 * because the own lists are empty. Four own child groups are merged with the parent's child groups
 * through copyFeatureList, with parent indices 0 to 3 named as overwritten. The merged lists are
 * registered with the element services together with the command list. Each public constructor
 * runs the protected one, which ensures the description, and then sizes the feature arrays before
 * applying a map or a decode buffer. classForName and the cached dsElementClass supply the Class
 * object each child group needs.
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

public class EffectGroupFanResetElem extends EffectGroupSuperordinateElem
{

// Array sizes of the feature arrays of this element
  private final static int INT_PROPERTIES_COUNT = 10;
  /**
   * These counts fix the lengths of the arrays that initArrays allocates per instance.
   */
  private final static int LONG_PROPERTIES_COUNT = 4;
  private final static int BOOLEAN_PROPERTIES_COUNT = 3;
  private final static int OBJECT_PROPERTIES_COUNT = 10;
  private final static int CHILD_GROUPS_COUNT = 6;

  /**
   * Lists this type's own name first, followed by the types and interfaces it counts as;
   * getSuperElements returns copies of it.
   */
  private final static String[] superElements = new String[] {
    "EffectGroupFanResetElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EffectGroupProtectionElem", "EffectGroupSuperordinateElem", "EposElement", "FC20Element", "ReferenceableInterface"
  };
  
  /**
   * Shared by all instances and null until the protected constructor or the static accessor first
   * runs createElementTypeDescription.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  protected EffectGroupFanResetElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    
    // Checked on every construction, but the build runs only while the field is still null.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  public EffectGroupFanResetElem(Map propertiesAndReferences)
                                      throws QuickletException
  {
    // Delegation ensures the parent is constructed and the description exists before any feature
    // array is allocated.
    this(AbstractDsElement.dsElementInitializerObject);
    // Allocation precedes setFields, so the map is applied to arrays that already have this type's
    // sizes.
    initArrays();
    setFields(propertiesAndReferences);
  }

  public EffectGroupFanResetElem(DecodeData buffer)
                                      throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    // Same order as the map constructor; a QuickletException thrown while decoding reaches the
    // caller.
    initArrays();
    decode(buffer);
  }
  
  public EffectGroupFanResetElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    // Without a map or buffer, the arrays keep Java defaults: zeros, false and null.
    initArrays();
  }

  @SuppressWarnings("unchecked")
  private static void createElementTypeDescription()
  {
    // Lists the four parent child-group indices that the own groups replace; its length, 4, is
    // subtracted when sizing the merged list.
    int[] overwrittenChildGroupIndexList = new int[] { 0,1,2,3 };
    PropertyDescription[] propertyList = new PropertyDescription[] { 
    };
    ReferenceDescription[] referenceList = new ReferenceDescription[] { 
    };

    // The four groups share category, class and codec and differ in name, element type and the
    // numeric arguments; the first passes 1024 where the other three pass 0, and each loads
    // dsElementClass only while it is null and then stores it for reuse.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[] { 
      AbstractDsElement.elementServices.createChildGroupDescription(
                  "effectsNotSupervised", 
                  FeatureCategory.CONFIG, 
                  "ChannelLogOutputProtectionNotSupervisedElem", 
                  true, 
                  0, 
                  1024, 
                  true, 
                  3, 
                  32, 
                  dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")
			: dsElementClass, 
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup() ),

      AbstractDsElement.elementServices.createChildGroupDescription(
                  "effectsSupervised", 
                  FeatureCategory.CONFIG, 
                  "ChannelLogOutputProtectionSupervisedElem", 
                  true, 
                  0, 
                  0, 
                  true, 
                  4, 
                  33, 
                  dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")
			: dsElementClass, 
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup() ),

      AbstractDsElement.elementServices.createChildGroupDescription(
                  "subordinateControls", 
                  FeatureCategory.CONFIG, 
                  "EffectSubordinateControlElem", 
                  true, 
                  0, 
                  0, 
                  true, 
                  5, 
                  34, 
                  dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")
			: dsElementClass, 
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup() ),

      AbstractDsElement.elementServices.createChildGroupDescription(
                  "supervisedPositions", 
                  FeatureCategory.CONFIG, 
                  "ChannelLogSupervisedPositionElem", 
                  true, 
                  0, 
                  0, 
                  true, 
                  2, 
                  35, 
                  dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")
			: dsElementClass, 
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup() )
      
    };

    // Only the customer-text request is listed as a command for this type.
    CommandInfo[] commandInfos = new CommandInfo[] 
      {
        CommandPoolImpl.rqSetCustomerText
      };
    // The parent's static accessor builds the parent description first if needed, so the copied
    // lists are complete.
    PropertyDescription[] fatherProperties = EffectGroupSuperordinateElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];

    // Parent properties come first and own ones after; with 0 own properties the new array matches
    // the parent's length and order.
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = EffectGroupSuperordinateElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

    // With an empty own list, the second copy moves nothing and the references equal the parent's.
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // Reading the parent's child groups after the own array exists lets both be handed to
    // copyFeatureList together.
    ChildGroupDescription[] fatherChildGroups = EffectGroupSuperordinateElem.elementTypeDescription().getChildGroupList();
    // The size passed is the parent count plus the own count minus the overwritten count; with 6
    // parent groups it is 6 + 4 - 4 = 6.
    List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
    // toArray gets an array of that same size, so a list of that length is copied into it; the
    // cast matches its ChildGroupDescription element type.
    ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);

    // Registers the merged lists under the EFFECT_GROUP category and stores the result, so later
    // null checks skip a rebuild.
    elementTypeDescription =
      AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                                                      newChildGroupList, commandInfos,
                                                      Discipline.FIRE, 
                                                      ElementCategory.EFFECT_GROUP, "EffectGroupFanResetElem", false, 37);

  }
  
  private void initArrays()
  { 
    // Replaces each feature array in featureArray with a new one of this class's counts;
    // createList receives CHILD_GROUPS_COUNT, which is 6 here.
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
    // Returns the static field directly; every constructor path runs the protected constructor's
    // check first.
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
    // A fresh copy is returned so a caller that changes it cannot alter the shared static list.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0 , arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

/**
 * Adds no commands of its own and only carries the parent's Commands over to this type.
 */
public interface Commands 
            extends EffectGroupSuperordinateElem.Commands {

  }

/** Loads the class with the specified name.
@param feature fully qualified name of the class
@return Class instance */
  static Class classForName(String feature)
  {
    // Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked error, so
    // the call can be used inside the child-group array initializer without a throws clause.
    try {
      return Class.forName(feature);
    } catch (ClassNotFoundException ex) {
      // We expect that the correct class is available and if that isn't the case
      // we only can raise up an NoClassDefFoundError.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  /**
   * Caches the DsElement class shared by all four child-group descriptions; it is null until the
   * first group is described.
   */
  static Class dsElementClass;

}
