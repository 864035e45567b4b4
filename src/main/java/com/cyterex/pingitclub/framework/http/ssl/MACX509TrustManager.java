/*
 * Checks server certificate chains in two stages. The presented chain is reordered and cut short,
 * then validated with PKIX against the accepted issuers of the platform's default X509 trust
 * manager, with revocation checking off. The public key of the trust anchor that validation ends
 * on must then hash to one of the values configured for the server's host. The host-to-hash map is
 * held by reference, so later changes the caller makes to it apply to later checks. Client chains
 * are accepted without checks.
 */
package com.cyterex.pingitclub.framework.http.ssl;

import com.cyterex.android.fergusoncontainer.api.FergusonContainer;
import com.cyterex.android.fergusoncontainer.utilities.BinUtil;
import com.cyterex.pingitclub.framework.util.SDKLog;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXCertPathValidatorResult;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Implementation of X509 trust manager for checking server certificates in SSL sessions
 */
final class MACX509TrustManager implements X509TrustManager {

	private final String TAG = MACX509TrustManager.class.getSimpleName();

	private final PingitClubHostnameVerifier mDefaultHostnameVerifier =
			new PingitClubHostnameVerifier();
	private X509TrustManager       mSystemTrustManager;
	private CertPathValidator      mCertPathValidator;
	private CertificateFactory     mCertFactory;
	private PKIXParameters         mPKIXParameters;

	/**
	 * Keys are host entries matched against the leaf certificate by the hostname verifier; values
	 * are expected hex hashes of an anchor's public key.
	 */
	private ConcurrentHashMap<String, List<String>> mSPKIHashes;

