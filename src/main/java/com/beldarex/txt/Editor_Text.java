/*
 * Provides the screen for creating or editing a styled text overlay: the text itself, font, text
 * color and opacity, shadow color and radius, size, and a background pattern or color with its own
 * opacity. onCreate loads the layout and the swatch palette, then data_int looks up every view and
 * attaches listeners, and initFontList fills the font grid. The helper listener classes passed
 * `this` reach back into the public fields, applyColor and highlight_tab. loadArguments copies an
 * incoming Bundle into the style fields and pushes them into the views. buildResultBundle writes
 * the fields back under the same key names, except that gravity is written as "txtGravity". The
 * Done button validates the text and runs SaveTask on a background thread behind a progress
 * dialog.
 */
package com.beldarex.txt;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldarex.items.StickerResources;
import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.R;

/**
 * The activity is its own click and seek-bar listener, so one onClick branches on the clicked
 * view's id and one onProgressChanged branches on the seek bar's id.
 */
public class Editor_Text extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
	public static boolean isBack = true;
	public RelativeLayout gravity_layout;
	public RelativeLayout main_ui;
	public RelativeLayout kbTab;
	String[] colors;
	public SeekBar shadowSeek;
	public SeekBar bgOpacitySeek;
	ColorSwatchAdapter shadowColorAdapter;
	ColorSwatchAdapter textColorAdapter;
	private RelativeLayout bgPanel;
	private ImageButton backButton;
	private ImageButton doneButton;
	private Bundle extras;
	private RelativeLayout colorPanel;
	private RelativeLayout typefacePanel;
	private GridView fontGrid;
	private ImageView kbIcon;
	private InputMethodManager inputMethodManager;
	private RelativeLayout bgTab;
	private RelativeLayout colorTab;
	private RelativeLayout styleTab;
	private RelativeLayout shadowTab;
	private SeekBar textOpacitySeek;
	private SeekBar txt_size;
	private RelativeLayout shadowPanel;
	private float posX;
	private float posY;
	FontNameAdapter fontAdapter;
	public EditText tv_font_text;
	ColorSwatchAdapter bgColorAdapter;
	ImageButton decreaseButton;
	ImageButton increaseButton;
	View selectedTab;
	public TextView hintText;
	public ImageView bgView;
	public RelativeLayout platformLayout;
	/**
	 * Resource ids of the background patterns shown in the horizontal pattern strip; it currently
	 * holds one entry.
	 */
	int[] patterns = { R.drawable.img_sq };
	/**
	 * Overwritten by onProgressChanged whenever any of the four seek bars moves, so after setup it
	 * holds the latest progress of whichever bar changed last.
	 */
	int seekProgress = 100;
	int lastProgress = 0;
	int prevProgress = 0;
	/**
	 * Hex digits of the last color applied through applyColor, without the leading '#'; empty
	 * until a color is applied, and onProgressChanged falls back to a fixed shadow color while
	 * otherShadowColor is empty.
	 */
	String otherTextColor = "";
	String otherShadowColor = "";
	public String fontName = "";
	private String text = "";
	private String gravity = "C";
	/**
	 * These defaults match the fallbacks in loadArguments; bgDrawable "0" and bgColor 0 both mean
	 * no background.
	 */
	public int textColor = Color.parseColor("#4149b6");
	private int textAlpha = 100;
	private int shadowProgress = 5;
	public int shadowColor = Color.parseColor("#7641b6");
	public int bgColor = 0;
	private int bgAlpha = 255;
	public String bgDrawable = "0";
	private boolean keyboardMode = true;
	boolean showKeyboard = true;

	// target 1 applies the color to the text, target 2 to its shadow
	public void applyColor(int color, int target) {
		// Integer.toHexString gives the full ARGB digits for an opaque color, e.g. 0xFF4149B6
		// becomes "ff4149b6", and parseColor accepts "#ff4149b6" as AARRGGBB. Any target other
		// than 1 or 2 changes nothing.
		if (target == 1) {
			textColor = color;
			otherTextColor = Integer.toHexString(color);

			tv_font_text
					.setTextColor(Color.parseColor("#" + otherTextColor));
		} else if (target == 2) {
			shadowColor = color;
			// The shadow keeps its current radius, read from the shadow seek bar, so only its
			// color changes.
			int seekvalue = shadowSeek.getProgress();

			otherShadowColor = Integer.toHexString(color);
			tv_font_text.setShadowLayer(seekvalue, 0, 0,
					Color.parseColor("#" + otherShadowColor));
		}

	}

	/**
	 * When the soft keyboard covers the window, the visible display frame ends above the view's
	 * bottom. For example, at density 2.0 the gap must exceed 256 px to count as open.
	 */
	public boolean isKeyboardOpen(View v) {
		Rect r = new Rect();
		v.getWindowVisibleDisplayFrame(r);
		int heightDiff = v.getBottom() - r.bottom;
		return heightDiff
				> 128 * v.getResources().getDisplayMetrics().density;
	}

	// Fills a bitmap of the given size by repeating the drawable
	public Bitmap createTiledBitmap(Context context, int drawableResId, int width, int height) {
		// width and height must both be positive, because Bitmap.createBitmap rejects a zero size.
		Rect destRect = new Rect(0, 0, width, height);
		Paint paint = new Paint();

		// With REPEAT on both axes the shader tiles the decoded image from the origin. A 64x64
		// tile drawn over 300x100 gives four full columns plus 44 px, and one full row plus 36 px.
		BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(context.getResources(),
				drawableResId, new BitmapFactory.Options()), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		paint.setShader(shader);

		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawRect(destRect, paint);

		return result;
	}

	/**
	 * The font list comes from the same string array that loadArguments scans to mark the selected
	 * font, so the grid positions and that search line up.
	 */
	private void initFontList() {
		fontAdapter = new FontNameAdapter(this, getResources()
				.getStringArray(R.array.arnames12));

		fontGrid = this.findViewById(R.id.gvPlatformTypeFace);
		fontGrid.setAdapter(fontAdapter);
		fontGrid.setOnItemClickListener(new FontGridItemListener(this));
	}

	/**
	 * Must run after colors is assigned, because the three swatch adapters are built from it.
	 */
	private void data_int() {
		fontGrid = this.findViewById(R.id.gvPlatformTypeFace);
		tv_font_text = this.findViewById(R.id.edittextMain1);
		bgView = this.findViewById(R.id.ivTxtMain1);
		backButton = this.findViewById(R.id.ibTxtBack);
		doneButton = this.findViewById(R.id.ibTxtDone);
		hintText = this.findViewById(R.id.txtHintMsg);
		platformLayout = this.findViewById(R.id.relTxtPlatform);

		kbTab = this.findViewById(R.id.relTxtKb);
		styleTab = this.findViewById(R.id.relTxtStyle);
		colorTab = this.findViewById(R.id.relTxtColor);
		shadowTab = this.findViewById(R.id.relTxtShadowColor);
		bgTab = this.findViewById(R.id.relTxtBg);

		typefacePanel = this.findViewById(R.id.relPlatformTypeFace);
		colorPanel = this.findViewById(R.id.relPlatformColor);
		shadowPanel = this.findViewById(R.id.relPlatformSHadow);
		bgPanel = this.findViewById(R.id.Platform1);

		kbIcon = this.findViewById(R.id.ivTxtKb);
		// The style tab starts as the selected tab; the tab handlers in onClick replace it.
		selectedTab = styleTab;
		kbIcon.setOnClickListener(this);

		textOpacitySeek = this.findViewById(R.id.seekPlatformOPacity);
		shadowSeek = this.findViewById(R.id.seekPlatformSizes2);
		bgOpacitySeek = this.findViewById(R.id.Platform7);

		txt_size = this.findViewById(R.id.seekPlatformSize);
		// This progress is set before the listener is attached further down, so it moves the bar
		// without changing the text's alpha.
		textOpacitySeek.setProgress(seekProgress);

		main_ui = this.findViewById(R.id.relTxtMain1);
		gravity_layout = this.findViewById(R.id.relTxtMain2);

		// Queued on the UI thread, so it runs only after onCreate has returned and the layout has
		// been posted.
		main_ui.post(new LayoutRunnable(this));
		// Lets the text wrap onto several lines instead of scrolling sideways.
		tv_font_text.setHorizontallyScrolling(false);
		tv_font_text.addTextChangedListener(new TextChangeWatcher(this));

		findViewById(R.id.Platform3).setOnClickListener(this);

		DrawableAdapter drawAdapter = new DrawableAdapter(this, patterns);
		RecyclerView rv = this.findViewById(R.id.Platform2);
		rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		rv.setHasFixedSize(true);
		rv.setAdapter(drawAdapter);
		// Touches on the pattern strip are routed through ItemClickWrapper to FontSelectListener.
		rv.addOnItemTouchListener(new ItemClickWrapper(this, new FontSelectListener(this)));

		findViewById(R.id.Platform4)
				.setOnClickListener(new PlatformClickListener(this));

		findViewById(R.id.ibPlatformShadow)
				.setOnClickListener(new ShadowClickListener(this));

		findViewById(R.id.ibPlatform1)
				.setOnClickListener(new Platform1ClickListener(this));

		// The background, shadow and text color strips each get their own adapter over the same
		// palette, so each keeps its own selected swatch.
		bgColorAdapter = new ColorSwatchAdapter(this, colors);
		rv = this.findViewById(R.id.Platform5);
		rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		rv.setHasFixedSize(true);
		rv.setAdapter(bgColorAdapter);
		rv.addOnItemTouchListener(new ItemClickWrapper(this, new ColorSelectListener(this)));

		shadowColorAdapter = new ColorSwatchAdapter(this, colors);
		rv = this.findViewById(R.id.recyclePlatformShadow);
		rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		rv.setHasFixedSize(true);
		rv.setAdapter(shadowColorAdapter);
		rv.addOnItemTouchListener(new ItemClickWrapper(this, new ShadowSelectListener(this)));

		textColorAdapter = new ColorSwatchAdapter(this, colors);
		rv = this.findViewById(R.id.recyclePlatformColor);
		rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		rv.setHasFixedSize(true);
		rv.setAdapter(textColorAdapter);
		rv.addOnItemTouchListener(new ItemClickWrapper(this, new TextColorSelectListener(this)));

		decreaseButton = this.findViewById(R.id.ibPlatformDecrease);
		increaseButton = this.findViewById(R.id.ibPlatformIncrease);

		decreaseButton.setOnClickListener(new DecreaseClickListener(this));
		increaseButton.setOnClickListener(new IncreaseClickListener(this));

		backButton.setOnClickListener(this);
		doneButton.setOnClickListener(this);

		kbTab.setOnClickListener(this);
		styleTab.setOnClickListener(this);
		colorTab.setOnClickListener(this);
		shadowTab.setOnClickListener(this);
		bgTab.setOnClickListener(this);

		textOpacitySeek.setOnSeekBarChangeListener(this);
		shadowSeek.setOnSeekBarChangeListener(this);
		bgOpacitySeek.setOnSeekBarChangeListener(this);
		txt_size.setOnSeekBarChangeListener(this);

		// The seek bar listeners are attached above, so these calls also apply a shadow radius of
		// 5 and a text size of 50 straight away. textOpacitySeek was set before its listener, so its
		// progress of 100 is not applied to the text here.
		shadowSeek.setProgress(5);
		txt_size.setProgress(50);
		// Asks for the soft keyboard on the text field as soon as the screen is set up.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(tv_font_text, 0);


	}

	/**
	 * The incoming extras Bundle is reused when present, so any keys the caller put there and this
	 * method does not overwrite are returned unchanged.
	 */
	public Bundle buildResultBundle() {
		if (extras == null)
			extras = new Bundle();

		// Trims the text and joins lines, e.g. "  Hi\nthere " becomes "Hi there".
		text = tv_font_text.getText().toString().trim().replace("\n", " ");
		extras.putFloat("X", posX);
		extras.putFloat("Y", posY);

		extras.putString("text", text);
		extras.putString("fontName", fontName);
		extras.putInt("tColor", textColor);
		extras.putInt("tAlpha", textAlpha);
		extras.putInt("shadowColor", shadowColor);
		extras.putInt("shadowProg", shadowProgress);
		extras.putString("bgDrawable", bgDrawable);
		extras.putInt("bgColor", bgColor);
		extras.putInt("bgAlpha", bgAlpha);
		extras.putString("txtGravity", gravity);

		return extras;
	}



	/**
	 * The dialog cannot be cancelled by the user. It is handed to SaveTask on the worker thread,
	 * and SaveDismissListener reacts once it is dismissed.
	 */
	private void showSaveProgress(){
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage(getResources().getString(R.string.pleasewait));
		dialog.setCancelable(false);
		dialog.show();
		new Thread(new SaveTask(this, dialog)).start();
		dialog.setOnDismissListener(new SaveDismissListener(this));
	}

	/**
	 * The first child of each tab is its icon; the chosen tab gets its "2" drawable and the other
	 * four get their "1" drawable. An id matching no tab leaves every icon unchanged.
	 */
	public void highlight_tab(int tab_id) {

		if (tab_id == R.id.relTxtKb) {
			kbTab.getChildAt(0).setBackgroundResource(R.drawable.img_font_kb2);
			styleTab.getChildAt(0).setBackgroundResource(R.drawable.img_font_tf1);
			colorTab.getChildAt(0).setBackgroundResource(
					R.drawable.img_font_color1);
			shadowTab.getChildAt(0).setBackgroundResource(
					R.drawable.img_font_shadow1);
			bgTab.getChildAt(0).setBackgroundResource(R.drawable.img_font_bg1);

		}

		if (tab_id == R.id.relTxtStyle) {
			kbTab.getChildAt(0).setBackgroundResource(R.drawable.img_font_kb1);
			styleTab.getChildAt(0).setBackgroundResource(R.drawable.img_font_tf2);
			colorTab.getChildAt(0).setBackgroundResource(
					R.drawable.img_font_color1);
			shadowTab.getChildAt(0).setBackgroundResource(
					R.drawable.img_font_shadow1);
			bgTab.getChildAt(0).setBackgroundResource(R.drawable.img_font_bg1);
		}

		if (tab_id == R.id.relTxtColor) {
			kbTab.getChildAt(0).setBackgroundResource(R.drawable.img_font_kb1);
			styleTab.getChildAt(0).setBackgroundResource(R.drawable.img_font_tf1);
			colorTab.getChildAt(0).setBackgroundResource(
					R.drawable.img_font_color2);
			shadowTab.getChildAt(0).setBackgroundResource(
					R.drawable.img_font_shadow1);
			bgTab.getChildAt(0).setBackgroundResource(R.drawable.img_font_bg1);
		}
		if (tab_id == R.id.relTxtShadowColor) {
			kbTab.getChildAt(0).setBackgroundResource(R.drawable.img_font_kb1);
			styleTab.getChildAt(0).setBackgroundResource(R.drawable.img_font_tf1);
			colorTab.getChildAt(0).setBackgroundResource(
					R.drawable.img_font_color1);
			shadowTab.getChildAt(0).setBackgroundResource(
					R.drawable.img_font_shadow2);
			bgTab.getChildAt(0).setBackgroundResource(R.drawable.img_font_bg1);
		}

		if (tab_id == R.id.relTxtBg) {
			kbTab.getChildAt(0).setBackgroundResource(R.drawable.img_font_kb1);
			styleTab.getChildAt(0).setBackgroundResource(R.drawable.img_font_tf1);
			colorTab.getChildAt(0).setBackgroundResource(
					R.drawable.img_font_color1);
			shadowTab.getChildAt(0).setBackgroundResource(
					R.drawable.img_font_shadow1);
			bgTab.getChildAt(0).setBackgroundResource(R.drawable.img_font_bg2);
		}
	}

	@Override
	public void onBackPressed() {
		// Only defers to the default back handling, which finishes the activity.
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {

		// Back hides the keyboard and closes the screen without building a result.
		if (v.getId() == R.id.ibTxtBack) {
			inputMethodManager.hideSoftInputFromWindow(
					v.getApplicationWindowToken(), 0);
			finish();

		} else if (v.getId() == R.id.ibTxtDone) {
			// Text that is empty or only whitespace only shows a toast. Otherwise the field is
			// disabled so the text cannot change during the save, and then the save starts.
			if (tv_font_text.getText().toString().trim().length() > 0) {
				tv_font_text.setEnabled(false);
				inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
				showSaveProgress();
			} else {
				Toast.makeText(
						Editor_Text.this,
						getResources()
								.getString(
										R.string.some_text),
						Toast.LENGTH_SHORT).show();
			}

		}

		else if (v.getId() == R.id.relTxtKb
				|| v.getId() == R.id.ivTxtKb) {
			keyboardMode = true;
			showKeyboard = true;
			highlight_tab(R.id.relTxtKb);
			inputMethodManager.showSoftInput(tv_font_text, 0);
		}

		else if (v.getId() == R.id.relTxtStyle) {
			highlight_tab(v.getId());

			selectedTab = v;

			typefacePanel.setVisibility(View.VISIBLE);
			colorPanel.setVisibility(View.GONE);
			shadowPanel.setVisibility(View.GONE);
			bgPanel.setVisibility(View.GONE);
			platformLayout.setVisibility(View.VISIBLE);

			inputMethodManager.hideSoftInputFromWindow(
					v.getApplicationWindowToken(), 0);
		}

		else if (v.getId() == R.id.relTxtColor) {
			highlight_tab(v.getId());

			selectedTab = v;

			typefacePanel.setVisibility(View.GONE);
			colorPanel.setVisibility(View.VISIBLE);
			shadowPanel.setVisibility(View.GONE);
			bgPanel.setVisibility(View.GONE);
			platformLayout.setVisibility(View.VISIBLE);

			inputMethodManager.hideSoftInputFromWindow(
					v.getApplicationWindowToken(), 0);

		} else if (v.getId() == R.id.relTxtShadowColor) {
			highlight_tab(v.getId());

			selectedTab = v;
			typefacePanel.setVisibility(View.GONE);
			colorPanel.setVisibility(View.GONE);
			shadowPanel.setVisibility(View.VISIBLE);

			bgPanel.setVisibility(View.GONE);
			platformLayout.setVisibility(View.VISIBLE);
			inputMethodManager.hideSoftInputFromWindow(
					v.getApplicationWindowToken(), 0);
		} else if (v.getId() == R.id.relTxtBg) {

			highlight_tab(v.getId());

			selectedTab = v;

			typefacePanel.setVisibility(View.GONE);
			colorPanel.setVisibility(View.GONE);
			shadowPanel.setVisibility(View.GONE);
			bgPanel.setVisibility(View.VISIBLE);
			platformLayout.setVisibility(View.VISIBLE);
			inputMethodManager.hideSoftInputFromWindow(
					v.getApplicationWindowToken(), 0);
		}
		else if (v.getId() == R.id.Platform3) {
			// Clears the text background
			bgColorAdapter.setSelectedColor("-1");
			// Setting the bar to 0 also calls onProgressChanged, which already zeroes bgAlpha and
			// the view's alpha. The view is then hidden, and the pattern and color are reset to
			// their "none" values.
			bgOpacitySeek.setProgress(0);
			bgAlpha = 0;
			bgView.setVisibility(View.GONE);
			bgView.setImageBitmap(null);
			bgDrawable = "0";
			bgColor = 0;

		}

	}

	@Override
	public void onCreate(
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Full-screen mode hides the status bar for this window.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.editor_font);
		getSupportActionBar().hide();
		inputMethodManager = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// The palette must be assigned before data_int, which builds the swatch adapters from it.
		colors = StickerResources.colorHexes;
		data_int();
		initFontList();
		// bgView.post queues PostRunnable on the UI thread, so it runs only after onCreate has
		// returned.
		bgView.post(new PostRunnable(this));
		// Registers a listener that is called on every layout pass of the text field's view tree.
		tv_font_text.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this));

	}

	/**
	 * Also called for setProgress from code, since fromUser is not checked, so the setProgress
	 * calls in data_int and loadArguments apply their values straight away.
	 */
	@Override
	public void onProgressChanged(
			SeekBar seekBar, int progress,
			boolean fromUser) {

		seekProgress = progress;
		lastProgress = progress;

		if (seekBar.getId() == R.id.seekPlatformOPacity) {

			textAlpha = progress;
			// Alpha is the bar's fraction of its maximum; with a maximum of 100, progress 40 gives
			// 0.4. textAlpha keeps the raw progress.
			tv_font_text.setAlpha((float) seekBar.getProgress()
					/ (float) seekBar.getMax());

		} else if (seekBar.getId() == R.id.seekPlatformSizes2) {
			shadowProgress = progress;

			if (otherShadowColor.equals("")) {
				// The progress is used directly as the shadow's blur radius, and a radius of 0
				// removes the shadow.
				tv_font_text.setShadowLayer(progress,
						0, 0, Color.parseColor("#fdab52"));
			} else {
				tv_font_text.setShadowLayer(progress,
						0, 0,
						Color.parseColor("#"
								+ otherShadowColor));
			}

		} else if (seekBar.getId() == R.id.Platform7) {

			bgAlpha = progress;
			// Divides by 255, so a progress of 128 gives an alpha of about 0.50.
			bgView.setAlpha((float) bgAlpha / 255);

		} else if (seekBar.getId() == R.id.seekPlatformSize) {

			// setTextSize with one argument uses scaled pixels, so 50 means 50sp.
			tv_font_text.setTextSize(progress);

		}

	}

	@Override
	public void onStartTrackingTouch(
			SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	public void loadArguments(){
		// With no extras, every field keeps its default and no view is touched.
		extras = getIntent().getExtras();
		if (extras != null) {
			posX = extras.getFloat("X", 0);
			posY = extras.getFloat("Y", 0);
			text = extras.getString("text", "");
			fontName = extras.getString("fontName", "");
			textColor = extras.getInt("tColor", Color.parseColor("#4149b6"));
			textAlpha = extras.getInt("tAlpha", 100);
			shadowColor = extras.getInt("shadowColor", Color.parseColor("#7641b6"));
			shadowProgress = extras.getInt("shadowProg", 5);
			bgDrawable = extras.getString("bgDrawable", "0");
			bgColor = extras.getInt("bgColor", 0);
			bgAlpha = extras.getInt("bgAlpha", 255);
			gravity = extras.getString("gravity", "C");

			tv_font_text.setText(text);
			// Setting these bars fires onProgressChanged, which applies the opacity and shadow
			// radius. The shadow bar must be set before applyColor(shadowColor, 2) so the shadow
			// keeps the loaded radius.
			textOpacitySeek.setProgress(textAlpha);
			shadowSeek.setProgress(shadowProgress);
			applyColor(textColor, 1);
			applyColor(shadowColor, 2);

			if (!bgDrawable.equals("0")) {
				// getIdentifier looks the pattern up by drawable name and returns 0 if no drawable
				// has that name.
				int imageResId = this.getResources().getIdentifier(bgDrawable, "drawable", getPackageName());

				Bitmap tiledBitmap = createTiledBitmap(this, imageResId, tv_font_text.getWidth(), tv_font_text.getHeight());
				bgView.setImageBitmap(tiledBitmap);
				bgView.setVisibility(View.VISIBLE);
				bgView.postInvalidate();
				bgView.requestLayout();

			}
			// A pattern and a color can both be shown: the color fills the view's background and
			// the pattern bitmap is drawn over it.
			if (bgColor != 0) {
				bgView.setBackgroundColor(bgColor);
				bgView.setVisibility(View.VISIBLE);
			}
			bgOpacitySeek.setProgress(bgAlpha);
			try {
				// createFromAsset throws for an empty or missing asset name; the exception is
				// swallowed, so the field keeps its current typeface.
				tv_font_text.setTypeface(Typeface.createFromAsset(getAssets(), fontName));

			} catch (Exception e) {

			}

			String[] fontNames = getResources().getStringArray(
					R.array.arnames12);
			// Defaults to the first font, and if the name appears more than once the last match
			// wins.
			fontAdapter.setSelectedPosition(0);
			for (int i = 0; i < fontNames.length; i++) {
				if (fontNames[i].equals(fontName)) {

					fontAdapter.setSelectedPosition(i);
				}
			}

			// A swatch is marked only when its parsed color equals the stored value exactly,
			// including alpha; a color outside the palette leaves that adapter's selection
			// unchanged.
			for (int i = 0; i < colors.length; i++) {
				if (Color.parseColor(colors[i]) == shadowColor)
					shadowColorAdapter.setSelectedColor(colors[i]);
				if (Color.parseColor(colors[i]) == textColor)
					textColorAdapter.setSelectedColor(colors[i]);
				if (Color.parseColor(colors[i]) == bgColor)
					bgColorAdapter.setSelectedColor(colors[i]);
			}
		}

	}
}
