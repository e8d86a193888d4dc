package com.ibm.ive.bmg.image;

import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Input stream over image file data that can take back up to 8 bytes read ahead, so the file
 * formats can look at the signature before loading.
 */
public final class LEDataInputStream extends PushbackInputStream {

    public LEDataInputStream(InputStream in) {
        // At most 8 bytes can be unread at once; unreading more throws IOException.
        super(in, 8);
    }
}
