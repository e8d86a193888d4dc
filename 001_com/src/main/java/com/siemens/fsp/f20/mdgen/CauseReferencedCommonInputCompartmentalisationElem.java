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

import java.util.Map;

/**
 * <p> Title:
 *     Element class representing Cause referenced common input compartmentalisation.
 * </p>
 */
public class CauseReferencedCommonInputCompartmentalisationElem extends CauseReferencedCommonInputElem  implements TcActivationDelayableCauseNonEvacInterface {

    /**
     * Sizes of the per-instance value arrays built in initArrays; they count the parent's slots
     * plus this class's own, so the object array is one larger than the parent's seven to hold
     * usageTc.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 8;
    /**
     * Slot 7 is the first free index after the parent's object slots 0 to 6; the same index is
     * passed to the usageTc property description, so the two must stay equal.
     */
    protected static final int OBJECT_usageTc = 7;
    /**
     * Four child group slots cover the parent's incidentActive and incidentFault at indices 2 and
     * 3; this class adds no groups of its own.
     */
    private static final int CHILD_GROUPS_COUNT = 4;
    private static final int REFERENCES_COUNT = 1;
    /**
     * Order matters to getSuperElements callers: this element's own name comes first, the rest
     * follow alphabetically.
     */
    private static final String[] superElements = new String[]{"CauseReferencedCommonInputCompartmentalisationElem"
        , "ApplicationObjectInterface"
        , "CauseReferencedCommonInputElem"
        , "ConfigurationAppendixableInterface"
        , "EposElement"
        , "FC20Element"
        , "ReferenceableInterface"
        , "TcActivationDelayableCauseInterface"
        , "TcActivationDelayableCauseNonEvacInterface"};

    /**
     * Shared by every instance of this exact class and built lazily; it is separate from the
     * parent's static field of the same name.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    // cached class object of CauseTcEnum, loaded on first use
    static Class causeTcEnumClass;
    /**
     * Constructor calling proper super class constructor.
     * @param dsElementInitializerObject DS information like ElementInfo for this element.
     */
    protected CauseReferencedCommonInputCompartmentalisationElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first and builds the parent's type description, which this
        // class's description then extends.
        super(dsElementInitializerObject);
        // The null check builds the description once; it is not synchronised, so two first
        // constructions at the same time may each build one, and the later assignment wins.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }


