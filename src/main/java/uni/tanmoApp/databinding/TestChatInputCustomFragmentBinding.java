/*
 * Binds the test_chat_input_custom_fragment layout: inflate builds the view tree, and bind looks
 * up its two send buttons by ID and returns an object holding them and the root LinearLayout. The
 * lookups run in a fixed order and stop at the first absent one, whose resource name ends up in
 * the thrown exception.
 */
package uni.tanmoApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.tanmoApp.R;

public final class TestChatInputCustomFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button testSendMessageBtn1;

  @NonNull
  public final Button testSendMessageBtn2;

  private TestChatInputCustomFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button testSendMessageBtn1, @NonNull Button testSendMessageBtn2) {
    this.rootView = rootView;
    this.testSendMessageBtn1 = testSendMessageBtn1;
    this.testSendMessageBtn2 = testSendMessageBtn2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestChatInputCustomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestChatInputCustomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_chat_input_custom_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestChatInputCustomFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the ID that was
    // missing, so one throw site serves both buttons; e.g. if btn1 is found but btn2 is not, id is
    // R.id.test_send_message_btn2 when the block is left.
    missingId: {
      id = R.id.test_send_message_btn1;
      Button testSendMessageBtn1 = rootView.findViewById(id);
      if (testSendMessageBtn1 == null) {
        break missingId;
      }

      id = R.id.test_send_message_btn2;
      Button testSendMessageBtn2 = rootView.findViewById(id);
      if (testSendMessageBtn2 == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast assumes the root is a LinearLayout.
      return new TestChatInputCustomFragmentBinding((LinearLayout) rootView, testSendMessageBtn1,
          testSendMessageBtn2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
