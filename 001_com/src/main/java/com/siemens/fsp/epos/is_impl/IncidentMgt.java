package com.siemens.fsp.epos.is_impl;

import com.siemens.fsp.epos.is.ISDiagMode;
import com.siemens.fsp.epos.is.Incident;
import com.siemens.fsp.epos.is.IncidentChangeMode;
import com.siemens.fsp.epos.is.IncidentPublisherPort;
import com.siemens.fsp.epos.is.TooManyIncidentsException;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.oss.OSServices;
import com.siemens.fsp.quickstep.storage.DataIO;
import com.siemens.fsp.quickstep.storage.Storage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Package-private; a single instance owns every incident, publisher port and change list of the
 * incident server. Callers are expected to hold the server's write transaction when they modify
 * it.
 */
final class IncidentMgt 
{
    // the number of incidents to reserve for one save operation
    private static final int SEQUENCE_NR_SAVE_INTERVALL = 1000;
    // empty incident list for getChangedIncidentList return (if nothing was changed)
	private static final Collection EMPTY_LIST = Collections.unmodifiableCollection(new LinkedList());
    // time resolution in ms for projected incident timestamp
	private static final long TIME_RESOLUTION = 10;
	// tolerated setback time in ms for the incident timestamp
	private static final long ONE_MINUTE_BACK = -60000;
	// this value must match with the sequence number with the lowest value
    // stored in \var\storage\ISStorage.bin  
    private static final int HIGHEST_SEQUENCE_NR_ID = 1; 
    /**
     * Static and set by the first constructor, so every instance shares one logger named after the
     * incident server.
     */
    private static Logger log = null;
    private DataIO dataIO = null;
    // a local variable to store if something was changed
	private HashMap myChangedIncidentList = new HashMap();
	/**
	 * Keeps the order of the keys in myChangedIncidentList, which a HashMap does not keep. Both
	 * collections must always be changed together.
	 */
	private LinkedList incidentListInCorrectOrder = new LinkedList();
    private LinkedList myAllIncidentList = new LinkedList();
    // used to create the incidentID
    private int highestSequenceNr;
    /**
     * Upper end of the reserved ID block, and the value that is persisted. Once highestSequenceNr
     * reaches it, a new block is saved before the next ID is handed out.
     */
    private int nextHighestSequenceNrToSave;
    private int hostID = 0;
    private boolean incidentsPublished;
    private final String storageFileName;
    private int localIncidentsEndLimit;
    private int replicatedIncidentsEndLimit;
    private int gatewayIncidentsEndLimit;
    private int localIncidentsCounter;
    private int replicatedIncidentsCounter;
    private int gatewayIncidentsCounter;
    // the publisherPorts
    private LinkedList incidentPublisherPorts = new LinkedList();
    private List incidentLimitNotificationTasks = new ArrayList();
    private List replicatedIncidentsDegradeModeChangeTasks = new ArrayList();
    private boolean replicatedIncidentsDegradeMode;
    
    
    /**
     * Shared by all instances, like the static method that updates it. Every constructor resets it
     * to 0.
     */
    private static long lastSavedTimestamp = 0L;
    
    
    /**
     * Standard constructor for QuickStep Kernel to access the incident management.
     *
     */
    IncidentMgt()
    {
        // Uses host ID 0 with the default limits and the default storage file.
        this(0);
    }
    
    /**
     * Constructor for the given host ID.
     *
     */
    IncidentMgt(int hostID)
    {
        // Defaults: 5000 local, 20000 replicated and 5000 gateway incidents.
        this(hostID, 5000, 20000, 5000, "var/storage/ISStorage.bin");
        // standard limits are used!
    }
    
