package com.siemens.fsp.f20.fu20.common.ui.perspectives;

import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListener;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.ViewPart;

/**
 * Base of the views opened on demand in an editing perspective (new element, conversion, find and replace...).
 * The view follows the selection of the perspective's tree, is told about the model changes on the UI thread and
 * closes itself when the model is closed.
 */
public abstract class BaseCloseableView extends ViewPart implements IPartListener, ISelectionListener, ModelListener
{
    private String _perspectiveId;

    private Composite _parent;

    private boolean _isListening = false;

    @Override
    public void init(final IViewSite site) throws PartInitException
    {
        super.init(site);
        // The view's perspective is taken from its id prefix. Only when the id starts with no
        // known perspective is the page's current perspective used, which may still leave it null.
        _perspectiveId = AbstractPerspective.viewToPerspective(site.getId());
        if (_perspectiveId == null && site.getPage().getPerspective() != null)
        {
            _perspectiveId = site.getPage().getPerspective().getId();
        }
        // Every listener added here is removed in removeListeners. The flag records that they are
        // registered.
        site.getPage().addPartListener(this);
        site.getPage().addPostSelectionListener(this);
        ModelHolder.getInstance().addModelListener(this);
        _isListening = true;
    }

    @Override
    public void createPartControl(final Composite parent)
    {
        _parent = parent;
        createLayout(parent);
    }

    /**
     * Creates the controls of the view.
     *
     * @param parent the parent
     */
    protected abstract void createLayout(Composite parent);

    /**
     * @return the id of the perspective the view belongs to
     */
    public String getPerspectiveID()
    {
        return _perspectiveId;
    }

    /**
     * @return true if a model is loaded
     */
    protected boolean isModelAvailable()
    {
        return ModelHolder.getInstance().getModel() != null;
    }

    /**
     * @param focusControl the control having the focus (may be null)
     * @return true if the focus needs not be moved into the view: none or one of its controls has it
     */
    protected boolean isFocusSet(final Control focusControl)
    {
        // Treats no focus control, or a parent that is not available, as already set. In those
        // cases setFocus leaves the focus alone.
        return focusControl == null || !CoreUIUtils.isWidgetAvailable(_parent)
            || CoreUIUtils.isInSubtree(focusControl, _parent);
    }

    @Override
    public void setFocus()
    {
        // Moves the focus only when it is outside the view, so a control inside the view keeps it.
        if (CoreUIUtils.isWidgetAvailable(_parent) && !isFocusSet(_parent.getDisplay().getFocusControl()))
        {
            _parent.setFocus();
        }
    }

    /**
     * Called with the selections of the perspective's tree view; views not following the selection leave it.
     *
     * @param selection the new selection
     */
    protected void handleSelectionChanged(final ISelection selection)
    {
        // this view does not depend on the tree selection
    }

    /**
     * Called on the UI thread when another model is loaded; closes the view when no model is left.
     *
     * @param event the event
     */
    protected void handleModelChanged(final ModelEvent event)
    {
        if (!isModelAvailable())
        {
            // Hiding the view closes the part. partClosed then removes the listeners.
            getSite().getPage().hideView(this);
        }
    }

    /**
     * Called on the UI thread when the model was edited; views not showing model data leave it.
     *
     * @param msgs the changes
     */
    protected void handleModelDetailChanged(final ConfigurationChangedNotification[] msgs)
    {
        // this view shows no data of the model
    }

    @Override
    public void selectionChanged(final IWorkbenchPart part, final ISelection selection)
    {
        // Reacts only to the tree view of this view's perspective (perspective id plus tree
        // suffix) and never to its own selection. It also waits until the controls exist.
        if (part != this && part.getSite().getId().equals(_perspectiveId + UIUtils.TREE_VIEW_SUFFIX)
            && CoreUIUtils.isWidgetAvailable(_parent))
        {
            handleSelectionChanged(selection);
        }
    }

    @Override
    public void modelChanged(final ModelEvent evt)
    {
        // Model events may come from any thread. The check runs inside the runnable because the
        // view can be disposed before the runnable executes.
        CoreUIUtils.ensureAsyncExecOnUIThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (CoreUIUtils.isWidgetAvailable(_parent))
                {
                    handleModelChanged(evt);
                }
            }
        });
    }

    @Override
    public void modelDetailChanged(final ConfigurationChangedNotification[] msgs)
    {
        // Same thread hand-off and disposal check as for modelChanged.
        CoreUIUtils.ensureAsyncExecOnUIThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (CoreUIUtils.isWidgetAvailable(_parent))
                {
                    handleModelDetailChanged(msgs);
                }
            }
        });
    }

    /**
     * On activation the view takes over the current selection of the perspective's tree.
     */
    @Override
    public void partActivated(final IWorkbenchPart part)
    {
        if (part == this && CoreUIUtils.isWidgetAvailable(_parent))
        {
            // On activation the view takes the tree's current selection, so it matches the tree
            // when shown.
            handleSelectionChanged(new StructuredSelection(UIUtils.getSelectedTreeElements(_perspectiveId)));
        }
    }

    @Override
    public void partBroughtToTop(final IWorkbenchPart part)
    {
        // activation is handled in partActivated
    }

    @Override
    public void partClosed(final IWorkbenchPart part)
    {
        if (part == this)
        {
            // Both partClosed and dispose reach removeListeners. The flag makes the second call a
            // no-op.
            removeListeners();
        }
    }

    @Override
    public void partDeactivated(final IWorkbenchPart part)
    {
        // the view keeps following the tree selection while another part is active
    }

    @Override
    public void partOpened(final IWorkbenchPart part)
    {
        // the view is set up in init and createPartControl
    }

    @Override
    public void dispose()
    {
        removeListeners();
        super.dispose();
    }

    private void removeListeners()
    {
        if (_isListening)
        {
            // The flag is cleared before removing, so a call made during removal does not remove
            // twice.
            _isListening = false;
            ModelHolder.getInstance().removeModelListener(this);
            getSite().getPage().removePostSelectionListener(this);
            getSite().getPage().removePartListener(this);
        }
    }
}
