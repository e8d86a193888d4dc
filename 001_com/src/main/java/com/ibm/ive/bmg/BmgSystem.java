package com.ibm.ive.bmg;

import com.ibm.ive.bmg.incarnation.Incarnation;
import com.ibm.ive.bmg.incarnation.Residence;
import com.ibm.ive.bmg.incarnation.platformnative.linux.FrameBufferResidence;
import com.ibm.ive.bmg.incarnation.platformnative.linux.GlcdResidence;
import com.ibm.ive.bmg.incarnation.platformnative.linux.X11Residence;
import com.ibm.ive.bmg.incarnation.platformnative.swt.SwtResidence;
import com.ibm.ive.bmg.incarnation.platformnative.windows.WindowsResidence;
import com.ibm.ive.bmg.incarnation.remote.tcp.Client;
import com.ibm.ive.bmg.remote.Protocol;
import com.ibm.ive.bmg.remote.client.RemoteConection;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
 * This class manages the BMG system at the top
 * level.  It is responsible for initializing itself.
 */

public class BmgSystem {

	private static BmgEventQueue gEventQueue;
	private static BmgDeviceManager gDeviceManager;
	private static RemoteConection gRemoteConnection;

	private static Hashtable gProperties;
	private static boolean gStopEventLoop;
	private static Thread gEventLoopThread;
	private static boolean gInEventQueueReadAndDispatch;
	private static boolean gSlave;

	public static final String PROPERTY_APPLICATION_NAME = ".applicationName";
	public static final String PROPERTY_DISPLAY_NAME = ".displayName";
	public static final String PROPERTY_DISPLAY_WIDTH = ".displayWidth";
	public static final String PROPERTY_DISPLAY_HEIGHT = ".displayHeight";
	public static final String PROPERTY_QUEUE_SIZE = ".queueSize";
	public static final String PROPERTY_VERBOSE_LEVEL = ".verboseLevel";
	public static final String PROPERTY_ANTIALIASED_FONTS = ".antiAliasedFonts";
	public static final String PROPERTY_WARN_ON_RAM_RESOURCES = ".warnOnRamResources";
	public static final String PROPERTY_USE_DISPLAY_PALETTE_FOR_EFRMS = ".useDisplayPaletteForEfrms";
	public static final String PROPERTY_REMOTE_DEVICES = ".remoteDevices";

	private static Residence gDefaultResidence;

	private static IBmgThreadFactory gThreadFactory;
	
	static {

		/*
		 * Load the system properties first, so the rest of the
		 * initialization can use them.
		 */
		
		BmgSystem.gProperties = new Hashtable();
        // This must run before the residence selection below, which reads the "display" and
        // "remoteRenderer" properties.
        BmgSystem.loadSystemProperties();

		// Any Exception here becomes a BmgError thrown from class initialization, so the class
		// cannot be used afterwards.
		try {
			// instantiate the different BMG system singletons
			gDeviceManager = new BmgDeviceManager();
			
			// allocate a Residence
			String disp = getStringProperty("display");
			// A remote renderer takes priority over every local display choice.
			String rendererLoc = getStringProperty("remoteRenderer");
			
			if (null != rendererLoc) {
				// The value has the form "host:port" and is split at the first colon. For example,
				// "box:9000" gives host "box" and port 9000. A port that is not a number fails
				// initialization.
				int index = rendererLoc.indexOf(':',0);
				int port;
				if (index >= 0) {
					port = Integer.parseInt(rendererLoc.substring(index+1));
					rendererLoc = rendererLoc.substring(0, index);
					BmgSystem.gDefaultResidence = new Client(rendererLoc, port);
				} else {
					BmgSystem.gDefaultResidence = new Client(rendererLoc);
				}
			} else if ("swt".equalsIgnoreCase(disp) || "canvas".equalsIgnoreCase(disp)) {
				// use SWT
				BmgSystem.gDefaultResidence = new SwtResidence();
			} else {
				// get the os name
				String osname =  System.getProperty("os.name");
				if (osname.startsWith("Windows")) {
					// use windows
					BmgSystem.gDefaultResidence = new WindowsResidence();
				} else {
					// A writable GLCD device file selects the GLCD residence before X11 is tried.
					File f = new File(GlcdResidence._DefaultDevice);
					if (f.canWrite()) {
						// use GLCD
						BmgSystem.gDefaultResidence = new GlcdResidence();
					} else {
						try {
							// The framebuffer is used when the X11 native code cannot be linked.
							// UnsatisfiedLinkError is an Error, so the outer catch would not see
							// it.
							BmgSystem.gDefaultResidence = new X11Residence();
						} catch (UnsatisfiedLinkError ule) {
							BmgSystem.gDefaultResidence = new FrameBufferResidence();
						}
					}
				}
			}
						
		} catch (Exception e) {
			throw new BmgError("error creating default residence " + e);
		}
	}

