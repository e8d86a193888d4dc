/*
 * Writes plain-text diagnostic reports to a PrintStream through ColumnPrinter. printSummary and
 * printElemType each walk two DataStoreAccessImpl partitions, config and template, and print
 * instance counts, summed memory usage and Java object counts, either in total or per element
 * type. printPersistency opens each persistent feature file through Storage.getDataIO and reads
 * every record. It strips an optional host-id tag from the record and passes the rest to
 * displayData, which prints one row per decoded property or reference. Each report builds its own
 * ColumnPrinter and calls setWith between rows to change the layout, and one String array is
 * reused for many rows.
 */
package com.siemens.fsp.epos.ds_impl;

import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.rpl.resources.BDVResource;
import com.siemens.fsp.epos.tl.ElementPropertyInfo;
import com.siemens.fsp.epos.tl.ElementReferenceInfo;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.dualwrite.DualFile;
import com.siemens.fsp.quickstep.storage.DataIO;
import com.siemens.fsp.quickstep.storage.Storage;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Internal use. Utility class to support diagnosys.
 */
class PrintDiagnosis {
	
	/**
	 * Summary consisting of number of elements.
	 */
	static void printSummary(final PrintStream ps,  DataStoreAccessImpl dsa, DataStoreAccessImpl dsaTemplate,
							final FileManagerImpl fmi, DSConfiguration dsConfiguration, BDVResource templates) {
		
		// One printer serves the whole report, so a setWith call also affects every later row
		// until the next setWith.
		ColumnPrinter columnPrinter = new ColumnPrinter( ps, 5, 20 );
		columnPrinter.println( new String[]{ "CONFIG-PARTITION" });
		columnPrinter.println( new String[]{ "================" });
		columnPrinter.setWith( 0, 30 );
		// The same six-slot array is reused for every summary row. printSummaryElems writes slots
		// 1 to 4 and returns the array it was given, so the reassignments keep the same reference
		// and only slot 0 is set here.
		String[] columns1 = new String[6];
		
		columns1[0] = "IdentifiedElements";
		columns1 = PrintDiagnosis.printSummaryElems( columns1, dsa, "IdentifiedElement" );
		columnPrinter.println( columns1 );

		columns1[0] = "UnidentifiedElements";
		columns1 = PrintDiagnosis.printSummaryElems( columns1, dsa, "UnidentifiedElement" );
		columnPrinter.println( columns1 );
		columnPrinter.setWith( 0, 40 );
		
		// Reports the byte length of the current config DualFile from the file manager.
		DualFile dualFile = fmi.getCurrentConfigFile();
		columnPrinter.println( new String[]{ "size of cfg-file: " + dualFile.length() + " bytes" });	
		columnPrinter.setWith( 0, 25 );
		columnPrinter.println( new String[0]);

		// Template Partition
		columnPrinter.println( new String[]{ "TEMPLATE-PARTITION" });
		columnPrinter.println( new String[]{ "================" });
		columnPrinter.setWith( 0, 30 );
		columns1[0] = "IdentifiedElements";
		columns1 = PrintDiagnosis.printSummaryElems( columns1, dsaTemplate, "IdentifiedElement" );
		columnPrinter.println( columns1 );

		columns1[0] = "UnidentifiedElements";
		columns1 = PrintDiagnosis.printSummaryElems( columns1, dsaTemplate, "UnidentifiedElement" );
		columnPrinter.println( columns1 );
		columnPrinter.setWith( 0, 40 );

		String templateSize = "UNK";
		// getContentLength returns -1 when the length is unknown, and that also prints "UNK". A
		// length of 2048 prints "size of Template-file: 2048 bytes". An IOException prints its
		// stack trace and leaves "UNK".
		try {
			int templateSizeNumber = templates.getURL().openConnection().getContentLength();
			templateSize = ( templateSizeNumber != -1 ) ? String.valueOf( templateSizeNumber ) : "UNK";
		} catch ( IOException ie ) {
			templateSize = "UNK";
			ie.printStackTrace();
		}
		columnPrinter.println( new String[]{"size of Template-file: " + templateSize + " bytes"} );
		columnPrinter.println( new String[0]);

		columnPrinter.println( new String[]{ "PERSISTENT-FEATURES" });
		columnPrinter.println( new String[]{ "================" });
		columnPrinter.setWith( 0, 56 );
		String[] columns = new String[2];
		// The starting values let the rows below print even when the lookup or the count throws.
		// The caught exceptions are only printed. length then keeps its earlier value, and the
		// size row shows whichever file was last assigned to storage.
		DualFile storage = dualFile;
		int length = 0;
		try {
			String storageFilePath = dsConfiguration.getCurrentProcessChangesFile();
			// Resolves the configured process-changes path. A default relative path is passed
			// alongside it, and getPersistencyCount then counts that file's records.
			storage = DataStoreImpl.getConfiguredFile(storageFilePath, "cfg/current/processChanges.bin");
			length = getPersistencyCount( storage.getAbsolutePath() );
		} catch ( FileNotFoundException exc ) {
			exc.printStackTrace();
		} catch ( DecodeDataException exc ) {
			exc.printStackTrace();
		}
		columns[0] = "Number of elements with persistent PROCESS-Features";
		columns[1] = String.valueOf( length );
		columnPrinter.println( columns );
		
		columns[0] = "Size of persistent PROCESS-Features-File";
		columns[1] = String.valueOf( storage.length() + " bytes" );
		columnPrinter.println( columns );

		try {
			String storageFilePath = dsConfiguration.getCurrentConfigChangesFile();
			// Same steps for the config-changes file. storage and length are overwritten here, so
			// the process rows must already be printed.
			storage = DataStoreImpl.getConfiguredFile(storageFilePath, "cfg/current/cfghost.cfg");
			length = getPersistencyCount( storage.getAbsolutePath() );
		} catch ( FileNotFoundException exc ) {
			exc.printStackTrace();
		} catch ( DecodeDataException exc ) {
			exc.printStackTrace();
		}
		columns[0] = "Number of elements with persistent CONFIG-Features";
		columns[1] = String.valueOf( length );
		columnPrinter.println( columns );
		
		columns[0] = "Size of persistent CONFIG-Features-File";
		columns[1] = String.valueOf( storage.length() + " bytes" );		
		columnPrinter.println( columns );
		
		columns[0] = "Number of persistent written features (since restart)";
		// Global write counter taken from the element services' persistent storage, independent of
		// the two files above.
		columns[1] = String.valueOf( DataStore.getElementServices().getPersistentStorage().getWriteCount() );		
		columnPrinter.println( columns );

		columnPrinter.println( new String[0]);
	}

