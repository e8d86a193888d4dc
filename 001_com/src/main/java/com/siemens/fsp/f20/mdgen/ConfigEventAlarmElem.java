/*
 * Defines a configurable element type that holds four lists of alarm indication devices (global or
 * local, manned or unmanned), five alarming-type enum values and an event category, all kept as
 * slots in the inherited featureArray. One static ElementTypeDescription is built lazily, either
 * by the first constructor call or by the first call of elementTypeDescription(). It appends this
 * type's ten property descriptions after those of FC20Element. Each public constructor first runs
 * the protected one, then sizes featureArray through initArrays, and only after that fills values
 * from a property map or from DecodeData. Getters read slots directly and copy arrays; setters
 * compare, copy, persist and notify watches while holding the object's lock.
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
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Arrays;
import java.util.Map;

public class ConfigEventAlarmElem extends FC20Element
{
/* -------------------------- properties ------------------------------------------------------------------------------ */

	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	/**
	 * Must exceed the highest OBJECT_ slot index used below: slots run from 6 to 15, so 16 entries
	 * make index 15 the last valid one.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 16;
	/**
	 * Slot indices into featureArray.objectProperties, each also passed to
	 * createPropertyDescription so the description and the accessors address the same slot; slots
	 * 6 to 9 hold IRIndication arrays, 10 to 15 hold single values.
	 */
	protected static final int OBJECT_IRIndicationArray_alarmingDevicesGlobalManned = 6;
	protected static final int OBJECT_IRIndicationArray_alarmingDevicesGlobalUnmanned = 7;
	protected static final int OBJECT_IRIndicationArray_alarmingDevicesLocalManned = 8;
	protected static final int OBJECT_IRIndicationArray_alarmingDevicesLocalUnmanned = 9;
	protected static final int OBJECT_alarmingTypeChamber = 10;
	protected static final int OBJECT_alarmingTypeManned = 11;
	protected static final int OBJECT_alarmingTypeNeural = 12;
	protected static final int OBJECT_alarmingTypeThermal = 13;
	protected static final int OBJECT_alarmingTypeUnmanned = 14;
	protected static final int OBJECT_eventCategory = 15;


/* ------------------------------------ child groups ------------------- - - - - - - - */
	private static final int CHILD_GROUPS_COUNT = 2; 

