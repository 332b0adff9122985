/*
 * Exercises the Me tab and the screens it leads to against a TestBackend with two accounts: 小兰
 * signed in and 小明 registered as the other user. Most tests reach the tab through meTab(), which
 * opens Home from login(), pages to index 3 and keeps the controller in homeScreen so a test can
 * end Home's lifecycle. Screens that return results are built from the started intent, and their
 * result intent is handed back with receiveResult. Assertions read both the views and the
 * backend's stored user fields, looked up by phone number or by the account's code.
 */
package uni.tanmoApp;

import android.app.Activity;
import android.bignerdranch.tanmoapi.store.UserInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import tanmo.backend.TestBackend;
import tanmo.host.AppRunner;
import uni.tanmoApp.bean.TimUserInfo;
import uni.tanmoApp.chat.ChatActivity;
import uni.tanmoApp.components.MessageWrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tanmo.backend.TestBackend.*;

/** J14–J18 and J24: the Me tab, profile editing, follows, settings, invitation, web pages. */
@RunWith(AppRunner.class)
public class MeJobsTest {
    /**
     * Phone numbers keying the two accounts; code(phone) turns either one into that account's user
     * code.
     */
    private static final String ME = "13800000201", HIM = "13800000202";
    private TestBackend backend;
    private String token, hisToken;
    /**
     * Set by meTab(); holds Home's controller so a test can pause, stop and destroy it.
     */
    private ActivityController<HomeActivity> homeScreen;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        hisToken = backend.register(HIM, "小明", 1, "1994-04-04");
        token = backend.signIn(ME, "小兰", 0);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void meTabShowsTheHomePageInfoAndEveryEntryOpensItsScreen() throws Exception {
        // A VIP end one day ahead makes the VIP mark show; his follow makes the fan count 1.
        setField(backend.user(ME), "vipEnd", System.currentTimeMillis() + 86400000L);
        backend.call("/tanmo/baseUserFollow/attentionSwitch", "{\"toUserId\":\"" + code(ME) + "\",\"attentionFlag\":1}", hisToken);
        View me = meTab();
        assertEquals("小兰", text(me, R.id.nick_name));
        // The shown age must equal the one the homepage endpoint returns, so the check does not
        // depend on today's date.
        assertEquals(backend.call("/tanmo/userInfo/getHomepageInfo", "{}", token).getAsJsonObject("data").get("age").getAsString(), text(me, R.id.age_view));
        assertEquals("ID：" + code(ME), text(me, R.id.user_code_text));
        assertEquals("1", text(me, R.id.fans_num));
        assertEquals(View.VISIBLE, me.findViewById(R.id.is_vip).getVisibility());

        // Each pair is a Me-tab view id and the screen its click must start; started(...) is
        // called only for its check, and its return value is unused.
        Object[][] entries = {{R.id.edit_user_info_btn, EditUserInfoActivity.class}, {R.id.follow_list_btn, FollowListActivity.class},
                {R.id.follow_me_btn, FollowMeListActivity.class}, {R.id.my_news, MyNewsListActivity.class},
                {R.id.my_news_list, InteractionActivity.class}, {R.id.my_privilege, PrivilegeNewActivity.class},
                {R.id.go_wallet, WalletActivity.class}, {R.id.love_insurance, InsuranceActivity.class},
                {R.id.go_setting_1, InvitationActivity.class}, {R.id.go_setting, MySettingActivity.class},
                {R.id.customer_service, ChatActivity.class}, {R.id.customer_service_1, ReportActivity.class}};
        for (Object[] entry : entries) {
            me.findViewById((Integer) entry[0]).performClick();
            started((Class<? extends Activity>) entry[1]);
        }
    }

    @Test
    public void aRefetchAnsweredAfterHomeClosedOnlyStoresTheInfo() throws Exception {
        meTab();
        // The nickname changes on the backend, the update event asks for a refetch, and Home is
        // destroyed before the reply; the reply must still reach the stored UserInfo.
        setField(backend.user(ME), "nickName", "小兰花");
        EventBus.getDefault().post(MessageWrap.getInstance(MessageWrap.UPDATE_USER_INFO));
        homeScreen.pause().stop().destroy();
        await(() -> "小兰花".equals(UserInfo.getInstance().getHomePageInfo().nickName));
    }

