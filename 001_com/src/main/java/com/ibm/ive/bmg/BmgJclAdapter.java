/*
 * Picks one platform-specific adapter once, when the class is initialized, and sends library
 * loading, stream buffering and thread naming through it. Each static forwarder delegates to that
 * single shared instance, so callers never choose a subclass themselves.
 */
package com.ibm.ive.bmg;

import java.io.InputStream;

abstract class BmgJclAdapter {
    private static BmgJclAdapter gJclAdapter;

    static {
        String jcl = System.getProperty("com.ibm.oti.configuration");
        // An unset property falls back to "max", which, like any value other than "cldc", selects
        // the core adapter.
        if (jcl == null) jcl="max";
        if (jcl.equals("cldc")) {
            gJclAdapter = new BmgJclAdapterCLDC();
        } else {
            gJclAdapter = new BmgJclAdapterCore();
        }
    }

    static void loadLibrary(String libName) {
        gJclAdapter.implLoadLibrary(libName);
    }
    static InputStream getBufferedInputStream(InputStream is) {
        return gJclAdapter.implGetBufferedInputStream(is);
    }
    static void setThreadName(Thread thread, String name) {
        gJclAdapter.implSetThreadName(thread, name);
    }

    abstract InputStream implGetBufferedInputStream(InputStream is);
    abstract void        implLoadLibrary(String libname);
    abstract void        implSetThreadName(Thread thread,String name);
    abstract InputStream implGetFileAsInputStream(String file);
}
