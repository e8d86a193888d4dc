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
 * Element type for the extinguishing line fault incident; it keeps everything from IncidentElem
 * and only replaces the default event category and event text.
 */
public class IncidentFaultExtinguishingLineElem extends IncidentElem{
/**
 * Built lazily and shared by all instances; the null check and assignment are not synchronized, so
 * first threads may each build it, and the last assignment wins.
 */
private static ElementTypeDescription elementTypeDescription = null;
/**
 * Sizes of the per-instance value arrays; they must cover every boolean and object property of the
 * merged type description, inherited ones included.
 */
private static final int BOOLEAN_PROPERTIES_COUNT = 2;
private static final int OBJECT_PROPERTIES_COUNT = 4;


	/**
	 * Common constructor used by all other constructors. Creates the type description on first use.
	 */
	protected IncidentFaultExtinguishingLineElem(DsElementInitializerObject dsElementInitializerObject) {
	// The shared description is built here, before any public constructor fills the arrays.
	super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Creates an element and sets its properties and references from the given map.
	 * @param propertiesAndReferences a Map whose keys are the names of the element's properties or references and whose
	 * values are the values of those properties or references.
	 * @throws QuickletException Thrown if the construction of the element failed.
	 */
	public IncidentFaultExtinguishingLineElem(Map propertiesAndReferences) throws QuickletException {
		this (AbstractDsElement.dsElementInitializerObject);
		// The arrays must exist before setFields writes property values into them.
		this.initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Creates an element by decoding it from the given buffer.
	 * @param buffer the encoded element data.
	 * @throws QuickletException Thrown if the construction of the element failed.
	 */
	public IncidentFaultExtinguishingLineElem(DecodeData buffer) throws QuickletException {
		this (AbstractDsElement.dsElementInitializerObject);
		// Arrays are allocated before decoding because decode stores the decoded values into them.
		this.initArrays();
		decode(buffer);
	}

	/**
	 * Creates an element with empty property arrays.
	 * @throws QuickletException Thrown if the construction of the element failed.
	 */
	public IncidentFaultExtinguishingLineElem() throws QuickletException {
	this(AbstractDsElement.dsElementInitializerObject);
	this.initArrays();
	}


	/**
	 * Creates the <code>ElementTypeDescription</code> object of this <code>ElementType</code> by combining the
	 * properties, references and child groups inherited from <code>IncidentElem</code> with the properties
	 * overridden here.
	 */
	private static void createElementTypeDescription() {

		// Indexes of IncidentElem properties replaced by propertyList: index 0 is eventCategory
		// and index 1 is eventText.
		final int[] overwrittenPropertyIndexList = {
			0,
			1
		};

		// Must hold exactly one entry per index in overwrittenPropertyIndexList, in the same
		// order.
		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
	  ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		// A runtime failure is logged and rethrown, leaving the description null so the next
		// access tries again.
		try {
			/*
			* Properties in alphabetical order:
			* a) eventCategory
			* b) eventText
			*/

			propertyList[0] = elementServices.createPropertyDescription("eventCategory",
				ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false
				, 1, 1, false, 2, 6
				, eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
				elementServices.getFeatureCodecEventCategory(),EventCategory.FAULT_EXTINGUISHING_OTHER);

			propertyList[1] = elementServices.createPropertyDescription("eventText",
				ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true
				, 1, 1, false, 3, 7
				, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass,
				elementServices.getFeatureCodecString(),"incidents.FaultExtinguishingLine");
		} catch (RuntimeException re) {
			final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
				new String[] {"IncidentFaultExtinguishingLineElem"},
				re);
			log.logp(Level.ERROR, "IncidentFaultExtinguishingLineElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		CommandInfo[] commandInfos = new CommandInfo[0];
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// Result size is parent count plus 2 minus 2, so it equals the parent property count.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length +
																				propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
	 	ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
	 	System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
	 	System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// Assigned last, so the field becomes non-null only once the whole description has been
		// built.
		elementTypeDescription = 	elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentFaultExtinguishingLineElem", true, 8);

	}


	/**
	 * Gives each instance fresh arrays, so property values are never shared between elements.
	 */
	private void initArrays() {
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}


	/**
	 * Returns the <code>ElementTypeDescription</code> of this <code>ElementType</code>.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Returns the <code>ElementTypeDescription</code> of this <code>ElementType</code> without
	 * having created an instance.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Allows callers to read the description before any instance exists.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}


	/**
	* Return if the element is shareable or not.
	* @return <tt>true</tt> if the element is shareable otherwise <tt>false</tt>.
	*/
	public boolean isShareable() {
	return true;
	}


	/**
	* Loads the class with the given name, turning a missing class into a NoClassDefFoundError.
	*
	* @param className fully qualified name of the class
	*/
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
		}
	}

	static Class eventCategoryClass;
	static Class stringClass;

/**
 * Command names of this element; all are inherited from <code>IncidentElem</code>.
 */
	public interface Commands extends IncidentElem.Commands {


	}
}
