package com.siemens.fsp.turia.jobsfw;

import org.eclipse.core.runtime.jobs.Job;

/**
 * Job which can be identified by a family object.
 * 
 * This class is used by Jobs processing Work. Therefore this
 * class stores this Work.
 * 
 */
abstract public class FamilyJob extends org.eclipse.core.runtime.jobs.Job {

	/**
	 * The family object of the job.
	 * @see #belongsTo(Object)
	 */
	private Object _family = null;

	/**
	 * The Work to perform for getting the job done.
	 */
	private Work _workToPerform = null;

	/**
	 * Constructor. The job is named after the work.
	 */
	protected FamilyJob(Work workToPerform) {
		// The job takes its name from the work, so a null work fails here before anything is
		// stored.
		super(workToPerform.getName());
		_workToPerform = workToPerform;
	}

	/**
	 * Whether the job belongs to the given family.
	 * String families are compared by equality, others by identity.
	 * @see Job#belongsTo(Object)
	 */
	public boolean belongsTo(Object aFamily) {
		// A String family matches any equal string, so two jobs given separately built but equal
		// names belong to the same family; any other family object must be the very same instance.
		return _family instanceof String ? _family.equals(aFamily) : _family == aFamily;
	}

	/**
	 * Set the job family by which the job can be identified.
	 * @see #belongsTo(Object)
	 */
	public void setFamily(Object aFamily) {
		_family = aFamily;
	}

	/**
	 * Get the family object of the job.
	 * @see #belongsTo(Object)
	 */
	public Object getFamily() {
		return _family;
	}

	/**
	 * Get the job's work.
	 *  
	 * @return the work to perform
	 */
	public Work getWorkToPerform() {
		return _workToPerform;
	}
}
