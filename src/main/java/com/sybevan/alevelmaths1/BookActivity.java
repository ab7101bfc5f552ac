/*
 * Shows one page image, page<row>.jpg from the assets, and turns pages with horizontal swipes. The
 * static row starts from the "Position" extra, is changed by onTouch and is read by loadImage.
 * loadImage runs on create, on each resume and after each page turn. Swipes are ignored while the
 * TouchImageView is zoomed, and each turn also writes row back into this activity's intent.
 */
package com.sybevan.alevelmaths1;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.IOException;

public class BookActivity extends Activity implements OnTouchListener{
	TouchImageView imgView;
	 /**
	  * This is an inclusive upper bound for row, so pages page0 to page118 can be reached.
	  */
	 int MAX_PAGES = 118; 

	private float downXValue;

	/**
	 * Because it is static, the current page is held by the class and shared by every instance
	 * rather than kept per activity.
	 */
	public static int row;

	// ....................... onCreate ...................................
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookactivity); // display method
		if (getIntent() != null) {
			row = getIntent().getExtras().getInt("Position");
			Log.d("IMAGEWWWWWW", String.valueOf(row));
		}

		 imgView = findViewById(R.id.imageView1);
		 imgView.setOnTouchListener(this);
		 
		loadImage();
	}// end onCreate()

	@Override
	public void onResume() {
	  super.onResume();
	  
	  // onCreate has already called loadImage, so on the first start the page is decoded twice.
	  loadImage(); 
	  Log.d("IMAGEWWWWWW", "++++On Resume");
	}

	public void  loadImage() { // display method
		ImageView img2 = findViewById(R.id.imageView1);
		AssetManager aM = getAssets();
		BufferedInputStream buf;


		try {
			buf = new BufferedInputStream(aM.open("page"+String.valueOf(row)+".jpg"));
			Bitmap btmp = BitmapFactory.decodeStream(buf);

			DisplayMetrics outMetrics = new DisplayMetrics();
			Display d = this.getWindowManager().getDefaultDisplay();
			d.getMetrics(outMetrics);
			// In landscape the minimum height keeps the page's aspect ratio at full screen width,
			// for example a width of 1920 and an 800x1000 bitmap give 1920*1000/800 = 2400.
			if (outMetrics.widthPixels > outMetrics.heightPixels) {
				img2.setMinimumHeight((int) ((float) outMetrics.widthPixels
						* btmp.getHeight() / btmp.getWidth()));
			}

			/******************** display the page here *********************/
			img2.setImageBitmap(btmp);

			buf.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (imgView.isZoomed() == false) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				// The X position at press is kept so that the release can measure the horizontal
				// travel.
				downXValue = event.getX();
				break;
			}
			case MotionEvent.ACTION_UP: {
				float currentX = event.getX();

				System.out.println("X movement :" +
						String.valueOf(downXValue - currentX));
				// a swipe must travel more than 20 pixels to turn the page
				if (downXValue - currentX < -20) {
					row--;
					if (row == -1) {
						row = 0;
					} 
					// store current page in intent.extras of this activity.
					getIntent().putExtra("Position", row);
					loadImage();
					Log.d("IMAGEWWWWWW", String.valueOf(row));
				}

				// A leftward swipe goes forward one page, clamped at MAX_PAGES.
				if (downXValue - currentX > 20) {
					row++;
					if (row > MAX_PAGES) {
						row = MAX_PAGES;
					} 

					// store current page in intent.extras of this activity.
					getIntent().putExtra("Position", row);
					loadImage();
					Log.d("IMAGEWWWWWW", String.valueOf(row));

				}
				break;
			}
			}

		}
		// Returning true for every event, even while zoomed, makes this listener take the whole
		// gesture, so it receives the ACTION_UP that follows ACTION_DOWN.
		return true;
	}
	
	}// end Activity
