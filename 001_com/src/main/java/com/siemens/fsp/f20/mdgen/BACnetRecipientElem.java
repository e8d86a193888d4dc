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
 * Element class BACnetRecipientElem.
 */
public class  BACnetRecipientElem extends FC20Element 
{
	
	///////////////////////////////////////////////////////////////////////////
	//
	// I n s t a n c e   V a r i a b l e s
	//
	// All properties using flat types (int|long|float|double) are stored in corresponding array.
	
	///////////////////////////////////////////////////////////////////////////
	//
	//  C o n s t a n t   D e f i n i t i o n s
	//
	//  Depending on the data element's property list, respective property indexes and property type offsets are defined.
	
	/** Number of properties of type integer. */
	private static final int INT_PROPERTIES_COUNT       = 5;
	
	/** Number of properties of type long. */
	private static final int LONG_PROPERTIES_COUNT      = 1;
	
	/** Number of properties of object type. */
	private static final int OBJECT_PROPERTIES_COUNT    = 7;
	
	/**  Offset of property recipientDeviceId in DS property list. */
	protected static final int INT_recipientDeviceId  = 3;
	
	/**  Offset of property recipientMacAddress in DS property list. */
	protected static final int OBJECT_recipientMacAddress = 6;
	
	/**  Offset of property recipientNetworkNbr in DS property list. */
	protected static final int INT_recipientNetworkNbr  = 4;
	
	
	/**
	 * Childgroup slots come only from the father, since this element adds no childgroups of its
	 * own.
	 */
	private static final int CHILD_GROUPS_COUNT = 2; 
	
	///////////////////////////////////////////////////////////////////////////
	//
	//  Superelements definition
	//  Note: strong reference to superelement names !
	//
	private static final String[] superElements =
		  new String[]{
		  			"BACnetRecipientElem",
		  			"ApplicationObjectInterface", 
					"ConfigurationAppendixableInterface", 
					"EposElement", 
					"FC20Element",
					"ReferenceableInterface",
					};
	
	///////////////////////////////////////////////////////////////////////////
	//
	//  Class specific data
	//
	
	/** elementTypeDescription contains the complete static element type description for this data element */
	private static ElementTypeDescription elementTypeDescription = null;
	
	
	
	///////////////////////////////////////////////////////////////////////////
	//
	//  C o n s t r u c t o r s
	//
	
