package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Element type definition for an incident of type IncidentFaultShortCircuit.
 */
@SuppressWarnings("all")
public class IncidentFaultShortCircuitElem extends IncidentElem 
{

    /** Number of Boolean properties of this Element Type. */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /** Number of Object properties of this Element Type. */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /** Interface for this element type's commands. */
    public static interface Commands extends com.siemens.fsp.f20.mdgen.IncidentElem.Commands
    {
    }

    /** The element type description of this element type. */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Constructor for a new element of the type IncidentFaultShortCircuit.
     * Constructor needed by QuickStep.
     * @param initObject An object containing the central objects that an element takes care of.
     */
    protected IncidentFaultShortCircuitElem(DsElementInitializerObject initObject)
    {
        // The superclass constructor runs first, so any state it sets up exists before the type
        // description is built.
        super(initObject);
        // The description is built once and kept in a static field, so every element of this type
        // shares it; the check has no locking.
        if (IncidentFaultShortCircuitElem.elementTypeDescription == null)
        {
            IncidentFaultShortCircuitElem.createElementTypeDescription();
        }

    }

    /**
     * Constructor for a new element of the type IncidentFaultShortCircuit. 
     * A Map must be passed which sets the initial values of the property features.
     * The Map has the form <Key, Object> with the key the local name of the property 
     * or reference and the second parameter is a value or a Dms namespace for properties.
     * @param initKeyPairs A descriptive data structure for initializing the properties and 
     * references of the element (<String, Object>).
     * @throws QuickletException if properties could not be set
     */
    public IncidentFaultShortCircuitElem(Map initKeyPairs) throws QuickletException
    {
        // Each public constructor goes through the protected one first, so the type description
        // exists before the arrays are sized and fields are set.
        this(AbstractDsElement.dsElementInitializerObject);
        // The feature arrays must exist before setFields writes values into them.
        this.initArrays();
        // Fails with a QuickletException if a property in the map cannot be set.
        this.setFields(initKeyPairs);

    }

