package com.solmelio.gansu.dao.utils.sm2;

import java.math.BigInteger;
import java.security.SecureRandom;

import o.b.b.y3.l_2;
import o.b.c.d1.p_2;
import o.b.c.j1.g0;
import o.b.c.j1.i0;
import o.b.c.j1.l0;
import o.b.c.j1.m0;
import o.b.i.b.e;
import o.b.i.b.i_2;
import o.b.i.b.k_2;

/**
 * Describe: SM2密钥辅助类
 */
class Sm2KeyHelper {

    private final i_2 basePoint;

    private final e curve;

    private final g0 domainParams;

    private final p_2 keyPairGenerator;

    /**
     * All fields come from the single "sm2p256v1" parameter set, and the key pair generator is
     * seeded with a new SecureRandom.
     */
    private Sm2KeyHelper() {
        final l_2 x9p = o.b.b.y3.e.b("sm2p256v1");
        this.curve = x9p.A();
        this.basePoint = x9p.E();
        this.domainParams = new g0(x9p.A(), x9p.E(), x9p.H(), x9p.F(), x9p.I());
        final i0 parameters =
                new i0(this.domainParams, new SecureRandom());
        this.keyPairGenerator = new p_2();
        this.keyPairGenerator.b(parameters);
    }

    /**
     * 获取单例
     *
     * @return Sm2KeyHelper
     */
    static Sm2KeyHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    o.b.c.c generateKeyPair() {
        return this.keyPairGenerator.a();
    }

    byte[] derivePublicKey(final byte[] privateKeyEncoded) {
        // The bytes are read as an unsigned big-endian number, so a first byte of 0x80 or more is
        // not taken as a sign.
        final BigInteger d = new BigInteger(1, privateKeyEncoded);

        k_2 pointFormatter = new k_2();

        byte[] publicKeyEncoded = pointFormatter.a(this.basePoint, d)
                .l(false);

        // Only a 65-byte result is trimmed; any other length is returned as produced.
        if (publicKeyEncoded.length == 65) {
            // 去除第一个字节(非压缩标识0x04)，得到64字节公钥
            publicKeyEncoded = o.b.j.d.a.c.m(publicKeyEncoded, 1, publicKeyEncoded.length);
        }

        return publicKeyEncoded;
    }

    l0 toPrivateKey(final byte[] privateKeyEncoded) {
        // Signum 1 keeps d non-negative whatever the top bit of the first byte is.
        final BigInteger d = new BigInteger(1, privateKeyEncoded);
        return new l0(d, this.domainParams);
    }

    m0 toPublicKey(final byte[] publicKeyEncoded) {
        byte[] bytes;
        // A 64-byte key, the form returned by derivePublicKey and Sm2Utils.generateKeyPair, gets
        // the 0x04 tag back to make 65 bytes; any other length is passed on unchanged.
        if (publicKeyEncoded.length == 64) {
            bytes = o.b.j.d.a.c.b(new byte[]{Sm2Utils.uncompressedTag}, publicKeyEncoded);
        } else {
            bytes = publicKeyEncoded;
        }

        final i_2 q = this.curve.k(bytes);
        return new m0(q, this.domainParams);
    }

    boolean isValidPrivateKey(final byte[] privateKeyEncoded) {
        // Empty input reads as zero and is rejected; leading zero bytes do not change the value.
        final BigInteger d = new BigInteger(1, privateKeyEncoded);
        final BigInteger n = this.domainParams.e();
        return d.compareTo(BigInteger.ONE) >= 0 && d.compareTo(n) < 0;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first getInstance() call, under
     * class-initialization locking.
     */
    private static final class InstanceHolder {
        private static final Sm2KeyHelper INSTANCE = new Sm2KeyHelper();
    }
}
