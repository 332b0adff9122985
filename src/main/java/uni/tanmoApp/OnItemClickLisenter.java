/*
 * Callback that receives the position of a tapped list item.
 */
package uni.tanmoApp;

public interface OnItemClickLisenter {
    void onItemClick(int position);
}
