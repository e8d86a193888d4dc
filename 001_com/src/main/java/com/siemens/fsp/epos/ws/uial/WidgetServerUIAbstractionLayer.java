package com.siemens.fsp.epos.ws.uial;

import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.loader.QuickletException;

/**
 * The class <code>WidgetServerUIAbstractionLayer</code> is the aggregation point for the
 * graphical abstraction layer and the hardware UI access.
 */
public abstract class WidgetServerUIAbstractionLayer implements Quicklet {

    private static WidgetServerUIAbstractionLayer factory;

    /**
     * Holds a single instance for the whole process; a later call replaces the earlier one.
     */
    protected static void setFactory(final WidgetServerUIAbstractionLayer anyFactory) {
        factory = anyFactory;
    }

    /**
     * Gets the factory set by an implementation, or null if none has been set.
     * @return The current WidgetServerUIAbstractionLayer instance.
     */
    public static WidgetServerUIAbstractionLayer getWidgetServerUIAbstractionLayer() {
        // Returns null until an implementation has called setFactory.
        return factory;
    }

    /**
     * Gets the underpinning graphical sub-system.
     * @return The underpinning graphical sub-system.
     */
    public abstract GraphicalSystem getGraphicalSystem();

    /**
     * Gets the underpinning hardware service sub-system.
     * @return The underpinning hardware service sub-system.
     */
    public abstract HardwareService getHardwareService();

    /**
     * Turns a missing class into an error rather than a checked exception, so callers need no try
     * block.
     */
    static Class loadClass(final String name) {
        try {
            return Class.forName(name);
        } catch (final ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Cached on first use by getSpecification; package visible and not synchronized, so two
     * threads may both load it, which gives the same class.
     */
    static Class specificationClass;

    /**
     * Every implementation reports this abstract class as its specification, loaded by name once
     * and then reused.
     */
    public Class getSpecification() {
        return WidgetServerUIAbstractionLayer.specificationClass != null ? WidgetServerUIAbstractionLayer.specificationClass
            : (WidgetServerUIAbstractionLayer.specificationClass = loadClass("com.siemens.fsp.epos.ws.uial.WidgetServerUIAbstractionLayer"));
    }

    /**
     * Returns an empty array, so this quicklet declares no dependencies.
     */
    public Class[] dependsOn() {
        return new Class[] {};
    }

    public abstract void initQuicklet() throws QuickletException;

    public abstract void destroyQuicklet() throws QuickletException;

    public abstract void stopQuicklet() throws QuickletException;

    public abstract void startQuicklet() throws QuickletException;

}
