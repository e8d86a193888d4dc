/*
 * Describes one fire-line element type as metadata layered on LineInteractiveElem's description,
 * and keeps each instance's property values in the inherited featureArray. The static type
 * description is built on first construction or on the first elementTypeDescription() call. It
 * merges the parent's property, reference and child-group lists with this type's own entries and a
 * fixed command list. Each public constructor runs the protected one, allocates the typed value
 * arrays, and only then fills them from a map or a decode buffer. The isLoop flag lives in the
 * last boolean slot and is read and persisted through its accessor pair.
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

public class LineInteractiveFcl2006Elem extends LineInteractiveElem {

	private static final int INT_PROPERTIES_COUNT = 13;
	private static final int LONG_PROPERTIES_COUNT = 9;
	private static final int BOOLEAN_PROPERTIES_COUNT = 5;
	/**
	 * Index 4, the last of the five boolean slots that initArrays allocates; the isLoop accessors
	 * and the default in initDerivedPropertiesArrays all use it.
	 */
	protected static final int BOOLEAN_isLoop = BOOLEAN_PROPERTIES_COUNT-1;
	private static final int OBJECT_PROPERTIES_COUNT = 13;
	private static final int CHILD_GROUPS_COUNT = 23;

	private static final String[] superElements = {
				"LineInteractiveFcl2006Elem",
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

	/**
	 * Shared by every instance of this class; it stays null until createElementTypeDescription
	 * completes.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

/**
 * Every public constructor delegates here, so the type description exists before any values are
 * set; the null check lets later constructions reuse the cached one.
 */
protected LineInteractiveFcl2006Elem(DsElementInitializerObject dsElementInitializerObject) {
	super( dsElementInitializerObject);
	if (elementTypeDescription == null)
		createElementTypeDescription();
}

public LineInteractiveFcl2006Elem(Map propertiesAndReferences) throws QuickletException {
	// The arrays must be allocated before setFields writes into them.
	this(dsElementInitializerObject);
	initArrays();
	setFields(propertiesAndReferences);
}

public LineInteractiveFcl2006Elem(DecodeData buffer) throws QuickletException {
	this(dsElementInitializerObject);
	initArrays();
	// Decoding writes into the arrays just allocated, so initArrays has to run first.
	decode(buffer);
}

public LineInteractiveFcl2006Elem() throws QuickletException {
	this(dsElementInitializerObject);
	initArrays();
}

private static void createElementTypeDescription() {
	// One entry here makes each merged size below one less than the plain sum. Two own properties
	// give the parent count plus one, and one own child group keeps the parent count.
	int[] overwrittenPropertyIndexList = {0};
	int[] overwrittenChildGroupIndexList = {0};
	PropertyDescription[] propertyList = new PropertyDescription[2];
	ReferenceDescription[] referenceList = new ReferenceDescription[0];
	ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
// A RuntimeException from either property call is logged and rethrown with the formatted message,
// so setup stops instead of continuing with a partial list.
try {
propertyList[0] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 37, int.class, elementServices.getFeatureCodecInt(), null); 
propertyList[1] = elementServices.createPropertyDescription("isLoop", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 38, boolean.class, elementServices.getFeatureCodecBoolean(), null); 
}
catch (RuntimeException e) {
String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"LineInteractiveFcl2006Elem"}, e);
log.logp(Level.ERROR, "LineInteractiveFcl2006Elem", "static()", msg.toString());
throw new RuntimeException( msg );
}
// This call sits outside the try block, so its exceptions propagate without the logged message.
childGroupList[0] = elementServices.createChildGroupDescription("devices", FeatureCategory.CONFIG, "DeviceInteractiveElem", true, 0, 128, true, 6, 62, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());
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

	// The array passed to toArray is sized to the same count that was handed to copyFeatureList.
	PropertyDescription[] fatherProperties = LineInteractiveElem.elementTypeDescription().getPropertyList();
	List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
	PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
	ReferenceDescription[] fatherReferences = LineInteractiveElem.elementTypeDescription().getReferenceList();
	// References are simply concatenated, parent entries first; with no own references, the result
	// holds the parent's entries in their order.
	ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
	System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
	ChildGroupDescription[] fatherChildGroups = LineInteractiveElem.elementTypeDescription().getChildGroupList();
	List newChildGroups = copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
	ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);

	// The field is assigned only after every list is built, so if any step above throws it stays
	// null and the next call tries again.
	elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.LINE, "LineInteractiveFcl2006Elem", false, 68);
	}

/**
 * Array sizes are fixed for this class. The derived defaults are applied straight after, so every
 * instance has them before any map or buffer values arrive.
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
 * The parent's defaults run first, then isLoop becomes true and int slot 6 becomes 257, overriding
 * whatever the parent put in those slots.
 */
protected void initDerivedPropertiesArrays() {
	super.initDerivedPropertiesArrays();
	this.featureArray.booleanProperties[BOOLEAN_isLoop] = true;
	this.featureArray.intProperties[6] = 257;
}

public ElementTypeDescription getElementTypeDescription() {
	return elementTypeDescription;
}

/**
 * Lets callers get the description without an instance, building it on demand exactly as the
 * protected constructor does.
 */
public static ElementTypeDescription elementTypeDescription() {
	if (elementTypeDescription == null)
		createElementTypeDescription();
	return elementTypeDescription;
}

public String[] getSuperElements() {
	// A copy is returned so callers cannot change the shared static array.
	String[] arrayToReturn = new String[superElements.length];
	System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
	return arrayToReturn;
}

public boolean getIsLoop() {
	return this.featureArray.booleanProperties[BOOLEAN_isLoop];
}

/**
 * Returns true both when the value is unchanged and when it was stored. False means
 * storePersistentValue failed; by then the in-memory flag already holds the new value and no
 * watches have been notified.
 */
public final boolean setIsLoop(boolean value) {
	// Locking on the instance keeps compare, write, store and notify together against other
	// synchronized callers on this object.
	synchronized (this) {
	if (value == this.featureArray.booleanProperties[BOOLEAN_isLoop]) 
		return true;

	this.featureArray.booleanProperties[BOOLEAN_isLoop] = value;
	if (!storePersistentValue(getElementTypeDescription().getPropertyList()[37], 37))
		return false;

	notifyElementWatches();
	return true;
	}
}

/**
 * Declares no commands of its own; this type's command set comes from commandInfos in the
 * description.
 */
public interface Commands extends LineInteractiveElem.Commands {
}

// Lazily resolved DsElement class, cached after the first lookup
static Class dsElementClass;
/**
 * Turns the checked ClassNotFoundException into an Error, so the static description builder can
 * call it without a throws clause.
 */
static Class classForName(String className) {
	try {
		return Class.forName(className);
	}
	catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
}

}
