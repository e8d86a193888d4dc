package com.siemens.fsp.epos.ds;

import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintStream;

/**
 *    Access to runtime configuration data.
 */
public abstract class DataStore implements Quicklet {

    /**
     * The logger stays null until setFactory runs. Only setFactory uses it.
     */
    private static Logger log = null;

    /** General static factory. */
    protected static DataStore factory = new NoDataStoreServerImpl();

    /** The package name used for this QuickLet. */
    public static final String PACKAGE_NAME = "com.siemens.fsp.f20.mdgen";

    /** {@inheritDoc} */
    @Override
	public Class getSpecification() {
        // The specification is always this abstract class, whatever implementation is installed.
        return DataStore.class;
    }

    /** Return a read-only runtime data access interface. */
    public static DataStoreAccess getDataStoreAccess() {
        // All static accessors read the factory at call time, so they follow a later setFactory.
        return factory.doGetDataStoreAccess();
    }

    /** Return a read-only access to the data store template. */
    public static DataStoreAccess getDataStoreTemplateAccess() {
        return factory.doGetDataStoreTemplateAccess();
    }

    /** Return a read-only access to the complete data store. */
    public static DataStoreAccess getDataStoreCompleteAccess() {
        return factory.doGetDataStoreCompleteAccess();
    }
    
    /** Return an interface for configuration management. */
    public static ConfigurationManager getConfigurationManager() {
        return factory.doGetConfigurationManager();
    }

    /** Return an interface for basic element management. */
    public static ElementServices getElementServices() {
        return factory.doGetElementServices();
    }

    /** Return the current runtime data store state. */
    public static ConfigurationState getConfigurationState() {
        return factory.doGetConfigurationState();
    }

    /** Return the current data store template state. */
    public static ConfigurationState getTemplateConfigurationState() {
        return factory.doGetTemplateConfigurationState();
    }

    /** Print the current runtime data store configuration
     *  into the printStream on one of the diagnosisKinds.
     *
     * @param diagnosisKind kind of diagnosis.
     */
    public static void printDiagnosis(PrintStream printStream, DiagnosisMatter diagnosisKind) {
        factory.doPrintDiagnosis(printStream, diagnosisKind);
    }

    /**
     * Insert task that will be called for all elements described in the taskSpecification
     * @param taskSpecification not <code>null</code>.
     * @return the watch object, <code>null</code> if the specification was rejected.
     */
    public static ElementWatch createElementWatch(ElementTask taskSpecification) {
        return factory.doCreateElementWatch(taskSpecification);
    }

    /**
     * Return a FileManager instance.
     * @return not null.
     */
    public static FileManager getFileManager() {
        return factory.doGetFileManager();
    }

    /** Set the global static factory. */
    protected static void setFactory(DataStore aFactory) {
        // The logger is fetched here, not at class load, so it exists before the debug check
        // below.
        log = Logging.getLogger(DataStore.class.getName());
        // Replaces the factory for every caller at once. The field is not synchronized or
        // volatile.
        factory = aFactory;

        if (log.isLoggable(Level.DEBUG)) {
            log.logp(Level.DEBUG,
                        DataStore.class.getName(),
                        "setFactory",
                        "DataStore is implemented by " + aFactory.getClass().getName());
        }
    }

    /** @see #getDataStoreAccess() */
    protected abstract DataStoreAccess doGetDataStoreAccess();

    /** @see #getDataStoreTemplateAccess() */
    protected abstract DataStoreAccess doGetDataStoreTemplateAccess();

    /** @see #getDataStoreCompleteAccess() */
    protected abstract DataStoreAccess doGetDataStoreCompleteAccess();

    /** @see #getConfigurationManager() */
    protected abstract ConfigurationManager doGetConfigurationManager();

    /** @see #getElementServices() */
    protected abstract ElementServices doGetElementServices();

    /** @see #getConfigurationState() */
    protected abstract ConfigurationState doGetConfigurationState();

    /** @see #getTemplateConfigurationState() */
    protected abstract ConfigurationState doGetTemplateConfigurationState();

    /** @see #printDiagnosis(PrintStream, DiagnosisMatter) */
    protected abstract void doPrintDiagnosis(PrintStream printStream, DiagnosisMatter diagnosisKind);

    /** @see #createElementWatch(ElementTask) */
    protected abstract ElementWatch doCreateElementWatch(ElementTask taskSpecification);

    /** @see #getFileManager() */
    protected abstract FileManager doGetFileManager();

}
