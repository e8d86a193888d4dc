/*
 * Client side of the remote protocol: callers send connect, start, stop and command requests,
 * while a reader thread started in the constructor runs doNext and stores the answers. Only one
 * request is in flight at a time: each request method waits until outstanding is -1, claims it,
 * sets fError to -1, writes its frame and waits for the reader to set fError, then endRequest
 * frees the slot. Each RemoteDevice keeps signal slots 0 for start, 1 for stop and 2 for command,
 * which the reader fires and clears.
 */
package com.ibm.ive.bmg.remote.client;

import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgEvent;
import com.ibm.ive.bmg.BmgKeyboardEvent;
import com.ibm.ive.bmg.BmgMouseEvent;
import com.ibm.ive.bmg.BmgSignal;
import com.ibm.ive.bmg.BmgSystemEvent;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

public class Protocol extends com.ibm.ive.bmg.remote.Protocol {

	/**
	 * Request ID that is awaiting its answer, or -1 when none is; connect and command answers are
	 * accepted only for the matching ID.
	 */
	private int outstanding = -1;

	/**
	 * Holds -1 while a request waits for its answer; any other value is the answer's error code
	 * and releases the waiting caller.
	 */
	private int fError;

	private String fResult;

	private BmgDisplay fDisplay;

	private RemoteConection fCon;

	public Protocol(InputStream in, OutputStream out, RemoteConection con) {
		super(in, out);
		fCon = con;
		Thread runner = new Thread("Protocol thread") {
			public void run() {
				try {
					// Runs until any exception, for example end of stream, ends the reader;
					// a caller still waiting is then woken with an error.
					while (true)
						doNext();
				} catch (Exception e) {
					e.printStackTrace();
					synchronized (Protocol.this) {
						// fError is -1 only while a request is waiting, so a failure while idle
						// leaves it as it was.
						if (fError == -1) {
							fError = ERROR_UNEXPECTED_ANSWER;
						}
						Protocol.this.notifyAll();
					}
				}
			}
		};
		runner.start();
	}

	public synchronized void connect(String application) throws IOException {

		// Wait for outstanding requests
		while (outstanding != -1) {
			try {
				wait();
			} catch (InterruptedException e) {
			}
		}

		fError = -1;

		outstanding = CONNECT;

		fOut.write(SYNC);

		fOut.write(CONNECT);

		fOut.write(MAJOR_VERSION);

		fOut.write(MINOR_VERSION);

		// A null application name is sent as an empty string; writeUTF prefixes the text with a
		// two-byte length.
		fOut.writeUTF(application == null ? "" : application);

		// wait for answer
		while (fError == -1) {
			try {
				wait();
			} catch (InterruptedException e) {
			}
		}

		endRequest();

		if (fError != ERROR_SUCCESS) {
			throw new IOException("Connect error: " + fError);
		}
	}

	public synchronized void start(int id, int prio, BmgSignal signal)
			throws IOException {

		// Wait for outstanding requests
		while (outstanding != -1) {
			try {
				wait();
			} catch (InterruptedException e) {
			}
		}

		outstanding = START;
		fError = -1;

		// Looks up by array index, so fRemoteDevices must already be filled by a successful
		// connect.
		RemoteDevice dev = fCon.fRemoteDevices[id];

		// Only one start may await its signal per device; the request slot is freed before
		// throwing so other callers are not blocked.
		if (dev.signals[0] != null) {
			endRequest();
			throw new IOException("Start request already committed");
		}

		dev.signals[0] = signal;

		fOut.write(SYNC);
		fOut.write(START);
		fOut.writeInt(id);
		fOut.writeInt(prio);

		// wait for answer
		while (fError == -1) {
			try {
				wait();
			} catch (InterruptedException e) {
			}
		}

		endRequest();
		if (fError != ERROR_SUCCESS) {
			throw new IOException("Error starting " + dev.name + ": " + fError);
		}
	}

	public synchronized void stop(int id, BmgSignal signal) throws IOException {

		// Wait for outstanding requests
		while (outstanding != -1) {
			try {
				wait();
			} catch (InterruptedException e) {
			}
		}

		outstanding = STOP;

		fError = -1;

		RemoteDevice dev = fCon.fRemoteDevices[id];

		if (dev.signals[1] != null) {
			endRequest();
			throw new IOException("Stop request already committed");
		}

		dev.signals[1] = signal;

		fOut.write(SYNC);

		fOut.write(STOP);

		fOut.writeInt(id);

		// wait for answer
		while (fError == -1) {
			try {
				wait();
			} catch (InterruptedException e) {
			}
		}

		endRequest();
		if (fError != ERROR_SUCCESS) {
			throw new IOException("Error stopping " + dev.name + ": " + fError);
		}
	}

