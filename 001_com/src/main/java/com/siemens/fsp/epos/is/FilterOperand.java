package com.siemens.fsp.epos.is;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * These constants are used to denote the Operand of each particular Filter Operation.
 * For additional information about Filter Operand see {@link IncidentFilter}.
 *
 * @see            IncidentFilter
 */
public final class FilterOperand extends Enum {

    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public int ELEMENT_TYPE_INT = 1;

    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public int ELEMENT_CATEGORY_INT = 2;

    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public int DISCIPLINE_INT = 3;

    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public int ELEMENT_ID_INT = 4;

    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public int HOST_ID_INT = 5;

    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public int EVENT_CATEGORY_INT = 6;

    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public int PROCESSING_STATE_INT = 7;

    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public int BUZZER_REQUEST_INT = 8;

    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public int REASON_STATE_INT = 9;

    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public int IRINDICATION_INT = 10;

    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public int INCIDENT_INT = 13;

    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public int PANEL_ID_INT = 14;

    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public int EVENT_HIERARCHY_INT = 15;



    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public FilterOperand ELEMENT_TYPE = new FilterOperand("ELEMENT_TYPE",ELEMENT_TYPE_INT);

    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public FilterOperand ELEMENT_CATEGORY = new FilterOperand("ELEMENT_CATEGORY",ELEMENT_CATEGORY_INT);

    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public FilterOperand DISCIPLINE = new FilterOperand("DISCIPLINE",DISCIPLINE_INT);

    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public FilterOperand ELEMENT_ID = new FilterOperand("ELEMENT_ID",ELEMENT_ID_INT);

    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public FilterOperand HOST_ID = new FilterOperand("HOST_ID",HOST_ID_INT);

    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public FilterOperand EVENT_CATEGORY = new FilterOperand("EVENT_CATEGORY",EVENT_CATEGORY_INT);

    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public FilterOperand PROCESSING_STATE = new FilterOperand("PROCESSING_STATE",PROCESSING_STATE_INT);

    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public FilterOperand BUZZER_REQUEST = new FilterOperand("BUZZER_REQUEST",BUZZER_REQUEST_INT);

    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public FilterOperand REASON_STATE = new FilterOperand("REASON_STATE",REASON_STATE_INT);

    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public FilterOperand IRINDICATION = new FilterOperand("IRINDICATION",IRINDICATION_INT);

    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public FilterOperand INCIDENT = new FilterOperand("INCIDENT",INCIDENT_INT);

    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public FilterOperand PANEL_ID = new FilterOperand("PANEL_ID",PANEL_ID_INT);

    /**
     * The following constants are used to denote the Operand of each particular Filter Operation.
     */
    final static public FilterOperand EVENT_HIERARCHY  = new FilterOperand("EVENT_HIERARCHY",EVENT_HIERARCHY_INT);



    /**
     * Creates a Filter Operand.
     *
     * @param      stringValue  external representation of a Filter Operand
     * @param      intValue  internal representation of a Filter Operand
     */
    public FilterOperand(String stringValue, int intValue) {
        // The name and the int code are both handed to the Enum base; the int code must match one
        // of the _INT constants above, or getOperandClass will reject this operand with an
        // IllegalArgumentException.
        super(stringValue,intValue);
    }


    /**
     * Lazily loaded operand classes
     */
    private static Class stringClass;
    /**
     * Each of these class fields stays null until getOperandClass first needs it. After that the
     * loaded Class is kept and reused. The fields are not volatile and there is no lock, so two
     * threads may both load the same class at the same time. That is harmless, because
     * Class.forName returns the same Class object for the same class loader.
     */
    private static Class elementCategoryClass;
    private static Class disciplineClass;
    private static Class eposObjectIdClass;
    private static Class integerClass;
    private static Class eventCategoryClass;
    private static Class processingStateClass;
    private static Class buzzerRequestClass;
    private static Class reasonStateClass;
    private static Class irIndicationClass;
    private static Class visibilityClass;
    private static Class eventHierarchyClass;

