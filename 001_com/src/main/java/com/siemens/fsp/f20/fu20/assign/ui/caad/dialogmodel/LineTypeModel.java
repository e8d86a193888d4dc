package com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

/**
 * The LineTypeModel represents the item of the linetype Section.
 * It keeps an {@link ElementType} and references the existing line type or NULL if there is none existing.
 *
 *
 */
public class LineTypeModel {

    /**
     * All fields start as null; a null existing type means no line of this type exists yet.
     */
    private ElementType _elementType = null;
    private ConfigElement _existingLineType = null;
    private String _lineTypeLabel = null;

    /**
     * Returns element type of this line type model.
     *
     * @return ElementType
     */
    public ElementType getElementType() {
        return _elementType;
    }


    /**
     * Returns reference to the already existing {@link ConfigElement}, which building the line.
     *
     * @return {@link ConfigElement} or null
     */
    public ConfigElement getExistingType() {
        // A null result means a new line element has to be created for this type.
        return _existingLineType;
    }

    /**
     * Returns the label text for showing to the user.
     *
     * @return label
     */
    public String getLineTypeLabel() {
        return _lineTypeLabel;
    }

    /**
     * Sets the element type of this line type model
     *
     * @param type ElementType
     */
    public void setElementType(ElementType type) {
        _elementType = type;
    }

    /**
     * Sets existing {@link ConfigElement} for this line type.
     *
     * @param existing {@link ConfigElement} or null if there is none
     */
    public void setExistingType(ConfigElement existing) {
        _existingLineType = existing;
    }


    /**
     * Sets the label text of this line type model
     *
     * @param label
     */
    public void setLineTypeLabel(String label) {
        _lineTypeLabel = label;
    }
}
