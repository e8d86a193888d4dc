/*
 * Describes a smoke input channel element in the FIRE discipline as a subtype of
 * ChannelLogInputIndividualElem, adding no properties, references or child groups of its own. One
 * ElementTypeDescription is shared by all instances and built on first need. It joins the parent's
 * feature lists with this class's empty ones and a single customer-text command. Each public
 * constructor first passes through the protected one, which makes sure that description exists. It
 * then sizes the instance's feature arrays and either fills them from a property map or a decode
 * buffer, or stops after sizing.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class ChannelLogInputSmokeElem extends ChannelLogInputIndividualElem {
	/**
	 * Slot counts per value kind for one instance; initArrays allocates each featureArray array
	 * with exactly these sizes, so changing a count changes how many values of that kind an
	 * instance can hold.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	
	private static final int LONG_PROPERTIES_COUNT = 1;
	
	private static final int BOOLEAN_PROPERTIES_COUNT = 1;
	
	private static final int BYTE_PROPERTIES_COUNT = 1;
	
	private static final int OBJECT_PROPERTIES_COUNT = 7;
	
	private static final int CHILD_GROUPS_COUNT = 5;
	
	private static final int REFERENCES_COUNT = 1;
	
	/**
	 * The class's own name comes first, then every supertype and interface name in alphabetical
	 * order; callers only ever see a copy through getSuperElements.
	 */
	private static final String[] superElements = {"ChannelLogInputSmokeElem", "ApplicationObjectInterface", "BACnetStructuredViewInterface", "ChannelLogInputIndividualElem", "ChannelLogInputProtectionElem", "ChannelLogInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface"};
	
	/**
	 * Stays null until createElementTypeDescription runs, triggered either by a constructor or by
	 * the static accessor.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * Every public constructor delegates here, so the type description is already built before any
	 * instance-specific set-up continues.
	 */
	protected ChannelLogInputSmokeElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	public ChannelLogInputSmokeElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays are sized before setFields so the map's values have slots of this type's
		// counts to go into.
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	public ChannelLogInputSmokeElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	/**
	 * Produces a sized but unfilled element, since no map or buffer is applied.
	 */
	public ChannelLogInputSmokeElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	
	private static void createElementTypeDescription() {
		final PropertyDescription[] propertyList = { 
		};
		
		final ReferenceDescription[] referenceList = {
		};
		
		final ChildGroupDescription[] childGroupList = {
		};
		
		final CommandInfo[] commandInfos = {
			CommandPoolImpl.rqSetCustomerText
		};
		
		
		// The own lists are empty, so each merged array is a copy of the parent's list in the same
		// order; with 10 inherited properties, for example, newPropertyList holds 10 + 0 = 10
		// entries.
		final PropertyDescription[] fatherProperties = ChannelLogInputIndividualElem.elementTypeDescription().getPropertyList();
		final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		final ReferenceDescription[] fatherReferences = ChannelLogInputIndividualElem.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		final ChildGroupDescription[] fatherChildGroups = ChannelLogInputIndividualElem.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// The result is kept in the static field, so later constructors and calls to
		// elementTypeDescription reuse it instead of rebuilding.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.INPUT_PROTECTION, "ChannelLogInputSmokeElem", false, 20);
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
	 * No null check is needed because every construction path passes through the protected
	 * constructor that builds the description.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/**
	 * A fresh copy is returned on each call, so a caller editing the result cannot change the
	 * shared static array.
	 */
	public String[] getSuperElements() {
		final String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	
	/**
	 * Declares nothing of its own and only inherits the parent's command constants.
	 */
	public interface Commands extends ChannelLogInputIndividualElem.Commands {
	}
}