	/**
	 * Starts the BMG system.  This method may only be called
	 * from one thread, and BMG methods must then be called
	 * from that same thread.
	 * 
	 * This delegates to {@link #start(String applicationName)}, passing null
	 * in as the application name.  In this case, the
	 * name is automatically generated from a message, the
	 * current date and the current time in milliseconds.
	 */
	public static void start() {
		start(null, null);
	}

	/**
	 * Starts the BMG system.  This method may only be called
	 * from one thread, and BMG methods must then be called
	 * from that same thread.
	 * 
	 * This delegates to {@link #start(String applicationName, IBmgThreadFactory factory)}, passing null
	 * as the second argument. 
	 * @param applicationName The application name of the application we are starting.
	 */
	public static void start(String applicationName) {
		start(applicationName, null);
	}

	/**
	 * Starts the BMG system.  This method may only be called
	 * from one thread, and BMG methods must then be called
	 * from that same thread.
	 * 
	 * @param applicationName The application name of the application we are starting.
	 * It is overridden by the application name property if that is set.
	 * If both are null, the name is generated from a message, the
	 * current date and the current time in milliseconds.
	 * @param factory The custom thread factory used when creating devices, 
	 * or null to use the default thread factory.
	 * @see IBmgThreadFactory
	 */
	public static void start(String applicationName, IBmgThreadFactory factory) {
		// The factory is stored before initialize, so getThreadFactory already returns it while
		// the residence and devices start.
		gThreadFactory = factory;
		// A configured application name property wins over the argument.
		String value = getStringProperty(PROPERTY_APPLICATION_NAME);
        if (value != null) {
            applicationName = value;
        } else if (applicationName == null) {
			// The generated name is the message, then the date, then ':' and the milliseconds.
			applicationName = BmgMsg.getString("BMG03b") + new Date() + ':' + System.currentTimeMillis();
        }
		setStringProperty(PROPERTY_APPLICATION_NAME, applicationName);

		// The properties are copied into parallel key and value arrays for the residence. The cast
		// holds because every setter stores String values.
		String[] keys = new String[gProperties.size()];
		String[] vals = new String[keys.length];
		int i = 0;
		for (Enumeration e = gProperties.keys(); e.hasMoreElements();) {
			keys[i] = (String)e.nextElement();
			vals[i] = (String)gProperties.get(keys[i]);
			i++;
		}

		getDefaultResidence().initialize(keys, vals, IBmgVersion.VERSION_MAJOR, IBmgVersion.VERSION_MINOR,factory);

		int queueSize = getIntProperty(PROPERTY_QUEUE_SIZE);
		// A queue size that is missing, not a number, or not positive falls back to 200 events.
		if (queueSize <= 0)
			queueSize = 200;
		gEventQueue = new BmgEventQueue(queueSize);

		gStopEventLoop = false;
		// This records the starting thread, which checkThread later compares against.
		gEventLoopThread = Thread.currentThread();
		
		String devices = getStringProperty(PROPERTY_REMOTE_DEVICES);
		if(devices != null) {
			InetAddress iNetAddress = null;
			// Port 8333 is used when remoteDevices has no ":port" part.
			int remoteDevicePort = Protocol.DEFAULT_PORT;
			int index = devices.indexOf(':');
			if(index != -1) {
				String portString = devices.substring(index+1);
				remoteDevicePort = Integer.parseInt(portString);
				devices = devices.substring(0, index);
			}
			try {
				iNetAddress = InetAddress.getByName(devices);
			} catch (UnknownHostException e) {
				// An unresolvable host falls back to the local host. If that also fails, the
				// address stays null and is passed on as is.
				try {
					iNetAddress = InetAddress.getLocalHost();
				} catch (UnknownHostException e1) {
				}
			}
			try {
				// Create a remote connection
				gRemoteConnection = new RemoteConection(iNetAddress, remoteDevicePort);
			} catch (IOException e2) {
				// A connection failure is only printed, and start still completes without remote
				// devices.
				e2.printStackTrace();
			}	
		}
	}

