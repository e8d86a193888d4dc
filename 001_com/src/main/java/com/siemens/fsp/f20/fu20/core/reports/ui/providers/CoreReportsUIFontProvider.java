package com.siemens.fsp.f20.fu20.core.reports.ui.providers;

import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.f20.fu20.core.reports.out.providers.CoreReportFontProvider;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;

/**
 * Font provider class.<br/>
 * This class provides the font bundled with the reports plugin, the "Arial Unicode MS" font as substitute on Windows
 * and the system font otherwise.<br/>
 * 
 */
public class CoreReportsUIFontProvider implements  CoreReportFontProvider
{
	/** logger instance */
	private static final Log LOGGER = LogFactory.getLog(CoreReportsUIFontProvider.class);
	
	/** platform specific defaultFont */
	private String[] _systemFont;

	private static final String EMPTY_STRING = ""; //$NON-NLS-1$
	
	/** Name of the bundled font */
	private static final String SIEMENS_GLOBAL_FONT_NAME = "Siemens Sans Global"; //$NON-NLS-1$

	/** Bundle directory of the bundled font */
	private static final String SIEMENS_GLOBAL_FONT_DIR = "/font/Siemens_Global_TTF";	 //$NON-NLS-1$
	
	/** Unicode font name for Windows */
	private static final String WIN_UNICODE_FONT_NAME = "Arial Unicode MS"; //$NON-NLS-1$

	/** Unicode font file for Windows */
	private static final String WIN_UNICODE_FONT_FILE = "ARIALUNI.TTF"; //$NON-NLS-1$

	/** Possible first system dir on Windows */
	private static final String WIN_SYSTEM_DIR1 = "WINDOWS"; //$NON-NLS-1$
	
	/** Possible second system dir on Windows */
	private static final String WIN_SYSTEM_DIR2 = "WINNT"; //$NON-NLS-1$
	
	/** Font directory on Windows */
	private static final String WIN_FONT_DIR = "Fonts"; //$NON-NLS-1$
	
	/** Possible first installation root */
	private static final String WIN_C_DRIVE = "C:"; //$NON-NLS-1$
	
	/** Possible second installation root */
	private static final String WIN_D_DRIVE = "D:"; //$NON-NLS-1$
	
	/** Windows operating system environment variable for location of OS installation. */
	private static final String WIN_SYSTEM_ENV_NAME = "WINDIR"; //$NON-NLS-1$
	
	/** 
	 * Presents font name and font location path. 
	 *  
	 * @return string array of font name and location path
	 */
	
	@Override
	public String[] getFont()
	{
		// The font is chosen once and cached. The bundled font comes first, then the Windows
		// Unicode font, and last the system font.
		if (_systemFont == null)
		{
			_systemFont = getSiemensGlobalFont();
			if (_systemFont == null)
			{
				_systemFont = getWindowsFont();
			}
			if (_systemFont == null)
			{
				_systemFont = getSystemFont();
			}
		}
		// A copy is returned so callers cannot change the cached array.
		return Arrays.copyOf(_systemFont, _systemFont.length);
	}

	/**
	 * @return a string array containing the OS specific system font name and the OS specific system font location path.
	 */
	private String[] getSystemFont()
	{
		final String fontName = getSystemFontName();
		final String fontPath = getSystemFontPath(fontName);
		return new String[] {fontName, fontPath};
	}

	/**
	 * Get the full font path for the (default) "Arial Unicode MS" font on Windows systems.
	 * If WIN_SYSTEM_ENV_NAME is set, the font is searched for in its font directory, otherwise in the four usual
	 * Windows font directories (ie. WIN_C_DRIVE / WIN_SYSTEM_DIR1 / WIN_FONT_DIR / WIN_UNICODE_FONT_FILE and so on).
	 * If the font can't be found, the system default font is returned.
	 *
	 * @return	String[] (name + location path) of the resolved Arial Unicode font file
	 * 			or system font file, null for non windows systems.
	 */
	private String[] getWindowsFont()
	{
		// Platform.getOS() is compared with a WS_ constant. The WIN32 value is the same string
		// used for the OS constant.
		if (Platform.getOS().equals(Platform.WS_WIN32))
		{
			final Map<String, String> environment = System.getenv();
			final String winDir = environment.get(WIN_SYSTEM_ENV_NAME);
			String[] possibleFontDirs;
			// If WINDIR is set, only its Fonts directory is checked. The four fixed drive and
			// directory guesses are used only when it is missing.
			if (winDir != null)
			{
				possibleFontDirs = new String[] {
						winDir + File.separator + WIN_FONT_DIR + File.separator + WIN_UNICODE_FONT_FILE
				};
			}
			else
			{
				possibleFontDirs = new String[] {
						WIN_C_DRIVE + File.separator + WIN_SYSTEM_DIR1 + File.separator + WIN_FONT_DIR + File.separator + WIN_UNICODE_FONT_FILE,
						WIN_C_DRIVE + File.separator + WIN_SYSTEM_DIR2 + File.separator + WIN_FONT_DIR + File.separator + WIN_UNICODE_FONT_FILE,
						WIN_D_DRIVE + File.separator + WIN_SYSTEM_DIR1 + File.separator + WIN_FONT_DIR + File.separator + WIN_UNICODE_FONT_FILE,
						WIN_D_DRIVE + File.separator + WIN_SYSTEM_DIR2 + File.separator + WIN_FONT_DIR + File.separator + WIN_UNICODE_FONT_FILE
				};
			}
			String fontFilePath = null;
			String fontName = null;
			/* look if unicode font exists */
			for (final String fontDir : possibleFontDirs)
			{
				final Path dirPath = Paths.get(fontDir);
				// This checks for the font file itself, not a directory. The first path that
				// exists wins.
				if (Files.exists(dirPath))
				{
					fontFilePath = fontDir;
					fontName = WIN_UNICODE_FONT_NAME;
					break;
				}
			}
			/* ...else provide system font */
			if (fontFilePath == null)
			{
				// On Windows the result is never null. If no Unicode font is found, this falls
				// back to the system font.
				fontName = getSystemFontName();
				fontFilePath = getSystemFontPath(fontName);
			}
			return new String[] {fontName, fontFilePath};
		}
		return null;
	}

