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

import java.util.Map;

/**
 * Adds the delay property, stored in long slot LONG_delay, on top of CauseIncidentElem. It has no
 * own references or child groups.
 */
public abstract class CauseIncidentEvacBaseElem extends CauseIncidentElem
{
	/*
	 *  This array contains class names of this element and its superelements.
	 *  It contains names of all classes which are managed by this element.
	 */
	private static final String[] superElements =
	{ "CauseIncidentEvacBaseElem", "ApplicationObjectInterface",
			"CauseIncidentElem", "ConfigurationAppendixableInterface",
			"EposElement", "FC20Element", "ReferenceableInterface" };

	/*
	 *  The value of this field is the element type description of this element.
	 *  Each element has this field.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/*
	 *  Counters of types of local properties.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	/**
	 * Two long slots are needed because LONG_delay is index 1; slot 0 keeps the father's long
	 * property.
	 */
	private static final int LONG_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 7;

	/*
	 *  Counters for child groups and references.
	 */
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;

	/*
	 *  Properties belonging to this element.
	 */
    protected static final int LONG_delay = 1;

	// Constructor from DsElementInitializerObject

	protected CauseIncidentEvacBaseElem(DsElementInitializerObject dsElementInitializerObject)
	{
		// The father constructor builds CauseIncidentElem's description first. This class copies
		// that description, so the order must stay.
		super(dsElementInitializerObject);
		if (elementTypeDescription==null)
		{
			// The check is unsynchronized, so concurrent first construction may build the
			// description twice.
			createElementTypeDescription();
		}
	}

	// Constructor from Map containing ownProperties
	// The elements have three constructors starting from different types and calling this constructor.
	public CauseIncidentEvacBaseElem(Map propertiesAndReferences) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// setFields runs after initArrays so the two-slot long array exists.
		setFields(propertiesAndReferences);
	}
	// Constructor from encoded Information
	// The elements have three constructors starting from different types and calling this constructor.
	public CauseIncidentEvacBaseElem(DecodeData buffer) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// decode likewise needs the arrays allocated first.
		decode(buffer);
	}
	// Constructor from nothing
	// The elements have three constructors starting from different types and calling this constructor.
	public CauseIncidentEvacBaseElem() throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	/**
	 * Appends delay after the father's 10 properties, placing it at combined index 10. That
	 * matches the index 10 passed here and used by setDelay.
	 */
	private static void createElementTypeDescription()
	{
// own properties
		PropertyDescription[] propertyList = new PropertyDescription[1];
// own references
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
// own Child Groups
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
// own commands fill

		CommandInfo[] commandInfos =
		{ CommandPoolImpl.rqSetCustomerText };

// properties
		try
		{
// Property delay
			propertyList[0] = AbstractDsElement.elementServices
					.createPropertyDescription("delay",
							ElementPropertyType.DURATION,
							FeatureCategory.CONFIG, false, true,
							1,
							1, false,
							LONG_delay, 10,
							long.class,
							AbstractDsElement.elementServices
									.getFeatureCodecDuration(),
							null);
		} catch (final RuntimeException e)
		{
			// The exception is logged and rethrown, so the description stays null and the next
			// access tries again.
			final String msg = AbstractDsElement
					.getErrorMessage(
							AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
							new String[]
							{ "CauseIncidentEvacBaseElem" }, e);
			AbstractDsElement.log.logp(Level.ERROR, "CauseIncidentEvacBaseElem", "static()",
					msg.toString());
			// Wrapping in RuntimeException keeps the static builder free of checked exceptions.
			throw new RuntimeException(msg);
		}
// super-root
		// now concat the arrays from superElements and super-root
		final PropertyDescription[] fatherProperties = CauseIncidentElem
				.elementTypeDescription().getPropertyList();
		// Father properties keep their indices, so eventCategory stays at 9.
		final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
				+ propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0,
				fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList,
				fatherProperties.length, propertyList.length);

		final ReferenceDescription[] fatherReferences = CauseIncidentElem
				.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);

		final ChildGroupDescription[] fatherChildGroups = CauseIncidentElem
				.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
				fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList,
				fatherChildGroups.length, childGroupList.length);
		// The category is CAUSE_EVAC, and the 15 is passed through unchanged.
		elementTypeDescription = AbstractDsElement.elementServices
				.createElementTypeDescription(newPropertyList,
						newReferenceList, newChildGroupList, commandInfos,
						Discipline.FIRE,
						ElementCategory.CAUSE_EVAC,
						"CauseIncidentEvacBaseElem",false, 15);
	}
	/**
	 *
	 * This method is part of the element constructor.
	 * It creates the arrays for properties, references, and child groups.
	 */
	private void initArrays()
	{
		// These counts replace the father's arrays, so they must cover every father slot as well
		// as this class's own.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		// This is a virtual call, so a subclass override also runs here.
		initDerivedPropertiesArrays();
	}
    /**
     * Resets delay to 0 after the father's defaults.
     */
    protected void initDerivedPropertiesArrays() {
    	super.initDerivedPropertiesArrays();
    	// Init the property values for this Element
    	featureArray.longProperties[LONG_delay] = 0L;
	}
	/**
	 * Gets the {@link ElementTypeDescription} of that element.
	 *
	 * @return element type description.
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		// Returns this class's own static description and not the father's.
		return elementTypeDescription;
	}

	/**
	 * Gets the {@link ElementTypeDescription} of that element.
	 *
	 * @return element type description.
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		// Static access from subclass builders may come before any instance exists.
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
		// Returns a copy to keep the static array unchanged.
		final String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0,
				superElements.length);
		return arrayToReturn;
	}
// property
	/**
	 *
	 * This method gets the value of property delay.
	 *
	 * @return value of delay
	 */
	public long getDelay()
	{
		return featureArray.longProperties[LONG_delay];
	};
// property
	/**
	 *
	 * This method writes the value of property delay.
	 * If the value has changed, the new value will be stored.
	 *
	 * @param value value to set
	 *
	 * @return true, if value changed successfully
	 */
	public final boolean setDelay(long value)
	{
		synchronized (this)
		{
			// A value equal to the current one returns true with no store and no notify.
			if (value != featureArray.longProperties[LONG_delay])
			{
				featureArray.longProperties[LONG_delay] = value;

				// Index 10 must match delay's position in the combined property list. The value
				// stays in memory even if storing fails.
				if (!storePersistentValue(
						getElementTypeDescription().getPropertyList()[10], 10))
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
	public interface Commands extends CauseIncidentElem.Commands
	{
	}
};
