/*
 * Describes one kind of key element to the element framework and keeps its values in slot arrays
 * at fixed indices. A static type description is shared by all instances and built once, on first
 * need. It merges the FC20Element lists of properties, references and child groups with this key's
 * two properties, one reference and five child groups. Every constructor chains through the
 * protected one, so that description exists before an instance is used. Typed getters read the
 * slots directly, and the add and remove methods reach child groups through the type description.
 */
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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * GB Terminal Key
 */

public class KeyGbTerminalElem extends FC20Element implements KeyPushPmiInterface {
	
	/**
	 * Sizes of the slot arrays allocated in initArrays; each must be larger than every index
	 * stored into its array, for example keyNr uses int index 3, so the int array needs at least 4
	 * slots.
	 */
	private static final int INT_PROPERTIES_COUNT = 4;	
	private static final int LONG_PROPERTIES_COUNT = 1;	
	private static final int BOOLEAN_PROPERTIES_COUNT = 1;	
	private static final int OBJECT_PROPERTIES_COUNT = 6;	
	/**
	 * Seven child group slots, of which this class names indices 2 to 6; of the one reference
	 * slot, index 0 is relatedLed.
	 */
	private static final int CHILD_GROUPS_COUNT = 7;	
	private static final int REFERENCES_COUNT = 1;
	
	/**
	 * Fixed slot indices into featureArray; the same constants are passed to the descriptions in
	 * createElementTypeDescription, so a getter and its description always point at the same slot.
	 */
	protected final static int INT_keyNr = 3;
	protected final static int BOOLEAN_isUserConfigurable = 0;
	protected final static int childGroup_keyEffectAction = 2;
	protected final static int childGroup_keyEffectFunction = 3;
	protected final static int childGroup_keyEffectRequest = 4;
	protected final static int childGroup_keyEffectRequestAndCategory = 5;
	protected final static int childGroup_keyEffectView = 6;
	protected final static int reference_relatedLed = 0;

	/**
	 * Type names reported by getSuperElements, this class first and then its parent types and
	 * interfaces.
	 */
	private static final String[] superElements = {
		 "KeyGbTerminalElem",
		 "ApplicationObjectInterface",
		 "ConfigurationAppendixableInterface",
		 "EposElement",
		 "FC20Element",
		 "KeyPmiInterface",
		 "KeyPushPmiInterface",
		 "ReferenceableInterface"
		};
	/**
	 * Shared by all instances and filled lazily by createElementTypeDescription; it stays null
	 * until the first constructor or static accessor call succeeds.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * Cached DsElement class, loaded by the first child group description and reused by the later
	 * ones.
	 */
	static Class dsElementClass;

	/**
	 * Every public constructor chains here, so the shared type description is built before any
	 * instance finishes construction.
	 */
	protected KeyGbTerminalElem(
			DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if
		 (elementTypeDescription == null)
			createElementTypeDescription();
	}

