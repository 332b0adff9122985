// Stand-in for JVerification's JVerifyUIConfig (look of the one-key login page). The page is never
// shown on this device (see JVerificationInterface), so the builder accepts the settings and keeps none.
package cn.jiguang.verifysdk.api;

import android.view.View;

/**
 * Each Builder setter returns the same Builder so calls chain, and build yields a bare
 * JVerifyUIConfig whatever was set; JVerificationInterface.setCustomUIWithConfig in turn takes the
 * config and uses none of it.
 */
public class JVerifyUIConfig {

    public static class Builder {
        public Builder setAuthBGImgPath(String path) { return this; }
        public Builder setStatusBarDarkMode(boolean dark) { return this; }
        public Builder setStatusBarColorWithNav(boolean withNav) { return this; }
        public Builder setVirtualButtonTransparent(boolean transparent) { return this; }
        public Builder setNavColor(int color) { return this; }
        public Builder setNavReturnBtnHidden(boolean hidden) { return this; }
        public Builder setNavTextColor(int color) { return this; }
        public Builder setLogoWidth(int width) { return this; }
        public Builder setLogoHeight(int height) { return this; }
        public Builder setLogoHidden(boolean hidden) { return this; }
        public Builder setLogoImgPath(String path) { return this; }
        public Builder setLogoOffsetBottomY(int y) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumberSize(Number size) { return this; }
        public Builder setNumberTextBold(boolean bold) { return this; }
        public Builder setNumberFieldOffsetBottomY(int y) { return this; }
        public Builder setSloganTextColor(int color) { return this; }
        public Builder setSloganTextSize(int size) { return this; }
        public Builder setSloganBottomOffsetY(int y) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogBtnWidth(int width) { return this; }
        public Builder setLogBtnHeight(int height) { return this; }
        public Builder setLogBtnTextSize(int size) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnImgPath(String path) { return this; }
        public Builder setLogBtnBottomOffsetY(int y) { return this; }
        /**
         * The view and its click callback are dropped here, so the callback is never invoked,
         * unlike JVerification, which calls it when that custom view on the login page is clicked.
         */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setPrivacyTextSize(int size) { return this; }
        public Builder setPrivacyOffsetX(int x) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int protocolColor) { return this; }
        public Builder setPrivacyTextCenterGravity(boolean center) { return this; }
        public Builder setPrivacyWithBookTitleMark(boolean mark) { return this; }
        public Builder setPrivacyText(String begin, String end1, String end2, String end) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setPrivacyCheckboxSize(int size) { return this; }
        public Builder setUncheckedImgPath(String path) { return this; }
        public Builder setCheckedImgPath(String path) { return this; }
        public Builder setPrivacyNavColor(int color) { return this; }
        public Builder setPrivacyNavReturnBtn(View view) { return this; }
        public Builder setPrivacyStatusBarColorWithNav(boolean withNav) { return this; }
        public Builder setPrivacyStatusBarDarkMode(boolean dark) { return this; }
        public Builder setPrivacyNavTitleTextColor(int color) { return this; }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