	/**
	 * Attempts to stop the BMG system.  This method
	 * may only be called from a thread once. A thread
	 * is only allowed to call BMG methods from one
	 * thread.  Also, it may not be called during
	 * the execution of the event loop by calling
	 * BmgSystem.eventQueueReadAndDispatch.  A check
	 * is done to ensure this.  This method checks to
	 * see that the thread calling this method is the
	 * same thread that set the property in this class.
	 * If the thread is not the correct thread then
	 * an exception is thrown.
	 */
	public static void stop() {
		// The residence is disposed before the checks below, so this happens even when stop then
		// throws.
		getDefaultResidence().dispose();

		if (gInEventQueueReadAndDispatch)
			throw new BmgError(BmgMsg.getString("BMG017"));
		// the following check is to ensure that the correct
		// thread is calling this method successfully.
		if (getEventQueue().externalQueue == null)
			checkThread();

		BmgDisplay[] displays = BmgDisplay.getAllDisplays();
		for (int i = 0; i < displays.length; i++) {
			displays[i].dispose();
		}

		try {
			gDeviceManager.stopDevices();
		} catch (InterruptedException e) {
			throw new BmgError(BmgMsg.getString("BMG03d", e));
		}
		gEventQueue.close();

		// After stop, the calling thread becomes the event loop thread.
		gEventLoopThread = Thread.currentThread();
	}

	static boolean eventQueueReadAndDispatch() {
		checkThread();
		try {
			// This flag lets stop refuse to run from inside a dispatched handler. The finally
			// block clears it even when dispatch throws.
			gInEventQueueReadAndDispatch = true;
			return gEventQueue.readAndDispatch();
		} finally {
			gInEventQueueReadAndDispatch = false;
		}
	}

	static boolean eventQueueSleep() {
		// this method must be invoked in the same thread that
		// processed the initial BmgSystem.start() command.
		checkThread();

		try {
			// An interrupt is reported as false, and the interrupted status is not restored.
			return gEventQueue.sleep();
		} catch (InterruptedException e) {
			return false;
		}
	}

	/**
	 * Wakes up the BMG Event Queue.
	 * This method can be called from any thread.
	 * 
	 * @see #eventQueueSleep()
	 */
	public static void eventQueueWake() {
		gEventQueue.wake();
	}
	
	/**
	 * Runs the BMG system event loop.  This method will not return until a
	 * call is made to stopEventLoop().  This method can only be called from
	 * the thread that called BmgSystem.start().  
	 * @exception BmgError if the current thread is not the same as the thread on 
	 * which the BMG system was started.
	 * @exception InterruptedException if the thread is interrupted while
	 * running the event loop
	 * @see #runEventLoop(IExternalEventQueue)
	 * @see #stopEventLoop()
	 */
	public static void runEventLoop() throws InterruptedException {
		runEventLoop(null);
	}

	/**
	 * Runs the BMG system event loop.  This method will not return until a
	 * call is made to stopEventLoop(). If <code>queue</code> is null, this method can only be called from
	 * the thread that called BmgSystem.start().  
	 * @exception BmgError if <code>queue</code> is null and the current thread is not the same as the thread on 
	 * which the BMG system was started.
	 * @exception InterruptedException if an external event queue has been used
	 * and the thread is interrupted while waiting on it
	 * @param queue The BMG client's event queue used to dispatch events with, or 
	 * null to use the default mode of handling events.
	 * @see #runEventLoop()
	 * @see #stopEventLoop() 
	 * 
	 */
	public static void runEventLoop(IExternalEventQueue queue)
		throws InterruptedException {
		if (queue != null) {
			// With an external queue, runOn drives dispatch and no thread check is done.
			getEventQueue().runOn(queue);
			return;
		} else {
			// ensure only the user who started the
			// system is the one that calls this method.
			checkThread();
	
			// The loop runs until stopEventLoop sets the flag. The null event posted there wakes a
			// blocked read so the flag is checked again.
			while (!gStopEventLoop) {
				eventQueueReadAndDispatch();
			}
		}
	}

