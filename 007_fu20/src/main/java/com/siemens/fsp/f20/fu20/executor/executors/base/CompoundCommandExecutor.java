package com.siemens.fsp.f20.fu20.executor.executors.base;

import com.siemens.fsp.f20.fu20.core.executor.CompoundExecutor;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.helpers.CoreExecutorUtils;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.CollectionUtils;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandStack;

/**
 * This extends Compound Executor by adding command capabilities.
 */
public class CompoundCommandExecutor extends CompoundExecutor
        implements Command {

    private static final Log LOGGER = LogFactory.getLog(ExecutorPlugin.getDefault(),
            CompoundCommandExecutor.class);

    private static final int POST_WORK_TICKS = 10;

    /** the time in percentage needed to execute the commands. */
    private static final int MAIN_WORK_TICKS = 90;

    /** the time in percentage needed to execute whole job. */
    private static final int JOB_TICKS = POST_WORK_TICKS + MAIN_WORK_TICKS;

    /** The default description. */
    protected static final String DEFAULT_DESCRIPTION = "";

    /** The item on which the command have to work. */
    private BaseItem _item;

    /** Indicates that the command stack is setup. */
    private boolean _performed;


    /** The Method Constructor. */
    public CompoundCommandExecutor(
            final List<? extends CommandExecutor> executorsList, final BaseItem item) {
        // The raw cast is needed because the superclass takes a list of executors while children
        // here must be CommandExecutors. canUndo, dispose, undo and redo rely on this.
        super((List) executorsList);

        for (final CommandExecutor executor : executorsList) {
            // Children are marked controlled so they run under this compound rather than on their
            // own.
            executor.setControlled(true);
        }

        _item = item;
    }

    // //////////////////////////////////////////////////////////////////////////
    // from Command Implementation
    // //////////////////////////////////////////////////////////////////////////
   
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean canExecute() {
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean canUndo() {
        for (final Executor executor : getExecutorList()) {
            if (!((CommandExecutor) executor).canUndo()) {
                return false;
            }
        }
        return true; // empty List, or each command can be undone
    }

    /** {@inheritDoc} */
    @Override
    public void dispose() {
        for (final Executor executor : getExecutorList()) {
            ((CommandExecutor) executor).dispose();
        }
    }

    /**
     * Performs all executors without adding the compound to the CommandStack. If one of them
     * fails, the already performed executors are undone.
     */
    public void execute() {
        // One tick per child executor, so each loop pass below reports exactly one unit of
        // progress.
        JobService.wantTicks(getExecutorList().size());
        // tricky undo/redo
        final ListIterator<? extends Executor> executorIterator = getExecutorList().listIterator();
        while (executorIterator.hasNext()) {
            JobService.startSubWork(1);
            try {
                final Executor executor = executorIterator.next();
                executor.perform();
            } catch (final ExecutorException e) {
                // Step back over the executor that failed so the undo pass starts with the last
                // one that succeeded; the failed one is never undone.
                executorIterator.previous();
                try {
                    // Undo runs in reverse order and stops at the first executor that cannot be
                    // undone, so executors before it stay performed.
                    while (executorIterator.hasPrevious()) {
                        final Executor executor = executorIterator.previous();
                        if (!((CommandExecutor) executor).canUndo()) {
                            break;
                        }
                        ((CommandExecutor) executor).undo();
                    }
                } catch (final RuntimeException re) {
                    // ignore failing command
                    LOGGER.debug(".execute: ignored nested exception", re);
                }
                // The checked ExecutorException is wrapped because execute() is the Command
                // contract method and declares no checked exceptions.
                throw new RuntimeException(e);
            } finally {
                JobService.finishSubWork();
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public Collection<?> getAffectedObjects() {
        // Before a successful perform, callers see an empty collection rather than the children's
        // partial data.
        return isPerformed() ? super.getAffectedObjects() : Collections.emptyList();
    }

    /**
     * Return the human readable default label for this CommandExecutor.
     * 
     * @return The default [label].
     */
    public String getDescription() {
        return DEFAULT_DESCRIPTION;
    }
    
    /** {@inheritDoc} */
    @Override
    public Collection<?> getResult() {
        // Same rule as getAffectedObjects: empty until performInternal has marked this compound as
        // performed.
        return isPerformed() ? super.getResult() : Collections.emptyList();
    }

    /** {@inheritDoc} */
    public Command chain(final Command command) {
        // Chaining is not supported; callers must build a new compound instead.
        throw new UnsupportedOperationException();
    }

    // //////////////////////////////////////////////////////////////////////////
    // Methods Overridden from Executor
    // //////////////////////////////////////////////////////////////////////////
    
    /**
     * Reduce the list if it contains only one entry.
     * 
     * @return The one-and-only command or the CompoundExecutor.
     */
    public Executor unwrap() {
        // With exactly one child, the child is removed, released from control and returned, and
        // this compound is disposed. Any other size, including zero, returns this unchanged.
        if (getExecutorList().size() == 1) {
            final CommandExecutor result = (CommandExecutor) getExecutorList().remove(0);
            // Children are set controlled in the constructor; the unwrapped child must be released
            // so it runs on its own again.
            result.setControlled(false);
            dispose();
            return result;
        }
        return this;
    }

    /**
     * {@inheritDoc}<br />
     * 
     * <b>NOTE: Overridden to allow throwing of exceptions.</b>
     */
    @Override
    public void perform() throws ExecutorException {
        try {
            performInternal();
        }
        catch (final RuntimeException e) {
            CoreExecutorUtils.processRuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void redo() {
        // Redo does nothing unless a previous performInternal completed.
        if (!canExecute() || !isPerformed()) {
            return;
        }
        JobService.wantTicks(getExecutorList().size());
        // tricky redo/undo
        final ListIterator<? extends Executor> executorIterator = getExecutorList().listIterator();
        while (executorIterator.hasNext()) {
            JobService.startSubWork(1);
            try {
                final CommandExecutor executor = (CommandExecutor) executorIterator.next();
                executor.redo();
            }
            catch (final RuntimeException e) {
                // On failure, step back past the failed executor and undo the ones already redone,
                // in reverse order, so the compound ends up in its undone state.
                executorIterator.previous();
                try {
                    while (executorIterator.hasPrevious()) {
                        final CommandExecutor executor = (CommandExecutor) executorIterator
                                .previous();
                        executor.undo();
                    }
                }
                catch (final RuntimeException re) {
                    // ignore failing command
                    LOGGER.debug(".redo: ignored nested exception", re);
                }
                // The original failure is rethrown; any failure during the rollback is only
                // logged.
                throw e;
            }
            finally {
                JobService.finishSubWork();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public void undo() {
        // tricky undo/redo
        if (!canUndo() || !isPerformed()) {
            return;
        }
        JobService.wantTicks(getExecutorList().size());
        // The iterator starts past the last element so children are undone in reverse order of
        // execution.
        final ListIterator<? extends Executor> executorIterator = getExecutorList().listIterator(
                getExecutorList().size());
        while (executorIterator.hasPrevious()) {
            JobService.startSubWork(1);
            try {
                final CommandExecutor executor = (CommandExecutor) executorIterator.previous();
                executor.undo();
            }
            catch (final RuntimeException e) {
                // Step forward past the executor whose undo failed, then redo the ones already
                // undone so the compound stays in its performed state.
                executorIterator.next();
                try {
                    while (executorIterator.hasNext()) {
                        final CommandExecutor executor = (CommandExecutor) executorIterator
                                .next();
                        executor.redo();
                    }
                }
                catch (final RuntimeException re) {
                    // ignore failing command
                    LOGGER.debug(".undo: ignored nested exception", re);
                }
                throw e;
            } finally {
                JobService.finishSubWork();
            }
        }
    }

    // //////////////////////////////////////////////////////////////////////////
    // Methods for custom use
    // //////////////////////////////////////////////////////////////////////////

    /**
     * Helper method to merge the collection for all commands.
     * 
     * @param affectedObjects
     *            If it is true, the getAffectedObjects is used, Otherwise the getResult.
     * @return Returns the merged collection.
     */
    private Collection<?> getMergedCollection(final boolean affectedObjects) {
        Collection merged = null;
        final ModelManager modelManager = getItem().getModelManager(getItem().getRootElement());
        // A single child is flagged so its collection is wrapped with singleton notification
        // enabled, as for an unwrapped executor.
        final boolean isUnwrappedExecutor = getExecutorList().size() == 1;
        for (final Executor executor : getExecutorList()) {
            // Notification is off only while no non-empty collection has been merged yet, and the
            // compound has more than one child.
            final boolean notifySingletonEnabled = (merged != null) || isUnwrappedExecutor;
            final Collection wrapped = CollectionUtils.wrapCollection(modelManager,
                    affectedObjects ? executor.getAffectedObjects() : executor.getResult(),
                    notifySingletonEnabled);
            if (merged == null) {
                // Empty wrapped collections are skipped until the first non-empty one, which
                // becomes the merge target.
                if (!wrapped.isEmpty()) {
                    merged = wrapped;
                }
            }
            else {
                merged.addAll(wrapped);
            }
        }

        // Returns an immutable empty list when every child contributed nothing or the list is
        // empty.
        return merged != null ? merged : Collections.emptyList();
    }

    /** Indicates if the command stack was executed. */
    private boolean isPerformed() {
        return _performed;
    }
    
    /** @return do the use case manages itself that data is dirty */
    private boolean isUseCaseDirty() {
        return true;
    }

    /** Sets if the command stack was executed. */
    private void setPerformed(final boolean executed) {
        _performed = executed;
    }

    /**
     * Method to get the item which the command works on.
     * 
     * @return the item to work on.
     */
    protected final BaseItem getItem() {
        return _item;
    }

    /**
     * @return the merged collection of all {@link Executor#getAffectedObjects()}.
     * @see #getAffectedObjects()
     */
    protected Collection<?> getMergedAffectedObjectsCollection() {
        return getMergedCollection(true);
    }

    /**
     * @return the merged collection of all {@link Executor#getResult()}
     * @see #getResult()
     */
    protected Collection<?> getMergedResultCollection() {
        return getMergedCollection(false);
    }

    /**
     * Internal perform method with sub work support.
     * 
     * @return <code>true</code> if the command stack was executed; otherwise
     *         <code>false</code>
     * @throws ExecutorException
     *             
     */
    protected final boolean performInternal() throws ExecutorException {
        // JOB_TICKS is 100: 90 ticks for running the commands and 10 for the post work.
        JobService.wantTicks(JOB_TICKS);
        boolean executed = true;

        try {
            /* no command stack was executed */
            setPerformed(false);

            if (executed) {
                /* not executed until the command stack has run */
                executed = false;

                /* execute the command stack */
                JobService.startSubWork(MAIN_WORK_TICKS);
                try {
                    // isUseCaseDirty always returns true, so the commands always run through the
                    // editing domain's command stack and execute() is reached only from there.
                    if (!isUseCaseDirty()) {
                        execute();
                    } else {
                        final CommandStack commandStack = EditingDomainManager
                                .getInstance().getEditingDomain(getItem().getRootElement())
                                .getCommandStack();
                        commandStack.execute(this);
                        // The stack records this compound as the most recent command only if it
                        // was actually executed; otherwise this is treated as not executed.
                        if (!equals(commandStack.getMostRecentCommand())) {
                            throw new ExecutorException(
                                    ExecutorExceptionResourceKeys.NOT_EXECUTED
                                            .getLocalizationKey());
                        }
                    }
                    // The main work is finished here and the inner finally finishes the post-work
                    // sub work, so each startSubWork is paired with exactly one finishSubWork.
                    JobService.finishSubWork();

                    /* do post work */
                    JobService.startSubWork(POST_WORK_TICKS);
                    /* command stack was executed */
                    setPerformed(true);
                    executed = true;
                }
                catch (final ExecutorException e) {
                    LOGGER.trace(".performInternal Compound executor not executed.", e);
                    // On failure, children are disposed and the compound stays not performed, so
                    // getResult and getAffectedObjects return empty collections.
                    dispose();
                    setPerformed(false);
                    throw e;
                }
                catch (final RuntimeException e) {
                    LOGGER.trace(".performInternal Compound executor not executed.", e);
                    dispose();
                    setPerformed(false);
                    // Runtime failures are passed to the shared handler instead of being thrown
                    // straight through like ExecutorException.
                    CoreExecutorUtils.processRuntimeException(e);
                }
                finally {
                    JobService.finishSubWork();
                }
            }
        }
        finally {
            // Always pairs the wantTicks call at the start, even on failure.
            JobService.finishWantTicks();
        }

        return executed;
    }
}
