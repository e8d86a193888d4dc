/*
 * Keeps the registry that routes requests to service ports. Each port's element type strings and
 * request interfaces become keys in one table, so an element request is looked up by its element
 * type and any other request by the first interface its class implements. Gates are kept in a list
 * that a repeating timer walks each period, asking every gate to discard obsolete requests and
 * then re-arming itself one discard timeout ahead. Counters per request class for invoked,
 * completed, failed and timed-out requests, plus durations, are kept under their own lock and
 * printed with gate and port data by the diagnosis methods. Registry methods lock the manager
 * itself.
 */
package com.siemens.fsp.epos.rs_impl;

import com.siemens.fsp.epos.rs.DiagnosisMatter;
import com.siemens.fsp.epos.rs.ElementRequest;
import com.siemens.fsp.epos.rs.Request;
import com.siemens.fsp.epos.rs.RequestServer;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.QuickTimer;
import com.siemens.fsp.quickstep.kernel.QuickTimerTask;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.TaskType;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * RequestServerManager
 * This class manages the RequestServicePorts and RequestGates registered with it.
 */
final class RequestServerManager {

    private static Logger log = Logging.getLogger(RequestServer.class.getName());
    
    /**
     * Maps each responsibility key, either an element type String or a request Class, to its port;
     * a port appears once for every key it handles, and a key can belong to only one port.
     */
    private Hashtable portTable = new Hashtable(25);
    /**
     * Gates in registration order; the cleaner task copies this list under the manager lock before
     * walking it.
     */
    private ArrayList gateList = new ArrayList(25);
    /**
     * The single RNS port; it is null until setRNSRequestServicePort succeeds and cannot be
     * replaced afterwards.
     */
    private RequestServicePortImpl rnsPort;
    private RequestServerConfiguration rsConfig;
    /**
     * Maps a request class to its RequestStatistic; guarded by locking this table itself, not the
     * manager, because RequestStatistic does no locking of its own.
     */
    private Hashtable reqStatistics = new Hashtable();
    /**
     * Created once in the constructor and re-armed at the end of every cleaner run.
     */
    private QuickTimer obsoleteRequestCleanerTimer;
    private SynchronizedScope obsoleteRequestCleanerScope;

    // Creates the RequestServerConfiguration
    public RequestServerManager() 
    throws QuickletException
    {
        rnsPort = null;
        rsConfig = new RequestServerConfiguration();
        try {
            // A missing configuration file aborts construction as a QuickletException; the discard
            // timeout read here sets the cleaner period.
            rsConfig.readConfiguration();
        } catch (FileNotFoundException e) {
            throw new QuickletException (e);
        }
        
        // The scope must be assigned before the timer is created, because the
        // ObsoleteRequestCleanerTask constructor reads it from this manager.
        obsoleteRequestCleanerScope = 
            Kernel.getTaskScheduler().newScope("ObsoleteRequestCleanerScope", TaskType.LONG);
        obsoleteRequestCleanerTimer =
            Kernel.getTaskScheduler().newTimer ("ObsoleteRequestCleaner", 
                    new ObsoleteRequestCleanerTask (this));
        // Arms the cleaner for the first time; from here on, each run re-arms it.
        scheduleObsoleteRequestCleanerTask();
    }
    
    // Registers all known services of the RequestServicePortImpl
    public synchronized void addRequestServicePort(RequestServicePortImpl port) 
    {
        // Either array may be null, meaning the port handles no keys of that kind.
        String[]elementTypes =port.getResponsibleElementTypes();
        Class[] classes =port.getResponsibleRequestClasses();
         
        // All types and classes are checked before any is added, so a duplicate key leaves no
        // partial registration.
        if(elementTypes !=null)
            for(int i=0; i<elementTypes.length; i++)
                if(portTable.containsKey(elementTypes[i]))
                    throw new RequestServerException("There is already a RequestServicePort which handles these ElementTypes.");
        if(classes !=null)
            for(int j=0; j<classes.length; j++)
                if(portTable.containsKey(classes[j]))
                    throw new RequestServerException("There is already a RequestServicePort which handles these RequestClasses."); 
        if(elementTypes !=null)
            for(int i=0; i<elementTypes.length; i++)
                portTable.put(elementTypes[i],port);
        if(classes !=null)
            for(int j=0; j<classes.length; j++)
                portTable.put(classes[j],port);
        
    }
    
