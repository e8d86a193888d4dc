package com.siemens.fsp.epos.rpl_impl.handlers;

/**
 * Class that holds the keys for the custom handler header.
 */
public class HeaderFields {

    /**
     * Custom URLConnection header field. It is used in manner to ensure
     * connection and resource availability. The handlers of this package
     * always answer it with {@code true}.
     */
    public static final String CHECK_BY_CONNECT_HEADER_KEY = "check-by-connect";
}
