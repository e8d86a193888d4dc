package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;

/**
 * Interface declaration for a report of the EPOS type library.
 *
 */
public interface Report extends Encodable {

    /**
     * Type identifiers for the report kinds, one per sub-interface below.
     */
    static final int ID_REPORT_INCIDENTS = 1;

    static final int ID_REPORT_ELEMENTS = 2;

    static final int ID_REPORT_ELEMENT_PROPERTIES = 3;

    static final int ID_REPORT_SENSOR_DATA = 4;

    static final int ID_REPORT_INSPECTION_DATA = 5;

    /**
     * Obtains the date and time when the report has been created.
     *
     * @return integer representation of the creating time in milliseconds
     */
    public long getDateTime();

    /**
     * Defines the date and time, when the report has been created.
     *
     * @param dateTime
     *            integer representation of the creating time in milliseconds
     */
    public void setDateTime(final long dateTime);

    /**
     * Obtains the title of the report object.
     *
     * @return report title as message object
     */
    public MessageText getTitle();

    /**
     * Defines the title of the report object.
     *
     * @param title
     *            report title as message object
     */
    public void setTitle(final MessageText title);

    /**
     * Obtains the element, which has been addressed by the report request.
     * @return addressed element as instance of the element info class
     */
    public EposElementInfo getAddressedElement();

    /**
     * Defines the element, which has been addressed by the report request.
     * @param addressedElement
     *            reference to the element information object to store
     */
    public void setAddressedElement(final EposElementInfo addressedElement);

    /**
     * Specifies whether the report object is incomplete.
     * @return {@code true} if and only if the report object is incomplete
     */
    public boolean isTruncated();

    /**
     * Obtains the total number of bytes required to transmit the report body.
     * @return total number of bytes required to transmit the report body
     */
    public int getTotalBodySize();
}