	/**
	 * Any type string other than "IdentifiedElement" (case-insensitive) selects the unidentified
	 * set. Memory and object counts are summed over the chosen collection. For example, elements
	 * using 100, 200 and 50 give "mem=350". Identified rows repeat the size as "count=", and
	 * unidentified rows leave that column empty.
	 */
	static String[] printSummaryElems( final String[] columns, final DataStoreAccessImpl dsa, String type ) {
		Collection col = null;

		if ( type.equalsIgnoreCase( "IdentifiedElement" ) ) {
			col = dsa.getElements().values();
		} else {
			col= dsa.getUnidentifiedElems();
		}
		DsElement element = null;
		long mem = 0;
		int objCount = 0;
		// Raw iterator, so every entry must be a DsElement or the cast throws ClassCastException.
		Iterator iterator = col.iterator();
		while( iterator.hasNext() ) {
			element = (DsElement)iterator.next();
			mem += element.getMemoryUsage();
			objCount += element.getObjectCount();
		}
		columns[1] = "inst-count=" + col.size();
		if ( type.equalsIgnoreCase( "IdentifiedElement" ) ) {
			columns[2] = "count=" + col.size();
		} else {
			columns[2] ="";
		}
		columns[3] = "mem=" + mem;
		columns[4] = "#java-obj=" + objCount;
		return columns;
	}

