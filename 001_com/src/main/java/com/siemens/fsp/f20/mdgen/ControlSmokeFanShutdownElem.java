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
 * This class represents the ControlSmokeFanShutdown element in the
 * datastorage
 */
public class ControlSmokeFanShutdownElem extends  ControlSuperordinateElem
{

    // Properties Constants
    private static final int INT_PROPERTIES_COUNT = 10;
    /**
     * The long slots run from 0 to 4, and LONG_activationTimeoutFanShutdown takes the last one,
     * index 4. Adding a long property means raising this count.
     */
    private static final int LONG_PROPERTIES_COUNT = 5;
    protected final static int LONG_activationTimeoutFanShutdown = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    /**
     * Child-group indices run from 0 to 15. This class adds indices 14 and 15 after those taken by
     * the superclass.
     */
    private static final int CHILD_GROUPS_COUNT = 16;

   /**
     * The child-groups....
     */
    protected final static int childGroup_causeGroupFanShutdown = 14;
    protected final static int childGroup_effectGroupFanShutdown = 15;


    /**
     * The first entry is this class itself, followed by its super elements in alphabetical order.
     */
    private final static String[] superElements= {
    		"ControlSmokeFanShutdownElem",
    		"ApplicationObjectInterface",
 			"BACnetIntrinsicReportingInterface",
 			"BACnetLifeSafetyInterface",
 			"BACnetLifeSafetyZoneInterface",
 			"BACnetStructuredViewInterface",
 			"ConfigurationAppendixableInterface",
 			"ControlInterface",
 			"ControlProtectionElem",
 			"ControlSuperordinateElem",
 			"EposElement",
 			"FC20Element",
 			"ReferenceableInterface"
    };

    /**
     * This is built lazily and shared by all instances. The null check and the assignment are not
     * synchronized, so two threads arriving at once may each build a description, and the last
     * assignment wins.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Creates an empty element
     *
     * @param dsElementInitializerObject a {@link DsElementInitializerObject DsElementInitializerObject}
     */
    protected ControlSmokeFanShutdownElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The superclass constructor runs first, so its own type description exists before this
        // class copies the father lists in createElementTypeDescription.
        super(dsElementInitializerObject);

