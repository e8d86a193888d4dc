package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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
 * Element class BACnetNotificationClassElem.
 */
public class  BACnetNotificationClassElem extends FC20Element implements BACnetStructuredViewInterface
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
	private static final int INT_PROPERTIES_COUNT       = 4;

	/** Number of properties of type long. */
	private static final int LONG_PROPERTIES_COUNT      = 1;

	/** Number of properties of object type. */
	private static final int OBJECT_PROPERTIES_COUNT    = 8;

	/**  Offset of property bacnetObjectInstanceNbr in DS property list. */
	protected static final int INT_bacnetObjectInstanceNbr  = 3;

	/**  Offset of property ackRequired in DS property list. */
	protected static final int OBJECT_booleanArray_ackRequired = 6;

	/**  Offset of property bacnetPriority in DS property list. */
	protected static final int OBJECT_intArray_bacnetPriority = 7;


	/**  Number of childgroups for this element. */
	private static final int CHILD_GROUPS_COUNT = 3;

	/**  Offset of childgroup recipients in DS childgroup list. */
	protected static final int childGroup_recipients = 2;

	///////////////////////////////////////////////////////////////////////////
	//
	//  Superelements definition
	//  Note: strong reference to superelement names !
	//
	private static final String[] superElements =
		new String[] 
		{					
			"BACnetNotificationClassElem", 
			"ApplicationObjectInterface",
			"BACnetStructuredViewInterface",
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
	//  BACnetNotificationClassElem (initializer object)
	//
	 /** Constructor using DsElementInitializerObject. 
	 * @param dsElementInitializerObject the DsElementInitializerObject
	 */
	protected BACnetNotificationClassElem(DsElementInitializerObject dsElementInitializerObject)
	{
		// The superclass constructor runs first, so featureArray exists before any subclass
		// constructor calls initArrays.
		super(dsElementInitializerObject);

		// the following executes only once for the whole data element class
		if ( elementTypeDescription == null)
		{
			// Lazy class-level setup: the shared description is built on the first instance and
			// reused by all later ones; the null check is not synchronized, so two concurrent
			// first constructions may each build it.
			createElementTypeDescription();
		}
	}
	///////////////////////////////////////////////////////////////////////////
	//
	//  BACnetNotificationClassElem (initial)
	//
	/** Initial constructor using properties map only.
	 * @param propertiesAndReferences Map of properties and references to use for creating the element
	 * @throws QuickletException creation of an element failed
	 */
	public BACnetNotificationClassElem(Map propertiesAndReferences) throws QuickletException
	{
		// Delegates to the protected constructor so the type description exists before the arrays
		// are sized and filled.
		this(AbstractDsElement.dsElementInitializerObject);

		// Arrays must be allocated before setFields writes into them, or the writes would hit null
		// arrays.
		initArrays();
		
		// Values from the map override the defaults that initArrays just set.
		setFields(propertiesAndReferences);
	}

	///////////////////////////////////////////////////////////////////////////
	//
	//  BACnetNotificationClassElem (recover)
	//
	/** Constructor using a DecodeData struct.
	 * @param buffer DecodeData structure
	 * @throws QuickletException creation of an element failed
	 */
	public BACnetNotificationClassElem(DecodeData buffer) throws QuickletException
	{

		// Same setup order as the map constructor: description, then arrays, then decoded values.
		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();

		// Decoding fills arrays that initArrays has already sized; reversing these two calls would
		// leave nothing to decode into.
		decode(buffer);

	}

	///////////////////////////////////////////////////////////////////////////
	//
	//  BACnetNotificationClassElem  (default)
	//
	/** Constructor without initial values.
	 * @throws QuickletException creation of an element failed
	 */
	public BACnetNotificationClassElem() throws QuickletException
	{
		// Leaves the element with the defaults set in initDerivedPropertiesArrays only.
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
		// Empty because this element adds no references of its own; the father's references still
		// carry over.
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		// One own childgroup, recipients, appended after the father's childgroups.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

		// Only property creation is guarded; a RuntimeException here is logged and rethrown, so
		// elementTypeDescription stays null and the next construction retries.
		try
		{
			// property list
			propertyList[0] = 
			  AbstractDsElement.elementServices.createPropertyDescription(
							   
							   "ackRequired",             // name
							   ElementPropertyType.BOOLEAN,         // type
							   FeatureCategory.CONFIG,  // category
							   false,                   // length control
							   false,                   // length control nested
							   3,         // min
							   3,       // max
							   true,                    // array
							   OBJECT_booleanArray_ackRequired,       // offset
							   9,             // index
							   boolean.class,                  // application data type       
							   AbstractDsElement.elementServices.getFeatureCodecBoolean(),
							   new boolean[]{true, true, false}      //  default value
							    );
			// Offsets name slots in intProperties or objectProperties, while the index (9, 10, 11)
			// is the property's position in the combined list, after the father's properties.
			propertyList[1] = 
			  AbstractDsElement.elementServices.createPropertyDescription(
							   
							   "bacnetObjectInstanceNbr",             // name
							   ElementPropertyType.INT,         // type
							   FeatureCategory.CONFIG,  // category
							   false,                   // length control
							   false,                   // length control nested
							   1,         // min
							   1,       // max
							   false,                    // array
							   INT_bacnetObjectInstanceNbr,       // offset
							   10,             // index
							   int.class,                  // application data type       
							   AbstractDsElement.elementServices.getFeatureCodecInt(),
							   null      //  default value
							    );
			// Array of exactly 3 ints (min = max = 3), defaulting to {3, 3, 10}.
			propertyList[2] = 
			  AbstractDsElement.elementServices.createPropertyDescription(
							   
							   "bacnetPriority",             // name
							   ElementPropertyType.INT,         // type
							   FeatureCategory.CONFIG,  // category
							   false,                   // length control
							   false,                   // length control nested
							   3,         // min
							   3,       // max
							   true,                    // array
							   OBJECT_intArray_bacnetPriority,       // offset
							   11,             // index
							   int.class,                  // application data type       
							   AbstractDsElement.elementServices.getFeatureCodecInt(),
							   new int[]{3, 3, 10}      //  default value
							    );


		}
		catch (RuntimeException e)
		{

			// The class name fills the message template so the log shows which element's static
			// setup failed.
			String msg = AbstractDsElement.getErrorMessage(
					 AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] {"BACnetNotificationClassElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR,
						   "BACnetNotificationClassElem",
						   "static()",
						   msg.toString());

			// Rethrown unchecked so construction fails instead of continuing with a partial
			// description.
			throw new RuntimeException(msg);
		}

		// Dynamic childgroup holding 0 to 20 BACnetDestinationElem children; childGroup_recipients
		// (2) must match its slot in CHILD_GROUPS_COUNT (3) and the father's childgroups.
		childGroupList[0] =
			AbstractDsElement.elementServices.
			createChildGroupDescription("recipients", // name inclusive childgroupname
										FeatureCategory.CONFIG,  // category
										"BACnetDestinationElem", // add element name
										true,    // dynamic
										0,    // childgroup Min
										20,    // childgroup Max
										true,   // array
										childGroup_recipients, 	// index of this childgroup in the elements childgroup list
										14,    // type index
										(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, //   interface
										AbstractDsElement.elementServices.getFeatureCodecChildGroup()
										);
		
		
		
		// The only command this element type declares.
		CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText, };
		
		// The father's property, reference and childgroup lists are copied and
		// this element's own lists are appended to them.
		
        // concatenation of property list
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // Father entries come first so the inherited indexes stay valid; own properties land after
        // them, where their index values point.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        // First copy keeps the father's properties at their original positions.
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        // Own properties start at fatherProperties.length.
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        
        // concatenation of reference list
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        // Sized to the father's length, since this element adds no references.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        // Father references keep their positions at the start.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        // Copies nothing while referenceList is empty.
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // concatenation of childgroup list
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        // One slot more than the father for the recipients group.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // Father childgroups keep their original positions.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        // The recipients group goes last, where childGroup_recipients must point.
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);		
        
		
		// The trailing 16 is passed as given to the description factory; only the call's argument
		// order ties it to meaning.
		elementTypeDescription =
			elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.BACNET_NOTIFICATION_CLASS,
				"BACnetNotificationClassElem",
				false,
				16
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
		// Array sizes must cover the father's slots as well as this element's offsets, e.g.
		// OBJECT_intArray_bacnetPriority = 7 needs OBJECT_PROPERTIES_COUNT of at least 8.
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		// Slots 6 and 7 hold ackRequired and bacnetPriority; they are not filled here.
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// Three childgroup slots, the last used by recipients.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		
		// Called last, after all arrays exist, so the override chain can write defaults into them.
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
		// The father fills its own slots first, then this class overrides or adds its own.
		super.initDerivedPropertiesArrays();
		
		// property initialization 
		
		featureArray.intProperties[INT_bacnetObjectInstanceNbr] = 0;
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
		// A copy, so callers cannot alter the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		// Copies the element type's name first, then its supertypes.
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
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
		// Lets callers get the description without creating an instance; same unsynchronized lazy
		// build as in the constructor.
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


	/** Returns a copy of ackRequired.
	 * @return ackRequired a value of type 'boolean[]'
	 */
	public boolean[] getAckRequired()
	{
		// Throws NullPointerException if the slot was never set, since initDerivedPropertiesArrays
		// does not fill it.
		int arrayLength = ((boolean[])featureArray.objectProperties[OBJECT_booleanArray_ackRequired]).length;
		boolean[] newArray = new boolean[arrayLength];
		// Returns a copy so changes to the result do not reach the stored array.
		System.arraycopy(featureArray.objectProperties[OBJECT_booleanArray_ackRequired], 0, newArray, 0, arrayLength);
		return newArray;
	}
	
	/** Returns reference to bacnetObjectInstanceNbr.
	 * property object: IntegerType
	 * @return bacnetObjectInstanceNbr a value of type 'int'
	 */
	public int getBacnetObjectInstanceNbr()
	{
		// Defaults to 0 from initDerivedPropertiesArrays.
		return featureArray.intProperties[INT_bacnetObjectInstanceNbr];
	}
	
	/** Returns a copy of bacnetPriority.
	 * @return bacnetPriority a value of type 'int[]'
	 */
	public int[] getBacnetPriority()
	{
		// Same as getAckRequired: fails with NullPointerException on an unset slot, and returns a
		// copy.
		int arrayLength = ((int[])featureArray.objectProperties[OBJECT_intArray_bacnetPriority]).length;
		int[] newArray = new int[arrayLength];
		System.arraycopy(featureArray.objectProperties[OBJECT_intArray_bacnetPriority], 0, newArray, 0, arrayLength);
		return newArray;
	}	
	///////////////////////////////////////////////////////////////////////////
	//
	//  C h i l d g r o u p   G e t t e r   M e t h o d s
	//
	
	/**
	 * Gets the recipients.
	 * @return array containing references to BACnetDestinationElem - Elements
	 */
	public BACnetDestinationElem[] getRecipients()
	{
		// The typed empty array sets the runtime type of the result, so the cast holds.
		return (BACnetDestinationElem[]) featureArray.childGroupList.toArray(new BACnetDestinationElem[0], childGroup_recipients);
	}
	
	/**
	 * Adds a child at childgroup recipients.
	 * @return value returned by addChild
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int addToRecipients(BACnetDestinationElem child) 
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Uses the static accessor, which builds the description if it is still missing.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_recipients));
	}
	
	/**
	 * Removes a child at childgroup recipients.
	 * @return value returned by removeChild
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int removeFromRecipients(BACnetDestinationElem child) 
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Same childgroup description as addToRecipients, so additions and removals target the
		// same group.
		return  removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_recipients));
	}

	
	/**
	 * Cache for the childgroup interface class, set on first use in createElementTypeDescription.
	 */
	static Class dsElementClass;

	/**
	 * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
	 */
	static Class classForName(String className) {
		// Turns the checked exception into an Error, so callers in static initialisation need no
		// try block.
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
   public interface Commands extends BACnetStructuredViewInterface.Commands, FC20Element.Commands
	{
	}

}
