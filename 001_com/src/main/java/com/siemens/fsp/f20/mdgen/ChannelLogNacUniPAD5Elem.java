/*
 * Defines a NAC channel element type that extends ChannelLogNacUniCommonElem with four
 * single-child fault incident groups and a redefined physicalChannel reference. Its metadata lives
 * in one static ElementTypeDescription. That description is built lazily by merging the parent's
 * property, reference and child group lists with the ones declared here. Every public constructor
 * chains to the protected one, which builds the description if needed, and then sizes the
 * instance's featureArray. Two of them go on to fill it from a map or a decode buffer. The typed
 * getters and add/remove methods reach the new child groups by their fixed indices in the merged
 * list.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * Each instance keeps its values in featureArray slots whose counts are fixed below, while the
 * type-wide description is shared by all instances.
 */
public class ChannelLogNacUniPAD5Elem extends ChannelLogNacUniCommonElem
{

    // ---------- array size for immutable properties

    private static final int INT_PROPERTIES_COUNT     = 11;
    /**
     * This type declares no properties of its own, so these counts size the property arrays for
     * the inherited properties.
     */
    private static final int LONG_PROPERTIES_COUNT    = 7;
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    private static final int BYTE_PROPERTIES_COUNT    = 1;
    private static final int OBJECT_PROPERTIES_COUNT  = 16;
    /**
     * 21 slots hold the parent's child groups followed by the four added here, which sit at
     * positions 17 to 20.
     */
    private static final int CHILD_GROUPS_COUNT       = 21;
    /**
     * These indices into the merged child group list must match the order in which
     * createElementTypeDescription appends the new groups after the parent's. They must also match
     * the index argument given to each createChildGroupDescription call.
     */
    protected static final int childGroup_incidentFaultDisabledDueToOvercurrent          = 17;
    protected static final int childGroup_incidentFaultNacInputSignalLoss          = 18;
    protected static final int childGroup_incidentFaultOpenLine          = 19;
    protected static final int childGroup_incidentFaultShortCircuit          = 20;
    /**
     * There is one reference slot, because physicalChannel replaces the inherited reference at
     * index 0 rather than adding a second one.
     */
    private static final int REFERENCES_COUNT         = 1;
    /**
     * Type names this element counts as, itself included; getSuperElements hands out copies so
     * this shared array is never altered by callers.
     */
    private static final String [] superElements      = { "ChannelLogNacUniPAD5Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "ChannelLogElem", "ChannelLogInterface", "ChannelLogNacUniCommonElem", "ChannelLogSounderEaElem", "ChannelLogSounderElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface", "ReportControlEffectActivationInterface" };

//	--------------------------------------------------------------------------

    private static ElementTypeDescription elementTypeDescription = null;

//	--------------------------------------------------------------------------

    protected ChannelLogNacUniPAD5Elem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        
        // The description is static, so only the first construction of this type builds it and
        // later instances reuse it.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    public ChannelLogNacUniPAD5Elem(Map propertiesAndReferences) throws QuickletException
    {
        // Chaining to the protected constructor ensures the type description exists before the
        // arrays are sized and the map is applied.
        this(AbstractDsElement.dsElementInitializerObject);
        // Runs before setFields so the feature arrays exist when the map's properties and
        // references are set.
        initArrays();
        
        setFields(propertiesAndReferences);
    }
    
	public ChannelLogNacUniPAD5Elem(DecodeData buffer) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		// As in the map constructor, the arrays are allocated before decode reads values from the
		// buffer.
		initArrays();
		decode(buffer);
	}

	public ChannelLogNacUniPAD5Elem() throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		// No values are set, so every feature slot keeps its array default (0, false or null).
		initArrays();
	}

