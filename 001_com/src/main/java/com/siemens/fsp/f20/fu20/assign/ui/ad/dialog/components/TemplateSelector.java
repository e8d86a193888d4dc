/*
 * Wraps one JFace tree viewer in a composite and exposes it through the Selector interface, so
 * callers set input, read or set the selection and register selection listeners without touching
 * the tree. The tree's items come from AssignSelectorContentProvider, are ordered by
 * PrioritySorter and are labelled from each ModelDetailStore's "label.text" entry. Each public
 * accessor first checks that the viewer and its tree exist and are not disposed, so calls after
 * disposal are silently ignored.
 */
package com.siemens.fsp.f20.fu20.assign.ui.ad.dialog.components;

import com.siemens.fsp.f20.fu20.common.toolmodel.ModelDetailStore;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class TemplateSelector extends Composite implements Selector {

   /**
    * Label provider that only supplies text; it registers no listeners and has no images, so
    * dispose and the listener methods have nothing to release.
    */
   private static class TemplateLabelProvider implements ILabelProvider {

      public void addListener(ILabelProviderListener listener) {

      }

      public void dispose() {

      }

      public boolean isLabelProperty(Object element, String property) {

         return false;
      }

      public void removeListener(ILabelProviderListener listener) {

      }

      public Image getImage(Object element) {

         return null;
      }

      /**
       * Returns the "label.text" value of a ModelDetailStore when it is a String; any other
       * element, or a store whose value is missing or not a String, gets the visible placeholder
       * text so the gap shows up in the tree.
       */
      public String getText(Object element) {

         String result = "!!! NOT TEXT FOR ELEMENT !!!";
         if (element instanceof ModelDetailStore) {
            ModelDetailStore assignModelStore = (ModelDetailStore) element;
            Object objectText = assignModelStore.get("label.text");
            if (objectText instanceof String) {
               result = (String) objectText;
            }

         }
         return result;
      }
   }

   private TreeViewer _templateTreeViewer = null;

   public TemplateSelector(Composite parent, int style) {

      super(parent, style);
      // The single GridLayout column holds only the tree, which the grab(true, true) data below
      // stretches to fill the composite in both directions.
      setLayout(new GridLayout());
      _templateTreeViewer = new TreeViewer(this);
      _templateTreeViewer.setLabelProvider(getTemplatenLabelProvider());
      _templateTreeViewer.setContentProvider(new AssignSelectorContentProvider());
      _templateTreeViewer.setSorter(new PrioritySorter());
      GridDataFactory.fillDefaults().grab(true, true).applyTo(_templateTreeViewer.getTree());
      layout();
   }

   private IBaseLabelProvider getTemplatenLabelProvider() {

      return new TemplateLabelProvider();
   }

   public void refresh() {

   }

   public void setInput(Object input) {

      if (_templateTreeViewer != null && _templateTreeViewer.getTree() != null
            && _templateTreeViewer.getTree().isDisposed() == false) {
         _templateTreeViewer.setInput(input);
         // New input can change the tree's preferred size, so the parent is laid out again with
         // changed set to true to recompute it.
         this.getParent().layout(true);
      }
   }

   /**
    * Registers directly on the viewer, so a listener added while the tree is disposed is dropped
    * without notice.
    */
   public void addSelectionListener(final ISelectionChangedListener selectionListener) {

      if (_templateTreeViewer != null && _templateTreeViewer.getTree() != null
            && _templateTreeViewer.getTree().isDisposed() == false) {
         _templateTreeViewer.addSelectionChangedListener(selectionListener);
      }
   }

   public void removeSelectionListener(final ISelectionChangedListener selectionListener) {

      if (_templateTreeViewer != null && _templateTreeViewer.getTree() != null
            && _templateTreeViewer.getTree().isDisposed() == false) {
         _templateTreeViewer.removeSelectionChangedListener(selectionListener);
      }
   }

   public ISelection getSelection() {

      // Stays null when the tree is gone, whereas TypeSelector.getSelection returns an empty
      // selection in that case.
      ISelection result = null;
      if (_templateTreeViewer != null && _templateTreeViewer.getTree() != null
            && _templateTreeViewer.getTree().isDisposed() == false) {
         result = _templateTreeViewer.getSelection();
      }
      return result;
   }

   public void setSelection(ISelection selection) {

      if (_templateTreeViewer != null && _templateTreeViewer.getTree() != null
            && _templateTreeViewer.getTree().isDisposed() == false) {
         _templateTreeViewer.setSelection(selection);
      }

   }

   public void filterValue(String valueId, String value) {
      // not implemented yet
   }

}
