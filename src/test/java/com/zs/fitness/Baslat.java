/*
 * Starts whichever activity the manifest marks as launcher, lays its window out at the configured
 * screen size, prints its visible views and draws it to a PNG. ProfileActivityTest also uses
 * baslat to check which screen a fresh launch opens.
 */
package com.zs.fitness;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: does the host's part of starting the app in Robolectric. It finds the
 * MAIN/LAUNCHER activity in the manifest, starts it, prints each visible view's id and text and
 * saves a screenshot to target/profil.png. Run: mvn -B test -Dtest=Baslat
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Baslat {

    /**
     * The intent is limited to this app's package, so resolveActivity can only pick the app's own
     * launcher. The same intent is handed to the built activity, so it sees the real launch
     * intent. setup takes the activity through create, start and resume, so its views are complete
     * when it is returned.
     */
    static Activity baslat() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), main)
                .setup().get();
    }

    @Test
    public void baslat_ve_goster() throws Exception {
        Activity a = baslat();
        View ekran = a.getWindow().getDecorView();
        DisplayMetrics olcu = a.getResources().getDisplayMetrics();
        // The decor view is measured and laid out by hand to the full display before it is drawn.
        // With 360x640 dp at xhdpi (density 2), that is 720 by 1280 pixels.
        ekran.measure(View.MeasureSpec.makeMeasureSpec(olcu.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(olcu.heightPixels, View.MeasureSpec.EXACTLY));
        ekran.layout(0, 0, olcu.widthPixels, olcu.heightPixels);
        yazdir(ekran);
        Bitmap resim = Bitmap.createBitmap(olcu.widthPixels, olcu.heightPixels, Bitmap.Config.ARGB_8888);
        ekran.draw(new Canvas(resim));
        try (FileOutputStream dosya = new FileOutputStream("target/profil.png")) {
            resim.compress(Bitmap.CompressFormat.PNG, 100, dosya);
        }
        System.out.println("Screenshot: target/profil.png");
    }

    static void yazdir(View v) {
        // isShown is false for a view under any hidden parent, so a hidden view and its whole
        // subtree are skipped.
        if (!v.isShown()) {
            return;
        }
        // Ids below 0x01000000, such as NO_ID (-1) and ids from View.generateViewId, are not
        // resource ids, and looking up their entry name would throw, so they print as empty.
        String id = v.getId() < 0x01000000 ? "" : v.getResources().getResourceEntryName(v.getId());
        CharSequence yazi = v instanceof TextView ? ((TextView) v).getText() : "";
        // Only views with a resource id or some text are printed, for example TextView txt_kilo
        // "64". Plain layouts print nothing, but their children are still visited.
        if (!id.isEmpty() || yazi.length() > 0) {
            System.out.println(v.getClass().getSimpleName() + " " + id + " \"" + yazi + "\"");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                yazdir(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
