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

import java.util.List;
import java.util.Map;

public class EffectGroupVoiceElem extends EffectGroupElem {

	private static final int INT_PROPERTIES_COUNT = 10;

	private static final int LONG_PROPERTIES_COUNT = 4;

	private static final int BOOLEAN_PROPERTIES_COUNT = 3;

	private static final int OBJECT_PROPERTIES_COUNT = 10;

	private static final int CHILD_GROUPS_COUNT = 5;

//Child Groups

	protected static final int childGroup_amplifiers = 2;

	protected static final int childGroup_audioOutputs = 3;

	protected static final int childGroup_bulkAmplifiers = 4;

//superelements
	private static final String superElements[] = {
		"EffectGroupVoiceElem",                         //$NON-NLS-1$
		"ApplicationObjectInterface",                   //$NON-NLS-1$
		"BACnetIntrinsicReportingInterface",            //$NON-NLS-1$
		"BACnetLifeSafetyInterface",                    //$NON-NLS-1$
		"BACnetLifeSafetyZoneInterface",                //$NON-NLS-1$
		"BACnetStructuredViewInterface",                //$NON-NLS-1$
		"ConfigurationAppendixableInterface",           //$NON-NLS-1$
		"EffectGroupElem",                              //$NON-NLS-1$
		"EposElement",                                  //$NON-NLS-1$
		"FC20Element",                                  //$NON-NLS-1$
		"ReferenceableInterface",                       //$NON-NLS-1$
	};

//element type description
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * This field caches the loaded class so that each child group description does not repeat the
	 * Class.forName lookup.
	 */
	static Class dsElementClass;


	protected EffectGroupVoiceElem(DsElementInitializerObject init) {
		super(init);

		// The description is built only once and shared by all instances. Later constructions
		// reuse the stored value.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}



	}

	public EffectGroupVoiceElem(Map init) throws QuickletException {
		// The delegated constructor makes sure the static description exists. The arrays are then
		// allocated before setFields, which fills them from the map.
		this(dsElementInitializerObject);
		initArrays();
		setFields(init);
	}

	public EffectGroupVoiceElem(DecodeData buffer) throws QuickletException {
		// The arrays must exist before decode writes the buffer contents into them.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public EffectGroupVoiceElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();

	}