    @Test
    public void editProfileSavesEveryFieldOnTheBackendAndShowsItOnReturn() throws Exception {
        View me = meTab();
        me.findViewById(R.id.edit_user_info_btn).performClick();
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class, started(EditUserInfoActivity.class)).setup().get();

        edit.findViewById(R.id.edit_nick_name).performClick();
        Intent ask = shadowOf(edit).getNextStartedActivityForResult().intent;
        EditUserInfoReMarkActivity remark = Robolectric.buildActivity(EditUserInfoReMarkActivity.class, ask).setup().get();
        ((EditText) remark.findViewById(R.id.filter_chat_list_edit)).setText(" 小兰花 ");
        remark.findViewById(R.id.sub_btn).performClick();
        // Robolectric does not deliver results by itself, so the remark screen's result intent is
        // handed back to the editor here, and likewise for the intro.
        shadowOf(edit).receiveResult(ask, Activity.RESULT_OK, shadowOf(remark).getResultIntent());
        edit.findViewById(R.id.brief_introduction).performClick();
        ask = shadowOf(edit).getNextStartedActivityForResult().intent;
        BriefIntroductionActivity brief = Robolectric.buildActivity(BriefIntroductionActivity.class, ask).setup().get();
        ((EditText) brief.findViewById(R.id.brief_text)).setText("喜欢旅行和读书，周末常去爬山");
        brief.findViewById(R.id.sub_btn).performClick();
        shadowOf(edit).receiveResult(ask, Activity.RESULT_OK, shadowOf(brief).getResultIntent());
        // The 14-character intro is summarised as its first 9 characters followed by "...".
        assertEquals("喜欢旅行和读书，周...", text(edit.getWindow().getDecorView(), R.id.brief_introduction_text));

