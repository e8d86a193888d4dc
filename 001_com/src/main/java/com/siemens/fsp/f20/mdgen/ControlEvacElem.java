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
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Element f&uuml;r Ein-/Ausgabemodule aus der Dom&auml;ne Evakuierung (Disziplin FIRE, Kategorie
 * CTRL_EVAC_PHASED). Erweitert {@link ControlNoFormulaElem} um eigene Properties, Childgruppen und Commands.
 */
public class
ControlEvacElem
extends ControlNoFormulaElem
{
    // =========================================================================
    // a) Konstanten
    // =========================================================================

    /** Anzahl der Integer-Properties des Elements. */
    private static final int INT_PROPERTIES_COUNT = 10;

    /** Anzahl der Long-Properties des Elements. */
    private static final int LONG_PROPERTIES_COUNT = 5;

    /** Anzahl der Boolean-Properties des Elements. */
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;

    /** Index f&uuml;r die 6. Boolean-Property controlSounder. */
    protected static final int BOOLEAN_controlSounder = 5;

    /** Index f&uuml;r die 7. Boolean-Property isControlTestAllowed. */
    protected static final int BOOLEAN_isControlTestAllowed = 6;

    /** Anzahl der Object-Properties des Elements. */
    private static final int OBJECT_PROPERTIES_COUNT = 17;

    /** Index f&uuml;r die 14. Object-Property deactivatePermitted. */
    protected static final int OBJECT_deactivatePermitted = 13;

    /** Index f&uuml;r die 15. Object-Property mode. */
    protected static final int OBJECT_mode = 14;

    /** Index f&uuml;r die 16. Object-Property modeBeforeTest. */
    protected static final int OBJECT_modeBeforeTest = 15;

    /** Index f&uuml;r die 17. Object-Property offPermitted. */
    protected static final int OBJECT_offPermitted = 16;

    /** Anzahl der Childgruppen des Elements. */
    private static final int CHILD_GROUPS_COUNT = 13;

    /** Index f&uuml;r die 5. Childgruppe causeGroupAlert. */
    protected static final int childGroup_causeGroupAlert = 4;
    /** Index f&uuml;r die 6. Childgruppe causeGroupEvac. */
    protected static final int childGroup_causeGroupEvac = 5;
    /** Index f&uuml;r die 7. Childgruppe effectGroupEvac. */
    protected static final int childGroup_effectGroupEvac = 6;
    /** Index f&uuml;r die 8. Childgruppe incidentActiveAlert. */
    protected static final int childGroup_incidentActiveAlert = 7;
    /** Index f&uuml;r die 9. Childgruppe incidentActiveEvac. */
    protected static final int childGroup_incidentActiveEvac = 8;
    /** Index f&uuml;r die 10. Childgruppe incidentIsol. */
    protected static final int childGroup_incidentIsol = 9;
    /** Index f&uuml;r die 11. Childgruppe incidentTestActivationAlert. */
    protected static final int childGroup_incidentTestActivationAlert = 10;
    /** Index f&uuml;r die 12. Childgruppe incidentTestActivationEvac. */
    protected static final int childGroup_incidentTestActivationEvac = 11;
    /** Index f&uuml;r die 13. Childgruppe incidentTestModeControl. */
    protected static final int childGroup_incidentTestModeControl = 12;

    // =========================================================================
    // b) Statische Klassenvariablen
    // =========================================================================

    /** Namen der Supertypen. */
    private static final String[] superElements = new String[]
    {
        "ControlEvacElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "ControlBaseElem",
        "ControlInterface",
        "ControlNoFormulaElem",
        "ControlOutputModeDependentInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface",
        "ReportControlActivationInterface",
        "ReportControlEffectActivationInterface"
    };

    /** ElementDescription. */
    private static ElementTypeDescription elementTypeDescription = null;

    // =========================================================================
    // d) Klassenvariablen
    // =========================================================================

    static Class offAndDeactivatePermissionEnumClass;
    static Class modeEnumClass;
    static Class dsElementClass;

    // =========================================================================
    // e) Konstruktoren und Interfaces
    // =========================================================================

    /**
     * Konstruktor, der ControlEvacElem instanziiert.
     * 
     * @param dsElementInitializer Initialisierungs &shy;parameter.
     */
    protected
    ControlEvacElem(DsElementInitializerObject dsElementInitializer)
    {
        // The superclass constructor runs first, so the shared type description is built lazily
        // only after the parent class has set itself up. Every instance shares the one static
        // description.
        super(dsElementInitializer);

        // The description is built at most once per class. Later constructions skip it because the
        // static field is then non-null.
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    /**
     * Konstruktor, der ControlEvacElem anhand der &uuml;bergebenen Werte instanziiert.
     * 
     * @param values Properties and values (identified by name) that will be set during the initialization using
     *        {@link #setFields(Map)}.
     * @exception QuickletException triggered by {@link #setFields(Map)}.
     */
    public
    ControlEvacElem(Map values)
    throws QuickletException
    {
        // Delegates to the protected constructor so that the type description exists before the
        // feature arrays are sized and filled.
        this(dsElementInitializerObject);

        // The arrays must exist before setFields writes into them. Otherwise the property slots
        // would not yet be allocated.
        initArrays();
        setFields(values);
    }

    /**
     * Konstruktor, der ControlEvacElem instanziiert. Anschlie&szlig;end werden die im Decoder &uuml;bergebenen Werte
     * decodiert und die DsElement-Felder damit gef&uuml;llt.
     * 
     * @param buffer Quelle der restaurierten Einstellungen und gespeicherten Werte des Elements.
     * @exception QuickletException triggered by {@link #decode(DecodeData)}.
     */
    public
    ControlEvacElem(DecodeData buffer)
    throws QuickletException
    {
        // Same delegation as the map constructor: the type description is created first, then the
        // arrays, then the decoded values.
        this(dsElementInitializerObject);

        // Allocates and defaults the arrays before decoding. Decoded values therefore overwrite
        // the defaults, not the other way round.
        initArrays();
        decode(buffer);
    }

    /**
     * Konstruktor, der ControlEvacElem <b>OHNE Initialisation</b> instanziiert.
     * 
     * @exception QuickletException Should be thrown further.
     */
    public
    ControlEvacElem()
    throws QuickletException
    {
        // This path only allocates the arrays and sets the defaults. No values are set or decoded
        // afterwards.
        this(dsElementInitializerObject);

        initArrays();
    }

    // =========================================================================
    // f) Methoden
    // =========================================================================

    /**
     * Erzeugt die statische ElementTypeDescription.
     */
    private static void
    createElementTypeDescription()
    {

        // OBJEKT-PROPERTIES
        // =================

        PropertyDescription[] ownPropertyList =
        new PropertyDescription[6];

        // This element adds no references of its own, so the cumulative reference list equals the
        // parent's list.
        ReferenceDescription[] ownReferenceList = 
        new ReferenceDescription[0];

        // Nine own child groups fill slots 4 to 12 of the thirteen-slot child group list. Slots 0
        // to 3 belong to the parent.
        ChildGroupDescription[] ownChildGroupList =
        new ChildGroupDescription[9];

        // Only the property descriptions are guarded. A RuntimeException here is logged and
        // rethrown, so class setup fails instead of continuing with a partial list.
        try
        {


            // The 10th argument is the slot in the boolean array (5). The 11th is the position in
            // the cumulative property list (32). The setter for this property uses 32 directly, so
            // both must stay in step.
            ownPropertyList[0] =
            AbstractDsElement.elementServices.
                createPropertyDescription("controlSounder",
                                          ElementPropertyType.BOOLEAN,
                                          FeatureCategory.CONFIG,
                                          false,
                                          true,
                                          1,
                                          1,
                                          false,
                                          BOOLEAN_controlSounder,
                                          32,
                                          boolean.class,
                                          AbstractDsElement.elementServices.
                                              getFeatureCodecBoolean(),
                                          null);

            // Object slot 13, cumulative position 33. The enum class is loaded once and cached in
            // the static field by the assignment inside the conditional. Later lookups reuse it.
            ownPropertyList[1] =
            AbstractDsElement.elementServices.
                createPropertyDescription("deactivatePermitted",
                                          ElementPropertyType.ENUM,
                                          FeatureCategory.CONFIG,
                                          false,
                                          false,
                                          1,
                                          1,
                                          false,
                                          OBJECT_deactivatePermitted,
                                          33,
                                          
                                          (offAndDeactivatePermissionEnumClass != null
                                              ? offAndDeactivatePermissionEnumClass
                                              : (offAndDeactivatePermissionEnumClass = classForName("com.siemens.fsp.f20.mdgen.OffAndDeactivatePermissionEnum"))),
                                          
                                          AbstractDsElement.elementServices.
                                              getFeatureCodecEnum(),
                                          OffAndDeactivatePermissionEnum.ALWAYS);

            // Boolean slot 6, cumulative position 34. The description default is false, which
            // matches initDerivedPropertiesArrays.
            ownPropertyList[2] =
            AbstractDsElement.elementServices.
                createPropertyDescription("isControlTestAllowed",
                                          ElementPropertyType.BOOLEAN,
                                          FeatureCategory.CONFIG,
                                          false,
                                          false,
                                          1,
                                          1,
                                          false,
                                          BOOLEAN_isControlTestAllowed,
                                          34,
                                          boolean.class,
                                          AbstractDsElement.elementServices.
                                              getFeatureCodecBoolean(),
                                          null);

            // Object slot 14, cumulative position 35, which setMode hard-codes. The description
            // default ModeEnum.ON matches the array default.
            ownPropertyList[3] =
            AbstractDsElement.elementServices.
                createPropertyDescription("mode",
                                          ElementPropertyType.ENUM,
                                          FeatureCategory.PROCESS,
                                          true,
                                          true,
                                          1,
                                          1,
                                          false,
                                          OBJECT_mode,
                                          35,
                                          
                                          (modeEnumClass != null
                                              ? modeEnumClass
                                              : (modeEnumClass = classForName("com.siemens.fsp.f20.mdgen.ModeEnum"))),
                                          
                                          AbstractDsElement.elementServices.
                                              getFeatureCodecEnum(),
                                          ModeEnum.ON);

            // Object slot 15, cumulative position 36, which setModeBeforeTest hard-codes. It
            // shares the cached ModeEnum class with mode.
            ownPropertyList[4] =
            AbstractDsElement.elementServices.
                createPropertyDescription("modeBeforeTest",
                                          ElementPropertyType.ENUM,
                                          FeatureCategory.PROCESS,
                                          true,
                                          true,
                                          1,
                                          1,
                                          false,
                                          OBJECT_modeBeforeTest,
                                          36,
                                          
                                          (modeEnumClass != null
                                              ? modeEnumClass
                                              : (modeEnumClass = classForName("com.siemens.fsp.f20.mdgen.ModeEnum"))),
                                          
                                          AbstractDsElement.elementServices.
                                              getFeatureCodecEnum(),
                                          ModeEnum.ON);

            // Object slot 16, cumulative position 37, the last own property. Its description
            // default differs from deactivatePermitted (NEVER vs. ALWAYS).
            ownPropertyList[5] =
            AbstractDsElement.elementServices.
                createPropertyDescription("offPermitted",
                                          ElementPropertyType.ENUM,
                                          FeatureCategory.CONFIG,
                                          false,
                                          false,
                                          1,
                                          1,
                                          false,
                                          OBJECT_offPermitted,
                                          37,
                                          
                                          (offAndDeactivatePermissionEnumClass != null
                                              ? offAndDeactivatePermissionEnumClass
                                              : (offAndDeactivatePermissionEnumClass = classForName("com.siemens.fsp.f20.mdgen.OffAndDeactivatePermissionEnum"))),
                                          
                                          AbstractDsElement.elementServices.
                                              getFeatureCodecEnum(),
                                          OffAndDeactivatePermissionEnum.NEVER);

        }
        catch (RuntimeException e)
        {

            // The element name is passed as the only message argument so the log entry identifies
            // which class failed to initialise.
            String errMsg =
            AbstractDsElement.
                getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                new String[] { "ControlEvacElem" },
                                e);
            // Logged before rethrowing, so the cause is recorded even if the caller drops the
            // exception.
            AbstractDsElement.log.logp(Level.ERROR,"ControlEvacElem","static()",errMsg.toString());

            // Rethrown unchecked. The first constructor call or elementTypeDescription() call
            // therefore fails, and the static field stays null.
            throw new RuntimeException(errMsg);

        }

        // CHILD-GRUPPEN
        // =============

        ownChildGroupList[0] = 
        AbstractDsElement.elementServices.
            createChildGroupDescription("causeGroupAlert",
                                        FeatureCategory.CONFIG,
                                        "CauseGroupEaAlertElem",
                                        true,
                                        1,
                                        1,
                                        false,
                                        childGroup_causeGroupAlert,
                                        42,
                                        
                                        (dsElementClass != null
                                             ? dsElementClass
                                             : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))),
                                        
                                        AbstractDsElement.elementServices.
                                            getFeatureCodecChildGroup());

        // Child group slot 5, cumulative number 43. Numbers run 42 to 50 in the same order as the
        // slot constants 4 to 12.
        ownChildGroupList[1] = 
        AbstractDsElement.elementServices.
            createChildGroupDescription("causeGroupEvac",
                                        FeatureCategory.CONFIG,
                                        "CauseGroupEaEvacElem",
                                        true,
                                        1,
                                        1,
                                        false,
                                        childGroup_causeGroupEvac,
                                        43,
                                        
                                        (dsElementClass != null
                                             ? dsElementClass
                                             : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))),
                                        
                                        AbstractDsElement.elementServices.
                                            getFeatureCodecChildGroup());

        // Slot 6, cumulative number 44.
        ownChildGroupList[2] = 
        AbstractDsElement.elementServices.
            createChildGroupDescription("effectGroupEvac",
                                        FeatureCategory.CONFIG,
                                        "EffectGroupEaElem",
                                        true,
                                        1,
                                        1,
                                        false,
                                        childGroup_effectGroupEvac,
                                        44,
                                        
                                        (dsElementClass != null
                                             ? dsElementClass
                                             : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))),
                                        
                                        AbstractDsElement.elementServices.
                                            getFeatureCodecChildGroup());

        // Slot 7, cumulative number 45.
        ownChildGroupList[3] = 
        AbstractDsElement.elementServices.
            createChildGroupDescription("incidentActiveAlert",
                                        FeatureCategory.CONFIG,
                                        "IncidentActiveAlertElem",
                                        true,
                                        1,
                                        1,
                                        false,
                                        childGroup_incidentActiveAlert,
                                        45,
                                        
                                        (dsElementClass != null
                                             ? dsElementClass
                                             : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))),
                                        
                                        AbstractDsElement.elementServices.
                                            getFeatureCodecChildGroup());

        // Slot 8, cumulative number 46.
        ownChildGroupList[4] = 
        AbstractDsElement.elementServices.
            createChildGroupDescription("incidentActiveEvac",
                                        FeatureCategory.CONFIG,
                                        "IncidentActiveEvacElem",
                                        true,
                                        1,
                                        1,
                                        false,
                                        childGroup_incidentActiveEvac,
                                        46,
                                        
                                        (dsElementClass != null
                                             ? dsElementClass
                                             : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))),
                                        
                                        AbstractDsElement.elementServices.
                                            getFeatureCodecChildGroup());

        // Slot 9, cumulative number 47. The group name and the child type name differ here
        // ("incidentIsol" vs. "IncidentIsolSummaryElem").
        ownChildGroupList[5] = 
        AbstractDsElement.elementServices.
            createChildGroupDescription("incidentIsol",
                                        FeatureCategory.CONFIG,
                                        "IncidentIsolSummaryElem",
                                        true,
                                        1,
                                        1,
                                        false,
                                        childGroup_incidentIsol,
                                        47,
                                        
                                        (dsElementClass != null
                                             ? dsElementClass
                                             : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))),
                                        
                                        AbstractDsElement.elementServices.
                                            getFeatureCodecChildGroup());

        // Slot 10, cumulative number 48.
        ownChildGroupList[6] = 
        AbstractDsElement.elementServices.
            createChildGroupDescription("incidentTestActivationAlert",
                                        FeatureCategory.CONFIG,
                                        "IncidentTestActivationAlertElem",
                                        true,
                                        1,
                                        1,
                                        false,
                                        childGroup_incidentTestActivationAlert,
                                        48,
                                        
                                        (dsElementClass != null
                                             ? dsElementClass
                                             : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))),
                                        
                                        AbstractDsElement.elementServices.
                                            getFeatureCodecChildGroup());

        // Slot 11, cumulative number 49.
        ownChildGroupList[7] = 
        AbstractDsElement.elementServices.
            createChildGroupDescription("incidentTestActivationEvac",
                                        FeatureCategory.CONFIG,
                                        "IncidentTestActivationEvacElem",
                                        true,
                                        1,
                                        1,
                                        false,
                                        childGroup_incidentTestActivationEvac,
                                        49,
                                        
                                        (dsElementClass != null
                                             ? dsElementClass
                                             : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))),
                                        
                                        AbstractDsElement.elementServices.
                                            getFeatureCodecChildGroup());

        // Slot 12, cumulative number 50, the last child group.
        ownChildGroupList[8] = 
        AbstractDsElement.elementServices.
            createChildGroupDescription("incidentTestModeControl",
                                        FeatureCategory.CONFIG,
                                        "IncidentTestModeControlElem",
                                        true,
                                        1,
                                        1,
                                        false,
                                        childGroup_incidentTestModeControl,
                                        50,
                                        
                                        (dsElementClass != null
                                             ? dsElementClass
                                             : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))),
                                        
                                        AbstractDsElement.elementServices.
                                            getFeatureCodecChildGroup());

        /* COMMAND-LIST */

        CommandInfo commandList[] =
        new CommandInfo[] {
                            CommandPoolImpl.rqActivateAlert, 
                            CommandPoolImpl.rqActivateAlertEvac, 
                            CommandPoolImpl.rqActivateEvac, 
                            CommandPoolImpl.rqBeginControlTest, 
                            CommandPoolImpl.rqDeactivate, 
                            CommandPoolImpl.rqEndControlTest, 
                            CommandPoolImpl.rqOff, 
                            CommandPoolImpl.rqOn, 
                            CommandPoolImpl.rqSetCustomerText
                          };

        // Vater holen und zusammenfuegen

        PropertyDescription[] father;
        // Parent entries come first, then the six own ones. Indices into the cumulative list hold
        // only while the parent keeps 32 properties (positions 0 to 31). With 32 inherited, the
        // own properties land at 32 to 37.
        PropertyDescription[] cumPropertyList;

        // Calling the parent's static accessor builds the parent description first if needed. This
        // call is why the parent must be ready before this class's description.
        father = ControlNoFormulaElem.elementTypeDescription().getPropertyList();
        cumPropertyList        = new PropertyDescription[father.length + ownPropertyList.length];
        System.arraycopy(father,          0, cumPropertyList,        0,               father.length);
        System.arraycopy(ownPropertyList, 0, cumPropertyList,        father.length,   ownPropertyList.length); 

        ReferenceDescription[] referenceListFather;
        ReferenceDescription[] cumReferenceList;

        referenceListFather = ControlNoFormulaElem.elementTypeDescription().getReferenceList();
        // With no own references, the second arraycopy copies zero elements.
        cumReferenceList = new ReferenceDescription[referenceListFather.length + ownReferenceList.length];
        System.arraycopy(referenceListFather,0, cumReferenceList,0,               referenceListFather.length);
        System.arraycopy(ownReferenceList,   0, cumReferenceList,referenceListFather.length,   ownReferenceList.length);

        ChildGroupDescription[] childGroupListFather;
        ChildGroupDescription[] cumChildGroupList;

        childGroupListFather = ControlNoFormulaElem.elementTypeDescription().getChildGroupList();
        // Parent groups first. The parent's four groups occupy indices 0 to 3, so
        // getChildGroupDescription(childGroup_x) with x from 4 to 12 finds this class's own
        // entries.
        cumChildGroupList = new ChildGroupDescription[childGroupListFather.length + ownChildGroupList.length];
        System.arraycopy(childGroupListFather,0, cumChildGroupList,0,               childGroupListFather.length);
        System.arraycopy(ownChildGroupList,   0, cumChildGroupList,childGroupListFather.length,   ownChildGroupList.length);

        // VOLLE ElementTypeDescription

        elementTypeDescription =
        AbstractDsElement.elementServices.
            createElementTypeDescription(cumPropertyList,
                                         cumReferenceList,
                                         cumChildGroupList,
                                         commandList,
                                         Discipline.FIRE,
                                         ElementCategory.CTRL_EVAC_PHASED,
                                         "ControlEvacElem",
                                         false,
                                         52);
    }

    /**
     * Initialisiere die Arrays im FeatureArray.
     */
    private void
    initArrays()
    {
        // Sizes must cover the parent's slots plus this class's own. For example, 7 booleans are
        // parent slots 0 to 4 plus controlSounder (5) and isControlTestAllowed (6), and 17 objects
        // end with offPermitted at 16.
        this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Thirteen child group slots: four inherited plus the nine own ones.
        this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // Defaults are applied only after all arrays are allocated, since the override writes into
        // them.
        initDerivedPropertiesArrays();
    }

    /**
     * Rufe die Methode der Superklasse auf und setze die Vorgabewerte der eigenen Properties.
     */
    @Override
    protected void
    initDerivedPropertiesArrays()
    {
        // The parent defaults go first so its slots are set. This class then fills only its own
        // indices.
        super.initDerivedPropertiesArrays();

        // These defaults mirror the values in the property descriptions. Changing one without the
        // other makes fresh and described defaults disagree.
        this.featureArray.booleanProperties[BOOLEAN_controlSounder] = true;
        this.featureArray.booleanProperties[BOOLEAN_isControlTestAllowed] = false;

        // Only mode and modeBeforeTest get object defaults here. Both start as ON.
        this.featureArray.objectProperties[OBJECT_mode] = ModeEnum.ON;
        this.featureArray.objectProperties[OBJECT_modeBeforeTest] = ModeEnum.ON;
    }

    /**
     * Liefert die {@link ElementTypeDescription} des Elements.
     * 
     * @return Die ElementTypeDescription des Elements.
     */
    @Override
    public ElementTypeDescription
    getElementTypeDescription()
    {
        // This method does not lazily build the description. A constructor has always run first
        // and created it.
        return ControlEvacElem.elementTypeDescription;
    }

    /**
     * Liefert die {@link ElementTypeDescription} des Elements.
     * 
     * @return Die ElementTypeDescription des Elements.
     */
    public static ElementTypeDescription
    elementTypeDescription()
    {
        // Static access may come before any instance exists, for example from the add/remove
        // methods, so the description is built on demand here.
        if (elementTypeDescription == null)
            createElementTypeDescription();

        return ControlEvacElem.elementTypeDescription;
    }

    /**
     * Liefert die Super-Elemente (Vorfahren) des Elements.
     * 
     * @return Kopie der Namen der Supertypen.
     */
    @Override
    public String[]
    getSuperElements()
    {
        // Returns a copy, so callers cannot change the shared static array of supertype names.
        String[] arrayToReturn = new String[ControlEvacElem.superElements.length];
        System.arraycopy(ControlEvacElem.superElements, 0, arrayToReturn, 0, ControlEvacElem.superElements.length);
        return arrayToReturn;
    }

    // /////////////////
    // getter-methods //
    // /////////////////

    /**
     * Liefert die Property <i>controlSounder</i>.
     * 
     * @return Wert der Property <i>controlSounder</i>.
     */
    public boolean
    getControlSounder()
    {
        return this.featureArray.booleanProperties[BOOLEAN_controlSounder];
    }

    /**
     * Liefert die Property <i>deactivatePermitted</i>.
     * 
     * @return Wert der Property <i>deactivatePermitted</i>.
     */
    public OffAndDeactivatePermissionEnum
    getDeactivatePermitted()
    {
        // The cast holds as long as only OffAndDeactivatePermissionEnum values are stored in this
        // slot. A value that was never set is returned as null.
        return (OffAndDeactivatePermissionEnum) this.featureArray.objectProperties[OBJECT_deactivatePermitted];
    }

    /**
     * Liefert die Property <i>isControlTestAllowed</i>.
     * 
     * @return Wert der Property <i>isControlTestAllowed</i>.
     */
    public boolean
    getIsControlTestAllowed()
    {
        return this.featureArray.booleanProperties[BOOLEAN_isControlTestAllowed];
    }

    /**
     * Liefert die Property <i>mode</i>.
     * 
     * @return Wert der Property <i>mode</i>.
     */
    public ModeEnum
    getMode()
    {
        return (ModeEnum) this.featureArray.objectProperties[OBJECT_mode];
    }

    /**
     * Liefert die Property <i>modeBeforeTest</i>.
     * 
     * @return Wert der Property <i>modeBeforeTest</i>.
     */
    public ModeEnum
    getModeBeforeTest()
    {
        return (ModeEnum) this.featureArray.objectProperties[OBJECT_modeBeforeTest];
    }

    /**
     * Liefert die Property <i>offPermitted</i>.
     * 
     * @return Wert der Property <i>offPermitted</i>.
     */
    public OffAndDeactivatePermissionEnum
    getOffPermitted()
    {
        return (OffAndDeactivatePermissionEnum) this.featureArray.objectProperties[OBJECT_offPermitted];
    }

    // ////////////////////
    // setter-methods //
    // ////////////////////

    /**
     * Setzt die Property <i>controlSounder</i>.
     * 
     * @param controlSounder Der neue Wert der <i>controlSounder</i>- Property.
     * @return erfolgreich=true.
     */
    public final boolean
    setControlSounder(boolean controlSounder)
    {
        // The check, store and notify run under the instance lock so that concurrent setters do
        // not interleave.
        synchronized (this)
        {
            // An unchanged value is neither persisted nor announced to watchers.
            if (controlSounder != this.featureArray.booleanProperties[BOOLEAN_controlSounder])
            {
                // The array is updated before persisting because storePersistentValue is given
                // only the description and index and reads the value from the element.
                this.featureArray.booleanProperties[BOOLEAN_controlSounder] = controlSounder;
                // 32 = Index der Property in der kumulierten Property-Liste
                if (! storePersistentValue(
                    (getElementTypeDescription().getPropertyList())[32],
                    32))
                {
                    // On a failed store, false is returned without notifying watchers. The array
                    // already holds the new value at this point.
                    return false;
                }
                // Watchers are notified only after a successful store.
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Setzt die Property <i>mode</i>.
     * 
     * @param mode Der neue Wert der <i>mode</i>- Property.
     * @return erfolgreich=true.
     */
    public final boolean
    setMode(ModeEnum mode)
    {
        // Same pattern as setControlSounder: compare, write, persist at cumulative position 35,
        // notify.
        synchronized (this)
        {
            // mode must not be null, since equals is called on it. Comparing with equals means
            // re-setting the same enum value is a no-op returning true.
            if (!mode.equals(this.featureArray.objectProperties[OBJECT_mode]))
            {
                this.featureArray.objectProperties[OBJECT_mode] = mode;
                // 35 = Index der Property in der kumulierten Property-Liste
                if (!storePersistentValue((getElementTypeDescription().getPropertyList())[35], 35))
                {
                    // Watchers are not notified when persisting fails.
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Setzt die Property <i>modeBeforeTest</i>.
     * 
     * @param modeBeforeTest Der neue Wert der <i>modeBeforeTest</i>- Property.
     * @return erfolgreich=true.
     */
    public final boolean
    setModeBeforeTest(ModeEnum modeBeforeTest)
    {
        // Same pattern as setMode, with cumulative position 36.
        synchronized (this)
        {
            // modeBeforeTest must not be null, since equals is called on it.
            if (!modeBeforeTest.equals(this.featureArray.objectProperties[OBJECT_modeBeforeTest]))
            {
                this.featureArray.objectProperties[OBJECT_modeBeforeTest] = modeBeforeTest;
                // 36 = Index der Property in der kumulierten Property-Liste
                if (!storePersistentValue((getElementTypeDescription().getPropertyList())[36], 36))
                {
                    // Watchers are not notified when persisting fails.
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    // /////////////////////////////
    // Child group getter-methods //
    // /////////////////////////////

    /**
     * Liefert das Kindelement der Kindgruppe <i>causeGroupAlert</i>.
     * 
     * @return das Element aus <i>causeGroupAlert</i>.
     */
    public CauseGroupEaAlertElem
    getCauseGroupAlert()
    {
        // Each group holds one child (minimum and maximum both 1 in its description), so getSingle
        // is used. The cast relies on the group only accepting CauseGroupEaAlertElem.
        return (CauseGroupEaAlertElem) this.featureArray.childGroupList.getSingle(childGroup_causeGroupAlert);
    }

    /**
     * Liefert das Kindelement der Kindgruppe <i>causeGroupEvac</i>.
     * 
     * @return das Element aus <i>causeGroupEvac</i>.
     */
    public CauseGroupEaEvacElem
    getCauseGroupEvac()
    {
        return (CauseGroupEaEvacElem) this.featureArray.childGroupList.getSingle(childGroup_causeGroupEvac);
    }

    /**
     * Liefert das Kindelement der Kindgruppe <i>effectGroupEvac</i>.
     * 
     * @return das Element aus <i>effectGroupEvac</i>.
     */
    public EffectGroupEaElem
    getEffectGroupEvac()
    {
        return (EffectGroupEaElem) this.featureArray.childGroupList.getSingle(childGroup_effectGroupEvac);
    }

    /**
     * Liefert das Kindelement der Kindgruppe <i>incidentActiveAlert</i>.
     * 
     * @return das Element aus <i>incidentActiveAlert</i>.
     */
    public IncidentActiveAlertElem
    getIncidentActiveAlert()
    {
        return (IncidentActiveAlertElem) this.featureArray.childGroupList.getSingle(childGroup_incidentActiveAlert);
    }

    /**
     * Liefert das Kindelement der Kindgruppe <i>incidentActiveEvac</i>.
     * 
     * @return das Element aus <i>incidentActiveEvac</i>.
     */
    public IncidentActiveEvacElem
    getIncidentActiveEvac()
    {
        return (IncidentActiveEvacElem) this.featureArray.childGroupList.getSingle(childGroup_incidentActiveEvac);
    }

    /**
     * Liefert das Kindelement der Kindgruppe <i>incidentIsol</i>.
     * 
     * @return das Element aus <i>incidentIsol</i>.
     */
    public IncidentIsolSummaryElem
    getIncidentIsol()
    {
        return (IncidentIsolSummaryElem) this.featureArray.childGroupList.getSingle(childGroup_incidentIsol);
    }

    /**
     * Liefert das Kindelement der Kindgruppe <i>incidentTestActivationAlert</i>.
     * 
     * @return das Element aus <i>incidentTestActivationAlert</i>.
     */
    public IncidentTestActivationAlertElem
    getIncidentTestActivationAlert()
    {
        return (IncidentTestActivationAlertElem) this.featureArray.childGroupList.getSingle(childGroup_incidentTestActivationAlert);
    }

    /**
     * Liefert das Kindelement der Kindgruppe <i>incidentTestActivationEvac</i>.
     * 
     * @return das Element aus <i>incidentTestActivationEvac</i>.
     */
    public IncidentTestActivationEvacElem
    getIncidentTestActivationEvac()
    {
        return (IncidentTestActivationEvacElem) this.featureArray.childGroupList.getSingle(childGroup_incidentTestActivationEvac);
    }

    /**
     * Liefert das Kindelement der Kindgruppe <i>incidentTestModeControl</i>.
     * 
     * @return das Element aus <i>incidentTestModeControl</i>.
     */
    public IncidentTestModeControlElem
    getIncidentTestModeControl()
    {
        return (IncidentTestModeControlElem) this.featureArray.childGroupList.getSingle(childGroup_incidentTestModeControl);
    }

    // //////////////////////////////////
    // Child group add/remove-methods //
    // //////////////////////////////////

    /**
     * Nimmt ein Element in die Gruppe <i>causeGroupAlert</i> auf.
     * 
     * @param child Das Kind, das in der Childgruppe eingefuegt werden soll.
     * @return <i>Status</i>
     */
    public int
    addToCauseGroupAlert(CauseGroupEaAlertElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        // The static accessor is used so the description exists even if this is the first access.
        // The returned status comes unchanged from addChild.
        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_causeGroupAlert));
    }

    /**
     * Entfernt ein Element aus der Gruppe <i>causeGroupAlert</i>.
     * 
     * @param child Das aus der Childgruppe zu entfernende Kind.
     * @return <i>Status</i>
     */
    public int
    removeFromCauseGroupAlert(CauseGroupEaAlertElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        // Uses the same group description as the add method, so add and remove act on the same
        // slot.
        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_causeGroupAlert));
    }

    /**
     * Nimmt ein Element in die Gruppe <i>causeGroupEvac</i> auf.
     * 
     * @param child Das Kind, das in der Childgruppe eingefuegt werden soll.
     * @return <i>Status</i>
     */
    public int
    addToCauseGroupEvac(CauseGroupEaEvacElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_causeGroupEvac));
    }

    /**
     * Entfernt ein Element aus der Gruppe <i>causeGroupEvac</i>.
     * 
     * @param child Das aus der Childgruppe zu entfernende Kind.
     * @return <i>Status</i>
     */
    public int
    removeFromCauseGroupEvac(CauseGroupEaEvacElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_causeGroupEvac));
    }

    /**
     * Nimmt ein Element in die Gruppe <i>effectGroupEvac</i> auf.
     * 
     * @param child Das Kind, das in der Childgruppe eingefuegt werden soll.
     * @return <i>Status</i>
     */
    public int
    addToEffectGroupEvac(EffectGroupEaElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_effectGroupEvac));
    }

    /**
     * Entfernt ein Element aus der Gruppe <i>effectGroupEvac</i>.
     * 
     * @param child Das aus der Childgruppe zu entfernende Kind.
     * @return <i>Status</i>
     */
    public int
    removeFromEffectGroupEvac(EffectGroupEaElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_effectGroupEvac));
    }

    /**
     * Nimmt ein Element in die Gruppe <i>incidentActiveAlert</i> auf.
     * 
     * @param child Das Kind, das in der Childgruppe eingefuegt werden soll.
     * @return <i>Status</i>
     */
    public int
    addToIncidentActiveAlert(IncidentActiveAlertElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveAlert));
    }

    /**
     * Entfernt ein Element aus der Gruppe <i>incidentActiveAlert</i>.
     * 
     * @param child Das aus der Childgruppe zu entfernende Kind.
     * @return <i>Status</i>
     */
    public int
    removeFromIncidentActiveAlert(IncidentActiveAlertElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveAlert));
    }

    /**
     * Nimmt ein Element in die Gruppe <i>incidentActiveEvac</i> auf.
     * 
     * @param child Das Kind, das in der Childgruppe eingefuegt werden soll.
     * @return <i>Status</i>
     */
    public int
    addToIncidentActiveEvac(IncidentActiveEvacElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveEvac));
    }

    /**
     * Entfernt ein Element aus der Gruppe <i>incidentActiveEvac</i>.
     * 
     * @param child Das aus der Childgruppe zu entfernende Kind.
     * @return <i>Status</i>
     */
    public int
    removeFromIncidentActiveEvac(IncidentActiveEvacElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveEvac));
    }

    /**
     * Nimmt ein Element in die Gruppe <i>incidentIsol</i> auf.
     * 
     * @param child Das Kind, das in der Childgruppe eingefuegt werden soll.
     * @return <i>Status</i>
     */
    public int
    addToIncidentIsol(IncidentIsolSummaryElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }

    /**
     * Entfernt ein Element aus der Gruppe <i>incidentIsol</i>.
     * 
     * @param child Das aus der Childgruppe zu entfernende Kind.
     * @return <i>Status</i>
     */
    public int
    removeFromIncidentIsol(IncidentIsolSummaryElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }

    /**
     * Nimmt ein Element in die Gruppe <i>incidentTestActivationAlert</i> auf.
     * 
     * @param child Das Kind, das in der Childgruppe eingefuegt werden soll.
     * @return <i>Status</i>
     */
    public int
    addToIncidentTestActivationAlert(IncidentTestActivationAlertElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationAlert));
    }

    /**
     * Entfernt ein Element aus der Gruppe <i>incidentTestActivationAlert</i>.
     * 
     * @param child Das aus der Childgruppe zu entfernende Kind.
     * @return <i>Status</i>
     */
    public int
    removeFromIncidentTestActivationAlert(IncidentTestActivationAlertElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationAlert));
    }

    /**
     * Nimmt ein Element in die Gruppe <i>incidentTestActivationEvac</i> auf.
     * 
     * @param child Das Kind, das in der Childgruppe eingefuegt werden soll.
     * @return <i>Status</i>
     */
    public int
    addToIncidentTestActivationEvac(IncidentTestActivationEvacElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationEvac));
    }

    /**
     * Entfernt ein Element aus der Gruppe <i>incidentTestActivationEvac</i>.
     * 
     * @param child Das aus der Childgruppe zu entfernende Kind.
     * @return <i>Status</i>
     */
    public int
    removeFromIncidentTestActivationEvac(IncidentTestActivationEvacElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationEvac));
    }

    /**
     * Nimmt ein Element in die Gruppe <i>incidentTestModeControl</i> auf.
     * 
     * @param child Das Kind, das in der Childgruppe eingefuegt werden soll.
     * @return <i>Status</i>
     */
    public int
    addToIncidentTestModeControl(IncidentTestModeControlElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl));
    }

    /**
     * Entfernt ein Element aus der Gruppe <i>incidentTestModeControl</i>.
     * 
     * @param child Das aus der Childgruppe zu entfernende Kind.
     * @return <i>Status</i>
     */
    public int
    removeFromIncidentTestModeControl(IncidentTestModeControlElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl));
    }

    /**
     * Interface for all commands of a {@link ControlEvacElem}.
     */
    public interface
    Commands
    extends ControlNoFormulaElem.Commands
    {

        /** Command RQACTIVATEALERT. */
        public static final Command RQACTIVATEALERT = Command.RQACTIVATEALERT;

        /** Command RQACTIVATEALERTEVAC. */
        public static final Command RQACTIVATEALERTEVAC = Command.RQACTIVATEALERTEVAC;

        /** Command RQACTIVATEEVAC. */
        public static final Command RQACTIVATEEVAC = Command.RQACTIVATEEVAC;

        /** Command RQBEGINCONTROLTEST. */
        public static final Command RQBEGINCONTROLTEST = Command.RQBEGINCONTROLTEST;

        /** Command RQDEACTIVATE. */
        public static final Command RQDEACTIVATE = Command.RQDEACTIVATE;

        /** Command RQENDCONTROLTEST. */
        public static final Command RQENDCONTROLTEST = Command.RQENDCONTROLTEST;

        /** Command RQOFF. */
        public static final Command RQOFF = Command.RQOFF;

        /** Command RQON. */
        public static final Command RQON = Command.RQON;

    } // inner interface Commands

    /**
     * Laedt eine Klasse dynamisch und wandelt eine ClassNotFoundException in einen NoClassDefFoundError um.
     * 
     * @param name voll qualifizierter Klassenname
     * @return geladene Klasse
     */
    static Class
    classForName(String name)
    {
        // Wraps the lookup so it can be used inside expressions in the static description setup
        // without a checked exception.
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            // A missing class becomes an Error. It is not a RuntimeException, so the catch in
            // createElementTypeDescription does not log it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
} // class ControlEvacElem
