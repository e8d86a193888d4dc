package com.siemens.fsp.f20.fu20.updatepackage.hashvalidator;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.updatepackage.exceptions.FirmwareSignatureException;
import com.siemens.fsp.f20.fu20.updatepackage.exceptions.UpdatepackageException;
import com.siemens.fsp.f20.fu20.updatepackage.plugin.UpdatepackagePlugin;
import com.siemens.fsp.f20.fu20.updatepackage.plugin.UpdatepackageResourceKeys;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.core.info.SecurityInfoService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.bouncycastle.jcajce.provider.asymmetric.x509.CertificateFactory;

/**
 * Checks if all files of the firmware update are ok.
 */
public class FWSignatureChecker {
    private static final Log LOGGER = LogFactory.getLog(UpdatepackagePlugin.getDefault(),
            FWSignatureChecker.class);

    private static final String SIGN_TXT = "sign.txt";
    private static final String SIGN_SIGN = "sign.sig";
    private static final String FILE_SPLITER = "  ./";
    private static final String BACKUP_FILE_SPLITER = "  ";
    private static final Version MINIMAL_VERSION_NUMBER = new Version(70, 25, 0);
    private static final List<String> PEM_FILES = initPemFiles();

    private static List<String> initPemFiles() {
        final List<String> pemFiles = new ArrayList<>();
        pemFiles.add("platform:/plugin/com.siemens.fsp.f20.fu20.updatepackage/resources/fs20code.pem"); //$NON-NLS-1$
        pemFiles.add("platform:/plugin/com.siemens.fsp.f20.fu20.updatepackage/resources/ccpcode.pem"); //$NON-NLS-1$
        return pemFiles;
    }

    /**
     * Validates the signature of the firmware.
     * 
     * @param fs20FWFolder
     *            the folder containing the sign.sig and the firmware files
     * @param packageVersion
     *            the firmware package version
     * @throws FirmwareSignatureException
     *             thrown if a firmware signature file is not there or the signature is not valid
     * @throws UpdatepackageException
     *             thrown if the hash file or a listed file could not be read or does not exist
     */
    public void validateSignature(final File fs20FWFolder,
            Version packageVersion) throws FirmwareSignatureException, UpdatepackageException {
        // Packages older than MINIMAL_VERSION_NUMBER are accepted without any signature or hash
        // check.
        if (!isVersionWithSignature(packageVersion)) {
            return;
        }
        final File signatureFile = new File(fs20FWFolder, SIGN_SIGN);
        final File hashFile = new File(fs20FWFolder, SIGN_TXT);
        // Both sign.sig and sign.txt must exist. If either one is missing, the package is
        // rejected.
        if (signatureFile.exists() && hashFile.exists()) {
            // sign.txt is verified against sign.sig before any of its hash lines are trusted. A
            // sign.txt that validly lists no files passes without any file being hashed.
            if (isSignatureValid(fs20FWFolder)) {
				final Map<String, File> hashesToFiles = readFileToMap(hashFile);
                for (Map.Entry<String, File> entry : hashesToFiles.entrySet()) {
                    try {
                        // Hex.encodeHexString gives lowercase hex and equals is case-sensitive, so
                        // sign.txt must list lowercase hashes. Any single mismatch fails the whole
                        // package.
                        if (!isSHA256HashFromFileValid(entry.getValue()).equals(entry.getKey())) {
                            LOGGER.info(String.format(
                                    "The file >%s< does not match its hash in the sign.txt file. Hash from sign.txt >%s<",
                                    entry.getValue(), entry.getKey()));
                            throw new FirmwareSignatureException(UpdatepackageResourceKeys.SIGNATURE_DOES_NOT_MATCH_ERROR);
                        }
                    } catch (IOException e) {
                        throw new UpdatepackageException(UpdatepackageResourceKeys.NO_SIGNATURE_FILE_PRESENT_ERROR, e);
                    }
                }
            } else {
                throw new FirmwareSignatureException(UpdatepackageResourceKeys.SIGNATUREFILE_DOES_NOT_MATCH_ERROR);
            }
		} else {
            throw new FirmwareSignatureException(UpdatepackageResourceKeys.NO_SIGNATURE_FILE_PRESENT_ERROR);
        }
	}

	/**
	 * Check if the given version is greater then or equal to the minimal version number for which signatures are required.
	 * 
	 * @param version
	 *            the version to check
	 * @return true, if version >= MINIMAL_VERSION_NUMBER
	 */
    public boolean isVersionWithSignature(Version version) {
        return !MINIMAL_VERSION_NUMBER.isGreaterThan(version);
    }

