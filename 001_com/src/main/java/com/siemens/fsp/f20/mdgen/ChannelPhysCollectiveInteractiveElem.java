/*
 * Defines a fire-discipline physical channel element that extends ChannelPhysCollectiveElem with
 * two enum-typed configuration properties and its own hardware identification defaults. A single
 * static ElementTypeDescription is built lazily, either by the first constructor call or by the
 * static accessor. It merges the father's property, reference and child group lists with this
 * class's own entries, and replaces the father's descriptions for three properties. Each public
 * constructor chains to the protected one, allocates the feature arrays, and only then fills them
 * from a map or a decode buffer.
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

public class ChannelPhysCollectiveInteractiveElem extends ChannelPhysCollectiveElem  { 

	private final static int INT_PROPERTIES_COUNT = 13;
	private final static int LONG_PROPERTIES_COUNT = 4;
	private final static int BOOLEAN_PROPERTIES_COUNT = 4;
	private final static int BYTE_PROPERTIES_COUNT = 1;
	private final static int OBJECT_PROPERTIES_COUNT = 13;
	/**
	 * These object slots match the 11 and 12 given as the slot argument in the two enum property
	 * descriptions, so the getters read the values those descriptions refer to.
	 */
	protected final static int OBJECT_collectiveLineTypeInteractive = 11;
	protected final static int OBJECT_pulseMemory = 12;
	private final static int CHILD_GROUPS_COUNT = 2;
	private final static int REFERENCES_COUNT = 1;

	/**
	 * The first entry is this class's own name. getSuperElements hands out copies, so this shared
	 * array is never exposed.
	 */
	private final static String[] superElements = {
		"ChannelPhysCollectiveInteractiveElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ChannelPhysCollectiveElem",
		"ChannelPhysElem",
		"ChannelPhysWithProxyElem",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"EposElement",
		"FC20Element",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferencablePhysicalChannelInterface",
		"ReferenceableInterface"
	};

	/**
	 * Shared by all instances and null until the first successful build. It is assigned only at
	 * the end of createElementTypeDescription, so a failed build leaves it null and the next call
	 * tries again.
	 */
	private static ElementTypeDescription elementTypeDescription = null;


	/** 
	 * Initializes the father element and creates the element type description
	 * of this element if not yet done.
	 */
	protected ChannelPhysCollectiveInteractiveElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		// Only the first construction pays for building the description; later instances reuse the
		// static one.
		if(elementTypeDescription == null) createElementTypeDescription();
	}

	/**
	 * Initializes instance arrays and sets fields
	 * @param propertiesAndReferences the initialization data
	 */
	public ChannelPhysCollectiveInteractiveElem(Map propertiesAndReferences) throws QuickletException {

		// setFields writes into the feature arrays, so initArrays must run before it, and after
		// the chained constructor.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Initializes instance arrays and decodes fields
	 * @param buffer the encoded init data
	 */
	public ChannelPhysCollectiveInteractiveElem(DecodeData buffer) throws QuickletException {

		this(dsElementInitializerObject);
		initArrays();
		// decode fills the arrays that initArrays allocated on the line before; swapping these two
		// calls would leave decode writing into the arrays sized for the father.
		decode(buffer);
	}


	/**
	 * Initializes instance arrays
	 */
	public ChannelPhysCollectiveInteractiveElem() throws QuickletException {

		this(dsElementInitializerObject);
		initArrays();
	}


	/**
	 * Builds this class's property descriptions, merges them with the father's, and stores the
	 * result in the static field.
	 */
	private static void createElementTypeDescription() {

		// property indexes descriptive access
		final int PROP_collectiveLineTypeInteractive = 0;
		// Positions 1 to 3 are the entries listed as overwritten, so copyFeatureList replaces the
		// father's hwAddress, hwCategory and hwType descriptions instead of appending duplicates.
		final int PROP_hwAddress = 1;
		final int PROP_hwCategory = 2;
		final int PROP_hwType = 3;
		final int PROP_pulseMemory = 4;

		// indexes of overwritten properties
		final int[] overwrittenPropertyIndexList = {1, 2, 3};

		// property List for the new MDGEN element
		final PropertyDescription[] propertyList = new PropertyDescription[5];

		// no own references
		final ReferenceDescription[] referenceList = new ReferenceDescription[0]; 

		// no own child groups
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		//
		//	Properties creation
		//		
		try {
			// The enum Class is loaded once through classForName and cached in the static field by
			// the assignment inside the ternary. The last argument gives COLL_LINE_12 as the
			// default, while the int properties pass null.
			propertyList[PROP_collectiveLineTypeInteractive] = elementServices.createPropertyDescription
		      ("collectiveLineTypeInteractive", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 
		       11, 31, collectiveLineTypeInteractiveEnumClass==null ? (collectiveLineTypeInteractiveEnumClass = classForName("com.siemens.fsp.f20.mdgen.CollectiveLineTypeInteractiveEnum")) : collectiveLineTypeInteractiveEnumClass, elementServices.getFeatureCodecEnum(),
		       CollectiveLineTypeInteractiveEnum.COLL_LINE_12);
			propertyList[PROP_hwAddress] = elementServices.createPropertyDescription
		      ("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 
		       10, 32, int.class, elementServices.getFeatureCodecInt(),
		       null);
			propertyList[PROP_hwCategory] = elementServices.createPropertyDescription
		      ("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 
		       11, 33, int.class, elementServices.getFeatureCodecInt(),
		       null);
			propertyList[PROP_hwType] = elementServices.createPropertyDescription
		      ("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 
		       12, 34, int.class, elementServices.getFeatureCodecInt(),
		       null);
			// Same caching pattern, using object slot 12, with NONE as the default.
			propertyList[PROP_pulseMemory] = elementServices.createPropertyDescription
		      ("pulseMemory", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 
		       12, 35, pulseMemoryEnumClass==null ? (pulseMemoryEnumClass = classForName("com.siemens.fsp.f20.mdgen.PulseMemoryEnum")) : pulseMemoryEnumClass, elementServices.getFeatureCodecEnum(),
		       PulseMemoryEnum.NONE);
		}
		catch(RuntimeException ex) {
			// Any RuntimeException from building a description is logged at ERROR and rethrown
			// with a formatted message. The caller's construction then fails and the static field
			// stays null.
			final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
									     new String[] {"ChannelPhysCollectiveInteractiveElem"}, ex);
			log.logp(Level.ERROR,"ChannelPhysCollectiveInteractiveElem", "static()", msg.toString());
 			throw new RuntimeException(msg);
		}

		//
		//	Commands creation
		//		
	    final CommandInfo[] commandInfos = {
			// overwritten commands
			CommandPoolImpl.rqSetCustomerText,
		};

		// merge the father's features with the own ones
		final PropertyDescription[] fatherProperties = ChannelPhysCollectiveElem.elementTypeDescription().getPropertyList();
		// The merged size is father count + 5 − 3. For example, a father list of 30 entries yields
		// 32: the three overwritten entries take the father's places and the two enum properties
		// are added.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
 				   fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length); 
		final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.
 	  				                                        toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

		final ReferenceDescription[] fatherReferences = ChannelPhysCollectiveElem.elementTypeDescription().
															getReferenceList();
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		// Father references are copied first and the own, empty list is appended after them, so
		// the inherited references keep their indexes.
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length); 
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length); 

		final ChildGroupDescription[] fatherChildGroups = ChannelPhysCollectiveElem.elementTypeDescription().
															getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length); 
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length); 

		// Registers the merged lists under discipline FIRE and category CHANNEL_PHYS, with the
		// rqSetCustomerText command info.
		elementTypeDescription = elementServices.createElementTypeDescription
	                 (newPropertyList, newReferenceList, newChildGroupList, commandInfos,Discipline.FIRE, ElementCategory.CHANNEL_PHYS,
			          "ChannelPhysCollectiveInteractiveElem", false, 41);
	}


	/**
	 * Initializes the arrays for properties
	 */
	private void initArrays() {

		// These assignments replace any arrays set up by the father with arrays sized for this
		// class: 13 ints, 4 longs, 4 booleans, 1 byte and 13 objects.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		// Defaults are written only after every array exists, because the derived methods index
		// straight into them.
		initDerivedPropertiesArrays();
	}


	/**
	 * Initializes father property arrays and this property arrays.
	 */
	protected void initDerivedPropertiesArrays() {

		// The father's defaults are set first, so the three writes below override whatever it put
		// in int slots 10 to 12.
		super.initDerivedPropertiesArrays();
		// hwAddress, hwCategory, hwType
		featureArray.intProperties[10] = 6;
		featureArray.intProperties[11] = 45;
		featureArray.intProperties[12] = 405;
	}


	/**
	 * Standard accessor for element type description
	 */
	public ElementTypeDescription getElementTypeDescription() {

		// Does not build the description; it relies on the constructor having done so.
		return elementTypeDescription;
	}


	/**
	 * Static accessor for element type description
	 */
	public static ElementTypeDescription elementTypeDescription() {

		// Builds the description on demand, so it can be used before any instance exists.
		if(elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}


	/**
	 * Returns a copy of the names of this element and its super elements
	 */
	public String[] getSuperElements() {

		final String[] arrayToReturn = new String[superElements.length];
		// Returns a fresh copy, so a caller changing the result cannot alter the shared list.
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

		return arrayToReturn;
	}


	/**
	 * Accessor method
	 */
	public CollectiveLineTypeInteractiveEnum getCollectiveLineTypeInteractive() {

		// The cast throws ClassCastException if the slot holds any other type.
		return (com.siemens.fsp.f20.mdgen.CollectiveLineTypeInteractiveEnum) featureArray.objectProperties[OBJECT_collectiveLineTypeInteractive];
	}


	/**
	 * Accessor method
	 */
	public PulseMemoryEnum getPulseMemory() {

		return (com.siemens.fsp.f20.mdgen.PulseMemoryEnum) featureArray.objectProperties[OBJECT_pulseMemory];
	}



	static Class collectiveLineTypeInteractiveEnumClass;
	static Class pulseMemoryEnumClass;

	/**
	 * Turns a missing class into NoClassDefFoundError. Since that is an Error, the
	 * RuntimeException handler around the property descriptions does not catch it.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


	/**
	 * Adds no commands of its own; it only combines the command set of the father.
	 */
	public interface Commands extends ChannelPhysCollectiveElem.Commands {

	}
}
