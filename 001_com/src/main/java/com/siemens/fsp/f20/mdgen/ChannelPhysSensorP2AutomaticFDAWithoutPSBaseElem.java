/*
 * Describes an abstract physical channel element type in the fire discipline, which the two
 * concrete subclasses specialise. Its ElementTypeDescription is static and shared by every
 * instance. It is built once, on first need, by either the first constructor run or the static
 * elementTypeDescription() accessor. The build merges the parent type's description with one own
 * hwType property and passes the parent's references and child groups through unchanged. Each
 * public constructor first chains to the protected one, which makes sure the description exists.
 * It then sizes the per-instance feature arrays and writes derived defaults, and only after that
 * applies a property map or decodes binary data.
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
 * {@link ChannelPhysSensorP2AutomaticFDAWithoutPSBaseElem} is the implementation of the class with the associated type name.
 */
public abstract class ChannelPhysSensorP2AutomaticFDAWithoutPSBaseElem
	extends ChannelPhysSensorP2AutomaticFDAElem {
  // save quantities
  private static final int INT_PROPERTIES_COUNT = 13;
  /**
   * Together with the int count of 13 above, these counts fix the array lengths that initArrays
   * allocates. Int slot 12, written in initDerivedPropertiesArrays, is the last valid index, so a
   * smaller int count would make that write throw.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 5;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;
  /**
   * The own type name comes first, followed by the inherited type and interface names. The array
   * is static and shared, so getSuperElements returns copies of it and never the array itself.
   */
  private static final String[] superElements = {
    "ChannelPhysSensorP2AutomaticFDAWithoutPSBaseElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ChannelPhysElem",
    "ChannelPhysSensorElem",
    "ChannelPhysSensorP2AutomaticElem",
    "ChannelPhysSensorP2AutomaticFDAElem",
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
   * Constructor of {@link ChannelPhysSensorP2AutomaticFDAWithoutPSBaseElem}
   *
   *
   * @param dsElementInitializerObject
   *            object with parameters used in
   *            {@link AbstractDsElement#AbstractDsElement(DsElementInitializerObject)}
   */
  protected ChannelPhysSensorP2AutomaticFDAWithoutPSBaseElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // Only the first construction builds the description; later ones find the field set and skip
    // the work. If the build throws, the field stays null, so the next construction tries again.
    if(elementTypeDescription == null) {
    	createElementTypeDescription();
    }
  }

  /**
   * Constructs new {@link ChannelPhysSensorP2AutomaticFDAWithoutPSBaseElem} from a given map with properties.
   *
   * @param properties
   *            map with property values
   * @throws QuickletException
   */
  public ChannelPhysSensorP2AutomaticFDAWithoutPSBaseElem(@SuppressWarnings("rawtypes") Map properties) throws QuickletException {
	// Chaining to the protected constructor guarantees the type description exists before any
	// property values are handled.
	this(AbstractDsElement.dsElementInitializerObject);
	// setFields writes into the arrays created here, so allocation must come first.
	initArrays();
	setFields(properties);
  }

  /**
   * Constructor to decode {@link ChannelPhysSensorP2AutomaticFDAWithoutPSBaseElem} from binary data.
   *
   * @param buffer
   *            (@link DecodeData) containing element data
   * @throws QuickletException
   */
  public ChannelPhysSensorP2AutomaticFDAWithoutPSBaseElem(DecodeData buffer) throws QuickletException {
	this(AbstractDsElement.dsElementInitializerObject);
	// Decoding fills the arrays allocated here, so this order must be kept.
	initArrays();
    decode(buffer);
  }

  /**
   * Default Constructor
   * @throws QuickletException
   */
  public ChannelPhysSensorP2AutomaticFDAWithoutPSBaseElem() throws QuickletException {
	// Leaves every slot at its Java default (0, false or null) except the slots set by
	// initDerivedPropertiesArrays.
	this(AbstractDsElement.dsElementInitializerObject);
	initArrays();
  }

  /**
   * Creates {@link ElementTypeDescription} for {@link ChannelPhysSensorP2AutomaticFDAWithoutPSBaseElem}.
   */
  private static void createElementTypeDescription() {
    // propertyList
    int[] overwrittenPropertyIndexList = {0};
	// There is one own property and one overwritten index, so the merged list keeps the parent's
	// length. For example, a parent with 20 entries gives 20 + 1 − 1 = 20.
	PropertyDescription[] propertyList = new PropertyDescription[1];
    // referenceList
	ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // childGroupList
	ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    //
    // propertyList
    //
    try {
    	// Builds the hwType descriptor as an INT config property using the shared int codec. The
    	// numeric arguments are handed to the element services as they stand.
    	propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 32, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
    } catch (RuntimeException e) {
      // Any runtime failure here becomes a message naming this type. It is logged at ERROR and
      // rethrown, so the static field is never assigned on this path.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysSensorP2AutomaticFDAWithoutPSBaseElem"}, e);
      log.logp(Level.ERROR, "ChannelPhysSensorP2AutomaticFDAWithoutPSBaseElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

	// The customer-text request is the only command this type registers.
	CommandInfo[] commandInfos = new CommandInfo[] {CommandPoolImpl.rqSetCustomerText};
    // Merge super class properties with sub class properties
	PropertyDescription[] fatherProperties = ChannelPhysSensorP2AutomaticFDAElem.elementTypeDescription().getPropertyList();
	// Calling the parent's static accessor builds the parent description first if it is missing,
	// so descriptions are created from the top of the hierarchy downwards.
	List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[((fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length))]);
    // Merge super class references with sub class references
    ReferenceDescription[] fatherReferences = ChannelPhysSensorP2AutomaticFDAElem.elementTypeDescription().getReferenceList();
    // This type adds no references, so the merged array is an in-order copy of the parent's. Any
    // own entries would be placed after the parent's.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences  , 0, newReferenceList, 0                      , fatherReferences.length);
    System.arraycopy(referenceList     , 0, newReferenceList, fatherReferences.length, referenceList.length);
    // Merge super class childgroups with sub class childgroups
    ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorP2AutomaticFDAElem.elementTypeDescription().getChildGroupList();
    // Same merge for child groups: parent groups come first, and the empty own list adds nothing.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups , 0, newChildGroupList, 0                        , fatherChildGroups.length);
    System.arraycopy(childGroupList    , 0, newChildGroupList, fatherChildGroups.length , childGroupList.length);
    // Create element type description
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysSensorP2AutomaticFDAWithoutPSBaseElem", false, 40);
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
    // The child group list and reference list are created through createList, sized 2 and 1.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);

    // This call is virtual. When a subclass is being constructed, its override runs and chains
    // back through super, so the defaults of every level are written in turn.
    initDerivedPropertiesArrays();
  }

  protected void initDerivedPropertiesArrays () {
	// Parent defaults are written first, so this level can override any slot they share.
	super.initDerivedPropertiesArrays();
	// Every instance of this type gets the fixed value 450 in int slot 12, including subclass
	// instances, whose overrides call this method first.
	featureArray.intProperties[12] = 450;
  }

  /**
   * Override {@link AbstractDsElement#getElementTypeDescription()}
   */
  @Override
  public ElementTypeDescription getElementTypeDescription() {
    // Reads the static field through the instance. It is non-null once any constructor has
    // returned, because the protected constructor builds it.
    return this.elementTypeDescription;
  }

  /**
   * Gets the {@link ElementTypeDescription}.
   * @return the ElementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Subclasses use this during their own description build, which may happen before any instance
    // of this type exists.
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
	// A fresh copy on every call keeps callers from altering the shared static list.
	String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
	return arrayToReturn;
  }

  /**
   * Declares no commands of its own; it only extends the parent's declarations so subclasses can
   * build on this level.
   */
  public interface Commands extends ChannelPhysSensorP2AutomaticFDAElem.Commands {

    // No declaration of custom commands.

  }
}
