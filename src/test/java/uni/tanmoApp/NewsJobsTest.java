/*
 * Drives the news feed, post detail, search filter, post menu, send-post, my-posts and report
 * screens under Robolectric, against a TestBackend that is created fresh for each test and stopped
 * after it. setUp registers OTHER, signs ME in, and stores ME's user info in the UserInfo
 * singleton, which the feed reads to tell one's own posts apart. Tests seed posts through backend
 * calls made with the two tokens, then build a screen and wait for its adapters to fill. They tap
 * views found by id and check both what the rows show and what the backend now holds.
 * NearbyGeocoder replaces Geocoder for the whole class, so the address picker always lists the
 * same places.
 */
package uni.tanmoApp;

import android.Manifest;
import android.app.Dialog;
import android.bignerdranch.tanmoapi.store.UserInfo;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import tanmo.backend.TestBackend;
import tanmo.host.AppRunner;
import uni.tanmoApp.fragment.MeFragment;
import uni.tanmoApp.fragment.NewsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tanmo.backend.TestBackend.*;

@RunWith(AppRunner.class)
@Config(shadows = NewsJobsTest.NearbyGeocoder.class)
public class NewsJobsTest {
    /**
     * Phone numbers of the two accounts: ME is the signed-in user, and OTHER writes most of the
     * posts the feed shows.
     */
    private static final String ME = "13900000091", OTHER = "13900000092";
    private TestBackend backend;
    /**
     * A token passed as the third argument of backend.call makes the call as that account. otherId
     * is OTHER's usercode, the key used for the report extra and for removing her from the
     * backend's users map.
     */
    private String myToken, otherToken, otherId;

