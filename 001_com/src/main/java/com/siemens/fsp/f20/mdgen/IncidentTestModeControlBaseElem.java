package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Base element for test mode control incidents; overrides the event category
 * and event text properties of {@link IncidentElem}.
 */
public abstract class IncidentTestModeControlBaseElem 
	extends IncidentElem
	{

	// <editor-fold defaultstate="collapsed" desc="// Variables">
	private static ElementTypeDescription elementTypeDescription = null;
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="// Constants">
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	/**
	 * Two slots beyond the two booleans; the eventText property below sits in object slot 3 of
	 * these four, so the count must stay above 3.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="// Constructors">
	// <editor-fold defaultstate="collapsed" desc="// Constructors -> Hidden">
	protected IncidentTestModeControlBaseElem(DsElementInitializerObject dsElementInitializerObject) {
		// The type description is built lazily and kept in a static field, so every constructor
		// path ends up building it at most once.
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
	public IncidentTestModeControlBaseElem(final Map propertiesAndReferences)
		throws QuickletException {
		// Chains to the hidden constructor so the type description exists before the feature
		// arrays are filled from the map.
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays must be allocated before setFields writes into them.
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
	public IncidentTestModeControlBaseElem(final DecodeData buffer)
		throws QuickletException {
		// Chains to the hidden constructor so the type description exists before decoding.
		this(AbstractDsElement.dsElementInitializerObject);
		// Decoding writes into the feature arrays, so they are allocated first.
		initArrays();
		decode(buffer);
	}
	/**
	 * Default constructor.
	 *
	 * @throws QuickletException Thrown if the element cannot be created.
	 */
	public IncidentTestModeControlBaseElem()
		throws QuickletException {
		// Leaves every feature at the defaults set by initArrays.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	// </editor-fold>
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="// Methods">
	// <editor-fold defaultstate="collapsed" desc="// Methods -> Private">
	static Class eventCategoryClass;

	/**
	 * Cached so loadClass runs only on the first description build.
	 */
	static Class stringClass;

	/**
	 * Builds the shared type description: the father's properties with indices 0 and 1 replaced by
	 * the two below, plus the father's references and child groups.
	 */
	private static void createElementTypeDescription() {
		//
		// Expose created properties / references / child groups
		//
		int[] overwrittenPropertyIndexList = {0,1};
		
		// Same length as overwrittenPropertyIndexList; each entry replaces the father property at
		// the matching index.
		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		
		try {
			// Slot index BOOLEAN_PROPERTIES_COUNT (2) is taken from the constant, and the default
			// is fixed to TEST_MODE_CONTROL.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventCategory",
				ElementPropertyType.EVENTCATEGORY,
				FeatureCategory.CONFIG,
				false,
				false,
				1,
				1,
				false,
				IncidentTestModeControlBaseElem.BOOLEAN_PROPERTIES_COUNT,
				6,
				eventCategoryClass == null ? (eventCategoryClass = IncidentTestModeControlBaseElem.loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
				AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
				EventCategory.TEST_MODE_CONTROL);
			// Object slot 3; the text id default names this incident kind.
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventText",
				ElementPropertyType.TEXTID,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				3,
				7,
				stringClass == null ? (stringClass = IncidentTestModeControlBaseElem.loadClass("java.lang.String")) : stringClass,
				AbstractDsElement.elementServices.getFeatureCodecString(),
				"incidents.TestModeControl");
			
		}
		catch (RuntimeException e) {
			// Any failure while building a property description is logged and rethrown unchecked,
			// so class setup fails instead of running with a partial description.
			final String msg = getErrorMessage(
					ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[]{"IncidentTestModeControlBaseElem"},
					e);
			log.logp(Level.ERROR, "IncidentTestModeControlBaseElem", "static()", msg.toString());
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
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		
		// Result size is father count plus own count minus overwritten count; for example, a
		// father with 10 properties gives 10 + 2 - 2 = 10.
		final List newPropertys = copyFeatureList(fatherProperties,
		                                          propertyList,
		                                          overwrittenPropertyIndexList,
		                                          fatherProperties.length +
		                                          propertyList.length -
		                                          overwrittenPropertyIndexList.length);
		// The array size must match the list size so toArray fills this array instead of
		// allocating a new one.
		final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length +
																														   propertyList.length -
																														   overwrittenPropertyIndexList.length]);
		 // property registration ended here
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferenceList =
				new ReferenceDescription[fatherReferences.length + referenceList.length];
		// Father references come first; this type adds none.
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		// reference registration ended here
		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList =
				new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		// Father child groups come first; this type adds none.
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
			"IncidentTestModeControlBaseElem",   // class name
			true,         // is Shareable
			8);
	}

	/**
	 * Sizes the per-instance feature storage for this type, then lets subclasses set derived
	 * defaults.
	 */
	private void initArrays() {
		featureArray.booleanProperties =
				new boolean[IncidentTestModeControlBaseElem.BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties =
				new Object[IncidentTestModeControlBaseElem.OBJECT_PROPERTIES_COUNT];
		// Overridable, so subclass defaults are applied after allocation.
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
		// Returns the static description, which the hidden constructor has already built for any
		// instance.
		return elementTypeDescription;
	}
	/**
	 * Returns the type description of this element type,
	 * creating it on first use.
	 *
	 * @return a description of the current  element
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Not synchronized; concurrent first calls may each build a description, and the last one
		// stored wins.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	public boolean isShareable(){ 
		// Matches the shareable flag passed to createElementTypeDescription.
		return true;
	}
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="// Methods -> Static ">
	static Class loadClass( String  className ){
		// Turns a missing class into an Error, so a missing class fails description building
		// instead of being handled as a checked exception.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	// </editor-fold>
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="// Command interface">
  /**
   * Interface to define all supported commands and their signatures
   */
	public interface Commands extends IncidentElem.Commands {
	}
	// </editor-fold>
}
