package com.siemens.fsp.epos.tcs;

import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.loader.QuickletException;

/**
 * ToolCommunicationService (TCS).
 * Abstract quicklet specification of the tool communication service.
 */
public abstract class ToolCommunicationService
 implements Quicklet {

    /**
     * Filled on the first getSpecification call and then reused. Subclasses therefore report the
     * abstract specification class, not their own.
     */
    static Class toolCommunicationServiceClass;

    /**
     * Implementation to identify this Quicklet.
     * 
     * @see com.siemens.fsp.quickstep.loader.Quicklet#getSpecification()
     */
    public Class getSpecification() {
        // This is a lazy, unsynchronised cache; a race only repeats the same lookup.
        return toolCommunicationServiceClass == null ? (toolCommunicationServiceClass =
         classForName("com.siemens.fsp.epos.tcs.ToolCommunicationService")) : toolCommunicationServiceClass;
    }
    /**
     * Loads the class with the given name, turning a {@link ClassNotFoundException}
     * into a {@link NoClassDefFoundError}.
     *
     * @param classname Class to find.
     * @return Class object found.
     */
    static Class classForName(String classname) {
        try {
            return Class.forName(classname);
        } catch (ClassNotFoundException ecnf) {
            // The checked exception becomes an Error, so a missing specification class fails the
            // caller and is not reported through QuickletException.
            throw new NoClassDefFoundError(ecnf.getMessage());
        }
    }
    /**
     * The <b>destroyQuicklet</b> method destroys the quicklet.
     * 
     * @throws QuickletException if an error occours during destroying.
     */
    public abstract void destroyQuicklet() throws QuickletException;

    /**
     * The <b>stopQuicklet</b> method stops the quicklet.
     * 
     * @throws QuickletException if an error occours during stoping.
     */
    public abstract void stopQuicklet() throws QuickletException;

    /**
     * The <b>startQuicklet</b> method starts the quicklet.
     * 
     * @throws QuickletException if an error occours during starting.
     */
    public abstract void startQuicklet() throws QuickletException;

    /**
     * The <b>initQuicklet</b> method initializes the quicklet.
     * 
     * @throws QuickletException if an error occours during intialisations.
     */
    public abstract void initQuicklet() throws QuickletException;

    /**
     * Returns an array of Classes, which ToolCommunicationService depends on.
     * 
     * @return Class[] in which the Class Objects are stored.
     */
    public abstract Class[] dependsOn();
}