//	--------------------------------------------------------------------------

	private static void createElementTypeDescription()
	{
		// the properties
		final PropertyDescription[] propertyList = new PropertyDescription[]
			{ };
        
		// the references
		final ReferenceDescription[] referenceList = new ReferenceDescription[]
			{
             AbstractDsElement.elementServices.createReferenceDescription( "physicalChannel", FeatureCategory.CONFIG,
				 "ReferencablePhysicalChannelInterface", true, true, false, "PanelElem", "logicalChannel", true,
				 false, 0, 1, true, 0, 40, AbstractDsElement.elementServices.getFeatureCodecReference() )
            };
		// Index 0 of the parent's reference list is replaced by the physicalChannel description
		// above instead of being kept alongside it.
		final int[] overwrittenReferenceIndexList = new int[] { 0 };

		// the child groups
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[]
			{
             AbstractDsElement.elementServices.createChildGroupDescription( "incidentFaultDisabledDueToOvercurrent", FeatureCategory.CONFIG,
                 "IncidentFaultDisabledDueToOvercurrentElem", true, 1, 1, false, 17, 58, dsElementClass == null ? ( dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) ) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup() ),
             AbstractDsElement.elementServices.createChildGroupDescription( "incidentFaultNacInputSignalLoss", FeatureCategory.CONFIG,
                 "IncidentFaultNacInputSignalLossElem", true, 1, 1, false, 18, 59, dsElementClass == null ? ( dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) ) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup() ),
             AbstractDsElement.elementServices.createChildGroupDescription( "incidentFaultOpenLine", FeatureCategory.CONFIG,
                 "IncidentFaultOpenLineElem", true, 1, 1, false, 19, 60, dsElementClass == null ? ( dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) ) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup() ),
             AbstractDsElement.elementServices.createChildGroupDescription( "incidentFaultShortCircuit", FeatureCategory.CONFIG,
                 "IncidentFaultShortCircuitElem", true, 1, 1, false, 20, 61, dsElementClass == null ? ( dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) ) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup() )
			};

		// the commands
		final CommandInfo[] commandInfos = new CommandInfo[]
			{
				CommandPoolImpl.rqActivatePrio1,
				CommandPoolImpl.rqActivatePrio2,
				CommandPoolImpl.rqActivatePrio3,
				CommandPoolImpl.rqActivatePrio321,
				CommandPoolImpl.rqDeactivate,
				CommandPoolImpl.rqOff,
				CommandPoolImpl.rqOn,
				CommandPoolImpl.rqRemoveDevice,
				CommandPoolImpl.rqSetCustomerText
			};

        // copy the properties, references and childgroups of the father

        final PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.ChannelLogNacUniCommonElem.elementTypeDescription().getPropertyList();
        // Properties are concatenated with the parent's first and this type's after them; the
        // local list is empty, so the result holds the parent's properties in their order.
        final PropertyDescription[] newPropertyList = new PropertyDescription[ fatherProperties.length + propertyList.length ];
        System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
        System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );

        final ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.ChannelLogNacUniCommonElem.elementTypeDescription().getReferenceList();
        // The target size is parent count plus new count minus overwritten count, so one new
        // reference overriding one old one keeps the parent's length. For example, a parent with
        // one reference gives 1 + 1 - 1 = 1, which agrees with REFERENCES_COUNT.
        final List newReferences = AbstractDsElement.copyFeatureList( fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length );
        final ReferenceDescription[] newReferenceList = ( ReferenceDescription [] )newReferences.toArray( new ReferenceDescription[ fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length ] );

        final ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.ChannelLogNacUniCommonElem.elementTypeDescription().getChildGroupList();
        // New child groups go after the parent's, so with 17 inherited groups they land at 17 to
        // 20, matching the childGroup_ constants and CHILD_GROUPS_COUNT of 21.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length ];
        System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
        System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );

		// store information into elementTypeDescription
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription( newPropertyList, newReferenceList, newChildGroupList,
				commandInfos, Discipline.FIRE, ElementCategory.SOUNDER_NAC, "ChannelLogNacUniPAD5Elem", false, 64 );
	}
	
