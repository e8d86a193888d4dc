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
 * Generated element type that adds the ledGroupNr property and two child groups to everything
 * FC20Element already describes.
 */
public class TlaMixElem extends FC20Element {

	// property count

	private static final int	INT_PROPERTIES_COUNT		= 4;
	/**
	 * These counts size the feature arrays in initArrays and must be larger than the highest index
	 * used for each kind; INT_ledGroupNr is 3, so four int slots are needed.
	 */
	private static final int	LONG_PROPERTIES_COUNT		= 1;
	private static final int	OBJECT_PROPERTIES_COUNT		= 6;
	private static final int	CHILD_GROUPS_COUNT			= 4;

	// property indices

	protected static final int	INT_ledGroupNr				= 3;

	// child group indices

	protected static final int	childGroup_ledsTlaAdditional	= 2;
	protected static final int	childGroup_visibilitySynopticTla	= 3;

	// super elements array

	private static final String[] superElements = new  String[] {
			"TlaMixElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", 
			"ReferenceableInterface" 
	};

	/**
	 * Shared by all instances and built lazily on first use, either by a constructor or by the
	 * static elementTypeDescription accessor.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * This is the full constructor, which does not contain any functionality but exactly prepare the new element as
	 * specified by the init object.
	 * 
	 * Derivations of FspElement sub classes should never call this method directly. They should exclusively invoke a
	 * super constructor with the same signature.
	 */
	protected TlaMixElem (DsElementInitializerObject dsElementInitializerObject) {
		super (dsElementInitializerObject);
		// Only the first construction builds the description; later instances reuse it.
		if (elementTypeDescription == null) {
			createElementTypeDescription ();
		}
	}

	/**
	 * This is the standard Constructor
	 * 
	 * @param propertiesAndReferences An instance of Map, which contains information for properties and initial
	 *            references.
	 */
	public TlaMixElem (Map propertiesAndReferences) throws QuickletException {
		this (dsElementInitializerObject);
		// The arrays must exist before setFields writes the supplied values into them.
		initArrays ();
		setFields (propertiesAndReferences); //  init-field setting
	}

	/**
	 * This constructor builds an element out of a decode string as it is received, for example, by persistence. The
	 * string was most likely created by a previous call to the encode () method.
	 */
	public TlaMixElem (DecodeData buffer) throws QuickletException {
		this (dsElementInitializerObject);
		// The arrays must exist before decode fills them from the buffer.
		initArrays ();
		decode (buffer);
	}

	/**
	 * This is the default constructor for this class.
	 */
	public TlaMixElem () throws QuickletException {
		this (dsElementInitializerObject);
		initArrays ();
	}

	/**
	 * This method creates the ElementTypeDescription for this element type from the generated descriptions combined
	 * with those of the parent element.
	 */

	private static void createElementTypeDescription () {

		// create the property descriptions

		PropertyDescription[]	propertyList		= new PropertyDescription[1];

		// create the reference descriptions

		ReferenceDescription[]	referenceList		= new ReferenceDescription[0];

		// create the childGroup descriptions

		ChildGroupDescription[]	childGroupList	= new ChildGroupDescription[2];

		try {

			// The 3 matches INT_ledGroupNr and the 9 matches the property list index used in
			// setLedGroupNr; all three must change together.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription ("ledGroupNr",
					ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,
					3, 9, int.class, AbstractDsElement.elementServices.getFeatureCodecInt (), null);

		} catch (RuntimeException e) {

			// A failed property description leaves the type unusable, so the error is logged and
			// rethrown rather than continuing with a null entry.
			String msg = AbstractDsElement.getErrorMessage (AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
				"TlaMixElem"
			}, e);

			// log an error

