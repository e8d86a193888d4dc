package com.siemens.fsp.f20.fu20.visualizer;

/**
 * This interface defines the events which the visualizer may receive.
 */
public interface VisualizerStateListener {

    /**
     * Makes session with the visualizer an active one.
     */
    public  abstract void connected();
    
    /**
     * Makes session with the visualizer a not active one.
     * 
     * @param fromOtherSideEvent
     *            is true if the call comes from other side, otherwise it comes
     *            from this service side.
     */
    public abstract void disconnected(boolean fromOtherSideEvent);
    
    /**
     * Makes panel controlled.
     */
    public abstract void controled();
    
    /**
     * Makes panel not controlled.
     */
    public abstract void notcontroled();
    
}
