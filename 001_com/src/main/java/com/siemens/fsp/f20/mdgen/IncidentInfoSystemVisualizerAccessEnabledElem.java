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
public class IncidentInfoSystemVisualizerAccessEnabledElem extends IncidentElem {

	/**
	 * Must agree with the number of boolean and object feature slots in the type description.
	 * Otherwise feature indexes fall outside these arrays.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	/**
	 * Built once on first need and shared by every instance of this type. Stays null until then.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/** Creates a new instance of IncidentInfoSystemVisualizerAccessEnabledElem
	 @param dsElementInitializerObject the data structure that passes initialization information to AbstractDsElement
	 */
	protected IncidentInfoSystemVisualizerAccessEnabledElem( DsElementInitializerObject dsElementInitializerObject) {
		super( dsElementInitializerObject);

		// This check is not synchronized, so a race may build the description twice. Both builds
		// come from identical inputs.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/** Creates a IncidentInfoSystemVisualizerAccessEnabledElem instance initialized with properties and/or references.
	 @param propertiesAndReferences The map with the property and reference informations for IncidentInfoSystemVisualizerAccessEnabledElem.
	 @throws com.siemens.fsp.quickstep.loader.QuickletException
	 */
	public IncidentInfoSystemVisualizerAccessEnabledElem( Map propertiesAndReferences) throws QuickletException {
		// Runs the protected constructor first so the description is ready before initArrays() and
		// setFields().
		this( dsElementInitializerObject);
		initArrays();
		setFields( propertiesAndReferences);
	}

	/** Creates an instance of IncidentInfoSystemVisualizerAccessEnabledElem decoding the given bit stream.
	 @param buffer DecodeData containing the bit stream to be decoded.
	 @throws com.siemens.fsp.quickstep.loader.QuickletException
	 */
	public IncidentInfoSystemVisualizerAccessEnabledElem( DecodeData buffer) throws QuickletException {
		// Allocates storage before decode() fills it from the buffer.
		this( dsElementInitializerObject);
		initArrays();
		decode( buffer);
	}

	/** Creates an instance of IncidentInfoSystemVisualizerAccessEnabledElem with all features set to default values.
	 @throws com.siemens.fsp.quickstep.loader.QuickletException
	 */
	public IncidentInfoSystemVisualizerAccessEnabledElem() throws QuickletException {
		// Produces an instance whose features hold Java defaults: false and null.
		this( dsElementInitializerObject);
		initArrays();
	}

	/** Builds the ElementTypeDescription of this type from the father type's description and its own properties.
	 */
	private static void createElementTypeDescription() {
		// indices of the new Property defintions
		int[] overwrittenPropertyIndexList = new int[] {
            0, 1		};

		// Property definitions for type IncidentInfoSystemVisualizerAccessEnabledElem
		PropertyDescription[] propertyList = new PropertyDescription[] {
			null, null
		};

		// Reference definitions for type IncidentInfoSystemVisualizerAccessEnabledElem
		ReferenceDescription[] referenceList = new ReferenceDescription[] {
		};

		// ChildGroup definitions for type IncidentInfoSystemVisualizerAccessEnabledElem
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
		};

		// Failure while building property descriptions is logged and rethrown as a
		// RuntimeException. The description remains null, so the next use tries again.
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
				"incidents.InfoSystemVisualizerAccessEnabled");
		} catch (RuntimeException e) {
			// The type name goes into the message so a failure can be traced to this element type.
			String msg = getErrorMessage(
				ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentInfoSystemVisualizerAccessEnabledElem"}, e);
			log.logp(Level.ERROR, "IncidentInfoSystemVisualizerAccessEnabledElem", "static()", msg.toString());
			throw new RuntimeException( msg);
		}

		// CommandInfo definitions for type IncidentInfoSystemVisualizerAccessEnabledElem
		CommandInfo[] commandInfos =  new CommandInfo[] {
		};

		// get the property and reference infos from father type
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();

		//add new propertys to the property list
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
			fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

		// Expected size is father plus own minus overridden, for example 10 + 2 - 2 = 10. The two
		// own entries replace father slots 0 and 1.
		PropertyDescription[] newPropertyList =
			(PropertyDescription[]) newPropertys.toArray(new PropertyDescription[
				fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		// Father references stay first and own ones are appended. With no own references, the
		// result equals the father's list.
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();

		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// Child groups are merged the same way. The own list is empty, so the father's groups are
		// kept as they are.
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
                                                               "IncidentInfoSystemVisualizerAccessEnabledElem",
                                                               true,
                                                               8); 

	}

	/**
	 * Discards any previous featureArray contents, so it must run before features are set or
	 * decoded.
	 */
	private void initArrays() {
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}

	/** Returns the ElementTypeDescription for IncidentInfoSystemVisualizerAccessEnabledElem.
		@return The ElementTypeDescription for IncidentInfoSystemVisualizerAccessEnabledElem.
	  */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Usable without an instance, for example by subtypes that need their father's description. It
	 * builds the description on demand.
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
     * Converts a checked ClassNotFoundException into NoClassDefFoundError. As an Error, it
     * bypasses the RuntimeException catch during property initialisation.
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
	 * Cache filled on first use by the property initialisers. It stays null until then.
	 */
	static Class stringClass;

	/** Constants for all commands provided by this element type. */
	public interface Commands extends IncidentElem.Commands{}

} // IncidentInfoSystemVisualizerAccessEnabledElem
