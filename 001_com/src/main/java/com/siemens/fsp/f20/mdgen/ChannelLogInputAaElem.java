package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Abstract base for the two analog-input channel variants in this set. It adds the incidentActive
 * and incidentIsol child groups to what ChannelLogInputElem declares, and both subclasses inherit
 * them.
 */
public abstract class ChannelLogInputAaElem extends ChannelLogInputElem
{
  /* constants defining the number of properties, references, and child groups */
  private static final int INT_PROPERTIES_COUNT = 11;

  /**
   * The array sizes set here are used in initArrays and must match the slot layout the inherited
   * descriptions index into. Changing one count without the layout can shift or overflow feature
   * slots.
   */
  private static final int LONG_PROPERTIES_COUNT = 5;

  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  private static final int BYTE_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 11;

  /**
   * The 14 child-group slots cover the inherited groups plus the two added here, which sit at
   * indices 12 and 13.
   */
  private static final int CHILD_GROUPS_COUNT = 14;

  /* constants defining the child group indices */
  protected static final int childGroup_incidentActive = 12;
  /**
   * These indices must match the group index passed to createChildGroupDescription (12 and 13),
   * because accessors look up slots by these constants.
   */
  protected static final int childGroup_incidentIsol = 13;

  /* references */
  private static final int REFERENCES_COUNT = 1;

  /**
   * array containing the types of this DS element and all inherited types 
   * (types of superclasses)
   */
  private static final String[] superElements = 
  {
    "ChannelLogInputAaElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyPointInterface",
    "BACnetStructuredViewInterface",
    "ChannelLogElem",
    "ChannelLogInputElem",
    "ChannelLogInterface",
    "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "EposElement",
    "FC20Element",
    "ReferencableLogicalChannelInterface",
    "ReferenceableInterface"
  };

  /**
   * Built lazily on first use and shared by every instance of this class. Each subclass keeps its
   * own separate field with the same name, and that field hides this one.
   */
  private static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription = null;

