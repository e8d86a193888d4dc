/*
 * Defines the shared display and editing settings of a model feature as an abstract EMF base
 * class, covering its name, required flag, editors for forms and tables, mode, widths, alignment,
 * writing direction and label reference. Each attribute has a static default that also initialises
 * its field, and eUnset and eIsSet restore or compare against those same defaults. Every setter
 * stores the value and then sends a SET notification with the old and new values if an adapter is
 * listening. Setters for enum-typed attributes replace null with the default. Reflective access
 * dispatches on ToolmetadataPackage feature IDs and passes unknown IDs to TmdElementImpl.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.Alignment;
import com.siemens.fsp.f20.fu20.models.toolmetadata.EditorMode;
import com.siemens.fsp.f20.fu20.models.toolmetadata.EditorType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;
import com.siemens.fsp.f20.fu20.models.toolmetadata.WritingDirection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Feature</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdFeatureImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdFeatureImpl#isMandatory <em>Mandatory</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdFeatureImpl#getEditorWidget <em>Editor Widget</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdFeatureImpl#getTableWidget <em>Table Widget</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdFeatureImpl#getMode <em>Mode</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdFeatureImpl#getTextType <em>Text Type</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdFeatureImpl#getEditorWidth <em>Editor Width</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdFeatureImpl#getColumnWidth <em>Column Width</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdFeatureImpl#isResizeable <em>Resizeable</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdFeatureImpl#getAlignment <em>Alignment</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdFeatureImpl#getWritingDirection <em>Writing Direction</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdFeatureImpl#getLabelReference <em>Label Reference</em>}</li>
 * </ul>
 * </p>
 */
