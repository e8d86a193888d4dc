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
 * This concrete output channel type adds an X-series failsafe position enum. It also redefines
 * hwAddress, hwCategory and hwType, with defaults 21, 30 and 404.
 */
public class ChannelPhysOutputP2XSeriesElem extends ChannelPhysOutputElem {

    private static final int INT_PROPERTIES_COUNT = 13;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 12;
    /**
     * Slot 11 is the last of the 12 object slots. The failsafePositionXSeries description also
     * uses offset 11.
     */
    protected static final int OBJECT_failsafePositionXSeries  = 11;
    
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;
    private static final String superElements[] = new String[]{
        "ChannelPhysOutputP2XSeriesElem",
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
    protected ChannelPhysOutputP2XSeriesElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The static type description is created on the first construction and shared by all
        // instances. The null check is unsynchronized, so parallel first construction can rebuild
        // it.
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
    public ChannelPhysOutputP2XSeriesElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        // The arrays must be sized for this type before setFields or decode writes values into
        // them.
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
    public ChannelPhysOutputP2XSeriesElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        // Decoding writes into the arrays allocated just above, so the two calls cannot swap
        // order.
        initArrays();
        decode(buffer);
    }


    /**
     * Creates instance of element with default values for its properties and
     * references (not valid yet).
     *@exception  QuickletException  in case of an error when creating
     * the element.
     */
    public ChannelPhysOutputP2XSeriesElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Create element type description and initialize it.
     */
    private static void createElementTypeDescription() {
        // Overwritting properties index array
        int[] overwrittenPropertyIndexList = new int[] {
            1,
            2,
            3
        };
        
        // Property list
        PropertyDescription[] propertyList = new PropertyDescription[4];
        
        ReferenceDescription[] referenceList = new ReferenceDescription[ 0 ];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription [ 0 ];
        
        // *******************************************************************
        // Property descriptions                                             *
        // *******************************************************************
        
        try {

        	// failsafePositionXSeries
            propertyList[0] = elementServices.createPropertyDescription(
                "failsafePositionXSeries",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,  // Category
                false,
                false,
                1,
                1, false, 11, 31,
                FailsafePositionXSeriesEnum.class,
                elementServices.getFeatureCodecEnum (),
                FailsafePositionXSeriesEnum.NORMAL
            );
            
         // HwAddress
            propertyList[1] = elementServices.createPropertyDescription(
                "hwAddress",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,  // Category
                false,
                true,
                1,
                1, false, 10, 32,
                int.class,
                elementServices.getFeatureCodecInt (),
                null
            );
            
            // HwCategory
            propertyList[2] = elementServices.createPropertyDescription(
                "hwCategory",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,  // Category
                false,
                true,
                1,
                1, false, 11, 33,
                int.class,
                elementServices.getFeatureCodecInt (),
                null
            );
            
         // HwType
            propertyList[3] = elementServices.createPropertyDescription(
                "hwType",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,  // Category
                false,
                true,
                1,
                1, false, 12, 34,
                int.class,
                elementServices.getFeatureCodecInt (),
                null
            );
        		

        } catch ( RuntimeException e ) {
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ChannelPhysOutputP2XSeriesElem" }, e );
            log.logp (Level.ERROR, "ChannelPhysOutputP2XSeriesElem", "static()", msg.toString());
            // The log message is rethrown unchecked. elementTypeDescription stays null, so a later
            // call retries the whole build.
            throw new RuntimeException( msg );
        }

        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText,
        };
        
        // *******************************************************************
        // combine the data from this level with the data of the base level  *
        // *******************************************************************
        PropertyDescription[] fatherProperties  = ChannelPhysOutputElem.elementTypeDescription().getPropertyList();
        // The result length is the parent count plus 4 new entries minus 3 overwritten ones, so
        // the list grows by one. For example, 30 parent entries give 31.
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
                "ChannelPhysOutputP2XSeriesElem",
                false,
                40);
    };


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
        
    	// hwAddress
    	featureArray.intProperties[10] = 21;
    	
    	// hwCategory
    	featureArray.intProperties[11] = 30;
    	
    	// hwType
    	featureArray.intProperties[12] = 404;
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
	// This gives lazy creation without an instance. The parent description has to be obtainable at
	// that point because it is merged in.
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
        // A copy is returned so callers cannot change the shared static list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;

    }

    /****** generated Methods *********    
   * specifies the failsafe position for all xSeries moduls.
     * @return value
     */
    public FailsafePositionXSeriesEnum getFailsafePositionXSeries()
    {
        // The cast assumes the slot holds a FailsafePositionXSeriesEnum or null. A value of any
        // other type in slot 11 makes this throw ClassCastException.
        return (FailsafePositionXSeriesEnum)featureArray.objectProperties[OBJECT_failsafePositionXSeries];
    }        

    public interface Commands extends ChannelPhysOutputElem.Commands {}
    
} // end of class ChannelPhysOutputP2XSeriesElem