  /**
   * Constructor used by deriving classes
   * 
   * @param dsElementInitializerObject
   *            the DsElementInitializerObject
   */
  protected ChannelLogInputAaElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    // Checked in the shared constructor, so every construction path has the description built
    // before initArrays or decode runs. The check-then-create is not synchronized, so concurrent
    // first use can build the description twice.
    if (elementTypeDescription == null) createElementTypeDescription();
  }

  /**
   * Constructor for creation of a new instance of this DSElement. The map must
   * contain all mandatory references and enumerations. The mappings must be as
   * follows: <br>
   * <ul>
   * <li>for a single reference a single QuickObjectID</li>
   * <li>for a list of references a QuickObjectIDList</li>
   * <li>for a boolean feature a Boolean</li>
   * <li>for an enumeration feature an Integer</li>
   * <li>for a string feature a String</li>
   * </ul>
   * 
   * @param propertiesAndReferences
   *            the map containing the mandatory elements.
   * @throws QuickletException
   *             if the configurationSpecifications are incomplete or 
   *             the set of configurationSpecifications does not
   *             resolve the choice correctly
   */
  public ChannelLogInputAaElem(Map propertiesAndReferences) throws QuickletException
  {
    // Calling this(...) first guarantees the superclass chain and the type description exist
    // before the arrays are allocated.
    this(AbstractDsElement.dsElementInitializerObject);
    // init the arrays to hold properties, references and child groups
    initArrays();

    // set the fields of this DS element
    setFields(propertiesAndReferences);
  }

  /**
   * Constructor for decoding an instance of this DSElement. The DecodeData 
   * is expected to contain the encoded fields of this element.
   * 
   * @param buffer
   *            the buffer holding the encoded fields of this DS element
   * @throws QuickletException
   *             if the configurationSpecifications are incomplete or 
   *             the set of configurationSpecifications does not
   *             resolve the choice correctly
   */
  public ChannelLogInputAaElem(DecodeData buffer) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    // init the arrays to hold properties, references and child features
    initArrays();

    // decode this DS element
    decode(buffer);
  } // constructor

  /**
   * Constructor for creation of a new instance of this DSElement. 
   * Use this constructor, if you have to set not all mandatory references
   * and enumerations, but also after using this constructor, for all 
   * references and enumerations, reference/enumeration setters have to be 
   * called before the LOAD command can be used with this element. 
   * 
   * @throws QuickletException
   *             if the configurationSpecifications are incomplete or 
   *             the set of configurationSpecifications does not
   *             resolve the choice correctly
   */
  public ChannelLogInputAaElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    // init the arrays to hold properties, references and child groups
    initArrays();
  }

  /**
   * Builds the type description by appending this class's two child groups after those inherited
   * from ChannelLogInputElem. Inherited entries come first, so their indices stay stable. This
   * class adds no properties or references of its own.
   */
  private static void createElementTypeDescription()
  {
    ChildGroupDescription[] childGroupList;
    ChildGroupDescription   childGroup;
    /* define the properties */
    PropertyDescription[] propertyList = {
    };
    /* define the references */
    ReferenceDescription[] referenceList = {
    };
    /* define the element groups */
    childGroupList = new ChildGroupDescription[2];

    // The group index argument 12 must equal childGroup_incidentActive. The next argument, 43, is
    // a separate identifier for the group.
    childGroup = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentActive",
        FeatureCategory.CONFIG,
        "IncidentActiveElem",
        true,
        1,
        1,
        false,
        12,
        43,
        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[0] = childGroup;

    childGroup = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentIsol",
        FeatureCategory.CONFIG,
        "IncidentIsolElem",
        true,
        1,
        1,
        false,
        13,
        44,
        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[1] = childGroup;

    /* define the commands */
    CommandInfo[] commandInfos = {CommandPoolImpl.rqRemoveDevice,
        CommandPoolImpl.rqSetCustomerText};
    // inherited properties

    // inherited from: ChannelLogInputElem
    PropertyDescription[] inheritedProperties = ChannelLogInputElem.elementTypeDescription()
        .getPropertyList();
    // With an empty local propertyList, the combined list equals the inherited one. For example,
    // 11 inherited plus 0 local gives 11.
    PropertyDescription[] combinedPropertyList = new PropertyDescription[inheritedProperties.length
        + propertyList.length];
    System.arraycopy(inheritedProperties, 0, combinedPropertyList, 0,
        inheritedProperties.length);
    System.arraycopy(propertyList, 0, combinedPropertyList,
        inheritedProperties.length, propertyList.length);

    // inherited references
    ReferenceDescription[] inheritedReferences = ChannelLogInputElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] combinedReferenceList = new ReferenceDescription[inheritedReferences.length
        + referenceList.length];
    System.arraycopy(inheritedReferences, 0, combinedReferenceList, 0,
        inheritedReferences.length);
    System.arraycopy(referenceList, 0, combinedReferenceList,
        inheritedReferences.length, referenceList.length);

    // inherited child groups
    ChildGroupDescription[] inheritedChildGroups = ChannelLogInputElem.
    elementTypeDescription().getChildGroupList();
    // The two local groups are appended last. If the parent supplies 12 groups, they land at
    // positions 12 and 13, which match the index constants.
    ChildGroupDescription[] combinedChildGroups = new ChildGroupDescription[inheritedChildGroups.length
        + childGroupList.length];
    System.arraycopy(inheritedChildGroups, 0, combinedChildGroups, 0,
        inheritedChildGroups.length);
    System.arraycopy(childGroupList, 0, combinedChildGroups,
        inheritedChildGroups.length, childGroupList.length);

    // The trailing 47 is this type's own identifier. The subclasses pass 48 instead.
    elementTypeDescription = AbstractDsElement.elementServices
        .createElementTypeDescription(
		combinedPropertyList,
		combinedReferenceList,
		combinedChildGroups,
		commandInfos,
		Discipline.FIRE,
		ElementCategory.INPUT,
		"ChannelLogInputAaElem",
		false,
	        47);
  }

  /**
   * Each subclass defines its own private initArrays, and the one that runs matches the class
   * whose public constructor was called, so each variant sizes the arrays itself.
   */
  private void initArrays()
  // init the arrays for properties, references and child groups
  {
    // create array to hold int properties directly in this DS element
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

    // create array to hold long properties directly in this DS element
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

    // create array to hold boolean properties directly in this DS element
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

    // create array to hold byte properties directly in this DS element
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];

    // create array to hold object properties directly in this DS element
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    // create array to hold child element lists directly in this DS element
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // create arrays to hold references
    featureArray.referenceList = createList(REFERENCES_COUNT);

    // This must run after the direct arrays are created, so derived-property setup sees the final
    // layout.
    initDerivedPropertiesArrays();

  } //initArrays

	/**
	 * {@inheritDoc}
	 */
	public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription()
	{
		// This can return null if no constructor has run yet. The static elementTypeDescription()
		// builds the description on demand instead.
		return elementTypeDescription;
	}
	
  /**
   * same as method getElementTypeDescription, but static
   */
  public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null) createElementTypeDescription();
    return elementTypeDescription;
  }

  /**
   * Gets the complete list of types of elements this element inherits
   * @return   An array containing the names of the inherited element types.
   * the first array element is the name of <code>this</code> element,
   * followed by the names of the inherited types.
   */	
	public String[] getSuperElements() 
	{	 
	  // Returns a copy so callers cannot alter the shared static array.
	  String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

public IncidentActiveElem getIncidentActive()
 {
   // The cast assumes the group holds only IncidentActiveElem, which the group description
   // declares as its type.
   return (IncidentActiveElem) featureArray.childGroupList.getSingle(childGroup_incidentActive);
 }

public IncidentIsolElem getIncidentIsol()
 {
   return (IncidentIsolElem) featureArray.childGroupList.getSingle(childGroup_incidentIsol);
 }

public int addToIncidentActive(IncidentActiveElem child)
              throws java.lang.ClassCastException,
              java.lang.IllegalArgumentException,
              NotInConfigurationModeException
{
  // Uses the static accessor so the description is guaranteed to exist even if no instance has
  // been constructed yet.
  return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
}

public int removeFromIncidentActive(IncidentActiveElem child)
               throws java.lang.ClassCastException,
               java.lang.IllegalArgumentException,
               NotInConfigurationModeException
{
  return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
}

public int addToIncidentIsol(IncidentIsolElem child)
              throws java.lang.ClassCastException,
              java.lang.IllegalArgumentException,
              NotInConfigurationModeException
{
  return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
}

public int removeFromIncidentIsol(IncidentIsolElem child)
               throws java.lang.ClassCastException,
               java.lang.IllegalArgumentException,
               NotInConfigurationModeException
{
  return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
}

/* cached class object of DsElement, loaded on first use */
static Class dsElementClass = null;

public interface Commands extends ChannelLogInputElem.Commands {} // Commands

/**
 * Converts the checked ClassNotFoundException into an Error, so callers that initialize
 * descriptions need no throws clause.
 */
static Class classForName(String className)
{
  try
  {
    return Class.forName(className);
  }
  catch (ClassNotFoundException exception)
  {
    throw new NoClassDefFoundError(exception.getMessage());
  }
}


}
