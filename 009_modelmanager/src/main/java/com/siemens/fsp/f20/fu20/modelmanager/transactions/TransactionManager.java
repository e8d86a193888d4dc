package com.siemens.fsp.f20.fu20.modelmanager.transactions;

import com.siemens.fsp.f20.fu20.modelmanager.transactions.interfaces.BusinessTransactionListener;
import com.siemens.fsp.f20.fu20.modelmanager.transactions.interfaces.TransactionToken;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.Assert;

/**
 * Singleton class used to represent the transactions made by
 * different application models. Transactions are registered in a
 * stack that contains the transactions data, although only one
 * transaction can exist at a time.
 * <p>
 * Notice that only one thread is allowed creating and managing transactions,
 * so correct operation is not guaranteed when using two or more threads.
 * <p>
 * Once a transaction is started, its state can change to "suspended" or
 * "resumed" any time the method of the class is invoked. If a transaction
 * is stopped, it is removed from the stack, thus making impossible to
 * suspend/resume the transactions after being stopped.
 * <p>
 * Registered listeners are notified when transactions change their status.
 * The responsibility of the listener is carrying out a process when a state
 * change is notified.
 *
 */
public final class TransactionManager
{
	/**
	 * Enumerated that defines the states a transaction can have at a given
	 * moment. It is related to the lifetime of a transaction. Basically, a
	 * transaction can be in one of the four states defined by the enumerated:
	 * <ol>
	 * <li> The transaction is created
	 * <li> The transaction is running
	 * <li> The transaction is suspended
	 * <li> The transaction is terminated
	 * </ol>
	 * <pre>
	 * 
	 * 
	 *                      startBusinessTransaction
	 *                      transaction is inserted
	 *                      into the transaction stack
	 *                               |
	 *                               |
	 *                               V
	 *   ( null )      creation    ( TRANSACTION_CREATED )      startBusinessTransaction
	 *                              |              ^            transaction running
	 *                              |              |            notified to listeners
	 *                              |              |
	 *                              V              |
	 *                     ( TRANSACTION_RUNNING )
	 *                         |            ^
	 *                         |            |
	 *                         |            |<resumeBusinessTransaction>
	 *                         |            |  notification to listeners
	 *                         |            |  that transaction is resumed
	 *                         |            |
	 *                         V     suspendBusinessTransaction
	 *            ( TRANSACTION_SUSPENDED ) notification to listeners
	 *                                      that transaction is suspended
	 *                         |
	 *                         |
	 *                         |<stopBusinessTransaction>
	 *                         |  notification to listener that
	 *                         |  transaction is terminated
	 *                         |  transaction is deleted
	 *                         V  from transactions stack
	 *             ( TRANSACTION_TERMINATED )
	 *                           or
	 *                         ( null )
	 * </pre>
	 */
	public enum TransactionState
	{
		TRANSACTION_CREATED,
		TRANSACTION_RUNNING,
		TRANSACTION_SUSPENDED,
		TRANSACTION_TERMINATED;
	}

	/**
	 * Class represent the data that is managed by transactions.
	 * It supports a transaction token and the status of the transaction.
	 * The main characteristics of the class are the following:
	 * <ul>
	 * <li> The class defines two different methods that allow accessing
	 * to its internal data (<code>getState</code> and <code>setState</code>)
	 * <li> The transaction token is immutable. The idea is to create a
	 * transaction token and keep it as an immutable data until it is deleted.
	 * </ul>
	 */
	private static class TransactionData
	{
		/**
		 * Transaction state. Only the state is modifiable
		 */
		private TransactionState _state;

		/**
		 * Transaction token that defines the transaction itself
		 */
		private TransactionToken _token;

		/**
		 * Constructor. It does initialize the two elements of the class:
		 * token and state. Both parameters are necessary for correctly
		 * running the instance of {@link TransactionData} so they cannot
		 * be null (<code>Assert</code> detects this situation).
		 * @param token Transaction token
		 * @param state Transaction state
		 */
		public TransactionData( TransactionToken token, TransactionState state )
		{
			Assert.isNotNull( token );
			Assert.isNotNull( state );

			_token = token;
			_state = state;
		}

		/**
		 * This method returns the state of the transaction.
		 * @return State of the transaction
		 */
		public TransactionState getState()
		{
			return _state;
		}

		/**
		 * This method returns the token of the transaction.
		 * @return Token of the transaction
		 */
		public TransactionToken getToken()
		{
			return _token;
		}

		/**
		 * This method changes the state of the transaction. The
		 * new state is not constrained, so it can change the
		 * previous value to any other. Nevertheless, Transaction
		 * manager only modifies the state of a transaction to
		 * valid states.
		 * @param state Transaction state
		 */
		public void setState( TransactionState state )
		{
			_state = state;
		}
	}

	/**
	 * Class used to define the singleton pattern through a lazily
	 * initialized holder class.
	 *
	 */
	private static class TransactionManagerInstance
	{
		/**
		 * Static reference to an instance of the transaction
		 * manager that must be the same value once the instance
		 * is created (i.e. the singleton pattern).
		 */
		private static TransactionManager _instance = new TransactionManager();