    // Returns the RequestServicePort which is responsible for the ElementType or RequestClass
    public synchronized RequestServicePortImpl findRequestServicePort(Request request) 
    {
        // Stays null, and null is returned, when no port is registered for the key or the element
        // type is null; only a request with no interface throws.
        RequestServicePortImpl rsp =null;
                                       
        // Element requests are keyed by their element type String and are cast to ElementRequest
        // on that basis.
        if(request.hasElementTypeResponsibility())
            if(((ElementRequest)request).getElementType() ==null)
            {
               String mess ="Property ElementType cannot be null!";
               log.logp(Level.ERROR, getClass().getName(), "findRequestServicePort", mess);
            }
            else
                rsp =(RequestServicePortImpl)portTable.get(((ElementRequest)request).getElementType());
        else
        {
            // Only the first interface the request's class directly implements is used as the key,
            // so the request interface must come first in its implements clause; interfaces
            // inherited through superclasses are not returned here.
            Class[] theInterfaces =request.getClass().getInterfaces();
            if(theInterfaces.length ==0 || theInterfaces[0] ==null)
            {
                String mess ="Unknown RequestType provided!";
                log.logp(Level.ERROR, getClass().getName(), "findRequestServicePort", mess);
                throw new RequestServerException(mess); 
            }
            else
                rsp =(RequestServicePortImpl)portTable.get(theInterfaces[0]);                   
        }
           
        return rsp;
    }
    
    
    // Sets the reference of the RNSRequestServicePort
    public synchronized void setRNSRequestServicePort(RequestServicePortImpl rnsPort)
    {
        // Accepts only the first port; any later call, even with the same port, logs and throws.
        if(this.rnsPort ==null)
            this.rnsPort =rnsPort;
        else
        {
            String mess ="A RNSRequestServicePort has already been regristered. There can not be 2 RNS!";
            log.logp(Level.ERROR, getClass().getName(), "setRNSRequestServicePort", mess);
            throw new RequestServerException(mess); 
        }
    }
    
    // Returns the reference of the RNSRequestServicePort
    public synchronized RequestServicePortImpl getRNSRequestServicePort()
    {
        return rnsPort;
    }

    
    // Removes all known services of the RequestServicePort
    // (by RequestServicePortImpl dispose)
    public synchronized void removeServicePort(RequestServicePortImpl port)
    {
        // Uses the same arrays that addRequestServicePort registered, so all of a port's keys go
        // away together; null arrays are skipped.
        String[]elementTypes =port.getResponsibleElementTypes();
        Class[] classes =port.getResponsibleRequestClasses();
         
        if (elementTypes !=null)
            for(int i=0; i<elementTypes.length; i++)
                if(portTable.containsKey(elementTypes[i]))
                    portTable.remove(elementTypes[i]);
        if(classes !=null)
            for(int j=0; j<classes.length; j++)
                if(portTable.containsKey(classes[j]))
                    portTable.remove(classes[j]);
    }
    
    // Adds a gate that is known to the RequestServerManager
    public synchronized void addGate(RequestGateImpl rg)
    {
        // A gate added twice is listed twice, and removeGate then drops only its first occurrence.
        gateList.add(rg);
    }
    
    // Removes a gate
    public synchronized void removeGate(RequestGateImpl rg)
    {
        gateList.remove(rg);
    }
    

    /**
     * True once setRNSRequestServicePort has stored a port.
     */
    public boolean hasRNSPort()
    { 
       return  rnsPort !=null ? true : false;
    }
    
