/*
 * A background task that fetches a JSON list of promoted apps and shows their icons in the
 * Editor_Slash ads grid. doInBackground downloads the list and refills the static AdsData icon and
 * package lists. onPostExecute then builds an AdsGalleryAdapter on those icons and sets it on the
 * grid. Both lists are filled in step, so the same index in each refers to one app.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import android.os.AsyncTask;

import com.moreapps.ads.data.AdsData;
import com.ads.gallery.adapter.AdsGalleryAdapter;
import com.moreapps.ads.data.JsonFetcher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SlashAppsLoadTask extends AsyncTask {
    final Editor_Slash slash;
    JSONArray appList = null;

    public SlashAppsLoadTask(Editor_Slash editor_Slash) {
        this.slash = editor_Slash;
    }

    @Override
    protected void onPreExecute() {
    }

    // Loads the promoted apps list and fills the shared icon and package lists
    protected String loadApps(String... params) {
        try {
            // The URL is the resolved base followed by the first ads JSON path.
            JSONObject response = new JsonFetcher().loadJson(Editor_Creation.resolvePath(EffectApplication.encodedBase) + EffectApplication.adsJsonPath1);
            // The lists are reset before the null check, so a failed fetch leaves them empty
            // rather than holding the previous results.
            AdsData.icons = new ArrayList<>();
            AdsData.packages = new ArrayList<>();
            if (response == null) {
                return null;
            }
            this.appList = response.getJSONArray("Applications");
            for (int i = 0; i < this.appList.length(); i++) {
                JSONObject app = this.appList.getJSONObject(i);
                AdsData.icons.add(app.getString("Icon"));
                AdsData.packages.add(app.getString("Package"));
            }
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    protected void showApps(String result) {
        try {
            // Runs on the main thread after the fetch. Any exception here is swallowed and leaves
            // the grid unchanged.
            this.slash.adsAdapter = new AdsGalleryAdapter(this.slash, R.layout.items_ads, AdsData.icons, this.slash);
            this.slash.adsGrid.setAdapter(this.slash.adsAdapter);
        } catch (Exception e) {
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The result is always null; it only marks that loading finished.
        return loadApps((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showApps((String) result);
    }
}
