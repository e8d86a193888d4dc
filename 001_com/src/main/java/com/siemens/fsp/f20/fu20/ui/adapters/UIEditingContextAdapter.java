/*
 * Gives the UI one shared entry point for executor status, the undo/redo commands and the callback
 * handler. The single instance registers its own listener with ExecutorStatusService when it is
 * built, and re-sends each status event to every listener added through addExecutionListener, one
 * at a time on the SWT display thread. Undo and redo each open a UITransactionMonitor transaction,
 * run the executor that AbstractCommandsExecutorFactory builds for the model's base item, and
 * always close the transaction before returning the executor's context.
 */
package com.siemens.fsp.f20.fu20.ui.adapters;

import com.siemens.fsp.f20.fu20.common.ui.utils.UITransactionMonitor;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.ExecutorContext;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.status.ExecutorStatusService;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.executor.status.events.ExecutorStatusEvent;
import com.siemens.fsp.f20.fu20.executor.status.interfaces.ExecutorStatus;
import com.siemens.fsp.f20.fu20.executor.status.interfaces.ExecutorStatusListener;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TransactionMonitor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.ui.PlatformUI;

/**
 * Only reachable through getInstance; the constructor is private.
 */
public final class UIEditingContextAdapter {
	private static final class InstanceHolder {
		/**
		 * The holder idiom creates the instance, and registers it with ExecutorStatusService, only
		 * on the first getInstance call, with JVM class initialisation making that thread-safe.
		 */
		private static final UIEditingContextAdapter INSTANCE = new UIEditingContextAdapter();
	}

	public static UIEditingContextAdapter getInstance() {
		return UIEditingContextAdapter.InstanceHolder.INSTANCE;
	}

	/**
	 * Copy-on-write lets listeners be added or removed from any thread, even from inside a
	 * callback, while propagateEvent iterates a snapshot without ConcurrentModificationException.
	 */
	private List<ExecutorStatusListener> _listeners = new CopyOnWriteArrayList<>();

	/**
	 * Kept in a field so the same object is the one registered with ExecutorStatusService in the
	 * constructor.
	 */
	private final ExecutorStatusListener _ownListener = new ExecutorStatusListener() {
		@Override
		public void handleExecutorStatusEvent(final ExecutorStatusEvent event) {
			propagateEvent(event);
		}
	};

	private UIEditingContextAdapter() {
		ExecutorStatusService.getInstance().addExecutorStatusListener(_ownListener);
	}

	/**
	 * Returns the current status of ModelHolder's model so a new listener can set its initial
	 * state before any event arrives.
	 */
	public ExecutorStatus addExecutionListener(final ExecutorStatusListener listener) {
		_listeners.add(listener);
		return ExecutorStatusService.getInstance().getStatus(ModelHolder.getInstance().getModel());
	}

	public void removeExecutionListener(final ExecutorStatusListener listener) {
		_listeners.remove(listener);
	}

	/**
	 * syncExec blocks the calling thread until each listener has run on the UI thread, so
	 * listeners are called in list order and never at the same time.
	 */
	protected void propagateEvent(final ExecutorStatusEvent event) {
		for (final ExecutorStatusListener listener : _listeners) {
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

				@Override
				public void run() {
					listener.handleExecutorStatusEvent(event);
				}
			});
		}
	}

	public ExecutorContext undo() {
		Executor executor = null;
		TransactionMonitor transactionMonitor = new UITransactionMonitor();
		try {
			// The transaction is started before the executor is obtained, and the finally block
			// closes it even when perform throws.
			transactionMonitor.startTransaction();
			executor = AbstractCommandsExecutorFactory.getFactory().getUndo(ModelHolder.getInstance().getBaseItem());
			executor.perform();
		} catch (ExecutorException e) {
			// Checked executor failures are rethrown unchecked, so callers of undo need no throws
			// clause.
			throw new RuntimeException(e);
		} finally {
			transactionMonitor.finishTransaction();
		}
		// Runs only when perform returned normally, so the executor is non-null here.
		return ExecutorUtils.getExecutorContextFromResult(executor);
	}

	public void setCallback(final CallbackHandler callback) {
		// Replaces the handler held by CallbackHandlerProvider's shared instance, so the last
		// caller wins.
		CallbackHandlerProvider.getInstance().setCallbackHandler(callback);
	}

	public ExecutorContext redo() {
		Executor executor = null;
		TransactionMonitor transactionMonitor = new UITransactionMonitor();
		try {
			// Same sequence as undo, except that the factory's redo executor is used.
			transactionMonitor.startTransaction();
			executor = AbstractCommandsExecutorFactory.getFactory().getRedo(ModelHolder.getInstance().getBaseItem());
			executor.perform();
		} catch (ExecutorException e) {
			throw new RuntimeException(e);
		} finally {
			transactionMonitor.finishTransaction();
		}
		return ExecutorUtils.getExecutorContextFromResult(executor);
	}

}
