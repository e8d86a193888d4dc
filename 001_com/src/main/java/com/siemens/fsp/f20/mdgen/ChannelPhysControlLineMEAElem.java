/*
 * Defines a fire-discipline physical channel element type that extends ChannelPhysOutputElem with
 * a control line mode, three fixed hardware int values, and an output-control-by-function id and
 * proxy. Its static type description is built once, by the first constructor call or
 * elementTypeDescription() request, by merging five property descriptions into the parent's list,
 * three of them replacing parent entries, and reusing the parent's references and child groups.
 * Each public constructor runs the protected one, then initArrays, which sizes the feature arrays
 * and writes defaults, and only then applies a map or decoded buffer where one is given. Getters
 * read fixed featureArray slots; setters change a slot under the element's lock and notify watches
 * only on a real change.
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
 * ElementType description class for ELEMENT ChannelPhysControlLineMEAElem.
 */

public class ChannelPhysControlLineMEAElem extends ChannelPhysOutputElem implements OutputControlByFunctionInterface
{

    /**
     * marker interface for element commands with return result
     */
    public static interface Commands extends ChannelPhysOutputElem.Commands,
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
    private static final int  OBJECT_PROPERTIES_COUNT     = 13;

    /**
     * global index of property controlLineMode of type ControlLineModeEnum
     */

    protected static final int OBJECT_controlLineMode          = 11;
    /**
     * global index of property outputControlByFunctionProxy of type Object
     */

