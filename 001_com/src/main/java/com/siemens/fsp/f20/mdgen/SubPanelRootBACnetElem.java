/*
 * Defines a sub-panel root element type that adds two BACnet child groups to SubPanelRootElem: one
 * for a device and one for notification classes. It adds no properties or references. A static
 * ElementTypeDescription, built by the first constructor or elementTypeDescription() call, appends
 * the two group descriptions to the parent's lists and offers only the set-customer-text command.
 * Public constructors allocate the feature arrays in initArrays before filling them from a map or
 * decoded data. Getters read a single child from each group, and add and remove calls pass the
 * matching group description to addChild or removeChild.
 */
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

public class SubPanelRootBACnetElem extends SubPanelRootElem {

	/**
	 * Type names returned by getSuperElements, with this class first.
	 */
	private static transient final java.lang.String[] superElements = { 
		"SubPanelRootBACnetElem", 
		"ApplicationObjectInterface", 
		"BACnetStructuredViewInterface", 
		"ConfigurationAppendixableInterface", 
		"EposElement", 
		"FC20Element", 
		"ReferenceableInterface", 
		"SubPanelRootElem" 
	};  
	/**
	 * Shared by all instances and null until first built.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * Array sizes for initArrays; 4 child groups leave room for group indices 2 and 3.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 6;
	private static final int CHILD_GROUPS_COUNT = 4;				

	/**
	 * Group indices; the same values 2 and 3 are given to createChildGroupDescription, tying each
	 * description to its slot in childGroupList.
	 */
	protected static final int childGroup_bacnetDevice = 2;
	protected static final int childGroup_bacnetNotificationClasses = 3;


	protected SubPanelRootBACnetElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		// Runs on every constructor path, so getElementTypeDescription can return the field
		// directly.
		if (elementTypeDescription == null ) {
			createElementTypeDescription();
		}
	}

	public SubPanelRootBACnetElem(Map propertiesAndReferences) throws QuickletException {
		// initArrays comes before setFields or decode because those write into the arrays it
		// allocates.
		this(AbstractDsElement.dsElementInitializerObject);
	    this.initArrays();
	    setFields(propertiesAndReferences);
	}

	public SubPanelRootBACnetElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		this.initArrays();
	    decode(buffer);
	}
	
	public SubPanelRootBACnetElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		this.initArrays();
	}

    private static void createElementTypeDescription() {
    	// These lists are empty, so the merged property and reference lists hold exactly the
    	// parent's entries.
    	PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
		
		// Both groups use the CONFIG category and differ only in name, child type and indices.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("bacnetDevice", FeatureCategory.CONFIG, "BACnetDeviceElem", true, 0, 0, false, 2, 11, DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("bacnetNotificationClasses", FeatureCategory.CONFIG, "BACnetNotificationClassElem", true, 0, 0, false, 3, 12, DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
	 	
		// The only command this type accepts; the list is not merged with the parent's commands.
		CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqSetCustomerText
		};

		// create the ElementTypeDescription for this element
		PropertyDescription[] fatherProperties = SubPanelRootElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		
		ReferenceDescription[] fatherReferences = SubPanelRootElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = SubPanelRootElem.elementTypeDescription().getChildGroupList();
		// Parent groups come first and the two new ones follow, so with m parent groups they sit
		// at positions m and m+1.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList, 
			newReferenceList,  
			newChildGroupList,
			commandInfos,			
			Discipline.FIRE, 
			ElementCategory.UNDEFINED, 
			"SubPanelRootBACnetElem", 
			false,
			14);
    }
	
    /**
     * Replaces the feature arrays with ones sized for this class before
     * initDerivedPropertiesArrays applies defaults.
     */
    private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
    }	
	
	//  @see com.siemens.fsp.epos.ds.AbstractDsElement#getElementTypeDescription() */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
		
	/**
	 * @return the element type description of this element.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null ) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	//  @see com.siemens.fsp.epos.ds.AbstractDsElement#getSuperElements() */
	public String[] getSuperElements() {
		 // Returns a copy, so callers cannot change the shared array.
		 String[] arrayToReturn = new String[superElements.length];
		 System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
		 return arrayToReturn;
	}

	

	public com.siemens.fsp.f20.mdgen.BACnetDeviceElem getBacnetDevice() {
		// getSingle returns one child from group 2 rather than a list.
		return (com.siemens.fsp.f20.mdgen.BACnetDeviceElem)(this.featureArray.childGroupList.getSingle(childGroup_bacnetDevice));
	}

	public com.siemens.fsp.f20.mdgen.BACnetNotificationClassElem getBacnetNotificationClasses() {
		// Also uses getSingle, so only one element is returned from the notification-class group.
		return (com.siemens.fsp.f20.mdgen.BACnetNotificationClassElem)(this.featureArray.childGroupList.getSingle(childGroup_bacnetNotificationClasses));
	}

	
	/**
	 * @param child a child of subType BACnetDeviceElem to add to bacnetDevice
	 * @throws ClassCastException 
	 * @throws IllegalArgumentException 
	 * @throws NotInConfigurationModeException 
	 */
	public int addToBacnetDevice(
			com.siemens.fsp.f20.mdgen.BACnetDeviceElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Passes group 2's description so addChild places the child in the device group.
		return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetDevice));
	}
	/**
	 * @param child BACnetDeviceElem to remove
	 * @throws NotInConfigurationModeException 
	 */
	public int removeFromBacnetDevice(
			com.siemens.fsp.f20.mdgen.BACnetDeviceElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetDevice));
	}
	/**
	 * @param child a child of subType BACnetNotificationClassElem to add to bacnetNotificationClasses
	 * @throws ClassCastException 
	 * @throws IllegalArgumentException 
	 * @throws NotInConfigurationModeException 
	 */
	public int addToBacnetNotificationClasses(
			com.siemens.fsp.f20.mdgen.BACnetNotificationClassElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Same pattern as the device group, using group 3's description.
		return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetNotificationClasses));
	}
	/**
	 * @param child BACnetNotificationClassElem to remove
	 * @throws NotInConfigurationModeException 
	 */
	public int removeFromBacnetNotificationClasses(
			com.siemens.fsp.f20.mdgen.BACnetNotificationClassElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetNotificationClasses));
	}
	

	/**
	 * Declares no constants of its own; it exposes the parent's command constants under this type.
	 */
	public interface Commands extends SubPanelRootElem.Commands {
        
        
    }
}
