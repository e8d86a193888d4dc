package com.siemens.fsp.f20.fu20.ui.findandreplace.model;

import com.siemens.fsp.f20.fu20.common.toolmodel.ExtendedBaseNode;

/**
 * Specific node for FaR User Interface data model purposes which holds elements presentation information.
 *
 */
public class PresentationElemNode extends ExtendedBaseNode {

    /**
     * Defaults are presented and active but not selected; the one-argument constructor keeps them.
     */
    private boolean _isPresented = true;
    private boolean _isActive = true;
    private boolean _isSelected = false;

    /**
     * @param id ID representing the UI element
     */
    public PresentationElemNode(Integer id) {
        // This constructor passes an explicit null second argument while the other uses the
        // single-argument parent constructor.
        super(id, null);
    }

    /**
     * @param id ID representing the UI element
     * @param isPresented boolean value
     * @param isActive boolean value
     * @param isSelected boolean value
     */
    public PresentationElemNode(Integer id, boolean isPresented, boolean isActive, boolean isSelected) {
        super(id);

        this._isPresented = isPresented;
        this._isActive = isActive;
        this._isSelected = isSelected;
    }

    /**
     * @return Returns the ID which is assigned to this UI element.
     */
    public int getId() {
        // The ID is unboxed from the stored object, so a null ID throws NullPointerException here.
        return (Integer) getObject();
    }

    /**
     * @return Returns {@code true} if this UI element is currently presented in dialog. Otherwise returns
     *         {@code false}.
     */
    public boolean isPresented() {
        return _isPresented;
    }

    /**
     * Sets {@link #_isPresented} with given isPresented.
     *
     * @param isPresented indicates if current UI element is presented in the dialog or not.
     */
    public void setIsPresented(boolean isPresented) {
        this._isPresented = isPresented;
    }

    /**
     * @return Returns {@code true} if this UI element is currently active/enabled for user operations.
     */
    public boolean isActive() {
        return _isActive;
    }

    /**
     * Sets {@link #_isActive} with given isActive.
     *
     * @param isActive indicates if this element is active/enabled for user interaction.
     */
    public void setIsActive(boolean isActive) {
        this._isActive = isActive;
    }

    /**
     * @return Returns {@code true} if this element is currently selected by user operation interaction.
     *          Otherwise returns {@code false}.
     */
    public boolean isSelected() {
        return _isSelected;
    }

    /**
     * Sets {@link #_isSelected} with given isSelected.
     *
     * @param isSelected indicates whether this UI element is selected by user or not.
     */
    public void setIsSelected(boolean isSelected) {
        this._isSelected = isSelected;
    }
}
