package com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout;

import com.siemens.fsp.f20.fu20.common.ui.perspectives.ExtendedTreeViewer;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 Composite with Tree elements of Destination Selector Control
*/

public class DestinationSelectorCA extends Composite implements SelectionControl
{
   /** minimum height of this control; this dimension is set to have standard control height with scroll bar at design space */
   private static final int MINIMUM_HEIGHT = 300;

   /** minimum width of this control; this dimension is set to have standard control width with scroll bar at design space */
   private static final int MINIMUM_WIDTH = 250;
   /** Composite organized as Tree */
   private ExtendedTreeViewer _treeViewer;
   
   /**
    * Constructor for DestinationSelectorCA
    * 
    * initializes CA items
    * 
    * @param parent -   parent which contains selector table
    * @param style -    the style of widget to construct
   */
   public DestinationSelectorCA(Composite parent, int style)
   {
      super(parent, style);      
      // set GridLayout as layout object
      GridLayout gridLayout = new GridLayout();
      // set contents margins to default values of parent
      gridLayout.marginWidth = 0;
      // Zero margins let the tree fill the composite edge to edge.
      gridLayout.marginHeight = 0;
      setLayout(gridLayout);
      
      // SWT.SINGLE allows only one selected destination at a time.
      _treeViewer = new ExtendedTreeViewer(this, SWT.SINGLE | SWT.BORDER);
      
      // set layout data for tree viewer
      GridData data = new GridData();
      data.horizontalAlignment = GridData.FILL;
      data.verticalAlignment = GridData.FILL;
      data.grabExcessHorizontalSpace = true;
      data.grabExcessVerticalSpace = true;
      // Minimum sizes keep the tree at least 250 wide and 300 high when the grid layout shrinks
      // it.
      data.minimumHeight = MINIMUM_HEIGHT;
      data.minimumWidth = MINIMUM_WIDTH;
      _treeViewer.getControl().setLayoutData(data);
      
      // set selector content provider
      _treeViewer.setContentProvider(new SelectorContentProvider()); 
      // set label provider ( for icons and label text for tree elements)
      _treeViewer.setLabelProvider(new DestinationLabelProvider()); 
      // refresh tree
      _treeViewer.refresh();  
      
      // Only the tree takes part in keyboard traversal of this composite.
      setTabList(new Control[]{_treeViewer.getTree()});
      
   }   
   
   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#
    * addSelectionListener(org.eclipse.jface.viewers.ISelectionChangedListener)
    */
   @Override
   public void addSelectionListener(
      ISelectionChangedListener selectionChangedListener)
   {  
      // Listeners are attached only while the tree control is available; otherwise the call is
      // silently ignored.
      if (_treeViewer != null
         && CoreUIUtils.isWidgetAvailable(_treeViewer.getControl()))
      {
         // Post-selection listeners are notified once the selection settles, so quick keyboard
         // navigation does not fire on every step.
         _treeViewer.addPostSelectionChangedListener(selectionChangedListener);
      }
   }
   
   
   /* (non-Javadoc)
    * @see org.eclipse.swt.widgets.Composite#
    * computeSize(int, int, boolean)
    */
   @Override
   public Point computeSize(int wHint, int hHint, boolean changed)
   {
      // get the computed size of parent implementation as default values
      Point computedSize = super.computeSize(wHint, hHint, changed);
      
      // limit width if necessary to avoid dialog resize during different execution    
      if (computedSize.x > MINIMUM_WIDTH)
      {
         //limit computed width to minimum value if necessary
         computedSize.x = MINIMUM_WIDTH;   
      }
      
      // limit height if necessary to avoid very big dialog
      if (computedSize.y > MINIMUM_HEIGHT)
      {
         //limit computed height to minimum value if necessary
         computedSize.y = MINIMUM_HEIGHT;
      }
      
      // Always reports 250 x 300, whatever the hints or content size, so the dialog keeps a fixed
      // size for this control.
      return new Point(MINIMUM_WIDTH,MINIMUM_HEIGHT);
   }
   
   
   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#
    * hideChildren(java.lang.Object)
    */
   @Override
   public void hideChildren(Object parent)
   {
      // Collapses the subtree of parent so that its children are hidden again. Null parents and
      // unavailable trees are ignored.
      if(parent != null && _treeViewer != null && 
         CoreUIUtils.isWidgetAvailable(_treeViewer.getControl()))
      {
         // collapse treeviewer to level 1 
         _treeViewer.collapseToLevel(parent, 1);
      }
   }
   
   
   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#
    * isKeyboardUpKeySelectionFlag()
    */
   @Override
   public boolean isKeyboardUpKeySelectionFlag()
   {
      // Always false; the matching setter ignores its argument.
      return false;
   }   
   
   
   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#
    * makeChildrenVisible(java.lang.Object)
    */
   @Override
   public void makeChildrenVisible(Object parent)
   {
      // Expands one level only: the direct children of parent become visible, deeper levels stay
      // collapsed.
      if(parent != null && _treeViewer != null && 
         CoreUIUtils.isWidgetAvailable(_treeViewer.getControl()))
      {
         
         // expand treeviewer to level 1 
      _treeViewer.expandToLevel(parent, 1);
      }         
   }
   
   
   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#
    * refresh(boolean)
    */
   @Override
   public void refresh(boolean updateLabels)
   {
      // Skipped while the viewer is busy, because JFace viewers do not accept a refresh in the
      // middle of another update.
      if(_treeViewer != null && !_treeViewer.isBusy() && 
         CoreUIUtils.isWidgetAvailable(_treeViewer.getControl()))
      {
         // refresh treeviewer according to updateLabels value.
         _treeViewer.refresh(updateLabels);
      }      
   }
   
   
   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#
    * refresh(java.lang.Object, boolean)
    */
   @Override
   public void refresh(Object treeElement, boolean updateLabels)
   {
      if(_treeViewer != null && !_treeViewer.isBusy() && 
         CoreUIUtils.isWidgetAvailable(_treeViewer.getControl()))
      {
         // refresh treeviewer according to updateLabels value.
         _treeViewer.refresh(treeElement,updateLabels);
      }      
   }

   
   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#
    * removeSelectionListener(org.eclipse.jface.viewers.ISelectionChangedListener)
    */
   @Override
   public void removeSelectionListener(
      ISelectionChangedListener selectionChangedListener)
   {  
      if (_treeViewer != null && 
         CoreUIUtils.isWidgetAvailable(_treeViewer.getControl()))
      {
         _treeViewer.removePostSelectionChangedListener(selectionChangedListener);
      }      
   }
   
   
   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#
    * setFilters(org.eclipse.jface.viewers.ViewerFilter[])
    */
   @Override
   public void setFilters(ViewerFilter[] filters)
   {
      if(_treeViewer != null && CoreUIUtils.isWidgetAvailable(_treeViewer.getControl()))
      {
         _treeViewer.setFilters(filters);
      }
   }
   
   
   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#
    * setInput(java.lang.Object)
    */
   @Override
   public void setInput(Object input)
   {
      // Expanded paths are saved only when an input was already set; the first input has nothing
      // to restore.
      boolean recoveringExpandedPaths = false;
      TreePath[] treePaths = null;

      if (_treeViewer.getInput() != null)
      {
         // Must be read before setInput, which rebuilds the tree and drops its expansion state.
         treePaths = _treeViewer.getExpandedTreePaths();
         recoveringExpandedPaths = true;
      }
      
      // Restoring afterwards keeps the user's expanded nodes, as far as elements of the new input
      // match the saved paths.
      _treeViewer.setInput(input);
      
      // Open/close the Treeviewer due input model status
      if (input != null)
      {
         // A null input disables the tree, so an empty tree takes no focus or selection.
         _treeViewer.getTree().setEnabled(true);
      }
      else
      {
         _treeViewer.getTree().setEnabled(false);
      }
      
      // An empty path array means nothing was expanded, so there is nothing to restore.
      if (recoveringExpandedPaths && treePaths != null && treePaths.length > 0)
      {
         _treeViewer.setExpandedTreePaths(treePaths);
      }
   }
   
   
   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#
    * setKeyboardUpKeySelectionFlag(boolean)
    */
   @Override
   public void setKeyboardUpKeySelectionFlag(boolean keyboardUpKeySelectionFlag)
   {
   }
   
   
   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#
    * setSelection(org.eclipse.jface.viewers.ISelection)
    */
   @Override
   public void setSelection(ISelection selection)
   {
      // set selection in tree viewer
      if (_treeViewer != null && 
         CoreUIUtils.isWidgetAvailable(_treeViewer.getControl()))
      {
         _treeViewer.setSelection(selection);  
      }
   }
   
   
   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#
    * setSelections(com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.Selections)
    */
   @Override
   public void setSelections(Selections selections)
   {
   }
   
   
   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#
    * setSorter(org.eclipse.jface.viewers.ViewerSorter)
    */
   @Override
   public void setSorter(ViewerSorter viewerSorter)
   {
      // set sorter for tree viewer
      if (_treeViewer != null && 
         CoreUIUtils.isWidgetAvailable(_treeViewer.getControl()))
      {
         _treeViewer.setSorter(viewerSorter); 
      }
   }
   
   
   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#
    * addTreeViewerListener(org.eclipse.jface.viewers.ITreeViewerListener)
    */
   @Override
   public void addTreeViewerListener(ITreeViewerListener treeViewerListener)
   {
      // add tree viewer listener
      if (_treeViewer != null && 
         CoreUIUtils.isWidgetAvailable(_treeViewer.getControl()))
      {
         _treeViewer.addTreeListener(treeViewerListener); 
      }
   }
   
   
   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.SelectionControl#
    * getSelection()
    */
   @Override
   public ISelection getSelection()
   {
      // An unavailable tree gives an empty selection rather than null, so callers need no null
      // check.
      ISelection selection = StructuredSelection.EMPTY;
      
      // get selection from tree viewer
      if (CoreUIUtils.isWidgetAvailable(_treeViewer.getControl()))
      {
         selection = _treeViewer.getSelection();
      }
      
      return selection;
   }
}
