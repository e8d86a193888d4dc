/*
 * Describes the voice variant of an Ethernet network connection element: four IP address
 * properties for a voice host, a VoIP module and two multicast addresses, plus a panel reference
 * that replaces the inherited one. A static ElementTypeDescription is built lazily by appending
 * these descriptions to the lists of NetworkConnectionEthernetBaseElem, and every constructor
 * makes sure it exists before the instance arrays are sized and filled from a map or a decode
 * buffer, or left empty. Getters read fixed slots of featureArray.objectProperties. Setters change
 * a slot under the instance lock, persist it through the matching entry of the full property list
 * and then notify element watches.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.IpAddress;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Model element NETWORKCONNECTIONETHERNETVOICE, holding all generated global definitions for this element type.
 */
public class NetworkConnectionEthernetVoiceElem extends NetworkConnectionEthernetBaseElem
                                                implements VoiceIPAddressInterface
{

 // number of elementary properties this level of inheritance:
 private static final int INT_PROPERTIES_COUNT = 4;
 private static final int LONG_PROPERTIES_COUNT = 1;
 /**
  * Twelve object slots: the four voice IP addresses take slots 8 to 11 below, so slots 0 to 7 are
  * left for object properties defined further up the hierarchy.
  */
 private static final int OBJECT_PROPERTIES_COUNT = 12;
 /**
  * Slot indices into featureArray.objectProperties; each equals the value passed right after the
  * 1, 1, false arguments of the matching property description, so both must change together.
  */
 protected static final int OBJECT_ipAddressVoiceHost = 8;
 protected static final int OBJECT_ipAddressVoIPModule = 9;
 protected static final int OBJECT_ipAddressVoIPMulticast1 = 10;
 protected static final int OBJECT_ipAddressVoIPMulticast2 = 11;

 // number of list properties this level of inheritance:
 private static final int CHILD_GROUPS_COUNT = 2;
 private static final int REFERENCES_COUNT = 3;

/**
 * List of all element types this one inherits from.
 * The own element type is also included in this list and takes the first array place.
 */
 private static final String[] superElements =
  {
   "NetworkConnectionEthernetVoiceElem",
   "ApplicationObjectInterface",
   "ConfigurationAppendixableInterface",
   "EposElement",
   "FC20Element",
   "NetworkConnectionElem",
   "NetworkConnectionEthernetBaseElem",
   "ReferenceableInterface",
   "VoiceIPAddressInterface"
  };

 /** full-element type descriptor */
 private static ElementTypeDescription elementTypeDescription = null;


 /**
  * protected constructor, used by the public constructors and by deriving classes.
  */
 protected NetworkConnectionEthernetVoiceElem(DsElementInitializerObject dsElementInitializerObject)
 {
  // The superclass constructor runs first, so the base type's arrays and description exist before
  // this level adds its own.
  super(dsElementInitializerObject);
  // Builds the shared static description on first construction, so getElementTypeDescription() is
  // non-null for every instance.
  if (NetworkConnectionEthernetVoiceElem.elementTypeDescription == null)
  {
   NetworkConnectionEthernetVoiceElem.createElementTypeDescription();
  }
 }

 /**
  * creates a <code>NetworkConnectionEthernetVoiceElem</code> instance.
  * <br>The properties (including reference properties) are set from <code>propertiesAndReferences</code>.
  * @param propertiesAndReferences this map holds property values and references by their property names.
  */
 public NetworkConnectionEthernetVoiceElem(Map propertiesAndReferences) throws QuickletException
 {
  this(AbstractDsElement.dsElementInitializerObject);
  // The arrays must be sized before setFields or decode writes into them, otherwise indices 8 to
  // 11 would fall outside the inherited, smaller arrays.
  initArrays();
  setFields(propertiesAndReferences);
 }

 /**
  * creates an instance whose properties are decoded from the <code>DecodeData</code> parameter.
  */
 public NetworkConnectionEthernetVoiceElem(DecodeData buffer) throws QuickletException
 {
  // Same order as the map constructor: description, then arrays, then values decoded from the
  // buffer.
  this(AbstractDsElement.dsElementInitializerObject);
  initArrays();
  decode(buffer);
 }

 /** default constructor, not setting any values */
 public NetworkConnectionEthernetVoiceElem() throws QuickletException
 {
  // Leaves every property at the default value of the freshly created arrays.
  this(AbstractDsElement.dsElementInitializerObject);
  initArrays();
 }

 /** createElementTypeDescription contains the generated code for defining the static <code>ElementTypeDescription</code> */
 private static void createElementTypeDescription()
 {
  // Index 0 of the father's reference list is the entry that the single reference defined below
  // takes over.
  int[] overwrittenReferenceIndexList = new int[]
  {
   0
  };
  // Four slots filled inside the try block, so any failure while building a description is caught
  // in one place.
  PropertyDescription[] propertyList =
  {
   null, null, null, null
  };
  try
  {
   // The default value comes from IpAddress.checkIfValidOrEmpty, and any RuntimeException it or
   // createPropertyDescription throws ends up in the catch block below.
   propertyList[0] =
           AbstractDsElement.elementServices.createPropertyDescription("ipAddressVoiceHost", ElementPropertyType.IPADDRESS,
                                                                       FeatureCategory.CONFIG, false, true, 1, 1, false, 8,
                                                                       12,
                                                                       String.class,
                                                                       AbstractDsElement.elementServices.getFeatureCodecIpAddress(),
                                                                       IpAddress.checkIfValidOrEmpty(""));
   propertyList[1] =
           AbstractDsElement.elementServices.createPropertyDescription("ipAddressVoIPModule", ElementPropertyType.IPADDRESS,
                                                                       FeatureCategory.CONFIG, false, true, 1, 1, false, 9,
                                                                       13,
                                                                       String.class,
                                                                       AbstractDsElement.elementServices.getFeatureCodecIpAddress(),
                                                                       IpAddress.checkIfValidOrEmpty(""));
   propertyList[2] =
           AbstractDsElement.elementServices.createPropertyDescription("ipAddressVoIPMulticast1", ElementPropertyType.IPADDRESS,
                                                                       FeatureCategory.CONFIG, false, true, 1, 1, false, 10,
                                                                       14,
                                                                       String.class,
                                                                       AbstractDsElement.elementServices.getFeatureCodecIpAddress(),
                                                                       IpAddress.checkIfValidOrEmpty(""));
   propertyList[3] =
           AbstractDsElement.elementServices.createPropertyDescription("ipAddressVoIPMulticast2", ElementPropertyType.IPADDRESS,
                                                                       FeatureCategory.CONFIG, false, true, 1, 1, false, 11,
                                                                       15,
                                                                       String.class,
                                                                       AbstractDsElement.elementServices.getFeatureCodecIpAddress(),
                                                                       IpAddress.checkIfValidOrEmpty(""));
  }
  catch (RuntimeException e)
  {
   // The original exception is handed to getErrorMessage together with the class name, so the
   // logged text carries its details.
   String msg =
    AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                      new String[]{"NetworkConnectionEthernetVoiceElem"}, e);
   AbstractDsElement.log.logp(Level.ERROR, "NetworkConnectionEthernetVoiceElem", "static()",
                              msg.toString());
   // Rethrowing stops the description from being assigned, so the field stays null and the next
   // construction or static call tries again.
   throw new RuntimeException(msg);
  }
  // Panel reference to PanelElem that replaces the father's entry at index 0 instead of being
  // appended.
  ReferenceDescription[] referenceList =
  {
   AbstractDsElement.elementServices.createReferenceDescription("panel", FeatureCategory.CONFIG, "PanelElem", true, true,
                                                                false, "SiteElem", "networkConnection", true, false, 1, 1,
                                                                false, 2, 19,
                                                                AbstractDsElement.elementServices.getFeatureCodecReference())
  };
  ChildGroupDescription[] childGroupList =
  {
   // no child groups defined for this level of inheritance
  };
  CommandInfo[] commandPool =
  {
   CommandPoolImpl.rqSetCustomerText
  };

  // Asking the father for its description first guarantees the base type is fully built; own
  // properties go after the father's, so the first voice property lands at index
  // fatherProperties.length.
  PropertyDescription[] fatherProperties = NetworkConnectionEthernetBaseElem.elementTypeDescription().getPropertyList();
  PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
  System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
  System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

  ReferenceDescription[] fatherReferences = NetworkConnectionEthernetBaseElem.elementTypeDescription().getReferenceList();
  // Target size is father count plus new count minus overwritten count; for example, 3 father
  // references, 1 new one and 1 overwritten index give 3 + 1 - 1 = 3, so the list keeps the
  // father's length.
  List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList,
                                                         fatherReferences.length +
                                                         referenceList.length -
                                                         overwrittenReferenceIndexList.length);
  // toArray gets a typed array of that same computed size, so the cast to ReferenceDescription[]
  // holds and no reallocation is needed when the list size matches.
  ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length +
                                                                                                                    referenceList.length -
                                                                                                                    overwrittenReferenceIndexList.length]);
  // No child groups at this level, so the combined list is a plain copy of the father's groups.
  ChildGroupDescription[] fatherChildGroups = NetworkConnectionEthernetBaseElem.elementTypeDescription().getChildGroupList();
  ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
  System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
  System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

  // Assigned only after every list is complete, so callers never see a half-built description.
  NetworkConnectionEthernetVoiceElem.elementTypeDescription =
   AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
                                                                  commandPool, Discipline.FIRE, ElementCategory.UNDEFINED,
                                                                  "NetworkConnectionEthernetVoiceElem",
                                                                  false, 24);
 } // END createElementTypeDescription()

 /** initialization of internal arrays of the <code>FeatureArray</code> structure according to property definitions.*/
 private void initArrays()
 {
  // Replaces the inherited arrays with ones sized for this level, including the four extra object
  // slots.
  featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
  featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
  featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
  featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
  featureArray.referenceList = createList(REFERENCES_COUNT);

  // Runs after the arrays exist, so it can work on the arrays sized for this level.
  initDerivedPropertiesArrays();
 }

 /**
  * command interface of this element type
  */
 public interface Commands extends NetworkConnectionEthernetBaseElem.Commands , VoiceIPAddressInterface.Commands
 {
 } 

 /**
  * Returns the shared static description, which a constructor of this class has already built.
  */
 public ElementTypeDescription getElementTypeDescription()
 {
  return NetworkConnectionEthernetVoiceElem.elementTypeDescription;
 }

 /** returns the static instance of the elements <code>ElementTypeDescription</code>.
  */
 public static ElementTypeDescription elementTypeDescription()
 {
  // Lets callers get the description without creating an instance; it builds it on the first call.
  if (NetworkConnectionEthernetVoiceElem.elementTypeDescription == null)
  {
   NetworkConnectionEthernetVoiceElem.createElementTypeDescription();
  }
  return NetworkConnectionEthernetVoiceElem.elementTypeDescription;
 }

 /**
  *  Method that returns an array of strings representing the element types from which
  *  this element type is derived (or inherits). This element type itself
  *  is returned as well and in first place.
  *
  * @return String[]. those elementType names from which this ElementType inherits,
  *                   with this ElementType in first place of the list.
  */
 public String[] getSuperElements()
 {
  // Returns a copy, so a caller cannot change the static superElements array that all instances
  // share.
  String[] arrayToReturn = new String[NetworkConnectionEthernetVoiceElem.superElements.length];
  System.arraycopy(NetworkConnectionEthernetVoiceElem.superElements, 0, arrayToReturn, 0,
                   NetworkConnectionEthernetVoiceElem.superElements.length);
  return arrayToReturn;
 }

 //<editor-fold defaultstate="collapsed" desc="Property methods">

 public String getIpAddressVoiceHost()
 {
  // Returns the raw slot value cast to String, without any check or conversion.
  return (String)featureArray.objectProperties[NetworkConnectionEthernetVoiceElem.OBJECT_ipAddressVoiceHost];
 }

 public String getIpAddressVoIPModule()
 {
  return (String)featureArray.objectProperties[NetworkConnectionEthernetVoiceElem.OBJECT_ipAddressVoIPModule];
 }

 public String getIpAddressVoIPMulticast1()
 {
  return (String)featureArray.objectProperties[NetworkConnectionEthernetVoiceElem.OBJECT_ipAddressVoIPMulticast1];
 }

 public String getIpAddressVoIPMulticast2()
 {
  return (String)featureArray.objectProperties[NetworkConnectionEthernetVoiceElem.OBJECT_ipAddressVoIPMulticast2];
 }

 // setters store the value persistently through the full property list index (object index + 4)
 public final boolean setIpAddressVoiceHost(String value)
 {
  // The instance lock keeps the compare, store, persist and notify steps together against other
  // setters on the same element.
  synchronized (this)
  {
   // Calling equals on value means a null argument throws NullPointerException; an equal value
   // skips persistence and notification and still returns true.
   if (!value.equals(featureArray.objectProperties[NetworkConnectionEthernetVoiceElem.OBJECT_ipAddressVoiceHost]))
   {
    featureArray.objectProperties[NetworkConnectionEthernetVoiceElem.OBJECT_ipAddressVoiceHost] = value;
    // 12 must be the position of the ipAddressVoiceHost description in the combined property list,
    // matching the value passed after the slot index when it was created.
    if (!storePersistentValue(getElementTypeDescription().getPropertyList()[12], 12))
    {
     // On a failed persist the new value stays in the object slot, but watches are not notified.
     return false;
    }
    // Watches are notified only after the value is stored and persisted.
    notifyElementWatches();
   }
  }
  return true;
 } // END setIpAddressVoiceHost


 public final boolean setIpAddressVoIPModule(String value)
 {
  synchronized (this)
  {
   if (!value.equals(featureArray.objectProperties[NetworkConnectionEthernetVoiceElem.OBJECT_ipAddressVoIPModule]))
   {
    featureArray.objectProperties[NetworkConnectionEthernetVoiceElem.OBJECT_ipAddressVoIPModule] = value;
    // Index 13 matches the position given to the ipAddressVoIPModule description.
    if (!storePersistentValue(getElementTypeDescription().getPropertyList()[13], 13))
    {
     return false;
    }
    notifyElementWatches();
   }
  }
  return true;
 } // END setIpAddressVoIPModule


 public final boolean setIpAddressVoIPMulticast1(String value)
 {
  synchronized (this)
  {
   if (!value.equals(featureArray.objectProperties[NetworkConnectionEthernetVoiceElem.OBJECT_ipAddressVoIPMulticast1]))
   {
    featureArray.objectProperties[NetworkConnectionEthernetVoiceElem.OBJECT_ipAddressVoIPMulticast1] = value;
    // Index 14 matches the position given to the ipAddressVoIPMulticast1 description.
    if (!storePersistentValue(getElementTypeDescription().getPropertyList()[14], 14))
    {
     return false;
    }
    notifyElementWatches();
   }
  }
  return true;
 } // END setIpAddressVoIPMulticast1


 public final boolean setIpAddressVoIPMulticast2(String value)
 {
  synchronized (this)
  {
   if (!value.equals(featureArray.objectProperties[NetworkConnectionEthernetVoiceElem.OBJECT_ipAddressVoIPMulticast2]))
   {
    featureArray.objectProperties[NetworkConnectionEthernetVoiceElem.OBJECT_ipAddressVoIPMulticast2] = value;
    // Index 15 matches the position given to the ipAddressVoIPMulticast2 description, the last
    // entry this level appends.
    if (!storePersistentValue(getElementTypeDescription().getPropertyList()[15], 15))
    {
     return false;
    }
    notifyElementWatches();
   }
  }
  return true;
 } // END setIpAddressVoIPMulticast2

 //</editor-fold>
 }
