/*
 * Describes one Qbus serial physical channel element type that adds four single-child subchannel
 * groups and presets two inherited int properties. A static ElementTypeDescription is built lazily
 * by merging the parent type's properties, references and child groups with this type's own
 * entries, and the protected constructor builds it before any instance is usable. Each public
 * constructor then allocates fresh per-instance feature arrays through initArrays, which ends with
 * initDerivedPropertiesArrays, and only afterwards fills them from a map or a decode buffer. The
 * child-group getters and add/remove methods all address featureArray.childGroupList through the
 * childGroup_ slot constants.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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

/**
 *
 * Generic Element Class
 * 
 */
public class ChannelPhysSerialQbusFca2052Elem extends ChannelPhysSerialQbusElem{

	// ===========  created array length
	private static final int INT_PROPERTIES_COUNT=15;
	/**
	 * These counts size the per-instance arrays in initArrays, so they must cover every slot
	 * written elsewhere; for example, the 15 int slots include slot 7, which
	 * initDerivedPropertiesArrays sets.
	 */
	private static final int LONG_PROPERTIES_COUNT=4;
	private static final int BOOLEAN_PROPERTIES_COUNT=3;
	private static final int OBJECT_PROPERTIES_COUNT=13;
	private static final int CHILD_GROUPS_COUNT=7;
	/**
	 * Slots 3 to 6 lie within the 7 slots of CHILD_GROUPS_COUNT. Each constant is both the index
	 * given to createChildGroupDescription and the slot read by getSingle, so the two uses must
	 * stay in step.
	 */
	protected static final int childGroup_subchannelFec=3;
	protected static final int childGroup_subchannelFms=4;
	protected static final int childGroup_subchannelOdsu=5;
	protected static final int childGroup_subchannelPrinter=6;
	private static final int REFERENCES_COUNT=1;
	
	
	/**
	 * Entry 0 is this type's own name and is passed as the category name when the description is
	 * built. The remaining entries list the inherited types.
	 */
	private static final String[] superElements = new String[]{"ChannelPhysSerialQbusFca2052Elem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ChannelPhysSerialElem","ChannelPhysSerialQbusElem","ChannelPhysSerialUfpOrQbusElem","ConfigurationAppendixableInterface","EposElement","FC20Element","FirmwareUpdateInterface","FirmwareVersionInterface","PhysicalInterface","QbusInterface","ReferenceableInterface"} ;
	
