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
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/** 
 *    Class that implements the element CauseIncidentNacSecondStageElem.
 */
public class CauseIncidentNacSecondStageElem extends CauseIncidentNacBaseElem{

    /**
     * The number of the properties of type int.
     */
    private static final int INT_PROPERTIES_COUNT = 3;

    /**
     * The number of the properties of type long.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;

    /**
     * The number of the properties of type Object.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 8;

    /**
     * The number of the child groups of this element.
     */
    private static final int CHILD_GROUPS_COUNT = 2;

    /**
     * The number of the references that are on the element.
     */
    private static final int REFERENCES_COUNT = 1;
    /**
     *     The names of this element and of all its super elements.
     * Entry 0 is the name of this element.
     */
    private static final String[] superElements = {
        /* 0 */"CauseIncidentNacSecondStageElem",
        /* 1 */"ApplicationObjectInterface",
        /* 2 */"CauseIncidentElem",
        /* 3 */"CauseIncidentNacBaseElem",
        /* 4 */"ConfigurationAppendixableInterface",
        /* 5 */"EposElement",
        /* 6 */"FC20Element",
        /* 7 */"ReferenceableInterface"
    };
    /**
     * The elementTypeDescription of CauseIncidentNacSecondStageElem.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /** 
     *    This constructor has to be used to generate an element
     *via the ElementInitliazerObject.
     */
    protected CauseIncidentNacSecondStageElem(DsElementInitializerObject dsElementInitializerObject) {
        // The type description is shared by every instance and built once, on the first
        // construction that finds it still null.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    } // end of constructor

    /** 
     *    This constructor takes a map of properties and sets the map values on the properties.
     */
    public CauseIncidentNacSecondStageElem(Map propertiesAndReferences) throws QuickletException {
        // Delegating to the initializer constructor first ensures the type description exists
        // before the arrays are sized and the map values are applied.
        this(dsElementInitializerObject);
        initArrays();
        // The arrays must already be allocated here, because setting fields writes into the slots
        // created by initArrays.
        setFields(propertiesAndReferences);
    } // end of constructor

    /** 
     *    This constructor is needed for the element coder. It is used to decode the
     *given DecodeData buffer.
     */
    public CauseIncidentNacSecondStageElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // Decoding fills the freshly allocated arrays, so initArrays has to run first or the
        // decoded values would have no slots to land in.
        decode(buffer);
    } // end of constructor

    /** 
     *    This constructor creates an empty element and initializes its
     *specialized part.
     */
    public CauseIncidentNacSecondStageElem() throws QuickletException {
        this(dsElementInitializerObject);
        // Without this call an empty element would keep the superclass arrays, rather than ones
        // sized for this element type.
        initArrays();
    } // end of constructor

    /**
     * Cached on first use by the ternary below, so the class is looked up by name only once.
     */
    static Class irIndicationClass;

