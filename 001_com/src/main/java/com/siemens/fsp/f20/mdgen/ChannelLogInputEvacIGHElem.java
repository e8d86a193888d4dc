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

/**
 * <li>
 * This Element models the IGH Evac specific parameters for the ChannelLog instance (Input, Protection)
 * <ul>
 * 
 * <li>
 * Specification with the following properties defined on hierarchical model 
 * </li>
 * 
 * <li>
 * usageTc
 * </li>
 * 
 * </ul>
 * 
 * @generated
 */

public class ChannelLogInputEvacIGHElem extends ChannelLogInputIndividualElem implements TcActivationDelayableCauseEvacInterface {

	
	// ---------------------------------------------------------------------------------------
	// Constants
	// ---------------------------------------------------------------------------------------
	/** @generated */
	private static final int INT_PROPERTIES_COUNT = 3;

	/** @generated */
	private static final int LONG_PROPERTIES_COUNT = 1;

	/** @generated */
	private static final int BOOLEAN_PROPERTIES_COUNT = 1;

	/** @generated */
	private static final int BYTE_PROPERTIES_COUNT = 1;

	/** @generated */
	private static final int OBJECT_PROPERTIES_COUNT = 8;

	/** @generated */
	private static final int CHILD_GROUPS_COUNT = 5;

	/** @generated */
	private static final int REFERENCES_COUNT = 1;

	/** 
	 * Names of all Superelements and this Element 
	 * @generated
	 */
	private static final String[] superElements = { "ChannelLogInputEvacIGHElem", "ApplicationObjectInterface",
			"BACnetStructuredViewInterface", "ChannelLogInputIndividualElem",
			"ChannelLogInputProtectionElem", "ChannelLogInterface",
			"ConfigurationAppendixableInterface", "CustomerTextDerivableInterface",
			"EposElement", "FC20Element", "ReferencableLogicalChannelInterface",
			"ReferenceableInterface", "TcActivationDelayableCauseEvacInterface",
			"TcActivationDelayableCauseInterface" };

	// ---------------------------------------------------------------------------------------
	// ElementTypeDescription
	// ---------------------------------------------------------------------------------------
	/** @generated */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * @param initializerObject 
	 * @generated
	 */
	protected ChannelLogInputEvacIGHElem(
			DsElementInitializerObject initializerObject) {
		super(initializerObject);
		
		// Element is only initialized if this DsElement instance is created for the
		// first time
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	// ----------------------------------------------->
	// C O N S T R U C T O R S, initialised by user
	// ----------------------------------------------->

	/**
	 * This constructor returns a DsElement initialised by property and reference list.
	 * 
	 * @generated 
	 * @param fieldLists Map of property- and reference-fields as <code>java.util.Map</code>
	 * @throws QuickletException
	 */
	public ChannelLogInputEvacIGHElem(Map fieldLists) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(fieldLists);
	}
	
