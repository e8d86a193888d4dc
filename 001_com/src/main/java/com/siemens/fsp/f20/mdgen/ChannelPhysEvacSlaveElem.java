/*
 * Defines an element type that inherits the property, reference and child-group descriptions of
 * ChannelPhysEvacElem without adding any of its own. On first construction, or on the first call
 * of the static elementTypeDescription(), it builds one shared ElementTypeDescription from the
 * parent's lists plus a single customer-text command. Each public constructor runs the protected
 * constructor, then initArrays, then either setFields from a map or decode from a buffer.
 * getSuperElements hands out copies of a fixed list of type and interface names.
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

public class ChannelPhysEvacSlaveElem extends ChannelPhysEvacElem {

	/**
	 * Slot counts for the typed feature arrays that initArrays allocates for every instance.
	 */
	private static final int INT_PROPERTIES_COUNT = 13;
	
	private static final int LONG_PROPERTIES_COUNT = 4;
	
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	
	private static final int BYTE_PROPERTIES_COUNT = 1;
	
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	
	private static final int CHILD_GROUPS_COUNT = 2;

	private static final int REFERENCES_COUNT = 2;
	
	/**
	 * Starts with this class's own name; getSuperElements only ever returns copies of it.
	 */
	private static final String[] superElements = new String[]{
						"ChannelPhysEvacSlaveElem",
						"ApplicationObjectInterface",
						"BACnetIntrinsicReportingInterface",
						"BACnetLifeSafetyInterface",
						"BACnetLifeSafetyZoneInterface",
						"BACnetStructuredViewInterface",
						"ChannelPhysElem",
						"ChannelPhysEvacElem",
						"ChannelPhysWithProxyElem",
						"ConfigurationAppendixableInterface",
						"CustomerTextDerivableInterface",
						"EposElement",
						"FC20Element",
						"PhysicalElemInterface",
						"PhysicalInterface",
						"QbusInterface",
						"ReferencablePhysicalChannelInterface",
						"ReferenceableInterface"
			};

	/**
	 * Shared by all instances and null until first built; after that every null check finds it set
	 * and skips the rebuild.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	
	protected ChannelPhysEvacSlaveElem(
			DsElementInitializerObject dsElementInitializerObject
	) {
		super(dsElementInitializerObject);
		// Whichever comes first, the first instance or the first elementTypeDescription() call,
		// builds the description.
		if (null == elementTypeDescription ) {
			createElementTypeDescription();
		}
	}
	
	public ChannelPhysEvacSlaveElem(Map propertiesAndReferences) throws QuickletException {
		// The delegated constructor runs the superclass setup and the description build, and
		// initArrays sizes the feature arrays before setFields fills them from the map.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	public ChannelPhysEvacSlaveElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		// The arrays are allocated first, so they already exist when the buffer is decoded into
		// them.
		decode(buffer);
	}

	/**
	 * Creates a new instance of this class
	 * 
	 * @throws QuickletException
	 */
	public ChannelPhysEvacSlaveElem()
	                       throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}
	
	private static void createElementTypeDescription() {

		
		// All three own lists are empty, so the merged lists below hold exactly the parent's
		// entries.
		PropertyDescription[] propertyList = new PropertyDescription[0];
	
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		
		CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqSetCustomerText
		};
		
		// start copy properties
		
		PropertyDescription[] fatherProperties = ChannelPhysEvacElem.elementTypeDescription().getPropertyList();	
		
		// With a parent list of, say, 20 properties, this allocates 20 + 0 = 20 slots, and the
		// second arraycopy copies nothing.
		PropertyDescription[] newPropertyList =
						new PropertyDescription[fatherProperties.length + propertyList.length];
		
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList,0, newPropertyList, fatherProperties.length, propertyList.length);
			
		// end copy properties
		
		// start copy references
		
		ReferenceDescription[] fatherReferences = ChannelPhysEvacElem.elementTypeDescription().getReferenceList();	
		ReferenceDescription[] newReferenceList =
			new ReferenceDescription[fatherReferences.length + referenceList.length];
		
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList,0, newReferenceList, fatherReferences.length, referenceList.length);

		// end copy references 
		
		// start copy childgroups
		
		ChildGroupDescription[] fatherChildGroups = ChannelPhysEvacElem.elementTypeDescription().getChildGroupList();	
		ChildGroupDescription[] newChildGroupList =
			new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList,0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// end copy childgroups
		
		elementTypeDescription =
				elementServices.createElementTypeDescription( 
								 newPropertyList,
								 newReferenceList,
								 newChildGroupList,
								 commandInfos,
								 Discipline.FIRE,
								 ElementCategory.CHANNEL_PHYS,
								 "ChannelPhysEvacSlaveElem",
								 false,
								 41);
	}
	
	private void initArrays() {
		// Each array is freshly allocated with default values, and initDerivedPropertiesArrays
		// runs last because subclasses may write into these arrays.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}
		
	/**
	 * Reads the field without building it; every constructor passes through the protected one,
	 * which builds it first.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return ChannelPhysEvacSlaveElem.elementTypeDescription;
	}
	
	public static ElementTypeDescription elementTypeDescription() {
		if (null == elementTypeDescription)
			createElementTypeDescription();
		return ChannelPhysEvacSlaveElem.elementTypeDescription;
	}

	public String[] getSuperElements() {
		// Copying keeps callers from changing the shared static array.
		String[] arrayToReturn = new String[ChannelPhysEvacSlaveElem.superElements.length];
		System.arraycopy(ChannelPhysEvacSlaveElem.superElements,
						 0,
						 arrayToReturn,
						 0,
						 ChannelPhysEvacSlaveElem.superElements.length);
		return arrayToReturn;
	}
		
	/**
	 * Declares no commands beyond those inherited from ChannelPhysEvacElem.Commands.
	 */
	public interface Commands extends ChannelPhysEvacElem.Commands {
		
	}

}