    /**
     * Reads the persisted sequence number so that IDs from an earlier run are not reused. If
     * storage cannot be read, numbering falls back to 1.
     */
    IncidentMgt(int hostID, int localIncidentsEndLimit, 
            int replicatedIncidentsEndLimit, int gatewayIncidentsEndLimit,
            String storageFileName)
    {
        if (log == null) {
			// The logger is named after the public server class, so entries from this class appear
			// under that name.
			log = Logging.getLogger(classForName("com.siemens.fsp.epos.is.IncidentServer").getName());
        }
        
        setHostID(hostID);
        this.localIncidentsEndLimit = localIncidentsEndLimit;
        this.replicatedIncidentsEndLimit = replicatedIncidentsEndLimit;
        this.gatewayIncidentsEndLimit = gatewayIncidentsEndLimit;
        
        incidentsPublished = false;
        
        this.storageFileName = storageFileName;
        
        try
        {
        	try
        	{
        		dataIO = Storage.getDataIO(this.storageFileName);
        	}
        	catch(FileNotFoundException fne)
        	{
        		// try to create file
        		if(this.storageFileName.indexOf("/") > -1)  // it is in another dir: the dirs must first be created
        		{
        			// Everything up to the last '/' is the directory, e.g.
        			// "var/storage/ISStorage.bin" gives "var/storage". Only '/' is treated as a
        			// separator.
        			String dir = this.storageFileName.substring(0, this.storageFileName.lastIndexOf("/"));
            		File f = new File(dir);
            		if( ! f.mkdirs() )
            		{
            			throw new FileNotFoundException("Could not create file " + this.storageFileName);
            		}
        		}
        		else
        		{
            		File f = new File(this.storageFileName);
            		if( ! f.exists() )
            		{
            			throw new FileNotFoundException("Could not create file " + this.storageFileName);
            		}
        		}
        		// Second attempt after the directory step. If this throws, the outer catch logs
        		// the error and numbering starts at 1.
        		dataIO = Storage.getDataIO(this.storageFileName);
        	}
        
            // The stored int is the end of the block reserved before the last shutdown or crash.
            // Starting from it skips any unused rest of that block, so no ID is issued twice.
            byte[] byteArray = dataIO.read(HIGHEST_SEQUENCE_NR_ID);
            if (byteArray != null)
            {
                // create the stream
                ByteArrayInputStream bytes = new ByteArrayInputStream(byteArray);  
                DataInputStream stream = new DataInputStream(bytes);  
                
                // read the highest sequence number from persistent memory
                try
                {
                    highestSequenceNr = stream.readInt();  
                }
                catch (IOException e)
                {
                    // A record that is present but too short to hold an int is fatal here. It is
                    // not treated like a missing record.
                    throw new RuntimeException("IS couldn't read highestSequenceNr");
                }
                // close stream
                stream.close();
                bytes.close();
            }
            else
            {
                //no number was written, start with 1
                highestSequenceNr = 1;
            }
        }
        catch (IOException e)
        {
			// Any I/O failure while opening or reading storage is only logged. Construction still
			// succeeds with sequence number 1.
			log.logp(Level.ERROR, getClass().getName(), "IncidentMgt", 
                    "", e);
            //no number could be read, start with 1
            highestSequenceNr = 1;
        }
        
        // always increase the highest sequence number at the beginning
        // to protect for crash during usage of sequence number
        nextHighestSequenceNrToSave = highestSequenceNr;
        
		if (log.isLoggable(Level.INFO)) {
			log.logp(Level.INFO, getClass().getName(), "IncidentMgt", 
                    "highestSequenceNr=" + highestSequenceNr + ", " + 
                    "nextHighestSequenceNrToSave=" + nextHighestSequenceNrToSave);
        }
  
        // Restarts the unique timestamp sequence from the clock for the new instance.
        resetLastSavedTimestamp();
    }    
     
    /*
     * ***********************
     * external interface
     * ***********************
     */
    
