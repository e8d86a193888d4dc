/*
 * Builds a two-row input bar: a read-only combo of zone templates and a customer-text editor on
 * top, and a multiplication field and a device address field below. The bar's main value,
 * validator and editor listeners all belong to the address field. The other three widgets are
 * reached through the Optional methods by one of the three public key strings. Each of those
 * methods compares the key with equals, so the key must not be null, and an unknown key is ignored
 * or yields the method's default. The constructor registers a traverse listener on the shell, and
 * dispose removes it again.
 */
package com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout;

import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.TemplateModel;
import com.siemens.fsp.f20.fu20.assign.ui.caad.interfaces.Optional;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIPlugin;
import com.siemens.fsp.f20.fu20.common.ui.widgets.AddressField;
import com.siemens.fsp.f20.fu20.common.ui.widgets.EditorFactory;
import com.siemens.fsp.f20.fu20.core.presentation.validators.AbstractEditorValidator;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditorListener;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ElementFeatureDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;
import com.siemens.fsp.f20.fu20.services.tmd.ui.utils.TmdUIServiceUtils;

import java.util.Collections;
import java.util.Iterator;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * This UI component provides the look of Function-Bar.
 *
 */
public class FunctionBarCA extends Composite implements Optional {

    /**
     * Vertical span of the two address fields, so each stays in a single grid row.
     */
    private static final int DEFAULT_SPAN = 1;
    // Layout constants
    private static final int DEFAULT_SPACING = 5;

    /**
     * Column span of each address field; two spans of 2 equal the 4 grid columns, so the
     * multiplication and address fields share one row.
     */
    private static final int HORRIZONTAL_SPAN = 2;

    // layout constants
    // ----------------
    private static final int GRID_LAYOUT_HORIZONTAL_SPACING = 26;

    /**
     * The four widgets created before the address fields (zone template label, template combo,
     * zone label and customer-text editor) take one column each.
     */
    private static final int GRID_LAYOUT_NUM_COL = 4;

    // constants for the optional components
    public static final String CUSTOMER_TEXT_KEY = "CUSTOMER_TEXT_KEY"; //$NON-NLS-1$

    /**
     * Selects the multiplication field in the Optional methods; it supports listeners, value,
     * validity and enablement, but setOptionalInput ignores it.
     */
    public static final String MULTIPLICATION_KEY = "MULTIPLICATION_KEY"; //$NON-NLS-1$

    /**
     * Selects the zone template combo; it is the only key setOptionalInput acts on, while the
     * listener methods ignore it and isOptionalValueValid reports it as valid.
     */
    public static final String ZONE_TEMPLATES_KEY = "ZONE_TEMPLATES_KEY"; //$NON-NLS-1$

    // fields
    private AddressField _addressField = null;

    /**
     * Viewer over the read-only template combo; its input is set only through setOptionalInput, so
     * it shows no templates until that is called.
     */
    private ComboViewer _comboZTemplateViewer = null;

    /**
     * Editor for the customerText property of the ZoneAutomaticElem element type, created through
     * EditorFactory in the constructor and always reached through getCustomerTextEditor.
     */
    private AbstractEditor _customerTextEditor = null;

    // GUI stuff
    private AddressField _multiplicationField = null;

    /**
     * Created lazily and cached, so dispose removes the same instance the constructor added to the
     * shell; a fresh instance would not match and would stay registered.
     */
    private TraverseListener _traverseListener = null;

