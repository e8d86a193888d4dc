package com.siemens.fsp.f20.fu20.ui.findandreplace.model;

/**
 * Find&Replace Model specific constant definitions.
 *
 */
public interface FaRModelConstants {

    /**
     * Key string for storing text value of the presentation element. This is attached to the resource string by which
     * a {@link PresentationElemNode} is initialized and which is presented as the current presentation value of UI element.
     */
    String TEXT = "text";

    /**
     * String value which indicates that no string is assigned.
     */
    String NO_VALUE = "";

    /**
     * Constant represents unique key of active or selected level separator in the drop down menu in Find criteria modifiers
     * dialog.
     */
    String CATEGORY_LEVEL_SEPARATOR_KEY = "categoryLevelSeparator";

    /**
     * Constant represents unique key of the value in a drop down from "Text selection" combo box in FaR criteria modifier
     * dialog {@link FaRCriteriaModifiersModel}.
     */
    String ALL_CATEGORY_TEXT_CATEGORY_COMBO_KEY = "allCategoryTextCategoryCombo";
}
