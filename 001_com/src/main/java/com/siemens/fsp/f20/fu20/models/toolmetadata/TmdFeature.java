/*
 * Declares the display settings shared by the property and reference subtypes: name, mandatory
 * flag, editor and table widgets, mode, text type, widths, resizing, alignment, writing direction
 * and label reference.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>TmdFeature</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface TmdFeature extends TmdElement
{
    String getName();

    void setName(String value);

    boolean isMandatory();

    void setMandatory(boolean value);

    EditorType getEditorWidget();

    void setEditorWidget(EditorType value);

    EditorType getTableWidget();

    void setTableWidget(EditorType value);

    EditorMode getMode();

    void setMode(EditorMode value);

    String getTextType();

    void setTextType(String value);

    int getEditorWidth();

    void setEditorWidth(int value);

    int getColumnWidth();

    void setColumnWidth(int value);

    boolean isResizeable();

    void setResizeable(boolean value);

    Alignment getAlignment();

    void setAlignment(Alignment value);

    WritingDirection getWritingDirection();

    void setWritingDirection(WritingDirection value);

    String getLabelReference();

    void setLabelReference(String value);

    /**
     * Has no setter here, so editability cannot be assigned through this interface.
     */
    boolean isEditable();
}