	/**
	 * marks the event queue to Stop and wakes it if
	 * a call to eventQueueSleep() has been made.  This method 
	 * can be called from any thread.
	 * 
	 * Note: If <code>queue</code> has been set in {@link #runEventLoop(IExternalEventQueue queue)}, 
	 * then this method will block until the event queue has been closed
	 * via {@link BmgEventQueue#closeAndWait()}.
	 */
	public static void stopEventLoop() {
		// Repeated calls after a completed stop return at once.
		if (gStopEventLoop && gEventQueue.isClosed()) {
			return;
		}
		gStopEventLoop = true;
		if (getEventQueue().externalQueue != null) {
			getEventQueue().closeAndWait();
			return;
		}
		// A null event wakes readAndDispatch so the loop sees the stop flag.
		gEventQueue.postEvent(null);
	}

	/**
	 * returns the thread that the BMG event loop is being
	 * executed from.  This is the thread that last called
	 * start() or stop().
	 * @see BmgSystem#runEventLoop()
	 */
	public static Thread getEventLoopThread() {
		return gEventLoopThread;
	}

	/**
	 * Runs the code in the specified Runnable under
	 * control of the BMG event loop and waits until it
	 * has been run.
	 * @see #asyncExec(Runnable r)
	 */
	public static void syncExec(Runnable r) {
		// 1 marks a synchronous runnable event
		BmgRunnableEvent e = BmgRunnableEvent.create(1, r);
		// The lock is taken before posting. The handler's notifyAll needs the same lock, so it
		// cannot happen before wait() has started.
		synchronized (e.getSignal()) {
			getEventQueue().postEvent(e);
			try {
				// An interrupt is swallowed, so this can return before the runnable has finished.
				e.getSignal().wait();
			} catch (InterruptedException ex) {
			}
		}
	}

	/**
	 * Runs the code in the specified Runnable under
	 * control of the BMG event loop.
	 * @see #syncExec(Runnable r)
	 */
	public static void asyncExec(Runnable r) {
		// 2 marks an asynchronous runnable event
		BmgRunnableEvent e = BmgRunnableEvent.create(2, r);
		getEventQueue().postEvent(e);
	}

	private static void checkThread() {
		if (getEventLoopThread() == Thread.currentThread()) {
			return;
		} else {
			throw new BmgError(BmgMsg.getString("BMG018"));
		}
	}

	static IBmgEventListener getRunnableEventListener() {
		IBmgEventListener listener = new IBmgEventListener() {
			public void handleEvent(final BmgEvent e) {
				handleRunnableEvent((BmgRunnableEvent) e);
			}
		};
		return listener;
	}

	static void handleRunnableEvent(BmgRunnableEvent e) {
		// notifyAll is in finally, so a syncExec caller is released even when the runnable throws.
		synchronized (e.getSignal()) {
			try {
				e.getRunnable().run();
			} finally {
				e.getSignal().notifyAll();
			}
		}
	}
	/**
	 * @return Returns the gEventQueue.
	 */
	public static BmgEventQueue getEventQueue() {
		return gEventQueue;
	}

	/**
	 * @return Returns the gDeviceManager.
	 */
	static BmgDeviceManager getDeviceManager() {
		return gDeviceManager;
	}
	
	/**
	 * Send a control message to a device.
	 * @param deviceName the unique name for this device.
	 * @param controlData the control data to send as a control message.
	 * @return returns the control message response from the device or 
	 * null if there is no such device.
	 */
	public static String sendDeviceControlMessage(String deviceName, String controlData) {
		BmgSignal signal = new BmgSignal();
		BmgDevice device = gDeviceManager.getDeviceNamed(deviceName);
		if (device == null)
			return null;
		return device.control(signal, controlData);
	}
	
	/**
	 * accepts a stream that must be closed
	 * by the caller of this method.
	 * @param origin The location of the input stream, to be printed
	 * out if the warning message is to be printed.
	 * @return returns a byte array in memory or null.
	 */
	public static BmgOSMemory getInputStreamAsOSMemory(InputStream iStream, String origin) {
		// The stream is read to its end in 512-byte chunks. An IOException returns null and
		// discards any partial data.
		if (iStream == null)
			return null;
		byte[] buffer = new byte[512];
		ByteArrayOutputStream baoStream = new ByteArrayOutputStream();
		try {
			boolean done = false;
			while (!done) {
				int length = iStream.read(buffer);
				if (-1 == length) {
					done = true;
				} else {
					baoStream.write(buffer, 0, length);
				}
			}
		} catch (IOException e) {
			return null;
		}
		// The warning is printed for every copy into RAM while the property is set.
		if (BmgSystem.getBooleanProperty(".warnOnRamResources")) {
			System.out.println(BmgMsg.getString("BMG015", origin));
		}
		buffer = baoStream.toByteArray();
		// The OS memory is sized to the exact byte count, so an empty stream gives a zero-length
		// allocation.
		BmgOSMemory osm = BmgOSMemory.allocate(buffer.length);
		BmgOSMemory.arraycopy(buffer, 0, osm, 0, buffer.length);
		return osm;
	}
	
