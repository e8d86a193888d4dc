package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Container element with one child group "routes" that holds RouteElem children, appended after
 * the parent's child groups.
 */
public class RouteGroupElem extends FC20Element
{
  // Private constants
  private static final int INT_PROPERTIES_COUNT    = 0 + 3;
  private static final int LONG_PROPERTIES_COUNT   = 0 + 1;
  private static final int OBJECT_PROPERTIES_COUNT = 0 + 6;
  /**
   * Three child-group slots: the parent's two plus "routes" at index 2.
   */
  private static final int CHILD_GROUPS_COUNT      = 0 + 3;

  // Child group actual values
  protected static final int childGroup_routes = 2;

  // Names of the super-elements
  private static final String[] superElements = {"RouteGroupElem",
                                                 "ApplicationObjectInterface",
                                                 "ConfigurationAppendixableInterface",
                                                 "EposElement",
                                                 "FC20Element",
                                                 "ReferenceableInterface"};

  // ElementTypeDescription for RouteGroupElem and its super elements
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Constructor of an empty instance.
   * @param dsElementInitializerObject  The DsElementInitializerObject
   */
  protected RouteGroupElem(DsElementInitializerObject dsElementInitializerObject)
  {
    // Must be called as the first action of every constructor!
    super(dsElementInitializerObject);
    // The static description is created lazily on first construction.
    if (elementTypeDescription == null)
    {
      // Create the ElementTypeDescription on first use
      createElementTypeDescription();
    }
  }

  /**
   * Constructor of an instance with a list of properties and references to be set initially.
   * @param propertiesAndReferences  Collection of properties and references to be set initially.
   * @throws QuickletException  Setting of fields not possible
   */
  public RouteGroupElem(Map propertiesAndReferences) throws QuickletException
  {
    // Must be called as the first action of every constructor!
    this(dsElementInitializerObject);
    // Arrays must be allocated before setFields writes into them.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Constructor for the decoding of a stream of values.
   * @param buffer  The DecodeData from which the values should be decoded
   * @throws QuickletException  Decoding of fields not possible
   */
  public RouteGroupElem(DecodeData buffer) throws QuickletException
  {
    // Must be called as the first action of every constructor!
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Constructor for creating an element without any given values or references.
   * @throws QuickletException  Setting of default fields not possible
   */
  public RouteGroupElem() throws QuickletException
  {
    // Must be called as the first action of every constructor!
    this(dsElementInitializerObject);
    initArrays();
  }

  private static void createElementTypeDescription()
  {
    PropertyDescription[] propertyList = {};

    ReferenceDescription[] referenceList = {};

    // Own groups = total minus the parent's two, giving an array of 1.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT - 2];
    // Registers "routes" for RouteElem children with bounds 0 and 1024, at slot childGroup_routes.
    childGroupList[0]        = elementServices.createChildGroupDescription("routes", FeatureCategory.CONFIG,
                                                                           "RouteElem", true, 0, 1024, true,
                                                                           childGroup_routes, 11,
                                                                           DsElement.class,
                                                                           elementServices.getFeatureCodecChildGroup());

    // Commands accepted by this element type
    CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText,
                                  };

    // Append the descriptions of this element to those of FC20Element
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList  = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    // The parent's child groups come first, so "routes" lands after them, in step with
    // childGroup_routes being 2.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Create the type-description
      elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
                                                                            newReferenceList,
                                                                            newChildGroupList,
                                                                            commandInfos,
                                                                            Discipline.FIRE,
                                                                            ElementCategory.UNDEFINED,
                                                                            "RouteGroupElem",
                                                                            false, 0 + 13);
  }

  /**
   * Allocates storage sized by the combined counts, including the "routes" slot.
   */
  private void initArrays()
  {
      // Create arrays for the values and child groups of this element and its super-elements
      featureArray.intProperties    = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties   = new long[LONG_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList   = createList(CHILD_GROUPS_COUNT);
      initDerivedPropertiesArrays();
  }

  /**
   * Returns the dynamic element-type description.
   * @return The dynamic element-type description
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  // Description of the static element-type
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  public String[] getSuperElements()
  {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Commands of this element.
   */
  public static interface Commands extends FC20Element.Commands
  {
  } // Commands

  // Child handling supporting methods - begin
    // Child handling supporting methods: G E N E R A T I O N
    /**
     * Returns <em>all routes</em> from childGroup "routes".
     * @return Array with all objects RouteElem
     */
    public RouteElem[] getRoutes()
    {
      // Returns a new array of the children currently in the "routes" group.
      return (RouteElem[]) featureArray.childGroupList.toArray(new RouteElem[0], childGroup_routes);
    }

    /**
     * Adds a route through the generic addChild using the "routes" group description; the declared
     * exceptions come from that path, including NotInConfigurationModeException.
     */
    public int addToRoutes(RouteElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException
    {
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_routes));
    }

    /**
     * Removes a route through the generic removeChild with the same group description; the int
     * result comes from removeChild.
     */
    public int removeFromRoutes(RouteElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException
    {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_routes));
    }

  // Child handling supporting methods - end
}