		/**
		 * Method used to get the only instance of the class.
		 * @return Singleton instance of {@link TransactionManager}
		 */
		private static TransactionManager get()
		{
			// The holder class loads only on first use, and the JVM initializes it once, so the
			// instance is created lazily without locking.
			return _instance;
		}
	}

	/**
	 * Constant used to represent a token that defines a transaction. It is a
	 * null token, so no operation can be made using the instance. In this case,
	 * this constant is returned as a value when trying to obtain a token from
	 * the transaction manager and no token is available (i.e. the transaction
	 * is null).
	 */
	private static final TransactionToken NO_TOKEN = null;

	/**
	 * This method returns the instance of the transaction manager.
	 * @return Instance of the transaction manager
	 */
	public static TransactionManager getInstance()
	{
		return TransactionManagerInstance.get();
	}

	/**
	 * List of listeners that must be notified when transaction's state is changed.
	 */
	private Collection<BusinessTransactionListener> _listeners = null;

	/**
	 * Stack of transactions where elements of the type {@link TransactionData}
	 * are registered as transactions.
	 */
	private Deque<TransactionData> _transactionStack = new ArrayDeque<>();

	/**
	 * Default constructor of the transaction manager.
	 * It cannot be accessed from other classes.
	 */
	private TransactionManager()
	{
	}

	/**
	 * This method adds a transaction listener to the list of listeners.
	 * Once the listener is added to the list, it is notified when an
	 * event is detected changing the transaction state. The aim of the
	 * listener is to carry out an action detecting a modification of
	 * the transaction state or creation.
	 * @param listener Transaction listener to add
	 */
	public void addListener( BusinessTransactionListener listener )
	{
		// This is a contains-then-add check, so each listener is registered at most once and
		// addListener ignores duplicates.
		if( !getListeners().contains( listener ) )
			getListeners().add( listener );
	}

	/**
	 * Can be used to detect the state of the transaction instead of
	 * the transaction token. Notice however that the transaction
	 * state would require a valid transaction token in order to
	 * stop the transaction.
	 * @return State of the transaction, or null if there is no transaction
	 */
	public TransactionState getTransactionState()
	{
		TransactionData data = getTransactionData();

		return ( data != null ) ? data.getState() : null;
	}

	/**
	 * This method removes a listener to the list of transaction listeners
	 * managed by {@link TransactionManager}.
	 * @param listener Listener to remove
	 */
	public void removeListener( BusinessTransactionListener listener )
	{
		getListeners().remove( listener );
	}

	/**
	 * This method resumes an already suspended transaction. Once the
	 * transaction is started, it is possible to suspend/resume it as
	 * many times as wanted. This is done calling the method once and
	 * again alternating it with calls to the method
	 * <code>suspendBusinessTransaction</code>.
	 * <p>
	 * If there is no suspended transaction, then this method has no effect.
	 * <p>
	 * It must notice that this method is not able of resuming any other
	 * transaction that is not in the top of the stack.
	 */
	public void resumeBusinessTransaction()
	{
		TransactionData data = getTransactionData();

		// Only a suspended transaction can be resumed; a call in any other state, or with an empty
		// stack, fires nothing.
		if( ( data != null ) && TransactionState.TRANSACTION_SUSPENDED.equals( data.getState() ) )
		{
			data.setState( TransactionState.TRANSACTION_RUNNING );
			fireResumeBusinessTransaction( data.getToken() );
		}
	}

	/**
	 * This method starts a new transaction creating an instance of
	 * {@link TransactionData} that is inserted into the transactions
	 * stack.
	 * <p>
	 * A transaction remains alive until it is finished (<code>stopBusinessTransaction</code>
	 * carried out this procedure for a given transaction). In this period
	 * transactions can be suspended or resumed at any time.
	 * <p>
	 * When the method is able of creating a new transaction, the listeners
	 * are notified about the start of the transaction.
	 * @return Token associated with a new transaction if it is possible to create it,
	 * otherwise null
	 */
	public TransactionToken startBusinessTransaction()
	{
		TransactionData data = createBusinessTransaction();

		if( data != null )
		{
			// The state becomes running before listeners are told, so a listener that calls
			// getTransactionState during transactionStarted sees TRANSACTION_RUNNING.
			data.setState( TransactionState.TRANSACTION_RUNNING );

			fireStartBusinessTransaction( data.getToken() );
		}

		// While a transaction is active a second start returns null and fires nothing, and the
		// caller gets no way to stop the existing transaction.
		return ( data != null ) ? data.getToken() : NO_TOKEN;
	}