	// ----------------------------------------------->
	// C O N S T R U C T O R S, initialised from network
	// ----------------------------------------------->
	/**
	 * This constructor returns a DsElement initialised from channel data.
	 *
	 * @generated
	 * @param data Object of <code>com.siemens.fsp.quickstep.codec.DecodeData</code>
	 * @throws QuickletException
	 */
	public ChannelLogInputEvacIGHElem(DecodeData data) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(data);
	}
	
	// ----------------------------------------------->
	// C O N S T R U C T O R S, general 
	// ----------------------------------------------->
	/**
	 * This simple constructor returns a DsElement. The main reason to call this constructor is that a
	 * DsElement may be
	 * <ul>
	 *   <li>just constructed (e.g. in GeneratorTestElementBuillder)</li>
	 *   <li>created</li>
	 *   <li>loaded from/saved to the database</li>
	 *   <li>and later set the productKey and so on.</li>
	 *</ul>
	 * @generated 
	 */
	public ChannelLogInputEvacIGHElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * @generated
	 */
	private static void createElementTypeDescription() {

		PropertyDescription[] elementProperties = new PropertyDescription[1];
		ReferenceDescription[] elementReferences = new ReferenceDescription[0];
		ChildGroupDescription[] elementChildGroups = new ChildGroupDescription[0];

		try {

			elementProperties[0] = elementServices
					.createPropertyDescription(
						"usageTc", //@formatter:off
						ElementPropertyType.ENUM, 
						FeatureCategory.CONFIG, 
						false, 
						false, 
						1, // from CommandLanguageClauseVersionSupported property
						1, // to CommandLanguageClauseVersionSupported property
						false, 
						OBJECT_usageTc, 
						12, // EnumCodecTag 
						CauseTcEnum.class, 
						elementServices.getFeatureCodecEnum(), 
						CauseTcEnum.TC_USED_FOR_SOUNDERS_LIGHTS_EXITS 
					//@formatter:on
					);

		} catch (RuntimeException e) {
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "ChannelLogInputEvacIGHElem" }, e);
			log.logp(Level.ERROR, "ChannelLogInputEvacIGHElem", "static()",
					msg.toString());
			throw new RuntimeException(msg);
		}

		CommandInfo[] commands = {
  			CommandPoolImpl.rqSetCustomerText
		};

		// add properties from base element to the inheritet properties
		PropertyDescription[] basePropertyDescription = ChannelLogInputIndividualElem.elementTypeDescription()
				.getPropertyList();
		PropertyDescription[] propArrayOfActualAndBase = new PropertyDescription[basePropertyDescription.length
				+ elementProperties.length];
		// copy properties from derivedclasses bottom up
		System.arraycopy(basePropertyDescription, 0, propArrayOfActualAndBase,
				0, basePropertyDescription.length);
		// copy properties from this element
		System.arraycopy(elementProperties, 0, propArrayOfActualAndBase,
				basePropertyDescription.length, elementProperties.length);

		// add references from base element to the inheritet references
		ReferenceDescription[] baseReferenceDescription = ChannelLogInputIndividualElem.elementTypeDescription()
				.getReferenceList();
		ReferenceDescription[] refArrayOfActualAndBase = new ReferenceDescription[baseReferenceDescription.length
				+ elementReferences.length];
		// copy references from derivedclasses bottom up
		System.arraycopy(baseReferenceDescription, 0, refArrayOfActualAndBase,
				0, baseReferenceDescription.length);
		// copy references from this element
		System.arraycopy(elementReferences, 0, refArrayOfActualAndBase,
				baseReferenceDescription.length, elementReferences.length);

		// add child groups from base element to the inheritet child groups
		ChildGroupDescription[] baseChildGroups = ChannelLogInputIndividualElem.elementTypeDescription()
				.getChildGroupList();
		ChildGroupDescription[] childGrpArrayOfActualAndBase = new ChildGroupDescription[baseChildGroups.length
				+ elementChildGroups.length];
		// copy child groups from derivedclasses bottom up
		System.arraycopy(baseChildGroups, 0, childGrpArrayOfActualAndBase, 0,
				baseChildGroups.length);
		// copy child groups from this element
		System.arraycopy(elementChildGroups, 0, childGrpArrayOfActualAndBase,
				baseChildGroups.length, elementChildGroups.length);

	
				elementTypeDescription = elementServices.createElementTypeDescription(
						propArrayOfActualAndBase, refArrayOfActualAndBase,
						childGrpArrayOfActualAndBase, commands, Discipline.FIRE, 
						ElementCategory.INPUT_PROTECTION,
						"ChannelLogInputEvacIGHElem", false, 21);		
	
	}

	/**
	 * @generated
	 */
	private void initArrays() {

		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		initDerivedPropertiesArrays();
	}

	/**
	 * This Element provides a returns its element type description.
	 * 
	 * @return Object of <code>ElementTypeDescription</code>
	 * @generated 
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * This static method returns the element type description since the 
	 * element type description is a part of the element type.
	 * For this reason the element type description accessed by the element 
	 * type itself (e.g. ABCElement.elementName())
	 * 
	 * @return element type description
	 * @generated 
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * This Element returns a list with all Superelement names
	 * 
	 * @return String[] with SuperElements
	 * @generated 
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0,
				superElements.length);
		return arrayToReturn;
	}

	public CauseTcEnum getUsageTc() {
		return (CauseTcEnum) featureArray.objectProperties[OBJECT_usageTc];
	}

	/** Index of usageTc in the object properties */
	protected static final int OBJECT_usageTc = 7;

	// ---------------------------------------------------------------------------------------
	// public interface Commands
	// ---------------------------------------------------------------------------------------

	/**
	 * This nested interface holds constant values for the indices for accessing the command
	 * interface
	 * 
	 * @generated 
	 */
	public interface Commands extends ChannelLogInputIndividualElem.Commands,
			TcActivationDelayableCauseEvacInterface.Commands {
	}

}
