package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * Message which contains one value of a sensor device.
 *
 */
public interface SensorDataMessage extends Encodable {
    /**
     * Defines the sensor data value index.
     * @param viewIndex sensor data value index to set.
     */
    public void setSensorDataValueIndex(final SensorDataValueIndex viewIndex);

    /**
     * Gives the sensor data value index.
     * @return SensorDataValueIndex sensor data value index.
     */
    public SensorDataValueIndex getSensorDataValueIndex();

    /**
     * Defines the sensor data.
     * @param sensorDataValue sensor data message to set.
     */
    public void setMessage(final MessageText sensorDataValue);

    /**
     * Gives the sensor data message.
     * @return MessageText sensor data message.
     */
    public MessageText getMessage();


    /**
     * Encodes the message into a buffer.
     *
     * @param ed
     *            storing encoded message
     * @throws EncodeDataException
     *             if an error occurs in the encoding process
     */
    public void encode(final EncodeData ed) throws EncodeDataException;

}
