/*
 * Lets the user type a signature, style it, place it as a movable sticker on a square drawing area
 * and save that area as a PNG. Styling is applied to signaturePreview; OK on the text screen
 * renders the preview into a bitmap, appends it to stickers and hands the list to photoView. The
 * screen switches between a drawing mode (header bar, photoView) and an editing mode (textLayout,
 * okDoneBar) that shows one of three option panels. One colorGrid serves fonts, colours and
 * backgrounds, and colorMode and fontMode tell onItemClick which one is showing.
 */
package com.alrovia.signature.maker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.OnScanCompletedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bonanza.signature.maker.multitouch.sticker.BitmapSticker;
import com.bonanza.signature.maker.multitouch.sticker.Sticker;
import com.bonanza.signature.maker.multitouch.photosortr.PhotoSortrView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class StanderdActivity extends Activity implements OnClickListener,OnItemClickListener {

	AdManager helper;
	/**
	 * Saved files are named this prefix plus the save counter plus ".png", for example
	 * signature_3.png on the third save.
	 */
	public static String FILE_PREFIX="signature_";

	/**
	 * Holds the last text confirmed with the OK button. The normal and underline-off actions reset
	 * the preview to it, which also drops any underline span.
	 */
	private String savedText;
	RelativeLayout mainLayout,textLayout,headerBar,okDoneBar;
	private TextView signaturePreview;
	private EditText editField;
	private FontGridAdapter fontAdapter;
	private GridView colorGrid;
	private File outputFile;
	private ImageGridAdapter backgroundAdapter;
	private ColorGridAdapter colorAdapter;
	/**
	 * Positions last tapped in the font grid and in the colour grid.
	 */
	private int fontIndex,colorIndex;
	private Point screenSize;
	private Display display;
	private int screenWidth,screenHeight;
	/**
	 * When both are false, colorGrid is showing background thumbnails.
	 */
	boolean colorMode=false,fontMode=false;
	private SeekBar textSizeSeekbar;
	private PhotoSortrView photoView;
	/**
	 * shadowOn and underlineOn track the two toggles, so each tap flips the effect and its button
	 * highlight.
	 */
	private boolean shadowOn=false;
	private boolean underlineOn=false;

	/**
	 * Font picked in the font grid. The style buttons apply bold or italic on top of it, and while
	 * it is still null the style goes to the default family.
	 */
	private Typeface typeface;
	@SuppressLint("NewApi") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_master);
		AdView adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

		helper = new AdManager(getApplicationContext());

		mainLayout=(RelativeLayout)findViewById(R.id.mlayout);
		textLayout=(RelativeLayout)findViewById(R.id.textlyt);
		okDoneBar= (RelativeLayout)findViewById(R.id.okDoneBar);
		headerBar=(RelativeLayout)findViewById(R.id.headerBar);
		editField=(EditText) findViewById(R.id.editfield);
		signaturePreview=(TextView)findViewById(R.id.signaturePreview);
		// The preview starts at 20 sp until the seek bar is moved.
		signaturePreview.setTextSize(20);
		findViewById(R.id.editBtn).setOnClickListener(this);
		findViewById(R.id.textStyleBtn).setOnClickListener(this);
		findViewById(R.id.fontStyleBtn).setOnClickListener(this);
		findViewById(R.id.colorBtn).setOnClickListener(this);
		findViewById(R.id.backgroundBtn).setOnClickListener(this);
		
		findViewById(R.id.normalBtn).setOnClickListener(this);
		findViewById(R.id.boldBtn).setOnClickListener(this);
		findViewById(R.id.italicBtn).setOnClickListener(this);
		findViewById(R.id.bolditalicBtn).setOnClickListener(this);
		findViewById(R.id.underLineBtn).setOnClickListener(this);
		findViewById(R.id.shadowBtn).setOnClickListener(this);

		findViewById(R.id.okBtn).setOnClickListener(this);
		findViewById(R.id.backBtn).setOnClickListener(this);
		findViewById(R.id.saveBtn).setOnClickListener(this);
		findViewById(R.id.OkTextBtn).setOnClickListener(this);
		findViewById(R.id.cancelTextBtn).setOnClickListener(this);

		findViewById(R.id.cancel1Btn).setOnClickListener(this);
		findViewById(R.id.cancel2Btn).setOnClickListener(this);
		findViewById(R.id.cancel3Btn).setOnClickListener(this);


		colorGrid=(GridView)findViewById(R.id.colorGrid);
		colorGrid.setOnItemClickListener(this);

		fontAdapter=new FontGridAdapter(this);
		colorAdapter=new ColorGridAdapter(this);
		// Built on the thumbnail array so that grid positions match backgroundIds indices, with
		// the gallery tile at position 1.
		backgroundAdapter=new ImageGridAdapter(this,DrawableIds.backgroundThumbnailIds);

		display = ((WindowManager)getBaseContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		screenSize = new Point();
		// Display.getSize exists from API level 13; older versions use the width and height
		// getters.
		if (android.os.Build.VERSION.SDK_INT > 12)
		{
			display.getSize(screenSize);
			screenWidth=screenSize.x;
			screenHeight=screenSize.y;
		}
		else
		{
			screenWidth=display.getWidth();
			screenHeight=display.getHeight();
		}

		// The drawing area is a square, screenWidth on each side, centered. Saving rebuilds these
		// same params.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		mainLayout.setLayoutParams(layoutParams);
		
		//text size bar
textSizeSeekbar =(SeekBar)findViewById(R.id.textSizeSeekbar);
textSizeSeekbar.setOnSeekBarChangeListener(textSizeListener);

		photoView =(PhotoSortrView) findViewById(R.id.photoSorter);
		photoView.setVisibility(View.VISIBLE);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
	    	// The centre key is consumed here and passed to photoView; other keys get the default
	    	// handling.
	    	photoView.handleCenterKey();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	/**
	 * Grows by one bitmap sticker per OK on the text screen, and the whole list is passed to
	 * photoView each time.
	 */
	public ArrayList<Sticker> stickers=new ArrayList<Sticker>();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.OkTextBtn:
			View v1=signaturePreview;
	        // The bitmap matches the preview's current on-screen size, so the preview must have
	        // been laid out with a nonzero width and height, or createBitmap throws.
	        Bitmap b = Bitmap.createBitmap( v1.getWidth(), v1.getHeight(), Bitmap.Config.ARGB_8888);
	        Canvas c = new Canvas(b);
	         Drawable bg = v1.getBackground();
	        if (bg != null) {
	            bg.draw(c);
	        } else {
	            v1.draw(c);
	        }


			 // Each sticker gets its own fresh snapshot, so later edits to the preview leave
			 // stickers already placed as they are.
			 stickers.add(new BitmapSticker(b,getResources()));
			 photoView.setStickers(this, stickers);
			
			photoView.invalidate();
			// Returns to drawing mode: the editing views are hidden and the header bar and
			// photoView are shown.
			textLayout.setVisibility(View.GONE);
			photoView.setVisibility(View.VISIBLE);
			headerBar.setVisibility(View.VISIBLE);
			okDoneBar.setVisibility(View.GONE);
			// Closes whichever option panel is open, checking in the order text entry, text style,
			// grid.
			if(findViewById(R.id.enterTextLyt).getVisibility()==View.VISIBLE)
				findViewById(R.id.enterTextLyt).setVisibility(View.GONE);
			else if(findViewById(R.id.textStylelyt).getVisibility()==View.VISIBLE)
				findViewById(R.id.textStylelyt).setVisibility(View.GONE);
			else if(findViewById(R.id.colorlyt).getVisibility()==View.VISIBLE)
				findViewById(R.id.colorlyt).setVisibility(View.GONE);

			findViewById(R.id.buttonLayout).setVisibility(View.VISIBLE);
			break;
		case R.id.editBtn:
			// Every panel is hidden first so that only the one opened below is visible; the other
			// option buttons do the same.
			hideOptionLayouts();
			photoView.setVisibility(View.GONE);
			textLayout.setVisibility(View.VISIBLE);
			findViewById(R.id.buttonLayout).setVisibility(View.GONE);
			findViewById(R.id.enterTextLyt).setVisibility(View.VISIBLE);
			headerBar.setVisibility(View.GONE);
			okDoneBar.setVisibility(View.VISIBLE);
			break;
		case R.id.textStyleBtn:
			hideOptionLayouts();
			photoView.setVisibility(View.GONE);
			textLayout.setVisibility(View.VISIBLE);
			headerBar.setVisibility(View.GONE);
			okDoneBar.setVisibility(View.VISIBLE);
			findViewById(R.id.buttonLayout).setVisibility(View.GONE);
			findViewById(R.id.textStylelyt).setVisibility(View.VISIBLE);
		
			break;
		case R.id.fontStyleBtn:
			hideOptionLayouts();
			// The flags route grid taps in onItemClick to the font branch; the shared grid gets
			// five columns and the font adapter.
			colorMode=false;
			fontMode=true;
			photoView.setVisibility(View.GONE);
			textLayout.setVisibility(View.VISIBLE);
			headerBar.setVisibility(View.GONE);
			okDoneBar.setVisibility(View.VISIBLE);
			findViewById(R.id.buttonLayout).setVisibility(View.GONE);
			findViewById(R.id.colorlyt).setVisibility(View.VISIBLE);
			colorGrid.setNumColumns(5);
			colorGrid.setAdapter(fontAdapter);
			break;
		case R.id.colorBtn:
			hideOptionLayouts();
			colorMode=true;
			fontMode=false;
			photoView.setVisibility(View.GONE);

			textLayout.setVisibility(View.VISIBLE);
			headerBar.setVisibility(View.GONE);
			okDoneBar.setVisibility(View.VISIBLE);
			findViewById(R.id.buttonLayout).setVisibility(View.GONE);
			findViewById(R.id.colorlyt).setVisibility(View.VISIBLE);
			colorGrid.setNumColumns(5);
			colorGrid.setAdapter(colorAdapter);

			break;
		case R.id.backgroundBtn:
			// Unlike the other options, this one leaves photoView and textLayout as they are. Both
			// flags false route taps to the background branch, on a four-column grid.
			helper.showAd();
			hideOptionLayouts();
			colorMode=false;
			fontMode=false;
			findViewById(R.id.buttonLayout).setVisibility(View.GONE);
			findViewById(R.id.colorlyt).setVisibility(View.VISIBLE);
			headerBar.setVisibility(View.GONE);
			okDoneBar.setVisibility(View.VISIBLE);
			colorGrid.setNumColumns(4);
			colorGrid.setAdapter(backgroundAdapter);
			break;
	
			
		case R.id.normalBtn:
			// Normal resets all styling: plain typeface style, text restored from savedText (which
			// drops the underline), shadow removed, and all toggle highlights cleared.
			clearStyleHighlights();
			findViewById(R.id.normalBtn).setBackgroundResource(R.drawable.btn_normal_hover);
			findViewById(R.id.underLineBtn).setBackgroundResource(R.drawable.btn_underline);
			findViewById(R.id.shadowBtn).setBackgroundResource(R.drawable.btn_shadow);
			signaturePreview.setTypeface(typeface, Typeface.NORMAL);
			signaturePreview.setText(savedText);
			underlineOn=false;
			signaturePreview.setShadowLayer(0, 0, 0, 0);
			shadowOn=false;
			break;
		case R.id.boldBtn:
			// Bold, italic and bold italic change only the typeface style; underline and shadow
			// stay as they are.
			clearStyleHighlights();
			findViewById(R.id.boldBtn).setBackgroundResource(R.drawable.btn_bold_hover);
			signaturePreview.setTypeface(typeface, Typeface.BOLD);
			break;
		case R.id.italicBtn:
			clearStyleHighlights();
			findViewById(R.id.italicBtn).setBackgroundResource(R.drawable.btn_italics_hover);
			signaturePreview.setTypeface(typeface, Typeface.ITALIC);
			
			break;
		case R.id.bolditalicBtn:
			clearStyleHighlights();
			findViewById(R.id.bolditalicBtn).setBackgroundResource(R.drawable.btn_bolditalics_hover);
			signaturePreview.setTypeface(typeface, Typeface.BOLD_ITALIC);
			break;
		case R.id.underLineBtn:
			if(!underlineOn){
				// The underline is one span over the whole current text; for example "Ann" gets a
				// span from 0 to 3.
				SpannableString text = new SpannableString(signaturePreview.getText());
				text.setSpan(new UnderlineSpan(), 0, text.length(), 0);
				signaturePreview.setText(text);
				underlineOn=true;
				findViewById(R.id.underLineBtn).setBackgroundResource(R.drawable.btn_underline_hover);
			}
			else
			{
				// Turning it off restores savedText rather than removing the span.
				signaturePreview.setText(savedText);
				underlineOn=false;
				findViewById(R.id.underLineBtn).setBackgroundResource(R.drawable.btn_underline);
			}
			
			break;
		case R.id.shadowBtn:
			if(!shadowOn){
				// Blur radius 5, offset 4 pixels right and down, in black; radius 0 removes the
				// shadow.
				signaturePreview.setShadowLayer(5, 4, 4, Color.BLACK);
				shadowOn=true;
				findViewById(R.id.shadowBtn).setBackgroundResource(R.drawable.btn_shadow_hover);
			}
			else
			{signaturePreview.setShadowLayer(0, 0, 0, 0);
			shadowOn=false;
			findViewById(R.id.shadowBtn).setBackgroundResource(R.drawable.btn_shadow);
			}
			break;
			
		case R.id.okBtn:
			// Empty input leaves both the preview and savedText unchanged.
			if(editField.getText().length()!=0)
			{
				savedText=editField.getText().toString();
			signaturePreview.setText(editField.getText().toString());
			}
			findViewById(R.id.buttonLayout).setVisibility(View.VISIBLE);
			findViewById(R.id.enterTextLyt).setVisibility(View.GONE);
			break;
		case R.id.cancelTextBtn:			
			// Leaves editing mode without creating a sticker.
			if(findViewById(R.id.enterTextLyt).getVisibility()==View.VISIBLE)
				findViewById(R.id.enterTextLyt).setVisibility(View.GONE);
			else if(findViewById(R.id.textStylelyt).getVisibility()==View.VISIBLE)
				findViewById(R.id.textStylelyt).setVisibility(View.GONE);
			else if(findViewById(R.id.colorlyt).getVisibility()==View.VISIBLE)
				findViewById(R.id.colorlyt).setVisibility(View.GONE);

			findViewById(R.id.buttonLayout).setVisibility(View.VISIBLE);
			textLayout.setVisibility(View.GONE);
			photoView.setVisibility(View.VISIBLE);
			headerBar.setVisibility(View.VISIBLE);
			okDoneBar.setVisibility(View.GONE);

			break;
		case R.id.cancel1Btn:
			// cancel1 to cancel3 each close one panel but stay in editing mode.
			findViewById(R.id.buttonLayout).setVisibility(View.VISIBLE);
			findViewById(R.id.enterTextLyt).setVisibility(View.GONE);
			break;
		case R.id.cancel2Btn:
			findViewById(R.id.buttonLayout).setVisibility(View.VISIBLE);
			findViewById(R.id.textStylelyt).setVisibility(View.GONE);
			break;
			
		case R.id.cancel3Btn:
			findViewById(R.id.buttonLayout).setVisibility(View.VISIBLE);
			findViewById(R.id.colorlyt).setVisibility(View.GONE);
			break;
			
		case R.id.backBtn:
			finish();
			break;

		case R.id.saveBtn:

			// saved images are numbered with a running counter
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(this);
			// The counter is incremented and committed before the file is named. The first save
			// gets 1, and each save, failed or not, uses a new number.
			int i = prefs.getInt("count", 0);
			Editor edit = prefs.edit();
			edit.putInt("count", ++i);
			edit.commit();

			String rootpath=Environment.getExternalStorageDirectory().toString();
			// The folder is created even when storage is not mounted.
			File directory=new File(rootpath+"/"+getString(R.string.app_name)+"/DCIM");
			directory.mkdirs();
			String externalRootDir = rootpath+"/"+getString(R.string.app_name);
			// When external storage is mounted, the file goes to the DCIM directory of the app
			// folder. Otherwise it goes to internal storage under the bare prefix, with no counter
			// or extension, so each such save overwrites the last.
			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				outputFile = new File(externalRootDir + "/DCIM/",
						FILE_PREFIX + i + ".png");
				try {
					// Opening and closing a stream creates or empties the file before the bitmap
					// is written.
					OutputStream os =new FileOutputStream(outputFile);
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				outputFile = new File(getFilesDir(), FILE_PREFIX);
			}

			mainLayout.setDrawingCacheEnabled(true);

			// Laying mainLayout out at the origin with its measured size makes the drawing cache
			// cover the whole square; the centred params are reapplied after the write.
			int h = mainLayout.getMeasuredHeight();
			int w = mainLayout.getMeasuredWidth();

			 mainLayout.layout(0, 0, w, h);
			Bitmap bmap=mainLayout.getDrawingCache(true);
			boolean saved = false;
			try {
				FileOutputStream outputStream = new FileOutputStream(outputFile);
				// PNG is lossless, so the quality value 90 has no effect.
				saved = bmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
				outputStream.close();
			} catch (IOException e) {
				saved = false;
				e.printStackTrace();
			}

			// Restores the centred screenWidth square from onCreate; this runs before the failure
			// check, so it happens on both paths.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					screenWidth, screenWidth);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			mainLayout.setLayoutParams(layoutParams);
			mainLayout.setDrawingCacheEnabled(false);

			// On failure, the media scan and the preview dialog are skipped.
			if (!saved) {
				Toast.makeText(this, "Save failed", Toast.LENGTH_SHORT).show();
				break;
			}
			// The message names the storage root, not the full file path.
			Toast.makeText(this, "Save to : "+rootpath, Toast.LENGTH_SHORT).show();
			try{
				// The scan makes the new file visible to media apps; its callback does nothing and
				// any exception is ignored.
				MediaScannerConnection.scanFile(getApplicationContext(), new String[]{outputFile.getAbsolutePath()}, null, new OnScanCompletedListener() {
					public void onScanCompleted(String path, Uri uri) {
					}
				});
				}catch(Exception e){}

			new ImagePreviewDialog(this, Uri.fromFile(outputFile)).show();

			break;

			default:
			break;
		}
	}
	/**
	 * Resets only the four typeface-style buttons; the underline and shadow highlights are handled
	 * by their own cases.
	 */
	private void clearStyleHighlights() {
		findViewById(R.id.normalBtn).setBackgroundResource(R.drawable.btn_normal);
		findViewById(R.id.boldBtn).setBackgroundResource(R.drawable.btn_bold);
		findViewById(R.id.italicBtn).setBackgroundResource(R.drawable.btn_italics);
		findViewById(R.id.bolditalicBtn).setBackgroundResource(R.drawable.btn_bolditalics);
		
		
	}
	/**
	 * Hides all three option panels without changing the mode flags or the other bars.
	 */
	private void hideOptionLayouts() {
		findViewById(R.id.enterTextLyt).setVisibility(View.GONE);
		findViewById(R.id.textStylelyt).setVisibility(View.GONE);
		findViewById(R.id.colorlyt).setVisibility(View.GONE);		
	}

	/**
	 * The branch follows the flags set by the button that filled colorGrid, so the position
	 * indexes whichever array that grid shows.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {

		if(colorMode)
		{
			colorIndex=position;

			// Color.parseColor throws IllegalArgumentException if the colorFamily entry is not a
			// colour string it accepts, such as "#FF0000" or "red".
			signaturePreview.setTextColor(Color.parseColor(colorAdapter.colorNames[colorIndex]));
		}
		else if(fontMode)
		{
			fontIndex=position;
			 // Uses the same asset path as the grid cell, so the preview gets the font shown in
			 // the tapped cell.
			 typeface=  Typeface.createFromAsset(getAssets(), FontGridAdapter.fontFiles[position]) ;
			signaturePreview.setTypeface(typeface);
		}
		else
		{
			// Position 1 opens the gallery with request code 1. Every other tile applies
			// backgroundIds at the same index as the backgroundThumbnailIds tile that was shown.
			if(position==1)
			{
				Intent i = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				// The result arrives in onActivityResult under request code 1.
				startActivityForResult(i, 1); 
			}
			else
			mainLayout.setBackgroundResource(DrawableIds.backgroundIds[position]);
		}
	}

	/**
	 * Handles only request 1 with RESULT_OK: the picked image's file path is read from the
	 * MediaStore DATA column, then the file is decoded and set as mainLayout's background. Any
	 * failure, such as a null cursor or a file that cannot be decoded, is caught and leaves the
	 * background unchanged.
	 */
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == 1) {

			try
			{
				Uri selectedImage = data.getData();
				Log.i("check", "uri:"+selectedImage);
				String[] filePathColumn = { MediaStore.Images.Media.DATA };

				Cursor cursor = getContentResolver().query(selectedImage,
						filePathColumn, null, null, null);
				cursor.moveToFirst();

				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String picturePath = cursor.getString(columnIndex);
				cursor.close();

				Bitmap bitmap = BitmapFactory
						.decodeFile(picturePath);

				Bitmap sameBitmap;

				// Scaled to a screenWidth square without keeping the aspect ratio; for example, a
				// 1200 by 800 photo on a 720 pixel wide screen becomes 720 by 720.
				sameBitmap=Bitmap.createScaledBitmap(bitmap,screenWidth, screenWidth, false);


				Log.i("check", "bitmap "+sameBitmap);

				Drawable d=new BitmapDrawable(getResources(), sameBitmap);
				mainLayout.setBackgroundDrawable(d);
			}
			catch(Exception e){}
		}
	}

	SeekBar.OnSeekBarChangeListener textSizeListener = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Progress is divided by 10 and taken as sp, so progress 250 gives 25 sp text.
			float tmp=progress/10f;
			signaturePreview.setTextSize(tmp);		
		}
	};


	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}


	@Override
	protected void onResume() {
		super.onResume();
	}


	@Override
	protected void onPause() {
		super.onPause();
	}


	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();

	}
}
