package com.siemens.fsp.epos.rs_impl;

import com.siemens.fsp.epos.rs.RemoteConfigurationSupervisionService;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * This class implements the interface RemoteConfigurationSupervisionService.
 * 
 * It can be used to
 * register and unregister for remote configuration change notifications. The
 * notifications are posted by scheduling the registered tasks once a remote
 * configuration change is reported. The implementation makes no guarantees
 * that notification will be received, that multiple notifications will not be
 * combined into one, or that notifications will be posted in the exact order
 * in which changes occurred. That means the observer has to check for the
 * latest changes once the notification arrives.
 * 
 * 
 */
public class RemoteConfigurationSupervisionServiceImp implements
		RemoteConfigurationSupervisionService
{

	// the logging channel
	private static final Logger log = Logging
			.getLogger((RemoteConfigurationSupervisionServiceImp.requestServerClass == null ? (RemoteConfigurationSupervisionServiceImp.requestServerClass = loadClass("com.siemens.fsp.epos.rs.RequestServer"))
					: RemoteConfigurationSupervisionServiceImp.requestServerClass).getName());

	/**
	 * All three lists are synchronized so that single add, remove and isEmpty calls are thread
	 * safe. The iterations in the register and unregister methods do not hold the list lock, so a
	 * concurrent change while they run may throw ConcurrentModificationException.
	 */
	private List remoteConfigChangeObserver;

	private List subscriptionWatchActivatedObserver;

	private List subscriptionWatchDeactivatedObserver;

	/**
	 * creates a new RemoteConfigurationSupervisionServiceImp
	 */
	public RemoteConfigurationSupervisionServiceImp()
	{
		this.remoteConfigChangeObserver = Collections
				.synchronizedList(new ArrayList());

		this.subscriptionWatchActivatedObserver = Collections
				.synchronizedList(new ArrayList());

		this.subscriptionWatchDeactivatedObserver = Collections
				.synchronizedList(new ArrayList());

	}

	/**
	 * registers an observer Task. Whenever the remote configuration changes, a
	 * registered task is scheduled. Registering the first observer schedules
	 * all subscriptionWatch activated tasks.
	 * 
	 * @param notificationTask
	 *            the task which will be scheduled for being executed, 'null' is
	 *            not allowed
	 * @throws IllegalArgumentException
	 *             if notificationTask is 'null'.
	 */
	public void registerRemoteConfigurationChangeWatch(Task notificationTask)
	{
		if (notificationTask == null)
		{
			throw new IllegalArgumentException(
					"mandatory notification task parameter is null");
		}
		// Only the change from no observers to one observer fires the activated tasks. The check
		// and the add are not atomic, so two threads registering at once can both see an empty
		// list and both fire them.
		if (this.remoteConfigChangeObserver.isEmpty())
		{
			// fire a notification to all subscriptionWatch change Observer
			Iterator iter = this.subscriptionWatchActivatedObserver.iterator();
			while (iter.hasNext())
			{
				Task observerTask = (Task) iter.next();

				Kernel.getTaskScheduler().schedule(observerTask);
			}
		}
		// The task is added after the activated tasks are scheduled. A duplicate registration adds
		// a second entry, and that task is then scheduled twice per change.
		this.remoteConfigChangeObserver.add(notificationTask);

	}

	/**
	 * unregisters an observer Task. If there are no observers any more, all
	 * subscriptionWatch deactivated tasks are scheduled.
	 * 
	 * @param notificationTask
	 *            the task which will no longer be scheduled; 'null' is logged
	 *            and ignored
	 */
	public void unregisterRemoteConfigurationChangeWatch(Task notificationTask)
	{

		if (notificationTask == null)
		{
			log.logp(Level.WARN, getClass().getName(),
					"unregisterRemoteConfigurationChangeWatch",
					"notification task parameter is null");
			// A null argument is only logged and does nothing else, unlike registration, which
			// throws.
			return;
		}
		// List.remove drops only one occurrence. A task that was registered twice needs two
		// unregister calls before the list can become empty.
		boolean removed = this.remoteConfigChangeObserver
				.remove(notificationTask);
		// fire a notification
		if (removed && this.remoteConfigChangeObserver.isEmpty())
		{
			// fire a notification to all subscriptionWatch change Observer
			Iterator iter = this.subscriptionWatchDeactivatedObserver
					.iterator();
			while (iter.hasNext())
			{
				Task observerTask = (Task) iter.next();

				Kernel.getTaskScheduler().schedule(observerTask);
			}
		}

	}

	/**
	 * Registers a pair of subscriptionWatch Observer Tasks.
	 * 
	 * @param subscriptionWatchActivatedTask
	 *            the task which will be called whenever the first Observer has
	 *            been registered
	 * @param subscriptionWatchDeactivatedTask
	 *            the task which will be called whenever the last observer has
	 *            been removed
	 * @throws IllegalArgumentException
	 *             if one of the observer tasks is 'null'
	 */
	public void registerSubscriptionWatchStates(
			Task subscriptionWatchActivatedTask,
			Task subscriptionWatchDeactivatedTask)
	{
		if (subscriptionWatchActivatedTask == null || subscriptionWatchDeactivatedTask == null)
		{
			throw new IllegalArgumentException(
					"mandatory notification task parameter is null");
		}
		// The two tasks are kept in parallel lists but are not linked to each other, so each one
		// is removed on its own later. Pairs registered while observers already exist are not
		// notified of the current active state.
		this.subscriptionWatchActivatedObserver
				.add(subscriptionWatchActivatedTask);
		this.subscriptionWatchDeactivatedObserver
				.add(subscriptionWatchDeactivatedTask);
		
	}

	/**
	 * unregisters a subscriptionWatch Observer Task pair.
	 * 
	 * @param subscriptionWatchActivatedTask
	 *            the task which should no longer be scheduled
	 * 
	 * @param subscriptionWatchDeactivatedTask
	 *            the task which should no longer be scheduled
	 */
	public void unregisterSubscriptionWatchStates(
			Task subscriptionWatchActivatedTask,
			Task subscriptionWatchDeactivatedTask)
	{

		if (subscriptionWatchActivatedTask == null || subscriptionWatchDeactivatedTask == null)
		{
			// Unlike the other unregister method, this one does not return here. The remove calls
			// still run, and a null argument simply removes a null entry if one is present.
			log.logp(Level.WARN, getClass().getName(),
					"unregisterSubscriptionWatchStates",
					"notification task parameter is null");
		}
		this.subscriptionWatchActivatedObserver
				.remove(subscriptionWatchActivatedTask);
		this.subscriptionWatchDeactivatedObserver
				.remove(subscriptionWatchDeactivatedTask);

	}

	/**
	 * Indicates to the provider that the remote configuration has been changed.
	 */
	public void remoteConfigurationChanged()
	{
		// fire a notification to all remote change Observer
		Iterator iter = new ArrayList(this.remoteConfigChangeObserver).iterator();
		// Each registered task is scheduled once per call, with no coalescing. Later changes may
		// be merged by the scheduler, which matches the class's statement that delivery and order
		// are not guaranteed.
		while (iter.hasNext())
		{
			Task observerTask = (Task) iter.next();

			Kernel.getTaskScheduler().schedule(observerTask);
		}

	}

	/**
	 * static helper method.
	 * 
	 * @param className
	 *            a class name, e.g. "com.siemens.fsp.epos.rs.RequestServer"
	 * @return return the class object
	 * @throws NoClassDefFoundError
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		} catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	static Class requestServerClass;
}
