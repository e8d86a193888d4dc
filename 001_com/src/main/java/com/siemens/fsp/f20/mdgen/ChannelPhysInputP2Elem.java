/*
 * Defines the concrete fire-discipline physical input channel element. It extends
 * ChannelPhysInputP2CommonElem with two short-circuit and line-break booleans and replaces the
 * inherited hwType property with its own description and default. Its static
 * ElementTypeDescription is built lazily by merging the parent's lists with three new property
 * descriptions, one of which overrides a parent entry. Constructors chain to the protected one,
 * which builds the description. They then allocate arrays sized for this class and apply defaults
 * through the derived-defaults chain before decoding or applying a property map. Both setters
 * follow the same steps: compare, write, persist, notify.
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

public class ChannelPhysInputP2Elem extends ChannelPhysInputP2CommonElem implements ShortCircuitMonitoredInterface {
	/**
	 * Counts include every inherited slot; only the boolean array grows, from 6 to 8, to hold the
	 * two new flags at slots 6 and 7.
	 */
	private static final int INT_PROPERTIES_COUNT = 13;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 8;
	/**
	 * Follows the parent's last boolean slot, inputInverted at 5.
	 */
	protected static final int BOOLEAN_inputOutputShortCircuitMonitored = 6;
	protected static final int BOOLEAN_isLineBreakSuppressed = 7;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 12;
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;
  /**
   * Own name first, then the other twenty-one names alphabetically, now including
   * ChannelPhysInputP2CommonElem and ShortCircuitMonitoredInterface.
   */
  private static final String[] superElements = new String[]{
      "ChannelPhysInputP2Elem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ChannelPhysElem",
      "ChannelPhysInputElem",
      "ChannelPhysInputP2BaseElem",
      "ChannelPhysInputP2CommonElem",
      "ChannelPhysWithProxyElem",
      "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface",
      "DACTEventTypeInputInterface",
      "EposElement",
      "FC20Element",
      "InternalAiActivationInterface",
      "PhysicalElemInterface",
      "QbusInterface",
      "ReferencablePhysicalChannelInterface",
      "ReferenceableInterface",
      "ShortCircuitMonitoredInterface"
  };

	/**
	 * Hides the parent's static field of the same name, so each class keeps its own lazily built
	 * description.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	
	/**
	 * Chains to the parent's protected constructor, which builds the parent description first, and
	 * then builds this class's description if it is still null.
	 */
	protected ChannelPhysInputP2Elem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}
	
	/**
	 * 
	 * @param propertiesAndReferences All Properties and References as a Map.<p>
	 * 				  Properties contain PersistentValues or User/ConfigUser-related Defaults.<p>
	 * 				  References are references to already existing other Elements.
	 * @throws QuickletException
	 */
	public ChannelPhysInputP2Elem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Allocates arrays with this class's counts; the parent's private initArrays never runs
		// for these instances.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor used when this element is to be sent to or received from a quickstep-interface.
	 *   
	 * @param buffer Buffer containing the persistent Data of this element.
	 * @throws QuickletException
	 */
	public ChannelPhysInputP2Elem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Decoding needs the eight-slot boolean array, so allocation and defaults come first.
		initArrays();
		decode(buffer);
    }
	
  
	/**
	 * Constructor for initialization with Default-Values.
   *   
   * @throws QuickletException
   */
	public ChannelPhysInputP2Elem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Leaves every value at its default from initDerivedPropertiesArrays or Java's zero
		// values.
		initArrays();
	}

	
	/**
	 * Merges the parent's lists with three descriptions: hwType, which replaces the parent's
	 * entry, and the two new booleans.
	 */
	private static void createElementTypeDescription() {
		// Marks the hwType description as an override, so the merged list grows by only two over
		// the parent's.
		int[] overwrittenPropertyIndexList=new int[]{0};
		PropertyDescription[] propertyList = new PropertyDescription[3];
		ReferenceDescription[] referenceList = new ReferenceDescription[]{	};
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{	};

		try {
			// The argument 12 equals the int slot that initDerivedPropertiesArrays fills for
			// hwType; 6 and 7 below equal the two boolean slot constants.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,
                12, 34,int.class,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("inputOutputShortCircuitMonitored", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false,
                6, 35,boolean.class,AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("isLineBreakSuppressed", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false,
                7, 36,boolean.class,AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
		} catch (RuntimeException e) {
			// Logs at ERROR with this class's name and rethrows with the composed message, so the
			// type description is not built.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysInputP2Elem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysInputP2Elem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		
		CommandInfo[] commandInfos = new CommandInfo[]{
						CommandPoolImpl.rqSetCustomerText,	};
						
    // Fetching the parent description through its static accessor builds it first if no parent
    // instance has done so.
    PropertyDescription[] fatherProperties=ChannelPhysInputP2CommonElem.elementTypeDescription().getPropertyList();
    // Size is parent length + 3 − 1; a parent list of 32 gives 34 entries here.
    List newPropertys=copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList=(PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences=ChannelPhysInputP2CommonElem.elementTypeDescription().getReferenceList();
    // No references or child groups are added, so these merged arrays copy the parent's in order.
    ReferenceDescription[] newReferenceList=new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

    ChildGroupDescription[] fatherChildGroups=ChannelPhysInputP2CommonElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList=new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
		elementTypeDescription =
				AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos,Discipline.FIRE,ElementCategory.CHANNEL_PHYS,"ChannelPhysInputP2Elem", false, 45);
	}
	/**
	 * Sizes every typed array for this class; initDerivedPropertiesArrays then runs the whole
	 * override chain on these arrays.
	 */
	private void initArrays() {
		featureArray.intProperties         = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties        = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties     = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties        = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties      = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList            = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList             = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
  }

  /**
   * The super call sets the inherited defaults (inputInverted false, slot 4 true) before this
   * class sets its own.
   */
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
    featureArray.booleanProperties[BOOLEAN_inputOutputShortCircuitMonitored]=false;
    // After the two flags start false, int slot 12 gets this class's hwType default, replacing
    // whatever the parent chain put there.
    featureArray.booleanProperties[BOOLEAN_isLineBreakSuppressed]=false;
    // hwType
    featureArray.intProperties[12]=0x01a8;
  }

  public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	/**
	 * Static accessor that builds this class's description on first use, independent of the
	 * parent's own static field.
	 */
	public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null)
      createElementTypeDescription();
		return elementTypeDescription;
	}

	/**
	 * returns the names of the elements as String[], the first String is the name of this element, the others are the name of the super elements,
	 * the last String is "ShortCircuitMonitoredInterface"
	 *
	 * @return super elements
	 */
	public String[] getSuperElements() {
    // Hands out a copy, so the static name list stays unchanged.
    String[] arrayToReturn=new String[superElements.length];
		System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
		return arrayToReturn;
	}
	
	public boolean getInputOutputShortCircuitMonitored() {
		return featureArray.booleanProperties[BOOLEAN_inputOutputShortCircuitMonitored];
	}
	public boolean getIsLineBreakSuppressed() {
		return featureArray.booleanProperties[BOOLEAN_isLineBreakSuppressed];
	}
	
	/**
	 * Sets whether short circuits are monitored and stores the value persistently.
	 *
	 * @param value new value
	 * @return true if setting the value was successful, otherwise false
	 */
	
	public final boolean setInputOutputShortCircuitMonitored(boolean value) {
		// Synchronizing on the element serialises concurrent setters on the same instance,
		// including setIsLineBreakSuppressed.
		synchronized(this) {
			// Writing the same value is a no-op that reports success without persisting or
			// notifying.
			if (value != featureArray.booleanProperties[BOOLEAN_inputOutputShortCircuitMonitored]) {
				featureArray.booleanProperties[BOOLEAN_inputOutputShortCircuitMonitored] = value;
				// On a failed store the array keeps the new value, no watch is notified, and false
				// goes back to the caller.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[34],34))
            return false;
				notifyElementWatches();
			}
			return true;
		}
	}
	
	/**
	 * Sets whether line breaks are suppressed and stores the value persistently.
	 *
	 * @param value new value
	 * @return true if setting the value was successful, otherwise false
	 */
	
	public final boolean setIsLineBreakSuppressed(boolean value) {
		// Same steps as setInputOutputShortCircuitMonitored: compare, write, persist, then notify
		// watches.
		synchronized(this) {
			if (value != featureArray.booleanProperties[BOOLEAN_isLineBreakSuppressed]) {
				featureArray.booleanProperties[BOOLEAN_isLineBreakSuppressed] = value;
				// The store is done with the description at list position 35; a false result
				// leaves the new value in slot 7 and skips notification.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[35],35))
            return false;
				notifyElementWatches();
			}
			return true;
		}
	}
	

	/**
	 * Interface for command-identifiers.
	 */
	public interface Commands extends ChannelPhysInputP2CommonElem.Commands, ShortCircuitMonitoredInterface.Commands {
	}
}
