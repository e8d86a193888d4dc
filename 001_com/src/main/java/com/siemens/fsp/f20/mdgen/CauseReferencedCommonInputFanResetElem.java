/*
 * Defines an element type that adds nothing of its own to the common-input cause except its type
 * name, its category and one command. On first need, a static ElementTypeDescription shared by
 * every instance is built from copies of the parent's property, reference and child-group lists.
 * Each public constructor first goes through the protected constructor, which makes sure that
 * description exists. It then allocates the per-instance feature arrays, and finally fills them
 * from a map or a decode buffer, or leaves them empty.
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

public class CauseReferencedCommonInputFanResetElem extends CauseReferencedCommonInputElem {

	/**
	 * These counts size the feature arrays in initArrays; with no own properties, seven object
	 * slots are enough.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	
	private static final int LONG_PROPERTIES_COUNT = 1;
	
	private static final int OBJECT_PROPERTIES_COUNT = 7;
	
	private static final int CHILD_GROUPS_COUNT = 4;
	
	private static final int REFERENCES_COUNT = 1;
	
	
	/**
	 * Seven entries: the type's own name first, then the other names in alphabetical order.
	 */
	private static final String[] superElements = {
		"CauseReferencedCommonInputFanResetElem","ApplicationObjectInterface","CauseReferencedCommonInputElem","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface"};
	
	/**
	 * Shared by all instances and null until first built.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	protected CauseReferencedCommonInputFanResetElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		
		// Only the first construction pays for building the description.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	public CauseReferencedCommonInputFanResetElem(Map propertiesAndReferences)
	throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays must be allocated before setFields stores values into them.
		initArrays();
		setFields(propertiesAndReferences);
	}

	public CauseReferencedCommonInputFanResetElem(DecodeData buffer)
	throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		// Allocation comes before decode, which writes into these arrays.
		initArrays();
		decode(buffer);
	}
	
	public CauseReferencedCommonInputFanResetElem()
	throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	
	// Builds the type description by appending this element's own descriptions to the parent's
	private static void createElementTypeDescription() {
		PropertyDescription[] propertyList;
		ReferenceDescription[] referenceList;
		ChildGroupDescription[] childGroupList;
		CommandInfo[] commandInfos;
			
		// All three own lists are empty, so each merged list is a plain copy of the parent's, and
		// only the command list is this type's own.
		propertyList = new PropertyDescription[] {
			
			};
		referenceList = new ReferenceDescription[] {
			
			};
		childGroupList = new ChildGroupDescription[] {
			
			};
		commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText
			};
						
		// Worked case: with p parent properties, newPropertyList has p+0 entries in the parent's
		// order.
		PropertyDescription[] fatherProperties = 
			CauseReferencedCommonInputElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
		System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
		System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);
		  
		ReferenceDescription[] fatherReferences = 
			CauseReferencedCommonInputElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
		System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
		  
		ChildGroupDescription[] fatherChildGroups = 
			CauseReferencedCommonInputElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
		System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
		  
				
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
		        newPropertyList,
		        newReferenceList,
		        newChildGroupList,
		        commandInfos,
		        Discipline.FIRE,
		        ElementCategory.CAUSE_PROTECTION,
		        "CauseReferencedCommonInputFanResetElem",
		        false,
		        16);
	}
	/**
	 * initDerivedPropertiesArrays runs only after the base arrays exist.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}
	
		
	/**
	 * Reads the field without a null check, relying on the constructor having built it.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
		
	/**
	 * Static accessor that builds the description on demand, even before any instance has been
	 * created.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
			
		return elementTypeDescription;
	}
		
	/**
	 * Copies the static array so callers cannot change what later calls return.
	 */
	public String[] getSuperElements(){
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
		return arrayToReturn;
	}

		
	/**
	 * Adds no commands beyond those inherited from the parent's Commands interface.
	 */
	public static interface Commands
	extends CauseReferencedCommonInputElem.Commands{
	}
}
