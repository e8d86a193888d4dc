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
 * The DsElement class CauseGroupEvacERPElem which inherits from CauseGroupWithCommonInputsElem.
 */
public class CauseGroupEvacERPElem extends CauseGroupWithCommonInputsElem {

    // The sizes of the feature arrays of this DsElement.
    private static final int INT_PROPERTIES_COUNT = 10;
    /**
     * Counts must match the slots used by this element and its super elements; the property and
     * reference lists add nothing, so these fit the inherited layout.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    /**
     * Five slots: the inherited groups plus causes, inputsCommon and inputsIndividual, which
     * replace the parent's entries rather than adding new ones.
     */
    private static final int CHILD_GROUPS_COUNT = 5;

    /**
     * The first entry is this type's own name; the rest list every super element and interface it
     * may be treated as.
     */
    private static final String[] superElements = new String[] {
            "CauseGroupEvacERPElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "CauseGroupElem",
            "CauseGroupProtectionElem",
            "CauseGroupWithCommonInputsElem",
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
    protected CauseGroupEvacERPElem(DsElementInitializerObject dsElementInitializerObject) {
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
     * Constructor calling for new CauseGroupEvacERPElem usually from factory methode.
     * @param propertiesAndReferences the properties and references of this DsElement.
     * @throws QuickletException
     */
    public CauseGroupEvacERPElem(Map propertiesAndReferences) throws QuickletException {
        // Every public constructor goes through the protected one so the shared description exists
        // before the arrays are sized.
        this(dsElementInitializerObject);
        // The arrays must exist before setFields writes into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor calling for new CauseGroupEvacERPElem from the codec.
     * @param buffer the buffer containing the encoded data.
     * @throws QuickletException
     * @see com.siemens.fsp.epos.ds.DsElement
     */
    public CauseGroupEvacERPElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // The buffer is decoded into the arrays set up just above, so initArrays must come first.
        decode(buffer);
    }

    /**
     * Constructor calling for new CauseGroupEvacERPElem from the factory methode.
     * @throws QuickletException
     */
    public CauseGroupEvacERPElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the shared description by merging the parent's lists with this type's own entries;
     * this type overrides three inherited child groups.
     */
    private static void createElementTypeDescription() {

      // Indexes in the parent child group list that this type replaces, one for each entry of
      // childGroupList and in the same order.
      final int[] overwrittenChildGroupIndexList = { 0, 1, 2 };


      // Prepare property list
      PropertyDescription[] propertyList =
      new PropertyDescription[0];

      // Prepare reference list
      ReferenceDescription[] referenceList =
      new ReferenceDescription[0];

      // Prepare child group list
      ChildGroupDescription[] childGroupList =
      new ChildGroupDescription[3];

      // Replaces the inherited causes group with a CauseIncidentProtectionElem group holding 0 to
      // 100 children.
      childGroupList[0] =
        elementServices.createChildGroupDescription(
          "causes",
          FeatureCategory.CONFIG,
          "CauseIncidentProtectionElem",
          true,
          0,
          100,
          true,
          2,
          31,
          (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
          elementServices.getFeatureCodecChildGroup()
        );

        // Replaces the inherited inputsCommon group.
        childGroupList[1] =
        elementServices.createChildGroupDescription(
          "inputsCommon",
          FeatureCategory.CONFIG,
          "CauseReferencedCommonInputElem",
          true,
          0,
          100,
          true,
          3,
          32,
          (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
          elementServices.getFeatureCodecChildGroup()
        );

        // Replaces the inherited inputsIndividual group.
        childGroupList[2] =
        elementServices.createChildGroupDescription(
          "inputsIndividual",
          FeatureCategory.CONFIG,
          "ChannelLogInputProtectionElem",
          true,
          0,
          100,
          true,
          4,
          33,
          (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
          elementServices.getFeatureCodecChildGroup()
        );

      // Prepare command info list
        CommandInfo[] commandInfos = new CommandInfo[] {
        CommandPoolImpl.rqSetCustomerText,
      };

      // Prepare property list
      PropertyDescription[] fatherProperties =
        CauseGroupWithCommonInputsElem.elementTypeDescription().getPropertyList();
      // Inherited properties come first so their indexes stay the same in this type; own
      // properties, none here, follow.
      PropertyDescription[] newPropertyList =
        new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList,
        fatherProperties.length, propertyList.length);

      // Prepare reference list
      ReferenceDescription[] fatherReferences =
        CauseGroupWithCommonInputsElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList =
        new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList,
        fatherReferences.length, referenceList.length);

      // Prepare child group list
      ChildGroupDescription[] fatherChildGroups =
        CauseGroupWithCommonInputsElem.elementTypeDescription().getChildGroupList();
      // With five inherited groups, 5 + 3 - 3 = 5 entries result, which matches
      // CHILD_GROUPS_COUNT.
      List newChildGroups =
        AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList,
	  fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
      // The target array is sized by the same formula as the copied list.
      ChildGroupDescription[] newChildGroupList =
        (ChildGroupDescription[]) newChildGroups.toArray(
	  new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
        // Create the element type description
        elementTypeDescription =
          elementServices.createElementTypeDescription(
          newPropertyList,
          newReferenceList,
          newChildGroupList,
          commandInfos,
          Discipline.FIRE,
          ElementCategory.CAUSE_GROUP_OTHER,
          "CauseGroupEvacERPElem",
          false,
          35);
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
		// This returns the shared description without building it; the constructors have already
		// done so.
		return elementTypeDescription;
	}

	/**
	 * Gets the description for the CauseGroupEvacERPElem element type.
	 * @return The description for the CauseGroupEvacERPElem element type.
	 * @see com.siemens.fsp.epos.ds.DsElement
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Builds the description lazily when it is requested before any instance exists.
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
 * The interface describing all command idents for this DsElement.
 */
public interface Commands extends CauseGroupWithCommonInputsElem.Commands {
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
