/*
 * Runs an NXDatagramSocket's receive loop on a kernel-managed QuickThread. The constructor creates
 * the thread but does not start it. start launches it, after which run hands control to
 * runReceive, and interrupt or isInterrupted act on that same thread.
 */
package com.siemens.fsp.epos.nx_impl.socket;

import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.QuickThread;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

public class SocketReceiveThread implements Runnable {
  private NXDatagramSocket myNXSocket;
  private Logger myLogger;

  private QuickThread myReceiverThread;


    /**
     *
     * @param aNXSocket - the socket where the thread reads from
     */
  public SocketReceiveThread(NXDatagramSocket aNXSocket) {
	 myNXSocket = aNXSocket;
	 myLogger = Logging.getLogger(NX.class.getName());
    // The thread is only created here; nothing runs until start is called.
    myReceiverThread =Kernel.getThreadManager().newThread("NX_SocketReceiveThread",this);

  }




  public void run() {
		 // The guard skips building the message when DEBUG is off. The message is logged once,
		 // when the thread begins, not for each packet.
		 if (myLogger.isLoggable(Level.DEBUG)) {
			myLogger.logp(Level.DEBUG,getClass().getName(), "run"," Data received in Socket: ");
		 }
		// The thread lives as long as runReceive does.
		myNXSocket.runReceive();
  }

  public void start(){

  	myReceiverThread.start();
  }


  public boolean isInterrupted() {
	return myReceiverThread.isInterrupted();
  }

  public void interrupt() {
	myReceiverThread.interrupt();
  }


}
