package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Element type with no local properties or references and one local child group appended after
 * those inherited from SwitchFunctionElem. Its type description is built once and shared by all
 * instances.
 */
public class SwitchFunctionZoneElem extends SwitchFunctionElem {

	// Constants defining field count
	private static final int INT_PROPERTIES_COUNT = 3;

	/**
	 * Sizes of the per-instance value arrays made by initArrays; each must cover every index the
	 * type description uses, or access past it fails.
	 */
	private static final int LONG_PROPERTIES_COUNT = 1;

	private static final int OBJECT_PROPERTIES_COUNT = 6;

	/**
	 * Three child group slots, and childGroup_visibilitySynoptic24 uses index 2, so this count
	 * must stay above that index.
	 */
	private static final int CHILD_GROUPS_COUNT = 3;

	// DS features

	/*
	 *  child group indices
	 *	********************
	 */
	protected static final int childGroup_visibilitySynoptic24 = 2; 
	/*
	 *  super elements hierarchy
	 */
	private static final String[] superElements = { "SwitchFunctionZoneElem", //$NON-NLS-1$
			"ApplicationObjectInterface", "ConfigurationAppendixableInterface", //$NON-NLS-1$ //$NON-NLS-2$	//$NON-NLS-3$
			"EposElement", "FC20Element", "ReferenceableInterface", "SwitchFunctionElem"//$NON-NLS-1$	//$NON-NLS-2$	//$NON-NLS-3$	//$NON-NLS-4$
	};

	/**
	 * Static reference to the ElementTypeDescription, used by all Instance objects
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	
	/**
	 * Every public constructor chains here, so the shared type description exists before any
	 * instance data is set up.
	 */
	protected SwitchFunctionZoneElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		// Lazy, unsynchronised creation: two threads arriving at once may each build a
		// description, and the last assignment wins.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}

	}

	/**
	 * Creates the instance with given properties and references
	 * @param propertiesAndReferences
	 * @throws QuickletException
	 */
	public SwitchFunctionZoneElem(Map propertiesAndReferences) throws QuickletException {
		// The arrays must exist before setFields writes into them, so initArrays comes first.
		this(dsElementInitializerObject);

		initArrays();
		this.setFields(propertiesAndReferences);
	}

	/**
	 * Creates a instance object by decoding the given data buffer
	 * @param buffer data to decode
	 * @throws QuickletException
	 */
	public SwitchFunctionZoneElem(DecodeData buffer) throws QuickletException {
		// The arrays must exist before decode fills them; decoding before this would write into
		// null containers.
		this(dsElementInitializerObject);

		initArrays();
		this.decode(buffer);
	}

	/**
	 * Default constructor
	 * @throws QuickletException 
	 */
	public SwitchFunctionZoneElem() throws QuickletException {
		// Leaves every field at its empty default: zeros and nulls.
		this(dsElementInitializerObject);
		
		initArrays();
	}

	/*
	************************************************************
	*** Static creation methods
	************************************************************
	*/

	private static void createElementTypeDescription() {

		// Builds the full feature list for this type by putting the inherited SwitchFunctionElem
		// features first and the local ones after, so inherited indices keep their positions.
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

		};

		// Local child groups
		// ------------------
		childGroupList = new ChildGroupDescription[] {
			elementServices.createChildGroupDescription(
			"visibilitySynoptic24", //$NON-NLS-1$
			FeatureCategory.CONFIG,"VisibilitySynoptic24Elem", //$NON-NLS-1$
			true, 0, 1, true, 2, 11, DsElement.class, elementServices.getFeatureCodecChildGroup()),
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
		newPropertyList = new PropertyDescription[SwitchFunctionElem.elementTypeDescription().getPropertyList().length + propertyList.length];
		
		// Inherited entries go first at offset 0; the local entries start at the inherited length,
		// for example 5 inherited plus 0 local gives 5.
		System.arraycopy(SwitchFunctionElem.elementTypeDescription().getPropertyList(),0,newPropertyList, 0, SwitchFunctionElem.elementTypeDescription().getPropertyList().length);
		System.arraycopy(propertyList,0,newPropertyList, SwitchFunctionElem.elementTypeDescription().getPropertyList().length,propertyList.length);
		
		// references
		newReferenceList = new ReferenceDescription[SwitchFunctionElem.elementTypeDescription().getReferenceList().length + referenceList.length];
			
		// The local reference list is empty, so this copy yields only the inherited references.
		System.arraycopy(SwitchFunctionElem.elementTypeDescription().getReferenceList(),0,newReferenceList, 0, SwitchFunctionElem.elementTypeDescription().getReferenceList().length);
		System.arraycopy(referenceList,0,newReferenceList, SwitchFunctionElem.elementTypeDescription().getReferenceList().length,referenceList.length);
		
		// childgroups
		newChildGroupList = new ChildGroupDescription[SwitchFunctionElem.elementTypeDescription().getChildGroupList().length + childGroupList.length];
		
		// The local child group lands after the inherited ones; with two inherited groups it sits
		// at index 2, matching childGroup_visibilitySynoptic24.
		System.arraycopy(SwitchFunctionElem.elementTypeDescription().getChildGroupList(),0,newChildGroupList, 0, SwitchFunctionElem.elementTypeDescription().getChildGroupList().length);
		System.arraycopy(childGroupList,0,newChildGroupList, SwitchFunctionElem.elementTypeDescription().getChildGroupList().length,childGroupList.length);
		
		// Stored only once the full lists are built; any reader of the field before this sees
		// null.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList, // Property descriptions
			newReferenceList, // Reference descriptions
			newChildGroupList, // Child Group descriptions
			commandInfos,
			Discipline.FIRE, // Discipline
			ElementCategory.UNDEFINED,
			"SwitchFunctionZoneElem", // Element type name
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
		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the element type description.
	 * @return ElementTypeDescription
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the static field directly; it is not null here because the constructor has
		// already built it.
		return elementTypeDescription;
	}
	
	/**
	 * @return reference to Static Element Descriptor
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Static entry point that subclasses and other callers use to copy this type's features,
		// so it builds on demand.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	/**
	 * returns the actual ElementType hierarchy of this ElementType
	 */
	public String[] getSuperElements(){
		// Hands out a copy so callers cannot change the shared hierarchy array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements,0,arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/*
	************************************************************
	 *** C H I L D   G R O U P s
	************************************************************
	 */

	public VisibilitySynoptic24Elem [] getVisibilitySynoptic24(){
		// Reads the children stored in slot childGroup_visibilitySynoptic24, returned as a typed
		// array.
		return (VisibilitySynoptic24Elem[])featureArray.childGroupList.toArray(new VisibilitySynoptic24Elem[0], childGroup_visibilitySynoptic24);
	}
	/**
	 * Adding and removing go through the shared child group description, so the group's rules
	 * (count limits, configuration mode) are checked by the base class.
	 */
	public int addToVisibilitySynoptic24(VisibilitySynoptic24Elem child) throws ClassCastException ,IllegalArgumentException ,NotInConfigurationModeException {
		return super.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibilitySynoptic24));
	}
	public int removeFromVisibilitySynoptic24(VisibilitySynoptic24Elem child) throws ClassCastException ,IllegalArgumentException ,NotInConfigurationModeException {
		return super.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibilitySynoptic24));
	}

	/*
	************************************************************
	*** Interfaces
	************************************************************
	*/

	public interface Commands extends SwitchFunctionElem.Commands{}
}
