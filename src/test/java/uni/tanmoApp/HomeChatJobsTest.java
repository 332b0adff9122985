/*
 * Drives the home, event, profile, chat-list and chat screens end to end against a TestBackend
 * seeded with two users, then checks both the views and the backend's stored state. setUp
 * registers 小红, reads her user code, signs in the local user and gives both accounts the same
 * province and city ids. Each test opens Home through home(), which replays a login, before it
 * reaches any other screen. Incoming IM messages are injected with receive(), which files them
 * under her conversation. Backend figures are read back through mine(), field() and the server's
 * users map.
 */
package uni.tanmoApp;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.ChatMoreActionFragment;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import razerdp.basepopup.BasePopupWindow;

import java.util.List;
import java.util.Map;
import java.util.Set;

import tanmo.backend.TestBackend;
import tanmo.host.AppRunner;
import uni.tanmoApp.adapter.NewHomeListAdapter;
import uni.tanmoApp.chat.ChatActivity;
import uni.tanmoApp.chat.FriendProfileActivity;
import uni.tanmoApp.components.ActivityPopup;
import uni.tanmoApp.components.ActivityResultPopup;
import uni.tanmoApp.components.DoubleSlideSeekBar;
import uni.tanmoApp.components.RecommendPopup;
import uni.tanmoApp.components.VipPopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tanmo.backend.TestBackend.*;

