package com.siemens.fsp.f20.fu20.modelmanager.transactions.interfaces;

/**
 * Interface used to notify changes in the state of a transaction. A listener for
 * this interface must implement four methods, one for each one of the four
 * possible events that may be detected:
 * <ul>
 * <li> Transaction start
 * <li> Transaction suspension
 * <li> Transaction resume
 * <li> Transaction stop
 * </ul>
 * Typically, the receiver of the event, i.e. "the listener", carries out an
 * action related with the detected event. This action depends on the implementation
 * of the method defined by the listener.
 *
 */
public interface BusinessTransactionListener
{
	/**
	 * This method does notify the resume of a transaction whatever
	 * its type.
	 * @param transactionToken Transaction token
	 */
	void transactionResumed( TransactionToken transactionToken );

	/**
	 * This method does notify the beginning of a new transaction
	 * whatever its type.
	 * @param transactionToken Transaction token
	 */
	void transactionStarted( TransactionToken transactionToken );

	/**
	 * This method does notify the end of a transaction whatever
	 * its type.
	 * @param transactionToken Transaction token
	 */
	void transactionStopped( TransactionToken transactionToken );

	/**
	 * This method does notify the that the current transaction
	 * is suspended.
	 * @param transactionToken Transaction token
	 */
	void transactionSuspended( TransactionToken transactionToken );
}
