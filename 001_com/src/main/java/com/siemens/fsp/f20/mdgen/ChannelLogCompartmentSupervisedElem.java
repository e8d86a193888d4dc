/*
 * Defines a FIRE-discipline, OUTPUT_PROTECTION element type built on
 * ChannelLogOutputSupervisedMEAonlyElem, with no properties, references or child groups beyond its
 * parent's and one command to set the customer text. A static description is created lazily by
 * copying the parent's three description lists and is shared by all instances. Every public
 * constructor chains to the protected one, which fills that cache if needed. The constructor then
 * allocates the instance's value arrays and, by overload, applies a map, decodes a buffer or
 * leaves defaults. It differs from the not-supervised variants by allocating 7 child groups
 * instead of 6 and passing 41 instead of 40.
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

public class ChannelLogCompartmentSupervisedElem extends ChannelLogOutputSupervisedMEAonlyElem
{

	/**
	 * Counts consumed by initArrays: 11 int, 4 long, 4 boolean, 1 byte and 11 object slots, 7
	 * child groups and 1 reference.
	 */
	private static final int INT_PROPERTIES_COUNT = 11;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	private static final int CHILD_GROUPS_COUNT = 7;
	private static final int REFERENCES_COUNT = 1;

	/**
	 * Own class name first, then the remaining names sorted alphabetically, including the parent
	 * ChannelLogOutputSupervisedMEAonlyElem.
	 */
	private static final String[] superElements = { "ChannelLogCompartmentSupervisedElem", "ApplicationObjectInterface",
	                                               "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface",
	                                               "BACnetStructuredViewInterface", "ChannelLogInterface", "ChannelLogOutputProtectionElem",
	                                               "ChannelLogOutputProtectionSupervisedElem", "ChannelLogOutputSupervisedMEAonlyElem",
	                                               "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement",
	                                               "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface",
	                                               "TcActivationDelayableChannelInterface" };

	/**
	 * One description per class, shared by all instances. It is null only until the first
	 * constructor call or elementTypeDescription() call creates it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Shared first step of every public constructor, which ensures the cached description exists
	 * before any arrays are allocated.
	 */
	protected ChannelLogCompartmentSupervisedElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	/**
	 * The this(...) argument can only be a static member, so all instances receive the same
	 * dsElementInitializerObject. initArrays then runs ahead of setFields.
	 */
	public ChannelLogCompartmentSupervisedElem(Map propertiesAndReferences) throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Allocates first, then calls decode on the buffer. A QuickletException from decode
	 * propagates, so no instance is returned.
	 */
	public ChannelLogCompartmentSupervisedElem(DecodeData buffer) throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Gives an instance with allocated but unset slots, holding the Java defaults 0, false and
	 * null unless initDerivedPropertiesArrays sets them.
	 */
	public ChannelLogCompartmentSupervisedElem() throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Each merged array is the parent's entries followed by this class's own, which here are none.
	 * A parent with N child groups yields N + 0 = N entries, and the second arraycopy moves zero
	 * elements.
	 */
	private static void createElementTypeDescription()
	{
		PropertyDescription[] propertyList = new PropertyDescription[0];

		ReferenceDescription[] referenceList = new ReferenceDescription[0];

		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		// The single command registered for this type; the trailing comma adds nothing.
		CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText, };

		PropertyDescription[] fatherProperties = ChannelLogOutputSupervisedMEAonlyElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = ChannelLogOutputSupervisedMEAonlyElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = ChannelLogOutputSupervisedMEAonlyElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Assigns the static cache; the type is registered under its own class name and, unlike
		// the not-supervised variants, passes 41 as the last argument.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
		                                                                      Discipline.FIRE, ElementCategory.OUTPUT_PROTECTION,
		                                                                      "ChannelLogCompartmentSupervisedElem", false, 41);
	}

	/**
	 * Allocates featureArray at this class's sizes, including 7 child-group lists, and finishes
	 * with initDerivedPropertiesArrays.
	 */
	private void initArrays()
	{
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
	 * Returns the class-wide cached description. It is already assigned by the time an instance
	 * exists, because construction goes through the protected constructor.
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	/**
	 * Static access with lazy creation, so the description is available without constructing an
	 * element.
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Hands out a copy, keeping the shared superElements array unchanged by callers.
	 */
	public String[] getSuperElements()
	{
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Adds no commands of its own; only the parent's Commands members apply.
	 */
	public interface Commands extends ChannelLogOutputSupervisedMEAonlyElem.Commands
	{

	}
}
