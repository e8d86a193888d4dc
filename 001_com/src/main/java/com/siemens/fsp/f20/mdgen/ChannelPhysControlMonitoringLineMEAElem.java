/*
 * Defines a fire-discipline physical channel element type that extends ChannelPhysWithProxyElem
 * with a control line mode, a monitoring line mode, three fixed hardware int values, and an
 * output-control-by-function id and proxy. A static type description is built lazily, once, by
 * merging six local property descriptions into the parent's list, with three of them replacing
 * parent entries, and copying the parent's references and child groups unchanged. Each public
 * constructor runs the protected constructor, then initArrays to size the feature arrays and write
 * defaults, and only then applies a property map or decoded buffer where one is given. Getters
 * read fixed featureArray slots; the three setters change their slot under the element's lock and
 * notify element watches only on a real change.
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

/**
 * ElementType description class for ELEMENT ChannelPhysControlMonitoringLineMEAElem.
 */

public class ChannelPhysControlMonitoringLineMEAElem extends ChannelPhysWithProxyElem implements OutputControlByFunctionInterface
{

    /**
     * marker interface for element commands with return result
     */
    public static interface Commands extends ChannelPhysWithProxyElem.Commands,
                                             OutputControlByFunctionInterface.Commands
    {
    };

    /**
     * number of persistent int properties
     */
    private static final int   INT_PROPERTIES_COUNT        = 14;

    /**
     * global index of property outputControlByFunctionId of type int
     */
    protected static final int INT_outputControlByFunctionId = 13;

    /**
     * number of persistent long properties
     */
    private static final int  LONG_PROPERTIES_COUNT       = 4;

    /**
     * number of persistent boolean properties
     */
    private static final int  BOOLEAN_PROPERTIES_COUNT    = 4;

    /**
     * number of persistent byte properties
     */
    private static final int  BYTE_PROPERTIES_COUNT       = 1;

    /**
     * number of persistent object properties
     */
    private static final int  OBJECT_PROPERTIES_COUNT     = 14;

    /**
     * global index of property controlLineMode of type ControlLineModeEnum
     */

    protected static final int OBJECT_controlLineMode          = 11;
    /**
     * global index of property monitoringLineMode of type MonitoringLineModeEnum
     */

    protected static final int OBJECT_monitoringLineMode        = 12;
    /**
     * global index of property outputControlByFunctionProxy of type Object
     */

    protected static final int OBJECT_outputControlByFunctionProxy = 13;
    /**
     * number of Child Groups
     */
    private static final int  CHILD_GROUPS_COUNT          = 2;

    /**
     * number of references
     */
    private static final int  REFERENCES_COUNT            = 1;

    /**
     *  List of super Element names.
     */
    private static final String []superElements        = {"ChannelPhysControlMonitoringLineMEAElem",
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
                                                                                          "OutputControlByFunctionInterface",
                                                                                          "PhysicalElemInterface",
                                                                                          "QbusInterface",
                                                                                          "ReferencablePhysicalChannelInterface",
                                                                                          "ReferenceableInterface"};

