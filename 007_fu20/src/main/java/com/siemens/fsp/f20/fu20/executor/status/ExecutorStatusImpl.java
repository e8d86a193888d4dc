package com.siemens.fsp.f20.fu20.executor.status;

import com.siemens.fsp.f20.fu20.executor.status.interfaces.ExecutorStatus;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.Collections;

/**
 * A basic implementation of the status interface {@link ExecutorStatus}.
 */
public class ExecutorStatusImpl implements ExecutorStatus {

    /**
     * The stored flag for the redo.
     */
    private boolean _canRedo = false;

    /**
     * The stored flag for the undo.
     */
    private boolean _canUndo = false;

    /**
     * The stored flag for the paste command.
     */
    private boolean _clipboardContentAvailable = false;

    /**
     * The stored flag for the saving of the central configuration.
     */
    private boolean _dirty = false;

    /**
     * The temporary stored elements from clipboard.
     */
    private Collection<ConfigElement> _movedElementsFromClipboard = Collections.<ConfigElement>emptyList();

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean canRedo() {
        // All flags default to false, so a status built without a command stack reports nothing to
        // undo, redo or save.
        return _canRedo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean canUndo() {
        return _canUndo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<ConfigElement> getMovedElementsFromClipboard() {
        // Never null: it starts as an empty immutable list and the setter ignores null, so callers
        // may iterate without a check but must not add to it.
        return _movedElementsFromClipboard;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isClipboardContentAvailable() {
        return _clipboardContentAvailable;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDirty() {
        return _dirty;
    }

    /**
     * Sets the flag if redo operations are available.
     * @param canRedo The flag for the redo.
     */
    public void setCanRedo(boolean canRedo) {
        _canRedo = canRedo;
    }

    /**
     * Sets the flag if undo operations are available.
     * @param canUndo The flag for the undo.
     */
    public void setCanUndo(boolean canUndo) {
        _canUndo = canUndo;
    }

    /**
     * Sets the flag if clipboard content is available for pasting.
     * @param clipboardContentAvailable The flag for the paste command.
     */
    public void setClipboardContentAvailable(boolean clipboardContentAvailable) {
        _clipboardContentAvailable = clipboardContentAvailable;
    }

    /**
     * Sets the flag if the central configuration needs to be saved.
     * @param dirty The flag for the saving of the central configuration.
     */
    public void setDirty(boolean dirty) {
        _dirty = dirty;
    }

    /**
     * Sets the list of previously cutted elements waiting for move.
     * @param movedElementsFromClipboard The cutted elements.
     */
    public void setMovedElementsFromClipboard(Collection<ConfigElement> movedElementsFromClipboard) {
        //null is ignored, the empty collection stays the default
        if (movedElementsFromClipboard != null) {
            // The given collection is kept by reference, not copied, so later changes by the
            // caller show through this status.
            _movedElementsFromClipboard = movedElementsFromClipboard;
        }
    }



}