	private static void createElementTypeDescription() {

		int         overwrittenPropertyIndexList[] = new int[1];
		int         overwrittenPropertyIndex       = 0;

		// Index 0 of the parent's property list is replaced by the "address" property below rather
		// than appended. The merged list therefore keeps the parent's length: N parent properties
		// + 1 new − 1 overwritten = N.
		overwrittenPropertyIndexList[overwrittenPropertyIndex++] = 0;

		PropertyDescription propertyList[] = new PropertyDescription[1];
		ReferenceDescription referenceList[] = new ReferenceDescription[0];
		ChildGroupDescription childGroupList[] = new ChildGroupDescription[3];

		try {
			propertyList[0] =
elementServices.createPropertyDescription(
			"address",   // name
			ElementPropertyType.INT, // type
			FeatureCategory.CONFIG, // category
			false, // nvramAttribute
			true, // withRelation
			1, // min
			1, // max
			false, // setByLeadingProperty
			0, // index of leadingProperty
			26, // property index
			int.class, // class of propertyObject
			elementServices.getFeatureCodecInt(),
			null);
		}
		catch (RuntimeException e) {
			// This rethrow means a failed property setup never leaves elementTypeDescription
			// assigned, so the next access tries again.
			String m = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "EffectGroupVoiceElem" }, e); //$NON-NLS-1$ //$NON-NLS-2$
			log.logp(Level.ERROR, "EffectGroupVoiceElem", "static()", m.toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			// The cause is not passed on. Only the message built by getErrorMessage reaches the
			// caller.
			throw new RuntimeException(m);
		}
		// The amplifiers group allows 0 to 4 children of type ChannelLogOutputAmplifierElem.
		childGroupList[0] =
elementServices.createChildGroupDescription(
			"amplifiers", // name
			FeatureCategory.CONFIG, // category
			"ChannelLogOutputAmplifierElem", // elementClass
			true, // nvramAttribute
			0, // min
			4, // max
			true,
			childGroup_amplifiers, // index
			29, // property index
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		// The audioOutputs group allows at most one ChannelLogOutputAnalogAudioElem.
		childGroupList[1] =
elementServices.createChildGroupDescription(
			"audioOutputs", // name
			FeatureCategory.CONFIG, // category
			"ChannelLogOutputAnalogAudioElem", // elementClass
			true, // nvramAttribute
			0, // min
			1, // max
			true,
			childGroup_audioOutputs, // index
			30, // property index
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		// The bulkAmplifiers group allows 0 to 1024 VoiceBulkAmplifierElem children.
		childGroupList[2] =
elementServices.createChildGroupDescription(
			"bulkAmplifiers", // name
			FeatureCategory.CONFIG, // category
			"VoiceBulkAmplifierElem", // elementClass
			true, // nvramAttribute
			0, // min
			1024, // max
			true,
			childGroup_bulkAmplifiers, // index
			31, // property index
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		CommandInfo commandInfos[] = {
				CommandPoolImpl.rqSetCustomerText,
		    };



			// The parent's description must exist before this one can be built, because its
			// property, reference and child group lists are the base that this class's entries are
			// merged into or appended to.
			PropertyDescription fatherProperties[] = EffectGroupElem.elementTypeDescription().getPropertyList();
			// The last argument is the expected size of the merged list. It must match the toArray
			// size below, or toArray allocates a different array.
			List result = copyFeatureList(fatherProperties,
				propertyList, overwrittenPropertyIndexList,
				fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
			PropertyDescription newPropertyList[] = (PropertyDescription[])result.toArray(new PropertyDescription[fatherProperties.length
					+ propertyList.length - overwrittenPropertyIndexList.length]);
			ReferenceDescription fatherReferences[] = EffectGroupElem.elementTypeDescription().getReferenceList();
			// There are no references of its own (referenceList has length 0), so this is an exact
			// copy of the parent's references.
			ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length
					+ referenceList.length];
			System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
			System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
			ChildGroupDescription fatherChildGroups[] = EffectGroupElem.elementTypeDescription().getChildGroupList();
			// This class's three child groups go after all of the parent's groups. The parent's
			// entries keep their original positions.
			ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length
					+ childGroupList.length];
			System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
			System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE, // discipline
			ElementCategory.EFFECT_GROUP, // category
			"EffectGroupVoiceElem", // name
			false, // subElementsAttr
		    33);
	}


	private void initArrays() {

		// These sizes match INT_PROPERTIES_COUNT, LONG_PROPERTIES_COUNT, BOOLEAN_PROPERTIES_COUNT
		// and OBJECT_PROPERTIES_COUNT. Change both together.
		this.featureArray.intProperties           = new int[ 10];
		this.featureArray.longProperties          = new long[4];
		this.featureArray.booleanProperties       = new boolean[3];
		this.featureArray.objectProperties        = new Object [10];
		// Five slots match CHILD_GROUPS_COUNT. The group indices 2, 3 and 4 used below must stay
		// below this size.
		this.featureArray.childGroupList	= createList( 5);

		// The arrays must be allocated first, because the derived initialisers write default
		// values into them.
		initDerivedPropertiesArrays();
	}
	protected void initDerivedPropertiesArrays() {
		// The parent's defaults are applied first, so this class's value for slot 0 is the one
		// that remains.
		super.initDerivedPropertiesArrays();

		// Slot 0 holds the address property, which replaces parent property 0 in the description.
		this.featureArray.intProperties[ 0]  = 0; // address
	}

