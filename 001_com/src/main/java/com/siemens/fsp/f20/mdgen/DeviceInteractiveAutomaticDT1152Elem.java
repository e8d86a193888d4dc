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
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Concrete subtype of DeviceInteractiveAutomaticElem that keeps the parent's storage layout and
 * replaces only the hwType property description, pinning it to a fixed value.
 */
public class DeviceInteractiveAutomaticDT1152Elem extends com.siemens.fsp.f20.mdgen.DeviceInteractiveAutomaticElem implements PureThermalDeviceInterface{

  //**************************************************************************
  // Total Property Counters
  //**************************************************************************
  private static final int INT_PROPERTIES_COUNT = 21;
  /**
   * These counts equal the parent's counts because no new feature slots are added here. The hwType
   * override reuses an existing int slot.
   */
  private static final int LONG_PROPERTIES_COUNT = 5;
  private static final int BOOLEAN_PROPERTIES_COUNT = 5;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 15;
  private static final int CHILD_GROUPS_COUNT = 4;



  /**
   * Lists this class plus every inherited element and interface name. It must be kept in step with
   * the parent's list and the implements clause.
   */
  private static final String[] superElements = {
      "DeviceInteractiveAutomaticDT1152Elem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface",
      "DeviceElem",
      "DeviceInteractiveAutomaticElem",
      "DeviceInteractiveElem",
      "DeviceInterface",
      "EposElement",
      "ExchangeDateInterface",
      "ExternalAiOrAcousticBaseInterface",
      "FC20Element",
      "PhysicalElemInterface",
      "PureThermalDeviceInterface",
      "QbusInterface",
      "ReferenceableInterface"
      };


  /**
   * Built lazily on first construction or first static lookup, then shared by all instances of
   * this exact type.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
  * Constructs an empty Element which can be loaded from data later.
  * <BR>Does create ElementTypeDescription only if it does not exist.
  * @param e A valid ElementInitializerObject to initialize the ds element
  */
    protected DeviceInteractiveAutomaticDT1152Elem(
                                          DsElementInitializerObject e)
  {
    // The super chain builds the parent type descriptions first, and the
    // createElementTypeDescription call below needs them.
    super(e);

    // The check and assignment are not synchronized, so concurrent first constructions may each
    // build a description, and the last assignment wins.
    if ( elementTypeDescription == null ){createElementTypeDescription();}
  }

  /**
  * Constructs a new Element from a map with property- and reference values.
  * @param propertiesAndReferences A map with elementnames as keys and the
  * related values as values.
  * @exception QuickletException Is thrown if the Element could not be created
  */
    public DeviceInteractiveAutomaticDT1152Elem(Map propertiesAndReferences)
                            throws QuickletException
  {
    // initArrays must run before setFields, or there would be no storage for setFields to write
    // into.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();

    setFields(propertiesAndReferences);
  }

  /**
  * A Constructor to construct a new element from a decodebuffer.
  * @param buffer The decodebuffer to read data from
  * @exception QuickletException Is thrown if the Element could not be created
  */
    public DeviceInteractiveAutomaticDT1152Elem(DecodeData buffer)
                                    throws QuickletException
  {
    // The arrays are sized before decoding so that decode can fill slots by index.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();

    decode(buffer);
  }


  /**
  * A Constructor to construct a new element without any data.
  * @exception QuickletException Is thrown if the Element could not be created
  */
  public DeviceInteractiveAutomaticDT1152Elem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  //**************************************************************************
  /**
  * Creates all information about the element together which will be set to
  * element type description.
  */
  private static void createElementTypeDescription()
  {
    // Index 0 of this class's own propertyList takes the place of the matching father property
    // rather than being appended.
    final int[] overwrittenPropertyIndexList =  new int[] {0};
    PropertyDescription[] propertyList  =
                                 new PropertyDescription[1];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];