    /**
     * A Filter Operand's Class can either be a String to filter for an ELEMENT_TYPE, an
     * ElementCategory to filter for an ELEMENT_CATEGORY, a Discipline to filter for a DISCIPLINE, an
     * EposObjectId to filter for an ELEMENT_ID, an Integer to filter for a HOST_ID or an EventCategory to
     * filter for an EVENT_CATEGORY or a ProcessingState to filter for a PROCESSING_STATE.
     *
     * @return      Class representing the Filter Operand to check.
     */
    public Class getOperandClass() {
        // The switch works on the int code, not on object identity. An operand built through the
        // public constructor with a known code therefore maps the same way as the matching
        // predefined constant.
        switch(this.toInt()) {
            case ELEMENT_TYPE_INT:
                return (stringClass == null ?
                   (stringClass = loadClass("java.lang.String")) :
                    stringClass);
            case ELEMENT_CATEGORY_INT:
                return (elementCategoryClass == null ?
                   (elementCategoryClass = loadClass("com.siemens.fsp.epos.tl.ElementCategory")) :
                    elementCategoryClass);
            case DISCIPLINE_INT:
                return (disciplineClass == null ?
                   (disciplineClass = loadClass("com.siemens.fsp.epos.tl.Discipline")) :
                    disciplineClass);
            case ELEMENT_ID_INT:
                return (eposObjectIdClass == null ?
                   (eposObjectIdClass = loadClass("com.siemens.fsp.epos.tl.EposObjectId")) :
                    eposObjectIdClass);
            case HOST_ID_INT:
                return (integerClass == null ?
                   (integerClass = loadClass("java.lang.Integer")) :
                    integerClass);
            case EVENT_CATEGORY_INT:
                return (eventCategoryClass == null ?
                   (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) :
                    eventCategoryClass);
            case PROCESSING_STATE_INT:
                return (processingStateClass == null ?
                   (processingStateClass = loadClass("com.siemens.fsp.epos.tl.ProcessingState")) :
                    processingStateClass);
            case BUZZER_REQUEST_INT:
                return (buzzerRequestClass == null ?
                   (buzzerRequestClass = loadClass("com.siemens.fsp.epos.tl.BuzzerRequest")) :
                    buzzerRequestClass);
            case REASON_STATE_INT:
                return (reasonStateClass == null ?
                   (reasonStateClass = loadClass("com.siemens.fsp.epos.tl.ReasonState")) :
                    reasonStateClass);
            case IRINDICATION_INT:
                return (irIndicationClass == null ?
                   (irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication")) :
                    irIndicationClass);
            // INCIDENT maps to Visibility, not to an incident type. The field name visibilityClass
            // follows the target class, not the operand.
            case INCIDENT_INT:
                return (visibilityClass == null ?
                   (visibilityClass = loadClass("com.siemens.fsp.epos.tl.Visibility")) :
                    visibilityClass);
            // PANEL_ID shares the eposObjectIdClass cache with ELEMENT_ID. Whichever of the two is
            // asked first loads EposObjectId, and the other operand then reuses that Class.
            case PANEL_ID_INT:
                return (eposObjectIdClass == null ?
                   (eposObjectIdClass = loadClass("com.siemens.fsp.epos.tl.EposObjectId")) :
                    eposObjectIdClass);
            case EVENT_HIERARCHY_INT:
                return (eventHierarchyClass == null ?
                   (eventHierarchyClass = loadClass("com.siemens.fsp.epos.tl.EventHierarchy")) :
                    eventHierarchyClass);
        }
        // This is reached by any int code without a case above, such as 11, 12 or any value above
        // 15. Adding a new operand constant without adding a case here makes this method throw for
        // that operand.
        throw new IllegalArgumentException("Not implemented yet");
    }

    /**
     * Helper method for solving circular dependencies. Note, that the classes
     * are only loaded, if  really needed.
     */
    private static Class loadClass(String className) {
        // The classes are looked up by name at run time rather than by class literals, so this
        // class does not refer to the tl types directly when it is loaded.
        try {
            return Class.forName(className);
        }
        catch(ClassNotFoundException exp) {
            // The checked ClassNotFoundException is rethrown as the unchecked
            // NoClassDefFoundError. Callers of getOperandClass therefore get an Error, not an
            // Exception, when a class is not on the classpath.
            throw new NoClassDefFoundError(exp.getMessage());
        }
    }

}
