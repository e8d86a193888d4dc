/*
 * Wraps an item comparator executor as a Runnable, so a caller can run the comparison, for example
 * under a busy indicator, and read the outcome afterwards. Both constructors get the executor from
 * the comparator factory for the current model item. One compares that item with a configuration
 * file, the other with a source item and a collection of stations. run performs the executor as a
 * monitored job and, when the job status is OK, unpacks the first element of the executor's result
 * as the difference map. getResult and getStatus reflect a comparison only after run has returned.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.ui.adapters;

import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.DifferenceProcessor;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.ElementViewerProvider;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.Difference;
import com.siemens.fsp.f20.fu20.itemcomparator.executors.factory.AbstractItemComparatorExecutorFactory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;

@SuppressWarnings("all")
public class PerformComparatorHandler implements Runnable
{
    private Executor _ex;
    
    /**
     * Starts as an empty map and is replaced only after a successful run. Callers therefore get an
     * empty map, not null, when the job failed or never ran.
     */
    private Map<Object, List<Difference>> _comparatorResult = Collections.emptyMap();
    
    /**
     * Stays null until run receives a monitored job. A caller that skips run, or whose run gets no
     * job back, reads null here.
     */
    private IStatus _status = null;
    
    public PerformComparatorHandler(File configuration, ServerAuthentication auth,
            DifferenceProcessor differenceProcessorImpl,
            ElementViewerProvider elementViewerProviderImpl)
    {
        this._ex =
                AbstractItemComparatorExecutorFactory
                        .getFactory()
                        .getItemComparator(ModelHolder.getInstance().getBaseItem(), configuration, auth,
                                differenceProcessorImpl, elementViewerProviderImpl);
    }
    
    public PerformComparatorHandler(BaseItem source, Collection<ConfigElement> stations,
            ServerAuthentication auth, DifferenceProcessor differenceProcessorImpl,
            ElementViewerProvider elementViewerProviderImpl)
    {
        this._ex =
                AbstractItemComparatorExecutorFactory
                        .getFactory()
                        .getItemComparator(ModelHolder.getInstance().getBaseItem(), source, stations, auth,
                                differenceProcessorImpl, elementViewerProviderImpl);
    }
    
    public void run()
    {
        BaseMonitoredWork monitoredJob = null;
        
        try
        {
            // The job is performed synchronously, so its status and the executor result can be
            // read straight after. A null job leaves both fields unchanged.
            monitoredJob = UIUtils.syncPerformMonitoredExecutor(_ex, true, false);
            
            if (monitoredJob != null)
            {
                _status = monitoredJob.getStatus();
                
                if (_status.isOK())
                {
                    _comparatorResult = getComparatorResult(_ex.getResult());
                }
            }
            
        }
        catch (ExecutorException e)
        {
            // Checked executor failures are rethrown unchecked, because Runnable.run cannot
            // declare them.
            throw new RuntimeException(e);
        }
    }
    
    @SuppressWarnings("unchecked")
    private static Map<Object, List<Difference>> getComparatorResult(Collection<?> result)
    {
        Map<Object, List<Difference>> res = Collections.emptyMap();
        
        // Only the first element counts. A result of [map] yields that map. An empty result yields
        // the empty map, as does one whose first element is not a Map, such as [someString]. The
        // cast does not check the map's key and value types.
        if (!result.isEmpty())
        {
            Object object = result.iterator().next();
            
            if (object instanceof Map)
            {
                res = (Map<Object, List<Difference>>)object;
            }
        }
        
        return res;
    }
    
    public Map<Object, List<Difference>> getResult()
    {
        return this._comparatorResult;
    }
    
    public IStatus getStatus()
    {
        return _status;
    }
}