/* -------------------------- element type stuff -------------------------------- */	
 	private static final String[] superElements = { 
 		"ConfigEventAlarmElem",
 		"ApplicationObjectInterface",
 		"ConfigurationAppendixableInterface",
 		"EposElement",
 		"FC20Element",
 		"ReferenceableInterface"};
					
	/**
	 * Shared by all instances; null until createElementTypeDescription assigns it, after which the
	 * constructor and elementTypeDescription() skip rebuilding it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

/* -------------------------------------------------------------------- - - */

 	protected ConfigEventAlarmElem( DsElementInitializerObject dsei )
 	{
 		super(dsei);
		// The super constructor has already run here; the null test skips the build once the
		// static field has been set by an earlier instance.
		if ( elementTypeDescription == null )
			createElementTypeDescription();
 	}


	/**
     * PropertyList constructor.
     */
    public ConfigEventAlarmElem( Map pL ) throws QuickletException
    {
        this( dsElementInitializerObject );  //to call correct constructor in subclasses, too
        // initArrays must come before setFields, since setFields writes values into the arrays it
        // allocates.
        initArrays();
        setFields( pL ); //set values out of PropertyList
    }


    /**
     * DecodeData constructor.
     */
    public ConfigEventAlarmElem( DecodeData ds ) throws QuickletException
    {
        this( dsElementInitializerObject );  //to call correct constructor in subclasses, too
        initArrays();
        // As in the map constructor, the arrays are allocated before decode writes into them.
        decode( ds ); //decode from DecodeData
    }
    
	public ConfigEventAlarmElem( ) throws QuickletException
    {
        this( dsElementInitializerObject );  //to call correct constructor in subclasses, too
        // Yields an element with sized arrays but no values read in, as neither setFields nor
        // decode is called.
        initArrays();
    }


	/**
	 * Builds the shared type description from ten own property descriptions, no own references or
	 * child groups, and one command, merged with FC20Element's lists; the setters index into its
	 * property list, so it must exist before they run.
	 */
	private static void createElementTypeDescription() {
		PropertyDescription[] pds;
		ReferenceDescription[] rds;
		ChildGroupDescription[] cgds;
		PropertyDescription[] epds;
		PropertyDescription[] epds2;
		// Filled in order pds[0] to pds[9]; each call names the object slot (e.g.
		// OBJECT_alarmingTypeChamber, 10) and a position number (13), and the numbers 9 to 12 and
		// 18 reappear as the list indices used by the setters.
		pds =  new PropertyDescription[10];
		rds = new ReferenceDescription[0];
		cgds =  new ChildGroupDescription[0];
		try{
			// The ternary loads IRIndication's Class on the first call and caches it in
			// irIndicationClass, so the next three calls reuse it. The device-list properties pass
			// 0 and 30 where the single-value ones pass 1 and 1, and each gets the two-element
			// IRIndication array as its last argument.
			pds[0] = elementServices.createPropertyDescription("alarmingDevicesGlobalManned", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 0, 30, true, OBJECT_IRIndicationArray_alarmingDevicesGlobalManned, 9, irIndicationClass == null ? irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication") : irIndicationClass, elementServices.getFeatureCodecEnum(), new IRIndication[] { com.siemens.fsp.epos.tl.IRIndication.SOUNDER_INTERNAL, com.siemens.fsp.epos.tl.IRIndication.SOUNDER_NAC_LOCAL } ); 
			pds[1] = elementServices.createPropertyDescription("alarmingDevicesGlobalUnmanned", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 0, 30, true, OBJECT_IRIndicationArray_alarmingDevicesGlobalUnmanned, 10, irIndicationClass == null ? irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication") : irIndicationClass, elementServices.getFeatureCodecEnum(), new IRIndication[] { com.siemens.fsp.epos.tl.IRIndication.SOUNDER_INTERNAL, com.siemens.fsp.epos.tl.IRIndication.SOUNDER_NAC_LOCAL } ); 
			pds[2] = elementServices.createPropertyDescription("alarmingDevicesLocalManned", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 0, 30, true, OBJECT_IRIndicationArray_alarmingDevicesLocalManned, 11, irIndicationClass == null ? irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication") : irIndicationClass, elementServices.getFeatureCodecEnum(), new IRIndication[] { com.siemens.fsp.epos.tl.IRIndication.SOUNDER_INTERNAL, com.siemens.fsp.epos.tl.IRIndication.SOUNDER_NAC_LOCAL } ); 
			pds[3] = elementServices.createPropertyDescription("alarmingDevicesLocalUnmanned", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 0, 30, true, OBJECT_IRIndicationArray_alarmingDevicesLocalUnmanned, 12, irIndicationClass == null ? irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication") : irIndicationClass, elementServices.getFeatureCodecEnum(), new IRIndication[] { com.siemens.fsp.epos.tl.IRIndication.SOUNDER_INTERNAL, com.siemens.fsp.epos.tl.IRIndication.SOUNDER_NAC_LOCAL } ); 
			// The first use of alarmingTypeEnumClass caches AlarmingTypeEnum's Class for pds[5] to
			// pds[8]; the last argument differs per property, e.g. NOT_USED here, DELAY for manned
			// and GLOBAL for unmanned.
			pds[4] = elementServices.createPropertyDescription("alarmingTypeChamber", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_alarmingTypeChamber, 13, alarmingTypeEnumClass == null ? alarmingTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum") : alarmingTypeEnumClass, elementServices.getFeatureCodecEnum(), com.siemens.fsp.f20.mdgen.AlarmingTypeEnum.NOT_USED); 
			pds[5] = elementServices.createPropertyDescription("alarmingTypeManned", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_alarmingTypeManned, 14, alarmingTypeEnumClass == null ? alarmingTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum") : alarmingTypeEnumClass, elementServices.getFeatureCodecEnum(), com.siemens.fsp.f20.mdgen.AlarmingTypeEnum.DELAY); 
			pds[6] = elementServices.createPropertyDescription("alarmingTypeNeural", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_alarmingTypeNeural, 15, alarmingTypeEnumClass == null ? alarmingTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum") : alarmingTypeEnumClass, elementServices.getFeatureCodecEnum(), com.siemens.fsp.f20.mdgen.AlarmingTypeEnum.NOT_USED); 
			pds[7] = elementServices.createPropertyDescription("alarmingTypeThermal", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_alarmingTypeThermal, 16, alarmingTypeEnumClass == null ? alarmingTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum") : alarmingTypeEnumClass, elementServices.getFeatureCodecEnum(), com.siemens.fsp.f20.mdgen.AlarmingTypeEnum.NOT_USED); 
			pds[8] = elementServices.createPropertyDescription("alarmingTypeUnmanned", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_alarmingTypeUnmanned, 17, alarmingTypeEnumClass == null ? alarmingTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum") : alarmingTypeEnumClass, elementServices.getFeatureCodecEnum(), com.siemens.fsp.f20.mdgen.AlarmingTypeEnum.GLOBAL); 
			// The only property here using ElementPropertyType.EVENTCATEGORY and the
			// event-category codec instead of the enum codec.
			pds[9] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_eventCategory, 18, eventCategoryClass == null ? eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass, elementServices.getFeatureCodecEventCategory(), com.siemens.fsp.epos.tl.EventCategory.UNDEFINED); 
		} 

		catch(RuntimeException re) {
			// A RuntimeException from any description call is logged with the element name and
			// rethrown, so elementTypeDescription stays null and the next construction tries the
			// build again. A missing class arrives only as NoClassDefFoundError from classForName,
			// which is an Error and is not caught by this block.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ConfigEventAlarmElem" }, re);
			log.logp(Level.ERROR, "ConfigEventAlarmElem", "static()", msg.toString());
			throw new RuntimeException(msg.toString());
		}


		// The single command of this element type, passed as cis to createElementTypeDescription.
		CommandInfo cis[] = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

		// concatenate properties of super elements to properties of this element
		epds = FC20Element.elementTypeDescription().getPropertyList();
		epds2 = new PropertyDescription[epds.length + pds.length];
		System.arraycopy(epds, 0, epds2, 0, epds.length);
		System.arraycopy(pds, 0, epds2, epds.length, pds.length);

		// concatenate references of super elements to references of this element
		ReferenceDescription[] erds = FC20Element.elementTypeDescription().getReferenceList();
		// rds is empty, so erds2 holds the same entries as the inherited reference list; the same
		// holds for the child groups below, where cgds is empty.
		ReferenceDescription[] erds2 = new ReferenceDescription[erds.length + rds.length];
		System.arraycopy(erds, 0, erds2, 0, erds.length);
		System.arraycopy(rds, 0, erds2, erds.length, rds.length);

		// concatenate childgroups of super elements to childgroups of this element
		ChildGroupDescription[] ecgds = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] ecgds2 = new ChildGroupDescription[ecgds.length + cgds.length];
		System.arraycopy(ecgds, 0, ecgds2, 0, ecgds.length);
		System.arraycopy(cgds, 0, ecgds2, ecgds.length, cgds.length);

		// Assigning the static field is the final step, so a failure anywhere above leaves it
		// null.
		elementTypeDescription = elementServices.createElementTypeDescription(epds2, erds2, ecgds2, cis, Discipline.FIRE, ElementCategory.UNDEFINED, "ConfigEventAlarmElem", false, 22);
	}
 	
/* -------------------------------------------------------------------------- */	
	private void initArrays()
	{
		// Sizes the per-instance arrays from the counts above; they must exist before any accessor
		// or setter touches featureArray.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}
/* -------------------------------------------------------------------------- */	
	public ElementTypeDescription getElementTypeDescription() 
	{
		// Returns the shared static description, which any completed constructor has built if it
		// was missing.
		return elementTypeDescription;
	}
/*--------------------------------------------------------------------------- */	
	public static ElementTypeDescription elementTypeDescription() 
	{
		// Static entry point for callers without an instance; it builds the description on demand
		// in the same way as the constructor.
		if ( elementTypeDescription == null )
	   		createElementTypeDescription();
		return elementTypeDescription;
	}
/*--------------------------------------------------------------------------- */
	public String[] getSuperElements()
	{
		// Returns a copy, so a caller changing the array cannot alter the static list that all
		// instances share.
		final String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	

/* ----------------- accessors -------------------------------------------- */
	public IRIndication[] getAlarmingDevicesGlobalManned()
	{
		// The stored array is copied into a new one of equal length, so callers cannot change the
		// element's state except through a setter, which is where persistence and watch
		// notification happen.
		final IRIndication[] featureGetValueArrayToReturn = new IRIndication[ ( (IRIndication[])featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesGlobalManned] ) .length];
		System.arraycopy(featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesGlobalManned], 0, featureGetValueArrayToReturn, 0, featureGetValueArrayToReturn.length);
		return featureGetValueArrayToReturn;
	}

	/**
	 * Same copying scheme as getAlarmingDevicesGlobalManned, for slot 7.
	 */
	public IRIndication[] getAlarmingDevicesGlobalUnmanned()
	{
		final IRIndication[] featureGetValueArrayToReturn = new IRIndication[ ( (IRIndication[])featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesGlobalUnmanned] ) .length];
		System.arraycopy(featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesGlobalUnmanned], 0, featureGetValueArrayToReturn, 0, featureGetValueArrayToReturn.length);
		return featureGetValueArrayToReturn;
	}

	/**
	 * Same copying scheme, for slot 8.
	 */
	public IRIndication[] getAlarmingDevicesLocalManned()
	{
		final IRIndication[] featureGetValueArrayToReturn = new IRIndication[ ( (IRIndication[])featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesLocalManned] ) .length];
		System.arraycopy(featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesLocalManned], 0, featureGetValueArrayToReturn, 0, featureGetValueArrayToReturn.length);
		return featureGetValueArrayToReturn;
	}

	/**
	 * Same copying scheme, for slot 9.
	 */
	public IRIndication[] getAlarmingDevicesLocalUnmanned()
	{
		final IRIndication[] featureGetValueArrayToReturn = new IRIndication[ ( (IRIndication[])featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesLocalUnmanned] ) .length];
		System.arraycopy(featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesLocalUnmanned], 0, featureGetValueArrayToReturn, 0, featureGetValueArrayToReturn.length);
		return featureGetValueArrayToReturn;
	}

	/**
	 * Returns the stored enum value cast from its slot, with no copy.
	 */
	public AlarmingTypeEnum getAlarmingTypeChamber()
	{
		return (AlarmingTypeEnum)featureArray.objectProperties[OBJECT_alarmingTypeChamber];
	}

	public AlarmingTypeEnum getAlarmingTypeManned()
	{
		return (AlarmingTypeEnum)featureArray.objectProperties[OBJECT_alarmingTypeManned];
	}

	public AlarmingTypeEnum getAlarmingTypeNeural()
	{
		return (AlarmingTypeEnum)featureArray.objectProperties[OBJECT_alarmingTypeNeural];
	}

	public AlarmingTypeEnum getAlarmingTypeThermal()
	{
		return (AlarmingTypeEnum)featureArray.objectProperties[OBJECT_alarmingTypeThermal];
	}

	public AlarmingTypeEnum getAlarmingTypeUnmanned()
	{
		return (AlarmingTypeEnum)featureArray.objectProperties[OBJECT_alarmingTypeUnmanned];
	}

	public EventCategory getEventCategory()
	{
		// Returns the stored EventCategory from slot 15, with no copy.
		return (EventCategory)featureArray.objectProperties[OBJECT_eventCategory];
	}

/* ---------------------------- mutators -------------------------------------------- */
	public final boolean setAlarmingDevicesGlobalManned(IRIndication[] featureSetValueArrayToSet)
	{
	  // The lock on this covers compare, write, persist and notify, so concurrent setters on the
	  // same element do not interleave.
	  synchronized (this)
	  {
		// Arrays.equals compares element by element, so an equal array with a different identity
		// changes nothing and returns true without persisting or notifying.
		if ( !  ( Arrays.equals( featureSetValueArrayToSet, (IRIndication[])  featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesGlobalManned] ) ) )
		{
			// The caller's array is copied, so later changes to it do not reach the element.
			final IRIndication[] featureSetValueArrayToSetClone = new IRIndication[featureSetValueArrayToSet.length];
			System.arraycopy(featureSetValueArrayToSet, 0, featureSetValueArrayToSetClone, 0, featureSetValueArrayToSetClone.length);
			featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesGlobalManned] = featureSetValueArrayToSetClone;
			// Persists using the description at list index 9, the position number given to
			// alarmingDevicesGlobalManned in createElementTypeDescription; on failure it returns
			// false with the new value already in the slot and no watches notified.
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9))
			{
				return false;
			}
			// Watches hear of the change only after a successful store.
			notifyElementWatches();
		}
	  }
	  // Also reached when the value was unchanged.
	  return true;
	}
	/**
	 * Same steps as setAlarmingDevicesGlobalManned, for slot 7 and list index 10.
	 */
	public final boolean setAlarmingDevicesGlobalUnmanned(IRIndication[] featureSetValueArrayToSet)
	{
	  synchronized (this)
	  {
		if ( !  ( Arrays.equals( featureSetValueArrayToSet, (IRIndication[])  featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesGlobalUnmanned] ) ) )
		{
			final IRIndication[] featureSetValueArrayToSetClone = new IRIndication[featureSetValueArrayToSet.length];
			System.arraycopy(featureSetValueArrayToSet, 0, featureSetValueArrayToSetClone, 0, featureSetValueArrayToSetClone.length);
			featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesGlobalUnmanned] = featureSetValueArrayToSetClone;
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[10], 10))
			{
				return false;
			}
			notifyElementWatches();
		}
	  }
	  return true;
	}
	/**
	 * Same steps, for slot 8 and list index 11.
	 */
	public final boolean setAlarmingDevicesLocalManned(IRIndication[] featureSetValueArrayToSet)
	{
	  synchronized (this)
	  {
		if ( !  ( Arrays.equals( featureSetValueArrayToSet, (IRIndication[])  featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesLocalManned] ) ) )
		{
			final IRIndication[] featureSetValueArrayToSetClone = new IRIndication[featureSetValueArrayToSet.length];
			System.arraycopy(featureSetValueArrayToSet, 0, featureSetValueArrayToSetClone, 0, featureSetValueArrayToSetClone.length);
			featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesLocalManned] = featureSetValueArrayToSetClone;
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[11], 11))
			{
				return false;
			}
			notifyElementWatches();
		}
	  }
	  return true;
	}
	/**
	 * Same steps, for slot 9 and list index 12.
	 */
	public final boolean setAlarmingDevicesLocalUnmanned(IRIndication[] featureSetValueArrayToSet)
	{
	  synchronized (this)
	  {
		if ( !  ( Arrays.equals( featureSetValueArrayToSet, (IRIndication[])  featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesLocalUnmanned] ) ) )
		{
			final IRIndication[] featureSetValueArrayToSetClone = new IRIndication[featureSetValueArrayToSet.length];
			System.arraycopy(featureSetValueArrayToSet, 0, featureSetValueArrayToSetClone, 0, featureSetValueArrayToSetClone.length);
			featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesLocalUnmanned] = featureSetValueArrayToSetClone;
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[12], 12))
			{
				return false;
			}
			notifyElementWatches();
		}
	  }
	  return true;
	}
	/**
	 * Uses equals instead of Arrays.equals and stores the reference without copying, as the value
	 * is a single object; it persists at list index 18.
	 */
	public final boolean setEventCategory(EventCategory featureSetValue)
	{
	  synchronized (this)
	  {
		// featureSetValue is the receiver of equals, so a null argument throws
		// NullPointerException before anything changes.
		if ( ( !featureSetValue.equals( featureArray.objectProperties[OBJECT_eventCategory] ) ) )
		{
			featureArray.objectProperties[OBJECT_eventCategory] = featureSetValue;
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[18], 18))
			{
				return false;
			}
			notifyElementWatches();
		}
	  }
	  return true;
	}
	
//	Class objects for reflection call
	static Class irIndicationClass; 

	/**
	 * Cached Class objects, null until the first createElementTypeDescription call assigns them
	 * through its ternaries.
	 */
	static Class alarmingTypeEnumClass; 

	static Class eventCategoryClass; 
/* -------------------------- get java.lang.Class by class name ---------------- */
	static Class classForName(String className) {
		try {
			// ClassNotFoundException is rethrown as NoClassDefFoundError carrying only its
			// message, so callers need no checked-exception handling.
			return Class.forName(className);
		}
		catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
 
	/**
	 * This interface provides an accessor for all commands.
	 */
	 public interface Commands
	 extends FC20Element.Commands
	 {
	 }
}
