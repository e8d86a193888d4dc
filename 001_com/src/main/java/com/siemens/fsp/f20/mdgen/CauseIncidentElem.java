package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Type description and feature storage for cause incidents. The static type description is built
 * lazily on first construction or first static lookup, after the father description from
 * FC20Element, because its lists start with the father's entries.
 */
public abstract class CauseIncidentElem extends FC20Element
{
	/*
	 *  This array contains class names of this element and its superelements.
	 *  It contains names of all classes which are managed by this element.
	 */
	private static final String[] superElements =
	{ "CauseIncidentElem", "ApplicationObjectInterface",
			"ConfigurationAppendixableInterface", "EposElement",
			"FC20Element", "ReferenceableInterface" };

	/*
	 *  The value of this field is the element type description of this element.
	 *  Each element has this field.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/*
	 *  Counters of types of local properties.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	/**
	 * Sized to 7 so that slot OBJECT_eventCategory (6) is a valid index; lowering it below 7 makes
	 * getEventCategory and setEventCategory fail with an index error.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 7;

	/*
	 *  Counters for child groups and references.
	 */
	private static final int CHILD_GROUPS_COUNT = 2;
	/**
	 * One slot, used by reference_incidentSource (0); getIncidentSource and setIncidentSource
	 * address list index 0.
	 */
	private static final int REFERENCES_COUNT = 1;

	/*
	 *  References belonging to this element.
	 */
	protected static final int reference_incidentSource = 0;
	/*
	 * Object Properties belonging to this element. These are properties of java-objects, that must be handled separately.
	 */

	protected static final int OBJECT_eventCategory     =  6;

	// Constructor from DsElementInitializerObject

	protected CauseIncidentElem(DsElementInitializerObject dsElementInitializerObject)
	{
		// The father constructor runs first, so FC20Element's own description exists before this
		// class appends to it.
		super(dsElementInitializerObject);
		if (elementTypeDescription==null)
		{
			// The null check is not synchronized, so two threads constructing the first instance
			// at the same time can both build the description; the last assignment wins.
			createElementTypeDescription();
		}
	}

	// Constructor from Map containing ownProperties
	// The elements have three constructors starting from different types and calling this constructor.
	public CauseIncidentElem(Map propertiesAndReferences) throws QuickletException
	{
		// Each public constructor goes through the protected one so the type description exists
		// before the feature arrays are sized and filled.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// Fields are set only after initArrays, because setFields writes into the arrays that
		// initArrays allocates.
		setFields(propertiesAndReferences);
	}
	// Constructor from encoded Information
	// The elements have three constructors starting from different types and calling this constructor.
	public CauseIncidentElem(DecodeData buffer) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// Decoding likewise needs the arrays allocated first.
		decode(buffer);
	}
	// Constructor from nothing
	// The elements have three constructors starting from different types and calling this constructor.
	public CauseIncidentElem() throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	/**
	 * Builds this type's description as father lists followed by own lists. An own property
	 * therefore sits at index fatherProperties.length plus its own index, which must equal the
	 * fixed list index used by the setter (9 for eventCategory, given 9 father properties).
	 */
	private static void createElementTypeDescription()
	{
// own properties
		PropertyDescription[] propertyList = new PropertyDescription[1];
// own references
		ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];
// own Child Groups
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
// own commands fill

		CommandInfo[] commandInfos =
		{ CommandPoolImpl.rqSetCustomerText };

// properties
		try
		{
// Property eventCategory
			propertyList[0] = AbstractDsElement.elementServices
					.createPropertyDescription("eventCategory",
							ElementPropertyType.EVENTCATEGORY,
							FeatureCategory.CONFIG, false, true,
							1,
							1, false,
							OBJECT_eventCategory, 9,
							EventCategory.class,
							AbstractDsElement.elementServices
									.getFeatureCodecEventCategory(),
							EventCategory.ALARM);
		} catch (final RuntimeException e)
		{
			// A failure in a property description is logged and rethrown unchecked, so the first
			// constructor or static lookup fails and the description stays null.
			final String msg = AbstractDsElement
					.getErrorMessage(
							AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
							new String[]
							{ "CauseIncidentElem" }, e);
			AbstractDsElement.log.logp(Level.ERROR, "CauseIncidentElem", "static()",
					msg.toString());
			throw new RuntimeException(msg);
		}
// super-root

		referenceList[0] = AbstractDsElement.elementServices
				.createReferenceDescription("incidentSource",
						FeatureCategory.CONFIG,
						"ReferenceableInterface", true, true, false,
						"SiteElem", "incidentCauses", true,
						false,
						1,
						1,
						false,reference_incidentSource,10,
						AbstractDsElement.elementServices
						.getFeatureCodecReference());
