/*
 * Robolectric tests of the profile screen against the real veritabani database, where each test
 * starts from a fresh install holding only the seeded user. Helpers rewrite that user, build a
 * fully set-up ProfileActivity and read its text views and picture resource. A test writes its
 * rows first and builds the screen afterwards, because the screen reads the database while it is
 * being created.
 */
package com.zs.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jjoe64.graphview.series.DataPointInterface;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    /**
     * Each call opens a new helper; the first open in a test runs veritabani.onCreate and so seeds
     * the default user.
     */
    static SQLiteDatabase db() {
        return new veritabani(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /**
     * The UPDATE has no WHERE clause, so it rewrites every user row; the tests have only the
     * seeded one.
     */
    static void profil(String ad, String cinsiyet, int boy, int kilo) {
        db().execSQL("UPDATE kullanici SET k_adi = ?, cinsiyet = ?, boy = ?, kilo = ?",
                new Object[]{ad, cinsiyet, boy, kilo});
    }

    static ProfileActivity ac() {
        return Robolectric.buildActivity(ProfileActivity.class).setup().get();
    }

    static String yazi(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads, through the Robolectric shadow, the drawable resource the profile picture was created
     * from.
     */
    static int resim(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.profile_image)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void launcherOpensTheProfileOfAFreshInstall() throws Exception {
        // The seeded user is Male, so a fresh launch shows erkek1 and a non-empty name.
        Activity a = Baslat.baslat();
        assertTrue(a instanceof ProfileActivity);
        assertEquals("Male", yazi(a, R.id.textView_profile_cinsiyet));
        assertEquals(R.drawable.erkek1, resim(a));
        assertFalse(yazi(a, R.id.TextBox_ad_soyad).isEmpty());
    }

    @Test
    public void backAsksBeforeClosing() {
        ProfileActivity a = ac();
        // Back does not close at once: it shows a cikmasoru dialog. No keeps the activity open and
        // Yes finishes it. idleMainLooper lets the work posted by each click run before the check.
        a.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.cikmasoru), ((TextView) dialog.findViewById(android.R.id.message)).getText());
        Button hayir = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(a.getString(R.string.no), hayir.getText());
        hayir.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(a.isFinishing());

        a.onBackPressed();
        Button evet = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(a.getString(R.string.yes), evet.getText());
        evet.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }

    @Test
    public void profileRowIsShown() {
        // 64 kg at 160 cm gives 64 / 1.6² = 25.0, shown with one decimal. The stored Female is
        // shown as the cinsiyetkadin text with the kadin1 picture.
        profil("Ayse Yilmaz", "Female", 160, 64);
        ProfileActivity a = ac();
        assertEquals("Ayse Yilmaz", yazi(a, R.id.TextBox_ad_soyad));
        assertEquals(a.getString(R.string.cinsiyetkadin), yazi(a, R.id.textView_profile_cinsiyet));
        assertEquals("160", yazi(a, R.id.txt_boy));
        assertEquals("64", yazi(a, R.id.txt_kilo));
        assertEquals("25.0", yazi(a, R.id.txt_profile_vki));
        assertEquals(R.drawable.kadin1, resim(a));
    }

    @Test
    public void bmiIsColouredByBand() {
        // At 200 cm the BMI is the weight / 4: 18.25, 18.5, 25, 30 and 35. So exactly 18.5 is
        // already normal, 25 hafifobez, 30 obez and 35 red; a 0 in renkler means Color.RED.
        int[] kilolar = {73, 74, 100, 120, 140};
        int[] renkler = {R.color.zayif, R.color.normal, R.color.hafifobez, R.color.obez, 0};
        for (int i = 0; i < kilolar.length; i++) {
            profil("Ali", "Male", 200, kilolar[i]);
            ProfileActivity a = ac();
            int renk = renkler[i] == 0 ? Color.RED : a.getResources().getColor(renkler[i]);
            assertEquals("kilo " + kilolar[i], renk, ((TextView) a.findViewById(R.id.txt_profile_vki)).getCurrentTextColor());
        }
    }

    @Test
    public void calculations() throws Exception {
        // Built without setup, so onCreate never runs and the calculations are called on a bare
        // activity.
        ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class).get();
        // 81 / 1.8² = 25.0, and cmtofoot(180) matches 180 / 30.48 = 5.9055.
        assertEquals(25.0, a.vki_hesapla(180, 81), 1e-9);
        assertEquals(5.905, a.cmtofoot(180), 1e-3);
        assertEquals(220, a.kgtolbs(100));
        Date tarih = new SimpleDateFormat("dd-MM-yyyy").parse("07-03-2026");
        assertEquals(7, ProfileActivity.getDayOfMonth(tarih));
        // The month is zero-based, so March gives 2. tarih_gun_ekle gives dd/MM, so 7 March plus 2
        // days is 09/03.
        assertEquals(2, a.getMonthOfYear(tarih));
        assertEquals("09/03", a.tarih_gun_ekle(tarih, 2));
    }

    @Test
    public void kcalChartHasOnePointPerDay() {
        // Each day gets one point whose value is that day's kcal_id total, with x counting 0, 1,
        // 2: 5 March is 300 + 200 = 500, 12 March is 150 and 2 April is 100. The row whose date
        // does not parse adds no point.
        Object[][] rutinler = {{300, "05-03-2026 10:00:00"}, {150, "12-03-2026 09:00:00"},
                {200, "05-03-2026 18:30:00"}, {100, "02-04-2026 08:00:00"}, {999, "bozuk"}};
        for (Object[] r : rutinler) {
            db().execSQL("INSERT INTO kullanici_rutin (kcal_id, bitis_tarihsaati) VALUES (?, ?)", r);
        }
        LineChart chart = ac().findViewById(R.id.linechartkcal);
        assertEquals(1, chart.getSeries().size());
        Iterator<DataPointInterface> noktalar = chart.getSeries().get(0).getValues(0, 10);
        StringBuilder s = new StringBuilder();
        while (noktalar.hasNext()) {
            s.append(noktalar.next());
        }
        assertEquals("[0.0/500.0][1.0/150.0][2.0/100.0]", s.toString());
    }

    @Test
    public void tappingTheWeightOpensKiloActivity() {
        ProfileActivity a = ac();
        // The intent that was caught is then really started, to check that KiloActivity's title is
        // the kilo string.
        a.findViewById(R.id.txt_kilo).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(KiloActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(a.getString(R.string.kilo), Robolectric.buildActivity(KiloActivity.class, next).setup().get().getTitle());
    }

    @Test
    public void bottomNavigationOpensTheOtherScreens() {
        // Every tab but profile starts its screen and finishes the profile, so a new profile is
        // built for each tab. Choosing the profile tab starts nothing and keeps the profile open.
        int[] sekmeler = {R.id.navigation_dashboard, R.id.navigation_egzersizler, R.id.navigation_workuts};
        Class<?>[] ekranlar = {AnaActivity.class, Kasgrup_liste.class, RoutineActivity.class};
        for (int i = 0; i < sekmeler.length; i++) {
            ProfileActivity a = ac();
            ((BottomNavigationView) a.findViewById(R.id.bottomnavigasyon)).setSelectedItemId(sekmeler[i]);
            assertEquals(ekranlar[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertTrue(a.isFinishing());
        }
        ProfileActivity a = ac();
        ((BottomNavigationView) a.findViewById(R.id.bottomnavigasyon)).setSelectedItemId(R.id.navigation_profile);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    /** Stands in for the MediaStore: each image it is asked for lies at {@link #yol}. */
    public static class Galeri extends ContentProvider {
        static String yol;

        @Override public boolean onCreate() { return true; }
        /**
         * The row has one value, so the caller must ask for exactly one column;
         * MatrixCursor.addRow rejects a row of the wrong length.
         */
        @Override public Cursor query(Uri uri, String[] kolonlar, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(kolonlar);
            c.addRow(new Object[]{yol});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void pictureFromTheGalleryIsStoredAndShown() throws Exception {
        File dosya = new File(RuntimeEnvironment.getApplication().getCacheDir(), "profil.png");
        Galeri.yol = dosya.getPath();
        // Registered under MediaStore.AUTHORITY, so the activity's gallery lookup is answered by
        // Galeri with dosya's path.
        Robolectric.buildContentProvider(Galeri.class).create(MediaStore.AUTHORITY);
        ProfileActivity a = ac();
        a.findViewById(R.id.profile_image).performClick();
        ListView secenekler = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(3, secenekler.getCount());
        assertEquals("Take Photo", secenekler.getItemAtPosition(0));
        assertEquals("Choose from Gallery", secenekler.getItemAtPosition(1));
        assertEquals("Cancel", secenekler.getItemAtPosition(2));
        // Item 1 is Choose from Gallery. The test answers the started request itself with
        // RESULT_OK and an image uri ending in 7, and the path Galeri returns for it is what lands
        // in resimyolu.
        shadowOf(secenekler).performItemClick(1);
        Intent istek = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(istek, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
        Cursor c = db().rawQuery("SELECT resimyolu FROM kullanici", null);
        c.moveToFirst();
        assertEquals(dosya.getPath(), c.getString(0));

        // A real file is placed at the stored path only now, so a new screen decodes it as a
        // bitmap. Once it is deleted, a new screen falls back to erkek1.
        Files.copy(Paths.get("src/main/res/drawable/erkek1.png"), dosya.toPath());
        Drawable resim = ((ImageView) ac().findViewById(R.id.profile_image)).getDrawable();
        assertEquals(dosya.getPath(), shadowOf(((BitmapDrawable) resim).getBitmap()).getCreatedFromPath());
        dosya.delete();
        assertEquals(R.drawable.erkek1, resim(ac()));
    }
}
