/*
 * Response model with an integer code and a nested token object that holds an access token string,
 * its lifetime as an int and an expiry time as a long.
 */
package com.solmelio.gansu.dao.model.gsStat;

import com.solmelio.gansu.common.base.BaseResponse;

public class AuthResponse extends BaseResponse {
    /**
     * code : 0
     * data : {"access_token":"<ACCESS_TOKEN>","expires_in":3600,"expires_time":"<TIMESTAMP>"}
     */

    public int code;
    public Token data;

    public class Token {
        /**
         * 调用统计系统的token
         */
        public String access_token;

        /**
         * token过期时间
         */
        public int expires_in;

        /**
         * timestamp
         */
        public long expires_time;


    }

}
