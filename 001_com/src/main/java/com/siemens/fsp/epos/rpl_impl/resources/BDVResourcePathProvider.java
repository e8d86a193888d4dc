package com.siemens.fsp.epos.rpl_impl.resources;

/**
 * The file provides path resolution for subsystem paths. Its main goal is to provide path names independent from the
 * implementation. The general approach for all paths is that all BDV resources have paths without a starting
 * separator (no '..' sequences at the beginning), but with separator at the end of the path.
 * For details about the method' usage, read the individual method description.
 */
public interface BDVResourcePathProvider {

    /**
     * Returns the path for layout resources starting from unspecified directory path (does not exists).
     * The path starts from {@code embedded/<standard | comfort>/} for embedded panels subdirectory, e.g.
     * {@code embedded/comfort/layouts/}
     */
    String getLayoutPath();

    /**
     * Returns the path for layout image resources starting from unspecified directory path (does not exists).
     * The path starts from {@code embedded/<standard | comfort>/} for embedded panels subdirectory, e.g.
     * {@code embedded/comfort/icons/}
     */
    String getImagePath();

    /**
     * Returns the path for font resources starting from unspecified directory path (does not exists).
     * The path starts from {@code embedded/<standard | comfort>/} for embedded panels subdirectory, e.g.
     * {@code embedded/comfort/fonts/}
     */
    String getFontPath();

    /**
     * Returns the path for transition resources starting from unspecified directory path (does not exists).
     * The path starts from {@code embedded/<standard | comfort>/} for embedded panels subdirectory, e.g.
     * {@code embedded/comfort/transitions/}
     */
    String getTransitionsPath();

    /**
     * The path for the raw embedded resources
     */
    String getRawResourcesRootPath();

    /**
     * The path for the tool binary resources - used placing some binaries
     */
    String getToolResourcesRootPath();
}