	/**
	 * This method permits stopping a transaction with a given token.
	 * Once the transaction identified by the token is stopped, it
	 * cannot be resumed anymore. This is the method that ends the
	 * lifecycle of a transaction. 
	 * <p>
	 * The procedure carried out when stopping a transaction is that
	 * all the listeners are notified about the event.
	 * @param transactionToken Transaction token
	 */
	public void stopBusinessTransaction( TransactionToken transactionToken )
	{
		TransactionData data = getTransactionData();

		// A mismatched token, or a transaction still only created, makes this a silent no-op; the
		// transaction stays on the stack.
		if( ( data != null ) &&
				data.getToken().equals( transactionToken ) &&
				( TransactionState.TRANSACTION_RUNNING.equals( data.getState() ) || TransactionState.TRANSACTION_SUSPENDED.equals( data.getState() ) ) )
		{
			//	Set state of the transaction, notify about termination and
			//	delete the transaction from the transaction stack

			data.setState( TransactionState.TRANSACTION_TERMINATED );
			// Listeners are notified while the entry is still on the stack, so during
			// transactionStopped getTransactionState returns TRANSACTION_TERMINATED rather than
			// null.
			fireStopBusinessTransaction( data.getToken() );
			// After the pop, peek returns null, which getTransactionState reports as "no
			// transaction" and which allows a new start.
			_transactionStack.pop();
		}
	}

	/**
	 * This method suspends the running transaction on top of the stack,
	 * so that it can only be resumed afterwards.
	 * <p>
	 * When the method is able of suspending the transaction, the fact
	 * is notified to all listeners.
	 */
	public void suspendBusinessTransaction()
	{
		TransactionData data = getTransactionData();

		// Suspending works only from running; a second suspend is a no-op and fires no second
		// event.
		if( ( data != null ) && TransactionState.TRANSACTION_RUNNING.equals( data.getState() ) )
		{
			data.setState( TransactionState.TRANSACTION_SUSPENDED );
			fireSuspendBusinessTransaction( data.getToken() );
		}
	}

	/**
	 * This method creates a new transaction. It doesn't start its
	 * processing, this task is carried out by other method. In this case,
	 * the transaction only being created does not change its state to a value
	 * different than "TRANSACTION_CREATED".
	 * <p>
	 * Only one transaction can coexist. This implies that if there is a
	 * transaction on top of the stack, then another transaction cannot be
	 * created. In another case, the transaction is created (it is not
	 * executed) and its data inserted into the stack.
	 * @return The data of the created transaction, or null if it cannot be created
	 */
	private TransactionData createBusinessTransaction()
	{
		TransactionData data = getTransactionData();

		if( data == null )
		{
			// Every transaction gets its own instance with a new token, so a token from a stopped
			// transaction never matches the next one.
			data = new TransactionData( new TransactionToken() {}, TransactionState.TRANSACTION_CREATED );
			// The stack never holds more than one entry: a push happens only when peek returned
			// null, and stop pops that entry.
			_transactionStack.push( data );
		}
		else
			data = null;

		return data;
	}

	/**
	 * This method notifies the event resuming a transaction specifically to
	 * all registered listeners.
	 * @param transactionToken Transaction token
	 */
	private void fireResumeBusinessTransaction( TransactionToken transactionToken )
	{
		// Listeners are kept in a CopyOnWriteArrayList, so one may add or remove listeners during
		// a callback without a ConcurrentModificationException; such a change takes effect from
		// the next event.
		for( BusinessTransactionListener eventListener : getListeners() )
			eventListener.transactionResumed( transactionToken );
	}

	/**
	 * This method notifies the event start transaction specifically to
	 * all registered listeners.
	 * @param transactionToken Transaction token
	 */
	private void fireStartBusinessTransaction( TransactionToken transactionToken )
	{
		for( BusinessTransactionListener eventListener : getListeners() )
			eventListener.transactionStarted( transactionToken );
	}

	/**
	 * This method notifies the event stop transaction specifically to
	 * all registered listeners.
	 * @param transactionToken Transaction token
	 */
	private void fireStopBusinessTransaction( TransactionToken transactionToken )
	{
		for( BusinessTransactionListener eventListener : getListeners() )
			eventListener.transactionStopped( transactionToken );
	}

	/**
	 * This method notifies the event suspend transaction specifically to
	 * all registered listeners.
	 * @param transactionToken Transaction token
	 */
	private void fireSuspendBusinessTransaction( TransactionToken transactionToken )
	{
		for( BusinessTransactionListener eventListener : getListeners() )
			eventListener.transactionSuspended( transactionToken );
	}

	/**
	 * This method does create the list of listeners. The list is only
	 * created if it is not currently allocated. Once created, it remains
	 * alive to the end of the object lifetime.
	 * @return The list of transaction listeners
	 */
	private Collection<BusinessTransactionListener> getListeners()
	{
		// The list is created lazily and never replaced afterwards; this lazy check is not
		// synchronized, which fits the single-thread rule in the class comment.
		if( _listeners == null )
			_listeners = new CopyOnWriteArrayList<>();

		return _listeners;
	}

	/**
	 * This method obtains the data associated with the current transaction.
	 * It is important to consider that the transaction can be suspended
	 * although this method returns a not null value (independtly of the
	 * state of the transaction).
	 * @return Transaction data associated with the current transaction
	 */
	private TransactionData getTransactionData()
	{
		// Peek returns null on an empty stack; every public method treats null as "no
		// transaction".
		return _transactionStack.peek();
	}
}