	public ElementTypeDescription getElementTypeDescription() {  return elementTypeDescription; }
	/**
	 * This is a static accessor that builds the description on first use, so it works even before
	 * any instance exists.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}

return elementTypeDescription;
	}


	public String[] getSuperElements() {
		// A copy is returned so that callers cannot alter the shared static list.
		String arrayToReturn[] = new String[EffectGroupVoiceElem.superElements.length];
		System.arraycopy(EffectGroupVoiceElem.superElements, 0, arrayToReturn, 0, EffectGroupVoiceElem.superElements.length);
		return arrayToReturn;
	}


//ChildGroup amplifiers
	/**
	 * @return array of all elements of the child group.
	 */
	public ChannelLogOutputAmplifierElem [] getAmplifiers() {
		// The empty typed array sets the runtime type of the result. The cast only holds if every
		// child stored at index childGroup_amplifiers is of this type.
		return (ChannelLogOutputAmplifierElem [])featureArray.childGroupList.toArray(new ChannelLogOutputAmplifierElem [0], childGroup_amplifiers);
	}

//ChildGroup audioOutputs
	/**
	 * @return array of all elements of the child group.
	 */
	public ChannelLogOutputAnalogAudioElem [] getAudioOutputs() {
		return (ChannelLogOutputAnalogAudioElem [])featureArray.childGroupList.toArray(new ChannelLogOutputAnalogAudioElem [0], childGroup_audioOutputs);
	}

//ChildGroup bulkAmplifiers
	/**
	 * @return array of all elements of the child group.
	 */
	public VoiceBulkAmplifierElem [] getBulkAmplifiers() {
		return (VoiceBulkAmplifierElem [])featureArray.childGroupList.toArray(new VoiceBulkAmplifierElem [0], childGroup_bulkAmplifiers);
	}


//Methods for child group amplifiers
	/**
	 * Add an element to the child group collection.
	 * @param child the element to add.
	 * @throws ClassCastException when the added element is not allowed in the child group.
	 * @throws NotInConfigurationModeException
	 */
	public int addToAmplifiers(ChannelLogOutputAmplifierElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// elementTypeDescription() is used instead of the field so the description is built if it
		// is still missing. Limits and allowed types come from the group description.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_amplifiers));
	}

	/**
	 * Remove an element from the child group collection.
	 * @param child the element to remove.
	 * @throws ClassCastException when the removed element is not allowed in the child group.
	 * @throws NotInConfigurationModeException
	 */
	public int removeFromAmplifiers(ChannelLogOutputAmplifierElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The same group description is used as for adding, so removal is checked against the same
		// group.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_amplifiers));
	}

//Methods for child group audioOutputs
	/**
	 * Add an element to the child group collection.
	 * @param child the element to add.
	 * @throws ClassCastException when the added element is not allowed in the child group.
	 * @throws NotInConfigurationModeException
	 */
	public int addToAudioOutputs(ChannelLogOutputAnalogAudioElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_audioOutputs));
	}

	/**
	 * Remove an element from the child group collection.
	 * @param child the element to remove.
	 * @throws ClassCastException when the removed element is not allowed in the child group.
	 * @throws NotInConfigurationModeException
	 */
	public int removeFromAudioOutputs(ChannelLogOutputAnalogAudioElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_audioOutputs));
	}

//Methods for child group bulkAmplifiers
	/**
	 * Add an element to the child group collection.
	 * @param child the element to add.
	 * @throws ClassCastException when the added element is not allowed in the child group.
	 * @throws NotInConfigurationModeException
	 */
	public int addToBulkAmplifiers(VoiceBulkAmplifierElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Additions beyond the group's configured maximum are governed by addChild and the
		// description for index 4.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bulkAmplifiers));
	}

	/**
	 * Remove an element from the child group collection.
	 * @param child the element to remove.
	 * @throws ClassCastException when the removed element is not allowed in the child group.
	 * @throws NotInConfigurationModeException
	 */
	public int removeFromBulkAmplifiers(VoiceBulkAmplifierElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bulkAmplifiers));
	}


	/**
	 * This interface adds no commands of its own beyond the parent's set. rqSetCustomerText is
	 * listed in the description's command infos.
	 */
	public interface Commands
			extends
				 EffectGroupElem.Commands {
	}




	/**
	 * A missing class is a fatal setup condition here. The checked exception becomes a
	 * NoClassDefFoundError, so callers need no try/catch.
	 */
	static Class classForName(String className) {

		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
