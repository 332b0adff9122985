// Stand-in for Baidu OCR SDK's AccessToken (the token answer of OCR.initAccessToken).
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