	/**
	 * Per-type listing for the config partition, then the template partition. Each part prints
	 * identified types first, then unidentified types grouped by their own type name. columns1 is
	 * shared by all four listings.
	 */
	static void printElemType(final PrintStream ps, final DataStoreAccessImpl dsa, DataStoreAccessImpl dsaTemplate) {
		ColumnPrinter columnPrinter = new ColumnPrinter( ps, 5, 20 );
		columnPrinter.println( new String[]{ "CONFIG-PARTITION" });
		columnPrinter.println( new String[]{ "================" });
		columnPrinter.println( new String[0]);

		columnPrinter.println( new String[]{ "Identified Elements" });
		columnPrinter.println( new String[]{ "--------------------" });
		columnPrinter.setWith( 0, 30 );
		String[] columns1 = new String[6];
		printElementTypes( columnPrinter, columns1, dsa );
		columnPrinter.println( new String[0]);

		columnPrinter.println( new String[]{ "Unidentified Elements" });
		columnPrinter.println( new String[]{ "--------------------" });
		printUnidentifedElementTypes( columnPrinter, columns1, dsa );
		columnPrinter.println( new String[0]);
		
		// Print the elements in TEMPLATE partition
		columnPrinter.println( new String[]{ "TEMPLATE-PARTITION" });
		columnPrinter.println( new String[]{ "================" });
		columnPrinter.println( new String[0]);

		columnPrinter.println( new String[]{ "Identified Elements" });
		columnPrinter.println( new String[]{ "--------------------" });
		columnPrinter.setWith( 0, 30 );
		printElementTypes( columnPrinter, columns1, dsaTemplate );
		columnPrinter.println( new String[0]);

		columnPrinter.println( new String[]{ "Unidentified Elements" });
		columnPrinter.println( new String[]{ "--------------------" });
		printUnidentifedElementTypes( columnPrinter, columns1, dsaTemplate );
		columnPrinter.println( new String[0]);
	}

	/**
	 * Unlike printSummary, this method lets lookup and decode exceptions propagate. If the process
	 * file fails, the CONFIG-FEATURES section is never printed.
	 */
	static void printPersistency(final PrintStream ps, final DataStoreAccessImpl dsa, DSConfiguration dsConfiguration ) 
		throws FileNotFoundException, DecodeDataException {

		ColumnPrinter columnPrinter = new ColumnPrinter( ps, 8, 20 );
		columnPrinter.println( new String[]{ "PROCESS-FEATURES" });
		columnPrinter.println( new String[]{ "================" });
		columnPrinter.setWith( 0, 30 );
		DualFile storage;
		String storageFilePath = dsConfiguration.getCurrentProcessChangesFile();
		storage = DataStoreImpl.getConfiguredFile(storageFilePath, "cfg/current/processChanges.bin");
		PrintDiagnosis.printPersistency( dsa, columnPrinter, storage.getAbsolutePath() );
		columnPrinter.println( new String[0]);
		columnPrinter.println( new String[]{ "CONFIG-FEATURES" });
		columnPrinter.println( new String[]{ "================" });
		columnPrinter.setWith( 0, 30 );
		storageFilePath = dsConfiguration.getCurrentConfigChangesFile();
		storage = DataStoreImpl.getConfiguredFile(storageFilePath, "cfg/current/configChanges.bin");
		PrintDiagnosis.printPersistency( dsa, columnPrinter, storage.getAbsolutePath() );
		columnPrinter.println( new String[0]);
	}

	/**
	 * Prints all element types with their instance count in alphabetical order.
	 * @param columnPrinter			Helper class for formating output
	 * @param columns				Array of Strings to hold value for each column
	 * @param dsa					Access to the elements of a partition
	 */
	static void printElementTypes( final ColumnPrinter columnPrinter, 
								   final String[] columns,
								   final DataStoreAccessImpl dsa ) {
		
		// The TreeSet orders type names by natural String order, which is case-sensitive. "Zone"
		// therefore prints before "alarm".
		Set elementTypesSet = dsa.getElementsByType().keySet();
		Set orderedElementSet = new TreeSet( elementTypesSet );

		DsElement[] dsElements;
		String elementType = null;
		long mem = 0;
		int objCount = 0;
		int countZaehlerWielange = 0;
		Iterator iterator = orderedElementSet.iterator();
		while ( iterator.hasNext() ) {
			elementType	= (String)iterator.next();
			mem = 0;
			objCount = 0;
			// mem and objCount are reset above for each type, so every row shows only that type's
			// totals.
			dsElements = dsa.lookupElementsByType( elementType );
			// A row is printed only when the lookup returns elements and the first element's own
			// type equals the key. Any other type is skipped without output.
			if( dsElements.length > 0  
				&& dsElements[0].getElementTypeDescription().getElementType().equals( elementType ) ){
				for( int i = 0; i < dsElements.length; i++ ) {
					mem += dsElements[i].getMemoryUsage();
					objCount += dsElements[i].getObjectCount();
				}
				countZaehlerWielange += dsElements.length;
				columns[0] = elementType;
				columns[1] = "inst-count=" + String.valueOf( dsElements.length );
				columns[2] = "count=" + String.valueOf( dsElements.length );
				columns[3] = "mem=" + String.valueOf( mem );
				columns[4] = "#java-obj=" + String.valueOf( objCount );
				columnPrinter.println( columns );
			}
		}
	}