	/** Memory for ElementTypeDescription.
	 *  It is created on first use.
	 */
	private static ElementTypeDescription elementTypeDescription=null;
	
	
	/** Constructor from DsElementInitializerObject.
	 */
	protected ChannelPhysSerialQbusFca2052Elem(DsElementInitializerObject dsElementInitializerObject) 
 {
		super(dsElementInitializerObject);
		// Building the description here means any construction path fills the static field before
		// the arrays are used, because every public constructor delegates to this one first.
		if (elementTypeDescription==null){
			createElementTypeDescription();
		}
	}
	
	
	/** Constructor that sets the fields from a map of properties and references.
	 */
	public ChannelPhysSerialQbusFca2052Elem(Map propertiesAndReferences) throws QuickletException {
		// The order matters. initArrays must run before setFields or decode, because both write
		// into the feature arrays it allocates.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/** Constructor that decodes the element from a buffer. */
	public ChannelPhysSerialQbusFca2052Elem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * With no source data, the arrays keep their initial values, including the two int presets
	 * from initDerivedPropertiesArrays.
	 */
	public ChannelPhysSerialQbusFca2052Elem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	

	/**
	 * private method. Initialize the elementTypeDescription
	 */
	private static void createElementTypeDescription(){
		
		
		// Two entries count as overwritten, so the merged property list is two shorter than parent
		// plus own. For example, with 10 parent properties the merge yields 10 + 2 - 2 = 10
		// entries.
		int[] overwrittenPropertyIndexList=new int[]{0,1};

		// ============ create the own properties
		PropertyDescription[] propertyList;
		try {
			// The index values 0 and 7 are the intProperties slots that
			// initDerivedPropertiesArrays presets. Both properties are read-only CONFIG ints that
			// use the int codec.
			propertyList=new PropertyDescription[] {
				AbstractDsElement.elementServices.createPropertyDescription(
						"address" // name
						,ElementPropertyType.INT // type
						,FeatureCategory.CONFIG
						,false		// onlyUpdateAllowed
						,true		// readOnly
						,1		// pollingThreshold
						,1		// PingPongThreshold
						,false  // checkUpdateQuery
						,0		// index
						,33     // positive id
						,int.class	// FieldType
						,AbstractDsElement.elementServices.getFeatureCodecInt() // ValueCodec
						,null	// additional parameter
				)
				,AbstractDsElement.elementServices.createPropertyDescription(
						"hwType" // name
						,ElementPropertyType.INT // type
						,FeatureCategory.CONFIG
						,false		// onlyUpdateAllowed
						,true		// readOnly
						,1		// pollingThreshold
						,1		// PingPongThreshold
						,false  // checkUpdateQuery
						,7		// index
						,34     // positive id
						,int.class	// FieldType
						,AbstractDsElement.elementServices.getFeatureCodecInt() // ValueCodec
						,null	// additional parameter
				)
			};
		} catch (RuntimeException e) {
			// Any failure while building the descriptions is logged and rethrown unchecked. Since
			// construction triggers this method, that failure surfaces from the first constructor
			// call.
			String msg=AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysSerialQbusFca2052Elem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysSerialQbusFca2052Elem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		
		// ============ create the own references
		ReferenceDescription[] referenceList=new ReferenceDescription[] {
		};

		// create the own child groups
		ChildGroupDescription[] childGroupList=new ChildGroupDescription[] {
					AbstractDsElement.elementServices.createChildGroupDescription(
							"subchannelFec"
							,FeatureCategory.CONFIG
							,"SubchannelPhysFecElem" // categroryName
							,true // alwaysFill
							,1 // cardinalMin
							,1 // cardinalMax,
							,false  // checkUpdateQuery
							,childGroup_subchannelFec	// int  index
							,39    // positiveIndex
							, dsElementClass  == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
							,AbstractDsElement.elementServices.getFeatureCodecChildGroup()
							)
					,AbstractDsElement.elementServices.createChildGroupDescription(
								"subchannelFms"
								,FeatureCategory.CONFIG
								,"SubchannelPhysFmsElem" // categroryName
								,true // alwaysFill
								,1 // cardinalMin
								,1 // cardinalMax,
								,false  // checkUpdateQuery
								,childGroup_subchannelFms	// int  index
								,40    // positiveIndex
								, dsElementClass  == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
								,AbstractDsElement.elementServices.getFeatureCodecChildGroup()
								)
					,AbstractDsElement.elementServices.createChildGroupDescription(
									"subchannelOdsu"
									,FeatureCategory.CONFIG
									,"SubchannelPhysOdsuElem" // categroryName
									,true // alwaysFill
									,1 // cardinalMin
									,1 // cardinalMax,
									,false  // checkUpdateQuery
									,childGroup_subchannelOdsu	// int  index
									,41    // positiveIndex
									, dsElementClass  == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
									,AbstractDsElement.elementServices.getFeatureCodecChildGroup()
									)
					,AbstractDsElement.elementServices.createChildGroupDescription(
										"subchannelPrinter"
										,FeatureCategory.CONFIG
										,"SubchannelPhysPrinterElem" // categroryName
										,true // alwaysFill
										,1 // cardinalMin
										,1 // cardinalMax,
										,false  // checkUpdateQuery
										,childGroup_subchannelPrinter	// int  index
										,42    // positiveIndex
										, dsElementClass  == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
										,AbstractDsElement.elementServices.getFeatureCodecChildGroup()
										)
		};
		
		// ============ command names
		CommandInfo[] commandInfos=new CommandInfo[]{
				CommandPoolImpl.rqSetCustomerText,
				CommandPoolImpl.rqUpdateIncompatibleFirmware
		}; 
		
		
		
		{  // SuperElement Properties
			// Only properties go through copyFeatureList, because only they replace inherited
			// entries. References and child groups below are plainly appended.
			PropertyDescription[] fatherProperties=ChannelPhysSerialQbusElem.elementTypeDescription().getPropertyList();

			// The expected size passed here is the same length formula that sizes the array handed
			// to toArray.
			List newPropertys=copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
			// The array passed to toArray is presized to the exact merged length, so the returned
			// array has no trailing null slots.
			PropertyDescription[] newPropertyList=(PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
			propertyList=newPropertyList;
		}

		{  // SuperElement References
			// The own reference list is empty, so the merged list holds the same entries as the
			// parent's list.
			ReferenceDescription[] fatherReferences=ChannelPhysSerialQbusElem.elementTypeDescription().getReferenceList();
			ReferenceDescription[] newReferenceList=new ReferenceDescription[fatherReferences.length+referenceList.length];
			System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
			System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
			referenceList=newReferenceList;
		}

		
		{  // SuperElement ChildGroups
			// Parent child groups come first and this type's four groups follow them in
			// declaration order: Fec, Fms, Odsu, Printer.
			ChildGroupDescription[] fatherChildGroups=ChannelPhysSerialQbusElem.elementTypeDescription().getChildGroupList();
			ChildGroupDescription[] newChildGroupList=new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
			System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
			System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
			childGroupList=newChildGroupList;
		}

		
		// The merged lists are stored in the static field. Later calls to elementTypeDescription()
		// return this stored object instead of rebuilding it.
		elementTypeDescription=AbstractDsElement.elementServices.createElementTypeDescription (  
				propertyList // array of all properties
				,referenceList // array of all references
				,childGroupList // array of all child groups
				,commandInfos				// array of all commands
				,Discipline.FIRE
				,ElementCategory.CHANNEL_PHYS
				,superElements[0] // getCategoryName
				,false
				,46
		);
	}

	/** just allocate all the needed arrays with the right length */
	private void initArrays(){
		// Each call replaces the arrays with new ones, so an instance never shares feature storage
		// with another.
		featureArray.intProperties=new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties=new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties=new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties=new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList=createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList=createList(REFERENCES_COUNT);
		// This call must come last, because it writes into intProperties, which is allocated just
		// above.
		initDerivedPropertiesArrays();
	}
	
	/**
	 * The super call runs first so that the values set here win over any the parent writes to the
	 * same slots.
	 */
	protected void initDerivedPropertiesArrays(){
		super.initDerivedPropertiesArrays();
		
		// Slot 0 holds address and slot 7 holds hwType, matching the index values given in their
		// property descriptions.
		featureArray.intProperties[0]=1;
		featureArray.intProperties[7]=191;
	}
	
	/** Returns the ElementTypeDescription of this element.
	 *  
	 */
	public ElementTypeDescription getElementTypeDescription(){
		// This returns the static field directly. The protected constructor has already built it
		// by the time an instance exists.
		return(elementTypeDescription);
	}

	/** static-method for finding Type Description.
	 *  
	 */
	public static ElementTypeDescription elementTypeDescription(){
		// This path lets callers, such as the add/remove methods below, obtain the description
		// without having to create an instance first.
		if (elementTypeDescription==null){
			createElementTypeDescription();
		}
		return(elementTypeDescription);
	}

	
	public String[] getSuperElements(){
		// A copy is returned so callers cannot change the shared static array.
		String[] arrayToReturn=new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return(arrayToReturn);
	}

	

	/** accessors for child groups */
	public SubchannelPhysFecElem getSubchannelFec(){
		// getSingle reads the child held in slot 3. The cast throws ClassCastException if an
		// element of another type sits there.
		return((SubchannelPhysFecElem)featureArray.childGroupList.getSingle(childGroup_subchannelFec));
	}
	public SubchannelPhysFmsElem getSubchannelFms(){
		// Same pattern as getSubchannelFec, reading slot 4.
		return((SubchannelPhysFmsElem)featureArray.childGroupList.getSingle(childGroup_subchannelFms));
	}
	public SubchannelPhysOdsuElem getSubchannelOdsu(){
		// Same pattern, reading slot 5.
		return((SubchannelPhysOdsuElem)featureArray.childGroupList.getSingle(childGroup_subchannelOdsu));
	}
	public SubchannelPhysPrinterElem getSubchannelPrinter(){
		// Same pattern, reading slot 6.
		return((SubchannelPhysPrinterElem)featureArray.childGroupList.getSingle(childGroup_subchannelPrinter));
	}

    public int addToSubchannelFec(SubchannelPhysFecElem child)
	 throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // The group description is looked up by slot index, which ties the add to the cardinality
        // and category set in createElementTypeDescription. The declared exceptions come from
        // addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_subchannelFec));
    }

    public int removeFromSubchannelFec(SubchannelPhysFecElem child)
	 throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // This mirrors addToSubchannelFec, using the same slot 3 description for removeChild.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_subchannelFec));
    }


    public int addToSubchannelFms(SubchannelPhysFmsElem child)
	 throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Same as addToSubchannelFec, but for slot 4.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_subchannelFms));
    }

    public int removeFromSubchannelFms(SubchannelPhysFmsElem child)
	 throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Removal counterpart for slot 4.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_subchannelFms));
    }


    public int addToSubchannelOdsu(SubchannelPhysOdsuElem child)
	 throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Same as addToSubchannelFec, but for slot 5.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_subchannelOdsu));
    }

    public int removeFromSubchannelOdsu(SubchannelPhysOdsuElem child)
	 throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Removal counterpart for slot 5.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_subchannelOdsu));
    }


    public int addToSubchannelPrinter(SubchannelPhysPrinterElem child)
	 throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Same as addToSubchannelFec, but for slot 6.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_subchannelPrinter));
    }

    public int removeFromSubchannelPrinter(SubchannelPhysPrinterElem child)
	 throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Removal counterpart for slot 6.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_subchannelPrinter));
    }


	/** Commands of this element, extending those of the super element.
	 */
	public	interface Commands extends ChannelPhysSerialQbusElem.Commands{
		

}

	/** Cached DsElement class, resolved on first use by classForName. */
	static Class dsElementClass=null;
	/**
	 * Used together with the dsElementClass cache, so the lookup runs only while that field is
	 * still null.
	 */
	static Class classForName(String className){
		try{
			return( Class.forName(className));
		}catch(ClassNotFoundException cnfe){
			// The checked ClassNotFoundException is rethrown as NoClassDefFoundError, so the
			// description-building code needs no throws clause for it.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
	

}