	///////////////////////////////////////////////////////////////////////////
	//
	//  BACnetRecipientElem (initializer object)
	//
	/** Constructor using DsElementInitializerObject. 
	 * @param dsElementInitializerObject the DsElementInitializerObject
	 */
	protected BACnetRecipientElem(DsElementInitializerObject dsElementInitializerObject)
	{
		// featureArray must exist before initArrays runs.
		super(dsElementInitializerObject);
		
		// the following executes only once for the whole data element class
		if ( elementTypeDescription == null)
		{
			// Built once for all instances; the null check is unsynchronized.
			createElementTypeDescription();
		}
	}
	///////////////////////////////////////////////////////////////////////////
	//
	//  BACnetRecipientElem (initial)
	//
	/** Initial constructor using properties map only.
	 * @param propertiesAndReferences Map of properties and references to use for creating the element
	 * @throws QuickletException creation of an element failed
	 */
	public BACnetRecipientElem(Map propertiesAndReferences) throws QuickletException
	{
		// Order matters: description, then arrays, then map values.
		this(AbstractDsElement.dsElementInitializerObject);
		
		// Must run before setFields so the writes have arrays to land in.
		initArrays();
		
		// Map entries override the -1 and "" defaults.
		setFields(propertiesAndReferences);
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	//  BACnetRecipientElem (recover)
	//
	/** Constructor using a DecodeData struct.
	 * @param buffer DecodeData structure
	 * @throws QuickletException creation of an element failed
	 */
	public BACnetRecipientElem(DecodeData buffer) throws QuickletException
	{
		
		// Same order as the map constructor, with decoded values in place of map values.
		this(AbstractDsElement.dsElementInitializerObject);
		
		// Must run before decode, which writes into these arrays.
		initArrays();
		
		// Decoded values replace the defaults.
		decode(buffer);
		
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	//  BACnetRecipientElem  (default)
	//
	/** Constructor without initial values.
	 * @throws QuickletException creation of an element failed
	 */
	public BACnetRecipientElem() throws QuickletException
	{
		// Leaves the defaults: -1 for the ints and "" for the address.
		this(AbstractDsElement.dsElementInitializerObject);
		
		initArrays();
	}
	
	
	///////////////////////////////////////////////////////////////////////////
	//
	//  M e t h o d s
	//
	
	///////////////////////////////////////////////////////////////////////////
	//
	//  createElementTypeDescription
	//
	/** Creates the data element description. */
	private static void createElementTypeDescription()
	{
		// calls need to be stored here first for being able to execute try-catch
		PropertyDescription[] propertyList = new PropertyDescription[3];
		// No own references; the father's still carry over.
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		// No own childgroups; the combined list equals the father's.
		ChildGroupDescription[] childGroups = new ChildGroupDescription[0];
		
		// Failures are logged and rethrown, so the description stays null and is rebuilt on the
		// next attempt.
		try
		{
			// property list
			propertyList[0] =
				AbstractDsElement.elementServices.createPropertyDescription(

				"recipientDeviceId",             // name
				ElementPropertyType.INT,         // type
				FeatureCategory.PROCESS,  // category
				true,                   // length control
				true,                   // length control nested
				1,         // min
				1,       // max
				false,                    // array
				INT_recipientDeviceId,       // offset
				9,             // index
				int.class,                  // application data type
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null      //  default value
				);
			
			// Default "" matches the value set in initDerivedPropertiesArrays.
			propertyList[1] = 
			  AbstractDsElement.elementServices.createPropertyDescription(

			   "recipientMacAddress",             // name
			   ElementPropertyType.STRING,         // type
			   FeatureCategory.PROCESS,  // category
			   true,                   // length control
			   true,                   // length control nested
			   1,         // min
			   1,       // max
			   false,                    // array
			   OBJECT_recipientMacAddress,       // offset
			   10,             // index
			   (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass, // application data type
			   AbstractDsElement.elementServices.getFeatureCodecString(),
			   ""      //  default value
			    );
			// Index 11 is the value that setRecipientNetworkNbr passes to storePersistentValue.
			propertyList[2] = 
			  AbstractDsElement.elementServices.createPropertyDescription(
							   
							   "recipientNetworkNbr",             // name
							   ElementPropertyType.INT,         // type
							   FeatureCategory.PROCESS,  // category
							   true,                   // length control
							   true,                   // length control nested
							   1,         // min
							   1,       // max
							   false,                    // array
							   INT_recipientNetworkNbr,       // offset
							   11,             // index
							   int.class,                  // application data type       
							   AbstractDsElement.elementServices.getFeatureCodecInt(),
							   null      //  default value
							    );
			
			
			
		}
		catch (RuntimeException e)
		{
			
			// The message names this class so the log shows whose static setup failed.
			String msg = AbstractDsElement.getErrorMessage(
					AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] {"BACnetRecipientElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR,
					"BACnetRecipientElem",
					"static()",
					msg.toString());
			
			// Rethrown so a half-built description is never published.
			throw new RuntimeException(msg);
		}
		
		// The only command this element type declares.
		CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText, };
		
		// The father's property, reference and child group lists are copied and
		// this element's own lists are appended to them.

		// concatenation of property list
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		// Father properties come first so the own indexes 9 to 11 fall after them.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		// Inherited properties keep their original positions.
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		// Own properties start at fatherProperties.length.
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);


		// concatenation of reference list
		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		// Same size as the father's list, since referenceList is empty.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		// Father references keep their positions.
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		// Copies nothing while referenceList is empty.
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		// concatenation of child group list
		ChildGroupDescription[] fatherGroupList = FC20Element.elementTypeDescription().getChildGroupList();
		// Same size as the father's list, since childGroups is empty.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherGroupList.length + childGroups.length];
		// Father childgroups keep their positions.
		System.arraycopy(fatherGroupList, 0, newChildGroupList, 0, fatherGroupList.length);
		// Copies nothing while childGroups is empty.
		System.arraycopy(childGroups, 0, newChildGroupList, fatherGroupList.length, childGroups.length);
		
		// The trailing 15 is passed as given to the description factory.
		elementTypeDescription =
			elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.UNDEFINED,
				"BACnetRecipientElem",
				false,
				15
				);
		
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	//  initArrays
	//
	/**
	 * Creates and initializes the arrays to store the DS fields.
	 */
	private void initArrays()
	{
		// arrays sized for this element's properties and childgroups
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		// Array sizes must exceed the highest offsets, e.g. OBJECT_recipientMacAddress = 6 needs a
		// count of 7.
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		// Slot 6 holds the MAC address string.
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// Two childgroup slots, all of them the father's.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		
		// Called last, so the override chain fills arrays that already exist.
		initDerivedPropertiesArrays();
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	//  initDerivedPropertiesArrays
	//
	/**
	 * Initializes properties of this data element class.
	 */
	protected void initDerivedPropertiesArrays()
	{
		// The father fills its slots first; this class then sets its own.
		super.initDerivedPropertiesArrays();				
		
		// property initialization 
		
		featureArray.intProperties[INT_recipientDeviceId] = -1;
		// Not null, so setRecipientMacAddress can compare against the stored value.
		featureArray.objectProperties[OBJECT_recipientMacAddress] = "";
		featureArray.intProperties[INT_recipientNetworkNbr] = -1;
		
	}	
	
	
	
	///////////////////////////////////////////////////////////////////////////
	//
	//  E l e m e n t  T y p e  R e l a t e d  I n f o r m a t i o n
	//
	
	/** Returns the object's reference to the static element type description.
	 * @return ElementTypeDescription
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		// May be null if the construction that first built it failed.
		return elementTypeDescription;
	}
	
	
	/**
	 * Returns String[] of the supertypes names.
	 */
	public String[] getSuperElements()
	{
		// A copy, so the shared static array cannot be changed through the result.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return  arrayToReturn;
	}
	
	
	/**
	 * Returns reference to static ElementTypeDescription.
	 * As the ElementTypeDescription is always static per class, using this method is equivalent to
	 * calling <code>getElementTypeDescription()</code> on an instance of this class.
	 *
	 * @return ElementTypeDescription
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		// Allows access without an instance; same unsynchronized lazy build.
		if (  elementTypeDescription == null )
		{
			createElementTypeDescription();
		}
		
		return  elementTypeDescription;
	}
	
	///////////////////////////////////////////////////////////////////////////
	//
	//  P r o p e r t y  G e t t e r  M e t h o d s
	//
	
	
	/** Returns reference to recipientDeviceId.
	 * property object: IntegerType
	 * @return recipientDeviceId a value of type 'int'
	 */
	public int getRecipientDeviceId()
	{
		// -1 until set, per initDerivedPropertiesArrays.
		return featureArray.intProperties[INT_recipientDeviceId];
	}
	

	/** Returns reference to recipientMacAddress.
	 * property object: StringType
	 * @return recipientMacAddress StringType
	 */
	public  String getRecipientMacAddress()
	{
		// "" until set; never null through the shown setters, because value.equals fails on null
		// first.
		return (String)featureArray.objectProperties[OBJECT_recipientMacAddress];
	}
	
	/** Returns reference to recipientNetworkNbr.
	 * property object: IntegerType
	 * @return recipientNetworkNbr a value of type 'int'
	 */
	public int getRecipientNetworkNbr() 
	{
		// -1 until set.
		return featureArray.intProperties[INT_recipientNetworkNbr]; 
	}
	
	
	///////////////////////////////////////////////////////////////////////////
	//
	//  P r o p e r t y  S e t t e r  M e t h o d s
	//
	
	/**
	 * Sets a value to the recipientDeviceId variable of this class.
	 * If the value changes, it is stored persistently and watches are notified.
	 * @param value the new value to set
	 */
	public final boolean setRecipientDeviceId(int value)
	{
		// Locks the instance so the compare, write and persist run together.
		synchronized (this)
		{
			// An unchanged value skips persistence and notification but still returns true.
			if (value != featureArray.intProperties[INT_recipientDeviceId] )
			{
				featureArray.intProperties[INT_recipientDeviceId] = value;
				// Property-list position 9; on failure the new value stays in memory, watches are
				// not notified, and false is returned.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9],9))
					return false;
				// Runs only after a successful store.
				notifyElementWatches();
			}
			return true;
		}
	}

	/** Sets a value to the recipientMacAddress variable of this class.
	 * If the value changes, it is stored persistently and watches are notified.
	 * @param value the new value to set
	 */
	public final boolean setRecipientMacAddress(String value)
	{
		// Instance lock, the same one used by the other setters.
		synchronized (this)
		{
			// A null value throws NullPointerException here, before anything changes.
			if (!value.equals(featureArray.objectProperties[OBJECT_recipientMacAddress] ))
			{
				featureArray.objectProperties[OBJECT_recipientMacAddress] = value;
				// Position 10; the in-memory value stays changed even when the store fails.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[10],10))
					return false;
				// Runs only after a successful store.
				notifyElementWatches();
			}
			return true;
		}
	}
	
	
	/**
	 * Sets a value to the recipientNetworkNbr variable of this class.
	 * If the value changes, it is stored persistently and watches are notified.
	 * @param value the new value to set
	 */
	public final boolean setRecipientNetworkNbr(int value)
	{
		// Instance lock for compare, write and persist.
		synchronized (this)
		{
			// Unchanged values return true without storing.
			if (value != featureArray.intProperties[INT_recipientNetworkNbr] )
			{
				featureArray.intProperties[INT_recipientNetworkNbr] = value;
				// Position 11; a failed store returns false and keeps the new value in memory.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[11],11))
					return false;
				// Runs only after a successful store.
				notifyElementWatches();
			}
			return true;
		}
	}

	
	/**
	 * Cache for String.class, filled lazily in createElementTypeDescription.
	 */
	static Class stringClass;
	
	/**
	 * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
	 */
	static Class classForName(String className) {
		// Turns a missing class into an Error so static setup needs no checked handling.
		try {
			// Uses the caller's class loader.
			return Class.forName(className);
		}catch(ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

   /**
    * Command interface of this element.
    */
   public interface Commands extends FC20Element.Commands
	{
	}

}
