package com.siemens.fsp.f20.fu20.assign.ad.models;

import java.util.ArrayList;
import java.util.List;

/**
 * The result messages of the automatic (data matrix) mode: one row (date, summary, serial number, text) per input.
 */
public class DataMatrixModel
{
    private final boolean _newestFirst;

    private final List<String[]> _messages = new ArrayList<String[]>();

    /**
     * @param newestFirst <code>true</code> to list the latest message first, <code>false</code> for arrival order
     */
    public DataMatrixModel(final boolean newestFirst)
    {
        _newestFirst = newestFirst;
    }

    /**
     * Adds a message row.
     *
     * @param message the fields of the message
     */
    public void addMessage(final String[] message)
    {
        if (_newestFirst)
        {
            // Inserting at index 0 keeps the latest row first. Each insert shifts all older rows,
            // so the cost grows with the number of rows.
            _messages.add(0, message);
        }
        else
        {
            _messages.add(message);
        }
    }

    /** Removes all messages. */
    public void reset()
    {
        _messages.clear();
    }

    /** @return a copy of the message rows in their order */
    public List<String[]> getAutomaticModeMessageList()
    {
        // Only the list is copied; the String arrays are shared, so changing a returned row
        // changes the stored one.
        return new ArrayList<String[]>(_messages);
    }
}