	/**
	 * initArrays must run before setFields so the slots exist and hold their defaults when the map
	 * is handed over.
	 */
	public KeyGbTerminalElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays(); 
		setFields(propertiesAndReferences);
	}

	/**
	 * Arrays are allocated before decode, which needs the slots to exist before it is given the
	 * buffer.
	 */
	public KeyGbTerminalElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Leaves the element with default slot values only.
	 */
	public KeyGbTerminalElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds the shared description in three steps: this type's own descriptions, then each list
	 * appended after the matching FC20Element list, then one call to elementServices with the
	 * merged lists. Example: if the parent lists 5 properties, the merged list holds 7, with
	 * isUserConfigurable at position 5 and keyNr at 6.
	 */
	private static void createElementTypeDescription() {
		PropertyDescription[] propertyList = 
			new PropertyDescription[2];
		ReferenceDescription[] referenceList = 
			new ReferenceDescription[1];
		ChildGroupDescription[] childGroupList = 
			new ChildGroupDescription[5];


		// create property descriptions
		try 
		{
			
			// Each description is given the slot index constant of its value, the same index its
			// getter reads.
			propertyList[0] = elementServices.createPropertyDescription(
				"isUserConfigurable",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.CONFIG,
				false,
				false,
				1,
				1,
				false,
				BOOLEAN_isUserConfigurable,
				9,
				boolean.class,
				elementServices.getFeatureCodecBoolean(),
				null
			);
			
			propertyList[1] = elementServices.createPropertyDescription(
				"keyNr",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				false,
				1,
				1,
				false,
				INT_keyNr,
				10,
				int.class,
				elementServices.getFeatureCodecInt(),
				null
			);
			
		} catch (RuntimeException e) 
		{
			// A failure while creating property descriptions is logged and rethrown as a
			// RuntimeException with the formatted message, and the shared field stays null; the
			// reference and child group steps below have no such wrapper.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "KeyGbTerminalElem" }, e);
			log.logp(Level.ERROR, "KeyGbTerminalElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		// create reference descriptions
		referenceList[0] = elementServices.createReferenceDescription(
			"relatedLed",
			FeatureCategory.CONFIG,
			"LedPmiInterface",
			false,
			false,
			false,
			"PanelElem",
			"toggleKey",
			true,
			false,
			0,
			1,
			true,
			reference_relatedLed,
			11,
			elementServices.getFeatureCodecReference()
		);
		
		// create child group descriptions
		childGroupList[0] = elementServices.createChildGroupDescription(
				"keyEffectAction",
				FeatureCategory.CONFIG,
				"KeyEffectActionElem",
				true,
				0,
				1,
				true,
				childGroup_keyEffectAction,
				14,
				dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				elementServices.getFeatureCodecChildGroup()
			);
		
		// Same shape as the group above; the ternary loads DsElement only on first use and
		// otherwise reuses the cached class.
		childGroupList[1] = elementServices.createChildGroupDescription(
				"keyEffectFunction",
				FeatureCategory.CONFIG,
				"KeyEffectFunctionElem",
				true,
				0,
				0,
				true,
				childGroup_keyEffectFunction,
				15,
				dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				elementServices.getFeatureCodecChildGroup()
			);
		
		childGroupList[2] = elementServices.createChildGroupDescription(
				"keyEffectRequest",
				FeatureCategory.CONFIG,
				"EffectRequestKeyElem",
				true,
				0,
				1,
				true,
				childGroup_keyEffectRequest,
				16,
				dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				elementServices.getFeatureCodecChildGroup()
			);
		
		childGroupList[3] = elementServices.createChildGroupDescription(
				"keyEffectRequestAndCategory",
				FeatureCategory.CONFIG,
				"KeyEffectRequestAndCategoryElem",
				true,
				0,
				1,
				true,
				childGroup_keyEffectRequestAndCategory,
				17,
				dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				elementServices.getFeatureCodecChildGroup()
			);
		
		childGroupList[4] = elementServices.createChildGroupDescription(
				"keyEffectView",
				FeatureCategory.CONFIG,
				"KeyEffectViewElem",
				true,
				0,
				1,
				true,
				childGroup_keyEffectView,
				18,
				dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				elementServices.getFeatureCodecChildGroup()
			);
		
		// Only CommandPoolImpl.rqSetCustomerText is registered as a command for this type.
		CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText, };
		// Parent entries are copied first and this type's entries after them, so every parent
		// entry keeps its position in the merged list.
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
	    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		
		// References are merged the same way; with one own reference the list grows by exactly
		// one.
		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		// Child groups follow the same pattern and grow by five.
		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
	    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The static field is assigned last, so a failure earlier in this method leaves it null
		// and the next constructor or elementTypeDescription call tries again.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
				newReferenceList,
				newChildGroupList, 
				commandInfos,
				Discipline.FIRE, 
				ElementCategory.UNDEFINED, 
				"KeyGbTerminalElem", 
				false, 
				20);
	}

	/**
	 * Allocates fresh slot arrays for this instance and then sets defaults; runs once per
	 * constructor, before any value is set.
	 */
	private void initArrays() {
		featureArray.intProperties= new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList= createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList= createList(REFERENCES_COUNT);
		
		initDerivedPropertiesArrays();
	}
	
	/**
	 * Parent defaults are set first, then this type's own, isUserConfigurable false and keyNr 1;
	 * this must run after the arrays exist, since writing into null arrays would throw.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();

		featureArray.booleanProperties[BOOLEAN_isUserConfigurable] = false; 
	
		featureArray.intProperties[INT_keyNr] = 1; 
	}

	/**
	 * Returns the shared field with no null check; the protected constructor has already built it.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * @return the ElementTypeDescription of this element.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Builds the description on first call, so callers without an instance, and the add and
		// remove methods below, always get a filled description.
		if ( elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/**
	 * Returns a copy, so a caller cannot change the shared list seen by other instances.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

 /**
  * Reads the boolean slot, which is false right after construction unless the map or decoded data
  * set it.
  */
 public boolean getIsUserConfigurable() {
 	return
 		featureArray.booleanProperties[BOOLEAN_isUserConfigurable];
 }
 
 /**
  * Reads the int slot at index 3, which holds 1 right after construction unless the map or decoded
  * data set it.
  */
 public int getKeyNr() {
 	return
 		featureArray.intProperties[INT_keyNr];
 }
 
 /**
  * Converts the reference slot to a typed array; the empty typed array passed in supplies the
  * array type for the cast.
  */
 public EposObjectId [] getRelatedLed() {
 	return
 	 (EposObjectId [])
          	featureArray.referenceList.toArray(
			new EposObjectId[0], 
			reference_relatedLed);
 }
 
 /**
  * Each child group getter works the same way, passing its own group index and an empty array of
  * the child type.
  */
 public KeyEffectActionElem [] getKeyEffectAction() {
 	return
 	 (KeyEffectActionElem [])
          	featureArray.childGroupList.toArray(
			new KeyEffectActionElem[0], 
			childGroup_keyEffectAction);
 }
 
 public KeyEffectFunctionElem [] getKeyEffectFunction() {
 	return
 	 (KeyEffectFunctionElem [])
          	featureArray.childGroupList.toArray(
			new KeyEffectFunctionElem[0], 
			childGroup_keyEffectFunction);
 }
 
 public EffectRequestKeyElem [] getKeyEffectRequest() {
 	return
 	 (EffectRequestKeyElem [])
          	featureArray.childGroupList.toArray(
			new EffectRequestKeyElem[0], 
			childGroup_keyEffectRequest);
 }
 
 public KeyEffectRequestAndCategoryElem [] getKeyEffectRequestAndCategory() {
 	return
 	 (KeyEffectRequestAndCategoryElem [])
          	featureArray.childGroupList.toArray(
			new KeyEffectRequestAndCategoryElem[0], 
			childGroup_keyEffectRequestAndCategory);
 }
 
 public KeyEffectViewElem [] getKeyEffectView() {
 	return
 	 (KeyEffectViewElem [])
          	featureArray.childGroupList.toArray(
			new KeyEffectViewElem[0], 
			childGroup_keyEffectView);
 }
 
	/**
	 * Each add and remove pair passes the same group index, so a child is removed through the same
	 * group description it was added with; the description comes from the static accessor, which
	 * builds it if needed.
	 */
	public int addToKeyEffectAction( KeyEffectActionElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild( child,
						elementTypeDescription().getChildGroupDescription(
								childGroup_keyEffectAction) ) ;
	}
	public int removeFromKeyEffectAction( KeyEffectActionElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild( child,
						elementTypeDescription().getChildGroupDescription(
								childGroup_keyEffectAction) );
	}
	public int addToKeyEffectFunction( KeyEffectFunctionElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild( child,
						elementTypeDescription().getChildGroupDescription(
								childGroup_keyEffectFunction) ) ;
	}
	public int removeFromKeyEffectFunction( KeyEffectFunctionElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild( child,
						elementTypeDescription().getChildGroupDescription(
								childGroup_keyEffectFunction) );
	}
	public int addToKeyEffectRequest( EffectRequestKeyElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild( child,
						elementTypeDescription().getChildGroupDescription(
								childGroup_keyEffectRequest) ) ;
	}
	public int removeFromKeyEffectRequest( EffectRequestKeyElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild( child,
						elementTypeDescription().getChildGroupDescription(
								childGroup_keyEffectRequest) );
	}
	public int addToKeyEffectRequestAndCategory( KeyEffectRequestAndCategoryElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild( child,
						elementTypeDescription().getChildGroupDescription(
								childGroup_keyEffectRequestAndCategory) ) ;
	}
	public int removeFromKeyEffectRequestAndCategory( KeyEffectRequestAndCategoryElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild( child,
						elementTypeDescription().getChildGroupDescription(
								childGroup_keyEffectRequestAndCategory) );
	}
	public int addToKeyEffectView( KeyEffectViewElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild( child,
						elementTypeDescription().getChildGroupDescription(
								childGroup_keyEffectView) ) ;
	}
	public int removeFromKeyEffectView( KeyEffectViewElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild( child,
						elementTypeDescription().getChildGroupDescription(
								childGroup_keyEffectView) );
	}
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
	 * the call can sit inside the description expressions without a try block.
	 */
	static  Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * Combines the command constants of FC20Element and KeyPushPmiInterface and adds none of its
	 * own.
	 */
	public interface Commands extends FC20Element.Commands, KeyPushPmiInterface.Commands {
		
	}
}
