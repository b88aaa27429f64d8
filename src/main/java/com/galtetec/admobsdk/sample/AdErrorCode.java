package com.galtetec.admobsdk.sample;

/**
 * 广告错误代码
 * <p>
 * 定义广告加载失败时可能返回的错误类型。
 */
public enum AdErrorCode {
    /**
     * 未知错误
     */
    UNKNOWN,

    /**
     * 请求错误，参数有问题
     */
    BAD_REQUEST,

    /**
     * 网络错误，连接错误
     */
    NETWORK_ERROR,

    /**
     * 无可用广告填充
     */
    NO_INVENTORY
}
