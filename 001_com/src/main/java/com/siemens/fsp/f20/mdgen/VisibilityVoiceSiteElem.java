/*
 * Describes one kind of configuration element built on VisibilityVoiceElem. It works the same way
 * as its panel counterpart but under its own type name. The shared ElementTypeDescription is built
 * lazily from the parent's descriptions plus this type's one "visible" reference. Each public
 * constructor runs the protected constructor, which ensures the description exists. It then sizes
 * the per-instance feature arrays, and then optionally fills them from a map or a decode buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public class VisibilityVoiceSiteElem extends VisibilityVoiceElem {
	/**
	 * Slot counts for the arrays each instance gets in initArrays; they are fixed here rather than
	 * read from the type description.
	 */
	private static final int INT_PROPERTIES_COUNT =  3;
	private static final int LONG_PROPERTIES_COUNT =  1;
	private static final int OBJECT_PROPERTIES_COUNT =  6;
	private static final int CHILD_GROUPS_COUNT =  2;
	private static final int REFERENCES_COUNT =  1;
	/**
	 * Type names handed out by getSuperElements, with this type's own name first.
	 */
	private static final String[] superElements =  {
		"VisibilityVoiceSiteElem",
		"ApplicationObjectInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface",
		"VisibilityElem",
		"VisibilityVoiceElem"
	};
	/**
	 * One description for the whole class, null until createElementTypeDescription is first
	 * triggered by a constructor or the static accessor.
	 */
	private static ElementTypeDescription elementTypeDescription =  null;

	protected VisibilityVoiceSiteElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// Ensures the shared description exists before the instance is used, so
		// getElementTypeDescription cannot return null after construction.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	public VisibilityVoiceSiteElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	public VisibilityVoiceSiteElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// decode writes into this instance, so the arrays are allocated first.
		initArrays();
		decode(buffer);
	}
	
	public VisibilityVoiceSiteElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	
	private static void createElementTypeDescription() {
		// Used with the single new reference: the merged list size is parent count plus one minus
		// one, which equals the parent's count, so a parent with 2 references yields 2.
		int[] overwrittenReferenceIndexList =  new int[] {0};
		// With no own properties or child groups, the merged property and child-group arrays are
		// just copies of the parent's.
		PropertyDescription[] propertyList =  new PropertyDescription[0];
		ReferenceDescription[] referenceList =  new ReferenceDescription[REFERENCES_COUNT];
		ChildGroupDescription[] childGroupList =  new ChildGroupDescription[0];
		referenceList[0] =  AbstractDsElement.elementServices.createReferenceDescription("visible", FeatureCategory.CONFIG, "ReferenceableInterface", true, true, false, "SiteElem", "visibility", true, false, 1, 1, true, 0, 10, AbstractDsElement.elementServices.getFeatureCodecReference());
		CommandInfo[] commandInfos =  new CommandInfo[] {
			CommandPoolImpl.rqSetCustomerText
		};
		// The parent's static accessor builds the parent description if it does not exist yet, so
		// this merge always starts from a complete parent.
		PropertyDescription[] fatherProperties =  VisibilityVoiceElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList =  new PropertyDescription[fatherProperties.length+propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		ReferenceDescription[] fatherReferences =  VisibilityVoiceElem.elementTypeDescription().getReferenceList();
		List newReferences =  AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length+referenceList.length-overwrittenReferenceIndexList.length);
		// The target array already has the expected final length, so a list of that size is copied
		// into it directly.
		ReferenceDescription[] newReferenceList =  (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length+referenceList.length-overwrittenReferenceIndexList.length]);
		ChildGroupDescription[] fatherChildGroups =  VisibilityVoiceElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList =  new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		elementTypeDescription =  AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "VisibilityVoiceSiteElem", false, 14);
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
	 * Gives access to the description without an instance, building it on the first call.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/**
	 * Declares no commands of its own; all come from the parent.
	 */
	public interface Commands extends VisibilityVoiceElem.Commands {
	}

	/**
	 * Hands out a fresh copy so the shared static array cannot be altered by callers.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn =  new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
}
