package com.siemens.fsp.f20.fu20.reports.ui.specificreports;

import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditorListener2;
import com.siemens.fsp.f20.fu20.reports.ui.widgets.DateComposite;
import com.siemens.fsp.turia.common.utils.Pair;

import java.util.Date;

/**
 * Listener for a {@link DateComposite} and the {@link DateRangeController}, that propagates the selected
 * Date to the Controller, using an action ID.
 */
public class DateRangeListener implements AbstractEditorListener2 {

    /**
     * The action ID is expected to be DateRangeController.DATE_RANGE_ACTION_STARTDATE or
     * DATE_RANGE_ACTION_ENDDATE.
     */
    private final String _action;
    private DateComposite _date;
    private ActionController _controller;

    /**
     * Constructor for the DateRangeListener.
     * @param action The Action ID, which represents if the Listener is for a Start Date or End Date
     * @param date the DateComposite, from which the Listener is listening for Date Changes.
     * @param controller The Controller, to which the Listener must propagate the Date Changes 
     */
    public DateRangeListener(final String action, final DateComposite date, final ActionController controller) {
        _action = action;
        _date = date;
        _controller = controller;
    }

    @Override
    public void cancelEditor(final AbstractEditor editor) {
        // cancelled edits are not propagated.
    }

    @Override
    public void applyEditorValue(final AbstractEditor editor) {
        // date changes are propagated in editorValueChanged.
    }

    @Override
    public void editorValueChanged(final AbstractEditor editor, final boolean oldValidState, final 
            boolean newValidState) {
        // Invalid intermediate input is never forwarded, so the controller always receives true as
        // the right side of the pair and keeps its last valid date.
        if (editor.isValueValid()) {
            _controller.action(_action, new Pair<Date, Boolean>(_date.getDate(), editor.isValueValid()));
        }
    }

}
