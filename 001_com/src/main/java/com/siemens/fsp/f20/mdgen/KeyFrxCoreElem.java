/*
 * Describes a specialisation of KeyFrxElem that replaces some inherited features instead of only
 * adding to them. When the static ElementTypeDescription is first needed, this class's enum
 * property keyIdFrx and its two child groups are merged into the parent's lists. The
 * overwritten-index lists name which inherited entries to drop. Construction follows the same
 * sequence of steps as its sibling element types: the protected constructor makes sure the
 * description exists, initArrays allocates the per-instance arrays, and setFields or decode fills
 * them.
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
 * KeyFrxCoreElem
 */
public class KeyFrxCoreElem extends KeyFrxElem {

	/**
	 * Sizes of the per-instance arrays allocated in initArrays; this class declares no index
	 * constants of its own for them.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	// -----------------------------------------------------------
	// INT_PROPERTIES feature group, only properties of ptype int
	// -----------------------------------------------------------
	// --------------------------------------------------------------------
	// LONG_PROPERTIES feature group, only properties of ptype long
	// --------------------------------------------------------------------
	private static final int LONG_PROPERTIES_COUNT = 1;
	

	private static final int OBJECT_PROPERTIES_COUNT = 7;
	// ------------------------------------------------------------------------------------------
	// CHILD_GROUPS feature group, including the groups of the super elements
	// ------------------------------------------------------------------------------------------
	private static final int CHILD_GROUPS_COUNT = 5;

	/**
	 * 	Names of this element and its super elements
	 */
	private static final String[] superElements = {
		"KeyFrxCoreElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "KeyFrxElem", "ReferenceableInterface"
	};



	/**
	 * Separate from KeyFrxElem's description, and built lazily the first time this class needs it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

/**
 *	Base constructor; creates the type description on first use
 */
  protected KeyFrxCoreElem(DsElementInitializerObject dsElementInitializerObject) {
	super(dsElementInitializerObject);

	// The description is built only when the field is still null, so later instances reuse it.
	if (elementTypeDescription == null) {
		createElementTypeDescription();
	}
  }



/**
 *	Constructor with properties init
 */
  public KeyFrxCoreElem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must exist before setFields writes into them.
    initArrays();
    setFields(propertiesAndReferences);
	}


	/**
	**	Decode constructor.
	*/
	public KeyFrxCoreElem(DecodeData in) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(in);
	}

	/**
	*	Empty constructor
	*/
	public KeyFrxCoreElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	private static void createElementTypeDescription() {

		// indexes of the inherited features replaced by this element
		int[] overwrittenPropertyIndexList = new int[] {
			0
		};
		// copyFeatureList receives these lists, so the merged size is the parent count plus own
		// entries minus replaced entries.
		int[] overwrittenChildGroupIndexList = new int[] {
			0, 1
		};

		PropertyDescription[] propertyList = new PropertyDescription[1];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

		// static init section of PropertyDescriptions
		try {
			// keyIdFrx is an ENUM CONFIG property that defaults to KeyIdFrxEnum.UNDEFINED and uses
			// the enum codec. Its class is looked up once and cached in keyIdFrxEnumClass.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("keyIdFrx",
					ElementPropertyType.ENUM,
					FeatureCategory.CONFIG,
					false,
					true,
					1,
					1,
					false,
					6,
					10,
					((keyIdFrxEnumClass == null) ? (keyIdFrxEnumClass = classForName("com.siemens.fsp.f20.mdgen.KeyIdFrxEnum")) : keyIdFrxEnumClass),
					AbstractDsElement.elementServices.getFeatureCodecEnum(),
					KeyIdFrxEnum.UNDEFINED);
			} catch (RuntimeException e) {
			// A failure is logged and rethrown as a new RuntimeException that carries only the
			// formatted message, so the description stays unbuilt.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"KeyFrxCoreElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "KeyFrxCoreElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		} // try/catch

		// static init section of ChildgroupDescriptions
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("keyEffectList",
			FeatureCategory.CONFIG,
			"KeyFrxEffectListElem",
			true,
			0, 0,
			true,
			3,
			16,
			((dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("keyEffectRequest",
			FeatureCategory.CONFIG,
			"EffectRequestKeyFrxElem",
			true,
			0, 0,
			true,
			4,
			17,
			((dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqSetCustomerText
		};

		// collect all Features, at first from the superElements
		PropertyDescription[] fatherProperties = KeyFrxElem.elementTypeDescription().getPropertyList();
		// Sizing example: with 5 inherited properties the merged list holds 5 + 1 - 1 = 5 entries,
		// because keyIdFrx replaces inherited entry 0.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		ReferenceDescription[] fatherReferences = KeyFrxElem.elementTypeDescription().getReferenceList();
		// No references are replaced, so the inherited references are simply followed by this
		// class's own list, which is empty.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = KeyFrxElem.elementTypeDescription().getChildGroupList();
		// Two groups are added and two are replaced, so the merged list has as many entries as the
		// parent's list.
		List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
		ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);

		// The result keeps the FIRE discipline and offers rqSetCustomerText as its only command.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.UNDEFINED,
			"KeyFrxCoreElem",
			false,
			19
		);
	}

	/**
	 * There is no initDerivedPropertiesArrays override in this class, so the inherited one writes
	 * the defaults after allocation.
	 */
	private void initArrays() {
		// create all Feature Arrays one-time
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}



	public ElementTypeDescription getElementTypeDescription() {
 		return elementTypeDescription;
 	}

	/**
	 * Builds the description on demand, even when no instance has been created yet.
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



	/**
	*	Command interface of this element
	*/
	public static interface Commands extends KeyFrxElem.Commands {
	}

	static Class keyIdFrxEnumClass;
	static Class dsElementClass;
	/**
	 * Converts a missing class into NoClassDefFoundError, so the lookups inside the description
	 * builder need no checked exception handling.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
