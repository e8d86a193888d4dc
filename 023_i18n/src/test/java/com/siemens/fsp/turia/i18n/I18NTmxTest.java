/*
 * Builds i18n contexts from XML definition and configuration files written into a temporary
 * directory, then checks how they resolve the texts of a TMX file. DEFINITION declares key,
 * processor, provider, resolver and strategy types by class name. CONFIG declares a manager that
 * loads every .tmx file of the tmx directory, plus four contexts that use it. Setup runs once and
 * registers both files with the builder; the tests look up contexts by id in the I18NComponent
 * registry. They cover resolution per locale and locale reset, marking of unknown keys, fallback
 * through other contexts, key conversion and a context whose locale cannot change.
 */
package com.siemens.fsp.turia.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.i18n.builder.Builder;
import com.siemens.fsp.turia.i18n.builder.StandaloneDefinitionExtensionProvider;
import com.siemens.fsp.turia.i18n.builder.StandaloneTextConfigurationExtensionProvider;
import com.siemens.fsp.turia.i18n.builder.exceptions.ExtensionBuilderException;
import com.siemens.fsp.turia.i18n.core.Context;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Contexts built by the standalone XML providers; texts from a TMX file. */
class I18NTmxTest
{
    /**
     * %1$s is the package prefix of the extension classes, filled in by formatted in configure, so
     * each class attribute becomes a full class name.
     */
    private static final String DEFINITION = """
        <plugin><extension point="com.siemens.fsp.turia.i18n.definition">
        <key id="Simple" class="%1$skeys.SimpleStringKey"><constructor><classParam id="java.lang.String"/></constructor></key>
        <processor id="TMX" class="%1$sprocessors.TMXResourceDocumentProcessor"/>
        <provider id="Files" class="%1$sresourcedocuments.FileResourceDocumentProvider"><params><defStringParam id="entry" multiple="true"/></params></provider>
        <resolver id="Unresolved" class="%1$sresolvers.UnresolvedKeyStrategyResolverWrapper"/>
        <resolver id="Fallback" class="%1$sresolvers.FallbackResolver"><params><defStringParam id="listOfContexts"/></params></resolver>
        <resolver id="ChangeKey" class="%1$sresolvers.ChangeKeyResolverWrapper"><params><defStringParam id="keyId"/></params></resolver>
        <strategy id="Asterisk" type="UnresolvedKey" class="%1$sunresolvedkeystrategies.AsteriskUnresolvedKeyStrategy"/>
        </extension></plugin>""";

    /**
     * The plain %s takes the first argument, the tmx directory, which is joined with |*.tmx as the
     * provider entry. %2$s is the resolver XML shared by Texts and GermanFirst, and %3$s is the
     * key class used by ChangeKey. GermanFirst lists German before Texts, so German texts are
     * tried first.
     */
    private static final String CONFIG = """
        <plugin><extension point="com.siemens.fsp.turia.i18n.managerConfiguration"><manager id="M" type="normal"><key refId="Simple"/>
        <loader><processor refId="TMX"/><provider refId="Files"><params><stringParam id="entry" value="%s|*.tmx"/></params></provider></loader>
        </manager></extension><extension point="com.siemens.fsp.turia.i18n.contextsConfiguration"><contexts managerId="M">
        <context id="Texts" defaultLang="en"><resolvers>%2$s</resolvers></context>
        <context id="German" defaultLang="de" disableLocaleChange="true"/>
        <context id="GermanFirst" defaultLang="de"><resolvers>%2$s<resolver refId="Fallback">
        <params><stringParam id="listOfContexts" value="German Texts"/></params></resolver></resolvers></context>
        <context id="Changed" defaultLang="en"><resolvers><resolver refId="ChangeKey"><params><stringParam id="keyId" value="%3$s"/></params></resolver>
        <resolver refId="Fallback"><params><stringParam id="listOfContexts" value="Texts"/></params></resolver></resolvers></context>
        </contexts></extension></plugin>""";

    @TempDir
    static File dir;

