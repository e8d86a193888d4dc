package com.siemens.fsp.epos.ds;

import com.siemens.fsp.quickstep.kernel.Task;

import java.net.InetAddress;

/**
 *    High-level supervision for the configuration mode.
 */
public interface ConfigurationManager {

    /** Returns the current configuration mode. */
    ConfigurationMode getConfigurationMode();

    /** Returns true if the current configuration mode is <code>CONFIGURATION</code>. */
    boolean isConfigurationMode();
    

	/**
     * Register a MixCalls task for execution when a transition into configuration mode starts.
     * The task will be called immediately after the transition has started (i.e. the method
     * <code>getConfigurationMode()</code> can already be used to check for the new mode).
     *
     * @param task not null.
     * @return true if the task was successfully registered, false if the task registration failed (due to another
     *         task already being registered).
     */
    boolean registerEnterConfigurationModeWatch(Task task);

    /**
     * Register a MixCalls task for execution when a transition out of configuration mode was completed.
     * The task will be called immediately before the last step of the transition is performed (i.e. the
     * method <code>getConfigurationMode()</code> will still return <code>LEAVING</code>).
     *
     * @param task not null.
     * @return true if the task was successfully registered, false if the task registration failed (due to another
     *         task already being registered).
     */
    boolean registerLeaveConfigurationModeWatch(Task task);

    /**
     * Remove a MixCalls task for execution when a transition into configuration mode starts.
     *
     * @param task not null.
     * @return true if the task was successfully unregistered.
     */
    boolean unregisterEnterConfigurationModeWatch(Task task);

    /**
     * Unregister a MixCalls task for execution when a transition out of configuration mode was completed.
     *
     * @param task not null.
     * @return true if the task was successfully unregistered.
     */
    boolean unregisterLeaveConfigurationModeWatch(Task task);

    
    /**
     * deprecated: Timestamp is not needed anymore.
     * Enter the configuration mode. In this state most of the repository will not be available.
     * You can browse the file system and load or copy a certain file system folder into the repository.
     * From the exceptions it will be decided where the root element of this folder branch can fit into the
     * element tree of the repository.
     * All notifications are delivered in the registered order. Any of the registered tasks will be called synchronously.
     *
     * @param configTimeStamp Timestamp in case the old configuration should be reloaded,
     *                        <code>null</code> to enter new configuration directly.
	 * @throws InConfigurationModeException if already in configuration mode
     * @return true if the current timestamp has been rejected
     */
   boolean enterConfigurationMode(Object configTimeStamp) throws InConfigurationModeException;

   /**
    * same as {@link #enterConfigurationMode} but without timestamp!
  	 * @throws InConfigurationModeException if already in configuration mode
    */
   boolean enterConfigurationModeWithoutTimestamp(Object configTimeStamp) throws InConfigurationModeException;
    
    /**
     * Leave the configuration mode. All notifications are delivered in the registered order.
     * Any of the registered tasks will be called synchronously.
     *
     * @param configTimestamp Timestamp of the new configuration
     * @throws NotInConfigurationModeException if currently not in configuration mode
     */
    boolean leaveConfigurationMode(Object configTimestamp) throws NotInConfigurationModeException;

    /**
     * Remove the tree starting at one element
     * from the runtime data store.
     * The <code>currentElement</code> shall not be used anymore after calling this method.
     * @param currentElement not <code>null</code>.
     * @throws NotInConfigurationModeException if not in configuration mode
     */
    boolean removeTree(DsElement currentElement) throws NotInConfigurationModeException;

    /**
     * Move a tree that starts at the given root to another part
     * of the EPOS hierarchy.
     * Type of the old and new elements and attached link elements need to be compatible for the move.
     * After calling this method, the <code>currentRoot</code> shall not be used anymore.
     *
     * @param currentRoot not <code>null</code>.
     * @param newParent not <code>null</code>. Shall be the same runtime data store as the <code>currentRoot</code>.
     * @param nextChildGroup child group that shall be used for the attachment of the new parent element.
     * @throws NotInConfigurationModeException if not in configuration mode
     */
    boolean moveTree(DsElement currentRoot,
                     DsElement newParent,
                     ChildGroupDescription nextChildGroup) throws NotInConfigurationModeException;

