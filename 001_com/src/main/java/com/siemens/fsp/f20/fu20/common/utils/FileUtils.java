package com.siemens.fsp.f20.fu20.common.utils;

import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * File helpers: copying, deleting, moving and unzipping, and the conversion between files and
 * percent-encoded URLs.
 */
public final class FileUtils
{
    private static final Log LOGGER = LogFactory.getLog(FileUtils.class);

    private FileUtils()
    {
    }

    /**
     * Copies a file; an existing target is replaced.
     * @param source the file to copy
     * @param target the copy
     * @throws IOException if the file cannot be copied
     */
    public static void copyFile(final File source, final File target) throws IOException
    {
        // The absolute form gives even a bare relative name a parent directory to create. Only a
        // root has none.
        final File parent = target.getAbsoluteFile().getParentFile();
        if (parent != null)
        {
            Files.createDirectories(parent.toPath());
        }
        Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Deletes a file or a directory with all its content. Failures are logged.
     * @param file the file or directory
     * @return <code>true</code> if nothing of it is left
     */
    public static boolean delete(final File file)
    {
        if (file == null || !file.exists())
        {
            return true;
        }
        boolean deleted = true;
        // A symbolic link is not followed: only the link is deleted, not what it points to.
        // listFiles gives null for a plain file.
        final File[] children = Files.isSymbolicLink(file.toPath()) ? null : file.listFiles();
        if (children != null)
        {
            for (final File child : children)
            {
                // After a failure the other children are still deleted. The result is false if any
                // part failed.
                deleted &= delete(child);
            }
        }
        if (!file.delete())
        {
            LOGGER.error(".delete: cannot delete " + file.getAbsolutePath());
            deleted = false;
        }
        return deleted;
    }

    /**
     * Moves a directory with its content into the target directory, which may exist already.
     * @param source the directory to move
     * @param target the directory to move it to
     * @param replaceExisting whether a file of the same name in the target is replaced; if not, the
     *            move stops with a {@link FileAlreadyExistsException}
     * @throws IOException if a file cannot be moved
     */
    public static void moveDirectory(final Path source, final Path target, final boolean replaceExisting)
        throws IOException
    {
        final List<Path> paths;
        // The whole tree is listed before anything moves, since moving changes it.
        try (Stream<Path> walk = Files.walk(source))
        {
            paths = walk.collect(Collectors.toList());
        }
        // The walk lists each directory before its content, so target directories exist before
        // files move into them.
        for (final Path path : paths)
        {
            // Resolved from the string form, so source and target may be on different file
            // systems.
            final Path destination = target.resolve(source.relativize(path).toString());
            if (Files.isDirectory(path))
            {
                Files.createDirectories(destination);
            }
            else if (replaceExisting)
            {
                Files.move(path, destination, StandardCopyOption.REPLACE_EXISTING);
            }
            else
            {
                // An existing file throws FileAlreadyExistsException. The files already moved stay
                // moved.
                Files.move(path, destination);
            }
        }
        // In reverse order, "/a/b" comes before "/a", so each directory is empty when it is
        // deleted. The moved files are already gone and are skipped.
        paths.sort(Comparator.reverseOrder());
        for (final Path path : paths)
        {
            Files.deleteIfExists(path);
        }
    }

    /**
     * Unpacks a ZIP archive into a directory. Entries that would land outside the directory are
     * refused.
     * @param zipFile the archive
     * @param targetDirectory the directory to unpack into; it is created if needed
     * @throws IOException if the archive cannot be read or an entry cannot be written
     */
    public static void extractZIPFile2Dir(final File zipFile, final String targetDirectory) throws IOException
    {
        // Canonical root, so the startsWith check compares fully resolved paths.
        final Path root = new File(targetDirectory).getCanonicalFile().toPath();
        Files.createDirectories(root);
        try (ZipFile zip = new ZipFile(zipFile))
        {
            final Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements())
            {
                final ZipEntry entry = entries.nextElement();
                final Path target = root.resolve(entry.getName()).normalize();
                // An entry such as "../x" normalizes to a path outside the root and is refused.
                if (!target.startsWith(root))
                {
                    throw new IOException("Entry " + entry.getName() + " lies outside of " + root);
                }
                if (entry.isDirectory())
                {
                    Files.createDirectories(target);
                    continue;
                }
                // Parent directories are created, as an archive need not contain entries for them.
                Files.createDirectories(target.getParent());
                try (InputStream in = zip.getInputStream(entry))
                {
                    Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * @param file a file
     * @return the URL of the file, with characters such as blanks percent-encoded
     * @throws MalformedURLException if no URL can be made of the file
     */
    public static URL getEncodedURL(final File file) throws MalformedURLException
    {
        return file.getAbsoluteFile().toURI().toURL();
    }

    /**
     * @param path a path with percent-encoded characters
     * @return the path with these characters decoded
     */
    public static String getDecodedPath(final String path)
    {
        // "+" is protected so URLDecoder does not turn it into a blank. For example, "a+b%20c"
        // gives "a+b c".
        return URLDecoder.decode(path.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /**
     * @param url a URL
     * @return the decoded path of the URL
     */
    public static String getDecodedPath(final URL url)
    {
        return getDecodedPath(url.getPath());
    }

    /**
     * @param url a file URL
     * @return the file the URL names
     */
    public static File getDecodedFile(final URL url)
    {
        return new File(getDecodedPath(url));
    }
}
