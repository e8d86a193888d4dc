/*
 * Contract for decoding one incoming message of a given command.
 */
package com.ibm.ive.bmg.incarnation.remote;

import java.io.DataInputStream;
import java.io.IOException;

public interface Unmarshaller {
	void unmarshal(int command, DataInputStream in) throws IOException;
}
