/*
 * Collects model problems for a list of config elements in parallel on a fork/join pool. A task
 * holding several elements splits into one single-element subtask per read-writable element. Each
 * single-element task asks the shared provider for that element's problems. compute forks every
 * subtask before joining any, so they can run at the same time, and merges their sets into one
 * result.
 */
package com.siemens.fsp.f20.fu20.ui.sp;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.RecursiveTask;

/**
 * Class that provides the possibility of recursive calculation in parallel of the problems.
 */
public class ShowAllProblemsRecursiveTask extends RecursiveTask<Set<ModelProblem>> {

	private static final long serialVersionUID = 697082175183083555L;

	/**
	 * Elements this task covers: a list of one element is handled directly, and a longer list is
	 * split.
	 */
	private List<ConfigElement> _workLoad;
	private ShowAllProblemsProblemsProvider _showAllProblemsProblemsProvider;

	/**
	 * Constructor.
	 *
	 * @param workLoad
	 */
	public ShowAllProblemsRecursiveTask(final List<ConfigElement> workLoad, final ShowAllProblemsProblemsProvider showAllProblemsProblemsProvider) {
		this._workLoad = workLoad;
		this._showAllProblemsProblemsProvider = showAllProblemsProblemsProvider;
	}

	@Override
	protected Set<ModelProblem> compute() {
		Set<ModelProblem> result = new HashSet<ModelProblem>();

		if ((this._workLoad != null) && !this._workLoad.isEmpty()) {

			// A null or empty workload skips both branches and returns an empty set.
			if (this._workLoad.size() > 1) {

				final List<ShowAllProblemsRecursiveTask> subtasks = new ArrayList<ShowAllProblemsRecursiveTask>();

				subtasks.addAll(createSubtasks());
				for (final ShowAllProblemsRecursiveTask subtask : subtasks) {
					subtask.fork();
				}

				for (final ShowAllProblemsRecursiveTask subtask : subtasks) {
					result.addAll(subtask.join());
				}
			} else {
				if (this._showAllProblemsProblemsProvider != null) {
					// getProblemsForPanel uses the first entry of this one-element list; a
					// SiteElem contributes only its own problems, while other types include their
					// children's.
					result = this._showAllProblemsProblemsProvider.getProblemsForPanel(this._workLoad);
				}
			}

		}

		return result;
	}

	/**
	 * Creates subtasks.
	 *
	 * @return subtasks
	 */
	private List<ShowAllProblemsRecursiveTask> createSubtasks() {

		final List<ShowAllProblemsRecursiveTask> subtasks = new ArrayList<ShowAllProblemsRecursiveTask>();

		if ((this._workLoad != null) && !this._workLoad.isEmpty()) {

			ShowAllProblemsRecursiveTask subtask = null;

			for (final ConfigElement element : this._workLoad) {

				// Elements with any other status get no subtask, so several elements that are all
				// non-writable yield an empty set.
				if (element.getStatus().equals(ConfigElement.Status.READ_WRITABLE)) {

					subtask = new ShowAllProblemsRecursiveTask(Collections.singletonList(element), this._showAllProblemsProblemsProvider);

					subtasks.add(subtask);
				}
			}

		}

		return subtasks;
	}
}
