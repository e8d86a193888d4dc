/*
 * Builds a composite whose Group uses a two-column grid, with the category selector at top left,
 * the serial number selector at top right, and a destination tree spanning both columns below. The
 * tree's label provider sets color, font and icon for each node from whether it is assignable and
 * from its stored label details. The Selector methods (input, selection, listeners) act only on
 * the tree; the two child selectors are handed out through getters for callers to drive. The focus
 * listener given to the constructor is attached to the tree and passed on to both child selectors.
 * computeSize reports a fixed height and a width no smaller than a set minimum.
 */
package com.siemens.fsp.f20.fu20.assign.ui.ad.dialog.components;

import com.siemens.fsp.f20.fu20.assign.ad.models.DestinationEntryNode;
import com.siemens.fsp.f20.fu20.assign.ui.ad.DestinationView;
import com.siemens.fsp.f20.fu20.common.toolmodel.ModelDetailStore;
import com.siemens.fsp.f20.fu20.common.ui.adapters.TableColors;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.ModelIcon;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.ServicesPresentationPlugin;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * This composite shows the destination tree together with a category
 * selector and a serial number selector.
 * 
 */
public class DestinationSelector extends Composite implements Selector,
		DestinationView {

	/**
	 * Minimum size x
	 */
	private static final int MIN_SIZE_X = 20;

	/**
	 * Default tree expanding level
	 */
	private static final int DEFAULT_EXPAND_LEVEL = 2;

	/** Height of {@link DestinationSelector} */
	private static final int MINIMUM_HEIGHT = 300;

	/**
	 * Width of {@link DestinationSelector}
	 */
	private static final int MINIMUM_WIDTH = 500;

	/**
	 * Inner rather than static because getFont reads the enclosing instance's _boldFont.
	 */
	private class DestinationSelectorLabelProvider implements ILabelProvider,
			IColorProvider, IFontProvider {

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse
		 * .jface.viewers.ILabelProviderListener)
		 */
		public void addListener(ILabelProviderListener listener) {
			// nothing to do here
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
		 */
		public void dispose() {
			// nothing to do here
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java
		 * .lang.Object, java.lang.String)
		 */
		public boolean isLabelProperty(Object element, String property) {
			// Returning false means no property change alone makes the viewer relabel an element;
			// labels are recomputed only on refresh or update.
			return false;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse
		 * .jface.viewers.ILabelProviderListener)
		 */
		public void removeListener(ILabelProviderListener listener) {
			// nothing to do here
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.IColorProvider#getForeground(java.lang.
		 * Object)
		 */
		public Color getForeground(Object element) {
			// Foreground index 0 goes to a node that is assignable or has assignable children,
			// index 1 to the rest, so branches leading to an assignable entry look like the entry.
			// Elements that are not DestinationEntryNode get null and keep the tree's default
			// color.
			Color result = null;
			if (element instanceof DestinationEntryNode) {
				DestinationEntryNode entryNode = (DestinationEntryNode) element;
				if (entryNode.isAssignable() || entryNode.hasAssignableChildren()) {
					result = TableColors.getInstance().getForeground(0);
				} else {
					result = TableColors.getInstance().getForeground(1);
				}
			}
			return result;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.IColorProvider#getBackground(java.lang.
		 * Object)
		 */
		public Color getBackground(Object element) {
			// Unlike the foreground, only the node's own assignability counts here. Example: a
			// non-assignable parent with one assignable child gets foreground 0 and background 0,
			// while the child gets foreground 0 and background 1.
			Color result = null;
			if (element instanceof DestinationEntryNode) {
				DestinationEntryNode entryNode = (DestinationEntryNode) element;
				if (entryNode.isAssignable()) {
					result = TableColors.getInstance().getBackground(1);
				} else {
					result = TableColors.getInstance().getBackground(0);
				}
			}
			return result;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
		 */
		public Image getImage(Object element) {

			// The icon key is read from "label.icon.key" and looked up in the services plugin's
			// image registry; a missing or non-String key yields no icon.
			Image result = null;

			if (element instanceof ModelDetailStore) {
				Object objectImageKey = ((ModelDetailStore) element)
						.get("label.icon.key"); //$NON-NLS-1$
				if (objectImageKey instanceof String) {
					String imageKey = (String) objectImageKey;
					ServicesPresentationPlugin plugin = ServicesPresentationPlugin
							.getDefault();
					ImageRegistry registry = plugin.getImageRegistry();
					result = registry.get(imageKey);
					// On a registry miss the image is created once from the key and stored, so
					// later elements with the same key reuse that image.
					if (result == null) {
						result = new ModelIcon(imageKey).createImage();
						registry.put(imageKey, result);
					}
				}
			}
			return result;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.
		 * Object )
		 */
		public String getText(Object element) {
			// Placeholder shown when the element is not a ModelDetailStore or its "label.text"
			// value is not a String; the instanceof check avoids casting a non-String value.
			String result = "!!! NOT TEXT FOR ELEMENT !!!"; //$NON-NLS-1$
			if (element instanceof ModelDetailStore) {
				Object objectText = ((ModelDetailStore) element)
						.get("label.text"); //$NON-NLS-1$
				if (objectText instanceof String) {
					result = (String) objectText;
				}
			}
			return result;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.IFontProvider#getFont(java.lang.Object)
		 */
		public Font getFont(Object element) {
			// Only assignable entries are drawn bold; null leaves the tree's default font.
			Font result = null;
			if (element instanceof DestinationEntryNode) {
				DestinationEntryNode entry = (DestinationEntryNode) element;
				if (entry.isAssignable()) {
					result = _boldFont;
				}
			}
			return result;
		}

	}

	/**
	 * Group that holds the two selectors and the tree; it is the child filling this composite.
	 */
	private Composite _group = null;
	private TreeViewer _destinationTreeViewer = null;
	private CategorySelector _categorySelector = null;
	private SerialNrSelector _serialNumberSelector = null;
	/**
	 * Obtained from the JFace font registry, which owns it, so this class does not dispose it.
	 */
	private Font _boldFont;
	private FocusListener _focusListener = null;

	/**
	 * constructor.
	 * 
	 * @param parent
	 *            the parent of this class.
	 * @param style
	 *            the style of this class.
	 * @param focusListener
	 *            the focus listener of the contained controls.
	 */
	public DestinationSelector(final Composite parent, final int style,
			final FocusListener focusListener) {

		super(parent, style);

		// Set before the tree receives its label provider, since getFont returns this field when
		// nodes are painted.
		_boldFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		_focusListener = focusListener;

		// init group
		this.setLayout(new FillLayout());
		// FillLayout on this composite makes the group fill it; the group's grid has two columns
		// and no extra margins.
		_group = new Group(this, SWT.NONE);
		GridLayoutFactory.swtDefaults().numColumns(2)
				.extendedMargins(0, 0, 0, 0).applyTo(_group);

		// add category selector
		_categorySelector = new CategorySelector(_group, SWT.NONE, focusListener);
		// Neither selector grabs space, so each keeps its preferred size: the category at the
		// start of the first column, the serial number at the end of the second.
		GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER)
				.grab(false, false).applyTo(_categorySelector);

		_serialNumberSelector = new SerialNrSelector(_group, SWT.NONE, focusListener);
		GridDataFactory.swtDefaults().align(SWT.END, SWT.CENTER)
		    .grab(false, false).applyTo(_serialNumberSelector);

		// The content provider decides the tree's structure; the label provider defined above
		// supplies colors, fonts, icons and text.
		_destinationTreeViewer = new TreeViewer(_group);
		_destinationTreeViewer.setLabelProvider(getDestinationLabelProvider());
		_destinationTreeViewer
				.setContentProvider(new AssignSelectorContentProvider());
		// New input is shown expanded two levels deep; collapseAll restores this same depth.
		_destinationTreeViewer.setAutoExpandLevel(DEFAULT_EXPAND_LEVEL);
		_destinationTreeViewer.getTree().addFocusListener(focusListener);

		// span(2, 1) puts the tree in its own row under both selectors, and grabbing in both
		// directions gives it all extra space.
		GridDataFactory.fillDefaults().grab(true, true).span(2, 1)
				.applyTo(_destinationTreeViewer.getTree());

		// layout composites
		layout();
	}

	/**
	 * This method creates the destination label provider
	 * 
	 * @return destination label provider
	 */
	private IBaseLabelProvider getDestinationLabelProvider() {
		IBaseLabelProvider result = null;

		result = new DestinationSelectorLabelProvider();

		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.f20.fu20.core.ui.interfaces.Refreshable#refresh()
	 */
	public void refresh() {
		// The same null and disposed check guards every tree operation below; when it fails the
		// call does nothing.
		if (_destinationTreeViewer != null
		    && _destinationTreeViewer.getTree() != null
		    && !_destinationTreeViewer.getTree().isDisposed()) {
			// refresh the tree viewer
			_destinationTreeViewer.refresh();
		}
	}

	/**
	 * Collapses everything, then reopens to DEFAULT_EXPAND_LEVEL, so the user gets the initial
	 * view back rather than a fully collapsed tree.
	 */
	public void collapseAll() {
		if (_destinationTreeViewer != null
		    && _destinationTreeViewer.getTree() != null
		    && !_destinationTreeViewer.getTree().isDisposed()) {
			_destinationTreeViewer.collapseAll();
			_destinationTreeViewer.expandToLevel(DEFAULT_EXPAND_LEVEL);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.f20.fu20.core.ui.interfaces.Presentable#setInput(java
	 * .lang.Object)
	 */
	@Override
	public void setInput(final Object input) {
		if (_destinationTreeViewer != null
		    && _destinationTreeViewer.getTree() != null
		    && !_destinationTreeViewer.getTree().isDisposed()) {
			_destinationTreeViewer.setInput(input);
			// layout(true) makes the parent discard cached sizes and lay out again after the new
			// tree content.
			getParent().layout(true);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector#addSelectionListener
	 * (org.eclipse.jface.viewers.ISelectionChangedListener)
	 */
	public void addSelectionListener(
	    final ISelectionChangedListener selectionListener) {
		if (_destinationTreeViewer != null
		    && _destinationTreeViewer.getTree() != null
		    && !_destinationTreeViewer.getTree().isDisposed()) {
			// Listeners observe tree selection only; category and serial number changes need
			// listeners on those selectors.
			_destinationTreeViewer.addSelectionChangedListener(selectionListener);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector#removeSelectionListener
	 * (org.eclipse.jface.viewers.ISelectionChangedListener)
	 */
	public void removeSelectionListener(
	    final ISelectionChangedListener selectionListener) {
		if (_destinationTreeViewer != null
		    && _destinationTreeViewer.getTree() != null
		    && !_destinationTreeViewer.getTree().isDisposed()) {
			_destinationTreeViewer
					.removeSelectionChangedListener(selectionListener);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector#getSelection()
	 */
	@Override
	public ISelection getSelection() {
		// Returns null when the tree is gone, so callers must handle a null selection.
		ISelection result = null;
		if (_destinationTreeViewer != null
		    && _destinationTreeViewer.getTree() != null
		    && !_destinationTreeViewer.getTree().isDisposed()) {
			result = _destinationTreeViewer.getSelection();
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector#setSelection(org
	 * .eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void setSelection(final ISelection selection) {
		if (_destinationTreeViewer != null
		    && _destinationTreeViewer.getTree() != null
		    && !_destinationTreeViewer.getTree().isDisposed()) {
			_destinationTreeViewer.setSelection(selection);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.widgets.Control#computeSize(int, int, boolean)
	 */
	@Override
	public Point computeSize(final int wHint, final int hHint,
			final boolean changed) {

		// Size hints are ignored; the width is the preferred width of each available selector plus
		// MIN_SIZE_X, and an unavailable selector counts as 0.
		int width = (CoreUIUtils.isWidgetAvailable(_categorySelector)) ? _categorySelector
		    .computeSize(SWT.DEFAULT, SWT.DEFAULT).x
		    : 0;

		width += (CoreUIUtils.isWidgetAvailable(_serialNumberSelector)) ? _serialNumberSelector
		    .computeSize(SWT.DEFAULT, SWT.DEFAULT).x
		    : 0;

		width += MIN_SIZE_X;

		// Width is raised to MINIMUM_WIDTH when smaller, height is always MINIMUM_HEIGHT. Example:
		// 180 + 150 + 20 = 350 gives 500 by 300; 320 + 250 + 20 = 590 gives 590 by 300.
		return new Point((MINIMUM_WIDTH > width) ? MINIMUM_WIDTH : width,
				MINIMUM_HEIGHT);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.f20.fu20.assign.ui.ad.DestinationView#getCategorySelector
	 * ()
	 */
	public CategorySelector getCategorySelector() {
		// Exposed so callers can set input and listen on the category combo directly.
		return _categorySelector;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.f20.fu20.assign.ui.ad.DestinationView#getSerialNumberSelector
	 * ()
	 */
	public SerialNrSelector getSerialNumberSelector() {
		return _serialNumberSelector;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.f20.fu20.assign.ui.ad.DestinationView#getDestinationSelector
	 * ()
	 */
	public Selector getDestinationSelector() {
		// The destination selector is this composite itself, whose Selector methods forward to the
		// tree.
		return this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.f20.fu20.assign.ui.ad.interfaces.Filterable
	 * #filterValue(java.lang.String, java.lang.String)
	 */
	public void filterValue(final String valueId, final String value) {
		// NOP
	}
}
