/*
 * Implements the class-library hooks of BmgJclAdapter with the standard Java calls: it buffers a
 * stream, loads a native library, names a thread and opens a file.
 */
package com.ibm.ive.bmg;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Adapter for a full class library.
 */
class BmgJclAdapterCore extends BmgJclAdapter {

    InputStream implGetBufferedInputStream(InputStream is) {
        return new BufferedInputStream(is);
    }

    void implLoadLibrary(String libname) {
        System.loadLibrary(libname);
    }

    void implSetThreadName(Thread thread, String name) {
        thread.setName(name);
    }

    InputStream implGetFileAsInputStream(String file) {
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
