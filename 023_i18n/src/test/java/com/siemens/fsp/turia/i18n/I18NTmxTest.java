package com.siemens.fsp.turia.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.i18n.builder.Builder;
import com.siemens.fsp.turia.i18n.builder.StandaloneDefinitionExtensionProvider;
import com.siemens.fsp.turia.i18n.builder.StandaloneTextConfigurationExtensionProvider;
import com.siemens.fsp.turia.i18n.builder.exceptions.ExtensionBuilderException;
import com.siemens.fsp.turia.i18n.core.Context;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Contexts built by the standalone XML providers from definition/manager/contexts configuration, texts from a TMX file. */
class I18NTmxTest
{
    private static final String P = "com.siemens.fsp.turia.i18n.extensions.";

    @TempDir
    static File dir;

    private static URL write(String name, String text) throws Exception
    {
        File file = new File(dir, name);
        Files.writeString(file.toPath(), text, StandardCharsets.UTF_8);
        return file.toURI().toURL();
    }

    private static URL plugin(String point, String body) throws Exception
    {
        return write(point + ".xml", "<plugin><extension point=\"com.siemens.fsp.turia.i18n." + point + "\">" + body
                + "</extension></plugin>");
    }

    private static String resolver(String refId, String params)
    {
        return "<resolver refId=\"" + refId + "\">" + params + "</resolver>";
    }

    private static String context(String id, String lang, String resolvers)
    {
        return "<context id=\"" + id + "\" defaultLang=\"" + lang + "\"><resolvers>" + resolvers + "</resolvers></context>";
    }

    private static String param(String id, String value)
    {
        return "<params><stringParam id=\"" + id + "\" value=\"" + value + "\"/></params>";
    }

    @BeforeAll
    static void configure() throws Exception
    {
        new File(dir, "tmx").mkdir();
        write("tmx/texts.tmx", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><tmx version=\"1.4\"><header srclang=\"en\"/><body>"
                + "<tu tuid=\"hello\"><tuv xml:lang=\"en\"><seg>Hello</seg></tuv><tuv xml:lang=\"de\"><seg>Hallo</seg></tuv></tu>"
                + "<tu tuid=\"onlyEn\"><tuv xml:lang=\"en\"><seg>English only</seg></tuv></tu></body></tmx>");
        Builder.getBuilder().registerDefinition(new StandaloneDefinitionExtensionProvider(plugin("definition",
                "<key id=\"Simple\" class=\"" + P + "keys.SimpleStringKey\"><constructor><classParam id=\"java.lang.String\"/></constructor></key>"
                + "<processor id=\"TMX\" class=\"" + P + "processors.TMXResourceDocumentProcessor\"/>"
                + "<provider id=\"Files\" class=\"" + P + "resourcedocuments.FileResourceDocumentProvider\"><params>"
                + "<defStringParam id=\"entry\" multiple=\"true\"/><defStringParam id=\"late\" required=\"false\"/></params></provider>"
                + "<resolver id=\"Unresolved\" class=\"" + P + "resolvers.UnresolvedKeyStrategyResolverWrapper\"/>"
                + "<resolver id=\"Fallback\" class=\"" + P + "resolvers.FallbackResolver\"><params><defStringParam id=\"listOfContexts\"/></params></resolver>"
                + "<resolver id=\"ChangeKey\" class=\"" + P + "resolvers.ChangeKeyResolverWrapper\"><params><defStringParam id=\"keyId\"/></params></resolver>"
                + "<strategy id=\"Asterisk\" type=\"UnresolvedKey\" class=\"" + P + "unresolvedkeystrategies.AsteriskUnresolvedKeyStrategy\"/>")));
        String asterisk = resolver("Unresolved", "<strategy refId=\"Asterisk\" confId=\"UnresolvedKey\"/>");
        Builder.getBuilder().registerConfiguration(new StandaloneTextConfigurationExtensionProvider(write("config.xml", "<plugin>"
                + "<extension point=\"com.siemens.fsp.turia.i18n.managerConfiguration\"><manager id=\"M\" type=\"normal\"><key refId=\"Simple\"/>"
                + "<loader><processor refId=\"TMX\"/><provider refId=\"Files\">" + param("entry", new File(dir, "tmx") + "|*.tmx")
                + "</provider></loader></manager></extension>"
                + "<extension point=\"com.siemens.fsp.turia.i18n.contextsConfiguration\"><contexts managerId=\"M\">"
                + context("Texts", "en", asterisk)
                + "<context id=\"German\" defaultLang=\"de\" disableLocaleChange=\"true\"/>"
                + context("GermanFirst", "de", asterisk + resolver("Fallback", param("listOfContexts", "German Texts")))
                + context("Changed", "en", resolver("ChangeKey", param("keyId", P + "keys.SimpleStringKey")) + resolver("Fallback", param("listOfContexts", "Texts")))
                + "</contexts></extension></plugin>")));
    }

    /** The configured context reads the TMX file and resolves a text per current locale. */
    @Test
    void contextResolvesTmxTextsPerLocale() throws Exception
    {
        Context texts = I18NComponent.getRegistry().getContext("Texts");
        Key hello = texts.createKey("hello");
        assertEquals("Hello", texts.resolve(hello));
        texts.setCurrentLocale("de");
        assertEquals("Hallo", texts.resolve(hello));
        assertEquals("Hello", texts.forceResolve(hello, Locale.ENGLISH));
        texts.resetLocale();
        assertEquals("English only", texts.resolve(texts.createKey("onlyEn")));
    }

    /** Unresolved-key strategy, fallback to further contexts, change of the key class, and a context whose locale is fixed. */
    @Test
    void strategiesFallbackAndChangeKey() throws Exception
    {
        Context texts = I18NComponent.getRegistry().getContext("Texts");
        assertEquals("! missing !", texts.resolve(texts.createKey("missing")));
        assertEquals("default", texts.resolve(texts.createKey("missing"), "default"));

        Context germanFirst = I18NComponent.getRegistry().getContext("GermanFirst");
        assertEquals("Hallo", germanFirst.resolve(germanFirst.createKey("hello")));
        assertEquals("English only", germanFirst.resolve(germanFirst.createKey("onlyEn")));
        assertEquals("! missing !", germanFirst.resolve(germanFirst.createKey("missing")));

        Key foreign = () -> "hello";
        assertEquals("Hello", I18NComponent.getRegistry().getContext("Changed").resolve(foreign));

        Context german = I18NComponent.getRegistry().getContext("German");
        german.setCurrentLocale("en");
        assertEquals(Locale.GERMAN, german.getCurrentLocale());
        assertEquals(null, german.resolve(german.createKey("onlyEn")));
    }

    /** A configuration naming an undefined reference, or an XML file registered twice, is refused. */
    @Test
    void badConfigurationIsRefused() throws Exception
    {
        ExtensionBuilderException e = assertThrows(ExtensionBuilderException.class, () -> Builder.getBuilder().registerConfiguration(
                new StandaloneTextConfigurationExtensionProvider(plugin("contextsConfiguration", "<contexts managerId=\"X\">"
                        + context("Bad", "en", resolver("NoSuchResolver", "")) + "</contexts>"
                        + "</extension><extension point=\"com.siemens.fsp.turia.i18n.managerConfiguration\"><manager id=\"X\" type=\"normal\"><key refId=\"Simple\"/></manager>"))));
        assertTrue(e.getMessage().contains("NoSuchResolver"), e.getMessage());
        assertThrows(ExtensionBuilderException.class, () -> new StandaloneDefinitionExtensionProvider(new File(dir, "definition.xml").toURI().toURL()));
    }
}