    private static void createElementTypeDescription() {

        PropertyDescription properties[] = null;
        ReferenceDescription references[] = null;
        ChildGroupDescription childGroups[] = null;
        CommandInfo commands[] = null;
        // Index 0 of this element's own properties replaces an inherited property, so the merged
        // list is one shorter than the two lists combined.
        int[] overwrittenPropertyIndexList = {0};

        /*****************************************************************
         * Constructor of the properties for this element.                *
         ******************************************************************/


        properties = new PropertyDescription[1];
        childGroups = new ChildGroupDescription[0];
        references = new ReferenceDescription[0];

        /*****************************************************************
         * Initialize property indications.                      *
         *****************************************************************/


        try {
            // Differs from the sibling elements only in its default indication set, which here is
            // the single value GLOBAL_ALARMING; the other arguments are passed through unchanged.
            properties[0] = elementServices.createPropertyDescription("indications",
                                                                     ElementPropertyType.ENUM,
                                                                     FeatureCategory.CONFIG,
                                                                     false,
                                                                     true,
            0,
            2,
            true,
            7,
            11,
            (irIndicationClass == null ? (irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass),
            elementServices.getFeatureCodecEnum(),
            new IRIndication[] {IRIndication.GLOBAL_ALARMING}
                                                                     );

        } catch (RuntimeException e) {

            // A failed property description is logged and rethrown, so the type description stays
            // null and the next lookup retries the build.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                         new String[] { "CauseIncidentNacSecondStageElem"},
                                         e);
            log.logp(Level.ERROR, "CauseIncidentNacSecondStageElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        /*****************************************************************
         * merge with father's properties, references and childGroups    *
         *****************************************************************/



        commands = new CommandInfo[]{
            CommandPoolImpl.rqSetCustomerText
        };

        // The parent's description is fetched, and built on demand if needed, before this type's
        // lists are merged on top of it.
        PropertyDescription[] fatherProperties = CauseIncidentNacBaseElem.elementTypeDescription().getPropertyList();

        // Example: with 10 inherited properties, 1 own property and 1 overwritten index, the
        // merged list holds 10 + 1 - 1 = 10 entries.
        List newPropertys = copyFeatureList(fatherProperties, properties, overwrittenPropertyIndexList, fatherProperties.length + properties.length - overwrittenPropertyIndexList.length);

        // The target array has the same computed length as the size passed to copyFeatureList, so
        // toArray fills it exactly.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + properties.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = CauseIncidentNacBaseElem.elementTypeDescription().getReferenceList();
        // This element adds no references, so the merged list has the parent's length and the
        // second copy moves nothing.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + references.length];
        //copy references of father an this references
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(references, 0, newReferenceList, fatherReferences.length, references.length);

        ChildGroupDescription[] fatherChildGroups = CauseIncidentNacBaseElem.elementTypeDescription().getChildGroupList();
        // This element adds no child groups, so the merged list equals the parent's.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroups.length];
        //copy childgroups of father an this childgroups
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroups, 0, newChildGroupList, fatherChildGroups.length, childGroups.length);

        // The description is assigned only after every merge step has succeeded, so it is never
        // left half built.
        elementTypeDescription =
            elementServices.
            createElementTypeDescription(newPropertyList,
                                         newReferenceList,
                                         newChildGroupList,
                                         commands,
                                         Discipline.FIRE,
                                         ElementCategory.CAUSE_SOUNDER,
                                         "CauseIncidentNacSecondStageElem",
                                         false,
                                         18);
    } // end of createElementTypeDescription

    /** 
     *    This method inits the feature arrays and the derived properties arrays.
     */
    private void initArrays() {
        // for properties
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        // These sizes must match the counts the type description implies; an index past them
        // raises ArrayIndexOutOfBoundsException.
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // for child groups and references
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Runs last because derived property arrays may rely on the feature arrays allocated
        // above.
        initDerivedPropertiesArrays();
    }

    /**
     *   This method returns, the ElementTypeDescription of the CauseIncidentNacSecondStageElem object element type,
     * which describes the object of this class CauseIncidentNacSecondStageElem.
     *@return the element type description
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Every instance returns the same static description.
        return this.elementTypeDescription;
    } // end of getElementTypeDescription

    /**
     *   This method returns the static ElementTypeDescription of the CauseIncidentNacSecondStageElem object element type,
     * which describes the object of this class CauseIncidentNacSecondStageElem.
     *@return the element type description
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazy build with no synchronization, so two threads arriving at once can each build a
        // description and the later assignment wins.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    } // end of elementTypeDescription

    /**
     *        This public method returns the names of this element and its super elements.
     *@return A copy of the super element names.
     */
    public String[] getSuperElements() {
        // A copy is returned so callers cannot alter the shared name table; entry 0 is always this
        // element's name.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    } // end of getSuperElements


       /** 
         *   The type specific interface definitions.
         */   
         public interface Commands extends CauseIncidentNacBaseElem.Commands
       { 
              
       }

              /** 
     *   Loads a class under a given name.
     *@return The loaded class.
     *@throws NoClassDefFoundError If the class cannot be loaded.
     *@param className The name of the class to be loaded.
     */
    static Class loadClass(String className) {
        try {
            // A missing class becomes NoClassDefFoundError, which passes through the
            // RuntimeException handler around the property setup.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
} // end of class
