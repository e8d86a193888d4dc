/*
 * Defines an abstract channel element type that extends ChannelLogInputElem with a configurable
 * delay and three single-child groups for incident elements. A static element type description is
 * built lazily, on first construction or on the first call to elementTypeDescription(). It merges
 * the parent's property, reference and child-group lists with this type's own entries and is
 * shared by all instances. Each public constructor chains to the protected one so the description
 * exists, then initArrays sizes the per-instance feature arrays, and only then are values filled
 * from a map or a decode buffer. Accessors read and write those arrays at the fixed indices
 * declared as constants.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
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

public abstract class ChannelLogInputEvacBaseElem extends ChannelLogInputElem {

	
	/**
	 * Sizes of the per-instance feature arrays allocated in initArrays; every index constant must
	 * stay below its count, e.g. LONG_delay 5 fits in a long array of 6.
	 */
	private static final int INT_PROPERTIES_COUNT = 11;
	
	private static final int LONG_PROPERTIES_COUNT = 6;
	/**
	 * Slot of the delay value in featureArray.longProperties; the same constant is passed to the
	 * delay property description, so the description and the array agree on where the value lives.
	 */
	protected static final int LONG_delay = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	private static final int CHILD_GROUPS_COUNT = 15;
	/**
	 * Child-group slots 12, 13 and 14 index a list created with CHILD_GROUPS_COUNT 15, so they are
	 * its last three slots; the same numbers are handed to the child-group descriptions built
	 * below.
	 */
	protected static final int childGroup_incidentActive = 12;
	protected static final int childGroup_incidentIsol = 13;
	protected static final int childGroup_incidentReplaceAndTestDeviceStationary = 14;

	private static final int REFERENCES_COUNT = 1;

	/**
	 * Names of this type and the types and interfaces it derives from; getSuperElements hands out
	 * copies of this array.
	 */
	private static final String[] superElements = {
					"ChannelLogInputEvacBaseElem",
					"ApplicationObjectInterface",
					"BACnetIntrinsicReportingInterface",
					"BACnetLifeSafetyInterface",
					"BACnetLifeSafetyPointInterface",
					"BACnetStructuredViewInterface",
					"ChannelLogElem",
					"ChannelLogInputElem",
					"ChannelLogInterface",
					"ConfigurationAppendixableInterface",
					"CustomerTextDerivableInterface",
					"EposElement",
					"FC20Element",
					"ReferencableLogicalChannelInterface",
					"ReferenceableInterface"
	};
	
	/**
	 * Built once by createElementTypeDescription and shared by all instances; null until the first
	 * constructor or elementTypeDescription() call.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	// lazily loaded class of DsElement, used for the child group descriptions
	static Class dsElementClass;
	
	
	/**
	 * Builds the shared static description if needed before any public constructor allocates
	 * arrays, so it is available to the rest of construction.
	 */
	protected ChannelLogInputEvacBaseElem(final DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	/*
	 * Constructor for setting init data
	 * 
	 */
	public ChannelLogInputEvacBaseElem(final Map propertiesAndReferences) throws QuickletException {
		// Order matters: initArrays must allocate the feature arrays before setFields writes
		// values into them.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	/*
	 *  Constructor for decoding
	 */
	public ChannelLogInputEvacBaseElem(final DecodeData buffer) throws QuickletException {
		// decode fills the arrays allocated just before, so initArrays must run first.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
    }
	
    /*
     *  Standard constructor
     */
	public ChannelLogInputEvacBaseElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}
	
	
	/**
	 * Builds this type's own feature descriptions, appends them to those of ChannelLogInputElem
	 * and stores the merged result in the static field. Asking the parent's
	 * elementTypeDescription() for its lists also makes sure the parent description is built
	 * first.
	 */
	private static void createElementTypeDescription() {
		// Lists the parent reference slots that this type's references overwrite; here parent slot
		// 0 is named, so the merged reference list does not grow.
		final int[] overwrittenReferenceIndexList = {
			0
		};
		final PropertyDescription[] propertyList = new PropertyDescription[1];
		final ReferenceDescription[] referenceList = new ReferenceDescription[1];
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
		
		// property descriptions
	    try {
	        // Delay is a DURATION config property held as a long at LONG_delay; the 30 given here
	        // is also the index setDelay uses to look this description up when persisting.
	        propertyList[0] = elementServices.createPropertyDescription("delay",
	        		ElementPropertyType.DURATION,
	        		FeatureCategory.CONFIG,
	        		false,
	        		true,
	        		1,
	        		1,
	                false,
	                LONG_delay,
	                30,
	                long.class,
	                elementServices.getFeatureCodecDuration(),
	                null);
	    } catch (RuntimeException rte) {
	        // A failure while building the delay description is logged and rethrown unchecked, so
	        // the type description is never created without its delay entry.
	        final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
	        										new String[] { "ChannelLogInputEvacBaseElem" },
	                                                rte);
	        log.logp(Level.ERROR, "ChannelLogInputEvacBaseElem", "static()", msg.toString());
	        throw new RuntimeException(msg);
	    }
	    
		// reference description
		referenceList[0] = elementServices.createReferenceDescription(
						"physicalChannel", 
						FeatureCategory.CONFIG,
						"ReferencablePhysicalChannelInterface",
						true, 
						true, 
						false, 
						"PanelElem",
						"logicalChannel", 
						true, 
						false, 
						0, 
						1,
						true, 
						0, 
						32,
						elementServices.getFeatureCodecReference());
		
		// child group descriptions
		childGroupList[0] = elementServices.createChildGroupDescription(
				"incidentActive",
				FeatureCategory.CONFIG,
				"IncidentActiveElem",
				true,
				1,
				1,
				false,
				childGroup_incidentActive,
				45,
				dsElementClass == null ? 
						(dsElementClass = ChannelLogInputEvacBaseElem.loadClass("com.siemens.fsp.epos.ds.DsElement"))
						: 
						dsElementClass,
				elementServices.getFeatureCodecChildGroup());
		// The DsElement class is loaded through loadClass for the first child-group description
		// and cached in dsElementClass, so this description and the next reuse it.
		childGroupList[1] = elementServices.createChildGroupDescription(
				"incidentIsol",
				FeatureCategory.CONFIG,
				"IncidentIsolElem",
				true,
				1,
				1,
				false,
				childGroup_incidentIsol,
				46,
				dsElementClass == null ? 
						(dsElementClass = ChannelLogInputEvacBaseElem.loadClass("com.siemens.fsp.epos.ds.DsElement"))
						: 
						dsElementClass,
				elementServices.getFeatureCodecChildGroup());
		childGroupList[2] = elementServices.createChildGroupDescription(
				"incidentReplaceAndTestDeviceStationary",
				FeatureCategory.CONFIG,
				"IncidentReplaceAndTestDeviceStationaryElem",
				true,
				1,
				1,
				false,
				childGroup_incidentReplaceAndTestDeviceStationary,
				47,
				dsElementClass == null ? 
						(dsElementClass = ChannelLogInputEvacBaseElem.loadClass("com.siemens.fsp.epos.ds.DsElement"))
						: 
						dsElementClass,
				elementServices.getFeatureCodecChildGroup());
		
		// command descriptions
		final CommandInfo[] commandInfos = {
				CommandPoolImpl.rqRemoveDevice,
				CommandPoolImpl.rqReplaceAndTestDeviceOffStationary,
				CommandPoolImpl.rqReplaceAndTestDeviceOnStationary,
				CommandPoolImpl.rqSetCustomerText
		};
		
		// merging properties
		final PropertyDescription[] fatherProperties = ChannelLogInputElem.elementTypeDescription().getPropertyList();
		// Parent properties come first and delay is appended last; e.g. with 30 parent properties,
		// delay lands at position 30.
		final PropertyDescription[] newPropertyList = new PropertyDescription[
							fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		
		// merging references
		final ReferenceDescription[] fatherReferences = ChannelLogInputElem.elementTypeDescription().getReferenceList();
		// Size is parent count plus new count minus overwritten count; e.g. with one parent
		// reference, 1 + 1 - 1 = 1, which matches REFERENCES_COUNT.
		final List newReferences = copyFeatureList(
						fatherReferences,
						referenceList,
						overwrittenReferenceIndexList,
						fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
		final ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(
						new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);		
				
		// merging child groups
		final ChildGroupDescription[] fatherChildGroups = ChannelLogInputElem.elementTypeDescription().getChildGroupList();
		// Child groups are appended after all inherited ones, so the three new descriptions follow
		// the parent's groups in order.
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
				ElementCategory.INPUT_EVAC,
				"ChannelLogInputEvacBaseElem",
				false,
				50);
		
	}

	/**
	 * Allocates fresh arrays sized for this type, then applies defaults through
	 * initDerivedPropertiesArrays. Each public constructor calls it before any values are written.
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
	
	/**
	 * Applies the parent's defaults first, then sets delay to 0, so an element starts with no
	 * delay until setFields or decode supplies a value.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();


		featureArray.longProperties[LONG_delay] = 0L;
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
	 * Returns a copy so callers cannot alter the shared static array.
	 */
	@Override
	public String[] getSuperElements() {
		final String[] arrayToReturn = new String [superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	
	public long getDelay() {
		return featureArray.longProperties[LONG_delay];
	}

	/**
	 * Synchronized so the compare, write and persist run as one step per instance. An unchanged
	 * value returns true without persisting or notifying watches. A new value is first written to
	 * the array, then persisted through the property description at index 30. If storing fails,
	 * false is returned, watches are not notified, and the array keeps the new value.
	 */
	public final boolean setDelay(final long value) {
		synchronized(this) {
			if (value != featureArray.longProperties[LONG_delay]) {
				featureArray.longProperties[LONG_delay] = value;
				if (!storePersistentValue(
						getElementTypeDescription().getPropertyList()[30],
						30)) {
					return false;
				}
		        notifyElementWatches();
		        return true;
			} else {
				return true;
			}
		}
	}
	// child refs
	public IncidentActiveElem getIncidentActive() {
		return (IncidentActiveElem) featureArray.childGroupList.getSingle(childGroup_incidentActive);
	}
	public IncidentIsolElem getIncidentIsol() {
		return (IncidentIsolElem) featureArray.childGroupList.getSingle(childGroup_incidentIsol);
	}
	public IncidentReplaceAndTestDeviceStationaryElem getIncidentReplaceAndTestDeviceStationary() {
		return (IncidentReplaceAndTestDeviceStationaryElem) featureArray.childGroupList.getSingle(childGroup_incidentReplaceAndTestDeviceStationary);
	}

	// child groups access methods
	public int addToIncidentActive(final IncidentActiveElem child) throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		// Looks up the group description for slot 12, built above with element type
		// IncidentActiveElem, and lets addChild work against it; the remove method and the other
		// two groups follow the same pattern with their own slots.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
	}
	
	public int removeFromIncidentActive(final IncidentActiveElem child) throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
	}
	public int addToIncidentIsol(final IncidentIsolElem child) throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
	}
	
	public int removeFromIncidentIsol(final IncidentIsolElem child) throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
	}
	public int addToIncidentReplaceAndTestDeviceStationary(final IncidentReplaceAndTestDeviceStationaryElem child) throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceAndTestDeviceStationary));
	}
	
	public int removeFromIncidentReplaceAndTestDeviceStationary(final IncidentReplaceAndTestDeviceStationaryElem child) throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceAndTestDeviceStationary));
	}

    /**
     * Adds the two stationary replace-and-test commands to the parent's command constants; both
     * also appear among the CommandInfo entries registered in the type description.
     */
    public interface Commands extends ChannelLogInputElem.Commands {
        Command RQREPLACEANDTESTDEVICEOFFSTATIONARY = Command.RQREPLACEANDTESTDEVICEOFFSTATIONARY;
        Command RQREPLACEANDTESTDEVICEONSTATIONARY = Command.RQREPLACEANDTESTDEVICEONSTATIONARY;
    }
	/**
	 * Wraps a ClassNotFoundException in NoClassDefFoundError, an Error, so the static builder can
	 * call this without handling a checked exception.
	 */
	static Class loadClass( String className ) {
	    	try {
	      return Class.forName (className);
	    } catch (ClassNotFoundException ex) {
	      throw new NoClassDefFoundError (ex.getMessage());
	    }
	  }
	
}
