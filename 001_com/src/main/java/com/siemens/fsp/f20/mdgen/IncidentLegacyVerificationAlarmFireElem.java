/*
 * Describes and builds an incident element subtype that extends IncidentLegacyElem and pins down
 * its own event category and event text key. One static ElementTypeDescription is built lazily,
 * the first time a constructor or the static accessor finds it null, by taking the parent's
 * property, reference and child-group lists and laying this type's own property descriptions over
 * them. Every public constructor first chains to the protected one, which runs the parent
 * constructor and makes sure the description exists. It then allocates the feature arrays, and
 * only after that fills values from a map or a decode buffer, or leaves them at their defaults.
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

/**
 *
 * Element class of the element <B><i>IncidentLegacyVerificationAlarmFire</i></B>.<br>
 */
public class  IncidentLegacyVerificationAlarmFireElem extends IncidentLegacyElem
{
	/**
	 * Lengths of the boolean and object feature arrays that initArrays allocates for each
	 * instance.
	 */
	static private final int BOOLEAN_PROPERTIES_COUNT = 2;
	static private final int OBJECT_PROPERTIES_COUNT = 4;

	/**
	 * Shared by all instances of this class; null until createElementTypeDescription first runs,
	 * and not rebuilt afterwards.
	 */
	static private ElementTypeDescription elementTypeDescription = null;

	/**
	 * Creates the element with the given initializer object.
	 * @param dsElementInitializerObject the object used for initialization
	 *   of all data structure elements
	 */
	protected IncidentLegacyVerificationAlarmFireElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);

		// The null check means the build happens once per class rather than once per instance.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	/** 
	* Constructs an IncidentLegacyVerificationAlarmFireElem object with the given properties and references.
	* @param propertiesAndReferences the properties and references the IncidentLegacyVerificationAlarmFireElem object to
	* set.
	* @exception com.siemens.fsp.quickstep.loader.QuickletException the new <CODE>QuickletException</CODE>
	*/
	public IncidentLegacyVerificationAlarmFireElem(Map propertiesAndReferences) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		// Runs before setFields, so the feature arrays are already in place when the map's values
		// are applied.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Creates an IncidentLegacyVerificationAlarmFireElem from the given buffer.
	 * @param buffer the <CODE>DecodeData</CODE> object to read the data from
	 * @exception com.siemens.fsp.quickstep.loader.QuickletException the new <CODE>QuickletException</CODE>
	 */
	public IncidentLegacyVerificationAlarmFireElem(DecodeData buffer) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// decode fills the arrays that initArrays has just allocated.
		decode(buffer);
	}

	/** Constructs a default IncidentLegacyVerificationAlarmFireElem element */
	public IncidentLegacyVerificationAlarmFireElem() throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Works in three phases: build this type's own descriptions, fetch the parent's lists, then
	 * merge both and hand the result to elementServices. The parent's lists come through its
	 * static accessor, so this call may also trigger the parent's own lazy build.
	 */
	static private void createElementTypeDescription()
	{
		//================================================================//
		// STEP 1b: CREATE LOCAL TABLES
		//================================================================//

		int[] overwrittenPropertyIndexList = {0, 1};
		// Two own entries, and the overwritten index list names indices 0 and 1, so both replace
		// inherited descriptions instead of adding new ones.
		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		CommandInfo[] commandInfos = new CommandInfo[0];

		//================================================================//
		// STEP 1c: FILL PROPERTY PART (OWN PART)
		//================================================================//

		try
		{
			// Redefines eventCategory for this subtype. The Class object is resolved once and
			// cached in eventCategoryClass, and the final argument carries the
			// VERIFICATION_ALARM_FIRE category.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, AbstractDsElement.elementServices.getFeatureCodecEventCategory(), com.siemens.fsp.epos.tl.EventCategory.VERIFICATION_ALARM_FIRE);
			// Redefines eventText with the cached String class and this subtype's text key; unlike
			// eventCategory, its fifth argument is true.
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, AbstractDsElement.elementServices.getFeatureCodecString(), "incidents.LegacyVerificationAlarmFire");
		}
		catch(RuntimeException re)
		{ 
			// Any runtime failure while describing properties becomes a message naming this class.
			// The message is logged at ERROR under the method name static() and rethrown as a new
			// RuntimeException that carries only that message.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentLegacyVerificationAlarmFireElem"}, re);
			AbstractDsElement.log.logp(Level.ERROR, "IncidentLegacyVerificationAlarmFireElem", "static()", msg.toString());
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
		// Merged length is the parent count plus the own count minus the overwritten count. With,
		// say, 5 inherited properties, 2 own and 2 overwritten, it is 5 + 2 - 2 = 5, the same
		// length as the parent's list.
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		// References are concatenated with the parent's first; the own list is empty, so the
		// result holds exactly the parent's entries.
		ReferenceDescription[] fatherReferences = IncidentLegacyElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// Child groups are merged the same way and, with no own groups, match the parent's.
		ChildGroupDescription[] fatherChildGroups = IncidentLegacyElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		//================================================================//
		// STEP 3a: CREATE THE ELEMENT TYPE DESCRIPTION
		//================================================================//

		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentLegacyVerificationAlarmFireElem", true, 11);
	}

	private void initArrays()
	{
		// New arrays for each instance, so element values are not shared between instances even
		// though the type description is.
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties =  new Object[OBJECT_PROPERTIES_COUNT];

		// Runs after both arrays are assigned, so it sees the sizes set just above.
		initDerivedPropertiesArrays();
	}

	/**
	 * Gets the ElementTypeDescription of this IncidentLegacyVerificationAlarmFireElem.
	 * @return the ElementTypeDescription of this IncidentLegacyVerificationAlarmFireElem
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		// Returns the shared static description, which the protected constructor has already built
		// for any constructed instance.
		return(elementTypeDescription);
	}

	/**
	 * Returns the ElementTypeDescription for IncidentLegacyVerificationAlarmFireElem
	 * @return the ElementTypeDescription for this element
	 */
	static public ElementTypeDescription elementTypeDescription()
	{
		// Lets callers get the description without an instance, the same way this class reads its
		// parent's description in createElementTypeDescription.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	public boolean isShareable()
	{
		// Instances report themselves as shareable unconditionally.
		return true;
	}

	static Class classForName(String className)
	{
		try
		{
			// The checked ClassNotFoundException is turned into a NoClassDefFoundError, an
			// unchecked Error, so the property-building expressions need no throws clause.
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		} 
	}

	/**
	 * Caches for the Class objects passed as property value types, each filled on first use inside
	 * createElementTypeDescription.
	 */
	static Class eventCategoryClass;
	static Class stringClass;

	/** 
	* Command interface of the <code>IncidentLegacyVerificationAlarmFireElem</code> element.
	*/
	public interface Commands extends IncidentLegacyElem.Commands
	{
	}
}
