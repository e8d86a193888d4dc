/*
 * Describes the "ChannelPhysCollectiveAPlusElem" element type: it inherits the parent's lists and
 * adds a "pulseMemory" enum property stored in object slot 11. It also replaces the parent's
 * hwAddress, hwCategory and hwType descriptions and fixes those three int values at construction.
 * The type description is built once, on first construction or on the first call to
 * elementTypeDescription(), and is shared by every instance. Each public constructor chains to the
 * protected one, sizes the per-instance feature arrays, and then fills them from a map, from a
 * decode buffer, or not at all.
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

public class ChannelPhysCollectiveAPlusElem extends ChannelPhysCollectiveElem
{
	/**
	 * Same int slot count as the parent; the last three slots, 10 to 12, are filled by
	 * initDerivedPropertiesArrays.
	 */
	private static final int INT_PROPERTIES_COUNT = 13;

	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;

	private static final int BYTE_PROPERTIES_COUNT = 1;

	/**
	 * One more object slot than the parent's 11, so that index 11 (OBJECT_pulseMemory) can hold
	 * the added pulseMemory value.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 12;
	
	protected static final int OBJECT_pulseMemory = 11;
	
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;

	/**
	 * This type's own name comes first, followed by every name from the parent's list;
	 * getSuperElements hands out copies of this array.
	 */
	private static final String[] superElements = {"ChannelPhysCollectiveAPlusElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ChannelPhysCollectiveElem", "ChannelPhysElem", "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "PhysicalElemInterface", "QbusInterface", "ReferencablePhysicalChannelInterface", "ReferenceableInterface"};

	/**
	 * Static, so a single description serves all instances; null until
	 * createElementTypeDescription runs.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * This runs before initArrays in every public constructor, so the shared description exists
	 * before any per-instance work starts.
	 */
	protected ChannelPhysCollectiveAPlusElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);

		/* check first if elements description must be created */
		if(elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	public ChannelPhysCollectiveAPlusElem(Map propertiesAndReferences) throws QuickletException
	{
		// Goes through the protected constructor to reach the parent's protected constructor,
		// which sizes no arrays; only this class's initArrays sizes them.
		this(AbstractDsElement.dsElementInitializerObject);
		/* init properties and reference lists */
		initArrays();
		// Must come after initArrays, because setFields writes into the arrays that initArrays
		// allocates.
		setFields(propertiesAndReferences);
	}

	public ChannelPhysCollectiveAPlusElem(DecodeData buffer) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		/* init properties and reference lists */
		initArrays();
		// Decoding also relies on the arrays from initArrays already having their full sizes.
		decode(buffer);
	}

	public ChannelPhysCollectiveAPlusElem() throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		/* init properties and reference lists */
		initArrays();
	}

	private static void createElementTypeDescription()
	{
		// Indexes of overwritten properties
		final int[] overwrittenPropertyIndexList = new int[]{
				0,
				1,
				2,
			};
		// Entries 0 to 2 of this list take the place of inherited descriptions, as
		// overwrittenPropertyIndexList says; only pulseMemory at index 3 is new. The hw properties
		// carry 10, 11 and 12 in the same argument position where pulseMemory carries 11, which
		// matches OBJECT_pulseMemory.
		PropertyDescription[] propertyList;
		try
		{
			propertyList = new PropertyDescription[] {
				/*overwritten properties*/
				AbstractDsElement.elementServices.createPropertyDescription(
					"hwAddress", 
					ElementPropertyType.INT, 
					FeatureCategory.CONFIG, 
					false,
					true, 
					1, 
					1, 
					false, 
					10, 
					31, 
					int.class, 
					AbstractDsElement.elementServices.getFeatureCodecInt(), 
					null),
				AbstractDsElement.elementServices.createPropertyDescription(
					"hwCategory", 
					ElementPropertyType.INT, 
					FeatureCategory.CONFIG, 
					false,
					true, 
					1, 
					1, 
					false, 
					11, 
					32, 
					int.class, 
					AbstractDsElement.elementServices.getFeatureCodecInt(), 
					null),
				AbstractDsElement.elementServices.createPropertyDescription(
					"hwType", 
					ElementPropertyType.INT, 
					FeatureCategory.CONFIG, 
					false,
					true, 
					1, 
					1, 
					false, 
					12, 
					33, 
					int.class, 
					AbstractDsElement.elementServices.getFeatureCodecInt(), 
					null),
				/*normal properties*/
					AbstractDsElement.elementServices.createPropertyDescription(
					"pulseMemory", 
					ElementPropertyType.ENUM, 
					FeatureCategory.CONFIG, 
					false,
					false, 
					1, 
					1, 
					false, 
					11, 
					34, 
					(pulseMemoryEnumClass == null?pulseMemoryEnumClass = ChannelPhysCollectiveAPlusElem.loadClass("com.siemens.fsp.f20.mdgen.PulseMemoryEnum"):pulseMemoryEnumClass), 
					AbstractDsElement.elementServices.getFeatureCodecEnum(), 
					PulseMemoryEnum.NONE ),
			};
		}
		catch(RuntimeException e)
		{
			// Only RuntimeExceptions are logged here and rethrown with the message. The
			// NoClassDefFoundError that loadClass may throw is an Error, so it passes through
			// uncaught.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysCollectiveAPlusElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysCollectiveAPlusElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		ReferenceDescription[] referenceList = new ReferenceDescription[] {
			};

		ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
			};

		CommandInfo[] commandInfos = new CommandInfo[] {

				CommandPoolImpl.rqSetCustomerText,
			};

		// Calling the parent's static accessor makes sure the parent's description is built before
		// its lists are read.
		PropertyDescription[] fatherProperties = ChannelPhysCollectiveElem.elementTypeDescription().getPropertyList();
		// Size is the parent count plus the new entries minus the replaced ones. For example, with
		// 30 parent properties this gives 30 + 4 − 3 = 31: the three hw entries are replaced and
		// pulseMemory is appended.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		// Because referenceList and childGroupList are empty, the copies below end up with exactly
		// the parent's references and child groups.
		ReferenceDescription[] fatherReferences = ChannelPhysCollectiveElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = ChannelPhysCollectiveElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


		// The lists passed here decide which features this element type exposes.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysCollectiveAPlusElem", false, 40);
	}

	private void initArrays()
	{
		// These array sizes must cover every slot index used in the descriptions and in
		// initDerivedPropertiesArrays; a missing slot would fail with an index error.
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
	 * Initializer for derived Property Arrays.
	 * ATTENTION do NOT forget to extend super method if introduce new derived property array
	 */
	protected void initDerivedPropertiesArrays()
	{
		// Letting the parent fill its derived slots first means these three assignments win if the
		// parent writes the same indices. Slots 10 to 12 match the indices given in the hwAddress,
		// hwCategory and hwType descriptions.
		super.initDerivedPropertiesArrays();
		featureArray.intProperties[10] = 6;
		featureArray.intProperties[11] = 55;
		featureArray.intProperties[12] = 405;
	}

	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription()
	{
		if(elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	public String[] getSuperElements()
	{
		// Returns a copy, so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	public PulseMemoryEnum getPulseMemory()
	{
		// Casts the object in slot 11; the cast fails if that slot holds any other type.
		return (PulseMemoryEnum)featureArray.objectProperties[OBJECT_pulseMemory];
	}

	/**
	 * Cached Class for PulseMemoryEnum, filled the first time the property description is built.
	 */
	static Class pulseMemoryEnumClass;
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(java.lang.ClassNotFoundException e)
		{
			// A missing class is turned into NoClassDefFoundError, an Error rather than a checked
			// exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Adds no commands of its own and only inherits the parent's.
	 */
	public static interface Commands extends ChannelPhysCollectiveElem.Commands {}

}
