package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.core.executor.ExecutorContext;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.item.BaseItem;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * {@link Redo} represents the executor for the use case :- redo the last {@link ExecutorContext} object
 * if possible.
 */
public class Redo extends TransactionExecutor{
	/**
	 * GuardExtension Id
	 */
    private static final String REDO_GUARD_ID = "Redo"; //$NON-NLS-1$

    /**
     * The current BaseItem. 
     */
    private BaseItem _item = null;
    /**
     * The redo result. 
     */
    private Collection<ExecutorContext> _result = null;

    /**
     * Constructs an instance of {@link Redo}.
     * 
     * @param item the BaseItem. (not null)
     */
    public Redo(BaseItem item){
        // This does not check for null. A null item makes canPerform() return false, so a redo
        // never runs.
        _item = item;
    }

    /**
     * {@inheritDoc}
     * 
     * @throws ExecutorException
     * @see Executor#canPerform()
     */
    public boolean canPerform() throws ExecutorException {
    	boolean redoPossible = false;
    	if(getItem() != null){
    		EditingDomain editingDomain = EditingDomainManager.getInstance().getEditingDomain(getItem().getRootElement());
    		if(editingDomain != null){
    			// A missing editing domain also means no redo is possible.
    			redoPossible = editingDomain.getCommandStack().canRedo();
    		}
    	}
        return redoPossible;
    }

    /**
     * @see Executor#getResult()
     */
    public Collection<?> getResult() {
        return getRedoResult();
    }

    /**
     * @throws ExecutorException
     * @see TransactionExecutor#transactionPerform()
     */
    public void transactionPerform() throws ExecutorException {
        // Each run clears the result left by the previous one, so getResult() reflects only the
        // latest redo.
        getRedoResult().clear();
        if(canPerform()){
            EditingDomain editingDomain = EditingDomainManager.getInstance().getEditingDomain(getItem().getRootElement());
            Command command = editingDomain.getCommandStack().getRedoCommand();
            // Every command on this stack is expected to be an ExecutorContext. Any other type
            // fails the assertion before redo() runs.
            Assert.isTrue(command instanceof ExecutorContext);
            // The command is captured before redo() so that the redone context can be reported
            // afterwards.
            ExecutorContext executorContext = (ExecutorContext) command;

            editingDomain.getCommandStack().redo();
            getRedoResult().add(executorContext);
        }
    }

    /**
     * Returns the {@link BaseItem}.
     * 
     * @return the {@link BaseItem}.
     */
    private BaseItem getItem(){
        return _item;
    }

    /**
     * Returns the Redo result.
     * 
     * @return the Redo result.
     * @post return != null
     */
    private Collection<ExecutorContext> getRedoResult(){
        // The result list is created lazily, so getResult() never returns null, even before any
        // redo.
        if(_result == null){
            _result = new ArrayList<ExecutorContext>();
        }
        return _result;
    }

    /**
     * @see AbstractExecutor#getDefaultIdentification()
     */
    protected String getDefaultIdentification() {
        return REDO_GUARD_ID;
    }

}
