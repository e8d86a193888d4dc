package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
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
 * Supervision variant. It keeps the parent's layout and child groups and replaces the inherited
 * physicalChannel reference at index 0, which is registered as category INPUT_RT.
 */
public class ChannelLogInputAaSupervisionElem extends ChannelLogInputAaElem
{
  /* constants defining the number of properties, references, and child groups */
  private static final int INT_PROPERTIES_COUNT = 11;

  /**
   * The counts mirror ChannelLogInputAaElem because this class adds only a reference override and
   * no new slots.
   */
  private static final int LONG_PROPERTIES_COUNT = 5;

  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  private static final int BYTE_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 11;

  private static final int CHILD_GROUPS_COUNT = 14;

  /* references */
  private static final int REFERENCES_COUNT = 1;

  /**
   * array containing the types of this DS element and all inherited types 
   * (types of superclasses)
   */
  private static final String[] superElements = 
  {
    "ChannelLogInputAaSupervisionElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyPointInterface",
    "BACnetStructuredViewInterface",
    "ChannelLogElem",
    "ChannelLogInputAaElem",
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
   * Hides the parent's static field, so this type's description is cached separately from the
   * parent's and the fault variant's.
   */
  private static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription = null;

  /**
   * Constructor used by deriving classes
   * 
   * @param dsElementInitializerObject
   *            the DsElementInitializerObject
   */
  protected ChannelLogInputAaSupervisionElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    // Runs after the parent constructor, which has already built the parent description this one
    // copies from.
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
  public ChannelLogInputAaSupervisionElem(Map propertiesAndReferences) throws QuickletException
  {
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
  public ChannelLogInputAaSupervisionElem(DecodeData buffer) throws QuickletException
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
  public ChannelLogInputAaSupervisionElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    // init the arrays to hold properties, references and child groups
    initArrays();
  }

  /**
   * Same construction as the parent's, except that inherited reference 0 is replaced by the local
   * physicalChannel definition.
   */
  private static void createElementTypeDescription()
  {
    /* indices of inherited references replaced by the references defined here */
    int[] overwrittenReferenceIndexList = {0};
    ChildGroupDescription[] childGroupList;
    /* define the properties */
    PropertyDescription[] propertyList = {
    };
    /* define the references */
    ReferenceDescription[] referenceList = {

      AbstractDsElement.elementServices.createReferenceDescription(
        "physicalChannel",
        FeatureCategory.CONFIG,
        "ReferencablePhysicalChannelInterface",
        /* isPartitionReference */ 
        true,
        /* isRequired */ 
        true,
        /* isMultiReference */ 
         false,

        /* target element types */
        "PanelElem",

        /* backrefRole */
        "logicalChannel",
        /* is BackReference */
        true,
        
        /* is zoneable reference */
        false,
        /* minRelations */
        0,
        /* maxRelations */
        1,
        /* isReferenceToParent */
        true,
        /* initially locked */
        0,
        /* referenceId */
        31,
      AbstractDsElement.elementServices.getFeatureCodecReference())

		};
    /* define the element groups */
    childGroupList = new ChildGroupDescription[0];
    /* define the commands */
    CommandInfo[] commandInfos = {CommandPoolImpl.rqRemoveDevice,
        CommandPoolImpl.rqSetCustomerText};
    // inherited properties

    // inherited from: ChannelLogInputAaElem
    PropertyDescription[] inheritedProperties = ChannelLogInputAaElem.elementTypeDescription()
        .getPropertyList();
    PropertyDescription[] combinedPropertyList = new PropertyDescription[inheritedProperties.length
        + propertyList.length];
    System.arraycopy(inheritedProperties, 0, combinedPropertyList, 0,
        inheritedProperties.length);
    System.arraycopy(propertyList, 0, combinedPropertyList,
        inheritedProperties.length, propertyList.length);

    // inherited references
    ReferenceDescription[] inheritedReferences = ChannelLogInputAaElem.elementTypeDescription().getReferenceList();
    // The expected size must match the overwrite list, or the reference array will not fit
    // REFERENCES_COUNT.
    List combinedReferenceListList = AbstractDsElement.copyFeatureList(
        inheritedReferences,
        referenceList,
        overwrittenReferenceIndexList,
        inheritedReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
    // The array is pre-sized to the computed length, so the list must produce exactly that many
    // entries.
    ReferenceDescription[] combinedReferenceList = (ReferenceDescription[]) combinedReferenceListList.toArray(new ReferenceDescription[inheritedReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

    // inherited child groups
    ChildGroupDescription[] inheritedChildGroups = ChannelLogInputAaElem.
    elementTypeDescription().getChildGroupList();
    // No local groups, so the parent's 14 groups, including incidentActive and incidentIsol, carry
    // over unchanged.
    ChildGroupDescription[] combinedChildGroups = new ChildGroupDescription[inheritedChildGroups.length
        + childGroupList.length];
    System.arraycopy(inheritedChildGroups, 0, combinedChildGroups, 0,
        inheritedChildGroups.length);
    System.arraycopy(childGroupList, 0, combinedChildGroups,
        inheritedChildGroups.length, childGroupList.length);

    // The only difference from the fault variant is ElementCategory.INPUT_RT. The type number 48
    // is the same.
    elementTypeDescription = AbstractDsElement.elementServices
        .createElementTypeDescription(
		combinedPropertyList,
		combinedReferenceList,
		combinedChildGroups,
		commandInfos,
		Discipline.FIRE,
		ElementCategory.INPUT_RT,
		"ChannelLogInputAaSupervisionElem",
		false,
	        48);
  }

  /**
   * Allocation uses this class's constants, which must equal the parent's, since the inherited
   * descriptions address these same slots.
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

    initDerivedPropertiesArrays();

  } //initArrays

	/**
	 * {@inheritDoc}
	 */
	public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}
	
  /**
   * same as method getElementTypeDescription, but static
   */
  public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription()
  {
    // Lazily builds the description for static access before any instance exists.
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
	  // Returns a copy so the shared static array stays unmodified.
	  String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

public interface Commands extends ChannelLogInputAaElem.Commands {} // Commands


}
