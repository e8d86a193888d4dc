/*
 * Defines a fire-discipline physical channel element type that inherits from
 * ChannelPhysSerialQbusElem and differs from it only in the fixed hwType value it stores. A static
 * ElementTypeDescription, shared by every instance, is built once when first needed. It merges the
 * parent's property, reference and child-group lists with a redefined hwType property and its own
 * command list. Each public constructor runs the protected one, which makes sure the description
 * exists, then allocates and seeds the feature arrays, then applies a map or a decode buffer.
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

//AutoGen
public class ChannelPhysSerialQbusFt2008Elem extends ChannelPhysSerialQbusElem {

	/***************************************************************************
	 * Members
	 **************************************************************************/

	//AutoGen
	private static final int INT_PROPERTIES_COUNT = 15;
	/**
	 * These counts size the arrays in initArrays. The int array must be longer than 7 because
	 * hwType is written to slot 7, and with 15 slots the valid indices are 0 to 14.
	 */
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 13;
	private static final int CHILD_GROUPS_COUNT = 3;
	private static final int REFERENCES_COUNT = 1;

	//AutoGen
	private static final String[] superElements = {
		"ChannelPhysSerialQbusFt2008Elem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ChannelPhysSerialElem",
		"ChannelPhysSerialQbusElem",
		"ChannelPhysSerialUfpOrQbusElem",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element", 
		"FirmwareUpdateInterface",
		"FirmwareVersionInterface",
		"PhysicalInterface",
		"QbusInterface",
		"ReferenceableInterface"
	};

	//AutoGen
	private static ElementTypeDescription elementTypeDescription = null;

	/***************************************************************************
	 * Subclasses
	 **************************************************************************/

	//AutoGen
	public interface Commands extends ChannelPhysSerialQbusElem.Commands {
	}

	/***************************************************************************
	 * Static methods
	 **************************************************************************/

	//AutoGen
	private static void createElementTypeDescription() {

		PropertyDescription[] propertyList;
		ReferenceDescription[] referenceList;
		ChildGroupDescription[] childGroupList;
		CommandInfo[] commandInfos;
		// Holds one index, 0, marking propertyList[0] as overwritten. The merged size subtracts
		// this list's length, so adding one property and overwriting one leaves the total equal to
		// the parent's count.
		int[] overwrittenPropertyIndexList = new int[]{	0 };

		propertyList = new PropertyDescription[1];
		// Both lists are empty, so the merges below only copy the parent's references and child
		// groups into new arrays.
		referenceList = new ReferenceDescription[0];
		childGroupList = new ChildGroupDescription[0];

		// A RuntimeException while describing hwType is logged at ERROR and rethrown with the
		// formatted message, so building the type fails instead of going on with a null entry.
		try {
			// The argument 7 is the same index as the intProperties slot that
			// initDerivedPropertiesArrays fills.
			propertyList[0] = elementServices.createPropertyDescription("hwType",
					ElementPropertyType.INT, FeatureCategory.CONFIG,
					false, true, 1, 1,
					false, 
					7, 
					33,
					int.class,
					elementServices.getFeatureCodecInt(),
					null);
		} catch (RuntimeException ex) {
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ChannelPhysSerialQbusFt2008Elem"}, ex);
			log.logp(Level.ERROR, "ChannelPhysSerialQbusFt2008Elem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}	

		// Unlike the other lists, the commands are not merged with the parent's; only these two
		// are passed on.
		commandInfos = new CommandInfo[] {CommandPoolImpl.rqSetCustomerText, CommandPoolImpl.rqUpdateIncompatibleFirmware};

		// The parent's static accessor builds the parent description first if needed, so its lists
		// exist before merging.
		PropertyDescription[] fatherProperties = ChannelPhysSerialQbusElem.elementTypeDescription().getPropertyList();
		// Example: with N parent properties the target size is N + 1 - 1 = N, the same size
		// toArray receives below.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		ReferenceDescription[] fatherReferences = ChannelPhysSerialQbusElem.elementTypeDescription().getReferenceList();
		// Parent references come first, so their positions stay unchanged in the merged array.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = ChannelPhysSerialQbusElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Stored in the shared static field, so later accessor calls return this same object
		// instead of rebuilding it.
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.CHANNEL_PHYS,
				"ChannelPhysSerialQbusFt2008Elem",
				false,
				41
				);				
	}

	/***************************************************************************
	 * Constructors
	 **************************************************************************/

	//AutoGen
	protected ChannelPhysSerialQbusFt2008Elem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// Lazy setup means an instance created by any constructor finds the shared description
		// already present.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	public ChannelPhysSerialQbusFt2008Elem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays are allocated and hwType seeded before the map is applied.
		initArrays();
		setFields(propertiesAndReferences);
	}
					
	public ChannelPhysSerialQbusFt2008Elem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Same order as the map constructor: the arrays are allocated first, then the buffer is
		// decoded.
		initArrays();
		decode(buffer);
	}

	//AutoGen
	public ChannelPhysSerialQbusFt2008Elem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}						
									
	/***************************************************************************
	 * Private methods
	 **************************************************************************/

	//AutoGen
	private void initArrays() {
		// Each call replaces the arrays in featureArray with new ones, so values written there
		// earlier are discarded.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		// Must run after allocation, or the write to intProperties[7] would reach the old array or
		// none at all.
		initDerivedPropertiesArrays();
	}

	protected void initDerivedPropertiesArrays() {
		// The parent's derived defaults run first, then slot 7 is overwritten with 172. This value
		// is the only difference from the Ft2007 and Ft2009 classes, which use 171 and 173.
		super.initDerivedPropertiesArrays();
		//hwType
		featureArray.intProperties[7] = 172;
	}

	/***************************************************************************
	 * Public methods
	 **************************************************************************/

	//AutoGen
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the description shared by all instances, which constructing an instance has
		// already built.
		return elementTypeDescription;
	}

	//AutoGen
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	//AutoGen
	public String[] getSuperElements() {
		// Returns a copy of the 17 names, this class first and the rest alphabetical, so callers
		// cannot change the static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);	
		return arrayToReturn;	
	}
}
