/*
 * Describes one fire-discipline device type that inherits everything from DeviceAPlusAutomaticElem
 * and replaces only the hwType property, whose default it fixes at 8. A static, lazily built type
 * description merges the parent's property, reference and child-group lists with this type's own
 * and is shared by all instances. Each public constructor first passes through the protected one,
 * which ensures that description exists, then allocates fresh feature arrays with defaults, then
 * fills them from a map or a decode buffer.
 */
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

@SuppressWarnings("unchecked")
public class DeviceAPlusAutomaticDO1131Elem extends DeviceAPlusAutomaticElem {
	/**
	 * Sizes of the per-instance feature arrays built by initArrays; any slot written by index,
	 * such as hwType at 0x07 (7 < 15), must stay below its count.
	 */
	private static final int    INT_PROPERTIES_COUNT     = 15;
	private static final int    LONG_PROPERTIES_COUNT    = 4;
	private static final int    BOOLEAN_PROPERTIES_COUNT = 4;
	private static final int    BYTE_PROPERTIES_COUNT    = 1;
	private static final int    OBJECT_PROPERTIES_COUNT  = 11;
	private static final int    CHILD_GROUPS_COUNT       = 3;
	/**
	 * Its own name first, then the parent types and interfaces in alphabetical order; callers only
	 * ever get copies through getSuperElements.
	 */
	private static final String[] superElements = new String[]{
		"DeviceAPlusAutomaticDO1131Elem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"DeviceAPlusAutomaticElem",
		"DeviceAPlusElem",
		"DeviceElem",
		"DeviceInterface",
		"EposElement",
		"FC20Element",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferenceableInterface"
	};
	
	/**
	 * Shared by every instance of this class; stays null if building it throws, so the next
	 * constructor or elementTypeDescription() call tries again.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	
	/**
	 * All other constructors pass through here, so the shared description exists before any
	 * instance does; if building it throws, no instance is created.
	 */
	protected DeviceAPlusAutomaticDO1131Elem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	public DeviceAPlusAutomaticDO1131Elem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	
	/**
	 * As with the map constructor, initArrays must run first because it replaces the arrays
	 * outright; decode then overwrites the defaults from the buffer.
	 */
	public DeviceAPlusAutomaticDO1131Elem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	
	public DeviceAPlusAutomaticDO1131Elem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds this type's own property list, merges it with the parent's lists, and assigns the
	 * field last, so a failure part-way leaves it null.
	 */
	private static void createElementTypeDescription() {

    	// Each entry marks an own property that takes an inherited place rather than adding one;
    	// its length is subtracted when sizing the merged list.
    	int[] overwrittenPropertyIndexList = new int[]{
    		0
		};
    	PropertyDescription[] propertyList = new PropertyDescription[1];
    	ReferenceDescription[] referenceList = new ReferenceDescription[0];
    	ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    	try {

    		// propNo 0x07 is the same slot that initDerivedPropertiesArrays fills with the default
    		// hwType.
    		propertyList[0] = elementServices.createPropertyDescription( 
    			"hwType",
    			ElementPropertyType.INT,
    			FeatureCategory.CONFIG,
    			false,
    			true,
    			1,
    			1,
    			false,
	    		0x07,  // propNo
	    		0x21,
	    		int.class,
	    		elementServices.getFeatureCodecInt(),
	    		null
    		);
		} catch (RuntimeException e) {
			// A runtime failure while describing the property is logged at ERROR under this class
			// name and rethrown carrying the formatted message.
			String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
				"DeviceAPlusAutomaticDO1131Elem"
			}, e);
			log.logp(Level.ERROR, "DeviceAPlusAutomaticDO1131Elem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

    	CommandInfo[] commandInfos = new CommandInfo[] {
    		CommandPoolImpl.rqRemoveDevice,
    		CommandPoolImpl.rqSetCustomerText
    	};
			
    	PropertyDescription[] fatherProperties = DeviceAPlusAutomaticElem.elementTypeDescription().getPropertyList();
    	
		// Worked size: with N inherited properties, 1 own and 1 overwritten index, the merged list
		// is sized N + 1 - 1 = N, the parent's own length.
		List newPropertys = copyFeatureList(
    		fatherProperties,
    		propertyList,
    		overwrittenPropertyIndexList,
    		(fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length)
		);
    	
    	PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray( new PropertyDescription[(fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length)] );


    	ReferenceDescription[] fatherReferences = DeviceAPlusAutomaticElem.elementTypeDescription().getReferenceList();
    	
		// References and child groups are merged parent first; both own lists are empty, so each
		// result is a new array holding only the parent's entries.
		ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences,0,newReferenceList,     0,fatherReferences.length);
		System.arraycopy(referenceList   ,0,newReferenceList,fatherReferences.length,referenceList.length);

    	ChildGroupDescription[] fatherChildGroups = DeviceAPlusAutomaticElem.elementTypeDescription().getChildGroupList();

		ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups,0,newChildGroupList,     0,fatherChildGroups.length);
		System.arraycopy(childGroupList   ,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

    	elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.DEVICE_OTHER,
            "DeviceAPlusAutomaticDO1131Elem",
            false,
            0x2a
        );
	}
	/**
	 * Allocates fresh zero-filled arrays at the fixed counts, then writes the defaults on top.
	 */
	private void initArrays() {
		
		featureArray.intProperties      = new int   [INT_PROPERTIES_COUNT];
		featureArray.longProperties     = new long  [LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties  = new boolean [BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties     = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties   = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList     = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}

	//  ********************  the following methods handle Derived Property Initializations ******************************************       

	protected void initDerivedPropertiesArrays() { // initialize Derived Property Arrays
		super.initDerivedPropertiesArrays();

		// Set after the parent's defaults, so this value wins even if the parent also writes slot
		// 0x07.
		featureArray.intProperties[0x07] = 8; // hwType		
	}	
	
 	//  ********************  the following methods provide Elementtype Description and Metadata *****************************************  
	public ElementTypeDescription getElementTypeDescription() {
		// No null check needed: every instance passed through the protected constructor, which
		// builds the description.
		return elementTypeDescription;
	}
	
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	public String[] getSuperElements() {
		// A new array each time, so callers cannot alter the shared static list.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	public interface Commands extends DeviceAPlusAutomaticElem.Commands {
	}
}
