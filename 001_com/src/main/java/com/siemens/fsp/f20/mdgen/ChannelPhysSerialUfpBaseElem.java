package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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

/**
 * Implementation of element 'ChannelPhysSerialUfpBaseElem'.<br>
 */
public abstract class ChannelPhysSerialUfpBaseElem
	extends ChannelPhysSerialUfpOrQbusElem  {

	/**
	 * Sizes of the per-instance feature arrays built in initArrays; INT_hwAddress (3) must stay
	 * below INT_PROPERTIES_COUNT or the derived-property init and the hwAddress accessors index
	 * past the array.
	 */
	private static final int INT_PROPERTIES_COUNT = 4;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 6;
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;
	/**
	 * This type's own name first, then every super element and interface; getSuperElements hands
	 * out a copy so callers cannot alter this shared array.
	 */
	private static final String[] superElements = {
		"ChannelPhysSerialUfpBaseElem", "ApplicationObjectInterface", "ChannelPhysSerialElem", "ChannelPhysSerialUfpOrQbusElem",
		"ConfigurationAppendixableInterface", "EposElement", "FC20Element", "PhysicalInterface",
		"ReferenceableInterface" };
	/**
	 * Built lazily on first use and shared by all instances; the null check and assignment are not
	 * synchronized, so concurrent first use can build it more than once.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/** Index of the hwAddress property in the intProperties array */
	protected static final int INT_hwAddress = 3;

	/**
	 * Constructor for Initializer-Object.
	 *
	 * @param dsElementInitializerObject      the InitializerObject
	 */
	protected ChannelPhysSerialUfpBaseElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// The description is created once per class; later instances reuse the static value.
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
	public ChannelPhysSerialUfpBaseElem(Map propertiesAndReferences)
							throws QuickletException {
		// Arrays must exist before setFields writes property values into them.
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
	public ChannelPhysSerialUfpBaseElem(DecodeData buffer) throws QuickletException {

		// Arrays must exist before decode fills them from the buffer.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Create an empty element that is not in the database.
	 * @throws QuickletException thrown by base class
	 */
	public ChannelPhysSerialUfpBaseElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	// static operations concerning element description

	private static void createElementTypeDescription() {

		// Index 0 of the father's property list is replaced by propertyList[0] ("address") instead
		// of being appended.
		int[] overwrittenPropertyIndexList = {0};
		// Redefines "address" (default 0, last argument 9) and adds "hwAddress" (default 3, last
		// argument 10).
		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try {
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
						  "address", ElementPropertyType.INT, FeatureCategory.CONFIG, 
						  false, true, 1, 1, 
						  false, 0, 9,
						  int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
						  null);
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
						  "hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, 
						  false, true, 1, 1, 
						  false, 3, 10,
						  int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
						  null);
		}
		catch (RuntimeException rexc) {
			// Any failure while describing the properties is logged and rethrown as a
			// RuntimeException, so the type cannot be used without a complete description.
			String[] arguments = new String[] {"ChannelPhysSerialUfpBaseElem"};
			String msg = getErrorMessage(
				AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, arguments, rexc);
			AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysSerialUfpBaseElem", "static()", msg.toString());
			throw new RuntimeException(msg.toString());
		}

		CommandInfo[] commandInfos = {
			CommandPoolImpl.rqSetCustomerText
		};

		// The parent description is built first if needed, so parent properties keep their
		// positions and new ones follow them.
		PropertyDescription[] fatherProperties = ChannelPhysSerialUfpOrQbusElem.elementTypeDescription().getPropertyList();
		// Final size is father + own - overwritten; for example a father list of 9 gives 9 + 2 - 1
		// = 10 entries, with hwAddress last at index 9.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
						overwrittenPropertyIndexList,
						fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		ReferenceDescription[] fatherReferences = ChannelPhysSerialUfpOrQbusElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = ChannelPhysSerialUfpOrQbusElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList, newReferenceList,
			newChildGroupList, commandInfos,
			Discipline.FIRE, // Product-specific
			ElementCategory.CHANNEL_PHYS, // Category of this Element
			"ChannelPhysSerialUfpBaseElem", // Type-Name of this Element
			false, 15);
	}

	/**
	 * Allocates this instance's feature arrays with this class's counts and then applies derived
	 * defaults.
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

	/**
	 * Initialize the arrays for derived properties.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		// Default hwAddress is 1 and default address is 0 for a new element.
		featureArray.intProperties[INT_hwAddress] = 1;
		// index 0 holds the address property
		featureArray.intProperties[0] = 0;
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

	// getters, setters public and non-public for attributes

	/**
	 * getter for <i>hwAddress</i>
	 */
	public int getHwAddress() {
		return featureArray.intProperties[INT_hwAddress];
	}

	// getter and setter for attributes

	/**
	 * setter for <i>hwAddress</i>
	 *
	 * @param value a int value
	 * @see #getHwAddress
	 */
	public final boolean setHwAddress(int value) {
		synchronized (this) {
			// Storing and notifying only happen when the value actually changes; an equal value
			// returns true at once.
			if (value != featureArray.intProperties[INT_hwAddress]) {
				featureArray.intProperties[INT_hwAddress] = value;
				// 9 is the position of hwAddress in the property list
				if (storePersistentValue(getElementTypeDescription().getPropertyList()[9],
					 9)) {
					// Watches are notified only after the value has been stored successfully.
					notifyElementWatches();
					return true;
				}
				else {
					// When storing fails the in-memory field already holds the new value, but
					// false is returned and watches are not notified.
					return false;
				}
			}
			return true; // no change
		}
	}

	/**
	 * The Interface <i>Commands</i> contains the none-static commands of
	 * the element type <i>ChannelPhysSerialUfpBaseElem</i> but not for
	 * inherited commands from the element itself or from other elements.
	 */
	public static interface Commands extends ChannelPhysSerialUfpOrQbusElem.Commands {
	}

}
