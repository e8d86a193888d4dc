package com.siemens.fsp.epos.ds_impl;

import com.siemens.fsp.epos.ds.ChangeMode;
import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementChange;
import com.siemens.fsp.epos.ds.ElementTask;
import com.siemens.fsp.epos.ds.ElementWatch;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.TaskScheduler;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ElementWatchImpl implements ElementWatch
{
    private Logger log = Logging.getLogger(DataStore.class.getName());

    private boolean activate = true; 
   

    /**
     * Synchronized because notifications and readers may run on different threads; compound steps
     * also lock on this list.
     */
    private List elementChanges = Collections.synchronizedList(new ArrayList());
    private int index = 0;
    private ElementTask elementTask = null;


    ElementWatchImpl(ElementTask elTask)
    {
        if (elTask != null)
        {
            elementTask = elTask;
        }
        else
        {
            // The watch is still created; the missing task only shows up when a notification needs
            // to schedule it.
            log.logp(Level.ERROR, ElementWatch.class.getName(), "Constructor", "Passed ElemenTask is null");
        }
    }

    
    /**
     * Add a new DsElement object to this ElementWatch object
     * The specified DsElement object is added to be monitored.
     */
    public void addElement(DsElement element)
    {
        if(element != null)
        {
            element.addElementWatch(this);           
        }
        else
        {
            log.logp(Level.ERROR, ElementWatch.class.getName(), "addElement", "Passed DsElement is null");
        }
    }


    /**
     * Remove an DsElement object from this ElementWatch
     */
    public void removeElement(DsElement element)
    {
        if(element != null)
        {
            element.removeElementWatch(this);
        }
    }


    /** This method adds the ElementType, specified by the parameter elementTypeName, to this ElementWatch object. 
     Thus all the DsElement objects corresponding to this ElementType will be monitored. A series of calls to this 
     method can be made to add multiple ElementType to this ElementWatch. 
     */
    public void addElementType(String elementTypeName)
    {
        DataStoreAccessImpl dsa = (DataStoreAccessImpl) DataStore.getDataStoreAccess();
        dsa.addElementWatchToElementType(elementTypeName, this);
    }


    /** Remove the elementType from this ElementWatch */
    public void removeElementType(String elementTypeName)
    {
        DataStoreAccessImpl dsa = (DataStoreAccessImpl) DataStore.getDataStoreAccess();
        dsa.removeElementWatchFromElementType(elementTypeName, this);
    }


    /** Clears the collected changes and resets the iteration index used by getNextChange() */
    public void reset()
    {
        elementChanges.clear();
        index = 0;
    }


    /** Call this method to activate an ElementWatch object */
    public void activate()
    {
        activate = true;
    }


    /** Call this method to deactivate an ElementWatch object */
    public void deactivate()
    {
        activate = false;
    }


    /**
     * This method is used to get the next change as an object of type ElementChange, from a List of changes.
     * When all changes have been returned, the list is reset and null is returned.
     */
    public ElementChange getNextChange() 
    {
        synchronized (elementChanges) 
        {
            if (elementChanges.size() > index) 
            {
                ElementChange e = (ElementChange) elementChanges.get(index);
                index++;
                return e;
            }
            else
            {
                // Reaching the end clears all collected changes, so a second pass over the same
                // changes is not possible.
                reset();
                return null;
            }
        }
    }


    public ElementChange[] getChanges()
    {
        // Returns a snapshot and does not move the index used by getNextChange().
        ElementChange [] elementChangesArray = (ElementChange[]) elementChanges.toArray(new ElementChange[elementChanges.size()]);
        return elementChangesArray;
    }

    
    /**
     * Records a change of a monitored element while this ElementWatch is active
     */
    public void handleNotification(DsElement changedElement, ChangeMode changeMode) 
    {
        synchronized (elementChanges) 
        {
            if (activate) 
            {
                elementChanges.add(new ElementChangeImpl(changedElement, changeMode));

                // The task is scheduled only on the transition from empty to one change; later
                // changes wait to be read by that same run until reset empties the list.
                if (elementChanges.size() == 1) 
                {
                    //if the elementChanges array list was empty before adding new change object
                    //now we have to schedule the elementTask, which is defined in the constructor
                	TaskScheduler taskScheduler = Kernel.getTaskScheduler();
                	if(null != elementTask)
                	{
                		taskScheduler.schedule(elementTask);
                	}
                	else
                	{
                		log.logp(Level.ERROR, ElementWatch.class.getName(), "handleNotification", "Could not handle notification, because elementTask was not given in constructor of ElementWatchImpl (elementTask was null!)!");
                	}
                }
            }
        }


    }
}
