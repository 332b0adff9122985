// Stand-in for the QQ Connect SDK's UiError. The sign-in stand-in never fails, so none is made.
package com.tencent.tauth;

public class UiError {
}