/** J6–J10: home, events, other users' profiles, the chat tab and the chat. */
@RunWith(AppRunner.class)
public class HomeChatJobsTest {
    /**
     * Phone numbers that key the two accounts; backend.user(...) takes these to reach each
     * account's stored fields.
     */
    private static final String ME = "13900000001", HER = "13900000002";
    private TestBackend backend;
    /**
     * herCode is her user code, the id used for follows, chat peers and the user_id extra;
     * herToken lets a test act as her directly on the backend.
     */
    private String token, herToken, herCode;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        herToken = backend.register(HER, "小红", 0, "1996-06-06");
        // Her user code comes from her own userInfo reply, not from the phone number.
        herCode = backend.call("/tanmo/userInfo", null, herToken).getAsJsonObject("data").get("usercode").getAsString();
        token = backend.signIn(ME, "阿明", 1);
        for (String t : new String[]{token, herToken}) {
            // Both accounts get province 33 and city 3301; the profile test later expects this
            // pair to render as 浙江省杭州市.
            backend.call("/admin/user/profile/step1", "{\"livingplaceProvinceId\":\"33\",\"livingplaceCityId\":\"3301\"}", t);
        }
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so the backend started in setUp never outlives its
        // test.
        backend.stop();
    }

    @Test
    public void homeTabShowsEventsRecommendationsMatchesAndTheFilterRequeries() throws Exception {
        // With the location permissions granted and a last-known network fix stamped with the
        // current time, Home has a position it can send to the backend.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.16);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Application.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);

        HomeActivity home = home();
        // The backend stores the coordinates as strings, so the expected values are "30.25" and
        // "120.16", as set on the fix above.
        await(() -> "30.25".equals(field(backend.user(ME), "lat")));
        assertEquals("120.16", field(backend.user(ME), "lng"));
        // No push registration id is available to the app here, so regId stays null on the
        // backend.
        assertNull("no push id: nothing sent", field(backend.user(ME), "regId"));
        // The seeded backend offers two banner events and one recommended user; the banner count
        // and the recommend list size check both.
        assertEquals(2, ((Banner) find(home.getWindow().getDecorView(), Banner.class)).getRealCount());
        RecyclerView recommend = home.findViewById(R.id.recommend_list);
        assertEquals(1, recommend.getAdapter().getItemCount());
        ViewPager2 cards = home.findViewById(R.id.contentViewPager);
        NewHomeListAdapter matches = (NewHomeListAdapter) cards.getAdapter();
        // The match pager fills asynchronously; moving to card 1 once the first match arrives asks
        // for the next one.
        await(() -> matches.getData().size() > 0);
        cards.setCurrentItem(1);
        // reaching the last card loads the next match (the only one, again)
        await(() -> matches.getData().size() == 2);
        assertEquals("小红", text(home, R.id.nick_name));
        // Her card shows her age followed by the height stored for her, 170cm.
        assertTrue(text(home, R.id.age_height).endsWith("岁.170cm"));

        // Opening the filter, then dragging the age slider's right thumb from the far end to a
        // quarter of the width lowers the maximum age; the back key closes the filter, and the
        // saved maximum is then read from the backend.
        home.findViewById(R.id.screen_part).performClick();
        await(() -> shown(R.id.doubleslide_age) != null);
        DoubleSlideSeekBar age = (DoubleSlideSeekBar) shown(R.id.doubleslide_age);
        touch(age, MotionEvent.ACTION_DOWN, age.getWidth() - 1);
        touch(age, MotionEvent.ACTION_UP, age.getWidth() / 4f);
        View root = age.getRootView();
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        await(() -> filterAgeMax() < 60);
        // After the drag the saved maximum falls below 30, which is what puts her outside the
        // range.
        assertTrue(filterAgeMax() < 30);
        // 小红 (born 1996) is out of the new range: the match cards start over and find no one
        await(() -> matches.getData().isEmpty());

        cards.setCurrentItem(0);
        // Idles 300 ms so the card change settles before the recommend button is tapped.
        TestBackend.idle(300);
        home.findViewById(R.id.apply_for_recomm).performClick();
        // RecommendPopup keeps its open instance in a static field, which is how the test reaches
        // it.
        await(() -> RecommendPopup.sRecommendPopup != null && RecommendPopup.sRecommendPopup.isShowing());
    }

    @Test
    public void aMatchCardShowsAndSwitchesItsOwnUsersFollow() throws Exception {
        // She is followed before Home opens, so her card's follow button starts in the followed
        // state (user_info_like_btn_1).
        backend.call("/tanmo/baseUserFollow/attentionSwitch", "{\"toUserId\":\"" + herCode + "\",\"attentionFlag\":1}", token);
        HomeActivity home = home();
        await(() -> home.findViewById(R.id.contentViewPager) != null);
        ViewPager2 cards = home.findViewById(R.id.contentViewPager);
        NewHomeListAdapter matches = (NewHomeListAdapter) cards.getAdapter();
        await(() -> matches.getData().size() > 0);
        cards.setCurrentItem(1);
        await(() -> matches.getData().size() == 2);
        // ViewPager2 hosts its pages in an inner RecyclerView, its first child, which is what
        // exposes the view holders by adapter position.
        RecyclerView pages = (RecyclerView) cards.getChildAt(0);
        await(() -> pages.findViewHolderForAdapterPosition(1) != null);
        ImageView first = pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.follow_btn);
        assertEquals(R.mipmap.user_info_like_btn_1, shadowOf(first.getDrawable()).getCreatedFromResId());
        // the next card is bound too before the first one is tapped
        cards.setCurrentItem(2);
        // Each move to the last card appends one match, so the list grows from 2 to 3.
        await(() -> matches.getData().size() == 3);
        cards.setCurrentItem(1);
        TestBackend.idle(300);

        // Each tap flips the follow: the icon swaps between the two mipmaps and the backend's
        // attention count goes 1 → 0 → 1.
        first.performClick();
        await(() -> shadowOf(first.getDrawable()).getCreatedFromResId() == R.mipmap.home_item_btn_0);
        assertEquals(0, attentionNum());
        first.performClick();
        await(() -> shadowOf(first.getDrawable()).getCreatedFromResId() == R.mipmap.user_info_like_btn_1);
        assertEquals(1, attentionNum());

        // her account is gone: the failure closes the loading tip
        ((Map<?, ?>) field(backend.server, "users")).remove(herCode);
        first.performClick();
        await(() -> shown("用户不存在") != null);
        assertNull(shown("正在加载"));
    }

    @Test
    public void eventRegistrationPaysByBalanceNotByAlipayAndTheMatchOpensAChat() throws Exception {
        HomeActivity home = home();
        await(() -> home.findViewById(R.id.home_banner_image) != null);
        home.findViewById(R.id.home_banner_image).performClick();
        // Robolectric records started intents without launching them, so the event screen is built
        // from the intent the banner tap started.
        ActivityActivity event = Robolectric.buildActivity(ActivityActivity.class, started(ActivityActivity.class)).setup().get();
        assertEquals("周末城市徒步交友", text(event, R.id.activities_theme));

        event.findViewById(R.id.sub_btn).performClick();
        await(() -> ActivityPopup.sActivityPopup != null && ActivityPopup.sActivityPopup.isShowing());
        // The popup's submit, tapped without choosing balance payment, must end in 支付失败 with no
        // event registered.
        ActivityPopup.sActivityPopup.getContentView().findViewById(R.id.sub_btn).performClick();
        await(() -> shown("支付失败") != null);
        assertTrue("unpaid: not registered", ((Set<?>) field(backend.user(ME), "events")).isEmpty());
        // The popup clears its static reference once dismissed; waiting for that keeps the second
        // attempt from reading the old popup.
        await(() -> ActivityPopup.sActivityPopup == null);

        // With 50.0 in the balance and 11.0 left after paying, the event costs 39.0, taken from
        // the balance once balance_pay_part is chosen.
        setField(backend.user(ME), "balance", 50.0);
        event.findViewById(R.id.sub_btn).performClick();
        View pay = ActivityPopup.sActivityPopup.getContentView();
        pay.findViewById(R.id.balance_pay_part).performClick();
        pay.findViewById(R.id.sub_btn).performClick();
        await(() -> ((Set<?>) field(backend.user(ME), "events")).contains(1));
        assertEquals(11.0, (Double) field(backend.user(ME), "balance"), 0.001);

        setField(backend.user(HER), "balance", 50.0);
        // She registers for the same event, id 1, directly through the backend with paymentType 3
        // and her own balance of 50.0.
        backend.call("/tanmo/tanmoActivitiesInfo/registerSubmitandroid", "{\"activitiesId\":1,\"paymentType\":3,\"privilegeType\":\"6\"}", herToken);
        // A fresh Home, opened once both have registered, is what brings up the match popup.
        home();
        await(() -> field(ActivityResultPopup.class, "sActivityResultPopup") != null);
        // The result popup's static instance is read through field(...) and its content view holds
        // the match text and the chat button.
        View match = ((BasePopupWindow) field(ActivityResultPopup.class, "sActivityResultPopup")).getContentView();
        // The match text carries her age, asserted as 30岁.
        assertTrue(((TextView) match.findViewById(R.id.match_text)).getText().toString().contains("30岁"));
        match.findViewById(R.id.sub_btn).performClick();
        // Confirming the match starts a chat whose ChatInfo id is her user code.
        assertEquals(herCode, ((ChatInfo) started(ChatActivity.class).getSerializableExtra("chatInfo")).getId());
    }

    @Test
    public void profileShowsPhotosFollowsAndUnfollows() throws Exception {
        home();
        // Her profile is opened by user code through the user_id extra.
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(app(), UserInfoActivity.class).putExtra("user_id", herCode)).setup().get();
        await(() -> "小红".equals(text(profile, R.id.nick_name)));
        assertEquals("浙江省杭州市", text(profile, R.id.livingplace));

        // The banner's photo view appears only once her album has loaded; tapping it opens the
        // photo viewer.
        await(() -> find(profile.findViewById(R.id.banner), ImageView.class) != null);
        tap(find(profile.findViewById(R.id.banner), ImageView.class));
        assertNotNull(started(PhotoViewerActivity.class));

        profile.findViewById(R.id.follow_btn).performClick();
        // Following raises the signed-in user's attention count to 1 and reveals the
        // already-following button, whose tap brings the count back to 0.
        await(() -> attentionNum() == 1);
        await(() -> profile.findViewById(R.id.already_follow_btn).getVisibility() == View.VISIBLE);
        profile.findViewById(R.id.already_follow_btn).performClick();
        await(() -> attentionNum() == 0);

        // her account is gone: the failure closes the loading tip
        ((Map<?, ?>) field(backend.server, "users")).remove(herCode);
        profile.findViewById(R.id.follow_btn).performClick();
        await(() -> shown("用户不存在") != null);
        assertNull(shown("正在加载"));
    }

    @Test
    public void chatTabListsConversationsAndOpensNoticesAndTheFilter() throws Exception {
        // The local user's code is needed so she can follow him through her own token.
        String myCode = backend.call("/tanmo/userInfo", null, token).getAsJsonObject("data").get("usercode").getAsString();
        backend.call("/tanmo/baseUserFollow/attentionSwitch", "{\"toUserId\":\"" + myCode + "\",\"attentionFlag\":1}", herToken);
        HomeActivity home = home();
        // A message from her puts her conversation in the list with its text shown, which is what
        // the later tap uses to open it.
        receive(im().createTextMessage("你好呀"));
        await(() -> find(home.findViewById(R.id.conversation_layout), "你好呀") != null);
        ((QMUITabSegment) home.findViewById(R.id.tabs)).selectTab(1);
        // Tab 1 holds the notice entry, whose detail line must read her follow.
        await(() -> "小红 关注了你".equals(text(home, R.id.notify_detail)));

        home.findViewById(R.id.system_notify).performClick();
        // The notice list shows the follow under its 新的关注 title, and opening it shows the same
        // text as the notice content.
        SystemNotifyActivity notices = Robolectric.buildActivity(SystemNotifyActivity.class, started(SystemNotifyActivity.class)).setup().get();
        assertEquals("新的关注", text(notices, R.id.first_notify_title));
        notices.findViewById(R.id.first_notify).performClick();
        Intent detail = started(SystemNotifyDetailActivity.class);
        assertEquals("小红 关注了你", text(Robolectric.buildActivity(SystemNotifyDetailActivity.class, detail).setup().get(), R.id.notify_content));

        home.findViewById(R.id.to_filter_list).performClick();
        assertNotNull(started(ChatFilterActivity.class));
        // Tapping the conversation's text opens the chat with her user code as the peer id.
        tap(find(home.findViewById(R.id.conversation_layout), "你好呀"));
        assertEquals(herCode, ((ChatInfo) started(ChatActivity.class).getSerializableExtra("chatInfo")).getId());
    }

    @Test
    public void chatSendsTextAndGiftsDrawsPositionsAndOpensMoreAndTheProfile() throws Exception {
        home();
        // A balance of 10.0 covers one rose: after sending, 9.0 remains while the prompt names 10
        // hearts, so 10 hearts cost 1.0 of balance; she gains 0.5, half of it.
        setField(backend.user(ME), "balance", 10.0);
        ChatActivity chat = chat();
        View screen = chat.getWindow().getDecorView();
        // The chat screen's first EditText is its message input.
        EditText input = (EditText) find(screen, EditText.class);
        input.setText("晚上好");
        tap(find(screen, "发送"));
        // The sent text is the last entry in the IM history of her conversation.
        List<V2TIMMessage> sent = im().getHistoryMessageList(herCode);
        assertEquals("晚上好", sent.get(sent.size() - 1).getText());

        tap(find(screen, "礼物"));
        await(() -> find(screen, "玫瑰") != null);
        tap(find(screen, "玫瑰"));
        await(() -> shown("赠送该礼物消耗10桃心") != null);
        tap(shown("确定"));
        await(() -> find(screen, "送出一个玫瑰") != null);
        assertEquals(9.0, (Double) field(backend.user(ME), "balance"), 0.001);
        assertEquals(0.5, (Double) field(backend.user(HER), "balance"), 0.001);
        assertNotNull(find(screen, "价值10桃心"));

        // A custom loc message from her renders as a location card; tapping its title passes lon
        // 120.14 and the address to MapShowActivity.
        receive(im().createCustomMessage(("{\"type\":\"loc\",\"title\":\"西湖\",\"address\":\"杭州市西湖区\",\"lat\":30.25,\"lon\":120.14}").getBytes()));
        await(() -> find(screen, "杭州市西湖区") != null);
        tap(find(screen, "西湖"));
        Intent map = started(MapShowActivity.class);
        assertEquals(120.14, map.getDoubleExtra("lon", 0), 0);
        assertEquals("杭州市西湖区", map.getStringExtra("address"));

        // + opens the more-actions fragment; ··· opens her friend profile, whose 查看资料 leads to her
        // full profile by user code.
        tap(find(screen, "+"));
        assertNotNull(chat.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChatMoreActionFragment).findFirst().orElse(null));
        tap(find(screen, "···"));
        FriendProfileActivity friend = Robolectric.buildActivity(FriendProfileActivity.class,
                started(FriendProfileActivity.class)).setup().get();
        tap(find(friend.getWindow().getDecorView(), "查看资料"));
        assertEquals(herCode, started(UserInfoActivity.class).getStringExtra("user_id"));
    }

    /** HomeActivity's rule: the dotted parts compared one by one as numbers (the app is 3.0.19). */
    @Test
    public void aNewerVersionShowsTheUpdatePanelInsteadOfTheTabs() throws Exception {
        // The app is 3.0.19. 3.1 is newer at the second part (1 > 0), 3.0.100 at the third (100 >
        // 19, though as strings "100" sorts before "19"), and 2.9.99 is older at the first (2 <
        // 3).
        JsonObject version = ((JsonObject) field(backend.server, "seed")).getAsJsonObject("version");
        // Editing the seed's version object changes what the backend reports to each Home built
        // after it.
        version.addProperty("name", "3.1");
        HomeActivity newer = home();
        await(() -> newer.findViewById(R.id.is_version).getVisibility() == View.VISIBLE);
        // While the update panel shows, the tab pager gets no adapter.
        assertNull(((ViewPager) newer.findViewById(R.id.pager)).getAdapter());
        version.addProperty("name", "3.0.100");
        HomeActivity longer = home();
        await(() -> longer.findViewById(R.id.is_version).getVisibility() == View.VISIBLE);

        version.addProperty("name", "2.9.99");
        HomeActivity older = home();
        await(() -> ((ViewPager) older.findViewById(R.id.pager)).getAdapter() != null);
        assertEquals(View.GONE, older.findViewById(R.id.is_version).getVisibility());
    }

    /** chat.ChatFragment shows a gift's animation only for a gift from the peer of the open chat. */
    @Test
    public void onlyAGiftFromThePeerOpensTheGiftAnimation() throws Exception {
        home();
        chat();
        // A non-gift custom message from her and a gift filed under another conversation, 100999,
        // must start no activity.
        receive(im().createCustomMessage("{\"type\":\"hello\",\"text\":\"hi\"}".getBytes()));
        V2TIMMessage other = im().createCustomMessage(gift("\"dynFileUrl\":\"api/files/gift-ring-show.png\",").getBytes());
        im().addMessage(other, im().getConversation("100999", V2TIMConversation.V2TIM_C2C, "路人"), "100999");
        // Idles 300 ms so any launch the two messages could trigger has happened before the check.
        TestBackend.idle(300);
        assertNull(started());

        receive(im().createCustomMessage(gift("\"dynFileUrl\":\"api/files/gift-ring-show.png\",").getBytes()));
        assertEquals("api/files/gift-ring-show.png", started(GiftGifActivity.class).getStringExtra(GiftGifActivity.IMG_SRC));
        // Clears the launch just checked, so the next started(...) sees only what the next gift
        // causes.
        shadowOf(app()).clearNextStartedActivities();
        // without the animation's address, it is looked up among the gifts by name
        receive(im().createCustomMessage(gift("").getBytes()));
        assertEquals("api/files/gift-ring-show.png", started(GiftGifActivity.class).getStringExtra(GiftGifActivity.IMG_SRC));
    }

    /** UserInfoActivity: only VIP users start a chat; others are sent to the VIP page with its panel. */
    @Test
    public void startingAChatNeedsVip() throws Exception {
        home();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(app(), UserInfoActivity.class).putExtra("user_id", herCode)).setup().get();
        await(() -> "小红".equals(text(profile, R.id.nick_name)));
        profile.findViewById(R.id.start_chat_btn).performClick();
        // Without VIP the start-chat button opens the VIP page with IS_SHOW_PANEL set, and
        // building that page opens VipPopup.
        Intent vip = started(PrivilegeVipActivity.class);
        assertTrue(vip.getBooleanExtra(PrivilegeVipActivity.IS_SHOW_PANEL, false));
        Robolectric.buildActivity(PrivilegeVipActivity.class, vip).setup();
        await(() -> VipPopup.sVipPopup != null && VipPopup.sVipPopup.isShowing());

        // 86400000 ms is one day, so VIP is active; home() logs in again so the app rereads the
        // account before the button is tapped again.
        setField(backend.user(ME), "vipEnd", System.currentTimeMillis() + 86400000L);
        home();
        profile.findViewById(R.id.start_chat_btn).performClick();
        assertEquals(herCode, ((ChatInfo) started(ChatActivity.class).getSerializableExtra("chatInfo")).getId());
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in as a finished phone login does (user info, IM sig, IM login) and opens Home. */
    private HomeActivity home() throws Exception {
        // Home is built from the intent login() returns, so each call replays the login and
        // rereads the account from the backend; tests rely on this after changing backend fields.
        return Robolectric.buildActivity(HomeActivity.class, login()).setup().get();
    }

    private ChatActivity chat() {
        // A C2C ChatInfo with her user code as id, passed under the chatInfo extra that
        // ChatActivity reads.
        ChatInfo info = new ChatInfo();
        info.setType(V2TIMConversation.V2TIM_C2C);
        info.setId(herCode);
        info.setChatName("小红");
        return Robolectric.buildActivity(ChatActivity.class, new Intent(app(), ChatActivity.class).putExtra("chatInfo", info)).setup().get();
    }

    /**
     * dyn is spliced in before staticFileUrl, so a non-empty value must end with a comma; an empty
     * one leaves the gift with no dynFileUrl.
     */
    private String gift(String dyn) {
        return "{\"id\":3,\"giftName\":\"钻戒\"," + dyn + "\"staticFileUrl\":\"api/files/gift-ring.png\",\"peachHeartValue\":\"520\",\"type\":\"gift\"}";
    }

    private static V2TIMMessageManager im() {
        return V2TIMManager.getMessageManager();
    }

    /** 小红 sends this to the signed-in user. */
    private void receive(V2TIMMessage msg) {
        // The conversation and the sender are both her user code, so the message counts as coming
        // from the open chat's peer.
        im().addMessage(msg, im().getConversation(herCode, V2TIMConversation.V2TIM_C2C, "小红"), herCode);
    }

    private int attentionNum() {
        return mine("/tanmo/userInfo/getHomepageInfo").get("attentionNum").getAsInt();
    }

    private int filterAgeMax() {
        return mine("/tanmo/baseFilter/getInfo").get("ageMax").getAsInt();
    }

    /**
     * Wraps the checked exception so the call can sit inside conditions passed to await and inside
     * assertions.
     */
    private JsonObject mine(String path) {
        try {
            return backend.call(path, null, token).getAsJsonObject("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and y is the view's vertical middle, so only x
        // decides where the slider is touched.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
    }
}
