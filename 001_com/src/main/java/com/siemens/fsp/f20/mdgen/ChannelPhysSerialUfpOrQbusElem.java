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

/**
 * Implementation of element 'ChannelPhysSerialUfpOrQbusElem'.
 * <br>This Element is Abstract, not instanciated!<br>
 */
public abstract class ChannelPhysSerialUfpOrQbusElem
	extends ChannelPhysSerialElem  {

	/**
	 * Per-instance array sizes; this type adds no properties to its parent and has three int
	 * slots.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 6;
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;
	/**
	 * This type's own name first, then its super elements and interfaces; only copies leave this
	 * class.
	 */
	private static final String[] superElements = {
		"ChannelPhysSerialUfpOrQbusElem", "ApplicationObjectInterface", "ChannelPhysSerialElem",
		"ConfigurationAppendixableInterface", "EposElement", "FC20Element", "PhysicalInterface",
		"ReferenceableInterface" };
	/**
	 * Built lazily and shared by all instances; subclasses keep their own separate descriptions.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Constructor for Initializer-Object.
	 *
	 * @param dsElementInitializerObject      the InitializerObject
	 */
	protected ChannelPhysSerialUfpOrQbusElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// The description is created once per class; later instances reuse it.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Build an element from the given properties and references.
	 *
	 * @param propertiesAndReferences Map that contains the property values and
	 * reference destinations of this element, incl. those of the super/meta-elements.
	 * @throws QuickletException thrown by base class
	 */
	public ChannelPhysSerialUfpOrQbusElem(Map propertiesAndReferences)
							throws QuickletException {
		// Arrays must exist before setFields stores values into them.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Build an element contained in this module.
	 *
	 * @param buffer   buffer for loading from Database
	 * @throws QuickletException thrown by base class
	 */
	public ChannelPhysSerialUfpOrQbusElem(DecodeData buffer) throws QuickletException {

		// Arrays must exist before decode fills them from the buffer.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Create an empty element that is not in the database.
	 * @throws QuickletException thrown by base class
	 */
	public ChannelPhysSerialUfpOrQbusElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	// static operations concerning element description

	private static void createElementTypeDescription() {

		// The own lists are empty, so the merged lists repeat the parent's lists in the same order
		// and inherited indices stay unchanged.
		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];


		CommandInfo[] commandInfos = {
			CommandPoolImpl.rqSetCustomerText
		};

		// The parent description is built on demand before it is merged here.
		PropertyDescription[] fatherProperties = ChannelPhysSerialElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		ReferenceDescription[] fatherReferences = ChannelPhysSerialElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = ChannelPhysSerialElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The trailing 13 differs from the 15 used by the subclasses, which add properties.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList, newReferenceList,
			newChildGroupList, commandInfos,
			Discipline.FIRE, // Product-specific
			ElementCategory.CHANNEL_PHYS, // Category of this Element
			"ChannelPhysSerialUfpOrQbusElem", // Type-Name of this Element
			false, 13);
	}

	/**
	 * Allocates this instance's arrays with three int slots; subclasses allocate four to hold
	 * hwAddress.
	 */
	private void initArrays() {
		// Initialize feature-arrays
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		initDerivedPropertiesArrays();
	}

	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Returns the static element-type description of this element.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription==null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	// other operations

	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * The Interface <i>Commands</i> contains the none-static commands of
	 * the element type <i>ChannelPhysSerialUfpOrQbusElem</i> but not for
	 * inherited commands from the element itself or from other elements.
	 */
	public static interface Commands extends ChannelPhysSerialElem.Commands {
	}

}
