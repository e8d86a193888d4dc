/*
 * Defines a fire-discipline area element type that adds ten incident child groups and a fixed
 * command set to LegacyAreaElem. A static ElementTypeDescription is built once, on first need. It
 * merges the parent's properties, references and child groups with this type's own groups and 24
 * commands. Each constructor first makes sure that description exists, then allocates the
 * per-instance featureArray storage, and only then fills it from a property map or a decode
 * buffer. Typed getters read child groups by constant index, and the add/remove methods pass a
 * child plus its group's description to the inherited addChild and removeChild.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class SigmasysAreaFireElem extends LegacyAreaElem {
    /**
     * Length of featureArray.intProperties as allocated by initArrays; the other *_COUNT constants
     * below size the matching short, long, boolean and Object arrays in the same way.
     */
    private static final int INT_PROPERTIES_COUNT = 2;

    private static final int SHORT_PROPERTIES_COUNT = 1;

    private static final int LONG_PROPERTIES_COUNT = 1;

    private static final int BOOLEAN_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 5;

    /**
     * One above the highest childGroup_ constant (10), so every index from 1 through 10 used by
     * the getters stays within this count.
     */
    private static final int CHILD_GROUPS_COUNT = 11;

    /**
     * Child-group indices passed to getSingle and getChildGroupDescription. They run from 1 to 10
     * in the same order as the entries built in createElementTypeDescription, where constant n is
     * stored at childGroupList[n - 1].
     */
    protected static final int childGroup_incidentActive = 1;

    protected static final int childGroup_incidentDay = 2;

    protected static final int childGroup_incidentInfoVerificationStopped = 3;

    protected static final int childGroup_incidentManned = 4;

    protected static final int childGroup_incidentNight = 5;

    protected static final int childGroup_incidentOffFireCtrl = 6;

    protected static final int childGroup_incidentOffRTfire = 7;

    protected static final int childGroup_incidentOffSounder = 8;

    protected static final int childGroup_incidentUnmanned = 9;

    protected static final int childGroup_incidentVerification = 10;

    /**
     * Type names returned by getSuperElements: this type first, then the other entries in
     * alphabetical order. The array is shared by all instances, so it is only handed out as a
     * copy.
     */
    private static final String[] superElements = { "SigmasysAreaFireElem",
                    "ApplicationObjectInterface", "AreaInterface", "EposElement",
                    "HostedElement", "LegacyAreaBaseElem", "LegacyAreaElem",
                    "LegacyElement", "ReferenceableInterface" };

    /**
     * Built lazily by createElementTypeDescription and shared by every instance; it stays null
     * until the first constructor or elementTypeDescription() call.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor chains into this one. It runs the parent setup and then builds the
     * shared type description if none exists yet, so later code such as getElementTypeDescription
     * can read the field directly.
     */
    protected SigmasysAreaFireElem( DsElementInitializerObject dsElementInitializerObject) {
        super( dsElementInitializerObject );
        if( elementTypeDescription == null ) createElementTypeDescription();
    }

    public SigmasysAreaFireElem( Map propertiesAndReferences )
                    throws QuickletException {
        // Chaining through the protected constructor makes sure the type description exists before
        // setFields runs.
        this(dsElementInitializerObject);
        
        // setFields writes into the featureArray slots allocated here, so these two calls cannot
        // be swapped.
        initArrays();

        setFields( propertiesAndReferences );
    }

    public SigmasysAreaFireElem( DecodeData buffer ) throws QuickletException {
        this(dsElementInitializerObject);
        
        // Same order as the map constructor: storage is allocated before decode reads into it.
        initArrays();

        // decode fills the arrays allocated just above from the buffer.
        decode( buffer );
    }

	/**
	 * Produces an element with allocated but unfilled storage; nothing is set beyond what the
	 * chained constructor and initArrays do.
	 */
	public SigmasysAreaFireElem() throws QuickletException {
		this(dsElementInitializerObject);
		
        initArrays();
	}

	/**
	 * Assembles the shared description in three stages: ten child-group descriptions for this
	 * type, the command list, then a merge with the parent's lists. Each merged array places the
	 * parent's entries first and this type's entries after them. The own property and reference
	 * lists are empty, so the merged property and reference arrays are plain copies of the
	 * parent's.
	 */
	private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[10];
        // The argument before the codec also initialises dsElementClass: the conditional loads
        // DsElement by name only while the field is null, and the assignment stores the result.
        // The nine later entries then reuse the field, so this entry must stay first.
        childGroupList[0] = elementServices.createChildGroupDescription(
         "incidentActive", FeatureCategory.CONFIG,
         "IncidentLegacyActiveElem", true, 1, 1, false, 1, 10, dsElementClass = 
          (dsElementClass==null)?classForName("com.siemens.fsp.epos.ds.DsElement"):dsElementClass,
         elementServices.getFeatureCodecChildGroup());
        // Same shape as the entry above. The two integer arguments before dsElementClass rise by
        // one from entry to entry, here 2 and 11, and end at 10 and 19 for the last group.
        childGroupList[1] = elementServices.createChildGroupDescription(
         "incidentDay", FeatureCategory.CONFIG,
         "IncidentLegacyInfoOpmodeDayElem", true, 1, 1, false, 2, 11, dsElementClass,
         elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = elementServices.createChildGroupDescription(
         "incidentInfoVerificationStopped", FeatureCategory.CONFIG,
         "IncidentInfoVerificationStoppedElem", true, 1, 1, false, 3, 12,
         dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = elementServices.createChildGroupDescription(
         "incidentManned", FeatureCategory.CONFIG,
         "IncidentLegacyInfoOpmodeMannedElem", true, 1, 1, false, 4, 13,
         dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[4] = elementServices.createChildGroupDescription(
         "incidentNight", FeatureCategory.CONFIG,
         "IncidentLegacyInfoOpmodeNightElem", true, 1, 1, false, 5, 14,
         dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[5] = elementServices.createChildGroupDescription(
         "incidentOffFireCtrl", FeatureCategory.CONFIG,
         "IncidentLegacyIsolFireRelatedElem", true, 1, 1, false, 6, 15,
         dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[6] = elementServices.createChildGroupDescription(
         "incidentOffRTfire", FeatureCategory.CONFIG,
         "IncidentLegacyIsolRTfireRelatedElem", true, 1, 1, false, 7, 16,
         dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[7] = elementServices.createChildGroupDescription(
         "incidentOffSounder", FeatureCategory.CONFIG,
         "IncidentLegacyIsolSounderRelatedElem", true, 1, 1, false, 8, 17,
         dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[8] = elementServices.createChildGroupDescription(
         "incidentUnmanned", FeatureCategory.CONFIG,
         "IncidentLegacyInfoOpmodeUnmannedElem", true, 1, 1, false, 9, 18,
         dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[9] = elementServices.createChildGroupDescription(
         "incidentVerification", FeatureCategory.CONFIG,
         "IncidentLegacyVerificationAlarmFireElem", true, 1, 1, false, 10, 19,
         dsElementClass, elementServices.getFeatureCodecChildGroup());
        // The 24 commands offered by this type, taken from CommandPoolImpl. Their names match
        // one-to-one the constants redeclared in the Commands interface below, so adding a command
        // means updating both lists.
        CommandInfo[] commandInfos = new CommandInfo[] {
         CommandPoolImpl.N_ALORG_AB,
         CommandPoolImpl.N_ALORG_ZU,
         CommandPoolImpl.N_AL_ABSCHALTEN,
         CommandPoolImpl.N_AL_ZUSCHALTEN,
         CommandPoolImpl.N_AUSK_BER,
         CommandPoolImpl.N_AUSK_ZSL,
         CommandPoolImpl.N_ERKZEIT_ABBR,
         CommandPoolImpl.N_NACHTZEIT_AUS,
         CommandPoolImpl.N_NACHTZEIT_EIN,
         CommandPoolImpl.N_NACHTZEIT_LOE,
         CommandPoolImpl.N_NACHT_EIN,
         CommandPoolImpl.N_RAL_ABSCHALTEN,
         CommandPoolImpl.N_RAL_RUECKSTELLEN,
         CommandPoolImpl.N_RAL_STEUERN,
         CommandPoolImpl.N_RAL_ZUSCHALTEN,
         CommandPoolImpl.N_RUECKSTELLEN,
         CommandPoolImpl.N_STEU_ABSCHALTEN,
         CommandPoolImpl.N_STEU_RUECKSTELLEN,
         CommandPoolImpl.N_STEU_STEUERN,
         CommandPoolImpl.N_STEU_ZUSCHALTEN,
         CommandPoolImpl.N_TAG_EIN,
         CommandPoolImpl.N_UE_ABSCHALTEN,
         CommandPoolImpl.N_UE_RUECKSTELLEN,
         CommandPoolImpl.N_UE_ZUSCHALTEN
        };
        // Parent lists come from LegacyAreaElem's static accessor rather than from an instance, so
        // no object is needed while building this static description.
        PropertyDescription[] fatherProperties = LegacyAreaElem
                        .elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                        + propertyList.length];
        // Parent properties fill the front of the merged array; the second copy appends the own
        // list, which here adds nothing.
        System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
        System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length,
                        propertyList.length );
        ReferenceDescription[] fatherReferences = LegacyAreaElem
                        .elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                        + referenceList.length];
        System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
        System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length,
                        referenceList.length );
        ChildGroupDescription[] fatherChildGroups = LegacyAreaElem
                        .elementTypeDescription().getChildGroupList();
        // Parent child groups come first, so this type's groups start at fatherChildGroups.length.
        // For example, with 3 parent groups the merged array has 13 entries and incidentActive
        // sits at index 3.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                        + childGroupList.length];
        System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0,
         fatherChildGroups.length );
        System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length,
         childGroupList.length );
        // The field is assigned only here, at the end, so it stays null until the full merged
        // description exists. The remaining arguments fix the discipline, the element category and
        // the type name.
        elementTypeDescription = elementServices.createElementTypeDescription(
         newPropertyList, newReferenceList, newChildGroupList, commandInfos,
         Discipline.FIRE, ElementCategory.AREA_FIRE_DETECTION,
         "SigmasysAreaFireElem", false, 21);
    }

    
    /**
     * Allocates per-instance storage with the fixed *_COUNT sizes, replacing whatever arrays
     * featureArray held before, and then hands over to initDerivedPropertiesArrays.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }
    
    /**
     * Returns the static field without the null check that elementTypeDescription() has. Every
     * constructor path has already built it through the protected constructor.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static entry point that needs no instance and builds the description on first use. The
     * add/remove methods below go through it to find their group descriptions.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if( elementTypeDescription == null ) createElementTypeDescription();
        return elementTypeDescription;
    }

    /**
     * Returns a new array on each call, so callers cannot reorder or overwrite the shared
     * superElements list.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
        return arrayToReturn;
    }

    /**
     * Reads the incidentActive group by index and casts the stored child; a stored object of
     * another type makes the cast throw ClassCastException. The getters below follow the same
     * pattern with their own index and type.
     */
    public IncidentLegacyActiveElem getIncidentActive() {
        return (IncidentLegacyActiveElem) featureArray.childGroupList
                        .getSingle( childGroup_incidentActive );
    }

    public IncidentLegacyInfoOpmodeDayElem getIncidentDay() {
        return (IncidentLegacyInfoOpmodeDayElem) featureArray.childGroupList
                        .getSingle( childGroup_incidentDay );
    }

    public IncidentInfoVerificationStoppedElem getIncidentInfoVerificationStopped() {
        return (IncidentInfoVerificationStoppedElem) featureArray.childGroupList
                        .getSingle( childGroup_incidentInfoVerificationStopped );
    }

    public IncidentLegacyInfoOpmodeMannedElem getIncidentManned() {
        return (IncidentLegacyInfoOpmodeMannedElem) featureArray.childGroupList
                        .getSingle( childGroup_incidentManned );
    }

    public IncidentLegacyInfoOpmodeNightElem getIncidentNight() {
        return (IncidentLegacyInfoOpmodeNightElem) featureArray.childGroupList
                        .getSingle( childGroup_incidentNight );
    }

    /**
     * Index 6 is the group registered with the IncidentLegacyIsolFireRelatedElem class name, which
     * matches this cast.
     */
    public IncidentLegacyIsolFireRelatedElem getIncidentOffFireCtrl() {
        return (IncidentLegacyIsolFireRelatedElem) featureArray.childGroupList
                        .getSingle( childGroup_incidentOffFireCtrl );
    }

    public IncidentLegacyIsolRTfireRelatedElem getIncidentOffRTfire() {
        return (IncidentLegacyIsolRTfireRelatedElem) featureArray.childGroupList
                        .getSingle( childGroup_incidentOffRTfire );
    }

    public IncidentLegacyIsolSounderRelatedElem getIncidentOffSounder() {
        return (IncidentLegacyIsolSounderRelatedElem) featureArray.childGroupList
                        .getSingle( childGroup_incidentOffSounder );
    }

    public IncidentLegacyInfoOpmodeUnmannedElem getIncidentUnmanned() {
        return (IncidentLegacyInfoOpmodeUnmannedElem) featureArray.childGroupList
                        .getSingle( childGroup_incidentUnmanned );
    }

    public IncidentLegacyVerificationAlarmFireElem getIncidentVerification() {
        return (IncidentLegacyVerificationAlarmFireElem) featureArray.childGroupList
                        .getSingle( childGroup_incidentVerification );
    }

    /**
     * Looks up the group description through the static accessor and leaves the work to the
     * inherited addChild. The int result and the declared exceptions come straight from there.
     * Each addTo and removeFrom method below repeats this for its own group.
     */
    public int addToIncidentActive( IncidentLegacyActiveElem child )
                    throws ClassCastException, IllegalArgumentException,
                    NotInConfigurationModeException {
        return addChild( child, elementTypeDescription().getChildGroupDescription(
                        childGroup_incidentActive ) );
    }

    /**
     * Mirror of addToIncidentActive: it uses the inherited removeChild against the same group
     * description.
     */
    public int removeFromIncidentActive( IncidentLegacyActiveElem child )
                    throws ClassCastException, IllegalArgumentException,
                    NotInConfigurationModeException {
        return removeChild( child, elementTypeDescription().getChildGroupDescription(
                        childGroup_incidentActive ) );
    }

    public int addToIncidentDay( IncidentLegacyInfoOpmodeDayElem child )
                    throws ClassCastException, IllegalArgumentException,
                    NotInConfigurationModeException {
        return addChild( child, elementTypeDescription().getChildGroupDescription(
                        childGroup_incidentDay ) );
    }

    public int removeFromIncidentDay( IncidentLegacyInfoOpmodeDayElem child )
                    throws ClassCastException, IllegalArgumentException,
                    NotInConfigurationModeException {
        return removeChild( child, elementTypeDescription().getChildGroupDescription(
                        childGroup_incidentDay ) );
    }

    /**
     * Same delegation for the incidentInfoVerificationStopped group; the parameter type matches
     * the class name registered for that group.
     */
    public int addToIncidentInfoVerificationStopped(
                    IncidentInfoVerificationStoppedElem child)
                    throws ClassCastException, IllegalArgumentException,
                    NotInConfigurationModeException {
        return addChild( child, elementTypeDescription().getChildGroupDescription(
                        childGroup_incidentInfoVerificationStopped ) );
    }

    public int removeFromIncidentInfoVerificationStopped(
                    IncidentInfoVerificationStoppedElem child)
                    throws ClassCastException, IllegalArgumentException,
                    NotInConfigurationModeException {
        return removeChild( child, elementTypeDescription().getChildGroupDescription(
                        childGroup_incidentInfoVerificationStopped ) );
    }

    public int addToIncidentManned( IncidentLegacyInfoOpmodeMannedElem child )
                    throws ClassCastException, IllegalArgumentException,
                    NotInConfigurationModeException {
        return addChild( child, elementTypeDescription().getChildGroupDescription(
                        childGroup_incidentManned ) );
    }

    public int removeFromIncidentManned( IncidentLegacyInfoOpmodeMannedElem child )
                    throws ClassCastException, IllegalArgumentException,
                    NotInConfigurationModeException {
        return removeChild( child, elementTypeDescription().getChildGroupDescription(
                        childGroup_incidentManned ) );
    }

    public int addToIncidentNight( IncidentLegacyInfoOpmodeNightElem child )
                    throws ClassCastException, IllegalArgumentException,
                    NotInConfigurationModeException {
        return addChild( child, elementTypeDescription().getChildGroupDescription(
                        childGroup_incidentNight ) );
    }

    public int removeFromIncidentNight( IncidentLegacyInfoOpmodeNightElem child )
                    throws ClassCastException, IllegalArgumentException,
                    NotInConfigurationModeException {
        return removeChild( child, elementTypeDescription().getChildGroupDescription(
                        childGroup_incidentNight ) );
    }

    public int addToIncidentOffFireCtrl( IncidentLegacyIsolFireRelatedElem child)
                    throws ClassCastException, IllegalArgumentException,
                    NotInConfigurationModeException {
        return addChild( child, elementTypeDescription().getChildGroupDescription(
                        childGroup_incidentOffFireCtrl ) );
    }

    public int removeFromIncidentOffFireCtrl( IncidentLegacyIsolFireRelatedElem child)
                    throws ClassCastException, IllegalArgumentException,
                    NotInConfigurationModeException {
        return removeChild( child, elementTypeDescription().getChildGroupDescription(
                        childGroup_incidentOffFireCtrl ) );
    }

    public int addToIncidentOffRTfire( IncidentLegacyIsolRTfireRelatedElem child)
                    throws ClassCastException, IllegalArgumentException,
                    NotInConfigurationModeException {
        return addChild( child, elementTypeDescription().getChildGroupDescription(
                        childGroup_incidentOffRTfire ) );
    }

    public int removeFromIncidentOffRTfire( IncidentLegacyIsolRTfireRelatedElem child)
                    throws ClassCastException, IllegalArgumentException,
                    NotInConfigurationModeException {
        return removeChild( child, elementTypeDescription().getChildGroupDescription(
                        childGroup_incidentOffRTfire ) );
    }

    public int addToIncidentOffSounder( IncidentLegacyIsolSounderRelatedElem child)
                    throws ClassCastException, IllegalArgumentException,
                    NotInConfigurationModeException {
        return addChild( child, elementTypeDescription().getChildGroupDescription(
                        childGroup_incidentOffSounder ) );
    }

    public int removeFromIncidentOffSounder( IncidentLegacyIsolSounderRelatedElem child)
                    throws ClassCastException, IllegalArgumentException,
                    NotInConfigurationModeException {
        return removeChild( child, elementTypeDescription().getChildGroupDescription(
                        childGroup_incidentOffSounder ) );
    }

    public int addToIncidentUnmanned( IncidentLegacyInfoOpmodeUnmannedElem child)
                    throws ClassCastException, IllegalArgumentException,
                    NotInConfigurationModeException {
        return addChild( child, elementTypeDescription().getChildGroupDescription(
                        childGroup_incidentUnmanned ) );
    }

    public int removeFromIncidentUnmanned( IncidentLegacyInfoOpmodeUnmannedElem child)
                    throws ClassCastException, IllegalArgumentException,
                    NotInConfigurationModeException {
        return removeChild( child, elementTypeDescription().getChildGroupDescription(
                        childGroup_incidentUnmanned ) );
    }

    public int addToIncidentVerification( IncidentLegacyVerificationAlarmFireElem child)
                    throws ClassCastException, IllegalArgumentException,
                    NotInConfigurationModeException {
        return addChild( child, elementTypeDescription().getChildGroupDescription(
                        childGroup_incidentVerification ) );
    }

    /**
     * Last removal method, paired with addToIncidentVerification; both resolve the group through
     * childGroup_incidentVerification.
     */
    public int removeFromIncidentVerification( IncidentLegacyVerificationAlarmFireElem child) throws
    ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild( child, elementTypeDescription().getChildGroupDescription(
                        childGroup_incidentVerification ) );
    }
    
    /**
     * Cached Class for DsElement. It is filled during the first createElementTypeDescription call
     * and reused by all ten child-group entries; it is static and package-visible.
     */
    static Class dsElementClass;
    /**
     * Loads a class by name and turns the checked ClassNotFoundException into
     * NoClassDefFoundError. That lets it be called inside an argument expression without a try
     * block.
     */
    static Class classForName(String className){
        Class result = null;
        try 
        {
            result = Class.forName(className);
            
        } 
        catch (ClassNotFoundException e) 
        {
            // NoClassDefFoundError is unchecked, so createElementTypeDescription and the
            // constructors need no throws clause for it. Only the message text is carried over,
            // not the cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
       return result;
    }
    
    /**
     * Re-exposes the 24 Command constants this type supports, alongside those inherited from
     * LegacyAreaElem.Commands, so callers can name them through this type. Each field simply
     * aliases the Command constant of the same name.
     */
    public static interface Commands extends LegacyAreaElem.Commands {

        public static final Command N_ALORG_AB = Command.N_ALORG_AB;

        public static final Command N_ALORG_ZU = Command.N_ALORG_ZU;

        public static final Command N_AL_ABSCHALTEN = Command.N_AL_ABSCHALTEN;

        public static final Command N_AL_ZUSCHALTEN = Command.N_AL_ZUSCHALTEN;

        public static final Command N_AUSK_BER = Command.N_AUSK_BER;

        public static final Command N_AUSK_ZSL = Command.N_AUSK_ZSL;

        public static final Command N_ERKZEIT_ABBR = Command.N_ERKZEIT_ABBR;

        public static final Command N_NACHTZEIT_AUS = Command.N_NACHTZEIT_AUS;

        public static final Command N_NACHTZEIT_EIN = Command.N_NACHTZEIT_EIN;

        public static final Command N_NACHTZEIT_LOE = Command.N_NACHTZEIT_LOE;

        public static final Command N_NACHT_EIN = Command.N_NACHT_EIN;

        public static final Command N_RAL_ABSCHALTEN = Command.N_RAL_ABSCHALTEN;

        public static final Command N_RAL_RUECKSTELLEN = Command.N_RAL_RUECKSTELLEN;

        public static final Command N_RAL_STEUERN = Command.N_RAL_STEUERN;

        public static final Command N_RAL_ZUSCHALTEN = Command.N_RAL_ZUSCHALTEN;

        public static final Command N_RUECKSTELLEN = Command.N_RUECKSTELLEN;

        public static final Command N_STEU_ABSCHALTEN = Command.N_STEU_ABSCHALTEN;

        public static final Command N_STEU_RUECKSTELLEN = Command.N_STEU_RUECKSTELLEN;

        public static final Command N_STEU_STEUERN = Command.N_STEU_STEUERN;

        public static final Command N_STEU_ZUSCHALTEN = Command.N_STEU_ZUSCHALTEN;

        public static final Command N_TAG_EIN = Command.N_TAG_EIN;

        public static final Command N_UE_ABSCHALTEN = Command.N_UE_ABSCHALTEN;

        public static final Command N_UE_RUECKSTELLEN = Command.N_UE_RUECKSTELLEN;

        /**
         * Last entry; keep this list in step with commandInfos in createElementTypeDescription.
         */
        public static final Command N_UE_ZUSCHALTEN = Command.N_UE_ZUSCHALTEN;
    }
}
