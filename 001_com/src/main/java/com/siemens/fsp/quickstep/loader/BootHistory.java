package com.siemens.fsp.quickstep.loader;

import java.util.Date;
import java.util.List;

/**
 * Access to the boot history.
 */

public interface BootHistory {

    /**
     * BootState represents the state of a boot.
     * <ul>
     * <li><code>BOOTLOADER</code> Bootloader starts</li>
     * <li><code>LINUX_STARTS</code> Linux boots</li>
     * <li><code>LWD_STARTS</code> Linux Watchdog starts</li>
     * <li><code>JVM_STARTS</code> Java VM starts</li>
     * <li><code>LOADER_STARTS</code> QuickSTEP Loader starts</li>
     * <li><code>QUICKLETS_START</code> Quicklets are starting</li>
     * <li><code>APPLICATION_RUNS</code> Application is running</li>
     * <li><code>QUICKSTEP_ENDS</code> QuickSTEP is shutting down</li>
     * <li><code>JVM_ENDS</code> Java VM exits</li>
     * <li><code>LWD_ENDS</code> Linux Watchdog quits</li>
     * <li><code>LINUX_ENDS</code> Linux is shutting down</li>
     * </ul>
     */

    public static class BootState extends com.siemens.fsp.quickstep.types.Enum {

        /**
         * The int values number the states 1 to 11 in boot order, from bootloader start to Linux
         * shutdown. The strings are the texts shown for each state. The constructor is protected,
         * so subclasses can add further states.
         */
        protected BootState(String stringValue, int intValue) {
            super(stringValue, intValue);
        }

        /**
         * <em>"Bootloader starts"</em> The Bootloader was started by the system.
         */

        public static final BootState BOOTLOADER = new BootState("Bootloader starts", 1);

        /**
         * <em>"Linux boots"</em> Linux was started by the bootloader.
         */

        public static final BootState LINUX_STARTS = new BootState("Linux boots", 2);

        /**
         * <em>"Linux Watchdog starts"</em> Linux Watchdog was started by Linux.
         */

        public static final BootState LWD_STARTS = new BootState("Linux Watchdog starts", 3);

        /**
         * <em>"Java VM starts"</em> The JVM was started.
         */

        public static final BootState JVM_STARTS = new BootState("Java VM starts", 4);

        /**
         * <em>"QuickSTEP Loader starts"</em> The QuickSTEP Loader was started.
         */

        public static final BootState LOADER_STARTS = new BootState("QuickSTEP Loader starts", 5);

        /**
         * <em>"Quicklets are starting"</em> Quicklets are being started up.
         */

        public static final BootState QUICKLETS_START = new BootState("Quicklets are starting", 6);

        /** running */
        
        public static final BootState APPLICATION_RUNS = new BootState("Application is running", 7);

        /** shutting down */
        
        public static final BootState QUICKSTEP_ENDS = new BootState("QuickSTEP is shuting down", 8);

        /**
         * <em>"Java VM exits"</em> The JVM exits.
         */

        public static final BootState JVM_ENDS = new BootState("Java VM exits", 9);

        /**
         * <em>"Linux Watchdog quits"</em> Linux Watchdog closed.
         */

        public static final BootState LWD_ENDS = new BootState("Linux Watchdog quits", 10);

        /**
         * <em>"Linux is shuting down"</em> Linux shuts down.
         */

        public static final BootState LINUX_ENDS = new BootState("Linux is shuting down", 11);

    }

    /**
     * Adds a new boot state to the boot history.
     * @param bootState the state to be added
     */

    void addState(BootState bootState);

    /**
     * An entry of a boot history.
     */

    public interface Entry {

        /**
         * Returns the boot state of this <code>Entry</code>.
         * @return the state
         */

        public BootState getState();

        /**
         * Returns the date when the boot state of this <code>Entry</code> was reached.
         * @return the date
         */

        public Date getDate();

    }

    /**
     * Entries of the boot history.
     * @return entries of the boot history
     */

    List getEntries();

}