	static void printUnidentifedElementTypes( final ColumnPrinter columnPrinter,
	 							   final String[] columns,
	 							   final DataStoreAccessImpl dsa ) {
		// The unidentified elements arrive as a flat set, so they are first grouped into lists
		// keyed by type name before sorting.
		Set elementTypesSet = dsa.getUnidentifiedElems();
		Map elementTypeMap = new HashMap();
		Iterator it = elementTypesSet.iterator();
		while( it.hasNext() ) {
			DsElement element = (DsElement)it.next();
			addElementToElementTypeMap( element, elementTypeMap );
		}
		Set orderedElementSet = new TreeSet( elementTypeMap.keySet() );

		DsElement[] dsElements;
		String elementType = null;
		long mem = 0;
		int objCount = 0;
		int countZaehlerWielange = 0;
		Iterator iterator = orderedElementSet.iterator();
		while ( iterator.hasNext() ) {
			elementType	= (String)iterator.next();
			mem = 0;
			objCount = 0;
			// Each map value is a List built by addElementToElementTypeMap. Passing a DsElement[0]
			// array makes toArray return a DsElement[] that can be cast.
			dsElements = (DsElement[])(((List)elementTypeMap.get( elementType )).toArray( new DsElement[0] ));
			if( dsElements.length > 0  
				&& dsElements[0].getElementTypeDescription().getElementType().equals( elementType ) ){
				for( int i = 0; i < dsElements.length; i++ ) {
					mem += dsElements[i].getMemoryUsage();
					objCount += dsElements[i].getObjectCount();
				}
				countZaehlerWielange += dsElements.length;
				columns[0] = elementType;
				columns[1] = "inst-count=" + String.valueOf( dsElements.length );
				// Unidentified rows leave the "count=" column empty, matching printSummaryElems.
				columns[2] = "";
				columns[3] = "mem=" + String.valueOf( mem );
				columns[4] = "#java-obj=" + String.valueOf( objCount );
				columnPrinter.println( columns );
			}
		}
	}

	/**
	 * Appends the element to the list for its type name. The list is created and stored the first
	 * time that type is seen, so each list holds at least one element.
	 */
	private static void addElementToElementTypeMap( final DsElement element, final Map elementTypeMap ) {
		String elementType = element.getElementTypeDescription().getElementType();
		List elementsList = (List)elementTypeMap.get( elementType );
		if( elementsList == null ) {
			elementsList = new ArrayList();
			elementTypeMap.put( elementType, elementsList );
		}
		elementsList.add( element );
	}

