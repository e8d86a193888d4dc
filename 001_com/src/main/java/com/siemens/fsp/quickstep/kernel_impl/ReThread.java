/*
 * Keeps a pool of reusable worker threads: each instance owns a daemon scheduler thread that
 * blocks until it is handed a Runnable or Cooperatable task and started, runs the task once, then
 * parks itself again for reuse. Every instance is linked into one doubly linked ring anchored on a
 * sentinel, and the sentinel's monitor guards all link changes. Pooled instances are kept at the
 * head and engaged or working ones at the tail. The usual sequence is allocateThread (ENGAGED),
 * then setup and setHandle, then start (WORKING), with recycle making it POOLED again. The static
 * degrade, shutdown and destroy methods walk the ring to kill idle threads, interrupt workers,
 * wait for them to finish and mark everything KILLED.
 */
package com.siemens.fsp.quickstep.kernel_impl;

import com.siemens.fsp.quickstep.kernel.Cooperatable;
import com.siemens.fsp.quickstep.kernel.ExceptionHandler;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

/**
 * Each instance is the Runnable body of its own scheduler thread; state changes are signalled
 * through wait/notify on the instance itself.
 */
final class ReThread implements Runnable
{
    //
    //  Invariants:
    //      sentinel is the instance without a scheduler thread
    //
    //      from sentinel a doubly linked list via prev/next pointers links every ReThread instance
    //
    //      in state WORKING, xHandler is either null or an instance of
    //                        {@link com.siemens.fsp.quickstep.kernel.ExceptionHandler}
    //      in state WORKING, task!=null
    //

    private static Logger log = Logging.getLogger( (ReThread.kernelClass==null ? (kernelClass = loadClass("com.siemens.fsp.quickstep.kernel.Kernel")) : ReThread.kernelClass).getName());
    /**
     * Anchor of the ring, with no scheduler and no slot; when the ring is empty its next and prev
     * point to itself. getName on it yields killedName.
     */
    private static volatile ReThread sentinel = new ReThread();

    /**
     * Volatile because waitSlackTime reads sentinel.prev without holding the sentinel lock.
     */
    private volatile ReThread next, prev;       // links in the chain

    /**
     * getNames and destroy compare a thread's name with this marker to tell idle pooled threads
     * from ones carrying a task name.
     */
    private static final String pooledName = "a pooled thread";
    private static final String killedName = "a killed thread";

    private ThreadPoolImpl pool;
    private volatile boolean isDaemon;
    /**
     * Always one of the constants below; it is also the index into stateName for messages.
     */
    private volatile int state;
    private static final int UNINITIALIZED = 0, POOLED = 1, ENGAGED = 2, WORKING = 3, KILLED = 4;
    private static final String[] stateName = {"UNINITIALIZED!","POOLED","ENGAGED","WORKING","KILLED"};

    /**
     * Set only while ENGAGED and invalidated by run after every task, so a handle never reaches a
     * reused thread.
     */
    private QuickThreadImpl handle;

    private Object task;                       // != null when = WORKING (Runnable or Cooperatable)
    private ExceptionHandler xHandler;         // non-null if = WORKING explicit XHL
    /**
     * Null only for the sentinel; cleared on recycle so messages from an aborted task do not reach
     * the next one.
     */
    private final MessageSlot slot;             // our end of the interface to the scheduled Cooperatable's
    private final Thread scheduler;

    /**
     * run compares its current thread with this to decide whether to dump /proc/self/status after
     * it stops.
     */
    static Thread causingThread = null;
    static String causingThreadName = null;
    /**
     * Once reading the pid fails for one thread, this is set so later scheduler threads skip the
     * attempt.
     */
    private static boolean ignore_pid = false;
    private static final String pid_filename = "/proc/self/stat";
    private static final String proc_status_filename = "/proc/self/status";

    /**
     * Filled lazily through loadClass by the conditional expressions that use it.
     */
    static Class kernelClass;
    static Class reThreadClass;

    // {{{
    private ReThread()
    {
        // The sentinel starts as a ring of one, which is the empty pool.
        next = this; prev = this;
        state = UNINITIALIZED;
        slot = null;
        scheduler = null;
    }
    // }}}

