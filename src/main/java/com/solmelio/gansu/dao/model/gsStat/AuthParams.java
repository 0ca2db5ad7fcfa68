/*
 * Plain holder for two public string fields, with no methods or defaults.
 */
package com.solmelio.gansu.dao.model.gsStat;

public class AuthParams {
    /**
     * 应用身份
     */
    public String sysidentification;

    /**
     * 通信密钥
     */
    public String apiKey;



}
