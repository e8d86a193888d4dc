/*
 * Describes a fire device type derived from DeviceMEA20BaseElem that adds a CONFIG int property
 * hwType, plus an inputs group of ChannelPhysMonitoringLineMEAElem and an outputs group of
 * ChannelPhysControlLineMEAElem. Its static ElementTypeDescription is created on first need by
 * appending or overwriting these features on the parent's description. Construction allocates
 * per-instance feature arrays, presets hwType to 2, and then optionally applies a property map or
 * decodes a buffer. Child group slots 12 and 13 tie the accessors to the stored children and to
 * their descriptions.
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

public class DeviceMEA20SElem extends DeviceMEA20BaseElem
{

// ***************************** public interfaces *****************************

  public interface Commands extends DeviceMEA20BaseElem.Commands
  {
  } // interface Commands


  

// **************** array constants for the individual features****************

  private static final int INT_PROPERTIES_COUNT = 15;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  /**
   * The array sizes allocated per instance in initArrays: int slot 7 for hwType fits within 15,
   * and group index 13 fits within 14.
   */
  private static final int CHILD_GROUPS_COUNT = 14;

  /**
   * Must match the indexes 12 and 13 given to createChildGroupDescription below, since
   * getChildGroupDescription and childGroupList.toArray both use these values.
   */
  protected static final int childGroup_inputs = 12;
  protected static final int childGroup_outputs = 13;

// ********************** DsElementInitializerObject ************************

  protected DeviceMEA20SElem (DsElementInitializerObject obj){
    // Creates the shared description if this is the first construction and no static call has
    // created it yet. Because all public constructors chain through here, instances always see a
    // non-null description.
    super(obj);
    if (elementTypeDescription == null){
      createElementTypeDescription();
    }
  }


