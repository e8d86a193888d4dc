package com.siemens.fsp.f20.fu20.core.ui.widgets;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.Modifiable;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.TreeFilterBehaviorData;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.VisibilityController;
import com.siemens.fsp.f20.fu20.core.ui.listeners.FilterTextFieldActivationListener;
import com.siemens.fsp.f20.fu20.core.ui.listeners.PostModifyListener;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Provides a text field which control a tree filter. Requires a delegate for filtering. Also provides a combo to switch
 * between different available filter strategies.
 *
 */
public class FilterTextField extends Composite implements VisibilityController
{

    /**
     * The number of columns for the filter text. One column is for the text area, one for a possible combo.
     * The 3. Column is for the cross button to clear the text.
     */
    private static final int FILTER_TEXT_COL_NUM = 3;

    /** The number for an empty margin. */
    private static final int NO_MARGIN = 0;

    /**
     * A behavior provider that will deliver the strategy i.e. a filter string and the default strategy to be set.
     */
    private TreeFilterBehaviorData _behaviorProvider;
    
    /** The button to clear the text in the text area. */
    private Label _clearButton;
    
    /** The filter text area which will store the text to filter for and fire its changes. */
    private Text _filterTextArea;

    /**
     * The optional combo that will be shown on the left side of the text field.
     */
    private CCombo _sourceCombo = null;

    /** The modifiable that will be invoked when parameters changed. */
    private Modifiable _modifiable;

    /**
     * The default style for the combo box, which is read only and limits the text to a single line.
     */
    public static final int DEFAULT_COMBO_STYLE = SWT.READ_ONLY | SWT.SINGLE;

    /** The combo tool tip text. */
    private static final String TREE_FILTER_COMBO_TOOLTIP = CoreUIPlugin.getDefault().getResourceString(
            CoreUIResourceKeys.CCOMBO_TREE_FILTER_TOOLTIP);

