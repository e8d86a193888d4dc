package com.siemens.fsp.epos.rpl_impl.resources;

import com.siemens.fsp.epos.tl.PmiType;

import java.io.File;

/**
 * Class implementing the {@link BDVResourcePathProvider}. This class encapsulates all knowledge about PMIs
 * and in particular what are the SCS paths for the respective PMI. The implementation differentiates only for
 * {@link PmiType#COMFORT_PMI}, for all other types the standard one is used. For all non-comfort types the method
 * {@link #setResourcePaths(com.siemens.fsp.epos.tl.PmiType)} determines automatically the Visualizer paths.
 * <h5>Provider paths structure</h5>
 * The embedded BDV panels paths are (please note all paths end with {@code /}):
 * <ul>
 * <li><strong>layoutPath</strong> : Path to the BDV resources, e.g. {@code embedded/<standard | comfort><strong>/layouts/</strong>}</li>
 * <li><strong>imagePath</strong> : Path to the BDV resources, e.g. {@code embedded/<standard | comfort><strong>/icons/</strong>}</li>
 * <li><strong>fontPath</strong> : Path to the BDV resources, e.g. {@code embedded/<standard | comfort><strong>/fonts/</strong>}</li>
 * <li><strong>transitionsPath</strong> : Path to the BDV resources, e.g. {@code embedded/<standard | comfort><strong>/transitions/</strong>}</li>
 * <li><strong>rawResourcesRootPath</strong> : Path to the raw resources,
 * which might be unpacked on the File System. e.g. {@code embedded/<strong>/</strong>}</li>
 * </ul>
 */
public class BDVResourcePaths implements BDVResourcePathProvider {

    /**
     * Relative location w/o any path segments
     */
    private static final String EMPTY_PATH = "";

    /**
     * The path separator
     */
    public static final String PATH_SEPARATOR = "/";

    /**
     * The path separator as a char representation
     */
    public static final char PATH_SEPARATOR_CHAR = '/';

    /**
     * Base of the embedded resources
     */
    public static final String EMBEDDED_PATH = "embedded";

    /**
     * Visualizer relative location
     */
    private static final String VISUALIZER_PATH = "visualizer";

    /**
     * Tool relative location
     */
    private static final String TOOL_PATH = "tool";

    /**
     * The (common) standard panel relative location
     */
    private static final String STANDARD_PATH = "standard";

    /**
     * The comfort panel relative location
     */
    private static final String COMFORT_PATH = "comfort";

    /**
     * Relative location for layout resources
     */
    private static final String LAYOUTS_PATH = "layouts";

    /**
     * Relative location for images (icons) resources
     */
    private static final String IMAGE_PATH = "icons";

    /**
     * Relative location for fonts resources
     */
    private static final String FONTS_PATH = "fonts";

    /**
     * Relative location for transition resources
     */
    private static final String TRANSITIONS_PATH = "transitions";

    /**
     * The relative path to the layout resources (comfort <em>or</em> standard). Defaults to simplify testing.
     */
    private String layoutPath = EMPTY_PATH;

    /**
     * The relative path to the image resources (comfort <em>or</em> standard). Defaults to simplify testing.
     */
    private String imagePath = EMPTY_PATH;

    /**
     * The relative path to the font resources (comfort <em>or</em> standard). Defaults to simplify testing.
     */
    private String fontPath = EMPTY_PATH;

    /**
     * The relative path to the transition resources (comfort <em>or</em> standard). Defaults to simplify testing.
     */
    private String transitionsPath = EMPTY_PATH;

    /**
     * The relative path to the only one possible set of layout resources used in the visualizer. It is always comfort
     * or in edge cases of system migration or testing common/standard.
     */
    private String visualizerLayoutPath = EMPTY_PATH;

    /**
     * The relative path to the only one possible set of image resources used in the visualizer. It is always comfort
     * or in edge cases of system migration or testing common/standard.
     */
    private String visualizerImagePath = EMPTY_PATH;

    /**
     * The relative path to the only one possible set of font resources used in the visualizer. It is always comfort
     * or in edge cases of system migration or testing common/standard.
     */
    private String visualizerFontPath = EMPTY_PATH;

