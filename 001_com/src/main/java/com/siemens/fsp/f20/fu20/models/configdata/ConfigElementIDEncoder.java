package com.siemens.fsp.f20.fu20.models.configdata;

/**
 * This interface defines the contract for encoding a {@link ConfigElementID} into a long value.
 * <p>
 * The encoding depends on the metadata version.
 * </p>
 */
public interface ConfigElementIDEncoder {

    /**
     * Encodes the given ceid into the corresponding long value.
     *
     * @param ceid
     *            The ceid to encode, may be <code>null</code>.
     * @return The encoded long value.
     */
    long encode(ConfigElementID ceid);

    /**
     * Returns whether the CEID should be written for the specific ConfigElement.
     *
     * @param elt
     *            The element to check.
     * @return Whether the CEID should be written
     */
    boolean shouldWriteCeid(CeidSupported elt);
}