    /**
     * Move a tree that starts at the given root to another part
     * of the EPOS hierarchy.
     * Type of the old and new elements and attached link elements need to be compatible for the move.
     * After calling this method, the <code>currentRoot</code> shall not be used anymore.
     *
     * @param currentRoot not <code>null</code>.
     * @param newParent not <code>null</code>. Shall be the same runtime data store as the <code>currentRoot</code>.
     * @param childGroupName name of the child group that shall be used for the attachment of the new parent element.
     * @throws NotInConfigurationModeException if not in configuration mode
     */
    boolean moveTree(DsElement currentRoot,
                     DsElement newParent,
                     String childGroupName) throws NotInConfigurationModeException;

    /**
     * Register a MixCalls task for execution when a transition to a new set of process data occurs.
     * The task will fire while the transition is being prepared and before any actual switch takes place.
     *
     * @param task not null.
     * @return true if the task was successfully registered, false if the task registration failed (due to another
     *         task already being registered).
     */
    boolean registerUpdateProcessDataWatch(Task task);

    /**
     * Register a MixCalls task for execution when a transition to a new set of process data was finished.
     *
     * UpdateProcessData watch does not fire in failure case.
     *
     * @param task not null.
     * @return true if the task was successfully registered, false if the task registration failed (due to another
     *         task already being registered).
     */
    boolean registerUpdateProcessDataFinishedWatch(Task task);

    /**
     * Remove a MixCalls task for execution when a transition to a new set of process data occurs.
     *
     * @param task not null.
     * @return true if the task was successfully unregistered.
     */
    boolean unregisterUpdateProcessDataWatch(Task task);

    /**
     * Remove a MixCalls task for execution when a transition to a new set of process data was finished.
     *
     * @param task not null.
     * @return true if the task was successfully unregistered.
     */
    boolean unregisterUpdateProcessDataFinishedWatch(Task task);

    /**
     * Request a transition to a new set of process data. If the request can be delivered to the application,
     * it will return with state <code>RUNNING</code>. All registered tasks will be called with their associated
     * MixCalls scope. When the last of the registered MixCalls tasks finishes its work, the aggregated state will
     * be set to <code>COMPLETED</code> (if none of the associated scopes was broken) or <code>PARTIALLY</code> (if
     * at least one associated scope was broken). If the request cannot be delivered to the application, e.g. because
     * of an error condition, the state <code>NEGATIVE</code> will be returned and no transition will take place.
     *
     * @return <code>COMPLETED</code> if a consistent set of new process data was provided,
     *         <code>PARTIALLY</code> if at least one of the data stores called their
     *         registered tasks inside a broken scope, <code>NEGATIVE</code> in error cases.
     *         In all other cases a state depending on the internal process is returned.
     */
    DataStoreCompletionState startUpdateProcessData();

    /**
     * Report the completion of a transition to a new set of process data. The interface must only be used if the state
     * <code>RUNNING</code> has already been reported for some other part of the application. Based on this aggregated
     * state the facility will wait for other applications to complete the transition or initiate the final switch if
     * no more application processes are running. In states other than <code>RUNNING</code> the transition will be
     * aborted.
     *
     * @param processDataCompletionState <code>NONE</code> or <code>EMPTY</code>
     *                                   if no reply was received for a certain subset of the application
     *                                   or <code>NEGATIVE</code> if an error condition was detected.
     *                                   In all other cases a state depending on the internal process
     *                                   is returned.
     */
    void notifyUpdateProcessDataFinished(DataStoreCompletionState processDataCompletionState);