    /**
     * Creates the function bar.
     *
     * @param parent
     *            the parent control
     * @param style
     *            the style
     * @param addressLabelText
     *            label text of the address-label
     * @param addressToolTip
     *            tool-tip of the address element
     * @param zoneLabelText
     *            label text of the zone-label
     * @param zoneLabelToolTip
     *            tool-tip of the zone element
     * @param zoneTemplatesLabelText
     *            label text of the zone-templates-label
     * @param zoneTemplatesLabelToolTip
     *            tool-tip of the zone templates element
     */
    public FunctionBarCA(final Composite parent, final int style,
            final String addressLabelText, final String addressToolTip,
            final String zoneLabelText, final String zoneLabelToolTip,
            final String zoneTemplatesLabelText,
            final String zoneTemplatesLabelToolTip) {
        // The children below are created in grid order, so the sequence of constructor calls
        // decides which cell each widget occupies.
        super(parent, style);

        /*
         * Layout the page
         *
         * The page consists of zone templates, customer text, multiplication
         * field and address field.
         */
        GridLayoutFactory.swtDefaults().numColumns(GRID_LAYOUT_NUM_COL)
                .margins(0, 0).spacing(GRID_LAYOUT_HORIZONTAL_SPACING,
                        DEFAULT_SPACING).applyTo(this);

        // create zone Template label
        CLabel textLabel = new CLabel(this, SWT.NONE);
        textLabel.setText(zoneTemplatesLabelText);
        textLabel.setToolTipText(zoneTemplatesLabelToolTip);
        GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER)
                .applyTo(textLabel);

        // create zone templates combo box
        CCombo zoneTemplateCombo = new CCombo(this, SWT.BORDER
                | SWT.READ_ONLY);
        // White marks an enabled combo in this class; setOptionalEnabled and setOptionalInput
        // switch to the system widget background when disabling it.
        zoneTemplateCombo
                .setBackground(getShell().getDisplay().getSystemColor(
                        SWT.COLOR_WHITE));
        zoneTemplateCombo.setEditable(false);
        // ArrayContentProvider lets setOptionalInput pass either an array or a collection of
        // templates.
        _comboZTemplateViewer = new ComboViewer(zoneTemplateCombo);
        _comboZTemplateViewer
                .setContentProvider(new ArrayContentProvider());