	MACX509TrustManager(
			ConcurrentHashMap<String, List<String>> pSPKIHashes) throws NoSuchAlgorithmException, KeyStoreException, CertificateException, InvalidAlgorithmParameterException {
		super();
		if (pSPKIHashes == null) {
			throw new IllegalArgumentException(TAG + " pSPKIHashes == null");
		}
		mSPKIHashes = pSPKIHashes;
		mSystemTrustManager = null;
		TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory
				.getDefaultAlgorithm());
		// A null KeyStore makes the factory use the platform's default trust store.
		trustManagerFactory.init((KeyStore) null);
		TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
		if (trustManagers != null && trustManagers.length > 0) {
			for (int i = 0; i < trustManagers.length; i++) {
				TrustManager trustManager = trustManagerFactory.getTrustManagers()[i];
				if (trustManager instanceof X509TrustManager) {
					mSystemTrustManager = (X509TrustManager) trustManager;
					break;
				}
			}
		}
		// The constructor fails if none of the returned managers is an X509TrustManager.
		if (mSystemTrustManager == null) {
			throw new CertificateException("Cannot find any default instance of X509TrustManager.");
		}
		mCertPathValidator = CertPathValidator.getInstance("PKIX");
		mCertFactory = CertificateFactory.getInstance("X509");
		// The system trust manager's accepted issuers become the anchors, indexed by subject so
		// cleanupCertChain can find an anchor inside the presented chain quickly.
		mPKIXParameters = new IndexedPKIXParameters(trustAnchors(mSystemTrustManager.getAcceptedIssuers()));
		mPKIXParameters.setRevocationEnabled(false);
	}

	/**
	 * Each certificate becomes an anchor with no name constraints.
	 */
	private static Set<TrustAnchor>	trustAnchors(X509Certificate[] certs) {
		Set<TrustAnchor> trustAnchors = new HashSet<TrustAnchor>(certs.length);
		for (X509Certificate cert : certs) {
			trustAnchors.add(new TrustAnchor(cert,null));
		}
		return trustAnchors;
	}

	@Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
		// Client certificates are not checked
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		// Missing arguments raise IllegalArgumentException, not CertificateException.
		if ((chain == null) || (chain.length == 0) || (authType == null) || (authType.length() == 0)) {
			throw new IllegalArgumentException("null or zero-length parameter");
		}

		// Cleanup any funky certificate chain
		X509Certificate[] cleanChain = cleanupCertChain(chain, (IndexedPKIXParameters) mPKIXParameters);

		// cleanupCertChain never moves index 0, so the leaf stays first; the check after this
		// confirms it.
		CertPath certPath = mCertFactory.generateCertPath(Arrays.asList(cleanChain));

		// sanity check
		if (!Arrays.equals(chain[0].getEncoded(), certPath.getCertificates().get(0).getEncoded())) {
			SDKLog.error(TAG,": Sanity check failed " +
                    "(shouldn't ever happen, but we are using pretty remote code)");
			throw new CertificateException("Certificate chain error");
		}

		// Validate the chain against the system trust anchors, then check the anchor against our pins
		PKIXCertPathValidatorResult chainTrustResult;
        CertPathValidatorResult result;
        try {
            // Both failure types are wrapped in CertificateException, so callers see a single
            // failure type.
            result = mCertPathValidator.validate(certPath, mPKIXParameters);
        } catch (InvalidAlgorithmParameterException | CertPathValidatorException e) {
            SDKLog.error(TAG, "Failed to validate certificate path for certPath : " + certPath
                    + " and algo parameter : "
                    + mPKIXParameters);
            throw new CertificateException(e);
        }

		chainTrustResult = (PKIXCertPathValidatorResult) result;

		// Anchors built from a key alone have no certificate; pinning needs a certificate, so that
		// case is rejected.
		X509Certificate chainTrustAnchor = chainTrustResult.getTrustAnchor().getTrustedCert();

		if(chainTrustAnchor == null) {
			throw new CertificateException("Nothing to validate");
		}

		SDKLog.info(TAG, " certificate chain length: " + chain.length);

		// Returns nothing and signals a failed pin check by throwing.
		isCertificateChainValid(cleanChain, mSPKIHashes, chainTrustAnchor);

    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
		return null;
    }

	/**
	 * Checks that a supplied certificate chain is valid; throws if the host is unknown or no hash matches
	 *
	 * @param pCertificateChain the certificate chain
	 * @param pExpectedHashes hashes to check against, keyed by host
	 * @param pRootCertificate the trust anchor whose public key hash is checked
	 */
	private void isCertificateChainValid(X509Certificate[] pCertificateChain,
										 ConcurrentHashMap<String, List<String>> pExpectedHashes,
                                         X509Certificate pRootCertificate) throws CertificateException {
        boolean completeMatch = false;

		// 0. Check the hostname
		String hostname = mDefaultHostnameVerifier.getHostname(pCertificateChain[0],
				mSPKIHashes);
		SDKLog.info(TAG, "Checking valid chain for host: " + hostname);
		SDKLog.info(TAG, "Have input hashes: " + pExpectedHashes.toString());

		// knownHosts only decides whether any configured entry matches the leaf; the hashes
		// actually compared are looked up under the exact hostname from getHostname.
		List<String> knownHosts = new ArrayList<String>();
		Enumeration<String> keysEnum = pExpectedHashes.keys();
		while (keysEnum.hasMoreElements()) {
			String nextKey = keysEnum.nextElement();
			if (mDefaultHostnameVerifier.verify(nextKey, pCertificateChain[0])) {
				knownHosts.addAll(pExpectedHashes.get(nextKey));
			}
		}
		// If an entry matched but the exact hostname has no list or an empty one, control falls
		// through to the "Host unknown" exception.
		if(!knownHosts.isEmpty()) {
			// The host is known from the network configuration file
			List<String> expectedHashes = pExpectedHashes.get(hostname);
			// Do not check the full chain - only the trust anchor certificate
			if (expectedHashes != null && !expectedHashes.isEmpty()) {
				// 1. Check the certificate hashes are in range
				for (String hash : expectedHashes) {
					SDKLog.info(TAG, String.format("Comparing hash for host %s -> %s", hostname, hash));
                    // check the digest of the certificate's public key

                   if ( verifyFingerPrint( pRootCertificate, hostname, hash ) ){
                       completeMatch = true;
                       break;
                   }
				}
                if(completeMatch) {
                    return;
                }
                SDKLog.info(TAG, "No certificate matches");
                // Reached only when the host has hashes and none of them matches.
                throw new CertificateException( "No has match" );
			}
		}
		SDKLog.info(TAG, "Hostname does not match any known hosts from config");
		throw new CertificateException( "Host unknown" );
	}

    private boolean verifyFingerPrint(X509Certificate x509certificate, String hostname, String hash) {
        boolean completeMatch = false;
        // Hashes the encoded public key (its SubjectPublicKeyInfo form), not the whole
        // certificate. The hex result is compared by exact string equality, so the configured
        // value must use the same hex case and format.
        byte[] certData = x509certificate.getPublicKey().getEncoded();
        String calculatedHash = BinUtil.bin2hex( FergusonContainer.getInstance().getSHA256Hash( certData ) );
        SDKLog.info(TAG, String.format("Hash from cert for host: %s -> %s", hostname, calculatedHash));
        SDKLog.info(TAG, String.format("Hash from config for host: %s -> %s", hostname, hash));
        // 1.1 Compare hashes
        if ( !calculatedHash.equals( hash ) ) {
            SDKLog.error(TAG, "Certificate mismatch!!!");
            completeMatch = false;
        }
        else {
            SDKLog.info(TAG, "Certificate match, hurrah!");
            completeMatch = true;
        }
        return completeMatch;
    }

	/**
	 * Reorder certificates so that each is followed by its issuer.
	 * Stop the certificate trust chain when
	 * * A trust anchor cert is found
	 * * No issuer is found among the remaining certs
	 * The chain is truncated before a found trust anchor.
	 */
	private X509Certificate[] cleanupCertChain(X509Certificate[] certificates, IndexedPKIXParameters params) {
		// Ends as the index of the last certificate kept. Example [A, C, B], where B issued A and
		// C issued B, and none is an anchor: at i=0, B is swapped into slot 1; at i=1, C is
		// already next; at i=2 no issuer is left, so the loop breaks. anchorIndex is 2 and the
		// whole array is returned. For [A, B, R] with R an anchor, R is dropped and [A, B] is
		// returned.
		int anchorIndex = 0;
		for (int i=0; i<certificates.length; i++) {
			anchorIndex = i;
			// When an anchor is found, the index steps back so the anchor itself is left out.
			if (isTrustAnchor(certificates[i], params)) {
				anchorIndex--;
				break;
			}
			boolean swapped = false;
			for (int j=i+1; !swapped && j<certificates.length; j++) {
				// Issuer and subject are compared by distinguished-name equality; signatures are
				// not checked here.
				if (certificates[i].getIssuerDN().equals(certificates[j].getSubjectDN())) {
					// Swaps in place, so the caller's array is reordered too.
					if (i+1 != j) {
						X509Certificate tmp = certificates[j];
						certificates[j] = certificates[i+1];
						certificates[i+1] = tmp;
					}
					swapped = true;
					break;
				}
			}
			// With no issuer among the later certificates, everything after i is cut. For [A, X],
			// where X did not issue A, only [A] is returned.
			if (!swapped) {
				break;
			}
		}
		// -1 means the leaf itself is an anchor; the whole array is then kept.
		if (anchorIndex + 1 == certificates.length || anchorIndex == -1) {
			return certificates;
		}
		return Arrays.copyOf(certificates, anchorIndex + 1);
	}

	/**
	 * A certificate counts as an anchor only if an anchor with an equal subject also has an equal
	 * public key.
	 */
	private boolean isTrustAnchor(X509Certificate cert, IndexedPKIXParameters params) {
		return params.isTrustAnchor(cert);
	}

}
