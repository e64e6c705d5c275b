package com.example.yjk.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.example.yjk.R;
import com.example.yjk.tabhost.MainActivity;

public class Chooseapplication extends Activity {
	private String UserName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chooseapplication);
		
		Intent intent = getIntent();
		// Entered via a URI link; getData() is assumed to be non-null, otherwise toString()
		// throws.
		Uri uri = intent.getData();
		//根据intent的data属性的URI来解析参数
	    String scheme = uri.toString();
	    int a1= scheme.indexOf("id");
	    int i =scheme.length();
	    // Takes everything from the first "id" to the end; if "id" is missing, indexOf gives -1
	    // and s1 is left empty.
	    String s1 = a1 >= 0 ? scheme.substring(a1, i) : "";
		// Whatever the URI holds, this always forwards to the main screen and closes itself.
		Intent intent2 = new Intent(this, MainActivity.class);
		startActivity(intent2);
		finish();
	}
}
