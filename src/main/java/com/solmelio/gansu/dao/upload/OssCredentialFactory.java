package com.solmelio.gansu.dao.upload;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;

public class OssCredentialFactory {
    public static OSSCredentialProvider createCredentialProvider(String accessId, String key, String token) {
        // Every signContent call returns OSSUtils.sign of the passed-in string with the captured
        // access id and key.
        return new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String s) {
                return OSSUtils.sign(accessId, key, s);
            }
        };
    }
}
