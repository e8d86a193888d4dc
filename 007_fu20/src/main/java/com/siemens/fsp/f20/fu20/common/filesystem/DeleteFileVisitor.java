/*
 * Used with Files.walkFileTree, deletes a whole tree: files as they are reached, then each
 * directory once all of its content has been visited.
 */
package com.siemens.fsp.f20.fu20.common.filesystem;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

/**
 * Deletes a file tree it walks: each file, then each directory once its content is gone.
 */
public class DeleteFileVisitor extends SimpleFileVisitor<Path>
{
    @Override
    public FileVisitResult visitFile(final Path file, final BasicFileAttributes attrs) throws IOException
    {
        // Files go first, so each directory is already empty when postVisitDirectory deletes it.
        Files.delete(file);
        return FileVisitResult.CONTINUE;
    }

    @Override
    public FileVisitResult postVisitDirectory(final Path dir, final IOException exc) throws IOException
    {
        // exc is non-null when listing this directory failed; rethrowing it ends the walk and
        // leaves the directory in place.
        if (exc != null)
        {
            throw exc;
        }
        // Fails with an IOException if anything is still left in the directory.
        Files.delete(dir);
        return FileVisitResult.CONTINUE;
    }
}
