/*
 * Defines the configuration element type for the generic-control sub-control of an extinguishing
 * isolation signal. It takes all properties and references from SubControlExtinguishingElem and
 * adds one configuration child group that holds an IncidentIsolExtinguishingGenericControlsElem.
 * The three public constructors each chain to a protected constructor that builds the static type
 * description once, then allocate feature arrays, and then optionally apply a property map or
 * decode a buffer. Children of the new group are read, added and removed through group index 2.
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
 * class for Generic Control of Extinguishing Isolation Signal
 * 
 **/
public class SubControlExtinguishingIsolGenericControlElem extends SubControlExtinguishingElem {

	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 10;
	private static final int CHILD_GROUPS_COUNT = 3;
	
	
	/**
	 * This group index is passed into the group description and used by the getter, add and remove
	 * methods. It is the last of the CHILD_GROUPS_COUNT (3) slots.
	 */
	protected static final int childGroup_incidentIsolExtinguishingGenericControls = 2;
	
	
	private static final String[] superElements = {
	 "SubControlExtinguishingIsolGenericControlElem", 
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
	  * Filled on first need by createElementTypeDescription and then shared by every instance.
	  */
	 private static ElementTypeDescription elementTypeDescription = null;
	
	 /**
	 * load attribute description
	 * @param propertiesAndReferences map with the loaded properties and references
	 * @throws QuickletException
	 */
	public SubControlExtinguishingIsolGenericControlElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		
		initArrays();
		
		setFields(propertiesAndReferences);
	}
	
	
	
	/**
	 * decode attribute description
	 * @param buffer buffer to decode
	 * @throws QuickletException
	 */
	public SubControlExtinguishingIsolGenericControlElem(DecodeData buffer) throws QuickletException {
		// The arrays must exist before decode runs, which is why initArrays comes between the two
		// calls.
		this(AbstractDsElement.dsElementInitializerObject);
		
		initArrays();
		
		decode(buffer);
	}
	
	
	/**
	 * default constructor - all setable value are set to default
	 * @throws QuickletException
	 */
	public SubControlExtinguishingIsolGenericControlElem() throws QuickletException {
		// No data source is given, so the allocated arrays keep their Java default values.
		this(AbstractDsElement.dsElementInitializerObject);
		
		initArrays();
	}
	

	/**
	 * constructor with initializer object
	 * @param dsElementInitializerObject initializer object contains all superclass initializer objects
	 */
	protected SubControlExtinguishingIsolGenericControlElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		
		// The null check limits the build to the first construction; later constructions skip it.
		if(elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	/**
	 * create the element description 
	 */

	private static void createElementTypeDescription() {
		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		
		// Only one own child group is declared, and it is appended after the parent's groups in
		// the merged list.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
		// childgroup for element: IncidentIsolExtinguishingGenericControlsElem
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentIsolExtinguishingGenericControls",
					FeatureCategory.CONFIG,
					"IncidentIsolExtinguishingGenericControlsElem",
					true,
					0,
					0,
					false,
					childGroup_incidentIsolExtinguishingGenericControls,
					28,
					(dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
					AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		  
		CommandInfo[] commandInfos = {
				CommandPoolImpl.rqSetCustomerText
		};
		

		// The merged array length is parent length plus own length. With 0 own properties, a
		// parent list of 5 gives 5 entries in the same order.
		PropertyDescription[] fatherProperties = SubControlExtinguishingElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

		ReferenceDescription[] fatherReferences = SubControlExtinguishingElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
		System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

		// The new group lands at index fatherChildGroups.length of the merged list, which makes
		// the merged list exactly one entry longer than the parent's.
		ChildGroupDescription[] fatherChildGroups = SubControlExtinguishingElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
		System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
		
		// The merged lists and the single command become this class's shared description.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.BACNET_SUB_CONTROL_EXTINGUISHING,
				"SubControlExtinguishingIsolGenericControlElem",
				false,
				30);
	}
	
	/**
	 * Various arrays for handling the Byte-Wrapper- and Object Properties
	 */
	private void initArrays() {
		// Allocates fresh storage for this instance, sized by the count constants above.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		/* init the derived attribute arrays */
		initDerivedPropertiesArrays();
	}
	
	/**
	 * Non-null by the time any instance exists, because every constructor passes through the
	 * protected one that builds it.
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
	 * The shared static array is copied, so changes to the result do not affect other callers.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

    
	public IncidentIsolExtinguishingGenericControlsElem getIncidentIsolExtinguishingGenericControls() {
		// A null slot returns null, and a child of another type makes the cast throw
		// ClassCastException.
		return (IncidentIsolExtinguishingGenericControlsElem) featureArray.childGroupList.getSingle(childGroup_incidentIsolExtinguishingGenericControls);
	}
	

	public int addToIncidentIsolExtinguishingGenericControls(IncidentIsolExtinguishingGenericControlsElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException 
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtinguishingGenericControls));
	}
	
	
	public int removeFromIncidentIsolExtinguishingGenericControls(IncidentIsolExtinguishingGenericControlsElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException 
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtinguishingGenericControls));
	}
	
	/**
	 * Declares no commands beyond those inherited from the parent's Commands interface.
	 */
	public interface Commands extends SubControlExtinguishingElem.Commands  {
		
	}
	

	/**
	 * Caches the DsElement Class after the first lookup, so Class.forName runs only once.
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
