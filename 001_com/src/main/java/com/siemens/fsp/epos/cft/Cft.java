/*
 * Command-line and static entry points that convert configuration files between XML and binary
 * form. main converts every .xml file in an input folder to a .cfg file in an output folder, then
 * every .cfg or .bin file back to .xml; it falls back to a default metadata folder when the given
 * one holds no .xml files. Each conversion goes through transform, which boots the runtime loader,
 * builds a transformer from the metadata, runs one direction and then shuts the runtime down
 * again.
 */
package com.siemens.fsp.epos.cft;

import com.siemens.fsp.quickstep.loader.QuickSTEP;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Cft {

	/**
	 * Modes accepted by transform; any other value ends the JVM.
	 */
	public static final int XML_2_BIN = 0;
	public static final int BIN_2_XML = 1;

	/**
	 * A relative path, resolved against the working directory.
	 */
	private static final String DEFAULT_METADATA_FOLDER = "../../../fs20-metadata/sc-metadata/Metadata/metadata";
	
	public static void main(String[] args) {
		
		// Positional arguments override these defaults in order: input folder, output folder,
		// metadata folder.
		String inputFolderName = "cft/in";
		String outputFolderName = "cft/out";
		String metadataFolderName = "cft/metadata";
		
		if (args.length > 0) {
			inputFolderName = args[0];
		}
		if (args.length > 1) {
			outputFolderName = args[1];
		}
		if (args.length > 2) {
			metadataFolderName = args[2];
		}

		File inputFolder = new File(inputFolderName);
		// Creating the folders means a missing folder gives an empty listing rather than an error;
		// a null listing is also tolerated by the loops below.
		inputFolder.mkdirs();
		
		File outputFolder = new File(outputFolderName);
		outputFolder.mkdirs();
		
		File metadataFolder = new File(metadataFolderName);
		metadataFolder.mkdirs();
		

		File[] files;

		files = metadataFolder.listFiles(new FileFilter() {
			public boolean accept(File pathName) {
				return pathName.getName().endsWith(".xml");
			}
		});
		// Also taken when the listing fails and returns null.
		if (files == null || files.length == 0) {
			metadataFolderName = DEFAULT_METADATA_FOLDER;
		}

		
		
		
		files = inputFolder.listFiles(new FileFilter() {
			public boolean accept(File pathName) {
				return pathName.getName().endsWith(".xml");
			}
		});

		int i;
		String fileName;
		for (i = 0; files != null && i < files.length; i++) {
			fileName = files[i].getName();
			String inFile = inputFolderName + "/" + fileName;
			// The output name is everything before the last dot plus ".cfg", e.g. "panel.v2.xml"
			// becomes "panel.v2.cfg"; the filter guarantees that a dot exists.
			String outFile = outputFolderName + "/" + fileName.substring(0, fileName.lastIndexOf(".")) + ".cfg";
			System.out.println("Convert: " + inFile + " -> " + outFile);
			transform(metadataFolderName, inFile, outFile, XML_2_BIN);
		}
		
	
		
		// The folder is listed again after the first pass, so if the input and output folders are
		// the same, the .cfg files just written are converted back here too.
		files = inputFolder.listFiles(new FileFilter() {
			public boolean accept(File pathName) {
				return pathName.getName().endsWith(".cfg") || pathName.getName().endsWith(".bin");
			}
		});

		for (i = 0; files != null && i < files.length; i++) {
			fileName = files[i].getName();
			String inFile = inputFolderName + "/" + fileName;
			String outFile = outputFolderName + "/" + fileName.substring(0, fileName.lastIndexOf(".")) + ".xml";
			System.out.println("Convert: " + inFile + " -> " + outFile);
			// transform always takes the XML path before the binary path, whichever direction it
			// runs.
			transform(metadataFolderName, outFile, inFile, BIN_2_XML);
		}
	}
	 
	public static boolean xml2bin(String sourceFilename, String destinationFileName) {
		return xml2bin(sourceFilename, destinationFileName, DEFAULT_METADATA_FOLDER);
	}

	public static boolean xml2bin(String sourceFilename, String destinationFileName, String metadataFolder) {
		return transform(metadataFolder, sourceFilename, destinationFileName, XML_2_BIN);
	}

	public static boolean bin2xml(String sourceFilename, String destinationFileName) {
		return bin2xml(sourceFilename, destinationFileName, DEFAULT_METADATA_FOLDER);
	}

	public static boolean bin2xml(String sourceFilename, String destinationFileName, String metadataFolder) {
		// Swaps the arguments into transform's fixed order: XML path first, binary path second.
		return transform(metadataFolder, destinationFileName, sourceFilename, BIN_2_XML);
	}

	public static boolean transform(String metadata, String configurationFileName, String binaryFileName, int converterMode) 
	{
		InputStream inputStream;
		OutputStream outputStream;
		boolean failed = false;
		try {
			// Each call boots the runtime before creating a transformer; if booting fails, false
			// is returned without a shutdown.
			QuickSTEP.boot("CFTStart.ini");

			inputStream = null;
			outputStream = null;

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		try {
			Transformer cft = null;
			// A metadata path containing ".xml" anywhere is read as one file through a stream; any
			// other path is passed on as a folder name.
			if (metadata.indexOf(".xml") > -1) {
				inputStream = new FileInputStream(metadata);

				cft = ConfigFileTransformer.createTransformer(ConfigFileTransformer.createConfigFileMetadata(inputStream));
				inputStream.close();
			} else {
				cft = ConfigFileTransformer.createTransformer(ConfigFileTransformer.createConfigFileMetadata(metadata));
			}

			if (converterMode == XML_2_BIN) {
				inputStream = new FileInputStream(configurationFileName);

				createParentDirs(binaryFileName);
				outputStream = new FileOutputStream(binaryFileName);

				cft.xmlToBinary(inputStream, outputStream);
			} else if (converterMode == BIN_2_XML) {
				inputStream = new FileInputStream(binaryFileName);

				createParentDirs(configurationFileName);
				outputStream = new FileOutputStream(configurationFileName);

				cft.binaryToXml(inputStream, outputStream);
			} else {
				System.err.println("INTERNAL ERROR : converterMode in an unknown state : converterMode = '" + converterMode + "'!");
				// Ends the whole JVM with status 1 instead of returning false.
				System.exit(1);
			}

			if (inputStream != null) {
				inputStream.close();
			}
			if (outputStream != null) {
				outputStream.close();
			}

		} catch (Exception e) {
			System.out.println("Exception in ManualMain.main : e = " + e);
			e.printStackTrace();
			// Any failure during conversion is printed and reported as false, and the shutdown
			// below still runs.
			failed = true;
		}
		try {
			// The runtime is shut down after every attempt; an exception here returns false even
			// when the conversion itself succeeded.
			QuickSTEP.triggerShutdown(6);
			QuickSTEP.joinShutdown();
		} catch (Exception e) {
			return false;
		}
		if (failed) {
			return false;
		}

		System.out.println("File successfully finished.");
		return true;
	}

	/**
	 * Creates any missing parent directories of the target file; a null or empty name, or a name
	 * without a parent, does nothing.
	 */
	private static void createParentDirs(String filename) {
		if (filename != null && filename.length() > 0) {
			File parent = new File(filename).getParentFile();
			if (parent != null) {
				parent.mkdirs();
			}
		}
	}
}
