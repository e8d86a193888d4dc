package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Abstract base for voice messages: adds one reference, assignedGlobalMessage, and no properties
 * or child groups of its own.
 */
public abstract class VoiceMessageBaseElem extends FC20Element  {

	// ****************************
	// SECTION of static constants
	// ----------------------------

	// sizes of the property arrays
	private static final int INT_PROPERTIES_COUNT        = 3;
	private static final int LONG_PROPERTIES_COUNT       = 1;
	private static final int OBJECT_PROPERTIES_COUNT     = 6;

	
	// quantity of "own" element-references
	private static final int REFERENCES_COUNT = 1;

	// positional indices for getting array values
	protected static final int reference_assignedGlobalMessage = 0;

	
	// size of the child-group list
	private static final int CHILD_GROUPS_COUNT = 2;



	/**
	 * This type comes first, then its ancestors and interfaces; only copies leave the class.
	 */
	private static final String[] superElements = {"VoiceMessageBaseElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};
	private static ElementTypeDescription elementTypeDescription = null;

	// **************************
	// ! all constants defined !
	// **************************


	/**
	 * Framework constructor
	 */
	protected VoiceMessageBaseElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		
		// description (numerical form) of instance dsElementType (element type).
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	
	/**
	 * Constructor: VoiceMessageBaseElem from propertiesAndReferences
	 */
	public VoiceMessageBaseElem(Map propertiesAndReferences)
		throws QuickletException
	{
		// Framework constructor first so the shared description exists before the arrays are
		// filled.
		this(dsElementInitializerObject);
		
		// initialisation of property array of this element
		initArrays();
		
		// Arrays must be allocated before setFields writes into them.
		setFields(propertiesAndReferences);
	}
	
	
	/**
	 * VoiceMessageBaseElem decode constructor.
	 *
	 * @param      buffer
	 */
	public VoiceMessageBaseElem(DecodeData buffer)
		throws QuickletException
	{
		this(dsElementInitializerObject);
		
		// initialisation of property array of this element
		initArrays();
		
		// Decoding writes into the arrays, so initArrays must come first.
		decode(buffer);
	}
	
	/**
	 * VoiceMessageBaseElem default-constructor.
	 */
	public VoiceMessageBaseElem()
		throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
	}
	
	
	/**
	 * creates the elementTypeDescription instance belonging to this type (class).
	 *
	 * All properties (PropertyDescription),
	 * references (ReferenceDescription) and childGroups (ChildGroupDescription)
	 * belonging to this level of the type-hierarchy have to be created
	 * and are stored in the ElementTypeDescription instance
	 * referenced by "elementTypeDescription".
	 *
	 * This method is called by the constructor or "elementTypeDescription"
	 * while no description has been created yet.
	 *
	 */
	private static void createElementTypeDescription() {

		// No properties are declared at this level; only the parent's are kept in the merge below.
		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];
		// Evaluates to 0: CHILD_GROUPS_COUNT of 2 are all the parent's.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT - 2];
		CommandInfo[] commandInfos;

		

		// Exactly one referenced GlobalVoiceMessageElem, minimum 1 and maximum 1; the feature
		// number 9 must not repeat in this hierarchy.
		referenceList[0] = elementServices.createReferenceDescription("assignedGlobalMessage", FeatureCategory.CONFIG, "GlobalVoiceMessageElem", false, false, false, "SiteElem", "referredGlobalMessage", true, false, 1, 1, false, reference_assignedGlobalMessage, 9, elementServices.getFeatureCodecReference());


		commandInfos = new CommandInfo[]{ 
				CommandPoolImpl.rqSetCustomerText 
			};

		// merge properties from father
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		// Parent entries come first so inherited positional indices stay valid after the merge.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);		
		// merge references from father
		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);		
		// merge childgroups from father
		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);		
		// Declared with false for abstract and type number 13, even though the class itself is
		// abstract in Java.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.UNDEFINED,
			"VoiceMessageBaseElem",
			false,
			13);
	}
	
	// initialise all necessary entity properties to represent the current state of the element
	private void initArrays()
	{
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Sized for this level's single reference, read back by getAssignedGlobalMessage.
		featureArray.referenceList = createList(REFERENCES_COUNT);

		initDerivedPropertiesArrays();
	}
	
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * @return the <code>ElementTypeDescription</code> uniquely describing the
	 * type of this element
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Built lazily on first use and then shared by every instance.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}


	public String[] getSuperElements() {
		
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

		// ***************************
// SECTION Getter/Setter-Methods
// ---------------------------
	/* method: getAssignedGlobalMessage -------------------------------------------
	  - get MethodType: auto-generated
	*/
	public EposObjectId getAssignedGlobalMessage()
	{
		// Returns the id of the referenced message, not the element itself.
		return (EposObjectId)featureArray.referenceList.getSingle(reference_assignedGlobalMessage);
	}


	/**
	* This interface specifies the commands accepted by the <code>EposElement</code>.
	*/
	public interface Commands
		extends FC20Element.Commands
	{
	}
}
