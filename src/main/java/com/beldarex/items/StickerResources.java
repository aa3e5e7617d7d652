/*
 * Holds the static sticker catalogues and color palette, plus small helpers that load a font and
 * two animations for callers. The sticker arrays group name strings by theme. Every name is a
 * prefix plus a two-digit number that starts at 01. The font and animation helpers keep no state
 * and build a new object on each call, so callers that need to reuse one should keep what they get
 * back.
 */
package com.beldarex.items;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.R;

@SuppressLint("UseValueOf")
public class StickerResources {

	/**
	 * Holds 34 names, nature01 to nature34; index i holds number i+1 padded to two digits, so
	 * index 0 is "stick_nature01" and index 33 is "stick_nature34".
	 */
	public static String[] natureStickers = {"stick_nature01","stick_nature02",
		"stick_nature03","stick_nature04","stick_nature05","stick_nature06",
		"stick_nature07","stick_nature08","stick_nature09","stick_nature10",
		"stick_nature11","stick_nature12","stick_nature13","stick_nature14",
		"stick_nature15","stick_nature16","stick_nature17","stick_nature18",
		"stick_nature19","stick_nature20","stick_nature21","stick_nature22",
		"stick_nature23","stick_nature24","stick_nature25","stick_nature26",
		"stick_nature27","stick_nature28","stick_nature29","stick_nature30",
		"stick_nature31","stick_nature32","stick_nature33","stick_nature34"};
	
	/**
	 * Holds 23 names, with the same index rule: index 22 is "stick_sparkle23".
	 */
	public static String[] sparkleStickers = {"stick_sparkle01","stick_sparkle02",
		"stick_sparkle03","stick_sparkle04","stick_sparkle05","stick_sparkle06",
		"stick_sparkle07","stick_sparkle08","stick_sparkle09","stick_sparkle10",
		"stick_sparkle11","stick_sparkle12","stick_sparkle13","stick_sparkle14",
		"stick_sparkle15","stick_sparkle16","stick_sparkle17","stick_sparkle18",
		"stick_sparkle19","stick_sparkle20","stick_sparkle21","stick_sparkle22",
		"stick_sparkle23"};
	
	/**
	 * Holds 44 names, so valid indexes run from 0 to 43.
	 */
	public static String[] textStickers = {"stick_text01","stick_text02",
		"stick_text03","stick_text04","stick_text05","stick_text06",
		"stick_text07","stick_text08","stick_text09","stick_text10",
		"stick_text11","stick_text12","stick_text13","stick_text14",
		"stick_text15","stick_text16","stick_text17","stick_text18",
		"stick_text19","stick_text20","stick_text21","stick_text22",
		"stick_text23","stick_text24","stick_text25","stick_text26",
		"stick_text27","stick_text28","stick_text29","stick_text30",
		"stick_text31","stick_text32","stick_text33","stick_text34",
		"stick_text35","stick_text36","stick_text37","stick_text38",
		"stick_text39","stick_text40","stick_text41","stick_text42",
		"stick_text43","stick_text44"};
	
	/**
	 * Holds 45 names, the largest group here; index 44 is "stick_love45".
	 */
	public static String[] loveStickers = {"stick_love01","stick_love02",
		"stick_love03","stick_love04","stick_love05","stick_love06",
		"stick_love07","stick_love08","stick_love09","stick_love10",
		"stick_love11","stick_love12","stick_love13","stick_love14",
		"stick_love15","stick_love16","stick_love17","stick_love18",
		"stick_love19","stick_love20","stick_love21","stick_love22",
		"stick_love23","stick_love24","stick_love25","stick_love26",
		"stick_love27","stick_love28","stick_love29","stick_love30",
		"stick_love31","stick_love32","stick_love33","stick_love34",
		"stick_love35","stick_love36","stick_love37","stick_love38",
		"stick_love39","stick_love40","stick_love41","stick_love42",
		"stick_love43","stick_love44","stick_love45"};
	
	/**
	 * Holds 26 opaque colors, each written as '#' plus six hex digits with no alpha part.
	 */
	public static String[] colorHexes = {"#ffffff","#2e282a","#000000","#093238",
		"#ffe500","#ff7200","#e30540","#a30746","#5b164d","#ff000b","#7bf701",
		"#09c501","#00f8db","#00c4a1","#883eff","#5b01ea","#028ecf","#1c105a",
		"#b901cd","#62036c","#ad6783","#bae90c","#043927","#b26644","#fee3c5",
		"#846faa"};
	
	public static Typeface loadSuitFont(Context context) {
		// Reads the asset file on every call and returns a new Typeface; Android's createFromAsset
		// throws a RuntimeException if the asset is missing.
		return Typeface.createFromAsset(context.getAssets(),
				"font_suit_1.otf");
	}
	
	public static Animation getMagicDownAnimation(Activity activity){
		// AnimationUtils returns a new Animation on each call, so two views can run it without
		// sharing timing state.
		return AnimationUtils.loadAnimation(activity, R.anim.magicdown);
	}
	
	public static Animation getMagicUpAnimation(Activity activity){
		// Loads a separate resource from the down variant but follows the same rule of one new
		// Animation per call.
		return AnimationUtils.loadAnimation(activity, R.anim.magicup);
	}
	
}