    /**
     * Creates the text field component.
     *
     * @param parent
     *            - the parent composite.
     * @param style
     *            - a bit mask controlling initialization of the component.
     * @param modifiable to be informed about changes.
     * @param column
     *            - the column number that should be searched for strings
     * @param behaviorProvider
     *            - provides the currently selected strategy i.e. the filter string and also informs about the default
     *            value and its type.
     */
    public FilterTextField(final Composite parent, final int style, final Modifiable modifiable, final int column,
            final TreeFilterBehaviorData behaviorProvider)
    {
        super(parent, style);

        setModifiable(modifiable);
        _behaviorProvider = behaviorProvider;

        // set the list background color for this composite
        setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));

        // The strategy combo appears only when there is more than one strategy to choose from.
        final boolean showComboBox = (behaviorProvider != null) && (behaviorProvider.getStrategyKeySet().size() > 1);
        if (showComboBox)
        {
            createCombo(this);
        }

        // Creation order sets the grid column order: combo, text, clear button. Without the combo
        // the three-column grid has only two children.
        createFilterArea(this, new PostModifyListener(column, modifiable, this));
        createClearButton(this);

        // The minimum size is measured before the layout is applied, from the children already
        // created.
        final Point computedSize = this.computeSize(SWT.DEFAULT, SWT.DEFAULT);
        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.BEGINNING).minSize(computedSize).applyTo(this);
        GridLayoutFactory.swtDefaults().numColumns(FILTER_TEXT_COL_NUM).margins(NO_MARGIN, NO_MARGIN).applyTo(
                this);
        addMouseAdapter();
    }

    /**
     * Sets the modifiable instance.
     *
     * @param modifiable
     *            - the modifiable instance that will be set
     */
    protected void setModifiable(final Modifiable modifiable)
    {
        _modifiable = modifiable;
    }

    /**
     * Sets the viewer that will be refreshed by this filter.
     *
     * @param viewer
     *            - the viewer to refresh
     */
    public void setViewer(final StructuredViewer viewer)
    {
        _modifiable.setViewer(viewer);
    }

    /**
     * Adds a mouse adapter to the clear buttons.
     */
    protected void addMouseAdapter()
    {
        final MouseAdapter clearFilterAdapter = new MouseAdapter()
        {
            // A mouse-up counts only when released inside the label's bounds, so pressing and
            // dragging off the label does not clear the text.
            private boolean isMouseInButton(final MouseEvent e)
            {
                final Point buttonSize = _clearButton.getSize();
                if (e.x < 0 || e.x >= buttonSize.x || e.y < 0 || e.y >= buttonSize.y)
                {
                    return false;
                }
                return true;
            }

            @Override
            public void mouseUp(final MouseEvent e)
            {
                if (isMouseInButton(e))
                {
                    clearText();
                }
            }
        };
        _clearButton.addMouseListener(clearFilterAdapter);
    }

    /**
     * Creates the text filed with a post modify listener that will enable or disable the clear button depending on the
     * text field content.
     *
     * @param parent
     *            - the parent composite of the text field
     * @param modifyListener
     *            - the listener that will be fired when text input has still ended by timer or control switch.
     */
    protected void createFilterArea(final Composite parent, final ModifyListener modifyListener)
    {
        _filterTextArea = new Text(parent, SWT.SINGLE);
        _filterTextArea.setMessage(CoreUIPlugin.getDefault().getResourceString(
                CoreUIResourceKeys.KEY_FILTER_TEXT_FIELD_MESSAGE));
        _filterTextArea.addModifyListener(modifyListener);

        final FilterTextFieldActivationListener filterTextFieldActivationListener = new FilterTextFieldActivationListener();
        _filterTextArea.addFocusListener(filterTextFieldActivationListener);
        // the activation listener is also notified when the filter text field is disposed
        _filterTextArea.addDisposeListener(filterTextFieldActivationListener);
        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.TOP).applyTo(_filterTextArea);
    }

    /**
     * Creates the combo box for choosing the filter strategy.
     *
     * @param parent
     *            a non-null parent composite.
     */
    protected void createCombo(final Composite parent)
    {
        // create a cCombo
        _sourceCombo = new CCombo(parent, DEFAULT_COMBO_STYLE);
        _sourceCombo.setToolTipText(TREE_FILTER_COMBO_TOOLTIP);

        final ComboViewer comboViewer = new ComboViewer(_sourceCombo);
        comboViewer.setContentProvider(ArrayContentProvider.getInstance());
        comboViewer.setLabelProvider(new LabelProvider()
        {
            @Override
            public String getText(final Object element)
            {
                // The strategy key set is used as a map from key to display text.
                return element != null ? _behaviorProvider.getStrategyKeySet().get(element) : "";
            }
        });

        comboViewer.addSelectionChangedListener(new ISelectionChangedListener()
        {
            @Override
            public void selectionChanged(final SelectionChangedEvent event)
            {
                final ISelection selection = event.getSelection();
                if (selection instanceof IStructuredSelection)
                {
                    final Object selectedObject = ((IStructuredSelection) selection).getFirstElement();

                    // The selection is assumed non-empty here; an empty structured selection would
                    // give a null element.
                    _behaviorProvider.setStrategy(selectedObject.toString());
                    _modifiable.refreshViewer();
                }
            }
        });

        // set values to combo viewer - the possible values
        comboViewer.setInput(_behaviorProvider.getStrategyKeySet().keySet());

        // set default selection.
        comboViewer.setSelection(new StructuredSelection(_behaviorProvider.getDefaultStrategyKey()));

        // set the alignment for the combo viewer.
        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.TOP).applyTo(comboViewer.getControl());
    }

    /**
     * Creates the clear button for this {@link FilterTextField}.
     *
     * @param parent
     *            the parent for the composite.
     */
    private void createClearButton(final Composite parent)
    {
        _clearButton = new Label(parent, SWT.NONE);
        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.TOP).applyTo(_clearButton);

        // set the list background color for the clear button
        _clearButton.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));

        final Image image = CoreUIPlugin.getDefault().getResourceImage("filtertextfield.clearfilter.image");
        _clearButton.setImage(image);
        // Hidden at first; setControlVisibile shows it, so the clear button only appears when
        // enabled from outside.
        _clearButton.setVisible(false);
    }

    /**
     * Clears the text from the text filed. And fires a modify event by this.
     */
    private void clearText()
    {
        // Setting the text fires the modify listener, so clearing also triggers the filter update.
        _filterTextArea.setText("");
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.ui.interfaces.VisibilityController#setControlVisibile(boolean)
     */
    @Override
    public void setControlVisibile(final boolean enabled)
    {
        _clearButton.setVisible(enabled);
    }
}
