/*
 * Keeps the incidents that this port created, keyed by id in incidentList and counted in
 * usedIncidents, and mirrors every creation and removal in the shared IncidentMgt. Creation always
 * goes through createIncidentImpl, whether new or replicated from decoded data. Removal goes
 * through removeIncident or, while iterating, removeCurrentIncident, so the map, the counter and
 * the manager stay in step. resetIncidentIterator must be called before getNextIncident or
 * removeCurrentIncident, because those use the iterator field it sets. dispose removes every
 * incident and then detaches the port from the manager.
 */
package com.siemens.fsp.epos.is_impl;

import com.siemens.fsp.epos.is.ISDiagMode;
import com.siemens.fsp.epos.is.Incident;
import com.siemens.fsp.epos.is.IncidentChangeMode;
import com.siemens.fsp.epos.is.IncidentPublisherPort;
import com.siemens.fsp.epos.is.IncidentServer;
import com.siemens.fsp.epos.is.TooManyIncidentsException;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

//-----------------------------------------------------------------------------

//           class IncidentPublisherPortImpl
//-----------------------------------------------------------------------------

final public class IncidentPublisherPortImpl implements IncidentPublisherPort {

// class variables
private static Logger log = null;

// instance variables

/** Reference to global incident list */
private IncidentMgt    incidentMgt;

/** Number of used incidents */
private int            usedIncidents = 0;

/** List of used incidents */
private HashMap   incidentList = new HashMap();
/**
 * Iterates the map's values view. It is set only by resetIncidentIterator and is null until then.
 */
private Iterator       iterator       ;
/**
 * Holds the incident last returned by getNextIncident, and null once the iteration is exhausted or
 * reset.
 */
private Incident       currentIncident;
private String         name           ;

//-----------------------------------------------------------------------------

IncidentPublisherPortImpl (IncidentMgt theMgt) {
  // The logger is static and shared, so only the first instance to be built looks it up.
  if (log == null)
    log = Logging.getLogger (IncidentServer.class.getName());
  incidentMgt = theMgt;
}

//-----------------------------------------------------------------------------

public void dispose()
{
  IncidentServerImpl.assertWriteTransaction();
  // Values are copied into a separate list first, because removeIncident removes entries from
  // incidentList, and changing a HashMap while iterating its values view makes the iterator throw
  // ConcurrentModificationException.
  LinkedList list = new LinkedList();
  Iterator iter = incidentList.values().iterator();
  while (iter.hasNext())
    {
      Incident inc = (Incident) iter.next ();
      list.add (inc);
    }
  iter = list.iterator();
  while (iter.hasNext())
    {
      Incident inc = (Incident) iter.next();
      removeIncident (inc);
    }
  incidentList.clear();
  // The port unregisters itself and drops the manager reference, so methods that use incidentMgt
  // cannot be used on a disposed port.
  incidentMgt.removeIncidentPublisherPort(this);
  incidentMgt=null;
}

//-----------------------------------------------------------------------------

public Incident createIncident() throws TooManyIncidentsException {
  IncidentServerImpl.assertWriteTransaction();
  // The manager picks the next free id, and createIncidentImpl records the result in this port.
  return createIncidentImpl (incidentMgt.getNextValidIncidentID());
}

//-----------------------------------------------------------------------------

public Incident createIncident(int panelId) throws TooManyIncidentsException {
  IncidentServerImpl.assertWriteTransaction();
  return createIncidentImpl (incidentMgt.getNextValidIncidentID(panelId));
}

//-----------------------------------------------------------------------------

IncidentImpl createIncidentImpl (EposObjectId incidentID)
                                        throws TooManyIncidentsException {
// add incident to Mgt and own list
  IncidentImpl inc = incidentMgt.createIncident (this, incidentID);
  // The manager may return null, for example when it refuses the incident. In that case neither
  // the map nor the counter changes, and the caller gets null.
  if (inc != null) {
    incidentList.put (inc.getIdObject(), inc);
    usedIncidents++;
  }
  return inc;
}

//-----------------------------------------------------------------------------

public void removeIncident (Incident theIncident) {
  IncidentServerImpl.assertWriteTransaction();
  if (theIncident == null) {
    log.logp (Level.WARN, this.getClass().getName(),
              "removeIncident",
              "Port: " +getName() +"Incident parameter should be not null!");
    // A null argument is only logged as a warning; nothing is removed and no exception is thrown.
    return; // no try to remove further
  }
// remove in own list
  if (incidentList.remove (theIncident.getIncidentId()) != null) {
  // remove in Mgt list
    incidentMgt.removeIncident (theIncident);
    // The counter drops only when the map actually held the incident. Otherwise the error is
    // logged with an IllegalArgumentException attached as the cause, but nothing is thrown.
    usedIncidents--;
  }
  else {
    log.logp (Level.ERROR, this.getClass().getName(),
              "removeIncident",
              "Port: " +getName() +" incident should be in port list: "  +theIncident,
               new IllegalArgumentException("Incident already removed"));
  }
}


//-----------------------------------------------------------------------------

public void removeCurrentIncident() {
  // Removes the incident last returned by getNextIncident. The null check only logs a warning, and
  // removal goes on regardless.
  IncidentServerImpl.assertWriteTransaction();
  if (currentIncident == null) {
    log.logp (Level.WARN, this.getClass().getName(),
              "removeCurrentIncident",
              "Current incident should be not null!");
  }
  // remove in own list
  iterator.remove();
  // remove in Mgt list
  incidentMgt.removeIncident (currentIncident); // could be null
  usedIncidents--;
}

//-----------------------------------------------------------------------------

public void resetIncidentIterator() {
  IncidentServerImpl.assertTransaction();
  // Builds a new iterator over the current map values; an earlier iterator becomes invalid once
  // the map changes, so call this after any creation or removal.
  iterator = incidentList.values().iterator();
  currentIncident  = null;
}

//-----------------------------------------------------------------------------

public Incident getNextIncident() {
  // Returns null at the end of the iteration and clears currentIncident, so a following
  // removeCurrentIncident has nothing to remove.
  IncidentServerImpl.assertTransactionLightweighted();
  if (iterator.hasNext()) {
    currentIncident = (Incident)iterator.next();
    return currentIncident;
  }
  else {
    currentIncident = null;
    return null;
  }
}

//-----------------------------------------------------------------------------

public void setName (String theName) {
  IncidentServerImpl.assertWriteTransaction();
  name = theName;
}

//-----------------------------------------------------------------------------

public Incident replicateIncident (DecodeData codec)
                                        throws DecodeDataException,
                                               TooManyIncidentsException {
  // The decoded data is matched by id against this port's map, not against the manager's global
  // list.
  IncidentServerImpl.assertWriteTransaction();
// decode into a temporary incident to find the existing one by id
  IncidentImpl dummyIncident = new IncidentImpl (this, null);
  dummyIncident.decode (codec);
  IncidentImpl inc = getExistingIncident (dummyIncident.getIdObject());
  if (inc != null) {
    // An existing incident takes over the decoded values and is reported to the manager as
    // CHANGED.
    inc.setValues(dummyIncident);
    incidentMgt.addToChangedList (inc, IncidentChangeMode.CHANGED);
  }
  else { // new incident
    // An unknown id is created under the decoded id through createIncidentImpl, so the map and the
    // counter are updated. If the manager refuses, the method returns null.
    inc = createIncidentImpl (dummyIncident.getIncidentId());
    if (inc != null) {
      inc.setValues (dummyIncident);
    }
  }
  return inc;
}

//-----------------------------------------------------------------------------

void notifyIncidentChange (IncidentImpl inc) {
// only if in own list
  if (null != getExistingIncident (inc.getIdObject())) {
    // Only incidents held by this port are reported as CHANGED; an unknown incident is logged as
    // an error and nothing is thrown.
    incidentMgt.addToChangedList (inc, IncidentChangeMode.CHANGED);
  }
  else {
    log.logp (Level.ERROR, this.getClass().getName(),
              "notifyIncidentChange",
              "incident should be in all list: "  +inc,
               new IllegalArgumentException("Incident already removed"));
  }
}

//-----------------------------------------------------------------------------

IncidentImpl getExistingIncident (Object theId) {
  return (IncidentImpl) incidentList.get (theId);
}

//-----------------------------------------------------------------------------

public String toString() {
  // Returns the plain name, which is null until setName has been called.
  return name;
}

//-----------------------------------------------------------------------------

void printDiagnosis (PrintStream output, ISDiagMode mode) {
  // Prints the port name and the count of incidents it holds.
  output.println ("Name=" +name +", UsedIncidents=" +usedIncidents);
  if (mode == ISDiagMode.FULL_LIST) {
    ; // not yet
  }
}

//-----------------------------------------------------------------------------

public String getName() {
  IncidentServerImpl.assertTransactionLightweighted();
  return name;
}

//-----------------------------------------------------------------------------

public int getFreeGatewayIncidentsCount() {
  IncidentServerImpl.assertTransactionLightweighted();
  // The three free-count getters all delegate to the shared manager, so they report global figures
  // rather than figures for this port.
  return incidentMgt.getFreeGatewayIncidentsCount();
}

//-----------------------------------------------------------------------------

public int getFreeLocalIncidentsCount() {
  IncidentServerImpl.assertTransactionLightweighted();
  return incidentMgt.getFreeLocalIncidentsCount();
}

//-----------------------------------------------------------------------------

public int getFreeReplicatedIncidentsCount() {
  IncidentServerImpl.assertTransactionLightweighted();
  return incidentMgt.getFreeReplicatedIncidentsCount();
}
}
