/*
 * Callback that writes a request's arguments to the outgoing stream.
 */
package com.ibm.ive.bmg.incarnation.remote;

import java.io.DataOutputStream;
import java.io.IOException;

public interface Marshaller {
	void marshal(int function, DataOutputStream stream) throws IOException;
}