    /**
     *  Element type description.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
    * Base constructor shared by the public constructors.
    *
    * @param dsElementInitializerObject container object holding parameters to
    *                                   init the DS element
    */
    protected ChannelPhysControlMonitoringLineMEAElem(DsElementInitializerObject
                                          dsElementInitializerObject)
    {
        // The parent constructor completes before the static description is checked, and the
        // description is built only if nothing has built it yet, so every instance shares it.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor used by QBuS.
     *
     * @param propertiesAndReferences
     *               map with property names and values and initial
     *               references
     * @throws QuickletException
     *
     */
    public ChannelPhysControlMonitoringLineMEAElem(Map propertiesAndReferences) throws QuickletException
    {
        // initArrays runs after the base constructor and before setFields, so the arrays already
        // have this element's sizes and hardware defaults when the map is applied.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor used by decoder.
     *
     * @param buffer buffer with decoded data
     * @throws QuickletException
     *
     */
    public ChannelPhysControlMonitoringLineMEAElem(DecodeData buffer) throws QuickletException
    {
        // Arrays are allocated and given defaults before decode reads the buffer, the same order
        // as the map constructor.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Default constructor.
     *
     * @throws QuickletException
     *
     */
    public ChannelPhysControlMonitoringLineMEAElem() throws QuickletException
    {
        // With neither map nor buffer, the element keeps the defaults from
        // initDerivedPropertiesArrays, such as int slot 12 holding 404.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
    * creates the ElementTypeDescription object
    */
    private static void createElementTypeDescription()
    {
        // Entries 1, 2 and 3 of propertyList (hwAddress, hwCategory, hwType) are passed to
        // copyFeatureList as overwriting entries, and the merged size subtracts them: a parent
        // list of N descriptions yields N + 6 - 3 = N + 3.
        int[] overwrittenPropertyIndexList = {1,2,3};

        // Six local descriptions; their positions are the ones overwrittenPropertyIndexList refers
        // to, so inserting an entry before index 4 would shift the overwritten positions too.
        PropertyDescription []propertyList = new PropertyDescription[6];
        // No references or child groups are added here, so both merged lists below end up with
        // exactly the parent's entries.
        ReferenceDescription []referenceList = new ReferenceDescription[0];
        ChildGroupDescription []childGroupList = new ChildGroupDescription[0];

        try
        {
            // The ninth argument receives the object-slot constant 11, and the tenth, 31, is the
            // number setControlLineMode passes to storePersistentValue and uses to index the
            // merged property list. The enum class is resolved once by name and cached through the
            // assignment inside the conditional.
            propertyList[0] = elementServices.createPropertyDescription
                ("controlLineMode", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true,
                 1, 1, false, OBJECT_controlLineMode, 31, controlLineModeEnumClass == null ? controlLineModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.ControlLineModeEnum") : controlLineModeEnumClass, elementServices.getFeatureCodecEnum(), ControlLineModeEnum.OFF_ON);
            // hwAddress, hwCategory and hwType use int slots 10, 11 and 12, which
            // initDerivedPropertiesArrays fills with fixed values.
            propertyList[1] = elementServices.createPropertyDescription
                ("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true,
                 1, 1, false, 10, 32, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[2] = elementServices.createPropertyDescription
                ("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true,
                 1, 1, false, 11, 33, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[3] = elementServices.createPropertyDescription
                ("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true,
                 1, 1, false, 12, 34, int.class, elementServices.getFeatureCodecInt(), null);
            // monitoringLineMode uses object slot 12 and number 35, and is the only local entry
            // whose fifth argument is false; its enum class is cached in
            // monitoringLineModeEnumClass the same way as controlLineMode's.
            propertyList[4] = elementServices.createPropertyDescription
                ("monitoringLineMode", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false,
                 1, 1, false, OBJECT_monitoringLineMode, 35, monitoringLineModeEnumClass == null ? monitoringLineModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.MonitoringLineModeEnum") : monitoringLineModeEnumClass, elementServices.getFeatureCodecEnum(), MonitoringLineModeEnum.WAIT_SAFETY_POSITION);
            // Because monitoringLineMode takes number 35, outputControlByFunctionId moves to 36
            // here; it is the only PROCESS-category entry, and its setter does not persist.
            propertyList[5] = elementServices.createPropertyDescription
                ("outputControlByFunctionId", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true,
                 1, 1, false, INT_outputControlByFunctionId, 36, int.class, elementServices.getFeatureCodecInt(), null);
        }
        // an invalid property definition is logged and rethrown
        catch(RuntimeException re)
        {
            // The caught exception becomes a formatted message naming this element type; the
            // rethrown RuntimeException holds only that message, not the original cause.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                         new String[] {"ChannelPhysControlMonitoringLineMEAElem"}, re);

            log.logp(Level.ERROR, "ChannelPhysControlMonitoringLineMEAElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // rqSetCustomerText is the single command registered for this type.
        CommandInfo []commandInfos = { CommandPoolImpl.rqSetCustomerText };

        // Parent descriptions come from the parent's static accessor, so no parent instance is
        // needed during the build.
        PropertyDescription [] fatherProperties = ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();
        // Capacity and toArray size are both N + 3; with a parent list of 30 descriptions that is
        // 30 + 6 - 3 = 33.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length));
        PropertyDescription []newPropertyList = (PropertyDescription []) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

        ReferenceDescription [] fatherReferences = ChannelPhysWithProxyElem.elementTypeDescription().getReferenceList();
        // referenceList is empty, so the merged array has the parent's length and the second
        // arraycopy copies nothing.
        ReferenceDescription []newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList,0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription [] fatherChildGroups = ChannelPhysWithProxyElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription []newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        // Parent child groups go first, so their positions are unchanged in the merged list.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList,0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Storing into the static field means later constructors and elementTypeDescription()
        // calls reuse this object instead of rebuilding it.
        elementTypeDescription = elementServices.createElementTypeDescription
            (newPropertyList, newReferenceList, newChildGroupList, commandInfos,
             Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysControlMonitoringLineMEAElem",
             false, 43);
    }

    /**
    * initialization of the arrays holding persistent data.
    */
    private void initArrays()
    {
        // intProperties gets 14 slots, 0 to 13, with INT_outputControlByFunctionId at the last
        // index, 13.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];

        // objectProperties gets 14 slots, 0 to 13: controlLineMode at 11, monitoringLineMode at
        // 12, proxy at 13, one more than the control-line-only element needs.
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        featureArray.referenceList = createList( REFERENCES_COUNT );

        // Called only after every array is allocated, because initDerivedPropertiesArrays writes
        // straight into intProperties.
        initDerivedPropertiesArrays();
    }



    /**
     * {@inheritDoc}
     * In addition to the super types, this element
     * also sets the following properties:
     * <il>
     * <li> outputControlByFunctionId
     * <li> the fixed int properties at indices 10 to 12
     * </il>
     */
    protected void initDerivedPropertiesArrays()
    {
        // The parent's defaults are written first, so the writes to slots 10 to 13 below take
        // precedence over any value the parent set there.
        super.initDerivedPropertiesArrays();
        // Starting at 0 means the first setOutputControlByFunctionId call with any non-zero value
        // counts as a change.
        featureArray.intProperties[INT_outputControlByFunctionId] = 0;
        // fixed values for this channel type
        featureArray.intProperties[10] = 1;
        featureArray.intProperties[11] = 95;
        // Slot 12, backing hwType, gets 404 here, while the control-line-only element writes 403
        // in the same slot.
        featureArray.intProperties[12] = 404;
    }


    /**
    * {@inheritDoc}
    * <BR><lb>
    * See also {@link DsElementInterface#getElementTypeDescription}
    */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns the shared static description, which the protected constructor has already built
        // for every constructed instance.
        return elementTypeDescription;
    }

    /**
    * {@inheritDoc}
    * <BR><lb>
    * See also {@link DsElementInterface#getElementTypeDescription}
    */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Static accessor that builds the description on first use, so callers and subclasses can
        // read it without an instance.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
    * {@inheritDoc}
    *
    */
    public String[] getSuperElements()
    {
        // A defensive copy keeps the shared static array from being changed by callers; the first
        // name is this type itself.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    /**
    * Returns the Value of property controlLineMode.
    *
    * @return ControlLineModeEnum value of property controlLineMode
    */
    public ControlLineModeEnum getControlLineMode()
    {
        return (ControlLineModeEnum)featureArray.objectProperties[OBJECT_controlLineMode];
    }

    /**
    * Returns the Value of property monitoringLineMode.
    *
    * @return MonitoringLineModeEnum value of property monitoringLineMode
    */
    public MonitoringLineModeEnum getMonitoringLineMode()
    {
        // Reads object slot 12 and casts it to MonitoringLineModeEnum.
        return (MonitoringLineModeEnum)featureArray.objectProperties[OBJECT_monitoringLineMode];
    }

    /**
    * Returns the Value of property outputControlByFunctionId.
    *
    * @return int value of property outputControlByFunctionId
    */
    public int getOutputControlByFunctionId()
    {
        return featureArray.intProperties[INT_outputControlByFunctionId ];
    }

    /**
    * Returns the Value of property outputControlByFunctionProxy.
    *
    * @return Object value of property outputControlByFunctionProxy
    */
    public Object getOutputControlByFunctionProxy()
    {
        return featureArray.objectProperties[OBJECT_outputControlByFunctionProxy];
    }



    /**
    * For internal use only.
    *
    * @param value new value
    *
    * @return true if property has been set successfully
    *
    */
    public final boolean setControlLineMode( ControlLineModeEnum value )
    {
        // Runs under the element's own lock, shared with the other setters. Passing null throws
        // NullPointerException at the equals call; an equal value returns true with nothing stored
        // or notified.
        synchronized( this )
        {
            if ( !value.equals( featureArray.objectProperties[ OBJECT_controlLineMode ] ) )
            {
                // The slot changes before persistence is attempted; on a failed store the method
                // returns false, the new value stays in the array and no watches are notified.
                featureArray.objectProperties[ OBJECT_controlLineMode ] = value;

                // Index 31 into the merged property list and the number 31 both match the tenth
                // argument given to the controlLineMode description.
                if ( !storePersistentValue( getElementTypeDescription().getPropertyList()[31], 31))
                {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
    * For internal use only.
    *
    * @param value new value
    *
    * @return true if property has been set successfully
    *
    */
    public final boolean setOutputControlByFunctionId(int value)
    {
        synchronized( this )
        {
            // No persistence step: a change writes the slot and notifies watches, and the method
            // returns true whether or not the value changed.
            if ((value != featureArray.intProperties [INT_outputControlByFunctionId] ))
            {
                featureArray.intProperties[INT_outputControlByFunctionId] = value;
                notifyElementWatches();
                return true;
}
            return true;
        }
    }
    /**
    * For internal use only.
    *
    * @param value new value
    *
    * @return true if property has been set successfully
    *
    */
    public final boolean setOutputControlByFunctionProxy( Object value )
    {
        synchronized( this )
        {
            // Compares by reference, so an equal but distinct object still counts as a change and
            // notifies watches; null is handled by the same comparison.
            if ( value != featureArray.objectProperties[OBJECT_outputControlByFunctionProxy] )
            {
                featureArray.objectProperties[OBJECT_outputControlByFunctionProxy] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    /**
     * Lazily filled cache for the ControlLineModeEnum class, set by the conditional in
     * createElementTypeDescription.
     */
    static Class controlLineModeEnumClass;
    /**
     * Lazily filled cache for the MonitoringLineModeEnum class, set the same way.
     */
    static Class monitoringLineModeEnumClass;

    /**
     * Looks a class up by name and turns the checked ClassNotFoundException into
     * NoClassDefFoundError, an unchecked Error, so callers need not handle a checked exception.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException exception)
        {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
}
