/*
 * Builds a media manager from extensions contributed in the test and resolves an image key to a
 * PNG file. A TMX file maps the key to a relative path, and the manager loads the file from the
 * language folder under its base URL. I18NComponent.configure runs after the contributions, and a
 * Display is created before any image is requested.
 */
package com.siemens.fsp.turia.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.i18n.core.media.MediaContext;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Images through the media manager that I18NComponent.configure builds from the registry at start. */
class I18NMediaTest
{
    /**
     * Template for the extension XML: %1$s is the package prefix for the extension points and
     * classes, %2$s the base URL of the media, and %3$s the directory searched for "*.tmx" files.
     * It defines manager "Media" and context "Icons" with default language "en".
     */
    private static final String MEDIA = """
        <extension point="%1$sdefinition">
        <processor id="TMX" class="%1$sextensions.processors.TMXResourceDocumentProcessor"/>
        <provider id="Files" class="%1$sextensions.resourcedocuments.FileResourceDocumentProvider"><params><defStringParam id="entry" multiple="true"/></params></provider>
        </extension><extension point="%1$smediaManagerConfiguration"><manager id="Media" baseURL="%2$s"><key refId="SimpleStringKey"/>
        <strategy refId="BaseURLRelativeUnresolvedMedia" confId="UnresolvedMedia"><params><stringParam id="relpath" value="unresolved.png"/></params></strategy>
        <loader><processor refId="TMX"/><provider refId="Files"><params><stringParam id="entry" value="%3$s|*.tmx"/></params></provider></loader>
        </manager></extension><extension point="%1$smediaContextsConfiguration"><mediaContexts mediaManagerId="Media">
        <mediaContext id="Icons" defaultLang="en"/></mediaContexts></extension>""";

    @Test
    void mediaContextResolvesTheImageOfItsKey(@TempDir Path dir) throws Exception
    {
        Files.writeString(dir.resolve("media.tmx"), """
            <?xml version="1.0" encoding="UTF-8"?><tmx version="1.4"><header srclang="en"/><body>
            <tu tuid="jobs:cancel"><tuv xml:lang="en"><seg>icons/cancel.png</seg></tuv></tu></body></tmx>""");
        Files.createDirectories(dir.resolve("en/icons"));
        // 3 by 2 pixels, so the width check shows that this file was the one loaded.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", dir.resolve("en/icons/cancel.png").toFile());
        TestExtensionRegistry.contributeBundle("com.siemens.fsp.turia.i18n");
        TestExtensionRegistry.contribute("com.siemens.fsp.sample.media", MEDIA.formatted("com.siemens.fsp.turia.i18n.", dir.toUri(), dir));
        I18NComponent.configure();

        new Display();
        MediaContext icons = I18NComponent.getRegistry().getMediaContext("Icons");
        Image image = icons.getImage(icons.createKey("jobs:cancel"));
        assertEquals(3, image.getBounds().width);
        // The relative path from the TMX resolves below the folder of the default language "en".
        assertEquals(new File(dir.toFile(), "en/icons/cancel.png").toURI().toURL(), icons.getImageURL(icons.createKey("jobs:cancel")));
        // An unknown key gives null; the two-argument form returns the given fallback instead.
        assertNull(icons.getImage(icons.createKey("jobs:none")));
        assertSame(image, icons.getImage(icons.createKey("jobs:none"), image));
        // a resource manager that obtains the configured context and releases it leaves it registered
        assertSame(icons, I18NComponent.getRegistry().obtainMediaContext("Icons"));
        I18NComponent.getRegistry().unregisterMediaContext("Icons");
        // The context is still returned after unregister.
        assertSame(icons, I18NComponent.getRegistry().getMediaContext("Icons"));
    }
}
