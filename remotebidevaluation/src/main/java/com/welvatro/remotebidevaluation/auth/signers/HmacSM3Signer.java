package com.welvatro.remotebidevaluation.auth.signers;

import cn.hutool.crypto.SmUtil;

import java.nio.charset.StandardCharsets;

/**
 * Description:定义 HMAC-SM3 签名器
 */
public class HmacSM3Signer {

    private HmacSM3Signer() {
    }

    /**
     * 计算签名
     * @param stringToSign 待签名字符串
     * @param secret 签名密钥
     * @return 十六进制签名
     */
    public static String signString(String stringToSign, String secret) {
        return SmUtil.hmacSm3(secret.getBytes(StandardCharsets.UTF_8)).digestHex(stringToSign, StandardCharsets.UTF_8);
    }
}
