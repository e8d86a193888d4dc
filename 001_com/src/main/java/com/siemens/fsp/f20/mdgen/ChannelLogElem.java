/*
 * Describes and holds one kind of element in a configuration data model: a logical channel that
 * references physical channels, carries three configuration properties of its own and owns eight
 * single-entry incident child groups. A static type description is built lazily, once per class,
 * by joining the parent's property, reference and child-group descriptions with this type's own,
 * parent entries first. Each instance keeps its values in featureArray slots sized by the count
 * constants, and the constructors must create those arrays before filling them from a map or a
 * decode buffer. Accessors read slots through index constants that must agree with the positions
 * used in the description.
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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public abstract class ChannelLogElem extends FC20Element implements ReferencableLogicalChannelInterface, ChannelLogInterface, BACnetStructuredViewInterface, CustomerTextDerivableInterface{

	/**
	 * Slot counts for each featureArray value array, used only by initArrays; the index constants
	 * beside them name the slots this class reads, and they match the slot argument given for each
	 * property in createElementTypeDescription (cadId 6, derivationLevel 0, deriveCustomertext 0).
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int BOOLEAN_PROPERTIES_COUNT = 1;
	protected static final int BOOLEAN_deriveCustomertext = 0;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	protected static final int BYTE_derivationLevel = 0;
	private static final int OBJECT_PROPERTIES_COUNT = 7;
	protected static final int OBJECT_cadId = 6;

	/**
	 * Ten child-group slots, but this class describes only indices 2 to 9; its local description
	 * array is therefore sized CHILD_GROUPS_COUNT-2 and every entry is stored at its constant
	 * minus 2.
	 */
	private static final int CHILD_GROUPS_COUNT = 10;
	protected static final int childGroup_incidentFault = 2;
	protected static final int childGroup_incidentFaultDeviceConfig = 3;
	protected static final int childGroup_incidentFaultDeviceLocation = 4;
	protected static final int childGroup_incidentFaultDeviceMissing = 5;
	protected static final int childGroup_incidentFaultDeviceWrongType = 6;
	protected static final int childGroup_incidentFaultNoise = 7;
	protected static final int childGroup_incidentInfoSystemDeviceOpenLoop = 8;
	protected static final int childGroup_incidentInfoSystemDeviceShortCircuitLoop = 9;

	/**
	 * One reference slot, index 0, for the physical channel; getPhysicalChannel,
	 * setPhysicalChannel and the reference description all use reference_physicalChannel for it.
	 */
	private static final int REFERENCES_COUNT = 1;
	protected static final int reference_physicalChannel = 0;

	/**
	 * Type names reported by getSuperElements: this class first, then the remaining types in
	 * alphabetical order.
	 */
	private static final String[] superElements = {
               "ChannelLogElem",
               "ApplicationObjectInterface",
               "BACnetStructuredViewInterface",
               "ChannelLogInterface",
               "ConfigurationAppendixableInterface",
               "CustomerTextDerivableInterface",
               "EposElement",
               "FC20Element",
               "ReferencableLogicalChannelInterface",
               "ReferenceableInterface"
              };
              
	
	/**
	 * Shared by every instance of this class and filled on first use, by either the protected
	 * constructor or the static elementTypeDescription(); the null check is the only guard against
	 * building it twice.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * Every other constructor delegates here with the shared initializer object, so the type
	 * description exists before any instance state is set up.
	 */
	protected ChannelLogElem(final DsElementInitializerObject ieo) {
		super(ieo);
		if (null == elementTypeDescription) {
			createElementTypeDescription();
		}
	}

      /**
       * Order matters: initArrays must allocate the slot arrays and apply defaults before
       * setFields writes the map's values into them, or the writes would hit null arrays.
       */
      public ChannelLogElem(final Map propertiesAndReferences) throws QuickletException {
            this (AbstractDsElement.dsElementInitializerObject);
                  initArrays();
                  setFields(propertiesAndReferences);
      }


	/**
	 * As with the map constructor, arrays and defaults come first so that decode fills allocated
	 * slots and overrides the defaults with the buffer contents.
	 */
	public ChannelLogElem(final DecodeData buffer) throws QuickletException {
		this (AbstractDsElement.dsElementInitializerObject);
          initArrays();
          decode(buffer);
	}
  
     
	/**
	 * Produces an element holding only the default values set by initDerivedPropertiesArrays.
	 */
	public ChannelLogElem() throws QuickletException{
		this (AbstractDsElement.dsElementInitializerObject);
          initArrays();
	}
  
	/**
	 * Builds this type's own descriptions, then prefixes the parent's lists so the final
	 * description holds parent features first and these after them, and stores the result in the
	 * static field.
	 */
	private static void createElementTypeDescription() {

		// Exactly three own properties are described, one per value kind (object, byte, boolean);
		// the parent's properties are added later by concatenation.
		final PropertyDescription[] propertyList = new PropertyDescription[3];
            final ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];
            final ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT-2];

		try {
			// Object-Properties
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("cadId",
				ElementPropertyType.STRING,
				FeatureCategory.CONFIG, false, false, 1, 1, false, 6, 9,
				(null == class$java$lang$String ? class$java$lang$String = class$("java.lang.String") : class$java$lang$String),
				AbstractDsElement.elementServices.getFeatureCodecString(), "");

			// Byte-Properties
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("derivationLevel",
				ElementPropertyType.BYTE,
				FeatureCategory.CONFIG, false, false, 1, 1, false, 0, 10,
				byte.class, AbstractDsElement.elementServices.getFeatureCodecByte(), null);

			// Boolean-Properties
			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("deriveCustomertext",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.CONFIG, false, false, 1, 1, false, 0, 11,
				boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);

		} catch (RuntimeException ex) {
			// Only the three property descriptions are guarded; a RuntimeException from them is
			// logged at ERROR with this class name and rethrown as a new RuntimeException carrying
			// just the formatted message, leaving the static field null.
			final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
				new String[] {
					"ChannelLogElem"
				}, ex);
			// The method name logged is "static()" whichever caller triggered the build.
			AbstractDsElement.log.logp (Level.ERROR, "ChannelLogElem", "static()", 	msg.toString ());
			throw new RuntimeException(msg);
		}

      // Reference-Descriptors
      
		referenceList[reference_physicalChannel] = AbstractDsElement.elementServices.createReferenceDescription("physicalChannel",
			FeatureCategory.CONFIG, "ReferencablePhysicalChannelInterface", true, true, false,
			"PanelElem",
			"logicalChannel", true, false, 0, 1, true, 0, 12,
			AbstractDsElement.elementServices.getFeatureCodecReference());

      // Child-Group-Descriptors
      
		childGroupList[childGroup_incidentFault-2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFault",
			FeatureCategory.CONFIG, "IncidentFaultElem", true, 1, 1,
			false, 2, 15,
			(null == class$com$siemens$fsp$epos$ds$DsElement ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement),
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// Each child-group entry is placed at its constant minus 2 and passes that constant as a
		// slot argument, so incidentFaultDeviceConfig (3) lands at local index 1 with slot 3.
		childGroupList[childGroup_incidentFaultDeviceConfig-2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultDeviceConfig",
			FeatureCategory.CONFIG, "IncidentFaultDeviceConfigElem", true, 1, 1,
			false, 3, 16,
			(null == class$com$siemens$fsp$epos$ds$DsElement ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement),
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		childGroupList[childGroup_incidentFaultDeviceLocation-2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultDeviceLocation",
			FeatureCategory.CONFIG, "IncidentFaultDeviceLocationElem", true, 1, 1,
			false, 4, 17,
			(null == class$com$siemens$fsp$epos$ds$DsElement ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement),
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		childGroupList[childGroup_incidentFaultDeviceMissing-2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultDeviceMissing",
			FeatureCategory.CONFIG, "IncidentFaultDeviceMissingElem", true, 1, 1,
			false, 5, 18,
			(null == class$com$siemens$fsp$epos$ds$DsElement ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement),
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		childGroupList[childGroup_incidentFaultDeviceWrongType-2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultDeviceWrongType",
			FeatureCategory.CONFIG, "IncidentFaultDeviceWrongTypeElem", true, 1, 1,
			false, 6, 19,
			(null == class$com$siemens$fsp$epos$ds$DsElement ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement),
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		childGroupList[childGroup_incidentFaultNoise-2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultNoise",
			FeatureCategory.CONFIG, "IncidentFaultNoiseElem", true, 1, 1,
			false, 7, 20,
			(null == class$com$siemens$fsp$epos$ds$DsElement ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement),
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		childGroupList[childGroup_incidentInfoSystemDeviceOpenLoop-2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentInfoSystemDeviceOpenLoop",
			FeatureCategory.CONFIG, "IncidentInfoSystemDeviceOpenLoopElem", true, 1, 1,
			false, 8, 21,
			(null == class$com$siemens$fsp$epos$ds$DsElement ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement),
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		childGroupList[childGroup_incidentInfoSystemDeviceShortCircuitLoop-2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentInfoSystemDeviceShortCircuitLoop",
			FeatureCategory.CONFIG, "IncidentInfoSystemDeviceShortCircuitLoopElem", true, 1, 1,
			false, 9, 22,
			(null == class$com$siemens$fsp$epos$ds$DsElement ? class$com$siemens$fsp$epos$ds$DsElement = class$("com.siemens.fsp.epos.ds.DsElement") : class$com$siemens$fsp$epos$ds$DsElement),
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

      // Commands
      
		final CommandInfo[] commandInfos = {
                              			CommandPoolImpl.rqRemoveDevice, 
                              			CommandPoolImpl.rqSetCustomerText
                                              };
      
      // Here we concatenate the arrays of this feature with the arrays of the father objects,
      // i.e. the properties are {father properties,feature properties}
      // the same thing happens with the reference arrays and the childgroups arrays
      
      PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
      // Parent entries are copied first. For example, with 5 parent properties the result has 8
      // entries, and cadId, derivationLevel and deriveCustomertext sit at positions 5, 6 and 7.
      PropertyDescription[] childProperties = new PropertyDescription[fatherProperties.length+propertyList.length];
      System.arraycopy(fatherProperties,0,childProperties,0,fatherProperties.length);
      System.arraycopy(propertyList,0,childProperties,fatherProperties.length,propertyList.length);
      
      // The same parent-first concatenation for references: with no parent references,
      // physicalChannel ends up at position 0, where setPhysicalChannel looks it up by
      // reference_physicalChannel.
      ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
      ReferenceDescription[] childReferences = new ReferenceDescription[fatherReferences.length+referenceList.length];
      System.arraycopy(fatherReferences,0,childReferences,0,fatherReferences.length);
      System.arraycopy(referenceList,0,childReferences,fatherReferences.length,referenceList.length);
      
      // Child groups are concatenated the same way; entry k of the local array lands at position
      // fatherChildGroups.length + k, so incidentFault (local 0) lands at position 2 when the
      // parent contributes two groups, matching childGroup_incidentFault.
      ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] childChildGroups = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
      System.arraycopy(fatherChildGroups,0,childChildGroups,0,fatherChildGroups.length);
      System.arraycopy(childGroupList,0,childChildGroups,fatherChildGroups.length,childGroupList.length);
      
	// CreateElemTypeDesc
      
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription (
			childProperties, childReferences, childChildGroups, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "ChannelLogElem", false, 24);
	}
  
	/**
	 * Allocates a fresh set of slot arrays and lists for this instance, then fills in defaults;
	 * the map, decode and no-argument constructors all rely on it running before anything else
	 * touches featureArray.
	 */
	private void initArrays () {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties =  new Object[OBJECT_PROPERTIES_COUNT];

		// Child-group and reference lists are created with the full slot counts (10 and 1) so that
		// getSingle, clear and addAll can address any constant index.
		featureArray.childGroupList = createList (CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList (REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}
  
  	// initialise the properties of the superclasses, then the own derived properties
  	protected void initDerivedPropertiesArrays() {
  		// The parent's defaults are applied before this class's own, so a subclass that overrides
  		// this method and calls super gets every level initialised in order.
  		super.initDerivedPropertiesArrays();
		
		
		// Default derivation level is zero; it is overwritten when values come from a map or
		// decode buffer.
		featureArray.byteProperties[BYTE_derivationLevel] = (byte) 0x00;

		
		featureArray.booleanProperties[BOOLEAN_deriveCustomertext] = false;
		

  	}

	/**
	 * Instance view of the shared static description; the protected constructor has already built
	 * it, so this does not return null for a constructed instance.
	 */
	public ElementTypeDescription getElementTypeDescription () {
		return elementTypeDescription;
	}
	
	/**
	 * Static entry point that builds the description on demand, letting the child add/remove
	 * methods and other types obtain it without creating an instance.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if ( null == elementTypeDescription ) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
    /**
     * Hands back a copy so callers cannot change the shared superElements array.
     */
    public String[] getSuperElements(){
        String arrayToReturn[] = new String[superElements.length];
        System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
        return arrayToReturn;
    }


    /**
     * Reads object slot 6 and casts it to String; a value of any other type in that slot would
     * throw ClassCastException here.
     */
    public String getCadId() {
        return (String) (featureArray.objectProperties[OBJECT_cadId]);
    }









		
	public byte getDerivationLevel() {
		return featureArray.byteProperties[BYTE_derivationLevel];
	}


		
	public boolean getDeriveCustomertext() {
		return featureArray.booleanProperties[BOOLEAN_deriveCustomertext];
	}

		
	/**
	 * Copies the references in slot 0 into a new EposObjectId array; the caller gets a snapshot,
	 * not the live list.
	 */
	public EposObjectId[] getPhysicalChannel() {
		return (EposObjectId[]) (featureArray.referenceList.toArray( new EposObjectId [0], reference_physicalChannel) );
	}
		
	/**
	 * Replaces the physical-channel references only when they differ, persists the new list, and
	 * notifies watchers. Passing null clears the list; when nothing changes the method returns
	 * true without storing or notifying.
	 */
	public final boolean setPhysicalChannel (EposObjectId[] referenceName) {
		// The comparison, clear and addAll run under the instance lock so two concurrent setters
		// cannot interleave and leave a mixed list.
		synchronized (this) {
		
			// A change means either null was passed while the list still has entries, or a
			// non-null array differs from the list. Null against an empty list, or an equal array,
			// counts as no change.
			if (null==referenceName&&  0 != featureArray.referenceList.size(reference_physicalChannel) ||
			    null!=referenceName && !featureArray.referenceList.equals(referenceName, reference_physicalChannel)) {

				featureArray.referenceList.clear (reference_physicalChannel);
				if (null != referenceName) {
					featureArray.referenceList.addAll(referenceName, reference_physicalChannel);
				}
				// If storing fails the method returns false without notifying watchers, and the
				// in-memory list already holds the new references at that point.
				if (!storePersistentValue (getElementTypeDescription().getReferenceList()[reference_physicalChannel], reference_physicalChannel)) {
					
					return false;
				}
				// Watchers are notified only after a successful store, and still inside the lock.
				notifyElementWatches ();
			}

		}
			// Reached both when nothing changed and when the new value was stored and announced.
			return true;

	}
		
	/**
	 * Returns the single element held in child-group slot 2, cast to its concrete type.
	 */
	public IncidentFaultElem getIncidentFault() { 
		return (IncidentFaultElem) (featureArray.childGroupList.getSingle (childGroup_incidentFault));
	}

	public IncidentFaultDeviceConfigElem getIncidentFaultDeviceConfig() { 
		return (IncidentFaultDeviceConfigElem) (featureArray.childGroupList.getSingle (childGroup_incidentFaultDeviceConfig));
	}

	public IncidentFaultDeviceLocationElem getIncidentFaultDeviceLocation() { 
		return (IncidentFaultDeviceLocationElem) (featureArray.childGroupList.getSingle (childGroup_incidentFaultDeviceLocation));
	}

	public IncidentFaultDeviceMissingElem getIncidentFaultDeviceMissing() { 
		return (IncidentFaultDeviceMissingElem) (featureArray.childGroupList.getSingle (childGroup_incidentFaultDeviceMissing));
	}

	public IncidentFaultDeviceWrongTypeElem getIncidentFaultDeviceWrongType() { 
		return (IncidentFaultDeviceWrongTypeElem) (featureArray.childGroupList.getSingle (childGroup_incidentFaultDeviceWrongType));
	}

	public IncidentFaultNoiseElem getIncidentFaultNoise() { 
		return (IncidentFaultNoiseElem) (featureArray.childGroupList.getSingle (childGroup_incidentFaultNoise));
	}

	public IncidentInfoSystemDeviceOpenLoopElem getIncidentInfoSystemDeviceOpenLoop() { 
		return (IncidentInfoSystemDeviceOpenLoopElem) (featureArray.childGroupList.getSingle (childGroup_incidentInfoSystemDeviceOpenLoop));
	}

	public IncidentInfoSystemDeviceShortCircuitLoopElem getIncidentInfoSystemDeviceShortCircuitLoop() { 
		return (IncidentInfoSystemDeviceShortCircuitLoopElem) (featureArray.childGroupList.getSingle (childGroup_incidentInfoSystemDeviceShortCircuitLoop));
	}

	/**
	 * Looks up the group description through the static accessor, which builds it if needed, and
	 * passes it with the child to addChild; the result and any listed exception come from
	 * addChild.
	 */
	public int addToIncidentFault (IncidentFaultElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
		return addChild (child,
						elementTypeDescription().getChildGroupDescription (childGroup_incidentFault));
	}

	/**
	 * Mirror of addToIncidentFault, delegating to removeChild with the same slot-2 group
	 * description.
	 */
	public int removeFromIncidentFault(IncidentFaultElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
		return removeChild (child,
						elementTypeDescription().getChildGroupDescription (childGroup_incidentFault));
	}

	/**
	 * Like the other add/remove pairs, each one pairs a typed child with the description at its
	 * own constant index, so a wrong constant would attach the child to another group.
	 */
	public int addToIncidentFaultDeviceConfig (IncidentFaultDeviceConfigElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
		return addChild (child,
						elementTypeDescription().getChildGroupDescription (childGroup_incidentFaultDeviceConfig));
	}

	public int removeFromIncidentFaultDeviceConfig(IncidentFaultDeviceConfigElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
		return removeChild (child,
						elementTypeDescription().getChildGroupDescription (childGroup_incidentFaultDeviceConfig));
	}

	public int addToIncidentFaultDeviceLocation (IncidentFaultDeviceLocationElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
		return addChild (child,
						elementTypeDescription().getChildGroupDescription (childGroup_incidentFaultDeviceLocation));
	}

	public int removeFromIncidentFaultDeviceLocation(IncidentFaultDeviceLocationElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
		return removeChild (child,
						elementTypeDescription().getChildGroupDescription (childGroup_incidentFaultDeviceLocation));
	}

	public int addToIncidentFaultDeviceMissing (IncidentFaultDeviceMissingElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
		return addChild (child,
						elementTypeDescription().getChildGroupDescription (childGroup_incidentFaultDeviceMissing));
	}

	public int removeFromIncidentFaultDeviceMissing(IncidentFaultDeviceMissingElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
		return removeChild (child,
						elementTypeDescription().getChildGroupDescription (childGroup_incidentFaultDeviceMissing));
	}

	public int addToIncidentFaultDeviceWrongType (IncidentFaultDeviceWrongTypeElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
		return addChild (child,
						elementTypeDescription().getChildGroupDescription (childGroup_incidentFaultDeviceWrongType));
	}

	public int removeFromIncidentFaultDeviceWrongType(IncidentFaultDeviceWrongTypeElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
		return removeChild (child,
						elementTypeDescription().getChildGroupDescription (childGroup_incidentFaultDeviceWrongType));
	}

	public int addToIncidentFaultNoise (IncidentFaultNoiseElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
		return addChild (child,
						elementTypeDescription().getChildGroupDescription (childGroup_incidentFaultNoise));
	}

	public int removeFromIncidentFaultNoise(IncidentFaultNoiseElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
		return removeChild (child,
						elementTypeDescription().getChildGroupDescription (childGroup_incidentFaultNoise));
	}

	public int addToIncidentInfoSystemDeviceOpenLoop (IncidentInfoSystemDeviceOpenLoopElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
		return addChild (child,
						elementTypeDescription().getChildGroupDescription (childGroup_incidentInfoSystemDeviceOpenLoop));
	}

	public int removeFromIncidentInfoSystemDeviceOpenLoop(IncidentInfoSystemDeviceOpenLoopElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
		return removeChild (child,
						elementTypeDescription().getChildGroupDescription (childGroup_incidentInfoSystemDeviceOpenLoop));
	}

	/**
	 * Last of the eight add/remove pairs, using slot 9.
	 */
	public int addToIncidentInfoSystemDeviceShortCircuitLoop (IncidentInfoSystemDeviceShortCircuitLoopElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
		return addChild (child,
						elementTypeDescription().getChildGroupDescription (childGroup_incidentInfoSystemDeviceShortCircuitLoop));
	}

	public int removeFromIncidentInfoSystemDeviceShortCircuitLoop(IncidentInfoSystemDeviceShortCircuitLoopElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
		return removeChild (child,
						elementTypeDescription().getChildGroupDescription (childGroup_incidentInfoSystemDeviceShortCircuitLoop));
	}

	/**
	 * Collects the command constants of every implemented interface and of FC20Element under one
	 * name, and also exposes RQREMOVEDEVICE, the same command listed first in commandInfos.
	 */
	public interface Commands extends BACnetStructuredViewInterface.Commands, ChannelLogInterface.Commands, CustomerTextDerivableInterface.Commands, FC20Element.Commands, ReferencableLogicalChannelInterface.Commands {
		final Command RQREMOVEDEVICE = Command.RQREMOVEDEVICE;
	}

	/**
	 * Loads a class by name for the cached Class fields below, turning ClassNotFoundException into
	 * NoClassDefFoundError so the static description code needs no checked-exception handling.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
	
	/**
	 * Cache for the String class, set on first use by the conditional expressions in
	 * createElementTypeDescription so the lookup by name runs once.
	 */
	static Class class$java$lang$String;
	/**
	 * Cache for the DsElement class, shared by all eight child-group descriptions and filled by
	 * the first of them.
	 */
	static Class class$com$siemens$fsp$epos$ds$DsElement;
}
