// Stand-in for JVerification's RequestCallback (result of JVerificationInterface.init).
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