	/**
	 * Reads a class resource into OS memory.
	 * @param clazz the class used to look up the resource
	 * @param resourceName the name of the resource
	 * @return the resource contents, or null if it cannot be read
	 */
	 public static BmgOSMemory getResourceAsOSMemory(Class clazz, String resourceName) {
		// A missing resource gives null. This method closes the stream it opened, unlike
		// getInputStreamAsOSMemory.
		InputStream iStream = clazz.getResourceAsStream(resourceName);
		if (iStream == null)
			return null;
		BmgOSMemory osm = BmgSystem.getInputStreamAsOSMemory(iStream, resourceName);
		try {
			iStream.close();
		} catch (IOException e) {
			// Do Nothing, the best we can do
		}
		return osm;
	}
	 
	 public static BmgOSMemory getFileAsOSMemory(String fileName) {
		FileInputStream iStream = null;
		try {
			// A missing file returns null instead of throwing.
			iStream = new FileInputStream(fileName);
		} catch (FileNotFoundException e1) {
			return null;
		}
		if (iStream == null)
			return null;
		BmgOSMemory osm = BmgSystem.getInputStreamAsOSMemory(iStream, fileName);
		try {
			iStream.close();
		} catch (IOException e) {
			// Do Nothing, the best we can do
		}
		return osm;
	}
	
	/**
	 * Static method to load a library dynamically.
	 * @param name The name of the library to load.
    */
	public static void loadLibrary(String name) {

		BmgJclAdapter.loadLibrary(name);
	}

    /**
     * Copies the system properties starting with the BMG
     * prefix into the BMG properties.
     */
    private static void loadSystemProperties() {
        Properties properties = System.getProperties();
        for (Enumeration e = properties.keys(); e.hasMoreElements(); ) {
            String key = (String)e.nextElement();
            // For example, "com.ibm.ive.bmg.display" is stored as "display".
            if (key.startsWith("com.ibm.ive.bmg")) {
                // drops the prefix together with the following dot
                BmgSystem.setStringProperty(key.substring(16), properties.getProperty(key));
            }
        }
    }

    /**
     *  Set string System property associated with given key.
     *  Remove the property from the list if the value is null.
     *  @param key key name associated with this property.
     *  @param value value of this property.
     */
    static void setStringProperty(String key, String value) {
        // strips the leading dots from the key
        while (key.startsWith(".")) {key = key.substring(1);}

        // A null value removes the entry, so later reads return null.
        if (value == null) {
            gProperties.remove(key);
        } else {
            gProperties.put(key, value);
        }

        if (key.equals(PROPERTY_APPLICATION_NAME)) {
            gPropertyApplicationName = value;
        } else if (key.equals(PROPERTY_DISPLAY_NAME)) {
            gPropertyDisplayName = value;
        } else if (("." + key).equals(PROPERTY_QUEUE_SIZE)) {
            gPropertyQueueSize = getIntProperty(key);
        } else if (("." + key).equals(PROPERTY_ANTIALIASED_FONTS)) {
            gPropertyAntiAliasedFonts = getBooleanProperty(key);
        } else if (("." + key).equals(PROPERTY_WARN_ON_RAM_RESOURCES)) {
            gPropertyWarnOnRamResources = getBooleanProperty(key);
        } else if (("." + key).equals(PROPERTY_USE_DISPLAY_PALETTE_FOR_EFRMS)) {
            gPropertyUseDisplayPaletteForEfrms = getBooleanProperty(key);
        }
    }

