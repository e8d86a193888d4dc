package com.siemens.fsp.turia.device.serialization;

/**
 * Handed to the serialization services of the devices while a device list is written; the
 * serialization services define what they report to it.
 */
public interface SerializationCallback
{
}