    /**
     * Constructor for a new element of the type IncidentFaultShortCircuit. 
     * Takes a DecodeData class as value parameter, all values are read from 
     * this buffer.
     * @param values A buffer holding the feature field information of the element.
     * @throws QuickletException in case an error occurs during element initialization.
     */
    public IncidentFaultShortCircuitElem(DecodeData values) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must be allocated before decode fills them from the buffer.
        this.initArrays();
        // Values are read from the buffer into the feature arrays allocated just above.
        this.decode(values);

    }

    /**
     * Constructor for a new element of the type IncidentFaultShortCircuit
     * with unset properties.
     * @throws QuickletException in case an error occurs during element initialization.
     */
    public IncidentFaultShortCircuitElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // Properties stay unset; only storage is allocated.
        this.initArrays();
    }

    /**
     * Internal method for defining the element's structure. It initializes 
     * the <tt>static</tt> property <tt>elementTypeDescription</tt>, which
     * refers to an object that contains the data elements 
     * of the informations given in the DMS.
     */
    private static void createElementTypeDescription()
    {
        PropertyDescription[] properties;
        ReferenceDescription[] references;
        ChildGroupDescription[] childGroups;

        // Only the two redefined properties are listed here, so the array is sized by the boolean
        // count, which is 2.
        properties = new PropertyDescription[IncidentFaultShortCircuitElem.BOOLEAN_PROPERTIES_COUNT];
        // This type adds no references or child groups of its own, so these arrays are empty and
        // the merges below copy only the parent's entries.
        references = new ReferenceDescription[0];
        childGroups = new ChildGroupDescription[0];

        // handling of overwritten properties
        int[] overwrittenPropertyNrs =
        {
            0,
            1
        };

        /*************************************************************
         * general properties of IncidentFaultShortCircuit
         *************************************************************/

        // startindex for the feature ids
        int startFeatureIdx = 0;

        try {
            // Feature index startFeatureIdx + 2 is 2. The class is looked up only on first use and
            // then cached in the static field. The default is EventCategory.FAULT_OTHER.
            properties[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY,  FeatureCategory.CONFIG, false, false, 1, 1, false, startFeatureIdx + 2, 6, (eventCategoryClass != null ? eventCategoryClass : (eventCategoryClass = classForName ("com.siemens.fsp.epos.tl.EventCategory"))), elementServices.getFeatureCodecEventCategory(), EventCategory.FAULT_OTHER);
            // Feature index startFeatureIdx + 3 is 3. The default text id is what sets this type
            // apart from its sibling fault types.
            properties[1] = elementServices.createPropertyDescription("eventText",  ElementPropertyType.TEXTID,  FeatureCategory.CONFIG, false, true, 1, 1, false, startFeatureIdx + 3, 7, (stringClass != null ? stringClass : (stringClass = classForName ("java.lang.String"))), elementServices.getFeatureCodecString(), "incidents.FaultOtherShortCircuit");
            } 
        catch (RuntimeException ex)
        {
            // Any runtime failure while describing the properties is logged and rethrown, so a
            // type with a partial description is never stored.
            String errMsg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentFaultShortCircuitElem" }, ex);
            log.logp(Level.ERROR, "IncidentFaultShortCircuitElem", "static()", errMsg.toString());
            throw new RuntimeException (errMsg);
            }

        // No commands of its own.
        CommandInfo[] commands = new CommandInfo[0];

        // combine the property-arrays with the ones inherited from father type
        List prop = null;

        // The parent's description is built first if needed, so the merged list starts from the
        // inherited properties.
        PropertyDescription[] tmpProperties = com.siemens.fsp.f20.mdgen.IncidentElem.elementTypeDescription().getPropertyList();

        // The merged size is parent + own − overwritten. For example, a parent with N properties
        // gives N + 2 − 2 = N, because both own entries replace inherited slots.
        prop = copyFeatureList (tmpProperties, properties, overwrittenPropertyNrs, tmpProperties.length + properties.length - overwrittenPropertyNrs.length);
        // The target array has the same computed length, so toArray fills it exactly.
        properties = (PropertyDescription[])prop.toArray (new PropertyDescription[tmpProperties.length + properties.length - overwrittenPropertyNrs.length]);

        // make an array with all references from this element type and all its inherited element types
        ReferenceDescription[] tmpReferences = com.siemens.fsp.f20.mdgen.IncidentElem.elementTypeDescription().getReferenceList();

        // The parent's references come first, followed by this type's own, which here are none.
        ReferenceDescription[] tmpAllReferences = new ReferenceDescription[tmpReferences.length + references.length];
        System.arraycopy(tmpReferences, 0, tmpAllReferences, 0, tmpReferences.length);
        System.arraycopy(references, 0, tmpAllReferences, tmpReferences.length, references.length);

        // make an array with all childgroups from this element type and all its inherited element types
        ChildGroupDescription[] tmpChildGroups = com.siemens.fsp.f20.mdgen.IncidentElem.elementTypeDescription().getChildGroupList();
        // The parent's child groups come first, followed by this type's own, which here are none.
        ChildGroupDescription[] tmpAllChildGroups = new ChildGroupDescription [tmpChildGroups.length + childGroups.length];
        System.arraycopy (tmpChildGroups, 0, tmpAllChildGroups, 0, tmpChildGroups.length);
        System.arraycopy (childGroups, 0, tmpAllChildGroups, tmpChildGroups.length, childGroups.length);

        // The assignment happens only after everything above succeeds, so a failure leaves the
        // field null and a later call tries again.
        IncidentFaultShortCircuitElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(  properties, 
                                                                                                                    tmpAllReferences, 
                                                                                                                    tmpAllChildGroups, 
                                                                                                                    commands, 
                                                                                                                    Discipline.FIRE, 
                                                                                                                    ElementCategory.UNDEFINED, 
                                                                                                                    "IncidentFaultShortCircuitElem", 
                                                                                                                     true, 
                                                                                                                    8);

       }

    /**
     * Creates an array storing all property features of the element's type.
     */
    private void initArrays()
    {
        // Two boolean slots and four object slots are allocated for this type's feature values.
        this.featureArray.booleanProperties = new boolean[IncidentFaultShortCircuitElem.BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Called after the own arrays exist, so derived arrays can rely on them.
        this.initDerivedPropertiesArrays();
    }


    /**
     * Returns the element descriptor for this object.
     * The Element describer holds all information about the structure and 
     * services of this object.
     * @return An object containing all information about this element.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns null if no constructor or static accessor has run yet.
        return IncidentFaultShortCircuitElem.elementTypeDescription;
    }

    /**
     * Returns the element descriptor for elements of this type, creating it on first use.
     * The Element describer holds all information about the structure and 
     * services of objects of this type.
     * @return An object containing all information about this element.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lazy creation lets other types ask for this description before any instance exists.
        if (IncidentFaultShortCircuitElem.elementTypeDescription == null)
        {
            IncidentFaultShortCircuitElem.createElementTypeDescription();
        }
        return IncidentFaultShortCircuitElem.elementTypeDescription;
    }


    /** Elements of this type can be shared. */
    public boolean isShareable ()
    {
        return true;
    }

    /**
     * Class objects are cached after the first lookup by classForName.
     */
    static java.lang.Class stringClass;
    static java.lang.Class eventCategoryClass;

    static java.lang.Class classForName(String name)
    {
        try
        {
            return Class.forName(name);

        } catch (ClassNotFoundException e)
        {
            // A missing class becomes an Error rather than a checked exception, so it escapes the
            // RuntimeException catch in createElementTypeDescription.
            throw new NoClassDefFoundError(e.getMessage());          
        }

    }

}
