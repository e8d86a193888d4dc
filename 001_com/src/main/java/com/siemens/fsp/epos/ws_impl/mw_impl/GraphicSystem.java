/*
 * Holds one shared graphic system instance that owns the current shell and answers registry, font
 * cache and image cache lookups through it. It also keeps a static log that falls back to a
 * NullLog. The three lookups return null until createShellFor has run.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.siemens.fsp.epos.ws.mw.IFontCache;
import com.siemens.fsp.epos.ws.mw.IImageCache;
import com.siemens.fsp.epos.ws.mw.ILog;
import com.siemens.fsp.epos.ws.mw.IRegistry;
import com.siemens.fsp.epos.ws.mw.IShell;
import com.siemens.fsp.epos.ws.mw.IShellClient;

public class GraphicSystem {
    protected static GraphicSystem singleton = new GraphicSystem();
    protected Shell fShell;
    static ILog fLog = new NullLog();
    
    /**
     * A null argument installs a fresh NullLog, so getLog does not hand back null after this call.
     */
    public static void setLog(ILog l) {
        if(l==null)
            fLog = new NullLog();
        else
            fLog = l;
    }
    public static ILog getLog() {
        return fLog;
    }

private GraphicSystem() {
	super();
}
/**
 * @return The default implementation of the graphic system
 */
public static GraphicSystem getDefault() {
	return singleton;
}
public IShell getShell() {
    return fShell;
}
/**
 * Creates a shell with the default implementation.
 * @param listener
 */
public IShell createShellFor(IShellClient listener) {
	// Replaces any earlier shell, so the lookups below then answer from the new one.
	fShell = new Shell(listener);
	return fShell;
}
public IRegistry getRegistry() {
    // GraphicObject.getRegistry casts this result, so it gets null before a shell exists.
    if(fShell==null)
        return null;
    return fShell.getRegistry();
}
public IFontCache getFontCache() {
    if(fShell==null)
        return null;
    return fShell.getFontCache();
}
public IImageCache getImageCache() {
    if(fShell==null)
        return null;
    return fShell.getImageCache();
}}
