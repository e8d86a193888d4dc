/*
 * Describes a configuration element built directly on FC20Element, with one added reference named
 * assignedAudioConnection. A class-wide ElementTypeDescription is built lazily by appending that
 * reference to the parent's references, while the parent's properties and child groups are copied
 * unchanged. Every public constructor goes through the protected one, which makes sure the
 * description exists. It then allocates fixed-size per-instance feature arrays and optionally
 * fills them from a map or a decode buffer. getAssignedAudioConnection reads the ids stored for
 * the added reference.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class VoiceAnalogAudioConnectionElem extends FC20Element {
	/**
	 * Slot counts for each instance's arrays allocated in initArrays; fixed here, independent of
	 * the description.
	 */
	private static final int INT_PROPERTIES_COUNT =  3;
	private static final int LONG_PROPERTIES_COUNT =  1;
	private static final int OBJECT_PROPERTIES_COUNT =  6;
	private static final int CHILD_GROUPS_COUNT =  2;
	private static final int REFERENCES_COUNT =  1;
	/**
	 * Slot of the one added reference. It is used both to place its description in the local
	 * reference array and to read this instance's reference list.
	 */
	protected static final int reference_assignedAudioConnection =  0;
	private static final String[] superElements =  {
		"VoiceAnalogAudioConnectionElem",
		"ApplicationObjectInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface"
	};
	/**
	 * Shared across all instances; stays null until createElementTypeDescription runs once from a
	 * constructor or the static accessor.
	 */
	private static ElementTypeDescription elementTypeDescription =  null;

	protected VoiceAnalogAudioConnectionElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// Guarantees the shared description exists before the instance is used, so
		// getElementTypeDescription is non-null after any constructor.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	public VoiceAnalogAudioConnectionElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	public VoiceAnalogAudioConnectionElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// Arrays are allocated before decode so the decoded values have somewhere to go.
		decode(buffer);
	}
	
	public VoiceAnalogAudioConnectionElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	
	private static void createElementTypeDescription() {
		// No own properties or child groups, so those merged arrays are straight copies of the
		// parent's.
		PropertyDescription[] propertyList =  new PropertyDescription[0];
		ReferenceDescription[] referenceList =  new ReferenceDescription[REFERENCES_COUNT];
		ChildGroupDescription[] childGroupList =  new ChildGroupDescription[0];
		referenceList[reference_assignedAudioConnection] =  AbstractDsElement.elementServices.createReferenceDescription("assignedAudioConnection", FeatureCategory.CONFIG, "ChannelPhysInputAnalogAudioElem", false, false, false, "PanelElem", "referredAudioConnection", true, false, 0, 1, true, 0, 9, AbstractDsElement.elementServices.getFeatureCodecReference());
		CommandInfo[] commandInfos =  new CommandInfo[] {
			CommandPoolImpl.rqSetCustomerText
		};
		// The parent's static accessor builds the parent description on demand, so the merge
		// always has complete parent lists.
		PropertyDescription[] fatherProperties =  FC20Element.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList =  new PropertyDescription[fatherProperties.length+propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		ReferenceDescription[] fatherReferences =  FC20Element.elementTypeDescription().getReferenceList();
		// Nothing is overwritten here, unlike a merge with an index list: the result holds parent
		// count plus one, with assignedAudioConnection last. A parent with 5 references therefore
		// places it at position 5.
		ReferenceDescription[] newReferenceList =  new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups =  FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList =  new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		elementTypeDescription =  AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "VoiceAnalogAudioConnectionElem", false, 13);
	}

	private void initArrays() {
		featureArray.intProperties =  new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties =  new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties =  new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList =  createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList =  createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}

	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * Returns the description without needing an instance, building it on first use.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/**
	 * Adds no commands beyond those inherited from FC20Element.
	 */
	public interface Commands extends FC20Element.Commands {
	}

	/**
	 * A fresh copy is returned, so callers cannot change the shared static array.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn =  new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	
	/**
	 * Reads this instance's reference list at slot reference_assignedAudioConnection and returns
	 * those entries as an EposObjectId array; the empty array passed in supplies only the element
	 * type.
	 */
	public EposObjectId[] getAssignedAudioConnection() {
		return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[0],reference_assignedAudioConnection);
	}
}
