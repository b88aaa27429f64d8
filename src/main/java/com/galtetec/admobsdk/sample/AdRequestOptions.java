/*
 * Receives the keyword set and testing flag built from an AdMob mediation request.
 */
package com.galtetec.admobsdk.sample;

import java.util.Set;

/**
 * 广告请求选项
 * <p>
 * 用于包装广告请求参数，如关键词匹配和测试模式。
 */
public class AdRequestOptions {

    public void setKeywords(Set<String> keywords) {

    }

    public void setTesting(boolean testing) {
    }
}
