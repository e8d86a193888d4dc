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

/**
 * Element type that adds one "listIncident" reference to the features inherited from FC20Element.
 */
public class SystemStatusBarElem extends FC20Element {

	// Constants defining field count
	private static final int INT_PROPERTIES_COUNT = 3;

	private static final int LONG_PROPERTIES_COUNT = 1;

	private static final int OBJECT_PROPERTIES_COUNT = 6;

	/**
	 * Two child group slots are allocated even though this type adds no local child groups.
	 */
	private static final int CHILD_GROUPS_COUNT = 2;

	/**
	 * One reference slot, which matches reference_listIncident at index 0.
	 */
	private static final int REFERENCES_COUNT = 1;

	/*
	 *	references
	 *************
	 */
	protected static final int reference_listIncident = 0;

	/*
	 *  super elements hierarchy
	 */
	private static final String[] superElements = { "SystemStatusBarElem", //$NON-NLS-1$
			"ApplicationObjectInterface", "ConfigurationAppendixableInterface", //$NON-NLS-1$ //$NON-NLS-2$	//$NON-NLS-3$
			"EposElement", "FC20Element", "ReferenceableInterface" //$NON-NLS-1$	//$NON-NLS-2$	//$NON-NLS-3$	//$NON-NLS-4$
	};

	/**
	 * Static reference to the ElementTypeDescription, used by all Instance objects
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	
	/**
	 * Every public constructor chains here, so the shared type description is built before
	 * instance setup.
	 */
	protected SystemStatusBarElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}

	}

	/**
	 * Creates the instance with given properties and references
	 * @param propertiesAndReferences
	 * @throws QuickletException
	 */
	public SystemStatusBarElem(Map propertiesAndReferences) throws QuickletException {
		// The arrays, including the reference list, must exist before setFields writes into them.
		this(dsElementInitializerObject);

		initArrays();
		this.setFields(propertiesAndReferences);
	}

	/**
	 * Creates a instance object by decoding the given data buffer
	 * @param buffer data to decode
	 * @throws QuickletException
	 */
	public SystemStatusBarElem(DecodeData buffer) throws QuickletException {
		// The arrays are allocated first, and decode then fills them.
		this(dsElementInitializerObject);

		initArrays();
		this.decode(buffer);
	}

	/**
	 * Default constructor
	 * @throws QuickletException 
	 */
	public SystemStatusBarElem() throws QuickletException {
		// Leaves all fields, including references, empty.
		this(dsElementInitializerObject);
		
		initArrays();
	}

	/*
	************************************************************
	*** Static creation methods
	************************************************************
	*/

	private static void createElementTypeDescription() {

		// Local features go after those inherited from FC20Element, so the inherited indices stay
		// unchanged.
		PropertyDescription[] propertyList;
		ReferenceDescription[] referenceList;
		ChildGroupDescription[] childGroupList;
		PropertyDescription[] newPropertyList;
		ReferenceDescription[] newReferenceList;
		ChildGroupDescription[] newChildGroupList;

		// Local properties
		// ------------------
		propertyList = new PropertyDescription[] {

		};

		// Local references
		// ------------------
		referenceList = new ReferenceDescription[] {
			elementServices.createReferenceDescription(
			"listIncident", //$NON-NLS-1$
			FeatureCategory.CONFIG,
			"ListIncidentElem", //$NON-NLS-1$
			false, false, false,
			"ConfigPmiElem", "systemStatusBarId", true, false, 0, 9, //$NON-NLS-1$ //$NON-NLS-2$
			true, 0, 9, elementServices.getFeatureCodecReference()),
		};

		// Local child groups
		// ------------------
		childGroupList = new ChildGroupDescription[] {
		};

		// C O M M A N D S

		// Command info list
		// --------------------
		CommandInfo[] commandInfos = {
		CommandPoolImpl.rqSetCustomerText,
	};

		// copy features from this element plus features from super elements to ElementTypeDescription
		// -------------------------------------------------------------------------------------------
		// properties
		newPropertyList = new PropertyDescription[FC20Element.elementTypeDescription().getPropertyList().length + propertyList.length];
		
		System.arraycopy(FC20Element.elementTypeDescription().getPropertyList(),0,newPropertyList, 0, FC20Element.elementTypeDescription().getPropertyList().length);
		System.arraycopy(propertyList,0,newPropertyList, FC20Element.elementTypeDescription().getPropertyList().length,propertyList.length);
		
		// references
		newReferenceList = new ReferenceDescription[FC20Element.elementTypeDescription().getReferenceList().length + referenceList.length];
			
		// The local listIncident reference lands after any inherited references in the merged
		// list.
		System.arraycopy(FC20Element.elementTypeDescription().getReferenceList(),0,newReferenceList, 0, FC20Element.elementTypeDescription().getReferenceList().length);
		System.arraycopy(referenceList,0,newReferenceList, FC20Element.elementTypeDescription().getReferenceList().length,referenceList.length);
		
		// childgroups
		newChildGroupList = new ChildGroupDescription[FC20Element.elementTypeDescription().getChildGroupList().length + childGroupList.length];
		
		System.arraycopy(FC20Element.elementTypeDescription().getChildGroupList(),0,newChildGroupList, 0, FC20Element.elementTypeDescription().getChildGroupList().length);
		System.arraycopy(childGroupList,0,newChildGroupList, FC20Element.elementTypeDescription().getChildGroupList().length,childGroupList.length);
		
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList, // Property descriptions
			newReferenceList, // Reference descriptions
			newChildGroupList, // Child Group descriptions
			commandInfos,
			Discipline.FIRE, // Discipline
			ElementCategory.UNDEFINED,
			"SystemStatusBarElem", // Element type name
			false,
            13
		);
	}

	

	/*
	************************************************************
	*** Intialisation methods
	************************************************************
	*/

	private void initArrays(){
		/*
		 * initialise and empty all field value containers according to
		 * datamodel content (this allows access to empty fields)
		 */
		this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);	
		// Only this type allocates a reference list, since it is the only one here that declares a
		// reference.
		this.featureArray.referenceList=createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the element type description.
	 * @return ElementTypeDescription
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * @return reference to Static Element Descriptor
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Builds on demand for callers that arrive before any instance exists.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	/**
	 * returns the actual ElementType hierarchy of this ElementType
	 */
	public String[] getSuperElements(){
		// A copy is returned so the static hierarchy stays unchanged.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements,0,arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/*
	************************************************************
	*** Referenced Elements
	************************************************************
	*/
	public EposObjectId[] getListIncident(){
		// Returns the object ids held in reference slot 0, the listIncident reference.
		return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[0], reference_listIncident);
	}

	/*
	************************************************************
	*** Interfaces
	************************************************************
	*/

	public interface Commands extends FC20Element.Commands{}
}
