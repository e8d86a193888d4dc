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

/**
 * The <em>ChannelPhysAsdAirFlowElem</em> class realizes the physical element type of the same name in java. <br>
 * It represents the air flow channel of an ASD and adds the properties asdAirFlowWindow, asdErrorDelay and purgeMode.
 */
public class ChannelPhysAsdAirFlowElem extends ChannelPhysWithProxyElem {

    // -------------------------------------------- C-O-N-S-T-A-N-T-S ---------------------------------------------------

    /** defines the number of <em>int</em> properties this element has. */
    private static final int  INT_PROPERTIES_COUNT             = 13;

    /** defines the number of <em>long</em> properties this element has. */
    private static final int  LONG_PROPERTIES_COUNT            = 4;

    /** defines the number of <em>boolean</em> properties this element has. */
    private static final int  BOOLEAN_PROPERTIES_COUNT         = 4;

    /** defines the number of <em>byte</em> properties this element has. */
    private static final int  BYTE_PROPERTIES_COUNT            = 1;

    /** defines the number of <em>object</em> properties this element has. */
    private static final int  OBJECT_PROPERTIES_COUNT          = 14;

    /** defines the index of object property asdAirFlowWindow . */
    protected static final int  OBJECT_asdAirFlowWindow     = 11;

    /** defines the index of object property asdErrorDelay . */
    protected static final int  OBJECT_asdErrorDelay        = 12;

    /** defines the index of object property purgeMode . */
    protected static final int  OBJECT_purgeMode            = 13;

    /** defines the number of <em>childgroups</em> this element has. */
    private static final int  CHILD_GROUPS_COUNT               = 2;

    /** defines the number of <em>references</em> this element has. */
    private static final int  REFERENCES_COUNT                 = 1;

    /** The names of this element and of all the super elements<br>
    * which are involved to describe this element. */
    private final static String[] superElements = {
        "ChannelPhysAsdAirFlowElem",
        "ApplicationObjectInterface",
	       "BACnetIntrinsicReportingInterface",
	       "BACnetLifeSafetyInterface",
	       "BACnetLifeSafetyZoneInterface",
	       "BACnetStructuredViewInterface",
    	   "ChannelPhysElem",
    	   "ChannelPhysWithProxyElem",
    	   "ConfigurationAppendixableInterface",
    	   "CustomerTextDerivableInterface",
    	   "EposElement",
    	   "FC20Element",
    	   "PhysicalElemInterface",
    	   "QbusInterface",
    	   "ReferencablePhysicalChannelInterface",
    	   "ReferenceableInterface",
    };

    /** This is the ElementTypeDescription describing the element. */
    private static ElementTypeDescription elementTypeDescription=null;

