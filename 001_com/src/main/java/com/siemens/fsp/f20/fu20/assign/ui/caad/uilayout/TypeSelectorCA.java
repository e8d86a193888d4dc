package com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

/**
 * Class TypeSelectorCA which implements the methods of the interface for
 * controlling the selector for the devices.
 */
public class TypeSelectorCA extends Composite implements SelectionControl {

	/**
	 * LAYOUT_MARGIN_HEIGHT: This field defines how much vertical margin the
	 * selector will have with respect to the parent.
	 */
	private static final int LAYOUT_MARGIN_HEIGHT = 2;

	/**
	 * DEFAULT_MARGIN: This field defines how much horizontal margin the
	 * selector will have with respect to the parent.
	 */
	private static final int DEFAULT_MARGIN = 5;

	/**
	 * DEFAULT_COLUMN_SIZE: this field defines the default table column size
	 * for the widget.
	 */
	private static final int DEFAULT_COLUMN_SIZE = 100;

	/**
	 * MINIMUM_HEIGHT: Maximum height the computed size of this selector is
	 * limited to.
	 */
	private static final int MINIMUM_HEIGHT = 300;

	/**
	 * _goingToBeRefreshed: This field specifies if the tree need to be
	 * refreshed or not
	 */
	private boolean _goingToBeRefreshed = false;

	/**
	 * _keyboard Up Key Selection Flag is a property to be set so the selection
	 * is initialized at the top of the current selector in the dialog.
	 */
	private boolean _keyboardUpKeySelectionFlag;

	/**
	 * _tree SWT widget for this selector
	 */
	private Tree _tree;

	/**
	 * _treeViewerListener is the reference to the TreeViewerListener which
	 * needs to be managed manually when existing
	 */
	private ITreeViewerListener _treeViewerListener = null;

	/**
	 * _viewer is the TreeViewer which provides access to the content model for
	 * this selector.
	 */
	private TreeViewer _viewer;

