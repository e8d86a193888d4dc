package com.siemens.fsp.f20.fu20.core.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceDescriptor;
import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceServices;
import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.program.Program;
import org.eclipse.ui.PlatformUI;

/**
 * This class opens the help file. It searches iteratively for the help file.
 * It starts with the preference setting for the tool language. If there is a
 * preference for the tool language, then the path, which is preferenced for
 * the help <code>key HELP_PATH</code> is combined with the preference for the
 * tool language. E.g. with the tool language preference <code>de_DE</code>
 * and the help path <code>c:\Helps\</code> the search starts with the path
 * <code>c:\Helps\de\DE\index.html</code>. If the help path is a directory, the
 * name of the single installed help is inserted after it. If the file doesn't
 * exist then the last of the parts is omitted, so the search continues with
 * <code>c:\Helps\de\index.html</code> for this example.
 * 
 * If the file is not found, then the first installed help directory is
 * searched: its sub directory for the tool language, then the 'en_EN' locale
 * below the help path, then its 'en' sub directory, then the directory itself
 * and at last any of its sub directories. Each of these scans looks for an
 * 'index.html' file in the sub directories of the scanned directory.
 * 
 * If none of the above methods results to the 'index.html' file then the
 * default help\help.pdf in the bundle is opened. As fallback
 * <code>[Parent of Eclipse Workspace]\help\help.pdf</code> is utilized.
 */
public class HelpHandler extends BaseAbstractHandler {

	/**
	 * Relative bundle entry for the packaged help; it is also the fallback suffix below the parent
	 * of the workspace location, e.g. "help/help.pdf" on Unix.
	 */
	private static final String BOUNDLE_ENTRYKEY = new StringBuilder( "help" )
																									.append( File.separator )
																									.append( "help.pdf" )
																									.toString();

	private static final String HELP_INDEXFILE = "index.html";

	private static final String EN_LOCALE = "en";

	@Override
	protected void doExecute( final ExecutionEvent executionEvent ) throws ToolBaseException {
		// The lookup touches the file system and the resource services, so it runs inside a busy
		// indicator on the workbench display thread.
		BusyIndicator.showWhile( PlatformUI.getWorkbench().getDisplay(), new HelpLauncher() );

	}

	private static final class HelpLauncher implements Runnable {
		
		private static final String EN_EN_LOCALE = "en_EN";

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Runnable#run()
		 */
		public void run() {
			// Each step below runs only while the previous ones left this null, so the first match
			// wins and later steps are skipped.
			String helpFilePath = null;
			try {
				// 1. try with the help path from preferences and the tool language
				helpFilePath = findHelpFilePath( FuturiaPreferencesPlugin.getDefault()
						.getString( "PREFERRED_TOOL_LANGUAGE", null ) );

				// 2. try with the installed helps
				final File[] helpDir = getInstalledHelps();
				// Without any installed help, steps 2a to 2e are skipped and only the bundled
				// default remains.
				if ( helpDir != null  ) {
					if( helpFilePath == null ) {
						// 2a. with the tool language
						helpFilePath = scanForHelpLocal( getPreferredLanguagePath( FuturiaPreferencesPlugin.getDefault()
								.getString( "PREFERRED_TOOL_LANGUAGE", null ),
								helpDir[0] ) );
					}
					if (helpFilePath == null) {
						// 2b. with the 'en_EN' locale,
						helpFilePath = findHelpFilePath( EN_EN_LOCALE );
					}
					if (helpFilePath == null) {
						// 2c. at the en level,
						helpFilePath = scanForHelpLocal( getAnyEnPath( helpDir[0] ) );
					}
					if (helpFilePath == null) {
						// 2d. at top level
						helpFilePath = scanForHelpLocal( helpDir[0] );
					}
					if (helpFilePath == null) {
						// 2e. search for any sub dir
						helpFilePath = scanForHelpGlobal( helpDir[0] );
					}
				}
				// 3. default help packaged with the tool
				if( helpFilePath == null ) {
					helpFilePath = getDefaultFromBundle();					
				}				
				
				// getDefaultFromBundle never returns null, so this launch always happens once step
				// 3 has run.
				if( helpFilePath != null ) {
					Program.launch( helpFilePath );
				}
			} catch ( IOException ioException ) {
				// IOException can only come from resolving the bundled file; it is rethrown
				// unchecked because run() cannot declare it.
				throw new RuntimeException( ioException );
			}

		}

