/*
 * Lets the user draw strokes with a finger over a background picture in a square canvas, choose
 * the pen color, stroke width and background, undo and redo strokes, and save the result as a PNG.
 * onCreate sizes the container to a screen-width square, adds the inner DrawView and wires the
 * buttons and the grid to the handlers in onClick. DrawView reads the activity's backgroundBitmap,
 * strokeWidth, isTextMode and textContent fields directly on every draw or touch. Its strokes list
 * ends with one live entry that wraps the path being drawn. Saving bumps a counter in the default
 * SharedPreferences, writes the container's drawing cache to a file, asks the media scanner to
 * index it and shows it in a preview dialog.
 */
package com.alrovia.signature.maker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

@SuppressLint("NewApi")
public class CustomSignatureActivity
  extends Activity
  implements View.OnClickListener
{
  /**
   * Start of each saved file name; with a stored count of 4, the next save is named
   * signature_5.png.
   */
  public static String filePrefix = "signature_";
  AdManager adManager;
  private RelativeLayout canvasContainer;
  private RelativeLayout colorLayout;
  private File outputFile;
  private LinearLayout paintToolLayout;
  private Point screenSize;
  private Display display;
  private int screenWidth;
  private int screenHeight;
  private DrawView drawView;
  private SeekBar paintSeekBar;
  private GridView colorGrid;
  /**
   * Passed to DrawView as its first color and updated by setPenColor.
   */
  int penColor = Color.RED;
  /**
   * When true, DrawView ignores down and move events and places textContent where the finger
   * lifts.
   */
  private boolean isTextMode = false;
  private String textContent = null;
  
  private float strokeWidth = 3.0F;
  /**
   * Index 2 selects the first background from backgroundIds; grid taps later reuse this field as
   * an index into drawingBackgroundIds.
   */
  private int backgroundIndex = 2;
  /**
   * onDraw draws this on every frame, so it must be set before the first draw; onCreate sets it.
   */
  private Bitmap backgroundBitmap = null;
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_custom_signature);
    
    AdView adView = (AdView) findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
	adView.loadAd(adRequest);

	adManager=new AdManager(getApplicationContext());

    findViewById(R.id.btn_background).setOnClickListener(this);
    findViewById(R.id.btnSketch).setOnClickListener(this);
    findViewById(R.id.btnColor).setOnClickListener(this);
    findViewById(R.id.btnUndo).setOnClickListener(this);
    findViewById(R.id.btnRedo).setOnClickListener(this);
    findViewById(R.id.cancel3Btn).setOnClickListener(this);
    findViewById(R.id.backBtn).setOnClickListener(this);
    findViewById(R.id.saveBtn).setOnClickListener(this);
    
    this.canvasContainer = ((RelativeLayout)findViewById(R.id.mlayout));
    this.paintToolLayout = ((LinearLayout)findViewById(R.id.paintTool));
    this.colorLayout = ((RelativeLayout)findViewById(R.id.colorlyt));
    this.isTextMode = false;
    this.colorGrid = ((GridView)findViewById(R.id.colorGrid));
    this.colorGrid.setAdapter(new ImageGridAdapter(this, DrawableIds.drawingThumbnailIds));
    this.paintSeekBar = ((SeekBar)findViewById(R.id.paintSeekbar));
    this.paintSeekBar.setOnSeekBarChangeListener(this.seekBarListener);
    
    // From API 13 the size comes from getSize; older devices use the deprecated getWidth and
    // getHeight.
    display = ((WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    screenSize = new Point();
    if (Build.VERSION.SDK_INT > 12)
    {
      display.getSize(this.screenSize);
      this.screenWidth = this.screenSize.x;
      this.screenHeight = this.screenSize.y;
    }
    else
    {
      this.screenWidth = display.getWidth();
      this.screenHeight = display.getHeight();
    }
    // This first background is decoded at its own size and drawn at 0,0 unscaled, until a grid tap
    // swaps in a scaled one.
    backgroundBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.backgroundIds[backgroundIndex]);
    // Width is used for both sides, so the canvas is a square as wide as the screen.
    RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
    localLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
    this.canvasContainer.setLayoutParams(localLayoutParams);
    drawView = new DrawView(this, penColor);
    drawView.setDrawingCacheEnabled(true);
    drawView.buildDrawingCache(true);
    drawView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth, 1.0F));
    canvasContainer.addView(drawView);
    colorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
        backgroundIndex = position;
        // Scaled to the screenWidth square so drawing it at 0,0 in onDraw fills the canvas;
        // position must be a valid drawingBackgroundIds index.
        backgroundBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), DrawableIds.drawingBackgroundIds[backgroundIndex]), screenWidth, screenWidth, false);
        drawView.invalidate();
      }
    });
  }
  
  /**
   * A field initializer runs when the activity is constructed, so this listener exists before
   * onCreate attaches it to the seek bar.
   */
  SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener()
  {
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
      // Progress maps to pixels at a hundredth each; progress 250 gives a width of 2.5.
      CustomSignatureActivity.this.strokeWidth = (progress / 100.0F);
    }
    
    public final void onStartTrackingTouch(SeekBar seekBar)
    {
      
    }
    
    public final void onStopTrackingTouch(SeekBar seekBar)
    {
      
    }
  };
  
  public void onClick(View v)
  {
	  switch (v.getId()) {
      case R.id.backBtn:
        finish();
        return;
      case R.id.cancel3Btn:
        this.colorLayout.setVisibility(View.GONE);
        this.paintToolLayout.setVisibility(View.VISIBLE);
        return;
      case R.id.saveBtn:

    	  // Each save reads the stored count and writes count + 1 before any file is written, so a
    	  // failed save still uses up a number.
    	  SharedPreferences mSavedImage = PreferenceManager.getDefaultSharedPreferences(this);
          int count = mSavedImage.getInt("count", 0);

          final SharedPreferences.Editor editor = mSavedImage.edit();
          editor.putInt("count", (count + 1));
          editor.commit();
          // Saved files go under the external storage root, in a folder named after the app with a
          // DCIM subfolder.
          final String root = Environment.getExternalStorageDirectory().toString();
          File myDir = new File(root + "/" + getString(R.string.app_name) + "/DCIM");
          myDir.mkdirs();
          String state = Environment.getExternalStorageState();
          FileOutputStream fOut = null;
          // If storage is mounted, a count of 0 gives the path root/app name/DCIM/signature_1.png;
          // otherwise the file is signature_ in the app's private files folder, with no number, so
          // every such save reuses that one name.
          if (Environment.MEDIA_MOUNTED.equals(state)) {
              outputFile = new File(root + "/" + getString(R.string.app_name) + "/DCIM/" + CustomSignatureActivity.filePrefix + (count + 1) + ".png");
              try {
                  // Opening and closing the stream creates the file empty, or truncates an
                  // existing one, before the bitmap is written below.
                  fOut = new FileOutputStream(outputFile);
                  fOut.close();
              } catch (IOException e) {
                  e.printStackTrace();
              }
          } else {
              outputFile = new File(getFilesDir(), CustomSignatureActivity.filePrefix);
          }

          // Turning on the cache and laying the container out at its measured size makes
          // getDrawingCache capture the background and strokes together as one bitmap.
          canvasContainer.setDrawingCacheEnabled(true);
          canvasContainer.layout(0, 0,
                  canvasContainer.getMeasuredWidth(),
                  canvasContainer.getMeasuredHeight());
          Bitmap b = canvasContainer.getDrawingCache(true);
          FileOutputStream out = null;
          boolean saved = false;
          try {
              out = new FileOutputStream(outputFile);
              // saved takes the result of compress; an IOException sets it to false.
              saved = b.compress(Bitmap.CompressFormat.PNG, 90, out);
              out.close();
          } catch (IOException e) {
              saved = false;
              e.printStackTrace();
          }

          // Puts back the centered square layout that onCreate set, after the layout call above,
          // then turns the cache off.
          RelativeLayout.LayoutParams canvas_layout_params = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
          canvas_layout_params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

          canvasContainer.setLayoutParams(canvas_layout_params);
          canvasContainer.setDrawingCacheEnabled(false);

          // A failed write shows a toast and returns before the media scan and the preview.
          if (!saved) {
              Toast.makeText(CustomSignatureActivity.this, "Save failed", Toast.LENGTH_SHORT).show();
              return;
          }
          // The toast names the storage root, not the full file path.
          Toast.makeText(CustomSignatureActivity.this, "Save to : " + root, Toast.LENGTH_SHORT).show();
          try {
              // Registers the new file with the media store so gallery apps can list it; the
              // callback is empty and any exception here is swallowed.
              MediaScannerConnection.scanFile(
                      getApplicationContext(),
                      new String[] {outputFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                      public void onScanCompleted(String path, Uri uri) {

                      }
                  });
          }catch (Exception e){}

          ImagePreviewDialog dialog = new ImagePreviewDialog(CustomSignatureActivity.this, Uri.fromFile(outputFile));
          dialog.show();
        break;
      case R.id.btnSketch:
        // Every tap shows an ad first, then toggles the stroke-width seek bar between visible and
        // gone.
        this.adManager.showAd();
        if (this.paintSeekBar.getVisibility() == View.GONE)
          this.paintSeekBar.setVisibility(View.VISIBLE);
        else {
          this.paintSeekBar.setVisibility(View.GONE);
        }
        return;
      case R.id.btnUndo:
        drawView.undo();
        return;
      case R.id.btnRedo:
        drawView.redo();
        return;
      case R.id.btnColor:
        new ColorPickerDialog(this, new ColorPickerDialog.ColorListener()
        {
          public final void onColorSelected(int color)
          {
            // Prints the chosen color as a signed int to standard output.
            System.out.println("color: " + color);
            CustomSignatureActivity.this.setPenColor(color);
          }
        }).show();
        return;
      case R.id.btn_background:
        // The reverse of the cancel3Btn case.
        this.colorLayout.setVisibility(View.VISIBLE);
        this.paintToolLayout.setVisibility(View.GONE);
        return;
    }
  }
  
  /**
   * The live stroke and strokes created from now on get this color; finished strokes keep the
   * color they were built with.
   */
  public final void setPenColor(int newColor)
  {
    this.penColor = newColor;
    drawView.setColor(this.penColor);
  }
  
  /**
   * This and the lifecycle methods below only call the superclass.
   */
  public void onBackPressed()
  {
    super.onBackPressed();
  }
  
  protected void onResume()
  {
    super.onResume();
  }
  
  protected void onPause()
  {
    super.onPause();
  }
  
  public void onStop()
  {
    super.onStop();
  }
  
  public void onDestroy()
  {
    super.onDestroy();
  }
  
  protected void onStart()
  {
    super.onStart();
  }
  
  public final class DrawView
    extends View
    implements View.OnTouchListener
  {
    private Canvas offscreenCanvas;
    private Paint bitmapPaint;
    private Path currentPath;
    private Paint strokePaint;
    /**
     * The previous touch point, used as the control point of each curve added on move.
     */
    private float lastTouchX;
    private float lastTouchY;
    /**
     * Color given to each stroke created from now on.
     */
    private int color;
    private int textY;
    private int textX;
    /**
     * Undo moves finished strokes from the end of strokes, before the live entry, to
     * undoneStrokes, and redo moves them back, both in stack order.
     */
    private ArrayList<Stroke> strokes = new ArrayList<>();
    /**
     * Drawing a new stroke does not clear this list, so redo can still bring back strokes that
     * were undone before it.
     */
    private ArrayList<Stroke> undoneStrokes = new ArrayList<>();
    
    public DrawView(Context c, int color)
    {
      super(c);
      this.color = color;
      setFocusable(true);
      setFocusableInTouchMode(true);
      setOnTouchListener(this);
      bitmapPaint = new Paint(Paint.DITHER_FLAG);
      strokePaint = new Paint();
      strokePaint.setAntiAlias(true);
      strokePaint.setDither(true);
      strokePaint.setColor(color);
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setStrokeJoin(Paint.Join.ROUND);
      strokePaint.setStrokeCap(Paint.Cap.ROUND);
      strokePaint.setTextSize(30.0F);
      currentPath = new Path();
      // The list starts with the live stroke wrapping currentPath; undo, redo and setColor all
      // count on that entry being last.
      strokes.add(new Stroke(currentPath, color));
      offscreenCanvas = new Canvas();
    }
    
    public final void setColor(int color)
    {
      this.color = color;
      strokePaint.setColor(color);
      // Replaces the live entry with a new Stroke on the same currentPath, so the path being drawn
      // repaints in the new color and the list size stays the same.
      strokes.set(strokes.size() - 1, new Stroke(currentPath, color));
    }
    
    /**
     * Only calls the superclass.
     */
    protected final void onSizeChanged(int width, int height, int oldw, int oldh)
    {
      super.onSizeChanged(width, height, oldw, oldh);
    }
    
    protected final void onDraw(Canvas currentCanvas)
    {
      // Drawn at 0,0 with no scaling, so only a bitmap scaled to the view fills it exactly.
      currentCanvas.drawBitmap(CustomSignatureActivity.this.backgroundBitmap, 0.0F, 0.0F, null);
      // One width is set per frame for all strokes, so moving the seek bar changes the width of
      // strokes already drawn on the next redraw.
      strokePaint.setStrokeWidth(CustomSignatureActivity.this.strokeWidth);
      Iterator<Stroke> localIterator = strokes.iterator();
      while (localIterator.hasNext())
      {
        Stroke localStroke = localIterator.next();
        // Each stroke sets its own color before drawing.
        strokePaint.setColor(localStroke.getColor());
        // Text strokes draw their string with its baseline at posX, posY, using the 30-pixel text
        // size set in the constructor.
        if (localStroke.isText())
          currentCanvas.drawText(localStroke.text, localStroke.posX, localStroke.posY, strokePaint);
        else {
          currentCanvas.drawPath(localStroke.getPath(), strokePaint);
        }
      }
    }
    
    public final boolean onTouch(View v, @SuppressLint({"ClickableViewAccessibility"}) MotionEvent event)
    {
      float touchX = event.getX();
      float touchY = event.getY();
      switch (event.getAction())
      {
        case MotionEvent.ACTION_DOWN: 
          if (!CustomSignatureActivity.this.isTextMode)
          {
            // The live Stroke holds this same Path, so resetting it clears only what the live
            // entry draws.
            currentPath.reset();
            currentPath.moveTo(touchX, touchY);
            lastTouchX = touchX;
            lastTouchY = touchY;
            invalidate();
          }
          break;
        case MotionEvent.ACTION_MOVE: 
          if (!CustomSignatureActivity.this.isTextMode)
          {
            float resultX = Math.abs(touchX - lastTouchX);
            float resultY = Math.abs(touchY - lastTouchY);
            if ((resultX >= 0.0F) || (resultY >= 0.0F))
            {
              // The curve ends at the midpoint of the last and current points; last 10,10 and
              // touch 20,30 give an end of 15,20 with 10,10 as control.
              currentPath.quadTo(lastTouchX, lastTouchY, (lastTouchX + touchX) / 2.0F, (lastTouchY + touchY) / 2.0F);
              lastTouchX = touchX;
              lastTouchY = touchY;
            }
            invalidate();
          }
          break;
        case MotionEvent.ACTION_UP: 
        {
          if (CustomSignatureActivity.this.isTextMode)
          {
            // Touch coordinates are truncated to whole pixels.
            int x = (int)touchX;int y = (int)touchY;
            textX = x;
            textY = y;
            strokes.add(new Stroke(color, CustomSignatureActivity.this.textContent, x, y));
            invalidate();
            return true;
          }
          // The last curve ends at a midpoint, so this straight segment carries the path to the
          // last touched point.
          currentPath.lineTo(lastTouchX, lastTouchY);
          offscreenCanvas.drawPath(currentPath, strokePaint);
          // The finished path stays in the previous Stroke; a fresh Path and a new live Stroke in
          // the current color are appended.
          currentPath = new Path();
          strokes.add(new Stroke(currentPath, color));
          invalidate();
        }
      }
      
      // Returning true claims the gesture so the move and up events keep arriving.
      return true;
    }
    
    /**
     * Does nothing when only the live stroke is left; otherwise moves the last finished stroke to
     * undoneStrokes. The live stroke stays last.
     */
    public final void undo()
    {
      if (strokes.size() > 1)
      {
        // Index size - 2 is the last finished stroke, because size - 1 is the live one.
        int selected = strokes.size() - 2;
        Stroke localStroke = strokes.remove(selected);
        undoneStrokes.add(localStroke);
        invalidate();
      }
    }
    
    /**
     * Does nothing when undoneStrokes is empty; otherwise moves its last entry back onto strokes,
     * before the live stroke.
     */
    public final void redo()
    {
      if (undoneStrokes.size() > 0)
      {
        int selected = undoneStrokes.size() - 1;
        Stroke localStroke = undoneStrokes.remove(selected);
        // Inserting at size - 1 puts the stroke back just before the live entry.
        strokes.add(strokes.size() - 1, localStroke);
        invalidate();
      }
    }
  }
  
  /**
   * Holds either a path or a text string at a point; textItem tells onDraw which fields apply, and
   * onDraw reads text, posX and posY directly.
   */
  final class Stroke {
    private Path path;
    private int color;
    private String text;
    private boolean textItem;
    private int posX;
    private int posY;
    
    public Stroke(Path p, int c)
    {
      this.path = p;
      this.color = c;
      this.textItem = false;
    }
    
    public Stroke(int c, String t, int x, int y)
    {
      this.color = c;
      this.text = t;
      this.textItem = true;
      posX = x;
      posY = y;
    }
    
    public final Path getPath()
    {
      return path;
    }
    
    public final int getColor()
    {
      return color;
    }
    
    public final boolean isText()
    {
      return textItem;
    }
  }
}
