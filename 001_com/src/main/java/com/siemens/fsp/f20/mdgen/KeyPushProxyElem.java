/*
 * Defines the proxy counterpart of a push key, with shared type metadata built once per class on
 * the first constructor run or the first elementTypeDescription() call. Unlike a plain append, the
 * metadata build replaces the parent's reference at the keyLeader slot with this class's own
 * keyLeader description. It also adds a relatedLed reference and a keyProxyId enum property.
 * Public constructors go through the protected one to ensure the metadata exists, then size
 * featureArray before filling it from a map or an encoded buffer. Getters read the proxy id and
 * leader references back by fixed slot indexes.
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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class KeyPushProxyElem extends KeyPushBaseElem {
	private static final int INT_PROPERTIES_COUNT = 3;

	private static final int LONG_PROPERTIES_COUNT = 1;

	private static final int BOOLEAN_PROPERTIES_COUNT = 1;

	private static final int OBJECT_PROPERTIES_COUNT = 7;

	/**
	 * Last of the seven object slots; the keyProxyId property description registers the same
	 * index.
	 */
	protected static final int OBJECT_keyProxyId = 6;

	private static final int CHILD_GROUPS_COUNT = 7;

	private static final int REFERENCES_COUNT = 2;

	/**
	 * Slot 1 of the two reference slots. It is also the one entry in the overwritten-index list,
	 * so the parent's description at this position is replaced, not kept.
	 */
	protected static final int reference_keyLeader = 1;

	private static final String[] superElements = {"KeyPushProxyElem",
			"ApplicationObjectInterface", "ConfigurationAppendixableInterface",
			"EposElement", "FC20Element", "KeyPmiInterface", "KeyPushBaseElem",
			"KeyPushPmiInterface", "ReferenceableInterface"};

	/**
	 * Stays null if a build fails, because it is assigned only at the end, so the next constructor
	 * or elementTypeDescription() call retries.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * Holds the keyProxyId enum class after its first lookup by name.
	 */
	static Class keyProxyIdEnumClass;

	/**
	 * Every public constructor passes through here, so the type description exists before any
	 * instance uses it.
	 */
	protected KeyPushProxyElem(
			DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * initArrays must allocate featureArray before setFields stores the supplied values.
	 */
	public KeyPushProxyElem(Map propertiesAndReferences)
			throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Same order as the map constructor, with values read by decode from the buffer.
	 */
	public KeyPushProxyElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Leaves all feature slots at the defaults of the new arrays.
	 */
	public KeyPushProxyElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Property and child-group lists are appended after the parent's. References are merged
	 * through copyFeatureList, which also takes the overwritten slot indexes.
	 */
	private static void createElementTypeDescription() {
		// father references replaced by the ones defined in this elem
		int[] overwrittenReferenceIndexList = new int[]{
				KeyPushProxyElem.reference_keyLeader};
		PropertyDescription[] propertyList = new PropertyDescription[1];
		// Two own references: keyLeader, which takes over slot 1, and relatedLed, which is given
		// slot 0.
		ReferenceDescription[] referenceList = new ReferenceDescription[2];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		try {
			// keyProxyId is an enum in object slot 6, with KeyProxyIdEnum.NONE as its default.
			propertyList[0] = AbstractDsElement.elementServices
					.createPropertyDescription("keyProxyId",
							ElementPropertyType.ENUM,
							FeatureCategory.CONFIG, false, false, 1, 1, false,
							KeyPushProxyElem.OBJECT_keyProxyId,
							10,
							keyProxyIdEnumClass != null ? keyProxyIdEnumClass
									: (keyProxyIdEnumClass = classForName("com.siemens.fsp.f20.mdgen.KeyProxyIdEnum")),
							AbstractDsElement.elementServices
									.getFeatureCodecEnum(), KeyProxyIdEnum.NONE);
		} catch (RuntimeException e) {
			// A RuntimeException is logged at ERROR and rethrown. A NoClassDefFoundError from
			// classForName is an Error, so it bypasses this handler.
			String msg = AbstractDsElement.getErrorMessage(
					AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[]{"KeyPushProxyElem"}, e);
			AbstractDsElement.log
					.logp(Level.ERROR, "KeyPushProxyElem", "static()",
							msg.toString());
			throw new RuntimeException(msg);
		}

		// keyLeader targets KeyPushElem under the opposite name keyFollower, mirroring the
		// keyFollower reference that KeyPushElem declares toward this class.
		referenceList[0] = AbstractDsElement.elementServices
				.createReferenceDescription("keyLeader",
						FeatureCategory.CONFIG, "KeyPushElem", false, false,
						false, "ConfigPmiElem", "keyFollower", true, false, 0,
						1, true, KeyPushProxyElem.reference_keyLeader,
						12,
						AbstractDsElement.elementServices
								.getFeatureCodecReference());
		// relatedLed targets LedPmiInterface with opposite name toggleKey.
		referenceList[1] = AbstractDsElement.elementServices
				.createReferenceDescription("relatedLed",
						FeatureCategory.CONFIG, "LedPmiInterface", false,
						false, false, "PanelElem", "toggleKey", true, false, 0,
						1, true, 0, 13,
						AbstractDsElement.elementServices
								.getFeatureCodecReference());
		// The single command this element type declares.
		CommandInfo[] commandInfos = new CommandInfo[]{
				CommandPoolImpl.rqSetCustomerText};
		// retrieve property from super elements and unite it with those
		// defined
		// in this elem
		PropertyDescription[] fatherProperties = KeyPushBaseElem
				.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
				+ propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0,
				fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList,
				fatherProperties.length, propertyList.length);

		// retrieve referenced elems from super elements and unite it with
		// those
		// defined in this elem
		ReferenceDescription[] fatherReferences = KeyPushBaseElem
				.elementTypeDescription().getReferenceList();

		// The expected size counts each overwritten index once, not twice. For example, two parent
		// references plus two own, minus one overwritten, gives 2 + 2 - 1 = 3 entries.
		List newReferences = AbstractDsElement.copyFeatureList(
				fatherReferences, referenceList, overwrittenReferenceIndexList,
				fatherReferences.length + referenceList.length
						- overwrittenReferenceIndexList.length);
		// The target array is sized to exactly that count, so toArray fills it in place when the
		// merged list matches the expected size.
		ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences
				.toArray(new ReferenceDescription[fatherReferences.length
						+ referenceList.length
						- overwrittenReferenceIndexList.length]);

		// retrieve childGroups from super elements and unite it with those
		// defined
		// in this elem
		ChildGroupDescription[] fatherChildGroups = KeyPushBaseElem
				.elementTypeDescription().getChildGroupList();
		// No own child groups, so the result equals the parent's list.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
				fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList,
				fatherChildGroups.length, childGroupList.length);

		// This final assignment alone publishes the finished description.
		elementTypeDescription = AbstractDsElement.elementServices
				.createElementTypeDescription(newPropertyList,
						newReferenceList, newChildGroupList, commandInfos,
						Discipline.FIRE, ElementCategory.UNDEFINED,
						"KeyPushProxyElem", false,
						22);
	}

	/**
	 * Array sizes follow the counts above, so slot 6 and reference slot 1 fall inside their
	 * arrays.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[KeyPushProxyElem.INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[KeyPushProxyElem.LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[KeyPushProxyElem.BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[KeyPushProxyElem.OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(KeyPushProxyElem.CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(KeyPushProxyElem.REFERENCES_COUNT);
		initDerivedPropertiesArrays();

	}

	/**
	 * Non-null for any instance that finished construction, because the constructor triggered the
	 * build.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Gives the metadata without an instance, building it on first use.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Returns a copy, so the shared static array cannot be changed by callers.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[KeyPushProxyElem.superElements.length];
		System.arraycopy(KeyPushProxyElem.superElements, 0, arrayToReturn, 0,
				KeyPushProxyElem.superElements.length);
		return arrayToReturn;
	}

	/**
	 * Casts object slot 6, where keyProxyId is kept, to KeyProxyIdEnum.
	 */
	public KeyProxyIdEnum getKeyProxyId() {
		return (KeyProxyIdEnum)featureArray.objectProperties[KeyPushProxyElem.OBJECT_keyProxyId];
	}

	/**
	 * Converts reference slot 1 into an object-id array; the empty array only fixes the element
	 * type.
	 */
	public EposObjectId[] getKeyLeader() {
		return (EposObjectId[])featureArray.referenceList
				.toArray(new EposObjectId[0], KeyPushProxyElem.reference_keyLeader);
	}

	public interface Commands extends KeyPushBaseElem.Commands {
	}

	/**
	 * Wraps the checked ClassNotFoundException as NoClassDefFoundError, so the lookup fits in an
	 * expression inside a method that declares no checked exceptions.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