		/**
		 * Searches the index file below the help path for the given language,
		 * omitting the trailing language parts one after the other.
		 * 
		 * @param toolLanguage
		 *          the language code, e.g. de_DE
		 * @return the canonical path of the index file or <code>null</code>
		 */
		private String findHelpFilePath( final String toolLanguage ) {
			String helpFilePath = null;
			boolean isIncosistent = false;
			if ( toolLanguage != null ) {
				final String helpDirPreferenes = FuturiaPreferencesPlugin.getDefault()
						.getString( "HELP_PATH", null );

				final String[] dirHierarchy = transformLangCodeToDirHierarchy( toolLanguage );
				if ( dirHierarchy != null && dirHierarchy.length > 0 ) {
					// The loop runs length + 1 times; e.g. "de_DE" tries de/DE, then de, then the
					// help root alone with no language directory at all.
					for ( int i = dirHierarchy.length - 1; i >= -1 && helpFilePath == null && !isIncosistent; i-- ) {

						helpFilePath = obtainHelpFilePath( helpDirPreferenes, dirHierarchy, HelpHandler.HELP_INDEXFILE );
						if ( helpFilePath != null ) {
							helpFilePath = checkAndCanonize( helpFilePath );
						} else {
							// A null path means HELP_PATH is a directory but there is not exactly
							// one installed help directory; the error is shown once and the loop
							// stops, because every further pass would fail the same way.
							isIncosistent = true;
							UserInteractionDialog.openError( CoreUIPlugin.getDefault()
									.getResourceString( CoreUIResourceKeys.ACTIONS_IMPORT_HELP_ACTION_ERROR_HELP_INCONSISTENT ) );

						}
						// Nulling the last remaining part shortens the next candidate;
						// obtainHelpFilePath skips null entries. The final pass at i == -1 keeps
						// the array unchanged.
						if ( i >= 0 ) {
							dirHierarchy[i] = null;
						}
					}
				}
			}
			return helpFilePath;
		}

		/**
		 * @param filePath
		 *          the file path to check
		 * @return the canonical path if the file exists, otherwise <code>null</code>
		 */
		private static String checkAndCanonize( final String filePath ) {
			String canonical = null;
			final File helpFile = new File( filePath );
			// Nonexistent files yield null, which lets the caller continue with the next shorter
			// candidate.
			if ( helpFile.exists() ) {
				try {
					canonical = helpFile.getCanonicalPath();
				} catch ( IOException ioException ) {
					ExceptionHandlerService.getInstance().handleException( ioException );
				}
			}
			return canonical;
		}

		/**
		 * Assign locale from preferences. The locale from preferences consists a
		 * abbreviated language form. E.g. de_DE. Creates also the canonical file
		 * form.
		 * 
		 * @param preferredLanguage
		 *          the preferred language i.e. the tool language.
		 * @param helpDir
		 *          the help directory
		 * @return The path or <code>null</code>.
		 */
		private static File getPreferredLanguagePath( final String preferredLanguage, final File helpDir ) {

			StringBuilder preferredPath = null;
			try {
				preferredPath = new StringBuilder( helpDir.getCanonicalPath() );
			} catch ( IOException ioException ) {
				ExceptionHandlerService.getInstance().handleException( ioException );
			}

			final String[] parsedLocale = transformLangCodeToDirHierarchy( preferredLanguage );

			// With a null language the split array is empty, so null is returned and
			// scanForHelpLocal does nothing. Only the language part is used, e.g. "de" from
			// "de_DE".
			return preferredPath == null || parsedLocale.length == 0 ? null
					: new File( preferredPath.append( File.separatorChar ).append( parsedLocale[0] ).toString() );
		}

