package com.siemens.fsp.f20.fu20.migration.model;

/**
 * This enum defines different kind of use-cases for model merging
 */
public enum MigrationUseCaseType {
    /**
     * Default use-case.
     */
    DEFAULT,
    /**
     * Use-case for merging.
     */
    MERGE,
    /**
     * Use-case for creating new configuration.
     */
    CREATE
}