    //**********************************
    // create property list entries
    //**********************************
 try{
    // hwType is limited to min=max=1 with storage index 7. initDerivedPropertiesArrays writes 8
    // into int slot 7.
    propertyList[ 0]  = 
        elementServices.createPropertyDescription(
             "hwType",    // name of property
             ElementPropertyType.INT,     // type of element property behavior
             FeatureCategory.CONFIG,
             false,       // true if readByAll access defined
             true,      // true if readByRI access defined
             1, // inclusive min value
             1, // inclusive max value
             false,
             7, // index
             45, // defId
             int.class, // Class of property, primitive or Object
             elementServices.getFeatureCodecInt(),
             null               // Object of initial value, null if primitive
    );
} catch (RuntimeException e){
// A failure while building the description becomes an unchecked exception, so the first
// constructor call or elementTypeDescription() call fails.
String msg = getErrorMessage(
                    ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"DeviceInteractiveAutomaticDT1152Elem"},
                 e);
log.logp(Level.ERROR,"DeviceInteractiveAutomaticDT1152Elem","static()",msg.toString());
throw new RuntimeException(msg);
}

    //**********************************
    // interactive commands of this element
    //**********************************
    CommandInfo[] commandInfos = 
        new CommandInfo[] {
          CommandPoolImpl.rqRemoveDevice,
          CommandPoolImpl.rqSetCustomerText
    };


    //**********************************
    //  inherit base class information
    //**********************************
    PropertyDescription[] fatherProperties = 
        DeviceInteractiveAutomaticElem.elementTypeDescription().getPropertyList();

    // the father's hwType property is replaced by the one above
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
                                                  fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);    

    // Length is father + own - overwritten. With this class's one overwrite the merged list is the
    // same length as the father's, for example 40 + 1 - 1 = 40 if the father had 40.
    PropertyDescription[] newPropertyList = 
        (PropertyDescription[]) newPropertys.toArray(
            new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]
         );
    
    // References and child groups add nothing of their own here, so the father's lists are copied
    // unchanged.
    ReferenceDescription[] fatherReferences = 
        DeviceInteractiveAutomaticElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList =
     new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
                     fatherReferences.length, referenceList.length);

    // The own childGroupList is empty, so the merged list equals the father's. Child group indexes
    // 2 and 3 still refer to the parent's groups.
    ChildGroupDescription[] fatherChildGroups = 
        DeviceInteractiveAutomaticElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList =
     new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
                     fatherChildGroups.length, childGroupList.length);
    //**********************************
    //  Register created Information in ETD
    //**********************************
    elementTypeDescription =  
        elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.DEVICE_OTHER,
            "DeviceInteractiveAutomaticDT1152Elem",
            false,
            54); // mdId
  }


  /**
   * The sizes must cover every storage index used by the inherited property and child group
   * descriptions, or reads at those indexes go out of bounds.
   */
  private void initArrays()
  {
    //**********************************
    // init the Objects to store parameters
    //**********************************
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    //**********************************
    // init the storage for the child references
    //**********************************
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // init derived property defaults
    initDerivedPropertiesArrays();
  }

  //**************************************************************************
  /**
  * Sets the derived properties to their stated values.
  * Must be invoked after the other arrays have been set.
  */
  protected void initDerivedPropertiesArrays()
  {
    // The parent defaults are applied first, so this class's value for slot 7 overrides any
    // inherited default.
    super.initDerivedPropertiesArrays();


  // This writes int slot 7, the storage index given for hwType above.
  featureArray.intProperties[7] = 8;
  }


  /**
   * Returns this class's static field, which the parent's getter hides, so inherited code calling
   * the virtual getter sees the DT1152 description.
   */
  public ElementTypeDescription getElementTypeDescription() { return elementTypeDescription;}
  public static ElementTypeDescription  elementTypeDescription() 
  {
    // The static entry point can build the description without any instance existing.
    if ( elementTypeDescription == null ) createElementTypeDescription();
    return elementTypeDescription;
  }


  //**************************************************************************
  /**
  * Get the transitive closure of elements, this element inherits from. This
  * Array includes all inherited elements and all interfaces, these
  * interfaces and elements inherit from.
  */
  public String[] getSuperElements()
  {
    // A copy is returned so callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  //**************************************************************************
  // Commands
  //**************************************************************************
  /**
  * Container for api request commands to send requests to an Element.
  */
  public interface Commands extends DeviceInteractiveAutomaticElem.Commands, PureThermalDeviceInterface.Commands
  {
  }

}