    // {{{
    private ReThread( ThreadPoolImpl parentPool)
    {
        pool = parentPool;
        isDaemon = false;
        state = UNINITIALIZED;
        handle = null;
        task = null;
        xHandler = null;
        // Each pooled instance gets its own slot, so the slot can be final.
        slot = new MessageSlot();
        scheduler = new Thread(this);
        setName(pooledName);
        // Daemon, so idle pool threads do not keep the JVM alive; a refused setDaemon is only
        // logged.
        try { scheduler.setDaemon(true); }
        catch (SecurityException exc) { log.logp(Level.WARN,getClass().getName(),"ReThread","ex:", exc); }
        // The thread starts at once and blocks in runThread, because state stays UNINITIALIZED
        // until allocateThread and start move it on.
        scheduler.start();
    }
    // }}}

    // {{{
    void setup( String newName, Object newTask, ExceptionHandler newHandler)
    { /* only allowed in state ENGAGED */
        // Task and handler may only change between allocateThread and start, while no task is
        // running.
        if (state!=ENGAGED)
            throw new IllegalThreadStateException("ReThread.setup() while "+stateName[state]);
        setName( newName);
        task = newTask;
        xHandler = newHandler;
    }
    // }}}

    // {{{
    void setHandle(QuickThreadImpl newHandle)
    {
        if (state!=ENGAGED)
            throw new IllegalThreadStateException("ReThread.setHandle() while "+stateName[state]);
        handle = newHandle;
    }
    // }}}

    // {{{
    MessageSlot getSlot()
    {
        return slot;
    }
    // }}}

    // {{{
    void setName( String newName)
    {
        try { scheduler.setName( newName); }
        catch (SecurityException exc) { log.logp(Level.WARN,getClass().getName(),"setName","ex:", exc); }
    }
    // }}}

    // {{{
    String getName()
    {
        // The sentinel has no scheduler, so it reports as killed.
        return scheduler==null? killedName : scheduler.getName();
    }
    // }}}

    // {{{
    static Vector getNames() // controlled access over inner sync monitor
    {
        // Returns the names of threads whose names differ from both markers, which are usually
        // threads carrying a task name.
        synchronized (sentinel) {
            Vector v = new Vector();
            for (ReThread thr = sentinel.next; thr!=sentinel; thr = thr.next) {
                // sync(sentinel) prevents thr.next to become null (interim during recycle())
                String nam = thr.getName();
                // Threads still holding either marker name are skipped.
                if (!pooledName.equals(nam) && !killedName.equals(nam))
                    v.add(nam);
            }
            return v;
        }
    }
    // }}}

    // {{{
    void setPriority( int newPriority)
    {
        try { scheduler.setPriority( newPriority); }
        catch (SecurityException exc) { log.logp(Level.WARN,getClass().getName(),"setPriority","ex:", exc); }
    }
    // }}}

    // {{{
    void setDaemon( boolean on)
    {
    	// Only records the flag; the scheduler thread stays a JVM daemon either way. shutdown
    	// reads it to choose which workers to interrupt early.
    	isDaemon = on;
    }
    // }}}

    // {{{
    boolean getDaemon()
    {
    	return isDaemon;
    }
    // }}}

    // {{{
    Thread getScheduler()
    {
        return scheduler;
    }
    // }}}
    
    // {{{
    synchronized void start() throws IllegalThreadStateException
    {
        // A task must be set by setup first; starting twice fails because the state is already
        // WORKING.
        if (task==null) {
            throw new IllegalThreadStateException( getName()+" was started while its task==null");
        } else if (state!=ENGAGED) {
            throw new IllegalThreadStateException( getName()+" was started while "+stateName[state]);
        } else { /* state==ENGAGED && task!=null */
            state = WORKING;
            // Wakes the scheduler thread waiting in runThread, which then runs the task.
            notify();
        }
    }
    // }}}

    // {{{
    void interrupt()
    {
        try {
            scheduler.interrupt();
        } catch (SecurityException exc)
        {
            log.logp(Level.WARN,getClass().getName(),"interrupt","ex:", exc);
        }
    }
    // }}}

    // {{{
    boolean isInterrupted()
    {
        return scheduler.isInterrupted();
    }
    // }}}

    // {{{
    synchronized void join( long time) throws java.lang.InterruptedException
    {
        // Returns once the state leaves WORKING, woken by recycle's notifyAll; time of zero or
        // less waits without limit. Example: time=100 and a wakeup after 40 ms leaves time=60 for
        // the next wait.
        long deadline = System.currentTimeMillis()+time;
        if (time>0)
            while (state==WORKING && time>0) {
                wait(time);
                time = deadline-System.currentTimeMillis();
            }
        else while (state==WORKING)
            wait();
    }
    // }}}

