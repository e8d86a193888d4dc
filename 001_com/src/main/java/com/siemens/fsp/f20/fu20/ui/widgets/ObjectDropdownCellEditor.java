package com.siemens.fsp.f20.fu20.ui.widgets;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.AppendElement;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationUtils;

import java.text.MessageFormat;
import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

/**
 * Dropdown cell editor similar to Eclipse's ComboBoxCellEditor, but working on a list of objects. Optionally holds an
 * AppendElement whose templates are shown in the dropdown and which remembers the selected template.
 */
public class ObjectDropdownCellEditor extends CellEditor {

	/**
	 * TraverseListener that blocks traversal on ESC (TRAVERSE_ESCAPE) and RETURN (TRAVERSE_RETURN).
	 */
	private static final class TraverseListenerImpl implements TraverseListener {

		/**
		 * Setting doit to false stops ESC and RETURN from moving focus out of the combo, so the
		 * key listener and the default-selection handler can react instead.
		 */
		@Override
		public void keyTraversed(TraverseEvent e) {
			switch (e.detail) {
			case SWT.TRAVERSE_ESCAPE:
				e.doit = false;
				break;
			case SWT.TRAVERSE_RETURN:
				e.doit = false;
				break;
			}
		}
	}

	private static final int NR_OF_CHARACTERS = 10;
	private static final int DEFAULT_MIN_WIDTH = 60;
	/**
	 * Created in createControl, which runs inside the super constructor, so it is available before
	 * the subclass constructor body runs.
	 */
	private CCombo _combo;
	private List<?> _items;
	private int _selection;
	// each editor instance remembers its own append element; null for a plain object list
	private AppendElement _appendElement = null;
	// TODO: evaluate, should the label provider be static as well?
	private final ILabelProvider _labelProvider = new PresentationUtils.CombinedTemplateLabelProvider(false);

	/**
	 * Creates a cell editor for a plain list of objects.
	 * 
	 * @param parent
	 *            Composite container
	 * @param items
	 *            List of Object items to be shown in the dropdown
	 * @param style
	 *            SWT style for the cell editor
	 */
	public ObjectDropdownCellEditor(Composite parent, List<?> items, int style) {
		super(parent, style);
		// _appendElement is assigned after super(), so code that runs during construction sees it
		// as null either way.
		_appendElement = null;
		setItems(items);
	}

	/**
	 * Creates a cell editor showing the templates of the given append element.
	 * 
	 * @param parent
	 *            Composite to attach the combo item
	 * @param appendElement
	 *            the element that points to the current append operation, knows about templates, and remembers the
	 *            current selection
	 * @param style
	 *            SWT style for the cell editor
	 */
	public ObjectDropdownCellEditor(Composite parent, AppendElement appendElement, int style) {
		super(parent, style);
		_appendElement = appendElement;
		// This needs a non-null appendElement, since its templates become the item list.
		setItems(appendElement.getTemplates());
	}