    public RequestServerConfiguration getRSConfig()
    {
        return rsConfig;
    }
    
    
    /**
     * Each statistic hook locks reqStatistics, so creating an entry and updating its plain long
     * counters happen as one step.
     */
    void statisticsReqInvoked(Request r) {
        synchronized (reqStatistics) {
            getRequestStatistic(r).incrementInvoked();
        }
    }

    /**
     * Completed and failed requests both add a duration, so the printed average covers both
     * outcomes; timed-out requests add none.
     */
    void statisticsReqCompleted(Request r, long duration) {
        synchronized (reqStatistics) {
            RequestStatistic reqStat = getRequestStatistic(r);
            reqStat.incrementCompleted();
            reqStat.addDuration(duration);
        }
    }

    void statisticsReqFailed(Request r, long duration) {
        synchronized (reqStatistics) {
            RequestStatistic reqStat = getRequestStatistic(r);
            reqStat.incrementFailed();
            reqStat.addDuration(duration);
        }
    }

    void statisticsReqTimeouted(Request r) {
        synchronized (reqStatistics) {
            getRequestStatistic(r).incrementTimeouted();
        }
    }
    
    /**
     * Keys by the request's concrete class, not by the interface used for routing; the first call
     * for a class creates an entry with all counters at zero. Callers must hold the reqStatistics
     * lock.
     */
    private RequestStatistic getRequestStatistic(Request r) {
        Object key = r.getClass();
        RequestStatistic reqStat = (RequestStatistic) reqStatistics.get(key);
        if (reqStat == null) {
            reqStat = new RequestStatistic();
            reqStatistics.put(key, reqStat);
        }
        return reqStat;
    }

    // prints diagnosis
    //    of the requestGates,
    //    of the RSP and
    //    of the performance data.     
    synchronized void printDiagnosis(PrintStream output, DiagnosisMatter matter) {
        // Picks the output by calling equals on each of the three known matters; any other value
        // prints a note with no trailing newline.
        if (DiagnosisMatter.REQUEST_GATES.equals(matter)) {
            printGatesDiagnosis(output);
        } else if (DiagnosisMatter.REQUEST_SERVICE_PORT.equals(matter)) {
            printServicePortsDiagnosis(output);
        } else if (DiagnosisMatter.STATISTICS.equals(matter)) {
            printStatisticDiagnosis(output);
        }
        else {
            output.print("PrintDiagnosis for matter: " + matter + " is not defined");          
        }
    }


    private void printGatesDiagnosis(PrintStream output) {
        if ((gateList == null) || (gateList.size() == 0)) {
            output.println("No RequestGate registered!");
        }
        else {
            output.println("Number of registered RequestGates: " + gateList.size());
            for (Iterator iter = gateList.iterator(); iter.hasNext();) { 
                RequestGateImpl rg = (RequestGateImpl)iter.next();
                // Each gate carries its own RequestStatistic, printed in the same format as the
                // statistics per request class.
                RequestStatistic reqStat = rg.getRequestStatistic();
                output.println();
                output.println("RequestGate Name: " + rg.getName());
                printRequestStatisticsDiagnosis(output, reqStat);
            }
        }
    }

    private void printServicePortsDiagnosis(PrintStream output) {
        if ((portTable == null) || (portTable.size() == 0)) {
            output.println("No ServicePort registered!");
        }
        else {
            // The size counts keys, not ports, so a port that handles three element types is
            // counted three times and listed once per responsibility.
            output.println("Number of registered RequestServicePorts: " + portTable.size());
            for (Enumeration e = portTable.keys() ; e.hasMoreElements() ;) {
                Object key = e.nextElement();
                RequestServicePortImpl port = (RequestServicePortImpl) portTable.get(key);
                String responsibility;
                // String keys are element types; Class keys print through toString, for example
                // interface a.b.FooRequest, which the dot cut below turns into FooRequest.
                if (key instanceof String) {
                    responsibility = (String)key;
                }
                else {
                    responsibility = key.toString();
                }
                output.println();
                output.println("RequestServicePort Name: " + port.getName());
                output.println("  Responsibility: " + getSubstringBehindLastDot(responsibility));
                output.println("  Requests Processed: " + port.getNbrOfProcessedRequests());
            }  
        }
        output.println();
        // The RNS port is not in portTable, so it is reported separately here.
        if (rnsPort == null) {
            output.println("No RNSRequestServicePort registered.");
        }
        else {
            output.println("RNSRequestServicePort registered.");
            output.println("Requests Processed: " + rnsPort.getNbrOfProcessedRequests());
        }
    }
    
