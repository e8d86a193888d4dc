/*
 * Stands for one server-side device: control, run and stop forward to the shared Protocol with
 * this device's id, and signals holds its pending requests.
 */
package com.ibm.ive.bmg.remote.client;

import com.ibm.ive.bmg.BmgSignal;
import com.ibm.ive.bmg.devices.PlatformDevice;

import java.io.IOException;

public class RemoteDevice extends PlatformDevice {

	Protocol fProtocol;

	String name;

	BmgSignal[] signals = new BmgSignal[3];

	int fId;

	private int fDefaultPrio = 5;

	boolean fRunning = false;

	RemoteDevice(Protocol protocol, String name, int id) {
		this.name = name;
		fProtocol = protocol;
		fId = id;
		register();
	}

	/**
	 * Returns null both when the server answered with no result and when the request failed.
	 */
	public String control(BmgSignal signal, String command) {
		try {
			return fProtocol.command(fId, command, signal);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public String getName() {
		return name;
	}

	public void run(BmgSignal signal) {

		synchronized (this) {
			// Set before start, so an end frame that arrives right after the request cannot be
			// overwritten, which would leave run waiting forever.
			fRunning = true;
		}
		try {
			fProtocol.start(fId, fDefaultPrio, signal);
		} catch (IOException e) {
			e.printStackTrace();
		}

		synchronized (this) {
			while (fRunning) {
				try {
					wait();
				} catch (InterruptedException e) {
				}
			}
		}
	}

	public void stop(BmgSignal signal) {
		try {
			fProtocol.stop(fId, signal);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
