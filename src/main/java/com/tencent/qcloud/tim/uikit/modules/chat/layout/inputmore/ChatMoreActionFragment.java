/*
 * Shows a panel of action icons that a caller supplies, laid out in a flexbox inflated from
 * fragment_chat_more_action. The caller must call setAllActionList before the view is created,
 * because onCreateView reads the list without a null check. setCallback is optional. When an
 * activity started with request code 1011 or 1012 returns RESULT_OK, onActivityResult passes the
 * returned Uri to that callback.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.List;

public class ChatMoreActionFragment extends Fragment {

    public static final int REQUEST_CODE_FILE = 1011;
    public static final int REQUEST_CODE_PHOTO = 1012;
    private List<ImageView> allActionList;
    private IUIKitCallBack mCallback;
    private FlexboxLayout rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = (FlexboxLayout) inflater.inflate(R.layout.fragment_chat_more_action, container, false);

        // One 24dp-by-24dp params object is shared by every icon added below.
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(QMUIDisplayHelper.dpToPx(24), QMUIDisplayHelper.dpToPx(24));
        for (int i = 0; i < allActionList.size(); i++) {
            ImageView icon = allActionList.get(i);
            // The same ImageView objects can outlive a previous view of this fragment. A view can
            // have only one parent, so each icon is first detached from its old parent before it
            // is added here.
            if (icon.getParent() instanceof ViewGroup) {
                ((ViewGroup) icon.getParent()).removeView(icon);
            }
            rootView.addView(icon, layoutParams);
        }

        return rootView;
    }

    public void setAllActionList(List<ImageView> allActionList) {
        this.allActionList = allActionList;
    }

    public void setCallback(IUIKitCallBack callback) {
        this.mCallback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for any other request code are ignored. So are cancelled or failed results.
        if (requestCode != REQUEST_CODE_FILE && requestCode != REQUEST_CODE_PHOTO) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri = data.getData();

        // With no callback set, the picked Uri is dropped.
        if (mCallback != null)
            mCallback.onSuccess(uri);

    }

}
