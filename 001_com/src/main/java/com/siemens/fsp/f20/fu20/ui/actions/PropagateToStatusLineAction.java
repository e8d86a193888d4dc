package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.ui.adapters.StatusLineProblemsLabelProvider;
import com.siemens.fsp.f20.fu20.core.ui.actions.BaseAction;
import com.siemens.fsp.f20.fu20.core.ui.plugin.StatusLineContributor;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListener;

import java.util.List;

import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveListener;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Action which publishes messages to the Statuses area. It listens to model changes and to selection changes in order to retrieve the currently
 * select element and to set its name and image to the status line.
 * 
 */
public class PropagateToStatusLineAction extends BaseAction implements StatusLineContributor, ISelectionListener, ModelListener, IPerspectiveListener
{
	private IStatusLineManager _statusLineManager = null;
	private ILabelProvider _labelProvider = new StatusLineProblemsLabelProvider();
	private ISelection _currentSelection = StructuredSelection.EMPTY;

	/**
	 * Default constructor.
	 */
	public PropagateToStatusLineAction()
	{
		// The window may not exist yet at construction; windowOpened registers the same listeners
		// once it does.
		if (getWindow() != null)
		{
			getWindow().getSelectionService().addPostSelectionListener(this);
			getWindow().addPerspectiveListener(this);
		}
		// The model listener is registered regardless of the window and removed in dispose.
		ModelHolder.getInstance().addModelListener(this);
	}

	/**
	 * Instantiates a new propagate to status line action.
	 * 
	 * @param statusLine
	 *            the status line
	 * @param labelProvider
	 *            the label provider
	 */
	public PropagateToStatusLineAction(IStatusLineManager statusLine, ILabelProvider labelProvider)
	{
		// Calls the default constructor first so listener registration happens before the fields
		// are replaced.
		this();
		_statusLineManager = statusLine;
		_labelProvider = labelProvider;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void windowOpened(IWorkbenchWindow iWorkbenchWindow)
	{
		super.windowOpened(iWorkbenchWindow);
		iWorkbenchWindow.getSelectionService().addPostSelectionListener(this);
		iWorkbenchWindow.addPerspectiveListener(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose()
	{
		if (getWindow() != null)
		{
			getWindow().getSelectionService().removePostSelectionListener(this);
			getWindow().removePerspectiveListener(this);
		}
		ModelHolder.getInstance().removeModelListener(this);
		super.dispose();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection selection)
	{
		// Selections from parts without a site ID are ignored.
		if (part.getSite().getId() != null)
		{
			_currentSelection = selection;
			run();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void modelDetailChanged(ConfigurationChangedNotification[] msgs)
	{
		run();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void modelChanged(ModelEvent evt)
	{
		// Only a model being unloaded clears the line here; other model changes are left to
		// modelDetailChanged.
		if (evt.getCurrentModel() == null)
		{
			clearStatusLine();
		}
	}

	/**
	 * Re-runs the propagation of the current selection to the status line.
	 */
	protected void update()
	{
		run();
	}

	@Override
	protected void doRun()
	{
		// Does nothing unless a window, page and perspective exist; the pending selection is then
		// kept for the next run.
		if (getWindow() != null && getWindow().getActivePage() != null && getWindow().getActivePage().getPerspective() != null)
		{
			propagateSelection(_currentSelection);
			// The selection is used once; later runs without a new selection propagate an empty
			// one and so clear the status line.
			_currentSelection = StructuredSelection.EMPTY;
		}
	}

	/**
	 * Performs selection propagation to the status line.
	 * 
	 * @param selection
	 *            The current selection to be propagated
	 */
	protected void propagateSelection(ISelection selection)
	{
		if (selection instanceof IStructuredSelection)
		{
			List<?> selectedElements = ((IStructuredSelection) selection).toList();
			if (selectedElements != null && !selectedElements.isEmpty())
			{
				propagateToStatusLine(selectedElements);
			}
			else
			{
				clearStatusLine();
			}
		}
	}

	/**
	 * Clears the status line with current selection;
	 */
	protected void clearStatusLine()
	{
		// Requires a status line manager to have been set; the default constructor leaves it null.
		_statusLineManager.setMessage(null, "#CLEAR_MESSAGE#");
	}

	/**
	 * Updates the status line with the currently selected elements.
	 * 
	 * @param elements
	 *            The ordered list of selected elements
	 */
	protected void propagateToStatusLine(List<?> elements)
	{
		// The label provider receives the whole list of selected elements, not a single element.
		String label = _labelProvider.getText(elements);
		Image image = _labelProvider.getImage(elements);
		_statusLineManager.setMessage(image, label);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setStatusLineManager(IStatusLineManager statusLinemanager)
	{
		_statusLineManager = statusLinemanager;
	}

	/**
	 * This is invoked when the active perspective changes. It asynchronously propagates the selection of the new active perspective to the
	 * status line.
	 * 
	 * @param page
	 *            the page in which the perspective changes
	 * @param perspective
	 *            the new perspective for the page
	 */
	public void perspectiveActivated(IWorkbenchPage page, IPerspectiveDescriptor perspective)
	{
		// Deferred with asyncExec so the new perspective's selection is read after the switch
		// completes.
		getWindow().getWorkbench().getDisplay().asyncExec(new PerspectiveSelectionPropagator(perspective.getId()));
	}

	/**
	 * Asynchronous runnable used to propagate the current selection to the status line when the active perspective changes.
	 */
	private final class PerspectiveSelectionPropagator implements Runnable
	{
		private final String _perspId;

		/**
		 * Constructor having the Id of the new active perspective.
		 * 
		 * @param perspId
		 *            The id of the currently active perspective
		 */
		protected PerspectiveSelectionPropagator(String perspId)
		{
			_perspId = perspId;
		}

		/**
		 * {@inheritDoc}
		 */
		public void run()
		{
			// Skipped when the window's shell is gone, e.g. during shutdown.
			if (getWindow() != null && CoreUIUtils.isWidgetAvailable(getWindow().getShell()))
			{
				_currentSelection = getWindow().getSelectionService().getSelection();
				// With no window-wide selection, the selection of this perspective's details view
				// is used instead.
				if (_currentSelection == null) // selection for details view
				{
					String viewId = _perspId + "DetailsViewID";
					_currentSelection = getWindow().getSelectionService().getSelection(viewId);
				}
				PropagateToStatusLineAction.this.run();
			}
		}
	}

	/**
	 * Perspective change notifications are ignored, so this method is empty.
	 * 
	 * @param page
	 *            the workbench page where the change occurred
	 * @param perspective
	 *            the perspective which is changing
	 * @param changeId
	 *            the id which indicates what has changed
	 */
	public void perspectiveChanged(IWorkbenchPage page, IPerspectiveDescriptor perspective, String changeId)
	{
		// Nothing to do.
	}
}
