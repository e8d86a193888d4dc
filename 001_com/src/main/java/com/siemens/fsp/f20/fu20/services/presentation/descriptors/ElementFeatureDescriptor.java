package com.siemens.fsp.f20.fu20.services.presentation.descriptors;

import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.toolmetadata.EditorMode;
import com.siemens.fsp.f20.fu20.models.toolmetadata.EditorType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdVirtualProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.WritingDirection;

/**
 * How a feature of an element is shown in the details view: its editor, size and label, as the tool metadata
 * defines them, and whether it may be changed.
 */
public class ElementFeatureDescriptor
{
    /** The number of label and editor pairs in a row of a group. */
    private static final int PAIRS_IN_ROW = 3;

    private final String _name;

    private final int _editorWidget;

    private final int _width;

    private final int _colspan;

    private final boolean _readOnly;

    private final boolean _rightToLeft;

    private final String _targetPath;

    private final String _labelReference;

    private final String _featureCategory;

    /**
     * @param feature the feature of the tool metadata
     * @param cmdFeature the feature of the configuration metadata, <code>null</code> for a virtual feature or one
     *            the element type lacks
     */
    public ElementFeatureDescriptor(final TmdFeature feature, final Feature cmdFeature)
    {
        _name = feature.getName();
        _editorWidget = feature.getEditorWidget().getValue();
        _width = feature.getEditorWidth();
        // Wide editors span all three label and editor pairs of a row; every other editor takes
        // one pair.
        _colspan = isWide(feature.getEditorWidget()) ? PAIRS_IN_ROW : 1;
        // Read-only unless the mode is READ_WRITE and the configuration property grants write
        // access. A null or non-property configuration feature leaves only the mode to decide.
        _readOnly = feature.getMode() != EditorMode.READ_WRITE
            || cmdFeature instanceof Property && !((Property) cmdFeature).writeAccess();
        _rightToLeft = feature.getWritingDirection() == WritingDirection.RIGHT_TO_LEFT;
        // A virtual property without an expression gets an empty path, so isVirtual reports it as
        // not virtual.
        _targetPath = feature instanceof TmdVirtualProperty && ((TmdVirtualProperty) feature).getExpression() != null
            ? ((TmdVirtualProperty) feature).getExpression() : ""; //-NLS-1$
        _labelReference = feature.getLabelReference() != null ? feature.getLabelReference() : feature.getName();
        // Null both when there is no configuration feature and when it has no category.
        _featureCategory = cmdFeature == null || cmdFeature.getCategory() == null ? null
            : cmdFeature.getCategory().getName();
    }

    /**
     * Copies a descriptor, changing whether it may be changed.
     *
     * @param other the descriptor
     * @param readOnly <code>true</code> if the feature may not be changed
     */
    protected ElementFeatureDescriptor(final ElementFeatureDescriptor other, final boolean readOnly)
    {
        // Copies every field except read-only. Each subclass copies its own fields in its own copy
        // constructor.
        _name = other._name;
        _editorWidget = other._editorWidget;
        _width = other._width;
        _colspan = other._colspan;
        _readOnly = readOnly;
        _rightToLeft = other._rightToLeft;
        _targetPath = other._targetPath;
        _labelReference = other._labelReference;
        _featureCategory = other._featureCategory;
    }

    /**
     * @return a descriptor like this one whose feature may be changed
     */
    public ElementFeatureDescriptor toReadWrite()
    {
        // Subclasses override this so the copy keeps their class and their extra fields.
        return new ElementFeatureDescriptor(this, false);
    }

    /** @return the name of the feature */
    public String getName()
    {
        return _name;
    }

    /** @return the value of the tool metadata editor type the feature is edited with */
    public int getEditorWidget()
    {
        return _editorWidget;
    }

    /** @return the width of the editor, 0 for the default width */
    public int getWidth()
    {
        return _width;
    }

    /** @return how many label and editor pairs of a row the editor takes */
    public int getColspan()
    {
        return _colspan;
    }

    /** @return <code>true</code> if the feature may not be changed */
    public boolean isReadOnly()
    {
        return _readOnly;
    }

    /** @return <code>true</code> if the texts of the feature are written from right to left */
    public boolean isRightToLeft()
    {
        return _rightToLeft;
    }

    /** @return <code>true</code> if the feature is a virtual property computed from a path expression */
    public boolean isVirtual()
    {
        // Decided by the path alone, so an empty expression counts as not virtual.
        return !_targetPath.isEmpty();
    }

    /** @return the path expression of a virtual property, empty for any other feature */
    public String getTargetPath()
    {
        return _targetPath;
    }

    /** @return the key of the label text: the label reference of the tool metadata, else the name */
    public String getLabelReference()
    {
        return _labelReference;
    }

    /** @return the name of the category of the feature in the configuration metadata, <code>null</code> if none */
    public String getFeatureCategory()
    {
        return _featureCategory;
    }

    private static boolean isWide(final EditorType editor)
    {
        return editor == EditorType.CHECK_BOX_LIST_EDITOR || editor == EditorType.MULTI_CHECK_BOX_EDITOR
            || editor == EditorType.MULTILINE_TEXT_EDITOR;
    }
}
