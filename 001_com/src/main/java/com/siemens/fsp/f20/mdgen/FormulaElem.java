/*
 * Base class for the formula element types; it declares two boolean configuration properties,
 * hasBracket and inverted, on top of IdentifiedElement. Its static type description is built
 * lazily by appending these two property descriptions to IdentifiedElement's lists. Subclasses
 * build their own descriptions by copying from this one. Setters change the stored boolean under
 * the instance lock, persist it through storePersistentValue, and notify element watches only when
 * storing succeeds. initDerivedPropertiesArrays resets both booleans to false after the parent
 * step, and the subclasses' initArrays rely on it through virtual dispatch.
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

import java.util.Map;

public abstract class FormulaElem extends IdentifiedElement {

	/**
	 * Both booleans are indexed by the constants below; the object array size is passed on
	 * unchanged by every subclass shown.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 1;

	/**
	 * Slot positions in featureArray.booleanProperties, passed as booleanIndex in the property
	 * descriptions and used by the getters and setters.
	 */
	protected static final int BOOLEAN_hasBracket = 0;
	protected static final int BOOLEAN_inverted = 1;

	/**
	 * Separate from the same-named fields in subclasses; it stays null until the first
	 * construction or static lookup.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * IdentifiedElement's constructor runs first; then this class's description is built if it
	 * does not exist yet.
	 */
	protected FormulaElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		// make sure, type description is created when first object is initialized
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	// creates a non synchronized instance with default values set
	public FormulaElem(Map propertiesAndReferences) throws QuickletException {

		// As an abstract class, these public constructors are reachable only through subclass
		// super calls.
		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
		setFields(propertiesAndReferences);
	}

	// creates a synchronized instance, see setFields() methods
	public FormulaElem(DecodeData buffer) throws QuickletException {

		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
		decode(buffer);
	}

	// creates a non synchronized instance
	public FormulaElem() throws QuickletException {

		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
	}

	/**
	 * Only the creation of the property descriptions is guarded; a RuntimeException from it is
	 * logged and rethrown with the formatted message. The reference and child group steps after
	 * the try block are not guarded.
	 */
	private static void createElementTypeDescription() {

		final PropertyDescription[] propertyList;
		final ReferenceDescription[] referenceList;
		final ChildGroupDescription[] childGroupList;

		try {
		
		// own property description array
		propertyList = new PropertyDescription[] {
			AbstractDsElement.elementServices.createPropertyDescription(
				"hasBracket",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.CONFIG,
				false, // mandatory
				true, // isConstant
				1, // discriminator
				1, // DsClass
				false, // alwaysReadAll
				BOOLEAN_hasBracket, // booleanIndex
				1, // initOrder
				boolean.class, // booleanType
				AbstractDsElement.elementServices.getFeatureCodecBoolean(),	// Codec
				null), // Default Value

			AbstractDsElement.elementServices.createPropertyDescription(
				"inverted",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.CONFIG,
				false, // mandatory
				true, // isConstant
				1, // discriminator
				1, // DsClass
				false, // alwaysReadAll
				BOOLEAN_inverted, // booleanIndex
				2, // initOrder
				boolean.class, // booleanType
				AbstractDsElement.elementServices.getFeatureCodecBoolean(),	// Codec
				null) // Default Value
		};

		}
		catch (RuntimeException e) {
			// The class name is the only parameter inserted into the error message.
			final String[] params = new String[] { "FormulaElem" };
			final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, params, e);
			AbstractDsElement.log.logp(Level.ERROR,
									   "FormulaElem",
									   "static()",
									   msg.toString());
			// The new exception carries only the message text, not the caught exception as its
			// cause.
			throw new RuntimeException(msg);
		}

		// own reference description array
		referenceList = new ReferenceDescription[] {};

		// own childGroup description array
		childGroupList = new ChildGroupDescription[] {};

		// own command info description array
		final CommandInfo[] commandInfos = new CommandInfo[] {};

		// combine property list from IdentifiedElement
		final PropertyDescription[] fatherProperties = IdentifiedElement.elementTypeDescription().getPropertyList();
		// The parent properties come first, then hasBracket and inverted. Example: with p parent
		// properties, they sit at positions p and p+1.
		final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		// combine reference list from IdentifiedElement
		final ReferenceDescription[] fatherReferences = IdentifiedElement.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// combine child group list from IdentifiedElement
		final ChildGroupDescription[] fatherChildGroups = IdentifiedElement.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Cached in the static field; subclasses copy their parent lists from this object through
		// elementTypeDescription().
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.UNDEFINED,
			"FormulaElem",
			false,
			3);
	}

	// creates and initializes the arrays
	private void initArrays() {
		// Allocates only the arrays this class needs; it does not create reference or child group
		// lists.
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];

		initDerivedPropertiesArrays();
	}

	/**
	 * Initialize the derived feature arrays.
	 */
	protected void initDerivedPropertiesArrays()
	{
		// The parent step runs first, then this class's own slots are reset.
		super.initDerivedPropertiesArrays();
		// Explicit false for both slots, so each constructor starts from the same known values.
		featureArray.booleanProperties[BOOLEAN_hasBracket] = false;
		featureArray.booleanProperties[BOOLEAN_inverted] = false;
	}

	/**
	 * Subclasses override this, so code that calls it on a subclass instance gets that subclass's
	 * combined description.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Called by subclasses while they build their descriptions, which forces this description to
	 * be built before theirs.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}

		return elementTypeDescription;
	}

	public boolean isShareable() {
		return false;
	}

	/**
	 * Reads the slot set by the setter, setFields or decode.
	 */
	public boolean getHasBracket() {
		return featureArray.booleanProperties[BOOLEAN_hasBracket];
	}

	public boolean getInverted() {
		return featureArray.booleanProperties[BOOLEAN_inverted];
	}

	/**
	 * Same value: returns true without storing or notifying. Changed value: the slot is written
	 * first, then persisted. If storing fails, it returns false and skips notification, and the
	 * slot keeps the new value.
	 */
	public final boolean setHasBracket(boolean value) {
		synchronized(this) {
			if(value != featureArray.booleanProperties[BOOLEAN_hasBracket]) {
				featureArray.booleanProperties[BOOLEAN_hasBracket] = value;
				// getElementTypeDescription is virtual, so a subclass instance reads its own
				// combined list; because parent entries are copied first, position 1 holds the
				// same entry there as in this class's list.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[1], 1)) {
					return false;
				}
				// Runs only after a successful store, so watchers see only changes that have been
				// persisted.
				notifyElementWatches();
			}
		}

		// Also reached when the value did not change.
		return true;
	}

	public final boolean setInverted(boolean value) {
		synchronized(this) {
			if(value != featureArray.booleanProperties[BOOLEAN_inverted]) {
				featureArray.booleanProperties[BOOLEAN_inverted] = value;
				// Follows the same steps as setHasBracket, but passes position 2 of the property
				// list together with index 2.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[2], 2)) {
					return false;
				}
				notifyElementWatches();
			}
		}

		return true;
	}

	/**
	 * An empty extension that keeps the Commands interfaces parallel to the classes.
	 */
	public interface Commands extends IdentifiedElement.Commands {
	}
}
