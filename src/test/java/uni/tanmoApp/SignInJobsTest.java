/*
 * Covers the sign-in path under Robolectric, against a fresh TestBackend per test. The cases are
 * the splash screen with a stored session, the login entry and its agreement, phone login by code
 * or by password, binding a phone after a QQ sign-in, and the two-step new profile. Tests follow
 * the app by taking the intent each screen starts, checking its extras, and building the next
 * activity from that intent. UserInfo and TimUserInfo are singletons shared by all tests, so
 * tearDown stops the backend and resets the first-open flag and the token, leaving the next test
 * signed out.
 */
package uni.tanmoApp;

import android.Manifest;
import android.app.Activity;
import android.bignerdranch.tanmoapi.store.UserInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soundcloud.android.crop.CropImageActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import tanmo.backend.TestBackend;
import tanmo.host.AppRunner;
import uni.tanmoApp.bean.TimUserInfo;
import uni.tanmoApp.util.HomeDataHelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tanmo.backend.TestBackend.*;

/** J1–J5: start, login entry, phone login, binding a phone after QQ/WeChat, the new profile. */
@RunWith(AppRunner.class)
public class SignInJobsTest {
    /**
     * NEW has no account when a test starts, so a code login with it leads to SelectSex; OLD is
     * registered or signed in by the tests that need an existing account.
     */
    private static final String NEW = "13700000001", OLD = "13700000002";
    private TestBackend backend;

