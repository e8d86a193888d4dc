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
 * Concrete A-plus variant. It replaces one inherited property with hwType and adds no references
 * or child groups.
 */
public class ModuleAPlusFcl2005Elem extends ModuleAPlusElem {

	/**
	 * These are the same sizes as in ModuleAPlusElem. INT_PROPERTIES_COUNT must stay above 13, the
	 * slot written in initDerivedPropertiesArrays.
	 */
	private static final int INT_PROPERTIES_COUNT = 15;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 14;
	private static final int CHILD_GROUPS_COUNT = 10;
	
	
	/**
	 * This is the parent's list with this name in front and ModuleAPlusElem inserted in
	 * alphabetical order.
	 */
	private static final String[] superElements = {"ModuleAPlusFcl2005Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "FirmwareUpdateInterface", "FirmwareVersionInterface", "ModuleAPlusElem", "ModuleCardCageElem", "ModuleElem", "ModuleInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"};
	private static ElementTypeDescription elementTypeDescription = null;
	
	
	/**
	 * Constructs an instance of this element given the factory initializing class: <code>AbstractDsElement</code> 
	 */	
	protected ModuleAPlusFcl2005Elem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// The parent constructor has already built ModuleAPlusElem's description. This type's
		// description is derived from it and is built lazily in the same way.
		if(elementTypeDescription == null) createElementTypeDescription();
	}

	/**
	 * Constructs an instance of this element given a Map containing the properties and reference values.
	 */	
	public ModuleAPlusFcl2005Elem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		// The chained constructors never reach the parent's private initArrays, so this class's
		// version alone sizes the arrays. It must run before setFields or decode.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructs an instance of this element given a DecodeData containing the values to populate the properties and references.
	 */	
	public ModuleAPlusFcl2005Elem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Constructs an instance of this element.
	 */	
	public ModuleAPlusFcl2005Elem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}
	
		
	private static void createElementTypeDescription() {
		// local variables
		int[] overwrittenPropertyIndexList = new int[] {0}; 
		PropertyDescription[] propertyList = new PropertyDescription[1];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		
		// create property list of this element
		try {
			propertyList[0] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 13, 34, int.class, elementServices.getFeatureCodecInt(), null);
		}
		catch(RuntimeException e) {
			// The error is logged and rethrown unchecked. The type description stays null, so the
			// next lookup retries the whole build.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ModuleAPlusFcl2005Elem"}, e);
			log.logp(Level.ERROR, "ModuleAPlusFcl2005Elem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		
		// commands supported by this element
		CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqReportHwVersion, CommandPoolImpl.rqReportSwVersion, CommandPoolImpl.rqResetModule, CommandPoolImpl.rqSetCustomerText, CommandPoolImpl.rqUpdateIncompatibleFirmware };
		
		// create propertyList for this type, consisting of the property list of this element and of the father element
		PropertyDescription[] fatherProperties = ModuleAPlusElem.elementTypeDescription().getPropertyList();
		// One own property overwrites an inherited one, so the merged list has exactly as many
		// entries as ModuleAPlusElem's: n + 1 - 1.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		// create complete referenceList for this type, consisting of the reference list of this element and of the father element
		ReferenceDescription[] fatherReferences = ModuleAPlusElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		// There are no own references, so this copies the parent's list unchanged.
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		// create complete childGroupList for this type, consisting of the childGroup list of this element and of the father element
		ChildGroupDescription[] fatherChildGroups = ModuleAPlusElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		// There are no own groups, so the inherited child group slots, including
		// incidentFaultEarth at 8 and lines at 9, keep their meaning here.
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// create elementTypeDescription of this type
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.MODULE, "ModuleAPlusFcl2005Elem", false, 49);
	}

	
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
	
		// super runs first and sets slot 12 to 1. Slot 13 is the position given to hwType, so new
		// instances start with hwType 55.
		featureArray.intProperties[13] = 55;
	}
	
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}
	

	/**
	 * Returns the <code>ElementTypeDescription</code> of this element.
	 * @return the <code>ElementTypeDescription</code> of this element.
	 * @see com.siemens.fsp.epos.ds.ElementTypeDescription	 
	 */	
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * Returns the <code>ElementTypeDescription</code> of this element.
	 * @return the <code>ElementTypeDescription</code> of this element.
	 * @see com.siemens.fsp.epos.ds.ElementTypeDescription	 
	 */	
	public static ElementTypeDescription elementTypeDescription() {
		if(elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}
	
	/**
	 * Returns a string array with the names of all super elements, including the name of this element itself, starting with this element.
	 */ 
	public String[] getSuperElements() {		
		// This returns a copy, so the shared static array cannot be changed through the result.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	
	
	
	/**
	 * This interface declares commands for this element, further commands are inherited by inheritance.
	 **/
	 public static interface Commands extends ModuleAPlusElem.Commands {
	}
	
}