	/**
	 * Returns @link{SIEMENS_GLOBAL_FONT_NAME} and corresponding system location path.
	 * 
	 * @return string array of name and location of file, null if the location can't be resolved
	 */
	private String[] getSiemensGlobalFont()
	{
		URL resolvedUrl = null;
		File file = null;
		try {
			final Bundle bundle = CoreReportsPlugin.getDefault().getBundle();
			if (bundle == null) {
				throw new IOException(
						".getSiemensGlobalFont: Invalid argument"); //$NON-NLS-1$
			}
			// Any failure while locating the bundled font is logged and turns into a null return,
			// which lets getFont try the next candidate.
			final URL url = FileLocator.find(bundle, new org.eclipse.core.runtime.Path(
					SIEMENS_GLOBAL_FONT_DIR), null);
			if (url == null) {
				throw new IOException(
						".getSiemensGlobalFont: Resource <"
								+ SIEMENS_GLOBAL_FONT_DIR + "> is not found"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			resolvedUrl = FileLocator.resolve(url);
			file = new File(resolvedUrl.getFile());
			final URL encodedUrl = FileUtils.getEncodedURL(file);
			// The file is turned into an encoded URL before conversion, so characters such as
			// spaces in the path survive toURI.
			final Path path = Paths.get(encodedUrl.toURI());
			return new String[] { SIEMENS_GLOBAL_FONT_NAME, path.toString() };
		} catch (IOException | URISyntaxException e) {
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error(".getSiemensGlobalFont: Error retrieving Siemens Sans Global location");
			}
		}
		return null;
	}

	/**
	 * Checks if the language to be used is a language with bidirectional character types.
	 * @return	true if language is bidirectional, false otherwise.
	 */
	
	@Override
	public boolean isFontBidirectional()
	{
		return CoreUIUtils.isBidiLanguage();
	}

	/**
	 * The system-specific path for a System native font is retrieved from the Java Font environment using reflections.
	 * The Font2D object of the matching AWT font is obtained via Font.getFont2D() and its platName field is read.
	 * The access to these non-public members is granted using reflection methods. As long as the visibility
	 * of the respective members isn't changed in the Java environment, a retrieval of the System font path name should
	 * work.
	 * 
	 * @param systemFontName	String representing the name of the System native font as retrieved from @link{getSystemFontName}
	 * @return The system-specific path name of the system-native font file, an empty string if the path for the font file couldn't be retrieved.
	 * 
	 */
	private String getSystemFontPath(final String systemFontName)
	{
		// An empty string stands for "path not found". Callers get it for a null name, no matching
		// AWT font, or a reflection failure.
		String systemFontPath = EMPTY_STRING;

		if (systemFontName != null)
		{
			/* check which Java font matches the Eclipse SWT font */	
			final Font[] defaultAwtFonts =
					GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
			for (final Font awtFont : defaultAwtFonts)
			{
				// The match ignores case. Only the first AWT font with that name is tried, and
				// both success and failure return right away.
				if (awtFont.getName().equalsIgnoreCase(systemFontName))
				{
					Field platNameField = null;
					Method getFont2DMethod = null;
					Object font2D = null;
					try
					{
						/*
						 * get the font2D object: reflection is used because java.awt.Font.getFont2D() is not public
						 */
						getFont2DMethod = awtFont.getClass().getDeclaredMethod("getFont2D", null); //$NON-NLS-1$
						getFont2DMethod.setAccessible(true);
						font2D = getFont2DMethod.invoke(awtFont, null);

						/* get the platName field of the Font2D hierarchy */
						platNameField =
								font2D.getClass().getSuperclass().getSuperclass().getDeclaredField("platName"); //$NON-NLS-1$
						platNameField.setAccessible(true);
						systemFontPath = (String) platNameField.get(font2D);
						return systemFontPath;
					}
					catch (final NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException
							| NoSuchFieldException e)
					{
						if (LOGGER.isDebugEnabled())
						{
							LOGGER.debug(".getSystemFontPath: Failed to retrieve platform font name for <" //$NON-NLS-1$
									+ systemFontName + ">"); //$NON-NLS-1$
						}
						return systemFontPath;
					}
				}
			}
		}
		return systemFontPath;
	}

	/**
	 * Gets the system native font name via Runnable to ensure thread safety while accessing the Eclipse SWT/widget UI framework
	 * 
	 * @return systemFontName	String representing the name of the current System native font.
	 * 
	 */
	private String getSystemFontName()
	{
		// The result comes back through toString because the Runnable cannot return a value. It
		// stays null if the system font has no font data.
		final Runnable r = new Runnable()
		{
			private String _fontName = null;

			@Override
			public void run()
			{
				final Display display = PlatformUI.getWorkbench().getDisplay();
				final FontData[] swtFontData = display.getSystemFont().getFontData();
				if (swtFontData.length > 0)
				{
					_fontName = swtFontData[0].getName();
				}
			}

			@Override
			public String toString()
			{
				return _fontName;
			}
		};

		// syncExec runs r on the UI thread and blocks until it finishes, so _fontName is set
		// before it is read.
		PlatformUI.getWorkbench().getDisplay().syncExec(r);
		return r.toString();
	}

}