    /**
     * The path to the root of the raw embedded resources exploded on the File System
     */
    private String rawResourcesRootPath = fixPathSeparators(EMBEDDED_PATH + PATH_SEPARATOR);

    /**
     * The path to the root of the tool binary resources
     */
    private String toolResourcesRootPath = fixPathSeparators(TOOL_PATH + PATH_SEPARATOR);

    /**
     * Whenever PMI type changes, then the paths needs to be refreshed.
     *
     * @param pmiType if other then {@link PmiType#COMFORT_PMI} then standard used.
     */
    public void setResourcePaths(PmiType pmiType) {
        // Any type other than COMFORT_PMI, including null, gets the standard paths.
        String pmiTypePath = PmiType.COMFORT_PMI.equals(pmiType) ? COMFORT_PATH : STANDARD_PATH;

        //Reuse the buffer, if not enough then the buffer's capacity is enlarged automatically
        StringBuffer buffer = new StringBuffer();

        //Layout path
        buffer.setLength(0);
        // With COMFORT_PMI this gives "embedded/comfort/layouts/"; otherwise
        // "embedded/standard/layouts/".
        buffer.append(EMBEDDED_PATH);
        buffer.append(PATH_SEPARATOR);
        buffer.append(pmiTypePath);
        buffer.append(PATH_SEPARATOR);
        buffer.append(LAYOUTS_PATH);
        buffer.append(PATH_SEPARATOR);
        // The setters pass each built path through fixPathSeparators, so every stored path ends
        // with "/".
        setLayoutPath(buffer.toString());

        //Image path
        buffer.setLength(0);
        buffer.append(EMBEDDED_PATH);
        buffer.append(PATH_SEPARATOR);
        buffer.append(pmiTypePath);
        buffer.append(PATH_SEPARATOR);
        buffer.append(IMAGE_PATH);
        buffer.append(PATH_SEPARATOR);
        setImagePath(buffer.toString());

        //Font path
        buffer.setLength(0);
        buffer.append(EMBEDDED_PATH);
        buffer.append(PATH_SEPARATOR);
        buffer.append(pmiTypePath);
        buffer.append(PATH_SEPARATOR);
        buffer.append(FONTS_PATH);
        buffer.append(PATH_SEPARATOR);
        setFontPath(buffer.toString());

        //Transition path
        buffer.setLength(0);
        buffer.append(EMBEDDED_PATH);
        buffer.append(PATH_SEPARATOR);
        buffer.append(pmiTypePath);
        buffer.append(PATH_SEPARATOR);
        buffer.append(TRANSITIONS_PATH);
        buffer.append(PATH_SEPARATOR);
        setTransitionsPath(buffer.toString());

        /*
         * The paths for the Visualizer are always the comfort ones unless the migration or edge case of standard
         * resources is proceeded
         */
        if (PmiType.COMFORT_PMI.equals(pmiType)) {
            // The visualizer paths must be read after the comfort paths above are set, since they
            // copy the values just stored.
            setVisualizerLayoutPath(getLayoutPath());
            setVisualizerImagePath(getImagePath());
            setVisualizerFontPath(getFontPath());
        } else {
            //Layout path for Visualizer
            buffer.setLength(0);
            // Non-comfort types get separate visualizer paths such as "visualizer/layouts/", not
            // under "embedded".
            buffer.append(VISUALIZER_PATH);
            buffer.append(PATH_SEPARATOR);
            buffer.append(LAYOUTS_PATH);
            buffer.append(PATH_SEPARATOR);
            setVisualizerLayoutPath(buffer.toString());

            //Image path for Visualizer
            buffer.setLength(0);
            buffer.append(VISUALIZER_PATH);
            buffer.append(PATH_SEPARATOR);
            buffer.append(IMAGE_PATH);
            buffer.append(PATH_SEPARATOR);
            setVisualizerImagePath(buffer.toString());

            //Font path for Visualizer
            buffer.setLength(0);
            buffer.append(VISUALIZER_PATH);
            buffer.append(PATH_SEPARATOR);
            buffer.append(FONTS_PATH);
            buffer.append(PATH_SEPARATOR);
            setVisualizerFontPath(buffer.toString());
        }
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.epos.rpl_impl.resources.BDVResourcePathProvider#getLayoutPath()
     */
    public String getLayoutPath() {
        // This is empty until setResourcePaths or setLayoutPath runs, so resource paths are then
        // just the bare name.
        return layoutPath;
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.epos.rpl_impl.resources.BDVResourcePathProvider#getImagePath()
     */
    public String getImagePath() {
        return imagePath;
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.epos.rpl_impl.resources.BDVResourcePathProvider#getFontPath()
     */
    public String getFontPath() {
        return fontPath;
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.epos.rpl_impl.resources.BDVResourcePathProvider#getTransitionsPath()
     */
    public String getTransitionsPath() {
        return transitionsPath;
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.epos.rpl_impl.resources.BDVResourcePathProvider#getRawResourcesRootPath()
     */
    public String getRawResourcesRootPath() {
        // The default is "embedded/", set when the object is built and not changed by
        // setResourcePaths.
        return rawResourcesRootPath;
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.epos.rpl_impl.resources.BDVResourcePathProvider#getToolResourcesRootPath()
     */
    public String getToolResourcesRootPath() {
        // The default is "tool/", set when the object is built and not changed by
        // setResourcePaths.
        return toolResourcesRootPath;
    }

    /**
     * @return the Visualizer layout path
     */
    public String getVisualizerLayoutPath() {
        return visualizerLayoutPath;
    }

    /**
     * @return the Visualizer image path
     */
    public String getVisualizerImagePath() {
        return visualizerImagePath;
    }

    /**
     * @return the Visualizer font path
     */
    public String getVisualizerFontPath() {
        return visualizerFontPath;
    }

    /**
     * Sets the layout path also translates it to SCS separator.
     *
     * @param layoutPath defined layout path
     */
    public void setLayoutPath(String layoutPath) {
        // A null or empty value is stored as "", not "/", so an unset path adds no prefix.
        this.layoutPath = fixPathSeparators(layoutPath);
    }

    /**
     * Sets the image path also translates it to SCS separator.
     *
     * @param imagePath defined image path
     */
    public void setImagePath(String imagePath) {
        this.imagePath = fixPathSeparators(imagePath);
    }

    /**
     * Sets the font path also translates it to SCS separator.
     *
     * @param fontPath defined font path
     */
    public void setFontPath(String fontPath) {
        this.fontPath = fixPathSeparators(fontPath);
    }

    /**
     * Sets the transitions path also translates it to SCS separator.
     *
     * @param transitionsPath defined transitions path
     */
    public void setTransitionsPath(String transitionsPath) {
        this.transitionsPath = fixPathSeparators(transitionsPath);
    }

    /**
     * Sets the Visualizer layout path also translates it to SCS separator.
     *
     * @param visualizerLayoutPath defined layout path
     */
    private void setVisualizerLayoutPath(String visualizerLayoutPath) {
        this.visualizerLayoutPath = fixPathSeparators(visualizerLayoutPath);
    }

    /**
     * Sets the Visualizer image path also translates it to SCS separator.
     *
     * @param visualizerImagePath defined Visualizer image path
     */
    private void setVisualizerImagePath(String visualizerImagePath) {
        this.visualizerImagePath = fixPathSeparators(visualizerImagePath);
    }

    /**
     * Sets the Visualizer font path also translates it to SCS separator.
     *
     * @param visualizerFontPath defined Visualizer font path
     */
    private void setVisualizerFontPath(String visualizerFontPath) {
        this.visualizerFontPath = fixPathSeparators(visualizerFontPath);
    }

    /**
     * Translates the separators to {@code /} and ensures that there is a slash at the end of the path
     *
     * @param path the path to fix, may be null
     * @return the fixed path, empty for a null or empty input
     */
    private String fixPathSeparators(String path) {
        String finalPath = EMPTY_PATH;
        // An empty path stays empty instead of becoming "/", which would turn names into absolute
        // paths.
        if (path != null && path.length() > 0) {
            //SCS Server path must always end on a separator path
            finalPath = path.replace(File.separatorChar, PATH_SEPARATOR_CHAR);
            // Checking first avoids a double separator, so "layouts/" stays as it is and "layouts"
            // becomes "layouts/".
            if (!finalPath.endsWith(PATH_SEPARATOR)) {
                finalPath = new StringBuffer().append(finalPath).append(PATH_SEPARATOR).toString();
            }
        }
        return finalPath;
    }
}
