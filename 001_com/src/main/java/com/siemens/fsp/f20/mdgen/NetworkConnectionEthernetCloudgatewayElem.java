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
 * Model element NETWORKCONNECTIONETHERNETCLOUDGATEWAY, holding all generated global definitions for this element type.
 */
public class NetworkConnectionEthernetCloudgatewayElem extends NetworkConnectionEthernetBaseElem
{

 // number of elementary properties this level of inheritance:
 private static final int INT_PROPERTIES_COUNT = 4;
 /**
  * Counts size the FeatureArray slots that initArrays allocates; they must cover every index used
  * by this type, including inherited ones.
  */
 private static final int LONG_PROPERTIES_COUNT = 1;
 private static final int OBJECT_PROPERTIES_COUNT = 8;
 // number of list properties this level of inheritance:
 private static final int CHILD_GROUPS_COUNT = 2;
 /**
  * Three reference slots; the "panel" entry built below replaces an inherited one rather than
  * adding a slot.
  */
 private static final int REFERENCES_COUNT = 3;

/**
 * List of all element types this one inherits from.
 * The own element type is also included in this list and takes the first array place.
 */
 private static final String[] superElements =
  {
   "NetworkConnectionEthernetCloudgatewayElem",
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
 protected NetworkConnectionEthernetCloudgatewayElem(DsElementInitializerObject dsElementInitializerObject)
 {
  super(dsElementInitializerObject);
  // The static descriptor is built once, by the first constructor or elementTypeDescription()
  // call. The null check is not locked, so two first calls at the same time may each build one;
  // the field keeps the last one assigned.
  if (NetworkConnectionEthernetCloudgatewayElem.elementTypeDescription == null)
  {
   NetworkConnectionEthernetCloudgatewayElem.createElementTypeDescription();
  }
 }

 /**
  * creates a <code>NetworkConnectionEthernetCloudgatewayElem</code> instance.
  * <br>The properties (including reference properties) are set from <code>propertiesAndReferences</code>.
  * @param propertiesAndReferences this map holds property values and references by their property names.
  */
 public NetworkConnectionEthernetCloudgatewayElem(Map propertiesAndReferences) throws QuickletException
 {
  // this(...) builds the type description before initArrays, so the arrays exist before setFields
  // writes into them.
  this(AbstractDsElement.dsElementInitializerObject);
  initArrays();
  setFields(propertiesAndReferences);
 }

 /**
  * creates an instance whose properties are decoded from the <code>DecodeData</code> parameter.
  */
 public NetworkConnectionEthernetCloudgatewayElem(DecodeData buffer) throws QuickletException
 {
  // Arrays must be allocated before decode fills them from the buffer.
  this(AbstractDsElement.dsElementInitializerObject);
  initArrays();
  decode(buffer);
 }

 /** default constructor, not setting any values */
 public NetworkConnectionEthernetCloudgatewayElem() throws QuickletException
 {
  this(AbstractDsElement.dsElementInitializerObject);
  initArrays();
 }

 /** createElementTypeDescription contains the generated code for defining the static <code>ElementTypeDescription</code> */
 private static void createElementTypeDescription()
 {
  // Index 0 of the parent's reference list is replaced by the "panel" reference below, not
  // appended.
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

  // Parent properties come first, so this level's indices continue after the parent's. Here
  // nothing is added, so the list equals the parent's.
  PropertyDescription[] fatherProperties = NetworkConnectionEthernetBaseElem.elementTypeDescription().getPropertyList();
  PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
  System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
  System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

  ReferenceDescription[] fatherReferences = NetworkConnectionEthernetBaseElem.elementTypeDescription().getReferenceList();
  // Result length is parent + own - overwritten. For example, with 3 parent references: 3 + 1 - 1
  // = 3.
  List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList,
                                                         fatherReferences.length +
                                                         referenceList.length -
                                                         overwrittenReferenceIndexList.length);
  // The target array has exactly the computed length, so toArray fills it rather than allocating
  // another.
  ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length +
                                                                                                                    referenceList.length -
                                                                                                                    overwrittenReferenceIndexList.length]);
  ChildGroupDescription[] fatherChildGroups = NetworkConnectionEthernetBaseElem.elementTypeDescription().getChildGroupList();
  ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
  System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
  System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

  NetworkConnectionEthernetCloudgatewayElem.elementTypeDescription =
   AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
                                                                  commandPool, Discipline.FIRE, ElementCategory.UNDEFINED,
                                                                  "NetworkConnectionEthernetCloudgatewayElem"
                                                                  , false, 20);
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

 /**
  * Non-null once any constructor has run, since the protected constructor builds it.
  */
 public ElementTypeDescription getElementTypeDescription()
 {
  return NetworkConnectionEthernetCloudgatewayElem.elementTypeDescription;
 }

 /** returns the static instance of the elements <code>ElementTypeDescription</code>.
  */
 public static ElementTypeDescription elementTypeDescription()
 {
  if (NetworkConnectionEthernetCloudgatewayElem.elementTypeDescription == null)
  {
   NetworkConnectionEthernetCloudgatewayElem.createElementTypeDescription();
  }
  return NetworkConnectionEthernetCloudgatewayElem.elementTypeDescription;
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
  // Returns a copy so callers cannot change the shared static array.
  String[] arrayToReturn = new String[NetworkConnectionEthernetCloudgatewayElem.superElements.length];
  System.arraycopy(NetworkConnectionEthernetCloudgatewayElem.superElements, 0, arrayToReturn, 0,
                   NetworkConnectionEthernetCloudgatewayElem.superElements.length);
  return arrayToReturn;
 }
}