    @Before
    public void setUp() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        backend = new TestBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
        // Without these resets, a token or the first-open flag left by one test would carry into
        // the next through the UserInfo singleton.
        UserInfo.getInstance().setFirstOpen(true);
        UserInfo.getInstance().setToken(null);
    }

    @Test
    public void storedSessionSignsInToImAndOpensHomeWithItsData() throws Exception {
        backend.signIn(OLD, "阿明", 1);
        // A signed-in account with first-open cleared sends the splash down the stored-session
        // path: it signs in to IM and opens home with the banner and recommendation data attached.
        UserInfo.getInstance().setFirstOpen(false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent home = next(HomeActivity.class);
        assertNotNull(home.getSerializableExtra(HomeDataHelp.HOME_BANNER_DATA));
        assertNotNull(home.getSerializableExtra(HomeDataHelp.HOME_RECOMM_DATA));
        // The IM SDK's logged-in user must match the stored TIM user id.
        assertEquals(TimUserInfo.getInstance().getUserId(), V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void aSessionThatNoLongerHoldsGoesBackToTheLoginEntry() throws Exception {
        backend.signIn(OLD, "阿明", 1);
        UserInfo.getInstance().setFirstOpen(false);
        String myId = TimUserInfo.getInstance().getUserId();
        TimUserInfo.getInstance().setUserId(myId + "0"); // a sig issued to someone else
        Robolectric.buildActivity(SplashActivity.class).setup();
        // With the mismatched id, the splash lands on StartInfoActivity and shows a toast starting
        // with the IM failure text.
        next(StartInfoActivity.class);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("登录失败, errCode = 70013"));

        TimUserInfo.getInstance().setUserId(myId);
        backend.stop(); // the backend forgot the session: Http's 40101 answer returns to the start screen
        backend = new TestBackend();
        Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> shown("登录已失效，请重新登录") != null);
        // That route uses an implicit intent by action, so the test checks the action name and
        // that it resolves to StartInfoActivity.
        Intent start = next(null);
        assertEquals("uni.tanmoApp.StartInfoActivity", start.getAction());
        assertEquals(StartInfoActivity.class.getName(),
                app().getPackageManager().resolveActivity(start, 0).activityInfo.name);
    }

    @Test
    public void loginEntryAsksForTheAgreementAndOneKeyLoginFallsBackToPhoneLogin() throws Exception {
        StartInfoActivity entry = Robolectric.buildActivity(StartInfoActivity.class).setup().get();
        // Without the agreement checked, the button starts nothing; confirming the dialog checks
        // the agreement and opens LoginActivity.
        entry.findViewById(R.id.sub_btn).performClick();
        assertNull(started());
        tapShown("确定");
        next(LoginActivity.class);
        assertTrue(entry.isCheckAgreement);
    }

    @Test
    public void agreementPagesOpenTheirUrlsAndWeChatAnswersAsWithoutItsApp() throws Exception {
        StartInfoActivity entry = Robolectric.buildActivity(StartInfoActivity.class).setup().get();
        TextView agreement = entry.findViewById(R.id.agreement_text);
        // The agreement text holds clickable spans, the first for the user agreement and the
        // second for privacy, and each opens WebViewActivity with its url extra.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        links[0].onClick(agreement);
        assertEquals("http://server.example:9999/user.html", next(WebViewActivity.class).getStringExtra("url"));
        links[1].onClick(agreement);
        assertEquals("http://server.example:9999/privacy.html", next(WebViewActivity.class).getStringExtra("url"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.singleCommitment).performClick();
        assertEquals("http://server.example:9999/singleCommitment.html", next(WebViewActivity.class).getStringExtra("url"));

        // Once the agreement is checked, WeChat login ends in the not-installed toast here.
        entry.findViewById(R.id.agreement_check_part).performClick();
        entry.findViewById(R.id.login_wechat_btn).performClick();
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codeIsSentAndCodeLoginOfANewPhoneGoesOnToSelectSex() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.agreement_check_part).performClick();
        codeLogin(login, NEW);
        Intent selectSex = next(SelectSexActivity.class);
        assertEquals(NEW, selectSex.getStringExtra("mobilePhone"));
        // A phone the backend doesn't know goes on to SelectSex carrying the phone and loginType
        // 2, the value used for code login.
        assertEquals(2, selectSex.getIntExtra("loginType", 0));
    }

    @Test
    public void registeredPhoneLogsInByCodeOrPasswordAndWrongOnesAreRefused() throws Exception {
        backend.register(OLD, "阿明", 1, "1995-05-05");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.agreement_check_part).performClick();
        type(login, R.id.codePhoneText, OLD);
        login.findViewById(R.id.getCode).performClick();
        await(() -> !login.findViewById(R.id.getCode).isEnabled()); // sent: the countdown runs
        // Picks a code guaranteed to differ from the one sent: 111111 if the real code is 000000,
        // otherwise 000000.
        type(login, R.id.codeText, backend.code(OLD).equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.loginbtn).performClick();
        await(() -> shown("验证码错误") != null);
        type(login, R.id.codeText, backend.code(OLD));
        login.findViewById(R.id.loginbtn).performClick();
        next(HomeActivity.class);
        String token = UserInfo.getInstance().getToken();
        assertEquals(OLD, backend.call("/tanmo/userInfo", null, token).getAsJsonObject("data").get("mobilePhone").getAsString());
        // A successful login also signs in to IM as the stored TIM user.
        assertEquals(TimUserInfo.getInstance().getUserId(), V2TIMManager.getInstance().getLoginUser());

        // A password is set straight through the backend, bypassing the UI: a code of type 3 is
        // sent and then used to set abc123.
        backend.call("/admin/phoneCode/sendPhoneCode", "{\"codeType\":3,\"mobilePhone\":\"" + OLD + "\"}", null);
        backend.call("/admin/user/updatePassword", "{\"phoneNo\":\"" + OLD + "\",\"password\":\"abc123\",\"phoneCode\":\"" + backend.code(OLD) + "\"}", null);
        // Clearing the token lets the test check that the failed password attempt leaves no token
        // behind.
        UserInfo.getInstance().setToken(null);
        login.findViewById(R.id.changeMenuPass).performClick();
        type(login, R.id.passPhoneText, OLD);
        type(login, R.id.passText, "abc124");
        login.findViewById(R.id.loginbtn).performClick();
        await(() -> shown("密码错误") != null);
        assertNull(UserInfo.getInstance().getToken());
        type(login, R.id.passText, "abc123");
        login.findViewById(R.id.loginbtn).performClick();
        next(HomeActivity.class);
        assertNotNull(UserInfo.getInstance().getToken());
    }

    @Test
    public void emptyOrShortFieldsKeepTheButtonsDisabledAndTheCountdownHoldsTheCodeButton() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View getCode = login.findViewById(R.id.getCode), loginBtn = login.findViewById(R.id.loginbtn);
        // Both buttons start disabled. In the steps below, a 10-digit phone keeps the code button
        // off and 11 digits turn it on, while login needs 123456 rather than 12345 in code mode,
        // or abc123 rather than abc12 in password mode.
        assertFalse(getCode.isEnabled() || loginBtn.isEnabled());
        type(login, R.id.codePhoneText, "1370000000");
        assertFalse(getCode.isEnabled());
        type(login, R.id.codePhoneText, NEW);
        type(login, R.id.codeText, "12345");
        assertTrue(getCode.isEnabled() && !loginBtn.isEnabled());
        type(login, R.id.codeText, "123456");
        assertTrue(loginBtn.isEnabled());
        login.findViewById(R.id.changeMenuPass).performClick();
        assertFalse(loginBtn.isEnabled());
        type(login, R.id.passPhoneText, NEW);
        type(login, R.id.passText, "abc12");
        assertFalse(loginBtn.isEnabled());
        type(login, R.id.passText, "abc123");
        assertTrue(loginBtn.isEnabled());
        login.findViewById(R.id.changeMenuCode).performClick();
        // Switching back to code mode keeps login enabled, because the code fields are still
        // filled.
        assertTrue(loginBtn.isEnabled());

        getCode.performClick();
        await(() -> !getCode.isEnabled());
        // The countdown shows 59s right after sending, and a new phone number doesn't re-enable
        // the button while it runs; after 60 s of idling it reads 获取验证码 again.
        assertEquals("59s后重新发送", ((TextView) getCode).getText().toString());
        type(login, R.id.codePhoneText, OLD);
        assertFalse(getCode.isEnabled());
        TestBackend.idle(60000);
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", ((TextView) getCode).getText().toString());

        // Each profile step keeps its next button disabled when only this one field is filled.
        Activity info1 = Robolectric.buildActivity(addUserInfo1Activity.class).setup().get();
        type(info1, R.id.addUserInfoName, "小雨");
        assertFalse(info1.findViewById(R.id.addUserInfoTo2Btn).isEnabled());
        Activity info2 = Robolectric.buildActivity(addUserInfo2Activity.class).setup().get();
        type(info2, R.id.about_user, "喜欢旅行");
        assertFalse(info2.findViewById(R.id.addUserInfoToIndexBtn).isEnabled());
    }

    @Test
    public void qqSignInBindsANewPhoneToGoOnToRegisterAndTheNextQqSignInOpensHome() throws Exception {
        StartInfoActivity entry = Robolectric.buildActivity(StartInfoActivity.class).setup().get();
        entry.findViewById(R.id.agreement_check_part).performClick();
        entry.findViewById(R.id.login_qq_btn).performClick();
        // The QQ button leads to BindPhoneActivity with an openId, and binding a new phone carries
        // loginType 3 and that openId on to SelectSex.
        Intent bindPhone = next(BindPhoneActivity.class);
        String openId = bindPhone.getStringExtra("openId");
        codeLogin(Robolectric.buildActivity(BindPhoneActivity.class, bindPhone).setup().get(), NEW);
        Intent selectSex = next(SelectSexActivity.class);
        assertEquals(3, selectSex.getIntExtra("loginType", 0));
        assertEquals(openId, selectSex.getStringExtra("openId"));
        assertEquals(NEW, selectSex.getStringExtra("mobilePhone"));
        // the new profile's last step sends the openId it carries (see the test below for the steps)
        backend.call("/admin/user/profile", "{\"mobilePhone\":\"" + NEW + "\",\"nickName\":\"小雨\",\"sex\":0,"
                + "\"birthday\":\"1996-06-06\",\"loginType\":3,\"openId\":\"" + openId + "\"}", null);

        // With the openId now tied to the saved profile, the next QQ sign-in goes straight to home
        // as that phone's account.
        entry.findViewById(R.id.login_qq_btn).performClick();
        next(HomeActivity.class);
        assertEquals(NEW, backend.call("/tanmo/userInfo", null, UserInfo.getInstance().getToken())
                .getAsJsonObject("data").get("mobilePhone").getAsString());
    }

    @Test
    public void newProfileFromSelectSexThroughBothStepsIsSavedAndOpensHome() throws Exception {
        // The new phone logs in by code straight through the backend, so the test can start at
        // SelectSex as a code login would.
        backend.call("/admin/phoneCode/sendPhoneCode", "{\"codeType\":1,\"mobilePhone\":\"" + NEW + "\"}", null);
        backend.call("/admin/user/verificationCodeLogin", "{\"loginType\":2,\"phoneNumber\":\"" + NEW
                + "\",\"verificationCode\":\"" + backend.code(NEW) + "\"}", null);
        Activity sex = Robolectric.buildActivity(SelectSexActivity.class, new Intent(app(),
                SelectSexActivity.class).putExtra("loginType", 2).putExtra("mobilePhone", NEW)).setup().get();
        // Choosing women shows up as info1's women selection, and the homepage later reports sex
        // 0.
        sex.findViewById(R.id.select_women_part).performClick();
        sex.findViewById(R.id.sub_btn).performClick();

        addUserInfo1Activity info1 = Robolectric.buildActivity(addUserInfo1Activity.class, next(addUserInfo1Activity.class)).setup().get();
        assertEquals(View.VISIBLE, info1.findViewById(R.id.addUserInfoSelectBtnWomenSel).getVisibility());
        info1.findViewById(R.id.addUserInfoPhoto).performClick();
        tapShown("从手机相册选择");
        Intent pick = next(null);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The gallery request is answered with a 200x200 PNG written to the cache, which leads on
        // to the crop screen.
        File picked = new File(info1.getCacheDir(), "picked.png");
        Bitmap image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        image.eraseColor(0xFFFF7580);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info1).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = next(CropImageActivity.class);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        until(() -> { // done is taken once the picked image is loaded into the crop view
            cropper.findViewById(R.id.btn_done).performClick();
            return cropper.isFinishing();
        });
        // The cropper's result code and intent are handed back to info1 explicitly.
        shadowOf(info1).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        type(info1, R.id.addUserInfoName, "小雨");
        info1.findViewById(R.id.addUserInfoBirthday).performClick();
        // Each picker is confirmed at its preselected value; the saved living province, 北京市, comes
        // from one of these defaults.
        tapShown("确认");
        info1.findViewById(R.id.addUserInfoHometown).performClick();
        tapShown("确认");
        info1.findViewById(R.id.addUserInfoCurAddress).performClick();
        tapShown("确认");
        assertTrue(info1.findViewById(R.id.addUserInfoTo2Btn).isEnabled());
        info1.findViewById(R.id.addUserInfoTo2Btn).performClick();

        Activity info2 = Robolectric.buildActivity(addUserInfo2Activity.class, next(addUserInfo2Activity.class)).setup().get();
        type(info2, R.id.about_user, "喜欢旅行");
        info2.findViewById(R.id.annualSalaryGroup).performClick();
        // 11~15万 is saved as annualSalary 2.
        tapShown("11~15万");
        info2.findViewById(R.id.marriage).performClick();
        tapShown("未婚");
        info2.findViewById(R.id.timeOfMarriage).performClick();
        tapShown("一年内");
        info2.findViewById(R.id.height).performClick();
        tapShown("确认");
        assertTrue(info2.findViewById(R.id.addUserInfoToIndexBtn).isEnabled());
        info2.findViewById(R.id.addUserInfoToIndexBtn).performClick();
        next(HomeActivity.class);

        // Profile and homepage data are read back with the token the sign-up left stored.
        JsonObject saved = backend.call("/tanmo/userInfo/profile", null, UserInfo.getInstance().getToken()).getAsJsonObject("data");
        assertEquals("小雨", saved.get("nickName").getAsString());
        assertEquals("喜欢旅行", saved.get("aboutUser").getAsString());
        assertEquals(2, saved.get("annualSalary").getAsInt());
        assertEquals("北京市", saved.getAsJsonObject("livingplaceProvince").get("provinceName").getAsString());
        assertFalse(saved.get("profilePhotoPath").isJsonNull() || saved.get("profilePhotoPath").getAsString().isEmpty());
        JsonObject home = backend.call("/tanmo/userInfo/getHomepageInfo", null, UserInfo.getInstance().getToken()).getAsJsonObject("data");
        assertEquals(0, home.get("sex").getAsInt());
        assertEquals(TimUserInfo.getInstance().getUserId(), V2TIMManager.getInstance().getLoginUser());
    }

    /** Types a phone number, gets the code the backend sends and taps the login/bind button. */
    private void codeLogin(Activity screen, String phone) throws Exception {
        type(screen, R.id.codePhoneText, phone);
        screen.findViewById(R.id.getCode).performClick();
        // The code button turning disabled means the send went through, so backend.code now holds
        // the code. The final tap uses bindPhoneBtn on the bind screen and loginbtn everywhere
        // else.
        await(() -> !screen.findViewById(R.id.getCode).isEnabled());
        type(screen, R.id.codeText, backend.code(phone));
        screen.findViewById(screen instanceof BindPhoneActivity ? R.id.bindPhoneBtn : R.id.loginbtn).performClick();
    }
}