public abstract class TmdFeatureImpl extends TmdElementImpl
    implements TmdFeature
{
    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     * @see #getName()
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     * @see #getName()
     */
    protected String name = NAME_EDEFAULT;

    /**
     * The default value of the '{@link #isMandatory() <em>Mandatory</em>}' attribute.
     * @see #isMandatory()
     */
    protected static final boolean MANDATORY_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isMandatory() <em>Mandatory</em>}' attribute.
     * @see #isMandatory()
     */
    protected boolean mandatory = MANDATORY_EDEFAULT;

    /**
     * The default value of the '{@link #getEditorWidget() <em>Editor Widget</em>}' attribute.
     * @see #getEditorWidget()
     */
    protected static final EditorType EDITOR_WIDGET_EDEFAULT = EditorType.DATA_TYPE_DEFAULT_EDITOR;

    /**
     * The cached value of the '{@link #getEditorWidget() <em>Editor Widget</em>}' attribute.
     * @see #getEditorWidget()
     */
    protected EditorType editorWidget = EDITOR_WIDGET_EDEFAULT;

    /**
     * The default value of the '{@link #getTableWidget() <em>Table Widget</em>}' attribute.
     * @see #getTableWidget()
     */
    protected static final EditorType TABLE_WIDGET_EDEFAULT = EditorType.DATA_TYPE_DEFAULT_EDITOR;

    /**
     * The cached value of the '{@link #getTableWidget() <em>Table Widget</em>}' attribute.
     * @see #getTableWidget()
     */
    protected EditorType tableWidget = TABLE_WIDGET_EDEFAULT;

    /**
     * The default value of the '{@link #getMode() <em>Mode</em>}' attribute.
     * @see #getMode()
     */
    protected static final EditorMode MODE_EDEFAULT = EditorMode.READ_WRITE;

    /**
     * The cached value of the '{@link #getMode() <em>Mode</em>}' attribute.
     * @see #getMode()
     */
    protected EditorMode mode = MODE_EDEFAULT;

    /**
     * The default value of the '{@link #getTextType() <em>Text Type</em>}' attribute.
     * @see #getTextType()
     */
    protected static final String TEXT_TYPE_EDEFAULT = "common_property";

    /**
     * The cached value of the '{@link #getTextType() <em>Text Type</em>}' attribute.
     * @see #getTextType()
     */
    protected String textType = TEXT_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getEditorWidth() <em>Editor Width</em>}' attribute.
     * @see #getEditorWidth()
     */
    protected static final int EDITOR_WIDTH_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getEditorWidth() <em>Editor Width</em>}' attribute.
     * @see #getEditorWidth()
     */
    protected int editorWidth = EDITOR_WIDTH_EDEFAULT;

    /**
     * The default value of the '{@link #getColumnWidth() <em>Column Width</em>}' attribute.
     * @see #getColumnWidth()
     */
    protected static final int COLUMN_WIDTH_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getColumnWidth() <em>Column Width</em>}' attribute.
     * @see #getColumnWidth()
     */
    protected int columnWidth = COLUMN_WIDTH_EDEFAULT;

    /**
     * The default value of the '{@link #isResizeable() <em>Resizeable</em>}' attribute.
     * @see #isResizeable()
     */
    protected static final boolean RESIZEABLE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isResizeable() <em>Resizeable</em>}' attribute.
     * @see #isResizeable()
     */
    protected boolean resizeable = RESIZEABLE_EDEFAULT;

    /**
     * The default value of the '{@link #getAlignment() <em>Alignment</em>}' attribute.
     * @see #getAlignment()
     */
    protected static final Alignment ALIGNMENT_EDEFAULT = Alignment.ALIGN_LEFT;

    /**
     * The cached value of the '{@link #getAlignment() <em>Alignment</em>}' attribute.
     * @see #getAlignment()
     */
    protected Alignment alignment = ALIGNMENT_EDEFAULT;

    /**
     * The default value of the '{@link #getWritingDirection() <em>Writing Direction</em>}' attribute.
     * @see #getWritingDirection()
     */
    protected static final WritingDirection WRITING_DIRECTION_EDEFAULT = WritingDirection.LEFT_TO_RIGHT;

    /**
     * The cached value of the '{@link #getWritingDirection() <em>Writing Direction</em>}' attribute.
     * @see #getWritingDirection()
     */
    protected WritingDirection writingDirection = WRITING_DIRECTION_EDEFAULT;

    /**
     * The default value of the '{@link #getLabelReference() <em>Label Reference</em>}' attribute.
     * @see #getLabelReference()
     */
    protected static final String LABEL_REFERENCE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getLabelReference() <em>Label Reference</em>}' attribute.
     * @see #getLabelReference()
     */
    protected String labelReference = LABEL_REFERENCE_EDEFAULT;

    /**
     * Only subclasses create features, since the class is abstract. Each starts from the defaults,
     * for example mode READ_WRITE, text type "common_property" and both widths 0, so a new feature
     * is editable and not mandatory.
     */
    protected TmdFeatureImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        // Names the meta-class EMF uses to resolve this object's features by ID in the reflective
        // methods below.
        return ToolmetadataPackage.Literals.TMD_FEATURE;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public void setName(String newName)
    {
        String oldName = name;
        // The name may be null, which is also its default; no null substitution happens here,
        // unlike the enum setters.
        name = newName;
        // The notification is built only when an adapter is attached and delivery is on. It is
        // sent even when the new value equals the old one, since no equality check precedes it.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_FEATURE__NAME, oldName, name));
    }

    @Override
    public boolean isMandatory()
    {
        return mandatory;
    }

    @Override
    public void setMandatory(boolean newMandatory)
    {
        boolean oldMandatory = mandatory;
        // The boolean overload of ENotificationImpl records old and new values as primitives.
        mandatory = newMandatory;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_FEATURE__MANDATORY, oldMandatory, mandatory));
    }

    @Override
    public EditorType getEditorWidget()
    {
        return editorWidget;
    }

    @Override
    public void setEditorWidget(EditorType newEditorWidget)
    {
        EditorType oldEditorWidget = editorWidget;
        // Null falls back to DATA_TYPE_DEFAULT_EDITOR, so the field never becomes null through
        // this setter. eUnset and a reflective set of null end in the same state.
        editorWidget = newEditorWidget == null ? EDITOR_WIDGET_EDEFAULT : newEditorWidget;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_FEATURE__EDITOR_WIDGET, oldEditorWidget, editorWidget));
    }

    @Override
    public EditorType getTableWidget()
    {
        return tableWidget;
    }

    @Override
    public void setTableWidget(EditorType newTableWidget)
    {
        EditorType oldTableWidget = tableWidget;
        // Same null rule as the form editor, applied independently, so the table editor may differ
        // from editorWidget.
        tableWidget = newTableWidget == null ? TABLE_WIDGET_EDEFAULT : newTableWidget;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_FEATURE__TABLE_WIDGET, oldTableWidget, tableWidget));
    }

    @Override
    public EditorMode getMode()
    {
        return mode;
    }

    @Override
    public void setMode(EditorMode newMode)
    {
        // The old value is captured before the null substitution, so the notification reports the
        // real previous and new values.
        EditorMode oldMode = mode;
        // Null becomes READ_WRITE, which also makes isEditable return true. Calling setMode(null)
        // on a feature in any other mode switches it back to editable.
        mode = newMode == null ? MODE_EDEFAULT : newMode;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_FEATURE__MODE, oldMode, mode));
    }

    @Override
    public String getTextType()
    {
        return textType;
    }

    @Override
    public void setTextType(String newTextType)
    {
        String oldTextType = textType;
        // Unlike the enum setters, null is stored as given. Because the default is
        // "common_property", a null text type then counts as set in eIsSet.
        textType = newTextType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_FEATURE__TEXT_TYPE, oldTextType, textType));
    }

    @Override
    public int getEditorWidth()
    {
        return editorWidth;
    }

    @Override
    public void setEditorWidth(int newEditorWidth)
    {
        int oldEditorWidth = editorWidth;
        // Any int is accepted without a range check, and 0 is both the initial value and the value
        // eIsSet treats as unset.
        editorWidth = newEditorWidth;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_FEATURE__EDITOR_WIDTH, oldEditorWidth, editorWidth));
    }

    @Override
    public int getColumnWidth()
    {
        return columnWidth;
    }

    @Override
    public void setColumnWidth(int newColumnWidth)
    {
        int oldColumnWidth = columnWidth;
        // Follows the same rules as the editor width: any int is stored, and 0 is the default and
        // reads as unset.
        columnWidth = newColumnWidth;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_FEATURE__COLUMN_WIDTH, oldColumnWidth, columnWidth));
    }

    @Override
    public boolean isResizeable()
    {
        return resizeable;
    }

    @Override
    public void setResizeable(boolean newResizeable)
    {
        boolean oldResizeable = resizeable;
        // Defaults to false, so a feature does not resize until this is set to true.
        resizeable = newResizeable;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_FEATURE__RESIZEABLE, oldResizeable, resizeable));
    }

    @Override
    public Alignment getAlignment()
    {
        return alignment;
    }

    @Override
    public void setAlignment(Alignment newAlignment)
    {
        Alignment oldAlignment = alignment;
        // Null becomes ALIGN_LEFT, the declared default.
        alignment = newAlignment == null ? ALIGNMENT_EDEFAULT : newAlignment;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_FEATURE__ALIGNMENT, oldAlignment, alignment));
    }

    @Override
    public WritingDirection getWritingDirection()
    {
        return writingDirection;
    }

    @Override
    public void setWritingDirection(WritingDirection newWritingDirection)
    {
        WritingDirection oldWritingDirection = writingDirection;
        // Null becomes LEFT_TO_RIGHT, the declared default.
        writingDirection = newWritingDirection == null ? WRITING_DIRECTION_EDEFAULT : newWritingDirection;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_FEATURE__WRITING_DIRECTION, oldWritingDirection, writingDirection));
    }

    @Override
    public String getLabelReference()
    {
        return labelReference;
    }

    @Override
    public void setLabelReference(String newLabelReference)
    {
        String oldLabelReference = labelReference;
        // The default is null, so setting null and unsetting leave the same state.
        labelReference = newLabelReference;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_FEATURE__LABEL_REFERENCE, oldLabelReference, labelReference));
    }

    @Override
    public boolean isEditable()
    {
        // Derived from mode rather than stored. The result is true only for READ_WRITE, so every
        // other EditorMode value gives false. It is not among the reflective features in eGet.
        if (getMode() == EditorMode.READ_WRITE)
        {
            return true;
        }
        return false;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_FEATURE__NAME:
                return getName();
            case ToolmetadataPackage.TMD_FEATURE__MANDATORY:
                // Booleans are returned as the shared Boolean constants rather than new boxed
                // objects.
                return isMandatory() ? Boolean.TRUE : Boolean.FALSE;
            case ToolmetadataPackage.TMD_FEATURE__EDITOR_WIDGET:
                return getEditorWidget();
            case ToolmetadataPackage.TMD_FEATURE__TABLE_WIDGET:
                return getTableWidget();
            case ToolmetadataPackage.TMD_FEATURE__MODE:
                return getMode();
            case ToolmetadataPackage.TMD_FEATURE__TEXT_TYPE:
                return getTextType();
            case ToolmetadataPackage.TMD_FEATURE__EDITOR_WIDTH:
                // Ints are autoboxed to Integer for the Object return type, as with the column
                // width below.
                return getEditorWidth();
            case ToolmetadataPackage.TMD_FEATURE__COLUMN_WIDTH:
                return getColumnWidth();
            case ToolmetadataPackage.TMD_FEATURE__RESIZEABLE:
                return isResizeable() ? Boolean.TRUE : Boolean.FALSE;
            case ToolmetadataPackage.TMD_FEATURE__ALIGNMENT:
                return getAlignment();
            case ToolmetadataPackage.TMD_FEATURE__WRITING_DIRECTION:
                return getWritingDirection();
            case ToolmetadataPackage.TMD_FEATURE__LABEL_REFERENCE:
                return getLabelReference();
        }
        // IDs not handled here, such as the features defined by TmdElementImpl, are resolved by
        // the parent class.
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_FEATURE__NAME:
                // Each case casts to the attribute's type, so a value of the wrong type throws
                // ClassCastException before the setter runs and leaves the field unchanged.
                setName((String)newValue);
                return;
            case ToolmetadataPackage.TMD_FEATURE__MANDATORY:
                // Unboxing requires a non-null Boolean, and the width cases below likewise need a
                // non-null Integer.
                setMandatory((Boolean)newValue);
                return;
            case ToolmetadataPackage.TMD_FEATURE__EDITOR_WIDGET:
                // A null enum value is accepted here, because the setter maps it to the default.
                setEditorWidget((EditorType)newValue);
                return;
            case ToolmetadataPackage.TMD_FEATURE__TABLE_WIDGET:
                setTableWidget((EditorType)newValue);
                return;
            case ToolmetadataPackage.TMD_FEATURE__MODE:
                setMode((EditorMode)newValue);
                return;
            case ToolmetadataPackage.TMD_FEATURE__TEXT_TYPE:
                setTextType((String)newValue);
                return;
            case ToolmetadataPackage.TMD_FEATURE__EDITOR_WIDTH:
                setEditorWidth((Integer)newValue);
                return;
            case ToolmetadataPackage.TMD_FEATURE__COLUMN_WIDTH:
                setColumnWidth((Integer)newValue);
                return;
            case ToolmetadataPackage.TMD_FEATURE__RESIZEABLE:
                setResizeable((Boolean)newValue);
                return;
            case ToolmetadataPackage.TMD_FEATURE__ALIGNMENT:
                setAlignment((Alignment)newValue);
                return;
            case ToolmetadataPackage.TMD_FEATURE__WRITING_DIRECTION:
                setWritingDirection((WritingDirection)newValue);
                return;
            case ToolmetadataPackage.TMD_FEATURE__LABEL_REFERENCE:
                setLabelReference((String)newValue);
                return;
        }
        // Unknown IDs go to the parent, which handles features declared above this class.
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_FEATURE__NAME:
                // Unsetting goes through the setters with each default, so listeners are notified
                // just as for an ordinary set.
                setName(NAME_EDEFAULT);
                return;
            case ToolmetadataPackage.TMD_FEATURE__MANDATORY:
                setMandatory(MANDATORY_EDEFAULT);
                return;
            case ToolmetadataPackage.TMD_FEATURE__EDITOR_WIDGET:
                // After this, eIsSet for the feature returns false, because the field holds the
                // same constant as EDITOR_WIDGET_EDEFAULT.
                setEditorWidget(EDITOR_WIDGET_EDEFAULT);
                return;
            case ToolmetadataPackage.TMD_FEATURE__TABLE_WIDGET:
                setTableWidget(TABLE_WIDGET_EDEFAULT);
                return;
            case ToolmetadataPackage.TMD_FEATURE__MODE:
                setMode(MODE_EDEFAULT);
                return;
            case ToolmetadataPackage.TMD_FEATURE__TEXT_TYPE:
                // Restores "common_property", not null, so the text type is back to its unset
                // state.
                setTextType(TEXT_TYPE_EDEFAULT);
                return;
            case ToolmetadataPackage.TMD_FEATURE__EDITOR_WIDTH:
                setEditorWidth(EDITOR_WIDTH_EDEFAULT);
                return;
            case ToolmetadataPackage.TMD_FEATURE__COLUMN_WIDTH:
                setColumnWidth(COLUMN_WIDTH_EDEFAULT);
                return;
            case ToolmetadataPackage.TMD_FEATURE__RESIZEABLE:
                setResizeable(RESIZEABLE_EDEFAULT);
                return;
            case ToolmetadataPackage.TMD_FEATURE__ALIGNMENT:
                setAlignment(ALIGNMENT_EDEFAULT);
                return;
            case ToolmetadataPackage.TMD_FEATURE__WRITING_DIRECTION:
                setWritingDirection(WRITING_DIRECTION_EDEFAULT);
                return;
            case ToolmetadataPackage.TMD_FEATURE__LABEL_REFERENCE:
                setLabelReference(LABEL_REFERENCE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_FEATURE__NAME:
                // NAME_EDEFAULT is null, so the first branch applies and any non-null name counts
                // as set.
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case ToolmetadataPackage.TMD_FEATURE__MANDATORY:
                return mandatory != MANDATORY_EDEFAULT;
            case ToolmetadataPackage.TMD_FEATURE__EDITOR_WIDGET:
                // Enum constants are singletons, so an identity comparison with the default is
                // enough here and in the other enum cases.
                return editorWidget != EDITOR_WIDGET_EDEFAULT;
            case ToolmetadataPackage.TMD_FEATURE__TABLE_WIDGET:
                return tableWidget != TABLE_WIDGET_EDEFAULT;
            case ToolmetadataPackage.TMD_FEATURE__MODE:
                return mode != MODE_EDEFAULT;
            case ToolmetadataPackage.TMD_FEATURE__TEXT_TYPE:
                // The default is non-null, so equals is used: "common_property" reads as unset,
                // while any other value, null included, reads as set.
                return TEXT_TYPE_EDEFAULT == null ? textType != null : !TEXT_TYPE_EDEFAULT.equals(textType);
            case ToolmetadataPackage.TMD_FEATURE__EDITOR_WIDTH:
                return editorWidth != EDITOR_WIDTH_EDEFAULT;
            case ToolmetadataPackage.TMD_FEATURE__COLUMN_WIDTH:
                return columnWidth != COLUMN_WIDTH_EDEFAULT;
            case ToolmetadataPackage.TMD_FEATURE__RESIZEABLE:
                return resizeable != RESIZEABLE_EDEFAULT;
            case ToolmetadataPackage.TMD_FEATURE__ALIGNMENT:
                return alignment != ALIGNMENT_EDEFAULT;
            case ToolmetadataPackage.TMD_FEATURE__WRITING_DIRECTION:
                return writingDirection != WRITING_DIRECTION_EDEFAULT;
            case ToolmetadataPackage.TMD_FEATURE__LABEL_REFERENCE:
                // Like the name, the null default makes this a plain non-null test.
                return LABEL_REFERENCE_EDEFAULT == null ? labelReference != null : !LABEL_REFERENCE_EDEFAULT.equals(labelReference);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString()
    {
        // An unresolved proxy prints only the base string and skips the attribute list.
        if (eIsProxy()) return super.toString();

        // Builds on the parent's string and appends each stored attribute in declaration order,
        // with null strings printed as "null". A new feature starts " (name: null, mandatory:
        // false, ..." and ends "labelReference: null)"; isEditable is not printed because it is
        // derived.
        StringBuffer lResult = new StringBuffer(super.toString());
        lResult.append(" (name: ");
        lResult.append(name);
        lResult.append(", mandatory: ");
        lResult.append(mandatory);
        lResult.append(", editorWidget: ");
        lResult.append(editorWidget);
        lResult.append(", tableWidget: ");
        lResult.append(tableWidget);
        lResult.append(", mode: ");
        lResult.append(mode);
        lResult.append(", textType: ");
        lResult.append(textType);
        lResult.append(", editorWidth: ");
        lResult.append(editorWidth);
        lResult.append(", columnWidth: ");
        lResult.append(columnWidth);
        lResult.append(", resizeable: ");
        lResult.append(resizeable);
        lResult.append(", alignment: ");
        lResult.append(alignment);
        lResult.append(", writingDirection: ");
        lResult.append(writingDirection);
        lResult.append(", labelReference: ");
        lResult.append(labelReference);
        lResult.append(')');
        return lResult.toString();
    }

} //TmdFeatureImpl
