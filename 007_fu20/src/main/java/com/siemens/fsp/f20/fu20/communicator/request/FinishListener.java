/*
 * Callback for the end of a request, giving its success and any RequestException.
 */
package com.siemens.fsp.f20.fu20.communicator.request;

import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;

public interface FinishListener {

   void finished(boolean requestSuccessful, RequestException exception);
}
