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

/**
 *
 * Element class of the element <B><i>IncidentLegacyTestModeDetector</i></B>.<br>
 */
public class  IncidentLegacyTestModeDetectorElem extends IncidentLegacyElem
{
	/**
	 * Sizes of the per-instance feature arrays allocated in initArrays; each must cover every slot
	 * the merged property list of this type and its father maps into.
	 */
	static private final int BOOLEAN_PROPERTIES_COUNT = 2;
	static private final int OBJECT_PROPERTIES_COUNT = 4;

	/**
	 * Shared by all instances of this type; built lazily on first use and reused afterwards.
	 */
	static private ElementTypeDescription elementTypeDescription = null;

	/**
	 * Creates the element with the given initializer object.
	 * @param dsElementInitializerObject the object used for initialization
	 *   of all data structure elements
	 */
	protected IncidentLegacyTestModeDetectorElem(DsElementInitializerObject dsElementInitializerObject)
	{
		// The father constructor runs before the type description check, so the father's own
		// static setup is in place when the merge below reads it.
		super(dsElementInitializerObject);

		// Building is lazy and unsynchronized, so two threads arriving here together may each
		// build and assign a description.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	/** 
	* Constructs an IncidentLegacyTestModeDetectorElem object with the given properties and references.
	* @param propertiesAndReferences the properties and references the IncidentLegacyTestModeDetectorElem object to
	* set.
	* @exception com.siemens.fsp.quickstep.loader.QuickletException the new <CODE>QuickletException</CODE>
	*/
	public IncidentLegacyTestModeDetectorElem(Map propertiesAndReferences) throws QuickletException
	{
		// Every public constructor funnels through the protected one so the type description
		// exists before the arrays are sized and filled.
		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays must be allocated before setFields writes into them.
		initArrays();
		// Fields are filled from the map only after the arrays and the derived arrays exist.
		setFields(propertiesAndReferences);
	}

	/**
	 * Creates an IncidentLegacyTestModeDetectorElem from the given buffer.
	 * @param buffer the <CODE>DecodeData</CODE> object to read the data from
	 * @exception com.siemens.fsp.quickstep.loader.QuickletException the new <CODE>QuickletException</CODE>
	 */
	public IncidentLegacyTestModeDetectorElem(DecodeData buffer) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays must be allocated before decode writes into them.
		initArrays();
		decode(buffer);
	}

	/** Constructs a default IncidentLegacyTestModeDetectorElem element */
	public IncidentLegacyTestModeDetectorElem() throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds the description by taking the father's properties, references and child groups and
	 * replacing or appending this type's own entries.
	 */
	static private void createElementTypeDescription()
	{
		//================================================================//
		// STEP 1b: CREATE LOCAL TABLES
		//================================================================//

		int[] overwrittenPropertyIndexList = {0};
		// One own property; its index in overwrittenPropertyIndexList means it replaces a father
		// entry rather than adding one.
		PropertyDescription[] propertyList = new PropertyDescription[1];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		CommandInfo[] commandInfos = new CommandInfo[0];

		//================================================================//
		// STEP 1c: FILL PROPERTY PART (OWN PART)
		//================================================================//

		try
		{
			// Pins eventCategory to TEST_MODE_DETECTOR as this type's fixed value; the Class is
			// resolved once and cached in eventCategoryClass.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, AbstractDsElement.elementServices.getFeatureCodecEventCategory(), com.siemens.fsp.epos.tl.EventCategory.TEST_MODE_DETECTOR);
		}
		catch(RuntimeException re)
		{ 
			// Any failure while describing a property is logged and rethrown unchecked, so the
			// type cannot come up half described.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentLegacyTestModeDetectorElem"}, re);
			AbstractDsElement.log.logp(Level.ERROR, "IncidentLegacyTestModeDetectorElem", "static()", msg.toString());
			throw new RuntimeException(msg.toString());
		}

		//================================================================//
		// STEP 2a: GET PROPERTY DESCRIPTIONS OF THE FATHER ELEMENTTYPE
		//================================================================//

		PropertyDescription[] fatherProperties = IncidentLegacyElem.elementTypeDescription().getPropertyList();

		//================================================================//
		// STEP 2b: MERGE FATHER PART AND OWN PART
		//================================================================//

		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
		// The merged length is father + own - overwritten; with one own entry overwriting one
		// father entry it equals the father's length.
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		ReferenceDescription[] fatherReferences = IncidentLegacyElem.elementTypeDescription().getReferenceList();
		// This type adds no references, so the father's list is copied unchanged.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = IncidentLegacyElem.elementTypeDescription().getChildGroupList();
		// This type adds no child groups, so the father's list is copied unchanged.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		//================================================================//
		// STEP 3a: CREATE THE ELEMENT TYPE DESCRIPTION
		//================================================================//

		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentLegacyTestModeDetectorElem", true, 10);
	}

	/**
	 * Sizes the storage for 2 boolean and 4 object properties, then lets the derived arrays be
	 * prepared on top.
	 */
	private void initArrays()
	{
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties =  new Object[OBJECT_PROPERTIES_COUNT];

		initDerivedPropertiesArrays();
	}

	/**
	 * Gets the ElementTypeDescription of this IncidentLegacyTestModeDetectorElem.
	 * @return the ElementTypeDescription of this IncidentLegacyTestModeDetectorElem
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		return(elementTypeDescription);
	}

	/**
	 * Returns the ElementTypeDescription for IncidentLegacyTestModeDetectorElem
	 * @return the ElementTypeDescription for this element
	 */
	static public ElementTypeDescription elementTypeDescription()
	{
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Always true for this type.
	 */
	public boolean isShareable()
	{
		return true;
	}

	/**
	 * Turns a missing class into an Error, so a bad name fails at class setup instead of being
	 * handled as a checked exception.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		} 
	}

	/**
	 * Lazily filled cache for the EventCategory Class used in the property description.
	 */
	static Class eventCategoryClass;

	/** 
	* Command interface of the <code>IncidentLegacyTestModeDetectorElem</code> element.
	*/
	public interface Commands extends IncidentLegacyElem.Commands
	{
	}
}