    /**
     *  Set int System property associated with given key.
     *  @param key key name associated with this property.
     *  @param value value of this property.
     */
    static void setIntProperty(String key, int value) {
        // The value is stored as its decimal string, for example 200 becomes "200". The key is
        // stored unchanged, with no stripping of leading dots.
        gProperties.put(key, "" + value);

        if (key.equals(PROPERTY_DISPLAY_WIDTH)) {
            gPropertyDisplayWidth = value;
        } else if (key.equals(PROPERTY_DISPLAY_HEIGHT)) {
            gPropertyDisplayHeight = value;
        } else if (key.equals(PROPERTY_QUEUE_SIZE)) {
            gPropertyQueueSize = value;
        } else if (key.equals(PROPERTY_VERBOSE_LEVEL)) {
            gPropertyVerboseLevel = value;
        }
    }

    /**
     *  Set boolean System property associated with given key.
     *  @param key key name associated with this property.
     *  @param value value of this property.
     */
    static void setBooleanProperty(String key, boolean value) {
        // The value is stored as "TRUE" or "FALSE", which getBooleanProperty matches
        // case-insensitively.
        gProperties.put(key, value ? "TRUE" : "FALSE");

        if (key.equals(PROPERTY_ANTIALIASED_FONTS)) {
            gPropertyAntiAliasedFonts = value;
        } else if (key.equals(PROPERTY_WARN_ON_RAM_RESOURCES)) {
            gPropertyWarnOnRamResources = value;
        } else if (key.equals(PROPERTY_USE_DISPLAY_PALETTE_FOR_EFRMS)) {
            gPropertyUseDisplayPaletteForEfrms = value;
        }
    }

    /**
     * Returns the String value associated with
     * the given String name.
     * 
     * @param key key name associated with the property desired.
     * @return String value retrieved for the given property name or null 
     * if the property name does not exist.
     */
    public static String getStringProperty(String key) {
        // strips the leading dots from the key
        while (key.startsWith(".")) {key = key.substring(1);}

        if (key == PROPERTY_APPLICATION_NAME) {
            return gPropertyApplicationName;
        } else if (key == PROPERTY_DISPLAY_NAME) {
            return gPropertyDisplayName;
        } else {
            return (String)gProperties.get(key);
        }
    }

    /**
     * Returns the boolean value associated with
     * the given String name.
     * 
     * @param key key name associated with the property desired.
     * @return boolean value retrieved for the given property name or
     *  false if the property name does not exist.
     */
    public static boolean getBooleanProperty(String key) {
        // the cached values are only used for the interned key constants
        if (key == PROPERTY_ANTIALIASED_FONTS) {
            return gPropertyAntiAliasedFonts;
        } else if (key == PROPERTY_WARN_ON_RAM_RESOURCES) {
            return gPropertyWarnOnRamResources;
        } else if (key == PROPERTY_USE_DISPLAY_PALETTE_FOR_EFRMS) {
            return gPropertyUseDisplayPaletteForEfrms;
        } else {
            String val = getStringProperty(key);
            if (val == null)
                return false;
            // Any value other than "true", in any letter case, reads as false.
            return val.toUpperCase().equals("TRUE") ? true : false;
        }
    }

    /**
     * Returns the integer value associated with
     * the given String name.
     * 
     * @param key key name associated with the property desired.
     * @return integer value retrieved for the given property name.
     * or zero if the property name does not exist or is an invalid
     * number or is not a number.
     */
    public static int getIntProperty(String key) {
        // the cached values are only used for the interned key constants
        if (key == PROPERTY_DISPLAY_WIDTH) {
            return gPropertyDisplayWidth;
        } else if (key == PROPERTY_DISPLAY_HEIGHT) {
            return gPropertyDisplayHeight;
        } else if (key == PROPERTY_QUEUE_SIZE) {
            return gPropertyQueueSize;
        } else if (key == PROPERTY_VERBOSE_LEVEL) {
            return gPropertyVerboseLevel;
        } else {
            String val = getStringProperty(key);
            if (val == null)
                return 0;
            try {
                return Integer.parseInt(val);
            } catch (NumberFormatException e) {
                // A value that is not a number reads as 0, just like a missing one.
                return 0;
            }
        }
    }

