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

/**
 * Model element NETWORKCONNECTIONETHERNET, holding all generated global definitions for this element type.
 */
public class NetworkConnectionEthernetElem extends NetworkConnectionEthernetBaseElem
{

 // number of elementary properties this level of inheritance:
 private static final int INT_PROPERTIES_COUNT = 4;
 /**
  * Same slot counts as the cloud gateway variant; this level adds no own properties.
  */
 private static final int LONG_PROPERTIES_COUNT = 1;
 private static final int OBJECT_PROPERTIES_COUNT = 8;
 // number of list properties this level of inheritance:
 private static final int CHILD_GROUPS_COUNT = 2;
 /**
  * The overwritten "panel" reference reuses an inherited slot, so the count does not grow.
  */
 private static final int REFERENCES_COUNT = 3;

/**
 * List of all element types this one inherits from.
 * The own element type is also included in this list and takes the first array place.
 */
 private static final String[] superElements =
  {
   "NetworkConnectionEthernetElem",
   "ApplicationObjectInterface",
   "ConfigurationAppendixableInterface",
   "EposElement",
   "FC20Element",
   "NetworkConnectionElem",
   "NetworkConnectionEthernetBaseElem",
   "ReferenceableInterface"
  };

 /** full-element type descriptor */
 private static ElementTypeDescription elementTypeDescription = null;

 /**
  * protected constructor, used by the public constructors and by deriving classes.
  */
 protected NetworkConnectionEthernetElem(DsElementInitializerObject dsElementInitializerObject)
 {
  super(dsElementInitializerObject);
  // The static descriptor is created lazily without a lock; concurrent first calls may each build
  // one, and the last assignment stays.
  if (NetworkConnectionEthernetElem.elementTypeDescription == null)
  {
   NetworkConnectionEthernetElem.createElementTypeDescription();
  }
 }

 /**
  * creates a <code>NetworkConnectionEthernetElem</code> instance.
  * <br>The properties (including reference properties) are set from <code>propertiesAndReferences</code>.
  * @param propertiesAndReferences this map holds property values and references by their property names.
  */
 public NetworkConnectionEthernetElem(Map propertiesAndReferences) throws QuickletException
 {
  // The description is built in this(...) before arrays are allocated and fields are set.
  this(AbstractDsElement.dsElementInitializerObject);
  initArrays();
  setFields(propertiesAndReferences);
 }

 /**
  * creates an instance whose properties are decoded from the <code>DecodeData</code> parameter.
  */
 public NetworkConnectionEthernetElem(DecodeData buffer) throws QuickletException
 {
  // decode needs the arrays from initArrays in place first.
  this(AbstractDsElement.dsElementInitializerObject);
  initArrays();
  decode(buffer);
 }

 /** default constructor, not setting any values */
 public NetworkConnectionEthernetElem() throws QuickletException
 {
  this(AbstractDsElement.dsElementInitializerObject);
  initArrays();
 }

 /** createElementTypeDescription contains the generated code for defining the static <code>ElementTypeDescription</code> */
 private static void createElementTypeDescription()
 {
  // Reference 0 inherited from the parent is replaced by "panel" below.
  int[] overwrittenReferenceIndexList = new int[]
  {
   0
  };
  PropertyDescription[] propertyList =
  {
   // no properties defined for this level of inheritance
  };
  ReferenceDescription[] referenceList =
  {
   AbstractDsElement.elementServices.createReferenceDescription("panel", FeatureCategory.CONFIG, "PanelElem", true, true,
                                                                false, "SiteElem", "networkConnection", true, false, 1, 1,
                                                                false, 2, 15,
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

  // Parent properties stay first; this level adds none, so the merged list has the parent's
  // length.
  PropertyDescription[] fatherProperties = NetworkConnectionEthernetBaseElem.elementTypeDescription().getPropertyList();
  PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
  System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
  System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

  ReferenceDescription[] fatherReferences = NetworkConnectionEthernetBaseElem.elementTypeDescription().getReferenceList();
  // Expected length is parent + own - overwritten. With 3 parent references: 3 + 1 - 1 = 3.
  List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList,
                                                         fatherReferences.length +
                                                         referenceList.length -
                                                         overwrittenReferenceIndexList.length);
  // The array is sized exactly to the expected count so toArray fills it in place.
  ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length +
                                                                                                                    referenceList.length -
                                                                                                                    overwrittenReferenceIndexList.length]);
  ChildGroupDescription[] fatherChildGroups = NetworkConnectionEthernetBaseElem.elementTypeDescription().getChildGroupList();
  ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
  System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
  System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

  NetworkConnectionEthernetElem.elementTypeDescription =
   AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
                                                                  commandPool, Discipline.FIRE, ElementCategory.UNDEFINED,
                                                                  "NetworkConnectionEthernetElem",
                                                                  false, 20);
 } // END createElementTypeDescription()

 /** initialization of internal arrays of the <code>FeatureArray</code> structure according to property definitions.*/
 private void initArrays()
 {
  featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
  featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
  featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
  featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
  featureArray.referenceList = createList(REFERENCES_COUNT);

  initDerivedPropertiesArrays();
 }

 /**
  * command interface of this element type
  */
 public interface Commands extends NetworkConnectionEthernetBaseElem.Commands
 {
 } 

 public ElementTypeDescription getElementTypeDescription()
 {
  return NetworkConnectionEthernetElem.elementTypeDescription;
 }

 /** returns the static instance of the elements <code>ElementTypeDescription</code>.
  */
 public static ElementTypeDescription elementTypeDescription()
 {
  if (NetworkConnectionEthernetElem.elementTypeDescription == null)
  {
   NetworkConnectionEthernetElem.createElementTypeDescription();
  }
  return NetworkConnectionEthernetElem.elementTypeDescription;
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
  // A defensive copy keeps the static superElements array unchanged by callers.
  String[] arrayToReturn = new String[NetworkConnectionEthernetElem.superElements.length];
  System.arraycopy(NetworkConnectionEthernetElem.superElements, 0, arrayToReturn, 0,
                   NetworkConnectionEthernetElem.superElements.length);
  return arrayToReturn;
 }
}
