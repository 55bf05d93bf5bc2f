/*
 * Opens fitness.db at schema version 1 and creates it on first use. The kullanici table holds the
 * profile and kullanici_rutin holds routine records. Creation also inserts one default user, so a
 * fresh install has a row to show.
 */
package com.zs.fitness;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class veritabani extends SQLiteOpenHelper {
    public veritabani(Context context) {
        super(context, "fitness.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE kullanici (id INTEGER PRIMARY KEY AUTOINCREMENT, k_adi TEXT, cinsiyet TEXT,"
                + " kilo INTEGER, boy INTEGER, resimyolu TEXT)");
        // kcal_id holds a calorie count, not a key: the profile chart adds it up per day of
        // bitis_tarihsaati, written as dd-MM-yyyy HH:mm:ss.
        db.execSQL("CREATE TABLE kullanici_rutin (id INTEGER PRIMARY KEY AUTOINCREMENT, rutin_id INTEGER,"
                + " kullanici_id INTEGER, kcal_id INTEGER, puan INTEGER, baslama_tarihsaati TEXT,"
                + " bitis_tarihsaati TEXT, bitis_sure TEXT)");
        // Yeni kurulumda profil ekranının açtığı varsayılan kullanıcı
        db.execSQL("INSERT INTO kullanici (k_adi, cinsiyet, kilo, boy, resimyolu) VALUES (?, ?, ?, ?, ?)",
                new Object[]{"Kullanici", "Male", 70, 175, ""});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