	public synchronized String command(int id, String command, BmgSignal signal)
			throws IOException {

		// The loop below also waits until the reader has fired and cleared the previous command's
		// signal, since a device has a single command slot.
		RemoteDevice dev = fCon.fRemoteDevices[id];

		while (outstanding != -1 || dev.signals[2] != null) {
			try {
				wait();
			} catch (InterruptedException e) {
			}
		}

		outstanding = CMD;

		fError = -1;

		dev.signals[2] = signal;

		fOut.write(SYNC);

		fOut.write(CMD);

		fOut.writeInt(id);

		fOut.writeUTF(command);

		// wait for answer
		while (fError == -1) {
			try {
				wait();
			} catch (InterruptedException e) {
			}
		}

		endRequest();
		if (fError != ERROR_SUCCESS) {
			// Cleared on failure, otherwise the next command on this device would wait until a
			// signal frame cleared the slot.
			dev.signals[2] = null;
			throw new IOException("Error sending command to " + dev.name + ": "
					+ fError);
		}

		return fResult;
	}

	/**
	 * Marks the request as done and wakes the callers waiting to send theirs. The caller holds the
	 * lock.
	 */
	private void endRequest() {
		outstanding = -1;
		notifyAll();
	}

	private RemoteDevice device(int id) throws IOException {
		RemoteDevice[] devices = fCon.fRemoteDevices;
		if (devices == null || id < 0 || id >= devices.length) {
			throw new IOException("Unknown device id: " + id);
		}
		return devices[id];
	}

	public void doNext() throws IOException {

		if (!sync()) {
			throw new IOException("Out of sync!");
		}

		// The lock is taken only after sync returns, so request methods can still lock this object
		// and send while the reader blocks waiting for the next frame.
		synchronized (this) {
			int type = fIn.read();
			// The bits are tested in the order signal, event, end, so a byte with several of them
			// set is handled by the first match; answer IDs have none set and reach the switch.
			if ((type & TYPE_SIGNAL) != 0) {
				// The low two bits pick the slot: 0x22 fires the command signal, while 0x23 gives
				// 3 and is rejected as out of range.
				int signalType = type & 0x3;
				int id = fIn.readInt();
				RemoteDevice dev = device(id);
				if (signalType >= dev.signals.length
						|| dev.signals[signalType] == null) {
					throw new IOException("unexpected signal " + signalType
							+ " for " + dev.name);
				}
				dev.signals[signalType].signal();
				dev.signals[signalType] = null;
				notifyAll();
			} else if ((type & TYPE_EVENT) != 0) {

				int eventType = type & 0x7;

				switch (eventType) {
				case BmgEvent.TYPE_MOUSE: // touchscreen / mouse event
					int action = fIn.readInt();
					fIn.readInt(); // back (unused)
					int x = fIn.readInt();
					int y = fIn.readInt();
					postEvent(BmgMouseEvent.create(fDisplay, action, x, y));
					break;
				case BmgEvent.TYPE_KEYBOARD: // keyboard event
					action = fIn.readInt();
					int key = fIn.readInt();
					postEvent(BmgKeyboardEvent.create(fDisplay, action, key));
					break;
				case BmgEvent.TYPE_SYSTEM: // system event
					action = fIn.readInt();
					postEvent(new BmgSystemEvent(fDisplay, action));
					break;
				default:
					throw new IOException("unknown event type " + eventType);
				}
			} else if ((type & TYPE_END) != 0) {

				int id = fIn.readInt();
				RemoteDevice dev = device(id);

				// Sets fRunning under the device's own lock and notifies it, which releases
				// RemoteDevice.run from its wait.
				synchronized (dev) {
					dev.fRunning = false;
					dev.notify();
				}
			} else {
				switch (type) {
				case ANSWER_CONNECT:
					if (outstanding == CONNECT) {
						int devCount = fIn.readInt();

						if (devCount < 0) {
							throw new IOException("Invalid device count: "
									+ devCount);
						}

						Vector devices = new Vector();

						for (int i = 0; i < devCount; i++) {
							// Each device's id is its index in the list, which device(id) and the
							// request methods rely on.
							devices.addElement(new RemoteDevice(this,
									fIn.readUTF(), i));
						}

						RemoteDevice[] remoteDevices = new RemoteDevice[devices
								.size()];
						devices.copyInto(remoteDevices);
						fCon.fRemoteDevices = remoteDevices;

						fError = ERROR_SUCCESS;
					} else {
						fError = ERROR_UNEXPECTED_ANSWER;
					}

					notifyAll();
					break;
				case ANSWER_CMD:
					if (outstanding == CMD) {
						fIn.readInt(); // discarding id
						fResult = fIn.readUTF();
						fError = ERROR_SUCCESS;
					} else {
						fError = ERROR_UNEXPECTED_ANSWER;
					}

					notifyAll();
					break;

				case ANSWER_NULL:
					if (outstanding == CMD) {
						fIn.readInt(); // discarding id
						fResult = null;
						fError = ERROR_SUCCESS;
					} else {
						fError = ERROR_UNEXPECTED_ANSWER;
					}

					notifyAll();
					break;

				case ANSWER_ERROR:
					if (outstanding == -1) {
						throw new IOException("got an answer without request");
					}
					fIn.readInt(); // Discarding id
					fError = fIn.readInt();

					notifyAll();
					break;
				default:
					throw new IOException("Unknown message ID: " + type);
				}
			}
		}
	}
}