    /**
	 * Adds an incident to the change list (for changed, removed or new incidents).
     */
	public void addToChangedList(Incident incident, IncidentChangeMode mode) {
		if (log.isLoggable(Level.TRACE)) {
			log.entering(getClass().getName(), "addToChangedList(Incident, IncidentChangeMode)");
			log.logp(Level.TRACE, getClass().getName(), "addToChangedList(Incident, IncidentChangeMode)", incident.toString());
        }
        
        // An incident keeps a single entry per transaction, and the next lines merge the new mode
        // with the recorded one.
        if (isIncidentInMyChangedIncidentList(incident))
        {
	    	if (log.isLoggable(Level.TRACE)) { log.logp(Level.TRACE, getClass().getName(), "addToChangedList(Incident, IncidentChangeMode)", "contain"); }
            // incident already in change list
            // possible sequences are:
            //      NEW       => REMOVED: incident removed
            //      CHANGED   => REMOVED: incident removed
            //      REMOVED   => NEW    : incident created
            //      NEW       => changed: illegal: user must not change incident before call to IS
            //      REMOVED   => changed: illegal: user must not change incident before call to IS
            //
            if (mode == IncidentChangeMode.NEW)
            {
                // REMOVED followed by NEW is reported as a single CHANGED entry, and it moves to
                // the end of the order. Other earlier modes keep their entry unchanged and are
                // only logged.
                IncidentChangeMode oldChangeMode = getIncidentChangeModeFromMyChangedIncidentList(incident);
                if (oldChangeMode == IncidentChangeMode.REMOVED)
                {
                    removeFromChangedIncidentLists(incident);
                    addToChangedIncidentLists(incident, IncidentChangeMode.CHANGED);
                    //only inform user that incident is back and changed during one transaction
                    log.logp(Level.WARN, getClass().getName(), "addToChangedList",
                    		"Incident change sequence REMOVED->NEW in change list, Incident: " +
                    		((IncidentImpl) incident).toString(ISDiagMode.BASIC));
                } else {
                    //protocol Fehler
                    log.logp(Level.ERROR, getClass().getName(), "addToChangedList",
                    		"Wrong Incident change sequence " + oldChangeMode + "-> NEW in change list; " +
                    		((IncidentImpl) incident).toString(ISDiagMode.BASIC));
                }
            }
            else if (mode == IncidentChangeMode.CHANGED)
            {
                //protocol Fehler
                //incident already in change list, incident has been changed after incidentChange got already the informations
                //nothing to change
            }
            else if (mode == IncidentChangeMode.REMOVED)
            {
                // The earlier mode must be read before the entry is removed. The entry is then
                // re-added as REMOVED at the end of the order, even if it was NEW.
                IncidentChangeMode oldChangeMode = getIncidentChangeModeFromMyChangedIncidentList(incident);
                removeFromChangedIncidentLists(incident);
		    	if (log.isLoggable(Level.TRACE)) { log.logp(Level.TRACE, getClass().getName(), "addToChangedList(Incident, IncidentChangeMode)", "REMOVED: " + oldChangeMode); }
                if (oldChangeMode == IncidentChangeMode.NEW)
                {
	                //only inform user that incident create and remove goes in one transaction
                	log.logp(Level.INFO, getClass().getName(), "addToChangedList",
                		"Incident change sequence NEW->REMOVED in change list of one transaction; " +
                		((IncidentImpl) incident).toString(ISDiagMode.BASIC));
                }
                
                addToChangedIncidentLists(incident, mode);
            }
        } else {
	    	if (log.isLoggable(Level.TRACE)) { log.logp(Level.TRACE, getClass().getName(), "addToChangedList(Incident, IncidentChangeMode)", "not contain"); }
            // incident not in change list, Incidents changed = false
            addToChangedIncidentLists(incident, mode);
        }
		if (log.isLoggable(Level.TRACE)) {
			log.exiting(getClass().getName(), "addToChangedList(Incident, IncidentChangeMode)");
        }
    }

    /**
     * Creates a new Incident.
     */
    IncidentImpl createIncident(IncidentPublisherPortImpl aPort, EposObjectId incidentID) 
			throws TooManyIncidentsException 
	{
        // The limit check comes first, so a TooManyIncidentsException leaves the lists and the
        // change list untouched.
        IncidentImpl incident = null;
        // check the incident limits before the incident is created
        performIncidentCreationCheck(incidentID);
        incident = new IncidentImpl(aPort, incidentID);
        myAllIncidentList.add(incident);
        addToChangedList(incident, IncidentChangeMode.NEW);
        
        // Stays true once any incident has been created. Nothing in this class resets it.
        incidentsPublished = true;
        
        return incident;
    }
    
    /**
	 * Removes an Incident by PublisherPort.
     */
    public void removeIncident(Incident anIncident)
    {
        // The change entry is added and the counter decremented only if the incident was really
        // present. This keeps the counters from going below the number of live incidents.
        if (myAllIncidentList.remove(anIncident))
        {
                addToChangedList(anIncident, IncidentChangeMode.REMOVED);
                performIncidentRemovalCheck(anIncident.getIncidentId());                 
        } else {
            log.logp(Level.ERROR, getClass().getName(), "removeIncident",
            		"incident should be in all list: " + anIncident,
                    new IllegalArgumentException("Incident already removed"));
        }
    }    
    