// now concat the arrays from superElements and super-root
		final PropertyDescription[] fatherProperties = FC20Element
				.elementTypeDescription().getPropertyList();
		// Father entries come first so that inherited indices stay the same in every subclass.
		final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
				+ propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0,
				fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList,
				fatherProperties.length, propertyList.length);

		final ReferenceDescription[] fatherReferences = FC20Element
				.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);

		final ChildGroupDescription[] fatherChildGroups = FC20Element
				.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
				fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList,
				fatherChildGroups.length, childGroupList.length);
		// The 14 is passed through unchanged to the element services.
		elementTypeDescription = AbstractDsElement.elementServices
				.createElementTypeDescription(newPropertyList,
						newReferenceList, newChildGroupList, commandInfos,
						Discipline.FIRE,
						ElementCategory.UNDEFINED,
						"CauseIncidentElem",false, 14);
	}
	/**
	 *
	 * This method is part of the element constructor.
	 * It creates the arrays for properties, references, and child groups.
	 */
	private void initArrays()
	{
		// Arrays are sized by this class's counts; a subclass that adds storage slots must raise
		// its own counts, since its initArrays replaces these arrays.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}
	/**
	 * Gets the {@link ElementTypeDescription} of that element.
	 *
	 * @return element type description.
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		// Returns the static field of this class. Subclasses declare their own field and override
		// this, so an instance reports the description of its concrete class.
		return elementTypeDescription;
	}

	/**
	 * Gets the {@link ElementTypeDescription} of that element.
	 *
	 * @return element type description.
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		// Static access may come before any instance exists; a subclass calls this to get the
		// father lists.
		if (elementTypeDescription==null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	/**
	 * This method returns all classes that are managed by this element.
	 *
	 * @return array of managed classes.
	 */
	public String[] getSuperElements()
	{
		// Returns a copy, so callers cannot change the shared static array.
		final String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0,
				superElements.length);
		return arrayToReturn;
	}
// super property
	/**
	 *
	 * This method returns the value of property eventCategory.
	 *
	 * @return value of eventCategory
	 */
	public EventCategory getEventCategory()
	{
		// Returns null until a value is set or decoded; initDerivedPropertiesArrays sets no
		// default here.
		return (EventCategory) featureArray.objectProperties[OBJECT_eventCategory];
	};
// property
	/**
	 *
	 * This method writes the value of property eventCategory.
	 * If the value has changed, the new value will be stored.
	 *
	 * @param value value to set
	 *
	 * @return true, if value changed successfully
	 */
	public final boolean setEventCategory(EventCategory value)
	{
		synchronized (this)
		{
			// A null value throws NullPointerException here. An equal value returns true without
			// storing or notifying.
			if (!value.equals(featureArray.objectProperties[OBJECT_eventCategory]))
			{
				featureArray.objectProperties[OBJECT_eventCategory] = value;

				// The new value stays in memory even when persisting fails; the caller only sees
				// false, and watchers are not notified.
				if (!storePersistentValue(
						getElementTypeDescription().getPropertyList()[9], 9))
					return false;
				notifyElementWatches(); // notify watchers
				return true;
			}
			return true;
		}
	};
//references

	/**
	 * This method returns the referenced ChildElements of reference incidentSource.
	 *
	 * @return data of the single referenced child
	 */
	public EposObjectId getIncidentSource() {
	    // Returns the single entry of reference group 0.
	    return (EposObjectId)featureArray.referenceList.getSingle(reference_incidentSource);
	}
	/**
	 * This method sets the referenced ChildElement for the reference incidentSource.
	 *
	 * @param referenceName is the poolID of the single referenced child
	 *
	 * @return <code> true </code> if reference sets successfully,
	 *          otherwise <code> false </code> .
	 */
	public final boolean setIncidentSource(EposObjectId referenceName)
	{
		synchronized (this)
		{
			// Acts only when something changes: null clears a non-empty reference, and a non-null
			// id replaces one not already held. In every other case it returns true and does
			// nothing.
			if (( null == referenceName && 0 != featureArray.referenceList.size(0) )||
					( null != referenceName && ( ! featureArray.referenceList.contains(referenceName,0) ) ) )
			{
		        if ( null != referenceName )
		        {
		        	featureArray.referenceList.setSingle(referenceName, 0);
		        } else {
			        featureArray.referenceList.clear(0);
		        }

				// Entry 0 of the combined reference list is incidentSource, because FC20Element
				// adds no references ahead of it.
				if (!storePersistentValue(
						getElementTypeDescription().getReferenceList()[0], 0))
				return false;
				notifyElementWatches(); // notify watchers
				return true;
			}
			return true;
		}
	};

	/**
	 * This interface contains the numbers of all commands belonging to that element or defined in superElements.
	 */
	public interface Commands extends FC20Element.Commands
	{
	}
};
