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
 * BACnet command element of a multistate value command area.<br>
 * Adds the properties <code>bacnetObjectName</code>, <code>numberOfStates</code>, <code>presentValue</code>
 * and <code>presentValueMVCommandArea</code> to the properties of {@link BACnetCommandElem}.
 */
public class BACnetCommandAreaElem extends BACnetCommandElem implements BACnetMultistateValueCommandAreaInterface
{

    /**
     * Object slots 0 to 5 belong to BACnetCommandElem (OBJECT_PROPERTIES_COUNT 6 there), so the
     * own object properties start at 6 and 7.
     */
    protected static final int OBJECT_bacnetObjectName  = 6;

    /**
     * Int slots 0 to 2 belong to BACnetCommandElem (INT_PROPERTIES_COUNT 3 there), so the own int
     * properties take slots 3 and 4.
     */
    protected static final int INT_numberOfStates  = 3;

    protected static final int INT_presentValue  = 4;

    protected static final int OBJECT_presentValueMVCommandArea  = 7;

	/**
	 * Array sizes are the super type's counts plus the own properties: 6 + 2 object slots = 8, 3 +
	 * 2 int slots = 5; the long and child group counts stay as in BACnetCommandElem.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 8;
	private static final int INT_PROPERTIES_COUNT = 5;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int CHILD_GROUPS_COUNT = 2;

	/**
	 * Names of this type and every type above it; getSuperElements hands out copies so callers
	 * cannot change this array.
	 */
	private static final String[] superElements =
	{
		"BACnetCommandAreaElem",
		"ApplicationObjectInterface",
		"BACnetCommandElem",
		"BACnetMultistateValueCommandAreaInterface",
		"BACnetMultistateValueCommandInterface",
		"BACnetMultistateValueInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface"
	};



    public interface Commands extends BACnetCommandElem.Commands, BACnetMultistateValueCommandAreaInterface.Commands
    {
    }
    
    /**
     * Built lazily by createElementTypeDescription; the null check and the assignment are not
     * synchronized, so two first callers may each build a description and the last assignment
     * wins.
     */
    private static ElementTypeDescription elementTypeDescription        = null;

	/**
	* creates the element and the element type description, if not yet done.
	*
	* @param dsElementInitializerObject the initializer object passed to the super class
	*/

