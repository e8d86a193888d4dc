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
 * Subnet element for Ethernet. It extends SubnetHierarchicalElem with the properties address and
 * enableDegradeSignalForwarding and five child groups. Its type description merges the father's
 * lists with its own.
 */
public class SubnetHierarchicalEthernetElem extends SubnetHierarchicalElem {

  /** 
   * Count of int-properties. This property count refers to those properties, 
   * which can be replaced by other (more complex) properties in descendant 
   * elements. 
   * 
   */
  private static final int INT_PROPERTIES_COUNT = 3;
  
  /**
   * Count of long-properties. This property count refers to those properties, 
   * which can be replaced by other (more complex) properties in descendant 
   * elements. 
   */
  private static final int LONG_PROPERTIES_COUNT = 1;
  
  /**
   * Count of boolean-properties. This property count refers to those 
   * properties, which can be replaced by other (more complex) properties 
   * in descendant elements. 
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 1;
  
  /**
   * Index of the property enableDegradeSignalForwarding in the boolean array of the 
   * element 
   * SubnetHierarchicalEthernetElem
  */
  protected static final int    BOOLEAN_enableDegradeSignalForwarding = 0;
  
  /**
   * Count of object-properties. This property count refers to those properties, 
   * which can be replaced by other (more complex) properties in descendant 
   * elements. 
   */
  
  private static final int OBJECT_PROPERTIES_COUNT = 7;
  
  
  /**
   * Holds the father's child groups plus the five added here. The own groups use list indices 2 to
   * 6, so the father supplies the groups at 0 and 1.
   */
  private static final int CHILD_GROUPS_COUNT = 7;
  
  
  /**
   * Index of the child group connectionGroup in the
   * childGroupList of the element SubnetHierarchicalEthernetElem
   */
  protected static final int    childGroup_connectionGroup = 2;
  
  /**
   * Index of the child group functionGroup in the
   * childGroupList of the element SubnetHierarchicalEthernetElem
   */
  protected static final int    childGroup_functionGroup = 3;
  
  /**
   * Index of the child group redundancyManagementConfig in the
   * childGroupList of the element SubnetHierarchicalEthernetElem
   */
  protected static final int    childGroup_redundancyManagementConfig = 4;
  
  /**
   * Index of the child group routeGroup in the
   * childGroupList of the element SubnetHierarchicalEthernetElem
   */
  protected static final int    childGroup_routeGroup = 5;
  
  /**
   * Index of the child group subnetSafeDLink in the
   * childGroupList of the element SubnetHierarchicalEthernetElem
   */
  protected static final int    childGroup_subnetSafeDLink = 6;
  
  

  /**
   * Super element hierarchy
   */

