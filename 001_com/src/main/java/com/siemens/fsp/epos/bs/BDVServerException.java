package com.siemens.fsp.epos.bs;

/**
 * Exception that can occur during communication with the BDV server.
 */
public class BDVServerException extends Exception {

    /**
     * A fixed serialVersionUID keeps serialized exceptions compatible while the class's fields
     * stay the same.
     */
    private static final long serialVersionUID = 5676171005344728436L;

    public BDVServerException() {
    }

    public BDVServerException(String detailMessage) {
        super(detailMessage);
    }

}
