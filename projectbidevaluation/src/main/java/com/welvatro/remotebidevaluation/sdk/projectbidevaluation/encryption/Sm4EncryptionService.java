package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.encryption;

import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.symmetric.SM4;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

/**
 * SM4加密服务类
 */
public class Sm4EncryptionService {

    private final SM4 sm4;

    /**
     * 构造函数
     *
     * @param secretKey Base64 编码的 16 字节 SM4 密钥，或原始密钥字符串
     */
    public Sm4EncryptionService(String secretKey) {
        byte[] keyBytes = toSm4Key(secretKey);
        this.sm4 = SmUtil.sm4(keyBytes);
    }

    private static byte[] toSm4Key(String key) {
        try {
            byte[] decoded = Base64.getDecoder().decode(key);
            if (decoded.length == 16) {
                return decoded;
            }
        } catch (IllegalArgumentException ignored) {
            // not a valid base64 key, fallback handling below
        }
        // fallback: treat string as raw key bytes
        byte[] rawBytes = key.getBytes(StandardCharsets.UTF_8);
        if (rawBytes.length == 16) {
            return rawBytes;
        }
        // If the raw key is not 16 bytes, pad/truncate to 16 bytes
        return Arrays.copyOf(rawBytes, 16);
    }

    /**
     * 加密数据
     *
     * @param plaintext 待加密的明文
     * @return BASE64编码的密文
     */
    public String encrypt(String plaintext) {
        if (plaintext == null || plaintext.isEmpty()) {
            return plaintext;
        }

        byte[] encrypted = this.sm4.encrypt(plaintext.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(encrypted);
    }

    /**
     * 解密数据
     *
     * @param ciphertext BASE64编码的密文
     * @return 解密后的明文
     */
    public String decrypt(String ciphertext) {
        if (ciphertext == null || ciphertext.isEmpty()) {
            return ciphertext;
        }

        byte[] decrypted = this.sm4.decrypt(Base64.getDecoder().decode(ciphertext));
        return new String(decrypted, StandardCharsets.UTF_8);
    }
}
