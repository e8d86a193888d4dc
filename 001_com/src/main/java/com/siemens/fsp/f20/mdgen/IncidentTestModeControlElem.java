package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Test mode control incident element; adds nothing to
 * {@link IncidentTestModeControlBaseElem}.
 */
public class IncidentTestModeControlElem 
	extends IncidentTestModeControlBaseElem
	{

	// <editor-fold defaultstate="collapsed" desc="// Variables">
	private static ElementTypeDescription elementTypeDescription = null;
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="// Constants">
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	/**
	 * Same object slot layout as the parent; this type adds no object properties.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="// Constructors">
	// <editor-fold defaultstate="collapsed" desc="// Constructors -> Hidden">
	protected IncidentTestModeControlElem(DsElementInitializerObject dsElementInitializerObject) {
		// The parent constructor builds the parent's description first, and this type's property
		// list is derived from it.
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="// Constructors -> Public">
	/**
	 * Generates an instance from a map of
	 * Key: Feature/Reference name
	 * Value: Feature value or Persistent reference
	 *
	 * @param propertiesAndReferences properties and references of the element.
	 * @throws QuickletException Thrown if description is not consistent.
	 */
	public IncidentTestModeControlElem(final Map propertiesAndReferences)
		throws QuickletException {
		// Chains to the hidden constructor so the type description exists before fields are set.
		this(AbstractDsElement.dsElementInitializerObject);
		// Allocation must come before setFields.
		initArrays();
		setFields(propertiesAndReferences);
	}
	/**
	 * Generates an instance from a
	 * decoding buffer.
	 *
	 * @param buffer buffer to extract the element data from.
	 * @throws QuickletException Thrown if the decoding does not succeed.
	 */
	public IncidentTestModeControlElem(final DecodeData buffer)
		throws QuickletException {
		// Chains to the hidden constructor so the description exists before decoding.
		this(AbstractDsElement.dsElementInitializerObject);
		// Allocation must come before decode.
		initArrays();
		decode(buffer);
	}
	/**
	 * Default constructor.
	 *
	 * @throws QuickletException Thrown if the element cannot be created.
	 */
	public IncidentTestModeControlElem()
		throws QuickletException {
		// Leaves every feature at its initial default.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	// </editor-fold>
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="// Methods">
	// <editor-fold defaultstate="collapsed" desc="// Methods -> Private">
	private static void createElementTypeDescription() {
		//
		// Expose created properties / references / child groups
		//
		PropertyDescription[] propertyList = new PropertyDescription[0];
		// Nothing is added, so the lists below are plain copies of the father's lists.
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		
		
		//
		// Expose created commands
		//
		CommandInfo[] commandInfos = new CommandInfo[0];
		
		//
		//  Create element
		//  Copy properties of this element + properties of father element:
		//
		PropertyDescription[] fatherProperties = IncidentTestModeControlBaseElem.elementTypeDescription().getPropertyList();
		// With nothing added, this has exactly the father's properties in the father's order.
		final PropertyDescription[] newPropertyList =
				new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		// property registration ended here
		ReferenceDescription[] fatherReferences = IncidentTestModeControlBaseElem.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferenceList =
				new ReferenceDescription[fatherReferences.length + referenceList.length];
		// Father references come first.
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		// reference registration ended here
		ChildGroupDescription[] fatherChildGroups = IncidentTestModeControlBaseElem.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList =
				new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		// Father child groups come first.
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// child group registration ended here
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.UNDEFINED,
			"IncidentTestModeControlElem",   // class name
			true,         // is Shareable
			8);
	}

	/**
	 * Per-instance storage uses this class's counts, which match the parent's.
	 */
	private void initArrays() {
		featureArray.booleanProperties =
				new boolean[IncidentTestModeControlElem.BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties =
				new Object[IncidentTestModeControlElem.OBJECT_PROPERTIES_COUNT];
		// Applies subclass defaults after allocation.
		initDerivedPropertiesArrays();
	}
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="// Methods -> Getter / Setter">
	/**
	 * Returns the type description of this element.
	 *
	 * @return a description of the current  element
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// The hidden constructor has already built this for any instance.
		return elementTypeDescription;
	}
	/**
	 * Returns the type description of this element type,
	 * creating it on first use.
	 *
	 * @return a description of the current  element
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Not synchronized; concurrent first calls may each build and store a description.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	public boolean isShareable(){ 
		// Matches the shareable flag passed when the description is built.
		return true;
	}
	// </editor-fold>
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="// Command interface">
  /**
   * Interface to define all supported commands and their signatures.
   */
	public interface Commands extends IncidentTestModeControlBaseElem.Commands {
	}
	// </editor-fold>
}
