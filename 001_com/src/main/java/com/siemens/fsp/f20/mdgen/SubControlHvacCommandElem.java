/*
 * Defines an element type that adds a BACnet object name, a binary present value and a
 * priority-array child group to SubControlHVACElem. One static ElementTypeDescription describes
 * these features for all instances, built the first time a constructor or elementTypeDescription()
 * runs. It is formed by appending this class's property, child-group and command descriptions to
 * the parent's. Each instance keeps feature values in featureArray slots whose indices match those
 * descriptions; the public constructors size the slots in initArrays before filling them from a
 * map, from decoded data, or leaving defaults. Accessors read or write slots directly, and child
 * changes go through addChild and removeChild with the group's description.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class SubControlHvacCommandElem extends SubControlHVACElem implements
		BACnetBinaryValueCommandInterface {

	/**
	 * Type names returned by getSuperElements, with this class first followed by its parent and
	 * interface names.
	 */
	private static transient final java.lang.String[] superElements = { "SubControlHvacCommandElem", 
		"ApplicationObjectInterface", 
		"BACnetBinaryValueCommandInterface", 
		"BACnetBinaryValueInterface", 
		"ConfigurationAppendixableInterface", 
		"EposElement", 
		"FC20Element", 
		"ReferenceableInterface", 
		"SubControlHVACElem" };
	/**
	 * Shared by all instances and null until createElementTypeDescription first runs.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * Slot counts used by initArrays; each count must exceed the highest index used for its kind,
	 * so 8 object slots cover indices 6 and 7 and 3 child groups cover index 2.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 8;
	private static final int CHILD_GROUPS_COUNT = 3;				

	/**
	 * Slot indices into featureArray; the same values 6, 7 and 2 are passed when the matching
	 * descriptions are created, which ties each description to its slot.
	 */
	protected static final int OBJECT_bacnetObjectName = 6;
	protected static final int OBJECT_presentValueBinary = 7;
	protected static final int childGroup_bacnetCommandPriorityArrayBV = 2;

	protected SubControlHvacCommandElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		// Every constructor path passes through here, so getElementTypeDescription can return the
		// field without its own null check.
		if (elementTypeDescription == null ) {
			createElementTypeDescription();
		}
	}

	public SubControlHvacCommandElem(Map propertiesAndReferences) throws QuickletException {
		// initArrays must run before setFields or decode, because those write into the arrays it
		// allocates.
		this(AbstractDsElement.dsElementInitializerObject);
	    this.initArrays();
	    setFields(propertiesAndReferences);
	}

	public SubControlHvacCommandElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		this.initArrays();
	    decode(buffer);
	}
	
	public SubControlHvacCommandElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		this.initArrays();
	}

    /**
     * Builds the description in two stages: first this class's two properties, one child group and
     * three commands, then each feature list as the parent's entries followed by this class's.
     */
    private static void createElementTypeDescription() {
    	PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

		try {
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("bacnetObjectName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, 6, 9, String.class, AbstractDsElement.elementServices.getFeatureCodecString(), "");
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("presentValueBinary", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 7, 10, BinaryValueEnum.class, AbstractDsElement.elementServices.getFeatureCodecEnum(), BinaryValueEnum.INACTIVE);
		} catch (RuntimeException e) {
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"SubControlHvacCommandElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR,"SubControlHvacCommandElem","static()",msg.toString());
			throw new RuntimeException(msg);
		}
		
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("bacnetCommandPriorityArrayBV", FeatureCategory.CONFIG, "BACnetCommandPriorityArrayBVEntryElem", true, 16, 16, true, 2, 13, DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
	 	
		// Commands this type accepts; unlike the feature lists, these are not merged with the
		// parent's.
		CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqActivate,
			CommandPoolImpl.rqDeactivate,
			CommandPoolImpl.rqSetCustomerText
		};

		// create the ElementTypeDescription for this element
		PropertyDescription[] fatherProperties = SubControlHVACElem.elementTypeDescription().getPropertyList();
		// Parent entries are copied first and own entries after, so with a parent list of length n
		// the new properties land at positions n and n+1 and parent positions stay unchanged.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		
		ReferenceDescription[] fatherReferences = SubControlHVACElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = SubControlHVACElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList, 
			newReferenceList,  
			newChildGroupList,
			commandInfos,			
			Discipline.FIRE, 
			ElementCategory.BACNET_SUB_CONTROL_HVAC, 
			"SubControlHvacCommandElem", 
			false,
			15);
    }
	
    /**
     * Replaces the feature arrays with ones sized for this class, then sets defaults through the
     * overridable initDerivedPropertiesArrays.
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
		// Returns the static field without building it; it is non-null once any constructor has
		// run.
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
		 // Returns a copy so callers cannot alter the shared static array.
		 String[] arrayToReturn = new String[superElements.length];
		 System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
		 return arrayToReturn;
	}

	public String getBacnetObjectName() {
		// Returns whatever slot 6 holds; this class sets no default for it, so it reflects
		// setFields or decode.
		return (String) this.featureArray.objectProperties[OBJECT_bacnetObjectName];
	}
	
	public com.siemens.fsp.f20.mdgen.BinaryValueEnum getPresentValueBinary() {
		return (com.siemens.fsp.f20.mdgen.BinaryValueEnum)featureArray.objectProperties[OBJECT_presentValueBinary];
	}

	/**
	 @param value set value to field presentValueBinary 
	 */
	public final boolean setPresentValueBinary(com.siemens.fsp.f20.mdgen.BinaryValueEnum value) {
		// Locks the element so the compare, the store and the notification happen as one step.
		// Watches are notified only when the new value differs, and true is returned either way. A
		// null value throws NullPointerException from the equals call.
		synchronized (this) {
			if(!value.equals(this.featureArray.objectProperties[OBJECT_presentValueBinary])) {
				this.featureArray.objectProperties[OBJECT_presentValueBinary] = value;
				this.notifyElementWatches();
			}
			return true;
		}
	}
	
	
	public com.siemens.fsp.f20.mdgen.BACnetCommandPriorityArrayBVEntryElem[] getBacnetCommandPriorityArrayBV() {
		// The second argument 0x2 equals childGroup_bacnetCommandPriorityArrayBV, so this returns
		// that group's children as a typed array.
		return (com.siemens.fsp.f20.mdgen.BACnetCommandPriorityArrayBVEntryElem[]) featureArray.childGroupList.toArray(new com.siemens.fsp.f20.mdgen.BACnetCommandPriorityArrayBVEntryElem[0], 0x2);
	}

	/**
	 * @param child a child of subType BACnetCommandPriorityArrayBVEntryElem to add to bacnetCommandPriorityArrayBV
	 * @throws ClassCastException 
	 * @throws IllegalArgumentException 
	 * @throws NotInConfigurationModeException 
	 */
	public int addToBacnetCommandPriorityArrayBV(
			com.siemens.fsp.f20.mdgen.BACnetCommandPriorityArrayBVEntryElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Passes the description registered for group 2 so addChild knows which group receives the
		// child.
		return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetCommandPriorityArrayBV));
	}
	/**
	 * @param child BACnetCommandPriorityArrayBVEntryElem to remove
	 * @throws NotInConfigurationModeException 
	 */
	public int removeFromBacnetCommandPriorityArrayBV(
			com.siemens.fsp.f20.mdgen.BACnetCommandPriorityArrayBVEntryElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetCommandPriorityArrayBV));
	}	
	
	/**
	 * Initializes the derived class properties.
	 */
	 protected void initDerivedPropertiesArrays() {
		// Parent defaults are set first; presentValueBinary then starts as INACTIVE, the same
		// default given in its property description.
		super.initDerivedPropertiesArrays();
		
		// initialize default values
		featureArray.objectProperties[OBJECT_presentValueBinary] = BinaryValueEnum.INACTIVE;
	}
	

	/**
	 * Combines the command constants of both parent Commands interfaces and names the activate and
	 * deactivate command codes here as well.
	 */
	public interface Commands extends BACnetBinaryValueCommandInterface.Commands, SubControlHVACElem.Commands {
        
        Command RQACTIVATE = com.siemens.fsp.epos.tl.Command.RQACTIVATE; //command class code for rqActivate
		Command RQDEACTIVATE = com.siemens.fsp.epos.tl.Command.RQDEACTIVATE; //command class code for rqDeactivate
    }
}
