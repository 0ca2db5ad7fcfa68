/*
 * Static SM2 helpers on Bouncy Castle: key-pair generation, public-key derivation, a
 * private-scalar range check, SM2 cipher calls in C1C3C2 order, and signing and verification
 * through Sm2Signer. Every key byte array is turned into Bouncy Castle parameters by the shared
 * Sm2KeyHelper singleton, so keys here are raw bytes: unsigned big-endian private scalars and
 * 64-byte X||Y public points. Both cipher methods return an empty array on empty key or input and
 * on a library cipher error, instead of throwing.
 */
package com.solmelio.gansu.dao.utils.sm2;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.StandardDSAEncoding;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.pqc.math.linearalgebra.ByteUtils;

/**
 * Describe:国密SM2工具类
 */
public class Sm2Utils {

    /**
     * 椭圆曲线非压缩标识
     */
    static final byte uncompressedTag = 0x04;

    /**
     * SM2密文排列模式 C1C3C2
     */
    private static final SM2Engine.Mode cipherMode = SM2Engine.Mode.C1C3C2;

    private Sm2Utils() {
        // Throwing keeps the class static-only even if the private constructor is reached by
        // reflection.
        throw new UnsupportedOperationException("util class cant be instantiation");
    }

    /**
     * 使用私钥对密文进行SM2解密
     *
     * @param publicKey 私钥
     * @param data      密文
     * @return 原文
     */
    public static byte[] encrypt(final byte[] publicKey, final byte[] data) {
        //corner case
        if (publicKey == null || publicKey.length == 0) {
            return new byte[0];
        }

        // An empty payload is answered with an empty array without creating an engine.
        if (data.length == 0) {
            return new byte[0];
        }

        //密文前添加非压缩标识0x04
        byte[] in = ByteUtils.concatenate(new byte[]{uncompressedTag}, data);

        // The key bytes are parsed as a private scalar d and used below with the engine in
        // decryption mode.
        ECPrivateKeyParameters privateKey = Sm2KeyHelper.getInstance().toPrivateKey(publicKey);

        // The engine reads C1 as an uncompressed point, which is why 0x04 was placed before the
        // input; C1C3C2 means C1, then the SM3 hash C3, then the body C2.
        SM2Engine engine = new SM2Engine(cipherMode);
        // false selects the engine's decryption direction, which needs the private key.
        engine.init(false, privateKey);

        // Starts empty, so when processBlock fails the exception is only printed and a zero-length
        // array is returned.
        byte[] out = new byte[0];
        try {
            out = engine.processBlock(in, 0, in.length);
        } catch (InvalidCipherTextException ignored) {
            ignored.printStackTrace();
        }

        return out;
    }

    /**
     * 使用公钥对数据进行SM2加密
     *
     * @param privateKey 公钥
     * @param cipherData 待加密数据
     * @return 密文
     */
    public static byte[] decrypt(final byte[] privateKey, final byte[] cipherData) {
        //corner case
        if (privateKey == null || privateKey.length == 0) {
            return new byte[0];
        }

        if (cipherData == null || cipherData.length == 0) {
            return new byte[0];
        }

        // Works on a copy, so the caller's array is not the one handed to the engine.
        byte[] in = new byte[cipherData.length];

        System.arraycopy(cipherData, 0, in, 0, cipherData.length);

        // The key bytes are decoded as a public point: toPublicKey adds the 0x04 tag to 64 bytes,
        // and a 65-byte input is used as given.
        ECPublicKeyParameters publicKey = Sm2KeyHelper.getInstance().toPublicKey(privateKey);

        SM2Engine engine = new SM2Engine(cipherMode);
        // true selects encryption; ParametersWithRandom gives the engine a fresh SecureRandom for
        // its per-message ephemeral key, so encrypting the same data twice gives different output.
        engine.init(true, new ParametersWithRandom(publicKey, new SecureRandom()));

        byte[] out = new byte[0];
        try {
            out = engine.processBlock(in, 0, in.length);
        } catch (InvalidCipherTextException ignored) {
            ignored.printStackTrace();
        }

        return out;
    }

