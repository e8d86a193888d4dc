/*
 * Describes a fire sensor element type that adds two commands, activate and deactivate, to its
 * parent's schema and adds no properties, references or child groups of its own. The type
 * description is kept in one static field and is built lazily, either by the first constructor
 * call or by the first call to elementTypeDescription(). It is built by appending this type's
 * empty lists to the parent's property, reference and child-group lists. Each public constructor
 * first runs the protected one so the description exists, then allocates the per-instance feature
 * arrays, and then fills fields from a map, decodes a buffer, or keeps the defaults.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * LegacyChannelLogVEAElem
 */
public class LegacyChannelLogVEAElem extends LegacyChannelLogSensorElem {
	/**
	 * Sizes of the per-instance storage arrays that initArrays allocates on featureArray for each
	 * new instance.
	 */
	private static final int INT_PROPERTIES_COUNT         = 2;
	private static final int SHORT_PROPERTIES_COUNT       = 1;
	private static final int LONG_PROPERTIES_COUNT        = 1;
	private static final int OBJECT_PROPERTIES_COUNT      = 5;
	private static final int CHILD_GROUPS_COUNT           = 4;
	
	/**
	 * Contains the inheritance hierarchy of this element
	 */
	private static final String[] superElements = { "LegacyChannelLogVEAElem", "ApplicationObjectInterface", "ChannelLogInterface", "EposElement", "HostedElement", "LegacyChannelLogSensorElem", "LegacyElement", "ReferenceableInterface" };

	/**
	 * Commands for LegacyChannelLogVEAElem.
	 */
	public interface Commands extends LegacyChannelLogSensorElem.Commands {
		/**
		 * These are re-exported through the nested interface so that callers can reach them as
		 * LegacyChannelLogVEAElem.Commands together with the inherited parent commands.
		 */
		Command RQACTIVATEVEA = Command.RQACTIVATEVEA;
		Command RQDEACTIVATEVEA = Command.RQDEACTIVATEVEA;
		}
	
	/**
	 * Shared by all instances and null until createElementTypeDescription first runs; the
	 * constructor and the static accessor both test it before building.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * Chains to the parent and ensures the shared description exists, but allocates no arrays; the
	 * public constructors call initArrays right after it.
	 */
	protected LegacyChannelLogVEAElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	public LegacyChannelLogVEAElem(Map propertiesAndReferences) throws QuickletException {
		// initArrays must run before setFields so the storage arrays exist when the map's values
		// are applied.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	/**
	 * The arrays are allocated before decode so the decoded values have somewhere to go.
	 */
	public LegacyChannelLogVEAElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	
	public LegacyChannelLogVEAElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds the merged description by placing the parent's entries first and this type's own
	 * entries after them. Because every local list is empty, each merged list has the same length
	 * and order as the parent's; a parent with 3 references yields a 3-entry reference list.
	 */
	private static void createElementTypeDescription() {
		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqActivateVEA,
			CommandPoolImpl.rqDeactivateVEA
			};
		
		// The parent's entries are copied to the front so that their positions stay the same in
		// the merged list.
		PropertyDescription[] fatherProperties = LegacyChannelLogSensorElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = LegacyChannelLogSensorElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = LegacyChannelLogSensorElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// Registers the merged lists and the two commands with FIRE discipline and SENSOR
		// category; the remaining arguments are passed exactly as written.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
			Discipline.FIRE, ElementCategory.SENSOR, "LegacyChannelLogVEAElem", false, 13);
	}

	/**
	 * Gives this instance its own arrays sized by the constants above, then has
	 * initDerivedPropertiesArrays set up the derived-property storage.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the element type description for this element.
	 * 
	 * @return the element type.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Returns the element type description for this element.
	 * 
	 * @return the element type.
	 */
	public static ElementTypeDescription elementTypeDescription() { 
		// The lazy build lets static callers, such as a subtype's description builder, obtain this
		// description before any instance exists.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	public String[] getSuperElements() {
		// Returns a copy so callers cannot change the shared static array; the type's own name
		// comes first, followed by the other names in alphabetical order.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
}
