/*
 * Describes an element type that inherits its parent's properties, references and child groups,
 * overrides the inherited causeGroupFunctionExtinguishing enum property with default UNDEFINED,
 * and adds two child groups, "causes" and "inputs". The shared static ElementTypeDescription is
 * built lazily, either by the first constructor call or by the first call to
 * elementTypeDescription(). It is built by merging the parent type's description with this type's
 * own lists. Each public constructor first runs the protected constructor, which makes sure the
 * description exists. It then sizes the per-instance feature arrays and finally fills them from a
 * map, from a decoded buffer, or leaves them at their defaults. Typed getters and add/remove
 * methods reach each child group through its id in featureArray.childGroupList and in the
 * description.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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
* CauseGroupExtinguishingFunctionGenericElem
*/
public abstract class CauseGroupExtinguishingFunctionGenericElem extends CauseGroupExtinguishingFunctionElem {

  // Property and Reference Count
  // ============================

  private static final int INT_PROPERTIES_COUNT = 10;
  /**
   * Together with the int count above, these are the sizes initArrays allocates for every
   * instance. CHILD_GROUPS_COUNT of 5 is one more than the highest child group id used here
   * (childGroup_inputs = 4).
   */
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 12;
  private static final int CHILD_GROUPS_COUNT = 5;
  
  
  // Child indexes
  // =============
  protected static final int childGroup_causes = 3;
  /**
   * These ids are passed as childGroupId when the descriptions are built. The getters and the
   * add/remove methods then use them to select the right group.
   */
  protected static final int childGroup_inputs = 4;
  
  // super Element List
  // ==================

  private static final String[] superElements = {
      "CauseGroupExtinguishingFunctionGenericElem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "CauseGroupElem",
      "CauseGroupExtinguishingElem",
      "CauseGroupExtinguishingFunctionElem",
      "ConfigurationAppendixableInterface",
      "EposElement",
      "FC20Element",
      "ReferenceableInterface"};


