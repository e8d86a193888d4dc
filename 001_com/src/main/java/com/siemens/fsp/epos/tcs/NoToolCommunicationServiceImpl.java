package com.siemens.fsp.epos.tcs;

/**
 * Dummy implementation of ToolCommunicationService which is used while the real implementation is not yet known.
 */
final class NoToolCommunicationServiceImpl extends ToolCommunicationService
{
    /** Dependency list. */
    private static final Class[] DEPENDENCIES = new Class[] {};

    /**
     * Detail message for <code>IllegalStateException</code>.
     */
    private static final String EXC_MESSAGE = "ToolCommunicationService not yet initialised"; //$NON-NLS-1$

    /** {@inheritDoc} */
    public Class[] dependsOn() {
        // The same empty array is shared by every call, so callers must not modify it.
        return DEPENDENCIES;
    }

    /** {@inheritDoc} */
    public void initQuicklet() {
        // Every lifecycle method throws, so this placeholder must never be registered as an active
        // quicklet.
        throw new IllegalStateException(EXC_MESSAGE);
    }

    /** {@inheritDoc} */
    public void startQuicklet() {
        throw new IllegalStateException(EXC_MESSAGE);
    }

    /** {@inheritDoc} */
    public void stopQuicklet() {
        throw new IllegalStateException(EXC_MESSAGE);
    }

    /** {@inheritDoc} */
    public void destroyQuicklet() {
        throw new IllegalStateException(EXC_MESSAGE);
    }
}
