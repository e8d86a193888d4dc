/*
 * Describes an FC20Element subtype with a boolean isAlwaysActive, a derived int lockId and a
 * reference list, interlockingControls, that targets LockElem elements. A single static
 * ElementTypeDescription is built lazily from the parent's descriptions plus these three, and is
 * shared by all instances. Constructors delegate to the protected one, then allocate and default
 * the feature arrays before optionally applying a map or decoding a buffer. setLockId is the only
 * setter: it updates the int slot under the instance lock, persists it through the description at
 * position 10 and notifies element watches.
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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class GlobalLockElem
	extends com.siemens.fsp.f20.mdgen.FC20Element
{
	/**
	* Number of integer properties in this element.
	*/
	private static final int INT_PROPERTIES_COUNT = 4;
	
	/**
	 * Slot 3 is the last of the four int slots; no constant here names slots 0 to 2. The constant
	 * is also the intIndex of the lockId description, so the two must stay equal.
	 */
	protected static final int INT_lockId = 3;
	
	/**
	* Number of long properties in this element.
	*/
	private static final int LONG_PROPERTIES_COUNT = 1;
	
	/**
	* Number of boolean properties in this element.
	*/
	private static final int BOOLEAN_PROPERTIES_COUNT = 1;
	
	/**
	 * Single slot of the one-element boolean array; it is also the booleanIndex of the
	 * isAlwaysActive description.
	 */
	protected static final int BOOLEAN_isAlwaysActive = 0;
	
	/**
	* Number of object properties in this element.
	*/
	private static final int OBJECT_PROPERTIES_COUNT = 6;
	
	private static final int CHILD_GROUPS_COUNT = 2;
	
	/**
	* Number of references in this element.
	*/
	private static final int REFERENCES_COUNT = 1;
	
	/**
	 * Index of the interlockingControls list inside featureArray.referenceList, which createList
	 * builds with REFERENCES_COUNT (1) entries; getInterlockingControls reads this list.
	 */
	protected static final int reference_interlockingControls = 0;
	
	/**
	* Immediate super elements of this element.
	*/
	private static final String[] superElements =
	{
		"GlobalLockElem",
		"ApplicationObjectInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface"
	};
	
	
	/**
	* The description object of this element.
	*/
	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * The type description is built here on first construction, before any public constructor
	 * allocates arrays or applies values.
	 */
	protected
	GlobalLockElem(final DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}
	
	/**
	 * Delegates with the dsElementInitializerObject visible to this class, then applies the map
	 * only after initArrays has set the defaults, so those defaults cannot replace mapped values.
	 */
	public
	GlobalLockElem(Map propertiesAndReferences)
		throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	public
	GlobalLockElem(DecodeData buffer)
		throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	
	public
	GlobalLockElem()
		throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
	}
	
	/**
	* Creates the element type description of this element.
	*/
	private static void
	createElementTypeDescription()
	{
		// The sizes must match the assignments below: two properties and one reference. The
		// reference is assigned after the try block.
		final PropertyDescription[] propertyList = new PropertyDescription[2];
		final ReferenceDescription[] referenceList = new ReferenceDescription[1];
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		
		try
		{
			propertyList[0] = elementServices.createPropertyDescription
			(
					"isAlwaysActive",                                                            // propertyName
					ElementPropertyType.BOOLEAN,                                                 // propertyType
					FeatureCategory.CONFIG,                                                      // persistence
					false,                                                                       // addUpdates
					false,                                                                       // derived
					1,                                                                           // lowerBound
					1,                                                                           // upperBound
					false,                                                                       // isMultiPropertyIndex
					BOOLEAN_isAlwaysActive,                                                      // booleanIndex
					9,                                                                           // featureCode
					boolean.class,                                                               // type
					elementServices.getFeatureCodecBoolean(),                                    // codec
					null                                                                         // valueList
			);
			// Marked derived, unlike isAlwaysActive, and stored in int slot 3 with feature code
			// 10. Its description lands at merged index n + 1, where n is the number of inherited
			// properties.
			propertyList[1] = elementServices.createPropertyDescription
			(
					"lockId",                                                                    // propertyName
					ElementPropertyType.INT,                                                     // propertyType
					FeatureCategory.CONFIG,                                                      // persistence
					false,                                                                       // addUpdates
					true,                                                                        // derived
					1,                                                                           // lowerBound
					1,                                                                           // upperBound
					false,                                                                       // isMultiPropertyIndex
					INT_lockId,                                                                  // intIndex
					10,                                                                          // featureCode
					int.class,                                                                   // type
					elementServices.getFeatureCodecInt(),                                        // codec
					null                                                                         // valueList
			);
		}
		catch (RuntimeException e)
		{
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "GlobalLockElem" }, e);
			log.logp(Level.ERROR, "GlobalLockElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		// Built outside the try block, so an exception here propagates without the logging applied
		// to the property descriptions. The reference is unique, contained and ordered false,
		// allows 0 to 1024 LockElem targets, names globalLock as its opposite and uses feature
		// code 11.
		referenceList[0] = elementServices.createReferenceDescription
		(
				"interlockingControls",                                                      // name
				FeatureCategory.CONFIG,                                                      // feature
				"LockElem",                                                                  // targetElementTypeName
				false,                                                                       // fixedTarget
				false,                                                                       // relation
				false,                                                                       // sourceVector
				"SiteElem",                                                                  // superType
				"globalLock",                                                                // oppositeName
				false,                                                                       // ordered
				true,                                                                        // unique
				0,                                                                           // lowerBound
				1024,                                                                        // upperBound
				true,                                                                        // containment
				0,                                                                           // subsetOffset
				11,                                                                          // featureCode
				elementServices.getFeatureCodecReference()                                   // codec
		);
		
		final CommandInfo[] commandInfos =
		{
			CommandPoolImpl.rqSetCustomerText
		};
		
		// Parent descriptions come first. With n inherited entries, isAlwaysActive is at index n
		// and lockId at n + 1, which is what setLockId's fixed index 10 depends on.
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
				+ propertyList.length];
		System.arraycopy(fatherProperties, 0,
				newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0,
				newPropertyList, fatherProperties.length, propertyList.length);
		
		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0,
				newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0,
				newReferenceList, fatherReferences.length, referenceList.length);
		
		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0,
				newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0,
				newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// Publishes the merged description in the shared static field under the name
		// GlobalLockElem; later calls reuse it.
		elementTypeDescription = elementServices.createElementTypeDescription
		(
				newPropertyList, newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.UNDEFINED,
				"GlobalLockElem",
				false,
				15
		);
	}
	
	private void
	initArrays()
	{
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Unlike GlobalExtinguishingPinElem, this class allocates a reference list but no byte
		// array, matching its own descriptions.
		featureArray.referenceList = createList(REFERENCES_COUNT);
		
		initDerivedPropertiesArrays();
	}
	
	/**
	* Initializes the derived property arrays for this class.
	*/
	protected void
	initDerivedPropertiesArrays()
	{
		super.initDerivedPropertiesArrays();
		
		featureArray.booleanProperties[BOOLEAN_isAlwaysActive] = false;
		// Both defaults equal a fresh array's initial values; they are written after the parent's
		// defaults have been applied.
		featureArray.intProperties[INT_lockId] = 0;
	}
	
	/**
	* @return Returns the element type description of elements of this class.
	*/
	public ElementTypeDescription
	getElementTypeDescription()
	{
		return elementTypeDescription;
	}
	
	/**
	* @return Returns the element type description of elements of this class.
	*/
	public static ElementTypeDescription
	elementTypeDescription()
	{
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		
		return elementTypeDescription;
	}
	
	/**
	* @return Returns a copy of the super element names of this element.
	*/
	public String[]
	getSuperElements()
	{
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	
	public boolean
	getIsAlwaysActive()
	{
		return featureArray.booleanProperties[BOOLEAN_isAlwaysActive];
	}
	
	public int
	getLockId()
	{
		return featureArray.intProperties[INT_lockId];
	}
	
	public final boolean
	setLockId( int value )
	{
		synchronized (this)
		{
			// Nothing happens when the value is unchanged: no store, no notification, and the
			// method returns true. For example, calling setLockId(0) on a new element returns true
			// at once.
			if ( value!= featureArray.intProperties[INT_lockId] )
			{
				featureArray.intProperties[INT_lockId] = value;
				// Persists through the description at merged index 10, passing 10 again as the
				// second argument. This matches lockId only while the inherited list has nine
				// entries (9 + 1 = 10).
				if ( ! storePersistentValue(
						getElementTypeDescription().getPropertyList()[10],
						10) )
				{
					// The new value is already in the array when this returns false, and watches
					// are not notified.
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}
	
	public EposObjectId[]
	getInterlockingControls()
	{
		// Copies the interlockingControls list from referenceList into an EposObjectId array; an
		// empty list yields an empty array.
		return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[0], reference_interlockingControls);
	}
	
	/**
	 * Declares no commands beyond those of FC20Element.Commands.
	 */
	public interface Commands
		extends com.siemens.fsp.f20.mdgen.FC20Element.Commands
	{
	}
}
