/*
 * Keeps a tree view's dirty flag in step with the save state of its EMF editing domain's command
 * stack, and reports each change as a PROP_DIRTY property event. When the part is created, the
 * view subscribes to model events through subclass hooks and attaches a lazily created command
 * stack listener; dispose detaches both. A replaced model resets the flag, while a plain tree
 * refresh recomputes it from the command stack's isSaveNeeded. Saving clears the model's own dirty
 * marker and records the stack's save point.
 */
package com.siemens.fsp.f20.fu20.core.editors.ui.perspectives;

import com.siemens.fsp.f20.fu20.common.ui.perspectives.ConfigSaveablePart;
import com.siemens.fsp.f20.fu20.core.editors.ui.plugin.DirtyFlagAction;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListener;

import java.util.EventObject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.ISaveablePart;

public abstract class BDVEditorTreeView extends EditorTreeView implements ModelListener, ConfigSaveablePart {

    /**
     * Reacts only when the source is a BasicCommandStack, since only that type offers
     * isSaveNeeded; the work goes through CoreUIUtils.ensureExecOnUIThread because it fires part
     * property events.
     */
    private final class DirtyCommandStackListener implements CommandStackListener {
        public void commandStackChanged(final EventObject event) {
            if (event.getSource() instanceof BasicCommandStack) {
                CoreUIUtils.ensureExecOnUIThread(new Runnable() {
                    public void run() {
                        boolean newDirtyState = ((BasicCommandStack)event.getSource()).isSaveNeeded();
                        // Fires only on a real transition, so two commands executed in a row give
                        // one dirty event, not two.
                        if (newDirtyState != isDirtyState()) {
                            setDirtyState(newDirtyState);
                            firePropertyChange(PROP_DIRTY);
                        }
                    }
                });
            }
        }
    }

    private CommandStackListener _treeViewCommandStackListener = null;
    
    private boolean _dirtyState = false;

    @Override
    public void createPartControl(Composite parent) {
        // The superclass builds the viewer and already calls updateModelInTree, which here
        // recomputes the flag with UPDATE before any listener is attached.
        super.createPartControl(parent);
        
        registerAsModelListener();
        
        EditingDomain domain = getEditingDomain();
        // The null check lets a subclass override the getter and return null to opt out of command
        // stack tracking.
        if (domain != null && getTreeViewCommandStackListener() != null) {
            domain.getCommandStack().addCommandStackListener(getTreeViewCommandStackListener());
        }
    }

    protected abstract void registerAsModelListener();
    
    protected abstract void unRegisterAsModelListener();

    /**
     * Creates the listener once and keeps returning it, so dispose removes the same instance that
     * createPartControl added.
     */
    protected CommandStackListener getTreeViewCommandStackListener() {
        if (_treeViewCommandStackListener == null) {
            _treeViewCommandStackListener = new DirtyCommandStackListener();
        }
        return _treeViewCommandStackListener;
    }

    @Override
    public void dispose() {
        unRegisterAsModelListener();
        
        EditingDomain domain = getEditingDomain();
        if (domain != null && getTreeViewCommandStackListener() != null) {
            domain.getCommandStack().removeCommandStackListener(getTreeViewCommandStackListener());
        }
    }

    protected abstract Object getModel();
    
    protected abstract void setDirtyForModel(boolean dirty);
    
    protected void updateModelInTree(DirtyFlagAction action) {
        Object root = getModel();
        if (root != null) {
            // Clears the selection before new input is set; setViewerInput then selects the root,
            // but only when it is an EObject.
            getViewer().setSelection(StructuredSelection.EMPTY);
            setViewerInput(root);
        } else {
            getViewer().getTree().removeAll();
        }
        // set editor dirty state according to given flag action
        if (action != DirtyFlagAction.DO_NOTHING) {
            // RESET clears the flag and always fires, even when it was already false.
            if (action == DirtyFlagAction.RESET) {
                setDirtyState(false);
                firePropertyChange(ISaveablePart.PROP_DIRTY);
            } else if (action == DirtyFlagAction.UPDATE) {
                EditingDomain domain = getEditingDomain();

                // With no domain, or a command stack other than BasicCommandStack, the view counts
                // as clean.
                boolean currentDirtyState = false;
                if (domain != null && domain.getCommandStack() instanceof BasicCommandStack) {
                    currentDirtyState = ((BasicCommandStack)domain.getCommandStack()).isSaveNeeded();
                }

                if (isDirtyState() != currentDirtyState) {
                    setDirtyState(currentDirtyState);
                    firePropertyChange(ISaveablePart.PROP_DIRTY);
                }
            }
        }
    }

    @Override
    protected void updateModelInTree() {
        updateModelInTree(DirtyFlagAction.UPDATE);
    }

    public void modelChanged(ModelEvent event) {
        // A replaced model starts clean, so the flag is reset rather than read from the command
        // stack.
        updateModelInTree(DirtyFlagAction.RESET);
    }

    public void modelDetailChanged(ConfigurationChangedNotification[] notifications) {
        // nothing to do here
    }

    public void doSave(IProgressMonitor monitor) {
        Object root = getModel();
        if (root != null) {
            // With no model nothing happens; otherwise saveIsDone makes isSaveNeeded return false
            // until the next command.
            setDirtyForModel(false);
            
            EditingDomain domain = getEditingDomain();
            if (domain != null && domain.getCommandStack() instanceof BasicCommandStack) {
                ((BasicCommandStack)domain.getCommandStack()).saveIsDone();
            }
        }
    }

    protected boolean isDirtyState() {
        return _dirtyState;
    }

    protected void setDirtyState(boolean dirtyState) {
        _dirtyState = dirtyState;
    }
}
