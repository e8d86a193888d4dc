/*
 * Supervision of remote configuration. Watch tasks are registered and unregistered in matching
 * pairs, either alone or together with a subscription task, and remoteConfigurationChanged reports
 * a change.
 */
package com.siemens.fsp.epos.rs;

import com.siemens.fsp.quickstep.kernel.Task;

public interface RemoteConfigurationSupervisionService {
    
    public abstract void registerSubscriptionWatchStates(final Task subscriptionTask, final Task watchTask);
    
    public abstract void unregisterSubscriptionWatchStates(final Task subscriptionTask, final Task watchTask);
    
    public abstract void registerRemoteConfigurationChangeWatch(final Task watchTask);
    
    public abstract void unregisterRemoteConfigurationChangeWatch(final Task watchTask);
    
    public abstract void remoteConfigurationChanged();
    
}
