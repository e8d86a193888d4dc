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
 * This is an abstract output channel type. It adds an outputMode enum and replaces the parent's
 * hwCategory and hwType descriptions and defaults, with both defaults set to 3.
 */
public abstract class ChannelPhysOutputPbElem extends ChannelPhysOutputElem {

    private static final int INT_PROPERTIES_COUNT = 13;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 12;
    /**
     * Slot 11 is the last of the OBJECT_PROPERTIES_COUNT (12) object slots. The outputMode
     * description uses offset 11 for the same value.
     */
    protected static final int OBJECT_outputMode  = 11;
    
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;
    private static final String superElements[] = new String[]{
        "ChannelPhysOutputPbElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ChannelPhysElem",
        "ChannelPhysOutputElem",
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

    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Creates new instance of this element.
     */
    protected ChannelPhysOutputPbElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The shared static description is built lazily the first time an instance is created.
        // There is no synchronization, so concurrent first use may build it more than once.
        if ( elementTypeDescription == null ) {
            createElementTypeDescription();
        }
    }


    /**
     * Create instance of element and initialize it with given Properties and
     * References set.
     *
     *@param propertiesAndReferences  A map with Names and Values for Properties
     *and Reference.
     *@exception  QuickletException  in case of an error when setting
     * properties.
     */
    public ChannelPhysOutputPbElem(Map propertiesAndReferences) throws QuickletException {
        // Every public constructor first goes through the protected one, so the type description
        // exists before the arrays are sized and filled.
        this(dsElementInitializerObject);
        // The arrays must be allocated before setFields or decode writes into them. Otherwise
        // those calls would hit arrays sized for the parent type.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates instance of element replacing values of its properties and
     * references with current values from specified <code>DecodeData</code>
     * object.
     *
     * <p>
     * Using this constructor is equivalent to first creating new instance
     * using constructor with no parameters and then decoding data from the
     * specified <code>DecodeData</code> object to the just created instance.
     * </p>
     *
     * @param buffer  Decode buffer.
     * @throws  QuickletException  Error decoding data.
     */
    public ChannelPhysOutputPbElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }


    /**
     * Creates instance of element with default values for its properties and
     * references (not valid yet).
     *@exception  QuickletException  in case of an error when creating
     * the element.
     */
    public ChannelPhysOutputPbElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Create element type description and initialize it.
     */
    private static void createElementTypeDescription() {
        // Overwritting properties index array
        int[] overwrittenPropertyIndexList = new int[] {
            0,
            1
            };

        // Property list
        PropertyDescription[] propertyList = new PropertyDescription[3];

        ReferenceDescription[] referenceList = new ReferenceDescription[ 0 ];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription [ 0 ];

        // *******************************************************************
        // Property descriptions                                             *
        // *******************************************************************

        try {
        	
        	// HwCategory
            propertyList[0] = elementServices.createPropertyDescription(
                "hwCategory",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,  // Category
                false,
                true,
                1,
                1, false, 11, 31,
                int.class,
                elementServices.getFeatureCodecInt (),
                null
            );
            
         // HwType
            propertyList[1] = elementServices.createPropertyDescription(
                "hwType",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,  // Category
                false,
                true,
                1,
                1, false, 12, 32,
                int.class,
                elementServices.getFeatureCodecInt (),
                null
            );
            
            // OutputMode
            propertyList[2] = elementServices.createPropertyDescription(
                "outputMode",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,  // Category
                false,
                true,
                1,
                1, false, 11, 33,
                OutputModePeripheryModuleEnum.class,
                elementServices.getFeatureCodecEnum(),
                OutputModePeripheryModuleEnum.OFF_ON);

        } catch ( RuntimeException e ) {
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ChannelPhysOutputPbElem" }, e );
            log.logp (Level.ERROR, "ChannelPhysOutputPbElem", "static()", msg.toString());
            // A failure while building the descriptions is logged and rethrown unchecked. That
            // leaves elementTypeDescription null, so the next access tries again.
            throw new RuntimeException( msg );
        }
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText,
        };

        // *******************************************************************
        // combine the data from this level with the data of the base level  *
        // *******************************************************************
        PropertyDescription[] fatherProperties  = ChannelPhysOutputElem.elementTypeDescription().getPropertyList();
        // The merged list has the parent's length plus 3 new entries minus the 2 that overwrite
        // parent slots. For example, 30 parent entries give 31.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length );
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = ChannelPhysOutputElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
        System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );

        ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
        System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );

        // now we can create the type description
        elementTypeDescription = elementServices.
            createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.CHANNEL_PHYS,
                "ChannelPhysOutputPbElem",
                false,
                39);
    }

    /**
     * Initialize primary arrays that are different for base and derived element
     * types.
     */
    private void initArrays() {

        featureArray.intProperties     = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties     = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties    =	new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
        featureArray.referenceList = createList( REFERENCES_COUNT );

        initDerivedPropertiesArrays();
    }


    protected void initDerivedPropertiesArrays() {
    	super.initDerivedPropertiesArrays();
        
    	// hwCategory
    	featureArray.intProperties[11] = 3;
    	
    	// hwType
    	featureArray.intProperties[12] = 3;
    }

    /**
     * Get instance of ElementTypeDescription class, that drives the generic
     * engine.
     * 
     * @return The ElementTypeDescription of this DsElement.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * @return The ElementTypeDescription object.
     */
    public static ElementTypeDescription elementTypeDescription() {
	if(elementTypeDescription == null){
	    createElementTypeDescription();
	}
	return elementTypeDescription;
    }

    /**
     * Get list of super elements.
     * 
     * @return Array with elementNames of super elements as string.
     */
    public String[] getSuperElements()
    {
        // The copy stops callers from altering the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;

    }

    /****** generated Methods *********
   * outputMode
     * @return value
     */
    public OutputModePeripheryModuleEnum getOutputMode()
    {
        return (OutputModePeripheryModuleEnum)featureArray.objectProperties[OBJECT_outputMode];
    }
    /****** generated Methods *********
   * outputMode
   * @param value
     * @return success
     */
    final public boolean setOutputMode(OutputModePeripheryModuleEnum value)
    {
        // Both the check for a changed value and the persistent store run under the element's
        // monitor, so two callers never interleave the compare and the write.
        synchronized (this) {
          // Calling equals on the argument means a null value throws NullPointerException before
          // anything is stored. An equal value returns true with no store and no watch
          // notification.
          if (!value.equals(featureArray.objectProperties[OBJECT_outputMode]) ) {
            featureArray.objectProperties[OBJECT_outputMode] = value;
            // Property list position 31 must be the outputMode description. It gets there because
            // fatherProperties.length plus 3 new, minus 2 overwritten, places the new entry there.
            // If the parent's property count changes, this index no longer matches.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) {
              // The new value is already in objectProperties when the store fails, so the
              // in-memory state and the persisted state can differ after a false return.
              return false;
            }
            // Watches are notified only after a successful store, and only when the value actually
            // changed.
            notifyElementWatches();
          }
          return true;
        }
    }

    public interface Commands extends ChannelPhysOutputElem.Commands {}
}
