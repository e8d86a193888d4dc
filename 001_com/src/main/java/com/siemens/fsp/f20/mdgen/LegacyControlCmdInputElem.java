/*
 * Describes a command-input control element that adds nothing to LegacyControlElem's schema: no
 * properties, references, child groups or commands. Its static type description is built lazily by
 * copying the parent's three lists unchanged and registering them with SYSTEM discipline and
 * CTRL_CMDINPUT category. The constructors first ensure the description exists, then allocate the
 * feature arrays, and then fill them from a map or a buffer. Unlike the alarm and sensor types,
 * initArrays here creates no child-group list.
 */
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
 * LegacyControlCmdInputElem
 */
public class LegacyControlCmdInputElem extends LegacyControlElem {
	/**
	 * Sizes of the per-instance storage arrays. There is no child-group count, and initArrays does
	 * not assign featureArray.childGroupList.
	 */
	private static final int INT_PROPERTIES_COUNT         = 2;
	private static final int SHORT_PROPERTIES_COUNT       = 1;
	private static final int LONG_PROPERTIES_COUNT        = 1;
	private static final int OBJECT_PROPERTIES_COUNT      = 5;
	
	/**
	 * Contains the inheritance hierarchy of this element
	 */
	private static final String[] superElements = { "LegacyControlCmdInputElem", "ApplicationObjectInterface", "ControlInterface", "EposElement", "HostedElement", "LegacyControlElem", "LegacyElement", "ReferenceableInterface" };

	/**
	 * Commands for LegacyControlCmdInputElem.
	 */
	public interface Commands extends LegacyControlElem.Commands {
		
		}
	
	/**
	 * Shared by all instances and null until the first constructor call or the first static
	 * accessor call builds it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * Chains to the parent and builds the description if it is missing, without allocating any
	 * arrays.
	 */
	protected LegacyControlCmdInputElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	/**
	 * Arrays are allocated before setFields applies the map, and likewise before decode in the
	 * buffer constructor.
	 */
	public LegacyControlCmdInputElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	public LegacyControlCmdInputElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	
	public LegacyControlCmdInputElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Each local list is empty, so each merged list is an exact copy of the parent's, in the same
	 * order and of the same length. For example, a parent with 4 properties yields a 4-entry
	 * property list.
	 */
	private static void createElementTypeDescription() {
		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		CommandInfo[] commandInfos = new CommandInfo[] {
			};
		
		// The parent's static accessor supplies the lists that are copied to the front of the
		// merged arrays.
		PropertyDescription[] fatherProperties = LegacyControlElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = LegacyControlElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = LegacyControlElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// Registers the copied lists and the empty command list with SYSTEM discipline and
		// CTRL_CMDINPUT category; the remaining arguments are passed exactly as written.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
			Discipline.SYSTEM, ElementCategory.CTRL_CMDINPUT, "LegacyControlCmdInputElem", false, 9);
	}

	/**
	 * Allocates the int, short, long and object arrays, then has initDerivedPropertiesArrays set
	 * up the derived-property storage.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the element type description for this element.
	 * 
	 * @return the element type.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Returns the element type description for this element.
	 * 
	 * @return the element type.
	 */
	public static ElementTypeDescription elementTypeDescription() { 
		// Builds the description on demand so that static callers can use it before any instance
		// exists.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	public String[] getSuperElements() {
		// Returns a copy so the shared static array stays unchanged; the type's own name is first,
		// followed by the other names in alphabetical order.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
}
