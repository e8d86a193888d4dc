/*
 * Defines a push-key element whose type metadata is built once per class and then shared by every
 * instance. The first constructor run or the first call to elementTypeDescription() builds it.
 * That build joins the parent type's property, reference and child-group descriptions with this
 * class's own keyHwId enum property and keyFollower reference, and stores the result in a static
 * field. Each public constructor goes through the protected one, which ensures the metadata
 * exists. It then sizes featureArray before filling it from a map, from an encoded buffer, or
 * leaving it at defaults. Getters read values from featureArray by fixed slot indexes.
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

import java.util.Map;

public class KeyPushElem extends KeyPushBaseElem {
	private static final int INT_PROPERTIES_COUNT = 3;

	private static final int LONG_PROPERTIES_COUNT = 1;

	private static final int BOOLEAN_PROPERTIES_COUNT = 1;

	private static final int OBJECT_PROPERTIES_COUNT = 7;

	/**
	 * Slot of keyHwId in featureArray.objectProperties. With OBJECT_PROPERTIES_COUNT of 7 this is
	 * the last slot, and the property description below registers the same index.
	 */
	protected static final int OBJECT_keyHwId = 6;

	private static final int CHILD_GROUPS_COUNT = 7;

	private static final int REFERENCES_COUNT = 2;

	/**
	 * Slot of keyFollower among the REFERENCES_COUNT (2) reference slots; the reference
	 * description and getKeyFollower both use it.
	 */
	protected static final int reference_keyFollower = 1;

	private static final String[] superElements = {"KeyPushElem",
			"ApplicationObjectInterface", "ConfigurationAppendixableInterface",
			"EposElement", "FC20Element", "KeyPmiInterface", "KeyPushBaseElem",
			"KeyPushPmiInterface", "ReferenceableInterface"};

	/**
	 * Assigned only at the very end of createElementTypeDescription, so a failed build leaves it
	 * null and the next constructor or elementTypeDescription() call tries again.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * Holds the keyHwId enum class once classForName has loaded it, so later builds skip the
	 * lookup.
	 */
	static Class keyHwIdEnumClass;

	/**
	 * Common path for every public constructor: the parent is set up first, then the static type
	 * description is built if nothing has built it yet.
	 */
	protected KeyPushElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * initArrays must size featureArray before setFields writes the supplied properties and
	 * references into it.
	 */
	public KeyPushElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Same order as the map constructor, but the values come from the encoded buffer through
	 * decode.
	 */
	public KeyPushElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Leaves every feature slot at the defaults of the newly allocated arrays.
	 */
	public KeyPushElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * This class adds one property, one reference and no child groups. Each is appended after the
	 * parent's entries, so the parent's positions stay unchanged and this class's entries follow
	 * them.
	 */
	private static void createElementTypeDescription() {
		PropertyDescription[] propertyList = new PropertyDescription[1];
		ReferenceDescription[] referenceList = new ReferenceDescription[1];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		try {
			// keyHwId is an enum kept in object slot 6, with KeyHwIdEnum.UNDEFINED as its default.
			propertyList[0] = AbstractDsElement.elementServices
					.createPropertyDescription("keyHwId",
							ElementPropertyType.ENUM,
							FeatureCategory.CONFIG, false, false, 1, 1, false,
							KeyPushElem.OBJECT_keyHwId,
							10,
							keyHwIdEnumClass != null ? keyHwIdEnumClass
									: (keyHwIdEnumClass = classForName("com.siemens.fsp.f20.mdgen.KeyHwIdEnum")),
							AbstractDsElement.elementServices
									.getFeatureCodecEnum(), KeyHwIdEnum.UNDEFINED);
		} catch (RuntimeException e) {
			// A RuntimeException here is logged at ERROR and rethrown. A NoClassDefFoundError from
			// classForName is an Error, not a RuntimeException, so it skips this logging and
			// propagates as is.
			String msg = AbstractDsElement.getErrorMessage(
					AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[]{"KeyPushElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "KeyPushElem", "static()",
					msg.toString());
			throw new RuntimeException(msg);
		}

		// keyFollower targets KeyPushProxyElem under the opposite name keyLeader, which mirrors
		// the keyLeader reference that KeyPushProxyElem declares back to KeyPushElem.
		referenceList[0] = AbstractDsElement.elementServices
				.createReferenceDescription("keyFollower",
						FeatureCategory.CONFIG, "KeyPushProxyElem", false,
						false, false, "ConfigPmiElem", "keyLeader", false,
						true, 0, 1024, true,
						KeyPushElem.reference_keyFollower,
						12,
						AbstractDsElement.elementServices.getFeatureCodecReference());

		CommandInfo[] commandInfos = new CommandInfo[]{
				CommandPoolImpl.rqSetCustomerText};
		// retrieve property from super elements and unite it with those
		// defined
		// in this elem
		PropertyDescription[] fatherProperties = KeyPushBaseElem
				.elementTypeDescription().getPropertyList();
		// For example, three parent properties plus keyHwId give a four-entry list with keyHwId at
		// position 3.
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
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);

		// retrieve childGroups from super elements and unite it with those
		// defined
		// in this elem
		ChildGroupDescription[] fatherChildGroups = KeyPushBaseElem
				.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
				fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList,
				fatherChildGroups.length, childGroupList.length);

		// This single assignment publishes the description, so the field holds either null or a
		// complete result.
		elementTypeDescription = AbstractDsElement.elementServices
				.createElementTypeDescription(newPropertyList,
						newReferenceList, newChildGroupList, commandInfos,
						Discipline.FIRE, ElementCategory.UNDEFINED,
						"KeyPushElem", false, 21);
	}

	private void initArrays() {
		featureArray.intProperties = new int[KeyPushElem.INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[KeyPushElem.LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[KeyPushElem.BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[KeyPushElem.OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(KeyPushElem.CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(KeyPushElem.REFERENCES_COUNT);
		initDerivedPropertiesArrays();

	}

	/**
	 * Any instance that finished construction has already caused the build, so no null check is
	 * needed here.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Lets callers get the metadata without an instance, building it on first use.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Returns a fresh copy, so callers cannot change the shared static array; this class's own
	 * name comes first.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[KeyPushElem.superElements.length];
		System.arraycopy(KeyPushElem.superElements, 0, arrayToReturn, 0,
				KeyPushElem.superElements.length);
		return arrayToReturn;
	}

	/**
	 * Reads object slot 6, where the enum property description places keyHwId.
	 */
	public KeyHwIdEnum getKeyHwId() {
		return (KeyHwIdEnum)featureArray.objectProperties[KeyPushElem.OBJECT_keyHwId];
	}

	/**
	 * Converts reference slot 1 into an object-id array; the empty array argument only supplies
	 * the element type.
	 */
	public EposObjectId[] getKeyFollower() {
		return (EposObjectId[])featureArray.referenceList
				.toArray(new EposObjectId[0], KeyPushElem.reference_keyFollower);
	}

	public interface Commands extends KeyPushBaseElem.Commands {
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lookup can sit
	 * inside an expression in a method that declares no checked exceptions.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
