package com.siemens.fsp.epos.ds_impl;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ConfigurationManager;
import com.siemens.fsp.epos.ds.ConfigurationMode;
import com.siemens.fsp.epos.ds.DataReaderException;
import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DataStoreCompletionState;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.InConfigurationModeException;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PersistentStorage;
import com.siemens.fsp.quickstep.kernel.Clock;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.QuickThread;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.kernel.TaskScheduler;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Implements ConfigurationManager component
 */

public class ConfigurationManagerImpl implements ConfigurationManager, Runnable {
    private final Logger log;

    private final DataStoreAccessImpl dsAccess;

    private final FileManagerImpl fileManagerImpl;

    private final PersistentStorage persistentStorage;

    private int elementsCount; 

    private ConfigurationMode configurationMode = ConfigurationMode.NORMAL;

    private Object configurationModeObject;

    private boolean cancelLeaveConfigMode;

    private QuickThread leaveConfigurationModeThread;
    
    private final Clock dsWriteConfigurationClock; 

    private final List enterWatches = Collections.synchronizedList(new ArrayList());
    
    private final List leaveWatches = Collections.synchronizedList(new ArrayList());

    private final TaskScheduler taskScheduler = Kernel.getTaskScheduler();

    private Object timestampBeforeConfigurationMode;
    private Object processChangeTimestampBeforeConfigurationMode;

    /**
     * Notifier tasks for data change notification
     */
    private final List updateWatches = Collections.synchronizedList(new ArrayList());

    /**
     * Notifier tasks that get triggered when the process data update is
     * finished.
     */
    private final List updateFinishedWatches = Collections.synchronizedList(new ArrayList());
    private final List normalModeConfigurationChangeWatchers = Collections.synchronizedList(new ArrayList());

    /**
     * variables to check the process data automatic updating process
     * updateProcessDataStarted: set while scheduled update process data watches are running
     * updateProcessDataFinishedCounter: counts the update watches that have not yet finished
     */
    private boolean updateProcessDataStarted;
    private int updateProcessDataFinishedCounter;
    private DataStoreCompletionState updateProcessDataCompletionState = DataStoreCompletionState.NONE;
    private Object updateProcessDataCompletionStateLockObj = new Object();
    private Task startAudioLibraryDownloadWatch;
    private InetAddress audioLibraryDownloadIPAddress;
    private Task audioLibraryDownloadStartedWatch;
    private DataStoreCompletionState audioLibraryDownloadStartCompletionState = DataStoreCompletionState.NONE;
    private Task startVoiceFwUpdateWatch;
    private Task voiceFwUpdateStartedWatch;
    private DataStoreCompletionState voiceFwUpddateCompletionState = DataStoreCompletionState.NONE;

    /**
     * Constructor
     * 
     * @param dataStoreImpl
     */
    ConfigurationManagerImpl(DataStoreImpl dataStoreImpl) {
    	dsWriteConfigurationClock = Clock.createClock("DSWriteConfigurationClock");
        // The class is looked up once and cached, so the logger is named after the DataStore
        // interface, not this class.
        log = Logging.getLogger((dataStoreClass == null ? (dataStoreClass = classForName("com.siemens.fsp.epos.ds.DataStore")) : dataStoreClass).getName());
        this.dsAccess = (DataStoreAccessImpl) DataStore.getDataStoreAccess();
        this.persistentStorage = DataStore.getElementServices().getPersistentStorage();
        // The count is taken once here and is not refreshed later in this class.
        this.elementsCount = dsAccess.getElementsCount();
        // Registers this manager with the access object; its monitor is the lock that guards the
        // configuration mode in every method here.
        this.dsAccess.setConfigurationManager(this);
        fileManagerImpl = (FileManagerImpl) DataStore.getFileManager();
        // Clears any cancel request left in the reader before the first configuration session.
        DataReaderImpl.resetCancelInitReader();
    }

    /**
     * Checks, if the DS is in configuration mode
     * 
     * @return boolean indication if the configuration mode is active
     */
    public boolean isConfigurationMode() {
        synchronized (dsAccess) {
            return configurationMode == ConfigurationMode.CONFIGURATION ||
                   configurationMode == ConfigurationMode.LEAVING;
        }
    }

    /**
     * Returns the configuration mode
     * 
     * @return ConfigurationMode<br>
     * <b>ConfigurationMode.NORMAL</b> - the normal mode <br>
     * <b>ConfigurationMode.CONFIGURATION</b> - the configuration mode <br>
     * <b>ConfigurationMode.LEAVING</b> - the leaving configuration mode <br>
     * <b>ConfigurationMode.WRITING</b> - the writing configuration data mode <br>
     */
    public ConfigurationMode getConfigurationMode() {
        synchronized (dsAccess) {
            return configurationMode;
        }
    }

    /**
     * Registers an enterConfigurationModeWatch. It is called after entering a
     * configuration of the DataStoreServer .
     * 
     * @param enter
     *            enterConfigurationModeWatch
     * @return boolean True if registration was successful
     */
    public boolean registerEnterConfigurationModeWatch(Task enter) {
    	if (null != enter) {
            synchronized (enterWatches) {
        	    enterWatches.add(enter);
            }
    		return true;
    	} else {
    		return false;
    	}
    }

    /**
     * Registers an leaveConfigurationModeWatch. It is called after leaving a
     * configuration of the DataStoreServer .
     * 
     * @param leave
     *            leaveConfigurationModeWatch
     * @return boolean True if registration was successful
     */
    public boolean registerLeaveConfigurationModeWatch(Task leave) {
    	if (null != leave) {
            synchronized (leaveWatches) {
        	    leaveWatches.add(leave);
            }
    		return true;
    	} else {
    		return false;
    	}

    }

