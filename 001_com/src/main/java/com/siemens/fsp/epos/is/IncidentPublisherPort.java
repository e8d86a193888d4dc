package com.siemens.fsp.epos.is;

import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;

/**
 * Represents the publishing operation functionality for incidents. Thus the user may change incidents
 * transactionally.
 *
 */
public interface IncidentPublisherPort {


    /**
     * Creates a new incident. The incident ID of a locally created incident contains the
     * host ID of the local host and a unique index.
     *
     * @return created incident
     * @exception TooManyIncidentsException thrown if the maximum number of incidents is exceeded
     */
    public Incident createIncident() throws TooManyIncidentsException;

    /**
     * Creates a new incident for the given source.
     *
     * @param sourceId identify the source of the incident
     * @return created incident
     * @exception TooManyIncidentsException thrown if the maximum number of incidents is exceeded
     */
    public Incident createIncident(int sourceId)
                    throws TooManyIncidentsException;

    /**
     * Removes a single incident from this port's incident container.
     *
     * @param removeIncident incident to remove
     */
    public void removeIncident (Incident removeIncident);

    /**
     * Allows the removal of one single incident during getNextIncident calls. The incident
     * last delivered by getNextIncident is marked to be deleted.
     */
    public void removeCurrentIncident();


    /**
     * Returns the amount of local incidents that can be additionally added.
     *
     * @return number of free local incidents
     */
    public int getFreeLocalIncidentsCount();

    /**
     * Returns the amount of replicated incidents that can be additionally added.
     *
     * @return number of free replicated incidents
     */
    public int getFreeReplicatedIncidentsCount();


    /**
     * Returns the amount of gateway incidents that can be additionally added.
     *
     * @return number of free Gateway incidents
     */
    public int getFreeGatewayIncidentsCount();


    /**
     * Resets the incident iterator to provide a new begin of the enumeration.
     */
    public void resetIncidentIterator();

    /**
     * Retrieves the next incident in the port's incident container.
     * For removing the current incident use removeIncident(Incident) or removeCurrentIncident().
     * @return next incident
     */
    public Incident getNextIncident();

    /**
     * Creates a replicated incident from the given decoded data.
     *
     * @param decoder decoder with the incident data
     * @return the new incident
     * @exception TooManyIncidentsException - in case there are no free resources
     * @exception DecodeDataException - if the data cannot be decoded
     */
    public Incident replicateIncident (DecodeData decoder)
                    throws TooManyIncidentsException, DecodeDataException;


    /**
     * Releases all resources within the hand of this object.
     */
    public void dispose();
    
    
    /**
     * A name for debugging purposes can be set here.
     */
    public void setName(String name);

}
