// Stand-in for the custom-vg-list library (com.custom.vg.list.OnItemLongClickListener): an item was long-pressed.
package com.custom.vg.list;

import android.view.View;
import android.widget.AdapterView;

public interface OnItemLongClickListener {
	boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);
}
