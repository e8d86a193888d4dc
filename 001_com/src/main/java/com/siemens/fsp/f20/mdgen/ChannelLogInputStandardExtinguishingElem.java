/*
 * Describes a standard extinguishing input channel element in the FIRE discipline, derived from
 * ChannelLogInputExtinguishingElem and filed under INPUT_EXTINGUISHING. Its shared
 * ElementTypeDescription is built lazily from the parent's lists. Properties and child groups are
 * carried over unchanged, while the reference list is rebuilt through
 * AbstractDsElement.copyFeatureList so that this class's physicalChannel reference takes an
 * inherited slot. Constructors build that description first, then size the per-instance feature
 * arrays, then optionally fill them from a map or a decode buffer.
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

public class ChannelLogInputStandardExtinguishingElem extends ChannelLogInputExtinguishingElem {
	/**
	 * Per-instance slot counts by value kind: initArrays allocates 11 ints, 7 longs, 3 booleans, 1
	 * byte, 11 objects, 17 child groups and 1 reference.
	 */
	private static final int INT_PROPERTIES_COUNT = 11;
	
	private static final int LONG_PROPERTIES_COUNT = 7;
	
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	
	private static final int BYTE_PROPERTIES_COUNT = 1;
	
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	
	private static final int CHILD_GROUPS_COUNT = 17;
	
	private static final int REFERENCES_COUNT = 1;
	
	/**
	 * The own name comes first, followed by every supertype and interface name in alphabetical
	 * order.
	 */
	private static final String[] superElements = {"ChannelLogInputStandardExtinguishingElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "ChannelLogElem", "ChannelLogInputElem", "ChannelLogInputExtinguishingBaseElem", "ChannelLogInputExtinguishingElem", "ChannelLogInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface"};
	
	/**
	 * Shared by all instances and null until first built.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * All public constructors route through here, so the description exists before the arrays are
	 * sized or filled.
	 */
	protected ChannelLogInputStandardExtinguishingElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	public ChannelLogInputStandardExtinguishingElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	/**
	 * initArrays must run before decode so the decoded values have arrays of this type's sizes to
	 * land in.
	 */
	public ChannelLogInputStandardExtinguishingElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	public ChannelLogInputStandardExtinguishingElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	
	private static void createElementTypeDescription() {
		// The merged size subtracts this array's length, so one override plus one new reference
		// leaves the inherited reference count unchanged.
		final int[] overwrittenReferenceIndexList = {0};
		
		final PropertyDescription[] propertyList = { 
		};
		
		// A CONFIG-category reference named physicalChannel whose target type is
		// ReferencablePhysicalChannelInterface, encoded with the element services' reference
		// codec; the remaining flags and numbers are passed through as given.
		final ReferenceDescription[] referenceList = {
			AbstractDsElement.elementServices.createReferenceDescription("physicalChannel", FeatureCategory.CONFIG, "ReferencablePhysicalChannelInterface", true, true, false, "PanelElem", "logicalChannel", true, false, 0, 1, true, 0, 33, AbstractDsElement.elementServices.getFeatureCodecReference())
		};
		
		final ChildGroupDescription[] childGroupList = {
		};
		
		final CommandInfo[] commandInfos = {
			CommandPoolImpl.rqRemoveDevice, 
			CommandPoolImpl.rqSetCustomerText
		};
		
		
		// The own property list is empty, so the merged array equals the parent's list in the same
		// order.
		final PropertyDescription[] fatherProperties = ChannelLogInputExtinguishingElem.elementTypeDescription().getPropertyList();
		final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		
		// the inherited reference at index 0 is replaced by this class's own reference
		final ReferenceDescription[] fatherReferences = ChannelLogInputExtinguishingElem.elementTypeDescription().getReferenceList();
		// The target size is parent count plus own count minus overrides; with 3 inherited
		// references, for example, it is 3 + 1 - 1 = 3.
		final List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
		// toArray is handed an array already of that size, which gives the typed
		// ReferenceDescription[] the factory call needs.
		final ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
		
		
		final ChildGroupDescription[] fatherChildGroups = ChannelLogInputExtinguishingElem.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// Stored in the static field so every later constructor and accessor call reuses this one
		// description.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.INPUT_EXTINGUISHING, "ChannelLogInputStandardExtinguishingElem", false, 56);
	}
	
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		
		initDerivedPropertiesArrays();
	}
	
	/**
	 * Returns the static field directly, which the protected constructor has already filled for
	 * any existing instance.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * Lazily builds on first call; this is the entry point that a subtype's builder would call to
	 * read this type's lists, as this class does with its parent.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/**
	 * Copies the array so callers cannot modify the shared static list.
	 */
	public String[] getSuperElements() {
		final String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	
	public interface Commands extends ChannelLogInputExtinguishingElem.Commands {
	}
}
