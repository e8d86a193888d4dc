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
 * MXL Detector ILI1A, differentiated by its hwType ordinal 56.
 * 
 * Base type for Optical Detector that can be connected to an MxL.
 * 
 */
public class DeviceMXLDetectorILI1AElem
    extends DeviceMXLDetectorElem
    implements DiagnosticDetectorSensitivityInterface
{
      
    /**
     * Sizes of the typed storage arrays that initArrays allocates. The int array must hold index
     * 15 for sensitivityPercentagePerFoot and index 7 for hwType, so 16 is the smallest count that
     * fits.
     */
    private static final int     INT_PROPERTIES_COUNT = 16;  // Internal Property index
    /**
     * % / ft obscuration
     */
    protected static final int   INT_sensitivityPercentagePerFoot = 15;  // read only = false, xml index = 37
    private static final int     LONG_PROPERTIES_COUNT = 4;
    private static final int     BOOLEAN_PROPERTIES_COUNT = 5;
    private static final int     BYTE_PROPERTIES_COUNT = 1;
    private static final int     OBJECT_PROPERTIES_COUNT = 13;

    // Internal ChildGroupList index
    private static final int     CHILD_GROUPS_COUNT = 4;
    /**
     * cardinality:  1..1
     */
    protected static final int   childGroup_sensor = 3;  // cardinality = 1..1
    
    /**
     * Names of this type and every type and interface it derives from. getSuperElements hands out
     * copies of this array, so the static array itself is never exposed.
     */
    private static final String[] superElements = 
    { 
    "DeviceMXLDetectorILI1AElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ConfigurationAppendixableInterface","CustomerTextDerivableInterface","DeviceElem","DeviceInterface","DeviceMXLDetectorElem","DeviceMXLElem","DiagnosticDetectorSensitivityInterface","EposElement","ExternalAiOrBaseSounderMXLInterface","FC20Element","PhysicalElemInterface","QbusInterface","ReferenceableInterface"
    };
    /**
     * Built lazily on first use and then shared by every instance of this class. The null check in
     * the constructor and in elementTypeDescription() decides when it is built.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    static Class dsElementClass;
    //  constructor for normal use
    /**
     * Base type for Optical Detector that can be connected to an MxL.
     * @param dsElementInitializerObject
     */
    protected DeviceMXLDetectorILI1AElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The type description is built after the superclass constructor, so the parent's
        // description is available when this one copies from it.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        
    }

    // constructor for use by element factory
    /**
     * Base type for Optical Detector that can be connected to an MxL.
     * @param propertiesAndReferences
     * @throws QuickletException
     */
    public DeviceMXLDetectorILI1AElem(Map propertiesAndReferences) throws QuickletException
    {
        // Arrays are allocated before setFields, because setFields writes property values into
        // them.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * Base type for Optical Detector that can be connected to an MxL.
     * @param buffer
     * @throws QuickletException
     */
    public DeviceMXLDetectorILI1AElem(DecodeData buffer) throws QuickletException
    {
        // Arrays are allocated before decode, because decode fills the same storage arrays.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Base type for Optical Detector that can be connected to an MxL.
     * @throws QuickletException
     */
    public DeviceMXLDetectorILI1AElem() throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
    }
    
    private static void createElementTypeDescription()
    {
        // Parent property positions that this type replaces. Position 0 (hwType) is overridden
        // here with this type's own description.
        int[] overwrittenPropertyIndexList =
        {
        	// /HWTypeinit
           /* 0 */  0            };
        PropertyDescription[] propertyList;
        try
        {
        // Both entries are int properties. Their index values (7 and 15) point into
        // featureArray.intProperties and must match the constants and the defaults set in
        // initDerivedPropertiesArrays.
        propertyList = new PropertyDescription[]
        {
           /* 0 */  // hwType
                    elementServices.createPropertyDescription("hwType",
                                                              ElementPropertyType.INT,
                                                              FeatureCategory.CONFIG,
                                                              false, true, 1, 1, false,
                                                              7 /* index */,
                                                              36, // xml index
                                                              int.class,
                                            		  elementServices.getFeatureCodecInt(), null
                                            		  ),

           /* 1 */  // sensitivityPercentagePerFoot
                    elementServices.createPropertyDescription("sensitivityPercentagePerFoot",
                                                              ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
                                                              FeatureCategory.PROCESS,
                                                              false, true, 1, 1, false,
                                                              INT_sensitivityPercentagePerFoot /* index */,
                                                              37, // xml index
                                                              int.class,
                                            		  elementServices.getFeatureCodecInt(), null
                                            		  ),

        };
        }
        catch (RuntimeException e)
        {
            // A failure while building descriptions is logged and rethrown as a RuntimeException,
            // so construction does not go on with a null property list.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                           new String[] {"DeviceMXLDetectorILI1AElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceMXLDetectorILI1AElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }


        ReferenceDescription[] referenceList =
        {
        };
        // Declares a single "sensor" group with exactly one child (1..1), stored at child group
        // index 3.
        ChildGroupDescription[] childGroupList =
        {
           /* 0 */  elementServices.createChildGroupDescription("sensor",
                                                                FeatureCategory.CONFIG,
                                                                "ChannelPhysSensorMXLAutomaticOpticalElem",
                                                                true, 1, 1, false,
        		                                                    childGroup_sensor, // index
        		                                                    41, // xml index
        		                                                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, // class
        		                                                    elementServices.getFeatureCodecChildGroup()),            

        };

        CommandInfo[] commandInfos =
        {
          CommandPoolImpl.rqReportParameterSet,
          CommandPoolImpl.rqReportSensitivity,
          CommandPoolImpl.rqSetCustomerText,
        };


        // Merged property count = parent count + 2 own - 1 replaced. For example, a parent with 30
        // properties gives 31, because the hwType entry replaces the parent's entry instead of
        // adding one.
        PropertyDescription[] fatherProperties = DeviceMXLDetectorElem.elementTypeDescription().getPropertyList();
        //copy all super and replace properties currently overridden.
        // begin hwTypeinit preamble
        List newPropertys =
            AbstractDsElement.copyFeatureList(
                fatherProperties,
                propertyList,
                overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // end hwTypeinit preamble
        PropertyDescription[] newPropertyList = 
            (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = DeviceMXLDetectorElem.elementTypeDescription().getReferenceList();        
        // References are parent entries followed by this type's entries. The own list is empty, so
        // the result equals the parent's list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = DeviceMXLDetectorElem.elementTypeDescription().getChildGroupList();
        // Child groups are parent groups followed by "sensor". CHILD_GROUPS_COUNT of 4 has to
        // cover that combined layout.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The command list here is limited to the three commands above, and the type is registered
        // as a concrete FIRE device.
        elementTypeDescription = elementServices.createElementTypeDescription(
                   newPropertyList, 
                   newReferenceList, 
                   newChildGroupList, 
                   commandInfos, 
                   Discipline.FIRE, /* discipline */
                   ElementCategory.DEVICE_OTHER, /* category */  
                   "DeviceMXLDetectorILI1AElem", /* xml type */
                   false /* abstract */,
                   47 /* xml index */
                   );        
    }

    
    /**
     * Must run before any property access, because it replaces all storage with fresh arrays and
     * then applies the defaults.
     */
    private void initArrays()
    {
        // initialise property storage arrays
        featureArray.intProperties    = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties    = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties   = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Creates the child group list with 4 slots, one for each combined child group.
        featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
        // set default values
        initDerivedPropertiesArrays();
    }

    
    /**
     * Calls super first so that this type's values overwrite any parent default at the same index.
     */
    protected void initDerivedPropertiesArrays()
    {
    	// super
    	super.initDerivedPropertiesArrays();
        // /derivedPropertyDefaults
            featureArray.intProperties[INT_sensitivityPercentagePerFoot] = 0xffff;
            // 0x38 is 56, the hwType ordinal named in the class comment.
            featureArray.intProperties[7] /* hwType */ = 0x38;
    }

    //  ************** Generic Functions **************

    /** Get Element type description for this element. */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /** Get Element type description for DeviceMXLDetectorILI1AElem, creating it on first use. */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /** Get Superelements of this DsElement. 
     * @return a copy of the names of the super elements */
    public String[] getSuperElements()
    {
        //  copy superElements into a new array that is to be returned.
        String arrayToReturn[] = new String[superElements.length];
        // A copy is returned so callers cannot change the shared static array.
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return(arrayToReturn);
    }

    //  ************** Property Access for "sensitivityPercentagePerFoot" **************
    /**
     * Operational value.
     * 
     * @return sensitivityPercentagePerFoot - property "sensitivityPercentagePerFoot"
     * % / ft obscuration
     */
    public int getSensitivityPercentagePerFoot()
    {
        return featureArray.intProperties[INT_sensitivityPercentagePerFoot];
    }

    /**
     * Operational value.
     * 
     * @param value - property "sensitivityPercentagePerFoot"
     */
    public final boolean setSensitivityPercentagePerFoot(int value)
    {
    	// The compare and the write happen under the element's lock. Watchers are notified only
    	// when the value actually changes, so setting an equal value triggers no notification. The
    	// method always returns true.
    	synchronized (this)
        {
            // standard integer property case
            if (value != featureArray.intProperties[INT_sensitivityPercentagePerFoot])
            {   
                featureArray.intProperties[INT_sensitivityPercentagePerFoot] = value;
                notifyElementWatches();
            }
        }
    	return true;
    }
    
    /** Access for single child of the group "sensor", type ChannelPhysSensorMXLAutomaticOpticalElem. */
    public ChannelPhysSensorMXLAutomaticOpticalElem getSensor()
    {
        // The cast assumes the group holds a ChannelPhysSensorMXLAutomaticOpticalElem. It returns
        // whatever getSingle returns for slot 3.
        return (ChannelPhysSensorMXLAutomaticOpticalElem)featureArray.childGroupList.getSingle( childGroup_sensor );
    }
    
    /**
     * Add child element to group "sensor".
     * @return Operational value. for group size    
     * @param child the element to add
     * @exception ClassCastException thrown when child is not of the defined Type for group "sensor"
     * @exception IllegalArgumentException thrown when maximum number of children of group "sensor" is already exceeded
     * @exception NotInConfigurationModeException thrown when not in config mode
     */
    public int addToSensor(ChannelPhysSensorMXLAutomaticOpticalElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // The cardinality and type rules of the "sensor" group description are enforced by
        // addChild.
        return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_sensor) );
    }

    /**
     * Remove child element from group "sensor".
     * @return Operational value. for group size    
     * @param child the element to remove
     * @exception ClassCastException thrown when child is not of the defined Type for group "sensor"
     * @exception IllegalArgumentException thrown when removing a child of group "sensor" would lead to number of children exceeding minimum
     * @exception NotInConfigurationModeException thrown when not in config mode
     */
    public int removeFromSensor(ChannelPhysSensorMXLAutomaticOpticalElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // The 1..1 minimum applies here, so removal is checked against the group description.
        return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_sensor) );
    }
	

    /**
     * Turns the checked ClassNotFoundException into an Error, so the lookup can be used inside the
     * childGroupList array initializer without a throws clause.
     */
    static Class classForName( String className )
    {
        try
        {
            return Class.forName( className );
        }
        catch ( ClassNotFoundException e )
        {
                throw new NoClassDefFoundError( e.getMessage() );
        }
    }


    //  ************** Commands for this Element. **************
    /** All commands for {@link DeviceMXLDetectorILI1AElem}. */
    public interface Commands
        extends
            /** Command for {@link DeviceMXLDetectorILI1AElem}. */
            DeviceMXLDetectorElem.Commands
            //  ----------
            ,
            /** Command for {@link DeviceMXLDetectorILI1AElem}. */
            DiagnosticDetectorSensitivityInterface.Commands
            //  ----------
            
    {
    }

}
