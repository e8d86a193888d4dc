/*
 * Describes and holds one element type of the FIRE discipline that adds an int position property
 * and two optional child groups to what FC20Element provides. A single static
 * ElementTypeDescription is built lazily by appending this type's own descriptions after the
 * inherited ones. Every public constructor first runs the protected constructor, which makes sure
 * the description exists, then allocates fresh per-instance feature arrays, and then optionally
 * fills them from a map or from encoded data. The accessors read and write those arrays by fixed
 * indexes, and the child add and remove calls look up group descriptions by the same indexes.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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
 * KeyFavoriteSmartphoneElem
 */
public class KeyFavoriteSmartphoneElem extends FC20Element {

	/**
	 * Sizes of the per-instance arrays that initArrays allocates. INT_position 3 must stay below
	 * INT_PROPERTIES_COUNT 4, and the child group indexes 2 and 3 must stay below
	 * CHILD_GROUPS_COUNT 4, or the accessors would index past the arrays.
	 */
	private static final int INT_PROPERTIES_COUNT = 4;
	// -----------------------------------------------------------
	// INT_PROPERTIES feature group, only properties of ptype int
	// -----------------------------------------------------------
	/**
	 * Index of the position property in the intProperties array
	 * Value: {@value}
	 */
	protected static final int INT_position = 3;
	// --------------------------------------------------------------------
	// LONG_PROPERTIES feature group, only properties of ptype long
	// --------------------------------------------------------------------
	private static final int LONG_PROPERTIES_COUNT = 1;

	private static final int OBJECT_PROPERTIES_COUNT = 6;
	// ------------------------------------------------------------------------------------------
	// CHILD_GROUPS feature group, including the groups of the super elements
	// ------------------------------------------------------------------------------------------
	private static final int CHILD_GROUPS_COUNT = 4;

	/**
	 * Index of the keyEffectActionSmartphone group in the childGroup array
	 * Value: {@value}
	 */
	protected static final int childGroup_keyEffectActionSmartphone = 2;

	/**
	 * Index of the keyEffectRequestSmartphone group in the childGroup array
	 * Value: {@value}
	 */
	protected static final int childGroup_keyEffectRequestSmartphone = 3;

	/**
	 * 	Names of this element and its super elements
	 */
	private static final String[] superElements = {
		"KeyFavoriteSmartphoneElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"
	};



	/**
	 * Shared by all instances and built lazily by createElementTypeDescription, which is reached
	 * from the protected constructor and from elementTypeDescription();
	 * getElementTypeDescription() only returns the field and never builds it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

/**
 *	Base constructor; creates the type description on first use
 */
  protected KeyFavoriteSmartphoneElem(DsElementInitializerObject dsElementInitializerObject) {
	super(dsElementInitializerObject);

	// Only a construction that finds the field null builds the description; later instances reuse
	// the static value.
	if (elementTypeDescription == null) {
		createElementTypeDescription();
	}
  }



/**
 *	Constructor with properties init
 */
  public KeyFavoriteSmartphoneElem(Map propertiesAndReferences) throws QuickletException {
    // The arrays must exist before setFields writes into them, so initArrays has to run first.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
	}


