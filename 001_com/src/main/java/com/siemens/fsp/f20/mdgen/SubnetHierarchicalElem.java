/*
 * Models a fire-discipline subnet element by extending the parent element's feature description
 * with an address override and an IP-address netmask property that defaults to 255.255.255.0. The
 * merged ElementTypeDescription is static and built lazily on first construction or on the first
 * call to elementTypeDescription(). Each instance sizes its featureArray in initArrays and then
 * fills it from a map, from a decode buffer, or not at all. The netmask accessors reach object
 * slot 6, which must match the netmask entry's index in that description.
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
import com.siemens.fsp.epos.tl.IpAddress;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public abstract class SubnetHierarchicalElem extends FC20Element
{
	/**
	 * Slot counts for this type's featureArray; OBJECT_netmask at 6 is the last of the 7 object
	 * slots.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 7;
    protected static final int OBJECT_netmask = 6;

	/**
	 * Two child-group slots, though this type declares no groups of its own, so any groups here
	 * come from the merged parent list.
	 */
	private static final int CHILD_GROUPS_COUNT = 2;

	private static final String[] superElements   =   {"SubnetHierarchicalElem","ApplicationObjectInterface","ConfigurationAppendixableInterface","EposElement",
	"FC20Element","ReferenceableInterface"};
	/**
	 * Shared description, null until first built and set once after that.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

    /** Constructor */
	protected SubnetHierarchicalElem( DsElementInitializerObject dsElementInitializerObject )
	{
		super( dsElementInitializerObject );
		// Builds the shared description on the first construction so every instance sees it.
		if( elementTypeDescription == null )
			createElementTypeDescription();
	}

	/** Constructor for class initialisation. */
	public SubnetHierarchicalElem( Map propertiesAndReferences ) throws QuickletException
	{
		// Chains first so the description exists, then allocates arrays before setFields writes
		// into them.
		this( dsElementInitializerObject );
		initArrays();
		setFields( propertiesAndReferences );
	}

    /** Constructor for decoding from Epos */
    public SubnetHierarchicalElem( DecodeData buffer ) throws QuickletException
    {
        // The arrays must exist before decode reads values into them.
        this( dsElementInitializerObject );
        initArrays();
        decode( buffer );
    }

  /** Constructor for creation of elements with default properties */
	public SubnetHierarchicalElem() throws QuickletException
	{
		this( dsElementInitializerObject );
		initArrays();
	}

    /**
     * Cached String class, loaded on first use by the netmask description.
     */
    static Class stringClass;

	/**
 	 * Creates an ElementTypeDescription that fully describes the SubnetHierarchicalElem
 	 */
	private static void createElementTypeDescription()
    {

        // Parent position 0 is replaced by the "address" entry below, reducing the merged count by
        // one.
        final int[] overwrittenPropertyIndexList = new int[]{
       		0,
       		};

        final PropertyDescription[] propertyList;
        try
        {
        // A RuntimeException from a codec lookup or from validating the default netmask is caught
        // below, logged with this type's name and rethrown.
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
				9,														// persistenceId
				int.class,									// propertyClass
				elementServices.getFeatureCodecInt(),								// featureCodec
				null															// defaultValue
				),

			elementServices.createPropertyDescription(
				"netmask",											// featureName
				ElementPropertyType.IPADDRESS,										// propertyType
				FeatureCategory.CONFIG,											// featureCategory
				false,															// readOnly
				true,															// retainData
				1,																// minLength
				1,																// maxLength
				false,															// featureProtected
				OBJECT_netmask,							// intPropertyIndex
				10,														// persistenceId
				stringClass != null ? stringClass : ( stringClass = loadClass( "java.lang.String" ) ),									// propertyClass
				elementServices.getFeatureCodecIpAddress(),							// featureCodec
				IpAddress.checkIfValidOrEmpty("255.255.255.0")						// defaultValue
				),
        };
        }
        catch( RuntimeException e )
        {
            String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{ "SubnetHierarchicalElem" }, e );
            // A NoClassDefFoundError from loadClass is an Error, so it bypasses this handler.
            log.logp( Level.ERROR, "SubnetHierarchicalElem", "static()", msg.toString() );
            throw new RuntimeException( msg );
        }

        // No references or child groups are added, so the merged lists below match the parent's.
        final ReferenceDescription[] referenceList = new ReferenceDescription[] 
        {
        };

        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[] 
        {
        };

		final CommandInfo[]  commandInfos = new CommandInfo[]
			{
			CommandPoolImpl.rqSetCustomerText,
			};

		// Merged size is parent + 2 − 1; for example, a parent with 8 properties gives 9 entries.
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();

        List newPropertys =
                copyFeatureList( fatherProperties,
                                 propertyList,
                                 overwrittenPropertyIndexList,
                                 fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length );

        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray( new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length] );

		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
		System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );

		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
		System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );

		// Publishes the merged description as a subnet element with password level 14.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,                                                  // propertyList
			newReferenceList,                                                  // referenceList
			newChildGroupList,                                                  // childGroupList
			commandInfos,                                                  // commands
			Discipline.FIRE,                                           // discipline
			ElementCategory.SUBNET,                                     // elementCategory
			"SubnetHierarchicalElem",                                            // elementName
			false,                                                         // locallyAccessible
			14                                                            // passwordLevel
		);
	}

	/**
	 * Allocates fresh int, long and object arrays plus the group list for each instance; no
	 * boolean array is allocated here.
	 */
	private void initArrays()
	{
    	featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    	featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    	featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    	featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
    	
        initDerivedPropertiesArrays();
	}
    
    protected void initDerivedPropertiesArrays()
    {
    	// The parent's hook runs first, and the value written next replaces anything it set in
    	// intProperties[0].
    	super.initDerivedPropertiesArrays();

		// Slot 0 is the "address" int property; each new instance starts it at 1.
		featureArray.intProperties[0] = 1;
    }
	
    public ElementTypeDescription getElementTypeDescription() 
    {
        return elementTypeDescription;
    }

    /**
     * Returns the ElementTypeDescription that fully describes the SubnetHierarchicalElem.
     * @return the ElementTypeDescription that fully describes the SubnetHierarchicalElem.
     */
	public static ElementTypeDescription elementTypeDescription()
	{
		// Lets callers read the description before any instance exists.
		if( elementTypeDescription == null )
			createElementTypeDescription();

		return elementTypeDescription;
	}

    public String[] getSuperElements() 
    {
    	// Returns a copy so the shared array stays unchanged.
    	String[] arrayToReturn = new String[superElements.length];
    	System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
    	return arrayToReturn;
    }

    /** Loads the named class, reporting a missing class as NoClassDefFoundError. */
    static Class loadClass( String className )
    {
        try
        {
            // Turns a missing class into NoClassDefFoundError, which halts description setup
            // rather than going to the RuntimeException handler.
            return Class.forName( className );
        }
        catch( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

    public interface Commands extends FC20Element.Commands
    {
    }

	/**netmask config parameter. */
    public String getNetmask()
    {
        // Returns the netmask string from object slot 6, cast to String.
        return (String)(featureArray.objectProperties[OBJECT_netmask]);
    }

    /** Sets the value of the <i>netmask</i> property.
	 * @param value The new <i>netmask</i> value. May not be <code>null</code>.
	 * @return true on success, false if the value could not be stored */
    public final boolean setNetmask( String value )
    {
        // Under the instance lock, the compare, store and notify steps run as one unit.
        synchronized( this )
        {
            // A null argument throws NullPointerException; an equal value returns true without
            // storing or notifying.
            if( value.equals( featureArray.objectProperties[OBJECT_netmask] ) )
                return true;

            // The value is in the slot before the store is attempted; when the store fails, it
            // stays there, the method returns false and no watches are notified.
            featureArray.objectProperties[OBJECT_netmask] = value;
            // Persists using property-list entry 9 and id 9.
            if( !storePersistentValue( getElementTypeDescription().getPropertyList()[9], 9 ) )
                return false;

            // Watches hear of the change only after a successful store.
            notifyElementWatches();
            return true;
        }
    }

}