//	--------------------------------------------------------------------------
	
    private void initArrays()
    {
        this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // The child group and reference lists are sized by the counts above, which cover inherited
        // and added features together.
        this.featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
        this.featureArray.referenceList = createList( REFERENCES_COUNT );
        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription()
	{
		// Already built here, since every constructor path passes through the protected
		// constructor first.
		return elementTypeDescription;
	}

    /**
     * This static accessor works without an instance, the way this class reads its parent's lists
     * when merging, and it builds the description on first use.
     */
    public static ElementTypeDescription elementTypeDescription()
	{
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		
		return elementTypeDescription;
	}

	// --------------------------------------------------------------------------
	//  Multiple Inheritance handling
	// --------------------------------------------------------------------------

	 public String[] getSuperElements()
	 {
		 // Returns a copy so callers cannot change the shared superElements array.
		 String[] arrayToReturn = new String[superElements.length];
		 System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		 return arrayToReturn;
	 }

    // -------- getter for child group incidentFaultDisabledDueToOvercurrent
  public IncidentFaultDisabledDueToOvercurrentElem getIncidentFaultDisabledDueToOvercurrent() {
		// getSingle reads the one member of the group at index 17, which the description limits to
		// one child of type IncidentFaultDisabledDueToOvercurrentElem.
		return ( IncidentFaultDisabledDueToOvercurrentElem )( this.featureArray.childGroupList.getSingle( childGroup_incidentFaultDisabledDueToOvercurrent ) );
	}

    // -------- getter for child group incidentFaultNacInputSignalLoss
  public IncidentFaultNacInputSignalLossElem getIncidentFaultNacInputSignalLoss() {
		return ( IncidentFaultNacInputSignalLossElem )( this.featureArray.childGroupList.getSingle( childGroup_incidentFaultNacInputSignalLoss ) );
	}

    // -------- getter for child group incidentFaultOpenLine
  public IncidentFaultOpenLineElem getIncidentFaultOpenLine() {
		return ( IncidentFaultOpenLineElem )( this.featureArray.childGroupList.getSingle( childGroup_incidentFaultOpenLine ) );
	}

    // -------- getter for child group incidentFaultShortCircuit
  public IncidentFaultShortCircuitElem getIncidentFaultShortCircuit() {
		return ( IncidentFaultShortCircuitElem )( this.featureArray.childGroupList.getSingle( childGroup_incidentFaultShortCircuit ) );
	}

	/**
	 * Looks up the group's description through the static accessor and leaves validation to
	 * addChild. The throws clause lists the failures it may report, including calls made outside
	 * configuration mode.
	 */
	public int addToIncidentFaultDisabledDueToOvercurrent( IncidentFaultDisabledDueToOvercurrentElem child )
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentFaultDisabledDueToOvercurrent ) );
    }

	/**
	 * Mirror of the add method, passing the same group description to removeChild.
	 */
	public int removeFromIncidentFaultDisabledDueToOvercurrent( IncidentFaultDisabledDueToOvercurrentElem child )
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentFaultDisabledDueToOvercurrent ) );
    }

	/**
	 * Same pattern as the overcurrent group, applied to the group at index 18.
	 */
	public int addToIncidentFaultNacInputSignalLoss( IncidentFaultNacInputSignalLossElem child )
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentFaultNacInputSignalLoss ) );
    }

	public int removeFromIncidentFaultNacInputSignalLoss( IncidentFaultNacInputSignalLossElem child )
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentFaultNacInputSignalLoss ) );
    }

	/**
	 * Same pattern, applied to the open line group at index 19.
	 */
	public int addToIncidentFaultOpenLine( IncidentFaultOpenLineElem child )
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentFaultOpenLine ) );
    }

	public int removeFromIncidentFaultOpenLine( IncidentFaultOpenLineElem child )
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentFaultOpenLine ) );
    }

	/**
	 * Same pattern, applied to the short circuit group at index 20.
	 */
	public int addToIncidentFaultShortCircuit( IncidentFaultShortCircuitElem child )
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentFaultShortCircuit ) );
    }

	public int removeFromIncidentFaultShortCircuit( IncidentFaultShortCircuitElem child )
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentFaultShortCircuit ) );
    }

	/**
	 * Adds no commands to the parent's Commands interface; the commands this type lists are the
	 * commandInfos array passed into its description.
	 */
	public interface Commands extends com.siemens.fsp.f20.mdgen.ChannelLogNacUniCommonElem.Commands
    {
    }

    /**
     * Caches the Class for DsElement; the first child group description fills it, and later ones
     * reuse it through the null check.
     */
    static Class dsElementClass;

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message. This lets the lookup sit inside array initializers in a static method that
     * declares no checked exceptions.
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

}