    private void printStatisticDiagnosis(PrintStream output) {
        if (reqStatistics.size() != 0) {
            output.println("--- Requests ---");
            // Holding the lock while enumerating keeps the statistic hooks from adding entries
            // during the walk.
            synchronized (reqStatistics) {
                for (Enumeration e = reqStatistics.keys(); e.hasMoreElements();) {
                    Class key = (Class) e.nextElement();
                    RequestStatistic reqStat = (RequestStatistic) reqStatistics.get(key);
                    output.println();
                    output.println("Request type: " + getSubstringBehindLastDot(key.toString()));
                    printRequestStatisticsDiagnosis(output, reqStat);
                }
            }
        }
    }
    
    private void printRequestStatisticsDiagnosis(PrintStream output, RequestStatistic reqStat) {
        // Prints, for example, invoked: 5; completed: 3; failed (timeout): 1 (1), then the average
        // on its own line.
        output.print("  Requests invoked: " + reqStat.getInvoked());
        output.print("; completed: " + reqStat.getCompleted());
        output.print("; failed (timeout): " + reqStat.getFailed());
        output.println(" (" + reqStat.getTimeouted() + ")");
        output.println("  Average completion time: " + reqStat.getAverageDuration() + " ms");
    }


    /**
     * Returns the text after the last dot, or the whole string if there is no dot; interface
     * a.b.Foo gives Foo, and Foo stays Foo.
     */
    private String getSubstringBehindLastDot(String s) {
        int index = s.lastIndexOf(".");
        if ((index != -1) && (index < s.length())) {
            return s.substring(index + 1);
        }
        return s;
    }

    /**
     * Arms the timer at an absolute time one discard timeout from now; for example, now 10000 ms
     * with a timeout of 5000 ms fires at 15000 ms.
     */
    protected void scheduleObsoleteRequestCleanerTask() {
        long execTime = Kernel.getTimeService().getTimeInMillis() + 
            getRSConfig().getRequestDiscardTimeOut();
        obsoleteRequestCleanerTimer.scheduleAbsolute(execTime);
    }

    
    /**
     * Runs in the manager's LONG scope; each run sweeps every gate unless a time change triggered
     * it, and then re-arms the timer.
     */
    private static class ObsoleteRequestCleanerTask extends QuickTimerTask {
        private final RequestServerManager manager;
        protected ObsoleteRequestCleanerTask (RequestServerManager manager) {
            super (manager.obsoleteRequestCleanerScope);
            this.manager = manager;
        }
        public void run (QuickTimer quickTimer, boolean isExecutedOnTimeChange) {
            // A run caused by a clock change skips the sweep but still re-arms below, so the next
            // sweep comes one timeout after the new time.
            if (! isExecutedOnTimeChange) {
                // A copy of the gate list is taken under the manager lock, so adding or removing a
                // gate during this loop does not affect the iteration.
                ArrayList gates;
                synchronized (manager) {
                    gates = new ArrayList(manager.gateList);
                }
                for (Iterator iter = gates.iterator(); iter.hasNext();) { 
                    RequestGateImpl reqGate = (RequestGateImpl)iter.next();
                    reqGate.discardObsoleteRequests();
                }
            }
            // Re-arms on every run; without this the cleaner would fire only once.
            manager.scheduleObsoleteRequestCleanerTask();
        }
    }

}
