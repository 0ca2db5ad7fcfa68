package com.solmelio.gansu.dao.utils.sm2;

import org.bouncycastle.crypto.signers.DSAEncoding;
import org.bouncycastle.crypto.signers.SM2Signer;

/**
 * SM2 signer (SM3 digest, default user id) whose signature is written with the given encoding.
 * Sm2Utils drives it through init, update, generateSignature and verifySignature.
 */
class Sm2Signer extends SM2Signer {

    Sm2Signer(DSAEncoding encoding) {
        super(encoding);
    }
}