	protected BACnetCommandAreaElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);

		// The super constructor has already ensured the BACnetCommandElem description, which
		// createElementTypeDescription appends to.
		if (elementTypeDescription == null)
        {
			createElementTypeDescription();
        }
    }

	/**
	* creates the element from persisted properties and references.
	*
	* @param propertiesAndReferences persisted properties and reference targets of this object
	*
	* @exception QuickletException
	*               if the object could not be created
	*/

    public BACnetCommandAreaElem(Map propertiesAndReferences) throws QuickletException
    {
		// Arrays are allocated after this(...) returns, so the super constructors run before any
		// feature array of this size exists.
		this(AbstractDsElement.dsElementInitializerObject);

		// initArrays must run before setFields, which writes into the arrays sized here.
		initArrays();
		setFields(propertiesAndReferences);
    }

	/**
	* creates the element from decoded data.
	*
	* @param decoder decoded frame to be used for field initialization
	*
	* @exception QuickletException
	*               if the object could not be created
	*/

    public BACnetCommandAreaElem(DecodeData decoder) throws QuickletException
    {
		this(AbstractDsElement.dsElementInitializerObject);

		// The arrays must exist before decode fills them from the frame.
		initArrays();
		decode(decoder);
    }

    /**
	* standard constructor for initialization with defaults.
	*
	* @exception QuickletException
	*               if the object could not be created
	*/

    public BACnetCommandAreaElem() throws QuickletException
    {
		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
    }

	/**
	* creates the element type description from the own property descriptions
	* appended to those of {@link BACnetCommandElem}.
    *
    * @see ElementTypeDescription
    */

	private static void createElementTypeDescription()
	{
        // Only the own additions; they are appended after the property list of BACnetCommandElem,
        // so the index constants must stay consistent with the super type's slot counts.
        final PropertyDescription[] propertyList;
        ReferenceDescription[] referenceList;
        ChildGroupDescription[] childGroupList;

		//* create property descriptors *//

		try
		{
			// Each description's index argument must match the slot constant used by the getters,
			// and its type must match the array kind: INT into intProperties, STRING and ENUM into
			// objectProperties.
			propertyList = new PropertyDescription[]
			{
				 // bacnetObjectName [obj = #6]
				 AbstractDsElement.elementServices.createPropertyDescription
				 (
					"bacnetObjectName",
					ElementPropertyType.STRING,
					FeatureCategory.CONFIG,
					false,  // !<List>
					false,  // !<Dive>
					1,
					1,
                    false, // !Constant
					OBJECT_bacnetObjectName,
					9,
					String.class,
					AbstractDsElement.elementServices.getFeatureCodecString(),
					"" // default value
				 ),
				// numberOfStates [int = #3]
				 AbstractDsElement.elementServices.createPropertyDescription
				 (
					"numberOfStates",
					ElementPropertyType.INT,
					FeatureCategory.CONFIG,
					false,  // !<List>
					false,  // !<Dive>
					1,
					1,
                    false, // !Constant
					INT_numberOfStates,
					10,
					int.class,
					AbstractDsElement.elementServices.getFeatureCodecInt(),
					null // default value
				 ),
				// presentValue [int = #4]
				 AbstractDsElement.elementServices.createPropertyDescription
				 (
					"presentValue",
					ElementPropertyType.INT,
					FeatureCategory.PROCESS,
					false,  // !<List>
					true,
					1,
					1,
                    false, // !Constant
					INT_presentValue,
					11,
					int.class,
					AbstractDsElement.elementServices.getFeatureCodecInt(),
					null // default value
				 ),
				// presentValueMVCommandArea [obj = #7]
				 AbstractDsElement.elementServices.createPropertyDescription
				 (
					"presentValueMVCommandArea",
					ElementPropertyType.ENUM,
					FeatureCategory.CONFIG,
					false,  // !<List>
					false,  // !<Dive>
					1,
					1,
                    false, // !Constant
					OBJECT_presentValueMVCommandArea,
					12,
					MVCommandAreaEnum.class,
					AbstractDsElement.elementServices.getFeatureCodecEnum(),
					MVCommandAreaEnum.NONE // default value
				 )
			};
        }
		catch (RuntimeException rex)
		{
			// A RuntimeException from building a description is logged and rethrown, so the type
			// description stays null and the next call retries the build.
			final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"BACnetCommandAreaElem"}, rex);

    		log.logp(Level.ERROR, "BACnetCommandAreaElem", "static()", msg.toString());

            // let the class initialization fail
            throw new RuntimeException(msg);
		}

		//* create list of references *//

		referenceList = new ReferenceDescription[0];

		//* create list of child groups *//

		childGroupList = new ChildGroupDescription[0];

    	//* commands of this element *//

		final CommandInfo[] commandInfos =
		{
			CommandPoolImpl.rqSetCustomerText
		};

		//* final steps: append to the super type's lists *//

		// prepare derivation
		final PropertyDescription[] propertyDescriptions = BACnetCommandElem.elementTypeDescription().getPropertyList();
		// Super properties come first and keep their positions; the own ones follow, e.g. n super
		// entries plus 4 own give n + 4 entries.
		final PropertyDescription[] newPropertyList = new PropertyDescription[propertyDescriptions.length + propertyList.length];

		System.arraycopy(propertyDescriptions, 0, newPropertyList, 0, propertyDescriptions.length);
		System.arraycopy(propertyList, 0, newPropertyList, propertyDescriptions.length, propertyList.length);

		// prepare referencelist
		final ReferenceDescription[] superReferenceDescriptions = BACnetCommandElem.elementTypeDescription().getReferenceList();
		// The own reference list is empty, so this is a copy of the super list in a new array.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[superReferenceDescriptions.length + referenceList.length];

		System.arraycopy(superReferenceDescriptions, 0, newReferenceList, 0, superReferenceDescriptions.length);
		System.arraycopy(referenceList, 0, newReferenceList, superReferenceDescriptions.length, referenceList.length);

		// prepare childgrouplist
		final ChildGroupDescription[] superChildGroupDescriptions = BACnetCommandElem.elementTypeDescription().getChildGroupList();
		// The own child group list is empty, so this is a copy of the super list;
		// CHILD_GROUPS_COUNT stays 2 to match.
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[superChildGroupDescriptions.length + childGroupList.length];

		System.arraycopy(superChildGroupDescriptions, 0, newChildGroupList, 0, superChildGroupDescriptions.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, superChildGroupDescriptions.length, childGroupList.length);

		// derivation main step
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription
		  (
		  	newPropertyList,
		  	newReferenceList,
		  	newChildGroupList,
		  	commandInfos,
			Discipline.FIRE,
		  	ElementCategory.BACNET_BLOCK_CMD,
		  	"BACnetCommandAreaElem",  // the class name
		  	false,
		  	16
		  );
	}

	/**
	 * Replaces any arrays a super constructor allocated with ones big enough for the own slots,
	 * then fills derived defaults.
	 */
	private void initArrays()
	{
		featureArray.intProperties    	= new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties   	= new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties 	= new Object[OBJECT_PROPERTIES_COUNT];
		// Rebuilt as well, so the child groups start empty in the array set of this element.
		featureArray.childGroupList 	= createList(CHILD_GROUPS_COUNT);

		initDerivedPropertiesArrays();
	}

	protected void initDerivedPropertiesArrays()
	{
		// Super defaults go first into the fresh arrays; the own defaults then fill slots 3 and 4.
		super.initDerivedPropertiesArrays();

    		// An area element starts with 6 states; the panel element uses 9.
    		featureArray.intProperties[INT_numberOfStates]                  = 6;

    		// Present value starts at 1, not at the array's zero default.
    		featureArray.intProperties[INT_presentValue]                    = 1;

    }

	/**
	* queries the elementTypeDescription of this type.
	*
	* @return elementTypeDescription
	*
	* @see ElementTypeDescription
	*/

	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	/**
	* static version of getElementTypeDescription, creates the description on first use.
	*
	* @see ElementTypeDescription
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
	* returns a copy of the names of this element and its super types.
	*/

	public String[] getSuperElements()
	{
    	// A copy, so callers may change the returned array without affecting superElements.
    	final String[] arrayToReturn = new String[superElements.length];
    	System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

    	return arrayToReturn;
	}


	public String getBacnetObjectName ()
	{
		// Null until the field is set, decoded or defaulted by the framework; the cast fails if
		// the slot holds something other than a String.
		return (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
	}



	public int getNumberOfStates ()
	{
		return featureArray.intProperties[INT_numberOfStates];
	}



	public int getPresentValue ()
	{
		return featureArray.intProperties[INT_presentValue];
	}



	/**
	 * The cast relies on the slot holding an MVCommandAreaEnum, as declared in the property
	 * description.
	 */
	public MVCommandAreaEnum getPresentValueMVCommandArea ()
	{
		return (MVCommandAreaEnum) featureArray.objectProperties[OBJECT_presentValueMVCommandArea];
	}



	/**
	* update of attribute presentValue.
	*
	* The value of the property is set and the element watches are notified<br />
	* if the value changed.
	*
	* @param value
	*             new integer value of presentValue
	* @return always true
	*/

	public final boolean setPresentValue (int value)
	{
            // Locking on this makes the compare and the write one step for concurrent setters;
            // watches are notified while the lock is held.
            synchronized(this)
            {
        		// Setting the same value again leaves the value and the watches untouched; the
        		// method still returns true.
        		if (value != featureArray.intProperties[INT_presentValue])
        		{
        			featureArray.intProperties[INT_presentValue] = value;
	       			notifyElementWatches();
              }
            }
            return true;
	}
}