	/**
	 * Decodes one record body that is already positioned past the host-id tag. An optional
	 * property list (tag 0) comes first, then an optional reference list (tag 1). Each list ends
	 * when peekTag returns -1. Every entry is a nested construct decoded into a reused info
	 * object. Each entry prints one eight-column row labelled with the element's type, or "NOT
	 * FOUND" if the id does not resolve in dsa.
	 */
	static void displayData( final DecodeData dd, 
								 final DataStoreAccessImpl dsa,
								 final EposObjectId eposId, 
								 final ColumnPrinter columnPrinter, 
								 int id ) throws DecodeDataException {
		// Each info object is created once and overwritten by decode for every entry. Values are
		// read out right after decoding, before the next entry replaces them.
		ElementPropertyInfo elementPropertyInfo = TypeLibrary.createElementPropertyInfo();
		ElementReferenceInfo elementReferenceInfo = TypeLibrary.createElementReferenceInfo();
		String[] columns = new String[8];
		String nameValue, valueValue, arrayCountValue;
		String dataTypeValue = "";
		DsElement element;

		int count = 0;

		// peekTag only inspects the next tag. beginConstruct then enters the list, and the
		// matching endConstruct after the loop leaves it, so the reference check below starts at
		// the next tag.
		if ( dd.peekTag() == 0 ) {  // Property
			dd.beginConstruct();
			while ( dd.peekTag() != -1 ) { // not end of list
				dd.beginConstruct(); 
				elementPropertyInfo.decode( dd );
				dd.endConstruct();
				nameValue = elementPropertyInfo.getName();
				dataTypeValue = elementPropertyInfo.getDataType().toString();
				valueValue = "";
				// An empty value array prints "value[0]=" with nothing after it, while arrayCount
				// still shows 0.
				if( elementPropertyInfo.getValue().length > 0 ) {
					valueValue = elementPropertyInfo.getValue()[0] + "";
				}
				element = dsa.lookupElementById( eposId );
				if ( element != null ) {
					columns[0] = element.getElementTypeDescription().getElementType();
				} else {
					columns[0] = "NOT FOUND";
				}
				columns[1] = "elt-id=" + eposId;
				columns[2] = "PROP";
				columns[3] = "name=" + nameValue;
				columns[4] = "dataType=" + dataTypeValue;
				columns[5] = "value[0]=" + valueValue;
				arrayCountValue = elementPropertyInfo.getValue().length + "";
				columns[6] = "arrayCount=" + arrayCountValue;
				// The record id is printed in hex, so 26 appears as "ID=1a".
				columns[7] = "ID=" + Integer.toHexString( id );
				columnPrinter.println( columns );
				count ++;
			}
			dd.endConstruct();
		}
		// This check must follow the property block. A record holding only references still
		// reaches it, because peekTag returns 1 when no property list was present.
		if ( dd.peekTag() == 1 ) { // Reference
			dd.beginConstruct();
			while ( dd.peekTag() != -1 ) { // not end of list
				dd.beginConstruct(); 
				elementReferenceInfo.decode( dd );
				dd.endConstruct();
				nameValue = elementReferenceInfo.getName();
				dataTypeValue = elementReferenceInfo.getDataType().toString();
				valueValue = "";
				if( elementReferenceInfo.getValue().length > 0 ) {
					valueValue = (Object)elementReferenceInfo.getValue()[0] + "";
				}
				element = dsa.lookupElementById( eposId );
				if ( element != null ) {
					columns[0] = element.getElementTypeDescription().getElementType();
				} else {
					columns[0] = "NOT FOUND";
				}
				columns[1] = "elt-id=" + eposId;
				columns[2] = "REF";
				columns[3] = "name=" + nameValue;
				columns[4] = "dataType=" + dataTypeValue;
				columns[5] = "value[0]=" + valueValue;
				arrayCountValue = elementReferenceInfo.getValue().length + "";
				columns[6] = "arrayCount=" + arrayCountValue;
				columns[7] = "ID=" + Integer.toHexString( id );
				columnPrinter.println( columns );
				count ++;
			}
			dd.endConstruct();
		}

	}

	/**
	 * Counts records by exhausting the file's id enumeration without reading any record. An empty
	 * file gives 0.
	 */
	static int getPersistencyCount( final String file ) throws FileNotFoundException, DecodeDataException {
		DataIO data = Storage.getDataIO( file );
		Enumeration enumer = data.getEnumeration();
		int count = 0;
		while( enumer.hasMoreElements() ) {
			enumer.nextElement();
			count++;
		}
		return count;
	}	

	/**
	 * Enumeration elements are Integer record ids. Each record is read as bytes and wrapped in a
	 * decoder.
	 */
	static void printPersistency( final DataStoreAccessImpl dsa, final  ColumnPrinter columnPrinter,  
								  									final String file ) 
			throws FileNotFoundException, DecodeDataException {
		DataIO data = Storage.getDataIO( file );
		Enumeration enumer = data.getEnumeration();
		
		while( enumer.hasMoreElements() ) {
			int id = ( (Integer) enumer.nextElement() ).intValue();
			byte[] rec = data.read( id );
			DecodeData dd = Codec.createDecodeByteBuffer( rec );
			// Records without tag 2, or with a host id of 0, are skipped entirely. Decoding tag 2
			// consumes it, so displayData starts at the property/reference tags.
			int newHostId = 0;
			// tag 2 carries the host id of the record
			if ( dd.peekTag() == 2 ) {
				newHostId = (int)dd.decodeUnsigned();
			}
			if ( newHostId != 0 ) {
				// Builds the element id from the host id and the record id. For example, host 3
				// and record 17 give the arguments (3, 17).
				EposObjectId eposId = TypeLibrary.createEposObjectIdByPanelIdAndSequenceNbrAsInt( newHostId, id );
				PrintDiagnosis.displayData( dd, dsa, eposId, columnPrinter, id );
			}
		}
	}
}
