/*
 * Defines an element type that reuses the common-input cause's features unchanged and contributes
 * only its type name, its category and one command. A single static ElementTypeDescription, shared
 * across instances, is built on first need from copies of the parent's property, reference and
 * child-group lists. Each public constructor first goes through the protected one, which makes
 * sure that description exists. It then allocates the feature arrays for the instance, and finally
 * fills them from a map or a decode buffer, or leaves them empty.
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

public class CauseReferencedCommonInputSmokeElem extends CauseReferencedCommonInputElem {

	/**
	 * Sizes for the feature arrays allocated in initArrays; seven object slots, with no own
	 * property added.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	
	private static final int LONG_PROPERTIES_COUNT = 1;
	
	private static final int OBJECT_PROPERTIES_COUNT = 7;
	
	private static final int CHILD_GROUPS_COUNT = 4;
	
	private static final int REFERENCES_COUNT = 1;
	
	
	/**
	 * Seven names: this type first, then the others in alphabetical order.
	 */
	private static final String[] superElements = {
		"CauseReferencedCommonInputSmokeElem","ApplicationObjectInterface","CauseReferencedCommonInputElem","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface"};
	
	/**
	 * Static and shared; null until the first build.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	protected CauseReferencedCommonInputSmokeElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		
		if (elementTypeDescription == null) {
			// Built once, on the first construction.
			createElementTypeDescription();
		}
	}
	
	public CauseReferencedCommonInputSmokeElem(Map propertiesAndReferences)
	throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		// Allocation must come before setFields, which stores into the arrays.
		initArrays();
		setFields(propertiesAndReferences);
	}

	public CauseReferencedCommonInputSmokeElem(DecodeData buffer)
	throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		// decode fills arrays that must already exist, hence initArrays first.
		initArrays();
		decode(buffer);
	}
	
	public CauseReferencedCommonInputSmokeElem()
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
			
		// Empty own lists mean the merged lists are straight copies of the parent's; only the
		// command list adds anything.
		propertyList = new PropertyDescription[] {
			
			};
		referenceList = new ReferenceDescription[] {
			
			};
		childGroupList = new ChildGroupDescription[] {
			
			};
		commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText
			};
						
		// Given p parent properties, the merged array holds p entries, in the same order as the
		// parent's.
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
		        "CauseReferencedCommonInputSmokeElem",
		        false,
		        16);
	}
	/**
	 * initDerivedPropertiesArrays follows, once the base arrays are present.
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
	 * Returns the field directly, relying on the constructor having built it.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
		
	/**
	 * Builds the description on demand for callers that have no instance.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
			
		return elementTypeDescription;
	}
		
	/**
	 * A copy is returned so that the shared array stays unchanged.
	 */
	public String[] getSuperElements(){
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
		return arrayToReturn;
	}

		
	/**
	 * No commands beyond the parent's.
	 */
	public static interface Commands
	extends CauseReferencedCommonInputElem.Commands{
	}
}
