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
import com.siemens.fsp.epos.tl.IpAddress;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Element type holding one route as three IP-address properties (address, gateway, netmask) stored
 * in the object array.
 */
public class RouteElem extends FC20Element
{
  // Private constants
  private static final int INT_PROPERTIES_COUNT    = 0 + 3;
  private static final int LONG_PROPERTIES_COUNT   = 0 + 1;
  /**
   * Nine object slots; indices 6 to 8 hold this element's properties after the parent's six.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 0 + 9;
  protected static final int OBJECT_routeAddress = 6;
  protected static final int OBJECT_routeGateway = 7;
  protected static final int OBJECT_routeNetmask = 8;
  /**
   * No reference count is defined here, so initArrays creates no reference list of its own.
   */
  private static final int CHILD_GROUPS_COUNT      = 0 + 2;

  // Names of the super-elements
  private static final String[] superElements = {"RouteElem",
                                                 "ApplicationObjectInterface",
                                                 "ConfigurationAppendixableInterface",
                                                 "EposElement",
                                                 "FC20Element",
                                                 "ReferenceableInterface"};

  // ElementTypeDescription for RouteElem and its super elements
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Constructor of an empty instance.
   * @param dsElementInitializerObject  The DsElementInitializerObject
   */
  protected RouteElem(DsElementInitializerObject dsElementInitializerObject)
  {
    // Must be called as the first action of every constructor!
    super(dsElementInitializerObject);
    // The static description is created lazily on first construction and is shared by all
    // instances.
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
  public RouteElem(Map propertiesAndReferences) throws QuickletException
  {
    // Must be called as the first action of every constructor!
    this(dsElementInitializerObject);
    // Arrays must be allocated before setFields writes the initial values.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Constructor for the decoding of a stream of values.
   * @param buffer  The DecodeData from which the values should be decoded
   * @throws QuickletException  Decoding of fields not possible
   */
  public RouteElem(DecodeData buffer) throws QuickletException
  {
    // Must be called as the first action of every constructor!
    this(dsElementInitializerObject);
    // Arrays must be allocated before decode fills them.
    initArrays();
    decode(buffer);
  }

  /**
   * Constructor for creating an element without any given values or references.
   * @throws QuickletException  Setting of default fields not possible
   */
  public RouteElem() throws QuickletException
  {
    // Must be called as the first action of every constructor!
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * Builds the route properties and appends them after the FC20Element lists; any runtime failure
   * while doing so is logged and rethrown with the element name.
   */
  private static void createElementTypeDescription()
  {
    PropertyDescription[] propertyList = new PropertyDescription[3];

    ReferenceDescription[] referenceList = {};

    ChildGroupDescription[] childGroupList = {};

    try
    {
      // Empty-string default, checked with IpAddress.checkIfValidOrEmpty.
      propertyList[0]        = elementServices.createPropertyDescription("routeAddress", ElementPropertyType.IPADDRESS,
                                                                         FeatureCategory.CONFIG, false, true,
                                                                         1, 1, false, OBJECT_routeAddress, OBJECT_PROPERTIES_COUNT,
                                                                         String.class,
                                                                         elementServices.getFeatureCodecIpAddress(),
                                                                         IpAddress.checkIfValidOrEmpty(""));
      propertyList[1]        = elementServices.createPropertyDescription("routeGateway", ElementPropertyType.IPADDRESS,
                                                                         FeatureCategory.CONFIG, false, true,
                                                                         1, 1, false, OBJECT_routeGateway, 10,
                                                                         String.class,
                                                                         elementServices.getFeatureCodecIpAddress(),
                                                                         IpAddress.checkIfValidOrEmpty(""));
      propertyList[2]        = elementServices.createPropertyDescription("routeNetmask", ElementPropertyType.IPADDRESS,
                                                                         FeatureCategory.CONFIG, false, true,
                                                                         1, 1, false, OBJECT_routeNetmask, 11,
                                                                         String.class,
                                                                         elementServices.getFeatureCodecIpAddress(),
                                                                         IpAddress.checkIfValidOrEmpty("255.255.255.0"));
    }
    catch (RuntimeException re)
    {
      // The message is built from the original cause, logged, and thrown again unchecked, so the
      // type description is never set after a failed property setup.
      String message=getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"RouteElem"}, re);
      log.logp(Level.ERROR, "RouteElem", "static()", message.toString());
      throw new RuntimeException(message);
    }

    // Commands accepted by this element type
    CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText,
                                  };

    // Append the descriptions of this element to those of FC20Element
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // The parent's properties come first, so this element's three entries follow them in the
    // merged list used by the setters.
    PropertyDescription[] newPropertyList  = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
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
                                                                            "RouteElem",
                                                                            false, 0 + 15);
  }

  /**
   * No reference list is allocated, since RouteElem adds no references.
   */
  private void initArrays()
  {
      // Create arrays for the values of this element and its super-elements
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

  // Attribute handling supporting methods - begin
      // Getter/Setter access methods for attributes: G E N E R A T I O N

      /**
       * Returns the property "routeAddress".
       * @return The property "routeAddress".
       */
      public String getRouteAddress()
      {
        // The cast to String follows from the property descriptions, which declare String.class
        // for these slots.
        return (String) featureArray.objectProperties[OBJECT_routeAddress];
      }

      /**
       * Returns the property "routeGateway".
       * @return The property "routeGateway".
       */
      public String getRouteGateway()
      {
        return (String) featureArray.objectProperties[OBJECT_routeGateway];
      }

      /**
       * Returns the property "routeNetmask".
       * @return The property "routeNetmask".
       */
      public String getRouteNetmask()
      {
        return (String) featureArray.objectProperties[OBJECT_routeNetmask];
      }

      /**
       * Sets the property "routeAddress".
       * @param value   The new value for the property "routeAddress"
       * @return        <code>true</code> if storing was successful, otherwise <code>false</code>
       */
      public final boolean setRouteAddress(String value)
      {
        // Locks on the element so that compare, assign and store run as one unit.
        synchronized (this)
        {
          // A null value throws NullPointerException here. An equal value changes nothing and
          // returns true without storing.
          if (!value.equals(featureArray.objectProperties[OBJECT_routeAddress]))
          {
            // The new value is assigned before the store, so if the store fails false is returned
            // and the new value stays in memory.
            featureArray.objectProperties[OBJECT_routeAddress] = value;
            // Index of "routeAddress" in the combined property list
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9))
            {
              return false;
            }
            // Watchers are notified only after a successful store.
            notifyElementWatches();
          }
          return true;
        }
      }

      /**
       * Sets the property "routeGateway".
       * @param value   The new value for the property "routeGateway"
       * @return        <code>true</code> if storing was successful, otherwise <code>false</code>
       */
      public final boolean setRouteGateway(String value)
      {
        synchronized (this)
        {
          // A null value throws NullPointerException here; an unchanged value returns true without
          // storing.
          if (!value.equals(featureArray.objectProperties[OBJECT_routeGateway]))
          {
            featureArray.objectProperties[OBJECT_routeGateway] = value;
            // Index of "routeGateway" in the combined property list
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[10], 10))
            {
              return false;
            }
            notifyElementWatches();
          }
          return true;
        }
      }

      /**
       * Sets the property "routeNetmask".
       * @param value   The new value for the property "routeNetmask"
       * @return        <code>true</code> if storing was successful, otherwise <code>false</code>
       */
      public final boolean setRouteNetmask(String value)
      {
        synchronized (this)
        {
          // A null value throws NullPointerException here; an unchanged value returns true without
          // storing.
          if (!value.equals(featureArray.objectProperties[OBJECT_routeNetmask]))
          {
            featureArray.objectProperties[OBJECT_routeNetmask] = value;
            // Index of "routeNetmask" in the combined property list
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[11], 11))
            {
              return false;
            }
            notifyElementWatches();
          }
          return true;
        }
      }

      // End of getter/setter access methods for attributes: G E N E R A T I O N
  // Attribute handling supporting methods - end
}
