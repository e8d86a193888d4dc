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
public class IncidentInfoSystemTimeMasterUnreachableElem extends IncidentElem {

	/**
	 * Sizes of the per-instance feature arrays created in initArrays(). They must match the
	 * boolean and object slots the type description assigns, or feature access will index out of
	 * range.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	/**
	 * Lazily built and shared by all instances. Stays null until the first constructor call or the
	 * first elementTypeDescription() call.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/** Creates a new instance of IncidentInfoSystemTimeMasterUnreachableElem
	 @param dsElementInitializerObject the data structure that passes initialization information to AbstractDsElement
	 */
	protected IncidentInfoSystemTimeMasterUnreachableElem( DsElementInitializerObject dsElementInitializerObject) {
		super( dsElementInitializerObject);

		// The null check is not synchronized, so two threads arriving together may each build a
		// description. The last assignment wins.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/** Creates a IncidentInfoSystemTimeMasterUnreachableElem instance initialized with properties and/or references.
	 @param propertiesAndReferences The map with the property and reference informations for IncidentInfoSystemTimeMasterUnreachableElem.
	 @throws com.siemens.fsp.quickstep.loader.QuickletException
	 */
	public IncidentInfoSystemTimeMasterUnreachableElem( Map propertiesAndReferences) throws QuickletException {
		// Every public constructor first runs the protected one so the type description exists
		// before initArrays() and setFields() need it.
		this( dsElementInitializerObject);
		initArrays();
		setFields( propertiesAndReferences);
	}

	/** Creates an instance of IncidentInfoSystemTimeMasterUnreachableElem decoding the given bit stream.
	 @param buffer DecodeData containing the bit stream to be decoded.
	 @throws com.siemens.fsp.quickstep.loader.QuickletException
	 */
	public IncidentInfoSystemTimeMasterUnreachableElem( DecodeData buffer) throws QuickletException {
		// The arrays must be allocated before decode() fills them from the bit stream.
		this( dsElementInitializerObject);
		initArrays();
		decode( buffer);
	}

	/** Creates an instance of IncidentInfoSystemTimeMasterUnreachableElem with all features set to default values.
	 @throws com.siemens.fsp.quickstep.loader.QuickletException
	 */
	public IncidentInfoSystemTimeMasterUnreachableElem() throws QuickletException {
		// Leaves both arrays at their Java defaults: false and null.
		this( dsElementInitializerObject);
		initArrays();
	}

	/** Builds the ElementTypeDescription of this type from the father type's description and its own properties.
	 */
	private static void createElementTypeDescription() {
		// indices of the new Property defintions
		int[] overwrittenPropertyIndexList = new int[] {
            0, 1		};

		// Property definitions for type IncidentInfoSystemTimeMasterUnreachableElem
		PropertyDescription[] propertyList = new PropertyDescription[] {
			null, null
		};

		// Reference definitions for type IncidentInfoSystemTimeMasterUnreachableElem
		ReferenceDescription[] referenceList = new ReferenceDescription[] {
		};

		// ChildGroup definitions for type IncidentInfoSystemTimeMasterUnreachableElem
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
		};

		// Any RuntimeException while building the two property descriptions is logged and
		// rethrown. The type then cannot be used, and the next call retries because the
		// description is still null.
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
				"incidents.InfoSystemTimeMasterUnreachable");
		} catch (RuntimeException e) {
			// The class name is passed as the message argument so the log shows which element type
			// failed to initialise.
			String msg = getErrorMessage(
				ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentInfoSystemTimeMasterUnreachableElem"}, e);
			log.logp(Level.ERROR, "IncidentInfoSystemTimeMasterUnreachableElem", "static()", msg.toString());
			throw new RuntimeException( msg);
		}

		// CommandInfo definitions for type IncidentInfoSystemTimeMasterUnreachableElem
		CommandInfo[] commandInfos =  new CommandInfo[] {
		};

		// get the property and reference infos from father type
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();

		//add new propertys to the property list
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
			fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

		// Size is father count plus own count minus overridden count. Both entries replace father
		// slots 0 and 1, so for example 10 father properties give 10 + 2 - 2 = 10.
		PropertyDescription[] newPropertyList =
			(PropertyDescription[]) newPropertys.toArray(new PropertyDescription[
				fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		// References are appended after the father's. The own list is empty, so this copies the
		// father's list unchanged.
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
                                                               "IncidentInfoSystemTimeMasterUnreachableElem",
                                                               true,
                                                               8); 

	}

	/**
	 * Must run before any feature is read or written, because the arrays replace whatever
	 * featureArray held before.
	 */
	private void initArrays() {
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}

	/** Returns the ElementTypeDescription for IncidentInfoSystemTimeMasterUnreachableElem.
		@return The ElementTypeDescription for IncidentInfoSystemTimeMasterUnreachableElem.
	  */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Static accessor used where no instance exists, for example by subtypes reading their
	 * father's description. Builds the description on first use.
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
     * Turns a checked ClassNotFoundException into an Error, so it passes through the
     * RuntimeException catch in createElementTypeDescription() without being caught there.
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
	 * Cached on first use by the property initialisers. A null value means the class has not been
	 * looked up yet.
	 */
	static Class stringClass;

	/** Constants for all commands provided by this element type. */
	public interface Commands extends IncidentElem.Commands{}

} // IncidentInfoSystemTimeMasterUnreachableElem
