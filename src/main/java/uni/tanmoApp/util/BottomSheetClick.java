/*
 * Callback that BaseActivity.openBottomSheet calls with the sheet, the tapped view, the item
 * position and its tag.
 */
package uni.tanmoApp.util;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public interface BottomSheetClick {

    void BottomSheetClick(QMUIBottomSheet dialog, View itemView, int position, String tag);


}
