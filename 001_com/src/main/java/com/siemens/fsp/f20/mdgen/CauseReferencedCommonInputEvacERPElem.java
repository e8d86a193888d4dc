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
 *     Element class representing Cause referenced common input for ERP.
 * </p>
 */
public class CauseReferencedCommonInputEvacERPElem extends CauseReferencedCommonInputElem  implements TcActivationDelayableCauseEvacInterface {

    /**
     * The parent's counts plus one object slot for usageTc, giving eight object slots.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 8;
    /**
     * This is the first object slot after the parent's 0 to 6; it must equal the slot passed to
     * the usageTc description.
     */
    protected static final int OBJECT_usageTc = 7;
    private static final int CHILD_GROUPS_COUNT = 4;
    private static final int REFERENCES_COUNT = 1;
    /**
     * This element's name comes first, then the inherited names alphabetically, including the Evac
     * interface this class implements.
     */
    private static final String[] superElements = new String[]{"CauseReferencedCommonInputEvacERPElem"
        , "ApplicationObjectInterface"
        , "CauseReferencedCommonInputElem"
        , "ConfigurationAppendixableInterface"
        , "EposElement"
        , "FC20Element"
        , "ReferenceableInterface"
        , "TcActivationDelayableCauseEvacInterface"
        , "TcActivationDelayableCauseInterface"};

    /**
     * This description belongs to this class alone; it is built lazily from the parent's.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    // cached class object of CauseTcEnum, loaded on first use
    static Class causeTcEnumClass;
    /**
     * Constructor calling proper super class constructor.
     * @param dsElementInitializerObject DS information like ElementInfo for this element.
     */
    protected CauseReferencedCommonInputEvacERPElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent's constructor runs first and ensures the parent's description exists before
        // this one is merged from it.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }


    /**
     * Constructor to assign (set) all properties, references and children at once.
     * @param propertiesAndReferences container object which contains the homogeneous set of properties (name-value-pairs).
     * @throws QuickletException is thrown if children are instantiated or settings are made.
     */
    public CauseReferencedCommonInputEvacERPElem(Map propertiesAndReferences) throws com.siemens.fsp.quickstep.loader.QuickletException {
        // Arrays are sized for this subclass before setFields fills them.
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
    public CauseReferencedCommonInputEvacERPElem(DecodeData buffer) throws com.siemens.fsp.quickstep.loader.QuickletException {
        // initArrays runs before decode so the decoded values have arrays to land in.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }


    /**
     * Constructor to create individual instance.
     * @throws QuickletException is thrown if children are instantiated.
     */
    public CauseReferencedCommonInputEvacERPElem() throws com.siemens.fsp.quickstep.loader.QuickletException   {
        // This gives an instance whose slots hold defaults until assigned.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }



    /**
     * This adds only usageTc to the parent's lists; references and child groups are inherited
     * unchanged.
     */
    private static void createElementTypeDescription() {
        // --- create global element stuff
        PropertyDescription [] propertyList = new PropertyDescription[1];
        ReferenceDescription [] referenceList = new ReferenceDescription[0];
        ChildGroupDescription [] childGroupList = new ChildGroupDescription[0];

        // --- create properties
        try {
            // This mirrors the compartmentalisation variant but defaults usageTc to
            // TC_USED_FOR_SOUNDERS_LIGHTS_EXITS.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("usageTc", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_usageTc, 10, causeTcEnumClass == null ? causeTcEnumClass = loadClass("com.siemens.fsp.f20.mdgen.CauseTcEnum") : causeTcEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), CauseTcEnum.TC_USED_FOR_SOUNDERS_LIGHTS_EXITS);
        } catch (RuntimeException e) {
            // The failure is logged and rethrown so the description never stays half built.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"CauseReferencedCommonInputEvacERPElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "CauseReferencedCommonInputEvacERPElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // --- create commands
        CommandInfo[] commandInfos = new CommandInfo[] { com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqSetCustomerText } ;

        // --- construct total property list of element
        PropertyDescription [] fatherProperties = CauseReferencedCommonInputElem.elementTypeDescription().getPropertyList();
        // The parent's entries keep their indices, and usageTc is appended last.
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
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CAUSE_PROTECTION, "CauseReferencedCommonInputEvacERPElem", false, 17);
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
        // The constructor has already filled the description for every instance.
        return elementTypeDescription;
    }

    /**
     * Returns description of element type
     * @return element type description object
     */
    public static ElementTypeDescription elementTypeDescription() {
        // The description is built on first static access.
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
        // A copy is returned to protect the shared static list.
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
                // The value is null until usageTc is set or decoded.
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
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing enum class surfaces as an Error rather than a RuntimeException.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    /**
     * Commands and Replies of objects of class CauseReferencedCommonInputEvacERPElem.
     */
    public interface Commands extends com.siemens.fsp.f20.mdgen.CauseReferencedCommonInputElem.Commands, com.siemens.fsp.f20.mdgen.TcActivationDelayableCauseEvacInterface.Commands {

    }
}
