/*
 * Defines the configuration element type for an extinguishing sub-control with an external
 * isolation signal. It inherits everything from SubControlExtinguishingElem and adds one
 * configuration child group that holds an IncidentIsolExtinguishingExternalElem. Each public
 * constructor first chains to the protected constructor, which builds the shared static type
 * description on first use. It then allocates this instance's feature arrays, and after that fills
 * them from a property map, from a decode buffer, or not at all. The type description merges the
 * parent's properties, references and child groups with the new group, and child access goes
 * through group index 2.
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
 * class for external Subcontrol of external Isolation signal
 * 
 **/
public class SubControlExtinguishingIsolExternalElem extends SubControlExtinguishingElem {

	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 10;
	private static final int CHILD_GROUPS_COUNT = 3;
	
	
	/**
	 * Used both when building this group's description and when getting, adding or removing its
	 * child. CHILD_GROUPS_COUNT is 3, one more than this index, so the group uses the last slot of
	 * the child group list.
	 */
	protected static final int childGroup_incidentIsolExtinguishingExternal = 2;
	
	
	private static final String[] superElements = {
	 "SubControlExtinguishingIsolExternalElem", 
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
	
	 /**
	  * One description is shared by all instances of this class. It stays null until the protected
	  * constructor or elementTypeDescription() first runs createElementTypeDescription.
	  */
	 private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * load attribute description
	 * @param propertiesAndReferences map with the loaded properties and references
	 * @throws QuickletException
	 */
	public SubControlExtinguishingIsolExternalElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		
		initArrays();
		
		// This runs after initArrays, so the feature arrays already exist when the loaded map is
		// applied.
		setFields(propertiesAndReferences);
	}
	
	
	
	/**
	 * decode attribute description
	 * @param buffer buffer to decode
	 * @throws QuickletException
	 */
	public SubControlExtinguishingIsolExternalElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		
		initArrays();
		
		decode(buffer);
	}
	
	
	/**
	 * default constructor - all setable value are set to default
	 * @throws QuickletException
	 */
	public SubControlExtinguishingIsolExternalElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		
		initArrays();
	}
	

	/**
	 * constructor with initializer object
	 * @param dsElementInitializerObject initializer object contains all superclass initializer objects
	 */
	protected SubControlExtinguishingIsolExternalElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		
		// The description is built once per class; later instances skip this and reuse the static
		// field.
		if(elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	/**
	 * create the element description 
	 */

	private static void createElementTypeDescription() {
		// This type declares no properties or references of its own, so the merged lists below
		// hold exactly the parent's entries, and copying from these zero-length arrays changes
		// nothing.
		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
		// childgroup for element: IncidentIsolExtinguishingExternalElem
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentIsolExtinguishingExternal",
					FeatureCategory.CONFIG,
					"IncidentIsolExtinguishingExternalElem",
					true,
					0,
					0,
					false,
					childGroup_incidentIsolExtinguishingExternal,
					28,
					(dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
					AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		  
		CommandInfo[] commandInfos = {
				CommandPoolImpl.rqSetCustomerText
		};
		

		// Each merge allocates an array of parent length plus own length, copies the parent
		// entries to the front and puts the own entries after them. For example, 5 parent
		// properties and 0 own properties give a 5-entry list in the parent's order.
		PropertyDescription[] fatherProperties = SubControlExtinguishingElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

		ReferenceDescription[] fatherReferences = SubControlExtinguishingElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
		System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

		// With one own group, the merged list is one longer than the parent's, and the new group
		// sits at position fatherChildGroups.length.
		ChildGroupDescription[] fatherChildGroups = SubControlExtinguishingElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
		System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
		
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.BACNET_SUB_CONTROL_EXTINGUISHING,
				"SubControlExtinguishingIsolExternalElem",
				false,
				30);
	}

	/**
	 * Various arrays for handling the Byte-Wrapper- and Object Properties
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// Holds CHILD_GROUPS_COUNT (3) slots, read through index constants such as
		// childGroup_incidentIsolExtinguishingExternal.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		/* init the derived attribute arrays */
		initDerivedPropertiesArrays();
	}
	
	/**
	 * This returns the field without a null check. It is non-null here because every constructor
	 * chains to the protected one, which builds it.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	public static ElementTypeDescription elementTypeDescription() {
		if(elementTypeDescription == null) {
			createElementTypeDescription();
		}
		
		return elementTypeDescription;
	}
	
	/**
	 * Returns a copy, so callers cannot change the shared static array.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

    
	public IncidentIsolExtinguishingExternalElem getIncidentIsolExtinguishingExternal() {
		// Reads the single child in group slot 2 and casts it. An empty slot that yields null
		// passes the cast, while a child of another type throws ClassCastException.
		return (IncidentIsolExtinguishingExternalElem) featureArray.childGroupList.getSingle(childGroup_incidentIsolExtinguishingExternal);
	}
	

	public int addToIncidentIsolExtinguishingExternal(IncidentIsolExtinguishingExternalElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException 
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtinguishingExternal));
	}
	
	
	public int removeFromIncidentIsolExtinguishingExternal(IncidentIsolExtinguishingExternalElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException 
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtinguishingExternal));
	}
	
	public interface Commands extends SubControlExtinguishingElem.Commands  {
		
	}
	

	static java.lang.Class dsElementClass;

        /**
         * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
         * static builder can call this without a throws clause.
         */
        static java.lang.Class classForName(String className) {
                try {
                                return Class.forName(className);
                         } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                         }
         }
}
