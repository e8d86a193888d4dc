package com.siemens.fsp.f20.fu20.migration.model;

/**
 * This enum defines model categories. These categories can be assigned to a model, which could be handled by a entry of the
 * ModelProviderRegistry.
 */
public enum ModelCategory {
    /**
     * Hardware model
     */
    HARDWARE,
    /**
     * Detection model
     */
    DETECTION,
    /**
     * Control model
     */
    CONTROL,
    /**
     * PMI configuration model
     */
    PMI,
    /**
     * The network model
     */
    NETWORK
}