    /**
     * Creates a new PublisherPort.
     */
    public IncidentPublisherPort createIncidentPublisherPort()
    {
        // Ports may be created or removed only inside a write transaction.
        IncidentServerImpl.assertWriteTransaction();
        IncidentPublisherPortImpl port = new IncidentPublisherPortImpl(this);
        incidentPublisherPorts.add(port);
        return port;        
    }
    
    /**
     * Removes a PublisherPort.
     */
    public void removeIncidentPublisherPort(IncidentPublisherPort publisher)
    {
        IncidentServerImpl.assertWriteTransaction();
        // Unknown or already removed ports cause an IllegalArgumentException instead of being
        // ignored.
        if (!incidentPublisherPorts.remove(publisher))
        {
            throw new IllegalArgumentException("unable to remove" +
                " IncidentPublisherPort:" + publisher.toString());
        }
    }
    
    /**
     * Gets the current remaining free local incidents count limit on this host.
     */
    public int getFreeLocalIncidentsCount()
    {
        // Negative when a lowered limit falls below the current count, e.g. limit 100 with counter
        // 120 gives -20.
        return localIncidentsEndLimit - localIncidentsCounter;
    }
    
    /**
     * Gets the current remaining free replicated incidents count limit on this host.
     */
    public int getFreeReplicatedIncidentsCount()
    {
        return replicatedIncidentsEndLimit - replicatedIncidentsCounter;
    }
    
    /**
     * Gets the current remaining free gateway incidents count limit on this host.
     */
    public int getFreeGatewayIncidentsCount()
    {
        return gatewayIncidentsEndLimit - gatewayIncidentsCounter;
    }
    
    /**
     * queries if the replicated incidents degrade mode is on
     * If on, then no new incidents will be allowed to be replicated. These incidents
     * will be lost (except for publishers having allowBackup enabled)
     */
    public boolean isReplicatedIncidentsDegradeMode()
    {
        // Reading needs only a lightweight transaction. Changing it needs a write transaction.
        IncidentServerImpl.assertTransactionLightweighted();
        return replicatedIncidentsDegradeMode;
    }

    /**
     * switches on or off the replicated incidents degrade mode
     * If on, then no new incidents will be allowed to be replicated. These incidents
     * will be lost (except for publishers having allowBackup enabled)
     */
    public void setReplicatedIncidentsDegradeMode(boolean replicatedIncidentsDegradeMode)
    {
        IncidentServerImpl.assertWriteTransaction();
        this.replicatedIncidentsDegradeMode = replicatedIncidentsDegradeMode;
        // Listeners are scheduled on every call, even when the value did not change.
        notifyReplicatedIncidentsDegradeModeChange();
    }


    /**
	 * Returns the incident changes collected since the last call and clears the change list.
     */
    public Collection getChangedIncidentsList() {

        // Check if the list is == 0 
        if (isChangedIncidentListEmpty()) {
            // No change made, return empty incident list
			return EMPTY_LIST;
        } 
        // check which incident has been changed (ordering problem)
        return processChangedIncidentLists();
    }

    /**
     * Returns an unmodifiable collection of all incidents. 
     */
	public Collection getAllIncidentsList() {
		// A read-only view, not a copy. It reflects later additions and removals.
		return Collections.unmodifiableCollection(myAllIncidentList);
    }

    /**
     * Returns the next incident ID for a new local user defined incident.
     */
    EposObjectId getNextValidIncidentID()
    {
        return getNextValidIncidentID(hostID);
    }
    

