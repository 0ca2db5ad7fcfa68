/*
 * Builds the SM2 curve (sm2p256v1) parameters once, in a lazily created singleton, and converts
 * between raw key bytes and Bouncy Castle key objects. A private key is read as an unsigned
 * big-endian integer d. A public key is the curve point d·G, handled as 64 bytes of X followed by
 * Y without the leading 0x04 tag, though tagged encodings are also accepted when decoding.
 * Sm2Utils reaches this class only through getInstance(), so all callers share one curve, one set
 * of domain parameters and one key-pair generator.
 */
package com.solmelio.gansu.dao.utils.sm2;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.FixedPointCombMultiplier;
import org.bouncycastle.pqc.math.linearalgebra.ByteUtils;

/**
 * Describe: SM2密钥辅助类
 */
class Sm2KeyHelper {

    /**
     * Generator point G, the fixed base that derivePublicKey multiplies by the private scalar.
     */
    private final ECPoint basePoint;

    private final ECCurve curve;

    /**
     * Curve, G, order n, cofactor h and seed bundled together, and passed to every key object
     * built here so that they all refer to the same domain.
     */
    private final ECDomainParameters domainParams;

    /**
     * Initialised once in the constructor and reused by every generateKeyPair call, so all
     * generated keys draw on the SecureRandom created there.
     */
    private final ECKeyPairGenerator keyPairGenerator;

    /**
     * Runs once, from InstanceHolder; x9p supplies both the raw curve and generator kept in fields
     * and the full domain bundle.
     */
    private Sm2KeyHelper() {
        final X9ECParameters x9p = GMNamedCurves.getByName("sm2p256v1");
        this.curve = x9p.getCurve();
        this.basePoint = x9p.getG();
        this.domainParams = new ECDomainParameters(x9p.getCurve(), x9p.getG(), x9p.getN(), x9p.getH(), x9p.getSeed());
        final ECKeyGenerationParameters parameters =
                new ECKeyGenerationParameters(this.domainParams, new SecureRandom());
        this.keyPairGenerator = new ECKeyPairGenerator();
        this.keyPairGenerator.init(parameters);
    }

    /**
     * 获取单例
     *
     * @return Sm2KeyHelper
     */
    static Sm2KeyHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    AsymmetricCipherKeyPair generateKeyPair() {
        return this.keyPairGenerator.generateKeyPair();
    }

    byte[] derivePublicKey(final byte[] privateKeyEncoded) {
        // Signum 1 makes the bytes read as non-negative, so a first byte of 0x80 or higher still
        // gives a positive d rather than a negative one.
        final BigInteger d = new BigInteger(1, privateKeyEncoded);

        FixedPointCombMultiplier pointFormatter = new FixedPointCombMultiplier();

        // getEncoded(false) gives the uncompressed form: 0x04, then 32 bytes of X and 32 bytes of
        // Y, 65 bytes in all for this 256-bit curve.
        byte[] publicKeyEncoded = pointFormatter.multiply(this.basePoint, d)
                .getEncoded(false);

        if (publicKeyEncoded.length == 65) {
            // 去除第一个字节(非压缩标识0x04)，得到64字节公钥
            publicKeyEncoded = ByteUtils.subArray(publicKeyEncoded, 1, publicKeyEncoded.length);
        }

        // Any encoding that is not 65 bytes long is returned unchanged.
        return publicKeyEncoded;
    }

    ECPrivateKeyParameters toPrivateKey(final byte[] privateKeyEncoded) {
        final BigInteger d = new BigInteger(1, privateKeyEncoded);
        return new ECPrivateKeyParameters(d, this.domainParams);
    }

    ECPublicKeyParameters toPublicKey(final byte[] publicKeyEncoded) {
        byte[] bytes;
        // A 64-byte input is taken as bare X||Y and gets the 0x04 tag back so decodePoint can
        // parse it; any other length, such as a 65-byte tagged point, is passed through as given.
        if (publicKeyEncoded.length == 64) {
            bytes = ByteUtils.concatenate(new byte[]{Sm2Utils.uncompressedTag}, publicKeyEncoded);
        } else {
            bytes = publicKeyEncoded;
        }

        // decodePoint throws on bytes that are not a valid point encoding for this curve, so a
        // malformed key fails here.
        final ECPoint q = this.curve.decodePoint(bytes);
        return new ECPublicKeyParameters(q, this.domainParams);
    }

    boolean isValidPrivateKey(final byte[] privateKeyEncoded) {
        final BigInteger d = new BigInteger(1, privateKeyEncoded);
        final BigInteger n = this.domainParams.getN();
        // Accepts d only in the range 1 <= d < n, where n is the curve order; d = 0 and any value
        // at or above n are rejected.
        return d.compareTo(BigInteger.ONE) >= 0 && d.compareTo(n) < 0;
    }

    /**
     * Holder idiom: the JVM initialises this nested class, and so builds INSTANCE, only on the
     * first getInstance call, and class-initialisation locking makes that happen once across
     * threads.
     */
    private static final class InstanceHolder {
        private static final Sm2KeyHelper INSTANCE = new Sm2KeyHelper();
    }
}
