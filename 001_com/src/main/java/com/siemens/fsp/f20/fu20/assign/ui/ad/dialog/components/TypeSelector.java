/*
 * Shows model types in two stacked tree viewers inside an ExpandBar, where opening one item closes
 * the other and the open item is stretched to fill the bar's height. setInput takes an
 * AssignModelNode whose one or two children become the roots of the first and second trees; the
 * second tree and its expand item are created or disposed to match the child count. Selection
 * changes in either tree are forwarded to the registered selection listeners, and getSelection
 * merges both trees' selections. Expanding a tree node records that element as the soft selection
 * and notifies soft-selection listeners later on the UI thread.
 */
package com.siemens.fsp.f20.fu20.assign.ui.ad.dialog.components;

import com.siemens.fsp.f20.fu20.assign.ad.models.AssignModelNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.TypeEntryNode;
import com.siemens.fsp.f20.fu20.common.toolmodel.ModelDetailStore;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ExtendedSelector;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.ExpandEvent;
import org.eclipse.swt.events.ExpandListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;
import org.eclipse.ui.PlatformUI;

public class TypeSelector extends Composite implements ExtendedSelector {

   private static final int NO_MARGIN = 0;

   private static final int NO_SPACING = 0;

   /**
    * Highest number of children setInput accepts; with exactly this many the second tree is shown,
    * with one it is removed.
    */
   private static final int EXPECTED_NODES_COUNT = 2;

   /**
    * Preferred height in pixels given to the inner area before any resize.
    */
   private static final int DEFAULT_Y_HINT = 200;

   /**
    * The provider holds no state, so one static instance serves both trees and the expand-item
    * headings.
    */
   private static final TypeSelectorLabelProvider LABEL_PROVIDER = new TypeSelectorLabelProvider();

   /**
    * Label and colour provider for model stores: text is the label plus an optional count, and
    * inactive TypeEntryNode rows are drawn dark grey.
    */
   private static class TypeSelectorLabelProvider implements ILabelProvider, IColorProvider {

      private static final String COUNT_RIGHT_SEPARATOR = ")";

      private static final String COUNT_LEFT_SEPARATOR = " (";

      public Color getForeground(final Object element) {

         Color result = null;
         if (element instanceof TypeEntryNode) {
            final TypeEntryNode typeEntryNode = (TypeEntryNode) element;
            if (!typeEntryNode.isActive()) {
               // inactive entries are shown greyed out
               result = Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY);
            }
         }
         return result;
      }

      public Color getBackground(final Object element) {
         // default = no color
         return null;
      }

      public void addListener(final ILabelProviderListener listener) {
      // do nothing
      }

      public void dispose() {
      // do nothing
      }

      public boolean isLabelProperty(final Object element, final String property) {
         return false;
      }

      public void removeListener(final ILabelProviderListener listener) {
      // do nothing
      }

      public Image getImage(final Object element) {
         return null;
      }