// ************************** property map support *****************************

  public  DeviceMEA20SElem(Map propertiesAndReferences)
             throws QuickletException
  {
    // The arrays are allocated and the defaults set before setFields runs, because setFields
    // stores into featureArray.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }


// ************************* decode support ****************************

  public DeviceMEA20SElem(DecodeData buffer)
             throws QuickletException
  {
    // Follows the map constructor's order, so decode writes into arrays that already exist and
    // hold the defaults.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }


// ************************* default constructor *************

  public  DeviceMEA20SElem()  throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }

// ******************** ElementTypeDescription ********************

  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Assigns elementTypeDescription only at the end. An exception part way through leaves it null,
   * so a later call rebuilds it from the start.
   */
  private static void createElementTypeDescription(){
    // Counting one overwritten entry keeps the merged property list the size of the parent's: for
    // a parent with 20 properties, the result is 20 + 1 - 1 = 20.
    int[] overwrittenPropertyIndexList = new int[]{
        0};

    PropertyDescription[] propertyList = new PropertyDescription[1];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
    try{
      // Slot 7 passed here must agree with intProperties[7], which initDerivedPropertiesArrays
      // fills for hwType.
      propertyList[0] = elementServices.createPropertyDescription("hwType",
                                                                  ElementPropertyType.
                                                                  INT,
                                                                  FeatureCategory.
                                                                  CONFIG,
                                                                  false, true, 1,
                                                                  1, false,
                                                                  7, 33, int.class,
                                                                  elementServices.
                                                                  getFeatureCodecInt(),
                                                                  null);
    } catch (RuntimeException e){
      // The error is logged at ERROR under this class name, then rethrown as a RuntimeException
      // holding the formatted message.
      String msg = getErrorMessage
                   (ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{
                   "DeviceMEA20SElem"}, e);
      log.logp(Level.ERROR, "DeviceMEA20SElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    // Inputs use index 12. The DsElement class is loaded the first time and kept in
    // dsElementClass, so the second group reuses the cached value.
    childGroupList[0] = elementServices.createChildGroupDescription("inputs",
         FeatureCategory.CONFIG,
         "ChannelPhysMonitoringLineMEAElem", true, 2, 2, true, 12, 46,
         (dsElementClass == null) ?
          (dsElementClass =
           classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
         ,
         elementServices.getFeatureCodecChildGroup());

    childGroupList[1] = elementServices.createChildGroupDescription("outputs",
         FeatureCategory.CONFIG,
         "ChannelPhysControlLineMEAElem", true, 2, 2, true, 13, 47,
         (dsElementClass == null) ?
          (dsElementClass =
           classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
         ,
         elementServices.getFeatureCodecChildGroup());

    CommandInfo[] commandInfos = new CommandInfo[]{
        CommandPoolImpl.rqSetCustomerText};

    // merge the parent's features with the ones declared here

    final PropertyDescription[] fatherProperties = DeviceMEA20BaseElem.elementTypeDescription().
                                                   getPropertyList();

    // Builds the merged property list from the parent's descriptions, with hwType placed where the
    // overwritten entry was; the requested size equals the parent's count.
    List newPropertys = copyFeatureList(fatherProperties, propertyList,
                                        overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length)
                                        - overwrittenPropertyIndexList.length);

    PropertyDescription[] newPropertyList = (PropertyDescription[])(newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]));

    final ReferenceDescription[] fatherReferences = DeviceMEA20BaseElem.
                                                    elementTypeDescription().
                                                    getReferenceList();

    // Parent references come first, followed by the local ones; since there are none, the merged
    // array equals the parent's in content.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                                              referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                     referenceList.length);

    final ChildGroupDescription[] fatherChildGroups = DeviceMEA20BaseElem.
                                                      elementTypeDescription().
                                                      getChildGroupList();

    // Appends inputs and outputs after all of the parent's child groups.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                                                childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                     fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
                     childGroupList.length);

    // Registers the merged lists under the name DeviceMEA20SElem with FIRE discipline and
    // DEVICE_OTHER category.
    elementTypeDescription = elementServices.createElementTypeDescription(
          newPropertyList,
          newReferenceList,
          newChildGroupList,
          commandInfos,
          Discipline.FIRE, ElementCategory.DEVICE_OTHER, "DeviceMEA20SElem",
          false, 53);
  }

// ****************private methods **********************************

  private void initArrays(){
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // Called last, because the defaults it writes need intProperties to be allocated.
    initDerivedPropertiesArrays();
  }

  protected void initDerivedPropertiesArrays(){
    // Parent defaults run first, so writing 2 to int slot 7 afterwards overrides any value the
    // parent set there for hwType.
    super.initDerivedPropertiesArrays();
    // hwType
    featureArray.intProperties[7] = 2;
  }


// ***************************** element type *******************************

  public ElementTypeDescription getElementTypeDescription()
  {
    // Returns the static field without a null check, which relies on the constructors having
    // created it.
    return elementTypeDescription;
  }

  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  private static final String superElements[] =
  {
    "DeviceMEA20SElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "DeviceElem",
    "DeviceInterface",
    "DeviceMEA20BaseElem",
    "EposElement",
    "FC20Element",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferenceableInterface"};

  public String[] getSuperElements(){
    // Copies the static list, so modifications by callers never reach the shared array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn,
                     0, superElements.length);
    return arrayToReturn;
  }

// *************************  child accessor methods *******************

  public ChannelPhysMonitoringLineMEAElem[] getInputs()
  {
    // Gathers the children held in group 12 into a typed array; the zero-length array passes the
    // component type.
    return  (ChannelPhysMonitoringLineMEAElem[])featureArray.childGroupList.
        toArray(new ChannelPhysMonitoringLineMEAElem[0],
                childGroup_inputs);
  }

  public ChannelPhysControlLineMEAElem[] getOutputs()
  {
    return  (ChannelPhysControlLineMEAElem[])featureArray.childGroupList.
        toArray(new ChannelPhysControlLineMEAElem[0],
                childGroup_outputs);
  }

  public int addToInputs(ChannelPhysMonitoringLineMEAElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
// Resolves the inputs group description through the lazy static method and delegates the
// insertion, the declared checks and the returned int to addChild.
return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
  }

  public int removeFromInputs(ChannelPhysMonitoringLineMEAElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
  }

  public int addToOutputs(ChannelPhysControlLineMEAElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));
  }

  public int removeFromOutputs(ChannelPhysControlLineMEAElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));
  }

//*******************************************************************************
//
//                              class lookup
//
//*******************************************************************************
  static Class dsElementClass;

  /**
   * Rethrows ClassNotFoundException as the unchecked NoClassDefFoundError, so callers need no try
   * block around the inline lookups in createElementTypeDescription.
   */
  static Class classForName(String className)
  {
    try
           {
             return Class.forName(className);
           } catch (ClassNotFoundException f)
           { // should not occur
             throw new NoClassDefFoundError(f.getMessage());
}
  }

}
