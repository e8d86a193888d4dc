package com.siemens.fsp.f20.fu20.core.executor.executors.factory;

/**
 * The Abstract Class for Executor factories.
 * 
 *
 */
public abstract class AbstractCommonExecutorFactory {

    /**
     * Gets the Executor Factory.
     * <p>
     * Make sure that method always returns the same instance of an Executor factory!
     * 
     * @return The Executor factory.
     */
    public static CommonExecutorFactory getFactory() {
        // The single-instance rule in the Javadoc holds because the call delegates to the lazily
        // created singleton in CommonExecutorFactoryImpl.
        return CommonExecutorFactoryImpl.getInstance();
    }

}
