/*
 * Models a fire-discipline submodule with serial settings by extending its parent's feature
 * description with an address override, two enum properties and four child groups of channel
 * elements. One static ElementTypeDescription is built lazily, either on first construction or on
 * the first call to elementTypeDescription(), by merging the parent's property, reference and
 * child-group lists with the entries declared here. Each instance then sizes its featureArray
 * slots in initArrays and fills them from a map, from a decode buffer, or not at all. Typed
 * getters, setters and add/remove methods reach those slots through fixed index constants, which
 * must agree with the merged description.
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

public abstract class SubmoduleSerialElem extends SubmoduleElem
{
	/**
	 * Slot counts for the per-instance featureArray arrays that initArrays allocates; the highest
	 * object index used here, OBJECT_serialOption at 11, needs at least the 12 object slots given.
	 */
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 12;
    protected static final int OBJECT_serialBaudRate = 10;
    protected static final int OBJECT_serialOption = 11;

	/**
	 * Nine child-group slots in all: the four groups declared here use indices 5 to 8, so slots 0
	 * to 4 come before them in the merged list.
	 */
	private static final int CHILD_GROUPS_COUNT = 9;

    protected static final int childGroup_cerloop = 5;
    protected static final int childGroup_channels = 6;
    protected static final int childGroup_printerChannel = 7;
    protected static final int childGroup_vbfChannel = 8;

	/**
	 * Type names handed out by getSuperElements, with this type first; callers only ever get a
	 * copy.
	 */
	private static final String[] superElements   =   {"SubmoduleSerialElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface",
	"BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ConfigurationAppendixableInterface","EposElement",
	"FC20Element","ModuleInterface","PhysicalElemInterface","ReferenceableInterface",
	"SubmoduleElem"};
	/**
	 * Shared by every instance and by the static accessor, null until createElementTypeDescription
	 * first runs, and set once after that.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

    /** Constructor */
	protected SubmoduleSerialElem( DsElementInitializerObject dsElementInitializerObject )
	{
		super( dsElementInitializerObject );
		// Builds the type description the first time any instance is made, so
		// getElementTypeDescription never returns null on a constructed object.
		if( elementTypeDescription == null )
			createElementTypeDescription();
	}

	/** Constructor for class initialisation. */
	public SubmoduleSerialElem( Map propertiesAndReferences ) throws QuickletException
	{
		// Chains first so the description exists, then allocates the slot arrays before setFields
		// writes into them; calling setFields before initArrays would hit unallocated arrays.
		this( dsElementInitializerObject );
		initArrays();
		setFields( propertiesAndReferences );
	}

    /** Constructor for decoding from Epos */
    public SubmoduleSerialElem( DecodeData buffer ) throws QuickletException
    {
        // Same order as the map constructor: the arrays must exist before decode fills them from
        // the buffer.
        this( dsElementInitializerObject );
        initArrays();
        decode( buffer );
    }

  /** Constructor for creation of elements with default properties */
	public SubmoduleSerialElem() throws QuickletException
	{
		this( dsElementInitializerObject );
		initArrays();
	}

    /**
     * Class objects cached on first use by the conditional expressions in
     * createElementTypeDescription, so each class is looked up only once however many descriptions
     * need it.
     */
    static Class serialBaudRateEnumClass;
    static Class serialOptionEnumClass;
    static Class dsElementClass;

	/**
 	 * Creates an ElementTypeDescription that fully describes the SubmoduleSerialElem
 	 */
	private static void createElementTypeDescription()
    {

        // Positions in the parent's property list that entries here replace; each one removes a
        // parent entry from the merged count, and here only position 0 is replaced (by "address").
        final int[] overwrittenPropertyIndexList = new int[]{
       		0,
       		};

        final PropertyDescription[] propertyList;
        try
        {
        // The three descriptions are built inside the try so that a RuntimeException from a codec
        // lookup, class load or enum default is logged with this type's name before the class
        // setup fails.
        propertyList = new PropertyDescription[] 
        {
			elementServices.createPropertyDescription(
				"address",														// featureName
				ElementPropertyType.INT,										// propertyType
				FeatureCategory.CONFIG,											// featureCategory
				false,															// readOnly
				true,															// retainData
				1,																// minLength
				1,																// maxLength
				false,															// featureProtected
				0,																// intPropertyIndex
				26,														// persistenceId
				int.class,									// propertyClass
				elementServices.getFeatureCodecInt(),								// featureCodec
				null															// defaultValue
				),

			elementServices.createPropertyDescription(
				"serialBaudRate",											// featureName
				ElementPropertyType.ENUM,										// propertyType
				FeatureCategory.CONFIG,											// featureCategory
				false,															// readOnly
				true,															// retainData
				1,																// minLength
				1,																// maxLength
				false,															// featureProtected
				OBJECT_serialBaudRate,							// intPropertyIndex
				27,														// persistenceId
				serialBaudRateEnumClass != null ? serialBaudRateEnumClass : ( serialBaudRateEnumClass = loadClass( "com.siemens.fsp.f20.mdgen.SerialBaudRateEnum" ) ),									// propertyClass
				elementServices.getFeatureCodecEnum(),							// featureCodec
				SerialBaudRateEnum.SERIAL_BAUD_RATE_9600						// defaultValue
				),

			elementServices.createPropertyDescription(
				"serialOption",											// featureName
				ElementPropertyType.ENUM,										// propertyType
				FeatureCategory.CONFIG,											// featureCategory
				false,															// readOnly
				true,															// retainData
				1,																// minLength
				1,																// maxLength
				false,															// featureProtected
				OBJECT_serialOption,							// intPropertyIndex
				28,														// persistenceId
				serialOptionEnumClass != null ? serialOptionEnumClass : ( serialOptionEnumClass = loadClass( "com.siemens.fsp.f20.mdgen.SerialOptionEnum" ) ),									// propertyClass
				elementServices.getFeatureCodecEnum(),							// featureCodec
				SerialOptionEnum.SERIAL_OPTION_1						// defaultValue
				),
        };
        }
        catch( RuntimeException e )
        {
            // Only RuntimeException reaches this handler; a NoClassDefFoundError from loadClass is
            // an Error and propagates unlogged.
            String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{ "SubmoduleSerialElem" }, e );
            log.logp( Level.ERROR, "SubmoduleSerialElem", "static()", msg.toString() );
            throw new RuntimeException( msg );
        }

        // No own references are declared, so the merged reference list is just a copy of the
        // parent's.
        final ReferenceDescription[] referenceList = new ReferenceDescription[] 
        {
        };

        // Four child groups, each protected and each allowing zero children; cerloop,
        // printerChannel and vbfChannel hold at most one child, while channels holds up to 32.
        // Every group shares the single cached DsElement class.
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[] 
        {
            elementServices.createChildGroupDescription( 
                    "cerloop",                                               // childGroupName
                    FeatureCategory.CONFIG,                                      // featureCategory 
                    "ChannelPhysSerialCerloopElem",                         // childGroupClass
                    true,                                                      // required
                    0,                                                         // minLength
                    1,                 // maxLength
                    true,                                                      // featureProtected
                    childGroup_cerloop,             // intPropertyIndex
                    34,                   // persistenceId
                    dsElementClass != null ? dsElementClass : ( dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) ),          // childGroupClass 
                    elementServices.getFeatureCodecChildGroup() ),                // featureCodec
            elementServices.createChildGroupDescription( 
                    "channels",                                               // childGroupName
                    FeatureCategory.CONFIG,                                      // featureCategory 
                    "ChannelPhysSerialUfpOrQbusElem",                         // childGroupClass
                    true,                                                      // required
                    0,                                                         // minLength
                    32,                 // maxLength
                    true,                                                      // featureProtected
                    childGroup_channels,             // intPropertyIndex
                    35,                   // persistenceId
                    dsElementClass != null ? dsElementClass : ( dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) ),          // childGroupClass 
                    elementServices.getFeatureCodecChildGroup() ),                // featureCodec
            elementServices.createChildGroupDescription( 
                    "printerChannel",                                               // childGroupName
                    FeatureCategory.CONFIG,                                      // featureCategory 
                    "ChannelPhysSerialPrinterBaseElem",                         // childGroupClass
                    true,                                                      // required
                    0,                                                         // minLength
                    1,                 // maxLength
                    true,                                                      // featureProtected
                    childGroup_printerChannel,             // intPropertyIndex
                    36,                   // persistenceId
                    dsElementClass != null ? dsElementClass : ( dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) ),          // childGroupClass 
                    elementServices.getFeatureCodecChildGroup() ),                // featureCodec
            elementServices.createChildGroupDescription( 
                    "vbfChannel",                                               // childGroupName
                    FeatureCategory.CONFIG,                                      // featureCategory 
                    "ChannelPhysSerialVBFElem",                         // childGroupClass
                    true,                                                      // required
                    0,                                                         // minLength
                    1,                 // maxLength
                    true,                                                      // featureProtected
                    childGroup_vbfChannel,             // intPropertyIndex
                    37,                   // persistenceId
                    dsElementClass != null ? dsElementClass : ( dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) ),          // childGroupClass 
                    elementServices.getFeatureCodecChildGroup() ),                // featureCodec
        };

		// The only command declared for this type is the customer-text request.
		final CommandInfo[]  commandInfos = new CommandInfo[]
			{
			CommandPoolImpl.rqSetCustomerText,
			};

		// Parent properties come first; copyFeatureList merges in the three entries declared here,
		// dropping each parent position listed in overwrittenPropertyIndexList.
		PropertyDescription[] fatherProperties = SubmoduleElem.elementTypeDescription().getPropertyList();

        // Expected size is parent + own − overwritten; for example, a parent with 26 properties
        // gives 26 + 3 − 1 = 28 entries.
        List newPropertys =
                copyFeatureList( fatherProperties,
                                 propertyList,
                                 overwrittenPropertyIndexList,
                                 fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length );

        // The array passed to toArray is sized to the same computed count, so the result keeps
        // exactly that length.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray( new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length] );

		ReferenceDescription[] fatherReferences = SubmoduleElem.elementTypeDescription().getReferenceList();
		// References are appended after the parent's, so parent indices keep their meaning in the
		// merged list.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
		System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );

		ChildGroupDescription[] fatherChildGroups = SubmoduleElem.elementTypeDescription().getChildGroupList();
		// Own child groups go after the parent's; with five parent groups they land at indices 5
		// to 8, which matches the childGroup_ constants and CHILD_GROUPS_COUNT.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
		System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );

		// Publishes the merged description; until this assignment completes, the static field
		// stays null and later callers will try to build it again.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,                                                  // propertyList
			newReferenceList,                                                  // referenceList
			newChildGroupList,                                                  // childGroupList
			commandInfos,                                                  // commands
			Discipline.FIRE,                                           // discipline
			ElementCategory.SUBMODULE,                                     // elementCategory
			"SubmoduleSerialElem",                                            // elementName
			false,                                                         // locallyAccessible
			39                                                            // passwordLevel
		);
	}

	/**
	 * Gives each instance its own fresh arrays sized by this type's counts, then lets the
	 * derived-property hook write the initial values.
	 */
	private void initArrays()
	{
    	featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    	featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    	featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    	featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    	// One list slot per child group, parent groups included, indexed by the childGroup_
    	// constants.
    	featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
    	
        initDerivedPropertiesArrays();
	}
    
    /**
     * The parent's hook runs first, so any value it writes into intProperties[0] is then replaced
     * here.
     */
    protected void initDerivedPropertiesArrays()
    {
    	super.initDerivedPropertiesArrays();

		// Slot 0 holds the int property "address", which reuses the parent's index 0; each new
		// instance starts it at 6.
		featureArray.intProperties[0] = 6;
    }
	
    /**
     * Instance view of the shared static description; it is non-null once any constructor has run.
     */
    public ElementTypeDescription getElementTypeDescription() 
    {
        return elementTypeDescription;
    }

    /**
     * Returns the ElementTypeDescription that fully describes the SubmoduleSerialElem.
     * @return the ElementTypeDescription that fully describes the SubmoduleSerialElem.
     */
	public static ElementTypeDescription elementTypeDescription()
	{
		// Builds the description on demand, so add/remove methods and subclass setup can use it
		// without a constructed instance.
		if( elementTypeDescription == null )
			createElementTypeDescription();

		return elementTypeDescription;
	}

    public String[] getSuperElements() 
    {
    	// Returns a copy so callers cannot change the shared static array.
    	String[] arrayToReturn = new String[superElements.length];
    	System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
    	return arrayToReturn;
    }

    /** Loads the named class, reporting a missing class as NoClassDefFoundError. */
    static Class loadClass( String className )
    {
        try
        {
            // Loads by name with the default class loader; a missing class becomes
            // NoClassDefFoundError, which escapes the RuntimeException handler during description
            // setup.
            return Class.forName( className );
        }
        catch( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

    /**
     * Adds no commands of its own; the interface only extends the parent's command set.
     */
    public interface Commands extends SubmoduleElem.Commands
    {
    }

	/**serialBaudRate config parameter. */
    public SerialBaudRateEnum getSerialBaudRate()
    {
        // Reads object slot 10 and casts it; a value of another type stored there would throw
        // ClassCastException.
        return (SerialBaudRateEnum)(featureArray.objectProperties[OBJECT_serialBaudRate]);
    }
    
	/**serialOption config parameter. */
    public SerialOptionEnum getSerialOption()
    {
        // Reads object slot 11 and casts it to SerialOptionEnum.
        return (SerialOptionEnum)(featureArray.objectProperties[OBJECT_serialOption]);
    }

    /** Sets the value of the <i>serialBaudRate</i> property.
	 * @param value The new <i>serialBaudRate</i> value. May not be <code>null</code>.
	 * @return true on success, false if the value could not be stored */
    public final boolean setSerialBaudRate( SerialBaudRateEnum value )
    {
        // Holds the instance lock so the compare, store and notify steps run as one unit against
        // other synchronized callers.
        synchronized( this )
        {
            // A null argument throws NullPointerException here. An equal value returns true
            // without storing or notifying watches.
            if( value.equals( featureArray.objectProperties[OBJECT_serialBaudRate] ) )
                return true;

            // The new value is written before persisting; when the store fails, the method returns
            // false with the new value still in the slot and no watches notified.
            featureArray.objectProperties[OBJECT_serialBaudRate] = value;
            if( !storePersistentValue( getElementTypeDescription().getPropertyList()[26], 26 ) )
                return false;

            // Watches are notified only after a successful store.
            notifyElementWatches();
            return true;
        }
    }

    /** Sets the value of the <i>serialOption</i> property.
	 * @param value The new <i>serialOption</i> value. May not be <code>null</code>.
	 * @return true on success, false if the value could not be stored */
    public final boolean setSerialOption( SerialOptionEnum value )
    {
        synchronized( this )
        {
            // Same flow as setSerialBaudRate: null throws, an unchanged value returns true at
            // once, and watches are notified only after the store succeeds.
            if( value.equals( featureArray.objectProperties[OBJECT_serialOption] ) )
                return true;

            featureArray.objectProperties[OBJECT_serialOption] = value;
            // Persists using property-list entry 27 and id 27, after slot 11 already holds the new
            // value.
            if( !storePersistentValue( getElementTypeDescription().getPropertyList()[27], 27 ) )
                return false;

            notifyElementWatches();
            return true;
        }
    }

    public ChannelPhysSerialCerloopElem[] getCerloop()
    {
        // Copies the cerloop group's children into an array of this element type; the empty array
        // passed in fixes the result's runtime type.
        return (ChannelPhysSerialCerloopElem[])(featureArray.childGroupList.toArray( new ChannelPhysSerialCerloopElem[0], childGroup_cerloop ));
    }
    public ChannelPhysSerialUfpOrQbusElem[] getChannels()
    {
        // Returns up to 32 channel children, the limit the channels group description sets.
        return (ChannelPhysSerialUfpOrQbusElem[])(featureArray.childGroupList.toArray( new ChannelPhysSerialUfpOrQbusElem[0], childGroup_channels));
    }
    public ChannelPhysSerialPrinterBaseElem[] getPrinterChannel()
    {
        // The printerChannel group allows at most one child, so the array has zero or one element.
        return (ChannelPhysSerialPrinterBaseElem[])(featureArray.childGroupList.toArray( new ChannelPhysSerialPrinterBaseElem[0], childGroup_printerChannel));
    }
    public ChannelPhysSerialVBFElem[] getVbfChannel()
    {
        // The vbfChannel group allows at most one child, so the array has zero or one element.
        return (ChannelPhysSerialVBFElem[])(featureArray.childGroupList.toArray( new ChannelPhysSerialVBFElem[0], childGroup_vbfChannel));
    }

	/** 
	 * Adds the child of type ChannelPhysSerialCerloopElem to the cerloop group.
	 * @throws NotInConfigurationModeException
	 */
	public int addToCerloop(ChannelPhysSerialCerloopElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
	    // Looks up the group description through the static accessor, so the limits and child type
	    // check come from the merged description at index 5.
	    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_cerloop) );
	}
	
	/**
	 * Removes the child of type ChannelPhysSerialCerloopElem from the cerloop group.
	 * @param child the child to be removed
	 * @throws NotInConfigurationModeException
	 */
	public int removeFromCerloop(ChannelPhysSerialCerloopElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
	    // Removes through the same group description as addToCerloop, so adding and removing
	    // always target the same slot.
	    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_cerloop) );
	}
	
	/** 
	 * Adds the child of type ChannelPhysSerialUfpOrQbusElem to the channels group.
	 * @throws NotInConfigurationModeException
	 */
	public int addToChannels(ChannelPhysSerialUfpOrQbusElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
	    // The description at index 6 allows up to 32 children here; adding past that limit is left
	    // to addChild's checks.
	    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_channels) );
	}
	
	/**
	 * Removes the child of type ChannelPhysSerialUfpOrQbusElem from the channels group.
	 * @param child the child to be removed
	 * @throws NotInConfigurationModeException
	 */
	public int removeFromChannels(ChannelPhysSerialUfpOrQbusElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
	    // Index 6 must stay in step with the channels entry in the merged child-group list.
	    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_channels) );
	}
	
	/** 
	 * Adds the child of type ChannelPhysSerialPrinterBaseElem to the printerChannel group.
	 * @throws NotInConfigurationModeException
	 */
	public int addToPrinterChannel(ChannelPhysSerialPrinterBaseElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
	    // Uses the printerChannel description at index 7, which allows a single child.
	    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_printerChannel) );
	}
	
	/**
	 * Removes the child of type ChannelPhysSerialPrinterBaseElem from the printerChannel group.
	 * @param child the child to be removed
	 * @throws NotInConfigurationModeException
	 */
	public int removeFromPrinterChannel(ChannelPhysSerialPrinterBaseElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
	    // Removes from slot 7 through the same description used by addToPrinterChannel.
	    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_printerChannel) );
	}
	
	/** 
	 * Adds the child of type ChannelPhysSerialVBFElem to the vbfChannel group.
	 * @throws NotInConfigurationModeException
	 */
	public int addToVbfChannel(ChannelPhysSerialVBFElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
	    // Uses the vbfChannel description at index 8, the last of the nine group slots.
	    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_vbfChannel) );
	}
	
	/**
	 * Removes the child of type ChannelPhysSerialVBFElem from the vbfChannel group.
	 * @param child the child to be removed
	 * @throws NotInConfigurationModeException
	 */
	public int removeFromVbfChannel(ChannelPhysSerialVBFElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
	    // Removes from slot 8 through the same description used by addToVbfChannel.
	    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_vbfChannel) );
	}
	
}