    /**
     * Unregisters an enterConfigurationModeWatch.
     * 
     * @param enter
     *            enterConfigurationModeWatch
     * @return boolean True if unregistration was successful
     */
    public boolean unregisterEnterConfigurationModeWatch(Task enter) {
        if (null != enter) {
            synchronized (enterWatches) {
                enterWatches.remove(enter);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unregisters an leaveConfigurationModeWatch
     * 
     * @param leave
     *            leaveConfigurationModeWatch
     * @return boolean True if unregistration was successful
     */
    public boolean unregisterLeaveConfigurationModeWatch(Task leave) {
        if (null != leave) {
            synchronized (leaveWatches) {
                leaveWatches.remove(leave);
            }
            return true;
        } else {
            return false;
        }

    }

    /**
     * Method to enter configuration mode.
     * For the DataStore is only one configuration mode available and
     * he forbids parallel operations on the configuration
     * 
     * 
     * @param synchronisationObject
     *            The synchronisation object is used to lock the configuration
     *            mode. Only the holder of the given synchronisation object
     *            (the holder who called enterConfigurationMode()), can leave
     *            configuration mode and unlock this configuration mode.
     * 
     * @throws InConfigurationModeException
     *             <b>InConfigurationModeException</b> indicates, that the
     *             DataStoreServer is already in configuration mode
     */
    public boolean enterConfigurationMode(Object synchronisationObject) throws InConfigurationModeException {
        internalEnterConfigurationMode(synchronisationObject); 

        // Null timestamps mean finishWritingMode() leaves the stored timestamps alone, so this
        // entry path counts as a real change.
        timestampBeforeConfigurationMode = null;
        processChangeTimestampBeforeConfigurationMode = null;

        if (log.isLoggable(Level.INFO)) {
            log.logp(Level.INFO, getClass().getName(),
                     "enterConfiguratinMode",
                     "configurationMode entered. Thread: " + Thread.currentThread().getName());
        }
        
        // The modification timestamp is updated on entry here; the variant without timestamp skips
        // this step.
        fileManagerImpl.updateModificationTimestamp();
        //notify all enterWatch tasks        
        notifyEnterWatches();

        return true;
    }

    /**
     * Method to enter configuration mode.
     * For the DataStore is only one configuration mode available and
     * he forbids parallel operations on the configuration
     * @param synchronisationObject
     *            The synchronisation object is used to lock the configuration
     *            mode. Only the holder of the given synchronisation object
     *            (the holder who called enterConfigurationMode()), can leave
     *            configuration mode and unlock this configuration mode.
     * 
     * @throws InConfigurationModeException
     *             <b>InConfigurationModeException</b> indicates, that the
     *             DataStoreServer is already in configuration mode
     */
    public boolean enterConfigurationModeWithoutTimestamp(Object synchronisationObject) throws InConfigurationModeException {
        internalEnterConfigurationMode(synchronisationObject); 

        // Both timestamps are saved here and written back in finishWritingMode(), so a session
        // entered this way does not change the stored change timestamps.
        timestampBeforeConfigurationMode = ((PersistentStorageImpl)persistentStorage).getConfigChangeTimestampPropertyValue();
        processChangeTimestampBeforeConfigurationMode = ((PersistentStorageImpl)persistentStorage).getProcessPropertyChangeTimestampValue();

        if (log.isLoggable(Level.INFO)) {
            log.logp(Level.INFO, getClass().getName(),
                     "enterConfiguratinMode",
                     "configurationMode entered. Thread: " + Thread.currentThread().getName());
        }

        //notify all enterWatch tasks        
        notifyEnterWatches();

        return true;
    }
    
    /**
     * Stops a leave that is still writing so a new enter can start; returns at once when the mode
     * is not WRITING.
     */
    void cancelLeaveConfigMode() throws InConfigurationModeException {
        try {
            synchronized (dsAccess) {
                // if no leave is running, cancel is obsolete!
                if (configurationMode != ConfigurationMode.WRITING) {
                    return;
                }
                // The flag is set under the lock before the interrupt, so leaveConfigurationMode()
                // and run() both see the cancel request.
                cancelLeaveConfigMode = true;
            }
            try {
                    // The thread field is read outside the lock and finishWritingMode() may null
                    // it at any time; the NullPointerException catch below covers that window.
                    if (leaveConfigurationModeThread != null) {
                        leaveConfigurationModeThread.interrupt();
                        // Waits until run() has finished, so after this call the mode is NORMAL
                        // again and the enter that follows does not hit WRITING.
                        leaveConfigurationModeThread.join();
                    }            
            }
            catch (NullPointerException npe) {
                // catch: the reference on the leaveConfigurationModeThread 
                // is null, so leaveConfigurationMode is already done: 
                log.logp(Level.WARN, getClass().getName(),
                        "cancelLeaveConfigMode", 
                        "leaveConfigMode was already finished.");
            }
        }
        catch (InterruptedException ie) {
            log.logp(Level.WARN, getClass().getName(),
                    "cancelLeaveConfigMode", 
                    "cancel interrupted.");
        }
    }    

    boolean internalEnterConfigurationMode(Object synchronisationObject) throws InConfigurationModeException {
        // The cancel comes before the lock is taken, because join() under dsAccess would block
        // finishWritingMode(), which needs that same lock to end the thread.
        cancelLeaveConfigMode(); // cancel running leave config

        synchronized (dsAccess) {
            // Only one holder at a time: any mode but NORMAL, including LEAVING and WRITING,
            // rejects a second enter.
            if (configurationMode != ConfigurationMode.NORMAL) {
                throw new InConfigurationModeException("DataStoreServer is already in configuration mode!");
            }

            // Clears a cancel flag left over from an earlier leave, so the next leave starts with
            // the background write enabled.
            cancelLeaveConfigMode = false;
            configurationModeObject = synchronisationObject;
            configurationMode = ConfigurationMode.CONFIGURATION;
            // The config data checker stays off for the whole session and is turned back on only
            // by finishWritingMode() or internalLeaveConfigurationMode().
            fileManagerImpl.disableConfigDataChecker();
        }
        return true;
    }

    /**
     * Method to leave configuration mode
     * 
     * @param synchronisationObject
     *            The synchronisation object is used to lock the configuration
     *            mode. Only the holder of the given synchronisation object
     *            (the holder who called enterConfigurationMode()), can leave
     *            configuration mode and unlock this configuration mode.
     * @throws NotInConfigurationModeException
     *             <b>NotInConfigurationModeException</b> occurs: <br>
     *             - if the DataStoreServer isn't currently in configuration
     *             mode <br>
     *             or <br>
     *             - if the given synchronisation object is not the one
     *             used to enter configuration mode
     */
    public boolean leaveConfigurationMode(Object synchronisationObject) throws NotInConfigurationModeException {
        if (log.isLoggable(Level.INFO)) {
            log.logp(Level.INFO, getClass().getName(), "leaveConfigurationMode", "method entered. Thread: " + Thread.currentThread().getName());
        }
        
        synchronized (dsAccess) {
            // Leaving is allowed only from CONFIGURATION and only by the caller whose object
            // equals the one stored on entry; a null stored object always rejects, so a caller
            // passing null can never leave.
            if( (configurationMode != ConfigurationMode.CONFIGURATION) ||
                (null == configurationModeObject) ||
                (!configurationModeObject.equals(synchronisationObject))) {
                throw new NotInConfigurationModeException("DataStoreServer is not in configuration mode! " +
                        "Please enter first the configuration mode of DataStoreServer!");
            }
            
            // LEAVING still counts as configuration mode for isConfigurationMode(), but
            // checkConfigMode() rejects it, so removeTree and moveTree already fail while the
            // candidate files are being reset.
            configurationMode = ConfigurationMode.LEAVING;
        }
        
        if (fileManagerImpl.isCandidateVersionProposed()) {
            log.logp(Level.WARN, getClass().getName(), "leaveConfigurationMode", "Candidate configuration file deleted. " +
            							"This results in no candidate configuration available to be loaded.");
            resetCandidateFiles();
        } else {
            resetCandidateFiles();
        }
        				
        if (!fileManagerImpl.moveCandidateVersion(false, true)) {
            log.logp(Level.ERROR, getClass().getName(), "leaveConfigurationMode", "Could not move the current version of the configuration to previous!");
            cancelLeaveConfigMode = true;
        } 		
        
        if (!fileManagerImpl.proposePreviousVersion()) {
            log.logp(Level.ERROR, getClass().getName(), "leaveConfigurationMode", "Could not propose previous version of the configuration!");
            cancelLeaveConfigMode = true;
        } 

        //remove all references to non existing elements
        if(log.isLoggable(Level.INFO)) {
            log.logp(Level.INFO, getClass().getName(), "leaveConfigurationMode", "removeReferencesToRemovedElements...");
        }
        ((ElementServicesImpl) DataStore.getElementServices()).setLeaveConfigurationMode(true);
        dsAccess.deleteReferencesToNotExistingElements();
        if(log.isLoggable(Level.INFO)) {
            log.logp(Level.INFO, getClass().getName(), "leaveConfigurationMode", "references finished");
        }
        
        synchronized (dsAccess) {
            configurationModeObject = null;
            configurationMode = ConfigurationMode.WRITING;
            
            // Either move or propose failing above sets the cancel flag; then nothing is written
            // in the background and the previous version is restored here, while the dsAccess lock
            // is still held.
            if (!cancelLeaveConfigMode) {
                // The write runs on its own thread so this call returns early; the mode stays
                // WRITING until run() reaches finishWritingMode(), and a new enter in the meantime
                // cancels and joins this thread first.
                leaveConfigurationModeThread = Kernel.getThreadManager().newThread("LeaveConfigurationModeThread", this);
                leaveConfigurationModeThread.start();
                
                if (log.isLoggable(Level.INFO)) {
                    log.logp(Level.INFO, getClass().getName(), "leaveConfigurationMode", "finished.");
                }

                return true;
            }
            else { //cancelLeaveConfigMode = true
                // On this path the leave watches are not notified, unlike the thread path where
                // run() always notifies them.
                switchBackToPreviousVersion(true);
                finishWritingMode();

                if (log.isLoggable(Level.INFO)) {
                    log.logp(Level.INFO, getClass().getName(), "leaveConfigurationMode", "finished. Canceled.");
                }
                
                return false;
            }
        }
		
	}

	/**
	 * The run() method uses the FileManager.writeConfigDataToOutputStream().
	 * Afterwards the written version will be proposed as current and the
	 * modification timestamp will be updated. If the method is interrupted
	 * (or canceled) or writing fails, the configuration will be switched back
	 * to the previous version.
	 * 
	 * Always <b>finishWritingMode()</b> will be called and all leave watches
	 * will be notified.
	 */
	public void run() {
	    try {
	        dsWriteConfigurationClock.start();
	        
            if (log.isLoggable(Level.INFO)) {
    	        log.logp(Level.INFO, getClass().getName(), "run", "write configuration...");
            }
	    	fileManagerImpl.writeConfigDataToOutputStream();
	    	
	        // The write may finish even if cancelLeaveConfigMode() interrupted this thread;
	        // checking the flag here turns a late interrupt into a rollback, so a cancelled write
	        // is never proposed as current.
	        if (Thread.currentThread().isInterrupted()) {
	            throw new InterruptedException();
	        }
	        
	    	if (!fileManagerImpl.proposeCurrentVersion()) {
	    		log.logp(Level.ERROR, getClass().getName(), "run", "Could not propose current version of the configuration!");
	    	}
	    	
	        fileManagerImpl.updateModificationTimestamp();
	    }	    
	    catch (DataReaderException dre) {
	    	// A read failure caused by an interrupt is a cancel, not an error, so only other
	    	// causes are logged; both cases restore the previous version.
	    	if (!(dre.getCause() instanceof InterruptedException)) {
    	        log.logp(Level.WARN, getClass().getName(), 
    	                "run", "Exception on leaveConfigurationMode", dre);
	    	}
	    	switchBackToPreviousVersion(true);
	    }
	    catch (InterruptedException ie) {
	    	switchBackToPreviousVersion(true);
        }
	    finally {
	    	// Runs on every outcome, so the mode always returns to NORMAL and the leave watches
	    	// are always scheduled, even after a rollback.
	    	finishWritingMode();
	    	
            //notify all LeaveWatch tasks
	    	notifyLeaveWatches();
	    	
            if (log.isLoggable(Level.INFO)) {
                log.logp(Level.INFO, getClass().getName(), "run", "write finished.");
            }
	    }	    
        // The clock is stopped only when no unchecked exception escapes the try block; finally
        // still runs but this line is then skipped.
        dsWriteConfigurationClock.stop();
	}

	private void resetCandidateFiles() {
	    if (!fileManagerImpl.resetCandidateFiles()) {
			log.logp(Level.ERROR, getClass().getName(), "leaveConfigurationMode", "Could not reset the candidate version of the configuration!");
		}
    }
	
	/**
	 * Resets the configurationMode to NORMAL
	 */
	private void finishWritingMode() {
	    //enable the configuration checker
	    fileManagerImpl.enableConfigDataChecker();
	    
	    synchronized (dsAccess) {
	        configurationModeObject = null;
	        configurationMode = ConfigurationMode.NORMAL;

	        // reset change flag
	        ((ElementServicesImpl)DataStore.getElementServices()).setLeaveConfigurationMode(false);
	        
	        // A non-null value exists only after enterConfigurationModeWithoutTimestamp();
	        // restoring it hides the changes made in this session from the timestamp.
	        if (timestampBeforeConfigurationMode != null) {
	            ((PersistentStorageImpl)persistentStorage).setConfigChangeTimestampProperty(timestampBeforeConfigurationMode);
	        }

	        if (processChangeTimestampBeforeConfigurationMode != null) {
	            ((PersistentStorageImpl)persistentStorage).setProcessPropertyChangeTimestamp(processChangeTimestampBeforeConfigurationMode);
	        }

	        // Clearing the reference marks the leave as done for cancelLeaveConfigMode().
	        leaveConfigurationModeThread = null;
	    }
	}

	/**
	 * Needed if leaveConfigurationMode was canceled.
	 * Moves the old previous version to current version and proposes it. 
	 * If this is not possible, raise error.
	 */
	private void switchBackToPreviousVersion(boolean keepProcessChanges) {
										
		if (log.isLoggable(Level.WARN)) {
		    log.logp(Level.WARN, getClass().getName(), "switchBackToPerviousVersion", "leaveConfigurationMode canceled.");
		}
		
		// keepProcessChanges is passed through to the file manager; all callers shown pass true.
		if (!fileManagerImpl.movePreviousVersion(keepProcessChanges)) {
			log.logp(Level.ERROR, getClass().getName(), "switchBackToPerviousVersion", "Could not restore the current version of the configuration after the leaveConfigurationMode() was canceled!");
		} else {
			if (!fileManagerImpl.proposeCurrentVersion()) {
				log.logp(Level.ERROR, getClass().getName(), "switchBackToPerviousVersion", "Could not propose current version of the configuration!");
			}
		}				
	}
	
    /**
     * Internal method to leave configuration mode without resetting the timestamp
     * of the persistent storage
     * 
     * @param synchronisationObject
     *            The synchronisation object is used to lock the configuration
     *            mode. Only the holder of the given synchronisation object
     *            (the holder who called enterConfigurationMode()), can leave
     *            configuration mode and unlock this configuration mode.
     * @throws NotInConfigurationModeException
     *             <b>NotInConfigurationModeException</b> occurs: <br>
     *             - if the DataStoreServer isn't currently in configuration
     *             mode <br>
     *             or <br>
     *             - if the given synchronisation object is not the one
     *             used to enter configuration mode
     */
    boolean internalLeaveConfigurationMode(Object synchronisationObject) throws NotInConfigurationModeException {
        
        synchronized (dsAccess) {
            if( (configurationMode != ConfigurationMode.CONFIGURATION) ||
                (null == configurationModeObject) ||
                 !configurationModeObject.equals(synchronisationObject)) {
                throw new NotInConfigurationModeException("DataStoreServer is not in configuration mode! " +
                        "Please enter first the configuration mode of DataStoreServer!");
            }

            configurationModeObject = null;
            configurationMode = ConfigurationMode.NORMAL;

            //enable the configuration checker
            fileManagerImpl.enableConfigDataChecker();
        }

        return true;
    }

	
	/**
	 * Removes the given element with all its children.
	 * If the given element has a parent element, the element will be removed
	 * from the parent element. Otherwise the element removes itself.
	 * Afterwards all children are removed recursively.
	 * 
	 * @param element The element to be removed.
	 * @return <b>true</b> if the element and all its children was removed succesfully.
	 * 		   <b>false</b> otherwise.
	 * @throws NotInConfigurationModeException
	 * 		   <b>NotInConfigurationModeException</b> occurs if the DataStoreServer isn't currently
	 * 		   in configuration mode
	 */
	public boolean removeTree(DsElement element) throws NotInConfigurationModeException {
		checkConfigMode();
		if (log.isLoggable(Level.TRACE)) {
		    log.logp(Level.TRACE, getClass().getName(),
			     "removeTree(DsElement element) ", "Removing element with id = '" + element.getEposObjectId() +
             		"' and all its children from DataStoreServer!");
		}

		// Signals the supervision once per element, so a deep recursive removal keeps reporting
		// progress.
		Kernel.getThreadSupervision().signal();
		DsElement oldParent = element.getParent();
		if (oldParent != null) {
		    try {
		        // A non-zero result from removeChild means failure; the children are then left
		        // untouched.
		        if (0 != oldParent.removeChild(element)) {
		            log.logp(Level.ERROR, getClass().getName(),
		                    "removeTree(DsElement)",
		                    "Could not remove child of type '" +
		                    element.getElementTypeDescription().getElementType() +
		                    "' with id = '" + element.getEposObjectId() +
		                    "' from old parent of type '" +
		                    oldParent.getElementTypeDescription().getElementType() +
		                    "' with id = '" + oldParent.getEposObjectId() + "'!");
		            return false;
		        }
		    } catch (IllegalArgumentException iae) {
		        log.logp(Level.ERROR, getClass().getName(),
		                "removeTree(DsElement)",
		                "Could not remove child of type '" +
		                element.getElementTypeDescription().getElementType() +
		                "' with id = '" + element.getEposObjectId() +
		                "' from old parent of type '" +
		                oldParent.getElementTypeDescription().getElementType() +
		                "' with id = '" + oldParent.getEposObjectId() + "'! " +
		                "Exception e = " + iae,
		                iae);
		        return false;
		    } catch (ClassCastException cce) {
                log.logp(Level.ERROR, getClass().getName(),
                        "removeTree(DsElement)",
                        "Could not remove child of type '" +
                        element.getElementTypeDescription().getElementType() +
                        "' with id = '" + element.getEposObjectId() +
                        "' from old parent of type '" +
                        oldParent.getElementTypeDescription().getElementType() +
                        "' with id = '" + oldParent.getEposObjectId() + "'! " +
                        "Exception e = " + cce,
                        cce);
                return false;
		    }
		} else {
		    // An element without a parent removes itself; failure stops the recursion before any
		    // child is touched.
		    if (!element.removeElement()) {
	            log.logp(Level.ERROR, getClass().getName(),
	                    "removeTree(DsElement)",
	                    "Could not remove root element of type '" +
	                    element.getElementTypeDescription().getElementType() +
	                    "' with id = '" + element.getEposObjectId() + "'! " +
	                    "Did not add the element to its new parent!");
                return false;
		    }
		}
		
		//Remove all children
		ChildGroupDescription[] childDesc = element.getElementTypeDescription().getChildGroupList();
		// Children are read after their parent has been detached; a failure in a child's removal
		// does not change the true returned here.
		for (int i=0; i<childDesc.length; i++) {
			DsElement[] children = element.getChildGroup(childDesc[i]);
			for (int j=0; j<children.length; j++) {
				//recursive removing of all children
				removeTree(children[j]);
			}
		}
		return true;
	}

	/**
	 * moveTree moves the element with the given name to the new parent element.
	 * 
	 * @param element the element which should be moved.
	 * @param newParent the new parent.
	 * @param childGroupName the name of the childgroup for the new parent.
	 * @return	<b>true</b>: if moving was successful.
	 * 			<b>false</b>: otherwise.
	 * @throws NotInConfigurationModeException 
	 */
	public boolean moveTree(DsElement element, DsElement newParent, String childGroupName) throws NotInConfigurationModeException {
		// If the group name is not found, a null description is passed on to addChild.
		ChildGroupDescription childGroupDescription = searchChildGroupDescription(newParent, childGroupName);
		return moveTree(element, newParent, childGroupDescription);
	}
	
	public boolean moveTree(DsElement element, DsElement newParent, ChildGroupDescription childGroupDescription) throws NotInConfigurationModeException {
        checkConfigMode();
        DsElement oldParent = element.getParent();
        if (oldParent != null) {
            try {
                if (0 != oldParent.removeChild(element)) {
                    log.logp(Level.ERROR, getClass().getName(),
                            "moveTree(DsElement, DsElement, String)",
                            "Could not remove child with id = '" +
                            element.getEposObjectId() +
                            "' from old parent with id = '" +
                            oldParent.getEposObjectId() + "'! " +
                            "Did not add the element to its new parent!");
                    return false;
                }
            } catch (IllegalArgumentException iae) {
                log.logp(Level.ERROR, getClass().getName(),
                        "moveTree(DsElement, DsElement, String)",
                        "Could not remove child with id = '" +
                        element.getEposObjectId() +
                        "' from old parent with id = '" +
                        oldParent.getEposObjectId() + "'! " +
                        "Did not add the element to its new parent! " +
                        "Exception e = " + iae,
                        iae);
                return false;
            } catch (ClassCastException cce) {
                log.logp(Level.ERROR, getClass().getName(),
                        "moveTree(DsElement, DsElement, String)",
                        "Could not remove child with id = '" +
                        element.getEposObjectId() +
                        "' from old parent with id = '" +
                        oldParent.getEposObjectId() + "'! " +
                        "Did not add the element to its new parent! " +
                        "Exception e = " + cce,
                        cce);
                return false;
            }
        }
        try {
            // A null new parent means the element is only detached and counts as success.
            if (newParent == null || 0 == newParent.addChild(element, childGroupDescription)) {
                // EVERYTHING FINE
                return true;
            }
            log.logp(Level.ERROR, getClass().getName(),
                     "moveTree(DsElement, DsElement, String)",
                     "Could not add child with id = '" +
                     element.getEposObjectId() +
                     "' to its new parent with id = '" +
                     newParent.getEposObjectId() + "'! " +
                     "Readd element to old parent!");
            // Rollback: puts the element back under the old parent, using the new group's
            // description. With no old parent, readdToParent throws a NullPointerException.
            readdToParent(element, childGroupDescription, oldParent);
        } catch (IllegalArgumentException iae) {
            log.logp(Level.ERROR, getClass().getName(),
                         "moveTree(DsElement, DsElement, String)",
                         "Could not add child with id = '" +
                         element.getEposObjectId() +
                         "' to its new parent with id = '" +
                         newParent.getEposObjectId() + "'! " +
                         "Readd element to old parent!",
                         iae);
            readdToParent(element, childGroupDescription, oldParent);
        } catch (ClassCastException cce) {
            log.logp(Level.ERROR, getClass().getName(),
                    "moveTree(DsElement, DsElement, String)",
                    "Could not add child with id = '" +
                    element.getEposObjectId() +
                    "' to its new parent with id = '" +
                    newParent.getEposObjectId() +
                    "' because of a ClassCastException! " +
                    "the child does not match to the childGroupType!!! " +
                    "Readd element to old parent!",
                    cce);
            readdToParent(element, childGroupDescription, oldParent);
        }
        return false;
    }


    int getElementsCount() {
        return elementsCount;
    }

		
    /**
     * A failure to re-add is only logged, so after a failed move the element may be left without
     * any parent.
     */
    private void readdToParent(DsElement element, ChildGroupDescription childGroupDescription, DsElement oldParent) throws ClassCastException, NotInConfigurationModeException {
        try {
            if (0 != oldParent.addChild(element, childGroupDescription)) {
                log.logp(Level.ERROR, getClass().getName(),
                         "moveTree(DsElement, DsElement, String)",
                         "Could not readd child with id = '" +
                         element.getEposObjectId() +
                         "' to its old parent with id = '" +
                         oldParent.getEposObjectId() + "'! " +
                         "Giving up! Element not reachable by DataStoreServer or parent!");
            }
        } catch (IllegalArgumentException iae) {
            log.logp(Level.ERROR, getClass().getName(),
                        "moveTree(DsElement, DsElement, String)",
                        "Could not readd child with id = '" +
                        element.getEposObjectId() +
                        "' to its old parent with id = '" +
                        oldParent.getEposObjectId() + "'! " +
                        "Giving up! Element not reachable by DataStoreServer or parent!",
                        iae);
        }
    }

    /**
     * Schedules all registered enter configuration mode watches.
     */
    protected void notifyEnterWatches() {
        Task watch;
        // Iterating a synchronized list without holding its lock; a register or unregister running
        // at the same time can break the iteration.
        Iterator iter = enterWatches.iterator();
        while (iter.hasNext()) {
            watch = (Task) iter.next();
            if (null != watch) {
                taskScheduler.schedule(watch);
            } else {
                log.logp(Level.ERROR, (elementWatchClass == null ? (elementWatchClass = classForName("com.siemens.fsp.epos.ds.ElementWatch")) : elementWatchClass).getName(),
                            "notifyEnterWatches",
                        "Could not shedule task, because task was null!");
            }
        }
    }
    
    /**
     * Schedules all registered leave configuration mode watches.
     */
    protected void notifyLeaveWatches() {
        Task watch;
        Iterator iter = leaveWatches.iterator();
        while (iter.hasNext()) {
            watch = (Task) iter.next();
            if (null != watch) {
                taskScheduler.schedule(watch);
            } else {
                log.logp(Level.ERROR, (elementWatchClass == null ? (elementWatchClass = classForName("com.siemens.fsp.epos.ds.ElementWatch")) : elementWatchClass).getName(),
                            "notifyLeaveWatches",  "Could not shedule task, because task was null!");
            }
        }
    }
    
    
    /**
     * returns the ChildGroupDescription to the given childGroup name of given DsElement.
     * 
     * @param element
     *            the DsElement for which you want to get ChildGroupDescription
     * @return the ChildGroupDescription or <b>null</b> if the childGroup can't be found for the element
     * @param childGroup  name of the for which the ChildGroupDescription is needed
     */
    private ChildGroupDescription searchChildGroupDescription(DsElement element, String childGroup) {
    
        ChildGroupDescription[] childGroupDescriptions = element.getElementTypeDescription().getChildGroupList();
        for (int i=0; i<childGroupDescriptions.length; i++) {
            if (childGroupDescriptions[i].getName().equals(childGroup)) {
                return childGroupDescriptions[i];
            }
        }
        
        return null;
    }
    
    /**
     * helper method for checking if the datastore is in configuration mode
     * @throws NotInConfigurationModeException if the datastore is not in configuration mode
     */
    private void checkConfigMode() throws NotInConfigurationModeException {
        synchronized (dsAccess) {
            if (configurationMode != ConfigurationMode.CONFIGURATION) {
            	throw new NotInConfigurationModeException("DataStoreServer is not in configuration mode!");
            }
        }
    }

    public boolean registerUpdateProcessDataWatch(Task watch) {
        if (null != watch){
            updateWatches.add(watch);
            return true;
        } else {
            return false;
        }
        
    }
    
    public boolean registerUpdateProcessDataFinishedWatch(Task watch){
        if (null != watch){
            updateFinishedWatches.add(watch);
            return true;
        } else {
            return false;
        }
    }
    
    public boolean unregisterUpdateProcessDataWatch(Task watch){
        if (null != watch){
            updateWatches.remove(watch);
            // Removing an update watch counts as one negative completion, so a running update does
            // not wait forever for that watch.
            notifyUpdateProcessDataFinished(DataStoreCompletionState.NEGATIVE);
            return true;
        } else {
            return false;
        }
    }
    
    public boolean unregisterUpdateProcessDataFinishedWatch(Task watch){
        if (null != watch){
            updateFinishedWatches.remove(watch);
            // Once the last finished watch is gone, the update state is reset so a new
            // startUpdateProcessData() is not blocked by a run that can never complete.
            if (updateFinishedWatches.size() == 0) {
                synchronized (updateProcessDataCompletionStateLockObj) {
                    updateProcessDataStarted = false;
                    updateProcessDataCompletionState = DataStoreCompletionState.NONE;
                    updateProcessDataFinishedCounter = 0;
                }
            }
            return true;
        } else {
            return false;
        }
    }
    
    public DataStoreCompletionState startUpdateProcessData(){
        synchronized (updateProcessDataCompletionStateLockObj) {
            // Only one update at a time: a second start while watches are still counted is
            // rejected.
            if (updateProcessDataStarted) {
                 log.logp(Level.ERROR, (elementWatchClass == null ? (elementWatchClass = classForName("com.siemens.fsp.epos.ds.ElementWatch")) : elementWatchClass).getName(),
                     "startUpdateProcessData", " update process data already started");
                 return DataStoreCompletionState.NEGATIVE; 
            } 
            // At least one finished watch is required, since without it the end of the update is
            // never signalled.
            if (updateFinishedWatches.size() == 0) {
                log.logp(Level.ERROR, (elementWatchClass == null ? (elementWatchClass = classForName("com.siemens.fsp.epos.ds.ElementWatch")) : elementWatchClass).getName(),
                     "startUpdateProcessData", " no notifier registered to get update process data finished");
                 return DataStoreCompletionState.NEGATIVE; 
            }
            Task watch;
            Iterator iter = updateWatches.iterator();
            while (iter.hasNext()) {
                watch = (Task) iter.next();
                if (null != watch) {
                    updateProcessDataStarted = true;
                    // Counts one outstanding completion per scheduled non-null watch; e.g. 3
                    // watches give a counter of 3, and the finished watches are scheduled on the
                    // third notification.
                    updateProcessDataFinishedCounter ++;
                    taskScheduler.schedule(watch);
                }
            }
            if (updateProcessDataStarted) {
                updateProcessDataCompletionState = DataStoreCompletionState.RUNNING;
            } else {
                // With no update watches nothing is scheduled, so the result is EMPTY and the
                // started flag stays false.
                updateProcessDataCompletionState = DataStoreCompletionState.EMPTY;
            }
            return updateProcessDataCompletionState;
        }
    }
    
    public void notifyUpdateProcessDataFinished(DataStoreCompletionState completionState){
        synchronized (updateProcessDataCompletionStateLockObj) {
            // Notifications that come in while no update is running are ignored and do not change
            // the completion state.
            if (!updateProcessDataStarted){
                return;
            }
            // Each result is merged into the overall state, so one negative report can decide the
            // result of the whole run.
            updateProcessDataCompletionState = DataStoreCompletionState.getAggregatedCompletionState(updateProcessDataCompletionState, completionState);
            if (updateProcessDataFinishedCounter > 0) {
                updateProcessDataFinishedCounter --;
            } else {
                log.logp(Level.ERROR,  (elementWatchClass == null ? (elementWatchClass = classForName("com.siemens.fsp.epos.ds.ElementWatch")) : elementWatchClass).getName(),
                "notifyUpdateProcessDataFinished", " unexpected process data update notification");
            }
            // The finished watches are scheduled exactly once, when the last outstanding update
            // reports; the started flag is cleared only then.
            if (updateProcessDataFinishedCounter == 0) {
                Task watch;
                Iterator iter = updateFinishedWatches.iterator();
                while (iter.hasNext()) {
                    watch = (Task) iter.next();
                    if (null != watch) {
                        taskScheduler.schedule(watch);
                    }
                }
                updateProcessDataStarted = false;
            }
        }
    }
    
    public DataStoreCompletionState getUpdateProcessDataCompletionState() {
        // Read without the lock object, so a caller may see a state from just before or after a
        // concurrent change.
        return updateProcessDataCompletionState;
    }
    
    public boolean registerStartAudioLibraryDownloadWatch(Task watch) {
        // Only one start watch can be registered; a second one is rejected until the first is
        // unregistered with the same instance.
        if (null != watch && null == startAudioLibraryDownloadWatch) {
            startAudioLibraryDownloadWatch = watch;
            return true;
        } else {
            return false;
        }
    }
    
    public boolean unregisterStartAudioLibraryDownloadWatch(Task watch) {
        if (null != watch && watch == startAudioLibraryDownloadWatch) {
            startAudioLibraryDownloadWatch = null;
            return true;
        } else {
            return false;
        }
    }
    
    public DataStoreCompletionState startAudioLibraryDownload(InetAddress ipAddress) {
        
        // The address is stored before scheduling, so the watch can read it through
        // getAudioLibraryDownloadIPAddress(); it is stored even when no watch is registered.
        this.audioLibraryDownloadIPAddress = ipAddress;
        DataStoreCompletionState completionState = DataStoreCompletionState.NEGATIVE;
        if (null != startAudioLibraryDownloadWatch) {
           taskScheduler.schedule(startAudioLibraryDownloadWatch);
           completionState = DataStoreCompletionState.RUNNING;
        } else {
            // No audio library download registered
            completionState = DataStoreCompletionState.NEGATIVE;
        }
        return completionState;
    }
    
    public InetAddress getAudioLibraryDownloadIPAddress() {
        return audioLibraryDownloadIPAddress;
    }

    public boolean registerAudioLibraryDownloadStartedWatch(Task watch) {
        if (null != watch && null == audioLibraryDownloadStartedWatch) {
            audioLibraryDownloadStartedWatch = watch;
            return true;
        } else {
            return false;
        }
    }
    
    public boolean unregisterAudioLibraryDownloadStartedWatch(Task watch) {
        if (null != watch && watch == audioLibraryDownloadStartedWatch) {
            audioLibraryDownloadStartedWatch = null;
            return true;
        } else {
            return false;
        }
    }
    
    public void  notifyAudioLibraryDownloadStarted(DataStoreCompletionState completionState) {
        // The state is stored before the watch is scheduled, so the watch reads the value passed
        // in this call.
        this.audioLibraryDownloadStartCompletionState = completionState;
        if (null != audioLibraryDownloadStartedWatch) {
           taskScheduler.schedule(audioLibraryDownloadStartedWatch);
        }
        return;
    }
    
    public DataStoreCompletionState getAudioLibraryDownloadStartCompletionState() {
        return audioLibraryDownloadStartCompletionState;
    }

    public boolean registerStartVoiceFwUpdateWatch(Task watch) {
        if (null != watch && null == startVoiceFwUpdateWatch) {
            startVoiceFwUpdateWatch = watch;
            return true;
        } else {
           return false;
        }
    }
    
    public boolean unregisterStartVoiceFwUpdateWatch(Task watch) {
        if (null != watch && watch == startVoiceFwUpdateWatch) {
            startVoiceFwUpdateWatch = null;
            return true;
        } else {
            return false;
        }
    }
    
    public DataStoreCompletionState startVoiceFWUpdate() {
        DataStoreCompletionState completionState = DataStoreCompletionState.NEGATIVE;
        if (null != startVoiceFwUpdateWatch) {
           taskScheduler.schedule(startVoiceFwUpdateWatch);
           completionState = DataStoreCompletionState.RUNNING;
        } else {
            // No voice FW update registered
            completionState = DataStoreCompletionState.NEGATIVE;
        }
        return completionState;
    }
    
    public boolean registerVoiceFwUpdateStartedWatch(Task watch) {
        if (null != watch && null == voiceFwUpdateStartedWatch) {
            voiceFwUpdateStartedWatch = watch;
            return true;
        } else {
            return false;
        }
    }
    
    public boolean unregisterVoiceFwUpdateStartedWatch(Task watch) {
        if (null != watch && watch == voiceFwUpdateStartedWatch) {
            voiceFwUpdateStartedWatch = null;
            return true;
        } else {
            return false;
        }
    }
    
    public void  notifyVoiceFwUpdateStarted(DataStoreCompletionState completionState) {
        // Stored before scheduling, for the same reason as the audio library start state.
        this.voiceFwUpddateCompletionState = completionState;
        if (null != voiceFwUpdateStartedWatch) {
           taskScheduler.schedule(voiceFwUpdateStartedWatch);
        }
        return;
    }
    
    public DataStoreCompletionState getVoiceFwUpdateCompletionState() {
        return voiceFwUpddateCompletionState;
    }



    
    public boolean registerNormalModeConfigurationChangeWatch(Task watch) {
        if (watch != null)
            return normalModeConfigurationChangeWatchers.add(watch);
        else
            return false;
    }



    public boolean unregisterNormalModeConfigurationChangeWatch(Task watch) {
        // Unlike the other unregister methods, a null argument is passed on to remove() and simply
        // yields false.
        return normalModeConfigurationChangeWatchers.remove(watch);
    }



    public void notifyNormalModeConfigurationChange() {
        Task watcher;
        Iterator watchers = normalModeConfigurationChangeWatchers.iterator();
        while (watchers.hasNext()) {
            watcher = (Task) watchers.next();
            // Entries are never null, because registration rejects null watches.
            taskScheduler.schedule(watcher);
        }
    }



    static Class dataStoreClass;
    
    static Class elementWatchClass;
    
    /**
     * A missing class is turned into an Error, so the logging calls above fail hard and do not
     * return null.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }    
}
