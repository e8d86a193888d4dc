package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Abstract base of the BACnet command elements.<br>
 * Adds no properties of its own to those of {@link FC20Element}.
 */
public abstract class BACnetCommandElem extends FC20Element implements BACnetStructuredViewInterface
{
	/**
	 * Sizes of the feature arrays for this type; subclasses with own properties start their slot
	 * indexes at these counts.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 6;
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int CHILD_GROUPS_COUNT = 2;

	/**
	 * Names of this type and every type above it; getSuperElements hands out copies.
	 */
	private static final String[] superElements =
	{
		"BACnetCommandElem",
		"ApplicationObjectInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface"
	};



    public interface Commands extends BACnetStructuredViewInterface.Commands, FC20Element.Commands
    {
    }
    
    /**
     * Built lazily by createElementTypeDescription; not synchronized, so concurrent first use may
     * build it more than once, with the last assignment winning.
     */
    private static ElementTypeDescription elementTypeDescription        = null;

	/**
	* creates the element and the element type description, if not yet done.
	*
	* @param dsElementInitializerObject the initializer object passed to the super class
	*/

	protected BACnetCommandElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);

		// The super constructor has already run, so the FC20Element description is available for
		// appending.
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

    public BACnetCommandElem(Map propertiesAndReferences) throws QuickletException
    {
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

    public BACnetCommandElem(DecodeData decoder) throws QuickletException
    {
		this(AbstractDsElement.dsElementInitializerObject);

		// The arrays must exist before decode fills them.
		initArrays();
		decode(decoder);
    }

    /**
	* standard constructor for initialization with defaults.
	*
	* @exception QuickletException
	*               if the object could not be created
	*/

    public BACnetCommandElem() throws QuickletException
    {
		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
    }

	/**
	* creates the element type description from the lists of {@link FC20Element}.
    *
    * @see ElementTypeDescription
    */

	private static void createElementTypeDescription()
	{
        final PropertyDescription[] propertyList;
        ReferenceDescription[] referenceList;
        ChildGroupDescription[] childGroupList;

		//* create property descriptors *//

		propertyList = new PropertyDescription[]
		{
		};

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
		final PropertyDescription[] propertyDescriptions = FC20Element.elementTypeDescription().getPropertyList();
		// Super entries first, then the empty own list, so every inherited property keeps its
		// position.
		final PropertyDescription[] newPropertyList = new PropertyDescription[propertyDescriptions.length + propertyList.length];

		System.arraycopy(propertyDescriptions, 0, newPropertyList, 0, propertyDescriptions.length);
		System.arraycopy(propertyList, 0, newPropertyList, propertyDescriptions.length, propertyList.length);

		// prepare referencelist
		final ReferenceDescription[] superReferenceDescriptions = FC20Element.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[superReferenceDescriptions.length + referenceList.length];

		System.arraycopy(superReferenceDescriptions, 0, newReferenceList, 0, superReferenceDescriptions.length);
		System.arraycopy(referenceList, 0, newReferenceList, superReferenceDescriptions.length, referenceList.length);

		// prepare childgrouplist
		final ChildGroupDescription[] superChildGroupDescriptions = FC20Element.elementTypeDescription().getChildGroupList();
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
		  	"BACnetCommandElem",  // the class name
		  	false,
		  	12
		  );
	}

	/**
	 * Replaces the arrays from the super constructor with ones sized by this type's counts, then
	 * applies derived defaults.
	 */
	private void initArrays()
	{
		featureArray.intProperties    	= new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties   	= new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties 	= new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList 	= createList(CHILD_GROUPS_COUNT);

		// A virtual call, so in a subclass the subclass override runs here on the arrays just
		// sized.
		initDerivedPropertiesArrays();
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
}