    /**
     * Returns the next valid incident ID for the given panel ID.
     */    
    EposObjectId getNextValidIncidentID(int panelId) 
    {
        // check sequence number
        if (highestSequenceNr >= nextHighestSequenceNrToSave)
        {
            // save new highestSequenceNr and reserve new block
            nextHighestSequenceNrToSave += SEQUENCE_NR_SAVE_INTERVALL;

            // create the stream
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();  
            // The new block end is written before any ID from the block is returned. Example:
            // stored 1 means the first call writes 1001 and returns 1, calls up to ID 1000 write
            // nothing, and the call for 1001 writes 2001.
            DataOutputStream stream = new DataOutputStream(bytes);

            //save highest sequence number in persistent memory
            try
            {
                stream.writeInt(nextHighestSequenceNrToSave);
                dataIO.write(HIGHEST_SEQUENCE_NR_ID, bytes.toByteArray());
                // close stream
                stream.close();
                bytes.close();
            }
            catch (Exception e)
            {
    			log.logp(Level.ERROR, getClass().getName(), "getNextValidIncidentID", 
                        "", e);
                // Failing to persist is fatal. Handing out IDs beyond the saved block could repeat
                // them after a restart.
                nextHighestSequenceNrToSave -= SEQUENCE_NR_SAVE_INTERVALL;
                throw new RuntimeException("IS couldn't save highestSequenceNr");
            }
        
			if (log.isLoggable(Level.DEBUG)) {
			    log.logp(Level.DEBUG, getClass().getName(), "getNextValidIncidentID", 
                        "saving nextHighestSequenceNrToSave=" + nextHighestSequenceNrToSave);
            }
        }
            
        // Post-increment returns the current number and then advances it. The hostID is always
        // this host's ID, while panelId may differ.
        return 
                TypeLibrary.createEposObjectId(hostID, panelId, 
                        highestSequenceNr++);
    }

    /**
     * Returns current time. It guarantees that the time is unique if procedure is called only once.
     * The method is not synchronized but necessary write transaction IS ensure serialization
     * and that only one writer can change Incident list !
     */
    protected static long getUniqueTimeInMillis() 
	{
        // Produces strictly increasing timestamps unless the clock jumps back by a minute or more.
        long newTimestamp = OSServices.getTimeService().getTimeInMillis();
        // Example: last 5000 and now 5003 gives delta 3, so 5010 is returned. Now 4000 (one second
        // back) also yields 5010. Now 3000 more than a minute back is accepted as it is.
        long delta = newTimestamp - lastSavedTimestamp;
        if (log.isLoggable(Level.TRACE)) {
			log.logp(Level.TRACE, classForName("com.siemens.fsp.epos.is_impl.IncidentMgt").getName(), "getUniqueTimeInMillis",
            		"Time of incident creation=" + newTimestamp + " delta to previous=" + delta);
        }
        
        // check necessary to ensure that incident has always an increasing timestamp
        if (delta < TIME_RESOLUTION && delta > ONE_MINUTE_BACK)
        {
            // correct timestamp (maybe two incidents are generated in one millisecond
            // => use an defined resolution (here 10 msec)
        	newTimestamp = lastSavedTimestamp + TIME_RESOLUTION;
        }
        // Only correct under the serialization given by the write transaction, because the state
        // is static and the method is not synchronized.
        lastSavedTimestamp = newTimestamp;
        return lastSavedTimestamp;
    }
    
    /**
     * the method to get diagnostics information about the system state
     */
    public void printDiagnosis(PrintStream output, String matter, ISDiagMode mode)
    {
        // Matter strings that match none of the four forms print nothing.
        IncidentServerImpl.assertTransactionLightweighted();
        if(matter.equals("PublisherPorts"))
        {
            printPublisherPorts(output, mode);
        }
        else if(matter.startsWith("PublisherPort "))
        {
            // 14 is the length of "PublisherPort ". The rest is the port name, and every port with
            // that name is printed.
            printPublisherPort(output, matter.substring(14), mode);
        }
        else if(matter.equals("Incidents"))
        {
            printIncidents(output, mode);
        }
        else if(matter.startsWith("Incident "))
        {
            // 9 is the length of "Incident ". The remainder is parsed as an object ID.
            EposObjectId id = TypeLibrary.createEposObjectId(matter.substring(9));
            printIncident(output, id, mode);
        }
    }
    
    private void printPublisherPorts(PrintStream output, ISDiagMode mode)
    {
        if(mode == ISDiagMode.SUMMARY)
        {
            output.println("Number of PublisherPorts: " + incidentPublisherPorts.size());
        }
        else
        {
            Iterator iter = incidentPublisherPorts.iterator();
            while(iter.hasNext())
            {
                IncidentPublisherPortImpl publisherPort = (IncidentPublisherPortImpl) iter.next();
                publisherPort.printDiagnosis(output, mode);
            }
        }
    }
    
    
    private void printPublisherPort(PrintStream output, String name, ISDiagMode mode)
    {
        Iterator iter = incidentPublisherPorts.iterator();
        while(iter.hasNext())
        {
            IncidentPublisherPortImpl publisherPort = (IncidentPublisherPortImpl) iter.next();
            if(publisherPort.getName().equals(name))
            {
                publisherPort.printDiagnosis(output, mode);
            }
        }
    }
    
