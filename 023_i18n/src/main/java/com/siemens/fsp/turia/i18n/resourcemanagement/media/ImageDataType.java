package com.siemens.fsp.turia.i18n.resourcemanagement.media;

/**
 * Enum class which represents the type of the Object stored to a resource key
 */
public final class ImageDataType {

    /**
     * Plain int constants rather than a Java enum; the private constructor keeps the class from
     * being instantiated.
     */
    public static final int URL = 0;
    public static final int IMAGE = 1;
    public static final int IMAGE_DESCRIPTOR = 2;

    /**
     * Private Constructor, because I am an enum
     */
    private ImageDataType() {
    };
}