        _comboZTemplateViewer.setLabelProvider(new LabelProvider() {
            @Override
            public String getText(final Object element) {
                // Uses the template label for TemplateModel elements; for any other element, or a
                // TemplateModel whose label is null, LabelProvider falls back to toString, or an
                // empty string for a null element.
                String result = null;
                if (element instanceof TemplateModel) {
                    result = ((TemplateModel) element).getTemplateLabel();
                }

                if (result == null) {
                    result = super.getText(element);
                }

                return result;
            }
        });
        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).applyTo(
                _comboZTemplateViewer.getControl());

        // create zone label
        textLabel = new CLabel(this, SWT.NONE);
        textLabel.setText(zoneLabelText);
        textLabel.setToolTipText(zoneLabelToolTip);
        GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).applyTo(
                textLabel);

        // The customer-text editor is built from metadata: the ZoneAutomaticElem element type and
        // its customerText property come from the current configuration and tool metadata held by
        // the ModelHolder singleton.
        final ModelHolder modelHolder = ModelHolder.getInstance();
        final ElementType elementType = modelHolder.getCurrentConfigMetadata()
                .getElementType("ZoneAutomaticElem"); //$NON-NLS-1$

        final SIProperty propertyMD = modelHolder.getCurrentBDV()
                .getToolMetadataServices().getTmdBlService()
                .getTmdBlPropertiesService()
                .getProperty(elementType, "customerText"); //$NON-NLS-1$

        // Create the ElementFeatureDescriptor
        ElementFeatureDescriptor descriptor = modelHolder.getDescriptorFactory().getElementPropertyDescriptor(
        					TmdUIServiceUtils.createPropertyInfo(propertyMD)
        			);
        // Wraps the property descriptor as read-write, which together with setReadOnly(false)
        // below lets the user type into the editor.
        descriptor = modelHolder.getDescriptorFactory()
                .getReadWriteElementFeatureDescriptor(descriptor);

        // The editor gets this bar as parent, the zone label as its label and a one-element list
        // with the element type as context.
        this._customerTextEditor = EditorFactory.getInstance()
                .createEditor(this, descriptor, textLabel,
                        Collections.singletonList(elementType));
        // Validity is not enforced while typing here; callers ask for it through
        // isOptionalValueValid with CUSTOMER_TEXT_KEY.
        this.getCustomerTextEditor().setInvalidValueBehavior(null);
        this.getCustomerTextEditor().setReadOnly(false);
        // Only this control grabs spare horizontal space, so widening the bar widens the
        // customer-text editor.
        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).grab(true,
                false).applyTo(this.getCustomerTextEditor().getControl());
        this.getCustomerTextEditor().setWidth(descriptor.getWidth(), false);

        // create address field for multiplication
        _multiplicationField = new AddressField(this, SWT.NONE, null,
                AssignUIPlugin.getDefault().getResourceString(
                        "dialogs.createandassigndialog.multiplicationfieldtitle"), //$NON-NLS-1$
                AssignUIPlugin
                        .getDefault()
                        .getResourceString(
                                "dialogs.createandassigndialog.multiplicationfieldtooltip")); //$NON-NLS-1$
        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).span(
                HORRIZONTAL_SPAN, DEFAULT_SPAN).applyTo(_multiplicationField);

        // create address field
        _addressField = new AddressField(this, SWT.NONE, "DeviceElem", //$NON-NLS-1$
                addressLabelText, addressToolTip);
        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).span(
                HORRIZONTAL_SPAN, DEFAULT_SPAN).applyTo(_addressField);

        // set the tab list for traversing through the controls
        this.setTabList(new Control[] { _comboZTemplateViewer.getControl(),
                this.getCustomerTextEditor().getControl(),
                _multiplicationField, _addressField });

        // we need this area
        Point size = computeSize(SWT.DEFAULT, SWT.DEFAULT);
        // The preferred size is computed after every child exists and becomes the minimum size in
        // this bar's own grid data, so a parent GridLayout will not shrink the bar below its
        // content.
        GridDataFactory.swtDefaults().align(SWT.CENTER, SWT.CENTER).minSize(size.x,
                size.y).applyTo(this);

        layout();

        // register the traverse listener
        getShell().addTraverseListener(this.getTraverseListener());
    }

    /**
     * Methods delegates the addEditorListener to the address-field
     *
     * @param editorListener
     */
    @Override
    public void addEditorListener(final AbstractEditorListener editorListener) {
        _addressField.addEditorListener(editorListener);
    }

    /**
     * Each key is tested on its own with equals; ZONE_TEMPLATES_KEY and unknown keys register
     * nothing.
     */
    @Override
    public void addOptionalChangeListener(final String componentKey,
            final AbstractEditorListener changeListener) {
        // FIXME switch(componentKey):
        if (componentKey.equals(CUSTOMER_TEXT_KEY)) {
            this.getCustomerTextEditor().addListener(changeListener);
        }
        if (componentKey.equals(MULTIPLICATION_KEY)) {
            _multiplicationField.addEditorListener(changeListener);
        }
    }

    @Override
    public void dispose() {
        // The shell may already be disposed when this bar is disposed along with it, so the
        // listener is removed only while the shell is still available.
        if (CoreUIUtils.isWidgetAvailable(getShell())) {
            getShell().removeTraverseListener(this.getTraverseListener());
        }
        super.dispose();
    }

    protected AbstractEditor getCustomerTextEditor() {
        return this._customerTextEditor;
    }

    @Override
    public Object getOptionalValue(final String componentKey) {
        // Stays null for an unknown key, a disposed widget or an empty template selection.
        Object value = null;

        // FIXME switch(componentKey):
        if (componentKey.equals(CUSTOMER_TEXT_KEY)
                && CoreUIUtils.isWidgetAvailable(this.getCustomerTextEditor()
                        .getControl())) {
            value = this.getCustomerTextEditor().getValue();
        }

        if (componentKey.equals(MULTIPLICATION_KEY)
                && CoreUIUtils.isWidgetAvailable(_multiplicationField)) {
            value = _multiplicationField.getValue();
        }

        // For the combo the value is the first element of its structured selection, normally a
        // TemplateModel from the input set in setOptionalInput.
        if (componentKey.equals(ZONE_TEMPLATES_KEY)
                && _comboZTemplateViewer.getSelection() != null
                && CoreUIUtils.isWidgetAvailable(_comboZTemplateViewer
                        .getControl())) {
            Iterator<?> iterator = ((IStructuredSelection) _comboZTemplateViewer
                    .getSelection()).iterator();
            if (iterator.hasNext()) {
                value = iterator.next();
            }
        }

        return value;
    }

    private TraverseListener getTraverseListener() {
        if (this._traverseListener == null) {
            this._traverseListener = new TraverseListener() {
                public void keyTraversed(final TraverseEvent traverseEvent) {

                    /*
                     * While the proposal popup of the customer text editor
                     * is open, the return key must not traverse.
                     */
                    if (traverseEvent.detail == SWT.TRAVERSE_RETURN) {
                        // Setting doit to false cancels Return traversal, such as activating the
                        // shell's default button, while the proposal popup is open; otherwise
                        // Return traverses as usual.
                        traverseEvent.doit = !getCustomerTextEditor()
                                .isProposalOpened();
                    }

                }
            };
        }
        return this._traverseListener;
    }

    @Override
    public AbstractEditorValidator getValidator() {
        // The validator, value and validity of the bar as a whole are those of the address field
        // alone.
        return _addressField.getValidator();
    }

    @Override
    public Object getValue() {
        return _addressField.getValue();
    }

    @Override
    public boolean isOptionalValueValid(final String componentKey) {
        // Defaults to true, so ZONE_TEMPLATES_KEY and any unknown key always count as valid.
        boolean result = true;
        // FIXME switch(componentKey):
        if (componentKey.equals(CUSTOMER_TEXT_KEY)) {
            result = this.getCustomerTextEditor().isValueValid();
        }
        if (componentKey.equals(MULTIPLICATION_KEY)) {
            result = _multiplicationField.isValueValid();
        }
        return result;
    }

    @Override
    public boolean isValueValid() {
        // Reports the address field's own isAddressOK check.
        return _addressField.isAddressOK();
    }

    /**
     * Methods delegates the removeEditorListener to the address-field
     *
     * @param editorListener
     */
    @Override
    public void removeEditorListener(
            final AbstractEditorListener editorListener) {
        if (CoreUIUtils.isWidgetAvailable(_addressField)) {
            _addressField.removeEditorListener(editorListener);
        }
    }

    @Override
    public void removeOptionalChangeListener(final String componentKey,
            final AbstractEditorListener changeListener) {
        // FIXME switch(componentKey):
        if (componentKey.equals(CUSTOMER_TEXT_KEY)
                && CoreUIUtils.isWidgetAvailable(this.getCustomerTextEditor()
                        .getControl())) {
            this.getCustomerTextEditor().removeListener(changeListener);
        }
        if (componentKey.equals(MULTIPLICATION_KEY)
                && CoreUIUtils.isWidgetAvailable(_multiplicationField)) {
            _multiplicationField.removeEditorListener(changeListener);
        }
    }

    @Override
    public void setOptionalEnabled(final String componentKey,
            final boolean enabled) {
        // At most one control matches because the three keys are distinct strings; if none matches
        // or its widget is disposed, nothing changes.
        Control control = null;
        // FIXME switch(componentKey):
        if (componentKey.equals(CUSTOMER_TEXT_KEY)
                && CoreUIUtils.isWidgetAvailable(this.getCustomerTextEditor()
                        .getControl())) {
            control = this.getCustomerTextEditor().getControl();
        }
        if (componentKey.equals(MULTIPLICATION_KEY)
                && CoreUIUtils.isWidgetAvailable(_multiplicationField)) {
            control = _multiplicationField;
        }
        if (componentKey.equals(ZONE_TEMPLATES_KEY)
                && CoreUIUtils.isWidgetAvailable(_comboZTemplateViewer
                        .getControl())) {
            control = _comboZTemplateViewer.getControl();
        }
        if (control != null) {
            // Background follows enablement: white when enabled and the system widget background
            // when disabled, the same pair used by setOptionalInput and setOptionalValue.
            if (enabled) {
                control.setBackground(getShell().getDisplay().getSystemColor(
                        SWT.COLOR_WHITE));
            } else {
                control.setBackground(getShell().getDisplay().getSystemColor(
                        SWT.COLOR_WIDGET_BACKGROUND));
            }
            control.setEnabled(enabled);
        }
    }

    @Override
    public void setOptionalInput(final String componentKey,
            final Object input) {
        // FIXME switch(componentKey):
        if (componentKey.equals(ZONE_TEMPLATES_KEY)
                && CoreUIUtils.isWidgetAvailable(_comboZTemplateViewer
                        .getControl())) {
            _comboZTemplateViewer.setInput(input);

            // a single template leaves nothing to choose, so the combo is disabled
            boolean isOnlyOneTemplate = input instanceof Object[]
                    && ((Object[]) input).length == 1;

            // Example: an Object[] of length 1 disables and greys the combo, while an array of
            // length 2 or a List with one element leaves it enabled and white, since only arrays
            // are counted.
            _comboZTemplateViewer.getControl().setEnabled(!isOnlyOneTemplate);

            if (isOnlyOneTemplate) {
                _comboZTemplateViewer.getControl().setBackground(
                        getShell().getDisplay().getSystemColor(
                                SWT.COLOR_WIDGET_BACKGROUND));
            } else {
                _comboZTemplateViewer.getControl().setBackground(
                        getShell().getDisplay().getSystemColor(SWT.COLOR_WHITE));
            }
            // Lays the bar out again after the combo's items have changed.
            this.layout();
        }
    }

    @Override
    public void setOptionalValue(final String componentKey, final Object value) {
        // FIXME switch(componentKey):
        if (componentKey.equals(CUSTOMER_TEXT_KEY)
                && CoreUIUtils.isWidgetAvailable(this.getCustomerTextEditor()
                        .getControl())) {
            // After the value is set, the editor's background is matched to its current enabled
            // state in the same colours setOptionalEnabled uses.
            this.getCustomerTextEditor().setValue(value);
            if (this.getCustomerTextEditor().getControl().isEnabled()) {
                this.getCustomerTextEditor().getControl().setBackground(
                        getShell().getDisplay().getSystemColor(
                                SWT.COLOR_WHITE));
            } else {
                this.getCustomerTextEditor().getControl().setBackground(
                        getShell().getDisplay().getSystemColor(
                                SWT.COLOR_WIDGET_BACKGROUND));
            }
        }
        if (componentKey.equals(MULTIPLICATION_KEY)
                && CoreUIUtils.isWidgetAvailable(_multiplicationField)) {
            _multiplicationField.setValue(value);
        }
        if (componentKey.equals(ZONE_TEMPLATES_KEY)
                && CoreUIUtils.isWidgetAvailable(_comboZTemplateViewer
                        .getControl())) {
            // An ISelection goes through the viewer; an Integer is used as a zero-based index into
            // the combo items, so 0 selects the first template; any other value type is ignored.
            if (value instanceof ISelection) {
                _comboZTemplateViewer.setSelection((ISelection) value);
            } else if (value instanceof Integer) {
                _comboZTemplateViewer.getCCombo().select(((Integer) value));
            }
        }
    }

    @Override
    public void setValidator(final AbstractEditorValidator validator) {
        if (CoreUIUtils.isWidgetAvailable(_addressField)) {
            _addressField.setValidator(validator);
        }
    }

    @Override
    public void setValue(final Object value) {
        // Does nothing once the address field is disposed; otherwise the bar is laid out again
        // after the value is set.
        if (CoreUIUtils.isWidgetAvailable(_addressField)) {
            _addressField.setValue(value);
            this.layout();
        }
    }
}
