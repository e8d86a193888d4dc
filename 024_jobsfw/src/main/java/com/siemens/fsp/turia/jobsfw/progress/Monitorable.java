package com.siemens.fsp.turia.jobsfw.progress;

/**
 * Interface for monitoring work.
 */
public interface Monitorable
{
    /**
     * Sets the mode of a monitorable object.
     * 
     * @param mode The mode.
     */
    void setMode( Mode mode );

    /**
     * Gets the mode of a monitorable object.
     * 
     * @return The mode.
     */
    Mode getMode();

    /**
     * Gets the name of the work. It is overridden by the descendants.
     * 
     * @return The work name.
     */
    String getName();

    /**
     * Sets the state of a monitorable object for presentation purposes.
     * 
     * @param aState The state of the target monitorable object.
     */
    void setState( String aState );

    /**
     * Gets the state of a monitorable object for presentation purposes.
     * 
     * @return The state of the target monitorable object.
     */
    String getState();

    /**
     * Gets the size of a monitorable object / the progress of the object when it is finished.
     * 
     * @return The size of the target monitorable object.
     * @see #getReportedTicks()
     */
    int getTotalTicks();

    /**
     * Gets the work done of the object.
     * 
     * @return The number of worked ticks by the monitorable object.
     * @see #getTotalTicks()
     */
    int getReportedTicks();

    /**
     * Sets the progress ({@code progress} parameter) of the monitorable object.
     * 
     * @param progress The progress of the monitorable object.
     */
    void setProgress( int progress );

    /**
     * Gets the progress of a monitorable object as a percentage value in the range from 0 to 100.
     * If the progress supporter supports undefined progress, then the progress can be undefined
     * ({@link Activity#UNDEFINED_PROGRESS}).
     * 
     * @return The progress in percent [0,100], if the monitorable object contains totalTicks != 0;
     *         0 otherwise.
     * 
     * @see #getReportedTicks()
     */
    int getProgress();
}
