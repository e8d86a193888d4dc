/*
 * Defines a concrete channel element type that extends ChannelLogInputIndividualElem with one
 * enumerated config property, usageTc, and adds no references or child groups. Its static element
 * type description is built lazily by merging the parent's lists with this single property. Each
 * constructor makes sure that description exists before sizing the feature arrays and filling them
 * from a map or a decode buffer. getUsageTc reads the property from a fixed slot in the object
 * array.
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

import java.util.Map;

public class ChannelLogInputEvacERPElem extends ChannelLogInputIndividualElem implements TcActivationDelayableCauseEvacInterface {

	
	/**
	 * Per-instance array sizes for this type; OBJECT_usageTc 7 is the last slot of the eight-entry
	 * object array.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int BOOLEAN_PROPERTIES_COUNT = 1;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 8;
	protected static final int OBJECT_usageTc = 7;
	private static final int CHILD_GROUPS_COUNT = 5;

	private static final int REFERENCES_COUNT = 1;

	/**
	 * Names of this type and its ancestor types and interfaces; getSuperElements hands out copies
	 * of this array.
	 */
	private static final String[] superElements = {
				"ChannelLogInputEvacERPElem",
				"ApplicationObjectInterface",
				"BACnetStructuredViewInterface",
				"ChannelLogInputIndividualElem",
				"ChannelLogInputProtectionElem",
				"ChannelLogInterface",
				"ConfigurationAppendixableInterface",
				"CustomerTextDerivableInterface",
				"EposElement",
				"FC20Element",
				"ReferencableLogicalChannelInterface",
				"ReferenceableInterface",
				"TcActivationDelayableCauseEvacInterface",
				"TcActivationDelayableCauseInterface"
};
	
	/**
	 * Built once and shared by all instances; stays null until the first constructor or
	 * elementTypeDescription() call.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	// lazily loaded class of CauseTcEnum, used for the property description
	static Class causeTcEnumClass;
	
	
	/**
	 * Makes sure the shared description exists before the public constructors allocate and fill
	 * the arrays.
	 */
	protected ChannelLogInputEvacERPElem(final DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	/*
	 * Constructor for setting init data
	 * 
	 */
	public ChannelLogInputEvacERPElem(final Map propertiesAndReferences) throws QuickletException {
		// Arrays are allocated before setFields, so the values it writes have somewhere to go.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	/*
	 *  Constructor for decoding
	 */
	public ChannelLogInputEvacERPElem(final DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
    }
	
    /*
     *  Standard constructor
     */
	public ChannelLogInputEvacERPElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}
	
	
	/**
	 * Builds the usageTc description and appends it to the parent's lists. The own reference and
	 * child-group arrays are empty, so those merges copy the parent's entries unchanged.
	 */
	private static void createElementTypeDescription() {
		final PropertyDescription[] propertyList = new PropertyDescription[1];
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		
		// property descriptions
	    try {
	        // usageTc is an ENUM config property stored at OBJECT_usageTc and typed as
	        // CauseTcEnum, which is loaded once and cached in causeTcEnumClass.
	        propertyList[0] = elementServices.createPropertyDescription("usageTc",
	        		ElementPropertyType.ENUM,
	        		FeatureCategory.CONFIG,
	        		false,
	        		false,
	        		1,
	        		1,
	                false,
	                OBJECT_usageTc,
	                12,
	                causeTcEnumClass == null ? 
	                		(causeTcEnumClass = ChannelLogInputEvacERPElem.loadClass("com.siemens.fsp.f20.mdgen.CauseTcEnum"))
	                		: 
	                		causeTcEnumClass,
	                elementServices.getFeatureCodecEnum(),
	                CauseTcEnum.TC_USED_FOR_SOUNDERS_LIGHTS_EXITS);
	    } catch (RuntimeException rte) {
	        // A failure here is logged and rethrown unchecked, so no type description is created
	        // without usageTc.
	        final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
	        										new String[] { "ChannelLogInputEvacERPElem" },
	                                                rte);
	        log.logp(Level.ERROR, "ChannelLogInputEvacERPElem", "static()", msg.toString());
	        throw new RuntimeException(msg);
	    }
	    
	    // command descriptions
		final CommandInfo[] commandInfos = {
				CommandPoolImpl.rqSetCustomerText
		};
		
		// merging properties
		final PropertyDescription[] fatherProperties = ChannelLogInputIndividualElem.elementTypeDescription().getPropertyList();
		// Parent properties come first and usageTc last, so the merged list is exactly one longer
		// than the parent's.
		final PropertyDescription[] newPropertyList = new PropertyDescription[
							fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		
		// merging references
		final ReferenceDescription[] fatherReferences = ChannelLogInputIndividualElem.elementTypeDescription().getReferenceList();
		// With an empty own list the result equals the parent's references; e.g. one parent
		// reference gives 1 + 0 = 1 entry.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
		                                                          				+ referenceList.length];
		 System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		 System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
				
		// merging child groups
		final ChildGroupDescription[] fatherChildGroups = ChannelLogInputIndividualElem.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = 
						new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// element type description
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.INPUT_PROTECTION,
				"ChannelLogInputEvacERPElem",
				false,
				21);
		
	}

	/**
	 * Allocates this type's arrays, then runs the inherited initDerivedPropertiesArrays, since
	 * this class does not override it.
	 */
	private void initArrays() {
		
		// initialize feature arrays
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		
		initDerivedPropertiesArrays();
	}
	
	
	@Override
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Returns a copy so the shared static array stays unchanged.
	 */
	@Override
	public String[] getSuperElements() {
		final String[] arrayToReturn = new String [superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	
	/**
	 * Casts whatever is held in slot OBJECT_usageTc to CauseTcEnum.
	 */
	public CauseTcEnum getUsageTc() {
		return (CauseTcEnum) featureArray.objectProperties[OBJECT_usageTc];
	}
	


    /**
     * Wraps a ClassNotFoundException in NoClassDefFoundError, so the static builder can call this
     * without handling a checked exception.
     */
    static Class loadClass( String className ) {
    	try {
      return Class.forName (className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError (ex.getMessage());
    }
  }

    /**
     * Combines the command constants of the parent class and of
     * TcActivationDelayableCauseEvacInterface without adding any of its own.
     */
    public interface Commands extends ChannelLogInputIndividualElem.Commands, TcActivationDelayableCauseEvacInterface.Commands {
    }
    
}
