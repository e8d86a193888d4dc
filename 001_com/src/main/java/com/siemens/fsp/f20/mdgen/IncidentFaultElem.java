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
 * Incident element for other faults.
 */
public class IncidentFaultElem extends IncidentElem {

	// -----------------------------------------------------------------------
	// --- constants
	// -----------------------------------------------------------------------

	private static final int BOOLEAN_PROPERTIES_COUNT = 2;

	/**
	 * The feature arrays are sized from these two counts in initArrays, so they must keep pace
	 * with how inherited and own properties are stored in featureArray.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 4;

	// -----------------------------------------------------------------------
	// --- descriptor fields
	// -----------------------------------------------------------------------

	/**
	 * Elementtypedescription of this element.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	// -----------------------------------------------------------------------
	// --- static variables (lazy creation of Class objects)
	// -----------------------------------------------------------------------

	static Class eventCategoryClass;

	/**
	 * Each Class field is filled on first use inside createElementTypeDescription and reused
	 * afterwards, so the name lookup happens only while it is null.
	 */
	static Class stringClass;

	// -----------------------------------------------------------------------
	// --- constructors
	// -----------------------------------------------------------------------

	/**
	 * Base constructor; creates the type description on first use.
	 */
	protected IncidentFaultElem (DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		// Every public constructor goes through this one, so the shared type description exists
		// before initArrays, setFields or decode run.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Constructor using property initializers. If a property was not set, the default value is set instead.
	 * 
	 * @param propertiesAndReferences
	 *            list with initial properties and references
	 * @throws QuickletException
	 *             if the fields cannot be set
	 */
	public IncidentFaultElem (Map propertiesAndReferences) throws QuickletException {
		// Chaining first guarantees the static description is built; the arrays must exist before
		// setFields writes into them.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Decodes the given buffer and assigns the values to the fields of the element.
	 * 
	 * @param buffer
	 *            buffer with data to be decoded
	 * @throws QuickletException
	 *             if a severe decode error occures
	 */
	public IncidentFaultElem (DecodeData buffer) throws QuickletException {
		// initArrays must precede decode, because decoding fills featureArray.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * All fields in the element get initialized to default values.
	 */
	public IncidentFaultElem () throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	// -----------------------------------------------------------------------
	// --- static methods
	// -----------------------------------------------------------------------

	/**
	 * The static method for defining the TypeDescription for this quickstep type. After creating the description it is
	 * stored in the static field of this class. It is called when the description is first needed.
	 */
	private static void createElementTypeDescription () {

		// Indices of inherited properties that this type redefines; the two own descriptions take
		// their place instead of being appended.
		int[] overwrittenPropertyIndexList = new int[] { 0, 1 };

		// Length must equal the number of createPropertyDescription calls below, or a null entry
		// reaches copyFeatureList.
		PropertyDescription[] propertyList = new PropertyDescription[2];

		ReferenceDescription[] referenceList = new ReferenceDescription[0];

		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		// Runtime failures here are logged and rethrown with the class name, so the type fails at
		// first use instead of holding a partial description.
		try {
			propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY,
					FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, eventCategoryClass == null
							? eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")
							: eventCategoryClass, (elementServices.getFeatureCodecEventCategory()), EventCategory.FAULT_OTHER);

			// Defaults for this type are the FAULT_OTHER category above and this text id.
			propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID,
					FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, stringClass == null
							? stringClass = classForName("java.lang.String")
							: stringClass, (elementServices.getFeatureCodecString()), "incidents.FaultOther");

		} catch (RuntimeException e) {
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentFaultElem" }, e);
			log.logp(Level.ERROR, "IncidentFaultElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		CommandInfo[] commandInfos = new CommandInfo[0];

		// The parent description is built first through its own lazy accessor, so the inherited
		// lists are complete before merging.
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();

		// Compose PropDescr of this descendent element. This requires to copy
		// the father element's PropDescr
		// - possibly omit entries which were overwritten by this children (for
		// overwritten properties, all
		// inherited environmental properties (e.g. XmlName) must be
		// overwritten as well in the child). Then
		// the children's personal properties must get inserted.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length
				+ propertyList.length - (overwrittenPropertyIndexList.length));

		// Size is parent count plus own count minus overwritten count; with 6 parent entries: 6 +
		// 2 - 2 = 6.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length
				+ propertyList.length - (overwrittenPropertyIndexList.length)]);

		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		// Parent references first, then own ones; with none of its own this copies the parent
		// list.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		// Child groups are merged the same way, parent entries first.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Stored in the static field; the null checks in the constructor and accessor skip
		// rebuilding once it is set.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
				newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentFaultElem", true, 8);

	};

	// -----------------------------------------------------------------------
	// --- special standard methods
	// -----------------------------------------------------------------------

	/**
	 * Initializes the arrays for the features.
	 */
	private void initArrays () {
		// array for booleans and objects
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// Runs after the own arrays exist so derived-property storage uses the same featureArray.
		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the TypeDescription for the dynamic part of the element.
	 * 
	 * @return ElementTypeDescription the TypeDescription for the concrete element instance
	 */
	public ElementTypeDescription getElementTypeDescription () {
		// All instances return the one static description shared by the class.
		return elementTypeDescription;
	}

	/**
	 * Returns the TypeDescription for the element type.
	 * 
	 * @return ElementTypeDescription the TypeDescription for this element type
	 */
	public static ElementTypeDescription elementTypeDescription () {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	public boolean isShareable () {
		return true;
	}

	/**
	 * Loads a class by name; a missing class is reported as NoClassDefFoundError.
	 * 
	 * @param className
	 *            the name of the class to load
	 * @return the loaded Class
	 */
	static Class classForName (String className) {
		try {
			// A missing class becomes an Error, which the RuntimeException handler in
			// createElementTypeDescription does not catch.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	// -----------------------------------------------------------------------
	// --- access commands of the element
	// -----------------------------------------------------------------------

	/**
	 * Static interface for quickstep purposes.
	 */
	public interface Commands extends IncidentElem.Commands {
	}
}
