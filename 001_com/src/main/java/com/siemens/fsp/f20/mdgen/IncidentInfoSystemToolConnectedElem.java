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
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Element type for one incident kind. It inherits everything from IncidentElem and overrides only
 * the default values of eventCategory and eventText, adding no references, child groups or
 * commands.
 */
public class IncidentInfoSystemToolConnectedElem extends IncidentElem {

	/**
	 * Sizes of the per-instance feature arrays. They must match the slot counts the type
	 * description assigns to boolean and object features.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	/**
	 * Shared by all instances and built lazily. Stays null until the first constructor call or
	 * elementTypeDescription() call.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/** Creates a new instance of IncidentInfoSystemToolConnectedElem
	 @param dsElementInitializerObject the data structure that passes initialization information to AbstractDsElement
	 */
	protected IncidentInfoSystemToolConnectedElem( DsElementInitializerObject dsElementInitializerObject) {
		super( dsElementInitializerObject);

		// This check is not synchronized, so concurrent first uses may build the description more
		// than once. The last assignment wins.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/** Creates a IncidentInfoSystemToolConnectedElem instance initialized with properties and/or references.
	 @param propertiesAndReferences The map with the property and reference informations for IncidentInfoSystemToolConnectedElem.
	 @throws com.siemens.fsp.quickstep.loader.QuickletException
	 */
	public IncidentInfoSystemToolConnectedElem( Map propertiesAndReferences) throws QuickletException {
		// Chains to the protected constructor so the type description exists before the arrays and
		// fields are set.
		this( dsElementInitializerObject);
		initArrays();
		setFields( propertiesAndReferences);
	}

	/** Creates an instance of IncidentInfoSystemToolConnectedElem decoding the given bit stream.
	 @param buffer DecodeData containing the bit stream to be decoded.
	 @throws com.siemens.fsp.quickstep.loader.QuickletException
	 */
	public IncidentInfoSystemToolConnectedElem( DecodeData buffer) throws QuickletException {
		// The arrays must exist before decode() writes decoded features into them.
		this( dsElementInitializerObject);
		initArrays();
		decode( buffer);
	}

	/** Creates an instance of IncidentInfoSystemToolConnectedElem with all features set to default values.
	 @throws com.siemens.fsp.quickstep.loader.QuickletException
	 */
	public IncidentInfoSystemToolConnectedElem() throws QuickletException {
		// Leaves every feature at its Java default: false or null.
		this( dsElementInitializerObject);
		initArrays();
	}

	/** Builds the ElementTypeDescription of this type from the father type's description and its own properties.
	 */
	private static void createElementTypeDescription() {
		// indices of the new Property defintions
		int[] overwrittenPropertyIndexList = new int[] {
            0, 1		};

		// Property definitions for type IncidentInfoSystemToolConnectedElem
		PropertyDescription[] propertyList = new PropertyDescription[] {
			null, null
		};

		// Reference definitions for type IncidentInfoSystemToolConnectedElem
		ReferenceDescription[] referenceList = new ReferenceDescription[] {
		};

		// ChildGroup definitions for type IncidentInfoSystemToolConnectedElem
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
		};

		// A RuntimeException here is logged and rethrown. The description stays null, so later
		// uses retry the whole build.
		try {
			// initialize property eventCategory
			propertyList[0] = elementServices.createPropertyDescription(
				"eventCategory",
				ElementPropertyType.EVENTCATEGORY,
				FeatureCategory.CONFIG,
				false,
				false,
				1,
				1,
				false,
				2,
				6,
				(eventCategoryClass == null) ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
				elementServices.getFeatureCodecEventCategory(),
				EventCategory.INFO_SYSTEM);
			// initialize property eventText
			propertyList[1] = elementServices.createPropertyDescription(
				"eventText",
				ElementPropertyType.TEXTID,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				3,
				7,
				(stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass,
				elementServices.getFeatureCodecString(),
				"incidents.InfoSystemToolConnected");
		} catch (RuntimeException e) {
			// Names the failing type in the error message and the log entry.
			String msg = getErrorMessage(
				ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentInfoSystemToolConnectedElem"}, e);
			log.logp(Level.ERROR, "IncidentInfoSystemToolConnectedElem", "static()", msg.toString());
			throw new RuntimeException( msg);
		}

		// CommandInfo definitions for type IncidentInfoSystemToolConnectedElem
		CommandInfo[] commandInfos =  new CommandInfo[] {
		};

		// get the property and reference infos from father type
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();

		//add new propertys to the property list
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
			fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

		// Length is father plus own minus overridden. Both own entries replace father slots 0 and
		// 1, so the length equals the father's.
		PropertyDescription[] newPropertyList =
			(PropertyDescription[]) newPropertys.toArray(new PropertyDescription[
				fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		// Father references come first, then own ones. The own list is empty, so the result is a
		// copy of the father's list.
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();

		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();

		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Create immutable ElementTypeDescription for this type.
		elementTypeDescription =  elementServices.createElementTypeDescription(newPropertyList,
                                                               newReferenceList,
                                                               newChildGroupList,
															   commandInfos,
                                                               Discipline.FIRE,
                                                               ElementCategory.UNDEFINED,
                                                               "IncidentInfoSystemToolConnectedElem",
                                                               true,
                                                               8); 

	}

	/**
	 * Replaces featureArray contents entirely. Call it only during construction, before features
	 * are accessed.
	 */
	private void initArrays() {
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}

	/** Returns the ElementTypeDescription for IncidentInfoSystemToolConnectedElem.
		@return The ElementTypeDescription for IncidentInfoSystemToolConnectedElem.
	  */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Static entry point for callers without an instance. It triggers the lazy build.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if ( elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	// Elements of this type are shareable.
	public boolean isShareable() {
		return true;
	}

    /**
     * Wraps a missing class as NoClassDefFoundError, an Error the RuntimeException handler above
     * does not catch.
     */
    static Class classForName( String className) {
		try {
			return Class.forName(className);
		} catch ( ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	// static field for storing class objects that were obtained using the
	// classForName method
	static Class eventCategoryClass;
	/**
	 * Lazily cached Class object. A null value means the class has not been looked up yet.
	 */
	static Class stringClass;

	/** Constants for all commands provided by this element type. */
	public interface Commands extends IncidentElem.Commands{}

} // IncidentInfoSystemToolConnectedElem
