/*
 * Interns root-path/detector pairs so that equal pairs share one BasePath instance while any
 * caller still holds it. getBasePath builds a candidate and looks it up in a static weak map by
 * value equality. If the cached instance is still alive it is returned; otherwise the candidate is
 * cached and returned.
 */
package com.siemens.fsp.f20.fu20.common.archive;

import de.schlichtherle.io.ArchiveDetector;
import de.schlichtherle.io.File;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.core.runtime.Assert;

public final class BasePath
{
    /**
     * Both key and value are weak: wrapping the value in a WeakReference keeps it from strongly
     * holding its own key, which would stop the entry from ever being cleared.
     */
    private static Map<BasePath, WeakReference<BasePath>> basePathsCache =
            new WeakHashMap<BasePath, WeakReference<BasePath>>(); 
        
    public final static BasePath getBasePath(File path, ArchiveDetector detector)
    {
        BasePath basePath = new BasePath(path, detector);
        BasePath resolvedPath = null;
        WeakReference<BasePath>  weakBasePath = basePathsCache.get(basePath);
        if (weakBasePath != null) resolvedPath = weakBasePath.get();
        // The result is null both when no entry exists and when the cached instance was collected.
        // Either way the candidate becomes the shared one, so equal arguments yield the same
        // object while the first result stays reachable.
        if (resolvedPath == null)
        {
            basePathsCache.put(basePath, new WeakReference<BasePath>(basePath));
            resolvedPath = basePath;
        }
        return resolvedPath;
    }
    
    private ArchiveDetector _detector = null;
    private File _rootPath = null;

    
    private BasePath(File rootPath, ArchiveDetector detector)
    {
        Assert.isNotNull(rootPath, "rootPath==null");
        Assert.isNotNull(detector, "detector==null");
        
        _rootPath = rootPath;
        _detector = detector;
    }
    
    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        boolean result = false;
        if (obj instanceof BasePath)
        {
            BasePath otherBasePath = (BasePath) obj;
            result = this.getRootPath().equals(otherBasePath.getRootPath())
                     && this.getDetector().equals(otherBasePath.getDetector());
        }
        return result;
    }

    public ArchiveDetector getDetector()
    {
        return _detector;
    }
    
    public File getRootPath()
    {
        return _rootPath;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((getDetector() == null) ? 0 : getDetector().hashCode());
        result = prime * result + ((getRootPath() == null) ? 0 : getRootPath().hashCode());
        return result;
    }
}
