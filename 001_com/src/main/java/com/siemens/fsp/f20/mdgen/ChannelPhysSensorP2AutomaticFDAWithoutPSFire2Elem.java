/*
 * Describes a concrete element type that refines the abstract base without taking on any extra
 * interface. It keeps one static ElementTypeDescription for all instances. That description is
 * built lazily from the base's description, with one base property overwritten by an hwAddress
 * entry, while references and child groups are copied from the base as they are. Each public
 * constructor makes sure the base and own descriptions exist, allocates the per-instance arrays,
 * writes fixed defaults through the initDerivedPropertiesArrays chain, and then applies a property
 * map or decodes binary data. Apart from that missing interface, it differs from the Fire1 sibling
 * only in the default stored in int slot 10.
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
 * {@link ChannelPhysSensorP2AutomaticFDAWithoutPSFire2Elem} is the implementation of the class with the associated type name.
 */
public class ChannelPhysSensorP2AutomaticFDAWithoutPSFire2Elem
	extends ChannelPhysSensorP2AutomaticFDAWithoutPSBaseElem {
  // save quantities
  private static final int INT_PROPERTIES_COUNT = 13;
  /**
   * Same layout as the base: 13 ints, whose highest slot written by the default chain is 12.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 5;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;
  /**
   * Unlike the Fire1 list, this one omits AutoConfigurableFDAChannelInterface. The own name comes
   * first.
   */
  private static final String[] superElements = {
    "ChannelPhysSensorP2AutomaticFDAWithoutPSFire2Elem",
    "ApplicationObjectInterface",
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
   * Constructor of {@link ChannelPhysSensorP2AutomaticFDAWithoutPSFire2Elem}
   *
   *
   * @param dsElementInitializerObject
   *            object with parameters used in
   *            {@link AbstractDsElement#AbstractDsElement(DsElementInitializerObject)}
   */
  protected ChannelPhysSensorP2AutomaticFDAWithoutPSFire2Elem(DsElementInitializerObject dsElementInitializerObject) {
    // Running the base's protected constructor first builds the base description when it is
    // missing, ahead of this type's own.
    super(dsElementInitializerObject);
    // Built on the first construction only. A thrown build leaves the field null and is retried
    // later.
    if(elementTypeDescription == null) {
    	createElementTypeDescription();
    }
  }

  /**
   * Constructs new {@link ChannelPhysSensorP2AutomaticFDAWithoutPSFire2Elem} from a given map with properties.
   *
   * @param properties
   *            map with property values
   * @throws QuickletException
   */
  public ChannelPhysSensorP2AutomaticFDAWithoutPSFire2Elem(@SuppressWarnings("rawtypes") Map properties) throws QuickletException {
	this(AbstractDsElement.dsElementInitializerObject);
	// setFields needs the arrays allocated here, so this call must come before it.
	initArrays();
	setFields(properties);
  }

  /**
   * Constructor to decode {@link ChannelPhysSensorP2AutomaticFDAWithoutPSFire2Elem} from binary data.
   *
   * @param buffer
   *            (@link DecodeData) containing element data
   * @throws QuickletException
   */
  public ChannelPhysSensorP2AutomaticFDAWithoutPSFire2Elem(DecodeData buffer) throws QuickletException {
	this(AbstractDsElement.dsElementInitializerObject);
	// decode stores into these arrays, so they must be created first.
	initArrays();
    decode(buffer);
  }

  /**
   * Default Constructor
   * @throws QuickletException
   */
  public ChannelPhysSensorP2AutomaticFDAWithoutPSFire2Elem() throws QuickletException {
	// The resulting instance carries Java defaults plus the fixed values written along the
	// derived-defaults chain.
	this(AbstractDsElement.dsElementInitializerObject);
	initArrays();
  }

  /**
   * Creates {@link ElementTypeDescription} for {@link ChannelPhysSensorP2AutomaticFDAWithoutPSFire2Elem}.
   */
  private static void createElementTypeDescription() {
    // propertyList
    int[] overwrittenPropertyIndexList = {0};
	// With one own entry and one overwritten index, the merged property count equals the base's,
	// e.g. 20 + 1 − 1 = 20.
	PropertyDescription[] propertyList = new PropertyDescription[1];
    // referenceList
	ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // childGroupList
	ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    //
    // propertyList
    //
    try {
    	// Same hwAddress descriptor as in the Fire1 type: INT, config category, shared int codec.
    	propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 32, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
    } catch (RuntimeException e) {
      // Errors are wrapped with this type's name, logged at ERROR and rethrown, leaving the static
      // field unset.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysSensorP2AutomaticFDAWithoutPSFire2Elem"}, e);
      log.logp(Level.ERROR, "ChannelPhysSensorP2AutomaticFDAWithoutPSFire2Elem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

	// The customer-text request is the single registered command.
	CommandInfo[] commandInfos = new CommandInfo[] {CommandPoolImpl.rqSetCustomerText};
    // Merge super class properties with sub class properties
	PropertyDescription[] fatherProperties = ChannelPhysSensorP2AutomaticFDAWithoutPSBaseElem.elementTypeDescription().getPropertyList();
	List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[((fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length))]);
    // Merge super class references with sub class references
    ReferenceDescription[] fatherReferences = ChannelPhysSensorP2AutomaticFDAWithoutPSBaseElem.elementTypeDescription().getReferenceList();
    // No own references exist, so the base references are copied in their original order.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences  , 0, newReferenceList, 0                      , fatherReferences.length);
    System.arraycopy(referenceList     , 0, newReferenceList, fatherReferences.length, referenceList.length);
    // Merge super class childgroups with sub class childgroups
    ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorP2AutomaticFDAWithoutPSBaseElem.elementTypeDescription().getChildGroupList();
    // Child groups are merged the same way, and the own list adds nothing.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups , 0, newChildGroupList, 0                        , fatherChildGroups.length);
    System.arraycopy(childGroupList    , 0, newChildGroupList, fatherChildGroups.length , childGroupList.length);
    // Create element type description
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysSensorP2AutomaticFDAWithoutPSFire2Elem", false, 41);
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
    // Lists are created through createList with sizes 2 and 1.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);

    // Runs this class's override, which first applies the defaults of the base and every level
    // above it.
    initDerivedPropertiesArrays();
  }

  protected void initDerivedPropertiesArrays () {
	// The base writes 450 to int slot 12 before this level writes its own slot.
	super.initDerivedPropertiesArrays();
	// For example, a default-constructed instance ends with slot 12 at 450 and slot 10 at 55,
	// where the Fire1 type holds 54 in slot 10.
	featureArray.intProperties[10] = 55;
  }

  /**
   * Override {@link AbstractDsElement#getElementTypeDescription()}
   */
  @Override
  public ElementTypeDescription getElementTypeDescription() {
    // Reads the static field, which the protected constructor has filled before any instance is
    // returned.
    return this.elementTypeDescription;
  }

  /**
   * Gets the {@link ElementTypeDescription}.
   * @return the ElementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Builds the description on first use, even when no instance has been created.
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
	// Callers get a new array each time, so the static list stays unchanged.
	String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
	return arrayToReturn;
  }

  /**
   * Adds no commands and inherits the base's declarations unchanged.
   */
  public interface Commands extends ChannelPhysSensorP2AutomaticFDAWithoutPSBaseElem.Commands {

    // No declaration of custom commands.

  }
}
