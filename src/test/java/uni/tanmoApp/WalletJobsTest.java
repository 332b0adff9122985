/*
 * Drives the wallet, privilege, love-insurance and verification screens against a fresh
 * TestBackend, checking both what the screens show and what the backend then holds. Screens are
 * reached by clicking rows of a Me tab in a plain host, or by starting an activity, and are picked
 * up with open. Replies arrive asynchronously, so checks after a click wait with await. Balances
 * are set and read straight on the backend's user record with setField and field, so a payment
 * shows as an exact drop. ShadowIdentityCheck can replace the identity check to fix the score it
 * answers.
 */
package uni.tanmoApp;

import android.Manifest;
import android.app.Activity;
import android.bignerdranch.tanmoapi.store.UserInfo;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Supplier;

import razerdp.basepopup.BasePopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import tanmo.backend.TestBackend;
import tanmo.host.AppRunner;
import uni.tanmoApp.adapter.InsuranceAdapter;
import uni.tanmoApp.components.RechargePopup;
import uni.tanmoApp.components.RecommendPopup;
import uni.tanmoApp.components.VipPopup;
import uni.tanmoApp.components.loveInsurancePopup;
import uni.tanmoApp.faceSolutuon.OfflineFaceLivenessActivity;
import uni.tanmoApp.fragment.MeFragment;
import uni.tanmoApp.model.AccessToken;
import uni.tanmoApp.model.DynamicParams;
import uni.tanmoApp.model.LivenessVsIdcardResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tanmo.backend.TestBackend.*;

