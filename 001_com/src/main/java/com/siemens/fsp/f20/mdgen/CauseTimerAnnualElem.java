/*
 * Defines the annual timer cause as a configuration element that adds an enum property,
 * activationMonth, to those inherited from CauseTimerBaseElem. Its static type description is
 * created lazily, on the first construction or the first call to elementTypeDescription(), by
 * appending the new property after the parent's lists. Each public constructor runs the protected
 * constructor to ensure the description exists and sizes the feature arrays in initArrays. It then
 * fills them from a map or a decode buffer, or not at all. getActivationMonth reads the stored
 * month directly from those arrays.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.il.MonthEnum;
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
 * Annual timer cause element.
 */
public class CauseTimerAnnualElem extends CauseTimerBaseElem {

    /**
     * Adds no commands; it reuses CauseTimerBaseElem's command set under this class's name.
     */
    public static interface Commands extends CauseTimerBaseElem.Commands {}

    /**
     * Sizes for initArrays; the 9 object slots run from 0 to 8, ending exactly at
     * OBJECT_activationMonth.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 9;

    /**
     * Index to property activationMonth.
     */
    protected final static int OBJECT_activationMonth = 8;

    /**
     * No child groups of its own are declared, so these two slots are for the inherited ones; no
     * reference count is defined, and initArrays leaves referenceList unchanged.
     */
    private static final int CHILD_GROUPS_COUNT = 2;

    /**
     * Own name first, then the six ancestors in alphabetical order.
     */
    private static final String[] superElements = {
            "CauseTimerAnnualElem", "ApplicationObjectInterface", "CauseTimerBaseElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};

    /**
     * Null until createElementTypeDescription sets it; each reader checks for null before building
     * it.
     */
    private static ElementTypeDescription elementTypeDescription = null;





    /**
     * Parent setup runs first, then the shared description is built on first use.
     */
    protected CauseTimerAnnualElem(DsElementInitializerObject dsElementInitializerObject) {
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
    public CauseTimerAnnualElem(Map propertiesAndReferences) throws QuickletException {
        // initArrays has to run before setFields so the values go into arrays sized for this
        // class.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same order: the arrays are sized first, then decode fills them.
     */
    public CauseTimerAnnualElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Constructor with no parameters to instantiate object without any fields initialized.
     * This means, no content specified.
     * @exception QuickletException
     */
    public CauseTimerAnnualElem() throws QuickletException {
        // No values are given, so slots keep Java defaults unless initDerivedPropertiesArrays sets
        // them.
        this(dsElementInitializerObject);
        initArrays();
    }



    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try {
            // activationMonth is an ENUM config property at object index 8; MonthEnum is resolved
            // by name and cached in monthEnumClass, and JANUARY is passed as the last argument.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                                                 "activationMonth",
                                                 ElementPropertyType.ENUM ,
                                                 FeatureCategory.CONFIG ,
                                                 false ,
                                                 false ,
                                                 1 ,
                                                 1 ,
                                                 false ,
                                                 OBJECT_activationMonth,
                                                 13,
                                                 monthEnumClass == null? (monthEnumClass=classForName("com.siemens.fsp.epos.il.MonthEnum")): monthEnumClass ,
                                                 elementServices.getFeatureCodecEnum() ,
                                                 MonthEnum.JANUARY);
        } catch (RuntimeException runTimeException) {
            // A failure is logged at ERROR with this class's name and rethrown, stopping before
            // any merge with a null entry; a NoClassDefFoundError from classForName is an Error
            // and is not caught here.
            String msg = AbstractDsElement.getErrorMessage (AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                  new String[] {"CauseTimerAnnualElem"},
                                                  runTimeException);

            AbstractDsElement.log.logp(Level.ERROR,
                                 "CauseTimerAnnualElem",
                                 "static()",
                                 msg.toString());
            throw new RuntimeException(msg);
        }
        CommandInfo commandInfos[] = {CommandPoolImpl.rqSetCustomerText};
        /*
         * append the elements of the father classes to this new list
         */
        PropertyDescription[] fatherProperties = CauseTimerBaseElem.elementTypeDescription().getPropertyList();
        // Example: 12 parent properties give 13 merged entries, with activationMonth at position
        // 12.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length +
                                                          propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = CauseTimerBaseElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                                                         referenceList.length];
        // The own reference and child-group lists are empty, so these merges copy the parent's
        // lists.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = CauseTimerBaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                                                         childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Registers the merged lists under discipline FIRE and category CAUSE_FIRE.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList ,
            newReferenceList ,
            newChildGroupList ,
            commandInfos ,
            Discipline.FIRE ,
            ElementCategory.CAUSE_FIRE,
            "CauseTimerAnnualElem" ,
            false ,
            17 );
    }

    /**
     * Replaces the feature containers with fresh ones and discards held values, so only
     * constructors call it.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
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
        // Returns a copy so the shared array stays unchanged.
        String arrayToReturn[] = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    public MonthEnum getActivationMonth() {
        // Null while slot 8 is unset; a value of another type stored there raises a
        // ClassCastException.
        return (MonthEnum)(featureArray.objectProperties[OBJECT_activationMonth]);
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
     * Shared cache for the MonthEnum class, filled on first use by createElementTypeDescription.
     */
    static Class monthEnumClass;

}
