/*
 * Binds the activity_wallet layout: a QMUIWindowInsetLayout2 root and twelve child views, among
 * them the balance and total text, a month Spinner, a QMUITabSegment with a QMUIViewPager, and two
 * BaseButtons. inflate builds the tree and bind resolves each child by id before the private
 * constructor stores it. bind only collects references: it wires no adapters, tabs or click
 * handlers. All fields are final, so the binding never changes after creation.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import uni.tanmoApp.R;
import uni.tanmoApp.components.BaseButton;

public final class ActivityWalletBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot.
     */
    @NonNull
    private final QMUIWindowInsetLayout2 rootView;

    @NonNull
    public final FlexboxLayout backIcon;

    @NonNull
    public final TextView balanceBeanNum;

    @NonNull
    public final TextView balanceNum;

    @NonNull
    public final QMUIViewPager pager;

    @NonNull
    public final LinearLayout pagerParent;

    @NonNull
    public final BaseButton rechargeBtn;

    @NonNull
    public final Spinner selectMonth;

    @NonNull
    public final QMUITabSegment tabSegment;

    @NonNull
    public final QMUITopBar topbar;

    @NonNull
    public final TextView totalAmount;

    @NonNull
    public final LinearLayout walletAgreement;

    @NonNull
    public final BaseButton withdrawalBtn;

    /**
     * The three TextViews, two LinearLayouts and two BaseButtons are easy to swap without a
     * compile error, so keep this order identical to the call in bind.
     */
    private ActivityWalletBinding(@NonNull QMUIWindowInsetLayout2 rootView,
            @NonNull FlexboxLayout backIcon, @NonNull TextView balanceBeanNum,
            @NonNull TextView balanceNum, @NonNull QMUIViewPager pager,
            @NonNull LinearLayout pagerParent, @NonNull BaseButton rechargeBtn,
            @NonNull Spinner selectMonth, @NonNull QMUITabSegment tabSegment,
            @NonNull QMUITopBar topbar, @NonNull TextView totalAmount,
            @NonNull LinearLayout walletAgreement, @NonNull BaseButton withdrawalBtn) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.balanceBeanNum = balanceBeanNum;
        this.balanceNum = balanceNum;
        this.pager = pager;
        this.pagerParent = pagerParent;
        this.rechargeBtn = rechargeBtn;
        this.selectMonth = selectMonth;
        this.tabSegment = tabSegment;
        this.topbar = topbar;
        this.totalAmount = totalAmount;
        this.walletAgreement = walletAgreement;
        this.withdrawalBtn = withdrawalBtn;
    }

    @Override
    @NonNull
    public QMUIWindowInsetLayout2 getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller must add the root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wallet, parent, false);
        // The root is added only after inflation finishes; a null parent here throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWalletBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.back_icon;
            FlexboxLayout backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.balance_bean_num;
            TextView balanceBeanNum = rootView.findViewById(id);
            if (balanceBeanNum == null) {
                break missingId;
            }

            id = R.id.balance_num;
            TextView balanceNum = rootView.findViewById(id);
            if (balanceNum == null) {
                break missingId;
            }

            // pager and tabSegment are stored as separate references; linking the tabs to the
            // pager is left to the code using the binding.
            id = R.id.pager;
            QMUIViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.pager_parent;
            LinearLayout pagerParent = rootView.findViewById(id);
            if (pagerParent == null) {
                break missingId;
            }

            id = R.id.recharge_btn;
            BaseButton rechargeBtn = rootView.findViewById(id);
            if (rechargeBtn == null) {
                break missingId;
            }

            // A view with this id that is not a Spinner fails here with ClassCastException instead
            // of the missing-view error.
            id = R.id.select_month;
            Spinner selectMonth = rootView.findViewById(id);
            if (selectMonth == null) {
                break missingId;
            }

            id = R.id.tabSegment;
            QMUITabSegment tabSegment = rootView.findViewById(id);
            if (tabSegment == null) {
                break missingId;
            }

            id = R.id.topbar;
            QMUITopBar topbar = rootView.findViewById(id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.total_amount;
            TextView totalAmount = rootView.findViewById(id);
            if (totalAmount == null) {
                break missingId;
            }

            id = R.id.wallet_agreement;
            LinearLayout walletAgreement = rootView.findViewById(id);
            if (walletAgreement == null) {
                break missingId;
            }

            id = R.id.withdrawal_btn;
            BaseButton withdrawalBtn = rootView.findViewById(id);
            if (withdrawalBtn == null) {
                break missingId;
            }

            // Runs only after all twelve lookups returned non-null views; the cast requires the
            // layout root to be a QMUIWindowInsetLayout2.
            return new ActivityWalletBinding((QMUIWindowInsetLayout2) rootView, backIcon,
                    balanceBeanNum, balanceNum, pager, pagerParent, rechargeBtn, selectMonth,
                    tabSegment, topbar, totalAmount, walletAgreement, withdrawalBtn);
        }
        // Example: without withdrawal_btn the loop breaks with id equal to R.id.withdrawal_btn,
        // and the message ends with that id's package-qualified resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
