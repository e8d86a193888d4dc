/*
 * Chooses a monotonic timer backend when an instance is constructed. It tries to load the native
 * library until a load succeeds, tracking this in a static flag. If the library is loaded, it uses
 * the JNI implementation; otherwise it falls back to a system-clock version. Both interface
 * methods simply forward to the chosen backend.
 */
package com.siemens.fsp.quickstep.oss_impl;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.oss.MonotonicTimer;
import com.siemens.fsp.quickstep.oss.OSServiceException;

    /**
     * Uses the JNI monotonic timer if its library loads, otherwise falls back
     * to the system clock.
     */
    public class MonotonicTimerImpl implements MonotonicTimer
    {
        /**
         * Set once in the constructor; every call is delegated to it.
         */
        MonotonicTimer impl;

        /**
         * Shared by all instances: once it is true, later constructions skip loadLibrary, and
         * after a failure each new instance tries again.
         */
        static boolean libraryLoaded = false;

        static Class osServicesClass;

        /**
         * Package-private, so only code in this package can create instances.
         */
        MonotonicTimerImpl()
        {
            // The logger is local because it is used only for the load messages.
            final Logger log = Logging.getLogger((osServicesClass == null
                    ? (osServicesClass = classForName("com.siemens.fsp.quickstep.oss.OSServices"))
                    : osServicesClass).getName());

            if (!libraryLoaded)
            {
                try
                {
                    // The JVM maps the name to a platform file, e.g. libMonotonicTimerJNIImpl.so
                    // on Linux, and throws UnsatisfiedLinkError when it cannot load it.
                    System.loadLibrary("MonotonicTimerJNIImpl");
                    libraryLoaded = true;
                    log.logp(Level.DEBUG, getClass().getName(), "MonotonicTimerImpl",
                            "JNI monotonic timer support loaded");
                }
                catch (final UnsatisfiedLinkError e)
                {
                    // Leaving the flag false makes the next construction retry the load.
                    libraryLoaded = false;
                    log.logp(Level.WARN, getClass().getName(), "MonotonicTimerImpl",
                            "JNI monotonic timer support not available, using dummy support.");
                }
            }
            if (libraryLoaded)
            {
                impl = new MonotonicTimerJNIImpl();
            }
            else
            {
                // The fallback's isMonotonicTimerAvailable returns false, so callers can tell that
                // no true monotonic timer is in use.
                impl = new MonotonicTimerTestImpl();
            }
        }

        /*
         * (non-Javadoc)
         * @see com.siemens.fsp.quickstep.oss.MonotonicTimer#getMonotonicTimeInMillis()
         */
        public long getMonotonicTimeInMillis() throws OSServiceException
        {
            return impl.getMonotonicTimeInMillis();
        }

        /*
         * (non-Javadoc)
         * @see com.siemens.fsp.quickstep.oss.MonotonicTimer#isMonotonicTimerAvailable()
         */
        public boolean isMonotonicTimerAvailable()
        {
            return impl.isMonotonicTimerAvailable();
        }

        static Class classForName(final String className)
        {
            try
            {
                return Class.forName(className);
            }
            catch (final ClassNotFoundException e)
            {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
    }