    /**
     * Query the current state of a transition to a new set of process data. If the store uses multi-kernel
     * execution, the current state will be aggregated before returning internal processing.
     *
     * @return <code>NONE</code> or <code>EMPTY</code> if no transition is in progress. Otherwise current state will
     *         be returned.
     */
    DataStoreCompletionState getUpdateProcessDataCompletionState();

    /**
     * Register a MixCalls task for execution when a start request for the audio library download occurs. The
     * task will be called with a fresh MixCalls scope by the method <code>startAudioLibraryDownload</code>.
     *
     * @param task not null.
     * @return true if the task was successfully registered, false if the task registration failed (due to other
     *         tasks already being registered).
     */
    boolean registerStartAudioLibraryDownloadWatch(Task task);

    /**
     * Unregister a MixCalls task for execution when a start request for the audio library download occurs.
     *
     * @param task not null.
     * @return true if the task was successfully unregistered.
     */
    boolean unregisterStartAudioLibraryDownloadWatch(Task task);

    /**
     * Request a start for the download of the audio library. If the request can be delivered to the application,
     * it will return with state <code>RUNNING</code>. All registered tasks will be called with their associated
     * MixCalls scope. When the last of the registered MixCalls tasks finishes its work, the aggregated state will
     * be set to <code>COMPLETED</code> (if none of the associated scopes was broken) or <code>PARTIALLY</code> (if
     * at least one associated scope was broken). If the request cannot be delivered to the application, e.g. because
     * of an error condition, the state <code>NEGATIVE</code> will be returned and no download will take place.
     *
     * @param ipAddressTarget the IP address of the downloadHost where the audio library file shall be downloaded to
     * @return <code>COMPLETED</code> if an audio library download was successfully started,
     *         <code>PARTIALLY</code> if at least one of the data stores called their
     *         registered tasks inside a broken scope, <code>NEGATIVE</code> in error cases.
     *         In all other cases a state depending on the internal process is returned.
     */
    DataStoreCompletionState startAudioLibraryDownload(InetAddress ipAddressTarget);

    /**
     * Return the currently configured IP address of the audio library's destination. Note that this value is only
     * reproducible after a configuration reload has been performed and the target IP address has actually been
     * stored in the configuration repository.
     *
     * @return the IP address
     */
    InetAddress getAudioLibraryDownloadIPAddress();

    /**
     * Register a MixCalls task for execution when the audio library download started. The task will be called
     * immediately when an audio library file download is progressing.
     *
     * @param task not null.
     * @return true if the task was successfully registered, false if the task registration failed (because another
     *         task is already being registered).
     */
    boolean registerAudioLibraryDownloadStartedWatch(Task task);

    /**
     * Unregister a MixCalls task for execution when an audio library file download started.
     *
     * @param task not null.
     * @return true if the task was successfully unregistered.
     */
    boolean unregisterAudioLibraryDownloadStartedWatch(Task task);

    /**
     * Report the completion of the audio library download request. The interface must only be used if the state
     * <code>RUNNING</code> has already been reported for some other part of the application. Based on this aggregated
     * state the facility will wait for other applications to complete the audio library download or continue
     * if no more application processes are running. In states other than <code>RUNNING</code> the download will be
     * aborted.
     *
     * @param audioLibraryDowloadCompletionState <code>NONE</code> or <code>EMPTY</code>
     *                                   if no reply was received for a certain subset of the application
     *                                   or <code>NEGATIVE</code> if an error condition was detected.
     *                                   In all other cases a state depending on the internal process
     *                                   is returned.
     */
    void notifyAudioLibraryDownloadStarted(DataStoreCompletionState audioLibraryDowloadCompletionState);

    /**
     * Return the completion state of a calling all registered OnStartAudioLibraryDownload tasks.
     *
     * @return the current completion state, which value results on overall calling the
     *         registered tasks and reading their return values.
     */
    DataStoreCompletionState getAudioLibraryDownloadStartCompletionState();