  // Static object fields
  // ====================

  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * Caches the enum Class on first use by classForName. The field has package visibility, and the
   * subclass in this package declares its own field of the same name, which hides this one.
   */
  static Class causeGroupFunctionExtinguishingEnumClass;
  /**
   * Both child group descriptions use this cache: the "causes" group loads the class and the
   * "inputs" group reuses the cached value.
   */
  static Class dsElementClass;
// Constructor
  // ===========
  protected CauseGroupExtinguishingFunctionGenericElem(
      final DsElementInitializerObject dsElementInitializerObject) {
    // The parent's constructor runs before this type's description is checked.
    super(dsElementInitializerObject);
    // The description is built lazily, on the first instance. Static callers go through
    // elementTypeDescription(), which makes the same null check.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  // -----------------------------------------------------------------------------------------------------------------
  /**
   * Generic constructor with parameter list of properties and references.
   *
   * @param propertiesAndReferences A Map, mapping the property names and reference names to a value.
   * @throws QuickletException If one of the parameters is wrong.
   */
  public CauseGroupExtinguishingFunctionGenericElem(final Map propertiesAndReferences) throws QuickletException {
    // Delegating to the protected constructor ensures the type description exists before any
    // instance data is set.
    this(AbstractDsElement.dsElementInitializerObject);
    // initArrays runs before setFields, so the fields setFields writes land in arrays sized for
    // this type.
    initArrays();
    setFields(propertiesAndReferences);
  }

  // -----------------------------------------------------------------------------------------------------------------
  /**
   * Generic constructor to prepare element from decoded data.
   *
   * @param buffer The (complete) element data.
   * @throws QuickletException If something goes wrong during decoding.
   */
  public CauseGroupExtinguishingFunctionGenericElem(final DecodeData buffer) throws QuickletException {
    // The type description is ensured first and the arrays are sized next; only then does decode
    // fill them from the buffer.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  // -----------------------------------------------------------------------------------------------------------------

  /**
   * Generic constructor.
   */
  public CauseGroupExtinguishingFunctionGenericElem() throws QuickletException {
    // The arrays are allocated but not filled, so they keep Java defaults: 0, false and null.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  // Static Methods
  // ==============
  private static void createElementTypeDescription() {
    // instantiate lists
    final PropertyDescription[] propertyList;
    final ReferenceDescription[] referenceList;
    final ChildGroupDescription[] childGroupList;
    // Index 0 is the one inherited property that is overwritten. This array's length is subtracted
    // when sizing the merged list, so the override does not grow it.
    final int[] overwrittenPropertyIndexList = {
        0
    };

    final int internalOverwrittenPropertyCount = 1;

    // There is exactly one own property, the override. The type has no references of its own and
    // two child groups.
    propertyList = new PropertyDescription[internalOverwrittenPropertyCount];
    referenceList = new ReferenceDescription[0];
    childGroupList = new ChildGroupDescription[2];

    // -----------------------------------------------------
    // create property descriptions
    // -----------------------------------------------------

    { // property causeGroupFunctionExtinguishing

      try {
        // This enum property must occur exactly once (min and max are both 1). It uses id 11 and
        // feature index 28, and its default is UNDEFINED. The enum class is loaded by name once,
        // then taken from the cache.
        propertyList[0] =
          elementServices.createPropertyDescription(
            "causeGroupFunctionExtinguishing",  // propertyName
            ElementPropertyType.ENUM,  // propertyType
            FeatureCategory.CONFIG,  // featureCategory
            false, //calculated,
            false, //derived,
            1,  // minOccurs
            1,  // maxOccurs
            false,  // unique
            11,  // propertyId
            28,  // featureIndex
            causeGroupFunctionExtinguishingEnumClass == null ? (causeGroupFunctionExtinguishingEnumClass = classForName("com.siemens.fsp.f20.mdgen.CauseGroupFunctionExtinguishingEnum")) : causeGroupFunctionExtinguishingEnumClass,
            elementServices.getFeatureCodecEnum(),  // featureCodec
            CauseGroupFunctionExtinguishingEnum.UNDEFINED  // defaultValue
          );
      }
      catch (final RuntimeException e) {
        // If building the description throws a RuntimeException, the message is formatted with the
        // class's simple name, logged at ERROR and rethrown. Because the assignment at the end
        // never runs, the description stays null, and the next constructor or static call tries
        // again.
        final String msg = getErrorMessage(
                ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[]{CauseGroupExtinguishingFunctionGenericElem.class.getSimpleName()}, e);
        log.logp(
                Level.ERROR, CauseGroupExtinguishingFunctionGenericElem.class.getSimpleName(),
                "static()", msg.toString());
        throw new RuntimeException(msg);
      }
    }


    // -----------------------------------------------------
    // create child group descriptions
    // -----------------------------------------------------
    childGroupList[0] =
      elementServices.createChildGroupDescription(
        "causes",  // childGroupName
        FeatureCategory.CONFIG,  // featureCategory
        "CauseIncidentActiveControlFireElem",  // childElementName
        true,  // sorted
        0,  // minCardinality
        8,  // maxCardinality
        true,  // calculated
        CauseGroupExtinguishingFunctionGenericElem.childGroup_causes,  // childGroupId
        32,  // featureIndex
        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        elementServices.getFeatureCodecChildGroup() // featureCodec
      );

    // Like "causes", this group is sorted and calculated, holds 0 to 8 children, and uses the
    // DsElement class and the child-group codec. Only the name, the child element name, id 4 and
    // feature index 33 differ.
    childGroupList[1] =
      elementServices.createChildGroupDescription(
        "inputs",  // childGroupName
        FeatureCategory.CONFIG,  // featureCategory
        "ChannelLogInputStandardExtinguishingElem",  // childElementName
        true,  // sorted
        0,  // minCardinality
        8,  // maxCardinality
        true,  // calculated
        CauseGroupExtinguishingFunctionGenericElem.childGroup_inputs,  // childGroupId
        33,  // featureIndex
        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        elementServices.getFeatureCodecChildGroup() // featureCodec
      );

    // rqSetCustomerText is the only command listed for this type.
    final CommandInfo[] commandInfos = {
      CommandPoolImpl.rqSetCustomerText
    };

    // --------------------------------------------------------------------------
    // merge propertyLists, referenceLists and childGroupLists with inherited ones
    // --------------------------------------------------------------------------
    final PropertyDescription[] fatherProperties = CauseGroupExtinguishingFunctionElem.elementTypeDescription().getPropertyList();
    // The merged size is parent count + 1 own - 1 overwritten. A parent with 20 properties
    // therefore gives 20 + 1 - 1 = 20 entries.
    final List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    // toArray receives an array already of the merged size.
    final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    // The parent's references come first, followed by this type's own. The own list is empty, so
    // the result is a copy of the parent's references.
    final ReferenceDescription[] fatherReferences = CauseGroupExtinguishingFunctionElem.elementTypeDescription().getReferenceList();
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList,    0, newReferenceList, fatherReferences.length, referenceList.length);

    // The parent's groups come first, then "causes" and then "inputs". A parent with P groups
    // gives P + 2 entries.
    final ChildGroupDescription[] fatherChildGroups = CauseGroupExtinguishingFunctionElem.elementTypeDescription().getChildGroupList();
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList,    0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Create elementTypeDescription
    elementTypeDescription = elementServices.createElementTypeDescription(
      newPropertyList,  // propertyList
      newReferenceList,  // referenceList
      newChildGroupList,  // childGroupList
      commandInfos,
      Discipline.FIRE,  // discipline
      ElementCategory.CAUSE_GROUP_EXTINGUISHING,  // elementCategory
      "CauseGroupExtinguishingFunctionGenericElem",  // elementName
      false,  // lightDS
      36  // featureIndex
    );
  }


  // Common Methods
  // ==============

  private void initArrays() {
    // A fresh set of arrays is created for each instance, sized by this class's constants.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // The derived-property arrays are set up after the base arrays are in place.
    initDerivedPropertiesArrays();
  }

  // -----------------------------------------------------------------------------------------------------------------
  /**
   * Returns the elementTypeDescription for this element instance.
   *
   * @return The elementTypeDescription object.
   */
  public ElementTypeDescription getElementTypeDescription() {
    // This returns the static field without the lazy check. It is set once any constructor has
    // run, unless the build threw.
    return elementTypeDescription;
  }

  /**
   * Returns the static elementTypeDescription for this element type.
   *
   * @return The static elementTypeDescription object.
   */
  public static ElementTypeDescription elementTypeDescription() {
    // This is the static path, usable without an instance. It builds the description on demand,
    // the same way the constructor does.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  public String[] getSuperElements() {
    // The array is copied so that callers cannot alter the shared static list.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  public CauseIncidentActiveControlFireElem[] getCauses() {
    // Takes the children stored under group id 3 and returns them as a typed array.
    return (CauseIncidentActiveControlFireElem[]) featureArray.childGroupList.toArray(
      new CauseIncidentActiveControlFireElem[0],
      CauseGroupExtinguishingFunctionGenericElem.childGroup_causes);
  }
  

  public ChannelLogInputStandardExtinguishingElem[] getInputs() {
    // Same as getCauses, but for group id 4.
    return (ChannelLogInputStandardExtinguishingElem[]) featureArray.childGroupList.toArray(
      new ChannelLogInputStandardExtinguishingElem[0],
      CauseGroupExtinguishingFunctionGenericElem.childGroup_inputs);
  }

    


  public int addToCauses(CauseIncidentActiveControlFireElem child) throws ClassCastException, 
                                                                          IllegalArgumentException, 
                                                                          NotInConfigurationModeException {
    // Looks up the group description by id 3 through the lazily built description. The result, and
    // any declared exception, come from addChild.
    return addChild(child, elementTypeDescription().getChildGroupDescription(CauseGroupExtinguishingFunctionGenericElem.childGroup_causes));
  }


  public int removeFromCauses(CauseIncidentActiveControlFireElem child) throws ClassCastException, 
                                                                               IllegalArgumentException, 
                                                                               NotInConfigurationModeException {
    // Mirrors addToCauses, but uses removeChild on the same group.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(CauseGroupExtinguishingFunctionGenericElem.childGroup_causes));
  }

  public int addToInputs(ChannelLogInputStandardExtinguishingElem child) throws ClassCastException, 
                                                                                IllegalArgumentException, 
                                                                                NotInConfigurationModeException {
    // Same pattern as addToCauses, but for the inputs group (id 4).
    return addChild(child, elementTypeDescription().getChildGroupDescription(CauseGroupExtinguishingFunctionGenericElem.childGroup_inputs));
  }


  public int removeFromInputs(ChannelLogInputStandardExtinguishingElem child) throws ClassCastException, 
                                                                                     IllegalArgumentException, 
                                                                                     NotInConfigurationModeException {
    // Removes the child from the inputs group (id 4) through removeChild.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(CauseGroupExtinguishingFunctionGenericElem.childGroup_inputs));
  }

  static Class classForName(String className) {
    try {
      // Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same
      // message. This lets the ternary expressions in the static setup call it without a try
      // block.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  /** Constants for Commands on this element. */
  public static interface Commands extends CauseGroupExtinguishingFunctionElem.Commands {
  }
}