    private static String[] gKeyNames = new String[] {
        PROPERTY_APPLICATION_NAME,
        PROPERTY_DISPLAY_NAME,
        PROPERTY_DISPLAY_WIDTH,
        PROPERTY_DISPLAY_HEIGHT,
        PROPERTY_QUEUE_SIZE,
        PROPERTY_VERBOSE_LEVEL,
        PROPERTY_ANTIALIASED_FONTS,
        PROPERTY_WARN_ON_RAM_RESOURCES,
        PROPERTY_USE_DISPLAY_PALETTE_FOR_EFRMS
        };
    private static String gPropertyApplicationName;
    private static String gPropertyDisplayName;
    private static int gPropertyDisplayWidth;
    private static int gPropertyDisplayHeight;
    private static int gPropertyQueueSize;
    private static int gPropertyVerboseLevel;
    private static boolean gPropertyAntiAliasedFonts;
    private static boolean gPropertyWarnOnRamResources;
    private static boolean gPropertyUseDisplayPaletteForEfrms;

	/**
	 * @return Returns the gSlave.
	 */
	public static boolean isSlave() {
		return gSlave;
	}
	/**
	 * @param slave The gSlave to set.
	 */
	public static void setSlave(boolean slave) {
		gSlave = slave;
	}
	
	/**
	 * Register a listener for receiving messages pertaining
	 * to a particular device.  The device name should be unique.
	 * @param deviceName The unique ID or name of the device.
	 * @param deviceListener The device listener being register.
	 */
	public static void registerDeviceListener(String deviceName, BmgDeviceListener deviceListener) {
		gDeviceManager.registerDeviceListener(deviceName, deviceListener);
	}
	
	/**
	 * Un-register a listener for receiving messages pertaining
	 * to a particular device.  The device name should be unique.
	 * @param deviceName The unique ID or name of the device.
	 * @param deviceListener The device listener being un-regsitered.
	 */
	public static void unregisterDeviceListener(String deviceName, BmgDeviceListener deviceListener) {
		gDeviceManager.unregisterDeviceListener(deviceName, deviceListener);
	}
	
	/**
	 * This method should only be called once, after BmgSystem.start()
	 * is invoked. 
	 */
	protected static void startDevices() {
		try {
			gDeviceManager.startDevices(getThreadFactory());
		} catch (InterruptedException e) {
			// An interrupt while starting devices is turned into a BmgError.
			throw new BmgError(BmgMsg.getString("BMG03c", e));
		}
	}

	/**
	 * For Internal use only.
	 */
	static Residence getDefaultResidence() {
		return gDefaultResidence;
	}
	
	public static boolean isBigEndian() {
		return BmgSystem.getDefaultResidence().isBigEndian();
	}
	
	protected static void register(BmgObject obj, com.ibm.ive.bmg.incarnation.Incarnation inc) {
		if (obj != null) {
			obj.addIncarnation(inc);
		}
	}
	
	protected static com.ibm.ive.bmg.incarnation.Incarnation getIncarnation(BmgObject obj, com.ibm.ive.bmg.incarnation.Residence res) {
		return obj.getCompatibleIncarnation(res);
	}

	protected static com.ibm.ive.bmg.incarnation.Residence _getNearestResidence(BmgObject obj) {
		return obj.getNearestResidence();
	}
	
	protected static ArrayList getOverlays(BmgDisplay obj) {
		ArrayList ret = new ArrayList();
		// Prioritized overlays come first, then normal ones. The result is a new list.
		ret.addAll(obj.fPrioritizedOverlays);
		ret.addAll(obj.fNormalOverlays.asArrayList());
		return ret;
	}
	
	protected static ArrayList getchildren(BmgOverlay ovl) {
		return ovl.fChildren.asArrayList();
	}
	
	protected static int getGcPixel(BmgGC gc) {
		return gc.getPixel();
	}
	
	protected static void updateTextMetrics(BmgTextMetrics metrics, int bx, int by, int width, int height, int front_1_x, int front_1_y, int front_2_x, int front_2_y, int back_1_x, int back_1_y, int back_2_x, int back_2_y) {
		metrics.update(bx, by, width, height, front_1_x, front_1_y, front_2_x, front_2_y, back_1_x, back_1_y, back_2_x, back_2_y);
	}
	
	protected static void notifyIncarnationCreation(BmgObject obj, com.ibm.ive.bmg.incarnation.Incarnation inc) {
		obj.notifyIncarnationCreation(inc);
	}

	protected BmgPalette getPalette(BmgImage img) {
		return img.fPalette;
	}
	
	public static IBmgThreadFactory getThreadFactory() {
		return gThreadFactory;
	}
}
