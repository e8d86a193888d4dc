package com.siemens.fsp.f20.fu20.mergelines.model.impl.processors;

/**
 * Provides the model processor used for merging lines.
 */
public abstract class MergeLinesModelProcessorFactory {

    /**
     *
     * @return MergeLinesModelProcessor object
     */
    public static MergeLinesModelProcessor getMigrationModelProcessor() {
        // Returns a new processor on every call, so each caller has to set the site and the model
        // provider on its own instance.
        return new MergeLinesModelHardwareProcessor();
    }
}
