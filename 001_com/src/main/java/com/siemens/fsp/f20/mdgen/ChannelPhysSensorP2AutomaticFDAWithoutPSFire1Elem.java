/*
 * Describes a concrete element type that refines the abstract base above. It also implements
 * AutoConfigurableFDAChannelInterface and names that interface among its super elements. Its
 * static description is built lazily from the base's description, with the base property list
 * overwritten at one index by an hwAddress entry. Constructors follow the same order as the base:
 * make sure descriptions exist, allocate the arrays, write the derived defaults, then fill values
 * from a map or from binary data. Besides those fixed defaults, it differs from the sibling Fire2
 * type only in the extra interface.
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
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * {@link ChannelPhysSensorP2AutomaticFDAWithoutPSFire1Elem} is the implementation of the class with the associated type name.
 */
public class ChannelPhysSensorP2AutomaticFDAWithoutPSFire1Elem
	extends ChannelPhysSensorP2AutomaticFDAWithoutPSBaseElem
	implements AutoConfigurableFDAChannelInterface {
  // save quantities
  private static final int INT_PROPERTIES_COUNT = 13;
  /**
   * These counts match the base's, so an instance has the same array layout. Int slot 10, set in
   * initDerivedPropertiesArrays, lies within the 13 int slots.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 5;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;
  /**
   * The own name comes first, then the inherited names, including
   * AutoConfigurableFDAChannelInterface and the abstract base. Callers only ever receive copies.
   */
  private static final String[] superElements = {
    "ChannelPhysSensorP2AutomaticFDAWithoutPSFire1Elem",
    "ApplicationObjectInterface",
    "AutoConfigurableFDAChannelInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ChannelPhysElem",
    "ChannelPhysSensorElem",
    "ChannelPhysSensorP2AutomaticElem",
    "ChannelPhysSensorP2AutomaticFDAElem",
    "ChannelPhysSensorP2AutomaticFDAWithoutPSBaseElem",
    "ChannelPhysSensorP2Elem",
    "ChannelPhysWithProxyElem",
    "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "EposElement",
    "FC20Element",
    "InternalAiActivationInterface",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferencablePhysicalChannelInterface",
    "ReferenceableInterface",
  };
  // save pulled elementTypeDescription
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Constructor of {@link ChannelPhysSensorP2AutomaticFDAWithoutPSFire1Elem}
   *
   *
   * @param dsElementInitializerObject
   *            object with parameters used in
   *            {@link AbstractDsElement#AbstractDsElement(DsElementInitializerObject)}
   */
  protected ChannelPhysSensorP2AutomaticFDAWithoutPSFire1Elem(DsElementInitializerObject dsElementInitializerObject) {
    // The base's protected constructor runs first and builds the base description if it is
    // missing. This type's description is therefore always built after its parent's.
    super(dsElementInitializerObject);
    // Lazy one-time build. It is retried on a later construction if an earlier attempt threw.
    if(elementTypeDescription == null) {
    	createElementTypeDescription();
    }
  }

  /**
   * Constructs new {@link ChannelPhysSensorP2AutomaticFDAWithoutPSFire1Elem} from a given map with properties.
   *
   * @param properties
   *            map with property values
   * @throws QuickletException
   */
  public ChannelPhysSensorP2AutomaticFDAWithoutPSFire1Elem(@SuppressWarnings("rawtypes") Map properties) throws QuickletException {
	this(AbstractDsElement.dsElementInitializerObject);
	// Allocation must happen before setFields, which stores map values into these arrays.
	initArrays();
	setFields(properties);
  }

  /**
   * Constructor to decode {@link ChannelPhysSensorP2AutomaticFDAWithoutPSFire1Elem} from binary data.
   *
   * @param buffer
   *            (@link DecodeData) containing element data
   * @throws QuickletException
   */
  public ChannelPhysSensorP2AutomaticFDAWithoutPSFire1Elem(DecodeData buffer) throws QuickletException {
	this(AbstractDsElement.dsElementInitializerObject);
	// Decoding reads into the arrays set up here, so they must exist first.
	initArrays();
    decode(buffer);
  }

  /**
   * Default Constructor
   * @throws QuickletException
   */
  public ChannelPhysSensorP2AutomaticFDAWithoutPSFire1Elem() throws QuickletException {
	// Produces an instance holding only Java defaults plus the derived defaults from every level.
	this(AbstractDsElement.dsElementInitializerObject);
	initArrays();
  }

  /**
   * Creates {@link ElementTypeDescription} for {@link ChannelPhysSensorP2AutomaticFDAWithoutPSFire1Elem}.
   */
  private static void createElementTypeDescription() {
    // propertyList
    int[] overwrittenPropertyIndexList = {0};
	// One own property against one overwritten index leaves the merged length equal to the base's.
	// A base of N entries yields N + 1 − 1 = N.
	PropertyDescription[] propertyList = new PropertyDescription[1];
    // referenceList
	ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // childGroupList
	ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    //
    // propertyList
    //
    try {
    	// Describes hwAddress as an INT config property with the shared int codec. The numeric
    	// arguments are passed through unchanged.
    	propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 32, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
    } catch (RuntimeException e) {
      // Failures are reported with this type's name, logged at ERROR and rethrown. The description
      // stays null, so a later call can retry.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysSensorP2AutomaticFDAWithoutPSFire1Elem"}, e);
      log.logp(Level.ERROR, "ChannelPhysSensorP2AutomaticFDAWithoutPSFire1Elem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

	// Only the customer-text request is registered as a command.
	CommandInfo[] commandInfos = new CommandInfo[] {CommandPoolImpl.rqSetCustomerText};
    // Merge super class properties with sub class properties
	PropertyDescription[] fatherProperties = ChannelPhysSensorP2AutomaticFDAWithoutPSBaseElem.elementTypeDescription().getPropertyList();
	List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[((fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length))]);
    // Merge super class references with sub class references
    ReferenceDescription[] fatherReferences = ChannelPhysSensorP2AutomaticFDAWithoutPSBaseElem.elementTypeDescription().getReferenceList();
    // The own reference list is empty, so the result is the base's references copied in order.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences  , 0, newReferenceList, 0                      , fatherReferences.length);
    System.arraycopy(referenceList     , 0, newReferenceList, fatherReferences.length, referenceList.length);
    // Merge super class childgroups with sub class childgroups
    ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorP2AutomaticFDAWithoutPSBaseElem.elementTypeDescription().getChildGroupList();
    // Child groups are merged the same way: base groups are copied and nothing is appended.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups , 0, newChildGroupList, 0                        , fatherChildGroups.length);
    System.arraycopy(childGroupList    , 0, newChildGroupList, fatherChildGroups.length , childGroupList.length);
    // Create element type description
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysSensorP2AutomaticFDAWithoutPSFire1Elem", false, 41);
  }

  /**
   * Sets up all arrays.
   */
  private void initArrays() {
    // set up all arrays
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // Sizes of 2 child groups and 1 reference follow the counts above.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);

    // This dispatches to the override below, which first runs the whole parent chain.
    initDerivedPropertiesArrays();
  }

  protected void initDerivedPropertiesArrays () {
	// The base runs first and sets int slot 12 to 450. This level then writes its own slot.
	super.initDerivedPropertiesArrays();
	// For example, new ChannelPhysSensorP2AutomaticFDAWithoutPSFire1Elem() ends with int slot 12
	// at 450 and slot 10 at 54. The sibling type differs by writing 55 in slot 10.
	featureArray.intProperties[10] = 54;
  }

  /**
   * Override {@link AbstractDsElement#getElementTypeDescription()}
   */
  @Override
  public ElementTypeDescription getElementTypeDescription() {
    // This is non-null after construction, because the protected constructor builds the static
    // field.
    return this.elementTypeDescription;
  }

  /**
   * Gets the {@link ElementTypeDescription}.
   * @return the ElementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Callable before any instance exists; it triggers the build on first use.
    if(elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Override {@link AbstractDsElement#getSuperElements()}
   */
  @Override
  public String[] getSuperElements() {
	// Returns a copy so the shared static list cannot be changed from outside.
	String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
	return arrayToReturn;
  }

  /**
   * Inherits command declarations from both the interface and the base and adds none of its own.
   */
  public interface Commands extends AutoConfigurableFDAChannelInterface.Commands, ChannelPhysSensorP2AutomaticFDAWithoutPSBaseElem.Commands {

    // No declaration of custom commands.

  }
}