    /**
     * Register a MixCalls task for execution when a start request for the voice firmware file update occurs. The
     * task will be called with a fresh MixCalls scope by the method <code>startVoiceFWUpdate</code>.
     *
     * @param task not null.
     * @return true if the task was successfully registered, false if the task registration failed (due to other
     *         tasks already being registered).
     */
    boolean registerStartVoiceFwUpdateWatch(Task task);

    /**
     * Unregister a MixCalls task for execution when a start request for the voice firmware file update occurs.
     *
     * @param task not null.
     * @return true if the task was successfully unregistered.
     */
    boolean unregisterStartVoiceFwUpdateWatch(Task task);

    /**
     * Request a start for the update of the voice firmware file. If the request can be delivered to the application,
     * it will return with state <code>RUNNING</code>. All registered tasks will be called with their associated
     * MixCalls scope. When the last of the registered MixCalls tasks finishes its work, the aggregated state will
     * be set to <code>COMPLETED</code> (if none of the associated scopes was broken) or <code>PARTIALLY</code> (if
     * at least one associated scope was broken). If the request cannot be delivered to the application, e.g. because
     * of an error condition, the state <code>NEGATIVE</code> will be returned and no download will take place.
     *
     * @return <code>COMPLETED</code> if an voice firmware file update was successfully started,
     *         <code>PARTIALLY</code> if at least one of the data stores called their
     *         registered tasks inside a broken scope, <code>NEGATIVE</code> in error cases.
     *         In all other cases a state depending on the internal process is returned.
     */
    DataStoreCompletionState startVoiceFWUpdate();

    /**
     * Register a MixCalls task for execution when the voice firmware file update started. The task will be called
     * immediately when an voice firmware file update is progressing.
     *
     * @param task not null.
     * @return true if the task was successfully registered, false if the task registration failed (because another
     *         task is already being registered).
     */
    boolean registerVoiceFwUpdateStartedWatch(Task task);

    /**
     * Unregister a MixCalls task for execution when an voice firmware file update started.
     *
     * @param task not null.
     * @return true if the task was successfully unregistered.
     */
    boolean unregisterVoiceFwUpdateStartedWatch(Task task);

    /**
     * Report the completion of the voice firmware file update request. The interface must only be used if the state
     * <code>RUNNING</code> has already been reported for some other part of the application. Based on this aggregated
     * state the facility will wait for other applications to complete the voice firmware file update or continue
     * if no more application processes are running. In states other than <code>RUNNING</code> the update will be
     * aborted.
     *
     * @param voiceFwUpdateCompletionState <code>NONE</code> or <code>EMPTY</code>
     *                                   if no reply was received for a certain subset of the application
     *                                   or <code>NEGATIVE</code> if an error condition was detected.
     *                                   In all other cases a state depending on the internal process
     *                                   is returned.
     */
    void notifyVoiceFwUpdateStarted(DataStoreCompletionState voiceFwUpdateCompletionState);

    /**
     * Return the completion state of a calling all registered OnStartVoiceFwUpdate tasks.
     *
     * @return the current completion state, which value results on overall calling the
     *         registered tasks and reading their return values.
     */
    DataStoreCompletionState getVoiceFwUpdateCompletionState();
    
    /**
     * Register a MixCalls task for execution when a normal mode configuration change occurs during runtime.
     * The task will be called with the same MixCalls scope with which the configuration change was made.
     *
     * @param task not null.
     * @return true if the task was successfully registered, false if the task registration failed (due to or other
     *         tasks already being registered).
     */
    boolean registerNormalModeConfigurationChangeWatch(Task task);

    /**
     * Unregister a MixCalls task for execution when a normal mode configuration change occurs during runtime.
     *
     * @param task not null.
     * @return true if the task was successfully unregistered.
     */
    boolean unregisterNormalModeConfigurationChangeWatch(Task task);
}
