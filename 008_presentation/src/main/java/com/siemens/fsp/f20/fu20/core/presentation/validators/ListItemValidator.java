package com.siemens.fsp.f20.fu20.core.presentation.validators;

import java.util.List;

/**
 * Validates an item, that it is part of the given list
 */
public class ListItemValidator implements AbstractEditorValidator {

    /** List to check if the item is part of */
    private List<?> _list;

    /**
     * Initializes a new instance of this class
     * 
     * @param list
     *            a list to be used for the check
     */
    public ListItemValidator(List<?> list) {
        _list = list;
    }

    /**
     * Checks if an item is valid, i.e. is part of the list
     * 
     * @param item
     *            the item to be checked
     * @return true if the item is part of the list
     */
    @Override
    public boolean isValid(final Object item) {
        boolean isValid = false;

        try {
            // Some lists throw on null or on an unsupported element type. Those exceptions are
            // swallowed and the item is reported as not in the list. A null list is also reported
            // as invalid rather than throwing.
            isValid = _list.contains(item);

        } catch (NullPointerException | ClassCastException e) {

        }

        return isValid;
    }

}
