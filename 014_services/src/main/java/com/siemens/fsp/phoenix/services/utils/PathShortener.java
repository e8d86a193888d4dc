package com.siemens.fsp.phoenix.services.utils;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/***
 * Utility to intelligently minimize
 * (filler) characters used to represent a path to a file.
 */
public class PathShortener
{  
    /** Default filler */
    private static final String DOTS = "...";
    /** Maximum allowed path length */
    private static final int MAX_PATH_LENGTH = 70;
    
    private String _filler = DOTS;
    private int _maxPathLength = MAX_PATH_LENGTH;
    

    /**
     * Default constructor: 70 characters and "..." filler
     */
    public PathShortener()
    {
        // Default configuration: 70 characters and "..." filler
    }
    
    
    /***
     * Constructor
     * @param maxPathLength the allowed path length
     */
    public PathShortener(int maxPathLength)
    {
        _maxPathLength = maxPathLength;
    }
    
    /***
     * Constructor
     * @param maxPathLength the allowed path length
     * @param filler the character to use to ellipsize the path, default "..."
     */
    public PathShortener(int maxPathLength, String filler)
    {
        _maxPathLength = maxPathLength;
        _filler = filler;
    }
    
    
    public int getMaxPathLength()
    {
        return _maxPathLength;
    }

    public void setMaxPathLength(int maxPathLength)
    {
        this._maxPathLength = maxPathLength;
    }
    
    public String getFiller()
    {
        return _filler;
    }
    
    public void setFiller(String filler)
    {
        this._filler = filler;
    }

    /***
     * Shorten the passed path according to the
     * characteristics of this object
     * @param path filesystem path as a string
     * @return the string version to a maximum of _maxPathLength, including filler
     */
    public String shortenPath(String path)
    {
        String pathString = null;
        
        if (path != null)
        {
            // A null input yields null rather than an exception. Paths.get may throw
            // InvalidPathException for a string the file system cannot parse.
            pathString = shortenPath(Paths.get(path));
        }
        
        return pathString;
    }
    
    /**
     * Shorten the passed path according to the
     * characteristics of this object
     * @param path file system path
     * @return the string version to a maximum of _maxPathLength, including filler
     */
    public String shortenPath(Path path)
    {
        /*
         * Normal path output: T:\Accounting\2011\invoices\TaxReturn_8.2011.xls
         * Shortened:          T:\Accounting\...\invoices\TaxReturn_8.2011.xls
         *  1) /1/2/3/4/5/file
         *  5) /1/2
         *  4) /1/2/3
         *  3) /1/2/3/4
         *  2) /1/2/3/4/5
         *  2) -1/1 / file
         *  3) /1 / -2/file
         *  4) /1/2 / -3/file
         *  5) /1/2/3 / -4/file
         *  6) /1/2/3/4 / -5/file
         */
        
        if (path == null) {return null;}
        
        String pathString = path.toString();
        
        // A path that already fits, for example one of exactly 70 characters with the default
        // limit, is returned unchanged.
        if (pathString.length() <= _maxPathLength)
        {
            return pathString;
        }
        
        int fillerLength = _filler.length();
        
        // id the filename part of the path
        String filenameString = path.getFileName().toString();
        
        /* if the file name by itself is too long to fit in an
         * allowable string-length, truncate it to fit and return
         * in the form <filler>MyLongFilename
         */
        if (filenameString.length() > _maxPathLength)
        {
            // everything including the filler used
            return _filler 
                    + filenameString.substring(filenameString.length() - _maxPathLength - 1 + fillerLength);
        }
        // If there's insufficient room (less than 10 characters) for
        // any path, return the filename
        else if (filenameString.length() > _maxPathLength - 10)
        {
            // The file name fits, but it leaves fewer than 10 characters for directories, so only
            // the name is returned, with no filler.
            return filenameString;
        }
        
        // These are added for each path
        int separatorLength = File.separator.length();

        List<Path> refinedPathFront = null;
        List<Path> refinedPathBack = null;
        
        // The root counts as one extra element, in addition to the names.
        int nameCountPlusOne = path.getNameCount() + 1;
        int currentPathSize = 0;
        
        // Allocate 50% of the path to each side with a couple for outliers
        refinedPathFront = new ArrayList<>(nameCountPlusOne / 2 + 1);
        refinedPathBack = new ArrayList<>(nameCountPlusOne / 2 + 1);
        
        // j counts from the back, i counts forward
        for(int i = -1, j=nameCountPlusOne-2;
                i <= j; i++, j--) // quit when we're in the middle
        {
            Path nextPartBack = path.getName(j);
            Path nextPartFront = null;

            String nextPartBackString = nextPartBack.toString();
            
            /* don't forget the separator */
            if ((currentPathSize + separatorLength + 
                    nextPartBackString.length()) >= (_maxPathLength - fillerLength))
            {
                // give up, no space
                break;
            }
            // The back part is tried before the front part on each pass, so the file name is
            // always kept first. The size limit keeps room for the filler.
            refinedPathBack.add(nextPartBack);
            currentPathSize += nextPartBackString.length() + separatorLength;
            
            // When i equals j, the middle name is taken only by the back side so it is not added
            // twice. For a relative path the root is null and nothing is added at i == -1.
            if (i == -1) nextPartFront = path.getRoot();
            // add if there are two unused elements left (ex. 1/4, 1/2/4/5)
            else if (j != i) nextPartFront = path.getName(i);

            if (nextPartFront != null)
            {
                String nextPartFrontString = nextPartFront.toString();
                if ((currentPathSize + nextPartFrontString.length() +
                        separatorLength) >= (_maxPathLength - fillerLength))
                {
                    // give up, no space
                    break;
                }
                refinedPathFront.add(nextPartFront);
                currentPathSize += nextPartFrontString.length() + separatorLength;
            }
        }

        // Build the path
        // Put them back in order (back elements were collected in reverse)
        Collections.reverse(refinedPathBack);
        
        // construct it as a string
        StringBuilder pathStringBuilder = new StringBuilder();
        for(Path pathElement : refinedPathFront)
        {
            pathStringBuilder.append(pathElement.toString());

            // No separator after the root, otherwise ensure that a
            // separator is added to each element (before the ellipse)
            if (!(path.getRoot() != null && path.getRoot().equals(pathElement)))
            {
                pathStringBuilder.append(File.separator);
            }
        }
        // The filler always sits between the front and back parts, even when every name fitted and
        // nothing was actually dropped.
        pathStringBuilder.append(_filler);
        for(Path pathElement : refinedPathBack)
        {
            // Each back part is preceded by a separator, so the result has the form
            // front/.../back/file.
            pathStringBuilder.append(File.separator);
            pathStringBuilder.append(pathElement.toString());
        }
        return pathStringBuilder.toString();
    }
}
