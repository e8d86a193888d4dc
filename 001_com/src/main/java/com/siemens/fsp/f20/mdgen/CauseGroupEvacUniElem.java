package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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
 * The DsElement class CauseGroupEvacUniElem which inherits from CauseGroupElem.
 */
public class CauseGroupEvacUniElem extends CauseGroupElem {

    // The sizes of the feature arrays of this DsElement.
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    /**
     * Four slots: the inherited child groups followed by this type's causes and inputs groups.
     */
    private static final int CHILD_GROUPS_COUNT = 4;

    /** The index of the causes childGroup in the child group list. */
    protected static final int childGroup_causes = 2;
    /** The index of the inputs childGroup in the child group list. */
    protected static final int childGroup_inputs = 3;

    /**
     * This type derives from CauseGroupElem directly, so the protection and common-input super
     * elements are not listed.
     */
    private static final String[] superElements = new String[] {
            "CauseGroupEvacUniElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "CauseGroupElem",
            "ConfigurationAppendixableInterface",
            "EposElement",
            "FC20Element",
            "ReferenceableInterface",
    };

    // The description of this DsElement e.g. properties, references and child groups.
    private static ElementTypeDescription elementTypeDescription = null;

    // Cached DsElement class, resolved lazily by name
    static Class dsElementClass;

    /**
     * Constructor calling by the Epos system only.
     * @param dsElementInitializerObject the helper object for initialization.
     * @see com.siemens.fsp.epos.ds.DsElement
     */
    protected CauseGroupEvacUniElem(DsElementInitializerObject dsElementInitializerObject) {
        // The super constructor runs first, so the parent's description exists before this type's
        // description is built from it.
        super(dsElementInitializerObject);
        // The description is shared by all instances and built on the first construction; this
        // check is not synchronized.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor calling for new CauseGroupEvacUniElem usually from factory methode.
     * @param propertiesAndReferences the properties and references of this DsElement.
     * @throws QuickletException
     */
    public CauseGroupEvacUniElem(Map propertiesAndReferences) throws QuickletException {
        // Every public constructor goes through the protected one so the shared description exists
        // before the arrays are sized.
        this(dsElementInitializerObject);
        // The arrays must exist before setFields writes into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor calling for new CauseGroupEvacUniElem from the codec.
     * @param buffer the buffer containing the encoded data.
     * @throws QuickletException
     * @see com.siemens.fsp.epos.ds.DsElement
     */
    public CauseGroupEvacUniElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // The buffer is decoded into the arrays set up just above, so initArrays must come first.
        decode(buffer);
    }

    /**
     * Constructor calling for new CauseGroupEvacUniElem from the factory methode.
     * @throws QuickletException
     */
    public CauseGroupEvacUniElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Unlike its siblings, this type overrides nothing: its two child groups are appended after
     * the parent's groups.
     */
    private static void createElementTypeDescription() {

      // Prepare property list
      PropertyDescription[] propertyList =
      new PropertyDescription[0];

      // Prepare reference list
      ReferenceDescription[] referenceList =
      new ReferenceDescription[0];

      // Prepare child group list
      ChildGroupDescription[] childGroupList =
      new ChildGroupDescription[2];

      // This lands at index 2 only if the parent has exactly two child groups, which
      // childGroup_causes assumes.
      childGroupList[0] =
        elementServices.createChildGroupDescription(
          "causes",
          FeatureCategory.CONFIG,
          "CauseIncidentEvacUniBaseElem",
          true,
          0,
          100,
          true,
          2,
          28,
          (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
          elementServices.getFeatureCodecChildGroup()
        );

        // This lands at index 3, which childGroup_inputs assumes.
        childGroupList[1] =
        elementServices.createChildGroupDescription(
          "inputs",
          FeatureCategory.CONFIG,
          "ChannelLogInputEvacElem",
          true,
          0,
          100,
          true,
          3,
          29,
          (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
          elementServices.getFeatureCodecChildGroup()
        );

      // Prepare command info list
        CommandInfo[] commandInfos = new CommandInfo[] {
        CommandPoolImpl.rqSetCustomerText,
      };

      // Prepare property list
      PropertyDescription[] fatherProperties =
        CauseGroupElem.elementTypeDescription().getPropertyList();
      // Inherited properties come first so their indexes stay the same in this type.
      PropertyDescription[] newPropertyList =
        new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList,
        fatherProperties.length, propertyList.length);

      // Prepare reference list
      ReferenceDescription[] fatherReferences =
        CauseGroupElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList =
        new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList,
        fatherReferences.length, referenceList.length);

      // Prepare child group list
      ChildGroupDescription[] fatherChildGroups =
        CauseGroupElem.elementTypeDescription().getChildGroupList();
      // With two inherited groups the merged list has 2 + 2 = 4 entries, which matches
      // CHILD_GROUPS_COUNT.
      ChildGroupDescription[] newChildGroupList =
        new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      // Parent groups are copied first so the inherited indexes stay valid and the own groups
      // start at the parent's length.
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList,
        fatherChildGroups.length, childGroupList.length);

        // Create the element type description
        elementTypeDescription =
          elementServices.createElementTypeDescription(
          newPropertyList,
          newReferenceList,
          newChildGroupList,
          commandInfos,
          Discipline.FIRE,
          ElementCategory.CAUSE_GROUP_OTHER,
          "CauseGroupEvacUniElem",
          false,
          31);
    }


