/*
 * Carries a push of files awaiting an expert's signature in one remote bid evaluation: top-level
 * fields identify sites, system, login tool, project, section, evaluation and expert, while the
 * nested Document list describes each file.
 */
package com.welvatro.remotebidevaluation.sdk.projectbidevaluation.param;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Only getters and setters are generated, so this class keeps Object's identity-based equals,
 * hashCode and toString.
 */
@Getter
@Setter
public class PushBidEvaluationToBeSignedFileParamDTO {

    /**
     * 交易系统编码
     */
    private String tradingSystemCode;

    /**
     * 归属交易中心编码
     */
    private String homeTradingCenterSiteCode;

    /**
     * 交易中心场地编码
     */
    private String tradingCenterSiteCode;

    /**
     * 远程场地专家评审登录工具编码
     */
    private String placeExpertBidEvaluationLoginToolCode;

    /**
     * 标段（包）编号
     */
    private String bidSectionCode;

    /**
     * 招标项目编号
     */
    private String tenderProjectCode;

    /**
     * 远程评标活动ID
     */
    private String remoteBidEvaluationId;

    /**
     * 专家身份证号
     */
    private String expertIdCard;

    /**
     * 待签名文件
     */
    private List<PushBidEvaluationToBeSignedFileParamDTO.Document> document;

    /**
     * Each entry carries its own section code and name beside the file's path, name, type and
     * sequence number, plus a save path and name for the signature file.
     */
    @Getter
    @Setter
    public static class Document {
        /**
         * 标段（包）编号
         */
        private String bidSectionCode;

        /**
         * 标包名称
         */
        private String bidSectionName;

        /**
         * 待签名文件路径
         */
        private String awaitingSignatureFilePath;

        /**
         * 待签名文件名称
         */
        private String awaitingSignatureFileName;

        /**
         * 待签名文件类型
         */
        private String awaitingSignatureFileType;

        /**
         * 待签名文件序号
         */
        private String awaitingSignatureFileSN;

        /**
         * 定位路径
         */
        private String signatureFileSavePath;

        /**
         * 定位的文档名称
         */
        private String signatureFileName;
    }
}
