/*
 * Builds the dialog that edits the user shown by ProfileActivity, which must be the host because
 * it supplies both the user and the database. The form is filled from the first user. The positive
 * button parses height and weight, writes name, gender, height and weight to that user's kullanici
 * row and recreates the host so the profile is read again.
 */
package com.zs.fitness;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class ProfileEditFragment extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ProfileActivity profil = (ProfileActivity) requireActivity();
        // get(0) needs at least one user; veritabani.onCreate inserts one on a fresh install.
        final Kullanici kl = profil.KullanicilariGetir().get(0);
        View view = profil.getLayoutInflater().inflate(R.layout.fragment_profile_edit, null);
        final EditText edit_ad = view.findViewById(R.id.edit_ad);
        final RadioButton radio_erkek = view.findViewById(R.id.radio_erkek);
        final EditText edit_boy = view.findViewById(R.id.edit_boy);
        final EditText edit_kilo = view.findViewById(R.id.edit_kilo);
        // Gender is kept as the string Male or Female; any value other than Male checks the female
        // button.
        edit_ad.setText(kl.getKadi());
        ((RadioButton) view.findViewById(kl.getCinsiyet().equals("Male") ? R.id.radio_erkek : R.id.radio_kadin)).setChecked(true);
        edit_boy.setText(Integer.toString(kl.getBoy()));
        edit_kilo.setText(Integer.toString(kl.getKilo()));

        return new AlertDialog.Builder(profil)
                .setView(view)
                .setPositiveButton(R.string.kaydet, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int boy, kilo;
                        // Both numbers are parsed before anything is written. An empty or
                        // non-numeric height or weight, for example a weight of "", only shows the
                        // gecersiz_boy_kilo toast and leaves the row as it was. The AlertDialog
                        // still closes, as its buttons do after onClick.
                        try {
                            boy = Integer.parseInt(edit_boy.getText().toString());
                            kilo = Integer.parseInt(edit_kilo.getText().toString());
                        } catch (NumberFormatException e) {
                            Toast.makeText(profil, R.string.gecersiz_boy_kilo, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // The gender written comes from the male button alone: checked gives Male,
                        // anything else Female, the same strings the form compares when it is
                        // filled.
                        profil.database.getWritableDatabase().execSQL(
                                "UPDATE kullanici SET k_adi = ?, cinsiyet = ?, boy = ?, kilo = ? WHERE id = ?",
                                new Object[]{edit_ad.getText().toString(), radio_erkek.isChecked() ? "Male" : "Female",
                                        boy, kilo, kl.getId()});
                        dismiss();
                        profil.recreate(); // Profil ekranı yeni değerleri okusun
                    }
                })
                .create();
    }
}
