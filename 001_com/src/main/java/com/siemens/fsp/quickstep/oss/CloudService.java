package com.siemens.fsp.quickstep.oss;

/**
 * Used for inquiries concerning the cloud connection.
 *
 */
public interface CloudService {

    /**
     * Check if the {@code Controller} is still connected to the cloud. 
     * 
     * If your quicklet allows the user to manipulate settings depending on a 
     * running connection to the cloud, you should obtain this information from
     * here.
     * 
     * @return {@code true} if the {@code Controller} is still connected to the 
     *              cloud, {@code false} if not or if this information cannot be 
     *              provided because the {@code Controller} is in management mode.
     */
    boolean isCloudConnected();
}
