/*
 * Describes an abstract element type that adds no properties, references or child groups of its
 * own. Its type description reuses ChannelPhysWithProxyElem's lists unchanged, registers the
 * rqSetCustomerText command, and is cached in one static field built on first use. The
 * constructors follow the same order as the subclass: build the description if needed, size the
 * feature arrays, run initDerivedPropertiesArrays, then fill from a map or a decode buffer.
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

public abstract class ChannelPhysCollectiveElem extends ChannelPhysWithProxyElem
{
	private static final int INT_PROPERTIES_COUNT = 13;

	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;

	private static final int BYTE_PROPERTIES_COUNT = 1;

	
	/**
	 * Eleven object slots; the subclass allocates twelve so it can add one more value.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;

	private static final String[] superElements = {"ChannelPhysCollectiveElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ChannelPhysElem", "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "PhysicalElemInterface", "QbusInterface", "ReferencablePhysicalChannelInterface", "ReferenceableInterface"};

	/**
	 * Shared by all instances of this exact type, and read by subclasses through
	 * elementTypeDescription().
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Subclasses chain to this constructor, which builds the description but allocates no arrays;
	 * the subclass sizes its own arrays.
	 */
	protected ChannelPhysCollectiveElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);

		/* check first if elements description must be created */
		if(elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	public ChannelPhysCollectiveElem(Map propertiesAndReferences) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		/* init properties and reference lists */
		initArrays();
		// setFields depends on the arrays that initArrays has just allocated.
		setFields(propertiesAndReferences);
	}

	public ChannelPhysCollectiveElem(DecodeData buffer) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		/* init properties and reference lists */
		initArrays();
		decode(buffer);
	}

	public ChannelPhysCollectiveElem() throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		/* init properties and reference lists */
		initArrays();
	}

	private static void createElementTypeDescription()
	{
		// All three local lists are empty, so the combined lists below equal the parent's lists.
		PropertyDescription[] propertyList = new PropertyDescription[] {
			};

		ReferenceDescription[] referenceList = new ReferenceDescription[] {
			};

		ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
			};

		CommandInfo[] commandInfos = new CommandInfo[] {

				CommandPoolImpl.rqSetCustomerText,
			};

		// Going through the parent's static accessor forces the parent's description to be built
		// first.
		PropertyDescription[] fatherProperties = ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = ChannelPhysWithProxyElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = ChannelPhysWithProxyElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


		// Built with the same discipline and category as the subclass, but under this type's own
		// name.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysCollectiveElem", false, 36);
	}

	private void initArrays()
	{
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
			 
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		// This call dispatches to an overriding initDerivedPropertiesArrays if the runtime class
		// has one; the override must first call this one.
		initDerivedPropertiesArrays();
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
		// Defensive copy: callers cannot alter the static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Declares no commands of its own and only inherits those of ChannelPhysWithProxyElem.
	 */
	public static interface Commands extends ChannelPhysWithProxyElem.Commands {}

}
