package com.siemens.fsp.epos.is;

/**
 * Test, if an Incident's list of ConcernedHostsIds contains Host Ids that fulfill a particular condition.
 *
 */
public interface CausingHostsManager {

    /**
     * Test, if the list of ConcernedHostsIds of the Incident contains Host Ids that are in this ConcernedHostsManager's
     * HostsConfiguration.
     *
     * @param hostIds The list of ConcernedHostsIds of the Incident
     * @return true, if the list of ConcernedHostsIds of the Incident contains Host Ids that are in this
     *         ConcernedHostsManager's HostsConfiguration.
     */
    boolean matchesCausingHosts(int[] hostIds);
}
