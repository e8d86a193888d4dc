package com.siemens.fsp.turia.communication.core.request;

/**
 * This marker interface is used to define the requiment that all artifacts, that can be sent over the {@link LowLevelPortAccessor} must implement the
 * interface {@link CommunicationArtifact}.
 *
 */
public interface CommunicationArtifact {
}