    private void printIncidents(PrintStream output, ISDiagMode mode)
    {
        if(mode == ISDiagMode.SUMMARY)
        {
            output.println("Number of Incidents: " + myAllIncidentList.size());
        }
        else
        {
            Iterator iter = myAllIncidentList.iterator();
            while(iter.hasNext())
            {
                IncidentImpl incident = (IncidentImpl) iter.next();
                incident.printDiagnosis(output, mode);
            }
        }
    }
    
    private void printIncident(PrintStream output, EposObjectId id, ISDiagMode mode)
    {
        Iterator iter = myAllIncidentList.iterator();
        while(iter.hasNext())
        {
            IncidentImpl incident = (IncidentImpl) iter.next();
            if(incident.getIncidentId().equals(id))
            {
                incident.printDiagnosis(output, mode);
            }
        }
    }

    /**
     * Changing the host later alters how new IDs are classified as local, gateway or replicated.
     * Counters already taken are not moved.
     */
    public void setHostID(int hostID)
    {
        this.hostID = hostID;
    }
    

    /**
     * The new limit is checked from the next creation on. Existing incidents above it are kept.
     */
    public void setLocalIncidentsEndLimit(int limit)
    {
        localIncidentsEndLimit = limit;
    }
    

    public void setReplicatedIncidentsEndLimit(int limit)
    {
        replicatedIncidentsEndLimit = limit;
    }
    

    public void setGatewayIncidentsEndLimit(int limit)
    {
        gatewayIncidentsEndLimit = limit;
    }
    
    public boolean isIncidentsPublished()
    {
        return incidentsPublished;
    }
    
    public void registerLocalIncidentsLimitNotification(Task task, int warningRange)
    {
        IncidentServerImpl.assertWriteTransaction();
        registerIncidentLimitNotificationTasks(IncidentLimitNotificationTask.TYPE_LOCAL, 
                task, warningRange);
    }

    public void unregisterLocalIncidentsLimitNotification(Task task)
    {
        IncidentServerImpl.assertWriteTransaction();
        unregisterIncidentLimitNotificationTasks(IncidentLimitNotificationTask.TYPE_LOCAL,
                task);
    }

    public void registerReplicatedIncidentsLimitNotification(Task task, int warningRange)
    {
        IncidentServerImpl.assertWriteTransaction();
        registerIncidentLimitNotificationTasks(IncidentLimitNotificationTask.TYPE_REPLICATED, 
                task, warningRange);
    }

    public void unregisterReplicatedIncidentsLimitNotification(Task task)
    {
        IncidentServerImpl.assertWriteTransaction();
        unregisterIncidentLimitNotificationTasks(IncidentLimitNotificationTask.TYPE_REPLICATED,
                task);
    }
    
    public void registerGatewayIncidentsLimitNotification(Task task, int warningRange)
    {
        IncidentServerImpl.assertWriteTransaction();
        registerIncidentLimitNotificationTasks(IncidentLimitNotificationTask.TYPE_GATEWAY, 
                task, warningRange);
    }

    public void unregisterGatewayIncidentsLimitNotification(Task task)
    {
        IncidentServerImpl.assertWriteTransaction();
        unregisterIncidentLimitNotificationTasks(IncidentLimitNotificationTask.TYPE_GATEWAY,
                task);
    }

    /**
     * Duplicate registrations are kept, so a task registered twice is scheduled twice.
     */
    private void registerIncidentLimitNotificationTasks(int type, Task task, int warningRange)
    {
        IncidentLimitNotificationTask notificationTask = 
            new IncidentLimitNotificationTask(type, task, warningRange);
        incidentLimitNotificationTasks.add(notificationTask);
    }
    
    private void unregisterIncidentLimitNotificationTasks(int type, Task task)
    {
        Iterator iterator = incidentLimitNotificationTasks.iterator();
        while (iterator.hasNext())
        {
            IncidentLimitNotificationTask notificationTask = 
                (IncidentLimitNotificationTask) iterator.next();
            // Removes every registration of the task for the type, including duplicates.
            if (notificationTask.getNotificationType() == type && notificationTask.getTask().equals(task))
            {
                iterator.remove();
            }
        }
    }