	protected void applyEditorValueAndDeactivate() {
		// Deferred with asyncExec so the combo's selection state is settled before it is read, so
		// the widget may already be disposed by then, which is why it is checked again.
		PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {

			@Override
			public void run() {
				if (CoreUIUtils.isWidgetAvailable(getCombo())) {
					_selection = getCombo().getSelectionIndex();
					// An index of -1 means nothing is selected, and doGetValue would then throw,
					// so validation, the template update and the apply event are all skipped.
					if (-1 != _selection) {
						Object newValue = doGetValue();
						markDirty();
						boolean isValid = isCorrect(newValue);
						setValueValid(isValid);

						if (!isValid) {
							/*
							 * Only format if the 'index' is valid.
							 */
							setErrorMessage(MessageFormat.format(getErrorMessage(), new Object[] { _items.get(_selection) }));
						}

						if (null != _appendElement) {
							_appendElement.setSelectedTemplate(_selection);
						}
					}
					// The editor is deactivated even with no selection, but the apply event is
					// fired only for a real selection.
					deactivate();
					if (-1 != _selection) {
						fireApplyEditorValue();
					}
				}
			}
		});

	}

	@Override
	protected Control createControl(Composite parent) {

		_combo = new CCombo(parent, getStyle() | SWT.SINGLE | SWT.READ_ONLY);
		getCombo().setFont(parent.getFont());
		getCombo().setBackground(parent.getBackground());

		getCombo().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Both SWT.ESC and the traverse blocking are handled on key press, so ESC always
				// cancels the edit.
				keyReleaseOccured(e);
			}
		});

		getCombo().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetDefaultSelected(SelectionEvent event) {
				applyEditorValueAndDeactivate();
			}

			@Override
			public void widgetSelected(SelectionEvent event) {
				// A plain selection change only records the index; the value is applied on default
				// selection or on focus loss.
				_selection = getCombo().getSelectionIndex();
			}
		});

		getCombo().addTraverseListener(new TraverseListenerImpl());
		getCombo().addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				ObjectDropdownCellEditor.this.focusLost();
				// This runs after focusLost() has queued the asynchronous apply, so the append
				// element gets the index right away.
				_selection = getCombo().getSelectionIndex();
				if (null != _appendElement) {
					_appendElement.setSelectedTemplate(_selection);
				}
			}
		});
		return _combo;
	}

	@Override
	protected Object doGetValue() {
		// Throws if _selection is -1 or outside the item list.
		return _items.get(_selection);
	}

	@Override
	protected void doSetFocus() {
		if (CoreUIUtils.isWidgetAvailable(getCombo())) {
			getCombo().setFocus();
		}
	}

	@Override
	protected void doSetValue(Object newValue) {
		/*
		 * it is expected that the current selection index can be looked up within the items
		 */
		_selection = _items.indexOf(newValue);
		getCombo().select(_selection);
	}

	@Override
	protected void focusLost() {
		if (isActivated()) {
			applyEditorValueAndDeactivate();
		}
	}

	/**
	 * 
	 * @return CCombo widget
	 */
	protected CCombo getCombo() {
		return _combo;
	}

	/**
	 * List of items shown in the dropdown.
	 * 
	 * @return the list of items
	 */

	public List<?> getItems() {
		return _items;
	}

	@Override
	public LayoutData getLayoutData() {
		LayoutData layoutData = super.getLayoutData();
		if (!CoreUIUtils.isWidgetAvailable(getCombo())) {
			layoutData.minimumWidth = DEFAULT_MIN_WIDTH;
		} else {
			GC gc = new GC(getCombo());
			try {
				// Wide enough for about ten average characters plus a 10 pixel margin; for
				// example, a 7 pixel average width gives 80.
				layoutData.minimumWidth = (gc.getFontMetrics().getAverageCharWidth() * NR_OF_CHARACTERS) + 10;
			} finally {
				// A GC holds a native resource, so it is disposed even when reading the metrics
				// fails.
				gc.dispose();
			}
		}
		return layoutData;
	}

	/**
	 * Cancels the editor when ESC is pressed.
	 * 
	 * @param keyEvent
	 *            the key event
	 */
	protected void keyReleaseOccured(KeyEvent keyEvent) {
		if (keyEvent.character == SWT.ESC) {
			fireCancelEditor();
		}
	}

	/**
	 * Populate the content of the combo.
	 */
	private void populateListItems() {
		// Called from the constructor before the combo may exist, and also when the items are
		// null.
		if (!CoreUIUtils.isWidgetAvailable(getCombo()) || (_items == null)) {
			return;
		}
		getCombo().removeAll();
		for (int i = 0; i < _items.size(); i++) {
			getCombo().add(_labelProvider.getText(_items.get(i)));
		}

		setValueValid(true);
		// The selection index is reset to 0 although the combo itself has no selected item; with
		// an empty list, doGetValue would then throw.
		_selection = 0;
	}

	/**
	 * Sets the list of items to be displayed in the dropdown list of this cell editor.
	 * 
	 * @param items
	 *            the list of items
	 */
	public void setItems(List<?> items) {
		this._items = items;
		populateListItems();
	}
}