		private static String[] transformLangCodeToDirHierarchy( final String langCode ) {
			// A code without "_" gives a single element, e.g. "de" becomes ["de"].
			return langCode == null ? new String[0] : langCode.split( "_" );
		}

		/**
		 * Creates the help file path with sub directories from a string array. If the
		 * root is a directory, the single installed help directory is appended. If the
		 * <code>locPath</code> is <code>null</code> or empty then no additional
		 * sub directory is appended.
		 * 
		 * @param root
		 *          the root directory
		 * @param locPath
		 *          the sub directories as an string array.
		 * @param fileName
		 *          the file name
		 * @return the help file path, or <code>null</code> if there is not exactly one
		 *         installed help directory.
		 */
		private static String obtainHelpFilePath( final String root, final String[] locPath, final String fileName ) {
			final StringBuilder sb = new StringBuilder();
			// A null root is appended as the text "null", which gives a path that is not a
			// directory, so no installed help is inserted.
			sb.append( root ).append( File.separatorChar );

			final File helpDir = new File( sb.toString() );
			if ( helpDir.isDirectory() ) {
				final File[] containedDir = getInstalledHelps();
				// Zero or several installed helps are ambiguous, and a plain file cannot hold the
				// locale directories, so both cases abort.
				if ( containedDir == null || containedDir.length != 1 || containedDir[0].isDirectory() == false  ) {
					return null;
				}
				sb.append( containedDir[0].getName() ).append( File.separatorChar );
			}
			if ( locPath != null ) {
				for ( int i = 0; i < locPath.length; i++ ) {
					if ( locPath[i] != null ) {
						sb.append( locPath[i] ).append( File.separatorChar );
					}
				}
			}
			sb.append( fileName );

			return sb.toString();
		}
		
		/**
		 * Returns the "en" sub directory of the given directory, or null when the directory is
		 * null or its canonical path fails.
		 */
		private static File getAnyEnPath( final File enDir ) {
			StringBuilder helpDir = null;
			if ( enDir != null ) {
				try {
					helpDir = new StringBuilder( enDir.getCanonicalPath() );
					helpDir.append( File.separatorChar ).append( HelpHandler.EN_LOCALE );
				} catch ( IOException ioException ) {
					ExceptionHandlerService.getInstance().handleException( ioException );
				}
			}
			return helpDir == null ? null : new File( helpDir.toString() );
		}

		/**
		 * Scans every sub directory of the given directory for a help.
		 * 
		 * @param startingDir
		 *          the directory to scan
		 * @return the path of the found index file or <code>null</code>
		 */
		private static String scanForHelpGlobal( final File startingDir ) {
			String foundFileName = null;

			if ( startingDir != null && startingDir.exists() ) {
				final File[] listFiles = startingDir.listFiles();
				if(listFiles != null) {
					for ( final File srcFile : listFiles ) {
						if ( srcFile.isDirectory() ) {
							foundFileName = scanForHelpLocal( srcFile );
							if ( foundFileName != null ) {
								break;
							}
						}
					}
				}
			}
			return foundFileName;
		}

