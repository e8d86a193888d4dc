/*
 * Describes an element type whose one added feature is the reference assignedBackupMessage to a
 * GlobalVoiceMessageElem, and holds that reference's value per instance. The type description is
 * built lazily, once per class, by appending this type's own property, reference and child-group
 * lists to those of FC20Element. Each public constructor first goes through the protected
 * constructor to make sure the description exists, then sizes the feature arrays, then fills them
 * from a map or a decode buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class VoiceBackupMessageElem extends FC20Element
{

	private static final int INT_PROPERTIES_COUNT = 3;

	private static final int LONG_PROPERTIES_COUNT = 1;

	private static final int OBJECT_PROPERTIES_COUNT = 6;

	private static final int CHILD_GROUPS_COUNT = 2;

	private static final int REFERENCES_COUNT = 1;

	protected static final int reference_assignedBackupMessage = 0;

	/**
	 * Names of this type and the types it derives from; getSuperElements hands out copies so the
	 * shared array cannot be changed by callers.
	 */
	private static final String[] superElements = new String[] { "VoiceBackupMessageElem", "ApplicationObjectInterface",
			"ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };

	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Base constructor; makes sure the element type description exists.
	 * 
	 * @param dsElementInitializerObject
	 *            passed up from the subclasses.
	 */
	protected VoiceBackupMessageElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		// The description is static and shared by all instances, so only the first constructed
		// element pays for building it.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	/**
	 * Constructs an element from the given properties and references.
	 */
	public VoiceBackupMessageElem(Map propertiesAndReferences) throws QuickletException
	{
		// Delegating first guarantees the description exists before any field is set.
		this(dsElementInitializerObject);
		initArrays();
		// initArrays must run before this call, since filling the fields writes into the arrays it
		// creates.
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructs an element from decodeData.
	 */
	public VoiceBackupMessageElem(DecodeData buffer) throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Constructs an empty element with all values set to null or zero.
	 */
	public VoiceBackupMessageElem() throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Creates the element type description.
	 */
	private static void createElementTypeDescription()
	{
		final PropertyDescription[] propertyList = new PropertyDescription[0];
		final ReferenceDescription[] referenceList = new ReferenceDescription[1];

		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		// The only description this type adds; the property and child-group lists it contributes
		// stay empty.
		referenceList[reference_assignedBackupMessage] = elementServices
				.createReferenceDescription("assignedBackupMessage", FeatureCategory.CONFIG, "GlobalVoiceMessageElem",
						false, false, false, "SiteElem", "referredBackupMessage", true, false, 1, 1, false, reference_assignedBackupMessage,
						9, elementServices.getFeatureCodecReference());

		// The only command listed for this type.
		final CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

		// Parent entries go first and this type's follow, so parent indices keep their meaning;
		// for example, a parent with 4 properties and 0 own properties gives a merged list of
		// length 4 + 0 = 4.
		final PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		// With, for example, 3 parent references, the merged list has 3 + 1 = 4 entries and
		// assignedBackupMessage sits at index 3.
		final ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		final ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The merged lists, the command list and the fire discipline are combined into the single
		// shared description.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
				newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "VoiceBackupMessageElem",
				false, 0xD);
	}

	/**
	 * Create arrays representing the properties which features have.
	 */
	private void initArrays()
	{
		// Storage sizes come from the class constants, so a new feature needs its count raised
		// here as well.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}

	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	/**
	 * Lets callers, such as a subtype building its own description, obtain this one before any
	 * instance exists.
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	public String[] getSuperElements()
	{
		final String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	public EposObjectId getAssignedBackupMessage()
	{
		// Reads slot 0 of the instance reference list and casts it to an object id.
		return (EposObjectId) featureArray.referenceList.getSingle(reference_assignedBackupMessage);
	}

	/**
	 * Declares no commands beyond those inherited from FC20Element.Commands.
	 */
	public interface Commands extends FC20Element.Commands
	{

	}
}
