package com.siemens.fsp.epos.rs_impl;

import com.siemens.fsp.epos.rs.CompletionState;
import com.siemens.fsp.epos.rs.Request;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * A collection of Request elements.
 *
 */
public final class RequestList extends LinkedList {

    private static final long serialVersionUID = 828633940131067278L;


    /**
     * Checks whether a request is already in the list.
     *
     * @param req Request
     * @return boolean true if this Request is already in the List
     * false otherwise
     */
    public boolean containsRequest(Request req) {
        // Requests match by request id, not by Request.equals. req and every element must have a
        // non-null request id. The loop runs over an array snapshot and stops at the first match.
        Object[] objects = this.toArray();
        boolean ret = false;
        for (int i = 0; i < objects.length && (!ret); i++) {
            if (((Request) objects[i]).getRequestId().equals(req.getRequestId())) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * This method returns all Requests with the CompletionState COMPLETED,
     * NEGATIVE or PARTIALLY.
     *
     * @return All finished Requests
     */
    public ArrayList getFinishedRequests() {
        Object[] objects = this.toArray();
        ArrayList requestList = new ArrayList();
        for (int j = 0; j < objects.length; j++) {
            // RUNNING and any other state not listed here are left out. The result is a new list,
            // so changing it does not change this one.
            if (((Request) objects[j]).getCompletionState() == CompletionState.COMPLETED
                    || ((Request) objects[j]).getCompletionState() == CompletionState.NEGATIVE
                    || ((Request) objects[j]).getCompletionState() == CompletionState.PARTIALLY) {
                requestList.add(objects[j]);
            }
        }
        return requestList;
    }

    /**
     * This method returns the index in this list of the first occurrence of the
     * specified element, or -1 if this list does not contain the element.
     *
     * @param o the element to search for.
     * @return the index in this list of the first occurrence of the specified element,
     * or -1 if this list does not contain the element
     */
    public int indexOf(Object o) {
        // This overrides LinkedList.indexOf to match by request id. A null argument gives -1 even
        // if the list holds null. Any other argument must be a Request, or the cast fails.
        int index = -1;
        if (o != null) {
            Object[] objects = this.toArray();
            for (int i = 0; i < objects.length; i++) {
                if (((Request) objects[i]).getRequestId().equals(((Request) o).getRequestId())) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }
}
