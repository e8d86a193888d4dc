/*
 * Describes an abstract cause group type that keeps CauseGroupPhasedElem's properties and
 * references and supplies four child groups of its own (causes, incidentActiveQueued,
 * incidentActiveSilenced, inputs) in place of four parent entries, indices 0 to 3. The merged type
 * description is built once, lazily, from the parent's static description, and all instances share
 * it. Subclasses such as CauseGroupPhasedEvacElem copy from it in turn. Constructors keep a fixed
 * order: the protected constructor makes sure the description exists, then the feature arrays are
 * allocated, then they are filled from a map or decoded from a buffer.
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

public abstract class CauseGroupPhasedMandatoryElem extends CauseGroupPhasedElem {

	private static final int INT_PROPERTIES_COUNT        = 11;
	private static final int LONG_PROPERTIES_COUNT       = 6;
	private static final int BOOLEAN_PROPERTIES_COUNT    = 6;
	private static final int OBJECT_PROPERTIES_COUNT     = 11;
	private static final int CHILD_GROUPS_COUNT          = 9;

	/**
	 * Own name first, then ancestors and interfaces alphabetically; 13 entries.
	 */
	private static final String[] superElements      = new String[] { "CauseGroupPhasedMandatoryElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "CauseGroupElem", "CauseGroupEvacVoiceElem", "CauseGroupPhasedElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * Holds the DsElement Class, resolved through classForName on first use and reused after that.
	 * classForName rethrows ClassNotFoundException as NoClassDefFoundError, so the static builder
	 * needs no throws clause.
	 */
	static Class dsElementClass;

	/**
	 * Makes sure the shared description exists before any public constructor allocates or fills
	 * arrays.
	 */
	protected CauseGroupPhasedMandatoryElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	public CauseGroupPhasedMandatoryElem(Map propertiesAndReferences) throws QuickletException {
		// Passes the static initializer field, because this(...) cannot read instance fields; only
		// this class's private initArrays runs afterwards.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Arrays are allocated before decode, so the decoded values have storage.
	 */
	public CauseGroupPhasedMandatoryElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public CauseGroupPhasedMandatoryElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	public interface Commands extends CauseGroupPhasedElem.Commands {}

	/**
	 * Properties and references are the parent's, copied unchanged; child groups are the parent's
	 * with four entries swapped for this class's; the only command is rqSetCustomerText.
	 */
	private static void createElementTypeDescription() {
// --- PROTECTED REGION ID(CauseGroupPhasedMandatoryElem.createElementTypeDescription) ENABLED START ---
		int[] overwrittenChildGroupIndexList = new int[] {
			0,
			1,
			2,
			3
};
		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		// Four local groups match the four overwritten indices, so the merged length is parent + 4
		// - 4, the parent's own length.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];
		// The ternary looks up DsElement only while dsElementClass is null and then stores it, so
		// the lookup runs once per class; each of the four entries repeats the expression.
		childGroupList[0] = elementServices.createChildGroupDescription("causes", FeatureCategory.CONFIG, "CauseIncidentEvacVoiceBaseElem", true, 0, 100, true, 3, 42, dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
		// Here and in the next line, this class differs from CauseGroupPhasedOptionalElem: the
		// integer pair after the first true is 0, 0 for incidentActiveQueued and 1, 1 for
		// incidentActiveSilenced, the reverse of the optional variant.
		childGroupList[1] = elementServices.createChildGroupDescription("incidentActiveQueued", FeatureCategory.CONFIG, "IncidentActiveQueuedOtherElem", true, 0, 0, true, 5, 43, dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
		childGroupList[2] = elementServices.createChildGroupDescription("incidentActiveSilenced", FeatureCategory.CONFIG, "IncidentActiveSilencedElem", true, 1, 1, true, 6, 44, dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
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
		// Expected length is father + 4 - 4; a 9-entry parent list gives 9, equal to
		// CHILD_GROUPS_COUNT.
		List newChildGroups = copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
		// toArray with a presized typed array returns a ChildGroupDescription[], which the cast
		// relies on.
		ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription [fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);

		// Stores the description with category CAUSE_GROUP_EVACVOICE; CauseGroupPhasedEvacElem
		// copies these merged lists and changes only category and name.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CAUSE_GROUP_EVACVOICE, "CauseGroupPhasedMandatoryElem", false, 48);

// --- PROTECTED REGION END ---
	}

	/**
	 * Fresh zeroed arrays sized by this class's counts replace any earlier storage, and derived
	 * arrays are set up after them.
	 */
	private void initArrays() {
		featureArray.intProperties      = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties     = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties  = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties   = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList     = createList(CHILD_GROUPS_COUNT);
// --- PROTECTED REGION ID(CauseGroupPhasedMandatoryElem.initArrays) ENABLED START ---
// --- PROTECTED REGION END ---
		initDerivedPropertiesArrays();
	}

	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Lets subclasses read this class's lists before any instance exists, building them on first
	 * call.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * A copy protects the static list from callers.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	} 	static Class classForName(String className){ try { return Class.forName(className); } catch (ClassNotFoundException exception) { throw new NoClassDefFoundError(exception.getMessage()); }}
}