      /**
       * Builds the label from "label.text" and, if present, the Integer
       * "label.decoration.selectioncount": text "Types" with count 3 gives "Types (3)", a blank
       * text with count 5 gives " (5)", and a non-store element gives an empty string.
       */
      public String getText(final Object element) {
         final StringBuilder result = new StringBuilder();
         if (element instanceof ModelDetailStore) {
            final ModelDetailStore assignModelStore = (ModelDetailStore) element;
            final String text = (String) assignModelStore.get("label.text");
            if (text != null && text.trim().length() > 0) {
               result.append(text);
            }
            final Object countObj = assignModelStore.get("label.decoration.selectioncount");
            if (countObj instanceof Integer) {
               result.append(COUNT_LEFT_SEPARATOR).append(countObj).append(COUNT_RIGHT_SEPARATOR);
            }
         }
         return result.toString();
      }
   }

   private TreeViewer _firstTreeViewer = null;

   private TreeViewer _secondTreeViewer = null;

   /**
    * Null while the second tree part is disposed, together with _secondTreeViewer.
    */
   private ExpandItem _secondExpandItem = null;

   private Composite _innerArea = null;

   private ExpandBar _expandBar = null;

   private ExpandItem _firstExpandItem = null;

   /**
    * Parent of the second tree; it survives disposeSecondTree so createSecondTreePart can build a
    * new tree inside it.
    */
   private Composite _group2 = null;

   private Composite _group1 = null;

   /**
    * Element most recently expanded in either tree; reported as the soft selection and never
    * cleared.
    */
   private Object _lastExpandedElement = null;

   /**
    * A copy-on-write list because it is iterated inside a runnable that runs later on the display
    * thread; its iterator works on a snapshot, so adding or removing listeners meanwhile does not
    * disturb the loop.
    */
   private final List<ISelectionChangedListener> _treeExpandListeners =
         new CopyOnWriteArrayList<ISelectionChangedListener>();

   private final List<ISelectionChangedListener> _selectionListeners = new ArrayList<ISelectionChangedListener>();

   public TypeSelector(final Composite parent, final int style) {

      super(parent, style);
      GridLayoutFactory.swtDefaults().spacing(NO_SPACING, NO_SPACING).margins(NO_MARGIN, NO_MARGIN).applyTo(this);

      _innerArea = new Composite(this, SWT.NONE);
      _innerArea.setBackground(parent.getBackground());
      _innerArea.setLayout(new FillLayout());

      GridDataFactory.swtDefaults().grab(true, true).align(SWT.FILL, SWT.FILL).hint(SWT.DEFAULT, DEFAULT_Y_HINT)
            .applyTo(_innerArea);

      _expandBar = new ExpandBar(_innerArea, SWT.V_SCROLL);
      _expandBar.setSpacing(0);

      // Opening one item closes the other, and the open item is sized to the client height minus
      // all headers.
      _expandBar.addExpandListener(new ExpandListener() {

         // When the user closes an item, the first other item is opened instead, so the bar
         // normally keeps one item open; with only one item the loop finds no other and nothing
         // opens.
         public void itemCollapsed(final ExpandEvent e) {

            int height;
            for (final ExpandItem item : _expandBar.getItems()) {
               if (!item.equals(e.item)) {
                  item.setExpanded(true);
                  // Example: a client area 300 pixels high with two items whose headers are 24
                  // pixels gives 300 - 2 * 24 = 252 pixels for the open item.
                  height =
                        _expandBar.getClientArea().height
                              - _expandBar.getItems().length * item.getHeaderHeight();
                  item.setHeight(height);

                  break;
               }
            }
         }

         // Closes every other item and sizes the newly opened one to the remaining height.
         public void itemExpanded(final ExpandEvent e) {

            int height;
            for (final ExpandItem item : _expandBar.getItems()) {
               if (!item.equals(e.item))
                  item.setExpanded(false);

               else {
                  height =
                        _expandBar.getClientArea().height
                              - _expandBar.getItems().length * item.getHeaderHeight();
                  item.setHeight(height);
               }
            }
         }
      });

      _expandBar.addControlListener(new ControlListener() {

         // On resize the open item, or the second one when the first is closed, gets the new
         // remaining height, then the parent and all its descendants are laid out again.
         public void controlResized(final ControlEvent e) {

            ExpandItem expandedItem;
            if (_firstExpandItem.getExpanded()) {
               expandedItem = _firstExpandItem;
            }

            else {
               expandedItem = _secondExpandItem;
            }
            if (expandedItem != null) {
               int height =
                     _expandBar.getClientArea().height
                           - _expandBar.getItems().length * expandedItem.getHeaderHeight();
               expandedItem.setHeight(height);
            }
            _innerArea.getParent().layout(true, true);
         }

         public void controlMoved(final ControlEvent e) {

            // empty
         }

      });

      _group1 = new Composite(_expandBar, SWT.NONE);
      _group1.setLayout(new FillLayout());

      _firstTreeViewer = new TreeViewer(_group1);
      _firstTreeViewer.setContentProvider(new AssignSelectorContentProvider());
      _firstTreeViewer.setLabelProvider(LABEL_PROVIDER);
      _firstTreeViewer.setSorter(new PrioritySorter());
      // Expanding a node counts as a soft selection; collapsing is not reported.
      _firstTreeViewer.addTreeListener(new ITreeViewerListener() {

         public void treeExpanded(final TreeExpansionEvent event) {

            delegateTreeExpanded(event.getElement());
         }

         public void treeCollapsed(final TreeExpansionEvent event) {

            // ignored
         }
      });
      // Post-selection events fire once the selection settles, for example after keyboard
      // navigation, and each event is passed unchanged to every selection listener, so its source
      // is this tree viewer.
      _firstTreeViewer.addPostSelectionChangedListener(new ISelectionChangedListener() {

         public void selectionChanged(final SelectionChangedEvent event) {

            for (final ISelectionChangedListener listener : _selectionListeners) {
               listener.selectionChanged(event);
            }

         }
      });
      // Restricts keyboard tab traversal within the group to the tree control.
      _group1.setTabList(new Control[] { _firstTreeViewer.getControl() });

      // Index 0 keeps this item on top; the second item is inserted at index 1 by
      // createSecondTreePart.
      _firstExpandItem = new ExpandItem(_expandBar, SWT.BORDER, 0);
      _firstExpandItem.setText("");
      _firstExpandItem.setControl(_group1);
      _firstExpandItem.setExpanded(true);

      _group2 = new Composite(_expandBar, SWT.NONE);
      _group2.setLayout(new FillLayout());
      // Created here so the bar already holds two items when the starting height below is
      // computed.
      createSecondTreePart();
      // Same formula as the expand listener: bar client height minus one header height per item.
      final int height =
            _expandBar.getClientArea().height - _expandBar.getItems().length * _firstExpandItem.getHeaderHeight();
      _firstExpandItem.getControl().setSize(_firstExpandItem.getControl().getSize().x, height);
      _firstExpandItem.setHeight(height);

   }

   /**
    * Records the element first, then defers notification with asyncExec so listeners run after the
    * tree has finished handling the expansion; they receive a null event and must call
    * getSoftSelection to learn which element it was.
    */
   private void delegateTreeExpanded(final Object element) {

      _lastExpandedElement = element;
      PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {

         public void run() {

            for (final ISelectionChangedListener listener : _treeExpandListeners) {
               listener.selectionChanged(null);
            }
         }
      });
   }

   /**
    * Refreshes both tree viewers and re-lays out the parent.
    */
   public void refresh() {

      // Only the inner area is checked before refreshing the first tree; the second tree is
      // checked on its own because it may have been disposed.
      if (CoreUIUtils.isWidgetAvailable(_innerArea)) {
         _firstTreeViewer.refresh();
         if (_secondTreeViewer != null && CoreUIUtils.isWidgetAvailable(_secondTreeViewer.getControl())) {
            _secondTreeViewer.refresh();
         }
         _innerArea.getParent().layout();
      }
   }

   /**
    * Ignores input that is not an AssignModelNode or has null children. If the first child is a
    * different object from the first tree's current input, the trees get new inputs; if it is the
    * same object, they are only refreshed. Both items are then resized to the remaining height and
    * the parent is laid out.
    */
   public void setInput(final Object input) {

      if (_firstTreeViewer != null && input instanceof AssignModelNode) {
         if (((AssignModelNode) input).getChildren() != null) {
            // Identity comparison: an equal but distinct first child still counts as new input.
            if (((AssignModelNode) input).getChildren().toArray()[0] != _firstTreeViewer.getInput()) {
               refreshOnNewInput(input);
            }

            else {
               refreshOnly(input);
            }
            int height =
                  _expandBar.getClientArea().height - (_expandBar.getItems().length * _firstExpandItem.getHeaderHeight());
            _firstExpandItem.getControl().setSize(_firstExpandItem.getControl().getSize().x, height);
            _firstExpandItem.setHeight(height);
            if (_secondExpandItem != null) {
               _secondExpandItem.getControl().setSize(_secondExpandItem.getControl().getSize().x, height);
               _secondExpandItem.setHeight(height);
            }

            _expandBar.update();
            getParent().layout(true);
         }
      }
   }

   /**
    * Sets the first child as input of the first tree and the second child, if any, as input of the
    * second tree, rebuilding the second part when it was disposed; with a single child the second
    * part is disposed.
    */
   protected void refreshOnNewInput(final Object input) {

      final Collection<AssignModelNode> nodes = ((AssignModelNode) input).getChildren();
      final int nodesCount = nodes.size();
      // Eclipse Assert.isLegal throws IllegalArgumentException for any child count other than 1 or
      // 2.
      Assert.isLegal(nodesCount == EXPECTED_NODES_COUNT || nodesCount == 1, "Illegal state of the model - TypeNodes ");
      final Object[] nodesArray = nodes.toArray();
      if (!_firstTreeViewer.getTree().isDisposed() && _firstExpandItem != null && !_firstExpandItem.isDisposed()) {
         _firstTreeViewer.setInput(nodesArray[0]);
         // The expand-item heading uses the same label text as the root node, including any
         // selection count.
         _firstExpandItem.setText(LABEL_PROVIDER.getText(nodesArray[0]));
      }
      if (nodes.size() == EXPECTED_NODES_COUNT) {
         if (_secondTreeViewer == null || !CoreUIUtils.isWidgetAvailable(_secondTreeViewer.getControl())
               || _secondExpandItem == null || _secondExpandItem.isDisposed()) {
            // first have to re-create the second part
            createSecondTreePart();
         }
         _secondTreeViewer.setInput(nodesArray[1]);
         _secondExpandItem.setText(LABEL_PROVIDER.getText(nodesArray[1]));
      }

      else {
         disposeSecondTree();
      }
   }

   /**
    * Keeps the current tree inputs and refreshes them with label updates (refresh(true)), renewing
    * the headings from the new children; the second tree is disposed when only one child remains.
    */
   protected void refreshOnly(final Object input) {

      final Object[] nodesArray = ((AssignModelNode) input).getChildren().toArray();

      if (CoreUIUtils.isWidgetAvailable(_firstTreeViewer.getTree())) {
         _firstTreeViewer.refresh(true);
         _firstExpandItem.setText(LABEL_PROVIDER.getText(nodesArray[0]));
      }
      if (_secondTreeViewer != null && CoreUIUtils.isWidgetAvailable(_secondTreeViewer.getTree())) {
         if (nodesArray.length == EXPECTED_NODES_COUNT) {
            _secondTreeViewer.refresh(true);
            _secondExpandItem.setText(LABEL_PROVIDER.getText(nodesArray[1]));
         }

         else {
            disposeSecondTree();
         }
      }
   }

   /**
    * Releases both tree and it's corresponding expand item
    */
   protected void disposeSecondTree() {

      // Disposing only the tree control leaves _group2 alive for a later createSecondTreePart; the
      // nulled fields are what other methods test to detect that the second part is gone.
      if (_secondTreeViewer != null) {
         _secondTreeViewer.getControl().dispose();
         _secondTreeViewer = null;
      }
      if (_secondExpandItem != null) {
         _secondExpandItem.dispose();
         _secondExpandItem = null;
      }
   }

   /**
    * Creates the second tree part
    */
   private void createSecondTreePart() {

      // Builds a tree in _group2 set up like the first tree, with the same expansion and selection
      // forwarding, and inserts its expand item closed at index 1 under the first item.
      _secondTreeViewer = new TreeViewer(_group2);
      _secondTreeViewer.setContentProvider(new AssignSelectorContentProvider());
      _secondTreeViewer.setLabelProvider(LABEL_PROVIDER);
      _secondTreeViewer.setSorter(new PrioritySorter());
      _secondTreeViewer.addTreeListener(new ITreeViewerListener() {

         public void treeExpanded(final TreeExpansionEvent event) {

            delegateTreeExpanded(event.getElement());
         }

         public void treeCollapsed(final TreeExpansionEvent event) {

            // ignored
         }
      });

      _secondTreeViewer.addPostSelectionChangedListener(new ISelectionChangedListener() {

         public void selectionChanged(final SelectionChangedEvent event) {

            for (final ISelectionChangedListener listener : _selectionListeners) {
               listener.selectionChanged(event);
            }

         }
      });

      _group2.setTabList(new Control[] { _secondTreeViewer.getTree() });

      _secondExpandItem = new ExpandItem(_expandBar, SWT.NONE, 1);
      _secondExpandItem.setText("");
      _secondExpandItem.setControl(_group2);
      _secondExpandItem.setExpanded(false);
   }

   /**
    * Listeners are kept here, not on the viewers, so they stay registered when the second tree is
    * disposed and recreated.
    */
   public void addSelectionListener(final ISelectionChangedListener selectionListener) {

      _selectionListeners.add(selectionListener);

   }

   public void removeSelectionListener(final ISelectionChangedListener selectionListener) {

      _selectionListeners.remove(selectionListener);

   }

   /**
    * Concatenates the selections of the first then the second tree; returns
    * StructuredSelection.EMPTY, never null, when nothing is selected or the widgets are disposed.
    */
   public ISelection getSelection() {

      final List<Object> selectedElements = new ArrayList<Object>();
      if (CoreUIUtils.isWidgetAvailable(_innerArea)) {
         if (_firstTreeViewer != null && CoreUIUtils.isWidgetAvailable(_firstTreeViewer.getControl())) {
            selectedElements.addAll(getSelectedElements(_firstTreeViewer));
         }
         if (_secondTreeViewer != null && CoreUIUtils.isWidgetAvailable(_secondTreeViewer.getControl())) {
            selectedElements.addAll(getSelectedElements(_secondTreeViewer));
         }
      }
      return selectedElements.isEmpty() ? StructuredSelection.EMPTY : new StructuredSelection(selectedElements);
   }

   /**
    * Casts to IStructuredSelection, which holds for the TreeViewer instances passed in.
    */
   private List<?> getSelectedElements(final Viewer viewer) {

      return ((IStructuredSelection) viewer.getSelection()).toList();
   }

   /**
    * Acts only on structured selections while ModelHolder reports a current BDV. The selection is
    * applied to the first tree with reveal; if none of its elements are found there, the first
    * item is closed, the second opened and the selection applied to the second tree instead.
    */
   public void setSelection(final ISelection selection) {

      if (selection instanceof IStructuredSelection) {
         if (ModelHolder.getInstance().getCurrentBDV() != null) {
            // clear the first tree viewer before applying the new selection
            _firstTreeViewer.setSelection(StructuredSelection.EMPTY);
            _firstTreeViewer.setSelection(selection, true);
            // Reading the selection back shows whether the first tree contained any of the
            // requested elements.
            final ISelection newSelection = _firstTreeViewer.getSelection();
            if (_secondTreeViewer != null && CoreUIUtils.isWidgetAvailable(_secondTreeViewer.getControl())) {
               _secondTreeViewer.setSelection(StructuredSelection.EMPTY);
               if (newSelection.isEmpty()) {
                  _firstExpandItem.setExpanded(false);
                  _secondExpandItem.setExpanded(true);

                  _secondTreeViewer.setSelection(selection, true);
               }
            }
         }
      }
   }

   /**
    * Returns the last expanded element as a one-element selection, or EMPTY before any expansion.
    */
   public ISelection getSoftSelection() {

      return _lastExpandedElement != null ? new StructuredSelection(_lastExpandedElement) : StructuredSelection.EMPTY;
   }

   /**
    * Null listeners are ignored so the deferred notification loop never calls a null listener.
    */
   public void addSoftSelectionListener(final ISelectionChangedListener softSelectionListener) {

      if (softSelectionListener != null) {
         _treeExpandListeners.add(softSelectionListener);
      }
   }

   public void removeSoftSelectionListener(final ISelectionChangedListener softSelectionListener) {

      if (softSelectionListener != null) {
         _treeExpandListeners.remove(softSelectionListener);
      }
   }

   public void addSoftSelection(final ISelection selection, final int level) {
      // not implemented yet
   }

   public void filterValue(final String valueId, final String value) {

      // not implemented yet
   }
}