	/**
	**	Decode constructor.
	*/
	public KeyFavoriteSmartphoneElem(DecodeData in) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// decode fills the freshly allocated arrays from the encoded input, so it depends on
		// initArrays having run just before.
		decode(in);
	}

	/**
	*	Empty constructor
	*/
	public KeyFavoriteSmartphoneElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// No input is applied, so position keeps the 0 that initDerivedPropertiesArrays wrote.
		initArrays();
	}

	private static void createElementTypeDescription() {

		// These hold only this type's own features: one property, no references and two child
		// groups. They are appended after the inherited features further down.
		PropertyDescription[] propertyList = new PropertyDescription[1];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

		// static init section of PropertyDescriptions
		try {
			// Registers position as an int CONFIG property that lives at INT_position in
			// intProperties and uses the int codec. The 9 passed here is also the index that
			// setPosition uses to find the property description when it persists the value.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("position",
					ElementPropertyType.INT,
					FeatureCategory.CONFIG,
					false,
					true,
					1,
					1,
					false,
					INT_position,
					9,
					int.class,
					AbstractDsElement.elementServices.getFeatureCodecInt(),
					null);
			} catch (RuntimeException e) {
			// Any RuntimeException raised while building the property is logged and rethrown as a
			// new RuntimeException that carries only the formatted message, so the description
			// stays unbuilt.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"KeyFavoriteSmartphoneElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "KeyFavoriteSmartphoneElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		} // try/catch

		// static init section of ChildgroupDescriptions
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("keyEffectActionSmartphone",
			FeatureCategory.CONFIG,
			"KeyEffectActionSmartphoneElem",
			true,
			0, 1,
			true,
			childGroup_keyEffectActionSmartphone,
			12,
			((dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// Same layout as the group above, but for EffectRequestKeySmartphoneElem children in slot
		// childGroup_keyEffectRequestSmartphone. dsElementClass is resolved once and then reused.
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("keyEffectRequestSmartphone",
			FeatureCategory.CONFIG,
			"EffectRequestKeySmartphoneElem",
			true,
			0, 1,
			true,
			childGroup_keyEffectRequestSmartphone,
			13,
			((dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// rqSetCustomerText is the only command this type offers.
		CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqSetCustomerText
		};

		// collect all Features, at first from the superElements
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		// Inherited entries come first and this type's entries are appended. For example, with 9
		// inherited properties the combined list has 10 entries and position sits at index 9.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.UNDEFINED,
			"KeyFavoriteSmartphoneElem",
			false,
			15
		);
	}

	/**
	 * Each instance gets new arrays sized by the counts above. initDerivedPropertiesArrays runs
	 * last because it writes default values into these arrays.
	 */
	private void initArrays() {
		// create all Feature Arrays one-time
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}


	/**
	 * Superclass defaults are written first, and then position is reset to 0.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		featureArray.intProperties[INT_position] = 0;
	}


	public ElementTypeDescription getElementTypeDescription() {
 		return elementTypeDescription;
 	}

	/**
	 * Static entry point used by the add and remove methods. It builds the description on demand,
	 * even before any instance has been created.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// create the description if the class is used directly
		if (elementTypeDescription == null)
			createElementTypeDescription();
 		return elementTypeDescription;
 	}

	/**
	*	Returns a copy of the super element names
	*/
	public String[] getSuperElements() {
		// Returns a copy so that callers cannot change the shared static array of names.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}


	public int getPosition() {
		return featureArray.intProperties[INT_position];
	}

	/**
	 * Locks on the element. An unchanged value returns true without storing or notifying anyone. A
	 * new value is written to the array and then persisted through entry 9 of the combined
	 * property list. If storePersistentValue reports failure, the method returns false and
	 * notifies no watches; otherwise it notifies watches and returns true.
	 */
	public final boolean setPosition(int value) {
		synchronized(this) {
			if (value != featureArray.intProperties[INT_position]) {
				featureArray.intProperties[INT_position] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9)) return false;
				notifyElementWatches();
			}
		}
		return true;
	}


	public KeyEffectActionSmartphoneElem[] getKeyEffectActionSmartphone() {
		// Returns the children in group slot 2 as a typed array; the cast depends on toArray
		// filling the array type passed in.
		return (KeyEffectActionSmartphoneElem[]) featureArray.childGroupList.toArray(new KeyEffectActionSmartphoneElem[0], KeyFavoriteSmartphoneElem.childGroup_keyEffectActionSmartphone);
	}

	public EffectRequestKeySmartphoneElem[] getKeyEffectRequestSmartphone() {
		return (EffectRequestKeySmartphoneElem[]) featureArray.childGroupList.toArray(new EffectRequestKeySmartphoneElem[0], KeyFavoriteSmartphoneElem.childGroup_keyEffectRequestSmartphone);
	}

	public int addToKeyEffectActionSmartphone(KeyEffectActionSmartphoneElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Finds the group description by its index in the combined list and hands the work to
		// addChild, whose int result and exceptions pass straight through; the three remove and
		// add methods below follow the same pattern.
		return addChild(child, elementTypeDescription().getChildGroupDescription(KeyFavoriteSmartphoneElem.childGroup_keyEffectActionSmartphone));
	}

	public int removeFromKeyEffectActionSmartphone(KeyEffectActionSmartphoneElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(KeyFavoriteSmartphoneElem.childGroup_keyEffectActionSmartphone));
	}

	public int addToKeyEffectRequestSmartphone(EffectRequestKeySmartphoneElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(KeyFavoriteSmartphoneElem.childGroup_keyEffectRequestSmartphone));
	}

	public int removeFromKeyEffectRequestSmartphone(EffectRequestKeySmartphoneElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(KeyFavoriteSmartphoneElem.childGroup_keyEffectRequestSmartphone));
	}


	/**
	*	Command interface of this element
	*/
	public static interface Commands extends FC20Element.Commands {
	}

	static Class dsElementClass;
	/**
	 * Converts a missing class into NoClassDefFoundError, so the lookup can be used inline in the
	 * description builder without handling a checked exception.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