  private static final String[] superElements = {"SubnetHierarchicalEthernetElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "SubnetHierarchicalElem"};

  /**
   * This is the elementTypeDescription of the SubnetHierarchicalEthernetElem
   */

  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * SubnetHierarchicalEthernetElem initializes itself, creates its elementTypeDescription. 
   * 
   * @param dsElementInitializerObject
   *        holds elementData and a serviceer.
   */

  protected SubnetHierarchicalEthernetElem(DsElementInitializerObject dsElementInitializerObject) {
    // The type description is static and shared by all instances. It is built on the first
    // construction or the first call to elementTypeDescription(), and reused afterwards.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * SubnetHierarchicalEthernetElem initializes itself, creates its 
   * elementTypeDescription, assigns all properties to properties of the type SubnetHierarchicalEthernetElem. 
   * 
   * @param propertiesAndReferences
   *        contains all properties with their names and values as key-value-pair.
   * @throws QuickletException
   *         if for the propertiesAndReferences which aren't properties of this 
   *         element.
   */

  public SubnetHierarchicalEthernetElem(Map propertiesAndReferences) throws QuickletException {
    // initArrays must run before setFields, because setFields writes into the property arrays it
    // allocates.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

/**
   * SubnetHierarchicalEthernetElem initializes itself with a DecodeData 
   * buffered stream.
   * 
   * @param buffer
   *        DecodeData Stream from which data is read.
   * @throws QuickletException
   *         Exception is thrown, if Exception occurs.
   */

  public SubnetHierarchicalEthernetElem(DecodeData buffer) throws QuickletException {
    // The arrays must exist before decode fills them from the stream.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * SubnetHierarchicalEthernetElem initializes itself.
   * 
   * @throws QuickletException
   *         Exception is thrown, if Exception occurs.
   */


  public SubnetHierarchicalEthernetElem() throws QuickletException {
    // Without input, the element keeps the defaults set by initDerivedPropertiesArrays.
    this(dsElementInitializerObject);
    initArrays();
   }


  /**
   * Creates a ElementTypeDescription with properties and childGroups for the 
   * element 
   * SubnetHierarchicalEthernetElem. 
   */
  
  private static void createElementTypeDescription() {
    int[] overwrittenPropertyIndexList;
    PropertyDescription[] propertyList;
    ReferenceDescription[] referenceList;
    ChildGroupDescription[] childGroupList;
    
    // Father property index 0 is redefined here, so it is removed from the copied father list. The
    // "address" description takes its place.
    overwrittenPropertyIndexList = new int[] {0};
    
    
    // Two own properties, no own references, and five own child groups.
    propertyList = new PropertyDescription[2];
    referenceList = new ReferenceDescription[0];
    childGroupList = new ChildGroupDescription[5];

    // Any RuntimeException while building the property descriptions is logged and rethrown with
    // the same message. The type description is then left unset, and the next access tries again.
    try {
      
      // A property descriptions is set
      
      propertyList[0] =  
          elementServices.createPropertyDescription("address",
              ElementPropertyType.INT,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              0,
              10, 
              int.class, 
              elementServices.getFeatureCodecInt(),
               null);
      propertyList[1] =  
               elementServices.createPropertyDescription("enableDegradeSignalForwarding",
                   ElementPropertyType.BOOLEAN,
                   FeatureCategory.CONFIG,
                   false,
                   true,
                   1,
                   1,
                   false,
                   BOOLEAN_enableDegradeSignalForwarding,
                   11, 
                   boolean.class, 
                   elementServices.getFeatureCodecBoolean(),
                    null);

      
    } catch (RuntimeException e) {
      StringBuffer msg;
      msg = new StringBuffer(getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
          new String[] {"SubnetHierarchicalEthernetElem"}, e));
      log.logp(Level.ERROR, "SubnetHierarchicalEthernetElem", "static()", msg.toString());
      throw new RuntimeException(msg.toString());
    }
  
    
    // The connection, function and route groups are read with getSingle, while
    // redundancyManagementConfig and subnetSafeDLink are read as arrays.
    // redundancyManagementConfig passes 0 and 1 here, subnetSafeDLink passes 0 and 16.
    childGroupList[0] =
      elementServices.createChildGroupDescription("connectionGroup",
        FeatureCategory.CONFIG, 
        "NetworkConnectionGroupEthernetElem", 
        true, 
        1,
        1,
        false,
        childGroup_connectionGroup, // index in the child group list.
        14, // index for settings
        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        elementServices.getFeatureCodecChildGroup());
    childGroupList[1] =
      elementServices.createChildGroupDescription("functionGroup",
        FeatureCategory.CONFIG, 
        "NetworkFunctionGroupEthernetElem", 
        true, 
        1,
        1,
        false,
        childGroup_functionGroup, // index in the child group list.
        15, // index for settings
        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        elementServices.getFeatureCodecChildGroup());
    childGroupList[2] =
      elementServices.createChildGroupDescription("redundancyManagementConfig",
        FeatureCategory.CONFIG, 
        "RedundancyManagementConfigElem", 
        true, 
        0,
        1,
        true,
        childGroup_redundancyManagementConfig, // index in the child group list.
        16, // index for settings
        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        elementServices.getFeatureCodecChildGroup());
    childGroupList[3] =
      elementServices.createChildGroupDescription("routeGroup",
        FeatureCategory.CONFIG, 
        "RouteGroupElem", 
        true, 
        1,
        1,
        false,
        childGroup_routeGroup, // index in the child group list.
        17, // index for settings
        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        elementServices.getFeatureCodecChildGroup());
    childGroupList[4] =
      elementServices.createChildGroupDescription("subnetSafeDLink",
        FeatureCategory.CONFIG, 
        "SubnetHierarchicalSafeDLinkElem", 
        true, 
        0,
        16,
        true,
        childGroup_subnetSafeDLink, // index in the child group list.
        18, // index for settings
        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        elementServices.getFeatureCodecChildGroup());

    // commands
    CommandInfo[] commandInfos = new CommandInfo[] {CommandPoolImpl.rqSetCustomerText};
    
    // copies father elemente's properties and removes the redefined properties from the father-list.
    PropertyDescription[] fatherProperties = SubnetHierarchicalElem.elementTypeDescription().getPropertyList();
    // The merged property list keeps the father's properties, drops those listed in
    // overwrittenPropertyIndexList and appends propertyList. Its size is father + 2 - 1; with 10
    // father properties the result holds 11.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    // just creates a complete contaniner for all references.
    ReferenceDescription[] fatherReferences = SubnetHierarchicalElem.elementTypeDescription().getReferenceList();
    // Only the father's references end up here, because this element defines none (referenceList
    // has length 0).
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // just creates a complete contaniner for childgroups, no elements are overwritten or removed.
    ChildGroupDescription[] fatherChildGroups = SubnetHierarchicalElem.elementTypeDescription().getChildGroupList();
    // The father's groups come first and this element's five follow, matching the index constants
    // 2 to 6. Nothing is overwritten or removed.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


    // Built once from the merged lists, with the command list holding only rqSetCustomerText.
    elementTypeDescription = elementServices.createElementTypeDescription(
        newPropertyList,
        newReferenceList,
        newChildGroupList,
        commandInfos,
        Discipline.FIRE,
        ElementCategory.SUBNET,
        "SubnetHierarchicalEthernetElem",
        false,
        21);
  }

  /**
   * Creates the needed property value lists for the property values of this 
   * element.
   */
  
	private void initArrays(){
		// These array sizes must cover every index used by this element and its father. Here that
		// means int slot 0 for address and boolean slot 0 for enableDegradeSignalForwarding.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
	
		// Defaults are applied only after all arrays exist.
		initDerivedPropertiesArrays();
	
	}
	
	/**
	 * Sets the default property setting of the element. 
	 */
	
  protected void initDerivedPropertiesArrays() {
    // The father's defaults are applied first so the assignments below override any value it put
    // in the same slots.
    super.initDerivedPropertiesArrays();
    // Default is true. Int slot 0 ("address") defaults to 100.
    featureArray.booleanProperties[BOOLEAN_enableDegradeSignalForwarding] = true;
    // address
    featureArray.intProperties[0] = 100;
    }

  
  /**
   * Getter for the element description for the element
   * SubnetHierarchicalEthernetElem.
   * @return the ElementTypeDescription 
   */
  
  public ElementTypeDescription getElementTypeDescription() {
    // Returns the shared static description. It is null only if no instance was constructed and
    // elementTypeDescription() was never called.
    return elementTypeDescription;
  }
  
  /**
   * Getter for the element description for the element
   * SubnetHierarchicalEthernetElem.
   * @return the ElementTypeDescription 
   */
  
  public static ElementTypeDescription elementTypeDescription() {
    // Lazy creation allows the static description to be obtained without constructing an element.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Getter for the super element hierarchy of this element. 
   * @return a copy of the array of super element names. 
   */
  
  public String[] getSuperElements(){
    // Returns a copy so callers cannot alter the shared hierarchy array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  // methods for properties
  
  /** 
   * Gets enableDegradeSignalForwarding
   * @returns the value for enableDegradeSignalForwarding
   *  */
  
  public boolean getEnableDegradeSignalForwarding(){
    return featureArray.booleanProperties[BOOLEAN_enableDegradeSignalForwarding];
  }
  
  
  /** 
   * Sets enableDegradeSignalForwarding
   * @param value new value for enableDegradeSignalForwarding 
   * @returns true, if the update was successfully.
   */
  
  public final boolean setEnableDegradeSignalForwarding(boolean value){
  
   // Compare, write, store and notify run under the element's monitor, so concurrent setters on
   // the same element do not interleave.
   synchronized(this){
      // Setting the current value again returns true without storing or notifying watches.
      if (value != featureArray.booleanProperties[BOOLEAN_enableDegradeSignalForwarding]){
        
        // The in-memory value is changed before persisting. If storing fails, the new value stays
        // in the array and the method returns false without notifying watches.
        featureArray.booleanProperties[BOOLEAN_enableDegradeSignalForwarding] = value;

        // store the value in the PersistentAttributeList.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[10], 10)){
          return false;
        }

        // inform all watches, that an update has occured.
        notifyElementWatches();
        return true;             
      }
      return true;
    }
  }

  

  // methods for childgroups
  
  

  /**
   * 
   * @return childpipe of type
   *         NetworkConnectionGroupEthernetElem
   */
  
  
  public NetworkConnectionGroupEthernetElem getConnectionGroup(){
    // The cast relies on the connectionGroup slot holding only NetworkConnectionGroupEthernetElem,
    // which addChild enforces through the group description.
    return (NetworkConnectionGroupEthernetElem) featureArray.childGroupList.getSingle(childGroup_connectionGroup);
  
  }
  
  

  /**
   * 
   * @return childpipe of type
   *         NetworkFunctionGroupEthernetElem
   */
  
  
  public NetworkFunctionGroupEthernetElem getFunctionGroup(){
    return (NetworkFunctionGroupEthernetElem) featureArray.childGroupList.getSingle(childGroup_functionGroup);
  
  }
  
  

  /**
   * 
   * @return childpipe array of type
   *         RedundancyManagementConfigElemArray
   */
  
  
  public RedundancyManagementConfigElem[] getRedundancyManagementConfig(){
  
    // Passing a typed empty array lets toArray return an array of the declared element type for
    // the cast.
    return (RedundancyManagementConfigElem[]) featureArray.childGroupList.toArray(new RedundancyManagementConfigElem[0], childGroup_redundancyManagementConfig);
  
  }
  
  

  /**
   * 
   * @return childpipe of type
   *         RouteGroupElem
   */
  
  
  public RouteGroupElem getRouteGroup(){
    return (RouteGroupElem) featureArray.childGroupList.getSingle(childGroup_routeGroup);
  
  }
  
  

  /**
   * 
   * @return childpipe array of type
   *         SubnetHierarchicalSafeDLinkElemArray
   */
  
  
  public SubnetHierarchicalSafeDLinkElem[] getSubnetSafeDLink(){
  
    // Same pattern as getRedundancyManagementConfig, for the subnetSafeDLink group.
    return (SubnetHierarchicalSafeDLinkElem[]) featureArray.childGroupList.toArray(new SubnetHierarchicalSafeDLinkElem[0], childGroup_subnetSafeDLink);

  
  }
  
  


  /**
   * adds a NetworkConnectionGroupEthernetElem in the childgroup 
   * connectionGroup.
   * @param child is the NetworkConnectionGroupEthernetElem to add.
   * @returns index, in which this child is added.
   * @throws ClassCastException, if the child cannot be added in this childgroup.
   * @throws IllegalArgumentException, if the child is an submember of another 
   * childgroup or element is in io-mode.
   */
  
  public int addToConnectionGroup(NetworkConnectionGroupEthernetElem child)throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // The static accessor is used so the description is created even if it is still unset.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_connectionGroup));
  }  
  /**
   * removes a NetworkConnectionGroupEthernetElem from the childgroup 
   * connectionGroup.
   * @param child is the NetworkConnectionGroupEthernetElem to remove.
   * @returns index, in which this child was removed.
   * @throws ClassCastException, if the parameter is not a NetworkConnectionGroupEthernetElem.
   * @throws IllegalArgumentException, if the child is not a member of this childgroup.
   * @throws NotInConfigurationModeException if the child is a member of this 
   * childgroup, but it can not removed because it isn't in configuration mode. 
   */
  
  public int removeFromConnectionGroup(NetworkConnectionGroupEthernetElem child)throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // The group description is taken from the same shared type description used for adding.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_connectionGroup));
  }

  /**
   * adds a NetworkFunctionGroupEthernetElem in the childgroup 
   * functionGroup.
   * @param child is the NetworkFunctionGroupEthernetElem to add.
   * @returns index, in which this child is added.
   * @throws ClassCastException, if the child cannot be added in this childgroup.
   * @throws IllegalArgumentException, if the child is an submember of another 
   * childgroup or element is in io-mode.
   */
  
  public int addToFunctionGroup(NetworkFunctionGroupEthernetElem child)throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_functionGroup));
  }  
  /**
   * removes a NetworkFunctionGroupEthernetElem from the childgroup 
   * functionGroup.
   * @param child is the NetworkFunctionGroupEthernetElem to remove.
   * @returns index, in which this child was removed.
   * @throws ClassCastException, if the parameter is not a NetworkFunctionGroupEthernetElem.
   * @throws IllegalArgumentException, if the child is not a member of this childgroup.
   * @throws NotInConfigurationModeException if the child is a member of this 
   * childgroup, but it can not removed because it isn't in configuration mode. 
   */
  
  public int removeFromFunctionGroup(NetworkFunctionGroupEthernetElem child)throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_functionGroup));
  }

  /**
   * adds a RedundancyManagementConfigElem in the childgroup 
   * redundancyManagementConfig.
   * @param child is the RedundancyManagementConfigElem to add.
   * @returns index, in which this child is added.
   * @throws ClassCastException, if the child cannot be added in this childgroup.
   * @throws IllegalArgumentException, if the child is an submember of another 
   * childgroup or element is in io-mode.
   */
  
  public int addToRedundancyManagementConfig(RedundancyManagementConfigElem child)throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_redundancyManagementConfig));
  }  
  /**
   * removes a RedundancyManagementConfigElem from the childgroup 
   * redundancyManagementConfig.
   * @param child is the RedundancyManagementConfigElem to remove.
   * @returns index, in which this child was removed.
   * @throws ClassCastException, if the parameter is not a RedundancyManagementConfigElem.
   * @throws IllegalArgumentException, if the child is not a member of this childgroup.
   * @throws NotInConfigurationModeException if the child is a member of this 
   * childgroup, but it can not removed because it isn't in configuration mode. 
   */
  
  public int removeFromRedundancyManagementConfig(RedundancyManagementConfigElem child)throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_redundancyManagementConfig));
  }

  /**
   * adds a RouteGroupElem in the childgroup 
   * routeGroup.
   * @param child is the RouteGroupElem to add.
   * @returns index, in which this child is added.
   * @throws ClassCastException, if the child cannot be added in this childgroup.
   * @throws IllegalArgumentException, if the child is an submember of another 
   * childgroup or element is in io-mode.
   */
  
  public int addToRouteGroup(RouteGroupElem child)throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_routeGroup));
  }  
  /**
   * removes a RouteGroupElem from the childgroup 
   * routeGroup.
   * @param child is the RouteGroupElem to remove.
   * @returns index, in which this child was removed.
   * @throws ClassCastException, if the parameter is not a RouteGroupElem.
   * @throws IllegalArgumentException, if the child is not a member of this childgroup.
   * @throws NotInConfigurationModeException if the child is a member of this 
   * childgroup, but it can not removed because it isn't in configuration mode. 
   */
  
  public int removeFromRouteGroup(RouteGroupElem child)throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_routeGroup));
  }

  /**
   * adds a SubnetHierarchicalSafeDLinkElem in the childgroup 
   * subnetSafeDLink.
   * @param child is the SubnetHierarchicalSafeDLinkElem to add.
   * @returns index, in which this child is added.
   * @throws ClassCastException, if the child cannot be added in this childgroup.
   * @throws IllegalArgumentException, if the child is an submember of another 
   * childgroup or element is in io-mode.
   */
  
  public int addToSubnetSafeDLink(SubnetHierarchicalSafeDLinkElem child)throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_subnetSafeDLink));
  }  
  /**
   * removes a SubnetHierarchicalSafeDLinkElem from the childgroup 
   * subnetSafeDLink.
   * @param child is the SubnetHierarchicalSafeDLinkElem to remove.
   * @returns index, in which this child was removed.
   * @throws ClassCastException, if the parameter is not a SubnetHierarchicalSafeDLinkElem.
   * @throws IllegalArgumentException, if the child is not a member of this childgroup.
   * @throws NotInConfigurationModeException if the child is a member of this 
   * childgroup, but it can not removed because it isn't in configuration mode. 
   */
  
  public int removeFromSubnetSafeDLink(SubnetHierarchicalSafeDLinkElem child)throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_subnetSafeDLink));
  }


  /**
   * A cache for the DsElement class, filled on first use while the child group descriptions are
   * built.
   */
  static Class dsElementClass;
  
  static Class classForName(String className) {
    try {
      // The checked ClassNotFoundException is turned into an Error so the static description code
      // needs no throws clause.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  
  //! Empty, fuer hirarchische Elemente
  public interface Commands extends SubnetHierarchicalElem.Commands {
  }

}
