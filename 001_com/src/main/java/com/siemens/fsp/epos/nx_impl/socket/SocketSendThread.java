/*
 * Runs an NXDatagramSocket's send loop on a kernel-managed QuickThread, which is created in the
 * constructor and launched by start.
 */
package com.siemens.fsp.epos.nx_impl.socket;

import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.QuickThread;

public class SocketSendThread implements Runnable {
  private NXDatagramSocket myNXSocket;
  private QuickThread sendThread;


    /**
     *
     * @param aNXSocket - the socket whose send loop the thread runs
     */
  public SocketSendThread(NXDatagramSocket aNXSocket) {
	 myNXSocket = aNXSocket;
    sendThread = Kernel.getThreadManager().newThread("NX_SocketSendThread",this);

  }

  public void run() {
		// The thread ends when runSend returns.
		myNXSocket.runSend();
  }

  public void start(){
  	sendThread.start();
  }


  public void interrupt() {
	sendThread.interrupt();
  }

  /**
   * Blocks the caller until runSend has returned.
   */
  public void join() throws InterruptedException {
	sendThread.join();
  }

}
