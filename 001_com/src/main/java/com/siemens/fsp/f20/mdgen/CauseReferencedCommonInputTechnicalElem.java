/*
 * Describes the technical alarm cause of a referenced common input as a configuration element that
 * adds one enum property, usageTc, to those inherited from CauseReferencedCommonInputElem. Its
 * static type description is built lazily, on the first construction or the first call to
 * elementTypeDescription(), by appending its own entries to the parent's lists. Each public
 * constructor first passes through the protected one, which makes sure that description exists. It
 * then sizes the feature arrays with initArrays, and only after that fills them from a map, from a
 * decode buffer, or not at all.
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
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Technical alarm cause of a referenced common input.
 */
public class CauseReferencedCommonInputTechnicalElem extends CauseReferencedCommonInputElem implements TcActivationDelayableCauseNonEvacInterface {

    /**
     * Adds no commands; it only merges the two parent command interfaces under one name.
     */
    public static interface Commands extends CauseReferencedCommonInputElem.Commands, TcActivationDelayableCauseNonEvacInterface.Commands {}

    /**
     * Array sizes used by initArrays; the 8 object slots run from 0 to 7, ending exactly at
     * OBJECT_usageTc.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 8;

    /**
     * Index to property usageTc.
     */
    protected final static int OBJECT_usageTc = 7;

    /**
     * This class declares no child groups or references of its own, so these counts serve the
     * inherited ones.
     */
    private static final int CHILD_GROUPS_COUNT = 4;

    private static final int REFERENCES_COUNT = 1;

    /**
     * Own name first, then the eight ancestor classes and interfaces in alphabetical order.
     */
    private static final String[] superElements = {
            "CauseReferencedCommonInputTechnicalElem", "ApplicationObjectInterface", "CauseReferencedCommonInputElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "TcActivationDelayableCauseInterface", "TcActivationDelayableCauseNonEvacInterface"};

    /**
     * Stays null until createElementTypeDescription assigns it; every reader checks for null
     * before building it.
     */
    private static ElementTypeDescription elementTypeDescription = null;





    /**
     * Runs the parent constructor first, then builds the shared description on first use.
     */
    protected CauseReferencedCommonInputTechnicalElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor that initializes the object from the given properties and references.
     * @param propertiesAndReferences	initial values
     * @exception QuickletException
     */
    public CauseReferencedCommonInputTechnicalElem(Map propertiesAndReferences) throws QuickletException {
        // initArrays must run before setFields so the values land in arrays sized for this class.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same order as the map constructor: sized arrays first, then decode fills them from the
     * buffer.
     */
    public CauseReferencedCommonInputTechnicalElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Constructor with no parameters to instantiate object without any fields initialized.
     * This means, no content specified.
     * @exception QuickletException
     */
    public CauseReferencedCommonInputTechnicalElem() throws QuickletException {
        // No values are supplied, so slots keep Java defaults unless initDerivedPropertiesArrays
        // sets them.
        this(dsElementInitializerObject);
        initArrays();
    }



    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try {
            // usageTc is an ENUM config property at object index 7; the CauseTcEnum class is
            // resolved by name and cached, and TC_USED is passed as the last argument.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                                                 "usageTc",
                                                 ElementPropertyType.ENUM ,
                                                 FeatureCategory.CONFIG ,
                                                 false ,
                                                 false ,
                                                 1 ,
                                                 1 ,
                                                 false ,
                                                 OBJECT_usageTc,
                                                 10,
                                                 causeTcEnumClass == null? (causeTcEnumClass=classForName("com.siemens.fsp.f20.mdgen.CauseTcEnum")): causeTcEnumClass ,
                                                 elementServices.getFeatureCodecEnum() ,
                                                 CauseTcEnum.TC_USED);
        } catch (RuntimeException runTimeException) {
            // A failure is logged at ERROR with this class's name and rethrown, so no description
            // is ever built with a null entry; a NoClassDefFoundError from classForName is an
            // Error and bypasses this handler.
            String msg = AbstractDsElement.getErrorMessage (AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                  new String[] {"CauseReferencedCommonInputTechnicalElem"},
                                                  runTimeException);

            AbstractDsElement.log.logp(Level.ERROR,
                                 "CauseReferencedCommonInputTechnicalElem",
                                 "static()",
                                 msg.toString());
            throw new RuntimeException(msg);
        }
        CommandInfo commandInfos[] = {CommandPoolImpl.rqSetCustomerText};
        /*
         * append the elements of the father classes to this new list
         */
        PropertyDescription[] fatherProperties = CauseReferencedCommonInputElem.elementTypeDescription().getPropertyList();
        // Parent entries keep their positions and usageTc is appended; for example, with 12 parent
        // properties the merged list has 13 and usageTc sits at position 12.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length +
                                                          propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = CauseReferencedCommonInputElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                                                         referenceList.length];
        // The own reference and child-group lists are empty, so these merges just copy the
        // parent's lists.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = CauseReferencedCommonInputElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                                                         childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Registers the merged lists under discipline FIRE and category CAUSE_PROTECTION.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList ,
            newReferenceList ,
            newChildGroupList ,
            commandInfos ,
            Discipline.FIRE ,
            ElementCategory.CAUSE_PROTECTION,
            "CauseReferencedCommonInputTechnicalElem" ,
            false ,
            17 );
    }

    /**
     * Replaces every feature container with a fresh one and discards any values already held, so
     * only the constructors call it.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Non-null on any instance, since construction builds it.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }


    /**
     * Return the type description of this class.
     *
     * @return	ElementTypeDescription describing this class.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy of the string array containing the names of all classes from which this
     * class is derived.
     *
     * @return String[]		array containing the names of all super classes
     */
    public String[] getSuperElements() {
        // Returns a copy so callers cannot change the shared static array.
        String arrayToReturn[] = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    public CauseTcEnum getUsageTc() {
        // Null while slot 7 is unset; a value of any other type in that slot causes a
        // ClassCastException.
        return (CauseTcEnum)(featureArray.objectProperties[OBJECT_usageTc]);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the
     * lookup can sit inside an expression.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }

    /**
     * Shared cache for the CauseTcEnum class, set on first use by createElementTypeDescription.
     */
    static Class causeTcEnumClass;

}
