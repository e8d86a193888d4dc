/*
 * Defines the configuration element type for the fire-control sub-control of an extinguishing
 * isolation signal. It extends SubControlExtinguishingElem and adds one configuration child group
 * that holds an IncidentIsolExtinguishingFireControlsElem. Construction has a fixed order: the
 * protected constructor builds the static type description if it is still missing, initArrays then
 * allocates per-instance storage, and only then is a property map or decode buffer applied. The
 * static description combines the parent's lists with the one new child group and is reused by all
 * later instances.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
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
 * class for the Fire Control Subcontrol of Extinguishing Isolation signal
 * 
 **/
public class SubControlExtinguishingIsolFireControlElem extends SubControlExtinguishingElem {

	/**
	 * These counts set the lengths of the arrays initArrays allocates. Any feature index used with
	 * these arrays must stay below its count, or the access throws ArrayIndexOutOfBoundsException.
	 */
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 10;
	private static final int CHILD_GROUPS_COUNT = 3;
	
	
	protected static final int childGroup_incidentIsolExtinguishingFireControls = 2;
	
	
	/**
	 * The array's first entry is this class's own name, followed by the parent type and interfaces
	 * in alphabetical order.
	 */
	private static final String[] superElements = {
	 "SubControlExtinguishingIsolFireControlElem", 
	 "ApplicationObjectInterface", 
	 "BACnetIntrinsicReportingInterface", 
	 "BACnetLifeSafetyInterface", 
	 "BACnetLifeSafetyZoneInterface", 
	 "ConfigurationAppendixableInterface", 
	 "EposElement", 
	 "FC20Element", 
	 "ReferenceableInterface", 
	 "SubControlExtinguishingElem"
	 };
	
	 private static ElementTypeDescription elementTypeDescription = null;
	
	 /**
	 * load attribute description
	 * @param propertiesAndReferences map with the loaded properties and references
	 * @throws QuickletException
	 */
	public SubControlExtinguishingIsolFireControlElem(Map propertiesAndReferences) throws QuickletException {
		// Chaining here ensures the static type description exists before any array or field is
		// touched.
		this(AbstractDsElement.dsElementInitializerObject);
		
		initArrays();
		
		setFields(propertiesAndReferences);
	}
	
	
	
	/**
	 * decode attribute description
	 * @param buffer buffer to decode
	 * @throws QuickletException
	 */
	public SubControlExtinguishingIsolFireControlElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		
		initArrays();
		
		// Decoding runs only after initArrays has given this instance fresh feature arrays.
		decode(buffer);
	}
	
	
	/**
	 * default constructor - all setable value are set to default
	 * @throws QuickletException
	 */
	public SubControlExtinguishingIsolFireControlElem() throws QuickletException {
		// Nothing is loaded, so the arrays from initArrays keep Java defaults: 0, false and null.
		this(AbstractDsElement.dsElementInitializerObject);
		
		initArrays();
	}
	

	/**
	 * constructor with initializer object
	 * @param dsElementInitializerObject initializer object contains all superclass initializer objects
	 */
	protected SubControlExtinguishingIsolFireControlElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		
		if(elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	/**
	 * create the element description 
	 */

	private static void createElementTypeDescription() {
		// The own property and reference lists are empty, so the merges below add nothing past the
		// parent's entries.
		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
		// childgroup for element: IncidentIsolExtinguishingFireControlsElem
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentIsolExtinguishingFireControls",
					FeatureCategory.CONFIG,
					"IncidentIsolExtinguishingFireControlsElem",
					true,
					0,
					0,
					false,
					childGroup_incidentIsolExtinguishingFireControls,
					28,
					(dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
					AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		  
		// This is the only command listed for this type.
		CommandInfo[] commandInfos = {
				CommandPoolImpl.rqSetCustomerText
		};
		

		// The parent's description is read through its static accessor, so the parent's
		// description is built first if it is missing. The parent entries always come before this
		// type's own entries in each merged list.
		PropertyDescription[] fatherProperties = SubControlExtinguishingElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

		ReferenceDescription[] fatherReferences = SubControlExtinguishingElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
		System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

		ChildGroupDescription[] fatherChildGroups = SubControlExtinguishingElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
		System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
		
		// Stores the merged description under the FIRE discipline and the extinguishing
		// sub-control category, together with this class's name.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.BACNET_SUB_CONTROL_EXTINGUISHING,
				"SubControlExtinguishingIsolFireControlElem",
				false,
				30);
	}
	
	/**
	 * Various arrays for handling the Byte-Wrapper- and Object Properties
	 */
	private void initArrays() {
		// Each constructor calls this exactly once, right after the protected constructor, so each
		// instance gets its own arrays rather than sharing them.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		/* init the derived attribute arrays */
		initDerivedPropertiesArrays();
	}
	
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * Static access for callers without an instance. This is the same way
	 * createElementTypeDescription here reads the parent's description, and it builds the
	 * description on first call.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if(elementTypeDescription == null) {
			createElementTypeDescription();
		}
		
		return elementTypeDescription;
	}
	
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

    
	public IncidentIsolExtinguishingFireControlsElem getIncidentIsolExtinguishingFireControls() {
		// Casts whatever sits in slot 2; an empty slot that yields null returns null.
		return (IncidentIsolExtinguishingFireControlsElem) featureArray.childGroupList.getSingle(childGroup_incidentIsolExtinguishingFireControls);
	}
	

	public int addToIncidentIsolExtinguishingFireControls(IncidentIsolExtinguishingFireControlsElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException 
	{
		// Fetches the group description through the static accessor, so a non-null description is
		// always passed to addChild.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtinguishingFireControls));
	}
	
	
	public int removeFromIncidentIsolExtinguishingFireControls(IncidentIsolExtinguishingFireControlsElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException 
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtinguishingFireControls));
	}
	
	public interface Commands extends SubControlExtinguishingElem.Commands  {
		
	}
	

	/**
	 * Holds the Class for DsElement. It is loaded by name on first use in
	 * createElementTypeDescription and reused after that.
	 */
	static java.lang.Class dsElementClass;

        static java.lang.Class classForName(String className) {
                try {
                                return Class.forName(className);
                         } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                         }
         }
}