	private Map<String, File> readFileToMap(File hashStrings) throws UpdatepackageException {
        try {
            // Identity keys keep one entry per line even when two files have the same content and
            // so the same hash string. With a HashMap the second entry would overwrite the first,
            // and that file would never be checked.
            final Map<String, File> map = new IdentityHashMap<>();
            try (final BufferedReader br = new BufferedReader(
                    new InputStreamReader(new FileInputStream(hashStrings), StandardCharsets.UTF_8))) {
                for (String line = br.readLine(); line != null; line = br.readLine()) {
					final String[] split = splitSignLine(line);
                    // Any line that does not split into exactly hash and file fails the whole
                    // file, including an empty or trailing blank line.
                    if (split.length != 2) {
                        throw new UpdatepackageException(UpdatepackageResourceKeys.NO_SIGNATURE_FILE_PRESENT_ERROR);
                    }
					final String key = split[0];
                    final String value = split[1];
                    // Listed names are resolved relative to the folder holding sign.txt. Every
                    // listed file must exist before any hashing starts.
                    final File f = new File(hashStrings.getParentFile(), value);
                    if (!f.exists()) {
                        throw new UpdatepackageException(UpdatepackageResourceKeys.NO_SIGNATURE_FILE_PRESENT_ERROR);
                    }
					map.put(key, f);
                }
            }
			return map;
        } catch (IOException e) {
            // Read failures of sign.txt itself are reported as an import error, unlike the
            // missing-file cases above.
            throw new UpdatepackageException(e, UpdatepackageResourceKeys.FIRMWARE_IMPORT_ERROR);
        }
    }

	/**
	 * Splits a line from the sign.txt file. It can contain normal spaces or "./" (<code><hash><SPACE><SPACE>./<file></code> or <code><hash><SPACE><SPACE><file></code >).
	 * 
	 * @param line
	 *            a line from sign.txt file
	 * @return string array containing the two sides of the line divider (<code>{<hash>, <file>}</code>)
	 */
    private String[] splitSignLine(String line) {
		// The limit of 2 keeps any later "  ./" inside the file name. For example, "ab12
		// ./fw/a.bin" gives {"ab12", "fw/a.bin"}.
		String[] split = line.split(FILE_SPLITER, 2);
        if (split.length != 2) {
            // This split has no limit, so a name containing two spaces yields more than two parts
            // and is rejected. For example, "ab12  fw.bin" gives {"ab12", "fw.bin"}.
            split = line.split(BACKUP_FILE_SPLITER);
            if (split.length != 2) {
                // An empty array makes the caller reject the line.
                return new String[] {};
            }
        }
		return split;
	}

    private String isSHA256HashFromFileValid(File file) throws IOException {
        try (FileInputStream fis = new FileInputStream(file)) {
            return Hex.encodeHexString(DigestUtils.sha256(fis));
        }
    }

	/**
	 * Verifies the signature in sign.sig file by SHA2 RSA algorithm.
	 * 
	 * @param fs20FWFolder
	 *            the fs20 firmware folder
	 * @return true, if the signature was verified, false otherwise
	 */
    private boolean isSignatureValid(File fs20FWFolder) {
        boolean canVerify = false;
        try {
			// init security info
            SecurityInfoService.getInstance();
			// read files
            final byte[] signSigFileBytes = Files.readAllBytes(new File(fs20FWFolder, SIGN_SIGN).toPath());
            final byte[] signTxtFileBytes = Files.readAllBytes(new File(fs20FWFolder, SIGN_TXT).toPath());

            final CertificateFactory cf = new CertificateFactory();
			// check signature for all certificates given
            for (String pemPath : PEM_FILES) {
                final URL url = new URL(pemPath);
                final InputStream inStream = url.openConnection().getInputStream();
                final X509Certificate cert = (X509Certificate) cf.engineGenerateCertificate(inStream);
                final PublicKey pubKey = cert.getPublicKey();
                final Signature sig = Signature.getInstance("SHA256WithRSA", "BC");
                sig.initVerify(pubKey);
                sig.update(signTxtFileBytes, 0, signTxtFileBytes.length);
                // The first certificate that verifies is enough. Certificates are tried in
                // PEM_FILES order.
                if (sig.verify(signSigFileBytes)) {
                    canVerify = true;
                    break;
                }
            }
        } catch (IOException | CertificateException | NoSuchProviderException | NoSuchAlgorithmException
                | InvalidKeyException | SignatureException ex) {
            LOGGER.error("Could not verify sign.sig file.", ex);
        }
        // false makes validateSignature report that the signature file does not match.
        return canVerify;
    }

}