    /**
     * Constructor to assign (set) all properties, references and children at once.
     * @param propertiesAndReferences container object which contains the homogeneous set of properties (name-value-pairs).
     * @throws QuickletException is thrown if children are instantiated or settings are made.
     */
    public CauseReferencedCommonInputCompartmentalisationElem(Map propertiesAndReferences) throws com.siemens.fsp.quickstep.loader.QuickletException {
        // The shared initializer object from AbstractDsElement is used; arrays must exist before
        // setFields writes into them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }


    /**
     * Constructor to decode state (attribute values, references, containments).
     * @param buffer raw data containing encoded attribute values, references
     * and containments.
     * @throws QuickletException is thrown if children are instantiated or decoding from buffer
     * caused exceptions or the state maschine has reached a forbidden
     * state.
     */
    public CauseReferencedCommonInputCompartmentalisationElem(DecodeData buffer) throws com.siemens.fsp.quickstep.loader.QuickletException {
        // initArrays must run before decode, because decode fills the value arrays and lists that
        // it creates.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }


    /**
     * Constructor to create individual instance.
     * @throws QuickletException is thrown if children are instantiated.
     */
    public CauseReferencedCommonInputCompartmentalisationElem() throws com.siemens.fsp.quickstep.loader.QuickletException   {
        // This gives an instance whose property slots hold their array defaults until set.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }



    /**
     * This builds the combined type description: the parent's properties, references and child
     * groups first, then this class's own appended, so parent indices keep their positions.
     */
    private static void createElementTypeDescription() {
        // --- create global element stuff
        PropertyDescription [] propertyList = new PropertyDescription[1];
        // An empty list means nothing new is added, so the merged reference and child group lists
        // equal the parent's.
        ReferenceDescription [] referenceList = new ReferenceDescription[0];
        ChildGroupDescription [] childGroupList = new ChildGroupDescription[0];

        // --- create properties
        try {
            // usageTc is an enum config property stored in object slot OBJECT_usageTc and defaults
            // to TC_USED; the enum class is loaded once and cached in causeTcEnumClass.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("usageTc", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_usageTc, 10, causeTcEnumClass == null ? causeTcEnumClass = loadClass("com.siemens.fsp.f20.mdgen.CauseTcEnum") : causeTcEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), CauseTcEnum.TC_USED);
        } catch (RuntimeException e) {
            // A failure here is logged and rethrown unchecked, so the first construction or
            // description lookup fails instead of leaving the description null.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"CauseReferencedCommonInputCompartmentalisationElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "CauseReferencedCommonInputCompartmentalisationElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // --- create commands
        CommandInfo[] commandInfos = new CommandInfo[] { com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqSetCustomerText } ;

        // --- construct total property list of element
        PropertyDescription [] fatherProperties = CauseReferencedCommonInputElem.elementTypeDescription().getPropertyList();
        // Example: with three parent properties the merged array has four entries and usageTc sits
        // at index 3.
        PropertyDescription [] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // --- construct total reference list of element
        ReferenceDescription [] fatherReferences = CauseReferencedCommonInputElem.elementTypeDescription().getReferenceList();
        ReferenceDescription [] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // --- construct total child group list of element
        ChildGroupDescription [] fatherChildGroups = CauseReferencedCommonInputElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription [] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // --- create global element stuff
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CAUSE_PROTECTION, "CauseReferencedCommonInputCompartmentalisationElem", false, 17);
    }

    /**
     * Initializes arrays for property handling, i.e. creates these arrays
     */
    private void initArrays() {
        // --- create property values
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties  = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // --- create child groups
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // --- create references
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // --- create derived properties arrays, if required
        initDerivedPropertiesArrays();
    }

    /**
     * Returns description of element type
     * @return element type description object
     */
    public ElementTypeDescription getElementTypeDescription() {
        // This may return the static description directly; the constructor has already filled it
        // for any instance.
        return elementTypeDescription;
    }

    /**
     * Returns description of element type
     * @return element type description object
     */
    public static ElementTypeDescription elementTypeDescription() {
        // The description is built lazily here, so callers can read it before any instance exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns array of names of super elements
     * (including this element).
     *
     * Example: CircuitElem returns
     *          as first entry: "CircuitElem", as second: FC20Element, etc.
     * @return array of super element names starting with name of this element
     */
    public String[] getSuperElements() {
        // A copy is returned so callers cannot reorder or overwrite the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Property Getter:
     * Get the property value of property usageTc.
     * @return value of property.
     * @category Property getter
     */
        public CauseTcEnum getUsageTc()
    {
                // The value is null until usageTc is set or decoded; the cast fails if the slot
                // holds another type.
                return (CauseTcEnum)featureArray.objectProperties[OBJECT_usageTc];
    }



    /**
     * Loads the class with the given name.
     *
     * @param className fully qualified class name
     * @return the loaded class
     */
    static Class loadClass(String className) {
        try {
            // The class name is resolved with the caller's class loader and initialised on first
            // load.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is turned into an Error, so it is not caught by the RuntimeException
            // handler around the property creation.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    /**
     * Commands and Replies of objects of class CauseReferencedCommonInputCompartmentalisationElem.
     */
    public interface Commands extends com.siemens.fsp.f20.mdgen.CauseReferencedCommonInputElem.Commands, com.siemens.fsp.f20.mdgen.TcActivationDelayableCauseNonEvacInterface.Commands {

    }
}