@RunWith(AppRunner.class)
public class WalletJobsTest {
    private static final String PHONE = "13900000011";
    /**
     * A new one is made in setUp for each test and stopped in tearDown.
     */
    private TestBackend backend;
    /**
     * The signed-in user's token. backend.call with it acts as that user, as the direct checks on
     * lists and attestations do.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // Every test starts signed in as PHONE. The returned token is kept for the direct backend
        // calls below.
        token = backend.signIn(PHONE, "小钱", 1);
        // a finished login keeps the user's info, which the lists read to tell one's own rows
        UserInfo.getInstance().setUserInfo(new Gson().fromJson(backend.call("/tanmo/userInfo", null, token).toString(),
                android.bignerdranch.tanmoapi.model.UserInfo.res.class));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Starts the Me tab in a plain host and returns it; its rows open the jobs' screens. */
    private View meTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeFragment me = new MeFragment();
        // commitNow runs the transaction before returning, so the fragment's view already exists
        // when getView is read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        return me.getView();
    }

    /** Waits for the popup a screen opens (kept in a static field by its class) and returns its content. */
    private static View popup(Supplier<BasePopupWindow> shown, Activity screen) throws Exception {
        // The static field may still hold a popup from an earlier screen. So the wait needs a
        // popup of this screen that is showing, not merely a non-null value.
        await(() -> shown.get() != null && shown.get().getContext() == screen && shown.get().isShowing());
        return shown.get().getContentView();
    }

    @Test
    public void walletShowsBalanceRechargeStaysUnpaidAndWithdrawalIsRecorded() throws Exception {
        setField(backend.user(PHONE), "balance", 150.5);
        meTab().findViewById(R.id.go_wallet).performClick();
        WalletActivity wallet = open(WalletActivity.class);
        assertEquals("\u00A5150.50", ((TextView) wallet.findViewById(R.id.balance_num)).getText().toString());
        // 150.5 is shown with two decimals, and in hearts at ten per yuan: 150.5 × 10 = 1505.00.
        assertEquals("（1505.00桃心）", ((TextView) wallet.findViewById(R.id.balance_bean_num)).getText().toString());

        wallet.findViewById(R.id.recharge_btn).performClick();
        View popup = popup(() -> RechargePopup.rechargePopup, wallet);
        // Picks a recharge amount and submits it. The test expects the payment to fail and the
        // balance to stay at 150.5, so a recharge adds nothing here.
        popup.findViewById(R.id.recharge_part_2).performClick();
        popup.findViewById(R.id.sub_btn).performClick();
        await(() -> shown("支付失败") != null);
        assertEquals(150.5, (Double) field(backend.user(PHONE), "balance"), 0.001);

        wallet.findViewById(R.id.withdrawal_btn).performClick();
        WalletWithdrawal withdrawal = open(WalletWithdrawal.class);
        ((TextView) withdrawal.findViewById(R.id.name_text)).setText("张三");
        ((TextView) withdrawal.findViewById(R.id.alipay_edit)).setText("13900000011");
        ((TextView) withdrawal.findViewById(R.id.money_edit)).setText("120");
        // After the name, account and 120 are typed, submitting closes the withdrawal screen and
        // leaves 150.5 − 120 = 30.5 on the backend.
        withdrawal.findViewById(R.id.sub_btn).performClick();
        await(withdrawal::isFinishing);
        assertEquals(30.5, (Double) field(backend.user(PHONE), "balance"), 0.001);
        // The wallet screen behind refreshes its balance by itself, so the new text is awaited
        // rather than read at once.
        await(() -> ((TextView) wallet.findViewById(R.id.balance_num)).getText().toString().equals("\u00A530.50"));

        ((QMUITabSegment) wallet.findViewById(R.id.tabSegment)).selectTab(3);
        // Selecting tab 3 fills the static mTotalAmount. Its ¥120.00 is the single withdrawal made
        // above; the failed recharge is not counted.
        await(() -> WalletActivity.mTotalAmount.getText().toString().equals("总金额 \u00A5120.00"));
        ((Spinner) wallet.findViewById(R.id.select_month)).setSelection(1);
        // The spinner's second entry holds none of this user's records, so the total falls to
        // ¥0.00.
        await(() -> WalletActivity.mTotalAmount.getText().toString().equals("总金额 \u00A50.00"));
    }

    @Test
    public void privilegesOpenVipFromTheBalanceAndApplyForRecommendation() throws Exception {
        // Both privileges below are paid from the balance, so their prices show as drops. 100 → 62
        // means 38 for VIP, and 62 → 44 means 18 for the recommendation.
        setField(backend.user(PHONE), "balance", 100.0);
        meTab().findViewById(R.id.my_privilege).performClick();
        PrivilegeNewActivity privilegeNew = open(PrivilegeNewActivity.class);
        privilegeNew.findViewById(R.id.vip_part).performClick();
        PrivilegeActivity privilege = open(PrivilegeActivity.class);

        privilege.findViewById(R.id.go_vip_detail).performClick();
        PrivilegeVipActivity vip = open(PrivilegeVipActivity.class);
        TextView vipEnd = vip.findViewById(R.id.vip_end_time);
        // A user without VIP sees 未开通 before paying.
        assertEquals("未开通", vipEnd.getText().toString());
        vip.findViewById(R.id.sub_btn).performClick();
        View vipPopup = popup(() -> VipPopup.sVipPopup, vip);
        // balance_pay_part chooses paying from the balance before sub_btn confirms.
        vipPopup.findViewById(R.id.balance_pay_part).performClick();
        vipPopup.findViewById(R.id.sub_btn).performClick();
        // The end time appears in the same TextView once payment is done, so the wait is on its
        // text.
        await(() -> vipEnd.getText().toString().startsWith("已开通（到期时间："));
        assertEquals(62, (Double) field(backend.user(PHONE), "balance"), 0.001);

        privilege.findViewById(R.id.go_recomm_detail).performClick();
        PrivilegeRecommActivity recomm = open(PrivilegeRecommActivity.class);
        TextView recommEnd = recomm.findViewById(R.id.recommend_end_time);
        // The recommendation is a separate privilege and is still 未开通 after VIP was bought.
        assertEquals("未开通", recommEnd.getText().toString());
        recomm.findViewById(R.id.sub_btn).performClick();
        View recommPopup = popup(() -> RecommendPopup.sRecommendPopup, recomm);
        recommPopup.findViewById(R.id.balance_pay_part).performClick();
        recommPopup.findViewById(R.id.sub_btn).performClick();
        await(() -> recommEnd.getText().toString().startsWith("已开通（到期时间："));
        assertEquals(44, (Double) field(backend.user(PHONE), "balance"), 0.001);
    }

    @Test
    public void loveInsuranceIsBoughtFromTheBalanceThenCashedAndDeleted() throws Exception {
        // The partner gets an account of their own. Its token is used only to attest the partner's
        // identity.
        String partner = backend.register("13900000012", "小爱", 0, "1996-06-06");
        backend.call("/tanmo/attestation/identity", "{\"identityName\":\"李爱\",\"identityNo\":\"110101199606060022\"}", partner);
        // Both sides attest an identity before the purchase. The buy screen then shows the buyer's
        // attested name and fills the recipient's name from their phone.
        backend.call("/tanmo/attestation/identity", "{\"identityName\":\"王钱\",\"identityNo\":\"110101199505050011\"}", token);
        setField(backend.user(PHONE), "balance", 600.0);
        meTab().findViewById(R.id.love_insurance).performClick();
        InsuranceActivity insurance = open(InsuranceActivity.class);

        insurance.findViewById(R.id.buy_insurance).performClick();
        BuyInsuranceActivity buy = open(BuyInsuranceActivity.class);
        assertEquals("王钱", ((TextView) buy.findViewById(R.id.my_name)).getText().toString());
        buy.findViewById(R.id.checkbox_btn).performClick();
        // Agreeing to the terms is not enough: submit stays disabled until a recipient has been
        // found.
        assertFalse("no recipient yet", buy.findViewById(R.id.sub_btn).isEnabled());
        ((TextView) buy.findViewById(R.id.other_phone)).setText("13900000012");
        // Typing the partner's phone makes the screen look up the recipient. The name arrives
        // asynchronously, and only then is submit clicked.
        await(() -> "李爱".contentEquals(((TextView) buy.findViewById(R.id.to_name)).getText()));
        buy.findViewById(R.id.sub_btn).performClick();
        View popup = popup(() -> loveInsurancePopup.sLoveInsurancePopup, buy);
        popup.findViewById(R.id.balance_pay_part).performClick();
        popup.findViewById(R.id.sub_btn).performClick();
        await(() -> shown("支付成功") != null);
        // Paying from the balance takes 600 down to 80, so the policy costs 520.
        assertEquals(80, (Double) field(backend.user(PHONE), "balance"), 0.001);

        insurance.findViewById(R.id.insurance_result).performClick();
        InsuranceResultActivity result = open(InsuranceResultActivity.class);
        RecyclerView list = result.findViewById(R.id.insurance_result_list);
        InsuranceAdapter rows = (InsuranceAdapter) list.getAdapter();
        // Row 0 must be bound and laid out before its button can be clicked. So the wait checks
        // the row's view, not only the adapter's data.
        await(() -> rows.getData().size() == 1 && list.getChildAt(0).findViewById(R.id.go_exchange) != null);
        list.getChildAt(0).findViewById(R.id.go_exchange).performClick();
        ExchangeActivity exchange = open(ExchangeActivity.class);
        // Clicks the first picture slot; pickImage then answers the picker with married.jpg.
        exchange.findViewById(R.id.all_imgs).findViewById(R.id.iv_img).performClick();
        pickImage(exchange, "married.jpg");
        ((TextView) exchange.findViewById(R.id.receiving_goods_address)).setText("北京市东城区1号");
        // Both a marriage picture and a delivery address are filled before the exchange is
        // submitted.
        exchange.findViewById(R.id.sub_btn).performClick();
        await(() -> shown("恋爱协议兑换成功") != null);
        // The status is read back from the backend and is "2" after a successful exchange.
        assertEquals("2", backend.call("/tanmo/loveInsurance/getList", "{\"pageNum\":1,\"pageSize\":10}", token)
                .getAsJsonObject("data").getAsJsonArray("rows").get(0).getAsJsonObject().get("status").getAsString());

        // The result screen opened earlier is still alive, so its row 0 is reused for the delete
        // after the exchange screen.
        list.getChildAt(0).findViewById(R.id.delete_btn).performClick();
        // Deleting asks for confirmation first. The dialog's 确定 view is found by its text and
        // clicked.
        await(() -> shown("确定") != null);
        shown("确定").performClick();
        await(() -> rows.getData().isEmpty());
        // The backend's list is empty as well, not only the adapter.
        assertEquals(0, backend.call("/tanmo/loveInsurance/getList", "{\"pageNum\":1,\"pageSize\":10}", token)
                .getAsJsonObject("data").getAsJsonArray("rows").size());
    }

    @Test
    public void verificationListsStatusesUploadsAPhotoAndTheIdentityCheckAnswersUnavailable() throws Exception {
        // The plain host only supplies a context for jumpActivity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String myCode = backend.call("/tanmo/userInfo", null, token).getAsJsonObject("data").get("usercode").getAsString();
        // Opens the user's own profile by their usercode and a photo path. The wait below checks
        // that action_part is hidden there.
        UserInfoActivity.jumpActivity(host, myCode, "group1/photo.jpg");
        UserInfoActivity profile = open(UserInfoActivity.class);
        await(() -> profile.findViewById(R.id.action_part) != null && profile.findViewById(R.id.action_part).getVisibility() == View.GONE);
        ((View) profile.findViewById(R.id.car_auth).getParent()).performClick();
        // The click on car_auth's parent leads to MyAuthActivity, where every status below is
        // read.
        MyAuthActivity myAuth = open(MyAuthActivity.class);
        TextView carStatus = myAuth.findViewById(R.id.car_auth_text);
        // 去认证 > means the car is not yet verified.
        await(() -> "去认证 >".contentEquals(carStatus.getText()));

        myAuth.findViewById(R.id.car_auth).performClick();
        AuthCarActivity car = open(AuthCarActivity.class);
        car.findViewById(R.id.first_pic_part).performClick();
        pickImage(car, "car.jpg");
        car.findViewById(R.id.sub_btn).performClick();
        // After the upload, the status on the still-open MyAuthActivity becomes 认证中, and the car
        // screen then closes.
        await(() -> "认证中".contentEquals(carStatus.getText()));
        await(car::isFinishing);

        // Camera permission is granted first, so pressing next reaches the liveness step.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        myAuth.findViewById(R.id.name_auth).performClick();
        AuthNameActivity name = open(AuthNameActivity.class);
        ((TextView) name.findViewById(R.id.name_edit)).setText("王钱");
        ((TextView) name.findViewById(R.id.id_card_edit)).setText("110101199505050011");
        name.findViewById(R.id.next_btn).performClick();
        // Next starts OfflineFaceLivenessActivity for a result, and no result is handed back here.
        assertEquals(OfflineFaceLivenessActivity.class.getName(),
                shadowOf(name).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Without ShadowIdentityCheck, the test expects the check to fail with 校验失败，请稍后重试. The
        // screen must close and the name status must stay 去认证 >.
        await(() -> shown("校验失败，请稍后重试") != null);
        await(name::isFinishing);
        assertEquals("去认证 >", ((TextView) myAuth.findViewById(R.id.name_auth_text)).getText().toString());
    }

    @Test
    public void withdrawalNeedsNameAccountAndAtLeast100WithinTheBalance() throws Exception {
        setField(backend.user(PHONE), "balance", 300.0);
        // The activity is started directly with 300.00 as the highest amount, and the form puts
        // that amount into the money field at once.
        Intent intent = new Intent().putExtra(WalletWithdrawal.MAX_BALANCE_NUM, "300.00");
        WalletWithdrawal withdrawal = Robolectric.buildActivity(WalletWithdrawal.class, intent).setup().get();
        TextView name = withdrawal.findViewById(R.id.name_text);
        TextView account = withdrawal.findViewById(R.id.alipay_edit);
        TextView money = withdrawal.findViewById(R.id.money_edit);
        View submit = withdrawal.findViewById(R.id.sub_btn);
        assertEquals("300.00", money.getText().toString());
        money.setText(".");
        // A lone decimal point becomes 0., so the amount does not start with a point.
        assertEquals("0.", money.getText().toString());
        money.setText("300.00");
        // With a valid amount but no name or account, submit stays off.
        assertFalse(submit.isEnabled());
        name.setText("张");
        account.setText("1390000");
        // A one-character name keeps submit off even with a seven-digit account.
        assertFalse(submit.isEnabled());
        name.setText("张三");
        // A two-character name enables submit. A six-digit account disables it again, so seven
        // digits is the fewest accepted here.
        assertTrue(submit.isEnabled());
        account.setText("139000");
        assertFalse(submit.isEnabled());
        account.setText("1390000");
        money.setText("99.99");
        // 99.99 is below the 100 minimum.
        assertFalse(submit.isEnabled());
        money.setText("300.01");
        // The button checks no upper bound, so 300.01 over a 300 balance enables it. The excess is
        // refused only after submitting, with 金额不能大于余额, and the balance stays untouched.
        assertTrue(submit.isEnabled());
        submit.performClick();
        await(() -> shown("金额不能大于余额") != null);
        assertEquals(300, (Double) field(backend.user(PHONE), "balance"), 0.001);
    }

    @Test
    @Config(shadows = ShadowIdentityCheck.class)
    public void identityNeedsAnEighteenCharacterIdAndAScoreOfAtLeast80() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // 79.9, just under 80, must fail: the screen closes without 校验成功, and realNameAtt stays 0.
        ShadowIdentityCheck.score = 79.9;
        // The id ends in X, so the 18th character need not be a digit.
        AuthNameActivity name = checkIdentity("11010119950505001X");
        await(name::isFinishing);
        assertNull(shown("校验成功"));
        assertEquals(0, backend.call("/tanmo/attestation/get", null, token).getAsJsonObject("data").get("realNameAtt").getAsInt());

        // The static score is raised to exactly 80 for a second pass, which must succeed and set
        // realNameAtt to 1.
        ShadowIdentityCheck.score = 80;
        checkIdentity("11010119950505001X");
        await(() -> shown("校验成功") != null);
        assertEquals(1, backend.call("/tanmo/attestation/get", null, token).getAsJsonObject("data").get("realNameAtt").getAsInt());
    }

    /** Fills AuthNameActivity with the id one character short, then whole, and passes liveness. */
    private AuthNameActivity checkIdentity(String id) throws Exception {
        AuthNameActivity name = Robolectric.buildActivity(AuthNameActivity.class).setup().get();
        View next = name.findViewById(R.id.next_btn);
        ((TextView) name.findViewById(R.id.name_edit)).setText("王钱");
        ((TextView) name.findViewById(R.id.id_card_edit)).setText(id.substring(0, 17));
        // 17 characters keep next disabled; the full 18 enable it.
        assertFalse(next.isEnabled());
        ((TextView) name.findViewById(R.id.id_card_edit)).setText(id);
        assertTrue(next.isEnabled());
        next.performClick();
        ShadowActivity.IntentForResult liveness = shadowOf(name).getNextStartedActivityForResult();
        // A temporary JPEG filled from jpeg() is handed back as the liveness result: RESULT_OK,
        // with the file's path under bestimage_path.
        File best = File.createTempFile("best", ".jpg");
        try (FileOutputStream out = new FileOutputStream(best)) {
            out.write(jpeg());
        }
        shadowOf(name).receiveResult(liveness.intent, Activity.RESULT_OK, new Intent().putExtra("bestimage_path", best.getPath()));
        return name;
    }

    /** The identity check answering as it would for a liveness photo with the given score. */
    @Implements(APIService.class)
    public static class ShadowIdentityCheck {
        /**
         * Static, so a test sets it before the screen makes its call. It keeps its value between
         * tests, so each test using the shadow sets it first.
         */
        static double score;

        @Implementation
        protected void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, String ak, String sk) {
            // ak and sk are ignored, and the listener gets a fixed token at once.
            AccessToken token = new AccessToken();
            token.setAccessToken("token");
            listener.onResult(token);
        }

        @Implementation
        protected void policeVerify(DynamicParams params, OnResultListener<LivenessVsIdcardResult> listener) {
            // The result is parsed from JSON holding only score. For example, score 80 gives
            // {"score":80.0}, and every other field keeps its default.
            listener.onResult(new Gson().fromJson("{\"score\":" + score + "}", LivenessVsIdcardResult.class));
        }
    }
}