		/**
		 * Detect all installed helps using the services to import the help
		 * packages.
		 * 
		 * @return the array of installed helps, could be <code>null</code>
		 */
		private static File[] getInstalledHelps() {
			
			File[] foundPackages = null;
			
			final Collection<File> allFiles = new LinkedList<File>();
			try {
				final Map<ResourceDescriptor, Collection<File>> helps = ResourceServices
						.getInstance()
						.getImportedPackages(
								Collections.singletonList( "HELP" ) );

				if ( helps.size() > 0 ) {
					final Iterator<Collection<File>> iter = helps.values().iterator();
					while ( iter.hasNext() ) {
						allFiles.addAll( iter.next() );
					}
				} else {
					// Both returns give null, which callers treat as "no installed help".
					return foundPackages;
				}
				if ( allFiles.isEmpty() ) {
					return foundPackages;
				}
				
				// Order follows the map's value iteration; callers rely only on the first element.
				foundPackages = new File[ allFiles.size() ];
				int ix = 0;
				for( File helpFile : allFiles ) {
					foundPackages[ix++] = helpFile;
				}
			} catch ( ImportResourceException importResourceException ) {
				ExceptionHandlerService.getInstance().handleException( importResourceException );
			}

			return foundPackages;
		}

		/**
		 * Get the help that is default packaged with the tool. It should be a pdf
		 * in the help path.
		 * 
		 * @return the <code>String</code> representation of the resolved pdf file.
		 * @throws IOException
		 *           in IO case
		 */
		private static String getDefaultFromBundle() throws IOException {
			URL helpUrl = CoreUIPlugin.getDefault().getBundle().getEntry( HelpHandler.BOUNDLE_ENTRYKEY.replace( File.separatorChar, '/' ) );
			File file = null;			
			// A missing bundle entry falls through to the workspace-based path, which is returned
			// without checking that it exists.
			if ( helpUrl != null ) {
				// The bundle may be packed, so the entry is converted to a file URL before a file
				// system path is taken.
				helpUrl = FileLocator.toFileURL( helpUrl );
				file = new File( helpUrl.getFile() );
			}
			
			if( file != null ) {
				return file.getCanonicalPath();
			}
			file = Platform.getLocation().toFile();
			// String.valueOf keeps a null parent from throwing; the result then starts with
			// "null".
			return new StringBuilder( String.valueOf( file.getParent() ) ).append( File.separator )
					.append( HelpHandler.BOUNDLE_ENTRYKEY ).toString();
		}

		/**
		 * Trial to browse the given <code>startingDir</code> for a directory
		 * with an index.html in its 1st level sub directories.
		 * 
		 * @return the path of index.html or <code>null</code> if no one
		 *         was found.
		 */
		private static String scanForHelpLocal( final File startingDir ) {
			String foundFileName = null;
			File[] listFiles;

			if ( startingDir != null && startingDir.exists() ) {
				listFiles = startingDir.listFiles();
				if ( listFiles != null ) {
					foundFileName = HelpLauncher.browseFirstLevel( listFiles );
				}
			}

			return foundFileName;
		}

		/**
		 * @param listFiles
		 *          the files of the scanned directory
		 * @return the path of the first index file found in a sub directory or
		 *         <code>null</code>
		 */
		private static String browseFirstLevel( final File[] listFiles ) {
			String foundFileName = null;
			File[] listSubFiles;
			for ( final File srcFile : listFiles ) {
				if ( srcFile.isDirectory() ) {
					listSubFiles = srcFile.listFiles();
					if ( listSubFiles != null ) {
						foundFileName = HelpLauncher.browseSecondLevel( listSubFiles );
						if ( foundFileName != null ) {
							break;
						}
					}
				}
			}

			return foundFileName;
		}

		/**
		 * @param listSubFiles
		 *          the files of a sub directory
		 * @return the canonical path of the index file or <code>null</code>
		 */
		private static String browseSecondLevel( final File[] listSubFiles ) {

			String foundFileName = null;
			for ( final File srcIndex : listSubFiles ) {
				// Matching ignores case, so "INDEX.HTML" is accepted as well.
				if ( srcIndex.getName().equalsIgnoreCase( HelpHandler.HELP_INDEXFILE ) ) {
					try {
						foundFileName = srcIndex.getCanonicalPath();
						// break only follows a successful canonicalization; on failure the loop
						// continues with later files.
						break;
					} catch ( IOException ioException ) {
						ExceptionHandlerService.getInstance().handleException( ioException );
					}
				}
			}

			return foundFileName;
		}
	}
}
