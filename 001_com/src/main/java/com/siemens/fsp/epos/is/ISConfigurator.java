package com.siemens.fsp.epos.is;

/**
 * interface of the configurator of the IS class.
 *
 */
public interface ISConfigurator {

    /**
     * Set the host Id.
     *
     * @param hostId host ID
     */
    public void setHostId(int hostId);



    /**
     * Get the host ID.
     *
     * @return current host ID
     */
    public int getHostId();



    /**
     * Set end limit for local incidents.
     *
     * @param localEndLimit maximum number of local incidents.
     */
    public void setLocalIncidentsEndLimit(int localEndLimit);



    /**
     * Retrieves the maximum number of local incidents.
     *
     * @return number of local incidents.
     */
    public int getLocalIncidentsEndLimit();



    /**
     * Set end limit for replicated incidents.
     *
     * @param replEndLimit maximum number of replicated incidents.
     */
    public void setReplicatedIncidentsEndLimit(int replEndLimit);



    /**
     * Retrieves the maximum number of replicated incidents.
     *
     * @return number of replicated incidents.
     */
    public int getReplicatedIncidentsEndLimit();



    /**
     * Set end limit for gateway incidents.
     *
     * @param gwayEndLimit maximum number of gateway incidents.
     */
    public void setGatewayIncidentsEndLimit(int gwayEndLimit);



    /**
     * Retrieves the maximum number of gateway incidents.
     *
     * @return number of gateway incidents.
     */
    public int getGatewayIncidentsEndLimit();





    /**
     * Retrieves the maximum number of incidents that are visible to secondary hosts.
     *
     * @return incident end limit for secondary hosts.
     */
    public int getIncidentSeconadaryVisibilityLimit();


    /**
     * Get the name of the file containing the stored incidents.
     *  Return null or "" for inMemory-implementation without persistence.
     *
     * @return storage file name or null for InMemory-only
     */
    public String getStorageFileName();



    /**
     * Retrieves the maximum lock time during transactions. If a lock is held
     * continously for this amount transaction is canceled and all locks are removed.
     *
     * @return maximum transaction lock time in ms
     */
    public long getMaxTransactionLockTime();

}