    /**
     * registers a taks which will be invoked if the mode of replicated incidents
     * changes.
     * @param task the task which will be invoked if the mode of replicated 
     * incidents changes
     */
    public void registerReplicatedIncidentsDegradeModeChangeNotification(Task task)
    {
        IncidentServerImpl.assertWriteTransaction();
        // A task added twice is scheduled twice on each mode change, and removal drops only one
        // copy.
        replicatedIncidentsDegradeModeChangeTasks.add(task);
    }
    
    /**
     * unregisters a taks which will be invoked if the mode of replicated incidents
     * changes. 
     * @param task the task to be removed
     */
    public void unregisterReplicatedIncidentsDegradeModeChangeNotification(Task task)
    {
        IncidentServerImpl.assertWriteTransaction();
        replicatedIncidentsDegradeModeChangeTasks.remove(task);
    }
    
    /*
     * ************************************************************************
     *                    private methods in IncidentMgt
     * ************************************************************************
     */

    
    /**
     * This method try to add the incident to the changed (Incident) list.
     */
    private void addToChangedIncidentLists(Incident incident, IncidentChangeMode mode)
    {
		// A put for an existing key replaces the map value. The order list would then hold the
		// incident twice, so callers remove before re-adding.
		myChangedIncidentList.put(incident, new IncidentChangeImpl(incident, mode));
		incidentListInCorrectOrder.add(incident);
    }
    
    private void removeFromChangedIncidentLists(Incident incident)
    {
        myChangedIncidentList.remove(incident);
		incidentListInCorrectOrder.remove(incident);
    }
    
    private boolean isIncidentInMyChangedIncidentList(Incident incident)
    {
        return myChangedIncidentList.containsKey(incident);
    }
    
    private IncidentChangeMode getIncidentChangeModeFromMyChangedIncidentList(Incident incident)
    {
        // Called only after containsKey is true, so the cast target is never null.
        return ((IncidentChangeImpl) myChangedIncidentList.get(incident)).getIncidentChangeMode();
    }
    
    /**
     *  check for myIncidentsChanged
     */
    private boolean isChangedIncidentListEmpty()
    {
        return (myChangedIncidentList.size() == 0);
    }
    
    /** collects the incident changes in the order they were made
     * and clears the change lists
     */
    private Collection processChangedIncidentLists()
    {
		// Yields one change per entry of the order list, in the order the changes were made.
		Collection coll = new LinkedList();
		//go through changedIncidentList
		Iterator i = incidentListInCorrectOrder.iterator();
		while (i.hasNext()) {
            Incident incident = (Incident) i.next();
			//get changedIncident
            Object tmpChange = myChangedIncidentList.
                    get(incident);
            // An order entry without a map entry is logged and skipped instead of failing the
            // whole batch.
            if (tmpChange == null) {
                //sollte nicht passieren
                log.logp(Level.ERROR, getClass().getName(), "processChangedIncidentLists",
                		"IS internal inconsistency: Incident change of incident (" +
                			(incident == null? "null": ((IncidentImpl) incident).toString(ISDiagMode.BASIC)) +
                			") not found in ChangedIncidentList!");
                continue;
            }
            // add it to the incident list
			coll.add(tmpChange);
        }
        //clear changed incident list
        myChangedIncidentList = new HashMap();
		// Fresh collections are created instead of clearing the old ones, so nothing shared with
		// earlier callers is modified.
		incidentListInCorrectOrder = new LinkedList();
		
		return coll;
    }
    
