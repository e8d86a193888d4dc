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

import java.util.Map;

/**
 * Summary element for test mode control incidents; extends
 * {@link IncidentTestModeControlBaseElem} by the isCollectingSensordataAllowed property.
 */
public class IncidentTestModeControlSummaryElem 
	extends IncidentTestModeControlBaseElem
	implements IncidentSummaryInterface
	{

	// <editor-fold defaultstate="collapsed" desc="// Variables">
	private static ElementTypeDescription elementTypeDescription = null;
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="// Constants">
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	/**
	 * Boolean slot 2, directly after the parent's two booleans.
	 */
	protected static final int BOOLEAN_isCollectingSensordataAllowed = 2;
	/**
	 * Same object slots as the parent; this type adds only a boolean.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="// Constructors">
	// <editor-fold defaultstate="collapsed" desc="// Constructors -> Hidden">
	protected IncidentTestModeControlSummaryElem(DsElementInitializerObject dsElementInitializerObject) {
		// The parent builds its description first, and this type appends to it.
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
	public IncidentTestModeControlSummaryElem(final Map propertiesAndReferences)
		throws QuickletException {
		// Chains to the hidden constructor so the description exists before fields are set.
		this(AbstractDsElement.dsElementInitializerObject);
		// Allocation also sets the default true in slot 2; setFields may then overwrite it.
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
	public IncidentTestModeControlSummaryElem(final DecodeData buffer)
		throws QuickletException {
		// Chains to the hidden constructor so the description exists before decoding.
		this(AbstractDsElement.dsElementInitializerObject);
		// The default true is set first, and decoding can overwrite it.
		initArrays();
		decode(buffer);
	}
	/**
	 * Default constructor.
	 *
	 * @throws QuickletException Thrown if the element cannot be created.
	 */
	public IncidentTestModeControlSummaryElem()
		throws QuickletException {
		// Leaves isCollectingSensordataAllowed true, as set in initDerivedPropertiesArrays.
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
		PropertyDescription[] propertyList = new PropertyDescription[1];
		// Only one property is added, and nothing is overridden, so the father's properties are
		// kept whole.
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		
		try {
			// Uses boolean slot 2; the null default leaves the starting value to
			// initDerivedPropertiesArrays.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
				"isCollectingSensordataAllowed",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.CONFIG,
				false,
				false,
				1,
				1,
				false,
				IncidentTestModeControlSummaryElem.BOOLEAN_isCollectingSensordataAllowed,
				6,
				boolean.class,
				AbstractDsElement.elementServices.getFeatureCodecBoolean(),
				null);
			
		}
		catch (RuntimeException e) {
			// Logs and rethrows so a bad property setup fails class setup.
			final String msg = getErrorMessage(
					ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[]{"IncidentTestModeControlSummaryElem"},
					e);
			log.logp(Level.ERROR, "IncidentTestModeControlSummaryElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		
		//
		// Expose created commands
		//
		CommandInfo[] commandInfos = new CommandInfo[0];
		
		//
		//  Create element
		//  Copy properties of this element + properties of father element:
		//
		PropertyDescription[] fatherProperties = IncidentTestModeControlBaseElem.elementTypeDescription().getPropertyList();
		// The father's properties come first, then isCollectingSensordataAllowed last.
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
			"IncidentTestModeControlSummaryElem",   // class name
			true,         // is Shareable
			9);
	}

	/**
	 * Three boolean slots, so index 2 is valid for isCollectingSensordataAllowed.
	 */
	private void initArrays() {
		featureArray.booleanProperties =
				new boolean[IncidentTestModeControlSummaryElem.BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties =
				new Object[IncidentTestModeControlSummaryElem.OBJECT_PROPERTIES_COUNT];
		// Dispatches to this class's override, which sets slot 2 to true.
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

	// <editor-fold defaultstate="collapsed" desc="// Methods -> Getter / Setter -> Public">
	/**
	 * Getter.
	 * @return the value of isCollectingSensordataAllowed
	 */
	public boolean getIsCollectingSensordataAllowed() {
		// Valid only once initArrays has allocated the three-slot array.
		return featureArray.booleanProperties[BOOLEAN_isCollectingSensordataAllowed];
	}
	// </editor-fold>
	// </editor-fold>
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="// Command interface">
  /**
   * Interface to define all supported commands and their signatures.
   */
public interface Commands extends  IncidentSummaryInterface.Commands, IncidentTestModeControlBaseElem.Commands {
	}
	// </editor-fold>
	
	/**
	 * Sets isCollectingSensordataAllowed to true by default.
	 */
	protected void initDerivedPropertiesArrays(){
		// Parent defaults run first, so this value is applied last and takes effect.
		super.initDerivedPropertiesArrays();
		// Index 2 requires the boolean array to have at least three slots.
		featureArray.booleanProperties[BOOLEAN_isCollectingSensordataAllowed]=true;
	}
}
