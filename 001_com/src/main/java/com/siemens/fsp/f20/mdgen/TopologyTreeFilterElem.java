package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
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

import java.util.Map;

/**
 * Unidentified element with a single element category property. It lists categories for the
 * includedElementCategories group of a TopologyTreeConfigElem.
 */
public class TopologyTreeFilterElem extends UnidentifiedElement {


  /**
   *  number of object type properties of TopologyTreeFilterElem
   */
  private static final int OBJECT_PROPERTIES_COUNT = 1;

  /**
   *  position of elementCategory property of TopologyTreeFilterElem
   */
  protected static final int OBJECT_elementCategory = 0;


  /**
   * the element-type-description of this element type, created lazily
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * needed for loading the class of the property at the static initializer
   */
  static Class elementCategoryClass;

  /**
   * constructor ... only needed for inheriting. This constructor will be called from all of it's subclasses
   * to initialize at first the superclasses
   *
   * @param dsElementInitializerObject (includes all necessary informations for the entire element creation)
   */
  protected TopologyTreeFilterElem(DsElementInitializerObject dsElementInitializerObject) {
    // The superclass is built first, so the parent description exists before it is copied below.
    super(dsElementInitializerObject);
    // The description is built once and kept in a static field. The check is not synchronized.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * constructs a instance of the element with the according properties belonging to the type
   *
   * @param propertiesAndReferences Map that contains all properties of the element
   * @throws QuickletException
   */
  public TopologyTreeFilterElem(final Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // Object slot 0 must exist before setFields or decode write the category.
    this.initArrays();
    this.setFields(propertiesAndReferences);
  }

  /**
   * constructs a instance of the element by decoding the properties belonging to the type from the decodingbuffer
   *
   * @param buffer Buffer containing the Decoding Data
   * @throws QuickletException
   */
  public TopologyTreeFilterElem(final DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    this.initArrays();
    this.decode(buffer);
  }


  /**
   * constructs an instance of the element without initialize it's properties
   *
   * @throws QuickletException
   */
  public TopologyTreeFilterElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    this.initArrays();
  }


  /**
   * this method creates the element-type-description
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList = new PropertyDescription[1];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];

    // This type declares no child groups, so the merged list is a copy of the parent's.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    try {
      // Stored in object slot 0 with value 0 and defaults to ElementCategory.UNDEFINED. The class
      // is loaded once and then cached.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("elementCategory",
                                                                                    ElementPropertyType.ELEMENTCATEGORY,
                                                                                    FeatureCategory.CONFIG,
                                                                                    false,
                                                                                    false,
                                                                                    1,
                                                                                    1,
                                                                                    false,
                                                                                    OBJECT_elementCategory,
                                                                                    0,
                                                                                    elementCategoryClass ==
                                                                                    null ? (elementCategoryClass =
                                                                                                            loadClass("com.siemens.fsp.epos.tl.ElementCategory")) :
                                                                                    elementCategoryClass,
                                                                                    AbstractDsElement.elementServices.getFeatureCodecElementCategory(),
                                                                                    ElementCategory.UNDEFINED);

    } catch (RuntimeException e) {
      // The error is logged and rethrown. The description stays null, so a later call tries again.
      final String msg =
        AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                          new String[] { "TopologyTreeFilterElem" }, e);
      log.logp(Level.ERROR, "TopologyTreeFilterElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }


    // This type adds no commands.
    CommandInfo[] commandInfos = new CommandInfo[] {};

    // The parent properties come first and this type's single property goes last. For example, 3
    // parent properties give 4 entries.
    PropertyDescription[] fatherProperties =
      UnidentifiedElement.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList =
      new PropertyDescription[fatherProperties.length + propertyList.length];

    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);

    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences =
      UnidentifiedElement.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList =
      new ReferenceDescription[fatherReferences.length + referenceList.length];

    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);

    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups =
      UnidentifiedElement.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList =
      new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);

    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
                     childGroupList.length);

    // Assigned last, so a failure partway through leaves the field null.
    elementTypeDescription =
        AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                                                                       newChildGroupList, commandInfos,
                                                                       Discipline.ALL, ElementCategory.UNDEFINED,
                                                                       "TopologyTreeFilterElem", false, 1);
  }

  /**
   * initialize the according arrays (plus derived elements)
   */
  private void initArrays() {
    // A single object slot is enough for the elementCategory at position 0.
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    initDerivedPropertiesArrays();

  }

  /**
   * get the element-type-description of this element
   *
   * @return ElementTypeDescription
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * get the element-type-description of this element (static)
   *
   * @return ElementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Builds the description on first use, even without any instance.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * returns whether this element can be shared
   *
   * @return boolean (false when the given element cannot be shared, true when it can be shared)
   */
  public boolean isShareable() {
    // Always false, so an instance cannot be shared between parents.
    return false;
  }

  //  ------Properties--------------------------------

  /**
   * get the elementCategory of TopologyTreeFilterElem
   *
   * @return ElementCategory of the property
   */
  public ElementCategory getElementCategory() {
    // Returns null if the category was never set or decoded.
    return (ElementCategory)featureArray.objectProperties[OBJECT_elementCategory];
  }


  /**
   * loads a class by name, turning a missing class into a NoClassDefFoundError
   */
  static Class loadClass(String className) {
    // Class.forName failures are turned into NoClassDefFoundError.
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public interface Commands extends DsElement.Commands {

  }

}
