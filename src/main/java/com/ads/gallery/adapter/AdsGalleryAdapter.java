/*
 * Feeds an AdapterView one ad icon per URL in urls. Each getView call inflates a fresh row from
 * layoutId and has Glide load the URL at that position into the row's icon, with a loader
 * placeholder. It then tags the icon with the package name at the same position and gives it a
 * StickerImageView click listener built around this adapter.
 */
package com.ads.gallery.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.moreapps.ads.data.AdsData;
import com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect.R;

import java.util.ArrayList;

public class AdsGalleryAdapter extends BaseAdapter {
    private ImageView adsIcon;
    private LinearLayout adsLayout;
    private Activity activity;
    ComponentInfo clickListener;
    String label;
    private int layoutId;
    private ArrayList urls;

    public AdsGalleryAdapter(Activity activity, int layoutId, ArrayList urls, ComponentInfo clickListener) {
        this.activity = activity;
        this.layoutId = layoutId;
        this.clickListener = clickListener;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // The item count is the URL count, so urls must be non-null and AdsData.packages must hold
        // at least as many entries.
        return this.urls.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    @SuppressLint({"ViewHolder"})
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is ignored, hence the
        // ViewHolder lint suppression; adsLayout and adsIcon only ever hold the last row built.
        View itemView = LayoutInflater.from(this.activity).inflate(this.layoutId, viewGroup, false);
        this.adsLayout = itemView.findViewById(R.id.viewAds);
        this.adsIcon = itemView.findViewById(R.id.adsIcon);
        // urls is a raw ArrayList, so a non-String element fails here with ClassCastException; the
        // application context ties the Glide request to the application rather than the activity.
        Glide.with(this.activity.getApplicationContext()).load((String) this.urls.get(i)).placeholder(R.drawable.img_loader_ads).into(this.adsIcon);
        // Positions index both urls and AdsData.packages, which SlashAppsLoadTask fills together.
        this.adsIcon.setTag(AdsData.packages.get(i).toString());
        this.adsIcon.setOnClickListener(new StickerImageView(this));
        return itemView;
    }
}
