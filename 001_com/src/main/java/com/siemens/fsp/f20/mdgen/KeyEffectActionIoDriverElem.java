/*
 * Defines an element type that extends KeyEffectActionBaseElem, replacing one inherited property
 * with an enum property named actionName and keeping the parent's references and child groups
 * unchanged. A static ElementTypeDescription is built lazily, on the first construction or the
 * first call to elementTypeDescription(), by merging this type's property into the parent's
 * description lists, and is then shared by every instance. Each public constructor chains to the
 * protected one, which makes sure the description exists. It then sizes the per-instance feature
 * arrays and finally fills them from a map or from a binary DecodeData buffer, or leaves them
 * unfilled.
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
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;

public class KeyEffectActionIoDriverElem extends KeyEffectActionBaseElem {


	/** DsElement Constructor for all inherited classes. */
	protected KeyEffectActionIoDriverElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// Building the shared description here lets getElementTypeDescription() read the static
		// field directly for any constructed instance; once it is set, later constructions skip
		// the rebuild.
		if (ds_elementTypeDescription == null) {
			/* Create Element TypeDescription. */
			this.createElementTypeDescription();
		}
	}

	/**
	 * DsElement Constructor for deserialization of configured properties and references from a map.
	 */
	public KeyEffectActionIoDriverElem(java.util.Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		// The feature arrays are sized for this type before setFields runs, so the configured
		// values have slots of the right lengths to go into.
		this.initArrays();
		this.setFields(propertiesAndReferences);
	}

	/**
	 * DsElement Constructor for deserialization from a binary message DecodeData.
	 */
	public KeyEffectActionIoDriverElem(com.siemens.fsp.quickstep.codec.DecodeData messageBuffer) throws QuickletException {
		this(dsElementInitializerObject);
		this.initArrays();
		// Decoding writes into the arrays that initArrays just created, so these two calls must
		// keep this order.
		this.decode(messageBuffer);
	}

	/**
	 * DsElement default constructor.
	 */
	public KeyEffectActionIoDriverElem() throws QuickletException {
		this(dsElementInitializerObject);
		// No values are read in, so the instance keeps whatever initArrays left in its arrays.
		this.initArrays();
	}

	/** create the ElementTypeDescription of this type. */
	private static void createElementTypeDescription() {
		/* typeSpecificOverwrittenList */
		int[] typeSpecificOverWrittenProperties = new int[] { 0 };
		/* typeSpecificProperties */
		PropertyDescription[] typeSpecificProperties = new PropertyDescription[1];
		/* typeSpecificReferences */
		ReferenceDescription[] typeSpecificReferences = new ReferenceDescription[0];
		/* typeSpecificChildGroups */
		ChildGroupDescription[] typeSpecificChildGroups = new ChildGroupDescription[0];
		// Only the creation of the property description is guarded. Any RuntimeException there is
		// logged at ERROR and rethrown as a new RuntimeException carrying the formatted message,
		// so the type setup aborts instead of continuing.
		try {
			// actionName is paired with the single overwritten index 0 and defaults to UNDEFINED.
			// The literal 6 lies within the eight object slots set by OBJECT_PROPERTIES_COUNT. The
			// enum class is loaded once and then reused from actionNameEnumClass.
			typeSpecificProperties[0] = elementServices.createPropertyDescription(
			"actionName",
			ElementPropertyType.ENUM,
			FeatureCategory.CONFIG,
			false,
			false,
			1,
			1,
			false,
			6,
			11,
			(actionNameEnumClass == null)
				? (actionNameEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ActionNameEnum"))
				: actionNameEnumClass,
			elementServices.getFeatureCodecEnum(),
			com.siemens.fsp.f20.mdgen.ActionNameEnum.UNDEFINED);

		} catch(java.lang.RuntimeException runtimeException) {
		String errorMsg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"KeyEffectActionIoDriverElem"}, runtimeException);
			log.logp(Level.ERROR,"KeyEffectActionIoDriverElem","static()", errorMsg.toString());
			throw new RuntimeException(errorMsg);
		}
		/* typeSpecificConfigCommands */
		CommandInfo[] typeSpecificConfigCommands = {com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqSetCustomerText };
		/* create Properties */
		PropertyDescription fatherProperties[] = KeyEffectActionBaseElem.elementTypeDescription().getPropertyList();
		// One property is added and one is overwritten, so the requested size is the parent's
		// count plus 1 minus 1. With 12 parent properties, for example, the merged list is sized
		// to 12.
		List newPropertys = copyFeatureList(fatherProperties, typeSpecificProperties, typeSpecificOverWrittenProperties, fatherProperties.length + typeSpecificProperties.length - typeSpecificOverWrittenProperties.length);
		// toArray receives an array of exactly the merged size, so the result keeps that length
		// and the PropertyDescription element type.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + typeSpecificProperties.length - typeSpecificOverWrittenProperties.length]);
		/* fill new References */
		ReferenceDescription fatherReferences[] = KeyEffectActionBaseElem.elementTypeDescription().getReferenceList();
		// This type adds no references, so the new list holds the parent's references in order,
		// followed by an appended part of length zero.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + typeSpecificReferences.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(typeSpecificReferences, 0, newReferenceList, fatherReferences.length, typeSpecificReferences.length);
		/* fill new Childgroups */
		ChildGroupDescription fatherChildGroups[] = KeyEffectActionBaseElem.elementTypeDescription().getChildGroupList();
		// No child groups are added either: a parent with 3 groups gives an array of 3 + 0,
		// consistent with CHILD_GROUPS_COUNT.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + typeSpecificChildGroups.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(typeSpecificChildGroups, 0, newChildGroupList, fatherChildGroups.length, typeSpecificChildGroups.length);

		// The merged lists, the rqSetCustomerText config command, the FIRE discipline and this
		// type's name are registered as one shared description. The trailing false and 16 are
		// passed as given.
		ds_elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			typeSpecificConfigCommands,
			Discipline.FIRE,
			ElementCategory.UNDEFINED,
			"KeyEffectActionIoDriverElem",
			false,
			16);

	}

	/* Class constants */
	/** constant for the number of int properties */
	private static final int INT_PROPERTIES_COUNT = 0 + 3;
	/** constant for the number of long properties */
	private static final int LONG_PROPERTIES_COUNT = 0 + 1;
	/** constant for the number of object (enum) properties */
	private static final int OBJECT_PROPERTIES_COUNT = 8;
	/** constant for the number of child groups */
	private static final int CHILD_GROUPS_COUNT = 0 + 3;
	/** superElements array */
	private static final String[] superElements =
		{ "KeyEffectActionIoDriverElem",
			"AccessLevelInterface",
			"ApplicationObjectInterface",
			"ConfigurationAppendixableInterface",
			"EposElement",
			"FC20Element",
			"KeyEffectActionBaseElem",
			"ReferenceableInterface" };
	/** element description for the Properties */
	private static ElementTypeDescription ds_elementTypeDescription = null;

	/* class cached by loadClass */
	static Class actionNameEnumClass;

	/* Array initialization */
	/** initialize the feature arrays */
	private void initArrays() {
		// Each instance gets fresh arrays sized by this class's counts, replacing any arrays
		// already held in featureArray.
		super.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		super.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		super.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		super.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Derived-property arrays are set up last, after the base arrays exist.
		this.initDerivedPropertiesArrays();
	}

	/* elementTypeDescription implementation */
	public ElementTypeDescription getElementTypeDescription() {
		// The static field is returned without the lazy check, because every constructor path has
		// already built it.
		return KeyEffectActionIoDriverElem.ds_elementTypeDescription;
	}

	/** class access to the element description for the Properties */
	public static ElementTypeDescription elementTypeDescription() {
		// Static callers, such as a subtype merging its own lists, can ask for the description
		// before any instance exists; that is why the lazy build is repeated here.
		if (ds_elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return ds_elementTypeDescription;
	}

	public String[] getSuperElements() {
		// A copy is returned, so callers cannot alter the shared static array of type names.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}


	/** Loads a class by its name. */
	static Class loadClass(String className) {
		try {
			// ClassNotFoundException is turned into NoClassDefFoundError, an unchecked Error. This
			// lets loadClass sit inside the caching expression of the static builder without a
			// checked throws clause.
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
			/* Never should happen. */
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/** Commands of this element type. */
	public interface Commands extends KeyEffectActionBaseElem.Commands  {

	}

}
