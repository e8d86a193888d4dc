package com.siemens.fsp.epos.is_impl;

import com.siemens.fsp.epos.is.IncidentServer;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.ArrayList;

/**
 * Allows to prenote tasks to be scheduled later and ensures that they are
 * scheduled in the order of their priority, highest first.
 */
class QueryNotifier {

	/**
	 * log-object of this JVM's QueryNotifier, initialized at construction time
	 */
	private static Logger log = null;

	/**
	 * Lists of prenoted tasks, one list per priority 1..10.
	 */
	private ArrayList[] prenoteLists = new ArrayList[10];
	
	/**
	 * Creates a new QueryNotifier instance.
	 */
	QueryNotifier() {
		// The logger is static and created by the first instance only; later instances reuse it.
		if (log == null) {
			log = Logging.getLogger(IncidentServer.class.getName());
		}
	}

	/**
	 * Prenotes the given task to be scheduled later when fire is called.
	 * Tasks with higher schedPrio are scheduled (fired) before
	 * tasks with lower schedPrio.
	 * 
	 * @param task task to be scheduled
	 * @param schedPrio Priority of the task. A higher value means a higher
	 *          priority.
	 */
	public void prenote(Task task, int schedPrio) {
		// clamp schedPrio to [1..10]
		int effectivePrio = schedPrio;
		// Priorities outside 1..10 are clamped, e.g. 0 goes to list 0 and 15 to list 9.
		if (effectivePrio < 1) effectivePrio = 1;
		else if (effectivePrio > 10) effectivePrio = 10;
		int index = effectivePrio - 1;
		if (prenoteLists[index] == null) {
			prenoteLists[index] = new ArrayList();
		}
		prenoteLists[index].add(task);
	}

	/**
	 * Schedules all prenoted tasks, highest priority first.<br>
	 * After calling fire() the prenoted tasks are removed from the
	 * prenoted lists.
	 */
	public void fire() {
		// Walks from index 9 down, so priority 10 tasks are scheduled first; within one priority,
		// order of prenoting is kept.
		for (int i = prenoteLists.length - 1; i >= 0; i--) {
			if (prenoteLists[i] != null) {
				for (int j = 0; j < prenoteLists[i].size(); j++) {
					if (log.isLoggable(Level.TRACE))
						log.logp(
								Level.TRACE, 
								this.getClass().getName(), 
								"fire", 
								"Task: " + ((Task)prenoteLists[i].get(j)).getName() + " schedule."); 
					Kernel.getTaskScheduler().schedule((Task)prenoteLists[i].get(j));
				}
				// Each list is cleared only after all its tasks were scheduled, so a task is fired
				// once per prenote.
				prenoteLists[i].clear();
			}
		}
	}
	
}
