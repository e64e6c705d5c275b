// Stand-in for the custom-vg-list library (com.custom.vg.list.OnItemClickListener): a CustomListView item was clicked.
package com.custom.vg.list;

import android.view.View;
import android.widget.AdapterView;

public interface OnItemClickListener {
	void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
