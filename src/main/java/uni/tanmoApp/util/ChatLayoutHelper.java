/*
 * Customises a chat panel of the IM UI kit. It registers a renderer for custom messages, turns on
 * audio and video calls, and adds an extra action button to the input area. The renderer decodes
 * the raw custom element's bytes as JSON and branches on its "type" field. "gift" and "loc"
 * payloads go to the gift and position controllers. Any other payload, and data without that
 * field, is read as a CustomHelloMessage and drawn only if its version passes a check. Outgoing
 * custom messages are built by serialising a CustomHelloMessage with Gson and sending it through
 * the chat layout.
 */
package uni.tanmoApp.util;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.component.custom.MsgPosiBean;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import uni.tanmoApp.R;
import uni.tanmoApp.model.MsgGiftBean;

/**
 * 聊天界面定制化辅助类
 */
public class ChatLayoutHelper {
    private static final String TAG = ChatLayoutHelper.class.getSimpleName();

    /**
     * Kept only so that each location message can hand it to a new CustomPosiTIMUIController,
     * whose click handler opens the map with it.
     */
    private Context mContext;

    public ChatLayoutHelper(Context context) {
        mContext = context;
    }

    /**
     * 自定义聊天界面布局
     *
     * @param layout 聊天面板实例，定制消息列表的自定义消息渲染和输入框的附加按钮
     */
    public void customizeChatLayout(final ChatLayout layout) {
        //设置自定义消息渲染时的回调
        layout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDraw());

        //获取输入框上方附加action区域，这一区域预留给用户定制自己的入口按钮
        InputLayout inputLayout = layout.getInputLayout();
        // Turns on the kit's built-in call entries before the custom action is appended to the
        // same input layout.
        inputLayout.enableAudioCall();
        inputLayout.enableVideoCall();

        // Extra entry in the input "more" panel; the click listener captures the layout passed in,
        // so it sends into that same chat panel.
        InputMoreActionUnit action = new InputMoreActionUnit();
        action.setIconResId(R.drawable.custom);
        action.setTitleId(R.string.test_custom_action);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                CustomHelloMessage customHelloMessage = new CustomHelloMessage();
                // The version comes from the kit's constant, so whether the renderer below accepts
                // this message depends on that value matching 1, or 4 with the default "text_link"
                // business id.
                customHelloMessage.version = TUIKitConstants.version;
                customHelloMessage.text = "欢迎加入云通信IM大家庭！";
                customHelloMessage.link = "https://cloud.tencent.com/document/product/269/3794";
                // The Gson JSON string becomes the custom element's data, which CustomMessageDraw
                // later decodes back from bytes.
                MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(customHelloMessage));
                layout.sendMessage(info, false);
            }
        });

        inputLayout.addAction(action);
    }

    /**
     * 自定义消息渲染
     * <p>
     * 按自定义数据中的type字段区分礼物、位置和文本链接消息
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {
        /**
         * Called by the message list for each custom message it draws. It leaves the view group
         * untouched whenever the data is not a custom element, cannot be parsed, or fails the
         * version check.
         */
        @Override
        public void onDraw(ICustomMessageViewGroup viewGroup, MessageInfo messageInfo) {
            // 非自定义消息不做处理
            if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                // Non-custom elements are drawn by the kit itself, so this listener adds nothing
                // for them.
                return;
            }
            // 获取最原始的消息体
            V2TIMCustomElem customElem = messageInfo.getTimMessage().getCustomElem();
            // 自定义数据约定为Json格式，这里以Gson解析
            String data = new String(customElem.getData());
            try {
                // getString throws JSONException both when "type" is absent and when the data is
                // not a JSON object, so both cases fall into the catch below.
                String types = new JSONObject(data).getString("type");
                switch (types) {
                    case "gift":
                        // The gift bean is parsed from the same full JSON, and isSelf picks
                        // between the sent and received layouts.
                        MsgGiftBean msgGiftBean = new Gson().fromJson(data, MsgGiftBean.class);
                        CustomGiftTIMUIController.onDraw(viewGroup, msgGiftBean, messageInfo.isSelf());
                        break;
                    case "loc":
                        MsgPosiBean msgPosiBean = new Gson().fromJson(data, MsgPosiBean.class);
                        // The constructor must run first: it stores mContext in the controller's
                        // static field, which the map click handler reads later.
                        CustomPosiTIMUIController posiTIMUIController = new CustomPosiTIMUIController(mContext);
                        posiTIMUIController.onDraw(viewGroup, msgPosiBean);
                        break;
                    default:
                        // && binds tighter than ||, so the check is version == 1, or version == 4
                        // with businessID "text_link". For example, version 4 with businessID
                        // "text_link" is drawn, while version 0 is skipped and the message shows
                        // no content.
                        CustomHelloMessage customHelloMessage = new Gson().fromJson(data, CustomHelloMessage.class);
                        // 这里用version或者businessID来检查数据版本，避免新老版本的数据格式不兼容
                        if (customHelloMessage.version == 1
                                || customHelloMessage.version == 4 && customHelloMessage.businessID.equals("text_link")) {
                            CustomHelloTIMUIController.onDraw(viewGroup, customHelloMessage);
                        }
                        break;
                }
            } catch (JSONException e) {
                // 没有type字段时按文本链接消息处理
                CustomHelloMessage customHelloMessage;
                try {
                    customHelloMessage = new Gson().fromJson(data, CustomHelloMessage.class);
                } catch (JsonSyntaxException ex) {
                    // Data that is neither a JSON object nor parseable by Gson is dropped without
                    // drawing anything.
                    return;
                }
                // Gson yields null for empty data, so the null test prevents reading a field of a
                // missing object.
                if (customHelloMessage != null && (customHelloMessage.version == 1
                        || customHelloMessage.version == 4 && customHelloMessage.businessID.equals("text_link"))) {
                    CustomHelloTIMUIController.onDraw(viewGroup, customHelloMessage);
                }
            }
        }
    }

    /**
     * 自定义功能按钮区域
     */
    public static class CustomInputFragment extends BaseInputFragment {
        /**
         * Replacement panel for the input area. Its two buttons each show a toast and send a
         * CustomHelloMessage with default fields.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.test_chat_input_custom_fragment, container, false);
            Button btn1 = view.findViewById(R.id.test_send_message_btn1);
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.toastShortMessage("自定义的按钮1");
                    // getChatLayout can be null when the fragment is not attached to a chat panel;
                    // in that case only the toast is shown.
                    if (getChatLayout() != null) {
                        Gson gson = new Gson();
                        CustomHelloMessage customHelloMessage = new CustomHelloMessage();
                        // A default CustomHelloMessage has version 0 and no "type" field, so
                        // CustomMessageDraw's version check does not accept it.
                        MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(customHelloMessage));
                        getChatLayout().sendMessage(info, false);
                    }
                }
            });
            Button btn2 = view.findViewById(R.id.test_send_message_btn2);
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.toastShortMessage("自定义的按钮2");
                    if (getChatLayout() != null) {
                        Gson gson = new Gson();
                        CustomHelloMessage customHelloMessage = new CustomHelloMessage();
                        MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(customHelloMessage));
                        getChatLayout().sendMessage(info, false);
                    }
                }
            });

            return view;
        }
    }

}