        edit.findViewById(R.id.height).performClick();
        ((NumberPicker) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class)).setValue(35);
        tapShown("确认");
        assertEquals("175cm", text(edit.getWindow().getDecorView(), R.id.heightText));
        // The hometown picker needs its province list loaded first; confirming its default saves
        // hp "11", shown later as 北京市市辖区.
        await(() -> !((List<?>) field(edit, "options1Items")).isEmpty());
        edit.findViewById(R.id.select_home_town_part).performClick();
        tapShown("确认");
        // 游泳 is saved as interest 4.
        tapShown("游泳");

        edit.findViewById(R.id.photo_icon).performClick();
        // A short idle lets the photo menu open before its 从手机相册选择 item is tapped.
        TestBackend.idle(50);
        tapShown("从手机相册选择");
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        // The picked image is sent on to the crop screen; the test writes a real PNG under the
        // crop destination's file name before returning RESULT_OK, so the editor has a file to
        // upload.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("picked.png"))));
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals("com.soundcloud.android.crop.CropImageActivity", crop.getComponent().getClassName());
        png(new File(((Uri) field(edit, "mDestination")).getPath()).getName());
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent());

        // The album slot starts its own pick, and the returned image becomes the single album
        // entry, deleted again at the end through select_del_btn.
        edit.findViewById(R.id.all_albums).findViewById(R.id.iv_img).performClick();
        pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("album.png"))));
        edit.findViewById(R.id.sub_btn).performClick();
        // Saving sends every edited field and finishes the editor; the backend then holds each
        // one.
        await(edit::isFinishing);

        Object user = backend.user(ME);
        assertEquals("小兰花", field(user, "nickName"));
        assertEquals("喜欢旅行和读书，周末常去爬山", field(user, "about"));
        assertEquals("175", field(user, "height"));
        assertEquals("11", field(user, "hp"));
        assertTrue(((List<?>) field(user, "interests")).contains(4));
        assertNotNull("the cropped photo is uploaded", field(user, "photo"));
        assertEquals(1, ((Map<?, ?>) field(user, "albums")).size());

        // Returning updates the Me tab, and a new editor reads every saved field back.
        await(() -> "小兰花".equals(text(me, R.id.nick_name)));
        me.findViewById(R.id.edit_user_info_btn).performClick();
        EditUserInfoActivity again = Robolectric.buildActivity(EditUserInfoActivity.class, started(EditUserInfoActivity.class)).setup().get();
        View shown = again.getWindow().getDecorView();
        assertEquals("小兰花", text(shown, R.id.edit_nick_name_text));
        assertEquals("175cm", text(shown, R.id.heightText));
        assertEquals("北京市市辖区", text(shown, R.id.home_town_text));
        again.findViewById(R.id.all_albums).findViewById(R.id.select_del_btn).performClick();
        await(() -> ((Map<?, ?>) field(backend.user(ME), "albums")).isEmpty());
    }

    @Test
    public void followListsShowFollowsAndFansBehindTheVipGate() throws Exception {
        // Mutual follows put 小明 in the follow list, the fan list and the interaction list.
        backend.call("/tanmo/baseUserFollow/attentionSwitch", "{\"toUserId\":\"" + code(HIM) + "\",\"attentionFlag\":1}", token);
        backend.call("/tanmo/baseUserFollow/attentionSwitch", "{\"toUserId\":\"" + code(ME) + "\",\"attentionFlag\":1}", hisToken);
        View me = meTab();
        me.findViewById(R.id.follow_list_btn).performClick();
        FollowListActivity follows = Robolectric.buildActivity(FollowListActivity.class, started(FollowListActivity.class)).setup().get();
        await(() -> find(follows.getWindow().getDecorView(), "小明") != null);

        me.findViewById(R.id.follow_me_btn).performClick();
        FollowMeListActivity gated = Robolectric.buildActivity(FollowMeListActivity.class, started(FollowMeListActivity.class)).setup().get();
        // Without VIP the fan list stays unloaded behind the mask, only the count shows, and the
        // button leads to the VIP page.
        assertEquals(View.VISIBLE, gated.findViewById(R.id.mask_vip).getVisibility());
        assertNull("not loaded for a user without VIP", ((RecyclerView) gated.findViewById(R.id.follow_me_list)).getAdapter());
        assertEquals("已有 1 人关注我", text(gated, R.id.follow_me_num));
        gated.findViewById(R.id.show_follow_me_btn).performClick();
        started(PrivilegeVipActivity.class);

        setField(backend.user(ME), "vipEnd", System.currentTimeMillis() + 86400000L);
        // After VIP is set on the backend, the update_vip_status event refetches the stored
        // homepage info; once whetherVip is 1, a new fan screen drops the mask and loads the list.
        EventBus.getDefault().post(MessageWrap.getInstance("update_vip_status"));
        await(() -> UserInfo.getInstance().getHomePageInfo().whetherVip == 1);
        me.findViewById(R.id.follow_me_btn).performClick();
        FollowMeListActivity fans = Robolectric.buildActivity(FollowMeListActivity.class, started(FollowMeListActivity.class)).setup().get();
        assertEquals(View.GONE, fans.findViewById(R.id.mask_vip).getVisibility());
        await(() -> find(fans.getWindow().getDecorView(), "小明") != null);

        me.findViewById(R.id.my_news_list).performClick();
        InteractionActivity interaction = Robolectric.buildActivity(InteractionActivity.class, started(InteractionActivity.class)).setup().get();
        await(() -> find(interaction.getWindow().getDecorView(), "小明") != null);
    }

    @Test
    public void settingsRebindThePhoneBySmsCodeChangeThePasswordAndSaveTheMatchFilter() throws Exception {
        login(); // the stored user info the account screens read
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        settings.findViewById(R.id.account_part).performClick();
        SettingAccountActivity account = Robolectric.buildActivity(SettingAccountActivity.class, started(SettingAccountActivity.class)).setup().get();
        tapShown("手机号");
        SettingBindMobileActivity bind = Robolectric.buildActivity(SettingBindMobileActivity.class, started(SettingBindMobileActivity.class)).setup().get();
        bind.findViewById(R.id.bindPhoneBtn).performClick();
        SettingBindMobile2Activity bind2 = Robolectric.buildActivity(SettingBindMobile2Activity.class, started(SettingBindMobile2Activity.class)).setup().get();
        // The new phone needs a code sent to it; Get Code is expected to disable once the backend
        // has issued one.
        type(bind2, R.id.codePhoneText, "13900000009");
        bind2.findViewById(R.id.getCode).performClick();
        await(() -> backend.server.lastCode() != null && !bind2.findViewById(R.id.getCode).isEnabled());
        type(bind2, R.id.codeText, backend.code("13900000009"));
        bind2.findViewById(R.id.loginbtn).performClick();
        await(bind2::isFinishing);
        // From here on the account is found under the new phone number.
        assertEquals("13900000009", field(backend.user("13900000009"), "phone"));

        tapShown("修改密码");
        SettingChangePassActivity pass = Robolectric.buildActivity(SettingChangePassActivity.class, started(SettingChangePassActivity.class)).setup().get();
        type(pass, R.id.codePhoneText, "13900000009");
        pass.findViewById(R.id.getCode).performClick();
        await(() -> !pass.findViewById(R.id.getCode).isEnabled());
        type(pass, R.id.codeText, backend.code("13900000009"));
        type(pass, R.id.new_pass_text, "abc1234");
        pass.findViewById(R.id.loginbtn).performClick();
        await(pass::isFinishing);
        assertEquals("abc1234", field(backend.user("13900000009"), "password"));

        settings.findViewById(R.id.screen_part).performClick();
        SettingScreenActivity screen = Robolectric.buildActivity(SettingScreenActivity.class, started(SettingScreenActivity.class)).setup().get();
        screen.findViewById(R.id.icon_women).performClick();
        screen.findViewById(R.id.sub_btn).performClick();
        await(screen::isFinishing);
        // Choosing icon_women saves 0 as the first entry of the stored filter.
        assertEquals(0, ((int[]) field(backend.user("13900000009"), "filter"))[0]);
    }

    @Test
    public void invitationOpensTheInvitationCodeScreen() throws Exception {
        View me = meTab();
        me.findViewById(R.id.go_setting_1).performClick();
        InvitationActivity invitation = Robolectric.buildActivity(InvitationActivity.class, started(InvitationActivity.class)).setup().get();
        invitation.findViewById(R.id.addUserInfoTo2Btn).performClick();
        EditInvitationCodeActivity code = Robolectric.buildActivity(EditInvitationCodeActivity.class, started(EditInvitationCodeActivity.class)).setup().get();
        assertNotNull(code.findViewById(R.id.icv_1));
    }

    @Test
    public void webPagesShowTheirUrlCustomerServiceChatOpensAndThePushServiceIsDeclared() throws Exception {
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        settings.findViewById(R.id.about_us).performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, started(AboutUsActivity.class)).setup().get();
        about.findViewById(R.id.privacy_settings_agreement).performClick();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started(WebViewActivity.class)).setup().get();
        // The privacy link opens a web page at the seeded server's privacy.html.
        assertEquals("http://server.example:9999/privacy.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        View me = meTab();
        me.findViewById(R.id.customer_service).performClick();
        Intent chat = started(ChatActivity.class);
        // Customer service opens a chat named 客服, and the built chat screen shows that name.
        assertEquals("客服", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getChatName());
        ChatActivity service = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        assertNotNull(find(service.getWindow().getDecorView(), "客服"));

        // getServiceInfo throws NameNotFoundException unless the push service is declared in the
        // manifest.
        assertNotNull(app().getPackageManager().getServiceInfo(new ComponentName(app(), uni.tanmoApp.jpush.PushService.class), 0));
    }

    @Test
    public void accountScreensMaskThePhoneNumber() throws Exception {
        login(); // the stored user info the account screens read
        SettingAccountActivity account = Robolectric.buildActivity(SettingAccountActivity.class).setup().get();
        // 13800000201 shows as its first 3 and last 4 digits around four stars; the bind screen
        // shows all 11 grouped 3-4-4 with double spaces.
        assertEquals("138****0201", text(account.getWindow().getDecorView(), R.id.mobile_phone_text));
        SettingBindMobileActivity bind = Robolectric.buildActivity(SettingBindMobileActivity.class).setup().get();
        assertEquals("138  0000  0201", text(bind.getWindow().getDecorView(), R.id.mobile_phone_text));
    }

    @Test
    public void buttonsNeedAnElevenDigitPhoneASixCharacterCodeAndASixToEightCharacterPassword() throws Exception {
        SettingBindMobile2Activity bind = Robolectric.buildActivity(SettingBindMobile2Activity.class).setup().get();
        // Get Code needs all 11 digits: the 10-digit number leaves it disabled.
        type(bind, R.id.codePhoneText, "1390000000");
        assertFalse(bind.findViewById(R.id.getCode).isEnabled());
        type(bind, R.id.codePhoneText, "13900000009");
        assertTrue(bind.findViewById(R.id.getCode).isEnabled());
        // Submit needs a 6-character code: 5 characters disable it, and below, 7 do too.
        type(bind, R.id.codeText, "12345");
        assertFalse(bind.findViewById(R.id.loginbtn).isEnabled());
        type(bind, R.id.codeText, "123456");
        assertTrue(bind.findViewById(R.id.loginbtn).isEnabled());

        SettingChangePassActivity pass = Robolectric.buildActivity(SettingChangePassActivity.class).setup().get();
        type(pass, R.id.codePhoneText, "13900000009");
        type(pass, R.id.codeText, "123456");
        View sub = pass.findViewById(R.id.loginbtn);
        // Passwords of 5 and 9 characters disable submit while 6 and 8 enable it, so the allowed
        // length is 6 to 8.
        for (String[] c : new String[][]{{"abc12", "false"}, {"abc123", "true"}, {"abc12345", "true"}, {"abc123456", "false"}}) {
            type(pass, R.id.new_pass_text, c[0]);
            assertEquals(c[0], Boolean.parseBoolean(c[1]), sub.isEnabled());
        }
        type(pass, R.id.codeText, "1234567");
        assertFalse("a 7-character code", sub.isEnabled());
    }

    @Test
    public void logoutClearsTheStoredSessionAndGoesBackToTheLoginEntry() throws Exception {
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        settings.findViewById(R.id.logout_btn).performClick();
        // Confirming logout starts the entry screen with CLEAR_TASK, finishes settings, and clears
        // both the stored token and the IM signature.
        tapShown("确定");
        Intent next = started(StartInfoActivity.class);
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(settings.isFinishing());
        assertNull(UserInfo.getInstance().getToken());
        assertNull(TimUserInfo.getInstance().getUserSig());
    }

    // ---------------------------------------------------------------- helpers

    /** The Me tab of Home, reached as a login reaches it. */
    private View meTab() throws Exception {
        homeScreen = Robolectric.buildActivity(HomeActivity.class, login()).setup();
        HomeActivity home = homeScreen.get();
        // Home's pager gets its adapter asynchronously; page 3 is the Me tab, whose views exist
        // once edit_user_info_btn can be found.
        await(() -> home.findViewById(R.id.pager) != null && ((ViewPager) home.findViewById(R.id.pager)).getAdapter() != null);
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(3);
        await(() -> home.findViewById(R.id.edit_user_info_btn) != null);
        // Clears launches Home made on the way, so each entry check sees only the screen its own
        // click starts.
        shadowOf(app()).clearNextStartedActivities();
        // Returns the Me page's root view so callers can find its ids directly.
        return home.findViewById(R.id.edit_user_info_btn).getRootView();
    }

    private String code(String phone) throws Exception {
        return (String) field(backend.user(phone), "code");
    }

    /**
     * Writes a 64×64 ARGB PNG to the app cache dir, giving the pick and crop flows a real image
     * file.
     */
    private static File png(String name) throws Exception {
        File file = new File(app().getCacheDir(), name);
        Bitmap image = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