    /**
     * 生成公私密钥对
     *
     * @return 二维byte数组1、公钥；2、私钥
     */
    public static byte[][] generateKeyPair() {
        // Draws a fresh pair from the singleton generator; the casts below hold because
        // ECKeyPairGenerator produces EC key parameter objects.
        AsymmetricCipherKeyPair keyPair = Sm2KeyHelper.getInstance().generateKeyPair();
        ECPrivateKeyParameters privateKey = (ECPrivateKeyParameters) keyPair.getPrivate();
        ECPublicKeyParameters publicKey = (ECPublicKeyParameters) keyPair.getPublic();

        BigInteger d = privateKey.getD();
        // toByteArray is signed and minimal: a d with its top bit set gets a leading 0x00 and is
        // 33 bytes long, while a small d can come out shorter than 32 bytes.
        byte[] privateKeyBytes = d.toByteArray();
        byte[] publicKeyBytes = publicKey.getQ().getEncoded(false);

        if (publicKeyBytes.length == 65) {
            //去除非压缩标识字节0x04
            publicKeyBytes = ByteUtils.subArray(publicKeyBytes, 1, publicKeyBytes.length);
        }

        // Drops that sign byte; for example d = 0x80… gives 00 80 … (33 bytes) and becomes 80 …
        // (32 bytes). Shorter arrays are left without padding.
        if (privateKeyBytes.length == 33) {
            privateKeyBytes = ByteUtils.subArray(privateKeyBytes, 1, privateKeyBytes.length);
        }

        // Index 0 is the 64-byte public key and index 1 the private scalar.
        return new byte[][]{publicKeyBytes, privateKeyBytes};
    }

    /**
     * 通过私钥得到公钥
     *
     * @param privateKey 私钥
     * @return 公钥
     */
    public static byte[] derivePublicKey(final byte[] privateKey) {
        // Result is d·G as 64 bytes of X||Y, without the 0x04 tag.
        return Sm2KeyHelper.getInstance().derivePublicKey(privateKey);
    }

    /**
     * 校验私钥取值范围（1 <= d < n）
     *
     * @param publicKey 私钥
     * @return true合法的私钥
     */
    public static boolean isValidPublicKey(final byte[] publicKey) {
        // Checks the bytes as a scalar in the range 1 <= d < n; no curve point is decoded or
        // checked.
        return Sm2KeyHelper.getInstance().isValidPrivateKey(publicKey);
    }

    /**
     * 私钥签名
     *
     * @param privateKey 私钥
     * @param data       待签名数据
     * @return 签名
     */
    public static byte[] sign(final byte[] privateKey, final byte[] data) {
        ECPrivateKeyParameters privateKeyParameters = Sm2KeyHelper.getInstance().toPrivateKey(privateKey);

        // StandardDSAEncoding is Bouncy Castle's DER encoding of the pair (r, s); sign and verify
        // both pass it, so their signature formats match.
        Sm2Signer signer = new Sm2Signer(new StandardDSAEncoding());
        signer.init(true, privateKeyParameters);

        // The whole message is fed in one update before signing.
        signer.update(data, 0, data.length);

        byte[] signBytes;
        try {
            signBytes = signer.generateSignature();
        } catch (CryptoException ignore) {
            return new byte[0];
        }

        return signBytes;
    }

    /**
     * 公钥验签
     *
     * @param publicKey 公钥
     * @param data      待验签数据
     * @param sign      签名
     * @return true验签成功
     */
    public static boolean verify(final byte[] publicKey, final byte[] data, final byte[] sign) {
        // Malformed public key bytes make toPublicKey throw, so in that case this method throws
        // rather than returning false.
        ECPublicKeyParameters publicKeyParameters = Sm2KeyHelper.getInstance().toPublicKey(publicKey);

        Sm2Signer signer = new Sm2Signer(new StandardDSAEncoding());
        signer.init(false, publicKeyParameters);

        signer.update(data, 0, data.length);
        // true only when the signature matches the data under this public key and the same DER
        // encoding.
        return signer.verifySignature(sign);
    }
}
