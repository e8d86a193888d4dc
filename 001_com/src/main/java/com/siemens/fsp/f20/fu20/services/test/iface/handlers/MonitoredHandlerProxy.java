package com.siemens.fsp.f20.fu20.services.test.iface.handlers;

import com.siemens.fsp.f20.fu20.services.test.iface.plugin.TestInterfacePlugin;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class provides an invocation handler that is used to proxy calls around a work 
 * (Monitored). The method calls are executed in a monitored work and the calling thread
 * is blocked until the work is finished, so the calls stay synchronous for the caller.
 * 
 */
public final class MonitoredHandlerProxy implements InvocationHandler {

	/** Reference to the interface implementation to work as proxy for. */
	private Object _handler; 

	/**
	 * Static factory method to get a new instance of this proxy implementation
	 * initialized with the given handler as the wrapped object, that is the
	 * delegate that real work is transferred to.
	 * 
	 * @param handler
	 *            <code>java.lang.Object</code> an object of one of the classes,
	 *            that implement the handler interfaces (usually of type
	 *            <code>Handler</code>).
	 * @return <code>java.lang.Object</code> the proxy implementing all interfaces
	 *         of the class of the given handler.
	 */
	public static final Object newInstance(Object handler) {
		// The proxy implements only interfaces declared directly on the handler's class, not those
		// inherited from superclasses, and only interface methods are routed through invoke.
		return Proxy.newProxyInstance(handler.getClass().getClassLoader(),
				handler.getClass().getInterfaces(), new MonitoredHandlerProxy(
						handler));
	}

	/**
	 * Private constructor to avoid external construction.
	 * 
	 * @param handler
	 *            <code>java.lang.Object</code> an object of one of the classes,
	 *            that implement the handler interfaces (usually of type
	 *            <code>Handler</code>).
	 */
	private MonitoredHandlerProxy(Object handler) {
		Assert.isNotNull(handler);
		_handler = handler;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.reflect.InvocationHandler#invoke(java.lang.Object,
	 *      java.lang.reflect.Method, java.lang.Object[])
	 */
	@Override
	public Object invoke(Object proxy, final Method method, final Object[] args)
			throws Throwable {

		// Single-element arrays let the anonymous classes write results that this method reads
		// after the work ends.
		final Object[] returnValue = new Object[1];
		final boolean[] finished = new boolean[1];
		IStatus status;

		//--- create monitored work to execute operation => wrap pass through
		BaseMonitoredWork work = new BaseMonitoredWork() {

			@Override
			protected IStatus work() {
				IStatus status;

				status = Status.OK_STATUS;
				try {
					// Reflection wraps exceptions from the handler in InvocationTargetException,
					// so the wrapper is unwrapped and the status carries the handler's own exception.
					returnValue[0] = method
							.invoke(MonitoredHandlerProxy.this.getHandler(), args);
					
				} catch (Exception e) {
					Throwable cause = (e instanceof InvocationTargetException)
							? ((InvocationTargetException) e).getTargetException() : e;
					status = new Status(IStatus.ERROR, TestInterfacePlugin
							.getDefault().getBundle().getSymbolicName(), cause
							.getLocalizedMessage(), cause);
				}
				return status;
			}
		};
		work.addFinishListener(new WorkFinishListener() {

			public void workFinished(Work pWork) {
				// Locks on the work, the same monitor the caller waits on, so the flag set and
				// notify cannot slip between the caller's check and wait.
				synchronized (pWork) {
					finished[0] = true;
					pWork.notify();
				}
			}
		});

		//--- start the work and wait for finishing it
		JobService.startMonitoredWork(work);
		synchronized (work) {
			// Loops on the flag to handle a finish that happened before the wait and spurious
			// wakeups.
			while (!finished[0]) {
				work.wait();
			}
		}

		//--- analyze the results of the work done.
		status = work.getStatus();
		if (!status.isOK()) {
			if (status.getException() != null) {
				// A failed status without an exception is ignored and the stored return value,
				// possibly null, is returned.
				throw status.getException();
			}
		}
		

		return returnValue[0];
	}

	// ----- Getter for member variables

	/**
	 * Getter for the handler instance to work with. 
	 * @return <code>java.lang.Object</code> of the class that
	 *         implements the handler interfaces. Never <code>null</code>.
	 */
	private Object getHandler() {
		return _handler;
	}

}