    private void performIncidentCreationCheck(EposObjectId incidentID)
        throws TooManyIncidentsException
    {
        // Own host with panel equal to host counts as local, own host with another panel as
        // gateway, and any other host as replicated. The removal check must use the same split.
        if (incidentID.getHostId() == hostID)
        {
            if(incidentID.getPanelId() == incidentID.getHostId())
            {
                localIncidentsCounter++;
                // Increment before notifying, so listeners see the count including this incident.
                // The notification fires even when the creation is then rejected.
                notifyIncidentsLimit(IncidentLimitNotificationTask.TYPE_LOCAL, 
                        localIncidentsCounter, localIncidentsEndLimit);
                if (localIncidentsCounter > localIncidentsEndLimit)
                {
                    // Undoes the increment, so a rejected creation does not use up a slot.
                    localIncidentsCounter--; // reset immediately
                    throw new TooManyIncidentsException(
                            "No more space for new incident, localIncidentsEndLimit:" + 
                            localIncidentsEndLimit + " reached");
                }
            }
            else
            {
                gatewayIncidentsCounter++;
                notifyIncidentsLimit(IncidentLimitNotificationTask.TYPE_GATEWAY, 
                        gatewayIncidentsCounter, gatewayIncidentsEndLimit);
                if (gatewayIncidentsCounter > gatewayIncidentsEndLimit)
                {
                    gatewayIncidentsCounter--; // reset immediately
                    throw new TooManyIncidentsException(
                            "No more space for new incident, gatewayIncidentsEndLimit:" +                             
                            gatewayIncidentsEndLimit + " reached");
                }
            }
        }
        else
        {
            replicatedIncidentsCounter++;
            notifyIncidentsLimit(IncidentLimitNotificationTask.TYPE_REPLICATED, 
                    replicatedIncidentsCounter, replicatedIncidentsEndLimit);
            if (replicatedIncidentsCounter > replicatedIncidentsEndLimit)
            {
                replicatedIncidentsCounter--; // reset immediately
                throw new TooManyIncidentsException(
                        "No more space for new incident, replicatedIncidentsEndLimit:" +                         
                        replicatedIncidentsEndLimit + " reached");
            }
        }
    }
    
    /**
     * decreases the counter appropriately
     * @param incidentID the id used in the removed incident
     */
    private void performIncidentRemovalCheck(EposObjectId incidentID)
    {
        // Must mirror the classification in performIncidentCreationCheck, or the counters drift.
        if (incidentID.getHostId() == hostID)
        {
            if(incidentID.getPanelId() == incidentID.getHostId())
            {
                localIncidentsCounter--;
            }
            else
            {
                gatewayIncidentsCounter--;
            }
        }
        else
        {
            replicatedIncidentsCounter--;
        }
    }
    
    /**
     * Schedules the registered tasks of the given type whose warning range
     * to the incidents limit has been reached.
     */
    private void notifyIncidentsLimit(int notificationType, 
            int nbrOfIncidents, int incidentsEndLimit)
    {
        Iterator iterator = incidentLimitNotificationTasks.iterator();
        while (iterator.hasNext())
        {
            IncidentLimitNotificationTask notificationTask = 
                (IncidentLimitNotificationTask) iterator.next();
            // Fires while the remaining space is below the range. Example: limit 5000, range 100
            // and count 4901 leave 99, so the task is scheduled again on every later creation.
            if (notificationType == notificationTask.getNotificationType() && 
                    incidentsEndLimit - nbrOfIncidents < notificationTask.getWarningRange())
            {
                // Tasks are only scheduled here and run later through the kernel scheduler, not
                // inside the transaction.
                Kernel.getTaskScheduler().schedule(notificationTask.getTask());
            }
        }
    }

    /** called to notify tasks that the replicated incidents degrade mode has changed
     */
    private void notifyReplicatedIncidentsDegradeModeChange()
    {
        Iterator iterator = replicatedIncidentsDegradeModeChangeTasks.iterator();
        while (iterator.hasNext())
        {
            Task notificationTask =  (Task) iterator.next();
            Kernel.getTaskScheduler().schedule(notificationTask);
        }
    }
    
    private static void resetLastSavedTimestamp()
    {
        lastSavedTimestamp = 0L;
    }
    
    static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class is a fatal linkage error, not a checked exception.
			throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    
    /**
     * internal class for holding a local incidents limits registration as well
     * as for replicated limits registration
     */
    private static class IncidentLimitNotificationTask
    {
        /**
         * Type codes matched against the type passed to the register, unregister and notify
         * methods.
         */
        public static final int TYPE_LOCAL = 1;
        public static final int TYPE_REPLICATED = 2;
        public static final int TYPE_GATEWAY = 3;
        
        private Task task; 
        private int notificationType;
        private int warningRange;
        
        IncidentLimitNotificationTask(int notificationType, Task task, int warningRange)
        {
            this.notificationType = notificationType;
            this.task = task;
            this.warningRange = warningRange;
        }
        
        public Task getTask()
        {
            return task;
        }
        
        public int getNotificationType()
        {
            return notificationType;
        }
        
        public int getWarningRange()
        {
            return warningRange;
        }
        
    }

}