    /**
     * Writes the text to a file below dir and returns the file's URL, the form the standalone
     * providers take.
     */
    private static URL write(String name, String text) throws Exception
    {
        return Files.writeString(new File(dir, name).toPath(), text).toUri().toURL();
    }

    private static Context context(String name)
    {
        return I18NComponent.getRegistry().getContext(name);
    }

    @BeforeAll
    static void configure() throws Exception
    {
        new File(dir, "tmx").mkdir();
        write("tmx/texts.tmx", """
            <?xml version="1.0" encoding="UTF-8"?><tmx version="1.4"><header srclang="en"/><body>
            <tu tuid="hello"><tuv xml:lang="en"><seg>Hello</seg></tuv><tuv xml:lang="de"><seg>Hallo</seg></tuv></tu>
            <tu tuid="onlyEn"><tuv xml:lang="en"><seg>English only</seg></tuv></tu></body></tmx>""");
        // The configuration refers to ids declared in the definition, which is registered first.
        Builder.getBuilder().registerDefinition(new StandaloneDefinitionExtensionProvider(
                write("definition.xml", DEFINITION.formatted("com.siemens.fsp.turia.i18n.extensions."))));
        Builder.getBuilder().registerConfiguration(new StandaloneTextConfigurationExtensionProvider(write("config.xml", CONFIG.formatted(
                new File(dir, "tmx"), "<resolver refId=\"Unresolved\"><strategy refId=\"Asterisk\" confId=\"UnresolvedKey\"/></resolver>",
                "com.siemens.fsp.turia.i18n.extensions.keys.SimpleStringKey"))));
    }

    /** The context reads the TMX file and resolves texts per locale. */
    @Test
    void contextResolvesTmxTextsPerLocale() throws Exception
    {
        Context texts = context("Texts");
        Key hello = texts.createKey("hello");
        // Texts defaults to en, so hello resolves to Hello until the locale is switched to de.
        assertEquals("Hello", texts.resolve(hello));
        texts.setCurrentLocale("de");
        assertEquals("Hallo", texts.resolve(hello));
        texts.resetLocale();
        // After resetLocale, onlyEn resolves to its English text.
        assertEquals("English only", texts.resolve(texts.createKey("onlyEn")));
        // Creating a second provider from the definition file that is already registered is
        // expected to throw.
        assertThrows(ExtensionBuilderException.class, () -> new StandaloneDefinitionExtensionProvider(new File(dir, "definition.xml").toURI().toURL()));
    }

    /** Unresolved-key strategy, fallback to other contexts, change-key, fixed locale. */
    @Test
    void strategiesFallbackAndChangeKey() throws Exception
    {
        Context texts = context("Texts");
        // An unknown key comes back with exclamation marks and spaces around it: missing becomes !
        // missing !.
        assertEquals("! missing !", texts.resolve(texts.createKey("missing")));

        Context germanFirst = context("GermanFirst");
        // GermanFirst defaults to de, so hello gives Hallo; onlyEn has no German text and is found
        // through the fallback list; missing is found nowhere and is marked by the unresolved-key
        // strategy.
        assertEquals("Hallo", germanFirst.resolve(germanFirst.createKey("hello")));
        assertEquals("English only", germanFirst.resolve(germanFirst.createKey("onlyEn")));
        assertEquals("! missing !", germanFirst.resolve(germanFirst.createKey("missing")));

        // The lambda key is not a SimpleStringKey; Changed's ChangeKey resolver converts it to the
        // configured class before it falls back to Texts, which finds Hello.
        Key foreign = () -> "hello";
        assertEquals("Hello", context("Changed").resolve(foreign));

        Context german = context("German");
        // German has disableLocaleChange, so the switch to en is ignored and the locale stays
        // German; onlyEn has no German text and German has no resolvers, so resolve gives null.
        german.setCurrentLocale("en");
        assertEquals(Locale.GERMAN, german.getCurrentLocale());
        assertNull(german.resolve(german.createKey("onlyEn")));
    }
}