			AbstractDsElement.log.logp (Level.ERROR, "TlaMixElem", "static()", msg.toString ());
			throw new RuntimeException (msg.toString ());
		}

		// Definition of ChildGroup ledsTlaAdditional
		
		childGroupList[0]	= AbstractDsElement.elementServices.createChildGroupDescription (
				"ledsTlaAdditional",
				com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
				"LedTlaAdditionalElem",
				true,
				0,
				2,
				true,
				2,
				12,
				dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup ()
		);
		
		// Definition of ChildGroup visibilitySynopticTla
		
		childGroupList[1]	= AbstractDsElement.elementServices.createChildGroupDescription (
				"visibilitySynopticTla",
				com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
				"VisibilitySynopticTlaElem",
				true,
				0,
				1,
				true,
				3,
				13,
				dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup ()
		);
		
		// create definition of the commands this element supports

		CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

		// create final arrays as a combination of the parent element's arrays and the generated ones

		// combine property lists

		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription ().getPropertyList ();      
		// Parent entries come first so the parent's indices stay valid and this type's entries
		// follow them; with nine parent properties, ledGroupNr lands at index 9, the index
		// setLedGroupNr stores.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];

		System.arraycopy (fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy (propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		// combine reference lists

		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription ().getReferenceList ();      
		// This type declares no references, so the result equals the parent's list.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

		System.arraycopy (fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy (referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// combine child group lists

		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription ().getChildGroupList ();      
		// The child groups appended here are looked up later by childGroup_ledsTlaAdditional (2)
		// and childGroup_visibilitySynopticTla (3), the same values given in their descriptions.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

		System.arraycopy (fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy (childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Assigned only after every list is combined, so a reader never sees a half-built
		// description through this field.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription (newPropertyList, newReferenceList, newChildGroupList, // create element type description
				commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "TlaMixElem", false, 15);
	}

	/**
	 * Initialize arrays by correct size -- adjust anytime the properties change or new properties are added!
	 */

	private void initArrays () {

		// Replaces any earlier arrays, so it runs only during construction, before values are set
		// or decoded.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList (CHILD_GROUPS_COUNT);

		// Fills in defaults after allocation; without it ledGroupNr would read 0 rather than 1.
		initDerivedPropertiesArrays ();
	}

	/**
	 * Initialize initial int values so that after initArrays on object has a correct state
	 */

	protected void initDerivedPropertiesArrays () {

		// initialize predecessor properties

		super.initDerivedPropertiesArrays ();
		
		// initialize int property values
        
        featureArray.intProperties[INT_ledGroupNr] = 1; // ledGroupNr default value

	}

	public ElementTypeDescription getElementTypeDescription () {
		return elementTypeDescription;
	}

	/**
	 * Lets callers obtain the type description before any instance is created.
	 */
	public static ElementTypeDescription elementTypeDescription () {

		if (elementTypeDescription == null)
			createElementTypeDescription ();

		return elementTypeDescription;
	}

	public String[] getSuperElements () {

		// Returns a copy so callers cannot change the shared superElements array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy (superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Retrieve the value of property ledGroupNr (type=INT, cat=CONFIG, managementType=STANDARD).
	 * 
	 * @see setLedGroupNr
	 */

	public int getLedGroupNr () {
		return featureArray.intProperties[INT_ledGroupNr];
	}

	/**
	 * Set the value of property ledGroupNr (type=INT, cat=CONFIG, managementType=STANDARD).
	 * 
	 * @see getLedGroupNr
	 */

	public final boolean setLedGroupNr (int value) {

		// Locks the element so the comparison, the write, the store and the notification happen as
		// one step for other callers that also lock it.
		synchronized (this) {

			// Setting the current value again returns true without storing or notifying watches.
			if (value != featureArray.intProperties[INT_ledGroupNr]) {

				featureArray.intProperties[INT_ledGroupNr] = value;
				// Index 9 must match the position of ledGroupNr in the combined property list.
				boolean resultStore = storePersistentValue (getElementTypeDescription ().getPropertyList ()[9], 9);

				// When the store fails, watches are not notified and false is returned; the new
				// value is already in the array at this point.
				if (!resultStore)
					return false;

				// notify all element watches

				notifyElementWatches ();
				return true;
			} else { // property already has this value

				return true;
			}
		}
	}

	public LedTlaAdditionalElem[] getLedsTlaAdditional() {
		// The typed empty array fixes the runtime type of the result so the cast succeeds.
		return (LedTlaAdditionalElem[]) featureArray.childGroupList.toArray (new LedTlaAdditionalElem[0], childGroup_ledsTlaAdditional);
	}
	
	public VisibilitySynopticTlaElem[] getVisibilitySynopticTla() {
		return (VisibilitySynopticTlaElem[]) featureArray.childGroupList.toArray (new VisibilitySynopticTlaElem[0], childGroup_visibilitySynopticTla);
	}
	
	public int addToLedsTlaAdditional (LedTlaAdditionalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The child group is looked up by its index in the combined description, so it depends on
		// the order used in createElementTypeDescription.
		return addChild(child, elementTypeDescription ().getChildGroupDescription(childGroup_ledsTlaAdditional));
	}

	public int removeFromLedsTlaAdditional (LedTlaAdditionalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription ().getChildGroupDescription(childGroup_ledsTlaAdditional));
	}
	
	public int addToVisibilitySynopticTla (VisibilitySynopticTlaElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription ().getChildGroupDescription(childGroup_visibilitySynopticTla));
	}

	public int removeFromVisibilitySynopticTla (VisibilitySynopticTlaElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription ().getChildGroupDescription(childGroup_visibilitySynopticTla));
	}
	
	/**
	 * method that maps class names to class objects.
	 * <p>
	 * all calls of Class.forName (String) are delegated to this method
	 */
	
	static private Class dsElementClass=null;
	
	/**
	 * Turns the checked ClassNotFoundException into an error, so a missing class stops static
	 * set-up instead of leaving dsElementClass null.
	 */
	static Class classForName (String className) {
		try {
			return Class.forName (className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError (e.getMessage ());
		}
	}

	public interface Commands extends FC20Element.Commands {

	}
}