    /** The phone's address service: two places near any point. */
    @Implements(Geocoder.class)
    public static class NearbyGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            List<Address> list = new ArrayList<>();
            for (String name : new String[]{"天河公园", "珠江新城"}) {
                Address a = new Address(Locale.CHINA);
                a.setFeatureName(name);
                a.setAddressLine(0, "广州市天河区" + name);
                a.setLocality("广州市");
                a.setLatitude(lat);
                a.setLongitude(lon);
                list.add(a);
            }
            return list;
        }
    }

    @Before
    public void setUp() throws Exception {
        // A fresh backend per test keeps accounts, posts and follows from carrying over between
        // tests; tearDown stops it.
        backend = new TestBackend();
        otherToken = backend.register(OTHER, "小美", 0, "1996-06-06");
        // otherId is read from the usercode field of the data object in OTHER's own user info.
        otherId = backend.call("/tanmo/userInfo", null, otherToken).getAsJsonObject("data").get("usercode").getAsString();
        myToken = backend.signIn(ME, "小明", 1);
        // a finished login keeps the user's info, which the lists read to tell one's own posts
        UserInfo.getInstance().setUserInfo(new Gson().fromJson(backend.call("/tanmo/userInfo", null, myToken).toString(),
                android.bignerdranch.tanmoapi.model.UserInfo.res.class));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Posts as the token's owner straight through the backend, bypassing the UI, with visibleType
     * 1 and an empty address. content is spliced into the JSON unescaped, so it must not contain
     * quotes or backslashes.
     */
    private void post(String token, String content, int type) throws Exception {
        backend.call("/tanmo/baseUserDynamic/createUserDynamic", "{\"dynamicContent\":\"" + content
                + "\",\"dynamicType\":\"" + type + "\",\"visibleType\":\"1\",\"addrLocal\":\"\"}", token);
    }

    /**
     * Reads back ME's posts, up to 50 on page one, as the rows array of the data object.
     */
    private JsonArray myPosts() throws Exception {
        return backend.call("/tanmo/baseUserDynamic/getCurrentUserDynamicLst", "{\"pageNum\":1,\"pageSize\":50}", myToken)
                .getAsJsonObject("data").getAsJsonArray("rows");
    }

    /**
     * ME's follow count from the homepage info; the follow checks expect it to move between 0 and
     * 1.
     */
    private int attentionNum() throws Exception {
        return backend.call("/tanmo/userInfo/getHomepageInfo", null, myToken).getAsJsonObject("data").get("attentionNum").getAsInt();
    }

    /**
     * Hosts a NewsFragment in a bare FragmentActivity. commitNow attaches it synchronously, so
     * getView works as soon as this returns, but the lists fill later from the backend, hence the
     * await after each call.
     */
    private NewsFragment feed() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsFragment news = new NewsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        return news;
    }

    /** The list on screen that shows this adapter's rows. */
    private static RecyclerView listOf(View view, RecyclerView.Adapter<?> adapter) {
        // Depth-first search of the view tree in which the first RecyclerView holding this exact
        // adapter instance wins, and null means none was found. Matching by adapter rather than by
        // id tells the feed's two lists apart.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() == adapter) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = listOf(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // A view holder exists only for a position that has been laid out, so the list scrolls
        // there first and then the test waits until the holder is bound.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Which of 关注 and 已关注 the row at this position shows, once it is laid out. */
    private static String followShown(RecyclerView list, int position) {
        // Unlike row, this neither scrolls nor waits: it returns null while the row is not laid
        // out, so it can sit inside an await condition.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : followShown(holder.itemView);
    }

    private static String followShown(View view) {
        TextView follow = view.findViewById(R.id.follow_btn);
        TextView followed = view.findViewById(R.id.already_follow_btn);
        // Joins the text of whichever buttons are visible. It gives 关注 or 已关注 when exactly one
        // shows, an empty string when neither does, and both texts run together when both show, so
        // an assertion also fails if the buttons disagree.
        return (follow.getVisibility() == View.VISIBLE ? follow.getText() : "") + ""
                + (followed.getVisibility() == View.VISIBLE ? followed.getText() : "");
    }

    @Test
    public void feedShowsBothKindsAndOpensAPostsDetail() throws Exception {
        // The first post carries one image path so that the photo strip can be checked on the
        // detail screen.
        backend.call("/tanmo/baseUserDynamic/createUserDynamic", "{\"dynamicContent\":\"周末一起爬山吗\",\"dynamicType\":\"1\","
                + "\"visibleType\":\"1\",\"fileUrlList\":[{\"ddFileUseType\":2,\"filePath\":\"api/files/gift-rose.png\"}]}", otherToken);
        post(otherToken, "我家猫又把花盆打翻了", 2);
        post(otherToken, "山顶看日出", 1);
        NewsFragment news = feed();
        // The three posts split by type: the two type-1 posts go to HaveHappyListAdapter and the
        // type-2 one to dynamicListAdapter. Waiting on all three counts makes sure both loads have
        // finished.
        await(() -> news.HaveHappyListAdapter != null && news.HaveHappyListAdapter.getItemCount() == 2 && news.dynamicListAdapter.getItemCount() == 1);

        RecyclerView happy = listOf(news.getView(), news.dynamicListAdapter);
        assertEquals("我家猫又把花盆打翻了", text(row(happy, 0), R.id.content_text));
        RecyclerView list = listOf(news.getView(), news.HaveHappyListAdapter);
        // Posts come newest first, so row 0 is 山顶看日出 and row 1 is the photo post opened further
        // down.
        assertEquals("关注", followShown(row(list, 0)));
        // one person's two posts follow together
        row(list, 0).findViewById(R.id.follow_btn).performClick();
        await(() -> "已关注".equals(followShown(list, 0)));
        // Following from row 0 has to flip row 1 too, since both rows belong to OTHER, and the
        // backend records one follow rather than two.
        assertEquals("已关注", followShown(row(list, 1)));
        assertEquals(1, attentionNum());
        // Unfollowing from the other row reverses both rows and brings the count back to 0.
        row(list, 1).findViewById(R.id.already_follow_btn).performClick();
        await(() -> "关注".equals(followShown(list, 1)));
        assertEquals("关注", followShown(row(list, 0)));
        assertEquals(0, attentionNum());
        View post = row(list, 1);
        post.performClick();
        // Tapping the row opens NewsDetailActivity for that post, whose content, author name and
        // single photo all come from the first post made above.
        NewsDetailActivity detail = open(NewsDetailActivity.class);
        assertEquals("周末一起爬山吗", text(detail.getWindow().getDecorView(), R.id.content_text));
        assertEquals("小美", text(detail.getWindow().getDecorView(), R.id.name));
        ViewGroup photos = detail.findViewById(R.id.content_imgs);
        assertEquals(View.VISIBLE, photos.getVisibility());
        assertEquals(1, photos.getChildCount());
        // Following from the detail screen must also update the feed's rows, which are checked
        // right after.
        detail.findViewById(R.id.follow_btn).performClick();
        await(() -> "已关注".equals(followShown(detail.getWindow().getDecorView())));
        await(() -> "已关注".equals(followShown(list, 1)));
        assertEquals("已关注", followShown(row(list, 0)));
        assertEquals(1, attentionNum());

        // her account is gone: a failed unfollow closes the loading tip, in the detail and, tapped
        // twice, in the feed
        ((Map<?, ?>) field(backend.server, "users")).remove(otherId);
        // The feed's button appears twice so that a second tap on the same row is covered too.
        // Each pass waits for the previous 用户不存在 to close before tapping, then checks that 正在加载 is
        // no longer shown.
        for (View unfollow : new View[]{detail.findViewById(R.id.already_follow_btn),
                row(list, 0).findViewById(R.id.already_follow_btn), row(list, 0).findViewById(R.id.already_follow_btn)}) {
            await(() -> shown("用户不存在") == null);
            unfollow.performClick();
            await(() -> shown("用户不存在") != null);
            assertNull(shown("正在加载"));
        }

        // restored after the process was killed, the detail has no post to show and closes
        setField(NewsDetailActivity.class, "mediaItem", null);
        // With the static mediaItem cleared, a freshly built detail activity has to finish during
        // setup instead of showing a post.
        assertTrue(Robolectric.buildActivity(NewsDetailActivity.class).setup().get().isFinishing());
    }

    @Test
    public void feedLoadsTenAPageEndsOnAShortPageAndRefreshStartsAgain() throws Exception {
        // With twelve posts, page one holds ten and page two the remaining two, so the oldest
        // post, 动态1, ends up last at row 11.
        for (int i = 1; i <= 12; i++) post(otherToken, "动态" + i, 1);
        NewsFragment news = feed();
        await(() -> news.HaveHappyListAdapter != null && news.HaveHappyListAdapter.getItemCount() == 10);
        RecyclerView list = listOf(news.getView(), news.HaveHappyListAdapter);
        // The refresh layout is the list's direct parent; its autoLoadMore and autoRefresh start
        // the same paging a pull would, and return whether they started.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();

        assertTrue(refresh.autoLoadMore());
        await(() -> news.HaveHappyListAdapter.getItemCount() == 12);
        assertEquals("动态1", text(row(list, 11), R.id.content_text));
        // two rows are fewer than a page: no more pages are asked for
        TestBackend.idle(1000);
        // After the short page, load-more is switched off, so autoLoadMore now returns false.
        assertFalse(refresh.autoLoadMore());

        post(otherToken, "动态13", 1);
        // A refresh starts again from page one: the list drops back to ten rows, with the new 动态13
        // first.
        assertTrue(refresh.autoRefresh());
        await(() -> news.HaveHappyListAdapter.getItemCount() == 10);
        assertEquals("动态13", text(row(list, 0), R.id.content_text));
    }

    @Test
    public void searchStartsAgainAtPageOneOnEachEdit() throws Exception {
        // Twenty-two matching posts plus one that doesn't match; pages of 20 leave 2 for the
        // second page.
        for (int i = 1; i <= 22; i++) post(otherToken, "爬山" + i, 1);
        post(otherToken, "看电影", 1);
        NewsFragment news = feed();
        news.getView().findViewById(R.id.news_filters).performClick();
        NewsFilterActivity filter = open(NewsFilterActivity.class);
        TextView edit = filter.findViewById(R.id.filter_chat_list_edit);
        RecyclerView list = filter.findViewById(R.id.news_list_layout);

        edit.setText("爬山");
        // Each edit of the text starts a new search: the first returns a full page of 20, and
        // load-more adds the last 2.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        ((SmartRefreshLayout) filter.findViewById(R.id.refreshLayoutRefresh)).autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 22);

        edit.setText("爬山1");
        // Narrowing the search to 爬山1 must replace the 22 rows rather than add to them. Eleven
        // posts match (爬山1 and 爬山10 to 爬山19), and the newest, 爬山19, comes first.
        await(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("爬山19", text(row(list, 0), R.id.content_text));
    }

    @Test
    public void postMenuReportsAnotherUsersPostAndIsNotOnOnesOwn() throws Exception {
        post(otherToken, "周末一起爬山吗", 1);
        // ME posts second, so ME's own post is row 0 and OTHER's post is row 1.
        post(myToken, "我的第一条动态", 1);
        NewsFragment news = feed();
        await(() -> news.HaveHappyListAdapter != null && news.HaveHappyListAdapter.getItemCount() == 2);
        RecyclerView list = listOf(news.getView(), news.HaveHappyListAdapter);

        // The select_display button on OTHER's row pops up a menu whose complaint entry starts
        // ReportActivity with OTHER's usercode.
        row(list, 1).findViewById(R.id.select_display).performClick();
        PopupWindow shownMenu = shadowOf(app()).getLatestPopupWindow();
        shownMenu.getContentView().findViewById(R.id.complaint_btn).performClick();
        Intent report = started();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(otherId, report.getStringExtra(ReportActivity.REPORT_USER_ID));

        row(list, 0).findViewById(R.id.select_display).performClick();
        // On one's own row no new popup may appear, so the latest popup is still the same instance
        // as before.
        assertSame("no menu on one's own post", shownMenu, shadowOf(app()).getLatestPopupWindow());
    }

    @Test
    public void sendNewsUploadsThePhotoThenCreatesThePostWithAddressAndVisibility() throws Exception {
        Context app = app();
        // Storage and location permissions are granted up front, and the network provider is given
        // a last known fix that NearbyGeocoder turns into its two places.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(23.12);
        here.setLongitude(113.32);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        NewsFragment news = feed();
        news.getView().findViewById(R.id.send_news_btn).performClick();
        SendNewsActivity send = open(SendNewsActivity.class);
        ((TextView) send.findViewById(R.id.dynamic_content)).setText("今天天气不错");

        // The first image slot asks for a picture and pickImage answers with sky.jpg; idling gives
        // the upload time to run.
        send.findViewById(R.id.all_imgs).findViewById(R.id.iv_img).performClick();
        pickImage(send, "sky.jpg");
        TestBackend.idle(500);

        send.findViewById(R.id.select_address_part).performClick();
        SelectAddressActivity address = open(SelectAddressActivity.class);
        RecyclerView places = address.findViewById(R.id.all_address);
        // Row 1 is the second geocoded place, 珠江新城, which the send screen then shows as its
        // address.
        row(places, 1).performClick();
        address.findViewById(R.id.sub_select_address).performClick();
        returnTo(send, address);
        assertEquals("珠江新城", text(send.getWindow().getDecorView(), R.id.show_address));

        send.findViewById(R.id.display_perm).performClick();
        DisplayPermissionsActivity kept = open(DisplayPermissionsActivity.class);
        // the preselected choice is confirmed as it stands
        kept.findViewById(R.id.sub_select_address).performClick();
        returnTo(send, kept);
        assertEquals("所有人可见", text(send.getWindow().getDecorView(), R.id.display_perm_text));
        // The second visit picks follow_me_part, which the created post stores as visibleType 2.
        send.findViewById(R.id.display_perm).performClick();
        DisplayPermissionsActivity display = open(DisplayPermissionsActivity.class);
        display.findViewById(R.id.follow_me_part).performClick();
        display.findViewById(R.id.sub_select_address).performClick();
        returnTo(send, display);

        send.findViewById(R.id.sub_btn).performClick();
        // Submitting finishes the screen once the post is created, and the post is then read back
        // from the backend rather than from the UI.
        await(send::isFinishing);
        JsonObject created = myPosts().get(0).getAsJsonObject();
        assertEquals("今天天气不错", created.get("dynamicContent").getAsString());
        assertEquals("珠江新城", created.get("addressLocalization").getAsString());
        assertEquals(2, created.get("visibleType").getAsInt());
        // the backend takes only paths it has stored: the photo was uploaded before the post was made
        assertEquals(1, created.getAsJsonArray("baseFileVOList").size());
        // The feed opened at the start must then list the new post as its only row.
        await(() -> news.HaveHappyListAdapter != null && news.HaveHappyListAdapter.getItemCount() == 1);
    }

    @Test
    public void anEmptyPostIsRefusedAndNothingIsSent() throws Exception {
        SendNewsActivity send = Robolectric.buildActivity(SendNewsActivity.class).setup().get();
        ((TextView) send.findViewById(R.id.dynamic_content)).setText("   ");
        send.findViewById(R.id.sub_btn).performClick();
        TestBackend.idle(500);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertTrue(find(tip.getWindow().getDecorView(), "请先完善动态内容或图片") != null);
        assertFalse(send.isFinishing());
        assertEquals(0, myPosts().size());
    }

    @Test
    public void myPostsListsTheUsersPostsDeletesOneAndOpensSendNews() throws Exception {
        // Two of ME's posts, of types 1 and 2, plus one of OTHER's, which the my-posts list must
        // leave out.
        post(myToken, "第一条", 1);
        post(myToken, "第二条", 2);
        post(otherToken, "别人的", 1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeFragment me = new MeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        me.getView().findViewById(R.id.my_news).performClick();
        MyNewsListActivity mine = open(MyNewsListActivity.class);
        RecyclerView list = mine.findViewById(R.id.my_news_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        // Newest first, and the type-2 post shows the #晒囧事 tag before its content.
        assertEquals("#晒囧事 第二条", text(row(list, 0), R.id.content_text));

        // Deleting row 1, the older 第一条, goes through a 确定 dialog, after which the backend holds
        // only 第二条.
        row(list, 1).findViewById(R.id.remove_news_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        find(confirm.getWindow().getDecorView(), "确定").performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, myPosts().size());
        assertEquals("第二条", myPosts().get(0).getAsJsonObject().get("dynamicContent").getAsString());

        // The list's send button opens the same SendNewsActivity as the feed does.
        mine.findViewById(R.id.send_news_btn).performClick();
        open(SendNewsActivity.class);
    }

    @Test
    public void reportUploadsThePhotosThenSendsTheReturnedPaths() throws Exception {
        Intent intent = new Intent(app(), ReportActivity.class)
                .putExtra(ReportActivity.REPORT_USER_ID, otherId);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        View submit = report.findViewById(R.id.sub_btn);
        // Submit starts disabled and becomes enabled once a photo has been picked.
        assertFalse(submit.isEnabled());
        report.findViewById(R.id.all_imgs).findViewById(R.id.iv_img).performClick();
        pickImage(report, "chat.png");
        await(submit::isEnabled);
        ((TextView) report.findViewById(R.id.other_explain)).setText("发广告骚扰");
        submit.performClick();
        await(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报成功") != null);
        // After the 举报成功 dialog, idling just over two seconds lets the screen finish by itself.
        TestBackend.idle(2100);
        assertTrue(report.isFinishing());

        // The backend's private reports list is read by reflection to check what was sent: the
        // target user, the text, and the path the upload returned, under api/files/ and with the
        // picked file's .png ending.
        Field field = backend.server.getClass().getDeclaredField("reports");
        field.setAccessible(true);
        Map<?, ?> sent = (Map<?, ?>) ((List<?>) field.get(backend.server)).get(0);
        assertEquals(otherId, sent.get("toUserId"));
        assertEquals("发广告骚扰", sent.get("textMessage"));
        String path = ((JsonArray) sent.get("fileUrlList")).get(0).getAsJsonObject().get("filePath").getAsString();
        assertTrue(path, path.startsWith("api/files/") && path.endsWith(".png"));
    }
}
