/*
 * Describes a fire-line element type whose static metadata is LineInteractiveElem's description
 * combined with one property entry of its own, hwType, plus a fixed command list. It adds no
 * references or child groups. The description is built once, by the first constructor run or the
 * first elementTypeDescription() call, and is then shared by every instance. Each public
 * constructor runs the protected one, allocates the typed value arrays, then fills them from a map
 * or a decode buffer. Per-instance values live in the inherited featureArray, whose int slot 6
 * starts at 257.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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

import java.util.List;
import java.util.Map;

public class LineInteractiveFcl2007Elem extends LineInteractiveElem {

	private static final int INT_PROPERTIES_COUNT = 13;
	private static final int LONG_PROPERTIES_COUNT = 9;
	/**
	 * One slot fewer than LineInteractiveFcl2006Elem's five, because this class declares no
	 * boolean property of its own.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	private static final int OBJECT_PROPERTIES_COUNT = 13;
	private static final int CHILD_GROUPS_COUNT = 23;

	private static final String[] superElements = {
				"LineInteractiveFcl2007Elem",
				"ApplicationObjectInterface",
				"BACnetIntrinsicReportingInterface",
				"BACnetLifeSafetyInterface",
				"BACnetLifeSafetyZoneInterface",
				"BACnetStructuredViewInterface",
				"ConfigurationAppendixableInterface",
				"EposElement",
				"FC20Element",
				"LineElem",
				"LineInteractiveElem",
				"LineInterface",
				"MPDMigrationInterface",
				"PhysicalElemInterface",
				"QbusInterface",
				"ReferenceableInterface"
	};

	private static ElementTypeDescription elementTypeDescription = null;

/**
 * Every public constructor delegates here, so the shared description exists before any values are
 * set; later constructions reuse the cached one.
 */
protected LineInteractiveFcl2007Elem(DsElementInitializerObject dsElementInitializerObject) {
	super( dsElementInitializerObject);
	if (elementTypeDescription == null)
		createElementTypeDescription();
}

public LineInteractiveFcl2007Elem(Map propertiesAndReferences) throws QuickletException {
	this(dsElementInitializerObject);
	// The arrays must exist before setFields writes into them.
	initArrays();
	setFields(propertiesAndReferences);
}

public LineInteractiveFcl2007Elem(DecodeData buffer) throws QuickletException {
	this(dsElementInitializerObject);
	// Decoding writes into the arrays just allocated, so initArrays must come first.
	initArrays();
	decode(buffer);
}

public LineInteractiveFcl2007Elem() throws QuickletException {
	this(dsElementInitializerObject);
	initArrays();
}

private static void createElementTypeDescription() {
	// One overwritten index with one own property makes the merged length equal the parent's
	// property count: parent + 1 - 1.
	int[] overwrittenPropertyIndexList = {0};
	PropertyDescription[] propertyList = new PropertyDescription[1];
	ReferenceDescription[] referenceList = new ReferenceDescription[0];
	ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
try {
propertyList[0] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 37, int.class, elementServices.getFeatureCodecInt(), null); 
}
catch (RuntimeException e) {
String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"LineInteractiveFcl2007Elem"}, e);
log.logp(Level.ERROR, "LineInteractiveFcl2007Elem", "static()", msg.toString());
throw new RuntimeException( msg );
}
	CommandInfo[] commandInfos = {
		CommandPoolImpl.rqOffLine,
		CommandPoolImpl.rqOnLine,
		CommandPoolImpl.rqOnLineFront,
		CommandPoolImpl.rqOnLineRear,
		CommandPoolImpl.rqReadLineDevices,
		CommandPoolImpl.rqReplaceDevices,
		CommandPoolImpl.rqRestartLine,
		CommandPoolImpl.rqSetCustomerText
	};

	// The array passed to toArray is sized to the same count that was given to copyFeatureList.
	PropertyDescription[] fatherProperties = LineInteractiveElem.elementTypeDescription().getPropertyList();
	List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
	PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
	ReferenceDescription[] fatherReferences = LineInteractiveElem.elementTypeDescription().getReferenceList();
	// References are concatenated, parent entries first; with no own references, the result holds
	// the parent's entries in order.
	ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
	System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
	ChildGroupDescription[] fatherChildGroups = LineInteractiveElem.elementTypeDescription().getChildGroupList();
	// Child groups are concatenated the same way; with an empty own list and no overwrite list,
	// the result matches the parent's groups.
	ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
	System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
	System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

	// The field is assigned only after all lists are built, so if any step above throws it stays
	// null and the next call retries.
	elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.LINE, "LineInteractiveFcl2007Elem", false, 66);
	}

/**
 * Array sizes are fixed for this class, and the derived defaults follow straight away, so they are
 * in place before map or buffer values arrive.
 */
private void initArrays() {
	featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
	featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
	featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
	featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
	featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
	initDerivedPropertiesArrays();
}

/**
 * The parent's defaults run first, then int slot 6 is set to 257, overriding any value the parent
 * put there.
 */
protected void initDerivedPropertiesArrays() {
	super.initDerivedPropertiesArrays();
	this.featureArray.intProperties[6] = 257;
}

public ElementTypeDescription getElementTypeDescription() {
	return elementTypeDescription;
}

/**
 * Gives access to the description without an instance, building it on demand like the protected
 * constructor.
 */
public static ElementTypeDescription elementTypeDescription() {
	if (elementTypeDescription == null)
		createElementTypeDescription();
	return elementTypeDescription;
}

/**
 * A copy is returned so callers cannot change the shared static array.
 */
public String[] getSuperElements() {
	String[] arrayToReturn = new String[superElements.length];
	System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
	return arrayToReturn;
}

/**
 * Declares no commands of its own; the command set comes from commandInfos in the description.
 */
public interface Commands extends LineInteractiveElem.Commands {
}

}
