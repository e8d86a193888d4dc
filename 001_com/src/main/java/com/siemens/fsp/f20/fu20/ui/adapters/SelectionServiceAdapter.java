/*
 * Offers a selection service whose listeners receive the post-selection events of a workbench
 * window. The adapter hooks itself onto the active window, or onto each window opened later if
 * none is active yet, and rebroadcasts every event with a non-null part to its own listener list.
 * Perspective activation and shell resizing fire a synthetic event built from the perspective's
 * details view and the current selection. Registration for a specific part id is not supported.
 */
package com.siemens.fsp.f20.fu20.ui.adapters;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveListener;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWindowListener;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * A Selection Service which can be used for registering selection listeners. 
 * Post selection changes of the workbench window are forwarded to all registered listeners.
 */
public class SelectionServiceAdapter implements ISelectionService, ISelectionListener, IPerspectiveListener, ControlListener
{
   /**
    * A copy-on-write list lets a listener add or remove listeners while an event is being
    * dispatched, because iteration runs over a snapshot.
    */
   private List<ISelectionListener> _listeners = new CopyOnWriteArrayList<ISelectionListener>();
   /**
    * Stays null when the workbench has no active window and none has been opened yet.
    */
   private IWorkbenchWindow _window = null;
   
   public SelectionServiceAdapter ()
   {
      final IWorkbench workbench = PlatformUI.getWorkbench();
      
      if (workbench != null)
      {
         _window = workbench.getActiveWorkbenchWindow();
         if (_window != null)
         {
            _window.getSelectionService().addPostSelectionListener(this);
            // on resizing a change is fired too
            _window.getShell().addControlListener(this);
         }
         else
         {
            // With no active window yet, hooking is put off until a window opens; each opened
            // window overwrites _window and gets both listeners added.
            workbench.addWindowListener(new IWindowListener()
            {
               
               public void windowOpened (IWorkbenchWindow window)
               {
                  _window = window;
                  _window.getSelectionService().addPostSelectionListener(SelectionServiceAdapter.this);
                  _window.getShell().addControlListener(SelectionServiceAdapter.this);
               }
               
               public void windowDeactivated (IWorkbenchWindow window)
               {
               }
               
               public void windowClosed (IWorkbenchWindow window)
               {
               }
               
               public void windowActivated (IWorkbenchWindow window)
               {
               }
            });
         }
      }
   }
   
   @Override
   public void addSelectionListener (ISelectionListener listener)
   {
      // Plain and post registrations share one list, so a listener registered both ways is
      // notified twice per event.
      _listeners.add(listener);
   }
   
   public void addSelectionListener (String partId, ISelectionListener listener)
   {
      // Part-specific registration is rejected for every add and remove variant.
      throw new UnsupportedOperationException();
   }
   
   @Override
   public void addPostSelectionListener (ISelectionListener listener)
   {
      _listeners.add(listener);
   }
   
   public void addPostSelectionListener (String partId, ISelectionListener listener)
   {
      throw new UnsupportedOperationException();
   }
   
   @Override
   public ISelection getSelection ()
   {
      return internalGetSelection(CoreUIUtils.getActivePerspectiveId());
   }
   
   private ISelection internalGetSelection(String perspId)
   {
      ISelection currentSelection = null;
      // The shell must still be a live widget before the window's selection service is queried.
      if ((_window != null) && CoreUIUtils.isWidgetAvailable(_window.getShell()))
      {
         currentSelection = _window.getSelectionService().getSelection();
         // If the window has no selection, it falls back to the details view, for example
         // perspective "p.X" gives part id "p.XDetailsViewID"; a null perspective id becomes
         // "nullDetailsViewID".
         if (currentSelection == null)
         {
            // find the view for the activated perspective
            String viewId = new StringBuffer(String.valueOf(perspId)).append(
               "DetailsViewID").toString();
            currentSelection = _window.getSelectionService().getSelection(viewId);
         }
      }
      
      return currentSelection;
   }
   
   @Override
   public ISelection getSelection (String partId)
   {
      ISelection selection = _window.getSelectionService().getSelection(partId);
      return selection;
   }
   
   public void removeSelectionListener (ISelectionListener listener)
   {
      // List.remove drops only the first occurrence, so a listener added twice is still notified
      // once afterwards.
      _listeners.remove(listener);
   }
   
   public void removeSelectionListener (String partId, ISelectionListener listener)
   {
      throw new UnsupportedOperationException();
   }
   
   @Override
   public void removePostSelectionListener (ISelectionListener listener)
   {
      _listeners.remove(listener);
   }
   
   public void removePostSelectionListener (String partId, ISelectionListener listener)
   {
      throw new UnsupportedOperationException();
   }
   
   public void selectionChanged (IWorkbenchPart part, ISelection selection)
   {
      // Events without a part are not forwarded; the synthetic events below are dropped when the
      // details view is not open, because findView then returns null.
      if (part != null)
      {
         for (ISelectionListener singleListener : _listeners)
         {
            singleListener.selectionChanged(part, selection);
         }
      }
   }
   

   public void perspectiveActivated (IWorkbenchPage page, IPerspectiveDescriptor perspective)
   {
      // The details view is looked up under the id of the perspective being activated.
      String viewId = new StringBuilder(String.valueOf(perspective.getId())).append("DetailsViewID").toString();
      IViewPart part =  PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView(viewId); 
      
      // The selection is also resolved for the activated perspective's id, which keeps the view
      // and the selection consistent.
      selectionChanged(part, internalGetSelection(perspective.getId()));
   }
   
   public void perspectiveChanged (IWorkbenchPage page, IPerspectiveDescriptor perspective,
      String changeId)
   {
   }
   
   public void controlMoved (ControlEvent e)
   {
      // not used
   }
   
   /**
    * When resizing the details views layout, numbers of columns etc. may have changed. Refresh
    * selection listeners for showing consistent data
    */
   public void controlResized (ControlEvent e)
   {
      // Each resize re-sends the current selection from the active perspective's details view, so
      // listeners redraw with the new layout.
      String viewId = new StringBuilder(String.valueOf(CoreUIUtils.getActivePerspectiveId())).append(
         "DetailsViewID").toString();
      IViewPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView(viewId);
      selectionChanged(part, internalGetSelection(CoreUIUtils.getActivePerspectiveId()));
      
   }
}
