/*
 * Fragment counterpart of BaseActivity for the JumpParam contract: it supplies the user singleton,
 * an ApiIndex and a loading dialog built on the host activity.
 */
package uni.tanmoApp.util;

import android.bignerdranch.tanmoapi.ApiIndex;
import android.bignerdranch.tanmoapi.store.UserInfo;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class BaseFragment extends Fragment implements JumpParam {

    protected UserInfo mTMUserInfo;
    /**
     * Static to this class, so all BaseFragment instances share one dialog, separate from
     * BaseActivity's.
     */
    protected static QMUITipDialog mLoading;

    private static ApiIndex apiIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mTMUserInfo == null) {
            mTMUserInfo = UserInfo.getInstance();
        }
    }

    @Override
    public UserInfo getmTMUserInfo() {
        return mTMUserInfo;
    }

    @Override
    public ApiIndex getApiIndex() {
        // getActivity() is null once the fragment is detached, and that null is passed on along
        // with the current dialog.
        apiIndex = ApiIndex.getInstance(getActivity(), mLoading);
        return apiIndex;
    }

    @Override
    public void showLoading() {
        // Hides any earlier fragment dialog before replacing the shared reference.
        dismissLoading();
        mLoading = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        mLoading.show();
    }

    @Override
    public void dismissLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }
}
