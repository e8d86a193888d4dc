package com.ibm.ive.bmg;

import java.io.InputStream;

/**
 * Adapter for a CLDC class library, which has no buffered streams.
 */
class BmgJclAdapterCLDC extends BmgJclAdapterCore {

    /**
     * CLDC offers no BufferedInputStream, so the stream is handed back unwrapped.
     */
    InputStream implGetBufferedInputStream(InputStream is) {
        return is;
    }
}
