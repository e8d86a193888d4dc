/*
 * Describes an abstract cause group type that is the counterpart of CauseGroupPhasedMandatoryElem.
 * It keeps CauseGroupPhasedElem's properties and references and supplies four child groups in
 * place of parent indices 0 to 3. It differs from the mandatory variant only in the integer pair
 * passed for incidentActiveQueued and incidentActiveSilenced, and in its type name. The merged
 * description is built lazily from the parent's static description and then shared by all
 * instances. Constructors make sure the description exists, then allocate the feature arrays, then
 * fill them from a map or a buffer.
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

public abstract class CauseGroupPhasedOptionalElem extends CauseGroupPhasedElem {

	private static final int INT_PROPERTIES_COUNT        = 11;
	private static final int LONG_PROPERTIES_COUNT       = 6;
	private static final int BOOLEAN_PROPERTIES_COUNT    = 6;
	private static final int OBJECT_PROPERTIES_COUNT     = 11;
	private static final int CHILD_GROUPS_COUNT          = 9;

	/**
	 * Own name first, then the same 12 ancestor and interface names as the mandatory variant,
	 * alphabetically.
	 */
	private static final String[] superElements      = new String[] { "CauseGroupPhasedOptionalElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "CauseGroupElem", "CauseGroupEvacVoiceElem", "CauseGroupPhasedElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * Separate cache from the mandatory class's field of the same name, filled on first use
	 * through classForName, which turns ClassNotFoundException into NoClassDefFoundError.
	 */
	static Class dsElementClass;

	/**
	 * Builds the shared description on first construction, so getElementTypeDescription has a
	 * value for any instance.
	 */
	protected CauseGroupPhasedOptionalElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	public CauseGroupPhasedOptionalElem(Map propertiesAndReferences) throws QuickletException {
		// The argument must be a static field, since this(...) cannot read instance fields; the
		// parent's public constructors and their array setup are skipped.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Arrays exist before decode reads the buffer into them.
	 */
	public CauseGroupPhasedOptionalElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public CauseGroupPhasedOptionalElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	public interface Commands extends CauseGroupPhasedElem.Commands {}

	/**
	 * Copies parent properties and references unchanged, merges child groups with four overwritten
	 * entries, and registers only rqSetCustomerText.
	 */
	private static void createElementTypeDescription() {
// --- PROTECTED REGION ID(CauseGroupPhasedOptionalElem.createElementTypeDescription) ENABLED START ---
		int[] overwrittenChildGroupIndexList = new int[] {
			0,
			1,
			2,
			3
};
		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		// One local group per overwritten index keeps the merged length equal to the parent's: n +
		// 4 - 4 = n.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];
		// dsElementClass is looked up only while still null, then reused by the following three
		// entries.
		childGroupList[0] = elementServices.createChildGroupDescription("causes", FeatureCategory.CONFIG, "CauseIncidentEvacVoiceBaseElem", true, 0, 100, true, 3, 42, dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
		// The integer pair here is 1, 1, and 0, 0 on the next line, the reverse of
		// CauseGroupPhasedMandatoryElem; otherwise all four groups match it.
		childGroupList[1] = elementServices.createChildGroupDescription("incidentActiveQueued", FeatureCategory.CONFIG, "IncidentActiveQueuedOtherElem", true, 1, 1, true, 5, 43, dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
		childGroupList[2] = elementServices.createChildGroupDescription("incidentActiveSilenced", FeatureCategory.CONFIG, "IncidentActiveSilencedElem", true, 0, 0, true, 6, 44, dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
		childGroupList[3] = elementServices.createChildGroupDescription("inputs", FeatureCategory.CONFIG, "ChannelLogInputEvacBaseElem", true, 0, 100, true, 8, 45, dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
		CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqSetCustomerText
};

		PropertyDescription[] fatherProperties = CauseGroupPhasedElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = CauseGroupPhasedElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = CauseGroupPhasedElem.elementTypeDescription().getChildGroupList();
		// Expected size is father + 4 - 4; with nine parent groups that is 9, matching
		// CHILD_GROUPS_COUNT.
		List newChildGroups = copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
		// Passing a typed, presized array makes toArray return a ChildGroupDescription[], so the
		// cast holds.
		ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription [fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);

		// Same category as the mandatory variant; only the type name differs.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CAUSE_GROUP_EVACVOICE, "CauseGroupPhasedOptionalElem", false, 48);

// --- PROTECTED REGION END ---
	}

	/**
	 * Allocates zeroed feature storage sized by this class's counts before
	 * initDerivedPropertiesArrays is called.
	 */
	private void initArrays() {
		featureArray.intProperties      = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties     = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties  = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties   = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList     = createList(CHILD_GROUPS_COUNT);
// --- PROTECTED REGION ID(CauseGroupPhasedOptionalElem.initArrays) ENABLED START ---
// --- PROTECTED REGION END ---
		initDerivedPropertiesArrays();
	}

	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Lazy static accessor for subclasses that copy these lists before any instance is made.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Returns a copy, so the static list cannot be changed from outside.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	} 	static Class classForName(String className){ try { return Class.forName(className); } catch (ClassNotFoundException exception) { throw new NoClassDefFoundError(exception.getMessage()); }}
}
