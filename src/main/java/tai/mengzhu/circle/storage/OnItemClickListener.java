/*
 * Single-method callback interface taking an int and the clicked View.
 */
package tai.mengzhu.circle.storage;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int i, View view);
}