    /**
     * Shared by all public constructors. The first instance builds the static description.
     */
    protected ChannelPhysAsdAirFlowElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Later instances skip the build because the field is then non-null.
        if (elementTypeDescription == null) {
            /* this call also prepares the elementTypeDescription field */
            createElementTypeDescription();
        }
    }

   /** Creates the element and sets its fields from the given map.
    *
    * @param propertiesAndReferences A map with propertiesAndReferences
    * @throws QuickletException In the case of an error
    */
    public ChannelPhysAsdAirFlowElem(Map propertiesAndReferences) throws QuickletException {
        // this(...) first, then arrays, then fields: setFields needs arrays sized to 13 ints and
        // 14 objects.
        this(dsElementInitializerObject);
        // Replaces the parent-sized arrays so the object slots 11 to 13 of the new properties
        // exist.
        initArrays();

        // Fills the fields after the arrays and their derived values are in place.
        setFields(propertiesAndReferences);
    }

    /** Creates the element by decoding it from the given buffer.
     *
     * @param buffer A DecodeData to create the element from
    * @throws QuickletException In the case of an error
     */
    public ChannelPhysAsdAirFlowElem(DecodeData buffer) throws QuickletException {
        // The type description is built before decode runs, so decoding can rely on it.
        this(dsElementInitializerObject);
        initArrays();
        // Writes into the arrays just allocated by initArrays, so it must stay after that call.
        decode(buffer);
    }

   /** Creates the element with default values.
    *
    * @throws QuickletException In the case of an error
    */
    public ChannelPhysAsdAirFlowElem() throws QuickletException {
        // Object slots 11 to 13 stay null here. The descriptor defaults are not copied into the
        // array in this constructor.
        this(dsElementInitializerObject);
        initArrays();
    }

    /* Builds the element type description from the parent's features and this element's own ones.
     * Callers check beforehand that it has not been built yet.
     */
    private static void createElementTypeDescription () {
        // These are positions in the parent's property list that are replaced by the hwAddress,
        // hwCategory and hwType entries below. The merged size drops by their count: parent length
        // + 6 - 3.
        int[] overwrittenPropertyIndexList = new int[]{2, 3, 4};
        // Parent reference 0 is replaced by the logicalChannel reference below, so the reference
        // count stays that of the parent.
        int[] overwrittenReferenceIndexList = new int[]{0};

    	// Declared outside the try so it is still definitely assigned after the catch, which
    	// always rethrows.
    	PropertyDescription[] propertyList;
    	try {
    	// Any runtime failure while building the descriptors is logged and rethrown. The type
    	// description is then left null, so the next access tries to build it again.
    	propertyList = new PropertyDescription[] {
        	/* PROPERTY  = asdAirFlowWindow **/
    		/* NAME              */ elementServices.createPropertyDescription(
                                    /* NAME              */ "asdAirFlowWindow",
                                    /* TYPE              */ ElementPropertyType.ENUM,
                                    /* BACnet Category   */ FeatureCategory.CONFIG,
                                    /* FORWARD           */ false,
                                    /* COPY              */ false,
                                    /* MIN               */ 1,
                                    /* MAX               */ 1,
                                    /* APPENDIX          */ false,
                                    /* Feature code      */ OBJECT_asdAirFlowWindow,
                                    /* array index       */ 31,
                                    /* object class      */ AsdAirFlowWindowEnum.class,
                                    /* decoder           */ elementServices.getFeatureCodecEnum(),
                                    /* default value     */ AsdAirFlowWindowEnum.ASD_SMALL),
              	/* PROPERTY  = asdErrorDelay **/
              		/* NAME              */ elementServices.createPropertyDescription(
                                          /* NAME              */ "asdErrorDelay",
                                          /* TYPE              */ ElementPropertyType.ENUM,
                                          /* BACnet Category   */ FeatureCategory.CONFIG,
                                          /* FORWARD           */ false,
                                          /* COPY              */ false,
                                          /* MIN               */ 1,
                                          /* MAX               */ 1,
                                          /* APPENDIX          */ false,
                                          /* Feature code      */ OBJECT_asdErrorDelay,
                                          /* array index       */ 32,
                                          /* object class      */ AsdErrorDelayEnum.class,
                                          /* decoder           */ elementServices.getFeatureCodecEnum(),
                                          /* default value     */ AsdErrorDelayEnum.ASD_ERROR_DELAY_2),
    		/*
    		 * The next properties overwrite inherited ones.
    		 */
    		/* PROPERTY  = 'hwAddress' **/
    			/* NAME              */ elementServices.createPropertyDescription(
                                        /* NAME              */ "hwAddress",
                                        /* TYPE              */ ElementPropertyType.INT,
                                        /* BACnet Category   */ FeatureCategory.CONFIG,
                                        /* OBJECT            */ false,
                                        /* APPENDIX          */ true,
                                        /* MIN               */ 1,
                                        /* MAX               */ 1,
                                        /* OVERWRITABLE      */ false,
                                        /* Feature code      */ 10,
                                        /* array index       */ 33,
                                        /* object class      */ int.class ,
                                        /* decoder           */ elementServices.getFeatureCodecInt(),
                                        /* default value     */ null),
    		/* PROPERTY  = 'hwCategory' **/
            	/* NAME              */ elementServices.createPropertyDescription(
                                        /* NAME              */ "hwCategory",
                                        /* TYPE              */ ElementPropertyType.INT,
                                        /* BACnet Category   */ FeatureCategory.CONFIG,
                                        /* OBJECT            */ false,
                                        /* APPENDIX          */ true,
                                        /* MIN               */ 1,
                                        /* MAX               */ 1,
                                        /* OVERWRITABLE      */ false,
                                        /* Feature code      */ 11,
                                        /* array index       */ 34,
                                        /* object class      */ int.class ,
                                        /* decoder           */ elementServices.getFeatureCodecInt(),
                                        /* default value     */ null),
    		/* PROPERTY  = 'hwType' **/
              	/* NAME              */ elementServices.createPropertyDescription(
                                        /* NAME              */ "hwType",
                                        /* TYPE              */ ElementPropertyType.INT,
                                        /* BACnet Category   */ FeatureCategory.CONFIG,
                                        /* OBJECT            */ false,
                                        /* APPENDIX          */ true,
                                        /* MIN               */ 1,
                                        /* MAX               */ 1,
                                        /* OVERWRITABLE      */ false,
                                        /* Feature code      */ 12,
                                        /* array index       */ 35,
                                        /* object class      */ int.class ,
                                        /* decoder           */ elementServices.getFeatureCodecInt(),
                                        /* default value     */ null),
    		/* PROPERTY  = purgeMode **/
          		/* NAME              */ elementServices.createPropertyDescription(
                                          /* NAME              */ "purgeMode",
                                          /* TYPE              */ ElementPropertyType.ENUM,
                                          /* BACnet Category   */ FeatureCategory.CONFIG,
                                          /* FORWARD           */ false,
                                          /* COPY              */ false,
                                          /* MIN               */ 1,
                                          /* MAX               */ 1,
                                          /* APPENDIX          */ false,
                                          /* Feature code      */ OBJECT_purgeMode,
                                          /* array index       */ 36,
                                          /* object class      */ AsdPurgeModeEnum.class,
                                          /* decoder           */ elementServices.getFeatureCodecEnum(),
                                          /* default value     */ AsdPurgeModeEnum.ASD_OFF)
    			   };
    	} catch (RuntimeException e) {
    		// log the failed property setup and pass it on
    		String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
    				new String[]{"ChannelPhysAsdAirFlowElem"}, e);
    		// Logs under the element name and "static()" before rethrowing, so the failure is
    		// visible even if the caller swallows it.
    		AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysAsdAirFlowElem", "static()", msg.toString());
    		// Rethrown unchecked, so callers of elementTypeDescription() and the constructors get
    		// it without a throws clause.
    		throw new RuntimeException(msg);
    	}

    	// One reference that replaces parent reference 0, named by overwrittenReferenceIndexList.
    	ReferenceDescription[] referenceList = new ReferenceDescription[] {
   		/* REFERENCE  = 'logicalChannel' **/
   		elementServices.createReferenceDescription(
                                      /* Name */ "logicalChannel",
                                      /* BACnet Category   */ FeatureCategory.CONFIG,
                                      /* superInterface    */ "ReferencableLogicalChannelInterface",
                                      /* backward          */ true,
                                      /* onlyIndependent   */ true,
                                      /* onlyDependent     */ false,
                             		  /* visible           */ "PanelElem",
                                      /* backReference     */ "physicalChannel",
                                      /* copyBack          */ false,
                                      /* multiReference    */ true,
                                      /* MIN               */ 0,
                                      /* MAX               */ 0,
                                      /* OVERWR.           */ true,
                                      /* multiRefIndex     */ 0,
                                      /* onlineParamIndex  */ 38,
                                      /* decoder           */ elementServices.getFeatureCodecReference())
    			};

     	// No own child groups, so the merged list is the parent's.
     	ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
 	   				};

       // available commands are registered here
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText};

        // get property list
       PropertyDescription[] fatherProperties = ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();
        // Merges the parent list with the own list while dropping the overwritten indices. The
        // expected size is passed in and must match the index list, or the result size will not
        // fit.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,(fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
        // toArray is given an array of exactly the merged size, so it is filled in place and cast
        // to the element type.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // get reference list
        ReferenceDescription[] fatherReferences = ChannelPhysWithProxyElem.elementTypeDescription().getReferenceList();
        // Same overwrite merge for references: parent length + 1 - 1.
        List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList,(fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length));
        // Typed array of the exact merged size for the references.
        ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

        // get child group list
        ChildGroupDescription[] fatherChildGroups = ChannelPhysWithProxyElem.elementTypeDescription().getChildGroupList();
        // Plain append, because no child groups are overwritten.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // element type description is created using the current element services
        elementTypeDescription = elementServices.createElementTypeDescription(
                                        /* PROPERTIES            */ newPropertyList,
                                        /* REFERENCES            */ newReferenceList,
                                        /* CHILD_GROUPS          */ newChildGroupList,
                                        /* COMMANDS              */ commandInfos,
                                        /* DISCIPLINE            */ Discipline.FIRE,
                                        /* ELEMENT_CATEGORY      */ ElementCategory.CHANNEL_PHYS,
                                        /* NAME                  */ "ChannelPhysAsdAirFlowElem",
                                        /* ABSTRACT              */ false,
                                        /* ID                    */ 43);
    }

    /**
     * Counts of 13 ints and 14 objects have to cover the derived int slots 10 to 12 and the object
     * slots 11 to 13 used by the getters.
     */
    private void initArrays() {
    	this.featureArray.intProperties = new    int[     INT_PROPERTIES_COUNT];
    	this.featureArray.longProperties = new   long[   LONG_PROPERTIES_COUNT];
    	this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    	this.featureArray.byteProperties = new   byte[   BYTE_PROPERTIES_COUNT];
    	this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    	this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    	this.featureArray.referenceList = createList(REFERENCES_COUNT);
    	// Must follow the allocation, because the override writes int slots 10 to 12 directly.
    	initDerivedPropertiesArrays();
    }

    /**
     * Sets the fixed int property values of this element after those of the parent.
     */
    protected void initDerivedPropertiesArrays() {
    	// The parent fills its own slots first. This class then sets slots 10 to 12, which only
    	// exist in arrays sized for this class.
    	super.initDerivedPropertiesArrays();

        // Fixed values for every instance, rewritten whenever the arrays are initialised. Index 12
        // needs INT_PROPERTIES_COUNT to be at least 13.
        this.featureArray.intProperties[10] = 35; // 0x23
        this.featureArray.intProperties[11] = 30;
        this.featureArray.intProperties[12] = 414;
    }
    /**
     * Returns the element type description shared by all instances of this class.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Not null once any instance exists, because every constructor path builds it.
        return elementTypeDescription;
    }

    /**
     * Returns the element type description, creating it on first use.
     */
    public static ElementTypeDescription elementTypeDescription() {

        // Unsynchronized lazy build. If the property setup threw before, the field is still null
        // and the build is retried here.
        if (elementTypeDescription == null) {
            /* this call also prepares the elementTypeDescription field */
            createElementTypeDescription();
        }

        // Other element classes call this statically to get their parent lists, so it can build
        // the description before any instance exists.
        return elementTypeDescription;
    }

   /**
    * Returns a copy of the names of this element and all its super elements.
    */
   public String[] getSuperElements() {
       // A defensive copy of the static name list.
       String[] arrayToReturn = new String[superElements.length];
       System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
       return arrayToReturn;
   }

   /**
    * No commands beyond those of the parent's Commands.
    */
   public static interface Commands extends ChannelPhysWithProxyElem.Commands {
   }

   // property: asdAirFlowWindow

   /**
    * This method returns the current value of the attribute <b>asdAirFlowWindow</b> from the element type <b>ChannelPhysAsdAirFlowElem</b>.
    * <ul>
    * <li> Type: AsdAirFlowWindowEnum</li>
    * <li> BACnet category: Config</li>
    * <li> Multi: false 1..1 </li>
    * <li> Default: ASD_SMALL</li>
    *</ul>
    *
    * @return asdAirFlowWindow with the type AsdAirFlowWindowEnum
    */
   public AsdAirFlowWindowEnum getAsdAirFlowWindow() {
   		// The cast fails with ClassCastException if the slot holds another type. It is null before
   		// the slot is set, for example right after the no-argument constructor.
   		return (AsdAirFlowWindowEnum)this.featureArray.objectProperties[OBJECT_asdAirFlowWindow];
   }

   // property: asdErrorDelay

   /**
    * This method returns the current value of the attribute <b>asdErrorDelay</b> from the element type <b>ChannelPhysAsdAirFlowElem</b>.
    * <ul>
    * <li> Type: AsdErrorDelayEnum</li>
    * <li> BACnet category: Config</li>
    * <li> Multi: false 1..1 </li>
    * <li> Default: ASD_ERROR_DELAY_2</li>
    *</ul>
    *
    * @return asdErrorDelay with the type AsdErrorDelayEnum
    */
   public AsdErrorDelayEnum getAsdErrorDelay() {
   		// Reads object slot 12. It is null until it is set by the map or by decoding.
   		return (AsdErrorDelayEnum)this.featureArray.objectProperties[OBJECT_asdErrorDelay];
   }

// property: purgeMode

/**
 * This method returns the current value of the attribute <b>purgeMode</b> from the element type <b>ChannelPhysAsdAirFlowElem</b>.
 * <ul>
 * <li> Type: AsdPurgeModeEnum</li>
 * <li> BACnet category: Config</li>
 * <li> Multi: false 1..1 </li>
 * <li> Default: ASD_OFF</li>
 *</ul>
 *
 * @return purgeMode with the type AsdPurgeModeEnum
 */
public AsdPurgeModeEnum getPurgeMode() {
		// Reads object slot 13, which is the last slot, so OBJECT_PROPERTIES_COUNT must stay above
		// 13.
		return (AsdPurgeModeEnum)this.featureArray.objectProperties[OBJECT_purgeMode];
}
}