    // {{{
    private void append_pid() // appends the pid to the ReThreads name
    {
        String methodName = "append_pid";
        if (!ReThread.ignore_pid) {
            BufferedReader br = null;
            Thread current = Thread.currentThread();
            try {
                br = new BufferedReader(new FileReader(ReThread.pid_filename));
                String firstline = br.readLine();
                // The first field of /proc/self/stat, before the first space, is the process id;
                // "1234 (java) S ..." gives "1234" and a name ending in "<1234>".
                String pid = firstline.substring(0,firstline.indexOf(' '));
                    current.setName(current.getName()+ '<' +pid+ '>');
            } catch (FileNotFoundException exc) {
                log.logp(Level.WARN, getClass().getName(), methodName, "cannot create file reader for "+ReThread.pid_filename, exc);
                // Each failure disables later pid lookups for all instances.
                ReThread.ignore_pid = true;
            } catch (IOException exc) {
                log.logp(Level.WARN, getClass().getName(), methodName, "cannot read line from "+ReThread.pid_filename, exc);
                ReThread.ignore_pid = true;
            } catch (IndexOutOfBoundsException exc) {
                log.logp(Level.WARN, getClass().getName(), methodName, "cannot extract pid substring from "+ReThread.pid_filename, exc);
                ReThread.ignore_pid = true;
            } finally {
                if (br != null) {
                    try  { br.close(); }
                    catch (IOException exc) { log.logp(Level.WARN, getClass().getName(), methodName, "cannot close "+ReThread.pid_filename, exc); }
                }
            }
        }
    }
    // }}}

