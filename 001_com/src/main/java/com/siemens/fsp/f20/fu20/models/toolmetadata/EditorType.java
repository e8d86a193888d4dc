/*
 * Enumerates thirty-two editor kinds, each holding an integer value, a name and a literal, and
 * converts between those and the constants. get(String) and getByName scan VALUES_ARRAY in order
 * and return the first match. get(int) dispatches through a switch on the public _VALUE ints.
 * Every lookup returns null rather than throwing when nothing matches. The getters satisfy the EMF
 * Enumerator interface, and toString returns the literal. All three lookups agree only while each
 * constant, its _VALUE int, its VALUES_ARRAY entry and its switch case stay in step.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum EditorType implements Enumerator {
    DATA_TYPE_DEFAULT_EDITOR(0, "DataTypeDefaultEditor", "DataTypeDefaultEditor"),

    TEXT_EDITOR(1, "TextEditor", "TextEditor"),

    CHECK_BOX_EDITOR(2, "CheckBoxEditor", "CheckBoxEditor"),

    COMBO_BOX_EDITOR(3, "ComboBoxEditor", "ComboBoxEditor"),

    SPINNER_EDITOR(4, "SpinnerEditor", "SpinnerEditor"),

    LIST_BOX_EDITOR(5, "ListBoxEditor", "ListBoxEditor"),

    RADIO_BUTTON_EDITOR(6, "RadioButtonEditor", "RadioButtonEditor"),

    CHECK_BOX_LIST_EDITOR(7, "CheckBoxListEditor", "CheckBoxListEditor"),

    SPINNER_LIST_EDITOR(8, "SpinnerListEditor", "SpinnerListEditor"),

    TIME_EDITOR(9, "TimeEditor", "TimeEditor"),

    TEMPLATE_ID_EDITOR(10, "TemplateIdEditor", "TemplateIdEditor"),

    TEXT_ID_EDITOR(11, "TextIdEditor", "TextIdEditor"),

    PARAMETER_SET_EDITOR(12, "ParameterSetEditor", "ParameterSetEditor"),

    COMMAND_NAME_EDITOR(13, "CommandNameEditor", "CommandNameEditor"),

    EVENT_CATEGORY_EDITOR(14, "EventCategoryEditor", "EventCategoryEditor"),

    FORMULA_EDITOR(15, "FormulaEditor", "FormulaEditor"),

    COMMAND_PARAM_EDITOR(16, "CommandParamEditor", "CommandParamEditor"),

    IP_ADDRESS_EDITOR(17, "IpAddressEditor", "IpAddressEditor"),

    MULTI_CHECK_BOX_EDITOR(18, "MultiCheckBoxEditor", "MultiCheckBoxEditor"),

    DATE_EDITOR(19, "DateEditor", "DateEditor"),

    CHAMELEON_EDITOR(20, "ChameleonEditor", "ChameleonEditor"),

    FLOAT_AS_INTEGER_EDITOR(21, "FloatAsIntegerEditor", "FloatAsIntegerEditor"),

    FIXED_LENGTH_NUMBER_EDITOR(22, "FixedLengthNumberEditor", "FixedLengthNumberEditor"),

    PERCENTAGE_VALUE_EDITOR(23, "PercentageValueEditor", "PercentageValueEditor"),

    SENSITIVITY_EDITOR(24, "SensitivityEditor", "SensitivityEditor"),

    DURATION_IN_YEARS_AS_FLOAT_EDITOR(25, "DurationInYearsAsFloatEditor", "DurationInYearsAsFloatEditor"),

    MULTILINE_TEXT_EDITOR(26, "MultilineTextEditor", "MultilineTextEditor"),

    DATE_WITHOUT_TIME_EDITOR(27, "DateWithoutTimeEditor", "DateWithoutTimeEditor"),

    PIN_EDITOR(28, "PinEditor", "PinEditor"),

    EQUIPMENT_NUMBER_EDITOR(29, "EquipmentNumberEditor", "EquipmentNumberEditor"),

    STRUCTURED_SITE_NAME_EDITOR(30, "StructuredSiteNameEditor", "StructuredSiteNameEditor"),

    /**
     * Value 100 breaks the consecutive run 0 to 30. This constant's ordinal is 31 while getValue()
     * returns 100, so it is the one constant where ordinal() and getValue() differ.
     */
    DUMMY_EDITOR(100, "DummyEditor", "DummyEditor");

    /**
     * Each _VALUE int repeats the number passed to the matching constant's constructor and serves
     * as a case label in get(int). Changing one without the other makes get(int) return a
     * different constant or null.
     */
    public static final int DATA_TYPE_DEFAULT_EDITOR_VALUE = 0;

    public static final int TEXT_EDITOR_VALUE = 1;

    public static final int CHECK_BOX_EDITOR_VALUE = 2;

    public static final int COMBO_BOX_EDITOR_VALUE = 3;

    public static final int SPINNER_EDITOR_VALUE = 4;

    public static final int LIST_BOX_EDITOR_VALUE = 5;

    public static final int RADIO_BUTTON_EDITOR_VALUE = 6;

    public static final int CHECK_BOX_LIST_EDITOR_VALUE = 7;

    public static final int SPINNER_LIST_EDITOR_VALUE = 8;

    public static final int TIME_EDITOR_VALUE = 9;

    public static final int TEMPLATE_ID_EDITOR_VALUE = 10;

    public static final int TEXT_ID_EDITOR_VALUE = 11;

    public static final int PARAMETER_SET_EDITOR_VALUE = 12;

    public static final int COMMAND_NAME_EDITOR_VALUE = 13;

    public static final int EVENT_CATEGORY_EDITOR_VALUE = 14;

    public static final int FORMULA_EDITOR_VALUE = 15;

    public static final int COMMAND_PARAM_EDITOR_VALUE = 16;

    public static final int IP_ADDRESS_EDITOR_VALUE = 17;

    public static final int MULTI_CHECK_BOX_EDITOR_VALUE = 18;

    public static final int DATE_EDITOR_VALUE = 19;

    public static final int CHAMELEON_EDITOR_VALUE = 20;

    public static final int FLOAT_AS_INTEGER_EDITOR_VALUE = 21;

    public static final int FIXED_LENGTH_NUMBER_EDITOR_VALUE = 22;

    public static final int PERCENTAGE_VALUE_EDITOR_VALUE = 23;

    public static final int SENSITIVITY_EDITOR_VALUE = 24;

    public static final int DURATION_IN_YEARS_AS_FLOAT_EDITOR_VALUE = 25;

    public static final int MULTILINE_TEXT_EDITOR_VALUE = 26;

    public static final int DATE_WITHOUT_TIME_EDITOR_VALUE = 27;

    public static final int PIN_EDITOR_VALUE = 28;

    public static final int EQUIPMENT_NUMBER_EDITOR_VALUE = 29;

    public static final int STRUCTURED_SITE_NAME_EDITOR_VALUE = 30;

    /**
     * No constant holds the values 31 through 99, so get(int) returns null across that gap.
     */
    public static final int DUMMY_EDITOR_VALUE = 100;

    /**
     * Must list every constant. One left out would be invisible to get(String), getByName and
     * VALUES, though get(int) could still return it. The order here is the search order and the
     * order callers see in VALUES.
     */
    private static final EditorType[] VALUES_ARRAY = new EditorType[] { DATA_TYPE_DEFAULT_EDITOR, TEXT_EDITOR,
            CHECK_BOX_EDITOR, COMBO_BOX_EDITOR, SPINNER_EDITOR, LIST_BOX_EDITOR, RADIO_BUTTON_EDITOR,
            CHECK_BOX_LIST_EDITOR, SPINNER_LIST_EDITOR, TIME_EDITOR, TEMPLATE_ID_EDITOR, TEXT_ID_EDITOR,
            PARAMETER_SET_EDITOR, COMMAND_NAME_EDITOR, EVENT_CATEGORY_EDITOR, FORMULA_EDITOR, COMMAND_PARAM_EDITOR,
            IP_ADDRESS_EDITOR, MULTI_CHECK_BOX_EDITOR, DATE_EDITOR, CHAMELEON_EDITOR, FLOAT_AS_INTEGER_EDITOR,
            FIXED_LENGTH_NUMBER_EDITOR, PERCENTAGE_VALUE_EDITOR, SENSITIVITY_EDITOR, DURATION_IN_YEARS_AS_FLOAT_EDITOR,
            MULTILINE_TEXT_EDITOR, DATE_WITHOUT_TIME_EDITOR, PIN_EDITOR, EQUIPMENT_NUMBER_EDITOR,
            STRUCTURED_SITE_NAME_EDITOR, DUMMY_EDITOR };

    /**
     * An unmodifiable view over VALUES_ARRAY. Callers can iterate all thirty-two constants but
     * cannot add, remove or replace elements through it.
     */
    public static final List<EditorType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Compares each constant's toString, its literal, against the argument in array order.
     * "TextEditor" gives TEXT_EDITOR, while "TEXT_EDITOR", "texteditor" and null all return null.
     */
    public static EditorType get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            EditorType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Compares getName() rather than the literal. Every constant here uses the same string for
     * both, so this returns the same constant as get(String) for any input.
     */
    public static EditorType getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            EditorType result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Dispatches on the stored value. get(21) gives FLOAT_AS_INTEGER_EDITOR, get(100) gives
     * DUMMY_EDITOR, and get(31) or get(-1) fall through to null.
     */
    public static EditorType get(int value) {
        switch (value) {
        case DATA_TYPE_DEFAULT_EDITOR_VALUE:
            return DATA_TYPE_DEFAULT_EDITOR;
        case TEXT_EDITOR_VALUE:
            return TEXT_EDITOR;
        case CHECK_BOX_EDITOR_VALUE:
            return CHECK_BOX_EDITOR;
        case COMBO_BOX_EDITOR_VALUE:
            return COMBO_BOX_EDITOR;
        case SPINNER_EDITOR_VALUE:
            return SPINNER_EDITOR;
        case LIST_BOX_EDITOR_VALUE:
            return LIST_BOX_EDITOR;
        case RADIO_BUTTON_EDITOR_VALUE:
            return RADIO_BUTTON_EDITOR;
        case CHECK_BOX_LIST_EDITOR_VALUE:
            return CHECK_BOX_LIST_EDITOR;
        case SPINNER_LIST_EDITOR_VALUE:
            return SPINNER_LIST_EDITOR;
        case TIME_EDITOR_VALUE:
            return TIME_EDITOR;
        case TEMPLATE_ID_EDITOR_VALUE:
            return TEMPLATE_ID_EDITOR;
        case TEXT_ID_EDITOR_VALUE:
            return TEXT_ID_EDITOR;
        case PARAMETER_SET_EDITOR_VALUE:
            return PARAMETER_SET_EDITOR;
        case COMMAND_NAME_EDITOR_VALUE:
            return COMMAND_NAME_EDITOR;
        case EVENT_CATEGORY_EDITOR_VALUE:
            return EVENT_CATEGORY_EDITOR;
        case FORMULA_EDITOR_VALUE:
            return FORMULA_EDITOR;
        case COMMAND_PARAM_EDITOR_VALUE:
            return COMMAND_PARAM_EDITOR;
        case IP_ADDRESS_EDITOR_VALUE:
            return IP_ADDRESS_EDITOR;
        case MULTI_CHECK_BOX_EDITOR_VALUE:
            return MULTI_CHECK_BOX_EDITOR;
        case DATE_EDITOR_VALUE:
            return DATE_EDITOR;
        case CHAMELEON_EDITOR_VALUE:
            return CHAMELEON_EDITOR;
        case FLOAT_AS_INTEGER_EDITOR_VALUE:
            return FLOAT_AS_INTEGER_EDITOR;
        case FIXED_LENGTH_NUMBER_EDITOR_VALUE:
            return FIXED_LENGTH_NUMBER_EDITOR;
        case PERCENTAGE_VALUE_EDITOR_VALUE:
            return PERCENTAGE_VALUE_EDITOR;
        case SENSITIVITY_EDITOR_VALUE:
            return SENSITIVITY_EDITOR;
        case DURATION_IN_YEARS_AS_FLOAT_EDITOR_VALUE:
            return DURATION_IN_YEARS_AS_FLOAT_EDITOR;
        case MULTILINE_TEXT_EDITOR_VALUE:
            return MULTILINE_TEXT_EDITOR;
        case DATE_WITHOUT_TIME_EDITOR_VALUE:
            return DATE_WITHOUT_TIME_EDITOR;
        case PIN_EDITOR_VALUE:
            return PIN_EDITOR;
        case EQUIPMENT_NUMBER_EDITOR_VALUE:
            return EQUIPMENT_NUMBER_EDITOR;
        case STRUCTURED_SITE_NAME_EDITOR_VALUE:
            return STRUCTURED_SITE_NAME_EDITOR;
        case DUMMY_EDITOR_VALUE:
            return DUMMY_EDITOR;
        }
        return null;
    }

    /**
     * Set once by the constructor and final, so a constant's value, name and literal never change
     * at runtime.
     */
    private final int value;

    private final String name;

    private final String literal;

    /**
     * Only the constant declarations above call this, since enum constructors cannot be invoked
     * from outside the enum.
     */
    private EditorType(int pValue, String pName, String pLiteral) {
        value = pValue;
        name = pName;
        literal = pLiteral;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getLiteral() {
        return literal;
    }

    @Override
    public String toString() {
        // Returns the literal, so printing DATA_TYPE_DEFAULT_EDITOR gives "DataTypeDefaultEditor".
        // Enum.valueOf expects the constant identifier, so parse this text with get(String)
        // instead.
        return literal;
    }

}
