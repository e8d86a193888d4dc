package com.siemens.fsp.f20.fu20.core.reports.out;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Image;
import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;

/**
 * Converts SWT images into PDF images.
 */
final class ImageConverter
{
    private ImageConverter()
    {
        // prevent instantiation
    }

    /**
     * Encodes the SWT image as PNG and reads it back as a PDF image.
     *
     * @return the PDF image, or null if swtImage is null or disposed
     */
    static Image swtToItext(final org.eclipse.swt.graphics.Image swtImage) throws CoreReportException
    {
        if (swtImage == null || swtImage.isDisposed())
        {
            return null;
        }
        ImageLoader loader = new ImageLoader();
        // Only the image's current ImageData is encoded, as a single frame.
        loader.data = new ImageData[] { swtImage.getImageData() };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, and Image.getInstance detects the format from the bytes.
        loader.save(out, SWT.IMAGE_PNG);
        try
        {
            return Image.getInstance(out.toByteArray());
        }
        catch (BadElementException | IOException e)
        {
            // iText failures are wrapped, so callers handle only the report exception.
            throw new CoreReportException(e);
        }
    }
}
