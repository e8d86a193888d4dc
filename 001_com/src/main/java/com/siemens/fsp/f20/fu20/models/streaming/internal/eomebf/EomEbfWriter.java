/*
 * Produces EBF output in two stages. First, a writer from EomWriterFactory serializes the elements
 * to an in-memory UTF-8 XML buffer. Then ConfigFileTransformer, set up from the metadata stream,
 * converts that buffer to binary on the output stream. The caller owns both constructor streams,
 * and this class does not close them.
 */
package com.siemens.fsp.f20.fu20.models.streaming.internal.eomebf;

import com.siemens.fsp.epos.cft.ConfigFileMetadata;
import com.siemens.fsp.epos.cft.ConfigFileTransformer;
import com.siemens.fsp.epos.cft.ConfigFileTransformerException;
import com.siemens.fsp.epos.cft.Transformer;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriter;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterFactory;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterPolicy;
import com.siemens.fsp.f20.fu20.quickstep.QuickStepHandler;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Special EOM writer to generate EBF files.
 *
 * This implementation uses {@link ConfigFileTransformer} to do the job
 */
public class EomEbfWriter implements EomWriter
{
   private static final Log logger = LogFactory.getLog(EomEbfWriter.class);

   private final OutputStream _outputStream;
   final private InputStream _configMetadataStream;
   /**
    * Set only while write(List, ...) runs; the finally block clears it again.
    */
   private EomWriter _cffWriter = null;

   /**
    * Both streams are required and are rejected by Assert when null.
    */
   public EomEbfWriter(final OutputStream outputStream, final InputStream configMetadataAsStream)
   {
      Assert.isNotNull(outputStream, "outputStream must not be null");
      Assert.isNotNull(configMetadataAsStream, "configMetadataAsStream must not be null");

      _outputStream = outputStream;
      _configMetadataStream = configMetadataAsStream;
   }

   @Override
   public void write(final ConfigElement element, final EomWriterPolicy policy) throws IOException
   {
      // A single element is written as a one-element list, so both write paths produce the same
      // output.
      write(Collections.singletonList(element), policy);
   }

   @Override
   public String writeToString(final ConfigElement element, final EomWriterPolicy policy) throws IOException
   {
      return null;
   }

   @Override
   public void write(final List<ConfigElement> topElements, final EomWriterPolicy policy) throws IOException
   {
      // The complete XML document is held in memory before conversion starts, so memory use grows
      // with the size of the element tree.
      try (ByteArrayOutputStream xmlOutputStream = new ByteArrayOutputStream())
      {
         try
         {
            _cffWriter = EomWriterFactory.getInstance().createEomCffWriter(xmlOutputStream, "UTF-8");
            _cffWriter.write(topElements, policy);

            // The XML bytes just written are read back as the input for the binary conversion.
            try (final InputStream configDataStream = new ByteArrayInputStream(xmlOutputStream.toByteArray()))
            {
               QuickStepHandler.guaranteeQuickStepInstance();
               try
               {
                  // A new metadata object and transformer are built on every call, and the binary
                  // result goes straight into the caller's stream.
                  final ConfigFileMetadata md = ConfigFileTransformer.createConfigFileMetadata(_configMetadataStream);

                  Transformer tf = ConfigFileTransformer.createTransformer(md);
                  tf.xmlToBinary(configDataStream, _outputStream);
                  Transformer.reset();
               }
               catch (ConfigFileTransformerException transformerException)
               {
                  // The checked transformer exception is logged and rethrown unchecked, so callers
                  // do not see it as an IOException.
                  logger.error(".write: Transformation to ebf failed:", transformerException);
                  throw new RuntimeException(transformerException);
               }
            }
         }
         finally
         {
            // Runs even when serialization or conversion throws.
            _cffWriter = null;
         }
      }
   }

   @Override
   public String writeToString(final List<ConfigElement> topElements, final EomWriterPolicy policy) throws IOException
   {
      return null;
   }
}