        // set the element type description
        if ( elementTypeDescription == null )
            createElementTypeDescription();
    }

    /**
     * Creates an instance of the element and initializes it with the given values
     *
     * @param propertiesAndReferences a map containing the properties and references to initialize the element with
     * @throws com.siemens.fsp.quickstep.loader.QuickletException if the initialization fails
     */
    public ControlSmokeFanShutdownElem( Map propertiesAndReferences ) throws QuickletException
    {
        // The shared dsElementInitializerObject is passed to the protected constructor, which only
        // makes sure the type description exists. The feature arrays are allocated afterwards, and
        // that must happen before setFields writes into them.
        this( dsElementInitializerObject );
        initArrays();
        setFields( propertiesAndReferences );
    }

    /**
     * Creates an instance of the element and initializes it with values contained in the buffer
     *
     * @param buffer a {@link DecodeData} which contains the values for the element
     * @throws com.siemens.fsp.quickstep.loader.QuickletException if decoding the buffer fails
     */
    public ControlSmokeFanShutdownElem( DecodeData buffer ) throws QuickletException
    {
        // initArrays must run before decode, because decode fills featureArray slots that would
        // otherwise not exist yet.
        this( dsElementInitializerObject );
        initArrays();
        decode( buffer );
    }

    /**
     * Creates an instance of the element with default values
     *
     * @exception com.siemens.fsp.quickstep.loader.QuickletException
     */
    public ControlSmokeFanShutdownElem() throws QuickletException
    {
        // Only the arrays and their derived defaults are set up here, so the activation timeout
        // starts at 10000 ms.
        this( dsElementInitializerObject );
        initArrays();
    }

    //
    // methods for initializing the class data
    //

    private static void createElementTypeDescription()
    {
        // 
        // components for property management
        // 

        int[]                      overwrittenPropertyIndexList ={ 1 };
        PropertyDescription[]      propertyList;
        ReferenceDescription[]     referenceList = new ReferenceDescription[ 0 ];



        try
        {

            // The array size must match the number of descriptions filled in below; an unfilled
            // slot would leave a null in the merged property list.
            propertyList = new PropertyDescription[2];

        //   Properties
        propertyList[0]   = elementServices.createPropertyDescription(
        "activationTimeoutFanShutdown", 
        ElementPropertyType.DURATION, 
        FeatureCategory.CONFIG, 
        false, 
        false, 
        1, 
        1, 
        false, 
        LONG_activationTimeoutFanShutdown,
        28,
        long.class, 
        elementServices.getFeatureCodecDuration(),
        null);

        // This description lists manualActivationAllowed as an own property while
        // overwrittenPropertyIndexList is { 1 }, so this entry is the one that replaces an
        // inherited entry of the same name. Its default is BY_COMMAND_FROM_ANYWHERE_OR_INPUTS.
        propertyList[1]   = elementServices.createPropertyDescription(
        "manualActivationAllowed", 
        ElementPropertyType.ENUM, 
        FeatureCategory.CONFIG, 
        false, 
        false, 
        1, 
        1, 
        false, 
        10,
        29,
        (manualActivationAllowedEnumClass == null ? (manualActivationAllowedEnumClass = classForName("com.siemens.fsp.f20.mdgen.ManualActivationAllowedEnum")) : manualActivationAllowedEnumClass), 
        elementServices.getFeatureCodecEnum(),
        ManualActivationAllowedEnum.BY_COMMAND_FROM_ANYWHERE_OR_INPUTS);

        }
        catch (RuntimeException e)
        {
            // Any runtime failure while building the property descriptions is logged and rethrown
            // as a RuntimeException, so the type description is never left half built;
            // elementTypeDescription stays null and the next call tries again.
            String errorMessage = getErrorMessage(ControlSmokeFanShutdownElem.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
            	                                  new String[] {"ControlSmokeFanShutdownElem"}, e);
            log.logp(Level.ERROR, "ControlSmokeFanShutdownElem", "static()", errorMessage.toString());
            throw new RuntimeException(errorMessage);
        }


        // 
        // components for child-group management
        //

        ChildGroupDescription[]    childGroupList = new ChildGroupDescription[2];

        //   Child-Groups
        childGroupList[0] = elementServices.createChildGroupDescription("causeGroupFanShutdown",
                                                                         FeatureCategory.CONFIG,
                                                                         "CauseGroupFanShutdownElem",
                                                                         true,
                                                                         1,
                                                                         1,
                                                                         false,
                                                                         childGroup_causeGroupFanShutdown,
                                                                         44, 
                                                                         (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), 
                                                                         elementServices.getFeatureCodecChildGroup());
        // Both child groups are mandatory single-valued groups with a minimum and maximum of 1,
        // and their items are stored as DsElement. They are appended after the father's child
        // groups in the same order as their indices 14 and 15.
        childGroupList[1] = elementServices.createChildGroupDescription("effectGroupFanShutdown",
                                                                         FeatureCategory.CONFIG,
                                                                         "EffectGroupFanShutdownElem",
                                                                         true,
                                                                         1,
                                                                         1,
                                                                         false,
                                                                         childGroup_effectGroupFanShutdown,
                                                                         45, 
                                                                         (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), 
                                                                         elementServices.getFeatureCodecChildGroup());



        // These commands are the full command set for this type; they are not merged with the
        // father's commands the way properties are.
        CommandInfo[]              commandInfos = {
                                                   CommandPoolImpl.rqActivateProtection,
                                                   CommandPoolImpl.rqBeginControlTest,
                                                   CommandPoolImpl.rqDeactivate,
                                                   CommandPoolImpl.rqEndControlTest,
                                                   CommandPoolImpl.rqOff,
                                                   CommandPoolImpl.rqOn,
                                                   CommandPoolImpl.rqSetCustomerText
                                                  };

        //
        // calculate resulting feature lists ( super types + own)
        //

        PropertyDescription[]       fatherProperties = ControlSuperordinateElem.elementTypeDescription().getPropertyList();
        // The merged property list has father count plus own count minus overwritten count
        // entries, because each index in overwrittenPropertyIndexList names an own property that
        // replaces a father entry instead of being appended. With one overwritten index and two
        // own properties, a father list of N entries becomes N + 1. The same size is passed to
        // toArray so the array fits the list exactly.
        List                        newPropertys = copyFeatureList(fatherProperties,propertyList, overwrittenPropertyIndexList, fatherProperties.length +  propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[]       newPropertyList =(PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length +  propertyList.length - overwrittenPropertyIndexList.length]);

        // References and child groups are concatenated with the father's entries first, so
        // inherited indices keep their positions and this class's entries follow them.
        ReferenceDescription[]      fatherReferences = ControlSuperordinateElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[]      newReferenceList = new ReferenceDescription[fatherReferences.length+ referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0, fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length, referenceList.length);

        ChildGroupDescription[]      fatherChildGroups = ControlSuperordinateElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[]      newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+ childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0, fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length, childGroupList.length);

        // The result is registered under the FIRE discipline with category
        // CTRL_SMOKE_FAN_SHUTDOWN.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
                                                                               newReferenceList,
                                                                               newChildGroupList,
                                                                               commandInfos,
                                                                               Discipline.FIRE,
                                                                               ElementCategory.CTRL_SMOKE_FAN_SHUTDOWN,
                                                                               "ControlSmokeFanShutdownElem", 
							                                                   false,
							                                                   47);

    }

    /**
     * A fresh set of arrays is allocated for each instance. The sizes have to cover every index
     * used by this class and by its superclasses.
     */
    private void initArrays()
    {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        initDerivedPropertiesArrays();
    }

    /**
     * The superclass defaults are applied first, and this class then sets its own slot. 10000L
     * here is in milliseconds, which gives a 10 second default.
     */
    protected void initDerivedPropertiesArrays()
    {
        super.initDerivedPropertiesArrays();
        // default activation timeout: 10 seconds
        featureArray.longProperties[ LONG_activationTimeoutFanShutdown] = 10000L;
    }


    /**
     * @return the {@link com.siemens.fsp.epos.ds.ElementTypeDescription ElementTypeDescription} of the corresponding
     * element
     */
    public ElementTypeDescription getElementTypeDescription() { return elementTypeDescription; }

    /**
     * Creates the element type description on first use.
     *
     * @return the {@link com.siemens.fsp.epos.ds.ElementTypeDescription ElementTypeDescription} of the corresponding
     * element
     */
    public static ElementTypeDescription elementTypeDescription() { 
        // This covers static access before any instance exists, for example from addChild or
        // removeChild or from a subclass building its own description.
        if ( elementTypeDescription == null )
            createElementTypeDescription();
        return elementTypeDescription; 
    }
    /**
     * This methods returns a list containing the names of the super elements of this element.<BR>
     * Modifying the returned array has no influence.
     * @return the names of the super elements
     */
    public String[] getSuperElements()
    {
        // A copy is returned so that callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
        return arrayToReturn;
    }

    public long getActivationTimeoutFanShutdown()
    {
      return featureArray.longProperties[ LONG_activationTimeoutFanShutdown];
    }

    /**
     * <HTML>Returns the single value of the {@link com.siemens.fsp.f20.mdgen.CauseGroupFanShutdownElem CauseGroupFanShutdownElem} child-group.</HTML>
     *
     * @return the single value of the child-group
     */
    public CauseGroupFanShutdownElem getCauseGroupFanShutdown()
    {
        // getSingle is used because the group holds exactly one element. The cast fails if the
        // stored child is not of this type.
        return (CauseGroupFanShutdownElem)(featureArray.childGroupList.getSingle(childGroup_causeGroupFanShutdown));
    }

    /**
     * <HTML>Returns the single value of the {@link com.siemens.fsp.f20.mdgen.EffectGroupFanShutdownElem EffectGroupFanShutdownElem} child-group.</HTML>
     *
     * @return the single value of the child-group
     */
    public EffectGroupFanShutdownElem getEffectGroupFanShutdown()
    {
        return (EffectGroupFanShutdownElem)(featureArray.childGroupList.getSingle(childGroup_effectGroupFanShutdown));
    }

    /**
     * <HTML>Add a {@link com.siemens.fsp.f20.mdgen.CauseGroupFanShutdownElem CauseGroupFanShutdownElem} to it's childgroup.</HTML>
     *
     * @param  child     the {@link com.siemens.fsp.f20.mdgen.CauseGroupFanShutdownElem CauseGroupFanShutdownElem} which shall be added to this elements childgroup
     *
     * @return           the result of adding the child
     * @exception        ClassCastException
     * @exception        IllegalArgumentException
     * @exception        NotInConfigurationModeException
     */
    public int addToCauseGroupFanShutdown( CauseGroupFanShutdownElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // The child-group description is looked up by index 14 in the merged list, so this index
        // has to match the position used when that list was built.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupFanShutdown));
    }

    /**
     *  <HTML>Remove a {@link com.siemens.fsp.f20.mdgen.CauseGroupFanShutdownElem CauseGroupFanShutdownElem} from it's childgroup.</HTML>
     *
     * @param  child     the {@link com.siemens.fsp.f20.mdgen.CauseGroupFanShutdownElem CauseGroupFanShutdownElem} which shall be removed from this elements childgroup
     *
     * @return           the result of removing the child
     * @exception        ClassCastException
     * @exception        IllegalArgumentException
     * @exception        NotInConfigurationModeException
     */
    public int removeFromCauseGroupFanShutdown( CauseGroupFanShutdownElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupFanShutdown));
    }

    /**
     * <HTML>Add a {@link com.siemens.fsp.f20.mdgen.EffectGroupFanShutdownElem EffectGroupFanShutdownElem} to it's childgroup.</HTML>
     *
     * @param  child     the {@link com.siemens.fsp.f20.mdgen.EffectGroupFanShutdownElem EffectGroupFanShutdownElem} which shall be added to this elements childgroup
     *
     * @return           the result of adding the child
     * @exception        ClassCastException
     * @exception        IllegalArgumentException
     * @exception        NotInConfigurationModeException
     */
    public int addToEffectGroupFanShutdown( EffectGroupFanShutdownElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupFanShutdown));
    }

    /**
     *  <HTML>Remove a {@link com.siemens.fsp.f20.mdgen.EffectGroupFanShutdownElem EffectGroupFanShutdownElem} from it's childgroup.</HTML>
     *
     * @param  child     the {@link com.siemens.fsp.f20.mdgen.EffectGroupFanShutdownElem EffectGroupFanShutdownElem} which shall be removed from this elements childgroup
     *
     * @return           the result of removing the child
     * @exception        ClassCastException
     * @exception        IllegalArgumentException
     * @exception        NotInConfigurationModeException
     */
    public int removeFromEffectGroupFanShutdown( EffectGroupFanShutdownElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Index 15 selects the effect group description in the merged child-group list.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupFanShutdown));
    }

    /**
     * This interface adds no commands of its own and inherits those of
     * ControlSuperordinateElem.Commands.
     */
    public static interface Commands extends ControlSuperordinateElem.Commands
    {
    }



    /**
     * A missing class is rethrown as NoClassDefFoundError, so it surfaces as an Error rather than
     * a checked exception inside static initialisation.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch( ClassNotFoundException cnfe )
        {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
    /**
     * These fields cache the Class objects that are loaded on first use in
     * createElementTypeDescription.
     */
    static Class manualActivationAllowedEnumClass;
    static Class dsElementClass;
}
