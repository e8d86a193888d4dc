package com.siemens.fsp.f20.fu20.common.ui.widgets;

import com.siemens.fsp.f20.fu20.core.presentation.validators.AbstractEditorValidator;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditorListener;

/**
 * A control editing one main value, checked by a validator.
 */
public interface Operational
{
    /**
     * @param listener told about the changes of the value
     */
    void addEditorListener(AbstractEditorListener listener);

    /**
     * @param listener the listener to remove
     */
    void removeEditorListener(AbstractEditorListener listener);

    /**
     * @return the validator of the value
     */
    AbstractEditorValidator getValidator();

    /**
     * @param validator the validator of the value
     */
    void setValidator(AbstractEditorValidator validator);

    /**
     * @return the value
     */
    Object getValue();

    /**
     * @param value the value
     */
    void setValue(Object value);

    /**
     * @return true if the value is valid
     */
    boolean isValueValid();

    /**
     * @param enabled true to enable the control
     */
    void setEnabled(boolean enabled);
}