    // {{{
    private void log_proc_status() // prints /proc/self/status  
    {
        String methodName = "log_proc_status";
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(ReThread.proc_status_filename));
            // The whole status file is gathered into one message so it is logged as a single FATAL
            // record.
            String s = "printing "+ReThread.proc_status_filename+System.getProperty("line.separator");
            String line = "";
            while ((line = br.readLine()) != null) {
                s+=line+System.getProperty("line.separator");
            }
            log.logp(Level.FATAL, getClass().getName(), "run", s);
        } catch (FileNotFoundException exc) {
            log.logp(Level.WARN, getClass().getName(), methodName, "cannot read "+ReThread.proc_status_filename, exc);
        } catch (IOException exc) {
            log.logp(Level.WARN, getClass().getName(), methodName, "cannot read "+ReThread.proc_status_filename, exc);
        } finally {
            if (br != null) {
                try  { br.close(); }
                catch (IOException exc) { log.logp(Level.WARN, getClass().getName(), methodName, "cannot close "+ReThread.proc_status_filename, exc); }
            }
        }
    }
    // }}}

    // {{{

    //  Body of the scheduler thread owned by this ReThread

    public void run()
    {
       // With the creation of the thread first append the pid in the name for debugging purpose
       // The pid is retrieved from the file system entry /proc/self/stat
       append_pid();
       
       try {
            // One pass per task: wait, run, drop the handle, return to the pool, until the state
            // becomes KILLED.
            if (log.isLoggable(Level.DEBUG)) log.logp( Level.DEBUG,getClass().getName(),"run",scheduler.getName()+" created and POOLED");
            do {
                runThread();
                // Done before recycle so the outside handle stops controlling this thread before
                // it can be engaged again.
                if (handle!=null) {
                    handle.invalidate(); handle = null;
                }
                // Still WORKING means the task ended, normally or through cleanupAfterException; a
                // thread killed meanwhile skips recycling and leaves the loop.
                if (state==WORKING) {               // task has finished, return to the pool
                    log.logp( Level.TRACE,getClass().getName(),"run",scheduler.getName()+" is POOLED again");
                    recycle();          // state==POOLED
                }
            } while (state!=KILLED);
        } catch (RuntimeException exc) {
            // Task exceptions are caught in runThread, so this catches failures in the scheduling
            // code itself, which force a process shutdown and end this thread.
            log.logp( Level.FATAL,getClass().getName(),"run",exc+" while scheduling "+scheduler.getName(),exc);
            QuickSTEP.triggerShutdown( true, 6);
            state = KILLED;
            throw exc;
        } catch (Throwable thr) {
            log.logp( Level.FATAL,getClass().getName(),"run",thr+" while scheduling "+scheduler.getName(),thr);
            // Error and other Throwables are wrapped in a RuntimeException after the shutdown is
            // triggered.
            Kernel.getThreadSupervision().activate();
            QuickSTEP.triggerShutdown( true, 6);
            state = KILLED;
            throw new RuntimeException("Throwable: "+thr.getClass().toString()+", msg: "+thr.getMessage());
        } finally {
            if (handle!=null) {
                handle.invalidate(); handle = null;
            }
            pool = null;                                // just in case
        }
        
        // Only the thread recorded as causing the shutdown dumps the process status.
        if(Thread.currentThread() == causingThread) { // this thread caused the shutdown --> log /proc/self/status
        	log.logp(Level.FATAL,getClass().getName(),"run",causingThreadName+" has caused the shutdown!");
        	log_proc_status();
        }
    }
    // }}}

    // {{{

    //  Waits until this ReThread is started (WORKING) or KILLED,
    //  then runs the task once if WORKING.
    private void runThread()
    {
        try {
            synchronized (this) {
                // An interrupt here ends runThread early; run then loops back and waits again,
                // because the state is neither WORKING nor KILLED.
                while (state!=WORKING && state!=KILLED)        // wait until started or killed
                    wait();
            }
            if (state!=KILLED && log.isLoggable(Level.TRACE)) log.logp( Level.TRACE,getClass().getName(),"run",scheduler.getName()+" becomes "+stateName[state]);
            if (state==WORKING) {
                
            	// Supervision is active only while the task runs; if the task throws, deactivate
            	// is skipped and cleanupAfterException stops supervision instead.
            	Kernel.getThreadSupervision().activate();
                
                // Cooperatable tasks get this thread's slot to exchange messages; any other task
                // must be a Runnable.
                if (task instanceof Cooperatable)
                	((Cooperatable)task).run(slot);
                else
                	((Runnable)task).run();

                if (log.isLoggable(Level.TRACE))
                    log.logp( Level.TRACE,getClass().getName(),"run",scheduler.getName()+" has finished its task");

                Kernel.getThreadSupervision().deactivate();
            }
        } catch (InterruptedException exc) { } 
        catch (RuntimeException exc) { cleanupAfterException( exc); }
    }
    // }}}

    // {{{
    private void cleanupAfterException( RuntimeException taskException)
    {                                        // Exc while executing client code in WORKING
        // Any runtime exception from a task ends in a process shutdown; an explicit handler only
        // gets to see it first, and its own exception is logged.
        if (state==WORKING) {
            log.logp( Level.ERROR,getClass().getName(),"cleanupAfterException",
                scheduler.getName()+" throws "+taskException,taskException);
            ( (ThreadSupervisionImpl) Kernel.getThreadSupervision()).stop();
            if (xHandler!=null) {
                try { xHandler.intercept( taskException); }
                catch (RuntimeException exceptionalException) {
                    log.logp( Level.WARN,getClass().getName(),"cleanupAfterException",
                    scheduler.getName()+" throws "+exceptionalException+" while handling another exception!",exceptionalException);
                }
                QuickSTEP.triggerShutdown(true,6);
            } else { /* xHandler==null */
                QuickSTEP.triggerShutdown(true,6);
            }
        }
    }
    // }}}

    // {{{
    static ReThread allocateThread( ThreadPoolImpl pool)
    {
        ReThread freeThread;
        // first look if there are still threads left in the waiting pool
        synchronized (sentinel) {
            // Pooled threads sit at the head, so if the first one is not POOLED none is and a new
            // thread is created.
            if (sentinel.next.state==POOLED) {
                freeThread = sentinel.next; freeThread.pool = pool;
                // Unlinks the head: its successor's prev and the sentinel's next skip over it.
                sentinel.next.next.prev = sentinel; sentinel.next = freeThread.next;
            } else {
                freeThread = new ReThread( pool);
            }
            // Guard so the thread is not linked in twice; in the normal case it is appended at the
            // tail.
            if (sentinel.prev!=freeThread) {
                // append at the tail of the chain
                sentinel.prev.next = freeThread; freeThread.prev = sentinel.prev;
                sentinel.prev = freeThread; freeThread.next = sentinel;
            }
            // Set under the sentinel lock; the scheduler thread keeps waiting until start makes it
            // WORKING.
            freeThread.state = ENGAGED;
            return freeThread;
        }
    }
    // }}}

    // {{{
    private void recycle()
    {
        // Lock order is the sentinel, then the instance, as in degrade, shutdown and destroy,
        // which avoids deadlock among them.
        synchronized (sentinel) {                           // Grand Lock
            // Moving to the head keeps the rule that pooled threads precede engaged and working
            // ones, which allocateThread and degrade rely on.
            if (sentinel.next!=this) {                      // move to the head of the chain
                next.prev = prev;
                prev.next = next;                           			
                next = sentinel.next; prev = sentinel; 
                sentinel.next.prev = this; sentinel.next = this;
            }
            synchronized (this) {                      
                isDaemon = false;
                slot.clear();                           // clear out messages in an aborted task
                task = null;

                setName( pooledName);                   // reset our name and priority
                setPriority( Thread.NORM_PRIORITY);

                // recycle runs on the scheduler thread, so this clears its own interrupt flag left
                // over from the finished task.
                Thread.interrupted();                   // and clear the interrupted flag if set.

                if (state!=KILLED) {
                    state = POOLED;
                    // Wakes join and waitSlackTime, which wait on this instance for the state to
                    // leave WORKING.
                    notifyAll();
                } // no else, just leave the KILLED thread where it is

            }
            xHandler = null;
        }
        // Called outside both locks, after the thread is already available again.
        pool.returnMember();
    }
    // }}}

    // {{{
    static final void degrade()
    {
        // Kills the leading run of pooled threads and cuts them out of the ring. Example:
        // S→P1→P2→W1→S leaves S→W1→S; if all are pooled, thr ends at the sentinel and the ring
        // becomes empty.
        synchronized (sentinel) {
            ReThread thr; // points to first non-pooled thread
            for (thr=sentinel.next; thr!=sentinel; thr = thr.next) {
                synchronized (thr) {
                    if (thr.state!=POOLED)      // WORKING or ENGAGED
                        break;
                    // The killed thread wakes from runThread's wait and its run loop ends.
                    thr.state = KILLED;
                    thr.notifyAll();
                }
            }
            sentinel.next = thr; thr.prev = sentinel;
        }
    }
    // }}}

    // {{{
    static final void shutdown( long dieWish) throws java.lang.InterruptedException
    {
        // Runs in three phases: interrupt working daemon threads, wait up to dieWish for the
        // others, then interrupt every thread in the ring.
        long deadline = System.currentTimeMillis() + dieWish;
        String methodName = "shutdown";

        try {
            log.logp( Level.INFO,(reThreadClass==null ? (reThreadClass = loadClass("com.siemens.fsp.quickstep.kernel_impl.ReThread")) : reThreadClass).getName(),"shutdown","interrupting deamons, waittime: "+dieWish+" ms");   // shutdown appropriate daemon threads
            synchronized (sentinel) {
                for (ReThread thread = sentinel.next; thread!=sentinel; thread = thread.next) {
                    // Only threads flagged with setDaemon and running a task are interrupted
                    // before the wait.
                    if (thread.isDaemon && thread.state==WORKING) {
                        thread.interrupt();
                        if (log.isLoggable(Level.DEBUG)) {
                            log.logp( Level.DEBUG,(reThreadClass==null ? (reThreadClass = loadClass("com.siemens.fsp.quickstep.kernel_impl.ReThread")) : reThreadClass).getName(),"shutdown","interrupting daemon thread "+thread.getName());
                        }
                    }
                }
            }
        } catch (NullPointerException exc) {
            log.logp( Level.WARN,(reThreadClass==null ? (reThreadClass = loadClass("com.siemens.fsp.quickstep.kernel_impl.ReThread")) : reThreadClass).getName(),"shutdown","thread == null!!",exc);
        }

        try {
            // dieWish of zero or less makes waitSlackTime wait without limit for the tail to stop
            // working.
            waitSlackTime(dieWish,deadline);
        } catch (Exception exc) {
            log.logp( Level.FATAL,(reThreadClass==null ? (reThreadClass = loadClass("com.siemens.fsp.quickstep.kernel_impl.ReThread")) : reThreadClass).getName(),"shutdown","Exception during shutdown!! "+exc.toString(),exc);
        }
        finally {
           
            // Runs even if the wait failed. Pooled threads woken by this interrupt return to
            // waiting, because their state is unchanged.
            synchronized (sentinel) {
                for (ReThread thread = sentinel.next; thread!=sentinel; thread = thread.next) {
                    synchronized (thread) {
                        if (thread.state==WORKING) {
                            log.logp( Level.WARN,(reThreadClass==null ? (reThreadClass = loadClass("com.siemens.fsp.quickstep.kernel_impl.ReThread")) : reThreadClass).getName(),"shutdown","WORKING "+thread.getName()+" has to be interrupted!");
                        }
                        thread.interrupt();
                    }
                }
            }
            
        }
    }

    // }}}

    // {{{
    private static void waitSlackTime(long dieWish,long deadline) throws java.lang.InterruptedException {
        long slacktime;
        long timeout;
        
        // Watches only the tail, where working threads collect because recycle moves finished ones
        // to the head. Example: dieWish=5000 and the tail finishing after 1200 ms leave slacktime
        // about 3800, so timeout is about 1200.
        if (dieWish>0) {
            slacktime = deadline-System.currentTimeMillis(); 
            log.logp( Level.INFO,(reThreadClass==null ? (reThreadClass = loadClass("com.siemens.fsp.quickstep.kernel_impl.ReThread")) : reThreadClass).getName(),"waitSlackTime","waiting for finish remaining threads, slacktime: "+slacktime+" ms");
            while (slacktime>0) {
                ReThread sprev = sentinel.prev;
                
                synchronized( sprev) { 
                    // Waits if the tail is still working or changed between the unlocked read and
                    // the lock; recycle's notifyAll ends the wait early.
                    if (sprev.state==WORKING || sprev!=sentinel.prev) {
                        try {
                            sprev.wait(slacktime);
                        }
                        catch (InterruptedException exc) {
                        }
                    } else { break; }
                }
                slacktime = deadline-System.currentTimeMillis();
            }
            timeout = dieWish - slacktime;
        } else {
            while (true) {
                ReThread sprev = sentinel.prev;
                // A changed tail is read again before waiting; once the tail is not working,
                // slacktime is forced positive so the duration is logged.
                synchronized( sprev) { if (sprev!=sentinel.prev) continue; if (sprev.state==WORKING) sprev.wait(); else { slacktime=Long.MAX_VALUE; break; } }
            }
            // With dieWish of 0 the deadline equals the start time, so this is the elapsed time.
            timeout = System.currentTimeMillis()-deadline;
        }
        // A non-positive slacktime means the deadline passed, so no duration is logged.
        if (slacktime>0) {
            log.logp( Level.INFO,(reThreadClass==null ? (reThreadClass = loadClass("com.siemens.fsp.quickstep.kernel_impl.ReThread")) : reThreadClass).getName(),"waitSlackTime","It took "+timeout+" ms for user threads to finish.");
        }
    }

    // {{{
    static void destroy()
    {
        // Marks every thread KILLED and empties the ring; a working thread finishes its task but
        // then leaves run's loop without being recycled.
        synchronized (sentinel) {                           // Grand Lock
            int n = 0;
            for (ReThread thread = sentinel.next; thread!=sentinel; thread = thread.next) {
                synchronized (thread) {
                    if (thread.state!=KILLED) {
                        // Idle pooled threads are only counted; any other live thread is logged,
                        // as a warning if it was WORKING.
                        if (thread.state==POOLED && pooledName.equals(thread.getName()))
                            n++;
                        else log.logp( thread.state==WORKING? Level.WARN : Level.DEBUG,
                            (reThreadClass==null ? (reThreadClass = loadClass("com.siemens.fsp.quickstep.kernel_impl.ReThread")) : reThreadClass).getName(),
                            "destroy","killing "+thread.getName()+" while "+stateName[thread.state]);
                        thread.state = KILLED;
                        thread.notifyAll();
                    }
                }
            }
            if (n>0) {
                log.logp( Level.INFO,(reThreadClass==null ? (reThreadClass = loadClass("com.siemens.fsp.quickstep.kernel_impl.ReThread")) : reThreadClass).getName(),"destroy",n+" pooled thread(s) killed");
            }
            // Resets the sentinel to the empty ring; the killed instances stay linked only to each
            // other.
            sentinel.next = sentinel; sentinel.prev = sentinel;
        }
    }
    // }}}
    
    // {{{
    static Class loadClass(String className) {
        Class theClass = null;
        try {
            // A missing class is rethrown as NoClassDefFoundError, so callers need no checked
            // exception handling.
            theClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return theClass;
    }
    // }}}
}
