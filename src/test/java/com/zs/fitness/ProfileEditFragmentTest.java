/*
 * Drives ProfileEditFragment through a running ProfileActivity. duzenle taps the name to open the
 * edit dialog, and satir reads the user row back as name,gender,height,weight. One test saves new
 * values and checks both the row and the screen. The other checks that an empty weight writes
 * nothing and shows the invalid-value toast.
 */
package com.zs.fitness;

import static com.zs.fitness.ProfileActivityTest.db;
import static com.zs.fitness.ProfileActivityTest.yazi;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditFragmentTest {

    static String satir() {
        // Reads the first row only; the database holds just the seeded user.
        Cursor c = db().rawQuery("SELECT k_adi, cinsiyet, boy, kilo FROM kullanici", null);
        c.moveToFirst();
        return c.getString(0) + "," + c.getString(1) + "," + c.getInt(2) + "," + c.getInt(3);
    }

    static AlertDialog duzenle(ActivityController<ProfileActivity> ekran) {
        ekran.get().findViewById(R.id.TextBox_ad_soyad).performClick();
        // The fragment is shown through a fragment transaction that runs on the main looper, so
        // the looper is idled before the latest dialog is fetched.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void savingWritesTheRowAndTheScreenShowsIt() {
        ActivityController<ProfileActivity> ekran = Robolectric.buildActivity(ProfileActivity.class).setup();
        AlertDialog dialog = duzenle(ekran);
        // The form starts from the seeded name.
        assertEquals("Kullanici", ((EditText) dialog.findViewById(R.id.edit_ad)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edit_ad)).setText("Zeynep Sari");
        dialog.findViewById(R.id.radio_kadin).performClick();
        ((EditText) dialog.findViewById(R.id.edit_boy)).setText("160");
        ((EditText) dialog.findViewById(R.id.edit_kilo)).setText("64");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the save and the recreate it asks for take effect. 160 cm and 64 kg then
        // show a BMI of 25.0.
        ShadowLooper.idleMainLooper();

        assertEquals("Zeynep Sari,Female,160,64", satir());
        ProfileActivity a = ekran.get();
        assertEquals("Zeynep Sari", yazi(a, R.id.TextBox_ad_soyad));
        assertEquals(a.getString(R.string.cinsiyetkadin), yazi(a, R.id.textView_profile_cinsiyet));
        assertEquals("160", yazi(a, R.id.txt_boy));
        assertEquals("64", yazi(a, R.id.txt_kilo));
        assertEquals("25.0", yazi(a, R.id.txt_profile_vki));
    }

    @Test
    public void emptyWeightSavesNothing() {
        // The row is read before any edit, so the comparison also proves that the changed name was
        // not saved.
        String once = satir();
        AlertDialog dialog = duzenle(Robolectric.buildActivity(ProfileActivity.class).setup());
        ((EditText) dialog.findViewById(R.id.edit_ad)).setText("Baska");
        ((EditText) dialog.findViewById(R.id.edit_kilo)).setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(once, satir());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.gecersiz_boy_kilo), ShadowToast.getTextOfLatestToast());
    }
}