	// Method to initialize the member arrays in this DsElement
	private void initArrays() {
		// Initialize the array for the various feature types of this feature array.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// This must agree with the length of the merged child group list.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		// Initialize the derived feature array of DsElement
		initDerivedPropertiesArrays();
	}

	/**
	 * Gets the description for this DsElement.
	 * @return The description for this DsElement.
	 * @see com.siemens.fsp.epos.ds.DsElement
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Gets the description for the CauseGroupEvacUniElem element type.
	 * @return The description for the CauseGroupEvacUniElem element type.
	 * @see com.siemens.fsp.epos.ds.DsElement
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Gets the names of super elements for this DsElement.
	 * @return The names of super elements for this DsElement.
	 * @see com.siemens.fsp.epos.ds.DsElement
	 */
	public String[] getSuperElements(){
		// return a copy of the array
		String[] arrayToReturn = new String[superElements.length];
		// Callers get a copy, so they cannot change the shared array.
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

    /**
     * Gets the child elements of type CauseIncidentEvacUniBaseElem in the causes child group.
     * @return The child elements in the causes child group
     */
    public CauseIncidentEvacUniBaseElem[] getCauses() {
        // The typed empty array sets the runtime type of the result, so the cast succeeds.
        return (CauseIncidentEvacUniBaseElem[]) featureArray.childGroupList.
            toArray(new CauseIncidentEvacUniBaseElem[0], childGroup_causes);
    }

    /**
     * Gets the child elements of type ChannelLogInputEvacElem in the inputs child group.
     * @return The child elements in the inputs child group
     */
    public ChannelLogInputEvacElem[] getInputs() {
        return (ChannelLogInputEvacElem[]) featureArray.childGroupList.
            toArray(new ChannelLogInputEvacElem[0], childGroup_inputs);
    }

    /**
     * Adds an DsElement to the causes child group.
     * @param child the child to add.
     * @return the result of adding the child.
     * @throw ClassCastException if the child given is not of the type CauseIncidentEvacUniBaseElem.
     * @throw IllegalArgumentException if the child given is not accepted.
     * @throw NotInConfigurationModeException if not in configuration mode.
     */
    public int addToCauses(CauseIncidentEvacUniBaseElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // The description comes from the static accessor, which builds it first if needed; the group
      // index must match the list order built above.
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causes));
    }

    /**
     * Removes an DsElement from the causes child group.
     * @param child the child to remove.
     * @return the result of removing the child.
     * @throw ClassCastException if the child given is not of the type CauseIncidentEvacUniBaseElem.
     * @throw IllegalArgumentException if the child given is not accepted.
     * @throw NotInConfigurationModeException if not in configuration mode.
     */
    public int removeFromCauses(CauseIncidentEvacUniBaseElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // Uses the same group description as addToCauses, so the add and remove checks match.
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causes));
    }

    /**
     * Adds an DsElement to the inputs child group.
     * @param child the child to add.
     * @return the result of adding the child.
     * @throw ClassCastException if the child given is not of the type ChannelLogInputEvacElem.
     * @throw IllegalArgumentException if the child given is not accepted.
     * @throw NotInConfigurationModeException if not in configuration mode.
     */
    public int addToInputs(ChannelLogInputEvacElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // The inputs group sits at index 3 in the merged list.
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }

    /**
     * Removes an DsElement from the inputs child group.
     * @param child the child to remove.
     * @return the result of removing the child.
     * @throw ClassCastException if the child given is not of the type ChannelLogInputEvacElem.
     * @throw IllegalArgumentException if the child given is not accepted.
     * @throw NotInConfigurationModeException if not in configuration mode.
     */
    public int removeFromInputs(ChannelLogInputEvacElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // Uses the same group description as addToInputs.
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }

/**
 * The interface describing all command idents for this DsElement.
 */
public interface Commands extends CauseGroupElem.Commands {
  // No own commands (to have all commands of the super element available)
}
  // Loads a class by name, turning a missing class into an error
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // A missing class is rethrown as an Error, so callers need no checked exception handling.
      throw new NoClassDefFoundError(e.getMessage());
    }            
  }
}
