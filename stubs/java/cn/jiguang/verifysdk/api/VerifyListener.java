// Stand-in for JVerification's VerifyListener (result of loginAuth: code, token or message, operator).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
