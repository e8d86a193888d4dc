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

import java.util.List;
import java.util.Map;

/**
 * General type for Sounder Alarm channel elements.
 */
public class ChannelLogSounderAlertElem extends ChannelLogSounderEaElem implements
        DiagnosticExternalAiInterface {

    /**
     * The number of own properties of integer type.
     */
    private static final int INT_PROPERTIES_COUNT = 11;

    /**
     * The number of own properties of type long.
     */
    private static final int LONG_PROPERTIES_COUNT = 7;

    /**
     * The number of own properties of type boolean.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;

    /**
     * The number of own properties of type byte.
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * The number of own properties of reference type.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 15;

    /**
     * The number of own child groups.
     */
    private static final int CHILD_GROUPS_COUNT = 20;

    // Child Groups:
    
    /**
     * Position of the <tt>incidentActiveAlert</tt> child group.
     */
    protected static final int childGroup_incidentActiveAlert = 15; 
    
    /**
     * Position of the <tt>incidentFaultExternalAi</tt> child group.
     */
    protected static final int childGroup_incidentFaultExternalAi = 16; 
    
    /**
     * Position of the <tt>incidentFaultOpenLine</tt> child group.
     */
    protected static final int childGroup_incidentFaultOpenLine = 17; 
    
    /**
     * Position of the <tt>incidentFaultShortCircuit</tt> child group.
     */
    protected static final int childGroup_incidentFaultShortCircuit = 18; 
    
    /**
     * Position of the <tt>incidentTestActivationAlert</tt> child group.
     */
    protected static final int childGroup_incidentTestActivationAlert = 19; 
    
    /**
     * The number of own references.
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * The name of this type followed by the names of all super types.
     */
    private static final String[] superElements = {
        "ChannelLogSounderAlertElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyPointInterface",
        "BACnetStructuredViewInterface",
        "ChannelLogElem",
        "ChannelLogInterface",
        "ChannelLogSounderEaElem",
        "ChannelLogSounderElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "DiagnosticExternalAiInterface",
        "EposElement",
        "FC20Element",
        "ReferencableLogicalChannelInterface",
        "ReferenceableInterface",
        "ReportControlEffectActivationInterface"
        };

    /**
     * The element type description.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Cached <tt>DsElement</tt> class used for the child group descriptions.
     */
    static Class dsElementClass;

    /**
     * Constructs the <tt>ChannelLogSounderAlertElem</tt> element and creates
     * the element type description if it does not exist yet.
     * @param dsElementInitObject The initialization object.
     */
    protected ChannelLogSounderAlertElem(
        DsElementInitializerObject dsElementInitObject) {
        super(dsElementInitObject);
        if (elementTypeDescription == null) {
            // The type description is static and built once, on the first construction of any
            // instance. Every later instance reuses it, so the child-group positions and reference
            // layout are fixed for the whole class from then on.
            createElementTypeDescription();
        }
    }

    /**
     * Constructs the <tt>ChannelLogSounderAlertElem</tt> element. Initializes 
     * the arrays for the properties and references and sets the properties
     * and references to the values from the parameter list.
     * @param propertiesAndReferences Map with the properties and references as 
     * name/value pairs.
     * @throws QuickletException 
     */
    public ChannelLogSounderAlertElem(Map propertiesAndReferences)
        throws QuickletException {
        // Chaining to the protected constructor makes sure the type description exists before the
        // arrays are sized and the fields are set.
        this(dsElementInitializerObject);
        initArrays();
        // Fields can only be set after initArrays, because setFields writes into the arrays
        // allocated there.
        setFields(propertiesAndReferences);
    }

    /**
     * Constructs the <tt>ChannelLogSounderAlertElem</tt> element with the
     * <tt>DecodeData</tt>. Initializes the arrays for the properties and
     * references and calls <tt>decode()</tt> with this buffer.
     * @param buffer The DecodeData used for decoding.
     * @throws QuickletException 
     */
    public ChannelLogSounderAlertElem(DecodeData buffer)  throws QuickletException {
        this(dsElementInitializerObject);
        // decode fills the feature arrays, so they must be allocated before it runs. A buffer that
        // fails to decode propagates as a QuickletException out of the constructor.
        initArrays();
        decode(buffer);
    }

    /**
     * Constructs the <tt>ChannelLogSounderAlertElem</tt> element and
     * initializes the arrays for the properties and references.
     * @throws QuickletException 
     */
    public ChannelLogSounderAlertElem() throws QuickletException {
        this(dsElementInitializerObject);
        // This leaves every property at its Java default (0, false or null) and every child group
        // and reference list empty.
        initArrays();
    }

    /**
     * Creates a new type description for this element.
     * The own reference <tt>physicalChannel</tt> overwrites the first
     * reference of the super type; five own child groups are appended.
     * This type has the following classifications:
     * <br/>Discipline: FIRE
     * <br/>ElementType: SOUNDER_ALERT
     */
    private static void createElementTypeDescription() {
        //
        // Overwritten within super elements
        // references
        int[] overwrittenReferenceIndexList = { 0 };
        
        //
        // Create own properties
        //
        PropertyDescription[] propertyList = { 
        };
        // references
        ReferenceDescription[] referenceList = { 
            AbstractDsElement.elementServices.createReferenceDescription(
                "physicalChannel",
                FeatureCategory.CONFIG,
                "ReferencablePhysicalChannelInterface",
                true,
                true,
                false,
                "PanelElem",
                "logicalChannel",
                true,
                false,
                0,
                1,
                true,
                0,
                39,
                AbstractDsElement.elementServices.getFeatureCodecReference())
        };
        // child groups
        ChildGroupDescription[] childGroupList = { 
            AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentActiveAlert",
                FeatureCategory.CONFIG,
                "IncidentActiveAlertElem",
                true,
                1,
                1,
                false,
                15,
                55,
                dsElementClass == null ? (dsElementClass = 
                    classForName("com.siemens.fsp.epos.ds.DsElement")) :
                    dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
            AbstractDsElement.elementServices.createChildGroupDescription(
                    "incidentFaultExternalAi",
                    FeatureCategory.CONFIG,
                    "IncidentFaultExternalAiElem",
                    true,
                    1,
                    1,
                    false,
                    16,
                    56,
                    dsElementClass == null ? (dsElementClass = 
                        classForName("com.siemens.fsp.epos.ds.DsElement")) :
                        dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
            AbstractDsElement.elementServices.createChildGroupDescription(
                        "incidentFaultOpenLine",
                        FeatureCategory.CONFIG,
                        "IncidentFaultOpenLineElem",
                        true,
                        1,
                        1,
                        false,
                        17,
                        57,
                        dsElementClass == null ? (dsElementClass = 
                            classForName("com.siemens.fsp.epos.ds.DsElement")) :
                            dsElementClass,
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
            AbstractDsElement.elementServices.createChildGroupDescription(
                            "incidentFaultShortCircuit",
                            FeatureCategory.CONFIG,
                            "IncidentFaultShortCircuitElem",
                            true,
                            1,
                            1,
                            false,
                            18,
                            58,
                            dsElementClass == null ? (dsElementClass = 
                                classForName("com.siemens.fsp.epos.ds.DsElement")) :
                                dsElementClass,
                            AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
            AbstractDsElement.elementServices.createChildGroupDescription(
                                "incidentTestActivationAlert",
                                FeatureCategory.CONFIG,
                                "IncidentTestActivationAlertElem",
                                true,
                                1,
                                1,
                                false,
                                19,
                                59,
                                dsElementClass == null ? (dsElementClass = 
                                    classForName("com.siemens.fsp.epos.ds.DsElement")) :
                                    dsElementClass,
                                AbstractDsElement.elementServices.getFeatureCodecChildGroup())
           
        };
        // commands
        CommandInfo[] commandInfos = {
                CommandPoolImpl.rqActivateAlert,
                CommandPoolImpl.rqDeactivate,
                CommandPoolImpl.rqOff,
                CommandPoolImpl.rqOn,
                CommandPoolImpl.rqRemoveDevice,
                CommandPoolImpl.rqSetCustomerText
        };

        //
        // Inherit the properties and references from the super types
        //
        // properties
        PropertyDescription[] fatherProperties = 
            ChannelLogSounderEaElem
            .elementTypeDescription().getPropertyList();
        // This type declares no own properties, so the new list is a plain copy of the inherited
        // list. Its length is father + 0, and the counts used in initArrays describe the storage
        // for that combined list.
        PropertyDescription[] newPropertyList = 
            new PropertyDescription[fatherProperties.length+
                                    propertyList.length];
        System.arraycopy(
            fatherProperties,
            0,
            newPropertyList,
            0,
            fatherProperties.length);
        // This copies nothing while propertyList is empty. It is kept so that own properties added
        // later land after the inherited ones.
        System.arraycopy(
            propertyList,
            0,
            newPropertyList,
            fatherProperties.length,
            propertyList.length);
        
        // references
        ReferenceDescription[] fatherReferences = 
            ChannelLogSounderEaElem
            .elementTypeDescription().getReferenceList();
        // One own reference replaces the inherited reference at index 0 rather than being
        // appended, so the size is father + own - overwritten. For example, with 1 inherited
        // reference, 1 own and 1 overwritten, the result is 1 + 1 - 1 = 1, which matches
        // REFERENCES_COUNT.
        List newReferences =
            AbstractDsElement.copyFeatureList(
                fatherReferences,
                referenceList,
                overwrittenReferenceIndexList,
                fatherReferences.length +
                referenceList.length -
                overwrittenReferenceIndexList.length);
        // The array passed to toArray is sized by the same formula as the list above. If the two
        // sizes ever differ, the array returned is not the one that was allocated here.
        ReferenceDescription[] newReferenceList = 
            (ReferenceDescription[])newReferences.toArray(
                new ReferenceDescription[
                    fatherReferences.length +
                    referenceList.length -
                    overwrittenReferenceIndexList.length]);
        ChildGroupDescription[] fatherChildGroups = 
            ChannelLogSounderEaElem
            .elementTypeDescription().getChildGroupList();
        // The combined child-group list is the inherited groups followed by the five own groups.
        // The own groups carry positions 15 to 19 and CHILD_GROUPS_COUNT is 20, which only hold
        // together if the super type contributes exactly 15 groups (15 + 5 = 20). Adding or
        // removing a group on either side means changing the childGroup_ constants, the getSingle
        // indices and the description indices together.
        ChildGroupDescription[] newChildGroupList = 
            new ChildGroupDescription[fatherChildGroups.length+
                                    childGroupList.length];
        System.arraycopy(
            fatherChildGroups,
            0,
            newChildGroupList,
            0,
            fatherChildGroups.length);
        // The own groups go after the inherited ones, so their indices in the combined list start
        // at fatherChildGroups.length.
        System.arraycopy(
            childGroupList,
            0,
            newChildGroupList,
            fatherChildGroups.length,
            childGroupList.length);
        
        // Create the element type description
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.SOUNDER_ALERT,
                "ChannelLogSounderAlertElem",
                false, 
                62);
    }

    /**
     * Initializes the arrays of the AbstractDsElement.featureArray for the
     * properties, child groups and references of this element.
     */
    private void initArrays() {
        // These array sizes must match the layout described by the type description. Property
        // slots are addressed by index, so a count that is too small fails as soon as a higher
        // slot is accessed.
        featureArray.intProperties = 
            new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = 
            new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = 
            new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = 
            new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = 
            new Object[OBJECT_PROPERTIES_COUNT];

        // The size 20 must cover the highest child-group index used by the getters, which is 19. A
        // smaller list would make getSingle(19) and the related add and remove calls fail.
        featureArray.childGroupList = 
            createList(CHILD_GROUPS_COUNT);
        // The size is 1 because the only reference overwrites the inherited one at index 0 instead
        // of adding a new slot.
        featureArray.referenceList = 
            createList(REFERENCES_COUNT);

        // Derived property arrays are set up only after the own arrays exist.
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the type description of this element.
     * @return ElementTypeDescription The type description of this element
     * meta type.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // This returns the static field directly. It is non-null here because the constructor has
        // already built the description.
        return elementTypeDescription;
    }

    /**
     * Returns the type description of this element type, creating it
     * if it does not exist yet.
     * @return ElementTypeDescription The type description of this element
     * meta type.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // This is the static entry point used by the add and remove methods and by subtypes that
        // inherit this description. It builds the description on first use even if no instance has
        // been created yet.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns the type names of this type and all super types.
     * @return A copy of the array with the type names of this type and
     * all super types.
     */
    public String[] getSuperElements() {
        // A copy is returned so that callers cannot modify the shared static array of type names.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(
            superElements,
            0,
            arrayToReturn,
            0,
            superElements.length);
        return arrayToReturn;
    }

    /**
     * Returns the single child of child group incidentActiveAlert.
     * @return The child of child group incidentActiveAlert.
     */
    public IncidentActiveAlertElem getIncidentActiveAlert() {
        // Index 15 is childGroup_incidentActiveAlert. The group is described with a minimum and
        // maximum of 1, which is why a single child is read. The cast fails if the slot holds an
        // element of another type.
        return (IncidentActiveAlertElem)
            featureArray.childGroupList.getSingle(childGroup_incidentActiveAlert);
    }
    
    /**
     * Returns the single child of child group incidentFaultExternalAi.
     * @return The child of child group incidentFaultExternalAi.
     */
    public IncidentFaultExternalAiElem getIncidentFaultExternalAi() {
        // Index 16 is childGroup_incidentFaultExternalAi.
        return (IncidentFaultExternalAiElem)
            featureArray.childGroupList.getSingle(childGroup_incidentFaultExternalAi);
    }
    
    /**
     * Returns the single child of child group incidentFaultOpenLine.
     * @return The child of child group incidentFaultOpenLine.
     */
    public IncidentFaultOpenLineElem getIncidentFaultOpenLine() {
        // Index 17 is childGroup_incidentFaultOpenLine.
        return (IncidentFaultOpenLineElem)
            featureArray.childGroupList.getSingle(childGroup_incidentFaultOpenLine);
    }
    
    /**
     * Returns the single child of child group incidentFaultShortCircuit.
     * @return The child of child group incidentFaultShortCircuit.
     */
    public IncidentFaultShortCircuitElem getIncidentFaultShortCircuit() {
        // Index 18 is childGroup_incidentFaultShortCircuit.
        return (IncidentFaultShortCircuitElem)
            featureArray.childGroupList.getSingle(childGroup_incidentFaultShortCircuit);
    }
    
    /**
     * Returns the single child of child group incidentTestActivationAlert.
     * @return The child of child group incidentTestActivationAlert.
     */
    public IncidentTestActivationAlertElem getIncidentTestActivationAlert() {
        // Index 19 is childGroup_incidentTestActivationAlert.
        return (IncidentTestActivationAlertElem)
            featureArray.childGroupList.getSingle(childGroup_incidentTestActivationAlert);
    }
    
    /**
     * Adds a element to the incidentActiveAlert child group.
     * @param child The element to add.
     * @return The result of <tt>addChild</tt> for this child group.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentActiveAlert(IncidentActiveAlertElem child) 
        throws
        ClassCastException,
        IllegalArgumentException,
        NotInConfigurationModeException {
        // The description is fetched through the static accessor, so the group description at
        // index 15 is the one built in createElementTypeDescription. It declares the exceptions
        // listed above, including NotInConfigurationModeException.
        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveAlert));
    }
    
    /**
     * Removes a Element from the incidentActiveAlert child group.
     * @param child The element to remove.
     * @return The result of <tt>removeChild</tt> for this child group.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentActiveAlert(IncidentActiveAlertElem child) 
        throws
        ClassCastException,
        IllegalArgumentException,
        NotInConfigurationModeException {
        // This must use the same group description index (15) as the matching add method, or the
        // child is removed from a different group.
        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveAlert)
        );
    }
    
    /**
     * Adds a element to the incidentFaultExternalAi child group.
     * @param child The element to add.
     * @return The result of <tt>addChild</tt> for this child group.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentFaultExternalAi(IncidentFaultExternalAiElem child) 
        throws
        ClassCastException,
        IllegalArgumentException,
        NotInConfigurationModeException {
        // Group 16 is used here and must stay in step with getIncidentFaultExternalAi.
        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExternalAi));
    }
    
    /**
     * Removes a Element from the incidentFaultExternalAi child group.
     * @param child The element to remove.
     * @return The result of <tt>removeChild</tt> for this child group.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentFaultExternalAi(IncidentFaultExternalAiElem child) 
        throws
        ClassCastException,
        IllegalArgumentException,
        NotInConfigurationModeException {
        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExternalAi)
        );
    }
    
    /**
     * Adds a element to the incidentFaultOpenLine child group.
     * @param child The element to add.
     * @return The result of <tt>addChild</tt> for this child group.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentFaultOpenLine(IncidentFaultOpenLineElem child) 
        throws
        ClassCastException,
        IllegalArgumentException,
        NotInConfigurationModeException {
        // Group 17 is used here and must stay in step with getIncidentFaultOpenLine.
        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine));
    }
    
    /**
     * Removes a Element from the incidentFaultOpenLine child group.
     * @param child The element to remove.
     * @return The result of <tt>removeChild</tt> for this child group.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentFaultOpenLine(IncidentFaultOpenLineElem child) 
        throws
        ClassCastException,
        IllegalArgumentException,
        NotInConfigurationModeException {
        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine)
        );
    }

    /**
     * Adds a element to the incidentFaultShortCircuit child group.
     * @param child The element to add.
     * @return The result of <tt>addChild</tt> for this child group.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentFaultShortCircuit(IncidentFaultShortCircuitElem child) 
        throws
        ClassCastException,
        IllegalArgumentException,
        NotInConfigurationModeException {
        // Group 18 is used here and must stay in step with getIncidentFaultShortCircuit.
        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
    }
    
    /**
     * Removes a Element from the incidentFaultShortCircuit child group.
     * @param child The element to remove.
     * @return The result of <tt>removeChild</tt> for this child group.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentFaultShortCircuit(IncidentFaultShortCircuitElem child) 
        throws
        ClassCastException,
        IllegalArgumentException,
        NotInConfigurationModeException {
        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit)
        );
    }
    
    /**
     * Adds a element to the incidentTestActivationAlert child group.
     * @param child The element to add.
     * @return The result of <tt>addChild</tt> for this child group.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentTestActivationAlert(IncidentTestActivationAlertElem child) 
        throws
        ClassCastException,
        IllegalArgumentException,
        NotInConfigurationModeException {
        // Group 19 is used here and must stay in step with getIncidentTestActivationAlert.
        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationAlert));
    }
    
    /**
     * Removes a Element from the incidentTestActivationAlert child group.
     * @param child The element to remove.
     * @return The result of <tt>removeChild</tt> for this child group.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentTestActivationAlert(IncidentTestActivationAlertElem child) 
        throws
        ClassCastException,
        IllegalArgumentException,
        NotInConfigurationModeException {
        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationAlert)
        );
    }

    /**
     * Definition of the commands which can be directed to elements of this type.
     */
    public static interface Commands extends
        ChannelLogSounderEaElem.Commands, 
        DiagnosticExternalAiInterface.Commands {
        
        /**
         * This re-exposes the shared command constant under this type's Commands interface. It
         * matches rqActivateAlert in the command list of the description.
         */
        public final static Command RQACTIVATEALERT = Command.RQACTIVATEALERT;
        
        /**
         * This matches rqDeactivate in the command list of the description.
         */
        public final static Command RQDEACTIVATE = Command.RQDEACTIVATE;
        
    } // interface

    /**
     * Helper method for <code>class.forName(...)</code>.
     * @param  className the name of the class to get
     * @return the <code>Class</code> instance
     */
    static Class classForName(String className) {
        try {
            // This is called inside array initialiser expressions, where a checked exception
            // cannot be thrown, so the lookup must not declare one.
            return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            // A missing class becomes an Error carrying the original message. This aborts building
            // the type description instead of leaving dsElementClass null.
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
} // element
