/*
 * Shows a list of lines read from the index.txt asset and, when an entry is tapped, starts
 * BookActivity with the tapped position as the "Position" extra. onCreate sets the layout and the
 * click listener, then listIndex fills the list. The position of a line in the file therefore
 * chooses the page BookActivity opens first.
 */
package com.sybevan.alevelmaths1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ALevelMaths1 extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("Leander", "On Create!");

		setContentView(R.layout.main);
		ListView MyListView = findViewById(R.id.myListView);
		MyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Open the book at the chosen entry
				Log.d("Xanthe", String.valueOf(position));

				Intent myIntent = new Intent(ALevelMaths1.this, BookActivity.class);
				myIntent.putExtra("Position", position);
				ALevelMaths1.this.startActivity(myIntent);
			}
		});

		listIndex();
	}

	public void listIndex() {
		// Now, extract the content of the file
		ListView MyListView = findViewById(R.id.myListView);
		// The adapter wraps this list itself, so lines added after setAdapter only appear once
		// notifyDataSetChanged runs at the end.
		ArrayList items = new ArrayList();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items);
		MyListView.setAdapter(adapter);

		try {
			InputStream in_s = getAssets().open("index.txt");

		    // The file is decoded as ISO-8859-7, so it must be stored in that charset for its text
		    // to show correctly.
		    InputStreamReader isr = new InputStreamReader(in_s,"ISO8859_7");
			BufferedReader reader = new BufferedReader(isr);
			String line;
			while ((line = reader.readLine()) != null) {
				items.add(line);
			}
			reader.close();
		} catch (IOException e) {
			// A missing or unreadable index.txt is rethrown unchecked rather than handled here.
			throw new RuntimeException(e);
		}

		adapter.notifyDataSetChanged();
	}
}
