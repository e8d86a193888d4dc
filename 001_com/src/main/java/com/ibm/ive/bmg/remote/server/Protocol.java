/*
 * Server side of the wire protocol: doNext reads one request frame from the client and writes the
 * reply, while the send methods and sendThreadEnd push unsolicited frames from device threads.
 * Every outgoing frame starts with SYNC and a type byte, followed by int or UTF fields. Each frame
 * is written under fWriteMutex, so frames from different threads never interleave. Reading is
 * serialized by the doNext monitor instead. Write failures in the send methods are dropped, while
 * those in the reply methods reach ApplicationProxy.run.
 */
package com.ibm.ive.bmg.remote.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Remote Graphics - This class forms the communication proxy of the
 * application. It gets commands by the application and sends events
 * back to the application.
 */
public class Protocol extends com.ibm.ive.bmg.remote.Protocol {


    /**
     * This lock is kept separate from the object monitor used by doNext, which may block in a
     * read; sharing that monitor would stop device threads from sending until the next request
     * arrived.
     */
    Object fWriteMutex = new Object();
    
    public Protocol(InputStream in, OutputStream out) {
        super(in, out);
    }

    protected void sendThreadEnd(int id) {
        try {
            synchronized (fWriteMutex) {
                    fOut.write(SYNC);
                    fOut.write(TYPE_END);
                    fOut.writeInt(id);
            }
        } catch (IOException e) {
        }
    }

    // serverside commands
    public void send(Signal s) {
        try {
            synchronized (fWriteMutex) {
                    fOut.write(SYNC);
                    fOut.write(TYPE_SIGNAL + s.getType()); // signal code: 0x20 plus the signal type
                    fOut.writeInt(s.getDevice().getId());
            }
        } catch (IOException e) {
        }
    }
    
    /**
     * The display id is never written; a frame carries only the action and the data specific to
     * its type.
     */
    public void send(Event e) {
        try {
            synchronized (fWriteMutex) {
                fOut.write(SYNC);
                // Each case adds its event type to TYPE_EVENT so the client can tell how many ints
                // follow: three for mouse, two for keyboard, one for system.
                switch (e.getType()) {
                    case Event.TYPE_MOUSE: 
                        fOut.write(TYPE_EVENT + Event.TYPE_MOUSE);
                        fOut.writeInt(e.getAction());
                        fOut.writeInt(((MouseEvent) e).getX());
                        fOut.writeInt(((MouseEvent) e).getY());
                        break;
                    case Event.TYPE_KEYBOARD:
                        fOut.write(TYPE_EVENT + Event.TYPE_KEYBOARD);
                        fOut.writeInt(e.getAction());
                        fOut.writeInt(((KeyboardEvent) e).getKey());
                        break;
                    case Event.TYPE_SYSTEM:
                        fOut.write(TYPE_EVENT + Event.TYPE_SYSTEM);
                        fOut.writeInt(e.getAction());
                        break;
                }
            }
        } catch (IOException ex) {
        }
    }
    
    private void describe(ApplicationProxy proxy) throws IOException {
        synchronized (fWriteMutex) {
            fOut.write(SYNC);
            fOut.write(ANSWER_CONNECT);
            fOut.writeInt(proxy.getDeviceCount());
            // Names go out in index order, so the client's n-th name belongs to device id n.
            for (int i = 0; i < proxy.getDeviceCount(); i++) {
                fOut.writeUTF(proxy.get(i).getName());
            }
        }
    }    
    
    private void answer(int id, String answer) throws IOException {
        synchronized (fWriteMutex) {
            fOut.write(SYNC);
            // A null result, whether it comes from the device or from an unknown id, yields
            // ANSWER_NULL with the id and no string.
            if (answer != null) {
                fOut.write(ANSWER_CMD);
                fOut.writeInt(id);
                fOut.writeUTF(answer);
            } else {
                fOut.write(ANSWER_NULL);
                fOut.writeInt(id);
            }
        }
    }
    
    /**
     * This frame also carries success: start and stop results, including ERROR_SUCCESS, are sent
     * as error frames.
     */
    private void error(int id, int code) throws IOException {
        synchronized (fWriteMutex) {
            fOut.write(SYNC);
            fOut.write(ANSWER_ERROR);
            fOut.writeInt(id);
            fOut.writeInt(code);
        }
    }

    public synchronized void doNext(ApplicationProxy proxy) throws IOException {
        // A failed sync ends the session, because the exception leaves ApplicationProxy.run.
        if (!sync())
            throw new IOException("Out of sync!");
        int type = fIn.read();
        switch (type) {
            case CONNECT: // hello
                int major = fIn.read();
                int minor = fIn.read();
                // Only the major number must match. A client with the same major number and any
                // minor number still connects.
                if (major != MAJOR_VERSION) {
                    proxy.log("Client wants protocol " +
                    		"version " + 
                    		major + "." +
                    		minor + ", we provide " +
                    		"version " + 
                    		MAJOR_VERSION +
                    		"." + MINOR_VERSION);
                    // protocol version mismatch
                    error(0, ERROR_PROTOCOL_VERSION);
                    // The error frame is written before throwing, so the client learns the cause
                    // before the session ends.
                    throw new IOException("Protocol Error");
                }
                String application = fIn.readUTF();
                proxy.connected(application);
                describe(proxy);
                break;
            case START: // start device
                int id = fIn.readInt();
                int prio = fIn.readInt();
                error(id, proxy.start(id, prio));
                break;
            case STOP: // stop device
                id = fIn.readInt();
                error(id, proxy.stop(id));
                break;
            case CMD: // command
                id = fIn.readInt();
                String cmd = fIn.readUTF();
                String result = proxy.cmd(id, cmd);
                answer(id, result);
                break;
            // An unknown type does not end the session; the next doNext call must find SYNC again
            // before reading on.
            default:
                // unknown command
                error(0, ERROR_UNKNOWN_COMMAND);
                proxy.log("Unknown command " + type + " received.");
        }
    }
    
}
