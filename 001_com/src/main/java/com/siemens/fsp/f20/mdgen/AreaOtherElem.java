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
 * This class implements the point-specific functionality of AreaOtherElem.
 */
public class AreaOtherElem extends AreaBaseElem {

	// Constants with the property counts.
	private static final int INT_PROPERTIES_COUNT = 11;
	/**
	 * These counts size the per-instance arrays in initArrays; each count must cover every slot
	 * index the superclasses and this element read or write, or access throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final int LONG_PROPERTIES_COUNT = 14;
	private static final int BOOLEAN_PROPERTIES_COUNT = 14;
	private static final int OBJECT_PROPERTIES_COUNT = 25;
	private static final int CHILD_GROUPS_COUNT = 14;

	// Array that contains the inheritance hierarchy. The first element of the array is the name of this class,
	// followed by the super elements in alphabetical order.
	private static final String[] superElements = {
			"AreaOtherElem", "ApplicationObjectInterface", "AreaBaseElem", "AreaInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"
	};

	// ElementTypeDescription for this element.
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Instantiates with the given initializer object.
	 * @see com.siemens.fsp.epos.ds.DsElement
	 */
	protected AreaOtherElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		
		// Every time an element is instantiated, the ElementTypeDescription needs to be set.
		// If missing then create with default values.
		if (elementTypeDescription == null) {
			// The description is built lazily on the first construction and reused by every later
			// instance.
			createElementTypeDescription();
		}
	}

	/**
	 * Instantiates from a String Dictionary.
	 * @param propertiesAndReferences Dictionary with properties/references to be set during initialization.
	 * Key: Property or reference name. Value: Property or reference value.
	 * 
	 * @throws QuickletException If one of the properties or references contains invalid data
	 * 
	 */
	public AreaOtherElem(Map propertiesAndReferences)  throws QuickletException {
		// Arrays must be allocated before setFields writes into them; swapping the two calls would
		// leave featureArray without storage.
		this(AbstractDsElement.dsElementInitializerObject);
		// Initialize arrays. Every time a new object is instantiated, then arrays are newly build.
		initArrays();
		
		setFields(propertiesAndReferences);
	}

	/**
	 * Creates an element instance and fills in the initial values using the given packet data.
	 * 
	 * @throws QuickletException If one of the properties or references contains invalid data.
	 * 
	 */
	public AreaOtherElem(DecodeData buffer) throws QuickletException {
		// initArrays must run before decode, since decoding fills the freshly allocated property
		// arrays.
		this(AbstractDsElement.dsElementInitializerObject);
		// Initialize arrays. Every time a new object is instantiated, then arrays are newly build.
		initArrays();
		
		decode(buffer);
	}

	/**
	 * Instantiates an element with default properties.
	 * @throws QuickletException In case of an EPOS problem.
	 */
	public AreaOtherElem() throws QuickletException {
		// The no-argument form only allocates the arrays, so every property keeps its Java default
		// of 0, false or null.
		this(AbstractDsElement.dsElementInitializerObject);
		// Initialize arrays. Every time a new object is instantiated, then arrays are newly build.
		initArrays();
	}

	/**
	 * Statically creates the {@link com.siemens.fsp.epos.ds.ElementTypeDescription} of this element.
	 * Stores the result in the static variable {@link #elementTypeDescription}.
	 * 
	 * @see com.siemens.fsp.epos.ds.ElementTypeDescription
	 */
	private static void createElementTypeDescription() {
		
		// Property list of this element.
		PropertyDescription[] propertyList = {
		};
		
		// Reference description list of this element.
		ReferenceDescription[] referenceList = {
		};
		
		// Child group description list of this element.
		ChildGroupDescription[] childGroupList = {
		};
		
		// List of EPOS commands that can be sent over this element.
		CommandInfo[] cmdList = {
			CommandPoolImpl.rqAlarmDelayOff,
			CommandPoolImpl.rqFireCtrlsPmiOff,
			CommandPoolImpl.rqFireCtrlsPmiOn,
			CommandPoolImpl.rqGetAlarmCounter,
			CommandPoolImpl.rqManned,
			CommandPoolImpl.rqPmiRtOff,
			CommandPoolImpl.rqPmiRtOn,
			CommandPoolImpl.rqResetAlarmCounter,
			CommandPoolImpl.rqSetAlarmCounter,
			CommandPoolImpl.rqSetCustomerText,
			CommandPoolImpl.rqSoundersPmiOff,
			CommandPoolImpl.rqSoundersPmiOn,
			CommandPoolImpl.rqUnmanned
		};
		
		// Merge propertyList with elementTypeDescription() from nearest ancestor in inheritance tree.
		PropertyDescription[] fatherProperties = AreaBaseElem.elementTypeDescription().getPropertyList();
		// The inherited entries come first and this element's own entries follow, so inherited
		// indices stay the same; with the empty local lists here the merged arrays equal the
		// parent's.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		
		// Merge referenceList with elementTypeDescription() from nearest ancestor in inheritance tree.
		ReferenceDescription[] fatherReferences = AreaBaseElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		// Merge childGroupList with elementTypeDescription() from nearest ancestor in inheritance tree.
		ChildGroupDescription[] fatherChildGroups = AreaBaseElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Specify the discipline the element belongs to.
        Discipline elemDiscipline = Discipline.FIRE;
        
		// The description is cached in a static field with no synchronization, so two threads
		// constructing the first instance at once may each build one; the last assignment wins.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
		                                   newChildGroupList, cmdList,
		                                   elemDiscipline,
		                                   ElementCategory.AREA_FIRE_OTHER,
		                                   "AreaOtherElem",
		                                   false,
		                                   78);

	}

	/**
	 * Initializes the type-array.
	 */
	private void initArrays() {
		
		// Allocate Arrays for the properties.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// The child group list is sized with CHILD_GROUPS_COUNT even though this element declares
		// no child groups of its own.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		
		// Derived property storage is set up only after the base arrays exist.
		initDerivedPropertiesArrays();
	}

	/**
	 * @return <code>elementTypeDescription</code>
	 * @see #elementTypeDescription 
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * @return <code>elementTypeDescription</code>
	 * @see #elementTypeDescription 
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// If missing then create with default values.
		if (elementTypeDescription == null) {
			// The static accessor also builds the description on demand, so it can be called
			// before any instance exists.
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * @return Identifiers of the super elements.
	 */
	public String[] getSuperElements() {
		// A copy is returned, so callers cannot reorder or overwrite the shared hierarchy array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Command interface of this element.
	 */
	public static interface Commands extends AreaBaseElem.Commands {
	}
}