	/**
	 * Tree Selector Constructor Creates the selector of type tree within the
	 * provided parent of the specified style.
	 * 
	 * @param parent
	 *            of the tree selector
	 * @param style
	 *            of the tree selector
	 */
	public TypeSelectorCA(final Composite parent, final int style) {
		super(parent, style);

		GridLayoutFactory.swtDefaults().margins(DEFAULT_MARGIN, LAYOUT_MARGIN_HEIGHT).applyTo(this);

		this._tree = new Tree(this, SWT.FULL_SELECTION);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(this._tree);

		this._tree.setHeaderVisible(false);
		this._tree.setLinesVisible(false);

		this._tree.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));

		/*
		 * Hiding the tree column
		 */
		TreeColumn column = new TreeColumn(this._tree, SWT.NONE);
		// Column 0 is kept at zero width so that the indentation and expand arrows of the tree
		// live in an invisible column, while all label text is drawn in column 1, which later code
		// addresses by index 1.
		column.setWidth(0);

		// This second column carries the labels; setInput, setTreePreferredSize, getColumnSize and
		// getTreePreferredSize all read getColumns()[1] and would throw if it were not created
		// here.
		column = new TreeColumn(this._tree, SWT.NONE);

		this._viewer = new TreeViewer(this._tree);
		this._viewer.setLabelProvider(new TypeSelectorLabelProvider(this._viewer));
		this._viewer.setContentProvider(new SelectorContentProvider());

		// Key handling: up arrow raises the keyboard-up flag, down arrow clears it and may wrap,
		// left and right are remapped, and every other key is cancelled with doit = false.
		this._tree.addKeyListener(new KeyAdapter() {

			public void keyPressed(final KeyEvent e) {
				if (e.keyCode == SWT.ARROW_UP) {

					setKeyboardUpKeySelectionFlag(true);
				} else if (e.keyCode == SWT.ARROW_DOWN) {

					if ((TypeSelectorCA.this._viewer != null) && (CoreUIUtils.isWidgetAvailable(TypeSelectorCA.this._viewer.getControl()))
							&& (TypeSelectorCA.this._viewer.getTree().getItemCount() > 0)) {

						setKeyboardUpKeySelectionFlag(false);

						// wrap around to the first entry when leaving the last child of the last group
						TreeItem lastGroup = TypeSelectorCA.this._viewer.getTree().getItem(TypeSelectorCA.this._viewer.getTree().getItemCount() - 1);
						// Wrap only when the last top-level item has children and the first
						// selected item is its last child; with no selection or an empty last
						// group the default down-arrow move proceeds.
						if ((lastGroup.getItems().length > 0)
								&& (TypeSelectorCA.this._viewer.getTree().getSelectionCount() > 0)
								&& (lastGroup.getItems()[lastGroup.getItemCount() - 1]).equals(TypeSelectorCA.this._viewer.getTree().getSelection()[0])) {
							// Selecting the data of the first top-level item goes through the
							// viewer so selection listeners fire; doit = false stops the tree from
							// also applying its own down-arrow move.
							TypeSelectorCA.this._viewer.setSelection(new StructuredSelection(TypeSelectorCA.this._viewer.getTree().getItem(0).getData()));
							e.doit = false;
						}
					}
				} else if (e.keyCode == SWT.ARROW_RIGHT) {
					// Right arrow is turned into keypad plus and left into keypad minus, so the
					// tree expands or collapses the current item instead of moving sideways.
					e.keyCode = SWT.KEYPAD_ADD;
				} else if (e.keyCode == SWT.ARROW_LEFT) {
					e.keyCode = SWT.KEYPAD_SUBTRACT;
				} else {
					// Any other key, including letters that would trigger type-ahead search, is
					// suppressed for the tree.
					e.doit = false;
				}
			}
		});

		if ((this._viewer != null) && (CoreUIUtils.isWidgetAvailable(this._viewer.getControl()))) {
			// Only the tree takes part in tab traversal of this composite.
			setTabList(new Control[] { this._viewer.getTree() });
		}
	}

	/**
	 * addKeyListener: Adds the listener to the collection of listeners who will
	 * be notified when keys are pressed and released on the system keyboard, by
	 * sending it one of the messages defined in the KeyListener interface.
	 * 
	 * @see org.eclipse.swt.widgets.Control#addKeyListener(org.eclipse.swt.events.KeyListener)
	 * 
	 */
	@Override
	public void addKeyListener(final KeyListener listener) {
		if ((this._tree != null) && (CoreUIUtils.isWidgetAvailable(this._tree))) {
			this._tree.addKeyListener(listener);
		}
	}

	/**
	 * addSelectionListener: adds a listener to the selections list.
	 * 
	 * @param selectionChangedListener
	 *            represents a listener to a selection changed event.
	 * 
	 * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#addSelectionListener(org.eclipse.jface.viewers.ISelectionChangedListener)
	 * 
	 */
	@Override
	public void addSelectionListener(final ISelectionChangedListener selectionChangedListener) {
		if ((this._viewer != null) && (CoreUIUtils.isWidgetAvailable(this._viewer.getControl()))) {
			this._viewer.addSelectionChangedListener(selectionChangedListener);
		}
	}

	/**
	 * computeSize: Similar to the super method but with the composite height
	 * limited to a maximum.
	 * 
	 * @see org.eclipse.swt.widgets.Control#computeSize(int, int, boolean)
	 * 
	 */
	@Override
	public Point computeSize(final int wHint, final int hHint, final boolean changed) {

		Point size = super.computeSize(wHint, hHint, changed);

		// The preferred height is capped at MINIMUM_HEIGHT, despite the name, so a large tree asks
		// for at most 300 pixels and scrolls beyond that; widths are left unchanged.
		if (size.y > TypeSelectorCA.MINIMUM_HEIGHT) {
			size.y = TypeSelectorCA.MINIMUM_HEIGHT;
		}
		return size;
	}

	/**
	 * hideChildren: Utility method to be used in order to collapse the
	 * children of an element.
	 * 
	 * @param parent
	 *            of which children to be hidden
	 * 
	 * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#hideChildren(java.lang.Object)
	 * 
	 */
	@Override
	public void hideChildren(final Object parent) {

		if ((parent != null) && (this._viewer != null) && (CoreUIUtils.isWidgetAvailable(this._viewer.getControl()))) {

			if (!this._viewer.isBusy()) {

				// The registered tree listener is detached around the programmatic collapse so it
				// is not notified of a collapse the user did not make, then reattached.
				if (this._treeViewerListener != null) {
					this._viewer.removeTreeListener(this._treeViewerListener);
				}

				this._viewer.collapseToLevel(parent, 1);

				if (this._treeViewerListener != null) {
					this._viewer.addTreeListener(this._treeViewerListener);
				}
			} else {

				// While the viewer is busy the collapse is retried once later on the UI thread; if
				// the viewer is still busy or disposed by then, the request is dropped.
				PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {

					@Override
					public void run() {

						if ((TypeSelectorCA.this._viewer != null) && (CoreUIUtils.isWidgetAvailable(TypeSelectorCA.this._viewer.getControl()))
								&& (!TypeSelectorCA.this._viewer.isBusy())) {

							if (TypeSelectorCA.this._treeViewerListener != null) {
								TypeSelectorCA.this._viewer.removeTreeListener(TypeSelectorCA.this._treeViewerListener);
							}

							TypeSelectorCA.this._viewer.collapseToLevel(parent, 1);

							if (TypeSelectorCA.this._treeViewerListener != null) {
								TypeSelectorCA.this._viewer.addTreeListener(TypeSelectorCA.this._treeViewerListener);
							}
						}
					}
				});
			}
		}
	}

	/**
	 * isKeyboardUpKeySelectionFlag: Verification if this should be the first
	 * selected
	 * 
	 * @return boolean true if the first should be selected.
	 * 
	 * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#isKeyboardUpKeySelectionFlag()
	 * 
	 */
	@Override
	public boolean isKeyboardUpKeySelectionFlag() {
		return this._keyboardUpKeySelectionFlag;
	}

	/**
	 * layout: flushes the changes to the layout.
	 * 
	 * @see org.eclipse.swt.widgets.Composite#layout()
	 * 
	 */
	@Override
	public void layout() {
		super.layout();
		// The tree width is reset after every layout so the fixed width hint survives a relayout.
		setTreePreferredSize();
	}

	/**
	 * makeChildrenVisible: Utility method to be used in order to make the children of
	 * an element visible.
	 * 
	 * @param parent
	 *            of which children to be shown
	 * 
	 * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#makeChildrenVisible(java.lang.Object)
	 * 
	 */
	@Override
	public void makeChildrenVisible(final Object parent) {

		if ((parent != null) && (this._viewer != null) && (CoreUIUtils.isWidgetAvailable(this._viewer.getControl()))) {

			// Unlike hideChildren, an expand requested while the viewer is busy is dropped without
			// retry, and tree listeners are not detached, so they see this expansion.
			if (!this._viewer.isBusy()) {
				this._viewer.expandToLevel(parent, 1);
			}
		}

	}

	/**
	 * refresh: refreshes the viewer and update the labels if it is necessary.
	 * 
	 * @param updateLabels
	 *            does the same to label providers.
	 * 
	 * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#refresh(boolean)
	 * 
	 */
	@Override
	public void refresh(final boolean updateLabels) {
		// Calls made before the queued refresh runs are coalesced into one; the updateLabels value
		// of the first call wins and later values are ignored.
		if (!this._goingToBeRefreshed) {
			this._goingToBeRefreshed = true;
			PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
				@Override
				public void run() {

					if ((TypeSelectorCA.this._viewer != null) && (!TypeSelectorCA.this._viewer.isBusy())
							&& (CoreUIUtils.isWidgetAvailable(TypeSelectorCA.this._viewer.getControl()))) {
						TypeSelectorCA.this._viewer.refresh(updateLabels);
						layout();
					}
					// The flag is cleared even when the viewer was busy or disposed, so the next
					// call can schedule a new refresh; a refresh skipped while busy is not
					// retried.
					TypeSelectorCA.this._goingToBeRefreshed = false;
				}
			});
		}
	}

	/**
	 * refresh: Refreshes the underlying model. Useful in order to fire an
	 * update in the UI at a specific tree element.
	 * 
	 * @param treeElement
	 *            of which model to be refreshed.
	 * @param updateLabels
	 *            does the same to label providers.
	 * 
	 * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#refresh(java.lang.Object,
	 *      boolean)
	 * 
	 */
	@Override
	public void refresh(final Object treeElement, final boolean updateLabels) {
		// Per-element refreshes are not coalesced; each call queues its own runnable, and a
		// refresh skipped while the viewer is busy is lost.
		PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
				if ((TypeSelectorCA.this._viewer != null) && (CoreUIUtils.isWidgetAvailable(TypeSelectorCA.this._viewer.getControl()))
						&& (!TypeSelectorCA.this._viewer.isBusy())) {
					TypeSelectorCA.this._viewer.refresh(treeElement, updateLabels);
				}
			}
		});

	}

	/**
	 * removeKeyListener: Removes the listener from the collection of listeners
	 * who will be notified when keys are pressed and released on the system
	 * keyboard.
	 * 
	 * @see org.eclipse.swt.widgets.Control#removeKeyListener(org.eclipse.swt.events.KeyListener)
	 * 
	 */
	@Override
	public void removeKeyListener(final KeyListener listener) {
		if ((this._tree != null) && (CoreUIUtils.isWidgetAvailable(this._tree))) {
			this._tree.removeKeyListener(listener);
		}
	}

	/**
	 * removeSelectionListener: removes a listener from the selections.
	 * 
	 * @param selectionChangedListener
	 *            represents a listener to a selection changed event.
	 * 
	 * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#removeSelectionListener(org.eclipse.jface.viewers.ISelectionChangedListener)
	 * 
	 */
	@Override
	public void removeSelectionListener(final ISelectionChangedListener selectionChangedListener) {

		if ((this._viewer != null) && (CoreUIUtils.isWidgetAvailable(this._viewer.getControl()))) {
			this._viewer.removeSelectionChangedListener(selectionChangedListener);
		}
	}

	/**
	 * setFilters: Adds the filters to the underlying viewer.
	 * 
	 * @param filters
	 *            represents a collection of filters to add.
	 * 
	 * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#setFilters(org.eclipse.jface.viewers.ViewerFilter[])
	 * 
	 */
	@Override
	public void setFilters(final ViewerFilter[] filters) {
		if ((this._viewer != null) && (CoreUIUtils.isWidgetAvailable(this._viewer.getControl()))) {
			this._viewer.setFilters(filters);
		}
	}

	/**
	 * setInput: sets the input of the viewer.
	 * 
	 * @param input
	 *            represents the collection of input
	 * 
	 * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#setInput(java.lang.Object)
	 * 
	 */
	@Override
	public void setInput(final Object input) {
		if ((this._viewer != null) && (CoreUIUtils.isWidgetAvailable(this._viewer.getControl()))) {
			this._viewer.setInput(input);
			// The label column is packed to its content after the new input is set; a null input
			// leaves the tree disabled.
			this._viewer.getTree().getColumn(1).pack();

			this._viewer.getTree().setEnabled(input != null);
			getParent().layout();
		}
	}

	/**
	 * setKeyboardUpKeySelectionFlag: Sets if this should be the first selected
	 * 
	 * @param keyboardUpKeySelectionFlag
	 *            of the selector to select if the keyboard up is selected.
	 * 
	 * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#setKeyboardUpKeySelectionFlag(boolean)
	 * 
	 */
	@Override
	public void setKeyboardUpKeySelectionFlag(final boolean keyboardUpKeySelectionFlag) {
		this._keyboardUpKeySelectionFlag = keyboardUpKeySelectionFlag;
	}

	/**
	 * setSelection: sets the selection of the viewer.
	 * 
	 * @param selection
	 *            represents the collection of selected items.
	 * 
	 * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#setSelection(org.eclipse.jface.viewers.ISelection)
	 * 
	 */
	@Override
	public void setSelection(final ISelection selection) {
		
		if ((selection != null)
				&& (this._viewer != null) && (CoreUIUtils.isWidgetAvailable(this._viewer.getControl())) && (this._viewer.getContentProvider() != null)) {

			if (this._treeViewerListener != null) {
				this._viewer.removeTreeListener(this._treeViewerListener);
			}
			// Tree listeners are detached because revealing the selection may expand parents,
			// which would otherwise be reported as user expansion.
			this._viewer.setSelection(selection, true);

			if (this._treeViewerListener != null) {
				this._viewer.addTreeListener(this._treeViewerListener);
			}
			
			/*
			 * recompute the tree width
			 */
			setTreePreferredSize();
		}
	}

	/**
	 * collects the ui-relevant information on selected devices
	 * 
	 * @param selections
	 *            current selections
	 */
	@Override
	public void setSelections(final Selections selections) {
		// Unlike the other public methods this one does not test _viewer for null before use.
		if (CoreUIUtils.isWidgetAvailable(this._viewer.getControl())) {
			if (this._viewer.getLabelProvider() instanceof TypeSelectorLabelProvider) {
				((TypeSelectorLabelProvider) this._viewer.getLabelProvider()).setSelections(selections);
			}
		}
	}

	/**
	 * setSorter: sets the sorting order of the viewer.
	 * 
	 * @param viewerSorter
	 *            represents the sorting order.
	 * 
	 * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#setSorter(org.eclipse.jface.viewers.ViewerSorter)
	 * 
	 */
	@Override
	public void setSorter(final ViewerSorter viewerSorter) {
		if ((this._viewer != null) && (CoreUIUtils.isWidgetAvailable(this._viewer.getControl()))) {
			this._viewer.setSorter(viewerSorter);
		}
	}

	/**
	 * Setting this selector size.
	 */
	protected void setTreePreferredSize() {
		if (CoreUIUtils.isWidgetAvailable(this._tree)) {
			// The packed width of the label column is then overridden by a fixed width hint and
			// minimum of 62 pixels for the whole tree; this assumes the tree's layout data is a
			// GridData, as set in the constructor.
			TreeColumn column = this._tree.getColumns()[1];
			column.pack();

			GridData data = (GridData) this._tree.getLayoutData();

			data.widthHint = 62;
			data.minimumWidth = 62;

			this._tree.setLayoutData(data);
		}
	}

	/**
	 * Getting the column size: this method packs the visible column and
	 * returns its width, or the default column size if the tree is not
	 * available.
	 * 
	 * @return requested size of the column as default.
	 */
	public int getColumnSize() {

		int size = DEFAULT_COLUMN_SIZE;

		if (CoreUIUtils.isWidgetAvailable(this._tree)) {

			// Packing changes the column width as a side effect, so this getter also alters the
			// tree's display.
			TreeColumn column = this._tree.getColumns()[1];
			column.pack();

			size = column.getWidth();
		}

		return size;
	}

	/**
	 * calculates the preferred width (in pixels) for this type of selector
	 * 
	 * @return the preferred width in pixels or the default column size
	 */
	public int getTreePreferredSize() {
		int preferredSize = DEFAULT_COLUMN_SIZE;

		if (CoreUIUtils.isWidgetAvailable(this._tree)) {

			TreeColumn column = this._tree.getColumns()[1];
			// Unlike getColumnSize this does not pack the column and returns its current width,
			// which is 0 until the column has been packed.
			preferredSize = column.getWidth();
		}

		return preferredSize;
	}

	/**
	 * This method sets tree view listener for handling tree item expanded and
	 * collapsed action
	 * 
	 * @param treeViewerListener
	 *            tree view listener
	 */
	@Override
	public void addTreeViewerListener(final ITreeViewerListener treeViewerListener) {
		if (CoreUIUtils.isWidgetAvailable(this._viewer.getControl())) {
			// Only one listener is remembered for the detach and reattach around programmatic
			// expand and collapse; a second call replaces the field without removing the earlier
			// listener from the viewer.
			this._treeViewerListener = treeViewerListener;
			this._viewer.addTreeListener(treeViewerListener);
		}
	}

	/**
	 * Method Get Selection.
	 * 
	 * @return Selection
	 *         ISelection
	 *         return the selection
	 * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#getSelection()
	 */
	@Override
	public ISelection getSelection() {
		// When the control is disposed an empty selection is returned instead of null.
		ISelection selection = StructuredSelection.EMPTY;
		if (CoreUIUtils.isWidgetAvailable(this._viewer.getControl())) {
			selection = this._viewer.getSelection();
		}
		return selection;
	}
}