    protected static final int OBJECT_outputControlByFunctionProxy = 12;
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
    private static final String []superElements        = {"ChannelPhysControlLineMEAElem",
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
    protected ChannelPhysControlLineMEAElem(DsElementInitializerObject
                                          dsElementInitializerObject)
    {
        // The parent constructor runs first; the static description is then built only if no
        // earlier instance or static call has built it, so all instances share one description.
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
    public ChannelPhysControlLineMEAElem(Map propertiesAndReferences) throws QuickletException
    {
        // initArrays runs between the base constructor and setFields, so the feature arrays
        // already have this element's sizes and default hardware values when the map is applied.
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
    public ChannelPhysControlLineMEAElem(DecodeData buffer) throws QuickletException
    {
        // Same order as the map constructor: arrays are allocated and given defaults first, then
        // decode reads the buffer.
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
    public ChannelPhysControlLineMEAElem() throws QuickletException
    {
        // Without a map or buffer the element keeps the defaults written by
        // initDerivedPropertiesArrays, for example int slot 12 holding 403.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
    * creates the ElementTypeDescription object
    */
    private static void createElementTypeDescription()
    {
        // Entries 1, 2 and 3 of propertyList (hwAddress, hwCategory, hwType) are handed to
        // copyFeatureList as overwriting entries, and the merged size subtracts their count: a
        // parent list of N descriptions yields N + 5 - 3 = N + 2.
        int[] overwrittenPropertyIndexList = {1,2,3};

        // The positions in this array are the ones overwrittenPropertyIndexList refers to, so
        // reordering entries requires updating that list too.
        PropertyDescription []propertyList = new PropertyDescription[5];
        // This element adds no references or child groups of its own, so both merged lists below
        // hold exactly the parent's entries.
        ReferenceDescription []referenceList = new ReferenceDescription[0];
        ChildGroupDescription []childGroupList = new ChildGroupDescription[0];

        try
        {
            // The ninth argument receives the feature-array slot constant, and the tenth, 31, is
            // the same number setControlLineMode passes to storePersistentValue and uses to index
            // the merged property list. The enum class is resolved by name once and cached in
            // controlLineModeEnumClass through the assignment inside the conditional.
            propertyList[0] = elementServices.createPropertyDescription
                ("controlLineMode", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true,
                 1, 1, false, OBJECT_controlLineMode, 31, controlLineModeEnumClass == null ? controlLineModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.ControlLineModeEnum") : controlLineModeEnumClass, elementServices.getFeatureCodecEnum(), ControlLineModeEnum.OFF_ON);
            // hwAddress, hwCategory and hwType use int slots 10, 11 and 12, the slots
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
            // outputControlByFunctionId is the only PROCESS-category entry here, and its setter
            // does not call storePersistentValue, unlike setControlLineMode.
            propertyList[4] = elementServices.createPropertyDescription
                ("outputControlByFunctionId", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true,
                 1, 1, false, INT_outputControlByFunctionId, 35, int.class, elementServices.getFeatureCodecInt(), null);
        }
        // an invalid property definition is logged and rethrown
        catch(RuntimeException re)
        {
            // The caught exception is turned into a formatted message naming this element type;
            // the rethrown RuntimeException carries only that text, not the original exception as
            // its cause.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                         new String[] {"ChannelPhysControlLineMEAElem"}, re);

            log.logp(Level.ERROR, "ChannelPhysControlLineMEAElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // The only command registered for this type is rqSetCustomerText from the command pool.
        CommandInfo []commandInfos = { CommandPoolImpl.rqSetCustomerText };

        // Parent descriptions are fetched through the parent's static accessor, so no parent
        // instance is needed while building this one.
        PropertyDescription [] fatherProperties = ChannelPhysOutputElem.elementTypeDescription().getPropertyList();
        // The capacity passed here and the toArray size are the same N + 2 figure; with a parent
        // list of 30 descriptions that is 30 + 5 - 3 = 32.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length));
        PropertyDescription []newPropertyList = (PropertyDescription []) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

        ReferenceDescription [] fatherReferences = ChannelPhysOutputElem.elementTypeDescription().getReferenceList();
        // With referenceList empty, the new array has exactly the parent's length and the second
        // arraycopy copies zero elements.
        ReferenceDescription []newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList,0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription [] fatherChildGroups = ChannelPhysOutputElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription []newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        // Parent child groups are copied first, so their positions stay the same in the merged
        // list.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList,0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The result is stored in the static field, so later constructors and static calls skip
        // the rebuild.
        elementTypeDescription = elementServices.createElementTypeDescription
            (newPropertyList, newReferenceList, newChildGroupList, commandInfos,
             Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysControlLineMEAElem",
             false, 42);
    }

    /**
    * initialization of the arrays holding persistent data.
    */
    private void initArrays()
    {
        // intProperties gets 14 slots, 0 to 13, so INT_outputControlByFunctionId at 13 is the last
        // one.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];

        // objectProperties gets 13 slots, 0 to 12, with controlLineMode at 11 and the proxy at 12.
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        featureArray.referenceList = createList( REFERENCES_COUNT );

        // Defaults are written only after every array exists, because initDerivedPropertiesArrays
        // indexes straight into intProperties.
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
        // Parent defaults are written first, so this element's writes to slots 10 to 13 override
        // anything the parent put there.
        super.initDerivedPropertiesArrays();
        // outputControlByFunctionId starts at 0, so its setter reports a change for any other
        // first value.
        featureArray.intProperties[INT_outputControlByFunctionId] = 0;
        // fixed values for this channel type
        featureArray.intProperties[10] = 1;
        featureArray.intProperties[11] = 95;
        // Slot 12, backing hwType, gets 403 here, while the control/monitoring-line element writes
        // 404 in the same slot.
        featureArray.intProperties[12] = 403;
    }


    /**
    * {@inheritDoc}
    * <BR><lb>
    * See also {@link DsElementInterface#getElementTypeDescription}
    */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns the shared static description; a constructed instance has always passed through
        // the build in the protected constructor.
        return elementTypeDescription;
    }

    /**
    * {@inheritDoc}
    * <BR><lb>
    * See also {@link DsElementInterface#getElementTypeDescription}
    */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Static entry point that builds the description on demand, so subclasses and callers can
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
        // A copy is returned so callers cannot alter the shared static superElements array; its
        // first entry is this type's own name.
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
        // Runs under the element's own monitor, the same lock the other setters use. A null value
        // throws NullPointerException at the equals call; an equal value returns true without
        // storing or notifying.
        synchronized( this )
        {
            if ( !value.equals( featureArray.objectProperties[ OBJECT_controlLineMode ] ) )
            {
                // The slot is updated before persisting; if storePersistentValue fails, the method
                // returns false with the new value already in the array and no watches notified.
                featureArray.objectProperties[ OBJECT_controlLineMode ] = value;

                // Entry 31 of the merged property list and the number 31 both match the tenth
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
            // This value is not persisted: a change only updates the slot and notifies watches,
            // and the method returns true in every case.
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
            // Reference comparison: an equal but distinct object still counts as a change and
            // triggers notification, and null is compared the same way.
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
     * Cache for the ControlLineModeEnum class, filled lazily by the conditional in
     * createElementTypeDescription.
     */
    static Class controlLineModeEnumClass;

    /**
     * Resolves a class by name and turns the checked ClassNotFoundException into
     * NoClassDefFoundError, an Error, so callers need not declare or catch a checked exception.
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
